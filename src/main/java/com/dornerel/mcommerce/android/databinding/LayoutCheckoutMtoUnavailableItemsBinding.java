/*
 * Creates or looks up the binding for the layout_checkout_mto_unavailable_items layout through
 * static factories. The inflate overloads funnel into ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads into the base bind lookup keyed by the same id. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). No view references or
 * variables are declared here, so a caller works only with ViewDataBinding methods.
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
 * Binding for layout_checkout_mto_unavailable_items.
 */
public abstract class LayoutCheckoutMtoUnavailableItemsBinding extends ViewDataBinding {
  /**
   * Protected so only subclasses build it; the local field count is passed straight to
   * ViewDataBinding.
   */
  protected LayoutCheckoutMtoUnavailableItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCheckoutMtoUnavailableItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutMtoUnavailableItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCheckoutMtoUnavailableItemsBinding>inflateInternal(inflater, R.layout.layout_checkout_mto_unavailable_items, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckoutMtoUnavailableItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutMtoUnavailableItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the layout's root is inflated without a container, so its
    // layout params are not resolved against one.
    return ViewDataBinding.<LayoutCheckoutMtoUnavailableItemsBinding>inflateInternal(inflater, R.layout.layout_checkout_mto_unavailable_items, null, false, component);
  }

  public static LayoutCheckoutMtoUnavailableItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckoutMtoUnavailableItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCheckoutMtoUnavailableItemsBinding)bind(component, view, R.layout.layout_checkout_mto_unavailable_items);
  }
}
