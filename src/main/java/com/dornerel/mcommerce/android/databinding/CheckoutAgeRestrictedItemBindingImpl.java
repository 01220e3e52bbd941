/*
 * Binds one row's message text, choosing between two string resources based on a nullable Boolean
 * variable. The setter sets bit 0x1, invalidateAll sets 0x2, and both request a rebind.
 * executeBindings copies and clears those bits under the lock and, if either bit is set, resolves
 * the message and writes it to the text view. Nothing here is observed, so onFieldChange has
 * nothing to handle.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class CheckoutAgeRestrictedItemBindingImpl extends CheckoutAgeRestrictedItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The alert icon has an id but no bound expression; 2 is its slot in the bindings array.
        sViewsWithIds.put(R.id.iv_alert_icon, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CheckoutAgeRestrictedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root layout in 0, the message text in 1 and the alert icon in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckoutAgeRestrictedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots, because the only variable is a plain Boolean that is never registered.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.ageRestrictedMsgTv.setTag(null);
        // The root layout is not a field of the superclass, so this class keeps it to clear its
        // tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the no-variable flag, and the mask 0x3 includes it, so the first pass sets
            // the text even if the Boolean was never supplied.
            mDirtyFlags = 0x2L;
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
        // 823 is the same id the setter passes to notifyPropertyChanged; any other id returns
        // false.
        if (823 == variableId) {
            setIsNewAlcoholWarningMessageEnabled((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsNewAlcoholWarningMessageEnabled(@Nullable java.lang.Boolean IsNewAlcoholWarningMessageEnabled) {
        // Replacing the Boolean through this setter is the only way the message updates.
        this.mIsNewAlcoholWarningMessageEnabled = IsNewAlcoholWarningMessageEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was ever registered, so no change event can map to a field here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together means a setter call during binding triggers
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean IsNewAlcoholWarningMessageEnabled = mIsNewAlcoholWarningMessageEnabled;
        boolean isNewAlcoholWarningMessageEnabledBoolean = false;
        java.lang.String ageRestrictedMessage = null;

        // safeUnbox turns null into false. So null or FALSE selects
        // checkout_order_contains_restricted_items, and TRUE selects
        // checkout_order_contains_age_restricted_alcohol_items, both looked up through the text
        // view's own resources.
        if ((dirtyFlags & 0x3L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(isNewAlcoholWarningMessageEnabled)
            isNewAlcoholWarningMessageEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(IsNewAlcoholWarningMessageEnabled);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isNewAlcoholWarningMessageEnabledBoolean) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isNewAlcoholWarningMessageEnabled) ? ageRestrictedMsgTv.getResources().getString(R.string.checkout_order_contains_age_restricted_alcohol_items) : ageRestrictedMsgTv.getResources().getString(R.string.checkout_order_contains_restricted_items)
            ageRestrictedMessage = ((isNewAlcoholWarningMessageEnabledBoolean) ? (ageRestrictedMsgTv.getResources().getString(R.string.checkout_order_contains_age_restricted_alcohol_items)) : (ageRestrictedMsgTv.getResources().getString(R.string.checkout_order_contains_restricted_items)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageRestrictedMsgTv, ageRestrictedMessage);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNewAlcoholWarningMessageEnabled
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(isNewAlcoholWarningMessageEnabled) ? ageRestrictedMsgTv.getResources().getString(R.string.checkout_order_contains_age_restricted_alcohol_items) : ageRestrictedMsgTv.getResources().getString(R.string.checkout_order_contains_restricted_items)
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(isNewAlcoholWarningMessageEnabled) ? ageRestrictedMsgTv.getResources().getString(R.string.checkout_order_contains_age_restricted_alcohol_items) : ageRestrictedMsgTv.getResources().getString(R.string.checkout_order_contains_restricted_items)
    flag mapping end*/
}
