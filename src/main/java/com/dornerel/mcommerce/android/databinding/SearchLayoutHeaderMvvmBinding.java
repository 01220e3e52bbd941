/*
 * Exposes the search_layout_header_mvvm layout as a typed binding with one included
 * filter-and-sort binding and two variables, a BaseProductListFragment and a
 * BaseProductListViewModel. The inflate and bind overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the component forms. Those call
 * ViewDataBinding.inflateInternal or the base bind with R.layout.search_layout_header_mvvm. A
 * concrete subclass supplies filterSortLayout and implements both setters, and the getters return
 * the protected fields.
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
 * Binding for search_layout_header_mvvm.
 */
public abstract class SearchLayoutHeaderMvvmBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a View: this is the PlFilterLayoutMvvmBinding of an included
   * layout, so its views and variables are reached through it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding filterSortLayout;

  /**
   * Protected so the subclass's setFragment can assign it; it starts as null.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.ui.BaseProductListFragment mFragment;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel mViewModel;

  protected SearchLayoutHeaderMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding filterSortLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The included binding is stored as passed; the field is final, so it cannot be replaced
    // later.
    this.filterSortLayout = filterSortLayout;
  }

  public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.BaseProductListFragment fragment);

  @Nullable
  public com.dornerel.mcommerce.android.ui.BaseProductListFragment getFragment() {
    return mFragment;
  }

  /**
   * Same contract as setFragment, for the view model variable.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel getViewModel() {
    // Returns the stored field as is, which is null if nothing was assigned.
    return mViewModel;
  }

  @NonNull
  public static SearchLayoutHeaderMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutHeaderMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchLayoutHeaderMvvmBinding>inflateInternal(inflater, R.layout.search_layout_header_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLayoutHeaderMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutHeaderMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is not attached anywhere.
    return ViewDataBinding.<SearchLayoutHeaderMvvmBinding>inflateInternal(inflater, R.layout.search_layout_header_mvvm, null, false, component);
  }

  public static SearchLayoutHeaderMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLayoutHeaderMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for this layout's id to this type.
    return (SearchLayoutHeaderMvvmBinding)bind(component, view, R.layout.search_layout_header_mvvm);
  }
}
