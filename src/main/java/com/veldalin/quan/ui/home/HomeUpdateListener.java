/*
 * Forwards each onUpdated callback to the held HomeFragment, which redraws through
 * onUserInfoUpdated; this class is not final.
 */
package com.veldalin.quan.ui.home;

import com.veldalin.quan.dialog.OnUserInfoListener;

public class HomeUpdateListener implements OnUserInfoListener {

    public final HomeFragment fragment;

    public HomeUpdateListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdated() {
        fragment.onUserInfoUpdated();
    }

}
