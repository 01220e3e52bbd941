/*
 * Binds one nullable Boolean, isPremiumPillSelected, onto a premium-delivery info layout. It
 * chooses the main button's label and feeds the visibility adapter of the "may be later" text, and
 * on a full refresh it also applies fixed accessibility and underline adapters. Setters and
 * invalidateAll only set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits and touches only the views they cover: bit 0x1
 * means the Boolean changed, and bit 0x2 means everything must be rebound.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentPremiumBannerInfoBindingImpl extends FragmentPremiumBannerInfoBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 10 of the bindings array; executeBindings reads none of
        // these views and writes none of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 6);
        sViewsWithIds.put(R.id.imageViewPremiumDelivery, 7);
        sViewsWithIds.put(R.id.textViewDescriptionOne, 8);
        sViewsWithIds.put(R.id.textViewDescriptionTwo, 9);
        sViewsWithIds.put(R.id.textViewDescriptionThree, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPremiumBannerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-slot array: slot 0 is the root
        // ConstraintLayout and slots 1 to 5 are the views this binding writes to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumBannerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, because the only variable is a plain Boolean with
        // nothing to register. Slot order must match the superclass constructor parameters; for
        // example, slot 4 is the button and slot 5 is textViewMayBeLater.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // After mapping, the tags the layout gave the written views are cleared so no binding
        // markers are left on them.
        this.buttonPremiumInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewMayBeLater.setTag(null);
        this.textViewTitleOne.setTag(null);
        this.textViewTitleThree.setTag(null);
        this.textViewTitleTwo.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Queues the first full pass, which runs both the Boolean-dependent adapters and the fixed
        // adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones starting value and
                // any pending 0x1 with 0x2. Because 0x2 lies inside mask 0x3, the Boolean-driven
                // views are rebound as well.
                mDirtyFlags = 0x2L;
        }
        // requestRebind defers executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the all-ones value the field holds before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is handled; any other id returns false so the caller knows the variable
        // does not belong here. A non-Boolean value for this id fails the cast.
        if (825 == variableId) {
            setIsPremiumPillSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPremiumPillSelected(@Nullable Boolean IsPremiumPillSelected) {
        // The value is stored before the flag is set, so the pass scheduled next reads the new
        // value.
        this.mIsPremiumPillSelected = IsPremiumPillSelected;
        synchronized(this) {
            // The OR keeps bits already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change callback is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter running mid-pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPremiumPillSelected = mIsPremiumPillSelected;
        java.lang.String buttonPremiumInfoText = null;
        boolean isPremiumPillSelectedBoolean = false;
        boolean isPremiumPillSelectedBooleanNot = false;

        // Mask 0x3 is true after the setter (0x1) or after invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // read isPremiumPillSelected
                isPremiumPillSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPremiumPillSelected);
                // safeUnbox turns a null Boolean into false, so before the setter is ever called
                // the button shows premium_get_delivery and the visibility adapter gets true.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isPremiumPillSelectedBoolean) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read isPremiumPillSelected ? @string/common_text_got_it : @string/premium_get_delivery
                buttonPremiumInfoText = ((isPremiumPillSelectedBoolean) ? (buttonPremiumInfo.getResources().getString(R.string.common_text_got_it)) : (buttonPremiumInfo.getResources().getString(R.string.premium_get_delivery)));
            // read !isPremiumPillSelected
            isPremiumPillSelectedBooleanNot = !isPremiumPillSelectedBoolean;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setIsPremiumPillSelected(true) sets 0x1, so this pass labels the button
            // common_text_got_it and hands false to setVisibility for textViewMayBeLater. A value
            // of false or null gives premium_get_delivery and true.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonPremiumInfo, buttonPremiumInfoText);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.textViewMayBeLater, isPremiumPillSelectedBooleanNot);
        }
        // Only invalidateAll sets 0x2, so these fixed adapters run once per full refresh and not
        // on each Boolean change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textViewMayBeLater, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.textViewMayBeLater, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewTitleOne, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewTitleThree, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewTitleTwo, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
