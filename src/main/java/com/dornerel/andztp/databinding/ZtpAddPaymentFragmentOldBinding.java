/*
 * Holds typed references to the views of the ztp_add_payment_fragment_old layout, plus the
 * AddPaymentViewModelOld that layout binds to. The static inflate and bind methods create an
 * instance through ViewDataBinding, either by inflating the layout resource or by binding a view
 * that already exists. A concrete subclass passes every view reference through the protected
 * constructor and implements setViewModel. The two bottom-sheet fields hold bindings of nested
 * layouts, and they are registered as contained bindings so they update together with this one.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.AddPaymentViewModelOld;

public abstract class ZtpAddPaymentFragmentOldBinding extends ViewDataBinding {
  /**
   * This is a binding object for a nested layout, not a plain view, so its own views are reached
   * through its fields.
   */
  @NonNull
  public final ZtpAddPaymentAchEditBottomSheetOldBinding bottomSheetEditAchPayment;

  @NonNull
  public final ZtpAddPaymentSvcDeclinedBottomSheetOldBinding bottomSheetSVCDeclinedTransfer;

  @NonNull
  public final Button btnAddFundsSvc;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnLinkBank;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CheckBox cbStoreValueAccount;

  @NonNull
  public final CheckBox checkboxBankAccount;

  @NonNull
  public final ImageView imgActive;

  @NonNull
  public final ImageView ivBankAccountInactive;

  @NonNull
  public final ImageView ivBankAccountOptions;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivStoreValueAccountActive;

  @NonNull
  public final ImageView ivStoreValueAccountInactive;

  @NonNull
  public final LinearLayout llBankAccount;

  @NonNull
  public final LinearLayout llStoreValueAccount;

  @NonNull
  public final RelativeLayout rlBankAccount;

  @NonNull
  public final TextView tvBankAccountNumber;

  @NonNull
  public final TextView tvQRCodeHeader;

  @NonNull
  public final TextView tvStoreValueAccountAmt;

  @NonNull
  public final TextView txtDisabled;

  @NonNull
  public final TextView txtDisabled1;

  @NonNull
  public final TextView txtVerify;

  @Bindable
  protected AddPaymentViewModelOld mViewModel;

  protected ZtpAddPaymentFragmentOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZtpAddPaymentAchEditBottomSheetOldBinding bottomSheetEditAchPayment,
      ZtpAddPaymentSvcDeclinedBottomSheetOldBinding bottomSheetSVCDeclinedTransfer,
      Button btnAddFundsSvc, Button btnDone, Button btnLinkBank, Button btnVerify,
      CheckBox cbStoreValueAccount, CheckBox checkboxBankAccount, ImageView imgActive,
      ImageView ivBankAccountInactive, ImageView ivBankAccountOptions, ImageView ivQuestion,
      ImageView ivStoreValueAccountActive, ImageView ivStoreValueAccountInactive,
      LinearLayout llBankAccount, LinearLayout llStoreValueAccount, RelativeLayout rlBankAccount,
      TextView tvBankAccountNumber, TextView tvQRCodeHeader, TextView tvStoreValueAccountAmt,
      TextView txtDisabled, TextView txtDisabled1, TextView txtVerify) {
    // _localFieldCount tells the base class how many observable fields this binding tracks for
    // change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetEditAchPayment = bottomSheetEditAchPayment;
    // Registering the nested binding ties its lifecycle owner and pending-binding execution to
    // this binding. Without this, expressions in the bottom sheet would not be refreshed when this
    // binding executes.
    setContainedBinding(this.bottomSheetEditAchPayment);
    this.bottomSheetSVCDeclinedTransfer = bottomSheetSVCDeclinedTransfer;
    setContainedBinding(this.bottomSheetSVCDeclinedTransfer);
    this.btnAddFundsSvc = btnAddFundsSvc;
    this.btnDone = btnDone;
    this.btnLinkBank = btnLinkBank;
    this.btnVerify = btnVerify;
    this.cbStoreValueAccount = cbStoreValueAccount;
    this.checkboxBankAccount = checkboxBankAccount;
    this.imgActive = imgActive;
    this.ivBankAccountInactive = ivBankAccountInactive;
    this.ivBankAccountOptions = ivBankAccountOptions;
    this.ivQuestion = ivQuestion;
    this.ivStoreValueAccountActive = ivStoreValueAccountActive;
    this.ivStoreValueAccountInactive = ivStoreValueAccountInactive;
    this.llBankAccount = llBankAccount;
    this.llStoreValueAccount = llStoreValueAccount;
    this.rlBankAccount = rlBankAccount;
    this.tvBankAccountNumber = tvBankAccountNumber;
    this.tvQRCodeHeader = tvQRCodeHeader;
    this.tvStoreValueAccountAmt = tvStoreValueAccountAmt;
    this.txtDisabled = txtDisabled;
    this.txtDisabled1 = txtDisabled1;
    this.txtVerify = txtVerify;
  }

  /**
   * Only declared here, so a concrete subclass decides how the model is stored and which bindings
   * are invalidated; null is accepted.
   */
  public abstract void setViewModel(@Nullable AddPaymentViewModelOld viewModel);

  @Nullable
  public AddPaymentViewModelOld getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpAddPaymentFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This convenience overload supplies the process-wide default binding component and delegates
    // to the four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZtpAddPaymentFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this specific layout resource. When attachToRoot is false, root only supplies
    // layout parameters and the returned view has no parent yet.
    return ViewDataBinding.<ZtpAddPaymentFragmentOldBinding>inflateInternal(inflater, R.layout.ztp_add_payment_fragment_old, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpAddPaymentFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument overload, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZtpAddPaymentFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root with attachToRoot false, so the inflated view gets no parent layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<ZtpAddPaymentFragmentOldBinding>inflateInternal(inflater, R.layout.ztp_add_payment_fragment_old, null, false, component);
  }

  public static ZtpAddPaymentFragmentOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpAddPaymentFragmentOldBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id to the base bind, and the cast relies on that id mapping to this
    // binding type.
    return (ZtpAddPaymentFragmentOldBinding)bind(component, view, R.layout.ztp_add_payment_fragment_old);
  }
}
