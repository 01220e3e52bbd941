/*
 * Exposes four named views of the checkout_cdp_fragment layout as final fields and stores one
 * AddressCDPViewModel layout variable. Instances come from the inflate overloads, which build new
 * views, or from the bind overloads, which wrap an existing root. The concrete subclass passes the
 * found views into the constructor. The abstract setter stores the view model that the getter
 * later returns.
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
 * Binding for checkout_cdp_fragment.
 */
public abstract class CheckoutCdpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button addressCdpBtn;

  @NonNull
  public final androidx.appcompat.widget.Toolbar cdpToolbar;

  @NonNull
  public final com.google.android.material.chip.Chip unAttendedDelivery;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAExtEditText edtInstructions;

  /**
   * Null until setViewModel runs; getViewModel returns the last value stored, as is.
   */
  @Bindable
  protected com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel mViewModel;

  /**
   * The subclass must pass the views in exactly this parameter order; two views of the same type
   * in swapped positions would still compile but bind the wrong widget.
   */
  protected CheckoutCdpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button addressCdpBtn,
      androidx.appcompat.widget.Toolbar cdpToolbar,
      com.google.android.material.chip.Chip unAttendedDelivery,
      com.dornerel.coreui.customviews.UMAExtEditText edtInstructions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtInstructions = edtInstructions;
    this.addressCdpBtn = addressCdpBtn;
    this.cdpToolbar = cdpToolbar;
    this.unAttendedDelivery = unAttendedDelivery;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CheckoutCdpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component; root only lends LayoutParams unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutCdpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here; component must be null or a
    // DataBindingComponent.
    return ViewDataBinding.<CheckoutCdpFragmentBinding>inflateInternal(inflater, R.layout.checkout_cdp_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutCdpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view comes back detached and its root layout_ attributes get no
    // LayoutParams until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutCdpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckoutCdpFragmentBinding>inflateInternal(inflater, R.layout.checkout_cdp_fragment, null, false, component);
  }

  /**
   * Wraps views that already exist, for example a root inflated by some other means, instead of
   * inflating again.
   */
  public static CheckoutCdpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutCdpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (CheckoutCdpFragmentBinding)bind(component, view, R.layout.checkout_cdp_fragment);
  }
}
