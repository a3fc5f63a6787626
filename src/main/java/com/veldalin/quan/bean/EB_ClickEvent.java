package com.veldalin.quan.bean;

/**
 * EventBus event posted when the user answers the privacy dialog.
 */
public class EB_ClickEvent {
    public boolean clickEvent;

    public EB_ClickEvent(boolean clickEvent) {
        this.clickEvent = clickEvent;
    }
}
