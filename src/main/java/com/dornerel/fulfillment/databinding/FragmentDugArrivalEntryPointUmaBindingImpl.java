/*
 * Maps the inflated views of the entry point sheet, keeps a bitmask of what has changed, and on
 * each rebind copies view model values into the title, subtitle, progress label and the two
 * included layouts. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears the mask, then updates only the views whose
 * bits were set. The view model and its vertical buttons field are watched under local field ids 3
 * and 1, while the fragment and handler are plain references. Clicks on btnClose reach
 * _internalCallbackOnClick, which calls close on the current handler.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class FragmentDugArrivalEntryPointUmaBindingImpl extends FragmentDugArrivalEntryPointUmaBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    /**
     * Nine view slots; view 1, the ConstraintLayout, holds two included layouts whose bindings are
     * stored at indices 6 and 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[] {"layout_common_pickup_window_address_uma", "common_layout_double_vertical_button_uma"},
                new int[] {6, 7},
                new int[] {com.dornerel.fulfillment.R.layout.layout_common_pickup_window_address_uma,
                        R.layout.common_layout_double_vertical_button_uma});
        sViewsWithIds = new SparseIntArray();
        // imageHandleBottomSheet carries no binding expression, so it is located by its id and
        // stored at index 8.
        sViewsWithIds.put(R.id.imageHandleBottomSheet, 8);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The only click callback, created once in the constructor and attached to btnClose on each
     * full rebind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback15;

    public FragmentDugArrivalEntryPointUmaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine entries: 0 the NestedScrollView root, 1 the ConstraintLayout, 2
        // btnClose, 3 the title, 4 the subtitle, 5 the progress label, 6 and 7 the included
        // bindings, 8 the handle image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDugArrivalEntryPointUmaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field ids, 0 to 3, which match the cases handled in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.dornerel.fulfillment.databinding.LayoutCommonPickupWindowAddressUmaBinding) bindings[6]
            , (com.dornerel.fulfillment.databinding.CommonLayoutDoubleVerticalButtonUmaBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that were used to find these views while mapping.
        this.btnClose.setTag(null);
        this.checkInInProgress.setTag(null);
        setContainedBinding(this.includedLayoutAddress);
        setContainedBinding(this.layoutButtons);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textViewSubTitle.setTag(null);
        this.textViewTitle.setTag(null);
        // Ties this binding to its root view so a later bind on that view can find it.
        setRootTag(root);
        // listeners
        mCallback15 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        // A full invalidate, so the first executeBindings fills every view and wires the close
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4000 is part of every mask tested in
                // executeBindings, so this one bit alone forces every branch to run and any
                // earlier bits would add nothing.
                mDirtyFlags = 0x4000L;
        }
        // The included bindings are invalidated as well, because their own state is not covered by
        // this mask.
        includedLayoutAddress.invalidateAll();
        layoutButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding or either included binding still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayoutAddress.hasPendingBindings()) {
            return true;
        }
        if (layoutButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than fragment, handler and viewModel, so the caller
        // learns this layout does not take that variable; a value of the wrong type fails at the
        // cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointDialogFragment) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.DugArrivalEntryPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x10 lies outside the 0x7fca mask, so a fragment change skips every view model
            // read. It passes only the 0x4010 test and reaches layoutButtons.setClickListener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No branch in executeBindings tests 0x20; a new handler takes effect because the
            // click callback reads mHandler at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.DugArrivalEntryPointViewModel ViewModel) {
        // Registers for change events from the new view model under local field id 3 before
        // storing it, so property changes reach onChangeViewModel; a null value drops the earlier
        // registration.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every view model mask, so all values read from the view model are
            // read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that both included bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includedLayoutAddress.setLifecycleOwner(lifecycleOwner);
        layoutButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given at registration: 1 for the buttons model field and 3 for
        // the view model, while 0 and 2 belong to the included bindings. A true result reports
        // that a bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutButtons((com.dornerel.fulfillment.databinding.CommonLayoutDoubleVerticalButtonUmaBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVerticalButtonsModel((androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel>) object, fieldId);
            case 2 :
                return onChangeIncludedLayoutAddress((com.dornerel.fulfillment.databinding.LayoutCommonPickupWindowAddressUmaBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrival.viewmodel.DugArrivalEntryPointViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutButtons(com.dornerel.fulfillment.databinding.CommonLayoutDoubleVerticalButtonUmaBinding LayoutButtons, int fieldId) {
        // Only a change of all fields counts here; any specific field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerticalButtonsModel(androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel> ViewModelVerticalButtonsModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedLayoutAddress(com.dornerel.fulfillment.databinding.LayoutCommonPickupWindowAddressUmaBinding IncludedLayoutAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrival.viewmodel.DugArrivalEntryPointViewModel ViewModel, int fieldId) {
        // A change of all properties sets the viewModel bit, which refreshes every value read from
        // it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.pickupTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.pickupSubtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.pickupAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.pickupTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showAddAltCta) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.showAltPickupInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.altPickerName) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.checkInInProgressVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Unknown property ids return false, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied into locals once, so every branch below sees the same references.
        com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointDialogFragment fragment = mFragment;
        java.lang.String pickupSubtitle = null;
        java.lang.String viewModelTitleDescription = null;
        java.lang.String pickupAddress = null;
        java.lang.String pickupTime = null;
        boolean viewModelShowAddAltCta = false;
        com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler handler = mHandler;
        boolean viewModelShowAltPickupInfo = false;
        int viewModelCheckInInProgressVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPickupTitle = null;
        java.lang.String viewModelPickupTitleJavaLangStringResourcesGetStringTextViewTitleGetResourcesGetStringR2stringHeadingText = null;
        com.dornerel.fulfillment.dugarrival.viewmodel.DugArrivalEntryPointViewModel viewModel = mViewModel;
        java.lang.String viewModelAltPickerName = null;
        com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel viewModelVerticalButtonsModelGet = null;
        boolean viewModeCheckInInProgressVisible = false;
        androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel> viewModelVerticalButtonsModel = null;

        // 0x7fca covers the view model, its properties, the buttons field and the full invalidate.
        // It leaves out the fragment, handler and included-layout bits, none of which needs a view
        // model read.
        if ((dirtyFlags & 0x7fcaL) != 0) {


            // Each mask joins the full-invalidate bit 0x4000, the viewModel bit 0x8 and the
            // property's own bit, here 0x800. With a null view model the default false is kept.
            if ((dirtyFlags & 0x4808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAltPickupInfo
                        viewModelShowAltPickupInfo = viewModel.getShowAltPickupInfo();
                    }
            }
            if ((dirtyFlags & 0x4088L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickupSubtitle
                        pickupSubtitle = viewModel.getPickupSubtitle();
                    }
            }
            if ((dirtyFlags & 0x4408L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAddAltCta
                        viewModelShowAddAltCta = viewModel.getShowAddAltCta();
                    }
            }
            if ((dirtyFlags & 0x4108L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickupAddress
                        pickupAddress = viewModel.getPickupAddress();
                    }
            }
            if ((dirtyFlags & 0x5008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.altPickerName
                        viewModelAltPickerName = viewModel.getAltPickerName();
                    }
            }
            if ((dirtyFlags & 0x4208L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickupTime
                        pickupTime = viewModel.getPickupTime();
                    }
            }
            // With a null view model or title, both the title and its description stay null.
            // Otherwise the description is the title followed by the heading_text string, so a
            // title "Pickup" yields "Pickup" plus that string.
            if ((dirtyFlags & 0x4048L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pickupTitle
                        viewModelPickupTitle = viewModel.getPickupTitle();
                    }

                    // read viewModel.pickupTitle != null ? viewModel.pickupTitle + textViewTitle.getResources().getString(R.string.heading_text) : null
                    viewModelPickupTitleJavaLangStringResourcesGetStringTextViewTitleGetResourcesGetStringR2stringHeadingText = (viewModelPickupTitle != null) ? (viewModelPickupTitle + textViewTitle.getResources().getString(R.string.heading_text)) : null;
                    viewModelTitleDescription = viewModelPickupTitleJavaLangStringResourcesGetStringTextViewTitleGetResourcesGetStringR2stringHeadingText;
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkInInProgressVisible
                        viewModeCheckInInProgressVisible = viewModel.isCheckInInProgressVisible();
                    }
                    dirtyFlags |= viewModeCheckInInProgressVisible ? 0x10000L : 0x8000L;

                // The progress label is GONE unless the flag is true, which includes the case of a
                // null view model.
                if (viewModeCheckInInProgressVisible) {
                    viewModelCheckInInProgressVisibleViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    viewModelCheckInInProgressVisibleViewVISIBLEViewGONE = View.GONE;
                }
            }
            // Runs when the view model, the buttons field (0x2) or everything has changed.
            if ((dirtyFlags & 0x400aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getVerticalButtonsModel()
                        viewModelVerticalButtonsModel = viewModel.getVerticalButtonsModel();
                    }
                // Registers on whichever field the current view model returns, so a later change
                // in that field reaches onFieldChange case 1; a null field leaves the buttons
                // model null.
                updateRegistration(1, viewModelVerticalButtonsModel);


                    if (viewModelVerticalButtonsModel != null) {
                        // read viewModel.getVerticalButtonsModel().get()
                        viewModelVerticalButtonsModelGet = viewModelVerticalButtonsModel.get();
                    }
            }
        }
        // Runs only on a full invalidate. It wires the close button and sets the fixed pre-pickup
        // message, and neither depends on any variable.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Hands btnClose and mCallback15 to InstrumentationCallbacks, which is the only place
            // in this binding where the close button's callback is attached.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback15);
            includedLayoutAddress.setPrePickUpMessage(getRoot().getResources().getString(R.string.dug_arrival_pickup_window_value));
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            this.checkInInProgress.setVisibility(viewModelCheckInInProgressVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4108L) != 0) {

            this.includedLayoutAddress.setPickupAddress(pickupAddress);
        }
        if ((dirtyFlags & 0x4208L) != 0) {

            this.includedLayoutAddress.setPickupTime(pickupTime);
        }
        if ((dirtyFlags & 0x4408L) != 0) {

            this.includedLayoutAddress.setShowAddAltCta(viewModelShowAddAltCta);
        }
        if ((dirtyFlags & 0x4808L) != 0) {

            this.includedLayoutAddress.setShowAltPickupInfo(viewModelShowAltPickupInfo);
        }
        if ((dirtyFlags & 0x5008L) != 0) {

            this.includedLayoutAddress.setAltPickerName(viewModelAltPickerName);
        }
        // Set on its own: the fragment becomes the button pair's click listener.
        if ((dirtyFlags & 0x4010L) != 0) {

            this.layoutButtons.setClickListener(fragment);
        }
        if ((dirtyFlags & 0x400aL) != 0) {

            // The unwrapped buttons model, which is null when the view model or its field is null.
            this.layoutButtons.setModel(viewModelVerticalButtonsModelGet);
        }
        if ((dirtyFlags & 0x4088L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSubTitle, pickupSubtitle);
        }
        if ((dirtyFlags & 0x4048L) != 0) {
            // setContentDescription exists from API level 4 on, hence the build level check.
            if (getBuildSdkInt() >= 4) {
                this.textViewTitle.setContentDescription(viewModelTitleDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, viewModelPickupTitle);
        }
        // Applies the values just pushed into the included bindings during this same pass, rather
        // than waiting for their own rebind.
        executeBindingsOn(includedLayoutAddress);
        executeBindingsOn(layoutButtons);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler handler = mHandler;



        // mHandler is read once into a local, so it cannot change between the null check and the
        // call, and a missing handler makes the click a no-op. sourceId is never checked because
        // mCallback15 is the only callback.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutButtons
        flag 1 (0x2L): com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel
        flag 2 (0x4L): includedLayoutAddress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): fragment
        flag 5 (0x20L): handler
        flag 6 (0x40L): viewModel.pickupTitle
        flag 7 (0x80L): viewModel.pickupSubtitle
        flag 8 (0x100L): viewModel.pickupAddress
        flag 9 (0x200L): viewModel.pickupTime
        flag 10 (0x400L): viewModel.showAddAltCta
        flag 11 (0x800L): viewModel.showAltPickupInfo
        flag 12 (0x1000L): viewModel.altPickerName
        flag 13 (0x2000L): viewModel.checkInInProgressVisible
        flag 14 (0x4000L): null
        flag 15 (0x8000L): viewModel.checkInInProgressVisible ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.checkInInProgressVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
