/*
 * Holds the current user's account fields, mostly as strings, and turns them into ints, doubles or
 * flags when read. Most status getters read empty or null as 0 and parse the rest with
 * Integer.parseInt, so non-numeric text throws NumberFormatException. threeDayPeriod defaults to 1
 * instead. The is... methods are built on those getters, so missing data follows the same
 * defaults. The gold balance is kept as text and shown as a two-decimal price by getGoldPrice.
 */
package com.veldalin.quan.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class UserInfo implements Serializable {

    private String firstRedPacketStatus;
    private String guestStatus;
    private String iconPath;
    private String nikeName;
    private String userId;
    private String uuid;
    private String gold;

    private String newPayStatus;
    /**
     * Stored as an int, so it defaults to 0 and needs no parsing, unlike newPayStatus.
     */
    private int newPayAdCount;

    private int middleAdCount;// 中屏广告观看次数

    private String todaySignStatus; //0:为签到  1：已签到

    private String videoTaskPayStatus;// 是否做过视频付款任务 0没做
    private int videoTaskAdCount;// 视频付款任务次数，最多5次

    /**
     * Kept as text and parsed each time in getWholesaleAdCount.
     */
    private String wholesaleAdCount;

    private String idCardCheckStatus;//1:通过  //0:没有

    private String shakeRedPacketFirst;

    private String shakeRedPacketMoney;

    private String shakeRedPacketGold;

    private String bubbleCoin1;

    private String bubbleCoin2;

    private String bubbleCoin3;

    private String threeDayPeriod;

    public int getBubbleCoin1() {
        return TextUtils.isEmpty(bubbleCoin1) ? 0 : Integer.parseInt(bubbleCoin1);
    }

    public int getBubbleCoin2() {
        return TextUtils.isEmpty(bubbleCoin2) ? 0 : Integer.parseInt(bubbleCoin2);
    }

    public int getBubbleCoin3() {
        return TextUtils.isEmpty(bubbleCoin3) ? 0 : Integer.parseInt(bubbleCoin3);
    }

    public int getFirstRedPacketStatus() {
        return TextUtils.isEmpty(firstRedPacketStatus) ? 0 : Integer.parseInt(firstRedPacketStatus);
    }

    public String getGold() {
        return gold;
    }

    // 金币数除以 100，保留两位小数
    public String getGoldPrice() {
        // This check must come first, because new BigDecimal throws NumberFormatException on an
        // empty string.
        if (TextUtils.isEmpty(this.gold)) {
            return "0";
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        BigDecimal goldBigDecimal = new BigDecimal(this.gold);
        // Dividing by 100 at scale 2 with HALF_UP turns "12345" into 123.45 and "1" into 0.01.
        BigDecimal decimal = goldBigDecimal.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        // The "#.##" pattern drops trailing zeros, so "1000" gives 10.00, which prints as "10".
        // The decimal separator follows the default locale.
        return decimalFormat.format(decimal);

    }

    public int getGuestStatus() {
        return TextUtils.isEmpty(guestStatus) ? 0 : Integer.parseInt(guestStatus);
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getIdCardCheckStatus() {
        return TextUtils.isEmpty(idCardCheckStatus) ? 0 : Integer.parseInt(idCardCheckStatus);
    }

    public int getMiddleAdCount() {
        return middleAdCount;
    }

    public int getNewPayAdCount() {
        return newPayAdCount;
    }

    public int getNewPayStatus() {
        return TextUtils.isEmpty(newPayStatus) ? 0 : Integer.parseInt(newPayStatus);
    }

    public String getNikeName() {
        return nikeName;
    }

    public int getShakeRedPacketFirst() {
        return TextUtils.isEmpty(shakeRedPacketFirst) ? 0 : Integer.parseInt(shakeRedPacketFirst);
    }

    /**
     * Parsed as a double with no division, so "1.5" reads as 1.5. Empty or null reads as 0.
     */
    public double getShakeRedPacketGold() {
        return TextUtils.isEmpty(shakeRedPacketGold) ? 0 : Double.parseDouble(shakeRedPacketGold);
    }

    public double getShakeRedPacketMoney() {
        return TextUtils.isEmpty(shakeRedPacketMoney) ? 0 : Double.parseDouble(shakeRedPacketMoney);
    }

    // 为空时默认为 1
    public int getThreeDayPeriod() {
        return TextUtils.isEmpty(threeDayPeriod) ? 1 : Integer.parseInt(threeDayPeriod);
    }

    public int getTodaySignStatus() {
        return TextUtils.isEmpty(todaySignStatus) ? 0 : Integer.parseInt(todaySignStatus);
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * 5 次减去 videoTaskAdCount
     */
    public int getVideoTaskAdCount() {
        // A stored 2 returns 3, and a stored 0 returns 5.
        return 5 - videoTaskAdCount;
    }

    public int getVideoTaskPayStatus() {
        return TextUtils.isEmpty(videoTaskPayStatus) ? 0 : Integer.parseInt(videoTaskPayStatus);
    }

    /**
     * Returns "0" whatever the fields hold.
     */
    public String getMemberStatus() {
        return "0";
    }

    /**
     * True when the status is 0 or missing.
     */
    public boolean isFirstRedPacket() {
        return getFirstRedPacketStatus() == 0;
    }

    /**
     * True for any status other than 1, including a missing one.
     */
    public boolean isIdCardCheckFail() {
        return getIdCardCheckStatus() != 1;
    }

    public boolean isNewPay() {
        return getNewPayStatus() == 0;
    }

    public boolean isTodaySign() {
        return getTodaySignStatus() == 1;
    }

    public boolean isVideoTaskPay() {
        // A missing status also reads as 0, so it gives true.
        return getVideoTaskPayStatus() == 0;
    }

    public boolean isVisitor() {
        // An empty guestStatus also counts as a visitor, because it reads as 0.
        return getGuestStatus() == 0;
    }

    /**
     * 超过限制
     */
    public boolean overVideoTaskPayAdCount() {
        return videoTaskAdCount <= 0;
    }

    public void setBubbleCoin1(String bubbleCoin1) {
        this.bubbleCoin1 = bubbleCoin1;
    }

    public void setBubbleCoin2(String bubbleCoin2) {
        this.bubbleCoin2 = bubbleCoin2;
    }

    public void setBubbleCoin3(String bubbleCoin3) {
        this.bubbleCoin3 = bubbleCoin3;
    }

    public void setNewPayAdCount(int newPayAdCount) {
        this.newPayAdCount = newPayAdCount;
    }

    public void setShakeRedPacketFirst(String shakeRedPacketFirst) {
        this.shakeRedPacketFirst = shakeRedPacketFirst;
    }

    public void setShakeRedPacketGold(String shakeRedPacketGold) {
        this.shakeRedPacketGold = shakeRedPacketGold;
    }

    public void setShakeRedPacketMoney(String shakeRedPacketMoney) {
        this.shakeRedPacketMoney = shakeRedPacketMoney;
    }

    public void setThreeDayPeriod(String threeDayPeriod) {
        this.threeDayPeriod = threeDayPeriod;
    }

    public int getWholesaleAdCount() {
        return TextUtils.isEmpty(wholesaleAdCount) ? 0 : Integer.parseInt(wholesaleAdCount);
    }

    public void setWholesaleAdCount(String wholesaleAdCount) {
        this.wholesaleAdCount = wholesaleAdCount;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists only some of the fields. The bubble coins, shake red packet values, middleAdCount,
        // idCardCheckStatus, wholesaleAdCount and threeDayPeriod are left out.
        return "UserInfo{" +
                "guestStatus='" + guestStatus + '\'' +
                ", iconPath='" + iconPath + '\'' +
                ", nikeName='" + nikeName + '\'' +
                ", userId='" + userId + '\'' +
                ", uuid='" + uuid + '\'' +
                ", firstRedPacketStatus='" + firstRedPacketStatus + '\'' +
                ", gold='" + gold + '\'' +
                ", newPayAdCount=" + newPayAdCount +
                ", newPayStatus='" + newPayStatus + '\'' +
                ", todaySignStatus='" + todaySignStatus + '\'' +
                ", videoTaskAdCount=" + videoTaskAdCount +
                ", videoTaskPayStatus='" + videoTaskPayStatus + '\'' +
                '}';
    }
}
