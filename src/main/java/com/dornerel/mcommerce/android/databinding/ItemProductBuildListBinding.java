/*
 * Binds the item_product_build_list layout, which exposes no views and no bindable variables. Only
 * the factory methods are left. inflate builds a tree from R.layout.item_product_build_list, and
 * bind wraps an existing one. The overloads without a component argument fill in DataBindingUtil's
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
 * Binding for item_product_build_list.
 */
public abstract class ItemProductBuildListBinding extends ViewDataBinding {
  /**
   * Has no fields of its own, so it only forwards to ViewDataBinding.
   */
  protected ItemProductBuildListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Supplies the default component and defers to the four-argument overload.
   */
  @NonNull
  public static ItemProductBuildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemProductBuildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductBuildListBinding>inflateInternal(inflater, R.layout.item_product_build_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not applied against any
   * container.
   */
  @NonNull
  public static ItemProductBuildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductBuildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProductBuildListBinding>inflateInternal(inflater, R.layout.item_product_build_list, null, false, component);
  }

  /**
   * Wraps an existing item_product_build_list tree using the default component.
   */
  public static ItemProductBuildListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductBuildListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductBuildListBinding)bind(component, view, R.layout.item_product_build_list);
  }
}
