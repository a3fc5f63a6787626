package com.veldalin.quan.bean;

import java.io.Serializable;

public class TestAppBean implements Serializable {
    public TestAppBean(int imageResource, String name) {
        this.imageResource = imageResource;
        this.name = name;
    }

    /**
     * 资源ID
     */
    public int imageResource;
    /**
     * 名字
     */
    public String name;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public String speed;
}
