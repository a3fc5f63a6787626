/*
 * Serializable bean with no fields, carrying only its type.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;

public class ADConfigInfo implements Serializable {
}
