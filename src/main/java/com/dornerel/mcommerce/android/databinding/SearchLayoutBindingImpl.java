/*
 * Binds the search screen layout, where the only binding work is a one-time accessibility
 * announcement on tvCancelSearch. The constructor maps views into a 16-slot array, passes them to
 * the superclass and calls invalidateAll, which sets bit 1 of mDirtyFlags. executeBindings later
 * snapshots and clears the flags under the lock and applies the announcement only when bit 1 was
 * set. setVariable routes the viewModel id to setViewModel, and onFieldChange turns a whole-object
 * change of the view model into bit 0.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class SearchLayoutBindingImpl extends SearchLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 are not
        // listed here; the constructor reads them as the root layout and tvCancelSearch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llSearchLayout, 2);
        sViewsWithIds.put(R.id.ll_search_buttons, 3);
        sViewsWithIds.put(R.id.imageBack, 4);
        sViewsWithIds.put(R.id.editSearch, 5);
        sViewsWithIds.put(R.id.imageCancel, 6);
        sViewsWithIds.put(R.id.imageScanBtn, 7);
        sViewsWithIds.put(R.id.ll_search_actions, 8);
        sViewsWithIds.put(R.id.constraintBadge, 9);
        sViewsWithIds.put(R.id.iv_cart, 10);
        sViewsWithIds.put(R.id.tvTotalItemCount, 11);
        sViewsWithIds.put(R.id.termsLayout, 12);
        sViewsWithIds.put(R.id.ll_recent_list, 13);
        sViewsWithIds.put(R.id.recent_text, 14);
        sViewsWithIds.put(R.id.rv_recent_list, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, one more than the highest slot, 15, listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, id 0, which onFieldChange maps to the view
        // model. Each cast index must match the slot given in sViewsWithIds, or the superclass
        // gets the wrong view or a ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on these two views are cleared once mapping has used them, so the views carry no
        // binding tag afterwards.
        this.mboundView0.setTag(null);
        this.tvCancelSearch.setTag(null);
        // Marks the root view so this binding can later be looked up from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: any pending bit 0 is dropped and only the
                // one-time bit 1 remains.
                mDirtyFlags = 0x2L;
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
        // Any id other than 1898 returns false, so the caller learns the variable does not belong
        // to this layout.
        if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SearchViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.SearchViewModel ViewModel, int fieldId) {
        // fieldId 0 is the id reported when the whole observable changes; any other property id
        // returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so a bit set by another thread during
        // the pass lands in the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is true after invalidateAll, for example right after construction, so the
        // announcement is applied once per full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCancelSearch, true);
        }
    }
    // bit 0: viewModel, bit 1: one-time bindings after invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
