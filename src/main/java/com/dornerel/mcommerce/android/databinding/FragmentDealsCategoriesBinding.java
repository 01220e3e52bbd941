/*
 * Declares the view handles and the two variables of the deals-categories layout, along with the
 * static ways to obtain an instance. The inflate and bind overloads without a component argument
 * forward to the ones that take DataBindingUtil's default component, and those inflate or bind
 * R.layout.fragment_deals_categories. The setters are left to the concrete subclass, so a value
 * set here reaches the layout only through that subclass.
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
 * Binding for fragment_deals_categories.
 */
public abstract class FragmentDealsCategoriesBinding extends ViewDataBinding {
  /**
   * This is the included search layout's own binding, not a plain view; its views are reached
   * through it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchBinding svLocalSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCategories;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshCategoryList;

  /**
   * Null until setViewmodel is called; the getters below return these fields unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.deals.viewmodel.CategoriesViewModel mViewmodel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The parameters come in a different order from the field declarations, with the list first, so
   * callers must follow this order.
   */
  protected FragmentDealsCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvCategories,
      com.dornerel.mcommerce.android.databinding.LayoutLocalDealsSearchBinding svLocalSearch,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshCategoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCategories = rvCategories;
    this.svLocalSearch = svLocalSearch;
    this.swipeRefreshCategoryList = swipeRefreshCategoryList;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.CategoriesViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.deals.viewmodel.CategoriesViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentDealsCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealsCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated root is returned unattached. With a null parent, as in
    // the overload below, the layout's own root layout parameters are not applied.
    return ViewDataBinding.<FragmentDealsCategoriesBinding>inflateInternal(inflater, R.layout.fragment_deals_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDealsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealsCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDealsCategoriesBinding>inflateInternal(inflater, R.layout.fragment_deals_categories, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout. The result is cast to this type, so a
   * binding of another type throws ClassCastException.
   */
  public static FragmentDealsCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDealsCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDealsCategoriesBinding)bind(component, view, R.layout.fragment_deals_categories);
  }
}
