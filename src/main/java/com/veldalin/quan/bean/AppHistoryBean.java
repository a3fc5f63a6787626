/*
 * Serializable wrapper around one list of MyAppInfo entries; the list is null until setAppInfos is
 * called.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AppHistoryBean implements Serializable {

    private ArrayList<MyAppInfo> appInfos;

    public ArrayList<MyAppInfo> getAppInfos() {
        return appInfos;
    }

    public void setAppInfos(ArrayList<MyAppInfo> appInfos) {
        this.appInfos = appInfos;
    }
}
