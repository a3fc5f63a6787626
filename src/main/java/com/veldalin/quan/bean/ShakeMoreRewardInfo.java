/*
 * Holds one task's fields as strings and turns the two counts into ints on read, with empty text
 * read as 0. getShakeCount depends on getTaskCount and caps the shake count at the task count.
 */
package com.veldalin.quan.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ShakeMoreRewardInfo implements Serializable {

    private String id;
    private String userId;
    private String taskMoney;
    private String taskCount;
    private String shakeCount;
    private String taskMoneyType;
    private String taskStatus;

    public String getId() {
        return id;
    }

    /**
     * With shakeCount "7" and taskCount "5" this returns 5, and with "3" it returns 3. An empty
     * task count makes any non-negative shake count come back as 0.
     */
    public int getShakeCount() {
        int count = TextUtils.isEmpty(shakeCount) ? 0 : Integer.parseInt(shakeCount);
        return count >= getTaskCount() ? getTaskCount() : count;
    }

    public int getTaskCount() {
        return TextUtils.isEmpty(taskCount) ? 0 : Integer.parseInt(taskCount);
    }

    public String getTaskMoney() {
        return taskMoney;
    }

    public String getTaskMoneyType() {
        return taskMoneyType;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShakeCount(String shakeCount) {
        this.shakeCount = shakeCount;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }

    public void setTaskMoney(String taskMoney) {
        this.taskMoney = taskMoney;
    }

    public void setTaskMoneyType(String taskMoneyType) {
        this.taskMoneyType = taskMoneyType;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
