/*
 * Binds the banner layout, which has no views with ids to expose but carries one bindable
 * variable, an order confirmation view model. setViewModel is abstract so the concrete subclass
 * can record the change and request a rebind, while getViewModel reads the stored field. The
 * inflate and bind overloads without a component take the default one and forward to the
 * deprecated overloads, which name this layout's resource.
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
 * Binding for layout_door_dash_banner.
 */
public abstract class LayoutDoorDashBannerBinding extends ViewDataBinding {
  /**
   * Null until setViewModel, or setVariable with the viewModel id, stores a value.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel mViewModel;

  protected LayoutDoorDashBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; callers that hold only this type set the view model here rather than through the
   * field.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutDoorDashBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoorDashBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to the base inflation, which adds the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<LayoutDoorDashBannerBinding>inflateInternal(inflater, R.layout.layout_door_dash_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDoorDashBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoorDashBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDoorDashBannerBinding>inflateInternal(inflater, R.layout.layout_door_dash_banner, null, false, component);
  }

  public static LayoutDoorDashBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDoorDashBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree inflated from this layout; the result is cast to this type.
    return (LayoutDoorDashBannerBinding)bind(component, view, R.layout.layout_door_dash_banner);
  }
}
