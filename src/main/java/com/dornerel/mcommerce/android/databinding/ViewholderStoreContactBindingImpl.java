/*
 * Binds one store-contact row: two text views show a contact model's service number and title, and
 * tapping the number view passes that number to the view model's onNumberClick. The two setters
 * and observed view-model changes OR bits into mDirtyFlags and request a rebind. executeBindings
 * then reads and clears those bits under a lock and refreshes only what they cover. The
 * constructor calls invalidateAll last, so the first pass sets both texts and attaches the click
 * listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderStoreContactBindingImpl extends ViewholderStoreContactBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    public ViewholderStoreContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the root layout, so bindings[0..2] hold the root
        // ConstraintLayout, the title view and the number view, as the casts below use them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderStoreContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is used for the view model in
        // setViewModel.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views have been mapped, so the views carry no binding tags
        // afterwards.
        this.mboundView0.setTag(null);
        this.tvStoreServiceNumber.setTag(null);
        this.tvStoreServiceTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces every pending bit, including the all-ones
                // starting value, with the single full-refresh bit 0x4.
                mDirtyFlags = 0x4L;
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
        if (1335 == variableId) {
            setViewModel((com.gg.uma.feature.storedetails.view.StoreDetailsContactViewModel) variable);
        }
        else if (245 == variableId) {
            setContactModel((com.gg.uma.feature.storedetails.StoreDetailContactUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.storedetails.view.StoreDetailsContactViewModel ViewModel) {
        // Registers the view model in slot 0, so its change notifications reach onFieldChange. The
        // contact model is not registered, so edits made inside it show only after setContactModel
        // is called again.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1335);
        super.requestRebind();
    }
    @Override
    public void setContactModel(@Nullable com.gg.uma.feature.storedetails.StoreDetailContactUiModel ContactModel) {
        this.mContactModel = ContactModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.storedetails.view.StoreDetailsContactViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the view model dirty; any other field id is ignored and returns false.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.storedetails.view.StoreDetailsContactViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the same lock the setters use means a setter running
        // during this pass sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactModelServiceContactNumber = null;
        com.gg.uma.feature.storedetails.view.StoreDetailsContactViewModel viewModel = mViewModel;
        java.lang.String contactModelServiceTitle = null;
        com.gg.uma.feature.storedetails.StoreDetailContactUiModel contactModel = mContactModel;

        // Mask 0x6 is contact model (0x2) plus full refresh (0x4). A view-model-only change gives
        // 0x1 & 0x6 = 0, so the texts are left as they are, because they do not depend on the view
        // model.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null contact model, both strings stay null and both text views are
                // cleared.
                if (contactModel != null) {
                    // read contactModel.serviceContactNumber
                    contactModelServiceContactNumber = contactModel.getServiceContactNumber();
                    // read contactModel.serviceTitle
                    contactModelServiceTitle = contactModel.getServiceTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreServiceNumber, contactModelServiceContactNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreServiceTitle, contactModelServiceTitle);
        }
        // The listener is attached only on a full refresh, because it reads the current fields
        // each time a click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvStoreServiceNumber.setOnClickListener(mCallback49);
        }
    }
    /**
     * The current fields are read at click time; if either the view model or the contact model is
     * null, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.storedetails.view.StoreDetailsContactViewModel viewModel = mViewModel;
        com.gg.uma.feature.storedetails.StoreDetailContactUiModel contactModel = mContactModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // contactModel != null
        boolean contactModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        viewModelJavaLangObjectNull1 = viewModelJavaLangObjectNull;
        if (viewModelJavaLangObjectNull1) {



            contactModelJavaLangObjectNull = (contactModel) != (null);
            if (contactModelJavaLangObjectNull) {


                viewModel.onNumberClick(contactModel.getServiceContactNumber());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): contactModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
