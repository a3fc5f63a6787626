package com.veldalin.quan.adUtils.bus;

/**
 * Base type of the events handed to IBusListener.
 */
public class BusEvent {
}
