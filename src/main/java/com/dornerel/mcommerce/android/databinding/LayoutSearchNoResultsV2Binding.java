/*
 * Abstract binding for layout_search_no_results_v2. It exposes four views as final fields and
 * holds one bindable variable, the viewmodel, whose setter a subclass provides and whose getter
 * returns the last stored value. Inflate and bind factories tie it to that layout id, and the
 * overloads without a component fill in DataBindingUtil's default component.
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
 * Binding for layout_search_no_results_v2.
 */
public abstract class LayoutSearchNoResultsV2Binding extends ViewDataBinding {
  /**
   * A plain View rather than a widget subclass, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final android.view.View dividerLine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView errorDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView errorImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout noResultsLayout;

  /**
   * Null until setViewmodel is called; only the setter in a subclass changes it.
   */
  @Bindable
  protected com.gg.uma.feature.search.SearchResultsViewModel mViewmodel;

  /**
   * Views arrive by position, so a subclass must pass them in this order; each is assigned once to
   * its final field.
   */
  protected LayoutSearchNoResultsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dividerLine,
      androidx.appcompat.widget.AppCompatTextView errorDesc,
      androidx.appcompat.widget.AppCompatImageView errorImage,
      androidx.constraintlayout.widget.ConstraintLayout noResultsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.errorDesc = errorDesc;
    this.errorImage = errorImage;
    this.noResultsLayout = noResultsLayout;
  }

  /**
   * Abstract so the implementing class can record the change and schedule a rebind alongside
   * storing the value.
   */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.search.SearchResultsViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.search.SearchResultsViewModel getViewmodel() {
    // Returns the stored reference with no lock and no rebind.
    return mViewmodel;
  }

  @NonNull
  public static LayoutSearchNoResultsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchNoResultsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_search_no_results_v2; attachToRoot decides whether the result joins root.
    return ViewDataBinding.<LayoutSearchNoResultsV2Binding>inflateInternal(inflater, R.layout.layout_search_no_results_v2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchNoResultsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchNoResultsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false give a detached view.
    return ViewDataBinding.<LayoutSearchNoResultsV2Binding>inflateInternal(inflater, R.layout.layout_search_no_results_v2, null, false, component);
  }

  public static LayoutSearchNoResultsV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchNoResultsV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view came from layout_search_no_results_v2.
    return (LayoutSearchNoResultsV2Binding)bind(component, view, R.layout.layout_search_no_results_v2);
  }
}
