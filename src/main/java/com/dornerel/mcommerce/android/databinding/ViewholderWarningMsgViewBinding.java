/*
 * Entry points for the warning message row. The inflate overloads differ only in whether a parent,
 * an attachment flag and a component are given, with a missing component defaulting to
 * DataBindingUtil's. All of them end in inflateInternal with viewholder_warning_msg_view, bind
 * wraps a view that is already inflated, and no views or variables are declared.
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
 * Binding for viewholder_warning_msg_view.
 */
public abstract class ViewholderWarningMsgViewBinding extends ViewDataBinding {
  protected ViewholderWarningMsgViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; passing one explicitly goes through the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWarningMsgViewBinding>inflateInternal(inflater, R.layout.viewholder_warning_msg_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less component form, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWarningMsgViewBinding>inflateInternal(inflater, R.layout.viewholder_warning_msg_view, null, false, component);
  }

  public static ViewholderWarningMsgViewBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWarningMsgViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from viewholder_warning_msg_view.
    return (ViewholderWarningMsgViewBinding)bind(component, view, R.layout.viewholder_warning_msg_view);
  }
}
