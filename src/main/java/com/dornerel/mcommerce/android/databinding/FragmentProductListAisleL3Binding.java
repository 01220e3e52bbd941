/*
 * Declares the typed handle for fragment_product_list_aisle_l3: sixteen views from the layout held
 * as final public fields, and three bindable variables, a content-description string, a
 * MainActivityViewModel and an AisleL3ViewModel. The static inflate and bind overloads create an
 * instance from the layout resource, the shorter ones supplying DataBindingUtil's default
 * component. Setters are abstract, so the concrete subclass owns how new values reach the views;
 * the getters here only return the stored fields, each null until its setter runs.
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
 * Binding for fragment_product_list_aisle_l3.
 */
public abstract class FragmentProductListAisleL3Binding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final android.view.View filterSortPlaceHolder;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  /**
   * A ComposeView, so its content comes from Compose code through setContent rather than from the
   * layout's own children.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView horizontalProductCardComposeView;

  @NonNull
  public final android.widget.ImageView imgFilterSort;

  /**
   * Held as a plain View rather than a nested binding, so any views inside it must be looked up on
   * it by id.
   */
  @NonNull
  public final android.view.View incEmptyResult;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCart;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSearch;

  /**
   * Two separate lists: this one and rvProductList each need their own adapter and layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAisleList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProductList;

  @NonNull
  public final android.widget.TextView tvAppBarTitle;

  /**
   * An AppCompatImageView, so it takes image setters, not text setters, whatever its prefix
   * suggests.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tvBackNavigation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartCount;

  /**
   * Another plain View; callers needing a more specific type must cast it.
   */
  @NonNull
  public final android.view.View tvResultsPlaceHolder;

  @NonNull
  public final android.widget.TextView txtResults;

  /**
   * A String for content description, null until setCounterContentDescription runs.
   */
  @Bindable
  protected java.lang.String mCounterContentDescription;

  /**
   * Held next to mViewModel, so this binding can carry both an activity-level and a screen-level
   * view model at once.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel mViewModel;

  /**
   * Receives the sixteen views in field order after the base arguments; each goes into its final
   * field, so the view references stay fixed for the binding's life.
   */
  protected FragmentProductListAisleL3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appbar,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
      android.view.View filterSortPlaceHolder,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      androidx.compose.ui.platform.ComposeView horizontalProductCardComposeView,
      android.widget.ImageView imgFilterSort,
      android.view.View incEmptyResult,
      androidx.appcompat.widget.AppCompatImageView ivCart,
      androidx.appcompat.widget.AppCompatImageView ivSearch,
      androidx.recyclerview.widget.RecyclerView rvAisleList,
      androidx.recyclerview.widget.RecyclerView rvProductList,
      android.widget.TextView tvAppBarTitle,
      androidx.appcompat.widget.AppCompatImageView tvBackNavigation,
      androidx.appcompat.widget.AppCompatTextView tvCartCount,
      android.view.View tvResultsPlaceHolder,
      android.widget.TextView txtResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.filterSortPlaceHolder = filterSortPlaceHolder;
    this.headerLayout = headerLayout;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.imgFilterSort = imgFilterSort;
    this.incEmptyResult = incEmptyResult;
    this.ivCart = ivCart;
    this.ivSearch = ivSearch;
    this.rvAisleList = rvAisleList;
    this.rvProductList = rvProductList;
    this.tvAppBarTitle = tvAppBarTitle;
    this.tvBackNavigation = tvBackNavigation;
    this.tvCartCount = tvCartCount;
    this.tvResultsPlaceHolder = tvResultsPlaceHolder;
    this.txtResults = txtResults;
  }

  /**
   * Abstract: the concrete subclass stores the value and decides how the binding reacts to it.
   */
  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  /**
   * Abstract, like the other setters; a null argument is allowed.
   */
  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Abstract; the subclass keeps the AisleL3ViewModel in mViewModel.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel viewModel);

  /**
   * Returns whatever the setter last stored, or null.
   */
  @Nullable
  public com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductListAisleL3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListAisleL3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attach flag, then builds this binding through the
    // supplied component.
    return ViewDataBinding.<FragmentProductListAisleL3Binding>inflateInternal(inflater, R.layout.fragment_product_list_aisle_l3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductListAisleL3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListAisleL3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root is returned detached and the caller must attach it.
    return ViewDataBinding.<FragmentProductListAisleL3Binding>inflateInternal(inflater, R.layout.fragment_product_list_aisle_l3, null, false, component);
  }

  public static FragmentProductListAisleL3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListAisleL3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects this layout id to produce this binding type.
    return (FragmentProductListAisleL3Binding)bind(component, view, R.layout.fragment_product_list_aisle_l3);
  }
}
