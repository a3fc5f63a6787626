/*
 * Holds one app's name, package and icon, with its mobile and wifi traffic totals for the day and
 * the month as public long fields.
 */
package com.norberex.kuai.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

//app流量维护
public class TrafficAppInfo implements Serializable {
    public String name;
    public String packageName;
    public Drawable drawable;
    public long mobileTrafficOfDay;
    public long wifiTrafficOfDay;
    public long mobileTrafficOfMonth;
    public long wifiTrafficOfMonth ;
}
