/*
 * Describes one membership package whose prices and right value arrive as strings and are parsed
 * into doubles by their getters. Only the two price getters go through AppUtils.divide.
 */
package com.norberex.kuai.bean;

import android.text.TextUtils;

import utils.AppUtils;

/*
 * 会员套餐信息
 */
public class VipPackageInfo {
    private int id;
    private String memDesc;
    private String todayPrice;//特惠价格
    private String originalPrice;//原价
    private int type;
    private String memRight;
    /**
     * retentionPrice is a boxed Integer, so it can be null; getRetentionPrice returns it as
     * stored, and unboxing a null into an int throws NullPointerException.
     */
    private Integer retentionPrice;//优惠价格

    public int getId() {
        return id;
    }

    public String getMemDesc() {
        return memDesc;
    }

    /**
     * A null or empty memRight gives 0. Any other string is parsed directly with no division, so
     * 12.5 gives 12.5.
     */
    public double getMemRight() {
       return TextUtils.isEmpty(memRight)? 0 :Double.parseDouble(memRight);
    }

    public double getOriginalPrice() {
        // The parsed original price is passed with 100.0 to AppUtils.divide. An empty value gives
        // 0 without that call.
        return TextUtils.isEmpty(originalPrice)? 0 : AppUtils.divide(Double.parseDouble(originalPrice),100.0);
    }

    public Integer getRetentionPrice() {
        return retentionPrice;
    }

    /**
     * Takes the same path as getOriginalPrice, with todayPrice as input; null or empty yields 0
     * without calling AppUtils.
     */
    public double getTodayPrice() {
        return TextUtils.isEmpty(todayPrice)? 0 : AppUtils.divide(Double.parseDouble(todayPrice),100.0);
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemDesc(String memDesc) {
        this.memDesc = memDesc;
    }

    public void setMemRight(String memRight) {
        this.memRight = memRight;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setRetentionPrice(Integer retentionPrice) {
        this.retentionPrice = retentionPrice;
    }

    public void setTodayPrice(String todayPrice) {
        this.todayPrice = todayPrice;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the raw stored strings, so todayPrice and originalPrice appear as received, not
        // as the getters return them.
        return "VipPackageInfo{" +
                "id=" + id +
                ", memDesc='" + memDesc + '\'' +
                ", todayPrice='" + todayPrice + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", type=" + type +
                ", memRight='" + memRight + '\'' +
                '}';
    }
}
