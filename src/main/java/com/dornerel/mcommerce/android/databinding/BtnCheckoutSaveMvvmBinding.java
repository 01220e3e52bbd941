/*
 * Gives btn_checkout_save_mvvm a typed binding with no variables and no view fields, so its only
 * members are the factory methods. inflate creates the view tree from the layout, optionally under
 * a parent, and bind wraps a view already inflated from it. The overloads without a component
 * argument fall through to DataBindingUtil's default component.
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
 * Binding for btn_checkout_save_mvvm.
 */
public abstract class BtnCheckoutSaveMvvmBinding extends ViewDataBinding {
  protected BtnCheckoutSaveMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BtnCheckoutSaveMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtnCheckoutSaveMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BtnCheckoutSaveMvvmBinding>inflateInternal(inflater, R.layout.btn_checkout_save_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static BtnCheckoutSaveMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtnCheckoutSaveMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root stays detached until the caller adds it somewhere.
    return ViewDataBinding.<BtnCheckoutSaveMvvmBinding>inflateInternal(inflater, R.layout.btn_checkout_save_mvvm, null, false, component);
  }

  public static BtnCheckoutSaveMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BtnCheckoutSaveMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a btn_checkout_save_mvvm inflation, and the result is cast to this type.
    return (BtnCheckoutSaveMvvmBinding)bind(component, view, R.layout.btn_checkout_save_mvvm);
  }
}
