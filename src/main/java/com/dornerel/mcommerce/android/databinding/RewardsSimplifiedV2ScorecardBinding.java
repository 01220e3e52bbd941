/*
 * Declares the binding type for the rewards_simplified_v2_scorecard layout, holding no view fields
 * or variables beyond the root. Every static factory reaches inflateInternal or bind with
 * R.layout.rewards_simplified_v2_scorecard, and the ones without a component argument use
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
 * Binding for rewards_simplified_v2_scorecard.
 */
public abstract class RewardsSimplifiedV2ScorecardBinding extends ViewDataBinding {
  /**
   * Only forwards the component, root and observable field count, since there are no views to
   * store.
   */
  protected RewardsSimplifiedV2ScorecardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The inflated view is attached to root only when attachToRoot is true; when it is false, root
   * still supplies layout parameters.
   */
  @NonNull
  public static RewardsSimplifiedV2ScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsSimplifiedV2ScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardsSimplifiedV2ScorecardBinding>inflateInternal(inflater, R.layout.rewards_simplified_v2_scorecard, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must place the detached root itself.
   */
  @NonNull
  public static RewardsSimplifiedV2ScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsSimplifiedV2ScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RewardsSimplifiedV2ScorecardBinding>inflateInternal(inflater, R.layout.rewards_simplified_v2_scorecard, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout, narrowed from the base type.
   */
  public static RewardsSimplifiedV2ScorecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardsSimplifiedV2ScorecardBinding bind(@NonNull View view, @Nullable Object component) {
    return (RewardsSimplifiedV2ScorecardBinding)bind(component, view, R.layout.rewards_simplified_v2_scorecard);
  }
}
