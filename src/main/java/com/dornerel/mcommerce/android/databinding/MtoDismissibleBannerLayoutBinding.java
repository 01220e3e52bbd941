/*
 * Creates MtoDismissibleBannerLayoutBinding instances for mto_dismissible_banner_layout, either by
 * inflating the layout or by binding an existing view tree. Overloads without a component fetch
 * DataBindingUtil's default and forward to deprecated overloads that take one. Those pass
 * R.layout.mto_dismissible_banner_layout to inflateInternal or to the base bind. The protected
 * constructor hands the component, root view and local field count straight to ViewDataBinding.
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
 * Binding for mto_dismissible_banner_layout.
 */
public abstract class MtoDismissibleBannerLayoutBinding extends ViewDataBinding {
  protected MtoDismissibleBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MtoDismissibleBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtoDismissibleBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, if non-null, supplies layout params for the inflated root, and attachToRoot decides
    // whether the root is also added to it.
    return ViewDataBinding.<MtoDismissibleBannerLayoutBinding>inflateInternal(inflater, R.layout.mto_dismissible_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MtoDismissibleBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtoDismissibleBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MtoDismissibleBannerLayoutBinding>inflateInternal(inflater, R.layout.mto_dismissible_banner_layout, null, false, component);
  }

  public static MtoDismissibleBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MtoDismissibleBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Intended for a view tree already inflated from mto_dismissible_banner_layout, and the cast
    // narrows the base class result.
    return (MtoDismissibleBannerLayoutBinding)bind(component, view, R.layout.mto_dismissible_banner_layout);
  }
}
