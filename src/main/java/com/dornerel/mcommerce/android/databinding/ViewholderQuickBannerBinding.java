/*
 * Binds the viewholder_quick_banner layout, which exposes no view fields and no bindable values,
 * so an instance mainly gives access to the root view and to ViewDataBinding's methods. Instances
 * come from the static inflate overloads, which create the layout, or from bind, which wraps an
 * existing root. Overloads without a component forward DataBindingUtil's default component.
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
 * Binding for viewholder_quick_banner.
 */
public abstract class ViewholderQuickBannerBinding extends ViewDataBinding {
  /**
   * Takes only the component, root and local field count, because the layout has no views that
   * need fields here.
   */
  protected ViewholderQuickBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderQuickBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderQuickBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the banner to root; false only uses root for layout parameters.
    return ViewDataBinding.<ViewholderQuickBannerBinding>inflateInternal(inflater, R.layout.viewholder_quick_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderQuickBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderQuickBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ViewholderQuickBannerBinding>inflateInternal(inflater, R.layout.viewholder_quick_banner, null, false, component);
  }

  public static ViewholderQuickBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderQuickBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // View must be the root of viewholder_quick_banner for the cast to succeed.
    return (ViewholderQuickBannerBinding)bind(component, view, R.layout.viewholder_quick_banner);
  }
}
