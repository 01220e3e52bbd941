/*
 * Gives typed access to the three views of the deals tab container layout: a cart image, a search
 * image and a cart count text. Callers get an instance by inflating the layout with one of the
 * inflate overloads, or by wrapping a view that is already inflated with bind. The shorter
 * overloads fill in the default binding component and then call the deprecated ones, which pass
 * this layout's resource id to the base class.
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
 * Binding for layout_deals_tab_container.
 */
public abstract class LayoutDealsTabContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCart;

  @NonNull
  public final android.widget.ImageView ivSearchDeals;

  @NonNull
  public final android.widget.TextView tvCartCount;

  /**
   * The three views arrive already resolved by the concrete subclass and are stored once, so the
   * public fields never change after construction.
   */
  protected LayoutDealsTabContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCart,
      android.widget.ImageView ivSearchDeals,
      android.widget.TextView tvCartCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCart = ivCart;
    this.ivSearchDeals = ivSearchDeals;
    this.tvCartCount = tvCartCount;
  }

  @NonNull
  public static LayoutDealsTabContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component is registered as the default, so callers without a custom component
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDealsTabContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDealsTabContainerBinding>inflateInternal(inflater, R.layout.layout_deals_tab_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDealsTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDealsTabContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<LayoutDealsTabContainerBinding>inflateInternal(inflater, R.layout.layout_deals_tab_container, null, false, component);
  }

  public static LayoutDealsTabContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDealsTabContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from this layout; the cast assumes the base
    // class returns a binding for this same layout id.
    return (LayoutDealsTabContainerBinding)bind(component, view, R.layout.layout_deals_tab_container);
  }
}
