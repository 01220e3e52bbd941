/*
 * Gives typed factory methods for the viewholder_sellerlist_faq_item binding. The shorter inflate
 * overloads and the one-argument bind supply the default component from DataBindingUtil and
 * forward. The overloads that take a component pass R.layout.viewholder_sellerlist_faq_item to
 * ViewDataBinding, which returns the mapped binding.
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
 * Binding for viewholder_sellerlist_faq_item.
 */
public abstract class ViewholderSellerlistFaqItemBinding extends ViewDataBinding {
  /**
   * Forwards the component, root view and local field count to ViewDataBinding unchanged.
   */
  protected ViewholderSellerlistFaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderSellerlistFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component so this entry point needs no component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerlistFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is inflated into root when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ViewholderSellerlistFaqItemBinding>inflateInternal(inflater, R.layout.viewholder_sellerlist_faq_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSellerlistFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerlistFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach: the root comes back detached.
    return ViewDataBinding.<ViewholderSellerlistFaqItemBinding>inflateInternal(inflater, R.layout.viewholder_sellerlist_faq_item, null, false, component);
  }

  public static ViewholderSellerlistFaqItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSellerlistFaqItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id, and the cast types it as this class.
    return (ViewholderSellerlistFaqItemBinding)bind(component, view, R.layout.viewholder_sellerlist_faq_item);
  }
}
