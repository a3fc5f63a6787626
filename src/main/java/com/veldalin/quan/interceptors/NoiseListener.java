/*
 * Single-method callback handed an int value, usable as a lambda.
 */
package com.veldalin.quan.interceptors;

public interface NoiseListener {
    void getNoiseValue(int value);
}
