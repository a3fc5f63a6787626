package com.norberex.kuai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norberex.kuai.ui.guiding.GuidingWalkSportViewModel;
import com.norberex.kuai.R;

/**
 * Typed holder for the activity_guiding_walk_sport layout. Each public field is one view from that layout and
 * is set once, in the constructor.
 */
public abstract class ActivityGuidingWalkSportBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @Bindable
  protected GuidingWalkSportViewModel mGuidingWalkSportViewModel;

  public ActivityGuidingWalkSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
  }

  public abstract void setGuidingWalkSportViewModel(@Nullable GuidingWalkSportViewModel guidingWalkSportViewModel);

  @Nullable
  public GuidingWalkSportViewModel getGuidingWalkSportViewModel() {
    return mGuidingWalkSportViewModel;
  }

  @NonNull
  public static ActivityGuidingWalkSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidingWalkSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidingWalkSportBinding>inflateInternal(inflater, R.layout.activity_guiding_walk_sport, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuidingWalkSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidingWalkSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidingWalkSportBinding>inflateInternal(inflater, R.layout.activity_guiding_walk_sport, null, false, component);
  }

  public static ActivityGuidingWalkSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuidingWalkSportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGuidingWalkSportBinding)bind(component, view, R.layout.activity_guiding_walk_sport);
  }
}
