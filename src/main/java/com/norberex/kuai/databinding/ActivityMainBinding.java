/*
 * Holds the FrameLayout and three tab TextViews of the main layout, and declares the setter
 * through which a subclass stores a MainActivityViewModel.
 */
package com.norberex.kuai.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norberex.kuai.ui.MainActivityViewModel;

/**
 * Typed holder for the activity_main layout. Each public field is one view from that layout and
 * is set once, in the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tabWalk;

  @NonNull
  public final TextView tabWeather;

  @NonNull
  public final TextView tabMine;

  /**
   * The Impl's setter writes this field, and its executeBindings reads the three Command fields
   * from it.
   */
  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  /**
   * Argument order has to match the order in which ActivityMainBindingImpl passes bindings[1] to
   * bindings[4]. The three TextViews share a type, so a swap still compiles and silently mixes up
   * the tabs.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout,
      TextView tabWalk,
      TextView tabWeather,
      TextView tabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.tabWalk = tabWalk;
    this.tabWeather = tabWeather;
    this.tabMine = tabMine;
  }

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);
}
