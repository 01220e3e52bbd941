/*
 * Typed entry point for the qty_button_layout layout, which exposes no view fields and no bindable
 * values, so a binding of this type carries only its root. Each inflate or bind overload without a
 * component argument reads the default component from DataBindingUtil and hands off to the
 * overload that takes one. That overload calls ViewDataBinding with R.layout.qty_button_layout.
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
 * Binding for qty_button_layout.
 */
public abstract class QtyButtonLayoutBinding extends ViewDataBinding {
  protected QtyButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static QtyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QtyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false root is used
    // only for layout params.
    return ViewDataBinding.<QtyButtonLayoutBinding>inflateInternal(inflater, R.layout.qty_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QtyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QtyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the view comes back detached.
    return ViewDataBinding.<QtyButtonLayoutBinding>inflateInternal(inflater, R.layout.qty_button_layout, null, false, component);
  }

  public static QtyButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QtyButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library result to this type.
    return (QtyButtonLayoutBinding)bind(component, view, R.layout.qty_button_layout);
  }
}
