package com.norberex.kuai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;


/**
 * Typed holder for the griditem_activity_list layout. Each public field is one view from that layout and
 * is set once, in the constructor.
 */
public abstract class GriditemActivityListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  public GriditemActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }
}
