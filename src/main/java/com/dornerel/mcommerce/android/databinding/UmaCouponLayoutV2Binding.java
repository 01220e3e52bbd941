/*
 * Abstract binding for uma_coupon_layout_v2 with no view fields and no bindable values. Callers
 * obtain it by inflating the layout resource, with or without a parent view, or by binding views
 * that already came from it. Each overload that takes no component supplies
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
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
 * Binding for uma_coupon_layout_v2.
 */
public abstract class UmaCouponLayoutV2Binding extends ViewDataBinding {
  /**
   * Forwards the component, the root and the observed-field count; no other state exists in this
   * class.
   */
  protected UmaCouponLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UmaCouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new views are added to root or whether root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.uma_coupon_layout_v2 and returns the matching binding,
    // typed as this class.
    return ViewDataBinding.<UmaCouponLayoutV2Binding>inflateInternal(inflater, R.layout.uma_coupon_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static UmaCouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCouponLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent (null root, false), so the coupon view is returned unattached.
    return ViewDataBinding.<UmaCouponLayoutV2Binding>inflateInternal(inflater, R.layout.uma_coupon_layout_v2, null, false, component);
  }

  public static UmaCouponLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaCouponLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for views from uma_coupon_layout_v2, because the result is cast to this class.
    return (UmaCouponLayoutV2Binding)bind(component, view, R.layout.uma_coupon_layout_v2);
  }
}
