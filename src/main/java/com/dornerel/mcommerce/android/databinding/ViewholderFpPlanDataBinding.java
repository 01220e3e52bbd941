/*
 * Declares the binding type for the viewholder_fp_plan_data layout. It holds five TextViews as
 * final fields and three bindable variables: a plan data model, a position and a click listener.
 * The getters return the variable fields as stored, and the abstract setters are left to a
 * subclass. Static inflate and bind overloads build an instance from the layout resource or wrap a
 * view already inflated from it.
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
 * Binding for viewholder_fp_plan_data.
 */
public abstract class ViewholderFpPlanDataBinding extends ViewDataBinding {
  /**
   * Like the other four text fields, this view is fixed at construction and never reassigned.
   */
  @NonNull
  public final android.widget.TextView tvChangePlan;

  @NonNull
  public final android.widget.TextView tvPlancost;

  @NonNull
  public final android.widget.TextView tvPlandate;

  @NonNull
  public final android.widget.TextView tvPlantax;

  @NonNull
  public final android.widget.TextView tvPlantype;

  /**
   * Null until assigned; getModel returns it unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.fp.uimodel.FPPlanDataUiModel mModel;

  /**
   * Boxed Integer, null until set; unboxing getPosition() before a position is set throws.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * getListener returns this as stored; null until set.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * All five view arguments are TextViews, so they must follow the parameter list exactly; a
   * swapped pair compiles and silently binds the wrong view.
   */
  protected ViewholderFpPlanDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvChangePlan,
      android.widget.TextView tvPlancost,
      android.widget.TextView tvPlandate,
      android.widget.TextView tvPlantax,
      android.widget.TextView tvPlantype) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChangePlan = tvChangePlan;
    this.tvPlancost = tvPlancost;
    this.tvPlandate = tvPlandate;
    this.tvPlantax = tvPlantax;
    this.tvPlantype = tvPlantype;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPPlanDataUiModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.FPPlanDataUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderFpPlanDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot true adds the
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpPlanDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpPlanDataBinding>inflateInternal(inflater, R.layout.viewholder_fp_plan_data, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFpPlanDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpPlanDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpPlanDataBinding>inflateInternal(inflater, R.layout.viewholder_fp_plan_data, null, false, component);
  }

  public static ViewholderFpPlanDataBinding bind(@NonNull View view) {
    // Wraps a view already inflated from viewholder_fp_plan_data instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFpPlanDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ViewholderFpPlanDataBinding)bind(component, view, R.layout.viewholder_fp_plan_data);
  }
}
