/*
 * Typed entry point for order_history_header_item, with one bindable variable, a header model, and
 * no view fields. The concrete binding implements setModel, and getModel returns what it stored.
 * inflate creates the tree from R.layout.order_history_header_item and bind wraps one already
 * built from it. The plain overloads pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which reach ViewDataBinding.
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
 * Binding for order_history_header_item.
 */
public abstract class OrderHistoryHeaderItemBinding extends ViewDataBinding {
  @Bindable
  protected com.gg.uma.feature.orderhistory.uimodel.OrderHistoryHeaderItemModel mModel;

  protected OrderHistoryHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the concrete class can flag a rebind after storing the model.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.orderhistory.uimodel.OrderHistoryHeaderItemModel model);

  @Nullable
  public com.gg.uma.feature.orderhistory.uimodel.OrderHistoryHeaderItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static OrderHistoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the tree joins root; when it is false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderHistoryHeaderItemBinding>inflateInternal(inflater, R.layout.order_history_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHistoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<OrderHistoryHeaderItemBinding>inflateInternal(inflater, R.layout.order_history_header_item, null, false, component);
  }

  public static OrderHistoryHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHistoryHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete class, so a view from another layout fails this cast.
    return (OrderHistoryHeaderItemBinding)bind(component, view, R.layout.order_history_header_item);
  }
}
