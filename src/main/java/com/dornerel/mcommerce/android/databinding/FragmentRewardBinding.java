/*
 * Exposes the views of the rewards layout and three bindable variables: a position, a click
 * listener and a RewardViewModel. Their setters are implemented by FragmentRewardBindingImpl. The
 * inflate and bind overloads without a component fetch the default binding component and delegate
 * to the deprecated overloads, which work through ViewDataBinding with R.layout.fragment_reward.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.viewmodel.RewardViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentRewardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRewardInfo;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final Toolbar toolbarRewardSummary;

  @NonNull
  public final AppCompatTextView tvRewardsTitle;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Boxed so it can be null before a position is set; the subclass turns null into 0 when it uses
   * it.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Called by the subclass when the info icon is clicked, with the view model and position as
   * arguments.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Unlike position and listener, the subclass observes this model, so whole-object changes inside
   * it trigger a rebind.
   */
  @Bindable
  protected RewardViewModel mViewmodel;

  /**
   * The view fields are final and set once here from views the subclass has already found in the
   * layout.
   */
  protected FragmentRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRewardInfo, RecyclerView rvRewards, Toolbar toolbarRewardSummary,
      AppCompatTextView tvRewardsTitle, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRewardInfo = ivRewardInfo;
    this.rvRewards = rvRewards;
    this.toolbarRewardSummary = toolbarRewardSummary;
    this.tvRewardsTitle = tvRewardsTitle;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewmodel(@Nullable RewardViewModel viewmodel);

  @Nullable
  public RewardViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true the inflated layout is
   * also added to root.
   */
  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardBinding>inflateInternal(inflater, R.layout.fragment_reward, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to the
    // hierarchy.
    return ViewDataBinding.<FragmentRewardBinding>inflateInternal(inflater, R.layout.fragment_reward, null, false, component);
  }

  public static FragmentRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, hence the cast to this class.
    return (FragmentRewardBinding)bind(component, view, R.layout.fragment_reward);
  }
}
