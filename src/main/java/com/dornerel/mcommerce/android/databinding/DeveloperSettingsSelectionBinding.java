/*
 * Typed access to the developer_settings_selection layout, made either by inflating it or by
 * wrapping a view that already exists. The class adds no view fields or variables, so what a
 * caller gets is ViewDataBinding's own behaviour. Each public overload without a component
 * argument passes the default component to a deprecated overload, and that overload supplies the
 * layout id.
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
 * Binding for developer_settings_selection.
 */
public abstract class DeveloperSettingsSelectionBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; no fields of its own need setting.
   */
  protected DeveloperSettingsSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeveloperSettingsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout parameters and the caller adds
    // the root later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeveloperSettingsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeveloperSettingsSelectionBinding>inflateInternal(inflater, R.layout.developer_settings_selection, root, attachToRoot, component);
  }

  @NonNull
  public static DeveloperSettingsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeveloperSettingsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent at all, so the returned root is unattached.
    return ViewDataBinding.<DeveloperSettingsSelectionBinding>inflateInternal(inflater, R.layout.developer_settings_selection, null, false, component);
  }

  public static DeveloperSettingsSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeveloperSettingsSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding this view against the developer_settings_selection layout id.
    return (DeveloperSettingsSelectionBinding)bind(component, view, R.layout.developer_settings_selection);
  }
}
