/*
 * Lets callers inflate developer_settings, with or without a parent, or wrap an already inflated
 * view, and get back a binding of this type. No view fields or variables are declared, so the
 * binding offers only what ViewDataBinding itself provides. Each overload without a component
 * argument fills in the default component and forwards to a deprecated overload that does the
 * work.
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
 * Binding for developer_settings.
 */
public abstract class DeveloperSettingsBinding extends ViewDataBinding {
  /**
   * Forwards the local field count unchanged; this class keeps no state of its own.
   */
  protected DeveloperSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeveloperSettingsBinding>inflateInternal(inflater, R.layout.developer_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must place the returned root in a
    // hierarchy.
    return ViewDataBinding.<DeveloperSettingsBinding>inflateInternal(inflater, R.layout.developer_settings, null, false, component);
  }

  public static DeveloperSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeveloperSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeveloperSettingsBinding)bind(component, view, R.layout.developer_settings);
  }
}
