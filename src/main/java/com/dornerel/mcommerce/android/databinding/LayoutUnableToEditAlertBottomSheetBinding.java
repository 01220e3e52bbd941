/*
 * Offers typed inflate and bind factories for layout_unable_to_edit_alert_bottom_sheet, a layout
 * with no variables and no id-mapped views. Each overload lacking a component argument passes
 * DataBindingUtil's default component to its sibling, which hands the layout id to ViewDataBinding
 * and casts the result; the concrete subclass then owns the dirty-bit bookkeeping.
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
 * Binding for layout_unable_to_edit_alert_bottom_sheet.
 */
public abstract class LayoutUnableToEditAlertBottomSheetBinding extends ViewDataBinding {
  /**
   * Only the root is passed up; the caller gives the local field count, which the shown subclass
   * sets to zero.
   */
  protected LayoutUnableToEditAlertBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutUnableToEditAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnableToEditAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which concrete binding ViewDataBinding builds, so it must match
    // the layout this class stands for.
    return ViewDataBinding.<LayoutUnableToEditAlertBottomSheetBinding>inflateInternal(inflater, R.layout.layout_unable_to_edit_alert_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUnableToEditAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnableToEditAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutUnableToEditAlertBottomSheetBinding>inflateInternal(inflater, R.layout.layout_unable_to_edit_alert_bottom_sheet, null, false, component);
  }

  public static LayoutUnableToEditAlertBottomSheetBinding bind(@NonNull View view) {
    // Uses the default component, matching the non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUnableToEditAlertBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUnableToEditAlertBottomSheetBinding)bind(component, view, R.layout.layout_unable_to_edit_alert_bottom_sheet);
  }
}
