/*
 * Typed entry points for the viewholder_reward_summary layout. Inflate overloads either add the
 * default component and delegate or call inflateInternal with the layout id. Bind overloads call
 * the library's bind on an existing root and cast the result to this type.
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
 * Binding for viewholder_reward_summary.
 */
public abstract class ViewholderRewardSummaryBinding extends ViewDataBinding {
  /**
   * Declares no views or variables, so it only forwards its arguments to the base constructor.
   */
  protected ViewholderRewardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderRewardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still shapes layout parameters but the view is returned
    // unattached.
    return ViewDataBinding.<ViewholderRewardSummaryBinding>inflateInternal(inflater, R.layout.viewholder_reward_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view is created detached, with no parent layout parameters.
    return ViewDataBinding.<ViewholderRewardSummaryBinding>inflateInternal(inflater, R.layout.viewholder_reward_summary, null, false, component);
  }

  public static ViewholderRewardSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRewardSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the library to have built this layout's binding for the view, so the view
    // has to be this layout's root.
    return (ViewholderRewardSummaryBinding)bind(component, view, R.layout.viewholder_reward_summary);
  }
}
