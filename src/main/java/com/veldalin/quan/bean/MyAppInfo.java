/*
 * Serializable app entry exposing a package name, with no setter.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;

public class MyAppInfo implements Serializable {

    private String packageName;

    public String getPackageName() {
        return packageName;
    }
}
