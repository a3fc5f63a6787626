/*
 * Attaches a LinearLayout root and one TextView, looked up by the id a, to the
 * ActivityGuidingSetTargetBinding fields, and keeps a GuidingSetTargetViewModel reference with two
 * dirty bits. The constructor walks the tree once through mapBindings, then invalidateAll marks a
 * full rebind. setGuidingSetTargetViewModel sets bit 0x1. Each change calls requestRebind, and
 * executeBindings clears the bits.
 */
package com.norberex.kuai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.kuai.R;

public class ActivityGuidingSetTargetBindingImpl extends ActivityGuidingSetTargetBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.a, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityGuidingSetTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityGuidingSetTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field starts as all ones; this call replaces that value with 0x2 before any bind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 4 is the guidingSetTargetViewModel id in the mapper's BR table.
    if (4 == variableId) {
      setGuidingSetTargetViewModel((com.norberex.kuai.ui.guiding.GuidingSetTargetViewModel) variable);
    }
    else {
      // false tells the caller that this layout has no variable under that id.
      variableSet = false;
    }
    return variableSet;
  }

  public void setGuidingSetTargetViewModel(@Nullable com.norberex.kuai.ui.guiding.GuidingSetTargetViewModel guidingSetTargetViewModel) {
    this.mGuidingSetTargetViewModel = guidingSetTargetViewModel;
    synchronized(this) {
      // The OR keeps a pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given 0 local fields, so no observable is watched and no change is
    // reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // hasPendingBindings returns false from here until the next setter or invalidateAll call.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
