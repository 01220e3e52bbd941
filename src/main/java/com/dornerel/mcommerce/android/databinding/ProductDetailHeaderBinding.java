/*
 * Abstract binding type for product_detail_header that holds three bindable variables behind plain
 * getters: a ProductDetailsFragment, a MainActivityViewModel and a ProductDetailsViewModel. The
 * abstract setters are left to a subclass. It declares no view fields, so only the root is exposed
 * through getRoot. The static inflate and bind overloads all resolve to this layout's id, using
 * DataBindingUtil's default component when none is given.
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
 * Binding for product_detail_header.
 */
public abstract class ProductDetailHeaderBinding extends ViewDataBinding {
  /**
   * The three protected fields are written by the subclass setters; each getter returns null until
   * its setter has run.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.ui.ProductDetailsFragment mFragment;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to the base class; the subclass for this layout gives 0.
   */
  protected ProductDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment);

  @Nullable
  public com.dornerel.mcommerce.android.ui.ProductDetailsFragment getFragment() {
    return mFragment;
  }

  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.product_detail_header and returns the binding created for
    // it, typed here as ProductDetailHeaderBinding.
    return ViewDataBinding.<ProductDetailHeaderBinding>inflateInternal(inflater, R.layout.product_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductDetailHeaderBinding>inflateInternal(inflater, R.layout.product_detail_header, null, false, component);
  }

  public static ProductDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding made for view, which is expected to be the root of a product_detail_header
    // inflation.
    return (ProductDetailHeaderBinding)bind(component, view, R.layout.product_detail_header);
  }
}
