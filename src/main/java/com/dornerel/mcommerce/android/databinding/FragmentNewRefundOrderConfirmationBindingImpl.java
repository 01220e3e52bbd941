/*
 * Binds a confirmation screen with a continue button, a title and a recycler list fed from the
 * confirmation data list of NewRefundOrderConfirmationViewModel. Setting the view model, or a
 * change to its list property, marks bits in mDirtyFlags. executeBindings clears those bits under
 * the lock and hands the list to a binding adapter. The constant button text, content description
 * and title header announcement are set only on the first pass or after invalidateAll.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.StringUtils;

import java.util.List;

/**
 * No layouts are included; slots 4 and 5 are found by id, and slots 1 to 3 through their binding
 * tags.
 */
public class FragmentNewRefundOrderConfirmationBindingImpl extends FragmentNewRefundOrderConfirmationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_refund_order_confirmation, 4);
        sViewsWithIds.put(R.id.footerRefundConfirmation, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewRefundOrderConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots from the inflated tree, and the private constructor casts
        // them into the typed fields, keeping slot 0, the root, as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentNewRefundOrderConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.Toolbar) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.continueShoppingButton.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemDetailsTitle.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with only the constant flag 0x4; because 0x4 lies
        // inside 0x7, the first pass also hands the list to the adapter, null while no view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1898 is accepted and any other id returns false; a value of the wrong
        // type for 1898 fails the cast.
        if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.refundorderconfirmation.viewmodel.NewRefundOrderConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.refundorderconfirmation.viewmodel.NewRefundOrderConfirmationViewModel ViewModel) {
        // Observes the new view model under local field id 0 and drops the previous one; null only
        // stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.gg.uma.feature.refundorderconfirmation.viewmodel.NewRefundOrderConfirmationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.gg.uma.feature.refundorderconfirmation.viewmodel.NewRefundOrderConfirmationViewModel ViewModel, int fieldId) {
        // Field id 0 (whole object) and 1323 (the list property, per the flag mapping) both cause
        // a rebind; any other property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1323) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List refundOrderConfirmationDataListViewModelGetRefundOrderConfirmationDataList = null;
        com.gg.uma.feature.refundorderconfirmation.viewmodel.NewRefundOrderConfirmationViewModel ViewModel = mViewModel;

        // Example: a list change sets 0x2; 0x2 & 0x7 is non-zero, so the list is read again and
        // passed on, while 0x2 & 0x4 is zero, so the constant block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.refundOrderConfirmationDataList
                        refundOrderConfirmationDataListViewModelGetRefundOrderConfirmationDataList = ViewModel.getRefundOrderConfirmationDataList();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.continueShoppingButton.setContentDescription(continueShoppingButton.getResources().getString(R.string.continue_shopping_text));
            }
            // The visible text is the resource string run through StringUtils.toTitleCase, while
            // the content description above keeps the plain string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueShoppingButton, StringUtils.toTitleCase((continueShoppingButton.getResources().getString(R.string.continue_shopping_text))));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvItemDetailsTitle, true);
        }
        // Runs on any of the three flags, so the list is re-sent even when only the view model
        // object was replaced.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.setRefundOrderConfirmationRecyclerView(this.list, refundOrderConfirmationDataListViewModelGetRefundOrderConfirmationDataList);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.refundOrderConfirmationDataList
        flag 2 (0x4L): null
    flag mapping end*/
}
