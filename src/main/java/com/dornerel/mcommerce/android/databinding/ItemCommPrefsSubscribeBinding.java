/*
 * Provides factories for the item_comm_prefs_subscribe binding. inflate creates the view tree,
 * attached to a parent or detached, and returns the binding, while bind wraps a view already
 * inflated from this layout. The overloads without a component argument delegate to the deprecated
 * overloads with DataBindingUtil's default component.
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
 * Binding for item_comm_prefs_subscribe.
 */
public abstract class ItemCommPrefsSubscribeBinding extends ViewDataBinding {
  /**
   * Forwards the count of observable fields the concrete binding will track.
   */
  protected ItemCommPrefsSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCommPrefsSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommPrefsSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params, and the new view joins it only when attachToRoot is true.
    return ViewDataBinding.<ItemCommPrefsSubscribeBinding>inflateInternal(inflater, R.layout.item_comm_prefs_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommPrefsSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommPrefsSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned view itself.
    return ViewDataBinding.<ItemCommPrefsSubscribeBinding>inflateInternal(inflater, R.layout.item_comm_prefs_subscribe, null, false, component);
  }

  public static ItemCommPrefsSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommPrefsSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for view, and the result is cast to this type.
    return (ItemCommPrefsSubscribeBinding)bind(component, view, R.layout.item_comm_prefs_subscribe);
  }
}
