/*
 * Declares the binding for layout_fp_subscribed_user_perks_coupons, which exposes no view fields
 * and has one FPViewModel variable. setViewModel is abstract and getViewModel returns the
 * protected field. The static inflate overloads and bind overloads resolve through the base class
 * with this layout id, and the overloads without a component pass the DataBindingUtil default.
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
 * Binding for layout_fp_subscribed_user_perks_coupons.
 */
public abstract class LayoutFpSubscribedUserPerksCouponsBinding extends ViewDataBinding {
  /**
   * Protected for the subclass setter to assign, and null until a view model is stored.
   */
  @Bindable
  protected com.gg.uma.feature.member.viewmodel.FPViewModel mViewModel;

  protected LayoutFpSubscribedUserPerksCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The shown subclass stores the value, sets its 0x1 dirty bit, notifies listeners and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.member.viewmodel.FPViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.member.viewmodel.FPViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFpSubscribedUserPerksCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscribedUserPerksCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout parameters, and attachToRoot controls whether the
    // view is added to root.
    return ViewDataBinding.<LayoutFpSubscribedUserPerksCouponsBinding>inflateInternal(inflater, R.layout.layout_fp_subscribed_user_perks_coupons, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpSubscribedUserPerksCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscribedUserPerksCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root view comes back without a parent, so the caller attaches it.
    return ViewDataBinding.<LayoutFpSubscribedUserPerksCouponsBinding>inflateInternal(inflater, R.layout.layout_fp_subscribed_user_perks_coupons, null, false, component);
  }

  public static LayoutFpSubscribedUserPerksCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFpSubscribedUserPerksCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from layout_fp_subscribed_user_perks_coupons, since the
    // result is cast to this type.
    return (LayoutFpSubscribedUserPerksCouponsBinding)bind(component, view, R.layout.layout_fp_subscribed_user_perks_coupons);
  }
}
