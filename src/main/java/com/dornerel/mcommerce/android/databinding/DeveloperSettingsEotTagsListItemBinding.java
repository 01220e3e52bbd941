/*
 * Gives code a typed binding for developer_settings_eot_tags_list_item, either by inflating the
 * layout or by wrapping an existing view. It declares no views or variables, so the result carries
 * only ViewDataBinding behaviour. Each public overload without a component fills in
 * DataBindingUtil's default component and forwards to a deprecated overload, which names the
 * layout id for ViewDataBinding.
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
 * Binding for developer_settings_eot_tags_list_item.
 */
public abstract class DeveloperSettingsEotTagsListItemBinding extends ViewDataBinding {
  /**
   * The field count is handed to ViewDataBinding as is; nothing else is stored here.
   */
  protected DeveloperSettingsEotTagsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeveloperSettingsEotTagsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeveloperSettingsEotTagsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the parentless variant, and each passes the same layout id
    // to inflateInternal.
    return ViewDataBinding.<DeveloperSettingsEotTagsListItemBinding>inflateInternal(inflater, R.layout.developer_settings_eot_tags_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeveloperSettingsEotTagsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeveloperSettingsEotTagsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the root to a
    // container.
    return ViewDataBinding.<DeveloperSettingsEotTagsListItemBinding>inflateInternal(inflater, R.layout.developer_settings_eot_tags_list_item, null, false, component);
  }

  public static DeveloperSettingsEotTagsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeveloperSettingsEotTagsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeveloperSettingsEotTagsListItemBinding)bind(component, view, R.layout.developer_settings_eot_tags_list_item);
  }
}
