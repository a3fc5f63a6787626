/*
 * Holds MainActivity's tab state: tabIndex, which MainActivity observes to swap fragments, and
 * three binding commands wrapping click actions that each receive this view model.
 */
package com.miletia.day.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;

import lib.app.core.ui.ClickAction;
import lib.app.core.ui.WalkClickAction;
import lib.app.core.ui.WeatherClickAction;
import lib.mvvm.core.binding.command.BindingCommand;

/**
 * Description : 首页窗口viewModel
 * PackageName : com.miletia.day.ui
 */
public class MainActivityViewModel extends BaseViewModel {
    public BindingCommand walkAction;
    public BindingCommand mineAction;
    public BindingCommand weatherAction;
    /**
     * Starting at 0 makes the walk tab appear as soon as MainActivity observes it.
     */
    public MutableLiveData<Integer> tabIndex = new MutableLiveData<>(0);

    public MainActivityViewModel(@NonNull Application application) {
        super(application);
        walkAction = new BindingCommand<>(new WalkClickAction(this));
        weatherAction = new BindingCommand<>(new WeatherClickAction(this));
        mineAction = new BindingCommand<>(new ClickAction(this));

    }
}
