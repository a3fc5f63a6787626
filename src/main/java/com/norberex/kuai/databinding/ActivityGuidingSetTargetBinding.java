package com.norberex.kuai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norberex.kuai.ui.guiding.GuidingSetTargetViewModel;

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
}
