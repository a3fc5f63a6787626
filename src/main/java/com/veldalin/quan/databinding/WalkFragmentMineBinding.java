/*
 * Holds six views of the walk_fragment_mine layout: a ConstraintLayout, three TextViews and two
 * ImageViews, stored as final fields. A subclass finds them and passes them to the constructor in
 * field order. The bind and inflate methods forward to the ViewDataBinding helpers with
 * R.layout.walk_fragment_mine and cast the result to this type.
 */
package com.veldalin.quan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldalin.quan.R;

public abstract class WalkFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMoneyInfo;

  @NonNull
  public final TextView tvGoWithdraw;

  @NonNull
  public final TextView tvMineMoney;

  /**
   * vAbout is an ImageView while vProblem is a TextView, despite their similar prefixes, so the
   * layout's views must match these types.
   */
  @NonNull
  public final ImageView vAbout;

  @NonNull
  public final TextView vProblem;

  @NonNull
  public final ImageView vSetting;

  /**
   * Three parameters are TextViews and two are ImageViews, so swapping same-typed arguments
   * compiles but binds the wrong view.
   */
  public WalkFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMoneyInfo, TextView tvGoWithdraw, TextView tvMineMoney, ImageView vAbout,
      TextView vProblem, ImageView vSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMoneyInfo = clMoneyInfo;
    this.tvGoWithdraw = tvGoWithdraw;
    this.tvMineMoney = tvMineMoney;
    this.vAbout = vAbout;
    this.vProblem = vProblem;
    this.vSetting = vSetting;
  }

  public static WalkFragmentMineBinding bind(@NonNull View view) {
    // Uses the default component. The view should be a walk_fragment_mine root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalkFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the deprecated four-argument overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalkFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (WalkFragmentMineBinding)bind(component, view, R.layout.walk_fragment_mine);
  }

  @Deprecated
  @NonNull
  public static WalkFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the returned root is not added to parent.
    return (WalkFragmentMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.walk_fragment_mine, parent, attachToParent, component);
  }

  @NonNull
  public static WalkFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalkFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_* attributes are ignored until the caller attaches
    // it.
    return (WalkFragmentMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.walk_fragment_mine, null, false, component);
  }
}
