/*
 * Describes one package with an id, type, description and prices, turning the stored price strings
 * into doubles on read. Both price getters divide by 100 through MathUtil.div, while getMemRight
 * parses its value without dividing. Each of these three getters returns 0 for empty or null text
 * and throws NumberFormatException on text that is not a number.
 */
package com.veldalin.quan.bean;

import android.text.TextUtils;

import com.veldalin.quan.utils.MathUtil;

public class VipPackageInfo {
    private int id;
    private String memDesc;
    private String todayPrice;
    private String originalPrice;
    private int type;
  	private String memRight;
    /**
     * Declared as Integer rather than int, so it stays null until set and getRetentionPrice can
     * return null.
     */
    private Integer retentionPrice;

    public int getId() {
        return id;
    }

    public String getMemDesc() {
        return memDesc;
    }

    /**
     * A stored "30" returns 30.0, with no scaling.
     */
    public double getMemRight() {
        if (!TextUtils.isEmpty(memRight)) {
            return Double.parseDouble(memRight);
        }
        return 0;
    }

    public double getOriginalPrice() {
        if (!TextUtils.isEmpty(originalPrice)) {
            // Passes the parsed value and 100 to MathUtil.div. getTodayPrice handles its own field
            // the same way.
            return MathUtil.div(Double.parseDouble(originalPrice), 100);
        }
        return 0;
    }

    public Integer getRetentionPrice() {
        return retentionPrice;
    }

    public double getTodayPrice() {
        if (!TextUtils.isEmpty(todayPrice)) {
            return MathUtil.div(Double.parseDouble(todayPrice), 100);
        }
        return 0;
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

    /**
     * retentionPrice is left out, and the price fields appear as their raw stored strings rather
     * than the divided values.
     */
    @Override
    public String toString() {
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
