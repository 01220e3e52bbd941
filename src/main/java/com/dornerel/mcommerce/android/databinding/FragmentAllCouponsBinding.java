/*
 * Declares the typed binding for fragment_all_coupons. It exposes the deals RecyclerView, the
 * included local-deals search binding and the SwipeRefreshLayout, plus three bindable variables
 * whose setters a subclass implements. Callers get an instance from one of the inflate or bind
 * factories, which all route through ViewDataBinding with R.layout.fragment_all_coupons, then set
 * viewmodel, listener and searchData. The getters only hand back the last values set.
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
 * Binding for fragment_all_coupons.
 */
public abstract class FragmentAllCouponsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView allDealsRecyclerView;

  /**
   * This is the nested binding of the included layout_local_deals_search, not a plain view, so its
   * own views and variables are reached through it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchBinding svLocalSearch;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshMyallList;

  /**
   * Stored here so getViewmodel can return it; the subclass setter writes the field and schedules
   * a rebind.
   */
  @Bindable
  protected com.gg.uma.feature.deals.viewmodel.DealsAllViewModel mViewmodel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel mSearchData;

  /**
   * The subclass finds the views and passes them in. _localFieldCount is how many observable slots
   * that subclass watches.
   */
  protected FragmentAllCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView allDealsRecyclerView,
      com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchBinding svLocalSearch,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshMyallList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDealsRecyclerView = allDealsRecyclerView;
    this.svLocalSearch = svLocalSearch;
    this.swipeRefreshMyallList = swipeRefreshMyallList;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.deals.viewmodel.DealsAllViewModel getViewmodel() {
    // Null until setViewmodel is called, and null again if null is set.
    return mViewmodel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setSearchData(@Nullable com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel searchData);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel getSearchData() {
    return mSearchData;
  }

  @NonNull
  public static FragmentAllCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentAllCouponsBinding>inflateInternal(inflater, R.layout.fragment_all_coupons, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentAllCouponsBinding>inflateInternal(inflater, R.layout.fragment_all_coupons, null, false, component);
  }

  public static FragmentAllCouponsBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_all_coupons.
    return (FragmentAllCouponsBinding)bind(component, view, R.layout.fragment_all_coupons);
  }
}
