/*
 * Serializable bean with no fields, used only as a type.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;

public class PhoneAttributeColumnBean implements Serializable {
}
