/*
 * A selectable money amount: a double value and a selected flag, both mutable and starting at 0.0
 * and false.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;

public class WatchMoneyBean implements Serializable {

    private double money;
    private boolean selected;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
