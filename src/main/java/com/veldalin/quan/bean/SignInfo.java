/*
 * A plain serializable sign-in record. Unlike SignInBean, its number and status are stored as
 * ints, so they need no parsing and default to 0. The sign-in time is kept as a string.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;

public class SignInfo implements Serializable{
    private String id;
    private String userId;
    private int signNo;
    private int signStatus;

    public String getId() {
        return id;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public int getSignNo() {
        return signNo;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public void setSignNo(int signNo) {
        this.signNo = signNo;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Declared after the methods but still a normal field, null until setSignInTime is called.
     */
    private String signInTime;
}
