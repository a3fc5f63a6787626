/*
 * Declares the views of the suggestion layout, five TextViews and two EditTexts, as public final
 * fields, plus the abstract setter for a SuggestionViewModel.
 */
package com.norberex.kuai.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norberex.kuai.ui.mine.SuggestionViewModel;

/**
 * Typed holder for the activity_suggestion layout. Each public field is one view from that layout and
 * is set once, in the constructor.
 */
public abstract class ActivitySuggestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView f;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final EditText a;

  @NonNull
  public final TextView h;

  @NonNull
  public final EditText b;

  @NonNull
  public final TextView g;

  /**
   * Stored by the Impl's setSuggestionViewModel, which also sets dirty bit 0x1.
   */
  @Bindable
  protected SuggestionViewModel mSuggestionViewModel;

  /**
   * Argument order must match bindings[1] to bindings[7] in the Impl. The 4th and 6th positions
   * are EditTexts in both places and must stay aligned.
   */
  public ActivitySuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView f,
      TextView d,
      TextView e,
      EditText a,
      TextView h,
      EditText b,
      TextView g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.f = f;
    this.d = d;
    this.e = e;
    this.a = a;
    this.h = h;
    this.b = b;
    this.g = g;
  }

  public abstract void setSuggestionViewModel(@Nullable SuggestionViewModel suggestionViewModel);
}
