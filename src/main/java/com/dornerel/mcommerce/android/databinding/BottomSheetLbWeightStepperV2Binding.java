/*
 * Declares the typed surface of bottom_sheet_lb_weight_stepper_v2: twelve final view fields, two
 * nullable variables (a ProductModel and a MainActivityViewModel) with getters, and the static
 * inflate and bind factories. The constructor takes the already located views in a fixed parameter
 * order and stores each in its field, so a subclass must pass them in that same order. The setters
 * are abstract, which leaves to a subclass how a new product or view model reaches the views. The
 * getters return the protected fields, which stay null until assigned. The component-free
 * factories forward with DataBindingUtil.getDefaultComponent().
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
 * Binding for bottom_sheet_lb_weight_stepper_v2.
 */
public abstract class BottomSheetLbWeightStepperV2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton bottomSheetLbAdd;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetLbEstimatedTotalText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetLbFinalCostByWeightText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bottomSheetLbIvClose;

  @NonNull
  public final com.dornerel.mcommerce.android.widget.WheelView bottomSheetLbNpProductWeight;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.ProductPriceView bottomSheetLbPricePerPoundText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bottomSheetLbProductImage;

  /**
   * Typed only as View, so callers get no widget-specific methods on the separating line or on the
   * handle.
   */
  @NonNull
  public final android.view.View bottomSheetLbSeparatingLine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetLbTotalText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetLbTvDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetLbTvProductName;

  @NonNull
  public final android.view.View bottomSheetLbViewHandle;

  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  /**
   * Seven of these parameters are AppCompatTextView or AppCompatImageView and two are plain View,
   * so swapping two of the same type compiles silently. Only the parameter order ties each view to
   * its field.
   */
  protected BottomSheetLbWeightStepperV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton bottomSheetLbAdd,
      androidx.appcompat.widget.AppCompatTextView bottomSheetLbEstimatedTotalText,
      androidx.appcompat.widget.AppCompatTextView bottomSheetLbFinalCostByWeightText,
      androidx.appcompat.widget.AppCompatImageView bottomSheetLbIvClose,
      com.dornerel.mcommerce.android.widget.WheelView bottomSheetLbNpProductWeight,
      com.dornerel.mcommerce.android.customviews.ProductPriceView bottomSheetLbPricePerPoundText,
      androidx.appcompat.widget.AppCompatImageView bottomSheetLbProductImage,
      android.view.View bottomSheetLbSeparatingLine,
      androidx.appcompat.widget.AppCompatTextView bottomSheetLbTotalText,
      androidx.appcompat.widget.AppCompatTextView bottomSheetLbTvDescription,
      androidx.appcompat.widget.AppCompatTextView bottomSheetLbTvProductName,
      android.view.View bottomSheetLbViewHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLbAdd = bottomSheetLbAdd;
    this.bottomSheetLbEstimatedTotalText = bottomSheetLbEstimatedTotalText;
    this.bottomSheetLbFinalCostByWeightText = bottomSheetLbFinalCostByWeightText;
    this.bottomSheetLbIvClose = bottomSheetLbIvClose;
    this.bottomSheetLbNpProductWeight = bottomSheetLbNpProductWeight;
    this.bottomSheetLbPricePerPoundText = bottomSheetLbPricePerPoundText;
    this.bottomSheetLbProductImage = bottomSheetLbProductImage;
    this.bottomSheetLbSeparatingLine = bottomSheetLbSeparatingLine;
    this.bottomSheetLbTotalText = bottomSheetLbTotalText;
    this.bottomSheetLbTvDescription = bottomSheetLbTvDescription;
    this.bottomSheetLbTvProductName = bottomSheetLbTvProductName;
    this.bottomSheetLbViewHandle = bottomSheetLbViewHandle;
  }

  /**
   * Abstract: the subclass decides whether the product is stored in mProduct and how the views are
   * refreshed.
   */
  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    // Null until something assigns mProduct.
    return mProduct;
  }

  /**
   * Abstract like setProduct; the view model is passed in, not created here.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    // Returns the current view model reference, which is null until assigned.
    return mViewModel;
  }

  @NonNull
  public static BottomSheetLbWeightStepperV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLbWeightStepperV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, adds it under root when attachToRoot is true, and
    // returns its binding typed as this class.
    return ViewDataBinding.<BottomSheetLbWeightStepperV2Binding>inflateInternal(inflater, R.layout.bottom_sheet_lb_weight_stepper_v2, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLbWeightStepperV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLbWeightStepperV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned root is unattached.
    return ViewDataBinding.<BottomSheetLbWeightStepperV2Binding>inflateInternal(inflater, R.layout.bottom_sheet_lb_weight_stepper_v2, null, false, component);
  }

  public static BottomSheetLbWeightStepperV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLbWeightStepperV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general result of ViewDataBinding.bind to this class.
    return (BottomSheetLbWeightStepperV2Binding)bind(component, view, R.layout.bottom_sheet_lb_weight_stepper_v2);
  }
}
