/*
 * Holds typed references to four views of the walk_dialog_name layout: a background view, two
 * EditText inputs and a TextView. A concrete subclass finds the views and passes them to the
 * constructor, which stores them in final fields. The static bind and inflate methods forward to
 * the ViewDataBinding helpers with R.layout.walk_dialog_name and cast the result to this type.
 */
package com.veldalin.quan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldalin.quan.R;

public abstract class WalkDialogNameBinding extends ViewDataBinding {
  @NonNull
  public final View bgContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Arguments are stored in parameter order, and etName and etNumber share a type, so swapping
   * them compiles but wires the wrong input.
   */
  public WalkDialogNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgContent, EditText etName, EditText etNumber, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgContent = bgContent;
    this.etName = etName;
    this.etNumber = etNumber;
    this.tvConfirm = tvConfirm;
  }

  public static WalkDialogNameBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of a walk_dialog_name layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalkDialogNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalkDialogNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (WalkDialogNameBinding)bind(component, view, R.layout.walk_dialog_name);
  }

  @Deprecated
  @NonNull
  public static WalkDialogNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout params and the returned root is
    // not added to it.
    return (WalkDialogNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.walk_dialog_name, parent, attachToParent, component);
  }

  @NonNull
  public static WalkDialogNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalkDialogNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_* attributes on the root are ignored until the caller adds it to a
    // container.
    return (WalkDialogNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.walk_dialog_name, null, false, component);
  }
}
