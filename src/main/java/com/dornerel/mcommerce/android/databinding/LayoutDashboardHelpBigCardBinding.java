/*
 * Provides inflate and bind factories for the layout_dashboard_help_big_card layout. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * in the base bind lookup with that id. When no component is passed,
 * DataBindingUtil.getDefaultComponent() is used. No view fields or variables are declared.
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
 * Binding for layout_dashboard_help_big_card.
 */
public abstract class LayoutDashboardHelpBigCardBinding extends ViewDataBinding {
  protected LayoutDashboardHelpBigCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDashboardHelpBigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardHelpBigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view joins root; if false, root only supplies layout
    // params and the view stays detached.
    return ViewDataBinding.<LayoutDashboardHelpBigCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_help_big_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDashboardHelpBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardHelpBigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDashboardHelpBigCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_help_big_card, null, false, component);
  }

  public static LayoutDashboardHelpBigCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashboardHelpBigCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (LayoutDashboardHelpBigCardBinding)bind(component, view, R.layout.layout_dashboard_help_big_card);
  }
}
