/*
 * Exposes the fragment_my_list_tab_product_swap layout: four final fields for its app bar,
 * included search bar, back-navigation text view and progress dialog, plus one bindable string,
 * productTitle. The subclass constructor passes the found views up here; setProductTitle is
 * abstract and getProductTitle reads the stored field. The static inflate and bind methods reach
 * this layout's binding through DataBindingUtil, with its default component unless one is given.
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
 * Binding for fragment_my_list_tab_product_swap.
 */
public abstract class FragmentMyListTabProductSwapBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  /**
   * A nested binding for the included search layout, not a view; its own views are reached through
   * it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ProductListSearchLayoutBinding productSearchBar;

  @NonNull
  public final android.widget.TextView tvBackNavigation;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  @Bindable
  protected java.lang.String mProductTitle;

  /**
   * Stores the views found in the inflated tree; each final field is assigned once, after super.
   */
  protected FragmentMyListTabProductSwapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      com.dornerel.mcommerce.android.databinding.ProductListSearchLayoutBinding productSearchBar,
      android.widget.TextView tvBackNavigation,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.productSearchBar = productSearchBar;
    this.tvBackNavigation = tvBackNavigation;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setProductTitle(@Nullable java.lang.String productTitle);

  @Nullable
  public java.lang.String getProductTitle() {
    // Returns the stored title without triggering a binding pass.
    return mProductTitle;
  }

  @NonNull
  public static FragmentMyListTabProductSwapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyListTabProductSwapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; otherwise root, if not null, only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMyListTabProductSwapBinding>inflateInternal(inflater, R.layout.fragment_my_list_tab_product_swap, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyListTabProductSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyListTabProductSwapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the view detached.
    return ViewDataBinding.<FragmentMyListTabProductSwapBinding>inflateInternal(inflater, R.layout.fragment_my_list_tab_product_swap, null, false, component);
  }

  public static FragmentMyListTabProductSwapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyListTabProductSwapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (FragmentMyListTabProductSwapBinding)bind(component, view, R.layout.fragment_my_list_tab_product_swap);
  }
}
