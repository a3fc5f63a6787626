package com.veldalin.quan.interceptors;

/**
 * 广告sdk初始化监听
 */
public interface ADSDKListener {
    /**
     * 广告加载结束(  每日第一次广告成功回调页面)
     */
    void success();

    /**
     * 广告加载结束(不是每日第一次广告  成功回调页面)
     */
    void skip();

    /**
     * 广告加载失败(跳转到自己App的页面)
     */
    void error();
}
