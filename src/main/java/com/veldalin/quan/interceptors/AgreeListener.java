/*
 * Callback with two no-argument outcomes, agree and disAgree, for implementers.
 */
package com.veldalin.quan.interceptors;

/**
 * 是否同意按钮监听
 */
public interface AgreeListener {
    void agree();
    void disAgree();
}
