/*
 * Holds a money amount as a string; getMoney parses it to a double and returns 0 when it is null
 * or empty.
 */
package com.norberex.kuai.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SeeVideoResult implements Serializable {
    private String money;

    public double getMoney() {
        return TextUtils.isEmpty(money) ? 0 : Double.parseDouble(money);
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
