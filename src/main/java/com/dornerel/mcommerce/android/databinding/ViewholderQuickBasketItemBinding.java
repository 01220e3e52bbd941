/*
 * Holds the fourteen views of a quick-basket product row as final fields, plus four bindable
 * values: product, quick-basket view model, checked flag and main view model. Callers get an
 * instance through inflate, which builds the row from R.layout.viewholder_quick_basket_item, or
 * through bind, which wraps a row already built. Both return the binding the data binding library
 * creates for that layout. The setters are abstract, so storing a value and rebinding is left to
 * the concrete binding, while the getters just read the protected fields.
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
 * Binding for viewholder_quick_basket_item.
 */
public abstract class ViewholderQuickBasketItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dividerLine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivProductImage;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign offer;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.ProductPriceView price;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox productCheckBox;

  @NonNull
  public final com.dornerel.coreui.customviews.MiddleMultilineTextView productDesc;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout quickBasketItem;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton selectWeightButton;

  @NonNull
  public final com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepper;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAStepperView stepper;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout stepperConstraintLayout;

  @NonNull
  public final android.view.View stepperOverlay;

  @NonNull
  public final com.dornerel.coreui.customviews.StepperViewV2 stepperV2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPricePerQuantity;

  /**
   * The four bindable fields are protected so the concrete binding's setters can write them; each
   * stays null until its setter runs.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  @Bindable
  protected com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel mQuickbasketViewModel;

  /**
   * Boxed, so null (never set) is distinct from false.
   */
  @Bindable
  protected java.lang.Boolean mChecked;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  /**
   * Arguments arrive in the order the concrete binding passes its mapped views; _localFieldCount
   * tells the base class how many observable values it tracks.
   */
  protected ViewholderQuickBasketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dividerLine,
      androidx.appcompat.widget.AppCompatImageView ivProductImage,
      com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign offer,
      com.dornerel.mcommerce.android.customviews.ProductPriceView price,
      androidx.appcompat.widget.AppCompatCheckBox productCheckBox,
      com.dornerel.coreui.customviews.MiddleMultilineTextView productDesc,
      androidx.constraintlayout.widget.ConstraintLayout quickBasketItem,
      androidx.appcompat.widget.AppCompatButton selectWeightButton,
      com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepper,
      com.dornerel.coreui.customviews.UMAStepperView stepper,
      androidx.constraintlayout.widget.ConstraintLayout stepperConstraintLayout,
      android.view.View stepperOverlay,
      com.dornerel.coreui.customviews.StepperViewV2 stepperV2,
      androidx.appcompat.widget.AppCompatTextView tvPricePerQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.ivProductImage = ivProductImage;
    this.offer = offer;
    this.price = price;
    this.productCheckBox = productCheckBox;
    this.productDesc = productDesc;
    this.quickBasketItem = quickBasketItem;
    this.selectWeightButton = selectWeightButton;
    this.selectWeightStepper = selectWeightStepper;
    this.stepper = stepper;
    this.stepperConstraintLayout = stepperConstraintLayout;
    this.stepperOverlay = stepperOverlay;
    this.stepperV2 = stepperV2;
    this.tvPricePerQuantity = tvPricePerQuantity;
  }

  /**
   * Abstract: the concrete binding stores the value and decides whether a rebind follows.
   */
  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setQuickbasketViewModel(@Nullable com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel quickbasketViewModel);

  @Nullable
  public com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel getQuickbasketViewModel() {
    return mQuickbasketViewModel;
  }

  public abstract void setChecked(@Nullable java.lang.Boolean checked);

  @Nullable
  public java.lang.Boolean getChecked() {
    // Returns whatever setChecked last stored, so null means unset rather than unchecked.
    return mChecked;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderQuickBasketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderQuickBasketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the new row.
    return ViewDataBinding.<ViewholderQuickBasketItemBinding>inflateInternal(inflater, R.layout.viewholder_quick_basket_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderQuickBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the row's root are not turned into layout params;
    // the caller attaches the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderQuickBasketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderQuickBasketItemBinding>inflateInternal(inflater, R.layout.viewholder_quick_basket_item, null, false, component);
  }

  public static ViewholderQuickBasketItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderQuickBasketItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from viewholder_quick_basket_item; the base bind looks up the
    // binding class by this layout id.
    return (ViewholderQuickBasketItemBinding)bind(component, view, R.layout.viewholder_quick_basket_item);
  }
}
