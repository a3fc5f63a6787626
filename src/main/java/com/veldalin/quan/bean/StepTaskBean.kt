/*
 * Describes one step task whose status arrives as a string and is read as an integer, with empty
 * meaning 0.
 */
package com.veldalin.quan.bean

import android.text.TextUtils

data class StepTaskBean(private val id: Int,
                        private val userId: String,
                        val title: String,
                        val stepNumber: Int,
                        private val taskStatus: String) {

    // 任务状态，0 为未使用
    fun getTaskStatus(): Int = if (TextUtils.isEmpty(taskStatus)) 0 else taskStatus.toInt()

    /**
     * True only when the status is empty or parses to 0; a non-numeric status makes toInt throw
     * NumberFormatException.
     */
    val isUnusedTask: Boolean
        get() = getTaskStatus() == 0

}
