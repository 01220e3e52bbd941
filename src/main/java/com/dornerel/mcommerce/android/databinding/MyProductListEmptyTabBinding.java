/*
 * Returns a typed binding for my_product_list_empty_tab, built either by inflating the layout or
 * by binding a view already inflated from it. Each short overload forwards, with DataBindingUtil's
 * default component, to a deprecated overload that calls ViewDataBinding with the layout id.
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
 * Binding for my_product_list_empty_tab.
 */
public abstract class MyProductListEmptyTabBinding extends ViewDataBinding {
  protected MyProductListEmptyTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count comes from the subclass and is passed on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MyProductListEmptyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged to the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProductListEmptyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyProductListEmptyTabBinding>inflateInternal(inflater, R.layout.my_product_list_empty_tab, root, attachToRoot, component);
  }

  @NonNull
  public static MyProductListEmptyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProductListEmptyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyProductListEmptyTabBinding>inflateInternal(inflater, R.layout.my_product_list_empty_tab, null, false, component);
  }

  public static MyProductListEmptyTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyProductListEmptyTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which holds only for views of my_product_list_empty_tab.
    return (MyProductListEmptyTabBinding)bind(component, view, R.layout.my_product_list_empty_tab);
  }
}
