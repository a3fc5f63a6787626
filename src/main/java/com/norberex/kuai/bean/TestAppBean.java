/*
 * Pairs an image resource id with an app name; speed stays null until it is assigned directly.
 */
package com.norberex.kuai.bean;

import java.io.Serializable;

public class TestAppBean implements Serializable {
    public int imageResource;
    public String name;
    public String speed;

    public TestAppBean(int imageResource, String name) {
        this.imageResource = imageResource;
        this.name = name;
    }
}
