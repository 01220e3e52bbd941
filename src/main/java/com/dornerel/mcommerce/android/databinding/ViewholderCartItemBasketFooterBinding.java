/*
 * Entry points that inflate viewholder_cart_item_basket_footer or attach to an existing view of
 * it, returning its binding. There are no view fields or variables here. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take one. Inflation goes through inflateInternal with this layout id, and attaching goes
 * through ViewDataBinding.bind with the same id.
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
 * Binding for viewholder_cart_item_basket_footer.
 */
public abstract class ViewholderCartItemBasketFooterBinding extends ViewDataBinding {
  /**
   * Passes the local field count to ViewDataBinding unchanged;
   * ViewholderCartItemBasketFooterBindingImpl passes 0.
   */
  protected ViewholderCartItemBasketFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderCartItemBasketFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemBasketFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartItemBasketFooterBinding>inflateInternal(inflater, R.layout.viewholder_cart_item_basket_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartItemBasketFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemBasketFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and left detached.
    return ViewDataBinding.<ViewholderCartItemBasketFooterBinding>inflateInternal(inflater, R.layout.viewholder_cart_item_basket_footer, null, false, component);
  }

  public static ViewholderCartItemBasketFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartItemBasketFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind returns the binding for viewholder_cart_item_basket_footer.
    return (ViewholderCartItemBasketFooterBinding)bind(component, view, R.layout.viewholder_cart_item_basket_footer);
  }
}
