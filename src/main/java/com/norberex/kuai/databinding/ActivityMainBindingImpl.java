/*
 * Binds the main layout's root LinearLayout, its FrameLayout and three tab TextViews, and attaches
 * click commands from a MainActivityViewModel to the tabs. Setting the model ORs bit 0x1 into
 * mDirtyFlags, and invalidateAll writes 0x2; both call requestRebind. When the bind runs, it takes
 * and clears the flags under the lock. Then, if either bit is set, it reads walkItem, weatherItem
 * and mineItem from the model and hands each one to Command.bindClick with its tab.
 */
package com.norberex.kuai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mvvm.base.binding.command.Command;

import com.norberex.kuai.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 4 must follow the order of the superclass constructor arguments below.
    sViewsWithIds.put(R.id.frameLayout, 1);
    sViewsWithIds.put(R.id.tab_walk, 2);
    sViewsWithIds.put(R.id.tab_weather, 3);
    sViewsWithIds.put(R.id.tab_mine, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root and four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the mainActivityViewModel id in the mapper's BR table.
    if (7 == variableId) {
      setMainActivityViewModel((com.norberex.kuai.ui.MainActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMainActivityViewModel(@Nullable com.norberex.kuai.ui.MainActivityViewModel mainActivityViewModel) {
    this.mMainActivityViewModel = mainActivityViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a setter that runs during the bind
      // sets a fresh bit and causes another pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.norberex.kuai.ui.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
    Command mainActivityViewModelWalkItem = null;
    Command mainActivityViewModelWeatherItem = null;
    Command mainActivityViewModelMineItem = null;

    // 0x3 covers both bits. After setMainActivityViewModel the flags are 0x1, and 0x1 & 0x3 = 1;
    // after invalidateAll they are 0x2, and 0x2 & 0x3 = 2. Either way the commands are rebound.
    if ((dirtyFlags & 0x3L) != 0) {
      // With no model, the three locals stay null and null commands are passed to bindClick.
      if (mainActivityViewModel != null) {
        mainActivityViewModelWalkItem = mainActivityViewModel.walkItem;
        mainActivityViewModelWeatherItem = mainActivityViewModel.weatherItem;
        mainActivityViewModelMineItem = mainActivityViewModel.mineItem;
      }
      // app:onClickCommand="@{mainActivityViewModel.walkItem}" and the two beside it
      Command.bindClick(this.tabWalk, mainActivityViewModelWalkItem);
      Command.bindClick(this.tabWeather, mainActivityViewModelWeatherItem);
      Command.bindClick(this.tabMine, mainActivityViewModelMineItem);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
