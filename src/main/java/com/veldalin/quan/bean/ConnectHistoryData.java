/*
 * Serializable holder of a public list of WifiBean entries, null until assigned.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ConnectHistoryData implements Serializable {
    public ArrayList<WifiBean> wifiBeans;
}
