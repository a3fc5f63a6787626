/*
 * Wraps a serializable list of ping results. The list stays null until it is assigned.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PingResultHistoryData implements Serializable {
    public ArrayList<PingResultBean> beans;
}
