/*
 * Typed access to the quick_basket_banner_layout layout through three view fields: a
 * ConstraintLayout container, a TextView call-to-action and a RecyclerView. The subclass resolves
 * those views and hands them to the protected constructor, which stores them in final fields. Each
 * static inflate or bind overload without a component argument fetches the default component from
 * DataBindingUtil and delegates to the overload that takes one. That overload calls
 * ViewDataBinding with R.layout.quick_basket_banner_layout.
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
 * Binding for quick_basket_banner_layout.
 */
public abstract class QuickBasketBannerLayoutBinding extends ViewDataBinding {
  /**
   * Final field filled from the view mapped for quick_basket_container.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout quickBasketContainer;

  /**
   * Final field filled from the view mapped for quick_basket_cta.
   */
  @NonNull
  public final android.widget.TextView quickBasketCta;

  /**
   * Final field filled from the view mapped for rv_quick_bascket; the name is kept as it stands
   * because it matches the resource id.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvQuickBascket;

  protected QuickBasketBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout quickBasketContainer,
      android.widget.TextView quickBasketCta,
      androidx.recyclerview.widget.RecyclerView rvQuickBascket) {
    // ViewDataBinding is set up first, and only then are the three views stored, as Java requires
    // the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.quickBasketContainer = quickBasketContainer;
    this.quickBasketCta = quickBasketCta;
    this.rvQuickBascket = rvQuickBascket;
  }

  @NonNull
  public static QuickBasketBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBasketBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when it is false root only provides
    // layout params.
    return ViewDataBinding.<QuickBasketBannerLayoutBinding>inflateInternal(inflater, R.layout.quick_basket_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuickBasketBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBasketBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated banner is returned detached.
    return ViewDataBinding.<QuickBasketBannerLayoutBinding>inflateInternal(inflater, R.layout.quick_basket_banner_layout, null, false, component);
  }

  public static QuickBasketBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickBasketBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic binding returned by the library to this type.
    return (QuickBasketBannerLayoutBinding)bind(component, view, R.layout.quick_basket_banner_layout);
  }
}
