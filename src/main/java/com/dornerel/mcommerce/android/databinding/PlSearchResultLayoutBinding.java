/*
 * Declares the pl_search_result_layout binding, which holds no view fields and a single
 * SearchViewModel variable. The getter returns what the subclass's setter stored, and null until
 * one is set. The static inflate and bind overloads build the binding from a fresh inflation or
 * from a view already inflated from this layout, passing DataBindingUtil's default component when
 * none is given.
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
 * Binding for pl_search_result_layout.
 */
public abstract class PlSearchResultLayoutBinding extends ViewDataBinding {
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.SearchViewModel mViewModel;

  /**
   * Takes no view arguments, because the layout gives no view an id that the binding exposes.
   */
  protected PlSearchResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SearchViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlSearchResultLayoutBinding>inflateInternal(inflater, R.layout.pl_search_result_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, for the caller to add.
    return ViewDataBinding.<PlSearchResultLayoutBinding>inflateInternal(inflater, R.layout.pl_search_result_layout, null, false, component);
  }

  public static PlSearchResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlSearchResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view's binding to be of this type.
    return (PlSearchResultLayoutBinding)bind(component, view, R.layout.pl_search_result_layout);
  }
}
