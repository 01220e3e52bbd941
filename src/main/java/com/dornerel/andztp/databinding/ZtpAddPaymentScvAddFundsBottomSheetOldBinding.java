/*
 * Holds typed references to all 21 views of the add-funds bottom sheet layout, plus a bindable
 * AddPaymentViewModelOld slot. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. A subclass
 * fills the view fields through the constructor and implements setViewModel. Callers inflate or
 * bind first, then set the view model, so that bound values and clicks can reach it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.AddPaymentViewModelOld;

public abstract class ZtpAddPaymentScvAddFundsBottomSheetOldBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddAmount;

  @NonNull
  public final Button btnDollar100;

  @NonNull
  public final Button btnDollar25;

  @NonNull
  public final Button btnDollar50;

  @NonNull
  public final Button btnDollar75;

  @NonNull
  public final Button btnLinkBank;

  @NonNull
  public final ImageView ivBankAccountOptions;

  @NonNull
  public final ImageView ivBankIconActive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivLine;

  @NonNull
  public final TextView ivLine2;

  @NonNull
  public final TextView ivLine3;

  @NonNull
  public final LinearLayout llAmountSelect;

  @NonNull
  public final LinearLayout llBankAccount;

  @NonNull
  public final RelativeLayout rlBankAccountButton;

  @NonNull
  public final RelativeLayout rlBottomSheetHeader;

  @NonNull
  public final RelativeLayout rlSelectAmount;

  @NonNull
  public final TextView tvBankAccountNumber;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvSelectAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view model that setViewModel stores. It stays null until setViewModel is called, so
   * getViewModel returns null before then.
   */
  @Bindable
  protected AddPaymentViewModelOld mViewModel;

  /**
   * Views arrive already located by the subclass and are kept as final fields. _localFieldCount is
   * the number of observable objects the subclass tracks; the subclass passes 1, for the view
   * model.
   */
  protected ZtpAddPaymentScvAddFundsBottomSheetOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddAmount, Button btnDollar100, Button btnDollar25,
      Button btnDollar50, Button btnDollar75, Button btnLinkBank, ImageView ivBankAccountOptions,
      ImageView ivBankIconActive, ImageView ivClose, TextView ivLine, TextView ivLine2,
      TextView ivLine3, LinearLayout llAmountSelect, LinearLayout llBankAccount,
      RelativeLayout rlBankAccountButton, RelativeLayout rlBottomSheetHeader,
      RelativeLayout rlSelectAmount, TextView tvBankAccountNumber, TextView tvPaymentMethod,
      TextView tvSelectAmount, TextView tvTitle) {
    // The base class must be set up with the root view and observer count before any view field is
    // used.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAmount = btnAddAmount;
    this.btnDollar100 = btnDollar100;
    this.btnDollar25 = btnDollar25;
    this.btnDollar50 = btnDollar50;
    this.btnDollar75 = btnDollar75;
    this.btnLinkBank = btnLinkBank;
    this.ivBankAccountOptions = ivBankAccountOptions;
    this.ivBankIconActive = ivBankIconActive;
    this.ivClose = ivClose;
    this.ivLine = ivLine;
    this.ivLine2 = ivLine2;
    this.ivLine3 = ivLine3;
    this.llAmountSelect = llAmountSelect;
    this.llBankAccount = llBankAccount;
    this.rlBankAccountButton = rlBankAccountButton;
    this.rlBottomSheetHeader = rlBottomSheetHeader;
    this.rlSelectAmount = rlSelectAmount;
    this.tvBankAccountNumber = tvBankAccountNumber;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSelectAmount = tvSelectAmount;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract because registering the view model as an observed object and marking the binding
   * dirty belong to the subclass.
   */
  public abstract void setViewModel(@Nullable AddPaymentViewModelOld viewModel);

  @Nullable
  public AddPaymentViewModelOld getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpAddPaymentScvAddFundsBottomSheetOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point. It supplies the default binding component, so callers never pass
    // one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZtpAddPaymentScvAddFundsBottomSheetOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root is
    // used only for layout parameters, and the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ZtpAddPaymentScvAddFundsBottomSheetOldBinding>inflateInternal(inflater, R.layout.ztp_add_payment_scv_add_funds_bottom_sheet_old, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpAddPaymentScvAddFundsBottomSheetOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Used when no parent is known yet, for example when the view becomes a dialog's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZtpAddPaymentScvAddFundsBottomSheetOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no parent layout parameters
    // and is attached nowhere.
    return ViewDataBinding.<ZtpAddPaymentScvAddFundsBottomSheetOldBinding>inflateInternal(inflater, R.layout.ztp_add_payment_scv_add_funds_bottom_sheet_old, null, false, component);
  }

  public static ZtpAddPaymentScvAddFundsBottomSheetOldBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpAddPaymentScvAddFundsBottomSheetOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the base bind looks up the binding
    // by this layout id.
    return (ZtpAddPaymentScvAddFundsBottomSheetOldBinding)bind(component, view, R.layout.ztp_add_payment_scv_add_funds_bottom_sheet_old);
  }
}
