/*
 * Abstract binding for tooltip_layout with no view fields and no bindable values. All it offers
 * are ways to get an instance: inflate from the layout resource, with or without a parent, or bind
 * to views already inflated from that layout.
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
 * Binding for tooltip_layout.
 */
public abstract class TooltipLayoutBinding extends ViewDataBinding {
  /**
   * There are no views or variables to store, so the constructor only forwards the component, the
   * root and the observed-field count.
   */
  protected TooltipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component overload; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal builds for R.layout.tooltip_layout, typed as this
    // class.
    return ViewDataBinding.<TooltipLayoutBinding>inflateInternal(inflater, R.layout.tooltip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated tooltip stays detached until a caller adds it
    // somewhere.
    return ViewDataBinding.<TooltipLayoutBinding>inflateInternal(inflater, R.layout.tooltip_layout, null, false, component);
  }

  public static TooltipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TooltipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view tree inflated from tooltip_layout.
    return (TooltipLayoutBinding)bind(component, view, R.layout.tooltip_layout);
  }
}
