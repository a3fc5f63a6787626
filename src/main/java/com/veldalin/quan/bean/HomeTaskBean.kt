/*
 * Holds one task: its title, a price flag, a mutable used flag, and a mutable count against a
 * fixed maximum.
 */
package com.veldalin.quan.bean

data class HomeTaskBean(
    val title: String,
    val showPrice: Boolean,
    var used: Boolean,
    var currentCount: Long,
    val maxCount: Int
)
