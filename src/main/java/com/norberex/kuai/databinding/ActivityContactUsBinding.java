package com.norberex.kuai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norberex.kuai.ui.mine.ContactUsViewModel;
import com.norberex.kuai.R;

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

  @Nullable
  public ContactUsViewModel getContactUsViewModel() {
    return mContactUsViewModel;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
