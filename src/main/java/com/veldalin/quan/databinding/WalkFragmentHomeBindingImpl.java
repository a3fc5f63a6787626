/*
 * Finds the twenty views of walk_fragment_home by id and passes them to the base class.
 * mapBindings fills an array from the slot numbers in sViewsWithIds. The private constructor then
 * reorders the slots into the base constructor's parameter order. The dirty-flag methods track one
 * pending-rebind bit, and with no bound variables executeBindings only resets it.
 */
package com.veldalin.quan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldalin.quan.R;

public class WalkFragmentHomeBindingImpl extends WalkFragmentHomeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots run 1 to 20, with slot 0 taken by the root. A new id needs the next free slot and a
    // larger array below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_stepNumber, 1);
    sViewsWithIds.put(R.id.v_bubbleType1tl, 2);
    sViewsWithIds.put(R.id.tv_bubbleTlText, 3);
    sViewsWithIds.put(R.id.v_bubbleType1bl, 4);
    sViewsWithIds.put(R.id.tv_bubbleBlText, 5);
    sViewsWithIds.put(R.id.v_bubbleType1tr, 6);
    sViewsWithIds.put(R.id.tv_bubbleTrText, 7);
    sViewsWithIds.put(R.id.img_bubbleType2br, 8);
    sViewsWithIds.put(R.id.img_hand, 9);
    sViewsWithIds.put(R.id.cl_videoBtn, 10);
    sViewsWithIds.put(R.id.tv_videoPrice, 11);
    sViewsWithIds.put(R.id.cl_activities, 12);
    sViewsWithIds.put(R.id.img_hot, 13);
    sViewsWithIds.put(R.id.rv_taskList, 14);
    sViewsWithIds.put(R.id.tv_goldAmount, 15);
    sViewsWithIds.put(R.id.tv_wxWithdraw, 16);
    sViewsWithIds.put(R.id.tv_signIn, 17);
    sViewsWithIds.put(R.id.img_voice, 18);
    sViewsWithIds.put(R.id.tsl_sport, 19);
    sViewsWithIds.put(R.id.img_moveRedPackage, 20);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public WalkFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the root plus twenty mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private WalkFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, clActivities
    // comes from slot 12, tvStepNumber from slot 1 and tslSport from slot 19.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (android.widget.RelativeLayout) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.ImageView) bindings[18]
      , (androidx.recyclerview.widget.RecyclerView) bindings[14]
      , (com.veldalin.quan.widget.TurnSportLayout) bindings[19]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[16]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.RelativeLayout) bindings[6]
      );
    // The root is expected to be a ConstraintLayout.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag so setRootTag can store this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Comes after every field is set, so the scheduled rebind never sees a partly built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only flag in use, and it replaces the initial all-bits value.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a rebind is pending. It reads true after construction and false
      // after executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The layout binds no expressions, so the rebind is only this reset.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
