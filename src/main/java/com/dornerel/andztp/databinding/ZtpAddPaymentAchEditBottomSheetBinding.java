/*
 * Abstract binding for the ach edit bottom-sheet layout. It holds typed references to the sheet's
 * views, a nested binding for an included add-funds sheet, and the bindable AddPaymentsViewModel.
 * Every static inflate and bind overload ends in ViewDataBinding using the same layout resource.
 * The overloads without a component argument pass DataBindingUtil's default component. A subclass
 * supplies setViewModel and fills mViewModel.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.AddPaymentsViewModel;

public abstract class ZtpAddPaymentAchEditBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheet;

  /**
   * Binding of the included add-funds sheet layout, passed in already built by the subclass.
   */
  @NonNull
  public final ZtpAddPaymentScvAddFundsBottomSheetBinding bottomSheetSVCAddFunds;

  @NonNull
  public final Button btnRemoveAccount;

  @NonNull
  public final Button btnUpdateProfile;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final RelativeLayout rlBottomSheetHeader;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AddPaymentsViewModel mViewModel;

  protected ZtpAddPaymentAchEditBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheet,
      ZtpAddPaymentScvAddFundsBottomSheetBinding bottomSheetSVCAddFunds, Button btnRemoveAccount,
      Button btnUpdateProfile, ImageView ivClose, ImageView ivTrash, ImageView ivUpdate,
      RelativeLayout rlBottomSheetHeader, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetSVCAddFunds = bottomSheetSVCAddFunds;
    // Registers the nested binding with this one, so the parent keeps track of it when it rebinds.
    setContainedBinding(this.bottomSheetSVCAddFunds);
    this.btnRemoveAccount = btnRemoveAccount;
    this.btnUpdateProfile = btnUpdateProfile;
    this.ivClose = ivClose;
    this.ivTrash = ivTrash;
    this.ivUpdate = ivUpdate;
    this.rlBottomSheetHeader = rlBottomSheetHeader;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AddPaymentsViewModel viewModel);

  @Nullable
  public AddPaymentsViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static ZtpAddPaymentAchEditBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpAddPaymentAchEditBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root is used only
    // for layout parameters.
    return ViewDataBinding.<ZtpAddPaymentAchEditBottomSheetBinding>inflateInternal(inflater, R.layout.ztp_add_payment_ach_edit_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpAddPaymentAchEditBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpAddPaymentAchEditBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so parent-supplied layout parameters are not applied.
    return ViewDataBinding.<ZtpAddPaymentAchEditBottomSheetBinding>inflateInternal(inflater, R.layout.ztp_add_payment_ach_edit_bottom_sheet, null, false, component);
  }

  public static ZtpAddPaymentAchEditBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpAddPaymentAchEditBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout. A view from a different layout gives a
    // different binding type and fails the cast.
    return (ZtpAddPaymentAchEditBottomSheetBinding)bind(component, view, R.layout.ztp_add_payment_ach_edit_bottom_sheet);
  }
}
