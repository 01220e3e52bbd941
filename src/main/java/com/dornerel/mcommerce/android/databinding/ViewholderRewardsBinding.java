/*
 * Typed handle for viewholder_rewards. It holds four non-null view references set once by the
 * constructor and two bindable slots: rewards data and an item click listener. A subclass must
 * supply the setters for those slots, and the getters here return whatever the slots hold. The
 * inflate overloads reach inflateInternal with the layout id, and the bind overloads reach the
 * library's bind; both cast the result to this type.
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
 * Binding for viewholder_rewards.
 */
public abstract class ViewholderRewardsBinding extends ViewDataBinding {
  /**
   * These final fields are assigned once in the constructor and keep pointing at the same views
   * afterwards.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRewardsArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRewardsGiftbox;

  @NonNull
  public final android.widget.LinearLayout llRewardRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRewards;

  /**
   * Starts null and changes only through the subclass's setRewardsUiData; getRewardsUiData returns
   * it as stored, null included.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData mRewardsUiData;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  /**
   * Arguments map to fields by position. ivRewardsArrow and ivRewardsGiftbox share a type, so
   * passing them in swapped order compiles but binds each field to the other view.
   */
  protected ViewholderRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivRewardsArrow,
      androidx.appcompat.widget.AppCompatImageView ivRewardsGiftbox,
      android.widget.LinearLayout llRewardRoot,
      androidx.appcompat.widget.AppCompatTextView tvRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRewardsArrow = ivRewardsArrow;
    this.ivRewardsGiftbox = ivRewardsGiftbox;
    this.llRewardRoot = llRewardRoot;
    this.tvRewards = tvRewards;
  }

  /**
   * Abstract: the concrete binding decides how new rewards data reaches the views; this class only
   * exposes what is held in mRewardsUiData.
   */
  public abstract void setRewardsUiData(@Nullable com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData rewardsUiData);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData getRewardsUiData() {
    return mRewardsUiData;
  }

  /**
   * null is accepted, and getItemClickListener then returns null until another listener is set.
   */
  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ViewholderRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ViewholderRewardsBinding>inflateInternal(inflater, R.layout.viewholder_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the view's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<ViewholderRewardsBinding>inflateInternal(inflater, R.layout.viewholder_rewards, null, false, component);
  }

  public static ViewholderRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the library to build this layout's binding for the view, which requires the
    // view to be the root of viewholder_rewards.
    return (ViewholderRewardsBinding)bind(component, view, R.layout.viewholder_rewards);
  }
}
