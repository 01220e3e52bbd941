/*
 * Ties the viewholder_app_setting_header_item layout to one ScanSettingItemUiModel variable and
 * keeps no view references. Callers get an instance from an inflate overload, which creates the
 * view tree, or from bind, which attaches to a root that is already inflated. Both routes pass the
 * layout id and a component on to ViewDataBinding. setModel is abstract, so getting the model into
 * the views is left to a concrete subclass.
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
 * Binding for viewholder_app_setting_header_item.
 */
public abstract class ViewholderAppSettingHeaderItemBinding extends ViewDataBinding {
  @Bindable
  protected com.gg.uma.feature.scan.settings.uimodel.ScanSettingItemUiModel mModel;

  protected ViewholderAppSettingHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.scan.settings.uimodel.ScanSettingItemUiModel model);

  @Nullable
  public com.gg.uma.feature.scan.settings.uimodel.ScanSettingItemUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderAppSettingHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated four-argument
    // overload, which inflates the layout by its id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAppSettingHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Root may be null, and then no
    // parent supplies layout params.
    return ViewDataBinding.<ViewholderAppSettingHeaderItemBinding>inflateInternal(inflater, R.layout.viewholder_app_setting_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAppSettingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAppSettingHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAppSettingHeaderItemBinding>inflateInternal(inflater, R.layout.viewholder_app_setting_header_item, null, false, component);
  }

  public static ViewholderAppSettingHeaderItemBinding bind(@NonNull View view) {
    // Same as bind(view, component) with the default component. The result is cast to this binding
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAppSettingHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderAppSettingHeaderItemBinding)bind(component, view, R.layout.viewholder_app_setting_header_item);
  }
}
