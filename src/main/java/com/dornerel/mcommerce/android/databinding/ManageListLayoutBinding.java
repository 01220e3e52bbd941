/*
 * Declares the binding for manage_list_layout, which has no view fields and no variables, so the
 * class only carries the root and the factory methods. The inflate overloads build the tree from
 * the layout resource, and the bind overloads wrap one that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which do
 * the work.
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
 * Binding for manage_list_layout.
 */
public abstract class ManageListLayoutBinding extends ViewDataBinding {
  /**
   * Takes no view parameters; _localFieldCount goes to the base class for observed-field slots.
   */
  protected ManageListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A non-null parent supplies layout params for the root; attachToRoot decides whether the root
   * is also added to it.
   */
  @NonNull
  public static ManageListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManageListLayoutBinding>inflateInternal(inflater, R.layout.manage_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a container.
   */
  @NonNull
  public static ManageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ManageListLayoutBinding>inflateInternal(inflater, R.layout.manage_list_layout, null, false, component);
  }

  public static ManageListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for manage_list_layout being this type.
    return (ManageListLayoutBinding)bind(component, view, R.layout.manage_list_layout);
  }
}
