/*
 * Declares the typed binding for the new_order_history_fragment layout. Public final fields expose
 * six of its views, and two bindable fields hold a click listener and a NewOrderHistoryViewModel.
 * The static inflate and bind methods create an instance. Both setters are abstract, so a subclass
 * decides how a new value reaches the views, while the getters only return the stored field. Every
 * inflate or bind path ends in inflateInternal or the base bind with
 * R.layout.new_order_history_fragment, and the default binding component is used when the caller
 * passes none.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClickAction;
import com.gg.uma.feature.orderhistory.viewmodel.NewOrderHistoryViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class NewOrderHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final UMAProgressDialog orderDetailsPullToRefresh;

  @NonNull
  public final RecyclerView orderHistoryItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar tbOrderHistory;

  @NonNull
  public final AppCompatTextView tvOrderTitle;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @Bindable
  protected OnClickAction mListener;

  @Bindable
  protected NewOrderHistoryViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass can watch at once. The views arrive
   * already located in the inflated layout and are kept as given, matched to fields only by
   * argument position.
   */
  protected NewOrderHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           UMAProgressDialog orderDetailsPullToRefresh, RecyclerView orderHistoryItems,
                                           SwipeRefreshLayout swipeRefreshLayout, Toolbar tbOrderHistory,
                                           AppCompatTextView tvOrderTitle, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailsPullToRefresh = orderDetailsPullToRefresh;
    this.orderHistoryItems = orderHistoryItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tbOrderHistory = tbOrderHistory;
    this.tvOrderTitle = tvOrderTitle;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setListener(@Nullable OnClickAction Listener);

  @Nullable
  public OnClickAction getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable NewOrderHistoryViewModel ViewModel);

  @Nullable
  public NewOrderHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewOrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not use the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewOrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, or none when it is null.
    return ViewDataBinding.<NewOrderHistoryFragmentBinding>inflateInternal(inflater, R.layout.new_order_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewOrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewOrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<NewOrderHistoryFragmentBinding>inflateInternal(inflater, R.layout.new_order_history_fragment, null, false, component);
  }

  public static NewOrderHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewOrderHistoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated, and the cast assumes that view came from
    // new_order_history_fragment.
    return (NewOrderHistoryFragmentBinding)bind(component, view, R.layout.new_order_history_fragment);
  }
}
