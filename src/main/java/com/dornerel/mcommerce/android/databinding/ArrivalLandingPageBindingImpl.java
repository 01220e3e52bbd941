/*
 * Binds the arrival landing page layout to a DugPickupViewModel and an ArrivalLandingPageFragment.
 * Setters and view-model property changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, reads only the view-model properties whose
 * bits are set, and pushes the values into the send button, the message edit text and the store
 * phone text. Edits in the message field flow back to setCustomerMessage through an inverse
 * listener. The two click listeners forward to whatever fragment is held when the tap arrives, and
 * they are attached only on a full invalidation, which the constructor requests.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Receives taps from both OnClickListener instances through _internalCallbackOnClick, which tells
 * them apart by the source id each one was built with.
 */
public class ArrivalLandingPageBindingImpl extends ArrivalLandingPageBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 of the bindings array hold views found by id rather than by binding tag; here
     * they are only handed to the parent constructor and get no bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_banner_logo, 4);
        sViewsWithIds.put(R.id.text_rightorder, 5);
        sViewsWithIds.put(R.id.text_driveup, 6);
        sViewsWithIds.put(R.id.text_location_sharing, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback225;
    private final android.view.View.OnClickListener mCallback226;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edittextLocationvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back through viewModel.setCustomerMessage
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(edittextLocation);
            // localize variables for thread safety
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setCustomerMessage(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.showCustomerMessageSent
        flag 3 (0x8L): viewModel.customerMessage
        flag 4 (0x10L): viewModel.sendButtonEnabled
        flag 5 (0x20L): viewModel.storePhoneNumber
        flag 6 (0x40L): null
    flag mapping end*/

    public ArrivalLandingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 to 3 are the tagged views cast below, and 4 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ArrivalLandingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model, registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.buttonSend.setTag(null);
        this.edittextLocation.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textPleaseCall.setTag(null);
        setRootTag(root);
        // listeners
        mCallback225 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback226 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Sets only 0x40, but that bit is in every mask of executeBindings, so the first pass
        // attaches the listeners and also runs every read and view update with whatever view model
        // is present then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits, which loses nothing because
                // 0x40 alone selects every block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the fragment bit 0x2, even though executeBindings updates
            // no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than these two return false, so the caller learns the variable does not belong
        // to this layout.
        if (529 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment) variable);
        }
        else if (1335 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Only the field changes; the click handlers read mFragment when a tap arrives, so a new
        // fragment takes effect without any view update.
        notifyPropertyChanged(529);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel ViewModel) {
        // Observes the new view model as local field 0, so its property notifications arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so a new view model rereads all four
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1335);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel ViewModel, int fieldId) {
        // A field id of 0 sets the same bit as assigning a new view model, so everything is
        // reread. By contrast, a customerMessage change sets only 0x8, so 0x8 & 0x49 is nonzero
        // while every other mask yields 0, and only the message read and setValue run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showCustomerMessageSent) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.customerMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.sendButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1203) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown field ids return false and schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a bit set by a change during this
        // pass is kept for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment fragment
        com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment fragment = mFragment;
        // field com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel viewModel
        com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel viewModel = mViewModel;
        // When viewModel is null, the views get these defaults: a disabled button with a light
        // gray background and charcoal text, a null message and phone number, and no sent status.
        boolean viewModelSendButtonEnabled = false;
        int viewModelSendButtonBackgroundColor = 0;
        int viewModelButtonTextColor = 0;
        android.text.SpannableString viewModelStorePhoneNumber = null;
        java.lang.String viewModelCustomerMessage = null;
        boolean viewModelShowCustomerMessageSent = false;

        // 0x7d covers every bit except the fragment bit 0x2, so a pass caused only by setFragment
        // reads nothing (0x2 & 0x7d = 0).
        if ((dirtyFlags & 0x7dL) != 0) {

            // 0x51 is 0x1 | 0x10 | 0x40: a new view model, a sendButtonEnabled change or a full
            // rebind.
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sendButtonEnabled
                    viewModelSendButtonEnabled = viewModel.getSendButtonEnabled();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModelSendButtonEnabled) {
                        dirtyFlags |= 0x100L | 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x80L | 0x200L;
                    }
                }

                // read viewModel.sendButtonEnabled ? red : light gray
                viewModelSendButtonBackgroundColor = viewModelSendButtonEnabled
                        ? getColorFromResource(buttonSend, R.color.red)
                        : getColorFromResource(buttonSend, R.color.light_gray_rect_color);
                // read viewModel.sendButtonEnabled ? white : charcoal
                viewModelButtonTextColor = viewModelSendButtonEnabled
                        ? getColorFromResource(buttonSend, R.color.app_background_white)
                        : getColorFromResource(buttonSend, R.color.charcoal);
            }
            // 0x61 is 0x1 | 0x20 | 0x40; the 0x49 and 0x45 masks below follow the same pattern
            // with 0x8 and 0x4.
            if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                // read viewModel.storePhoneNumber
                viewModelStorePhoneNumber = viewModel.getStorePhoneNumber();
            }
            if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                // read viewModel.customerMessage
                viewModelCustomerMessage = viewModel.getCustomerMessage();
            }
            if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                // read viewModel.showCustomerMessageSent
                viewModelShowCustomerMessageSent = viewModel.getShowCustomerMessageSent();
            }
        }

        // Listeners are attached only here, so setVariable calls or property changes alone never
        // reattach them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.buttonSend.setOnClickListener(mCallback225);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.edittextLocation, edittextLocationvalueAttrChanged);
            this.textPleaseCall.setOnClickListener(mCallback226);
        }
        // Enabled state, background and text color are applied under the same mask that computed
        // them, so the three stay consistent.
        if ((dirtyFlags & 0x51L) != 0) {

            this.buttonSend.setEnabled(viewModelSendButtonEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonSend, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelSendButtonBackgroundColor));
            this.buttonSend.setTextColor(viewModelButtonTextColor);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.edittextLocation, viewModelShowCustomerMessageSent);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.edittextLocation, viewModelCustomerMessage);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.textPleaseCall, viewModelStorePhoneNumber);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null fragment makes either tap do nothing.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onSendButtonClick();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onPhoneNumberClicked();
                }
                break;
            }
        }
    }
}
