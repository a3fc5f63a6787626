/*
 * Holds a display name and an image resource id for one entry. It also holds a list of column
 * beans that is attached later through its setter.
 */
package com.veldalin.quan.bean;

import java.util.ArrayList;

public class PhoneAttributeBean {
    // 名字
    private String name;

    // 资源图片id
    private int imageResource;

    /**
     * Stays null until setColumnBeans is called, because the constructor sets only the name and
     * the image id.
     */
    private ArrayList<PhoneAttributeColumnBean> columnBeans;

    public PhoneAttributeBean(String name, int imageResource) {
        this.name = name;
        this.imageResource = imageResource;
    }

    /**
     * Returns the stored list itself, so callers that change it also change this bean's list.
     */
    public ArrayList<PhoneAttributeColumnBean> getColumnBeans() {
        return columnBeans;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getName() {
        return name;
    }

    public void setColumnBeans(ArrayList<PhoneAttributeColumnBean> columnBeans) {
        this.columnBeans = columnBeans;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setName(String name) {
        this.name = name;
    }
}
