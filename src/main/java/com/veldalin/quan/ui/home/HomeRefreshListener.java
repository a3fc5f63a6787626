/*
 * Forwards dialog update callbacks to a HomeFragment, so its header, bubbles and task rows are
 * redrawn from the cached user.
 */
package com.veldalin.quan.ui.home;

import com.veldalin.quan.dialog.OnUserInfoListener;

public final class HomeRefreshListener implements OnUserInfoListener {

    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdated() {
        fragment.onUserInfoUpdated();
    }

}
