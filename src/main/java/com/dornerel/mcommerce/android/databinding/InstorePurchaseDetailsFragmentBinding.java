/*
 * Wraps instore_purchase_details_fragment, which exposes no views or variables through this type.
 * Callers get an instance either by inflating the layout id through one of the inflate overloads
 * or by binding an existing root with bind. The one-argument forms fill in DataBindingUtil's
 * default component, which may be null, and delegate to the deprecated forms.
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
 * Binding for instore_purchase_details_fragment.
 */
public abstract class InstorePurchaseDetailsFragmentBinding extends ViewDataBinding {
  /**
   * Only forwards to the base binding; this type adds no fields.
   */
  protected InstorePurchaseDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InstorePurchaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstorePurchaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; root may be null only when it is
    // false.
    return ViewDataBinding.<InstorePurchaseDetailsFragmentBinding>inflateInternal(inflater, R.layout.instore_purchase_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InstorePurchaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and then inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstorePurchaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root gets no container layout params.
    return ViewDataBinding.<InstorePurchaseDetailsFragmentBinding>inflateInternal(inflater, R.layout.instore_purchase_details_fragment, null, false, component);
  }

  public static InstorePurchaseDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstorePurchaseDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of instore_purchase_details_fragment.
    return (InstorePurchaseDetailsFragmentBinding)bind(component, view, R.layout.instore_purchase_details_fragment);
  }
}
