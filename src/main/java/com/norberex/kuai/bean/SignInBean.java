/*
 * Holds a user's check-in counters and statuses as strings, and each getter turns its counter or
 * status into an int. id and userId are handed back unparsed.
 */
package com.norberex.kuai.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SignInBean implements Serializable {

    /**
     * checkAllCount : 5
     * checkDetailCount : 3
     * checkNo : 4
     * checkStatus : 1
     * id : 5
     * todayStatus : 1
     * userId : 74
     */

    private String checkAllCount;
    private String checkDetailCount;
    private String checkNo;
    private String checkStatus;
    private String id;
    private String todayStatus;
    private String userId;

    /**
     * TextUtils.isEmpty covers both null and empty, which give 0. A non-numeric string such as 5a
     * makes Integer.parseInt throw NumberFormatException.
     */
    public int getCheckAllCount() {
        return TextUtils.isEmpty(checkAllCount) ? 0 : Integer.parseInt(checkAllCount);
    }

    public int getCheckDetailCount() {
        return TextUtils.isEmpty(checkDetailCount) ? 0 : Integer.parseInt(checkDetailCount);
    }

    public int getCheckNo() {
        return TextUtils.isEmpty(checkNo) ? 0 : Integer.parseInt(checkNo);
    }

    /**
     * Unlike the other int getters, an empty or null checkStatus yields 1 rather than 0.
     */
    public int getCheckStatus() {
        return TextUtils.isEmpty(checkStatus) ? 1 : Integer.parseInt(checkStatus);
    }

    /**
     * id is returned as stored, with no parsing.
     */
    public String getId() {
        return id;
    }

    public int getTodayStatus() {
        return TextUtils.isEmpty(todayStatus) ? 0 : Integer.parseInt(todayStatus);
    }

    public String getUserId() {
        return userId;
    }

    public void setCheckAllCount(String checkAllCount) {
        this.checkAllCount = checkAllCount;
    }

    public void setCheckDetailCount(String checkDetailCount) {
        this.checkDetailCount = checkDetailCount;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTodayStatus(String todayStatus) {
        this.todayStatus = todayStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
