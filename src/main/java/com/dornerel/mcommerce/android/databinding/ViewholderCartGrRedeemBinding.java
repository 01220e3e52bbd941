/*
 * Entry points that inflate viewholder_cart_gr_redeem, or attach to a view of it, and return its
 * binding. The class declares no view fields and no variables. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the ones that take one. Inflating ends in
 * inflateInternal with this layout id, and binding ends in ViewDataBinding.bind with that id.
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
 * Binding for viewholder_cart_gr_redeem.
 */
public abstract class ViewholderCartGrRedeemBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding; ViewholderCartGrRedeemBindingImpl
   * passes 0.
   */
  protected ViewholderCartGrRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderCartGrRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartGrRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartGrRedeemBinding>inflateInternal(inflater, R.layout.viewholder_cart_gr_redeem, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartGrRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartGrRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<ViewholderCartGrRedeemBinding>inflateInternal(inflater, R.layout.viewholder_cart_gr_redeem, null, false, component);
  }

  public static ViewholderCartGrRedeemBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartGrRedeemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding class registered for
    // viewholder_cart_gr_redeem.
    return (ViewholderCartGrRedeemBinding)bind(component, view, R.layout.viewholder_cart_gr_redeem);
  }
}
