/*
 * Connects a card-entry form's views to a CardViewModel. The constructor takes 13 views found
 * under the root. setViewModel and the model's property-change notices set bits in mDirtyFlags.
 * executeBindings later reads and clears those bits and pushes only the affected values onto the
 * views. Each of the five error strings drives three things: its label's text, the label's
 * visibility, and the red or normal outline of the matching input. The add-card button's
 * background and enabled state follow validationSuccess, and a click on it calls addCreditCard on
 * whatever model is set at that moment.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

/**
 * Implements the click Listener interface so that mCallback55 can route button clicks back into
 * _internalCallbackOnClick together with its source id.
 */
public class ZtpAddCardFragmentBindingImpl extends ZtpAddCardFragmentBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds only txtTerms, at slot 12, so it is located by id while the other slots are filled
     * from view tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTerms, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click listener with source id 1. It is built once in the constructor and attached to the
     * add-card button only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public ZtpAddCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 13 slots, indexed 0 to
        // 12, which the private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ZtpAddCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the view model, which matches
        // updateRegistration(0, ...) and case 0 in onFieldChange. The casts are positional, so
        // each bindings index must line up with the view type the superclass expects.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that were used to locate these views during mapping, leaving the tags
        // free for other uses.
        this.btnAddCard.setTag(null);
        this.edtCvv.setTag(null);
        this.edtExp.setTag(null);
        this.edtName.setTag(null);
        this.edtNum.setTag(null);
        this.edtZip.setTag(null);
        // The root RelativeLayout sits at index 0 and is kept only here, because the superclass
        // takes no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtErrorCvv.setTag(null);
        this.txtErrorExp.setTag(null);
        this.txtErrorName.setTag(null);
        this.txtErrorNo.setTag(null);
        this.txtErrorZip.setTag(null);
        // Stores this binding on the root view so a later lookup on that root can find it again.
        setRootTag(root);
        // listeners
        mCallback55 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings pass to touch every view, including attaching the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x100 belongs to every mask in executeBindings, so this one bit refreshes
                // all views. Plain assignment is enough because a full refresh covers any bits
                // already set.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised. Any other id returns false, so the caller
        // learns the variable was not bound here.
        if (BR.viewModel == variableId) {
            // A value that is not a CardViewModel makes this cast throw ClassCastException.
            setViewModel((com.dornerel.andztp.viewmodel.CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.CardViewModel ViewModel) {
        // Moves observation in slot 0 from the old model to the new one, so the new model's
        // property changes reach onFieldChange. Passing null only drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every executeBindings mask, so swapping the model refreshes every
            // model-derived view, but not the click listener, which needs 0x100.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other id leaves the bindings clean.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.andztp.viewmodel.CardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.CardViewModel ViewModel, int fieldId) {
        // BR._all means the whole object changed, so it is treated like a model swap with bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.validationSuccess) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.nameError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.numberError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.cardImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.expiryError) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.cvvError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.zipCodeError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // A property this layout does not use returns false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameError = null;
        int viewModelNameErrorVisibility = 0;
        java.lang.String viewModelCvvError = null;
        int viewModelCvvErrorVisibility = 0;
        boolean viewModelValidationSuccess = false;
        android.graphics.drawable.Drawable viewModelCvvErrorBoolEdtCvvAndroidDrawableRoundedLineBackgroundRedEdtCvvAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = null;
        android.text.TextWatcher viewModelCardCvvWatcher = null;
        android.text.TextWatcher viewModelCardExpiryDateWatcher = null;
        android.text.TextWatcher viewModelCardNameWatcher = null;
        android.text.TextWatcher viewModelCardNumberWatcher = null;
        android.text.TextWatcher viewModelCardZipCodeWatcher = null;
        android.graphics.drawable.Drawable viewModelExpiryErrorBoolEdtExpAndroidDrawableRoundedLineBackgroundRedEdtExpAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = null;
        java.lang.String viewModelExpiryError = null;
        int viewModelExpiryErrorVisibility = 0;
        android.graphics.drawable.Drawable viewModelNameErrorBoolEdtNameAndroidDrawableRoundedLineBackgroundRedEdtNameAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = null;
        android.graphics.drawable.Drawable viewModelNumberErrorBoolEdtNumAndroidDrawableRoundedLineBackgroundRedEdtNumAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = null;
        java.lang.String viewModelNumberError = null;
        int viewModelNumberErrorVisibility = 0;
        android.graphics.drawable.Drawable viewModelCardImage = null;
        android.graphics.drawable.Drawable viewModelZipCodeErrorBoolEdtZipAndroidDrawableRoundedLineBackgroundRedEdtZipAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = null;
        java.lang.String viewModelZipCodeError = null;
        int viewModelZipCodeErrorVisibility = 0;
        android.graphics.drawable.Drawable viewModelValidationSuccessBoolBtnAddCardAndroidDrawableRoundedRectBluishGrayBtnAddCardAndroidDrawableSelectorBlackButtonJavaLangObjectNull = null;

        // The model is read once into a local, so a setViewModel call during the pass cannot mix
        // two models. A null model leaves every value at its default above.
        com.dornerel.andztp.viewmodel.CardViewModel viewModel = mViewModel;

        // each error field shows its message and a red outline while the message is non-empty
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The mask 0x105 combines model 0x1, nameError 0x4 and full refresh 0x100.
            if ((dirtyFlags & 0x105L) != 0) {
                    if (viewModel != null) {
                        viewModelNameError = viewModel.getNameError();
                    }
                    // A null message counts as empty. So null or "" hides the label and keeps the
                    // normal outline, while "Bad name" (length 8) shows the label with a red
                    // outline.
                    boolean viewModelNameErrorHasText = (viewModelNameError != null ? viewModelNameError.length() : 0) > 0;
                    if(viewModelNameErrorHasText) {
                        // The bits above 0x100 record which branch was taken. The apply steps
                        // below test only the low nine bits.
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000000L;
                    }
                    // GONE rather than INVISIBLE, so a hidden label takes no layout space.
                    viewModelNameErrorVisibility = viewModelNameErrorHasText ? android.view.View.VISIBLE : android.view.View.GONE;
                    if(viewModelNameErrorHasText) {
                            viewModelNameErrorBoolEdtNameAndroidDrawableRoundedLineBackgroundRedEdtNameAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = getDrawableFromResource(edtName, R.drawable.rounded_line_background_red);
                    }
                    else {
                            viewModelNameErrorBoolEdtNameAndroidDrawableRoundedLineBackgroundRedEdtNameAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = getDrawableFromResource(edtName, R.drawable.rounded_line_background);
                    }
            }
            // The mask 0x141 combines model 0x1, cvvError 0x40 and full refresh 0x100.
            if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModel != null) {
                        viewModelCvvError = viewModel.getCvvError();
                    }
                    boolean viewModelCvvErrorHasText = (viewModelCvvError != null ? viewModelCvvError.length() : 0) > 0;
                    if(viewModelCvvErrorHasText) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                    }
                    viewModelCvvErrorVisibility = viewModelCvvErrorHasText ? android.view.View.VISIBLE : android.view.View.GONE;
                    if(viewModelCvvErrorHasText) {
                            viewModelCvvErrorBoolEdtCvvAndroidDrawableRoundedLineBackgroundRedEdtCvvAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = getDrawableFromResource(edtCvv, R.drawable.rounded_line_background_red);
                    }
                    else {
                            viewModelCvvErrorBoolEdtCvvAndroidDrawableRoundedLineBackgroundRedEdtCvvAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = getDrawableFromResource(edtCvv, R.drawable.rounded_line_background);
                    }
            }
            // The mask 0x101 has no property bit, so the five text watchers are fetched only when
            // the model itself changes or everything is invalidated.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (viewModel != null) {
                        viewModelCardNumberWatcher = viewModel.cardNumberWatcher();
                        viewModelCardNameWatcher = viewModel.cardNameWatcher();
                        viewModelCardExpiryDateWatcher = viewModel.cardExpiryDateWatcher();
                        viewModelCardCvvWatcher = viewModel.cardCvvWatcher();
                        viewModelCardZipCodeWatcher = viewModel.cardZipCodeWatcher();
                    }
            }
            // The mask 0x111 adds cardImage 0x10, so the card icon refreshes without recomputing
            // any error styling.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        viewModelCardImage = viewModel.getCardImage();
                    }
            }
            // The mask 0x109 adds numberError 0x8.
            if ((dirtyFlags & 0x109L) != 0) {
                    if (viewModel != null) {
                        viewModelNumberError = viewModel.getNumberError();
                    }
                    boolean viewModelNumberErrorHasText = (viewModelNumberError != null ? viewModelNumberError.length() : 0) > 0;
                    if(viewModelNumberErrorHasText) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                    }
                    viewModelNumberErrorVisibility = viewModelNumberErrorHasText ? android.view.View.VISIBLE : android.view.View.GONE;
                    if(viewModelNumberErrorHasText) {
                            viewModelNumberErrorBoolEdtNumAndroidDrawableRoundedLineBackgroundRedEdtNumAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = getDrawableFromResource(edtNum, R.drawable.rounded_line_background_red);
                    }
                    else {
                            viewModelNumberErrorBoolEdtNumAndroidDrawableRoundedLineBackgroundRedEdtNumAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = getDrawableFromResource(edtNum, R.drawable.rounded_line_background);
                    }
            }
            // The mask 0x121 adds expiryError 0x20. The steps match the other error fields, except
            // that visibility is computed after the background.
            if ((dirtyFlags & 0x121L) != 0) {
                    if (viewModel != null) {
                        viewModelExpiryError = viewModel.getExpiryError();
                    }
                    boolean viewModelExpiryErrorHasText = (viewModelExpiryError != null ? viewModelExpiryError.length() : 0) > 0;
                    if(viewModelExpiryErrorHasText) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                    }
                    if(viewModelExpiryErrorHasText) {
                            viewModelExpiryErrorBoolEdtExpAndroidDrawableRoundedLineBackgroundRedEdtExpAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = getDrawableFromResource(edtExp, R.drawable.rounded_line_background_red);
                    }
                    else {
                            viewModelExpiryErrorBoolEdtExpAndroidDrawableRoundedLineBackgroundRedEdtExpAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = getDrawableFromResource(edtExp, R.drawable.rounded_line_background);
                    }
                    viewModelExpiryErrorVisibility = viewModelExpiryErrorHasText ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The mask 0x181 adds zipCodeError 0x80.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        viewModelZipCodeError = viewModel.getZipCodeError();
                    }
                    boolean viewModelZipCodeErrorHasText = (viewModelZipCodeError != null ? viewModelZipCodeError.length() : 0) > 0;
                    if(viewModelZipCodeErrorHasText) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000000L;
                    }
                    viewModelZipCodeErrorVisibility = viewModelZipCodeErrorHasText ? android.view.View.VISIBLE : android.view.View.GONE;
                    if(viewModelZipCodeErrorHasText) {
                            viewModelZipCodeErrorBoolEdtZipAndroidDrawableRoundedLineBackgroundRedEdtZipAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = getDrawableFromResource(edtZip, R.drawable.rounded_line_background_red);
                    }
                    else {
                            viewModelZipCodeErrorBoolEdtZipAndroidDrawableRoundedLineBackgroundRedEdtZipAndroidDrawableRoundedLineBackgroundJavaLangObjectNull = getDrawableFromResource(edtZip, R.drawable.rounded_line_background);
                    }
            }
            // The mask 0x103 adds validationSuccess 0x2.
            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    // With a null model this stays false, so the button gets the gray background
                    // and is disabled.
                    viewModelValidationSuccess = viewModel.isValidationSuccess();
                }
                if(viewModelValidationSuccess) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x2000000L;
                }
                if(viewModelValidationSuccess) {
                        viewModelValidationSuccessBoolBtnAddCardAndroidDrawableRoundedRectBluishGrayBtnAddCardAndroidDrawableSelectorBlackButtonJavaLangObjectNull = getDrawableFromResource(btnAddCard, R.drawable.selector_black_button);
                }
                else {
                        viewModelValidationSuccessBoolBtnAddCardAndroidDrawableRoundedRectBluishGrayBtnAddCardAndroidDrawableSelectorBlackButtonJavaLangObjectNull = getDrawableFromResource(btnAddCard, R.drawable.rounded_rect_bluish_gray);
                }
            }
        }
        // In the apply phase the same masks repeat, so each view is written only when one of its
        // inputs changed in this pass.
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnAddCard, viewModelValidationSuccessBoolBtnAddCardAndroidDrawableRoundedRectBluishGrayBtnAddCardAndroidDrawableSelectorBlackButtonJavaLangObjectNull);
            // The button accepts clicks only while validation succeeds, matching its background
            // choice above.
            this.btnAddCard.setEnabled(viewModelValidationSuccess);
        }
        // Only bit 0x100 triggers this step, so the listener is attached after construction or
        // invalidateAll, not on a model swap.
        if ((dirtyFlags & 0x100L) != 0) {

            // The listener is registered through InstrumentationCallbacks instead of a direct
            // setOnClickListener call.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddCard, mCallback55);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.edtCvv, viewModelCvvErrorBoolEdtCvvAndroidDrawableRoundedLineBackgroundRedEdtCvvAndroidDrawableRoundedLineBackgroundJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtErrorCvv, viewModelCvvError);
            this.txtErrorCvv.setVisibility(viewModelCvvErrorVisibility);
        }
        // This shares the 0x101 mask with the fetch step above, so the watchers from the current
        // model are installed only on a model change or full refresh.
        if ((dirtyFlags & 0x101L) != 0) {

            this.edtCvv.addTextChangedListener(viewModelCardCvvWatcher);
            this.edtExp.addTextChangedListener(viewModelCardExpiryDateWatcher);
            this.edtName.addTextChangedListener(viewModelCardNameWatcher);
            this.edtNum.addTextChangedListener(viewModelCardNumberWatcher);
            this.edtZip.addTextChangedListener(viewModelCardZipCodeWatcher);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.edtExp, viewModelExpiryErrorBoolEdtExpAndroidDrawableRoundedLineBackgroundRedEdtExpAndroidDrawableRoundedLineBackgroundJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtErrorExp, viewModelExpiryError);
            this.txtErrorExp.setVisibility(viewModelExpiryErrorVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.edtName, viewModelNameErrorBoolEdtNameAndroidDrawableRoundedLineBackgroundRedEdtNameAndroidDrawableRoundedLineBackgroundJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtErrorName, viewModelNameError);
            this.txtErrorName.setVisibility(viewModelNameErrorVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.edtNum, viewModelNumberErrorBoolEdtNumAndroidDrawableRoundedLineBackgroundRedEdtNumAndroidDrawableRoundedLineBackgroundJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtErrorNo, viewModelNumberError);
            this.txtErrorNo.setVisibility(viewModelNumberErrorVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The card icon is shown at the end of the card-number input. It is independent of
            // that input's error outline, which is set at 382.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.edtNum, viewModelCardImage);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.edtZip, viewModelZipCodeErrorBoolEdtZipAndroidDrawableRoundedLineBackgroundRedEdtZipAndroidDrawableRoundedLineBackgroundJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtErrorZip, viewModelZipCodeError);
            this.txtErrorZip.setVisibility(viewModelZipCodeErrorVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.andztp.viewmodel.CardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // With no model set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.addCreditCard()
            viewModel.addCreditCard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.validationSuccess
        flag 2 (0x4L): viewModel.nameError
        flag 3 (0x8L): viewModel.numberError
        flag 4 (0x10L): viewModel.cardImage
        flag 5 (0x20L): viewModel.expiryError
        flag 6 (0x40L): viewModel.cvvError
        flag 7 (0x80L): viewModel.zipCodeError
        flag 8 (0x100L): null
    flag mapping end*/
}
