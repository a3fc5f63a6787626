/*
 * Finds the six views of walk_fragment_mine by id and passes them to the base class. The slot
 * numbers in sViewsWithIds index the array that mapBindings fills, and the private constructor
 * reorders them into parameter order. With no variables to bind, the dirty flag only records
 * whether executeBindings has run since the last invalidateAll.
 */
package com.veldalin.quan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldalin.quan.R;

public class WalkFragmentMineBindingImpl extends WalkFragmentMineBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 holds the root, so the six ids take slots 1 to 6.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_moneyInfo, 1);
    sViewsWithIds.put(R.id.tv_mineMoney, 2);
    sViewsWithIds.put(R.id.tv_goWithdraw, 3);
    sViewsWithIds.put(R.id.v_problem, 4);
    sViewsWithIds.put(R.id.v_about, 5);
    sViewsWithIds.put(R.id.v_setting, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public WalkFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 7 is the root plus six views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WalkFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow parameter order rather than slots. For example, tvGoWithdraw is slot 3,
    // tvMineMoney is slot 2, and vAbout (slot 5) is cast to ImageView.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ImageView) bindings[6]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, once all fields are assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Narrows the initial all-bits value to 1, which is still pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, then false until the next
      // invalidateAll.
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
    // Nothing is bound, so resetting the flag completes the rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
