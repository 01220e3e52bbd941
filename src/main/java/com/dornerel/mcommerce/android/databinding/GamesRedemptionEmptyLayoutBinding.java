/*
 * Typed binding for games_redemption_empty_layout that exposes no views or variables. Each inflate
 * overload reaches ViewDataBinding.inflateInternal, and each bind overload reaches
 * ViewDataBinding.bind. Both use R.layout.games_redemption_empty_layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on.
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
 * Binding for games_redemption_empty_layout.
 */
public abstract class GamesRedemptionEmptyLayoutBinding extends ViewDataBinding {
  /**
   * Subclasses state how many observable fields they track; nothing else is stored here.
   */
  protected GamesRedemptionEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GamesRedemptionEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamesRedemptionEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is given with attachToRoot true, the inflated view is added to it.
    return ViewDataBinding.<GamesRedemptionEmptyLayoutBinding>inflateInternal(inflater, R.layout.games_redemption_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GamesRedemptionEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamesRedemptionEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false.
    return ViewDataBinding.<GamesRedemptionEmptyLayoutBinding>inflateInternal(inflater, R.layout.games_redemption_empty_layout, null, false, component);
  }

  public static GamesRedemptionEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GamesRedemptionEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so a view from another layout would
    // give a different binding type and the cast would throw.
    return (GamesRedemptionEmptyLayoutBinding)bind(component, view, R.layout.games_redemption_empty_layout);
  }
}
