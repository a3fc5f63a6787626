/*
 * Serializable pair of flags, finish and current, for one ad item; both start false and have plain
 * getters and setters.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;

public class AdStateBean implements Serializable {

    private boolean finish;
    private boolean current;

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
