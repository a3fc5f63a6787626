package com.norberex.kuai.bean;

import java.io.Serializable;

/**
 * One wifi test of a WifiTestRecordData list; the list's Serializable needs its elements to be.
 */
public class WifiTestRecordBean implements Serializable {
}
