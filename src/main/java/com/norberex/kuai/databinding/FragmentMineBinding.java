/*
 * Holds the views of fragment_mine as fields: two tab TextViews, two LinearLayout panels and four
 * more TextViews. It also offers a static inflate that builds the binding from that layout. No
 * model variable or setter is declared.
 */
package com.norberex.kuai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norberex.kuai.R;

/**
 * Typed holder for the fragment_mine layout. Each public field is one view from that layout and
 * is set once, in the constructor.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabOne;

  @NonNull
  public final TextView tabTwo;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView suggestion;

  @NonNull
  public final TextView c;

  @NonNull
  public final LinearLayout panelTwo;

  @NonNull
  public final TextView b;

  /**
   * Argument order must match bindings[1] to bindings[8] in FragmentMineBindingImpl; the two
   * LinearLayouts sit at the 3rd and 7th positions.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabOne,
      TextView tabTwo,
      LinearLayout panelOne,
      TextView a,
      TextView suggestion,
      TextView c,
      LinearLayout panelTwo,
      TextView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.panelOne = panelOne;
    this.a = a;
    this.suggestion = suggestion;
    this.c = c;
    this.panelTwo = panelTwo;
    this.b = b;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.fragment_mine with the default DataBindingComponent. As with
    // LayoutInflater, attachToRoot true adds the inflated view to root, and root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
