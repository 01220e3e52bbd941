/*
 * Binds a contact-information form to a fragment and two view models. It pushes their values into
 * name, email and phone edit fields, labels, a notification switch and a save button, and sends
 * the close and save button clicks back to the fragment. The constructor maps the view tree into a
 * 24-slot array, hands the views to the parent binding, builds two click callbacks and marks
 * everything dirty. Setters and observed property changes record what changed as bits in the
 * shared long mDirtyFlags, guarded by synchronizing on this, and then request a rebind.
 * executeBindings takes and clears those bits, reads only the values whose bits are set, and
 * writes only the matching views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback listener interface so both click callback objects report back through
 * _internalCallbackOnClick, each with its own small source id.
 */
public class CheckoutContactInfoBindingImpl extends CheckoutContactInfoBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; each id is mapped to its slot in the
     * bindings array so the parent binding can still expose it as a field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 18 to 23 follow the 0 to 17 used by views that carry bindings, so the array size
        // passed to mapBindings must stay at 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 18);
        sViewsWithIds.put(R.id.backgroundContactInfo, 19);
        sViewsWithIds.put(R.id.txt_all_fields_required, 20);
        sViewsWithIds.put(R.id.barrierTopConstraintMobileNumber, 21);
        sViewsWithIds.put(R.id.guidelineTopBtnSaveContactInfo, 22);
        sViewsWithIds.put(R.id.progressBar, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback176;
    /**
     * mCallback175 carries source id 1 and is attached to btnClose; mCallback176 carries source id
     * 2 and is attached to btnSaveContactInfo.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback175;

    /**
     * mapBindings walks the root view once and fills a 24-slot array: bound views by their layout
     * tag index, id-only views by the indexes in sViewsWithIds.
     */
    public CheckoutContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must stay in the order of the parent constructor's parameters; a wrong slot index
     * gives a ClassCastException or a field pointing at the wrong view.
     */
    private CheckoutContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable sources this binding watches: slot 0 for the
        // progressive view model and slot 1 for the contact info view model, matching
        // updateRegistration below.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[6]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[4]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[5]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[11]
            );
        // Clears the tags that mapBindings used to find each bound view, so those tags are free
        // again once mapping is done.
        this.btnClose.setTag(null);
        this.btnSaveContactInfo.setTag(null);
        this.etNewEmail.setTag(null);
        this.etNewFirstName.setTag(null);
        this.etNewLastName.setTag(null);
        this.etNewMobileNumber.setTag(null);
        this.ivBackButton.setTag(null);
        // The root layout sits in slot 0 and is kept in this class's own field because the parent
        // constructor takes no parameter for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchOrderStatusUpdates.setTag(null);
        this.tvAccountSettingsInfo.setTag(null);
        this.tvContactInfoTitle.setTag(null);
        this.tvEmail.setTag(null);
        this.tvOrderStatusUpdates.setTag(null);
        this.tvOrderStatusUpdatesSubtext.setTag(null);
        this.tvYourEmailHint.setTag(null);
        this.tvYourName.setTag(null);
        this.tvYourNameHint.setTag(null);
        this.viewSeparator.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback176 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 are the cases handled in _internalCallbackOnClick.
        mCallback175 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Called last, after every view field and callback exists, because the first bind attaches
        // the callbacks and writes every view.
        invalidateAll();
    }

    /**
     * Bit 0x20000 is part of every check mask in executeBindings, so setting it alone forces every
     * read and write. The plain assignment drops finer bits because this bit already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. No included bindings exist, so no child
     * bindings need checking.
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

    /**
     * Routes a layout variable id to its typed setter. It returns false for ids this layout does
     * not declare, so callers can tell the variable does not apply. A value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (686 == variableId) {
            setFragment((com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment) variable);
        }
        else if (1275 == variableId) {
            setProgressiveViewModel((com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel) variable);
        }
        else if (300 == variableId) {
            setContactInfoViewModel((com.gg.uma.feature.progressiveflow.ContactInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is not registered as an observable, so only this setter sets bit 0x4.
     * fragment.setCTAText() is re-read only when the fragment is set again or everything is
     * invalidated, and later changes inside the fragment do not trigger a rebind.
     */
    public void setFragment(@Nullable com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the slot 0 observer from the previous view model to this one. Its
     * property changes then arrive in onFieldChange with localFieldId 0. Bit 0x1 re-runs the title
     * and order-status visibility work.
     */
    public void setProgressiveViewModel(@Nullable com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel ProgressiveViewModel) {
        updateRegistration(0, ProgressiveViewModel);
        this.mProgressiveViewModel = ProgressiveViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1275);
        super.requestRebind();
    }
    /**
     * Registers slot 1. Bit 0x2 is included in every contact view model mask in executeBindings,
     * so replacing the view model refreshes all views that depend on it.
     */
    public void setContactInfoViewModel(@Nullable com.gg.uma.feature.progressiveflow.ContactInfoViewModel ContactInfoViewModel) {
        updateRegistration(1, ContactInfoViewModel);
        this.mContactInfoViewModel = ContactInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot set by updateRegistration. A true return means the
     * change touched this layout and a rebind is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressiveViewModel((com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel) object, fieldId);
            case 1 :
                return onChangeContactInfoViewModel((com.gg.uma.feature.progressiveflow.ContactInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, is acted on. Any single-property change on this view
     * model is ignored, because the properties read from it here have no bits of their own.
     */
    private boolean onChangeProgressiveViewModel(com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel ProgressiveViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each known property id sets its own bit so that only its reads and writes re-run. For
     * example, fieldId 952 sets 0x8, which meets mask 0x2000a, so only maxFirstNameLength is read
     * and only etNewFirstName's max length is rewritten. fieldId 0 sets 0x2, which re-runs
     * everything from this view model. Any other id returns false and causes no rebind.
     */
    private boolean onChangeContactInfoViewModel(com.gg.uma.feature.progressiveflow.ContactInfoViewModel ContactInfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 952) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 296) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 954) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 297) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 298) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1787) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 301) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the same lock the setters use. A change that arrives
        // while views are being written then sets fresh bits for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, false or 0. When its source object is null these defaults
        // reach the views; for example, a null contact view model leaves the save button disabled
        // with the neutral text color.
        java.lang.String fragmentSetCTAText = null;
        com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment fragment = mFragment;
        com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel progressiveViewModel = mProgressiveViewModel;
        boolean isEditOrderMode = false;
        com.gg.uma.feature.progressiveflow.ContactInfoViewModel contactInfoViewModel = mContactInfoViewModel;
        java.lang.String termsOfUseContactInfoForm = null;
        int maxLastNameLength = 0;
        int maxFirstNameLength = 0;
        int contactInfoLastNameSelected = 0;
        int contactInfoFirstNameSelected = 0;
        int saveButtonTextColor = 0;
        java.lang.String titleText = null;
        boolean orderStatusUpdatesVisible = false;
        java.lang.String accountSettingsInfo = null;
        boolean canEmailLabelDisplayed = false;
        int contactInfoPhoneSelected = 0;
        boolean canAccountSettingsHintDisplayed = false;
        boolean canNameLabelDisplayed = false;
        java.lang.String firstName = null;
        boolean areAllContactFormFieldsValid = false;
        java.lang.String initialPhoneNumber = null;
        java.lang.String contactName = null;
        boolean progressiveFlow = false;
        java.lang.String saveButtonContentDescription = null;
        boolean canNameEditFieldDisplayed = false;
        java.lang.String emailAddress = null;
        boolean snsInProgress = false;
        java.lang.String lastName = null;
        boolean initialNotificationEnabled = false;
        boolean canEmailEditFieldDisplayed = false;

        // Mask 0x20004 is the fragment bit or a full rebind.
        if ((dirtyFlags & 0x20004L) != 0) {



                if (fragment != null) {
                    // read fragment.setCTAText()
                    fragmentSetCTAText = fragment.setCTAText();
                }
        }

        // Mask 0x20001 is the progressive view model bit or a full rebind. With a null view model,
        // isEditOrderMode stays false, so the title falls back to R.string.contact_info and the
        // order-status views get false.
        if ((dirtyFlags & 0x20001L) != 0) {


                if (progressiveViewModel != null) {
                    // read progressiveViewModel.isEditOrderMode()
                    isEditOrderMode = progressiveViewModel.isEditOrderMode();
                    // read progressiveViewModel.isOrderStatusUpdatesVisible()
                    orderStatusUpdatesVisible = progressiveViewModel.isOrderStatusUpdatesVisible();
                }
            if((dirtyFlags & 0x20001L) != 0) {
                if(isEditOrderMode) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read isEditOrderMode ? R.string.edit_contact_info : R.string.contact_info
                titleText = ((isEditOrderMode) ? (tvContactInfoTitle.getResources().getString(R.string.edit_contact_info)) : (tvContactInfoTitle.getResources().getString(R.string.contact_info)));
        }

        // Mask 0x3fffa covers the contact view model bit 0x2, every per-property bit from 0x8 to
        // 0x10000, and 0x20000. It leaves out 0x1 and 0x4, so fragment or progressive view model
        // changes skip all contact view model reads.
        if ((dirtyFlags & 0x3fffaL) != 0) {


            // These seven values have no property bit of their own, so they refresh only when the
            // whole view model changes, is replaced, or everything is invalidated.
            if ((dirtyFlags & 0x20002L) != 0) {

                    // Beyond the field values, snsInProgress picks the save button's content
                    // description: true gives continue_to_schedule_order, and false or a null view
                    // model gives continue_to_review_order.
                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.emailAddress
                        emailAddress = contactInfoViewModel.getEmailAddress();
                        // read contactInfoViewModel.lastName
                        lastName = contactInfoViewModel.getLastName();
                        // read contactInfoViewModel.firstName
                        firstName = contactInfoViewModel.getFirstName();
                        // read contactInfoViewModel.initialPhoneNumber
                        initialPhoneNumber = contactInfoViewModel.getInitialPhoneNumber();
                        // read contactInfoViewModel.isSnsInProgress()
                        snsInProgress = contactInfoViewModel.isSnsInProgress();
                        // read contactInfoViewModel.isProgressiveFlow()
                        progressiveFlow = contactInfoViewModel.isProgressiveFlow();
                        // read contactInfoViewModel.initialNotificationEnabled
                        initialNotificationEnabled = contactInfoViewModel.getInitialNotificationEnabled();
                    }
                if((dirtyFlags & 0x20002L) != 0) {
                    if(snsInProgress) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read snsInProgress ? R.string.continue_to_schedule_order : R.string.continue_to_review_order


                    saveButtonContentDescription = ((snsInProgress) ? (btnSaveContactInfo.getResources().getString(R.string.continue_to_schedule_order)) : (btnSaveContactInfo.getResources().getString(R.string.continue_to_review_order)));
            }
            // From here on, each block pairs one property bit with 0x20002, so it runs for its own
            // property change, a whole-object change, or a full rebind. Mask 0x20102 uses bit
            // 0x100, set by fieldId 156.
            if ((dirtyFlags & 0x20102L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.canEmailEditFieldDisplayed
                        canEmailEditFieldDisplayed = contactInfoViewModel.getCanEmailEditFieldDisplayed();
                    }
            }
            // Bit 0x10000 comes from fieldId 84. For example, a change with
            // areAllContactFormFieldsValid true leads the write block below to enable the button
            // and color its text uma_white. False disables it and uses uma_neutral_2.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.areAllContactFormFieldsValid
                        areAllContactFormFieldsValid = contactInfoViewModel.getAreAllContactFormFieldsValid();
                    }
                if((dirtyFlags & 0x30002L) != 0) {
                    if(areAllContactFormFieldsValid) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read areAllContactFormFieldsValid ? R.color.uma_white : R.color.uma_neutral_2


                    saveButtonTextColor = ((areAllContactFormFieldsValid) ? (getColorFromResource(btnSaveContactInfo, R.color.uma_white)) : (getColorFromResource(btnSaveContactInfo, R.color.uma_neutral_2)));
            }
            if ((dirtyFlags & 0x20022L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.canNameEditFieldDisplayed
                        canNameEditFieldDisplayed = contactInfoViewModel.getCanNameEditFieldDisplayed();
                    }
            }
            if ((dirtyFlags & 0x20082L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.contactInfoLastNameSelected
                        contactInfoLastNameSelected = contactInfoViewModel.getContactInfoLastNameSelected();
                    }
            }
            if ((dirtyFlags & 0x20802L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.canNameLabelDisplayed
                        canNameLabelDisplayed = contactInfoViewModel.getCanNameLabelDisplayed();
                    }
            }
            if ((dirtyFlags & 0x20042L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.maxLastNameLength
                        maxLastNameLength = contactInfoViewModel.getMaxLastNameLength();
                    }
            }
            if ((dirtyFlags & 0x20202L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.contactInfoPhoneSelected
                        contactInfoPhoneSelected = contactInfoViewModel.getContactInfoPhoneSelected();
                    }
            }
            if ((dirtyFlags & 0x20012L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.contactInfoFirstNameSelected
                        contactInfoFirstNameSelected = contactInfoViewModel.getContactInfoFirstNameSelected();
                    }
            }
            if ((dirtyFlags & 0x22002L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.canEmailLabelDisplayed
                        canEmailLabelDisplayed = contactInfoViewModel.getCanEmailLabelDisplayed();
                    }
            }
            if ((dirtyFlags & 0x24002L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.accountSettingsInfo
                        accountSettingsInfo = contactInfoViewModel.getAccountSettingsInfo();
                    }
            }
            // Bit 0x8 comes from fieldId 952; the matching write applies the limit to
            // etNewFirstName.
            if ((dirtyFlags & 0x2000aL) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.maxFirstNameLength
                        maxFirstNameLength = contactInfoViewModel.getMaxFirstNameLength();
                    }
            }
            if ((dirtyFlags & 0x20402L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.termsOfUseContactInfoForm
                        termsOfUseContactInfoForm = contactInfoViewModel.getTermsOfUseContactInfoForm();
                    }
            }
            if ((dirtyFlags & 0x21002L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.contactName
                        contactName = contactInfoViewModel.getContactName();
                    }
            }
            if ((dirtyFlags & 0x28002L) != 0) {

                    if (contactInfoViewModel != null) {
                        // read contactInfoViewModel.canAccountSettingsHintDisplayed
                        canAccountSettingsHintDisplayed = contactInfoViewModel.getCanAccountSettingsHintDisplayed();
                    }
            }
        }
        // The click callbacks never change, so they are attached only on a full rebind. Attachment
        // goes through the InstrumentationCallbacks helper rather than by calling
        // setOnClickListener directly.
        if ((dirtyFlags & 0x20000L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback175);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnSaveContactInfo, mCallback176);
        }
        // The content description is set only when the build SDK level is 4 or higher.
        if ((dirtyFlags & 0x20002L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.btnSaveContactInfo.setContentDescription(saveButtonContentDescription);
            }
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.etNewEmail, emailAddress);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.etNewFirstName, firstName);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.etNewLastName, lastName);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.etNewMobileNumber, initialPhoneNumber);
            // The phone field's max-length filter is derived from the same initial phone number
            // written into it on the line above, so both update together.
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextMaxLengthFilter(this.etNewMobileNumber, initialPhoneNumber);
            // The back button's visibility follows isProgressiveFlow from the contact view model.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivBackButton, progressiveFlow);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOrderStatusUpdates, initialNotificationEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, emailAddress);
        }
        // Writes use the same masks as the reads above, so each view is touched only when the
        // value feeding it was read in this pass.
        if ((dirtyFlags & 0x2000aL) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setMaxLength(this.etNewFirstName, maxFirstNameLength);
        }
        if ((dirtyFlags & 0x20012L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaCursorSelection(this.etNewFirstName, contactInfoFirstNameSelected);
        }
        if ((dirtyFlags & 0x20022L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.etNewFirstName, canNameEditFieldDisplayed);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.etNewLastName, canNameEditFieldDisplayed);
        }
        if ((dirtyFlags & 0x20042L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setMaxLength(this.etNewLastName, maxLastNameLength);
        }
        if ((dirtyFlags & 0x20082L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaCursorSelection(this.etNewLastName, contactInfoLastNameSelected);
        }
        if ((dirtyFlags & 0x20202L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaCursorSelection(this.etNewMobileNumber, contactInfoPhoneSelected);
        }
        // Enabled state and text color come from the same flag and are written together, so the
        // button cannot look enabled while being disabled.
        if ((dirtyFlags & 0x30002L) != 0) {

            this.btnSaveContactInfo.setEnabled(areAllContactFormFieldsValid);
            this.btnSaveContactInfo.setTextColor(saveButtonTextColor);
        }
        // The button text comes from the fragment and refreshes only on the fragment bit. Contact
        // view model changes alter the button's enabled state and color but never its text.
        if ((dirtyFlags & 0x20004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSaveContactInfo, fragmentSetCTAText);
        }
        if ((dirtyFlags & 0x20102L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.etNewEmail, canEmailEditFieldDisplayed);
        }
        // One progressive view model flag drives the visibility of the switch, both order-status
        // labels and the separator, keeping them shown or hidden as a group.
        if ((dirtyFlags & 0x20001L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.switchOrderStatusUpdates, orderStatusUpdatesVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactInfoTitle, titleText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvOrderStatusUpdates, orderStatusUpdatesVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvOrderStatusUpdatesSubtext, orderStatusUpdatesVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewSeparator, orderStatusUpdatesVisible);
        }
        // tvAccountSettingsInfo has separate bits for its text (0x4000, from fieldId 13) and its
        // visibility (0x8000, from fieldId 151), so either can refresh without the other.
        if ((dirtyFlags & 0x24002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountSettingsInfo, accountSettingsInfo);
        }
        if ((dirtyFlags & 0x28002L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvAccountSettingsInfo, canAccountSettingsHintDisplayed);
        }
        // tvEmail gets its text in the 0x20002 block above but its visibility here, from bit
        // 0x2000 set by fieldId 157.
        if ((dirtyFlags & 0x22002L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvEmail, canEmailLabelDisplayed);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvYourEmailHint, canEmailLabelDisplayed);
        }
        if ((dirtyFlags & 0x20402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatusUpdatesSubtext, termsOfUseContactInfoForm);
        }
        if ((dirtyFlags & 0x21002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYourName, contactName);
        }
        // The name label and its hint share one visibility flag, as the email label and hint do
        // above.
        if ((dirtyFlags & 0x20802L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvYourName, canNameLabelDisplayed);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvYourNameHint, canNameLabelDisplayed);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from btnClose and source id 2 from btnSaveContactInfo, the ids given
        // to the callbacks in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // Reads mFragment once into a local, so a setFragment(null) on another thread
                // between the check and the call cannot cause a NullPointerException. Clicks made
                // before a fragment is set are ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // The close handler receives the clicked view, while the save handler below
                    // takes no argument.
                    fragment.handleExitContactInfo(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.handleSaveContactInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
