/*
 * Offers typed ways to get a binding for the scan_ocr_sticky_cta layout. inflate creates the views
 * from the layout resource, and bind wraps a view tree that was already inflated from it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Each path therefore ends in ViewDataBinding.inflateInternal or the base
 * bind, with R.layout.scan_ocr_sticky_cta. No view fields or variables are declared here.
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
 * Binding for scan_ocr_sticky_cta.
 */
public abstract class ScanOcrStickyCtaBinding extends ViewDataBinding {
  /**
   * Only a subclass can construct this type; the component, root and local field count go to
   * ViewDataBinding unchanged.
   */
  protected ScanOcrStickyCtaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScanOcrStickyCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanOcrStickyCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanOcrStickyCtaBinding>inflateInternal(inflater, R.layout.scan_ocr_sticky_cta, root, attachToRoot, component);
  }

  @NonNull
  public static ScanOcrStickyCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanOcrStickyCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root view unattached, for the caller to
    // place.
    return ViewDataBinding.<ScanOcrStickyCtaBinding>inflateInternal(inflater, R.layout.scan_ocr_sticky_cta, null, false, component);
  }

  public static ScanOcrStickyCtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanOcrStickyCtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScanOcrStickyCtaBinding)bind(component, view, R.layout.scan_ocr_sticky_cta);
  }
}
