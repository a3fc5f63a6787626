// Stand-in for the com.svkj.lib_trackx tracking library (not served by any registry).
package com.svkj.lib_trackx;

public enum AdChannel { XIAOMI }
