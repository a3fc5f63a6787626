/*
 * Holds the selected tab index for MainActivity, whose observer maps 0, 1 and 2 to the walk,
 * weather and mine fragments. The three Command fields wrap listeners built with this view model,
 * one for each tab item.
 */
package com.norberex.kuai.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;

import app.ui.listeners.MainViewModelSetStateOne;
import app.ui.listeners.MainViewModelSetStateZero;
import app.ui.listeners.MainViewModelSetStateTwo;
import app.mvvm.base.binding.command.Command;

public class MainActivityViewModel extends BaseViewModel {
    /**
     * Starts at 0, so the walk tab is shown first.
     */
    public MutableLiveData<Integer> currentTab = new MutableLiveData<>(0);

    public Command walkItem = new Command<>(new MainViewModelSetStateZero(this));

    public Command mineItem = new Command<>(new MainViewModelSetStateTwo(this));

    public Command weatherItem = new Command<>(new MainViewModelSetStateOne(this));
    public MainActivityViewModel(@NonNull Application application) {
        super(application);
    }
}
