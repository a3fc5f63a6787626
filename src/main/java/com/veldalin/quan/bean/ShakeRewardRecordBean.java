/*
 * One shake-reward record as parsed from JSON by ShakeRewardRecordActivity: title, creation time
 * and amount as text, plus an int type, all with getters only.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;

public class ShakeRewardRecordBean implements Serializable {

    private String title;
    private String createTime;
    private String money;
    private int type;// 0:元  其他:金币

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public int getType() {
        return type;
    }
}
