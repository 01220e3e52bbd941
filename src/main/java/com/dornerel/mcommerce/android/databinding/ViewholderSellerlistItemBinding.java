/*
 * Abstract binding type for the seller list item layout, giving callers typed entry points while a
 * subclass does the per-view work. Every inflate overload ends in inflateInternal with
 * R.layout.viewholder_sellerlist_item. The overloads without a component pass the default from
 * DataBindingUtil, and bind does the same for a view that is already inflated.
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
 * Binding for viewholder_sellerlist_item.
 */
public abstract class ViewholderSellerlistItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; this layout keeps no
   * views as fields here.
   */
  protected ViewholderSellerlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderSellerlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSellerlistItemBinding>inflateInternal(inflater, R.layout.viewholder_sellerlist_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSellerlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ViewholderSellerlistItemBinding>inflateInternal(inflater, R.layout.viewholder_sellerlist_item, null, false, component);
  }

  public static ViewholderSellerlistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSellerlistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ViewholderSellerlistItemBinding)bind(component, view, R.layout.viewholder_sellerlist_item);
  }
}
