/*
 * Reports an initialization outcome: success carries nothing, error carries a message string.
 */
package com.veldalin.quan.interceptors;

/**
 * 支付sdk的初始化监听
 */
public interface ChargeSdkInitListener {
    void success();
    void error(String message);
}
