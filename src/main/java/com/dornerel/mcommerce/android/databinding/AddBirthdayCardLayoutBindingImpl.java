/*
 * Implements the birthday card binding with a bit set of dirty flags that records which inputs
 * changed, so that only the affected views are rebound. Setters and observable change callbacks
 * set bits under the object's lock and then request a rebind. executeBindings copies and clears
 * those bits, reads the view model's birthdayDate (errorMessage, showError, label) and
 * validBirthdayDate, and pushes them into the date field and the confirm button. Text typed into
 * the date field flows back to birthdayDate.label through an inverse listener. Clicks on the close
 * and confirm buttons pass through _internalCallbackOnClick to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.feature.member.viewmodel.MemberViewModel;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.coreui.model.FormEditTextModel;
import com.dornerel.mcommerce.android.R;

public class AddBirthdayCardLayoutBindingImpl extends AddBirthdayCardLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 4);
        sViewsWithIds.put(R.id.iv_birthday_icon, 5);
        sViewsWithIds.put(R.id.txt_birthday_title, 6);
        sViewsWithIds.put(R.id.txt_birthday_add_card, 7);
        sViewsWithIds.put(R.id.umaProgressDialog, 8);
    }
    // listeners
    private final View.OnClickListener mCallback512;
    /**
     * Built in the constructor, mCallback512 with source id 1 for the close button and this one
     * with id 2 for confirm; _internalCallbackOnClick switches on that id.
     */
    private final View.OnClickListener mCallback513;
    // Inverse Binding Event Handlers
    private InverseBindingListener textInputLayoutvalueAttrChanged = new InverseBindingListener() {
        // Runs when the date field's value changes; if either the view model or its birthdayDate
        // is null the text is dropped, so input typed before setViewmodel is not stored.
        @Override
        public void onChange() {
            // writes the entered text back to viewmodel.birthdayDate.label
            String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(textInputLayout);
            MemberViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                FormEditTextModel viewmodelBirthdayDate = viewmodel.getBirthdayDate();
                if (viewmodelBirthdayDate != null) {
                    viewmodelBirthdayDate.setLabel(callbackArg_0);
                }
            }
        }
    };

    public AddBirthdayCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 9 slots, matching indexes 0 to 8 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddBirthdayCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable registrations: slot 0 for viewmodel.birthdayDate and slot
        // 1 for the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.dornerel.coreui.customviews.DateEditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[8]
            );
        // Clears the tags used to locate the bound views, then marks the root as belonging to this
        // binding.
        this.birthdayCardLayout.setTag(null);
        this.btnClose.setTag(null);
        this.btnConfirm.setTag(null);
        this.textInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback512 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback513 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with only the 0x80 bit, so the first
        // executeBindings installs listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x80 is the full-rebind bit, and every mask tested in executeBindings includes it, so
        // all views and listeners are refreshed.
        synchronized(this) {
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
        // Variable id 651 is the listener and 1338 the view model, the same ids passed to
        // notifyPropertyChanged; any other id returns false to signal it was not handled here.
        if (651 == variableId) {
            setListener((com.gg.uma.feature.member.ui.ProvideBirthdayDateFragment) variable);
        }
        else if (1338 == variableId) {
            setViewmodel((com.gg.uma.feature.member.viewmodel.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.feature.member.ui.ProvideBirthdayDateFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes bit 0x4, because the listener is read only at
            // click time; a new listener takes effect on the next click without touching any view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.MemberViewModel Viewmodel) {
        // Points observable slot 1 at the new view model so its property changes reach
        // onChangeViewmodel, and stops observing the previous one.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 is in every value mask, so a new view model refreshes the date field and the
            // confirm button together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1338);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot (0 birthdayDate, 1 view model). Returning true
        // marks the binding dirty and schedules a rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBirthdayDate((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.member.viewmodel.MemberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelBirthdayDate(com.dornerel.coreui.model.FormEditTextModel ViewmodelBirthdayDate, int fieldId) {
        // fieldId 0 means the whole object reported a change and sets 0x1, which is in the
        // errorMessage, showError and label masks, so all three are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.errorMessage) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.showError) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.label) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets 0x2 and refreshes everything; a validBirthdayDate change sets
     * only 0x40, which only the confirm-button mask 0xc2 includes.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.member.viewmodel.MemberViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.validBirthdayDate) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelBirthdayDateErrorMessage = null;
        android.graphics.drawable.Drawable btnConfirmBackground = null;
        com.dornerel.coreui.model.FormEditTextModel viewmodelBirthdayDate = null;
        boolean viewmodelValidBirthdayDate = false;
        com.gg.uma.feature.member.ui.ProvideBirthdayDateFragment Listener = mListener;
        com.gg.uma.feature.member.viewmodel.MemberViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelBirthdayDateLabel = null;
        boolean viewmodelBirthdayDateShowError = false;
        int viewmodelValidBirthdayDateBtnConfirmColor = 0;

        // 0xfb covers every tracked bit except 0x4, so a change of listener alone skips all reads.
        if ((dirtyFlags & 0xfbL) != 0) {


            // 0xbb is the union of the three birthdayDate masks below. For example, if only label
            // changed (0x20), this block runs but only the 0xa3 read happens.
            if ((dirtyFlags & 0xbbL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.birthdayDate
                        viewmodelBirthdayDate = viewmodel.getBirthdayDate();
                    }
                    // Re-registers slot 0 on the current birthdayDate, or clears it when null, so
                    // changes on a replaced birthdayDate object are observed.
                    updateRegistration(0, viewmodelBirthdayDate);


                    if ((dirtyFlags & 0x8bL) != 0) {
                        if (viewmodelBirthdayDate != null) {
                            // read viewmodel.birthdayDate.errorMessage
                            viewmodelBirthdayDateErrorMessage = viewmodelBirthdayDate.getErrorMessage();
                        }
                    }
                    if ((dirtyFlags & 0x93L) != 0) {
                        if (viewmodelBirthdayDate != null) {
                            // read viewmodel.birthdayDate.showError
                            viewmodelBirthdayDateShowError = viewmodelBirthdayDate.getShowError();
                        }
                    }
                    if ((dirtyFlags & 0xa3L) != 0) {
                        if (viewmodelBirthdayDate != null) {
                            // read viewmodel.birthdayDate.label
                            viewmodelBirthdayDateLabel = viewmodelBirthdayDate.getLabel();
                        }
                    }
            }
                // 0xc2 joins full rebind, view model change and validBirthdayDate change (0x80,
                // 0x02, 0x40).
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.validBirthdayDate
                            viewmodelValidBirthdayDate = viewmodel.getValidBirthdayDate();
                        }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewmodelValidBirthdayDate) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read viewmodel.validBirthdayDate ? @color/uma_primary_1 : @color/uma_secondary_5
                        viewmodelValidBirthdayDateBtnConfirmColor = androidx.databinding.ViewDataBinding.getColorFromResource(btnConfirm, viewmodelValidBirthdayDate ? R.color.uma_primary_1 : R.color.uma_secondary_5);


                        // With a null view model validBirthdayDate stays false, so the button gets
                        // uma_secondary_5 as a solid color drawable.
                        btnConfirmBackground = androidx.databinding.adapters.Converters.convertColorToDrawable(viewmodelValidBirthdayDateBtnConfirmColor);

                } 
        }
        // Listeners are installed only on a full rebind; they are fixed objects, so later passes
        // need not attach them again.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnClose.setOnClickListener(mCallback512);
            this.btnConfirm.setOnClickListener(mCallback513);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.textInputLayout, textInputLayoutvalueAttrChanged);
        }

        if ((dirtyFlags & 0xc2L) != 0) {

                ViewBindingAdapter.setBackground(this.btnConfirm, btnConfirmBackground);
                // The button is enabled exactly when validBirthdayDate is true, so its state
                // matches the color chosen above.
                this.btnConfirm.setEnabled(viewmodelValidBirthdayDate);
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.textInputLayout, viewmodelBirthdayDateErrorMessage);
            // View.announceForAccessibility exists only from API 16, hence the version check; the
            // error text is both set on the field and announced.
            if(getBuildSdkInt() >= 16) {

                this.textInputLayout.announceForAccessibility(viewmodelBirthdayDateErrorMessage);
            }
        }
        if ((dirtyFlags & 0x93L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.textInputLayout, viewmodelBirthdayDateShowError);
        }
        // Runs on a full rebind, a new view model or birthdayDate (0x2, 0x1), or a label change
        // (0x20).
        if ((dirtyFlags & 0xa3L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.textInputLayout, viewmodelBirthdayDateLabel);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from the close button and 2 from confirm; both pass the clicked view to the
        // same listener onClick, and nothing happens while the listener is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean ListenerJavaLangObjectNull = false;
                com.gg.uma.feature.member.ui.ProvideBirthdayDateFragment Listener = mListener;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {




                    Listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean ListenerJavaLangObjectNull = false;
                com.gg.uma.feature.member.ui.ProvideBirthdayDateFragment Listener = mListener;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {




                    Listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
