/*
 * Binds the activity_guiding_data_analysis layout to GuidingDataAnalysisModel and does all its
 * work in initView; initData is empty, so the screen loads no data of its own.
 */
package com.norberex.kuai.ui.guiding;

import com.norberex.kuai.R;
import com.norberex.kuai.databinding.ActivityGuidingDataAnalysisBinding;
import com.svkj.basemvvm.base.MvvmActivity;

import app.ad.AdLoader;
import app.guiding.click.GuidingDataAnalysisClick;

public class GuidingDataAnalysisActivity extends MvvmActivity<ActivityGuidingDataAnalysisBinding, GuidingDataAnalysisModel> {
    @Override
    public GuidingDataAnalysisModel m() {
        return n(GuidingDataAnalysisModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guiding_data_analysis;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The ad request uses number 7 and a label; the other guiding screens pass 8, 9 and 10, so
        // each screen's value stays distinct.
        new AdLoader(this).loadAd(7, "引导数据统计插屏");
        A.a.setOnClickListener(new GuidingDataAnalysisClick(this));
    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public int l() {
        return 3;
    }
}
