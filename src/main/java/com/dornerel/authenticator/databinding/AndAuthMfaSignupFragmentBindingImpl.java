/*
 * Finds the signup layout's four views by id and hands them to the base class. sViewsWithIds maps
 * each id to a slot in the array that mapBindings fills, and the private constructor casts the
 * slots to their widget types. No variables or observable fields exist, so a binding pass only
 * clears mDirtyFlags.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.authenticator.R;

/**
 * Binding for and_auth_mfa_signup_fragment: its views by id. It declares no variables and observes no fields.
 */
public class AndAuthMfaSignupFragmentBindingImpl extends AndAuthMfaSignupFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in mapBindings' array. For example, the view with
        // R.id.mfa_email_or_phone lands in bindings[1], is cast to EditText and becomes the first
        // view argument, which the base class stores as mfaEmailOrPhone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mfa_email_or_phone, 1);
        sViewsWithIds.put(R.id.mfa_signup_error, 2);
        sViewsWithIds.put(R.id.mfa_continue, 3);
        sViewsWithIds.put(R.id.mfa_guest, 4);
    }

    public AndAuthMfaSignupFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slot 0 for the root plus slots 1 to 4 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AndAuthMfaSignupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match that view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared first and the binding is then stored on the root, so
        // DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Marks the binding dirty so the first pass is scheduled.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, because the layout declares none.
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
     * All bits are set at first, and the constructor narrows this to 0x1; either value is nonzero,
     * so a pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
