/*
 * Declares the binding type for the viewholder_fp_plan_container layout, which exposes no view
 * fields but carries two bindable variables: a plan UI model and a click listener. The getters
 * return the variable fields as they stand, and the abstract setters leave storage and rebinding
 * to a subclass. Static inflate and bind overloads create an instance from the layout resource or
 * wrap an existing view.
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
 * Binding for viewholder_fp_plan_container.
 */
public abstract class ViewholderFpPlanContainerBinding extends ViewDataBinding {
  /**
   * Typed as the base plan model, so any subtype of FpBasePlanUiModel can be held; null until set.
   */
  @Bindable
  protected com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel mModel;

  /**
   * getListener returns this as stored; null until set.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected ViewholderFpPlanContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderFpPlanContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the view to root, while false only
    // borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpPlanContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpPlanContainerBinding>inflateInternal(inflater, R.layout.viewholder_fp_plan_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFpPlanContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpPlanContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, with the given component in place of the default one.
    return ViewDataBinding.<ViewholderFpPlanContainerBinding>inflateInternal(inflater, R.layout.viewholder_fp_plan_container, null, false, component);
  }

  public static ViewholderFpPlanContainerBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFpPlanContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderFpPlanContainerBinding)bind(component, view, R.layout.viewholder_fp_plan_container);
  }
}
