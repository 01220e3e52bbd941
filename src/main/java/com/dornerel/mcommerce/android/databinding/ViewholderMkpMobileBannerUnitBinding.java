/*
 * Creates bindings for the viewholder_mkp_mobile_banner_unit layout, by inflating it or by
 * wrapping a view already inflated from it. Overloads without a component fetch DataBindingUtil's
 * default component and forward to the ones that take it. Those overloads pass this layout's id to
 * ViewDataBinding to get the concrete binding. No views or variables are exposed here.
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
 * Binding for viewholder_mkp_mobile_banner_unit.
 */
public abstract class ViewholderMkpMobileBannerUnitBinding extends ViewDataBinding {
  /**
   * _localFieldCount, the number of observable fields watched, is forwarded unchanged.
   */
  protected ViewholderMkpMobileBannerUnitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderMkpMobileBannerUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpMobileBannerUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ViewholderMkpMobileBannerUnitBinding>inflateInternal(inflater, R.layout.viewholder_mkp_mobile_banner_unit, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMkpMobileBannerUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpMobileBannerUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ViewholderMkpMobileBannerUnitBinding>inflateInternal(inflater, R.layout.viewholder_mkp_mobile_banner_unit, null, false, component);
  }

  public static ViewholderMkpMobileBannerUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMkpMobileBannerUnitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderMkpMobileBannerUnitBinding)bind(component, view, R.layout.viewholder_mkp_mobile_banner_unit);
  }
}
