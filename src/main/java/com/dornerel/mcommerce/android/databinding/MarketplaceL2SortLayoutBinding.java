/*
 * Provides static entry points that turn marketplace_l2_sort_layout into a
 * MarketplaceL2SortLayoutBinding, either by inflating a fresh view tree or by binding one that
 * already exists. Overloads without a component add DataBindingUtil's default. The deprecated
 * overloads that take a component pass the layout id to inflateInternal or to bind. No state is
 * kept here, and subclasses receive the component, root and local field count through the
 * protected constructor.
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
 * Binding for marketplace_l2_sort_layout.
 */
public abstract class MarketplaceL2SortLayoutBinding extends ViewDataBinding {
  protected MarketplaceL2SortLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MarketplaceL2SortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketplaceL2SortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is the newly inflated view, which is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<MarketplaceL2SortLayoutBinding>inflateInternal(inflater, R.layout.marketplace_l2_sort_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MarketplaceL2SortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketplaceL2SortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MarketplaceL2SortLayoutBinding>inflateInternal(inflater, R.layout.marketplace_l2_sort_layout, null, false, component);
  }

  public static MarketplaceL2SortLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketplaceL2SortLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from marketplace_l2_sort_layout instead of inflating a
    // new one.
    return (MarketplaceL2SortLayoutBinding)bind(component, view, R.layout.marketplace_l2_sort_layout);
  }
}
