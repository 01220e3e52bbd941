/*
 * Typed access to the layout_checkout_fp_benefits view tree: a RecyclerView found by id and two
 * variables, a click listener and a CheckoutFPPlansViewModel. The subclass setters write the
 * protected fields that getListener and getViewModel return. Inflation and binding delegate to
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with
 * R.layout.layout_checkout_fp_benefits.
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
 * Binding for layout_checkout_fp_benefits.
 */
public abstract class LayoutCheckoutFpBenefitsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view mapped to R.id.rvFPBenefitsCarousel; this
   * binding sets no adapter or data on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFPBenefitsCarousel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Held only so it can be read back; the shown binding writes nothing from it into the views.
   */
  @Bindable
  protected com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel mViewModel;

  protected LayoutCheckoutFpBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvFPBenefitsCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFPBenefitsCarousel = rvFPBenefitsCarousel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * The implementation marks dirty bit 0x2 and notifies observers of BR.viewModel; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCheckoutFpBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutFpBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards the caller's component in place of the default one.
    return ViewDataBinding.<LayoutCheckoutFpBenefitsBinding>inflateInternal(inflater, R.layout.layout_checkout_fp_benefits, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckoutFpBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutFpBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds a detached tree, with root null and attachToRoot false.
    return ViewDataBinding.<LayoutCheckoutFpBenefitsBinding>inflateInternal(inflater, R.layout.layout_checkout_fp_benefits, null, false, component);
  }

  public static LayoutCheckoutFpBenefitsBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckoutFpBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCheckoutFpBenefitsBinding)bind(component, view, R.layout.layout_checkout_fp_benefits);
  }
}
