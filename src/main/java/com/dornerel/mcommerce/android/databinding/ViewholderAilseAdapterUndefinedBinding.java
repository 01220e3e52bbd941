/*
 * Gives typed access to the viewholder_ailse_adapter_undefined layout, which exposes no view
 * fields and no variables, so callers get only the root view and the rebind cycle of
 * ViewDataBinding. The overloads without a component argument fill in DataBindingUtil's default
 * component. The two overloads that take a component are marked deprecated, and every path hands
 * this layout's id to the base class.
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
 * Binding for viewholder_ailse_adapter_undefined.
 */
public abstract class ViewholderAilseAdapterUndefinedBinding extends ViewDataBinding {
  /**
   * With no view fields to assign, the constructor only sets up the base class, passing
   * _localFieldCount straight through.
   */
  protected ViewholderAilseAdapterUndefinedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderAilseAdapterUndefinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAilseAdapterUndefinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands this layout's id to inflateInternal, which returns the binding cast to this type.
    return ViewDataBinding.<ViewholderAilseAdapterUndefinedBinding>inflateInternal(inflater, R.layout.viewholder_ailse_adapter_undefined, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAilseAdapterUndefinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAilseAdapterUndefinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the root view unattached and without parent
    // layout params.
    return ViewDataBinding.<ViewholderAilseAdapterUndefinedBinding>inflateInternal(inflater, R.layout.viewholder_ailse_adapter_undefined, null, false, component);
  }

  public static ViewholderAilseAdapterUndefinedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAilseAdapterUndefinedBinding bind(@NonNull View view, @Nullable Object component) {
    // The id passed here picks the binding class built for the view, so the view should be the
    // root of this layout.
    return (ViewholderAilseAdapterUndefinedBinding)bind(component, view, R.layout.viewholder_ailse_adapter_undefined);
  }
}
