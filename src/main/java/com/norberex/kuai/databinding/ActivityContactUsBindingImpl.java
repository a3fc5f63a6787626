/*
 * Binding for activity_contact_us that only holds views: mapping puts the root LinearLayout in
 * slot 0 and the views with ids a and b in slots 1 and 2, which go to the base class. A new view
 * model marks dirty bit 0x1 and requests a rebind; executeBindings just resets the flags to 0, so
 * hasPendingBindings is false until the next change.
 */
package com.norberex.kuai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.kuai.R;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.a, 1);
    sViewsWithIds.put(R.id.b, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the bindings array size: the root and two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The mapper matches the root's layout tag before constructing this binding, so the tag can be
    // cleared here and replaced by setRootTag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 rather than OR-ing drops the all-ones start value and any pending 0x1 bit.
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
    // 2 is the contactUsViewModel id in the mapper's BR table.
    if (2 == variableId) {
      setContactUsViewModel((com.norberex.kuai.ui.mine.ContactUsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setContactUsViewModel(@Nullable com.norberex.kuai.ui.mine.ContactUsViewModel contactUsViewModel) {
    this.mContactUsViewModel = contactUsViewModel;
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
