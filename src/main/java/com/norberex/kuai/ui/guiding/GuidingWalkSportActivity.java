/*
 * Binds the activity_guiding_walk_sport layout to GuidingWalkSportViewModel and keeps no data of
 * its own, as initData is empty.
 */
package com.norberex.kuai.ui.guiding;

import com.norberex.kuai.R;
import com.norberex.kuai.databinding.ActivityGuidingWalkSportBinding;
import com.svkj.basemvvm.base.MvvmActivity;

import app.ad.AdLoader;
import app.guiding.click.GuidingWalkSportClick;

public class GuidingWalkSportActivity extends MvvmActivity<ActivityGuidingWalkSportBinding, GuidingWalkSportViewModel> {
    @Override
    public GuidingWalkSportViewModel m() {
        return n(GuidingWalkSportViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guiding_walk_sport;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Ad number 10 continues the 7 to 9 used by the other guiding screens; the loader is
        // created per call and not kept.
        new AdLoader(this).loadAd(10, "引导跑步中插屏");
        A.a.setOnClickListener(new GuidingWalkSportClick(this));
    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public int l() {
        return 6;
    }
}
