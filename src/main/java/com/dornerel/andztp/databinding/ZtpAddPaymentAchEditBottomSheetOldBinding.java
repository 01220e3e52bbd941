/*
 * Declares the view fields and the view model holder for the ach_edit_bottom_sheet_old layout
 * binding, along with the static inflate and bind entry points that create it. A subclass supplies
 * setViewModel and the binding logic. This class only stores the views handed to its constructor
 * and registers the included add-funds sheet as a contained binding. Each inflate overload either
 * uses the default DataBindingComponent or passes the given one to inflateInternal with the same
 * layout id.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.AddPaymentViewModelOld;

public abstract class ZtpAddPaymentAchEditBottomSheetOldBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setViewModel and read back through getViewModel; it stays null until a
     * view model is set.
     */
    @Bindable
    protected AddPaymentViewModelOld mViewModel;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheet;
    /**
     * Binding of the add-funds sheet included in this layout, kept as its own typed binding.
     */
    @NonNull
    public final ZtpAddPaymentScvAddFundsBottomSheetOldBinding bottomSheetSVCAddFunds;
    @NonNull
    public final android.widget.Button btnRemoveAccount;
    @NonNull
    public final android.widget.Button btnUpdateProfile;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivTrash;
    @NonNull
    public final android.widget.ImageView ivUpdate;
    @NonNull
    public final android.widget.RelativeLayout rlBottomSheetHeader;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount is the number of observable slots the subclass uses; the view arguments
     * come from the mapped binding array in a fixed order.
     */
    protected ZtpAddPaymentAchEditBottomSheetOldBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheet
            , com.dornerel.andztp.databinding.ZtpAddPaymentScvAddFundsBottomSheetOldBinding bottomSheetSVCAddFunds
            , android.widget.Button btnRemoveAccount
            , android.widget.Button btnUpdateProfile
            , android.widget.ImageView ivClose
            , android.widget.ImageView ivTrash
            , android.widget.ImageView ivUpdate
            , android.widget.RelativeLayout rlBottomSheetHeader
            , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.bottomSheetSVCAddFunds = bottomSheetSVCAddFunds;
        // Registers the included binding as contained within this one.
        setContainedBinding(this.bottomSheetSVCAddFunds);
        this.btnRemoveAccount = btnRemoveAccount;
        this.btnUpdateProfile = btnUpdateProfile;
        this.ivClose = ivClose;
        this.ivTrash = ivTrash;
        this.ivUpdate = ivUpdate;
        this.rlBottomSheetHeader = rlBottomSheetHeader;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable AddPaymentViewModelOld viewModel);

    @Nullable
    public AddPaymentViewModelOld getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ZtpAddPaymentAchEditBottomSheetOldBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Non-deprecated entry point; it forwards to the component overload with DataBindingUtil's
        // default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZtpAddPaymentAchEditBottomSheetOldBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends in inflateInternal with this layout id, so the returned binding
        // always matches the ach_edit_bottom_sheet_old layout.
        return androidx.databinding.ViewDataBinding.<ZtpAddPaymentAchEditBottomSheetOldBinding>inflateInternal(inflater, R.layout.ztp_add_payment_ach_edit_bottom_sheet_old, root, attachToRoot, component);
    }

    @NonNull
    public static ZtpAddPaymentAchEditBottomSheetOldBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZtpAddPaymentAchEditBottomSheetOldBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return androidx.databinding.ViewDataBinding.<ZtpAddPaymentAchEditBottomSheetOldBinding>inflateInternal(inflater, R.layout.ztp_add_payment_ach_edit_bottom_sheet_old, null, false, component);
    }

    public static ZtpAddPaymentAchEditBottomSheetOldBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZtpAddPaymentAchEditBottomSheetOldBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // bind(component, view, layoutId) resolves the binding for a view already inflated from
        // this layout, and the result is cast to this type.
        return (ZtpAddPaymentAchEditBottomSheetOldBinding) bind(component, view, R.layout.ztp_add_payment_ach_edit_bottom_sheet_old);
    }
}
