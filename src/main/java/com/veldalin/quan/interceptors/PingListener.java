/*
 * Ping outcome callback: error carries no detail, getResult delivers a PingResultBean.
 */
package com.veldalin.quan.interceptors;

import com.veldalin.quan.bean.PingResultBean;

public interface PingListener {
    void error();

    void getResult(PingResultBean result);
}
