/*
 * Gives typed entry points for the bottom_sheet_store_not_available layout. All inflate overloads
 * reach ViewDataBinding.inflateInternal with this layout id, and both bind overloads reach the
 * base bind with the same id, so the result comes back as this binding type. The overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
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
 * Binding for bottom_sheet_store_not_available.
 */
public abstract class BottomSheetStoreNotAvailableBinding extends ViewDataBinding {
  /**
   * Subclasses supply the local field count, which is passed through unchanged.
   */
  protected BottomSheetStoreNotAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetStoreNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root gives layout params and becomes the parent when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetStoreNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetStoreNotAvailableBinding>inflateInternal(inflater, R.layout.bottom_sheet_store_not_available, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetStoreNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetStoreNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetStoreNotAvailableBinding>inflateInternal(inflater, R.layout.bottom_sheet_store_not_available, null, false, component);
  }

  public static BottomSheetStoreNotAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetStoreNotAvailableBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view under this layout's id, so the cast matches the binding created for it.
    return (BottomSheetStoreNotAvailableBinding)bind(component, view, R.layout.bottom_sheet_store_not_available);
  }
}
