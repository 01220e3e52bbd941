/*
 * Declares the pl_search_results_empty binding, which carries no view fields and no variables, so
 * it offers the root view and nothing else of its own. Its inflate overloads create the layout,
 * with or without a parent, and its bind overloads wrap a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones
 * that name the layout id.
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
 * Binding for pl_search_results_empty.
 */
public abstract class PlSearchResultsEmptyBinding extends ViewDataBinding {
  /**
   * Only the base fields are set; _localFieldCount is passed straight through.
   */
  protected PlSearchResultsEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlSearchResultsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlSearchResultsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the library builds the binding that matches pl_search_results_empty.
    return ViewDataBinding.<PlSearchResultsEmptyBinding>inflateInternal(inflater, R.layout.pl_search_results_empty, root, attachToRoot, component);
  }

  @NonNull
  public static PlSearchResultsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlSearchResultsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlSearchResultsEmptyBinding>inflateInternal(inflater, R.layout.pl_search_results_empty, null, false, component);
  }

  public static PlSearchResultsEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlSearchResultsEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for the view to be of this type.
    return (PlSearchResultsEmptyBinding)bind(component, view, R.layout.pl_search_results_empty);
  }
}
