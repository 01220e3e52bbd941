/*
 * Typed entry point for the quick_start_last_purchase_layout layout, whose binding holds no view
 * fields and no bindable values. Each inflate or bind overload without a component argument
 * fetches the default component from DataBindingUtil and passes it to the overload that takes one.
 * That overload calls ViewDataBinding with R.layout.quick_start_last_purchase_layout and casts the
 * result to this type.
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
 * Binding for quick_start_last_purchase_layout.
 */
public abstract class QuickStartLastPurchaseLayoutBinding extends ViewDataBinding {
  protected QuickStartLastPurchaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The constructor only forwards to ViewDataBinding, as this type stores no views.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static QuickStartLastPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickStartLastPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated view to root, while a false one uses root only for
    // layout params.
    return ViewDataBinding.<QuickStartLastPurchaseLayoutBinding>inflateInternal(inflater, R.layout.quick_start_last_purchase_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuickStartLastPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickStartLastPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false, so the view is returned unattached.
    return ViewDataBinding.<QuickStartLastPurchaseLayoutBinding>inflateInternal(inflater, R.layout.quick_start_last_purchase_layout, null, false, component);
  }

  public static QuickStartLastPurchaseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickStartLastPurchaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's binding to this type; callers pass the root view of this layout.
    return (QuickStartLastPurchaseLayoutBinding)bind(component, view, R.layout.quick_start_last_purchase_layout);
  }
}
