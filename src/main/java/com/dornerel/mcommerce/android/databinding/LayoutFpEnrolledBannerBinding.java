/*
 * Declares the binding type for layout_fp_enrolled_banner, which exposes no views and no
 * variables; it serves to inflate the layout, or attach to an inflated one, and to hold the root.
 * The inflate overloads without a component pass DataBindingUtil's default component to the
 * deprecated forms, which call ViewDataBinding.inflateInternal with this layout id.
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
 * Binding for layout_fp_enrolled_banner.
 */
public abstract class LayoutFpEnrolledBannerBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 local fields, since nothing here is observed.
   */
  protected LayoutFpEnrolledBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFpEnrolledBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpEnrolledBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for the inflated tree.
    return ViewDataBinding.<LayoutFpEnrolledBannerBinding>inflateInternal(inflater, R.layout.layout_fp_enrolled_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpEnrolledBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpEnrolledBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the inflated root has no container layout parameters until it is added to
    // one.
    return ViewDataBinding.<LayoutFpEnrolledBannerBinding>inflateInternal(inflater, R.layout.layout_fp_enrolled_banner, null, false, component);
  }

  public static LayoutFpEnrolledBannerBinding bind(@NonNull View view) {
    // Attaches to a tree already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFpEnrolledBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the tree came from layout_fp_enrolled_banner.
    return (LayoutFpEnrolledBannerBinding)bind(component, view, R.layout.layout_fp_enrolled_banner);
  }
}
