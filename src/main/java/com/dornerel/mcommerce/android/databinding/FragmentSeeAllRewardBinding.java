/*
 * Binds a layout of two ImageViews, a TabLayout and a RecyclerView, and holds one bindable
 * variable, the rewards view model. Callers obtain it through inflate or bind, each resolving to
 * R.layout.fragment_see_all_reward via ViewDataBinding; the setter is abstract for a concrete
 * subclass and the getter reads the protected field.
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
 * Binding for fragment_see_all_reward.
 */
public abstract class FragmentSeeAllRewardBinding extends ViewDataBinding {
  /**
   * chevron and ivBack are both plain ImageViews, so the constructor's argument order alone
   * decides which view each name refers to.
   */
  @NonNull
  public final android.widget.ImageView chevron;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.google.android.material.tabs.TabLayout rewardsTabBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRewards;

  @Bindable
  protected com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel mViewmodel;

  /**
   * Stores the four views in declaration order after ViewDataBinding takes the component, root and
   * local field count.
   */
  protected FragmentSeeAllRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView chevron,
      android.widget.ImageView ivBack,
      com.google.android.material.tabs.TabLayout rewardsTabBar,
      androidx.recyclerview.widget.RecyclerView rvRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevron = chevron;
    this.ivBack = ivBack;
    this.rewardsTabBar = rewardsTabBar;
    this.rvRewards = rvRewards;
  }

  /** The screen's view model: its tabs go to the tab bar, the selected tab's rewards to the list. */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel viewmodel);

  /**
   * Returns the protected field as it is, which is null until something assigns it.
   */
  @Nullable
  public com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates the layout with the default component; with attachToRoot false the parent root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentSeeAllRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllRewardBinding>inflateInternal(inflater, R.layout.fragment_see_all_reward, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the overload that passes a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentSeeAllRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllRewardBinding>inflateInternal(inflater, R.layout.fragment_see_all_reward, null, false, component);
  }

  public static FragmentSeeAllRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding ViewDataBinding returns for this layout id, so the view must come from
   * fragment_see_all_reward.
   */
  @Deprecated
  public static FragmentSeeAllRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSeeAllRewardBinding)bind(component, view, R.layout.fragment_see_all_reward);
  }
}
