/*
 * Unwraps a LiveData Resource: non-null data goes to onData, otherwise a non-null error calls
 * onError, which does nothing unless overridden; a null Resource, or one with neither data nor
 * error, is ignored.
 */
package com.miletia.day.net.utils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import lib.support.result.model.Resource;

/**
 * Description : 请求返回数据观察基类
 * PackageName : com.miletia.day.net.utils
 */
public abstract class BaseObserver<R> implements Observer {

    @Override
    public void onChanged(@Nullable Object o) {
        Resource result = (Resource) o;
        if (result != null) {
            R data = (R) result.data;
            if (data != null) {
                onData(data);
            } else if (result.error != null) {
                onError();
            }
        }
    }

    public abstract void onData(R data);

    public void onError() {
    }

}
