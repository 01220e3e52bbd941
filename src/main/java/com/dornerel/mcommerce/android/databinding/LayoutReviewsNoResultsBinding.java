/*
 * Gives typed entry points for layout_reviews_no_results. Each inflate overload inflates that
 * layout resource through the shared library path and returns it as this type. Each bind overload
 * attaches this type to a view that is already inflated. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated ones that take it.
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
 * Binding for layout_reviews_no_results.
 */
public abstract class LayoutReviewsNoResultsBinding extends ViewDataBinding {
  /**
   * Takes no view references, because this layout exposes no views by id.
   */
  protected LayoutReviewsNoResultsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutReviewsNoResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReviewsNoResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<LayoutReviewsNoResultsBinding>inflateInternal(inflater, R.layout.layout_reviews_no_results, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReviewsNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReviewsNoResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<LayoutReviewsNoResultsBinding>inflateInternal(inflater, R.layout.layout_reviews_no_results, null, false, component);
  }

  public static LayoutReviewsNoResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReviewsNoResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind lookup's result is cast to this type, so the cast only holds for a view
    // inflated from layout_reviews_no_results.
    return (LayoutReviewsNoResultsBinding)bind(component, view, R.layout.layout_reviews_no_results);
  }
}
