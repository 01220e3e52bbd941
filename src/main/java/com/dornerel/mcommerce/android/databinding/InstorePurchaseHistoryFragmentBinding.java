/*
 * Holds the views of instore_purchase_history_fragment and one bindable view model. The views
 * include a list, a swipe-to-refresh container, a shimmer placeholder, a group, two progress
 * dialogs and several text and image views. The static inflate and bind methods build an instance
 * from the layout id or from an existing root. The concrete subclass implements setViewModel, and
 * getViewModel returns the stored field.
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
 * Binding for instore_purchase_history_fragment.
 */
public abstract class InstorePurchaseHistoryFragmentBinding extends ViewDataBinding {
  /**
   * A FrameLayout, so children placed in it at runtime stack in the same frame.
   */
  @NonNull
  public final android.widget.FrameLayout flContainerGoogleAds;

  /**
   * A ConstraintLayout that lays out its own children separately from the rest of the screen.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout googleAdsContainer;

  /**
   * A ConstraintLayout Group: changing its visibility changes every view it references, so toggle
   * the group rather than its members.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupNoOrders;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgEmptyBasket;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lblNoOrders;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView linkOnline;

  /**
   * The list of orders; items come from whatever adapter the calling code sets.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderHistoryItems;

  /**
   * This field and umaProgressDialog share one type, so pick the right field when showing or
   * hiding either.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog orderHistoryPullToRefreshV3;

  /**
   * A custom shimmer container; how it animates is defined in that class.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.shimmerview.ShimmerContainer shimmerView;

  /**
   * A SwipeRefreshLayout, which reports pull-down gestures to a listener the caller registers.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  /**
   * Null until setViewModel stores one.
   */
  @Bindable
  protected com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel mViewModel;

  /**
   * Every view is stored in a final field, so the references are fixed once the binding exists.
   */
  protected InstorePurchaseHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContainerGoogleAds,
      androidx.constraintlayout.widget.ConstraintLayout googleAdsContainer,
      androidx.constraintlayout.widget.Group groupNoOrders,
      androidx.appcompat.widget.AppCompatImageView imgEmptyBasket,
      androidx.appcompat.widget.AppCompatTextView lblNoOrders,
      androidx.appcompat.widget.AppCompatTextView linkOnline,
      androidx.recyclerview.widget.RecyclerView orderHistoryItems,
      com.dornerel.coreui.customviews.UMAProgressDialog orderHistoryPullToRefreshV3,
      com.dornerel.coreui.customviews.shimmerview.ShimmerContainer shimmerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainerGoogleAds = flContainerGoogleAds;
    this.googleAdsContainer = googleAdsContainer;
    this.groupNoOrders = groupNoOrders;
    this.imgEmptyBasket = imgEmptyBasket;
    this.lblNoOrders = lblNoOrders;
    this.linkOnline = linkOnline;
    this.orderHistoryItems = orderHistoryItems;
    this.orderHistoryPullToRefreshV3 = orderHistoryPullToRefreshV3;
    this.shimmerView = shimmerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Abstract: the subclass stores the model and decides what to rebind.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InstorePurchaseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstorePurchaseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under root only when attachToRoot is true; either way the binding of
    // its root is returned.
    return ViewDataBinding.<InstorePurchaseHistoryFragmentBinding>inflateInternal(inflater, R.layout.instore_purchase_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InstorePurchaseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstorePurchaseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the caller to add the view to a container.
    return ViewDataBinding.<InstorePurchaseHistoryFragmentBinding>inflateInternal(inflater, R.layout.instore_purchase_history_fragment, null, false, component);
  }

  public static InstorePurchaseHistoryFragmentBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstorePurchaseHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; the view must be the root of instore_purchase_history_fragment.
    return (InstorePurchaseHistoryFragmentBinding)bind(component, view, R.layout.instore_purchase_history_fragment);
  }
}
