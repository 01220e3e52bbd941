/*
 * Gives typed access to layout_progress_marketplace, which exposes no named views or variables, so
 * the class only obtains bindings. The inflate overloads build the views from the layout resource,
 * and bind wraps a root that already exists. Each overload without a component argument forwards
 * DataBindingUtil's default component to its deprecated twin, which calls ViewDataBinding.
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
 * Binding for layout_progress_marketplace.
 */
public abstract class LayoutProgressMarketplaceBinding extends ViewDataBinding {
  /**
   * The concrete binding passes 0 here, because the layout has no observable fields to track.
   */
  protected LayoutProgressMarketplaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutProgressMarketplaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressMarketplaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The binding is returned whether or not attachToRoot adds the new views to root.
    return ViewDataBinding.<LayoutProgressMarketplaceBinding>inflateInternal(inflater, R.layout.layout_progress_marketplace, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProgressMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was installed through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressMarketplaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root view is returned detached and its layout attributes are not
    // resolved against a container.
    return ViewDataBinding.<LayoutProgressMarketplaceBinding>inflateInternal(inflater, R.layout.layout_progress_marketplace, null, false, component);
  }

  public static LayoutProgressMarketplaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProgressMarketplaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of an inflated layout_progress_marketplace; the result is cast
    // to this type.
    return (LayoutProgressMarketplaceBinding)bind(component, view, R.layout.layout_progress_marketplace);
  }
}
