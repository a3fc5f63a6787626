/*
 * Carries the send and receive counts, delays, timestamp and address of one ping run in public
 * fields, and can be serialized as a whole.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;

public class PingResultBean implements Serializable {
    // 接收次数
    public int receiveCount;

    // 发送次数
    public int sendCount;

    // 平均延迟速度
    public int avgSpeed;

    // 最小延迟速度
    public int minSpeed;

    // 最大延迟速度
    public int maxSpeed;

    // 输出时间戳
    public long timestamp;

    // ping地址
    public String address;
}
