/*
 * Toggles the visibility of one wrapper view in a low-inventory popup layout from an error string;
 * the image and message views are held only as references. Setters record what changed as bits in
 * mDirtyFlags: 0x1 for a view model change, 0x2 for an error change and 0x4 for a full
 * invalidation. requestRebind then schedules a pass. executeBindings copies and clears those bits
 * under the object lock before it touches any view, so a change made during a pass is kept for the
 * next pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutLowInventoryPopupBindingImpl extends LayoutLowInventoryPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by binding tag. The image goes to slot 2 and the
        // message text to slot 3 of the four-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.iv_review_subs_expiry, 2);
        sViewsWithIds.put(R.id.tvLowInventoryMessage, 3);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutLowInventoryPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLowInventoryPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.lowInventoryWrapper.setTag(null);
        this.lytRoot.setTag(null);
        setRootTag(root);
        // Forces a first pass before any error is supplied. With a null error that pass passes
        // true to the wrapper's visibility adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 1898 is the viewModel id and 557 the error id, matching the id passed to
        // notifyPropertyChanged below. Any other id returns false so the caller knows the variable
        // was not handled.
        if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) variable);
        }
        else if (557 == variableId) {
            setError((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings here never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setError(@Nullable String Error) {
        this.mError = Error;
        synchronized(this) {
            // 0x2 is one of the two bits that executeBindings checks, so a new error updates the
            // wrapper on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(557);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1, which lies outside the 0x6 mask in executeBindings. Returning
        // true tells the base class to rebind, but no view changes as a result.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String error = mError;
        boolean errorNotZero = false;
        boolean errorIsEmpty = false;

        // 0x6 covers the error bit and the full-invalidation bit. Example: error "abc" gives
        // errorIsEmpty false, so the wrapper gets true; error "" gives errorIsEmpty true, so the
        // wrapper gets false.
        if ((dirtyFlags & 0x6L) != 0) {
            if (error != null) {
                // read error.isEmpty()
                errorIsEmpty = error.isEmpty();
            }
            // read !error.isEmpty(), true when error is null
            errorNotZero = !errorIsEmpty;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.lowInventoryWrapper, errorNotZero);
        }
    }
}
