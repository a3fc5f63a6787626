package com.norberex.kuai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norberex.kuai.ui.mine.AboutUsViewModel;

/**
 * Typed holder for the activity_about_us layout. Each public field is one view from that layout and
 * is set once, in the constructor.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView c;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  @Bindable
  protected AboutUsViewModel mAboutUsViewModel;

  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView c,
      TextView a,
      TextView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.a = a;
    this.b = b;
  }

  public abstract void setAboutUsViewModel(@Nullable AboutUsViewModel aboutUsViewModel);
}
