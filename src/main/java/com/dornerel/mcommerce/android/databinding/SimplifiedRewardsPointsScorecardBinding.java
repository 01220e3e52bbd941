/*
 * Abstract binding for simplified_rewards_points_scorecard with no view fields or variables of its
 * own. The inflate overloads all end in ViewDataBinding.inflateInternal with this layout and the
 * bind overloads in ViewDataBinding.bind. The forms without a component fill it in with
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for simplified_rewards_points_scorecard.
 */
public abstract class SimplifiedRewardsPointsScorecardBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed through unchanged; the concrete subclass supplies it.
   */
  protected SimplifiedRewardsPointsScorecardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static SimplifiedRewardsPointsScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimplifiedRewardsPointsScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimplifiedRewardsPointsScorecardBinding>inflateInternal(inflater, R.layout.simplified_rewards_points_scorecard, root, attachToRoot, component);
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent and nothing is attached.
   */
  @NonNull
  public static SimplifiedRewardsPointsScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimplifiedRewardsPointsScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SimplifiedRewardsPointsScorecardBinding>inflateInternal(inflater, R.layout.simplified_rewards_points_scorecard, null, false, component);
  }

  public static SimplifiedRewardsPointsScorecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to come from this layout, because the layout id is passed along and the
   * result is cast to this type.
   */
  @Deprecated
  public static SimplifiedRewardsPointsScorecardBinding bind(@NonNull View view, @Nullable Object component) {
    return (SimplifiedRewardsPointsScorecardBinding)bind(component, view, R.layout.simplified_rewards_points_scorecard);
  }
}
