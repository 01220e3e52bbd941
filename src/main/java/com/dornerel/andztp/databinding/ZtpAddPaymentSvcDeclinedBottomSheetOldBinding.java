/*
 * Typed access to the declined sheet in ztp_add_payment_svc_declined_bottom_sheet_old, bound to
 * AddPaymentViewModelOld. The protected constructor keeps the coordinator layout, close icon,
 * header and body texts and FAQ button in final fields set once. The model sits in the bindable
 * mViewModel and is changed only by the subclass's setViewModel. bind is the sole factory, so
 * callers pass it a view already inflated from this layout.
 */
package com.dornerel.andztp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.AddPaymentViewModelOld;

/** Base binding for the sheet that shows a declined banner cash reload. */
public abstract class ZtpAddPaymentSvcDeclinedBottomSheetOldBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDeclineHeader;

  @NonNull
  public final TextView tvDeclineBody;

  @NonNull
  public final Button btnGoToFaqs;

  /**
   * Null until a model is set, and getViewModel hands it back as is.
   */
  @Bindable
  protected AddPaymentViewModelOld mViewModel;

  protected ZtpAddPaymentSvcDeclinedBottomSheetOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheet, ImageView ivClose,
      TextView tvDeclineHeader, TextView tvDeclineBody, Button btnGoToFaqs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.ivClose = ivClose;
    this.tvDeclineHeader = tvDeclineHeader;
    this.tvDeclineBody = tvDeclineBody;
    this.btnGoToFaqs = btnGoToFaqs;
  }

  public abstract void setViewModel(@Nullable AddPaymentViewModelOld viewModel);

  @Nullable
  public AddPaymentViewModelOld getViewModel() {
    return mViewModel;
  }

  public static ZtpAddPaymentSvcDeclinedBottomSheetOldBinding bind(@NonNull View view) {
    // bind resolves the binding by this layout id before the cast.
    return (ZtpAddPaymentSvcDeclinedBottomSheetOldBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ztp_add_payment_svc_declined_bottom_sheet_old);
  }
}
