/*
 * Gives typed access to the views of the ztp_add_payment_fragment layout and holds an
 * AddPaymentsViewModel for it. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each overload without a component argument passes DataBindingUtil's default component to its
 * deprecated counterpart. The constructor stores each view reference and links the two nested
 * bottom-sheet bindings to this one. A subclass implements setViewModel, and getViewModel reads
 * back what that subclass stored.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.AddPaymentsViewModel;

public abstract class ZtpAddPaymentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ZtpAddPaymentAchEditBottomSheetBinding bottomSheetEditAchPayment;

  @NonNull
  public final ZtpAddPaymentSvcDeclinedBottomSheetBinding bottomSheetSVCDeclinedTransfer;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAddFundsSvc;

  @NonNull
  public final Button btnLinkBank;

  @NonNull
  public final ImageView imgBankAccount;

  @NonNull
  public final ImageView imgCreditCard;

  @NonNull
  public final ImageView ivStoreValueAccountActive;

  @NonNull
  public final LinearLayout llStoreValueAccount;

  @NonNull
  public final CoordinatorLayout lytAddPayments;

  @NonNull
  public final RelativeLayout rlBankAccount;

  @NonNull
  public final RelativeLayout rlCreditCard;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final TextView tvStoreValueAccountAmt;

  @NonNull
  public final TextView txtAddPayments;

  @NonNull
  public final TextView txtDisabled1;

  @NonNull
  public final TextView txtPaymentsHeading;

  @NonNull
  public final TextView txtVerify;

  /**
   * Stays null until a subclass's setViewModel stores a model, so getViewModel can return null.
   */
  @Bindable
  protected AddPaymentsViewModel mViewModel;

  /**
   * The caller supplies every view reference, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ZtpAddPaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZtpAddPaymentAchEditBottomSheetBinding bottomSheetEditAchPayment,
      ZtpAddPaymentSvcDeclinedBottomSheetBinding bottomSheetSVCDeclinedTransfer, Button btnAdd,
      Button btnAddFundsSvc, Button btnLinkBank, ImageView imgBankAccount, ImageView imgCreditCard,
      ImageView ivStoreValueAccountActive, LinearLayout llStoreValueAccount,
      CoordinatorLayout lytAddPayments, RelativeLayout rlBankAccount, RelativeLayout rlCreditCard,
      RecyclerView rvPayments, TextView tvStoreValueAccountAmt, TextView txtAddPayments,
      TextView txtDisabled1, TextView txtPaymentsHeading, TextView txtVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetEditAchPayment = bottomSheetEditAchPayment;
    // Each nested binding is registered as contained right after its field is assigned, so the
    // parent links the stored, non-null instance.
    setContainedBinding(this.bottomSheetEditAchPayment);
    this.bottomSheetSVCDeclinedTransfer = bottomSheetSVCDeclinedTransfer;
    setContainedBinding(this.bottomSheetSVCDeclinedTransfer);
    this.btnAdd = btnAdd;
    this.btnAddFundsSvc = btnAddFundsSvc;
    this.btnLinkBank = btnLinkBank;
    this.imgBankAccount = imgBankAccount;
    this.imgCreditCard = imgCreditCard;
    this.ivStoreValueAccountActive = ivStoreValueAccountActive;
    this.llStoreValueAccount = llStoreValueAccount;
    this.lytAddPayments = lytAddPayments;
    this.rlBankAccount = rlBankAccount;
    this.rlCreditCard = rlCreditCard;
    this.rvPayments = rvPayments;
    this.tvStoreValueAccountAmt = tvStoreValueAccountAmt;
    this.txtAddPayments = txtAddPayments;
    this.txtDisabled1 = txtDisabled1;
    this.txtPaymentsHeading = txtPaymentsHeading;
    this.txtVerify = txtVerify;
  }

  /**
   * Accepts null, in which case getViewModel afterwards returns null.
   */
  public abstract void setViewModel(@Nullable AddPaymentsViewModel viewModel);

  @Nullable
  public AddPaymentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpAddPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the inflated view to root, so root must then be
    // non-null. With it false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZtpAddPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties this binding to the ztp_add_payment_fragment layout resource, and the bind overload
    // checks against the same resource.
    return ViewDataBinding.<ZtpAddPaymentFragmentBinding>inflateInternal(inflater, R.layout.ztp_add_payment_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpAddPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZtpAddPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so parent layout parameters are not
    // applied until the caller adds the root view somewhere.
    return ViewDataBinding.<ZtpAddPaymentFragmentBinding>inflateInternal(inflater, R.layout.ztp_add_payment_fragment, null, false, component);
  }

  public static ZtpAddPaymentFragmentBinding bind(@NonNull View view) {
    // Use this for a view tree inflated elsewhere whose root comes from ztp_add_payment_fragment;
    // it delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpAddPaymentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type for the given
    // layout id.
    return (ZtpAddPaymentFragmentBinding)bind(component, view, R.layout.ztp_add_payment_fragment);
  }
}
