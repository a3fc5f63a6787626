/*
 * Serializable network entry exposing a name, with no setter.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;

public class WifiBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
