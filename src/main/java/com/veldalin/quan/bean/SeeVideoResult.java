/*
 * Keeps a money amount as a string and parses it on read.
 */
package com.veldalin.quan.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SeeVideoResult implements Serializable {
    private String money;

    /**
     * Empty or null gives 0. Any other value is parsed as a double and returned without scaling.
     */
    public double getMoney() {
        return TextUtils.isEmpty(money) ? 0 : Double.parseDouble(money);
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
