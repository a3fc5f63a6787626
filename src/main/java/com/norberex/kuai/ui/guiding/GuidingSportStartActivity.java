/*
 * Binds the activity_guiding_sport_start layout to GuidingSportStartViewModel; all setup happens
 * in initView, since initData is empty.
 */
package com.norberex.kuai.ui.guiding;

import com.norberex.kuai.R;
import com.norberex.kuai.databinding.ActivityGuidingSportStartBinding;
import com.svkj.basemvvm.base.MvvmActivity;

import app.ad.AdLoader;
import app.guiding.click.GuidingSportStartClick;

public class GuidingSportStartActivity extends MvvmActivity<ActivityGuidingSportStartBinding, GuidingSportStartViewModel> {
    @Override
    public GuidingSportStartViewModel m() {
        return n(GuidingSportStartViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guiding_sport_start;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Starts an ad load with number 9 and a label, then passes this activity to
        // GuidingSportStartClick for clicks on A.a; no reference to the loader is kept.
        new AdLoader(this).loadAd(9, "引导开始跑步插屏");
        A.a.setOnClickListener(new GuidingSportStartClick(this));

    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public int l() {
        return 5;
    }
}
