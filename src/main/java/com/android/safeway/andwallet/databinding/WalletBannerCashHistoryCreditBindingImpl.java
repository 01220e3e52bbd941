/*
 * Fills a row's two text views from a BannerCashHistoryCredit. setModel, or setVariable on its
 * behalf, stores the model, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. If either bit was set, it writes the
 * model's description and amount to the two TextViews, or null to both when there is no model.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.safeway.andwallet.BR;

/**
 * Binding for wallet_banner_cash_history_credit: the description (binding_1) and the signed amount
 * (binding_2) of the model's transaction, empty without a model.
 */
public class WalletBannerCashHistoryCreditBindingImpl extends WalletBannerCashHistoryCreditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public WalletBannerCashHistoryCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0 and the two TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WalletBannerCashHistoryCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything. Setting it alone here makes the first
            // executeBindings after construction write both texts even if no model was ever set.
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
        // Only the model id is handled. A value of another type throws ClassCastException in the
        // cast, and any other id returns false with nothing changed.
        if (BR.model == variableId) {
            setModel((com.android.safeway.andwallet.model.BannerCashHistoryCredit) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.android.safeway.andwallet.model.BannerCashHistoryCredit Model) {
        // The field is written before the flag bit, so the pass the flag triggers reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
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
        // Copying and clearing in one locked step means a setModel that lands during the pass sets
        // a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.safeway.andwallet.model.BannerCashHistoryCredit model = mModel;
        java.lang.CharSequence modelDescription = null;
        java.lang.String modelAmount = null;

        // Mask 0x3 tests both bits. After construction the flags are 0x2 and after setModel they
        // include 0x1, so either way both texts are rewritten; with flags at 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.description
                modelDescription = model.getDescription();
                // read model.amount
                modelAmount = model.getAmount();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelAmount);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
