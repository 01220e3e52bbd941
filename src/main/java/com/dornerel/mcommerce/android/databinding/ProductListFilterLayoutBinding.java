/*
 * Inflates product_list_filter_layout, or binds a view already inflated from it, and returns a
 * typed binding. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * pass it to their @Deprecated twins. Those twins call ViewDataBinding with
 * R.layout.product_list_filter_layout. The class holds no view fields or variables, so the
 * layout's views are reached from getRoot().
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
 * Binding for product_list_filter_layout.
 */
public abstract class ProductListFilterLayoutBinding extends ViewDataBinding {
  /**
   * ProductListFilterLayoutBindingImpl passes 0 here, so this binding observes no fields.
   */
  protected ProductListFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProductListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params and leaves
    // the view detached.
    return ViewDataBinding.<ProductListFilterLayoutBinding>inflateInternal(inflater, R.layout.product_list_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view carries no parent-derived
    // layout params.
    return ViewDataBinding.<ProductListFilterLayoutBinding>inflateInternal(inflater, R.layout.product_list_filter_layout, null, false, component);
  }

  public static ProductListFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductListFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the result is cast to this
    // type.
    return (ProductListFilterLayoutBinding)bind(component, view, R.layout.product_list_filter_layout);
  }
}
