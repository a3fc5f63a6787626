/*
 * Holds typed references to the four views of the walk_griditem_activity_list layout and offers
 * the static ways to obtain such a holder. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view tree already inflated
 * from it. The concrete subclass fills the final fields through the constructor.
 */
package com.veldalin.quan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldalin.quan.R;

public abstract class WalkGriditemActivityListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Guideline uselessTitleGuide;

  /**
   * Views arrive in field order, which is alphabetical and differs from their order in the layout.
   * Each is stored once and never reassigned; _localFieldCount goes straight to the base class.
   */
  public WalkGriditemActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBg, TextView tvPrice, TextView tvTitle, Guideline uselessTitleGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.uselessTitleGuide = uselessTitleGuide;
  }

  @NonNull
  public static WalkGriditemActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the view is not attached.
   */
  @NonNull
  public static WalkGriditemActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalkGriditemActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<WalkGriditemActivityListBinding>inflateInternal(inflater, R.layout.walk_griditem_activity_list, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WalkGriditemActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<WalkGriditemActivityListBinding>inflateInternal(inflater, R.layout.walk_griditem_activity_list, root, attachToRoot, _bindingComponent);
  }

  /**
   * The view must be the root of a walk_griditem_activity_list layout; DataBindingUtil's default
   * component is used.
   */
  public static WalkGriditemActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalkGriditemActivityListBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (WalkGriditemActivityListBinding)bind(_bindingComponent, view, R.layout.walk_griditem_activity_list);
  }
}
