/*
 * Static factories for the item_purchase_summary binding. The inflate overloads without a
 * component add DataBindingUtil's default component and forward to the deprecated ones, which pass
 * the layout id to inflateInternal. bind resolves the binding for an already inflated view.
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
 * Binding for item_purchase_summary.
 */
public abstract class ItemPurchaseSummaryBinding extends ViewDataBinding {
  /**
   * The local field count is forwarded as given; the generated subclass gives 0.
   */
  protected ItemPurchaseSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the view to root; false uses root only for layout parameters, and
    // root may be null.
    return ViewDataBinding.<ItemPurchaseSummaryBinding>inflateInternal(inflater, R.layout.item_purchase_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the result is a detached view with no parent layout
    // parameters.
    return ViewDataBinding.<ItemPurchaseSummaryBinding>inflateInternal(inflater, R.layout.item_purchase_summary, null, false, component);
  }

  public static ItemPurchaseSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchaseSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_purchase_summary, since the binding found for it is cast to
    // this type.
    return (ItemPurchaseSummaryBinding)bind(component, view, R.layout.item_purchase_summary);
  }
}
