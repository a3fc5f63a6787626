/*
 * Keeps a reward amount as the raw string and offers it either unchanged or converted to a number.
 */
package com.veldalin.quan.bean;

import android.text.TextUtils;

import com.veldalin.quan.utils.MathUtil;

import java.io.Serializable;

public class RewardResultBean implements Serializable {

    private String gold;

    /**
     * Empty or null gives 0. Otherwise the parsed value goes to MathUtil.div with 100 and 2, and
     * non-numeric text throws NumberFormatException.
     */
    public double getGold() {
        return TextUtils.isEmpty(gold) ? 0 : MathUtil.div(Double.parseDouble(gold),100,2);
    }

    public String getGoldStr() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

}
