/*
 * Typed entry point for the quick_basket_label_viewholder layout, whose binding has no view fields
 * and no bindable values. The static methods are the way to create or attach one. Each overload
 * without a component argument fetches the default component from DataBindingUtil and forwards to
 * the overload that takes one, which calls ViewDataBinding with
 * R.layout.quick_basket_label_viewholder.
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
 * Binding for quick_basket_label_viewholder.
 */
public abstract class QuickBasketLabelViewholderBinding extends ViewDataBinding {
  protected QuickBasketLabelViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the root and the local field count reach ViewDataBinding, since no views are stored
    // here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static QuickBasketLabelViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBasketLabelViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root; otherwise root only supplies layout
    // params, which suits a holder that a parent attaches later.
    return ViewDataBinding.<QuickBasketLabelViewholderBinding>inflateInternal(inflater, R.layout.quick_basket_label_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static QuickBasketLabelViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBasketLabelViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned detached and without parent layout params.
    return ViewDataBinding.<QuickBasketLabelViewholderBinding>inflateInternal(inflater, R.layout.quick_basket_label_viewholder, null, false, component);
  }

  public static QuickBasketLabelViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickBasketLabelViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library result to this type.
    return (QuickBasketLabelViewholderBinding)bind(component, view, R.layout.quick_basket_label_viewholder);
  }
}
