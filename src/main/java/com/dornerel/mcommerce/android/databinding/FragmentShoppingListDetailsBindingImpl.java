/*
 * Binds the shopping list details layout to a click listener, a deals member code UI model and a
 * shopping list view model, and feeds their values into the included deals member banner and the
 * sort layout container. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. onFieldChange sets bits when the observed view model or banner reports a change.
 * executeBindings then takes and clears those bits under the lock, refreshes only the views whose
 * masks they hit, and runs the banner's own bindings. invalidateAll sets bit 0x20, which every
 * mask in executeBindings includes, so the next pass refreshes everything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShoppingListDetailsBindingImpl extends FragmentShoppingListDetailsBinding  {

    /**
     * Describes the one included layout: slot 0, the root, holds the deals member banner include,
     * and its binding lands in slot 2 of the nine-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"deals_member_code_banner"},
            new int[] {2},
            new int[] {com.dornerel.mcommerce.android.R.layout.deals_member_code_banner});
        // Slots 3 to 8 are found by view id; slots 0, 1 and 2 are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_product_details_content, 3);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.header_content, 4);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tool_bar, 5);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.swipe_refresh_my_list, 6);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rv_shopping_list, 7);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.add_item_fab, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    public FragmentShoppingListDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns the nine-element array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingListDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches onFieldChange, which treats observation slot 0 as the banner
        // and slot 1 as the view model. Each cast must fit the view at that array slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            );
        // Registers the included banner binding as a child of this binding.
        setContainedBinding(this.dealsMemberBannerLayout);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the sort layout container, the views this binding writes
        // to.
        this.rootConstraintLayout.setTag(null);
        this.sortLayoutContent.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-refresh bit, so the first
        // executeBindings sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 is in every mask and makes the other
                // bits redundant. The banner is invalidated too, since its bindings run at the end
                // of this binding's pass.
                mDirtyFlags = 0x20L;
        }
        dealsMemberBannerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dealsMemberBannerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (381 == variableId) {
            setDealsMemberUiModel((com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls only in mask 0x24, so a new listener is passed to the banner without
     * recomputing any visibility.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls in mask 0x28, which recomputes the banner's visibility and hands the model to
     * the banner.
     */
    public void setDealsMemberUiModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel DealsMemberUiModel) {
        this.mDealsMemberUiModel = DealsMemberUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(381);
        super.requestRebind();
    }
    /**
     * updateRegistration(1, ...) moves observation slot 1 to this view model, so its field changes
     * reach onChangeViewmodel. Bit 0x2 falls in mask 0x32, which re-reads showSortlayout.
     */
    public void setViewmodel(@Nullable com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel Viewmodel) {
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dealsMemberBannerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDealsMemberBannerLayout((com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDealsMemberBannerLayout(com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding DealsMemberBannerLayout, int fieldId) {
        // Only field id 0 counts; it sets bit 0x1, so hasPendingBindings reports work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x2, as a new view model would, and field id 1634 sets bit 0x10. Both
     * bits are in mask 0x32, so either change re-reads showSortlayout; other ids return false.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1634) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called during this pass marks a
        // fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dealsMemberUiModelShowDealsMemberCode = false;
        com.gg.uma.base.listener.OnClick listener = mListener;
        int dealsMemberUiModelShowDealsMemberCodeViewVISIBLEViewGONE = 0;
        com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel dealsMemberUiModel = mDealsMemberUiModel;
        com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel viewmodel = mViewmodel;
        boolean viewmodelShowSortlayout = false;

        // Mask 0x28 covers a full refresh or a new deals member UI model. A null model leaves
        // showDealsMemberCode false, so the banner gets View.GONE.
        if ((dirtyFlags & 0x28L) != 0) {



                if (dealsMemberUiModel != null) {
                    // read dealsMemberUiModel.showDealsMemberCode
                    dealsMemberUiModelShowDealsMemberCode = dealsMemberUiModel.getShowDealsMemberCode();
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(dealsMemberUiModelShowDealsMemberCode) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // dealsMemberUiModel.showDealsMemberCode ? View.VISIBLE : View.GONE
            dealsMemberUiModelShowDealsMemberCodeViewVISIBLEViewGONE = dealsMemberUiModelShowDealsMemberCode ? View.VISIBLE : View.GONE;
        }
        // Mask 0x32 covers a full refresh, a new view model or a change to its field 1634. A null
        // view model reads as false.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.showSortlayout
                    viewmodelShowSortlayout = viewmodel.getShowSortlayout();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {

            this.dealsMemberBannerLayout.getRoot().setVisibility(dealsMemberUiModelShowDealsMemberCodeViewVISIBLEViewGONE);
            this.dealsMemberBannerLayout.setDealsMemberUiModel(dealsMemberUiModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.dealsMemberBannerLayout.setListener(listener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // DataBindingAdapter.isVisible applies showSortlayout to the sort layout container.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.sortLayoutContent, viewmodelShowSortlayout);
        }
        // Runs the banner's pending bindings after it has received the values above, so it catches
        // up within this pass.
        executeBindingsOn(dealsMemberBannerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealsMemberBannerLayout
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): listener
        flag 3 (0x8L): dealsMemberUiModel
        flag 4 (0x10L): showSortlayout
        flag 5 (0x20L): null
        flag 6 (0x40L): dealsMemberUiModel.showDealsMemberCode ? View.VISIBLE : View.GONE
        flag 7 (0x80L): dealsMemberUiModel.showDealsMemberCode ? View.VISIBLE : View.GONE
    flag mapping end*/
}
