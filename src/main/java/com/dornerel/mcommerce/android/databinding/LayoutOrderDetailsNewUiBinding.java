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
 * Binding for layout_order_details_new_ui.
 */
public abstract class LayoutOrderDetailsNewUiBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View layoutBYOBTile;

  @NonNull
  public final android.view.View layoutBagPreference;

  @NonNull
  public final android.view.View layoutMapStatus;

  @NonNull
  public final android.widget.ImageView podImage;

  protected LayoutOrderDetailsNewUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View layoutBYOBTile,
      android.view.View layoutBagPreference,
      android.view.View layoutMapStatus,
      android.widget.ImageView podImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBYOBTile = layoutBYOBTile;
    this.layoutBagPreference = layoutBagPreference;
    this.layoutMapStatus = layoutMapStatus;
    this.podImage = podImage;
  }

  @NonNull
  public static LayoutOrderDetailsNewUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailsNewUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderDetailsNewUiBinding>inflateInternal(inflater, R.layout.layout_order_details_new_ui, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderDetailsNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailsNewUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderDetailsNewUiBinding>inflateInternal(inflater, R.layout.layout_order_details_new_ui, null, false, component);
  }

  public static LayoutOrderDetailsNewUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderDetailsNewUiBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOrderDetailsNewUiBinding)bind(component, view, R.layout.layout_order_details_new_ui);
  }
}
