/*
 * Binds four nullable values, an after-hours Boolean and three strings, onto the views of a
 * flash-slot-unavailable layout. Each setter stores its value, ORs one bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * writes only the views whose bit, or the full-refresh bit 0x10, is set. setVariable routes
 * numeric variable ids to the setters. The constructor maps the inflated views once and calls
 * invalidateAll so that the first pass writes every view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutFlashUnavailableSlotBindingImpl extends LayoutFlashUnavailableSlotBinding {

    /**
     * No included layouts, so mapBindings only fills views found by tag or by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These two views are found by resource id instead of by tag, and they land at indices 4
        // and 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unavailableTextView, 4);
        sViewsWithIds.put(R.id.dividerLine, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutFlashUnavailableSlotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array; index 0 is the root ConstraintLayout and indices 1 to
        // 5 are the child views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFlashUnavailableSlotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The tags used to locate views during mapping are cleared once the references are held.
        this.flashSlotLabelTextView.setTag(null);
        this.flashSlotTimeTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toastErrorMessage.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the rebind it schedules writes into all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any pending single bits, which is harmless
                // because 0x10 is part of every mask tested in executeBindings (0x11, 0x12, 0x18,
                // 0x14), so every view is rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before the
            // constructor narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and leaves all state unchanged; a value of the wrong type
        // throws ClassCastException at the cast.
        if (791 == variableId) {
            setIsFlashWindowAfterHours((java.lang.Boolean) variable);
        }
        else if (632 == variableId) {
            setFlashText((java.lang.String) variable);
        }
        else if (635 == variableId) {
            setFlashUnavailableErrorMessage((java.lang.String) variable);
        }
        else if (627 == variableId) {
            setFlashSlotDateTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFlashWindowAfterHours(@Nullable java.lang.Boolean IsFlashWindowAfterHours) {
        this.mIsFlashWindowAfterHours = IsFlashWindowAfterHours;
        synchronized(this) {
            // Bit 0x1 feeds only the visibility of flashSlotTimeTextView, through mask 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(791);
        super.requestRebind();
    }
    @Override
    public void setFlashText(@Nullable java.lang.String FlashText) {
        this.mFlashText = FlashText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(632);
        super.requestRebind();
    }
    @Override
    public void setFlashUnavailableErrorMessage(@Nullable java.lang.String FlashUnavailableErrorMessage) {
        this.mFlashUnavailableErrorMessage = FlashUnavailableErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(635);
        super.requestRebind();
    }
    @Override
    public void setFlashSlotDateTime(@Nullable java.lang.String FlashSlotDateTime) {
        this.mFlashSlotDateTime = FlashSlotDateTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(627);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and schedules another rebind, so its value is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFlashWindowAfterHours = mIsFlashWindowAfterHours;
        java.lang.String flashText = mFlashText;
        java.lang.String flashUnavailableErrorMessage = mFlashUnavailableErrorMessage;
        java.lang.String flashSlotDateTime = mFlashSlotDateTime;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFlashWindowAfterHours = false;
        boolean isFlashWindowAfterHours1 = false;

        // safeUnbox turns null into false, so a null or false flag gives isFlashWindowAfterHours1
        // = true and a true flag gives false.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isFlashWindowAfterHours)
                    androidxDatabindingViewDataBindingSafeUnboxIsFlashWindowAfterHours = androidx.databinding.ViewDataBinding.safeUnbox(isFlashWindowAfterHours);

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(isFlashWindowAfterHours)
                    isFlashWindowAfterHours1 = !androidxDatabindingViewDataBindingSafeUnboxIsFlashWindowAfterHours;
        }
        if ((0x12L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashSlotLabelTextView, flashText);
        }
        // Example: setFlashSlotDateTime sets 0x8, and 0x18 & 0x8 is nonzero, so only the time text
        // is rewritten; masks 0x12, 0x14 and 0x11 give zero and leave their views alone.
        if ((0x18L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashSlotTimeTextView, flashSlotDateTime);
        }
        if ((0x11L & dirtyFlags) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.flashSlotTimeTextView, isFlashWindowAfterHours1);
        }
        if ((0x14L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toastErrorMessage, flashUnavailableErrorMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
