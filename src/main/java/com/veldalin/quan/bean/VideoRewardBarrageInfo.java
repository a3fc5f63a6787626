/*
 * Holds one message entry with a nickname, message text, paid amount, avatar path and payment
 * time, all kept as raw strings with plain getters and setters. Nothing is parsed, so amounts and
 * times reach callers exactly as they were set. Fields that were never set are null.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;

public class VideoRewardBarrageInfo  implements Serializable {
    private String nikeName;
    private String message;
    private String payMoney;
    private String iconPath;
    private String payTime;

    public String getIconPath() {
        return iconPath;
    }

    public String getMessage() {
        return message;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
