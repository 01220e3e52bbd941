/*
 * Binds the ach_edit_bottom_sheet_old layout to an AddPaymentViewModelOld. From the view model it
 * drives only the header's visibility and the included add-funds sheet's visibility, and it routes
 * a close click back to the model. The title, buttons and icons are found by id and left unbound.
 * Setters and observed changes set bits under the lock and request a rebind; executeBindings then
 * snapshots, clears and applies those bits and finally runs the included binding.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;

public class ZtpAddPaymentAchEditBottomSheetOldBindingImpl extends ZtpAddPaymentAchEditBottomSheetOldBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 includes the old add-funds sheet layout, whose binding lands in slot
        // 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"ztp_add_payment_scv_add_funds_bottom_sheet_old"}, new int[]{3}, new int[]{com.dornerel.andztp.R.layout.ztp_add_payment_scv_add_funds_bottom_sheet_old});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 hold views found by id that have no binding expressions in this layout.
        sViewsWithIds.put(com.dornerel.andztp.R.id.tv_title, 4);
        sViewsWithIds.put(com.dornerel.andztp.R.id.btn_removeAccount, 5);
        sViewsWithIds.put(com.dornerel.andztp.R.id.iv_trash, 6);
        sViewsWithIds.put(com.dornerel.andztp.R.id.btn_updateProfile, 7);
        sViewsWithIds.put(com.dornerel.andztp.R.id.iv_update, 8);
    }

    /**
     * The only click callback here, for ivClose, with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ZtpAddPaymentAchEditBottomSheetOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ZtpAddPaymentAchEditBottomSheetOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the other ACH edit binding: here the title and buttons sit
        // in id-mapped slots.
        super(bindingComponent, root, 2
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.dornerel.andztp.databinding.ZtpAddPaymentScvAddFundsBottomSheetOldBinding) bindings[3]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        // Only these three views carry binding tags; the views found by id have no tags to clear.
        this.bottomSheet.setTag(null);
        this.ivClose.setTag(null);
        this.rlBottomSheetHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value from the field initializer with the refresh bit
        // 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit here and is part of every mask in executeBindings, so
            // this single value refreshes all views and attaches the close listener.
            mDirtyFlags = 0x10L;
        }
        bottomSheetSVCAddFunds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSheetSVCAddFunds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.AddPaymentViewModelOld) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.AddPaymentViewModelOld ViewModel) {
        // Slot 1 watches the view model, so its property changes come back through onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheetSVCAddFunds.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottomSheetSVCAddFunds((com.dornerel.andztp.databinding.ZtpAddPaymentScvAddFundsBottomSheetOldBinding) object, fieldId);
            case 1:
                return onChangeViewModel((com.dornerel.andztp.viewmodel.AddPaymentViewModelOld) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomSheetSVCAddFunds(com.dornerel.andztp.databinding.ZtpAddPaymentScvAddFundsBottomSheetOldBinding BottomSheetSVCAddFunds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.AddPaymentViewModelOld ViewModel, int fieldId) {
        // Bits used here: 0x2 for the whole model, 0x4 for showACHEditBottomSheet and 0x8 for
        // showSVCAddFundsBottomSheet. Unlike the other ACH edit binding, no account property is
        // observed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.showACHEditBottomSheet) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.showSVCAddFundsBottomSheet) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during the pass set bits
        // for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bottomSheetHeaderVisibility = 0;
        com.dornerel.andztp.viewmodel.AddPaymentViewModelOld viewModel = mViewModel;
        int svcAddFundsVisibility = 0;

        // 0x1e covers every bit except 0x1, which is the included sheet's own change.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a means refresh, view model or showSVCAddFundsBottomSheet changed; a null view
            // model hides the sheet.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.showSVCAddFundsBottomSheet
                boolean viewModelShowSVCAddFundsBottomSheet = (viewModel != null) ? viewModel.getShowSVCAddFundsBottomSheet() : false;
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelShowSVCAddFundsBottomSheet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.showSVCAddFundsBottomSheet ? View.VISIBLE : View.GONE
                svcAddFundsVisibility = (viewModelShowSVCAddFundsBottomSheet) ? (View.VISIBLE) : (View.GONE);
            }
            // 0x16 means refresh, view model or showACHEditBottomSheet changed; a null view model
            // hides the header.
            if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.showACHEditBottomSheet
                boolean viewModelShowACHEditBottomSheet = (viewModel != null) ? viewModel.getShowACHEditBottomSheet() : false;
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModelShowACHEditBottomSheet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.showACHEditBottomSheet ? View.VISIBLE : View.GONE
                bottomSheetHeaderVisibility = (viewModelShowACHEditBottomSheet) ? (View.VISIBLE) : (View.GONE);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Applied to the included binding's root view.
            this.bottomSheetSVCAddFunds.getRoot().setVisibility(svcAddFundsVisibility);
        }
        // The included sheet gets this view model whenever the model is replaced or a full refresh
        // runs.
        if ((dirtyFlags & 0x12L) != 0) {
            this.bottomSheetSVCAddFunds.setViewModel(viewModel);
        }
        // The listener is attached only on a full refresh, because mCallback44 never changes.
        if ((dirtyFlags & 0x10L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallback44);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.rlBottomSheetHeader.setVisibility(bottomSheetHeaderVisibility);
        }
        // Runs the included binding's pending work at the end of the pass.
        executeBindingsOn(bottomSheetSVCAddFunds);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dornerel.andztp.viewmodel.AddPaymentViewModelOld viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Only one callback exists, so sourceId is not checked; a click while no view model is set
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onclickClose();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
