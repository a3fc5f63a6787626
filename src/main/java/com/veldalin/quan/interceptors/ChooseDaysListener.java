/*
 * Single callback that passes the clicked item's int position to implementers.
 */
package com.veldalin.quan.interceptors;

public interface ChooseDaysListener {
    void click(int position);
}
