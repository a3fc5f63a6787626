/*
 * Serializable bean with no fields, nesting an equally empty OrderInfoBean.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;

public class OrderInofBean implements Serializable {

    public static class OrderInfoBean implements Serializable {
    }
}
