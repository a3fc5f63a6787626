/*
 * Delivers a picked date as three separate strings rather than one date object.
 */
package com.veldalin.quan.interceptors;

/**
 * 选择日期监听
 */
public interface ChooseDateListener {
    void chooseDate(String year,String month,String day);
}
