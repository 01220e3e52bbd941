/*
 * Typed binding for product_list_search_layout. It exposes five of the layout's views as final
 * fields and keeps three variables: a SearchEntryViewModel, a login flag and a MyListViewModel.
 * The constructor receives the views already looked up and only stores them. The variable setters
 * are abstract, while each getter reads back its protected field. Instances come from the inflate
 * overloads, which default the binding component and use R.layout.product_list_search_layout, or
 * from bind on an existing view.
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
 * Binding for product_list_search_layout.
 */
public abstract class ProductListSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etSearch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivScan;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSearch;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout productListSearch;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout productListSearchView;

  /**
   * This field and the two below stay at their Java defaults, null or false, until a setter
   * implementation assigns them; the getters return them directly.
   */
  @Bindable
  protected com.gg.uma.feature.search.SearchEntryViewModel mSearchviewmodel;

  @Bindable
  protected boolean mIsLoggedIn;

  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mViewmodel;

  /**
   * Subclasses must pass the views in this exact order. The two image views share a type, and so
   * do the two ConstraintLayouts, so swapping either pair still compiles but points fields at the
   * wrong views.
   */
  protected ProductListSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText etSearch,
      androidx.appcompat.widget.AppCompatImageView ivScan,
      androidx.appcompat.widget.AppCompatImageView ivSearch,
      androidx.constraintlayout.widget.ConstraintLayout productListSearch,
      androidx.constraintlayout.widget.ConstraintLayout productListSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.productListSearch = productListSearch;
    this.productListSearchView = productListSearchView;
  }

  /**
   * Abstract, so the subclass decides how the value is stored and whether a rebind follows.
   */
  public abstract void setSearchviewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel);

  @Nullable
  public com.gg.uma.feature.search.SearchEntryViewModel getSearchviewmodel() {
    return mSearchviewmodel;
  }

  public abstract void setIsLoggedIn(boolean isLoggedIn);

  public boolean getIsLoggedIn() {
    // False unless a setIsLoggedIn implementation has stored true.
    return mIsLoggedIn;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ProductListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // added to it.
    return ViewDataBinding.<ProductListSearchLayoutBinding>inflateInternal(inflater, R.layout.product_list_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached root view with no layout params from a parent.
    return ViewDataBinding.<ProductListSearchLayoutBinding>inflateInternal(inflater, R.layout.product_list_search_layout, null, false, component);
  }

  public static ProductListSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductListSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this layout id through ViewDataBinding.bind and casts it to this
    // type.
    return (ProductListSearchLayoutBinding)bind(component, view, R.layout.product_list_search_layout);
  }
}
