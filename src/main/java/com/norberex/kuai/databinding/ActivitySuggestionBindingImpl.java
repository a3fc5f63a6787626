/*
 * Maps a LinearLayout root and seven child views, two of them EditTexts, onto
 * ActivitySuggestionBinding, and keeps a SuggestionViewModel with two dirty bits. The public
 * constructor runs mapBindings once; the private one casts each slot, tags the root and calls
 * invalidateAll. Storing the model sets bit 0x1 and calls requestRebind. executeBindings clears
 * the bits and writes nothing to the views.
 */
package com.norberex.kuai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.kuai.R;

public class ActivitySuggestionBindingImpl extends ActivitySuggestionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.f, 1);
    sViewsWithIds.put(R.id.d, 2);
    sViewsWithIds.put(R.id.e, 3);
    // Slots 4 and 6 are cast to EditText; a view of another type in either slot throws
    // ClassCastException in the constructor.
    sViewsWithIds.put(R.id.a, 4);
    sViewsWithIds.put(R.id.h, 5);
    sViewsWithIds.put(R.id.b, 6);
    sViewsWithIds.put(R.id.g, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus seven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivitySuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.EditText) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.EditText) bindings[6]
      , (android.widget.TextView) bindings[7]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Written, not ORed: after invalidateAll the flags are exactly 0x2, whatever was pending.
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
    // 9 is the suggestionViewModel id in the mapper's BR table.
    if (9 == variableId) {
      setSuggestionViewModel((com.norberex.kuai.ui.mine.SuggestionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSuggestionViewModel(@Nullable com.norberex.kuai.ui.mine.SuggestionViewModel suggestionViewModel) {
    this.mSuggestionViewModel = suggestionViewModel;
    synchronized(this) {
      // The OR keeps a pending 0x2, so calling setSuggestionViewModel after invalidateAll leaves
      // the flags at 0x3.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the superclass was given 0 local fields.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flags.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
