/*
 * Binding type for viewholder_cart_bag_preference_v2 that declares no views and no variables, so
 * it only gives callers a typed handle on the layout's root. Its static inflate overloads create
 * the view tree from the layout id. Its bind overloads attach to a root that already exists. Each
 * short overload supplies DataBindingUtil's default component and calls the deprecated overload
 * that takes one.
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
 * Binding for viewholder_cart_bag_preference_v2.
 */
public abstract class ViewholderCartBagPreferenceV2Binding extends ViewDataBinding {
  protected ViewholderCartBagPreferenceV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count reaches ViewDataBinding unchanged.
    // ViewholderCartBagPreferenceV2BindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderCartBagPreferenceV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartBagPreferenceV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and adds the view to it only when attachToRoot is true.
    return ViewDataBinding.<ViewholderCartBagPreferenceV2Binding>inflateInternal(inflater, R.layout.viewholder_cart_bag_preference_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartBagPreferenceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartBagPreferenceV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root is returned on its own.
    return ViewDataBinding.<ViewholderCartBagPreferenceV2Binding>inflateInternal(inflater, R.layout.viewholder_cart_bag_preference_v2, null, false, component);
  }

  public static ViewholderCartBagPreferenceV2Binding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartBagPreferenceV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderCartBagPreferenceV2Binding)bind(component, view, R.layout.viewholder_cart_bag_preference_v2);
  }
}
