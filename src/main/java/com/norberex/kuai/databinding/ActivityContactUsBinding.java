package com.norberex.kuai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norberex.kuai.ui.mine.ContactUsViewModel;

/**
 * Typed holder for the activity_contact_us layout. Each public field is one view from that layout and
 * is set once, in the constructor.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  @Bindable
  protected ContactUsViewModel mContactUsViewModel;

  public ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a,
      TextView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }

  public abstract void setContactUsViewModel(@Nullable ContactUsViewModel contactUsViewModel);
}
