/*
 * Gives typed, final access to each view of the checkout payment-section layout and carries a
 * bindable CheckoutViewModel for that layout's expressions. Callers get an instance in one of two
 * ways: the static inflate overloads build the view tree from
 * R.layout.layout_new_checkout_payment_section, while bind wraps a tree already built from that
 * layout. The overloads that take no component argument forward DataBindingUtil's default
 * component to the ones that do. A concrete subclass supplies setViewModel, and getViewModel only
 * reads the shared mViewModel field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutNewCheckoutPaymentSectionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final ImageView payemntRightArrow;

  @NonNull
  public final MaterialCardView paymentCardview;

  @NonNull
  public final ConstraintLayout paymentContainer;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final View paymentTappableZone;

  @NonNull
  public final MaterialRadioButton radioButtonPayment;

  @NonNull
  public final MaterialRadioButton radioButtonSnapEbt;

  @NonNull
  public final TextView textViewPayment;

  @NonNull
  public final TextView textViewSnapEbtSubTitle;

  @NonNull
  public final TextView textViewSnapEbtTitle;

  @NonNull
  public final TextView textviewConfirmCvv;

  @NonNull
  public final TextView textviewPaymentAlert;

  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * Receives every view already resolved from the inflated tree and stores each one once in its
   * final field, so these references stay fixed for the life of the binding. _localFieldCount is
   * handed unchanged to ViewDataBinding.
   */
  protected LayoutNewCheckoutPaymentSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, Guideline guideLine, ImageView imageViewCard,
      ImageView payemntRightArrow, MaterialCardView paymentCardview,
      ConstraintLayout paymentContainer, ImageView paymentIcon, View paymentTappableZone,
      MaterialRadioButton radioButtonPayment, MaterialRadioButton radioButtonSnapEbt,
      TextView textViewPayment, TextView textViewSnapEbtSubTitle, TextView textViewSnapEbtTitle,
      TextView textviewConfirmCvv, TextView textviewPaymentAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.guideLine = guideLine;
    this.imageViewCard = imageViewCard;
    this.payemntRightArrow = payemntRightArrow;
    this.paymentCardview = paymentCardview;
    this.paymentContainer = paymentContainer;
    this.paymentIcon = paymentIcon;
    this.paymentTappableZone = paymentTappableZone;
    this.radioButtonPayment = radioButtonPayment;
    this.radioButtonSnapEbt = radioButtonSnapEbt;
    this.textViewPayment = textViewPayment;
    this.textViewSnapEbtSubTitle = textViewSnapEbtSubTitle;
    this.textViewSnapEbtTitle = textViewSnapEbtTitle;
    this.textviewConfirmCvv = textviewConfirmCvv;
    this.textviewPaymentAlert = textviewPaymentAlert;
  }

  /**
   * Left to the concrete subclass, which decides how the model reaches mViewModel and the layout's
   * expressions.
   */
  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  @Nullable
  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component. When
   * attachToRoot is true the new tree is added to root; when it is false, root only supplies
   * layout params.
   */
  @NonNull
  public static LayoutNewCheckoutPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewCheckoutPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewCheckoutPaymentSectionBinding>inflateInternal(inflater, R.layout.layout_new_checkout_payment_section, root, attachToRoot, component);
  }

  /**
   * Ends in inflateInternal with a null parent and attachToRoot false, so the returned root view
   * is detached and gets no layout params from any parent.
   */
  @NonNull
  public static LayoutNewCheckoutPaymentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewCheckoutPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNewCheckoutPaymentSectionBinding>inflateInternal(inflater, R.layout.layout_new_checkout_payment_section, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one. The layout id is passed and the
   * result is cast to this type, so the view is expected to come from
   * layout_new_checkout_payment_section.
   */
  public static LayoutNewCheckoutPaymentSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewCheckoutPaymentSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutNewCheckoutPaymentSectionBinding)bind(component, view, R.layout.layout_new_checkout_payment_section);
  }
}
