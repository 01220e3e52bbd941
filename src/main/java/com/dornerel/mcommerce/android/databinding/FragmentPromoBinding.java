/*
 * Declares the promo layout's list and pull-to-refresh views, which a subclass fills from the
 * inflated tree, and the promo view model variable. The inflate overloads create the binding from
 * the layout resource, and the bind overloads attach it to a view already inflated from it. The
 * non-deprecated forms pass DataBindingUtil's default component to the deprecated ones.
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
 * Binding for fragment_promo.
 */
public abstract class FragmentPromoBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the subclass's slot 1.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView promoRecyclerView;

  /**
   * Final and set once in the constructor from the subclass's slot 2.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshPromoList;

  /**
   * Set only through the subclass's setViewmodel; the subclass reads it on every binding pass to
   * find the list data.
   */
  @Bindable
  protected com.gg.uma.feature.deals.viewmodel.PromoViewModel mViewmodel;

  /**
   * The views arrive in slot order, the list first and the refresh layout second.
   */
  protected FragmentPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView promoRecyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshPromoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoRecyclerView = promoRecyclerView;
    this.swipeRefreshPromoList = swipeRefreshPromoList;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.PromoViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.deals.viewmodel.PromoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_promo into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentPromoBinding>inflateInternal(inflater, R.layout.fragment_promo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflated view comes back unattached.
    return ViewDataBinding.<FragmentPromoBinding>inflateInternal(inflater, R.layout.fragment_promo, null, false, component);
  }

  public static FragmentPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPromoBinding)bind(component, view, R.layout.fragment_promo);
  }
}
