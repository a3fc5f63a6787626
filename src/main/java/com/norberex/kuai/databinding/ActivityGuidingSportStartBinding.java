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

import com.norberex.kuai.ui.guiding.GuidingSportStartViewModel;
import com.norberex.kuai.R;

/**
 * Typed holder for the activity_guiding_sport_start layout. Each public field is one view from that layout and
 * is set once, in the constructor.
 */
public abstract class ActivityGuidingSportStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @Bindable
  protected GuidingSportStartViewModel mGuidingSportStartViewModel;

  public ActivityGuidingSportStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
  }

  public abstract void setGuidingSportStartViewModel(@Nullable GuidingSportStartViewModel guidingSportStartViewModel);

  @Nullable
  public GuidingSportStartViewModel getGuidingSportStartViewModel() {
    return mGuidingSportStartViewModel;
  }

  @NonNull
  public static ActivityGuidingSportStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidingSportStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidingSportStartBinding>inflateInternal(inflater, R.layout.activity_guiding_sport_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuidingSportStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidingSportStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidingSportStartBinding>inflateInternal(inflater, R.layout.activity_guiding_sport_start, null, false, component);
  }

  public static ActivityGuidingSportStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuidingSportStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGuidingSportStartBinding)bind(component, view, R.layout.activity_guiding_sport_start);
  }
}
