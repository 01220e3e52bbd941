/*
 * Provides typed ways to inflate the layout_mto_payment_section view tree, or to wrap one that
 * already exists, as a ViewDataBinding. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource id. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the binding component.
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
 * Binding for layout_mto_payment_section.
 */
public abstract class LayoutMtoPaymentSectionBinding extends ViewDataBinding {
  /**
   * Only subclasses call this. The local field count is passed through unchanged, and the
   * implementation below passes 0 because it observes no fields.
   */
  protected LayoutMtoPaymentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMtoPaymentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMtoPaymentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMtoPaymentSectionBinding>inflateInternal(inflater, R.layout.layout_mto_payment_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMtoPaymentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMtoPaymentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutMtoPaymentSectionBinding>inflateInternal(inflater, R.layout.layout_mto_payment_section, null, false, component);
  }

  public static LayoutMtoPaymentSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMtoPaymentSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMtoPaymentSectionBinding)bind(component, view, R.layout.layout_mto_payment_section);
  }
}
