/*
 * Gives callers a typed handle on the dialog_fragment_seller_add_to_cart layout, which exposes no
 * view fields or variables here. Every inflate and bind overload ends in a ViewDataBinding call
 * that names R.layout.dialog_fragment_seller_add_to_cart. The overloads without a component
 * argument add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, so the
 * layout id appears only in those.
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
 * Binding for dialog_fragment_seller_add_to_cart.
 */
public abstract class DialogFragmentSellerAddToCartBinding extends ViewDataBinding {
  /**
   * Passes on only what ViewDataBinding needs, because there are no view fields to assign.
   */
  protected DialogFragmentSellerAddToCartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFragmentSellerAddToCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which is whatever DataBindingUtil currently holds and
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSellerAddToCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSellerAddToCartBinding>inflateInternal(inflater, R.layout.dialog_fragment_seller_add_to_cart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSellerAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSellerAddToCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view unattached and without parent
    // layout params, so the caller must attach it.
    return ViewDataBinding.<DialogFragmentSellerAddToCartBinding>inflateInternal(inflater, R.layout.dialog_fragment_seller_add_to_cart, null, false, component);
  }

  public static DialogFragmentSellerAddToCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSellerAddToCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout; the library's result is cast to this
    // type before it is returned.
    return (DialogFragmentSellerAddToCartBinding)bind(component, view, R.layout.dialog_fragment_seller_add_to_cart);
  }
}
