/*
 * Wraps the viewholder_list_to_cart_item_text layout, which exposes neither view fields nor
 * bindable variables. Callers use the binding to inflate or attach the layout and reach its views
 * through the root. Each factory method passes this layout id to ViewDataBinding. Where the caller
 * supplies no component, it fills in DataBindingUtil's default one.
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
 * Binding for viewholder_list_to_cart_item_text.
 */
public abstract class ViewholderListToCartItemTextBinding extends ViewDataBinding {
  /**
   * Hands _localFieldCount to ViewDataBinding unchanged; there are no fields to set.
   */
  protected ViewholderListToCartItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot false keeps the new view detached while root supplies its layout parameters.
   */
  @NonNull
  public static ViewholderListToCartItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderListToCartItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderListToCartItemTextBinding>inflateInternal(inflater, R.layout.viewholder_list_to_cart_item_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderListToCartItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderListToCartItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderListToCartItemTextBinding>inflateInternal(inflater, R.layout.viewholder_list_to_cart_item_text, null, false, component);
  }

  /**
   * For a view inflated from this layout by other means, with the default component.
   */
  public static ViewholderListToCartItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderListToCartItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderListToCartItemTextBinding)bind(component, view, R.layout.viewholder_list_to_cart_item_text);
  }
}
