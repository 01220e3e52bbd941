/*
 * Declares the typed binding for layout_order_confirmation_pharmacy, carrying one
 * OrderConfirmationViewModel variable that the concrete subclass sets and this class returns from
 * its field. Four inflate overloads and two bind overloads reach ViewDataBinding's inflateInternal
 * and bind with the layout's resource id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which is null unless one was installed.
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
 * Binding for layout_order_confirmation_pharmacy.
 */
public abstract class LayoutOrderConfirmationPharmacyBinding extends ViewDataBinding {
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel mViewModel;

  protected LayoutOrderConfirmationPharmacyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel getViewModel() {
    // A plain field read with no dirty bit checked, so the value may be newer than what was last
    // bound.
    return mViewModel;
  }

  @NonNull
  public static LayoutOrderConfirmationPharmacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderConfirmationPharmacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutOrderConfirmationPharmacyBinding>inflateInternal(inflater, R.layout.layout_order_confirmation_pharmacy, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderConfirmationPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderConfirmationPharmacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderConfirmationPharmacyBinding>inflateInternal(inflater, R.layout.layout_order_confirmation_pharmacy, null, false, component);
  }

  public static LayoutOrderConfirmationPharmacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderConfirmationPharmacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from layout_order_confirmation_pharmacy for the cast to
    // hold.
    return (LayoutOrderConfirmationPharmacyBinding)bind(component, view, R.layout.layout_order_confirmation_pharmacy);
  }
}
