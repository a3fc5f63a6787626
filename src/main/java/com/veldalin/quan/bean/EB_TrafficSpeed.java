/*
 * Class with no fields, so an instance carries only its type.
 */
package com.veldalin.quan.bean;

public class EB_TrafficSpeed {
}
