/*
 * Serializable holder of a public list of WifiTestRecordBean, null until assigned.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WifiTestRecordData implements Serializable {
    public ArrayList<WifiTestRecordBean> beans;
}
