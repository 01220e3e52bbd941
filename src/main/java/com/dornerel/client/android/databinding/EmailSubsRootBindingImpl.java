/*
 * Finds all 28 views of email_subs_root once and hands them to the parent's fields. Every non-root
 * view has an id in sViewsWithIds, and the value stored for each id is that view's slot in the
 * array mapBindings fills; the root ScrollView takes slot 0. The layout declares no variables or
 * expressions, so the dirty flags track a single full-invalidation bit and executeBindings only
 * clears it.
 */
package com.dornerel.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;

public class EmailSubsRootBindingImpl extends EmailSubsRootBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow layout order, so slot 1 is the title, slots 4 to 8 are the first section
     * and slot 27 is the last divider.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.email_subs_title_id, 1);
        sViewsWithIds.put(R.id.email_subs_body_id, 2);
        sViewsWithIds.put(R.id.email_subs_divider1, 3);
        sViewsWithIds.put(R.id.email_subs_j4u_layout, 4);
        sViewsWithIds.put(R.id.email_j4u_icon, 5);
        sViewsWithIds.put(R.id.email_subs_j4u_id, 6);
        sViewsWithIds.put(R.id.email_subs_j4u_switch, 7);
        sViewsWithIds.put(R.id.email_subs_j4u_body_id, 8);
        sViewsWithIds.put(R.id.email_subs_divider2, 9);
        sViewsWithIds.put(R.id.email_subs_weekly_layout, 10);
        sViewsWithIds.put(R.id.email_weekly_icon, 11);
        sViewsWithIds.put(R.id.email_subs_weekly_id, 12);
        sViewsWithIds.put(R.id.email_subs_weekly_switch, 13);
        sViewsWithIds.put(R.id.email_subs_weekly_body_id, 14);
        sViewsWithIds.put(R.id.email_subs_divider3, 15);
        sViewsWithIds.put(R.id.email_subs_delivery_layout, 16);
        sViewsWithIds.put(R.id.email_grocery_icon, 17);
        sViewsWithIds.put(R.id.email_subs_delivery_id, 18);
        sViewsWithIds.put(R.id.email_subs_delivery_switch, 19);
        sViewsWithIds.put(R.id.email_subs_delivery_body_id, 20);
        sViewsWithIds.put(R.id.email_subs_divider4, 21);
        sViewsWithIds.put(R.id.email_subs_recalls_layout, 22);
        sViewsWithIds.put(R.id.email_recalls_icon, 23);
        sViewsWithIds.put(R.id.email_subs_recalls_id, 24);
        sViewsWithIds.put(R.id.email_subs_recalls_switch, 25);
        sViewsWithIds.put(R.id.email_subs_recalls_body_id, 26);
        sViewsWithIds.put(R.id.email_subs_divider5, 27);
    }

    public EmailSubsRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root plus the 27 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private EmailSubsRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots. Each cast must match the view's type in the layout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ScrollView) bindings[0]
            );
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.scrollViewAs.setTag(null);
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings reports true until the first executeBindings clears
        // it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so the value is dropped and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change event can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole rebind, since there are no expressions and no views to
        // update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
