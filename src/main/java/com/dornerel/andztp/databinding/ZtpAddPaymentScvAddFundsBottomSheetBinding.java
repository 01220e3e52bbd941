/*
 * Holds typed references to the views of the add-funds bottom sheet layout (amount buttons, bank
 * account row, header and labels) together with the AddPaymentsViewModel bound to it. Instances
 * are never built directly: the static inflate overloads all funnel into
 * ViewDataBinding.inflateInternal with the same layout resource, and the bind overloads wrap a
 * view that is already inflated. Overloads without a component argument pass DataBindingUtil's
 * default component. getViewModel returns mViewModel, while setViewModel is left abstract for a
 * concrete subclass.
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
import com.dornerel.andztp.viewmodel.AddPaymentsViewModel;

/**
 * Abstract, so callers obtain an instance only through inflate or bind rather than the protected
 * constructor.
 */
public abstract class ZtpAddPaymentScvAddFundsBottomSheetBinding extends ViewDataBinding {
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
  public final ImageView ivBankIconActive;

  @NonNull
  public final ImageView ivClose;

  /**
   * Although named like an image, this field and the two after it are TextViews.
   */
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

  @Bindable
  protected AddPaymentsViewModel mViewModel;

  protected ZtpAddPaymentScvAddFundsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddAmount, Button btnDollar100, Button btnDollar25,
      Button btnDollar50, Button btnDollar75, Button btnLinkBank, ImageView ivBankIconActive,
      ImageView ivClose, TextView ivLine, TextView ivLine2, TextView ivLine3,
      LinearLayout llAmountSelect, LinearLayout llBankAccount, RelativeLayout rlBankAccountButton,
      RelativeLayout rlBottomSheetHeader, RelativeLayout rlSelectAmount, TextView tvBankAccountNumber,
      TextView tvPaymentMethod, TextView tvSelectAmount, TextView tvTitle) {
    // The base constructor must receive the binding component, root view and count of locally
    // observed fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAmount = btnAddAmount;
    this.btnDollar100 = btnDollar100;
    this.btnDollar25 = btnDollar25;
    this.btnDollar50 = btnDollar50;
    this.btnDollar75 = btnDollar75;
    this.btnLinkBank = btnLinkBank;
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
   * Accepts null, which clears the bound view model.
   */
  public abstract void setViewModel(@Nullable AddPaymentsViewModel viewModel);

  @Nullable
  public AddPaymentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpAddPaymentScvAddFundsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpAddPaymentScvAddFundsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The root is used for layout parameters and receives the new view only when attachToRoot is
    // true.
    return ViewDataBinding.<ZtpAddPaymentScvAddFundsBottomSheetBinding>inflateInternal(inflater, R.layout.ztp_add_payment_scv_add_funds_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpAddPaymentScvAddFundsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpAddPaymentScvAddFundsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ZtpAddPaymentScvAddFundsBottomSheetBinding>inflateInternal(inflater, R.layout.ztp_add_payment_scv_add_funds_bottom_sheet, null, false, component);
  }

  public static ZtpAddPaymentScvAddFundsBottomSheetBinding bind(@NonNull View view) {
    // Used when the layout was inflated elsewhere, such as by a fragment or dialog, and only the
    // binding is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpAddPaymentScvAddFundsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind method which layout the view should come from; its result
    // is cast to this type.
    return (ZtpAddPaymentScvAddFundsBottomSheetBinding)bind(component, view, R.layout.ztp_add_payment_scv_add_funds_bottom_sheet);
  }
}
