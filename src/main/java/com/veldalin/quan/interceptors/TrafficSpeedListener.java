/*
 * Single callback, getSpeed, through which an EB_TrafficSpeed value reaches implementers.
 */
package com.veldalin.quan.interceptors;

import com.veldalin.quan.bean.EB_TrafficSpeed;

/**
 * 流量监控流量变化通知
 */
public interface TrafficSpeedListener {
    void getSpeed(EB_TrafficSpeed speed);

}
