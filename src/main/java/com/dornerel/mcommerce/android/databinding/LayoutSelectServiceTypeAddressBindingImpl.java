/*
 * Binds the service-type address row: the address String goes into a text view, and the edit
 * button forwards clicks to a FulfillmentContainerViewModel. Setters store the view model (bit
 * 0x1), address (0x2), isLoggedIn (0x4) and selectedAddress (0x8), then request a rebind; 0x10
 * marks a full invalidation. executeBindings writes only the address text and the button's click
 * handler. The view model, login flag and selected address are read later, when the button is
 * clicked, and passed to addOrEditAddress.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutSelectServiceTypeAddressBindingImpl extends LayoutSelectServiceTypeAddressBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // your_address is found by id into slot 3. Slots 1 and 2, address and editAddressBtn, and
        // slot 0, the root layout, come from the layout itself.
        sViewsWithIds.put(R.id.your_address, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback662;

    public LayoutSelectServiceTypeAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSelectServiceTypeAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observation slot, slot 0, belongs to the fulfillment view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.address.setTag(null);
        this.editAddressBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // One click callback with source id 1, attached to editAddressBtn during the first binding
        // pass.
        mCallback662 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
        if (697 == variableId) {
            setFulfillmentContainerViewModel((com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel) variable);
        }
        else if (34 == variableId) {
            setAddress((java.lang.String) variable);
        }
        else if (817 == variableId) {
            setIsLoggedIn((java.lang.Boolean) variable);
        }
        else if (1415 == variableId) {
            setSelectedAddress((com.dornerel.mcommerce.android.model.account.Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFulfillmentContainerViewModel(@Nullable com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel FulfillmentContainerViewModel) {
        // Moves observation slot 0 to the new view model, so its field changes reach
        // onChangeFulfillmentContainerViewModel; passing null drops the old registration.
        updateRegistration(0, FulfillmentContainerViewModel);
        this.mFulfillmentContainerViewModel = FulfillmentContainerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(697);
        super.requestRebind();
    }
    public void setAddress(@Nullable java.lang.String Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setIsLoggedIn(@Nullable java.lang.Boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(817);
        super.requestRebind();
    }
    public void setSelectedAddress(@Nullable com.dornerel.mcommerce.android.model.account.Address SelectedAddress) {
        this.mSelectedAddress = SelectedAddress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1415);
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
    private boolean onChangeFulfillmentContainerViewModel(com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel FulfillmentContainerViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; other ids return false. Since bit 0x1
        // appears in no mask in executeBindings, such a change schedules a pass that updates no
        // view.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits 0x1, 0x4 and 0x8 are consumed by this pass without touching any view, because those
        // values matter only at click time.
        com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel = mFulfillmentContainerViewModel;
        java.lang.String address = mAddress;
        java.lang.Boolean isLoggedIn = mIsLoggedIn;
        com.dornerel.mcommerce.android.model.account.Address selectedAddress = mSelectedAddress;

        // The address text is set when address changes or on a full invalidation (mask 0x12). A
        // null address is passed straight to setText.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, address);
        }
        // The debounced click handler is attached only on a full invalidation, because
        // mCallback662 never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.editAddressBtn, (android.view.View.OnClickListener)mCallback662);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fulfillmentContainerViewModel
        com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel = mFulfillmentContainerViewModel;
        // isLoggedIn
        java.lang.Boolean isLoggedIn = mIsLoggedIn;
        // selectedAddress
        com.dornerel.mcommerce.android.model.account.Address selectedAddress = mSelectedAddress;

        // fulfillmentContainerViewModel != null
        boolean fulfillmentContainerViewModelJavaLangObjectNull = false;



        // Without a view model the click does nothing. Otherwise isLoggedIn and selectedAddress
        // are passed as they are at click time, and either may be null.
        fulfillmentContainerViewModelJavaLangObjectNull = (fulfillmentContainerViewModel) != (null);
        if (fulfillmentContainerViewModelJavaLangObjectNull) {


            fulfillmentContainerViewModel.addOrEditAddress(isLoggedIn, selectedAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
