/*
 * Gives the refund-order-status-compose layout a typed binding with no views or variables of its
 * own. All static factories pass R.layout.fragment_refund_order_status_compose to the data binding
 * library, which creates the concrete subclass. The overloads that take no component use
 * DataBindingUtil's default component.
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
 * Binding for fragment_refund_order_status_compose.
 */
public abstract class FragmentRefundOrderStatusComposeBinding extends ViewDataBinding {
  /**
   * Simply passes its arguments to ViewDataBinding. The concrete class supplies 0 for
   * _localFieldCount, since it observes no fields.
   */
  protected FragmentRefundOrderStatusComposeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, a non-null root serves only to
   * supply layout parameters.
   */
  @NonNull
  public static FragmentRefundOrderStatusComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload where the caller provides the component explicitly instead of taking the
   * default.
   */
  @NonNull
  @Deprecated
  public static FragmentRefundOrderStatusComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefundOrderStatusComposeBinding>inflateInternal(inflater, R.layout.fragment_refund_order_status_compose, root, attachToRoot, component);
  }

  /**
   * Inflated with no parent, so the root view's layout_* attributes have no effect until it is put
   * into a container.
   */
  @NonNull
  public static FragmentRefundOrderStatusComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundOrderStatusComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefundOrderStatusComposeBinding>inflateInternal(inflater, R.layout.fragment_refund_order_status_compose, null, false, component);
  }

  /**
   * Produces the binding for a view inflated from this layout. The cast in the next overload
   * expects the library to return this type for that layout id.
   */
  public static FragmentRefundOrderStatusComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefundOrderStatusComposeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRefundOrderStatusComposeBinding)bind(component, view, R.layout.fragment_refund_order_status_compose);
  }
}
