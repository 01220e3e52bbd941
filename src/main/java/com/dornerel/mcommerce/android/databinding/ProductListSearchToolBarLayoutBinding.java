/*
 * Typed binding for product_list_search_tool_bar_layout. It exposes eight views as final fields:
 * an edit text, four image views and three ConstraintLayouts. Like the search layout binding, it
 * keeps a SearchEntryViewModel, a login flag and a MyListViewModel as @Bindable fields. Their
 * setters are abstract, and each getter returns the stored field. Bindings are made through the
 * inflate overloads, which fall back to DataBindingUtil.getDefaultComponent() and inflate
 * R.layout.product_list_search_tool_bar_layout, or through bind on an existing view.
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
 * Binding for product_list_search_tool_bar_layout.
 */
public abstract class ProductListSearchToolBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etSearch;

  /**
   * The container for the filter and manage-list icons, distinct from searchViewContainer and the
   * productListSearchToolBar root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout filterManageListContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFilterList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivManageList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivScan;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSearch;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout productListSearchToolBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout searchViewContainer;

  /**
   * Null until a setSearchviewmodel implementation assigns it; getSearchviewmodel returns it as
   * is.
   */
  @Bindable
  protected com.gg.uma.feature.search.SearchEntryViewModel mSearchviewmodel;

  /**
   * False by default; only a setIsLoggedIn implementation changes it.
   */
  @Bindable
  protected boolean mIsLoggedIn;

  /**
   * Null until setViewmodel stores a MyListViewModel.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mViewmodel;

  /**
   * Arguments are matched by position. The four image views share one type and the three
   * ConstraintLayouts another, so swapping any of them compiles yet binds fields to the wrong
   * views.
   */
  protected ProductListSearchToolBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText etSearch,
      androidx.constraintlayout.widget.ConstraintLayout filterManageListContainer,
      androidx.appcompat.widget.AppCompatImageView ivFilterList,
      androidx.appcompat.widget.AppCompatImageView ivManageList,
      androidx.appcompat.widget.AppCompatImageView ivScan,
      androidx.appcompat.widget.AppCompatImageView ivSearch,
      androidx.constraintlayout.widget.ConstraintLayout productListSearchToolBar,
      androidx.constraintlayout.widget.ConstraintLayout searchViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.filterManageListContainer = filterManageListContainer;
    this.ivFilterList = ivFilterList;
    this.ivManageList = ivManageList;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.productListSearchToolBar = productListSearchToolBar;
    this.searchViewContainer = searchViewContainer;
  }

  /**
   * Abstract: storing the value and triggering a rebind are left to the subclass.
   */
  public abstract void setSearchviewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel);

  @Nullable
  public com.gg.uma.feature.search.SearchEntryViewModel getSearchviewmodel() {
    // May return null when no view model has been set.
    return mSearchviewmodel;
  }

  public abstract void setIsLoggedIn(boolean isLoggedIn);

  public boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ProductListSearchToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListSearchToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return ViewDataBinding.<ProductListSearchToolBarLayoutBinding>inflateInternal(inflater, R.layout.product_list_search_tool_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductListSearchToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListSearchToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the view is returned detached.
    return ViewDataBinding.<ProductListSearchToolBarLayoutBinding>inflateInternal(inflater, R.layout.product_list_search_tool_bar_layout, null, false, component);
  }

  public static ProductListSearchToolBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductListSearchToolBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind supplies the binding for this layout id, and it is cast to this type.
    return (ProductListSearchToolBarLayoutBinding)bind(component, view, R.layout.product_list_search_tool_bar_layout);
  }
}
