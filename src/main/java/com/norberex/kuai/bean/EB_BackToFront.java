package com.norberex.kuai.bean;

/**
 * EventBus event posted when the app comes back to the front from the background.
 */
public class EB_BackToFront {
    public boolean isBackToFront;

    public EB_BackToFront(boolean isBackToFront) {
        this.isBackToFront = isBackToFront;
    }
}
