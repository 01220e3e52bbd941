/*
 * Binds the fragment_products_search_result layout to three bindable variables and exposes four of
 * its views as final fields. A subclass passes the resolved views to the constructor and
 * implements the abstract setters, which store into the protected fields the getters return. Every
 * static inflate and bind factory forwards this layout id to ViewDataBinding; the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.search.SearchResultsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract, so the generated subclass decides how variable changes reach the views.
 */
public abstract class FragmentProductsSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainerGoogleAds;

  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final RecyclerView searchProductsRecyclerView;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @Bindable
  protected ProductListener mListener;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected SearchResultsViewModel mViewmodel;

  /**
   * The views arrive already resolved; _localFieldCount sets how many observed objects the
   * subclass can register.
   */
  protected FragmentProductsSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainerGoogleAds,
      ComposeView horizontalProductCardComposeView, RecyclerView searchProductsRecyclerView,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainerGoogleAds = flContainerGoogleAds;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.searchProductsRecyclerView = searchProductsRecyclerView;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Abstract; the getter below only reads the field an implementation sets and may return null.
   */
  public abstract void setListener(@Nullable ProductListener listener);

  @Nullable
  public ProductListener getListener() {
    return mListener;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setViewmodel(@Nullable SearchResultsViewModel viewmodel);

  @Nullable
  public SearchResultsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * attachToRoot follows LayoutInflater rules: true adds the inflated view to root, false uses
   * root only for layout parameters.
   */
  @NonNull
  public static FragmentProductsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductsSearchResultBinding>inflateInternal(inflater, R.layout.fragment_products_search_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentProductsSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductsSearchResultBinding>inflateInternal(inflater, R.layout.fragment_products_search_result, null, false, component);
  }

  /**
   * The view must come from fragment_products_search_result, since that layout id is used for the
   * lookup.
   */
  public static FragmentProductsSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductsSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding for this layout id.
    return (FragmentProductsSearchResultBinding)bind(component, view, R.layout.fragment_products_search_result);
  }
}
