/*
 * Shows a BannerCashHistoryTime's date in the layout's root TextView. setModel and invalidateAll
 * only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits, then rewrites the text if either bit was set, so several setModel calls before a
 * pass collapse into one update with the latest model.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.safeway.andwallet.BR;

/**
 * Binding for wallet_banner_cash_history_time: the root text shows the model's date, empty without
 * a model.
 */
public class WalletBannerCashHistoryTimeBindingImpl extends WalletBannerCashHistoryTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public WalletBannerCashHistoryTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of one maps just the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WalletBannerCashHistoryTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Index 0 is the root, which must be a TextView for this cast to succeed.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces every binding, so the first pass writes the text even if no model was
            // ever set.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id is reported as unhandled; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((com.android.safeway.andwallet.model.BannerCashHistoryTime) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.android.safeway.andwallet.model.BannerCashHistoryTime Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set before the rebind is requested, so the scheduled pass sees the
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setModel arriving during binding sets its bit
            // again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.safeway.andwallet.model.BannerCashHistoryTime model = mModel;
        java.lang.String modelDate = null;

        // For example, after setModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.date
                modelDate = model.getDate();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, modelDate);
        }
    }
    /**
     * The field initializer runs after the super constructor, so the constructor's invalidateAll
     * replaces all ones with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
