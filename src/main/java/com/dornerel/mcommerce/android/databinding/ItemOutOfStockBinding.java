/*
 * Binds the item_out_of_stock layout, which exposes no views and no bindable variables. Its static
 * methods either inflate a fresh tree from R.layout.item_out_of_stock or wrap an existing one
 * through bind. The overloads without a component argument fill in DataBindingUtil's default
 * component before handing off.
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
 * Binding for item_out_of_stock.
 */
public abstract class ItemOutOfStockBinding extends ViewDataBinding {
  /**
   * Has nothing to store beyond what ViewDataBinding keeps, so it only forwards its arguments.
   */
  protected ItemOutOfStockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Fills in the default component and calls the four-argument overload.
   */
  @NonNull
  public static ItemOutOfStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new tree to root; false only borrows root's layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemOutOfStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutOfStockBinding>inflateInternal(inflater, R.layout.item_out_of_stock, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving attachment to the caller.
   */
  @NonNull
  public static ItemOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutOfStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOutOfStockBinding>inflateInternal(inflater, R.layout.item_out_of_stock, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_out_of_stock rather than creating one.
   */
  public static ItemOutOfStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutOfStockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOutOfStockBinding)bind(component, view, R.layout.item_out_of_stock);
  }
}
