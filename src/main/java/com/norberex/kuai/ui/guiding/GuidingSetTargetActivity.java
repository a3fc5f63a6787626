/*
 * Binds the activity_guiding_set_target layout to GuidingSetTargetViewModel; setup happens only in
 * initView, where an ad load starts and clicks on A.a go to GuidingSetTargetClick.
 */
package com.norberex.kuai.ui.guiding;

import com.norberex.kuai.R;
import com.norberex.kuai.databinding.ActivityGuidingSetTargetBinding;
import com.svkj.basemvvm.base.MvvmActivity;

import app.ad.AdLoader;
import app.guiding.click.GuidingSetTargetClick;

public class GuidingSetTargetActivity extends MvvmActivity<ActivityGuidingSetTargetBinding, GuidingSetTargetViewModel> {
    @Override
    public GuidingSetTargetViewModel m() {
        return n(GuidingSetTargetViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guiding_set_target;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The AdLoader is built on the spot and not kept, so nothing here can later cancel or
        // reuse it.
        new AdLoader(this).loadAd(8, "引导设置插屏");
        A.a.setOnClickListener(new GuidingSetTargetClick(this));
    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public int l() {
        return 4;
    }
}
