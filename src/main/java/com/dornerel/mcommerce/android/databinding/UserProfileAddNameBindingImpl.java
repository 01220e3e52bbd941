/*
 * Binds a name-entry model to two FormEditText fields, first name and last name, inside a
 * ConstraintLayout. Six ObservableField properties of the model are registered under local ids 0
 * to 5, and a change to any of them sets only its own dirty bit. setUiModel sets 0x40 and
 * invalidateAll sets 0x80; both bits appear in every rebind mask, so either one refreshes all
 * properties. executeBindings takes and clears the bits, re-reads and re-registers only the
 * flagged properties, and passes their values to the FormEditText binding adapters. Two cached
 * listener objects forward focus changes from the fields to the model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerel.coreui.customviews.FormEditText;

public class UserProfileAddNameBindingImpl extends UserProfileAddNameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnFocusChangeListenerImpl mUiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener;
    @Nullable
    private OnFocusChangeListenerImpl1 mUiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener;

    public UserProfileAddNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the first-name field at 1 and the last-name field at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserProfileAddNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field ids are reserved, matching the ids used by updateRegistration and the
        // cases in onFieldChange.
        super(bindingComponent, root, 6
            , (FormEditText) bindings[1]
            , (FormEditText) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userFirstNameEt.setTag(null);
        this.userLastNameEt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the only one that triggers the max-length adapters, so after the
                // constructor they run again only when invalidateAll is called.
                mDirtyFlags = 0x80L;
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
        // Only id 1835 is accepted; a value of another type fails the cast instead of returning
        // false.
        if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x40 is part of masks 0xc0 through 0xe0, so a new model refreshes all six
            // properties and both listeners, but not the max length.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 firstNameStatus, 1 firstNameError,
        // 2 lastNameStatus, 3 isFirstNameErrorShown, 4 lastNameError, 5 isLastNameErrorShown.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelFirstNameStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeUiModelFirstNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUiModelLastNameStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeUiModelIsFirstNameErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeUiModelLastNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUiModelIsLastNameErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the whole-value change that ObservableField reports on set; any
     * other id returns false and schedules nothing. Bit 0x1 feeds mask 0xc1.
     */
    private boolean onChangeUiModelFirstNameStatus(androidx.databinding.ObservableField<java.lang.Boolean> UiModelFirstNameStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0xc2, the first-name error text.
     */
    private boolean onChangeUiModelFirstNameError(androidx.databinding.ObservableField<java.lang.String> UiModelFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0xc4, the last-name status.
     */
    private boolean onChangeUiModelLastNameStatus(androidx.databinding.ObservableField<java.lang.Boolean> UiModelLastNameStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0xc8, the first-name error visibility.
     */
    private boolean onChangeUiModelIsFirstNameErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> UiModelIsFirstNameErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0xd0, the last-name error text.
     */
    private boolean onChangeUiModelLastNameError(androidx.databinding.ObservableField<java.lang.String> UiModelLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0xe0, the last-name error visibility.
     */
    private boolean onChangeUiModelIsLastNameErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> UiModelIsLastNameErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets field changes that arrive mid-pass
            // queue a new rebind instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel uiModel = mUiModel;
        java.lang.Boolean uiModelFirstNameStatusGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelFirstNameStatus = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiModelFirstNameStatusGet = false;
        java.lang.Boolean uiModelLastNameStatusGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelLastNameStatus = null;
        androidx.databinding.ObservableField<java.lang.String> uiModelFirstNameError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelIsFirstNameErrorShown = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiModelIsLastNameErrorShownGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelIsLastNameErrorShown = null;
        androidx.databinding.ObservableField<java.lang.String> uiModelLastNameError = null;
        java.lang.Boolean uiModelIsLastNameErrorShownGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiModelIsFirstNameErrorShownGet = false;
        OnFocusChangeListenerImpl uiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListenerJavaLangObjectNullUiModel = null;
        java.lang.String uiModelLastNameErrorGet = null;
        OnFocusChangeListenerImpl1 uiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListenerJavaLangObjectNullUiModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiModelLastNameStatusGet = false;
        java.lang.Boolean uiModelIsFirstNameErrorShownGet = null;
        OnFocusChangeListenerImpl uiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener = null;
        java.lang.String uiModelFirstNameErrorGet1 = null;
        OnFocusChangeListenerImpl1 uiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener = null;

        // 0xff covers all eight bits; with none set, only the adapter checks below run, and they
        // all fail.
        if ((dirtyFlags & 0xffL) != 0) {


            // The listeners depend only on which model is set, so only bits 0x40 or 0x80 rebuild
            // them; changes to observable fields never reach this block.
            if ((dirtyFlags & 0xc0L) != 0) {
                    // Each listener object is created once per binding and then reused; with a
                    // null model both locals stay null.
                    if (uiModel != null) {
                        // read uiModel::onLastNameFocusChange
                        uiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListenerJavaLangObjectNullUiModel = (mUiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mUiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mUiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener;
                        // read uiModel::onFirstNameFocusChange
                        uiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListenerJavaLangObjectNullUiModel = (mUiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mUiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl1()) : mUiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener;
                    }
                    // setValue points the cached listener at the current model and returns it, or
                    // returns null for a null model, so the adapters receive either a live
                    // listener or null.
                    uiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener = ((uiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListenerJavaLangObjectNullUiModel == null) ? null : uiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListenerJavaLangObjectNullUiModel.setValue(uiModel));
                    uiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener = ((uiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListenerJavaLangObjectNullUiModel == null) ? null : uiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListenerJavaLangObjectNullUiModel.setValue(uiModel));
            }
            // Mask 0xc1: first-name status changed, model replaced, or full invalidate.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.firstNameStatus
                        uiModelFirstNameStatus = uiModel.getFirstNameStatus();
                    }
                    // Registration moves the observer to the current field, or drops it when the
                    // model or field is null, so fields of a replaced model stop triggering
                    // rebinds.
                    updateRegistration(0, uiModelFirstNameStatus);


                    // A null field leaves the Boolean null, which safeUnbox then turns into false.
                    if (uiModelFirstNameStatus != null) {
                        // read uiModel.firstNameStatus.get()
                        uiModelFirstNameStatusGet = uiModelFirstNameStatus.get();
                    }


                    // read ViewDataBinding.safeUnbox(uiModel.firstNameStatus.get())
                    androidxDatabindingViewDataBindingSafeUnboxUiModelFirstNameStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(uiModelFirstNameStatusGet);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.firstNameError
                        uiModelFirstNameError = uiModel.getFirstNameError();
                    }
                    // The error text stays null when the model or field is null, and null is
                    // passed to setErrorMessage as is.
                    updateRegistration(1, uiModelFirstNameError);


                    if (uiModelFirstNameError != null) {
                        // read uiModel.firstNameError.get()
                        uiModelFirstNameErrorGet1 = uiModelFirstNameError.get();
                    }
            }
            // Mask 0xc4: last-name status changed, model replaced, or full invalidate.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.lastNameStatus
                        uiModelLastNameStatus = uiModel.getLastNameStatus();
                    }
                    updateRegistration(2, uiModelLastNameStatus);


                    if (uiModelLastNameStatus != null) {
                        // read uiModel.lastNameStatus.get()
                        uiModelLastNameStatusGet = uiModelLastNameStatus.get();
                    }


                    // read ViewDataBinding.safeUnbox(uiModel.lastNameStatus.get())
                    androidxDatabindingViewDataBindingSafeUnboxUiModelLastNameStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(uiModelLastNameStatusGet);
            }
            // Mask 0xc8: first-name error visibility; a null value unboxes to false.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.isFirstNameErrorShown
                        uiModelIsFirstNameErrorShown = uiModel.isFirstNameErrorShown();
                    }
                    updateRegistration(3, uiModelIsFirstNameErrorShown);


                    if (uiModelIsFirstNameErrorShown != null) {
                        // read uiModel.isFirstNameErrorShown.get()
                        uiModelIsFirstNameErrorShownGet = uiModelIsFirstNameErrorShown.get();
                    }


                    // read ViewDataBinding.safeUnbox(uiModel.isFirstNameErrorShown.get())
                    androidxDatabindingViewDataBindingSafeUnboxUiModelIsFirstNameErrorShownGet = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsFirstNameErrorShownGet);
            }
            // Example: if only lastNameError fires, the snapshot is 0x10; of all masks only 0xd0
            // matches, so only this property is read and only the last-name setErrorMessage runs.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.lastNameError
                        uiModelLastNameError = uiModel.getLastNameError();
                    }
                    updateRegistration(4, uiModelLastNameError);


                    if (uiModelLastNameError != null) {
                        // read uiModel.lastNameError.get()
                        uiModelLastNameErrorGet = uiModelLastNameError.get();
                    }
            }
            // Mask 0xe0: last-name error visibility; a null value unboxes to false.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.isLastNameErrorShown
                        uiModelIsLastNameErrorShown = uiModel.isLastNameErrorShown();
                    }
                    updateRegistration(5, uiModelIsLastNameErrorShown);


                    if (uiModelIsLastNameErrorShown != null) {
                        // read uiModel.isLastNameErrorShown.get()
                        uiModelIsLastNameErrorShownGet = uiModelIsLastNameErrorShown.get();
                    }


                    // read ViewDataBinding.safeUnbox(uiModel.isLastNameErrorShown.get())
                    androidxDatabindingViewDataBindingSafeUnboxUiModelIsLastNameErrorShownGet = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsLastNameErrorShownGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // A limit of 30 characters is applied to both fields, only on a full invalidate.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setMaxLength(this.userFirstNameEt, 30);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setMaxLength(this.userLastNameEt, 30);
        }
        // Each adapter call below runs only when its own property bit, the model bit or the
        // invalidate bit was set in this pass.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.userFirstNameEt, uiModelFirstNameErrorGet1);
        }
        // Both listeners come from the same 0xc0 block, so they are always replaced together.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.userFirstNameEt, uiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.userLastNameEt, uiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Receives a primitive, so a missing model or field hides the error rather than
            // passing null.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.userFirstNameEt, androidxDatabindingViewDataBindingSafeUnboxUiModelIsFirstNameErrorShownGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The status flag is likewise unboxed, so a null status is passed as false.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.userFirstNameEt, androidxDatabindingViewDataBindingSafeUnboxUiModelFirstNameStatusGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.userLastNameEt, uiModelLastNameErrorGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.userLastNameEt, androidxDatabindingViewDataBindingSafeUnboxUiModelIsLastNameErrorShownGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.userLastNameEt, androidxDatabindingViewDataBindingSafeUnboxUiModelLastNameStatusGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * Model captured by the last setValue call; onFocusChange calls into this object.
         */
        private com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel value;
        /**
         * Returns null for a null model, so the binding passes no listener at all instead of one
         * holding null.
         */
        public OnFocusChangeListenerImpl setValue(com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Despite having no suffix, this class forwards to onLastNameFocusChange and is
            // attached to the last-name field.
            this.value.onLastNameFocusChange(arg0, arg1); 
        }
    }
    /**
     * The class with the 1 suffix forwards to onFirstNameFocusChange and is attached to the
     * first-name field.
     */
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener{
        private com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel value;
        public OnFocusChangeListenerImpl1 setValue(com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel value) {
            this.value = value;
            // Same contract as the other class: a null model yields null, otherwise this instance
            // pointing at the model.
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onFirstNameFocusChange(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.firstNameStatus
        flag 1 (0x2L): uiModel.firstNameError
        flag 2 (0x4L): uiModel.lastNameStatus
        flag 3 (0x8L): uiModel.isFirstNameErrorShown
        flag 4 (0x10L): uiModel.lastNameError
        flag 5 (0x20L): uiModel.isLastNameErrorShown
        flag 6 (0x40L): uiModel
        flag 7 (0x80L): null
    flag mapping end*/
}
