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

import com.norberex.kuai.ui.guiding.GuidingDataAnalysisModel;
import com.norberex.kuai.R;

/**
 * Typed holder for the activity_guiding_data_analysis layout. Each public field is one view from that layout and
 * is set once, in the constructor.
 */
public abstract class ActivityGuidingDataAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @Bindable
  protected GuidingDataAnalysisModel mGuidingDataAnalysisModel;

  public ActivityGuidingDataAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
  }

  public abstract void setGuidingDataAnalysisModel(@Nullable GuidingDataAnalysisModel guidingDataAnalysisModel);

  @Nullable
  public GuidingDataAnalysisModel getGuidingDataAnalysisModel() {
    return mGuidingDataAnalysisModel;
  }

  @NonNull
  public static ActivityGuidingDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidingDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidingDataAnalysisBinding>inflateInternal(inflater, R.layout.activity_guiding_data_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuidingDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidingDataAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidingDataAnalysisBinding>inflateInternal(inflater, R.layout.activity_guiding_data_analysis, null, false, component);
  }

  public static ActivityGuidingDataAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuidingDataAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGuidingDataAnalysisBinding)bind(component, view, R.layout.activity_guiding_data_analysis);
  }
}
