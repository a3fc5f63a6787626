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

import com.norberex.kuai.ui.guiding.GuidingSetTargetViewModel;
import com.norberex.kuai.R;

/**
 * Typed holder for the activity_guiding_set_target layout. Each public field is one view from that layout and
 * is set once, in the constructor.
 */
public abstract class ActivityGuidingSetTargetBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @Bindable
  protected GuidingSetTargetViewModel mGuidingSetTargetViewModel;

  public ActivityGuidingSetTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
  }

  public abstract void setGuidingSetTargetViewModel(@Nullable GuidingSetTargetViewModel guidingSetTargetViewModel);

  @Nullable
  public GuidingSetTargetViewModel getGuidingSetTargetViewModel() {
    return mGuidingSetTargetViewModel;
  }

  @NonNull
  public static ActivityGuidingSetTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidingSetTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidingSetTargetBinding>inflateInternal(inflater, R.layout.activity_guiding_set_target, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuidingSetTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidingSetTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidingSetTargetBinding>inflateInternal(inflater, R.layout.activity_guiding_set_target, null, false, component);
  }

  public static ActivityGuidingSetTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuidingSetTargetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGuidingSetTargetBinding)bind(component, view, R.layout.activity_guiding_set_target);
  }
}
