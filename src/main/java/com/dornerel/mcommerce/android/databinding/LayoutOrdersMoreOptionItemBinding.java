/*
 * Creates bindings for layout_orders_more_option_item through static factories that return this
 * type. Inflation runs through ViewDataBinding.inflateInternal with this layout id, either into a
 * given parent or detached. bind attaches to a view that was already inflated. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for layout_orders_more_option_item.
 */
public abstract class LayoutOrdersMoreOptionItemBinding extends ViewDataBinding {
  /**
   * The count reaches ViewDataBinding unchanged; the implementation passes 0.
   */
  protected LayoutOrdersMoreOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutOrdersMoreOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated four-argument form, so callers get the default component without
    // naming it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrdersMoreOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrdersMoreOptionItemBinding>inflateInternal(inflater, R.layout.layout_orders_more_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrdersMoreOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrdersMoreOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrdersMoreOptionItemBinding>inflateInternal(inflater, R.layout.layout_orders_more_option_item, null, false, component);
  }

  public static LayoutOrdersMoreOptionItemBinding bind(@NonNull View view) {
    // Goes through the default component, like the other short overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrdersMoreOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view did not come from this layout, since the base bind resolves the
    // implementation from the layout id.
    return (LayoutOrdersMoreOptionItemBinding)bind(component, view, R.layout.layout_orders_more_option_item);
  }
}
