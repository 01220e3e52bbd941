/*
 * Supplies factories for the item_cancel_subscription_reason binding. inflate builds the view tree
 * and returns its binding, either attached to a parent or detached, and bind wraps a view already
 * inflated from this layout. The overloads that take no component pass DataBindingUtil's default
 * component on to the deprecated ones, so both paths end in the same call with the layout id.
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
 * Binding for item_cancel_subscription_reason.
 */
public abstract class ItemCancelSubscriptionReasonBinding extends ViewDataBinding {
  /**
   * The concrete binding states here how many observable fields it tracks.
   */
  protected ItemCancelSubscriptionReasonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCancelSubscriptionReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCancelSubscriptionReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout params, and the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemCancelSubscriptionReasonBinding>inflateInternal(inflater, R.layout.item_cancel_subscription_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCancelSubscriptionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCancelSubscriptionReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned view is not attached anywhere.
    return ViewDataBinding.<ItemCancelSubscriptionReasonBinding>inflateInternal(inflater, R.layout.item_cancel_subscription_reason, null, false, component);
  }

  public static ItemCancelSubscriptionReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCancelSubscriptionReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding made for view, and the result is cast to this type.
    return (ItemCancelSubscriptionReasonBinding)bind(component, view, R.layout.item_cancel_subscription_reason);
  }
}
