package com.norberex.kuai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norberex.kuai.R;

/**
 * Typed holder for the griditem_activity_list layout. Each public field is one view from that layout and
 * is set once, in the constructor.
 */
public abstract class GriditemActivityListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  public GriditemActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static GriditemActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GriditemActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GriditemActivityListBinding>inflateInternal(inflater, R.layout.griditem_activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static GriditemActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GriditemActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GriditemActivityListBinding>inflateInternal(inflater, R.layout.griditem_activity_list, null, false, component);
  }

  public static GriditemActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GriditemActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    return (GriditemActivityListBinding)bind(component, view, R.layout.griditem_activity_list);
  }
}
