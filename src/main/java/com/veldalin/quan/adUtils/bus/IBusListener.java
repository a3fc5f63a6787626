/*
 * Callback type that receives each BusEvent through onBusEvent.
 */
package com.veldalin.quan.adUtils.bus;

public interface IBusListener {
    void onBusEvent(BusEvent event);
}
