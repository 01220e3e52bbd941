/*
 * Declares the typed binding for layout_no_redeemed_rewards, which has two variables: a
 * NoRedeemedRewardsUiModel and an OnClick listener. The setters are abstract so the concrete
 * subclass can record which variable changed; the getters read the protected fields back directly.
 * Inflate and bind overloads funnel into ViewDataBinding.inflateInternal or bind with this
 * layout's resource id, using DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Binding for layout_no_redeemed_rewards.
 */
public abstract class LayoutNoRedeemedRewardsBinding extends ViewDataBinding {
  @Bindable
  protected com.gg.uma.feature.wallet.model.NoRedeemedRewardsUiModel mUiModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  protected LayoutNoRedeemedRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.wallet.model.NoRedeemedRewardsUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.wallet.model.NoRedeemedRewardsUiModel getUiModel() {
    // Returns the last value passed to setUiModel or setVariable, or null before either call;
    // reading it triggers no rebind.
    return mUiModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutNoRedeemedRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoRedeemedRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoRedeemedRewardsBinding>inflateInternal(inflater, R.layout.layout_no_redeemed_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoRedeemedRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoRedeemedRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoRedeemedRewardsBinding>inflateInternal(inflater, R.layout.layout_no_redeemed_rewards, null, false, component);
  }

  public static LayoutNoRedeemedRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoRedeemedRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNoRedeemedRewardsBinding)bind(component, view, R.layout.layout_no_redeemed_rewards);
  }
}
