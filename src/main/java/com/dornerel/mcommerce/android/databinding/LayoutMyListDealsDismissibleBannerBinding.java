/*
 * Offers typed entry points that inflate or wrap the layout_my_list_deals_dismissible_banner view
 * tree as a ViewDataBinding. Each overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource id. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to their deprecated twins.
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
 * Binding for layout_my_list_deals_dismissible_banner.
 */
public abstract class LayoutMyListDealsDismissibleBannerBinding extends ViewDataBinding {
  /**
   * Reserved for subclasses. The local field count is forwarded as given, and the implementation
   * below uses 0 because the layout has no observable fields.
   */
  protected LayoutMyListDealsDismissibleBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMyListDealsDismissibleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyListDealsDismissibleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Either way the binding is
    // returned, not the parent, and its root view is the layout's top element.
    return ViewDataBinding.<LayoutMyListDealsDismissibleBannerBinding>inflateInternal(inflater, R.layout.layout_my_list_deals_dismissible_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyListDealsDismissibleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyListDealsDismissibleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyListDealsDismissibleBannerBinding>inflateInternal(inflater, R.layout.layout_my_list_deals_dismissible_banner, null, false, component);
  }

  public static LayoutMyListDealsDismissibleBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyListDealsDismissibleBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMyListDealsDismissibleBannerBinding)bind(component, view, R.layout.layout_my_list_deals_dismissible_banner);
  }
}
