/*
 * Carries one reward barrage entry: avatar path, message, nickname, paid amount and pay time. All
 * are strings that plain getters return unchanged.
 */
package com.norberex.kuai.bean;

import java.io.Serializable;

public class VideoRewardBarrageInfo implements Serializable {

    /**
     * iconPath : /res/img/defult.png
     * message :
     * payMoney : 0.50
     * payTime : 07-23 17:44
     */

    private String iconPath;
    private String message;
    private String nikeName;
    /**
     * payMoney stays a string such as 0.50, so callers that need a number must parse it
     * themselves. payTime is likewise kept as display text.
     */
    private String payMoney;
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
