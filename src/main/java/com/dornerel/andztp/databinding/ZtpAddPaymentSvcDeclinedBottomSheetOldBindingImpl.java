/*
 * Drives the old declined sheet from an AddPaymentViewModelOld. The model is observed as local
 * field 0, and each of its property changes becomes a dirty bit in onFieldChange. executeBindings
 * takes and clears those bits under the lock before rewriting only the matching texts. Both
 * tappable views share one callback, _internalCallbackOnClick, which tells them apart by id and
 * calls the model that is current when the tap happens, so replacing the model needs no new
 * listeners.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.viewmodel.AddPaymentViewModelOld;

/** Binds the declined sheet's header and body to the view model; 0x1 model, 0x2 header, 0x4 body, 0x8 full rebind. */
public class ZtpAddPaymentSvcDeclinedBottomSheetOldBindingImpl extends ZtpAddPaymentSvcDeclinedBottomSheetOldBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {
    private final View.OnClickListener mCallbackClose = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
    private final View.OnClickListener mCallbackFaqs = new com.dornerel.andztp.generated.callback.OnClickListener(this, 2);

    public ZtpAddPaymentSvcDeclinedBottomSheetOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are mapped; their array order is fixed by the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ZtpAddPaymentSvcDeclinedBottomSheetOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.bottomSheet.setTag(null);
        this.ivClose.setTag(null);
        this.tvDeclineHeader.setTag(null);
        this.tvDeclineBody.setTag(null);
        this.btnGoToFaqs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((AddPaymentViewModelOld) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable AddPaymentViewModelOld ViewModel) {
        // Registering before storing means later notifications from this model mark the binding
        // dirty through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the new model to anything observing this binding, then schedules a rebind with
        // 0x1 set.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change to showDeclineBody gives 0x4, which executeBindings masks with 0xd to
        // refresh only the body; a field id not listed gives 0 and the change is ignored.
        long flag = fieldId == BR._all ? 0x1L : fieldId == BR.showDeclineHeader ? 0x2L : fieldId == BR.showDeclineBody ? 0x4L : 0;
        if (localFieldId != 0 || flag == 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddPaymentViewModelOld viewModel = mViewModel;
        // 0xb covers a full rebind, a new or wholly changed model and a header change; with no
        // model both texts are set from null.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeclineHeader, viewModel != null ? viewModel.getShowDeclineHeader() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeclineBody, viewModel != null ? viewModel.getShowDeclineBody() : null);
        }
        // 0x8 comes only from invalidateAll, so the listeners are attached on the first rebind and
        // again only after another invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallbackClose);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnGoToFaqs, mCallbackFaqs);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        AddPaymentViewModelOld viewModel = mViewModel;
        if (viewModel == null) {
            // A tap while no model is set does nothing.
            return;
        }
        if (sourceId == 1) {
            viewModel.onDeclineClickClose();
        } else {
            viewModel.onclickGoToFAQS();
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
