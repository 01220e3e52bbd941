/*
 * Binds a card with two counters, one for deals and one for rewards, each taken from its own
 * model. setDealsModel and setRewardsModel raise bits 0x1 and 0x2. executeBindings reads a count
 * only when its model bit or the initial 0x4 bit is set, and then updates just that side's text,
 * container tag and, for rewards, the button label. The container's tag holds the raw count, while
 * shared adapter methods produce the visible text from the whole model. The card sets no click
 * listeners.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderRewardsDealsCardBindingImpl extends ViewholderRewardsDealsCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the clipped-deals see-all button, slot 6, is found by view id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_clipped_deals_see_all, 6);
    }

    public ViewholderRewardsDealsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6. Slot 0 is the card root, which the superclass receives as clRoot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderRewardsDealsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Every view except slot 6 has its tag cleared here. clDeals and clRewards are given count
        // tags again during binding.
        this.btnClippedRewardsSeeAll.setTag(null);
        this.clDeals.setTag(null);
        this.clRewards.setTag(null);
        this.clRoot.setTag(null);
        this.dealsCountTv.setTag(null);
        this.rewardsCountTv.setTag(null);
        setRootTag(root);
        // The 0x4 bit that invalidateAll sets falls inside both masks, 0x5 and 0x6, so one call
        // refreshes both sides.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false and changes nothing. A model of the wrong type fails at the
        // cast.
        if (382 == variableId) {
            setDealsModel((com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel) variable);
        }
        else if (1360 == variableId) {
            setRewardsModel((com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDealsModel(@Nullable com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel DealsModel) {
        this.mDealsModel = DealsModel;
        synchronized(this) {
            // Bit 0x1 re-runs only the deals branch (mask 0x5), so the rewards views keep their
            // current content.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(382);
        super.requestRebind();
    }
    @Override
    public void setRewardsModel(@Nullable com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel RewardsModel) {
        this.mRewardsModel = RewardsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1360);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step keeps a flag raised mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel dealsModel = mDealsModel;
        com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel rewardsModel = mRewardsModel;
        java.lang.Integer dealsModelDealsCount = null;
        java.lang.Integer rewardsModelRewardsCount = null;

        // For example, after setDealsModel alone the mask is 0x1. 0x1 & 0x5 runs this branch,
        // while 0x1 & 0x6 = 0 skips the rewards branch, so rewardsModelRewardsCount stays null and
        // its views are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // read dealsModel.dealsCount
                dealsModelDealsCount = (dealsModel != null) ? dealsModel.getDealsCount() : null;
        }
        // A null rewardsModel yields a null count here. That null later becomes clRewards' tag.
        if ((dirtyFlags & 0x6L) != 0) {



                // read rewardsModel.rewardsCount
                rewardsModelRewardsCount = (rewardsModel != null) ? rewardsModel.getRewardsCount() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.setMemberRewardsBtnText(this.btnClippedRewardsSeeAll, rewardsModel);
            // The tag is the Integer count, or null when the model or its count is null, so any
            // code reading it must accept null.
            this.clRewards.setTag(rewardsModelRewardsCount);
            com.gg.uma.databinding.DataBindingAdapter.setRewardsCountText(this.rewardsCountTv, rewardsModel);
        }
        // The deals views are written after the rewards views. The two branches share no values,
        // so their order does not change the result.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.clDeals.setTag(dealsModelDealsCount);
            com.gg.uma.databinding.DataBindingAdapter.setDealsCountText(this.dealsCountTv, dealsModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealsModel
        flag 1 (0x2L): rewardsModel
        flag 2 (0x4L): null
    flag mapping end*/
}
