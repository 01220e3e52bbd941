/*
 * Gives products_refine_bottom_sheet_fragment a binding type with no view fields or variables,
 * only factories that inflate the layout or attach a binding to a view that already holds it.
 * Non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding with the layout id.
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
 * Binding for products_refine_bottom_sheet_fragment.
 */
public abstract class ProductsRefineBottomSheetFragmentBinding extends ViewDataBinding {
  /**
   * Called by the implementation with 0 for _localFieldCount, as nothing observable is bound.
   */
  protected ProductsRefineBottomSheetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProductsRefineBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsRefineBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root, if given, only
    // shapes its layout parameters.
    return ViewDataBinding.<ProductsRefineBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.products_refine_bottom_sheet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProductsRefineBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsRefineBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the returned binding's root is free for the caller to place.
    return ViewDataBinding.<ProductsRefineBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.products_refine_bottom_sheet_fragment, null, false, component);
  }

  public static ProductsRefineBottomSheetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsRefineBottomSheetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductsRefineBottomSheetFragmentBinding)bind(component, view, R.layout.products_refine_bottom_sheet_fragment);
  }
}
