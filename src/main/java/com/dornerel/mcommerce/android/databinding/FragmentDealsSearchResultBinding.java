/*
 * Declares the handles of the deals search-results layout, a list and a progress dialog view, and
 * its one variable, a search-results view model. Callers get an instance through the inflate or
 * bind factories for R.layout.fragment_deals_search_result. setViewmodel is left to the subclass,
 * and getViewmodel returns whatever was last stored there, which is null before any set.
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
 * Binding for fragment_deals_search_result.
 */
public abstract class FragmentDealsSearchResultBinding extends ViewDataBinding {
  /**
   * Final and set once from the constructor; the NonNull marks state that the layout supplies both
   * views.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchDealsRecyclerView;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  @Bindable
  protected com.gg.uma.feature.search.SearchResultsViewModel mViewmodel;

  /**
   * The view parameters follow the field order: the list first, then the progress dialog.
   */
  protected FragmentDealsSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView searchDealsRecyclerView,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchDealsRecyclerView = searchDealsRecyclerView;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.search.SearchResultsViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.search.SearchResultsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentDealsSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealsSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true also adds the inflated root to the given parent.
    return ViewDataBinding.<FragmentDealsSearchResultBinding>inflateInternal(inflater, R.layout.fragment_deals_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDealsSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealsSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the root where it is needed.
    return ViewDataBinding.<FragmentDealsSearchResultBinding>inflateInternal(inflater, R.layout.fragment_deals_search_result, null, false, component);
  }

  public static FragmentDealsSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, so it throws ClassCastException if the binding found for the
   * view is of another type.
   */
  @Deprecated
  public static FragmentDealsSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDealsSearchResultBinding)bind(component, view, R.layout.fragment_deals_search_result);
  }
}
