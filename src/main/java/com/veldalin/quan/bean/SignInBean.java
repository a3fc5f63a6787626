/*
 * Keeps a user's sign-in record as strings and parses each numeric one to int on read. Empty or
 * null text reads as 0, except signStatus, which defaults to 1. Text that is not an integer makes
 * Integer.parseInt throw NumberFormatException. The id and userId stay plain strings.
 */
package com.veldalin.quan.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SignInBean implements Serializable {
    private String id;
    private String userId;
    private String signNo;
    private String signStatus;
    private String todayStatus;
    private String checkAllCount;
    private String checkDetailCount;

    public String getId() {
        return id;
    }

    /**
     * A stored "3" returns 3, and an empty string returns 0.
     */
    public int getSignNo() {
        return TextUtils.isEmpty(signNo) ? 0 : Integer.parseInt(signNo);
    }

    // 为空时默认为 1
    public int getSignStatus() {
        return TextUtils.isEmpty(signStatus) ? 1 : Integer.parseInt(signStatus);
    }

    public int getTodayStatus() {
        return TextUtils.isEmpty(todayStatus) ? 0 : Integer.parseInt(todayStatus);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The value is parsed on every call with nothing cached, so a later setter call shows up at
     * once.
     */
    public int getCheckAllCount() {
        return TextUtils.isEmpty(checkAllCount) ? 0 : Integer.parseInt(checkAllCount);
    }

    public int getCheckDetailCount() {
        return TextUtils.isEmpty(checkDetailCount) ? 0 : Integer.parseInt(checkDetailCount);
    }

    public void setCheckAllCount(String checkAllCount) {
        this.checkAllCount = checkAllCount;
    }

    public void setCheckDetailCount(String checkDetailCount) {
        this.checkDetailCount = checkDetailCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setTodayStatus(String todayStatus) {
        this.todayStatus = todayStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
