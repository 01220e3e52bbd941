/*
 * Base binding for checkout_pre_selected_tipping_layout. It has no view fields and stores one
 * CheckoutViewModel layout variable. Instances come from the inflate overloads, which build new
 * views, or from the bind overloads, which wrap an existing root. The abstract setter stores the
 * view model, and the getter returns whatever was stored last.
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
 * Binding for checkout_pre_selected_tipping_layout.
 */
public abstract class CheckoutPreSelectedTippingLayoutBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; the subclass writes it and marks it dirty.
   */
  @Bindable
  protected com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel mViewModel;

  /**
   * Forwards to the parent only, because no views of this layout are exposed as fields.
   */
  protected CheckoutPreSelectedTippingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel);

  /**
   * Returns the stored reference itself, which may be null.
   */
  @Nullable
  public com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CheckoutPreSelectedTippingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutPreSelectedTippingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent; attachToRoot decides whether the views
    // join root.
    return ViewDataBinding.<CheckoutPreSelectedTippingLayoutBinding>inflateInternal(inflater, R.layout.checkout_pre_selected_tipping_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutPreSelectedTippingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached and without parent LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutPreSelectedTippingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckoutPreSelectedTippingLayoutBinding>inflateInternal(inflater, R.layout.checkout_pre_selected_tipping_layout, null, false, component);
  }

  /**
   * Wraps an existing root of this layout instead of inflating.
   */
  public static CheckoutPreSelectedTippingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutPreSelectedTippingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root of this same layout.
    return (CheckoutPreSelectedTippingLayoutBinding)bind(component, view, R.layout.checkout_pre_selected_tipping_layout);
  }
}
