/*
 * Fills ActivitySettingBinding's eight TextView fields from a LinearLayout root, and records a
 * SettingViewModel with two dirty bits. mapBindings runs once in the public constructor; the
 * private one casts each slot and calls invalidateAll. setVariable with the matching id, or
 * setSettingViewModel, stores the model and sets bit 0x1. executeBindings resets the flags and
 * sets no view text or listener from the model.
 */
package com.norberex.kuai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.kuai.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 8 follow the same order as the TextView arguments passed to the superclass;
    // changing one side alone shifts every later view.
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.e, 2);
    sViewsWithIds.put(R.id.c, 3);
    sViewsWithIds.put(R.id.user_agreement, 4);
    sViewsWithIds.put(R.id.a, 5);
    sViewsWithIds.put(R.id.d, 6);
    sViewsWithIds.put(R.id.b, 7);
    sViewsWithIds.put(R.id.f, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus eight views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // 8 is the settingViewModel id in the mapper's BR table.
    if (8 == variableId) {
      // A value of the wrong type throws ClassCastException; null replaces the stored model and
      // still marks it dirty.
      setSettingViewModel((com.norberex.kuai.ui.mine.SettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSettingViewModel(@Nullable com.norberex.kuai.ui.mine.SettingViewModel settingViewModel) {
    this.mSettingViewModel = settingViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given 0 local fields, so there is nothing to observe.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // hasPendingBindings returns false from here until the next change.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
