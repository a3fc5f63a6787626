/*
 * Wraps a single result string; NameDialog treats a result of "1" as a passed check.
 */
package com.veldalin.quan.bean

class NameBean(val result: String)
