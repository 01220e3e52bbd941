/*
 * Exposes the views of the fragment_deals_for_you layout: two progress indicators, a list, a
 * swipe-refresh container, and an included search layout held as its own binding. Three bindable
 * inputs (a deals view model, a main activity view model and an OnClick listener) are set through
 * abstract setters, which FragmentDealsForYouBindingImpl implements. The static inflate and bind
 * methods resolve the layout through ViewDataBinding with R.layout.fragment_deals_for_you and
 * default the binding component when it is omitted.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentDealsForYouBinding extends ViewDataBinding {
  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final UMAProgressDialog progressSpinner;

  @NonNull
  public final RecyclerView rvDealsForYou;

  /**
   * Held as a binding rather than a View because the search layout is included; its own views and
   * variables are reached through it.
   */
  @NonNull
  public final LayoutLocalDealsSearchBinding svLocalSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshForYouList;

  /**
   * Null until the matching setter runs; the getters return the field as stored.
   */
  @Bindable
  protected DealsForYouViewModel mViewmodel;

  @Bindable
  protected MainActivityViewModel mMainviewmodel;

  @Bindable
  protected OnClick mListener;

  /**
   * The included search binding is passed in like the views, so it must already exist when this
   * constructor runs.
   */
  protected FragmentDealsForYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UMAProgressDialog progressBar, UMAProgressDialog progressSpinner,
      RecyclerView rvDealsForYou, LayoutLocalDealsSearchBinding svLocalSearch,
      SwipeRefreshLayout swipeRefreshForYouList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressSpinner = progressSpinner;
    this.rvDealsForYou = rvDealsForYou;
    this.svLocalSearch = svLocalSearch;
    this.swipeRefreshForYouList = swipeRefreshForYouList;
  }

  public abstract void setViewmodel(@Nullable DealsForYouViewModel viewmodel);

  @Nullable
  public DealsForYouViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setMainviewmodel(@Nullable MainActivityViewModel mainviewmodel);

  @Nullable
  public MainActivityViewModel getMainviewmodel() {
    return mMainviewmodel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentDealsForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDealsForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding together; root and attachToRoot follow the usual
    // LayoutInflater rules.
    return ViewDataBinding.<FragmentDealsForYouBinding>inflateInternal(inflater, R.layout.fragment_deals_for_you, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDealsForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDealsForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached and without container layout
    // parameters.
    return ViewDataBinding.<FragmentDealsForYouBinding>inflateInternal(inflater, R.layout.fragment_deals_for_you, null, false, component);
  }

  public static FragmentDealsForYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static FragmentDealsForYouBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the base bind returns a general ViewDataBinding for the layout id.
    return (FragmentDealsForYouBinding)bind(component, view, R.layout.fragment_deals_for_you);
  }
}
