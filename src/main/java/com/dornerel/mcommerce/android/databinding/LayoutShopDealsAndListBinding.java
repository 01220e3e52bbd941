/*
 * Gives typed access to layout_shop_deals_and_list: two image views and two ConstraintLayouts,
 * plus one bindable variable named listener whose type is MarketplaceViewModel. The constructor
 * fixes the views, and the variable is set through an abstract setter that a subclass implements
 * and read through getListener. Instances are created by the inflate overloads or attached by
 * bind, all using R.layout.layout_shop_deals_and_list.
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
 * Binding for layout_shop_deals_and_list.
 */
public abstract class LayoutShopDealsAndListBinding extends ViewDataBinding {
  /**
   * The view handles are final and are set only in the constructor.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivShopDeal;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivYourList;

  /**
   * The two containers are held as separate fields from the root passed to ViewDataBinding.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutShopDeals;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutYourList;

  /**
   * The name says listener, but the field holds a MarketplaceViewModel, so callers pass that type
   * to setListener.
   */
  @Bindable
  protected com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel mListener;

  /**
   * Calls super first, then assigns the four views in parameter order.
   */
  protected LayoutShopDealsAndListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivShopDeal,
      androidx.appcompat.widget.AppCompatImageView ivYourList,
      androidx.constraintlayout.widget.ConstraintLayout layoutShopDeals,
      androidx.constraintlayout.widget.ConstraintLayout layoutYourList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShopDeal = ivShopDeal;
    this.ivYourList = ivYourList;
    this.layoutShopDeals = layoutShopDeals;
    this.layoutYourList = layoutYourList;
  }

  /**
   * Abstract: the subclass stores the value and schedules a rebind; null is accepted.
   */
  public abstract void setListener(@Nullable com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel listener);

  @Nullable
  public com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel getListener() {
    return mListener;
  }

  /**
   * Defaults the component and delegates to the four-argument overload.
   */
  @NonNull
  public static LayoutShopDealsAndListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShopDealsAndListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShopDealsAndListBinding>inflateInternal(inflater, R.layout.layout_shop_deals_and_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShopDealsAndListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShopDealsAndListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root itself.
    return ViewDataBinding.<LayoutShopDealsAndListBinding>inflateInternal(inflater, R.layout.layout_shop_deals_and_list, null, false, component);
  }

  public static LayoutShopDealsAndListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShopDealsAndListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps existing views rather than inflating them; the cast assumes they came from this
    // layout.
    return (LayoutShopDealsAndListBinding)bind(component, view, R.layout.layout_shop_deals_and_list);
  }
}
