/*
 * Supplies typed inflate and bind entry points for the search_layout_header layout; no view fields
 * or variables are declared here. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component overloads. Those end in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.search_layout_header.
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
 * Binding for search_layout_header.
 */
public abstract class SearchLayoutHeaderBinding extends ViewDataBinding {
  /**
   * Protected, so instances come only from a subclass; all three arguments go to ViewDataBinding
   * unchanged.
   */
  protected SearchLayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<SearchLayoutHeaderBinding>inflateInternal(inflater, R.layout.search_layout_header, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<SearchLayoutHeaderBinding>inflateInternal(inflater, R.layout.search_layout_header, null, false, component);
  }

  public static SearchLayoutHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLayoutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchLayoutHeaderBinding)bind(component, view, R.layout.search_layout_header);
  }
}
