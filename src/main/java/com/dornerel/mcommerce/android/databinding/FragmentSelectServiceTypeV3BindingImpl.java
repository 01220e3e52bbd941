/*
 * Binds a service-type selection screen to a SelectServiceTypeViewModelV2, a
 * FulfillmentContainerViewModel and an OnClick listener, and sends chip, close-button and
 * main-button clicks back to them. Setters and observable change notifications record what changed
 * as bits in mDirtyFlags. executeBindings then takes those bits, calls only the view model getters
 * whose bits are set, and pushes the results into this layout's views and its two included layout
 * bindings. All five click listeners end in _internalCallbackOnClick, and user edits in the zip
 * code field are written back to the view model by an inverse binding listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt;

/**
 * Implementing the callback Listener lets the five OnClickListener objects built in the
 * constructor pass their source id and the clicked view back into this binding.
 */
public class FragmentSelectServiceTypeV3BindingImpl extends FragmentSelectServiceTypeV3Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes which included layouts are merged into which slots of the bindings array; it is
     * filled once in the static block and shared by every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have ids but no bound expressions, so mapBindings still puts them into the
     * bindings array, at slots 12 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The number in each listener's name differs from its source id: 35 is id 4 (close), 36 is id
     * 5 (main button), 32 is id 1 (in-store chip), 33 is id 2 (pickup chip) and 34 is id 3
     * (delivery chip).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Root layout from slot 0; it is kept only so that the constructor can reset its tag.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Hooked to the zip code edit text at full rebinds only; the same instance is registered each
     * time. When the field reports a value change, it reads the current text and stores it as the
     * view model's pickup zip code.
     */
    private androidx.databinding.InverseBindingListener zipCodeEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPickUpZipCode()
            //         is viewModel.setPickUpZipCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomUmaEditTextBindingAdaptersKt.getValue(zipCodeEditText);
            // localize variables for thread safety
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // viewModel is a local copy of mViewModel, so a concurrent setViewModel cannot change
            // it between this check and the call; with no view model the typed text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPickUpZipCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    static {
        // 16 is the size of the bindings array, slots 0 to 15; the same count is passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The root view (index 0) includes two layouts, which go to slots 10 and 11; the
        // constructor casts those slots to the address and partial-zipcode bindings, so names,
        // slots and layout ids must stay in the same order.
        sIncludes.setIncludes(0
                        , new String[] {"layout_select_service_type_address", "layout_delivery_guest_user_partial_zipcode"}
                        , new int[] {10, 11}
                        , new int[] {com.dornerel.mcommerce.android.R.layout.layout_select_service_type_address, com.dornerel.mcommerce.android.R.layout.layout_delivery_guest_user_partial_zipcode});
        // The constructor casts these slots as follows: 12 to a plain View, 13 to the ChipGroup,
        // 14 to a ComposeView and 15 to the Barrier.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bottom_sheet_head, 12);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.chipGroup, 13);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.layout_delivery_fp_free_message_banner, 14);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrier1, 15);
    }

    /**
     * mapBindings walks the inflated tree under root and returns the 16-slot array that the
     * private constructor unpacks.
     */
    public FragmentSelectServiceTypeV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSelectServiceTypeV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local field ids (0 to 3) that onFieldChange dispatches on.
        // Each cast's slot ties a parent field to one view of the layout, in the parent
        // constructor's parameter order.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.Barrier) bindings[15]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[12]
                , (com.google.android.material.chip.ChipGroup) bindings[13]
                , (com.dornerel.mcommerce.android.databinding.LayoutSelectServiceTypeAddressBinding) bindings[10]
                , (com.dornerel.coreui.customviews.UMAChip) bindings[3]
                , (com.dornerel.mcommerce.android.databinding.LayoutDeliveryGuestUserPartialZipcodeBinding) bindings[11]
                , (com.dornerel.coreui.customviews.UMAChip) bindings[1]
                , (androidx.compose.ui.platform.ComposeView) bindings[14]
                , (androidx.compose.ui.platform.ComposeView) bindings[5]
                , (com.dornerel.coreui.customviews.UMAChip) bindings[2]
                , (android.widget.Button) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[9]
                , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[6]
                );
        // Bound views are reset to a null tag once they are held in fields; the two included
        // bindings are instead registered with setContainedBinding so they are linked to this
        // binding.
        this.bottomSheetClose.setTag(null);
        setContainedBinding(this.deliveryAddressLayout);
        this.deliveryChip.setTag(null);
        setContainedBinding(this.guestUserPartialZipCodeLayout);
        this.instoreChip.setTag(null);
        this.layoutPickupFreeMessageBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickupChip.setTag(null);
        this.serviceSelectionBtn.setTag(null);
        this.storeListItems.setTag(null);
        this.umaProgressDialog.setTag(null);
        this.zipCodeEditText.setTag(null);
        // Associates this binding with the root view so that it can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback35 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback32 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Runs last, after every field and listener exists, so the first executeBindings does a
        // full pass over all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: any earlier bits, including the initial -1L, are replaced
            // by bit 25 alone. That is enough because every mask tested in executeBindings
            // contains 0x2000000.
            mDirtyFlags = 0x2000000L;
        }
        // The included bindings are invalidated as well, so they also fully rebind on the next
        // pass.
        deliveryAddressLayout.invalidateAll();
        guestUserPartialZipCodeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this binding or either included binding still has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deliveryAddressLayout.hasPendingBindings()) {
            return true;
        }
        if (guestUserPartialZipCodeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The variable ids match the ids each setter passes to notifyPropertyChanged. An unknown id
     * returns false and changes nothing, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (697 == variableId) {
            setFulfillmentContainerViewModel((com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The listener is not observed, and its bit 0x10 is tested by no mask in executeBindings, so
     * the requested rebind changes no view. The click handler reads mListener at click time, so
     * the next click already uses the new listener.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setFulfillmentContainerViewModel(@Nullable com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel FulfillmentContainerViewModel) {
        // Stops observing the previous view model under local field id 1 and observes this one, so
        // its change notifications reach onFieldChange as case 1.
        updateRegistration(1, FulfillmentContainerViewModel);
        this.mFulfillmentContainerViewModel = FulfillmentContainerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(697);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 ViewModel) {
        // Registers under local field id 3. Bit 0x8 is part of every view-model mask in
        // executeBindings, so a new view model makes the next pass call every getter again.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed down so that expressions inside both included layouts observe with
        // the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        deliveryAddressLayout.setLifecycleOwner(lifecycleOwner);
        guestUserPartialZipCodeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 1 and 3 come from the updateRegistration calls in the setters, while 0
        // and 2 belong to the included layouts. Returning true tells the base class that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryAddressLayout((com.dornerel.mcommerce.android.databinding.LayoutSelectServiceTypeAddressBinding) object, fieldId);
            case 1 :
                return onChangeFulfillmentContainerViewModel((com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel) object, fieldId);
            case 2 :
                return onChangeGuestUserPartialZipCodeLayout((com.dornerel.mcommerce.android.databinding.LayoutDeliveryGuestUserPartialZipcodeBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole object, counts. Bit 0x1 is tested by no mask in
     * executeBindings, so it only makes hasPendingBindings true and schedules a pass whose
     * executeBindingsOn refreshes the include.
     */
    private boolean onChangeDeliveryAddressLayout(com.dornerel.mcommerce.android.databinding.LayoutSelectServiceTypeAddressBinding ObjectDeliveryAddressLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets the same bit as setFulfillmentContainerViewModel, so the next
     * pass hands the view model to both included layouts again.
     */
    private boolean onChangeFulfillmentContainerViewModel(com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel ObjectFulfillmentContainerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same effect as the address include: bit 0x4 is tested by no mask, so only executeBindingsOn
     * at the end of the pass reacts.
     */
    private boolean onChangeGuestUserPartialZipCodeLayout(com.dornerel.mcommerce.android.databinding.LayoutDeliveryGuestUserPartialZipcodeBinding ObjectGuestUserPartialZipCodeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks the whole view model dirty; every other listed property id sets exactly the
     * one bit shown in the flag mapping. For example, id 1173 sets 0x40, so the next pass
     * satisfies only masks containing 0x40 (0x2000048) and updates just the pickup chip.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 763) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1173) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 401) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1177) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1175) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1652) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1930) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1929) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1527) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 388) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1121) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1561) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1370) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 555) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 276) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1629) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 594) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 593) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 914) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // Any property id not listed leaves the flags unchanged and returns false, so no rebind is
        // scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a notification that arrives during
        // this pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive whenever viewModel is null or
        // a getter's block is skipped.
        java.lang.String viewModelGetPickUpZipCode = null;
        boolean viewModelShowGuestUserPartialZipcodeLayoutViewGONELayoutHIDE = false;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel = mFulfillmentContainerViewModel;
        java.lang.String viewModelGetEnterAddressCtaText = null;
        java.lang.String viewModelGetDeliveryAddress = null;
        com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 viewModel = mViewModel;
        int viewModelFabTextColor = 0;
        boolean viewModelIsLoggedIn = false;
        java.lang.String viewModelGetSaveAddressCtaText = null;
        boolean viewModelIsPickupFreeMessageEnabled = false;
        boolean viewModelZipCodeError = false;
        com.dornerel.mcommerce.android.model.account.Address viewModelGetPartialZipCoverageAddress = null;
        boolean viewModelShowDeliveryAddress = false;
        java.lang.String viewModelGetCommunicationText = null;
        boolean viewModelIsPickUpSelected = false;
        boolean viewModelIsDeliverySelected = false;
        boolean viewModelIsLoadingZipCodes = false;
        boolean viewModelGetShowSavedOrEnterAddressLayout = false;
        boolean viewModelShowGuestUserPartialZipcodeLayout = false;
        boolean viewModelIsInStoreSelected = false;
        java.lang.String viewModelGetZipCodeErrorMessage = null;
        boolean viewModelFabEnabled = false;
        boolean viewModelShowZipCode = false;
        java.util.List viewModelGetDeliveryAndPickupStoreListWithUnavailableItems = null;
        boolean viewModelGetPickUpZipCodeJavaLangObjectNull = false;
        java.lang.String viewModelGetPickUpZipCodeJavaLangObjectNullJavaLangStringViewModelGetPickUpZipCode = null;

        // 0x3ffffe8 covers bit 3 and bits 5 to 25, which are every view-model bit plus the
        // full-rebind bit. After only setListener, for example, the flags are 0x10 and all reads
        // are skipped.
        if ((dirtyFlags & 0x3ffffe8L) != 0) {


            // Each inner mask is bit 25, plus bit 3, plus the property's own bit: 0x2010008 =
            // 0x2000000 + 0x10000 + 0x8. So a full rebind, a new view model or this property's
            // notification causes the read.
            if ((dirtyFlags & 0x2010008L) != 0) {

                    // With no view model the flag stays false, so its negation below is true.
                    if (viewModel != null) {
                        // read viewModel.getShowGuestUserPartialZipcodeLayout()
                        viewModelShowGuestUserPartialZipcodeLayout = viewModel.getShowGuestUserPartialZipcodeLayout();
                    }


                // read !viewModel.getShowGuestUserPartialZipcodeLayout()
                viewModelShowGuestUserPartialZipcodeLayoutViewGONELayoutHIDE = !viewModelShowGuestUserPartialZipcodeLayout;
            }
            // The color stays 0 when there is no view model; it is applied at the text-color step
            // further down.
            if ((dirtyFlags & 0x2400008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getFabTextColor()
                        viewModelFabTextColor = viewModel.getFabTextColor();
                    }
            }
            // The zip code and its null test are both needed: the raw value goes to the edit text,
            // and the null test drives the empty-string fallback.
            if ((dirtyFlags & 0x2000208L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getPickUpZipCode()
                        viewModelGetPickUpZipCode = viewModel.getPickUpZipCode();
                    }


                    // read (viewModel.getPickUpZipCode()) == (null)
                    viewModelGetPickUpZipCodeJavaLangObjectNull = (viewModelGetPickUpZipCode) == (null);
                // Records the null or non-null result as bit 27 or 26, but only in the local copy,
                // which is not written back to mDirtyFlags.
                if((dirtyFlags & 0x2000208L) != 0) {
                    if(viewModelGetPickUpZipCodeJavaLangObjectNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            // The reads below follow the same pattern; each mask's middle bit is the getter's flag
            // in the mapping at the end of the class.
            if ((dirtyFlags & 0x2000028L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isInStoreSelected()
                        viewModelIsInStoreSelected = viewModel.isInStoreSelected();
                    }
            }
            if ((dirtyFlags & 0x2000048L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isPickUpSelected()
                        viewModelIsPickUpSelected = viewModel.isPickUpSelected();
                    }
            }
            if ((dirtyFlags & 0x2000408L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getShowZipCode()
                        viewModelShowZipCode = viewModel.getShowZipCode();
                    }
            }
            if ((dirtyFlags & 0x2004008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getDeliveryAddress()
                        viewModelGetDeliveryAddress = viewModel.getDeliveryAddress();
                    }
            }
            if ((dirtyFlags & 0x2080008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getEnterAddressCtaText()
                        viewModelGetEnterAddressCtaText = viewModel.getEnterAddressCtaText();
                    }
            }
            if ((dirtyFlags & 0x2008008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getPartialZipCoverageAddress()
                        viewModelGetPartialZipCoverageAddress = viewModel.getPartialZipCoverageAddress();
                    }
            }
            if ((dirtyFlags & 0x2040008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getSaveAddressCtaText()
                        viewModelGetSaveAddressCtaText = viewModel.getSaveAddressCtaText();
                    }
            }
            // 0x2000008 has no property bit, so isLoggedIn is read again only on a full rebind or
            // when the view model is replaced or changes as a whole, not on any single-property
            // notification.
            if ((dirtyFlags & 0x2000008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoggedIn()
                        viewModelIsLoggedIn = viewModel.isLoggedIn();
                    }
            }
            if ((dirtyFlags & 0x2200008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getShowSavedOrEnterAddressLayout()
                        viewModelGetShowSavedOrEnterAddressLayout = viewModel.getShowSavedOrEnterAddressLayout();
                    }
            }
            if ((dirtyFlags & 0x2100008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getCommunicationText()
                        viewModelGetCommunicationText = viewModel.getCommunicationText();
                    }
            }
            if ((dirtyFlags & 0x2001008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getZipCodeError()
                        viewModelZipCodeError = viewModel.getZipCodeError();
                    }
            }
            if ((dirtyFlags & 0x2000088L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isDeliverySelected()
                        viewModelIsDeliverySelected = viewModel.isDeliverySelected();
                    }
            }
            if ((dirtyFlags & 0x2020008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getDeliveryAndPickupStoreListWithUnavailableItems()
                        viewModelGetDeliveryAndPickupStoreListWithUnavailableItems = viewModel.getDeliveryAndPickupStoreListWithUnavailableItems();
                    }
            }
            if ((dirtyFlags & 0x2000108L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isPickupFreeMessageEnabled()
                        viewModelIsPickupFreeMessageEnabled = viewModel.isPickupFreeMessageEnabled();
                    }
            }
            if ((dirtyFlags & 0x2000808L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getZipCodeErrorMessage()
                        viewModelGetZipCodeErrorMessage = viewModel.getZipCodeErrorMessage();
                    }
            }
            if ((dirtyFlags & 0x2800008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getFabEnabled()
                        viewModelFabEnabled = viewModel.getFabEnabled();
                    }
            }
            // 0x3000008 = 0x2000000 + 0x1000000 + 0x8, where 0x1000000 is the loading-zip-codes
            // flag.
            if ((dirtyFlags & 0x3000008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getLoadingZipCodes()
                        viewModelIsLoadingZipCodes = viewModel.getLoadingZipCodes();
                    }
            }
            if ((dirtyFlags & 0x2002008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getShowDeliveryAddress()
                        viewModelShowDeliveryAddress = viewModel.getShowDeliveryAddress();
                    }
            }
        }
        // A null zip code becomes "" for the guest include only. For example, null gives
        // setZipCode("") and setEditTextValue(null).
        if ((dirtyFlags & 0x2000208L) != 0) {

                // read (viewModel.getPickUpZipCode()) == (null) ? "" : viewModel.getPickUpZipCode()
                viewModelGetPickUpZipCodeJavaLangObjectNullJavaLangStringViewModelGetPickUpZipCode = ((viewModelGetPickUpZipCodeJavaLangObjectNull) ? ("") : (viewModelGetPickUpZipCode));
        }
        // This block runs only on a full rebind, because listeners, the inverse listener and these
        // fixed settings do not depend on any variable; the click handlers read the current fields
        // when clicked.
        if ((dirtyFlags & 0x2000000L) != 0) {

            // The three chips and the close view get debounced clicks, while the main button uses
            // a plain setOnClickListener.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.bottomSheetClose, this.mCallback35);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.deliveryChip, this.mCallback34);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.instoreChip, this.mCallback32);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.pickupChip, this.mCallback33);
            this.serviceSelectionBtn.setOnClickListener(mCallback36);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setDisableUserInteraction(this.umaProgressDialog, true);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.zipCodeEditText, zipCodeEditTextvalueAttrChanged);
            this.zipCodeEditText.setErrorAccessibilityHandled(true);
        }
        // The visibility of the address include's root follows getShowDeliveryAddress.
        if ((dirtyFlags & 0x2002008L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.deliveryAddressLayout.getRoot(), viewModelShowDeliveryAddress);
        }
        if ((dirtyFlags & 0x2004008L) != 0) {

            this.deliveryAddressLayout.setAddress(viewModelGetDeliveryAddress);
        }
        if ((dirtyFlags & 0x2008008L) != 0) {

            this.deliveryAddressLayout.setSelectedAddress(viewModelGetPartialZipCoverageAddress);
        }
        // The logged-in state is pushed on every full rebind or view model change, since its mask
        // has no property bit.
        if ((dirtyFlags & 0x2000008L) != 0) {

            this.deliveryAddressLayout.setIsLoggedIn(viewModelIsLoggedIn);
        }
        // Bit 0x2 comes from setFulfillmentContainerViewModel or a whole-object change; the same
        // instance is handed to both includes.
        if ((dirtyFlags & 0x2000002L) != 0) {

            this.deliveryAddressLayout.setFulfillmentContainerViewModel(fulfillmentContainerViewModel);
            this.guestUserPartialZipCodeLayout.setFulfillmentContainerViewModel(fulfillmentContainerViewModel);
        }
        if ((dirtyFlags & 0x2000088L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deliveryChip, viewModelIsDeliverySelected);
        }
        // The guest zip code layout and the main button with the store list receive opposite
        // values: when the layout is shown (true), the button and the list get false.
        if ((dirtyFlags & 0x2010008L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.guestUserPartialZipCodeLayout.getRoot(), viewModelShowGuestUserPartialZipcodeLayout);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.serviceSelectionBtn, viewModelShowGuestUserPartialZipcodeLayoutViewGONELayoutHIDE);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.storeListItems, viewModelShowGuestUserPartialZipcodeLayoutViewGONELayoutHIDE);
        }
        if ((dirtyFlags & 0x2040008L) != 0) {

            this.guestUserPartialZipCodeLayout.setSaveAddressCtaText(viewModelGetSaveAddressCtaText);
        }
        if ((dirtyFlags & 0x2080008L) != 0) {

            this.guestUserPartialZipCodeLayout.setEnterAddressCtaText(viewModelGetEnterAddressCtaText);
        }
        if ((dirtyFlags & 0x2100008L) != 0) {

            this.guestUserPartialZipCodeLayout.setCommunicationText(viewModelGetCommunicationText);
        }
        // One bit drives both zip targets, so the include and the edit text always get the zip
        // code in the same pass.
        if ((dirtyFlags & 0x2000208L) != 0) {

            this.guestUserPartialZipCodeLayout.setZipCode(viewModelGetPickUpZipCodeJavaLangObjectNullJavaLangStringViewModelGetPickUpZipCode);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.zipCodeEditText, viewModelGetPickUpZipCode);
        }
        if ((dirtyFlags & 0x2200008L) != 0) {

            // The include's CTA visibility follows getShowSavedOrEnterAddressLayout.
            this.guestUserPartialZipCodeLayout.setCtaVisibility(viewModelGetShowSavedOrEnterAddressLayout);
        }
        if ((dirtyFlags & 0x2000028L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.instoreChip, viewModelIsInStoreSelected);
        }
        if ((dirtyFlags & 0x2000108L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutPickupFreeMessageBanner, viewModelIsPickupFreeMessageEnabled);
        }
        if ((dirtyFlags & 0x2000048L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pickupChip, viewModelIsPickUpSelected);
        }
        // The button's text color and its enabled state depend on separate bits (0x400000 and
        // 0x800000), so each updates on its own notification.
        if ((dirtyFlags & 0x2400008L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindTextViewColor(this.serviceSelectionBtn, viewModelFabTextColor);
        }
        if ((dirtyFlags & 0x2800008L) != 0) {

            this.serviceSelectionBtn.setEnabled(viewModelFabEnabled);
        }
        if ((dirtyFlags & 0x2020008L) != 0) {

            // The store list is handed to a static helper on the base view model, which applies it
            // to the RecyclerView.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.storeListItems, viewModelGetDeliveryAndPickupStoreListWithUnavailableItems);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {

            // The progress dialog's visibility follows getLoadingZipCodes, under bit 0x1000000.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.umaProgressDialog, viewModelIsLoadingZipCodes);
        }
        if ((dirtyFlags & 0x2000408L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.zipCodeEditText, viewModelShowZipCode);
        }
        // The error message and the error flag are set separately, on bits 0x800 and 0x1000, so
        // one can change without the other.
        if ((dirtyFlags & 0x2000808L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.zipCodeEditText, viewModelGetZipCodeErrorMessage);
        }
        if ((dirtyFlags & 0x2001008L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.zipCodeEditText, viewModelZipCodeError);
        }
        // The included bindings run on every pass, after this binding has set their variables
        // above, whatever bits were set.
        executeBindingsOn(deliveryAddressLayout);
        executeBindingsOn(guestUserPartialZipCodeLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id passed to each OnClickListener in the constructor; an id outside 1 to
        // 5 does nothing.
        switch(sourceId) {
            // Id 1 belongs to the in-store chip (mCallback32).
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model the click is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.serviceTypeClickAction("SERVICE_TYPE_IN_STORE_SELECTED");
                }
                break;
            }
            // Id 2 belongs to the pickup chip (mCallback33).
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.serviceTypeClickAction("SERVICE_TYPE_PICKUP_SELECTED");
                }
                break;
            }
            // Id 3 belongs to the delivery chip (mCallback34).
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.serviceTypeClickAction("SERVICE_TYPE_DELIVERY_SELECTED");
                }
                break;
            }
            // Id 4 belongs to the close view (mCallback35) and goes to the fulfillment container
            // view model instead of the screen's own view model.
            case 4: {
                // localize variables for thread safety
                // fulfillmentContainerViewModel
                com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel = mFulfillmentContainerViewModel;
                // fulfillmentContainerViewModel != null
                boolean fulfillmentContainerViewModelJavaLangObjectNull = false;



                fulfillmentContainerViewModelJavaLangObjectNull = (fulfillmentContainerViewModel) != (null);
                // With no fulfillment container view model the close click is ignored.
                if (fulfillmentContainerViewModelJavaLangObjectNull) {




                    fulfillmentContainerViewModel.exitFulfillmentFlow();
                }
                break;
            }
            // Id 5 belongs to the main button (mCallback36), which forwards to the listener with
            // an empty label, position 0, a fixed type and the clicked view.
            case 5: {
                // localize variables for thread safety
                // last clicked
                java.lang.String clicked = ("");
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // last position
                int position = 0;
                // type
                java.lang.String type = ("START_SHOPPING_CTA_CLICK");
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // callback2
                android.view.View callback2 = callbackArg_0;



                listenerJavaLangObjectNull = (listener) != (null);
                // The listener is read at click time, so a listener set after binding is used
                // right away; with none set the click is dropped.
                if (listenerJavaLangObjectNull) {










                    listener.onClick(clicked, position, type, callback2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): deliveryAddressLayout
        flag 1 (0x2L): fulfillmentContainerViewModel
        flag 2 (0x4L): guestUserPartialZipCodeLayout
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listener
        flag 5 (0x20L): viewModel.isInStoreSelected()
        flag 6 (0x40L): viewModel.isPickUpSelected()
        flag 7 (0x80L): viewModel.isDeliverySelected()
        flag 8 (0x100L): viewModel.isPickupFreeMessageEnabled()
        flag 9 (0x200L): viewModel.getPickUpZipCode()
        flag 10 (0x400L): viewModel.getShowZipCode()
        flag 11 (0x800L): viewModel.getZipCodeErrorMessage()
        flag 12 (0x1000L): viewModel.getZipCodeError()
        flag 13 (0x2000L): viewModel.getShowDeliveryAddress()
        flag 14 (0x4000L): viewModel.getDeliveryAddress()
        flag 15 (0x8000L): viewModel.getPartialZipCoverageAddress()
        flag 16 (0x10000L): viewModel.getShowGuestUserPartialZipcodeLayout()
        flag 17 (0x20000L): viewModel.getDeliveryAndPickupStoreListWithUnavailableItems()
        flag 18 (0x40000L): viewModel.getSaveAddressCtaText()
        flag 19 (0x80000L): viewModel.getEnterAddressCtaText()
        flag 20 (0x100000L): viewModel.getCommunicationText()
        flag 21 (0x200000L): viewModel.getShowSavedOrEnterAddressLayout()
        flag 22 (0x400000L): viewModel.getFabTextColor()
        flag 23 (0x800000L): viewModel.getFabEnabled()
        flag 24 (0x1000000L): viewModel.getLoadingZipCodes()
        flag 25 (0x2000000L): null
        flag 26 (0x4000000L): (viewModel.getPickUpZipCode()) == (null) is false
        flag 27 (0x8000000L): (viewModel.getPickUpZipCode()) == (null) is true
    flag mapping end*/
}
