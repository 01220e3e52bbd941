/*
 * Finds the summary layout's five id-bearing views and passes them to the base constructor. With
 * no variables, expressions or observed fields, rebinding only sets and clears one dirty flag.
 * invalidateAll sets the flag, hasPendingBindings reports it, and executeBindings clears it; that
 * is all that happens when the history screen's binding runs this one inside its own pass.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for banner_cash_summary_layout: its root and the five views found by id. It declares no
 * variables and observes no fields.
 */
public class BannerCashSummaryLayoutBindingImpl extends BannerCashSummaryLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow these ids; for example, account_amount goes to slot 3 and
        // account_amount_gift to slot 5, the first two constructor arguments.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.account_credit_layout, 1);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.account_type, 2);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.account_amount, 3);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.gift_card_layout, 4);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.account_amount_gift, 5);
    }

    public BannerCashSummaryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BannerCashSummaryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed fields, onFieldChange has no slot to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Narrows the flags to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set until invalidateAll in the constructor replaces them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
