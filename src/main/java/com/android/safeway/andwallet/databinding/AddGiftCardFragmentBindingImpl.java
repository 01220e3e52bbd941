/*
 * Concrete binding that maps the layout's views by id into slots of a bindings array and hands
 * them to the base constructor. The layout has no variables or expressions, so rebinding only
 * clears a dirty flag.
 */
package com.android.safeway.andwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddGiftCardFragmentBindingImpl
extends AddGiftCardFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, slots 1 to 15; slot 0 is the root
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.cardScanContainer, 1);
        sViewsWithIds.put(R.id.addGiftCardHeader, 2);
        sViewsWithIds.put(R.id.addGiftCardInputLayout, 3);
        sViewsWithIds.put(R.id.inlineErrorLayout, 4);
        sViewsWithIds.put(R.id.inlineError, 5);
        sViewsWithIds.put(R.id.cardNumberInputLayout, 6);
        sViewsWithIds.put(R.id.cardNumberEditText, 7);
        sViewsWithIds.put(R.id.cardNumberInlineError, 8);
        sViewsWithIds.put(R.id.cardPinInputLayout, 9);
        sViewsWithIds.put(R.id.cardPinEditText, 10);
        sViewsWithIds.put(R.id.cardPinInlineError, 11);
        sViewsWithIds.put(R.id.giftCardContent, 12);
        sViewsWithIds.put(R.id.bottomStickyLayout, 13);
        sViewsWithIds.put(R.id.btnAddCard, 14);
        sViewsWithIds.put(R.id.keyboard, 15);
    }

    public AddGiftCardFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 16 slots cover the root plus the 15 ids in sViewsWithIds.
        this(dataBindingComponent, view, AddGiftCardFragmentBindingImpl.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private AddGiftCardFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each index must match the static table, for example slot 1 is cardScanContainer and slot
        // 2 is addGiftCardHeader, or a cast will fail.
        super(dataBindingComponent, view, 0, (TextView)bindings[2], (ConstraintLayout)bindings[3], (ConstraintLayout)bindings[13], (Button)bindings[14], (TextInputEditText)bindings[7], (TextView)bindings[8], (TextInputLayout)bindings[6], (TextInputEditText)bindings[10], (TextView)bindings[11], (TextInputLayout)bindings[9], (FrameLayout)bindings[1], (TextView)bindings[12], (TextView)bindings[5], (ConstraintLayout)bindings[4], (View)bindings[15]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the root's tag, after which setRootTag stores this binding on the root view so
        // later lookups on that view can find it.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag marks a pending rebind, and requestRebind schedules executeBindings.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Any nonzero dirty value, including the initial -1 before invalidateAll, counts as
            // pending.
            if (dirtyFlags == 0) return false;
            return true;
        }
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // Accepts every variable id and reports true without storing anything, since the layout
        // declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // There are no observed fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the dirty flags; there are no expressions to evaluate.
            this.mDirtyFlags = 0L;
            return;
        }
    }
}
