package com.veldalin.quan.interceptors;

/**
 * 选择 计时器  倒计时
 */
public interface ChooseTypeListener {
    void chooseType(int type,int rule);
}
