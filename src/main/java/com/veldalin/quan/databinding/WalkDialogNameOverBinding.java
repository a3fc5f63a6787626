/*
 * Holds typed references to two views of the walk_dialog_name_over layout: a background view and a
 * TextView. A subclass resolves them and passes them to the constructor, which stores them in
 * final fields. The bind and inflate methods forward to the ViewDataBinding helpers with
 * R.layout.walk_dialog_name_over and cast the result.
 */
package com.veldalin.quan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldalin.quan.R;

public abstract class WalkDialogNameOverBinding extends ViewDataBinding {
  @NonNull
  public final View bgContent;

  @NonNull
  public final TextView tvConfirm;

  /**
   * bgContent is typed only as View, so callers get plain View methods unless they cast it.
   */
  public WalkDialogNameOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgContent, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgContent = bgContent;
    this.tvConfirm = tvConfirm;
  }

  public static WalkDialogNameOverBinding bind(@NonNull View view) {
    // Uses the default binding component. The view should be the root of a walk_dialog_name_over
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalkDialogNameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalkDialogNameOverBinding bind(@NonNull View view, @Nullable Object component) {
    return (WalkDialogNameOverBinding)bind(component, view, R.layout.walk_dialog_name_over);
  }

  @Deprecated
  @NonNull
  public static WalkDialogNameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast assumes the layout resolves to this binding type.
    return (WalkDialogNameOverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.walk_dialog_name_over, parent, attachToParent, component);
  }

  @NonNull
  public static WalkDialogNameOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalkDialogNameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is unattached, and its layout_* attributes are ignored until it is given a
    // parent.
    return (WalkDialogNameOverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.walk_dialog_name_over, null, false, component);
  }
}
