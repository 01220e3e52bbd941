package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornerel.client.android.R;
import com.dornerel.client.android.ui.HubOnClickListener;
import com.dornerel.client.android.viewmodel.HubViewModel;

/**
 * Base binding for R.layout.fragment_hub_layout: the pod list under a pull-to-refresh, its loading
 * spinner, the coupon link and the unavailable texts. Its variables are the HubViewModel and the
 * HubOnClickListener that receives the store-selector and coupon clicks.
 */
public abstract class FragmentHubLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Button text;

  @NonNull
  public final TextView unavailableBody;

  @NonNull
  public final TextView unavailableHeader;

  @Bindable
  protected HubOnClickListener mListener;

  @Bindable
  protected HubViewModel mViewModel;

  /**
   * The subclass passes the views in this parameter order, the order of the fields above.
   */
  protected FragmentHubLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      Button text, TextView unavailableBody, TextView unavailableHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.text = text;
    this.unavailableBody = unavailableBody;
    this.unavailableHeader = unavailableHeader;
  }

  public abstract void setListener(@Nullable HubOnClickListener listener);

  @Nullable
  public HubOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable HubViewModel viewModel);

  @Nullable
  public HubViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentHubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHubLayoutBinding>inflateInternal(inflater, R.layout.fragment_hub_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHubLayoutBinding>inflateInternal(inflater, R.layout.fragment_hub_layout, null, false, component);
  }

  /**
   * The view must be the root of a fragment_hub_layout layout, because the result is cast to
   * this type.
   */
  public static FragmentHubLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentHubLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHubLayoutBinding)bind(component, view, R.layout.fragment_hub_layout);
  }
}
