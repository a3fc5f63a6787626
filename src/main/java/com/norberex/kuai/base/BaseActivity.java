/*
 * Base for full-screen pages. onCreate lays content under a transparent status bar, hides the
 * action bar, sets the subclass layout, binds ButterKnife views and click handlers, then calls
 * initViews. It then loads an interstitial ad if adEnabled is still true.
 */
package com.norberex.kuai.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldalin.quan.R;

import app.ad.AdLoader;

public abstract class BaseActivity extends AppCompatActivity {

    public boolean adEnabled = true;

    @OnClick(R.id.iv_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * These right-side click handlers are empty so subclasses can override only what they need.
     */
    @OnClick(R.id.tv_right)
    public void onClickRight(View view) {

    }

    @OnClick(R.id.iv_right)
    public void clickRight1(View view) {

    }

    @OnClick(R.id.iv_right2)
    public void clickRight2(View view) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // The layout must be set before ButterKnife.bind so the bound ids exist, and initViews
        // runs after binding so its fields are ready.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        // 加载插屏广告
        if (adEnabled) {
            new AdLoader(this).loadAd(11, "二级页面插屏");
        }
    }

    public abstract int getLayoutId();

    public abstract void initViews();

}
