/*
 * Binds a delivery-address prompt with a communication text, a primary button and an underlined
 * secondary link. Five plain variables and one observed fulfillment view model drive it. Each
 * setter records its value and a dirty bit, and executeBindings redraws only the views tied to the
 * bits that are set. Both clickable views go through numbered callbacks into
 * _internalCallbackOnClick, which reads the current zip code and CTA visibility and passes them to
 * the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class LayoutDeliveryGuestUserPartialZipcodeBindingImpl extends LayoutDeliveryGuestUserPartialZipcodeBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The communication image has no binding tag, so mapBindings finds it by id and stores it
        // at index 4 of the five-slot array.
        sViewsWithIds.put(R.id.img_communication_address, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback665 carries id 2 and mCallback664 carries id 1; _internalCallbackOnClick switches
     * on these ids, not on the order the fields are declared in.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback665;
    @Nullable
    private final android.view.View.OnClickListener mCallback664;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutDeliveryGuestUserPartialZipcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: the root layout at 0, the texts at 1 and 3, the button at
        // 2 and the image at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDeliveryGuestUserPartialZipcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The image is not part of the tag clearing, because it was found by id and not by tag.
        this.btnEnterAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvUseSaveAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback665 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback664 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Has to run after both callbacks exist, because the full pass attaches them.
        invalidateAll();
    }

    /**
     * 0x40 is the full-rebind bit and is part of every mask. The setters own 0x1 for the model,
     * 0x2 for the zip code, 0x4 for CTA visibility, 0x8 for the save text, 0x10 for the enter text
     * and 0x20 for the communication text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the all-ones starting value before the
     * constructor's invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id not listed returns false. A value of the wrong type for a matched id fails the
        // cast.
        if (697 == variableId) {
            setFulfillmentContainerViewModel((com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel) variable);
        }
        else if (1928 == variableId) {
            setZipCode((java.lang.String) variable);
        }
        else if (340 == variableId) {
            setCtaVisibility((java.lang.Boolean) variable);
        }
        else if (1370 == variableId) {
            setSaveAddressCtaText((java.lang.String) variable);
        }
        else if (555 == variableId) {
            setEnterAddressCtaText((java.lang.String) variable);
        }
        else if (276 == variableId) {
            setCommunicationText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFulfillmentContainerViewModel(@Nullable com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel FulfillmentContainerViewModel) {
        // Only the view model is observed, in slot 0. The other five variables are plain values
        // and redraw only when their setters run.
        updateRegistration(0, FulfillmentContainerViewModel);
        this.mFulfillmentContainerViewModel = FulfillmentContainerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(697);
        super.requestRebind();
    }
    @Override
    public void setZipCode(@Nullable java.lang.String ZipCode) {
        // No view reads the zip code during binding. It matters only when a click passes it to the
        // view model, so bit 0x2 matches no mask in executeBindings.
        this.mZipCode = ZipCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1928);
        super.requestRebind();
    }
    @Override
    public void setCtaVisibility(@Nullable java.lang.Boolean CtaVisibility) {
        this.mCtaVisibility = CtaVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(340);
        super.requestRebind();
    }
    @Override
    public void setSaveAddressCtaText(@Nullable java.lang.String SaveAddressCtaText) {
        this.mSaveAddressCtaText = SaveAddressCtaText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1370);
        super.requestRebind();
    }
    @Override
    public void setEnterAddressCtaText(@Nullable java.lang.String EnterAddressCtaText) {
        this.mEnterAddressCtaText = EnterAddressCtaText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(555);
        super.requestRebind();
    }
    @Override
    public void setCommunicationText(@Nullable java.lang.String CommunicationText) {
        this.mCommunicationText = CommunicationText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFulfillmentContainerViewModel((com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object notification, field id 0, marks the model dirty; any specific field
     * change returns false. Because no view reads the model in executeBindings, this only
     * schedules a pass.
     */
    private boolean onChangeFulfillmentContainerViewModel(com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel FulfillmentContainerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so bits raised while views are being
        // set are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel = mFulfillmentContainerViewModel;
        java.lang.Boolean ctaVisibility = mCtaVisibility;
        java.lang.String saveAddressCtaText = mSaveAddressCtaText;
        java.lang.String enterAddressCtaText = mEnterAddressCtaText;
        java.lang.String communicationText = mCommunicationText;
        // Precomputed masks: 0x44 for CTA visibility, 0x50 for the enter text and 0x60 for the
        // communication text, each combined with the full-rebind bit.
        long dirtyFlagsAndMcommerceAndroidBR2Ctavisibility = dirtyFlags & 0x44L;
        long dirtyFlagsAndMcommerceAndroidBR4Entertexaddresscta = dirtyFlags & 0x50L;
        long dirtyFlagsAndMcommerceAndroidBR5Communicationtext = dirtyFlags & 0x60L;

        // The button's text comes from saveAddressCtaText, while tvUseSaveAddress takes
        // enterAddressCtaText further down. Check both views when changing either setter.
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.btnEnterAddress, saveAddressCtaText);
        }
        // Setup that runs only on a full pass: the button announcement flag, the debounced click
        // callbacks, and the underline and role description on tvUseSaveAddress.
        if ((dirtyFlags & 0x40L) != 0) {

            CustomBindingAdaptersKt.addButtonAnnouncement(this.btnEnterAddress, true);
            // A button click maps to callback id 1, which calls addOrSelectAddress; a click on
            // tvUseSaveAddress maps to id 2, which calls addAddress.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnEnterAddress, mCallback664);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvUseSaveAddress, true);
            com.gg.uma.databinding.DataBindingAdapter.setRoleDescriptionForViewpage(this.tvUseSaveAddress, this.tvUseSaveAddress.getResources().getString(R.string.button_description));
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvUseSaveAddress, mCallback665);
        }
        if (dirtyFlagsAndMcommerceAndroidBR5Communicationtext != 0) {

            TextViewBindingAdapter.setText(this.tvAddress, communicationText);
        }
        if (dirtyFlagsAndMcommerceAndroidBR4Entertexaddresscta != 0) {

            TextViewBindingAdapter.setText(this.tvUseSaveAddress, enterAddressCtaText);
        }
        if (dirtyFlagsAndMcommerceAndroidBR2Ctavisibility != 0) {

            // ctaVisibility is a nullable Boolean and is passed to the adapter unchanged, so a
            // null arrives there as null.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.tvUseSaveAddress, ctaVisibility);
        }
    }
    /**
     * Reads the zip code, CTA visibility and model at click time, so values set after the last
     * pass still take effect; with no model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ctaVisibility
        java.lang.Boolean ctaVisibility = mCtaVisibility;
        // zipCode
        java.lang.String zipCode = mZipCode;
        // fulfillmentContainerViewModel != null
        boolean fulfillmentContainerViewModelJavaLangObjectNull = false;
        // fulfillmentContainerViewModel
        com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel = mFulfillmentContainerViewModel;



        switch(sourceId) {
            // Id 2 is the tvUseSaveAddress callback and passes only the zip code.
            case 2: {
                // fulfillmentContainerViewModel != null
                fulfillmentContainerViewModelJavaLangObjectNull = (fulfillmentContainerViewModel) != (null);
                if (fulfillmentContainerViewModelJavaLangObjectNull) {
                    fulfillmentContainerViewModel.addAddress(zipCode);
                }
                break;
            }
            // Id 1 is the button callback and also passes the CTA visibility, which may be null.
            case 1: {
                // fulfillmentContainerViewModel != null
                fulfillmentContainerViewModelJavaLangObjectNull = (fulfillmentContainerViewModel) != (null);
                if (fulfillmentContainerViewModelJavaLangObjectNull) {
                    fulfillmentContainerViewModel.addOrSelectAddress(ctaVisibility, zipCode);
                }
                break;
            }
        }
    }
}
