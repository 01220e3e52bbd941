/*
 * Describes the binding for buy_it_again_product_item_layout: a coupon view, a weight button and
 * two stepper views as final fields. It also has four bindable variables: the product, its
 * position, the main activity view model and whether the card is expanded. The implementing
 * subclass finds the views, passes them to this constructor and implements each abstract setter,
 * whose value the matching getter reads back. The static inflate and bind methods build the layout
 * or wrap an existing view and return the typed binding.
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
 * Binding for buy_it_again_product_item_layout.
 */
public abstract class BuyItAgainProductItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.dornerel.mcommerce.android.customviews.UMACouponView offer;

  @NonNull
  public final android.widget.Button selectWeightButton;

  @NonNull
  public final com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepper;

  @NonNull
  public final com.dornerel.coreui.customviews.StepperViewV2 stepperV2;

  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  /**
   * Boxed Integer, so null means no position has been set, which is distinct from position 0.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  /**
   * Boxed Boolean with three states: null before setExpandCard, then true or false.
   */
  @Bindable
  protected java.lang.Boolean mExpandCard;

  /**
   * Views arrive already cast by the subclass; super runs first, then each is stored once in a
   * final field.
   */
  protected BuyItAgainProductItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.customviews.UMACouponView offer,
      android.widget.Button selectWeightButton,
      com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepper,
      com.dornerel.coreui.customviews.StepperViewV2 stepperV2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offer = offer;
    this.selectWeightButton = selectWeightButton;
    this.selectWeightStepper = selectWeightStepper;
    this.stepperV2 = stepperV2;
  }

  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setExpandCard(@Nullable java.lang.Boolean expandCard);

  @Nullable
  public java.lang.Boolean getExpandCard() {
    return mExpandCard;
  }

  @NonNull
  public static BuyItAgainProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyItAgainProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends its layout parameters and the new tree is not
    // added to it.
    return ViewDataBinding.<BuyItAgainProductItemLayoutBinding>inflateInternal(inflater, R.layout.buy_it_again_product_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BuyItAgainProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyItAgainProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root is returned detached.
    return ViewDataBinding.<BuyItAgainProductItemLayoutBinding>inflateInternal(inflater, R.layout.buy_it_again_product_item_layout, null, false, component);
  }

  public static BuyItAgainProductItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyItAgainProductItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from buy_it_again_product_item_layout, and the result is cast to
    // this type.
    return (BuyItAgainProductItemLayoutBinding)bind(component, view, R.layout.buy_it_again_product_item_layout);
  }
}
