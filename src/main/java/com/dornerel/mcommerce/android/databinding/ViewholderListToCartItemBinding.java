/*
 * Exposes six views of the viewholder_list_to_cart_item layout: a coupon view, a check box, two
 * stepper views, an overlay view and a text view. It also holds three bindable variables, a
 * ProductModel and two view models. The static inflate and bind methods return a concrete subclass
 * built by ViewDataBinding for this layout id, using the default DataBindingComponent unless one
 * is passed. That subclass implements the three abstract setters. Each getter only returns its
 * protected field, so it reads null until its setter has run.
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
 * Binding for viewholder_list_to_cart_item.
 */
public abstract class ViewholderListToCartItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign offer;

  @NonNull
  public final android.widget.CheckBox productCheckBox;

  @NonNull
  public final com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepper;

  @NonNull
  public final android.view.View stepperOverlay;

  @NonNull
  public final com.dornerel.coreui.customviews.StepperViewV2 stepperV2;

  @NonNull
  public final android.widget.TextView tvSelectWeight;

  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel mMylistToCartViewModel;

  /**
   * The subclass supplies these from bindings slots 1 to 6, in the same order as the ids it
   * registers, so this parameter order must match that registration.
   */
  protected ViewholderListToCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign offer,
      android.widget.CheckBox productCheckBox,
      com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepper,
      android.view.View stepperOverlay,
      com.dornerel.coreui.customviews.StepperViewV2 stepperV2,
      android.widget.TextView tvSelectWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offer = offer;
    this.productCheckBox = productCheckBox;
    this.selectWeightStepper = selectWeightStepper;
    this.stepperOverlay = stepperOverlay;
    this.stepperV2 = stepperV2;
    this.tvSelectWeight = tvSelectWeight;
  }

  /**
   * Abstract; the subclass marks the product dirty and requests a rebind, which later updates the
   * name text.
   */
  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMylistToCartViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel mylistToCartViewModel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel getMylistToCartViewModel() {
    return mMylistToCartViewModel;
  }

  /**
   * attachToRoot false leaves attaching to the caller, while root still supplies layout
   * parameters.
   */
  @NonNull
  public static ViewholderListToCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderListToCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderListToCartItemBinding>inflateInternal(inflater, R.layout.viewholder_list_to_cart_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderListToCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderListToCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderListToCartItemBinding>inflateInternal(inflater, R.layout.viewholder_list_to_cart_item, null, false, component);
  }

  /**
   * Uses the default component for a view inflated elsewhere from this layout.
   */
  public static ViewholderListToCartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderListToCartItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderListToCartItemBinding)bind(component, view, R.layout.viewholder_list_to_cart_item);
  }
}
