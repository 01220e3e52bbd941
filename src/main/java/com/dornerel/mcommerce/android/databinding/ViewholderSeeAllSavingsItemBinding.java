/*
 * Gives typed ways to create or attach the binding for the viewholder_see_all_savings_item layout.
 * Each inflate and bind overload either fills in the default component from DataBindingUtil and
 * forwards, or calls ViewDataBinding with this layout's resource id. Concrete subclasses come in
 * through the protected constructor.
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
 * Binding for viewholder_see_all_savings_item.
 */
public abstract class ViewholderSeeAllSavingsItemBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding, which sizes its per-field observer
   * storage by it.
   */
  protected ViewholderSeeAllSavingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderSeeAllSavingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the process-wide default component, which is null unless one was set, before
    // forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSeeAllSavingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSeeAllSavingsItemBinding>inflateInternal(inflater, R.layout.viewholder_see_all_savings_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSeeAllSavingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSeeAllSavingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, so no parent layout params
    // are applied.
    return ViewDataBinding.<ViewholderSeeAllSavingsItemBinding>inflateInternal(inflater, R.layout.viewholder_see_all_savings_item, null, false, component);
  }

  public static ViewholderSeeAllSavingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSeeAllSavingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class it maps to this layout id.
    return (ViewholderSeeAllSavingsItemBinding)bind(component, view, R.layout.viewholder_see_all_savings_item);
  }
}
