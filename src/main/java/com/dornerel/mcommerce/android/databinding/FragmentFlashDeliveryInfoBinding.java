/*
 * Gives callers a typed binding for the fragment_flash_delivery_info layout, either by inflating
 * that layout or by binding a root already inflated from it. Overloads without a component
 * argument supply DataBindingUtil's default component and forward to the deprecated ones. Those
 * reach ViewDataBinding with R.layout.fragment_flash_delivery_info. The type declares no view
 * field or variable, so only the base-class API, such as getRoot, is available.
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
 * Binding for fragment_flash_delivery_info.
 */
public abstract class FragmentFlashDeliveryInfoBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight through; the concrete subclass gives 0.
   */
  protected FragmentFlashDeliveryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFlashDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and lets the four-argument overload inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlashDeliveryInfoBinding>inflateInternal(inflater, R.layout.fragment_flash_delivery_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlashDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentFlashDeliveryInfoBinding>inflateInternal(inflater, R.layout.fragment_flash_delivery_info, null, false, component);
  }

  public static FragmentFlashDeliveryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlashDeliveryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id, and the cast narrows that result to
    // this type.
    return (FragmentFlashDeliveryInfoBinding)bind(component, view, R.layout.fragment_flash_delivery_info);
  }
}
