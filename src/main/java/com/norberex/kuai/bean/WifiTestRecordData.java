/*
 * Wraps a public list of WifiTestRecordBean entries, null until assigned.
 */
package com.norberex.kuai.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WifiTestRecordData implements Serializable {
    public ArrayList<WifiTestRecordBean> beans;
}
