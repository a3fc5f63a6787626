package com.veldalin.quan.bean;

import java.io.Serializable;

/**
 * Server switches from system/getSwitch. value 0 shows the ad-video tasks and wording, 1 hides
 * them. The other switches are on when they are 1.
 */
public class MyAppServerConfigInfo implements Serializable {

    private int value;
    private int nameAuth;
    private int pickMoney;
    private int pickMoneyVideo;
    private int pickMoneyStatus;
    private String telNum;
    private long wholeInterstitialTime;

    public long getWholeInterstitialTime() {
        return wholeInterstitialTime;
    }

    public int getValue() {
        return value;
    }

    public boolean enableNameAuth() {
        return nameAuth == 1;
    }

    public boolean enablePickMoney() {
        return pickMoney == 1;
    }

    public boolean enablePickMoneyVideo() {
        return pickMoneyVideo == 1;
    }

    public int getPickMoneyStatus() {
        return pickMoneyStatus;
    }

    public String getTelNum() {
        return telNum;
    }
}
