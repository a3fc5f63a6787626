/*
 * Holds a reward type and a gold amount, both received as strings.
 */
package com.veldalin.quan.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ShakeRewardResultInfo implements Serializable {

    private String rewardsType;
    private String gold;

    public String getGold() {
        return gold;
    }

    /**
     * Empty or null reads as 0, and non-numeric text throws NumberFormatException. The gold value
     * is handed back unparsed.
     */
    public int getRewardsType() {
      return TextUtils.isEmpty(rewardsType)?0:Integer.parseInt(rewardsType);
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setRewardsType(String rewardsType) {
        this.rewardsType = rewardsType;
    }
}
