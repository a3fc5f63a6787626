/*
 * Carries one sign-in entry (id, sign-in time string, sign number, status and user id) through
 * plain getters and setters.
 */
package com.norberex.kuai.bean;

import java.io.Serializable;

public class SignInfo implements Serializable {

    /**
     * id : 4
     * signInTime : 2018-08-31 14:02:47
     * signNo : 97951
     * signStatus : 1
     * userId : 38
     */

    private String id;
    private String signInTime;
    /**
     * signNo and signStatus are stored as ints, while id and userId stay strings. In SignInBean,
     * by contrast, such values are strings that the getters parse.
     */
    private int signNo;
    private int signStatus;
    private String userId;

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
}
