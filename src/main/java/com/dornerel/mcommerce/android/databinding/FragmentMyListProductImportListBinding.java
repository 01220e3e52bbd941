/*
 * Gives access to the fragment_my_list_product_import_list layout through static inflate and bind
 * methods; the layout has no view fields or variables here, so the returned binding carries only
 * its root. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated forms, which call inflateInternal or bind with this layout's id.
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
 * Binding for fragment_my_list_product_import_list.
 */
public abstract class FragmentMyListProductImportListBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected FragmentMyListProductImportListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMyListProductImportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyListProductImportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root, when not null, still supplies layout parameters to the
    // inflated view.
    return ViewDataBinding.<FragmentMyListProductImportListBinding>inflateInternal(inflater, R.layout.fragment_my_list_product_import_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyListProductImportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyListProductImportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached.
    return ViewDataBinding.<FragmentMyListProductImportListBinding>inflateInternal(inflater, R.layout.fragment_my_list_product_import_list, null, false, component);
  }

  public static FragmentMyListProductImportListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyListProductImportListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout; the cast relies on that.
    return (FragmentMyListProductImportListBinding)bind(component, view, R.layout.fragment_my_list_product_import_list);
  }
}
