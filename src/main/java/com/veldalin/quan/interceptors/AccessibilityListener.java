/*
 * Callback interface with one no-argument notification method, receive.
 */
package com.veldalin.quan.interceptors;

public interface AccessibilityListener {
    void receive();
}
