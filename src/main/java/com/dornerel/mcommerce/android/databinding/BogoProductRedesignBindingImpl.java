/*
 * Binds a promo block. The title text comes from a promo description, and a nullable Boolean shows
 * or hides the title and a second text view together. The two setters mark separate dirty bits,
 * and executeBindings updates visibility and text independently, so changing one does not reapply
 * the other.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BogoProductRedesignBindingImpl extends BogoProductRedesignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds is null, so all three slots are filled from bound views and none are found
        // by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BogoProductRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root layout, 1 the title and 2 the second text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BogoProductRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, since neither variable is observed; only the setters can
        // trigger a rebind.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.bogoAddTwo.setTag(null);
        this.bogoTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, so a full rebind sets both the text
                // and the visibility.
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
        if (1280 == variableId) {
            setPromoDescription((java.lang.String) variable);
        }
        else if (846 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromoDescription(@Nullable java.lang.String PromoDescription) {
        this.mPromoDescription = PromoDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1280);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(846);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered, the empty switch falls through and returns false for every
        // slot.
        switch (localFieldId) {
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
        java.lang.String promoDescription = mPromoDescription;
        java.lang.Boolean isVisible = mIsVisible;

        // 0x6 means isVisible changed or a full rebind. Example: setIsVisible(false) sets 0x2,
        // which matches 0x6 but not 0x5, so the visibility of both views is reapplied and the
        // title text is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.bogoAddTwo, isVisible);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.bogoTitle, isVisible);
        }
        // 0x5 means the description changed or a full rebind. Only the title gets this text; the
        // second view's text is never set here.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bogoTitle, promoDescription);
        }
    }
    // dirty flag: bit 0 promoDescription, bit 1 isVisible, bit 2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
