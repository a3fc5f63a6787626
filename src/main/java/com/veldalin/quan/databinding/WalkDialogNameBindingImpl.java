/*
 * Finds the four views of walk_dialog_name by id, passes them to the base class and tracks whether
 * a rebind is pending. mapBindings fills an array whose slots come from sViewsWithIds, and the
 * private constructor casts each slot. The dirty-flag methods then report and clear pending work.
 * The layout binds no variables, so a rebind only resets the flag.
 */
package com.veldalin.quan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldalin.quan.R;

public class WalkDialogNameBindingImpl extends WalkDialogNameBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bgContent, 1);
    sViewsWithIds.put(R.id.et_name, 2);
    sViewsWithIds.put(R.id.et_number, 3);
    sViewsWithIds.put(R.id.tv_confirm, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public WalkDialogNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 5 is the root plus four mapped views, and it must grow if an id is added
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WalkDialogNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[1]
      , (android.widget.EditText) bindings[2]
      , (android.widget.EditText) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    // A ConstraintLayout is expected at the root, and any other type throws ClassCastException
    // here.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's existing tag so that setRootTag can store this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the fields are set, so the first rebind starts with every view in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The field starts with all bits set; this narrows it to bit 1, which is still nonzero and
      // counts as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending. For example, it is true right after construction
      // (flags 1) and false after executeBindings (flags 0).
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
      // No expressions are evaluated, so clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
