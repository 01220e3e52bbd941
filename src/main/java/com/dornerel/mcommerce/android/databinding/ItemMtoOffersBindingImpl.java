/*
 * Binds an offers-section item layout made of a ConstraintLayout root, a ComposeView header and a
 * RecyclerView, and sets only one view property: the root's visibility, taken from a feature flag.
 * The three variable setters only store their references and do not mark anything dirty or
 * schedule a rebind. Dirty bits in mDirtyFlags are 0x1 for a main view model change, 0x2 for a
 * product view model change and 0x8 for a full invalidation. executeBindings acts only on 0x8, so
 * the flag is re-read on invalidateAll and not on model changes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class ItemMtoOffersBindingImpl extends ItemMtoOffersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions are found by id, so this maps them to slots 1 and 2 of
        // the bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mto_offer_on_this_section_header_compose_view, 1);
        sViewsWithIds.put(R.id.offers_rv, 2);
    }

    public ItemMtoOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a 3-slot array that the private
        // constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMtoOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, which are the localFieldId values 0 and 1 handled
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate the root, leaving the view's tag free.
        this.mtoOfferConstraintLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass so visibility is applied before the item is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, since a full rebind covers any bits already
                // pending.
                mDirtyFlags = 0x8L;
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
        // Known ids are 930 for the main view model, 1835 for the UI model and 1902 for the
        // product view model; any other id returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel UiModel) {
        this.mUiModel = UiModel;
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 are routed; any other slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets the dirty bit; any other property id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made while binding sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x8L) != 0) {

                // Records which branch applies in bit 0x20 or 0x10; the code below checks only 0x8
                // and reads the flag again.
                if (UtilFeatureFlagRetriever.isMtoDealSupportEnabled()) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // VISIBLE when the flag is on, otherwise GONE, so a hidden section takes no space in
            // its parent.
            this.mtoOfferConstraintLayout.setVisibility(UtilFeatureFlagRetriever.isMtoDealSupportEnabled() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    /**
     * Starts with every bit set so hasPendingBindings is true until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
