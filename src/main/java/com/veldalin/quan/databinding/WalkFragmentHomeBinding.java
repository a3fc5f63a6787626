/*
 * Exposes twenty views of the walk_fragment_home layout as final, typed fields. These include
 * layouts, images, texts, a RecyclerView and a TurnSportLayout from the app's widget package. A
 * subclass finds each view and passes all twenty to the constructor in declaration order. The bind
 * and inflate methods forward to the ViewDataBinding helpers with R.layout.walk_fragment_home and
 * cast the result to this type.
 */
package com.veldalin.quan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalin.quan.R;
import com.veldalin.quan.widget.TurnSportLayout;

public abstract class WalkFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clActivities;

  @NonNull
  public final ConstraintLayout clVideoBtn;

  /**
   * Typed as RelativeLayout, not ImageView, so image setters are not available through this field.
   */
  @NonNull
  public final RelativeLayout imgBubbleType2br;

  @NonNull
  public final ImageView imgHand;

  @NonNull
  public final ImageView imgHot;

  @NonNull
  public final ImageView imgMoveRedPackage;

  @NonNull
  public final ImageView imgVoice;

  /**
   * The binding sets no adapter or layout manager, so the list shows nothing until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView rvTaskList;

  /**
   * Typed as the app's TurnSportLayout, so the view at tsl_sport must be that class.
   */
  @NonNull
  public final TurnSportLayout tslSport;

  @NonNull
  public final TextView tvBubbleBlText;

  @NonNull
  public final TextView tvBubbleTlText;

  @NonNull
  public final TextView tvBubbleTrText;

  @NonNull
  public final TextView tvGoldAmount;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvStepNumber;

  @NonNull
  public final TextView tvVideoPrice;

  @NonNull
  public final TextView tvWxWithdraw;

  /**
   * vBubbleType1bl, vBubbleType1tl and vBubbleType1tr share the RelativeLayout type, like the
   * three tvBubble*Text fields share TextView.
   */
  @NonNull
  public final RelativeLayout vBubbleType1bl;

  @NonNull
  public final RelativeLayout vBubbleType1tl;

  @NonNull
  public final RelativeLayout vBubbleType1tr;

  /**
   * Twenty views arrive in field order. Many share a type (ten TextViews, four ImageViews), so a
   * caller that swaps two of the same type compiles but wires the wrong view.
   */
  public WalkFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clActivities, ConstraintLayout clVideoBtn, RelativeLayout imgBubbleType2br,
      ImageView imgHand, ImageView imgHot, ImageView imgMoveRedPackage, ImageView imgVoice,
      RecyclerView rvTaskList, TurnSportLayout tslSport, TextView tvBubbleBlText,
      TextView tvBubbleTlText, TextView tvBubbleTrText, TextView tvGoldAmount, TextView tvSignIn,
      TextView tvStepNumber, TextView tvVideoPrice, TextView tvWxWithdraw,
      RelativeLayout vBubbleType1bl, RelativeLayout vBubbleType1tl, RelativeLayout vBubbleType1tr) {
    // Runs before any field is set, as Java requires, and the fields stay final afterward.
    super(_bindingComponent, _root, _localFieldCount);
    this.clActivities = clActivities;
    this.clVideoBtn = clVideoBtn;
    this.imgBubbleType2br = imgBubbleType2br;
    this.imgHand = imgHand;
    this.imgHot = imgHot;
    this.imgMoveRedPackage = imgMoveRedPackage;
    this.imgVoice = imgVoice;
    this.rvTaskList = rvTaskList;
    this.tslSport = tslSport;
    this.tvBubbleBlText = tvBubbleBlText;
    this.tvBubbleTlText = tvBubbleTlText;
    this.tvBubbleTrText = tvBubbleTrText;
    this.tvGoldAmount = tvGoldAmount;
    this.tvSignIn = tvSignIn;
    this.tvStepNumber = tvStepNumber;
    this.tvVideoPrice = tvVideoPrice;
    this.tvWxWithdraw = tvWxWithdraw;
    this.vBubbleType1bl = vBubbleType1bl;
    this.vBubbleType1tl = vBubbleType1tl;
    this.vBubbleType1tr = vBubbleType1tr;
  }

  public static WalkFragmentHomeBinding bind(@NonNull View view) {
    // Uses the default component. The view should be a walk_fragment_home root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalkFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalkFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (WalkFragmentHomeBinding)bind(component, view, R.layout.walk_fragment_home);
  }

  @Deprecated
  @NonNull
  public static WalkFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the root is added to parent; with false, parent only supplies
    // layout params.
    return (WalkFragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.walk_fragment_home, parent, attachToParent, component);
  }

  @NonNull
  public static WalkFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the four-argument inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalkFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached and its layout_* attributes are ignored.
    return (WalkFragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.walk_fragment_home, null, false, component);
  }
}
