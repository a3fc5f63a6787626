/*
 * Holds a user's account snapshot: balances, daily counters, status flags, membership window,
 * profile fields and ids, mostly stored as strings. Getters turn the numeric strings into int or
 * double and yield 0 when a value is null or empty. Membership status and visitor state are worked
 * out from other fields on each call rather than read from storage.
 */
package com.norberex.kuai.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * currentGold : 100.00
     * billDayCount : 1
     * todayCorrectAdCount : 3
     * signStatus : 1
     * todayLuckRotary : 1
     * todayGold : 4.00
     * payStatus : 1
     * payMoney : 4.00
     * signMoney : 15.00
     * currentMoney : 4.00
     * alipayDrawout : 1
     * memberStart : 1533053880635
     * userId : 35
     * todayReceiveStatus : 1
     * memberStatus : 0
     * currentLuckRotary : 1
     * guestStatus : 1
     * memberEnd : 1533053880636
     * iconPath : /res/img/defult.png
     */

    private String currentGold;
    private String billDayCount;
    private String todayCorrectAdCount;
    private String signStatus;
    private String todayLuckRotary;
    private String todayGold;
    private String payStatus;
    /**
     * Gson fills this field from the JSON key phoNum, so renaming the Java field does not change
     * the key that is read.
     */
    @SerializedName("phoNum")
    private String phoneNum;
    private String payMoney;
    private String signMoney;
    private String currentMoney;
    private String uuid;
    private String alipayDrawout;
    private long memberStart;
    private String userId;
    private String todayReceiveStatus;
    private String memberStatus;
    private String currentLuckRotary;
    private String guestStatus;
    /**
     * getMemberStatus compares memberEnd with System.currentTimeMillis, so it is read as epoch
     * milliseconds.
     */
    private long memberEnd;
    private String iconPath;
    private String nikeName;
    private boolean isVisitor = false;

    /**
     * The int getters share one pattern: null or empty gives 0, and a string that Integer.parseInt
     * rejects, such as 1.0, throws NumberFormatException.
     */
    public int getAlipayDrawout() {
        return TextUtils.isEmpty(alipayDrawout) ? 0 : Integer.parseInt(alipayDrawout);
    }

    public int getBillDayCount() {
        return TextUtils.isEmpty(billDayCount) ? 0 : Integer.parseInt(billDayCount);
    }

    /**
     * The double getters parse decimal strings, turning 100.00 into 100.0; null or empty gives 0.
     */
    public double getCurrentGold() {
        return TextUtils.isEmpty(currentGold) ? 0 : Double.parseDouble(currentGold);
    }

    public int getCurrentLuckRotary() {
        return TextUtils.isEmpty(currentLuckRotary) ? 0 : Integer.parseInt(currentLuckRotary);
    }

    public double getCurrentMoney() {
        return TextUtils.isEmpty(currentMoney) ? 0 : Double.parseDouble(currentMoney);
    }

    /**
     * guestStatus also drives isVisitor, so any change to how it is parsed changes that check as
     * well.
     */
    public int getGuestStatus() {
        return TextUtils.isEmpty(guestStatus) ? 0 : Integer.parseInt(guestStatus);
    }

    public String getIconPath() {
        return iconPath;
    }

    public long getMemberEnd() {
        return memberEnd;
    }

    public long getMemberStart() {
        return memberStart;
    }

    /**
     * Reports 1 only when memberStatus is exactly 1 and memberEnd is still in the future. If
     * memberEnd has passed, or the status is null, the result is 0. The stored memberStatus is
     * left unchanged.
     */
    public String getMemberStatus() {
        return "1".equals(memberStatus) && memberEnd > System.currentTimeMillis() ? "1" : "0";
    }

    public String getNikeName() {
        return nikeName;
    }

    /**
     * payMoney and payStatus are returned as raw strings, unlike the parsed money getters.
     */
    public String getPayMoney() {
        return payMoney;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public double getSignMoney() {
        return TextUtils.isEmpty(signMoney) ? 0 : Double.parseDouble(signMoney);
    }

    public int getSignStatus() {
        return TextUtils.isEmpty(signStatus) ? 0 : Integer.parseInt(signStatus);
    }

    public int getTodayCorrectAdCount() {
        return TextUtils.isEmpty(todayCorrectAdCount) ? 0 : Integer.parseInt(todayCorrectAdCount);
    }

    public double getTodayGold() {
        return TextUtils.isEmpty(todayGold) ? 0 : Double.parseDouble(todayGold);
    }

    public int getTodayLuckRotary() {
        return TextUtils.isEmpty(todayLuckRotary) ? 0 : Integer.parseInt(todayLuckRotary);
    }

    public int getTodayReceiveStatus() {
        return TextUtils.isEmpty(todayReceiveStatus) ? 0 : Integer.parseInt(todayReceiveStatus);
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Worked out from guestStatus on each call: a null, empty or 0 guestStatus means visitor, and
     * 1 means not.
     */
    public boolean isVisitor() {
        return getGuestStatus() == 0;
    }

    public void setAlipayDrawout(String alipayDrawout) {
        this.alipayDrawout = alipayDrawout;
    }

    public void setBillDayCount(String billDayCount) {
        this.billDayCount = billDayCount;
    }

    public void setCurrentGold(String currentGold) {
        this.currentGold = currentGold;
    }

    public void setCurrentLuckRotary(String currentLuckRotary) {
        this.currentLuckRotary = currentLuckRotary;
    }

    public void setCurrentMoney(String currentMoney) {
        this.currentMoney = currentMoney;
    }

    public void setGuestStatus(String guestStatus) {
        this.guestStatus = guestStatus;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setMemberEnd(long memberEnd) {
        this.memberEnd = memberEnd;
    }

    public void setMemberStart(long memberStart) {
        this.memberStart = memberStart;
    }

    /**
     * This stores the raw status, but getMemberStatus still reports 1 only while memberEnd lies in
     * the future.
     */
    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSignMoney(String signMoney) {
        this.signMoney = signMoney;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setTodayCorrectAdCount(String todayCorrectAdCount) {
        this.todayCorrectAdCount = todayCorrectAdCount;
    }

    public void setTodayGold(String todayGold) {
        this.todayGold = todayGold;
    }

    public void setTodayLuckRotary(String todayLuckRotary) {
        this.todayLuckRotary = todayLuckRotary;
    }

    public void setTodayReceiveStatus(String todayReceiveStatus) {
        this.todayReceiveStatus = todayReceiveStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVisitor(boolean visitor) {
        isVisitor = visitor;
    }
}
