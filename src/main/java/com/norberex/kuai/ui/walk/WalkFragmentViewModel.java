/*
 * A view model with no state or logic of its own. It only passes the application to BaseViewModel
 * and is created by WalkFragment.createViewModel.
 */
package com.norberex.kuai.ui.walk;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class WalkFragmentViewModel extends BaseViewModel {
    public WalkFragmentViewModel(@NonNull Application application) {
        super(application);
    }
}
