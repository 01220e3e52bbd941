/*
 * Gives typed entry points for the layout_fp_snap_gov_plan_renewal layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads wrap a view
 * that already holds it. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones, so the default path and
 * an explicit component follow the same route. The class declares no view fields or variables;
 * LayoutFpSnapGovPlanRenewalBindingImpl supplies the concrete behaviour.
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
 * Binding for layout_fp_snap_gov_plan_renewal.
 */
public abstract class LayoutFpSnapGovPlanRenewalBinding extends ViewDataBinding {
  protected LayoutFpSnapGovPlanRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFpSnapGovPlanRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, so this call behaves like the
    // four-argument overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSnapGovPlanRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters to the inflated view, and the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutFpSnapGovPlanRenewalBinding>inflateInternal(inflater, R.layout.layout_fp_snap_gov_plan_renewal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpSnapGovPlanRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSnapGovPlanRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<LayoutFpSnapGovPlanRenewalBinding>inflateInternal(inflater, R.layout.layout_fp_snap_gov_plan_renewal, null, false, component);
  }

  public static LayoutFpSnapGovPlanRenewalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFpSnapGovPlanRenewalBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result for this layout id, so the view must be the root of a
    // layout_fp_snap_gov_plan_renewal inflation.
    return (LayoutFpSnapGovPlanRenewalBinding)bind(component, view, R.layout.layout_fp_snap_gov_plan_renewal);
  }
}
