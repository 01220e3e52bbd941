/*
 * Binding base for header_order_item with one bindable String, the header. It is set through an
 * abstract setter and read back by getHeader, and its static factories inflate the layout or bind
 * an existing view, with the component defaulting to DataBindingUtil's.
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
 * Binding for header_order_item.
 */
public abstract class HeaderOrderItemBinding extends ViewDataBinding {
  /**
   * Null until a setter stores a value, and an empty string is kept as is.
   */
  @Bindable
  protected java.lang.String mHeader;

  protected HeaderOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeader(@Nullable java.lang.String header);

  @Nullable
  public java.lang.String getHeader() {
    return mHeader;
  }

  @NonNull
  public static HeaderOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root gives layout params, and attachToRoot decides whether the inflated view is also added
    // to it.
    return ViewDataBinding.<HeaderOrderItemBinding>inflateInternal(inflater, R.layout.header_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach give a view without a parent.
    return ViewDataBinding.<HeaderOrderItemBinding>inflateInternal(inflater, R.layout.header_order_item, null, false, component);
  }

  public static HeaderOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated header_order_item for the cast to hold.
    return (HeaderOrderItemBinding)bind(component, view, R.layout.header_order_item);
  }
}
