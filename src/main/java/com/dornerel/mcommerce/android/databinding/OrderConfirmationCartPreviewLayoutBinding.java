/*
 * Typed entry point for order_confirmation_cart_preview_layout, with one bindable variable, a view
 * model, and no view fields. The subclass implements setViewModel, which stores the value that
 * getViewModel reads back. inflate builds the view tree from the layout resource and bind wraps an
 * existing one. The shorter overloads forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call ViewDataBinding.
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
 * Binding for order_confirmation_cart_preview_layout.
 */
public abstract class OrderConfirmationCartPreviewLayoutBinding extends ViewDataBinding {
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel mViewModel;

  protected OrderConfirmationCartPreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so that the concrete binding decides how a new value marks its bindings dirty
   * and triggers a rebind.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderConfirmationCartPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderConfirmationCartPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderConfirmationCartPreviewLayoutBinding>inflateInternal(inflater, R.layout.order_confirmation_cart_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OrderConfirmationCartPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderConfirmationCartPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the tree is returned detached.
    return ViewDataBinding.<OrderConfirmationCartPreviewLayoutBinding>inflateInternal(inflater, R.layout.order_confirmation_cart_preview_layout, null, false, component);
  }

  public static OrderConfirmationCartPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderConfirmationCartPreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind chooses the class by layout id, so the cast fails for a view from any other layout.
    return (OrderConfirmationCartPreviewLayoutBinding)bind(component, view, R.layout.order_confirmation_cart_preview_layout);
  }
}
