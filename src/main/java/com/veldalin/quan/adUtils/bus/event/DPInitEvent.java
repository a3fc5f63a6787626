/*
 * BusEvent holding one boolean result, isSuccess, fixed when constructed.
 */
package com.veldalin.quan.adUtils.bus.event;

import com.veldalin.quan.adUtils.bus.BusEvent;

public class DPInitEvent extends BusEvent {

    public boolean isSuccess;

    public DPInitEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
