package com.veldalin.quan.bean;

/**
 * EventBus event carrying the WeChat auth code.
 */
public class EB_WxLoginCode {
    public String code;
}
