/*
 * Abstract binding for the see-all card layout, which has no view ids and no variables, so only
 * the root is reachable, through getRoot(). The static inflate and bind methods create or attach
 * the binding and cast it to this type.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binding for bogo_see_all_card.
 */
public abstract class BogoSeeAllCardBinding extends ViewDataBinding {
  /**
   * Only the base-class arguments are needed, since no view fields exist.
   */
  protected BogoSeeAllCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BogoSeeAllCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the card is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BogoSeeAllCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BogoSeeAllCardBinding>inflateInternal(inflater, R.layout.bogo_see_all_card, root, attachToRoot, component);
  }

  @NonNull
  public static BogoSeeAllCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BogoSeeAllCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the caller adds the returned root view where it is needed.
    return ViewDataBinding.<BogoSeeAllCardBinding>inflateInternal(inflater, R.layout.bogo_see_all_card, null, false, component);
  }

  public static BogoSeeAllCardBinding bind(@NonNull View view) {
    // Wraps an already inflated bogo_see_all_card root in its binding instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BogoSeeAllCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (BogoSeeAllCardBinding)bind(component, view, R.layout.bogo_see_all_card);
  }
}
