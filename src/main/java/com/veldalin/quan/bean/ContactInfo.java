/*
 * Serializable contact entry exposing a name, with no setter.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;

public class ContactInfo implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
