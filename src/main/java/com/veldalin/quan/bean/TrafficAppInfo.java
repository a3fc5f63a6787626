package com.veldalin.quan.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Per-app traffic for the day and the month, split between mobile and wifi. All totals default to
 * 0.
 */
public class TrafficAppInfo implements Serializable {
    public Drawable drawable;
    public String name;
    public String packageName;
    public long mobileTrafficOfDay;
    public long wifiTrafficOfDay;
    public long mobileTrafficOfMonth;
    public long wifiTrafficOfMonth;
}
