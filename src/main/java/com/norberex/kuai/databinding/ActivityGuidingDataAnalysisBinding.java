package com.norberex.kuai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norberex.kuai.ui.guiding.GuidingDataAnalysisModel;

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
}
