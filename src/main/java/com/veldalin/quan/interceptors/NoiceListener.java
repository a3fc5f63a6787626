package com.veldalin.quan.interceptors;

public interface NoiceListener {
    void getNoiceValue(int value);
}
