/*
 * Fills the walk screen binding. The constructor maps the inflated tree into an eleven-slot view
 * array, hands ten views to FragmentWalkBinding and keeps the root LinearLayout. One dirty-flag
 * word, guarded by the object's monitor, is the only state: setters and invalidateAll set bits and
 * request a rebind, executeBindings clears them, and hasPendingBindings reports any set bit.
 */
package com.norberex.kuai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.kuai.R;

public class FragmentWalkBindingImpl extends FragmentWalkBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Values are array slots, not view ids: mapBindings puts the permission_tip view in
    // bindings[1] and so on up to rv_sign_record in bindings[10], and the casts in the private
    // constructor rely on this order.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.permission_tip, 1);
    sViewsWithIds.put(R.id.tv_current_step, 2);
    sViewsWithIds.put(R.id.progress_step, 3);
    sViewsWithIds.put(R.id.tv_step_tip, 4);
    sViewsWithIds.put(R.id.btn_sign, 5);
    sViewsWithIds.put(R.id.btn_target_step, 6);
    sViewsWithIds.put(R.id.btn_weight, 7);
    sViewsWithIds.put(R.id.btn_height, 8);
    sViewsWithIds.put(R.id.tv_week_step, 9);
    sViewsWithIds.put(R.id.rv_sign_record, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentWalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array size, with slot 0 for the root plus one slot for each of the ten ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentWalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ProgressBar) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every bit, so the flags become 0x2 and a first
    // rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit and 0x1 the view-model bit; assigning drops a pending 0x1,
      // which a full rebind covers.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 10 is the walkFragmentViewModel id in the mapper's BR table.
    if (10 == variableId) {
      setWalkFragmentViewModel((com.norberex.kuai.ui.walk.WalkFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWalkFragmentViewModel(@Nullable com.norberex.kuai.ui.walk.WalkFragmentViewModel walkFragmentViewModel) {
    this.mWalkFragmentViewModel = walkFragmentViewModel;
    synchronized(this) {
      // OR keeps a pending 0x2: invalidateAll followed by this setter leaves 0x3.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound to the model, so this only resets the flags, and hasPendingBindings is
      // false until the next setter or invalidateAll.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
