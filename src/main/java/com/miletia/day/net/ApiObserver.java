/*
 * Narrows BaseObserver for API calls: each non-null data value is cast to ResponseData of R and
 * handed to handleResult.
 */
package com.miletia.day.net;

import com.miletia.day.net.utils.BaseObserver;

import lib.app.core.net.ResponseData;

/**
 * Description : api请求数据观察类
 * PackageName : com.miletia.day.net
 */
public abstract class ApiObserver<R> extends BaseObserver {

    @Override
    public void onData(Object o) {
        handleResult((ResponseData<R>) o);
    }

    public abstract void handleResult(ResponseData<R> responseData);
}
