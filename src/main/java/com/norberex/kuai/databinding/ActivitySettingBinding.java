/*
 * Declares the eight TextViews of the setting layout as public final fields, and the abstract
 * setter a subclass uses to store a SettingViewModel.
 */
package com.norberex.kuai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norberex.kuai.ui.mine.SettingViewModel;

/**
 * Typed holder for the activity_setting layout. Each public field is one view from that layout and
 * is set once, in the constructor.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView f;

  /**
   * Set by ActivitySettingBindingImpl.setSettingViewModel, which also marks the binding dirty.
   */
  @Bindable
  protected SettingViewModel mSettingViewModel;

  /**
   * Parameters must arrive in the same order as bindings[1] to bindings[8] in
   * ActivitySettingBindingImpl. All eight are TextViews, so a reordering still compiles and
   * silently assigns the wrong views.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      TextView e,
      TextView c,
      TextView userAgreement,
      TextView a,
      TextView d,
      TextView b,
      TextView f) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.e = e;
    this.c = c;
    this.userAgreement = userAgreement;
    this.a = a;
    this.d = d;
    this.b = b;
    this.f = f;
  }

  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);
}
