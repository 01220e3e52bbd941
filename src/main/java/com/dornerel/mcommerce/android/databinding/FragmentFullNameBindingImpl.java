/*
 * Binds a full-name form to a FullNameFragment and a FullNameViewModel. Two FormEditText fields
 * get their max length, error text, error visibility, status and focus listener from the view
 * model, and the save button's enabled state and text color follow areAllContactFormFieldsValid.
 * The scroll view gets the fragment's touch listener, and a save click calls
 * fragment.saveContactInfo. Setters and observed-field callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings then takes all bits at once, re-reads just the values whose
 * mask overlaps them, and pushes each to its view. Bit 0x800 comes from invalidateAll and is in
 * every mask, so a full invalidation refreshes everything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentFullNameBindingImpl extends FragmentFullNameBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 and 7 hold the back button and progress bar, which are passed to the superclass
        // but bound to nothing here.
        sViewsWithIds.put(R.id.backBtn, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views in slots 0 to 2 are held only by this class: mboundView1 gets a header announcement
     * and mboundView2 gets the fragment's touch listener.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.widget.ScrollView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private OnFocusChangeListenerImpl mFirstNameFocusListener;
    /**
     * Both focus adapters are created lazily in executeBindings and reused on later passes; only
     * their target view model is swapped.
     */
    private OnFocusChangeListenerImpl1 mLastNameFocusListener;

    public FragmentFullNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFullNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed slots, matching slots 0 to 6 used by updateRegistration
        // below.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[7]
            );
        this.btnSaveContactInfo.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags, assigned before this body runs, with
        // 0x800 so the first executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone is enough because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x800L;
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
        // Ids 686 and 700 select the fragment and the view model; any other id returns false so
        // the caller knows this layout has no such variable.
        if (686 == variableId) {
            setFragment((com.gg.uma.feature.newmember.ui.FullNameFragment) variable);
        }
        else if (700 == variableId) {
            setFullNameViewModel((com.gg.uma.feature.newmember.viewmodel.FullNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.newmember.ui.FullNameFragment Fragment) {
        // The fragment is not registered for observation, so its touch listener is re-read only
        // after another setFragment (bit 0x80) or a full invalidation.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    @Override
    public void setFullNameViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.FullNameViewModel FullNameViewModel) {
        // Registering in slot 6 routes the view model's own property notifications to
        // onChangeFullNameViewModel.
        updateRegistration(6, FullNameViewModel);
        this.mFullNameViewModel = FullNameViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps an observed slot to its handler: slots 0 to 5 are the ObservableFields
        // fetched in executeBindings, and slot 6 is the view model itself. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeFullNameViewModelFirstNameStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFullNameViewModelLastNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFullNameViewModelFirstNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFullNameViewModelIsFirstNameErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeFullNameViewModelLastNameStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeFullNameViewModelIsLastNameErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeFullNameViewModel((com.gg.uma.feature.newmember.viewmodel.FullNameViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFullNameViewModelFirstNameStatus(androidx.databinding.ObservableField<java.lang.Boolean> FullNameViewModelFirstNameStatus, int fieldId) {
        // For an ObservableField, fieldId 0 signals that its value changed; any other id is
        // ignored and returns false. The five handlers below follow the same rule with their own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullNameViewModelLastNameError(androidx.databinding.ObservableField<java.lang.String> FullNameViewModelLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullNameViewModelFirstNameError(androidx.databinding.ObservableField<java.lang.String> FullNameViewModelFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullNameViewModelIsFirstNameErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> FullNameViewModelIsFirstNameErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullNameViewModelLastNameStatus(androidx.databinding.ObservableField<java.lang.Boolean> FullNameViewModelLastNameStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullNameViewModelIsLastNameErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> FullNameViewModelIsLastNameErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullNameViewModel(com.gg.uma.feature.newmember.viewmodel.FullNameViewModel FullNameViewModel, int fieldId) {
        // fieldId 0 sets 0x40, which is in every view-model mask, so all its values are re-read.
        // 952, 954 and 84 set only 0x100, 0x200 or 0x400, which re-read just the first-name max
        // length (mask 0x940), the last-name max length (0xa40) or form validity (0xc40).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 952) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 954) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals so the whole pass uses one consistent pair;
        // locals keep their defaults (false, null, 0) when a block is skipped or its source is
        // null.
        com.gg.uma.feature.newmember.ui.FullNameFragment fragment = mFragment;
        com.gg.uma.feature.newmember.viewmodel.FullNameViewModel fullNameViewModel = mFullNameViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelFirstNameStatusGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelIsFirstNameErrorShownGet = false;
        java.lang.Boolean fullNameViewModelFirstNameStatusGet = null;
        java.lang.String fullNameViewModelFirstNameErrorGet = null;
        java.lang.Boolean fullNameViewModelIsLastNameErrorShownGet = null;
        int colorsUmaNeutral2ColorsUmaWhiteFullNameViewModelAreAllContactFormFieldsValid = 0;
        int colorColorsUmaWhiteFullNameViewModelAreAllContactFormFieldsValid = 0;
        java.lang.String fullNameViewModelLastNameErrorGet = null;
        java.lang.Boolean fullNameViewModelIsFirstNameErrorShownGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelLastNameStatusGet = false;
        boolean fullNameViewModelAreAllContactFormFieldsValid = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelIsLastNameErrorShownGet = false;
        java.lang.Boolean fullNameViewModelLastNameStatusGet = null;
        android.view.View.OnTouchListener fragmentGetOnTouchListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> fullNameViewModelIsFirstNameErrorShown = null;
        int fullNameViewModelMaxFirstNameLength = 0;
        androidx.databinding.ObservableField<java.lang.String> fullNameViewModelLastNameError = null;
        int fullNameViewModelMaxLastNameLength = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> fullNameViewModelFirstNameStatus = null;
        androidx.databinding.ObservableField<java.lang.Boolean> fullNameViewModelIsLastNameErrorShown = null;
        androidx.databinding.ObservableField<java.lang.Boolean> fullNameViewModelLastNameStatus = null;
        androidx.databinding.ObservableField<java.lang.String> fullNameViewModelFirstNameError = null;
        OnFocusChangeListenerImpl fullNameViewModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener = null;
        OnFocusChangeListenerImpl1 fullNameViewModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener = null;

        // Runs for a new fragment (0x80) or a full invalidation; a null fragment leaves the touch
        // listener null, and that null is what reaches setOnTouch.
        if ((dirtyFlags & 0x880L) != 0) {


                if (fragment != null) {
                    // read fragment.onTouchListener
                    fragmentGetOnTouchListener = fragment.getOnTouchListener();
                }
        }
        if ((dirtyFlags & 0x841L) != 0) {


                if (fullNameViewModel != null) {
                    // read fullNameViewModel.firstNameStatus
                    fullNameViewModelFirstNameStatus = fullNameViewModel.getFirstNameStatus();
                }
                // Called even when the field is null so slot 0 follows whichever ObservableField,
                // or none, the current view model returns. safeUnbox then turns a null Boolean
                // into false.
                updateRegistration(0, fullNameViewModelFirstNameStatus);


                if (fullNameViewModelFirstNameStatus != null) {
                    // read fullNameViewModel.firstNameStatus.get()
                    fullNameViewModelFirstNameStatusGet = fullNameViewModelFirstNameStatus.get();
                }
                androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelFirstNameStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(fullNameViewModelFirstNameStatusGet);
        }
        // Example: a lastNameError change arrives as slot 1, fieldId 0, setting 0x2. The next pass
        // sees dirtyFlags 0x2, so only the 0x842 blocks run: lastNameError is re-read and
        // setErrorMessage is called on lastName, while every other block is skipped.
        if ((dirtyFlags & 0x842L) != 0) {


                if (fullNameViewModel != null) {
                    // read fullNameViewModel.lastNameError
                    fullNameViewModelLastNameError = fullNameViewModel.getLastNameError();
                }
                // Strings need no unboxing; a null field or null value is passed as null to
                // setErrorMessage.
                updateRegistration(1, fullNameViewModelLastNameError);


                if (fullNameViewModelLastNameError != null) {
                    // read fullNameViewModel.lastNameError.get()
                    fullNameViewModelLastNameErrorGet = fullNameViewModelLastNameError.get();
                }
        }
        if ((dirtyFlags & 0x844L) != 0) {


                if (fullNameViewModel != null) {
                    // read fullNameViewModel.firstNameError
                    fullNameViewModelFirstNameError = fullNameViewModel.getFirstNameError();
                }
                updateRegistration(2, fullNameViewModelFirstNameError);


                if (fullNameViewModelFirstNameError != null) {
                    // read fullNameViewModel.firstNameError.get()
                    fullNameViewModelFirstNameErrorGet = fullNameViewModelFirstNameError.get();
                }
        }
        if ((dirtyFlags & 0x848L) != 0) {


                if (fullNameViewModel != null) {
                    // read fullNameViewModel.isFirstNameErrorShown
                    fullNameViewModelIsFirstNameErrorShown = fullNameViewModel.isFirstNameErrorShown();
                }
                updateRegistration(3, fullNameViewModelIsFirstNameErrorShown);


                if (fullNameViewModelIsFirstNameErrorShown != null) {
                    // read fullNameViewModel.isFirstNameErrorShown.get()
                    fullNameViewModelIsFirstNameErrorShownGet = fullNameViewModelIsFirstNameErrorShown.get();
                }
                androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelIsFirstNameErrorShownGet = androidx.databinding.ViewDataBinding.safeUnbox(fullNameViewModelIsFirstNameErrorShownGet);
        }
        if ((dirtyFlags & 0x840L) != 0) {


            // setValue returns the cached adapter pointed at this view model. With a null view
            // model this block is skipped, so both listeners stay null and null is what
            // setOnFocusChange receives.
            if (fullNameViewModel != null) {
                // read fullNameViewModel::onFirstNameFocusChange
                fullNameViewModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener = (((mFirstNameFocusListener == null) ? (mFirstNameFocusListener = new OnFocusChangeListenerImpl()) : mFirstNameFocusListener).setValue(fullNameViewModel));
                // read fullNameViewModel::onLastNameFocusChange
                fullNameViewModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener = (((mLastNameFocusListener == null) ? (mLastNameFocusListener = new OnFocusChangeListenerImpl1()) : mLastNameFocusListener).setValue(fullNameViewModel));
            }
        }
        if ((dirtyFlags & 0x850L) != 0) {


                if (fullNameViewModel != null) {
                    // read fullNameViewModel.lastNameStatus
                    fullNameViewModelLastNameStatus = fullNameViewModel.getLastNameStatus();
                }
                updateRegistration(4, fullNameViewModelLastNameStatus);


                if (fullNameViewModelLastNameStatus != null) {
                    // read fullNameViewModel.lastNameStatus.get()
                    fullNameViewModelLastNameStatusGet = fullNameViewModelLastNameStatus.get();
                }
                androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelLastNameStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(fullNameViewModelLastNameStatusGet);
        }
        // Max lengths are plain getters, not ObservableFields, so they are re-read only on the 952
        // or 954 notification, a view model change, or a full invalidation. With no view model, 0
        // is passed on.
        if ((dirtyFlags & 0x940L) != 0) {


                if (fullNameViewModel != null) {
                    // read fullNameViewModel.maxFirstNameLength
                    fullNameViewModelMaxFirstNameLength = fullNameViewModel.getMaxFirstNameLength();
                }
        }
        if ((dirtyFlags & 0xa40L) != 0) {


                if (fullNameViewModel != null) {
                    // read fullNameViewModel.maxLastNameLength
                    fullNameViewModelMaxLastNameLength = fullNameViewModel.getMaxLastNameLength();
                }
        }
        if ((dirtyFlags & 0x860L) != 0) {


                if (fullNameViewModel != null) {
                    // read fullNameViewModel.isLastNameErrorShown
                    fullNameViewModelIsLastNameErrorShown = fullNameViewModel.isLastNameErrorShown();
                }
                updateRegistration(5, fullNameViewModelIsLastNameErrorShown);


                if (fullNameViewModelIsLastNameErrorShown != null) {
                    // read fullNameViewModel.isLastNameErrorShown.get()
                    fullNameViewModelIsLastNameErrorShownGet = fullNameViewModelIsLastNameErrorShown.get();
                }
                androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelIsLastNameErrorShownGet = androidx.databinding.ViewDataBinding.safeUnbox(fullNameViewModelIsLastNameErrorShownGet);
        }
        // Example: if the view model reports true, the button is enabled and its text color comes
        // from R.color.uma_white; if it reports false or there is no view model, the button is
        // disabled and uses uma_neutral_2.
        if ((dirtyFlags & 0xc40L) != 0) {
                if (fullNameViewModel != null) {
                    // read fullNameViewModel.areAllContactFormFieldsValid
                    fullNameViewModelAreAllContactFormFieldsValid = fullNameViewModel.getAreAllContactFormFieldsValid();
                }

            if((dirtyFlags & 0xc40L) != 0) {
                if(fullNameViewModelAreAllContactFormFieldsValid) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }



                // read fullNameViewModel.areAllContactFormFieldsValid ? @color/uma_white : @color/uma_neutral_2
            colorsUmaNeutral2ColorsUmaWhiteFullNameViewModelAreAllContactFormFieldsValid = fullNameViewModelAreAllContactFormFieldsValid ? R.color.uma_white : R.color.uma_neutral_2;
            // getColorFromResource resolves the color resource id through the button's context
            // into the color int that setTextColor needs.
            colorColorsUmaWhiteFullNameViewModelAreAllContactFormFieldsValid = getColorFromResource(btnSaveContactInfo, colorsUmaNeutral2ColorsUmaWhiteFullNameViewModelAreAllContactFormFieldsValid);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.btnSaveContactInfo.setEnabled(fullNameViewModelAreAllContactFormFieldsValid);
            this.btnSaveContactInfo.setTextColor(colorColorsUmaWhiteFullNameViewModelAreAllContactFormFieldsValid);
        }
        // The click listener and header announcement depend on no variable, so they are applied
        // only on a full invalidation.
        if ((dirtyFlags & 0x800L) != 0) {

            this.btnSaveContactInfo.setOnClickListener(mCallback1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.mboundView1, true);
        }
        if ((dirtyFlags & 0x940L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setMaxLength(this.firstName, fullNameViewModelMaxFirstNameLength);
        }
        if ((dirtyFlags & 0x844L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.firstName, fullNameViewModelFirstNameErrorGet);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.firstName, fullNameViewModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.lastName, fullNameViewModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x848L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.firstName, androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelIsFirstNameErrorShownGet);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.firstName, androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelFirstNameStatusGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setMaxLength(this.lastName, fullNameViewModelMaxLastNameLength);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.lastName, fullNameViewModelLastNameErrorGet);
        }
        if ((dirtyFlags & 0x860L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.lastName, androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelIsLastNameErrorShownGet);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.lastName, androidxDatabindingViewDataBindingSafeUnboxFullNameViewModelLastNameStatusGet);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            // The listener comes from the fragment, not the view model, so view model changes
            // never touch mboundView2.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setOnTouch(this.mboundView2, fragmentGetOnTouchListener);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener {
        private com.gg.uma.feature.newmember.viewmodel.FullNameViewModel value;
        /**
         * Returns null for a null view model so no forwarding listener is handed out without a
         * target; otherwise it returns this same instance retargeted.
         */
        public OnFocusChangeListenerImpl setValue(com.gg.uma.feature.newmember.viewmodel.FullNameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Passes the view and its hasFocus flag unchanged to the view model's first-name
            // handler.
            this.value.onFirstNameFocusChange(arg0, arg1);
        }
    }
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener {
        private com.gg.uma.feature.newmember.viewmodel.FullNameViewModel value;
        public OnFocusChangeListenerImpl1 setValue(com.gg.uma.feature.newmember.viewmodel.FullNameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Targets the same view model as the first-name adapter, because both are set from one
            // fullNameViewModel in executeBindings.
            this.value.onLastNameFocusChange(arg0, arg1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.gg.uma.feature.newmember.ui.FullNameFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // mFragment was copied once so the check and the call use the same reference; with no
        // fragment a save click does nothing, and sourceId is not checked because 1 is the only
        // callback id created here.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.saveContactInfo();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullNameViewModel.firstNameStatus
        flag 1 (0x2L): fullNameViewModel.lastNameError
        flag 2 (0x4L): fullNameViewModel.firstNameError
        flag 3 (0x8L): fullNameViewModel.isFirstNameErrorShown
        flag 4 (0x10L): fullNameViewModel.lastNameStatus
        flag 5 (0x20L): fullNameViewModel.isLastNameErrorShown
        flag 6 (0x40L): fullNameViewModel
        flag 7 (0x80L): fragment
        flag 8 (0x100L): fullNameViewModel.maxFirstNameLength
        flag 9 (0x200L): fullNameViewModel.maxLastNameLength
        flag 10 (0x400L): fullNameViewModel.areAllContactFormFieldsValid
        flag 11 (0x800L): null
        flag 12 (0x1000L): fullNameViewModel.areAllContactFormFieldsValid ? @color/uma_white : @color/uma_neutral_2
        flag 13 (0x2000L): fullNameViewModel.areAllContactFormFieldsValid ? @color/uma_white : @color/uma_neutral_2
    flag mapping end*/
}
