/*
 * Gives typed access to the views of the ztp_payment_row layout: a bank-account row with a
 * checkbox, status image, options icon, account-number and disabled texts, and add-fund and verify
 * buttons. Two bindable variables feed it, an Account and an AddPaymentsViewModel. Each has an
 * abstract setter left to the concrete subclass and a getter that reads the stored field. The
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.ztp_payment_row.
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
import com.dornerel.andztp.model.Account;
import com.dornerel.andztp.viewmodel.AddPaymentsViewModel;

public abstract class ZtpPaymentRowBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddFund;

  @NonNull
  public final Button btnVerifyPayment;

  @NonNull
  public final CheckBox checkboxBankAccount;

  @NonNull
  public final ImageView imgActive;

  @NonNull
  public final ImageView ivBankAccountOptions;

  @NonNull
  public final LinearLayout llBankAccount;

  @NonNull
  public final RelativeLayout rlBankAccount;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtDisabled;

  /**
   * Stored separately from mAccount; each has its own setter and getter, and either stays null
   * until its setter runs.
   */
  @Bindable
  protected AddPaymentsViewModel mViewModel;

  /**
   * The account this row shows; null until setAccount runs.
   */
  @Bindable
  protected Account mAccount;

  /**
   * Views are stored in parameter order; the subclass resolves them from the inflated row before
   * calling.
   */
  protected ZtpPaymentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddFund, Button btnVerifyPayment, CheckBox checkboxBankAccount,
      ImageView imgActive, ImageView ivBankAccountOptions, LinearLayout llBankAccount,
      RelativeLayout rlBankAccount, TextView txtAccountNumber, TextView txtDisabled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFund = btnAddFund;
    this.btnVerifyPayment = btnVerifyPayment;
    this.checkboxBankAccount = checkboxBankAccount;
    this.imgActive = imgActive;
    this.ivBankAccountOptions = ivBankAccountOptions;
    this.llBankAccount = llBankAccount;
    this.rlBankAccount = rlBankAccount;
    this.txtAccountNumber = txtAccountNumber;
    this.txtDisabled = txtDisabled;
  }

  public abstract void setViewModel(@Nullable AddPaymentsViewModel viewModel);

  @Nullable
  public AddPaymentsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel, so the subclass can store the account and schedule a rebind.
   */
  public abstract void setAccount(@Nullable Account account);

  @Nullable
  public Account getAccount() {
    return mAccount;
  }

  @NonNull
  public static ZtpPaymentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ZtpPaymentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout parameters and the row is returned
    // unattached.
    return ViewDataBinding.<ZtpPaymentRowBinding>inflateInternal(inflater, R.layout.ztp_payment_row, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpPaymentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ZtpPaymentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no parent layout parameters until it is added.
    return ViewDataBinding.<ZtpPaymentRowBinding>inflateInternal(inflater, R.layout.ztp_payment_row, null, false, component);
  }

  public static ZtpPaymentRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ZtpPaymentRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result for a view already inflated from ztp_payment_row.
    return (ZtpPaymentRowBinding)bind(component, view, R.layout.ztp_payment_row);
  }
}
