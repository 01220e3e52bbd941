/*
 * Entry points for the fragment_list_tools layout. Inflating with or without a parent, or binding
 * an existing view, each lands in a ViewDataBinding helper with this layout id. The overloads
 * without a component fill in DataBindingUtil's default component first.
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
 * Binding for fragment_list_tools.
 */
public abstract class FragmentListToolsBinding extends ViewDataBinding {
  /**
   * No view fields or variables are held here, and the concrete binding passes zero observed
   * fields.
   */
  protected FragmentListToolsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentListToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentListToolsBinding>inflateInternal(inflater, R.layout.fragment_list_tools, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and has no parent layout params.
    return ViewDataBinding.<FragmentListToolsBinding>inflateInternal(inflater, R.layout.fragment_list_tools, null, false, component);
  }

  public static FragmentListToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view laid out from fragment_list_tools.
    return (FragmentListToolsBinding)bind(component, view, R.layout.fragment_list_tools);
  }
}
