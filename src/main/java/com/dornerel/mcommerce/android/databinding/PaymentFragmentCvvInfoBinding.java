/*
 * Declares the typed holder for the CVV info layout: seven view references, one fragment variable
 * of type CheckoutCVVInfoLandingPage, and static factories. inflate creates a new view tree from
 * R.layout.payment_fragment_cvv_info, and bind wraps an existing one. The non-deprecated overloads
 * supply DataBindingUtil's default component. Storing the fragment and redrawing after a change
 * are left to the subclass's setFragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage;

public abstract class PaymentFragmentCvvInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView amexInfoImageView;

  @NonNull
  public final TextView amexInfoTextview;

  @NonNull
  public final TextView amexTextView;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final ImageView visaCardImageView;

  @NonNull
  public final TextView visaCardInfoTextview;

  @NonNull
  public final TextView visaCardTextView;

  /**
   * Filled only by the subclass setter and read through getFragment; it is null until set.
   */
  @Bindable
  protected CheckoutCVVInfoLandingPage mFragment;

  /**
   * Views arrive in a fixed order from the subclass, which finds them in the inflated tree.
   */
  protected PaymentFragmentCvvInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView amexInfoImageView, TextView amexInfoTextview,
      TextView amexTextView, ImageView crossBtn, ImageView visaCardImageView,
      TextView visaCardInfoTextview, TextView visaCardTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amexInfoImageView = amexInfoImageView;
    this.amexInfoTextview = amexInfoTextview;
    this.amexTextView = amexTextView;
    this.crossBtn = crossBtn;
    this.visaCardImageView = visaCardImageView;
    this.visaCardInfoTextview = visaCardInfoTextview;
    this.visaCardTextView = visaCardTextView;
  }

  /**
   * The subclass implementation records the fragment, marks it dirty and requests a rebind.
   */
  public abstract void setFragment(@Nullable CheckoutCVVInfoLandingPage Fragment);

  @Nullable
  public CheckoutCVVInfoLandingPage getFragment() {
    return mFragment;
  }

  @NonNull
  public static PaymentFragmentCvvInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only gives layout parameters and the new tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentFragmentCvvInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentFragmentCvvInfoBinding>inflateInternal(inflater, R.layout.payment_fragment_cvv_info, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentFragmentCvvInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentFragmentCvvInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so it is returned detached.
    return ViewDataBinding.<PaymentFragmentCvvInfoBinding>inflateInternal(inflater, R.layout.payment_fragment_cvv_info, null, false, component);
  }

  public static PaymentFragmentCvvInfoBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentFragmentCvvInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being made for payment_fragment_cvv_info, whose binding is
    // this type or a subclass of it.
    return (PaymentFragmentCvvInfoBinding)bind(component, view, R.layout.payment_fragment_cvv_info);
  }
}
