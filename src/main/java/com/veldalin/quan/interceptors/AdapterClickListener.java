/*
 * Reports adapter clicks: whole items by position, child views with their position.
 */
package com.veldalin.quan.interceptors;

import android.view.View;

/**
 * adapter item点击监听
 */
public interface AdapterClickListener {

    void onItemClickListener(int position);

    void onItemChildClickListener(int position, View view);
}
