/*
 * Gives typed entry points for the viewholder_scp_non_snap_items layout: each inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout and each bind overload ends in
 * ViewDataBinding.bind with it. Overloads without a component argument fill in DataBindingUtil's
 * default component.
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
 * Binding for viewholder_scp_non_snap_items.
 */
public abstract class ViewholderScpNonSnapItemsBinding extends ViewDataBinding {
  /**
   * Passes the component, root view and count of observed local fields straight to
   * ViewDataBinding, since this type declares no views or variables of its own.
   */
  protected ViewholderScpNonSnapItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderScpNonSnapItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one, then defers to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderScpNonSnapItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderScpNonSnapItemsBinding>inflateInternal(inflater, R.layout.viewholder_scp_non_snap_items, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderScpNonSnapItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderScpNonSnapItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached, and
    // LayoutInflater does not apply its layout_ attributes until a parent adds it.
    return ViewDataBinding.<ViewholderScpNonSnapItemsBinding>inflateInternal(inflater, R.layout.viewholder_scp_non_snap_items, null, false, component);
  }

  public static ViewholderScpNonSnapItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderScpNonSnapItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view was inflated from this layout.
    return (ViewholderScpNonSnapItemsBinding)bind(component, view, R.layout.viewholder_scp_non_snap_items);
  }
}
