/*
 * Binds layout_dynamic_variant_filter; the type declares no views or variables of its own, so it
 * only adds ways to create a binding. inflate loads the layout and returns the binding made for
 * its root, while bind wraps a tree that is already inflated. The overloads without a component
 * fill in the default and then call the deprecated ones.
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
 * Binding for layout_dynamic_variant_filter.
 */
public abstract class LayoutDynamicVariantFilterBinding extends ViewDataBinding {
  /**
   * Forwards the number of local fields the binding observes; the subclass supplies 0.
   */
  protected LayoutDynamicVariantFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDynamicVariantFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDynamicVariantFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal loads this layout's resource and returns the binding created for its root.
    return ViewDataBinding.<LayoutDynamicVariantFilterBinding>inflateInternal(inflater, R.layout.layout_dynamic_variant_filter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDynamicVariantFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDynamicVariantFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<LayoutDynamicVariantFilterBinding>inflateInternal(inflater, R.layout.layout_dynamic_variant_filter, null, false, component);
  }

  public static LayoutDynamicVariantFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicVariantFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class resolved a binding for this layout id.
    return (LayoutDynamicVariantFilterBinding)bind(component, view, R.layout.layout_dynamic_variant_filter);
  }
}
