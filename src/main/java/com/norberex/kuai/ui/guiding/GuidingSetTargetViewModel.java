/*
 * Holds no state or logic; it only hands the Application to BaseViewModel for
 * GuidingSetTargetActivity.
 */
package com.norberex.kuai.ui.guiding;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class GuidingSetTargetViewModel extends BaseViewModel {
    public GuidingSetTargetViewModel(@NonNull Application application) {
        super(application);
    }
}
