/*
 * Gives callers a typed handle for layout_shopping_my_deals_view, which exposes no view fields and
 * no bindable variables. Every inflate and bind overload ends in a ViewDataBinding call with this
 * layout's id. The overloads without a component argument pass DataBindingUtil's default component
 * in its place.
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
 * Binding for layout_shopping_my_deals_view.
 */
public abstract class LayoutShoppingMyDealsViewBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; with no views or variables there is nothing else to store.
   */
  protected LayoutShoppingMyDealsViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller must add the
   * returned view itself.
   */
  @NonNull
  public static LayoutShoppingMyDealsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default one; the other overloads delegate here or
   * to the one below.
   */
  @NonNull
  @Deprecated
  public static LayoutShoppingMyDealsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShoppingMyDealsViewBinding>inflateInternal(inflater, R.layout.layout_shopping_my_deals_view, root, attachToRoot, component);
  }

  /**
   * No parent at all, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static LayoutShoppingMyDealsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingMyDealsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutShoppingMyDealsViewBinding>inflateInternal(inflater, R.layout.layout_shopping_my_deals_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the cast fails if the view was bound to a
   * different layout.
   */
  public static LayoutShoppingMyDealsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShoppingMyDealsViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShoppingMyDealsViewBinding)bind(component, view, R.layout.layout_shopping_my_deals_view);
  }
}
