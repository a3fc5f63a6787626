/*
 * Holds typed references to the six views of the walk_listitem_home_task layout (an image, a
 * progress bar and four text views) and offers the static ways to obtain one. The overloads
 * without a component use DataBindingUtil's default component, and every path reaches
 * inflateInternal or bind with the walk_listitem_home_task layout id. The concrete subclass fills
 * the fields.
 */
package com.veldalin.quan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldalin.quan.R;

public abstract class WalkListitemHomeTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRedPackage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTaskCount;

  /**
   * Views arrive in field order, which is alphabetical rather than layout order; each is stored
   * once and never reassigned.
   */
  public WalkListitemHomeTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRedPackage, ProgressBar progressBar, TextView tvCommit, TextView tvMax,
      TextView tvName, TextView tvTaskCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRedPackage = imgRedPackage;
    this.progressBar = progressBar;
    this.tvCommit = tvCommit;
    this.tvMax = tvMax;
    this.tvName = tvName;
    this.tvTaskCount = tvTaskCount;
  }

  @NonNull
  public static WalkListitemHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalkListitemHomeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalkListitemHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<WalkListitemHomeTaskBinding>inflateInternal(inflater, R.layout.walk_listitem_home_task, null, false, _bindingComponent);
  }

  /**
   * Passing a root with attachToRoot false builds the XML layout params for that parent without
   * adding the view to it.
   */
  @Deprecated
  @NonNull
  public static WalkListitemHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<WalkListitemHomeTaskBinding>inflateInternal(inflater, R.layout.walk_listitem_home_task, root, attachToRoot, _bindingComponent);
  }

  public static WalkListitemHomeTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalkListitemHomeTaskBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from walk_listitem_home_task; this overload is marked
    // deprecated, so callers use bind(view).
    return (WalkListitemHomeTaskBinding)bind(_bindingComponent, view, R.layout.walk_listitem_home_task);
  }
}
