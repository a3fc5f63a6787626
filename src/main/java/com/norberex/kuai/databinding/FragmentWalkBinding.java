/*
 * Declares the walk screen's binding base: ten typed view handles and one bindable view-model
 * slot. A subclass such as FragmentWalkBindingImpl finds the views, passes them to the constructor
 * in the parameter order shown, and implements setWalkFragmentViewModel.
 */
package com.norberex.kuai.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norberex.kuai.ui.walk.WalkFragmentViewModel;

/**
 * Typed holder for the fragment_walk layout. Each public field is one view from that layout and
 * is set once, in the constructor.
 */
public abstract class FragmentWalkBinding extends ViewDataBinding {
  @NonNull
  public final TextView permissionTip;

  @NonNull
  public final TextView tvCurrentStep;

  @NonNull
  public final ProgressBar progressStep;

  @NonNull
  public final TextView tvStepTip;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final TextView btnTargetStep;

  @NonNull
  public final TextView btnWeight;

  @NonNull
  public final TextView btnHeight;

  @NonNull
  public final TextView tvWeekStep;

  @NonNull
  public final RecyclerView rvSignRecord;

  /**
   * Written only through setWalkFragmentViewModel in the subclass and may be null; this base class
   * never reads it.
   */
  @Bindable
  protected WalkFragmentViewModel mWalkFragmentViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and
   * FragmentWalkBindingImpl passes 0. The view arguments must come in this order, since each one
   * is stored in the field of the same name.
   */
  public FragmentWalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView permissionTip,
      TextView tvCurrentStep,
      ProgressBar progressStep,
      TextView tvStepTip,
      TextView btnSign,
      TextView btnTargetStep,
      TextView btnWeight,
      TextView btnHeight,
      TextView tvWeekStep,
      RecyclerView rvSignRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionTip = permissionTip;
    this.tvCurrentStep = tvCurrentStep;
    this.progressStep = progressStep;
    this.tvStepTip = tvStepTip;
    this.btnSign = btnSign;
    this.btnTargetStep = btnTargetStep;
    this.btnWeight = btnWeight;
    this.btnHeight = btnHeight;
    this.tvWeekStep = tvWeekStep;
    this.rvSignRecord = rvSignRecord;
  }

  /**
   * The implementation stores the model, sets its dirty bit and asks for a rebind; null is
   * accepted.
   */
  public abstract void setWalkFragmentViewModel(@Nullable WalkFragmentViewModel walkFragmentViewModel);
}
