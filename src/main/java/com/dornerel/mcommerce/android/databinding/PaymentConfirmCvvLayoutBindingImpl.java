/*
 * Ties the CVV confirmation views to a PaymentConfirmCVVFragment and an observable
 * PaymentConfirmCVVViewModel. Setters and view-model change notices set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of those bits, calls only the getters
 * and view setters whose mask matches, and pushes the values into the views. User input flows back
 * in two ways: clicks go through one numbered dispatcher to fragment methods, and text typed into
 * confirmCvvEt is written to the view model by an inverse listener. Every dirty-flag access is
 * guarded by synchronized(this).
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class PaymentConfirmCvvLayoutBindingImpl extends PaymentConfirmCvvLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and put in slots 5 to 8.
        // Slots 0 to 4 hold the views this class writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_payment, 5);
        sViewsWithIds.put(R.id.tv_current_card, 6);
        sViewsWithIds.put(R.id.tv_confirm_cvv_label, 7);
        sViewsWithIds.put(R.id.img_info_icon, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback503;
    @Nullable
    private final android.view.View.OnClickListener mCallback505;
    @Nullable
    private final android.view.View.OnClickListener mCallback504;
    /**
     * Created lazily in executeBindings and then reused, with only its target fragment replaced on
     * each rebind.
     */
    @Nullable
    private OnEditorActionListenerImpl mFragmentOnConfirmCvvEditorActionAndroidWidgetTextViewOnEditorActionListener;

    public PaymentConfirmCvvLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a nine-slot array. The private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PaymentConfirmCvvLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the view model is observed. The casts assume the
        // layout's views at those slots have exactly these types.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The tags read by mapBindings are cleared so the views carry no stale binding tags.
        this.confirmCvvEt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirmCvvLabelGroup.setTag(null);
        this.tvCurrentChange.setTag(null);
        this.tvCurrentEnding.setTag(null);
        setRootTag(root);
        // listeners
        mCallback503 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback505 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback504 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Starts the first full pass, so every value and listener is applied once before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings, so it forces every read and
                // every view setter. It is also the only bit that attaches the click and
                // text-change listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit set on another thread
            // is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The two ids route to the matching setter, and any other id returns false. A value of the
        // wrong type for a known id fails with ClassCastException at the cast.
        if (686 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment Fragment) {
        // The fragment is not observed, so nothing is registered for it. Bit 0x2 reruns only the
        // editor-action binding.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel ViewModel) {
        // Registers the new view model as local field 0, and drops the old one, so its property
        // notices reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel ViewModel, int fieldId) {
        // Field id 0 sets the viewModel bit, which is in every view-model mask, so all four
        // getters are read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 361) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 359) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 358) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown property ids change no bits and report that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cvvErrorMessageViewModelGetCvvErrorMessage = null;
        com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment Fragment = mFragment;
        java.lang.String cvvViewModelGetCvv = null;
        OnEditorActionListenerImpl FragmentOnConfirmCvvEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        java.lang.String checkoutCVVStringViewModelGetCheckoutCVVString = null;
        com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel ViewModel = mViewModel;
        boolean cvvErrorViewModelGetCvvError = false;

        // 0x42 is the fragment bit plus the full-invalidate bit.
        if ((dirtyFlags & 0x42L) != 0) {


                // With a null fragment the local listener stays null, so the editor action is
                // unbound rather than left pointing at an old fragment.
                if (Fragment != null) {
                    // read Fragment::onConfirmCvvEditorAction(android.widget.TextView, int, android.view.KeyEvent)
                    FragmentOnConfirmCvvEditorActionAndroidWidgetTextViewOnEditorActionListener = (((mFragmentOnConfirmCvvEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mFragmentOnConfirmCvvEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl()) : mFragmentOnConfirmCvvEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(Fragment));
                }
        }
        // 0x7d is the union of the four view-model masks below, so none of these getters run when
        // only the fragment bit is set.
        if ((dirtyFlags & 0x7dL) != 0) {


            // For example, a cvvError notice sets 0x10. 0x10 & 0x51 is non-zero but 0x10 & 0x61 is
            // zero, so getCvvError is called and getCvv is not.
            if ((dirtyFlags & 0x51L) != 0) {

                    // A null view model leaves each value at its default, null or false, and those
                    // defaults are still pushed to the views.
                    if (ViewModel != null) {
                        // read ViewModel.cvvError
                        cvvErrorViewModelGetCvvError = ViewModel.getCvvError();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.cvv
                        cvvViewModelGetCvv = ViewModel.getCvv();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.checkoutCVVString
                        checkoutCVVStringViewModelGetCheckoutCVVString = ViewModel.getCheckoutCVVString();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.cvvErrorMessage
                        cvvErrorMessageViewModelGetCvvErrorMessage = ViewModel.getCvvErrorMessage();
                    }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.confirmCvvEt, cvvErrorMessageViewModelGetCvvErrorMessage);
        }
        // The click callbacks read mFragment only when clicked, so they are attached once and do
        // not need rebinding after setFragment.
        if ((dirtyFlags & 0x40L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnClick(this.confirmCvvEt, mCallback505);
            // This is the inverse half of the two-way cvv binding: edits in the field call
            // confirmCvvEtvalueAttrChanged, which writes them back to the view model.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.confirmCvvEt, confirmCvvEtvalueAttrChanged);
            this.tvConfirmCvvLabelGroup.setOnClickListener(mCallback504);
            this.tvCurrentChange.setOnClickListener(mCallback503);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Receives null when no fragment is set.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.confirmCvvEt, FragmentOnConfirmCvvEditorActionAndroidWidgetTextViewOnEditorActionListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.confirmCvvEt, cvvErrorViewModelGetCvvError);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.confirmCvvEt, cvvViewModelGetCvv);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentEnding, checkoutCVVStringViewModelGetCheckoutCVVString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId is the number given to the listener in the constructor: 1 is
        // tvCurrentChange, 2 is the label group, and 3 is the CVV field's click.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Fragment != null
                boolean Fragment_boolean = false;
                // Fragment
                com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment Fragment = mFragment;



                // mFragment is read into a local once, so a click with no fragment set does
                // nothing.
                Fragment_boolean = (Fragment) != (null);
                if (Fragment_boolean) {




                    Fragment.changeCreditCard();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Fragment != null
                boolean Fragment_boolean = false;
                // Fragment
                com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment Fragment = mFragment;



                Fragment_boolean = (Fragment) != (null);
                if (Fragment_boolean) {




                    Fragment.confirmCVVInfo();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Fragment != null
                boolean Fragment_boolean = false;
                // Fragment
                com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment Fragment = mFragment;



                Fragment_boolean = (Fragment) != (null);
                if (Fragment_boolean) {




                    Fragment.goBack();
                }
                break;
            }
        }
    }
    /**
     * Reads the field's current value through the binding adapter and writes it to the view model.
     * If no view model is set, the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener confirmCvvEtvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.cvv
            //         is ViewModel.setCvv((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // ViewModel.cvv
            java.lang.String ViewModelCvv = null;
            // ViewModel
            com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel ViewModel = mViewModel;
            // ViewModel != null
            boolean ViewModel_boolean = false;
            // ViewModel.setCvv((java.lang.String) callbackArg_0)
            java.lang.String ViewModelSetCvvCallbackArg0 = null;
            // confirmCvvEt.getValue()
            java.lang.String confirmCvvEtGetValue = null;



            // confirmCvvEt.getValue()
            confirmCvvEtGetValue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(confirmCvvEt);
            // ViewModel != null
            ViewModel_boolean = (ViewModel) != (null);
            if (ViewModel_boolean) {




                ViewModel.setCvv(((java.lang.String) (confirmCvvEtGetValue)));
            }
        }
    };
    /**
     * Adapts the fragment's onConfirmCvvEditorAction method to the platform's editor-action
     * interface. One instance per binding is kept so rebinding does not allocate a new one.
     */
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment value;
        public OnEditorActionListenerImpl setValue(com.dornerel.mcommerce.android.ui.PaymentConfirmCVVFragment value) {
            this.value = value;
            // Returns null when the fragment is null, so the field then gets no listener at all
            // rather than one with a null target.
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) { 
            // value is non-null whenever this instance is attached, because setValue returns this
            // only for a non-null fragment.
            return this.value.onConfirmCvvEditorAction(arg0, arg1, arg2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): checkoutCVVString
        flag 3 (0x8L): cvvErrorMessage
        flag 4 (0x10L): cvvError
        flag 5 (0x20L): cvv
        flag 6 (0x40L): null
    flag mapping end*/
}
