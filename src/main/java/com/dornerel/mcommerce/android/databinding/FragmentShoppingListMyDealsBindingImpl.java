/*
 * Binds the my deals layout to a click listener, a deals member code UI model, a shopping list
 * view model and user preferences. The bound values drive the included deals member banner, the
 * visibility of the message banner and accessibility settings on two text views. Setters and view
 * model change reports set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits, refreshes only the views whose masks they hit, and runs the banner's
 * bindings. Bit 0x40, set by invalidateAll, appears in every mask and on its own triggers the
 * accessibility setup.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShoppingListMyDealsBindingImpl extends FragmentShoppingListMyDealsBinding  {

    /**
     * The root, slot 0, holds one include: the deals member banner, whose binding lands in slot 4
     * of the twelve-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"deals_member_code_banner"},
            new int[] {4},
            new int[] {com.dornerel.mcommerce.android.R.layout.deals_member_code_banner});
        // Slots 5 to 11 are found by view id; slots 1 to 3 hold the message banner, refine and
        // most recent views, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_deals_details, 5);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.header_content_deals, 6);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.sort_layout_content_deals, 7);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rv_categories, 8);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.ll_most_recent, 9);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.swipe_refresh_my_deals, 10);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rv_shopping_list_deals, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    public FragmentShoppingListMyDealsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the twelve-element array that the private constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingListMyDealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical parameter order, not slot order:
        // llMostRecent is slot 9, messageBannerDeals slot 1, refine slot 2 and tvMostRecent slot
        // 3. The two observation slots are 0 for the banner and 1 for the view model.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        setContainedBinding(this.dealsMemberBannerLayout);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and on the three views this binding writes to directly.
        this.rootConstraintLayout.setTag(null);
        this.messageBannerDeals.setTag(null);
        this.refine.setTag(null);
        this.tvMostRecent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask, so assigning it alone forces a full refresh,
                // including the accessibility setup that no other bit triggers.
                mDirtyFlags = 0x40L;
        }
        dealsMemberBannerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any local dirty bit is set or if the included banner has bindings
        // left to run.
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
        if (1874 == variableId) {
            setUserPreferences((com.dornerel.mcommerce.android.preferences.UserPreferences) variable);
        }
        else if (908 == variableId) {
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
     * Stores the value for getUserPreferences; no dirty bit is set and no rebind is requested.
     */
    public void setUserPreferences(@Nullable com.dornerel.mcommerce.android.preferences.UserPreferences UserPreferences) {
        this.mUserPreferences = UserPreferences;
    }
    /**
     * Bit 0x8 falls only in mask 0x48, so a new listener reaches the banner without any other
     * work.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls in mask 0x50, so the banner's visibility is recomputed and the model is
     * handed to the banner.
     */
    public void setDealsMemberUiModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel DealsMemberUiModel) {
        this.mDealsMemberUiModel = DealsMemberUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(381);
        super.requestRebind();
    }
    /**
     * Re-registers observation slot 1 on the new view model. Bit 0x2 falls in mask 0x62, which
     * re-reads showSortlayout.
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field ids 0 and 1634 set bits 0x2 and 0x20, both in mask 0x62, so either change re-reads
     * showSortlayout; other ids return false.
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
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so setters called during the pass schedule
        // another rebind instead of being dropped.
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

        // Mask 0x50 covers a full refresh or a new UI model. Example: showDealsMemberCode true
        // gives View.VISIBLE, while a null model leaves it false and gives View.GONE.
        if ((dirtyFlags & 0x50L) != 0) {



                if (dealsMemberUiModel != null) {
                    // read dealsMemberUiModel.showDealsMemberCode
                    dealsMemberUiModelShowDealsMemberCode = dealsMemberUiModel.getShowDealsMemberCode();
                }
                if((dirtyFlags & 0x50L) != 0) {
                    if(dealsMemberUiModelShowDealsMemberCode) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            // dealsMemberUiModel.showDealsMemberCode ? View.VISIBLE : View.GONE
            dealsMemberUiModelShowDealsMemberCodeViewVISIBLEViewGONE = dealsMemberUiModelShowDealsMemberCode ? View.VISIBLE : View.GONE;
        }
        // Mask 0x62 covers a full refresh, a new view model or a change to its field 1634; a null
        // view model reads as false.
        if ((dirtyFlags & 0x62L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.showSortlayout
                    viewmodelShowSortlayout = viewmodel.getShowSortlayout();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

            this.dealsMemberBannerLayout.getRoot().setVisibility(dealsMemberUiModelShowDealsMemberCodeViewVISIBLEViewGONE);
            this.dealsMemberBannerLayout.setDealsMemberUiModel(dealsMemberUiModel);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.dealsMemberBannerLayout.setListener(listener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // In this layout showSortlayout drives the message banner's visibility.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.messageBannerDeals, viewmodelShowSortlayout);
        }
        // Bit 0x40 comes from invalidateAll and from no setter or change report, so these
        // accessibility properties are written once per full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.refine.setFocusable(true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.refine, true);
            if(getBuildSdkInt() >= 4) {
                // Builds the content description by passing the most_recent_redesign_text string
                // as the argument of the append_header_for_talkback format string.
                this.tvMostRecent.setContentDescription(java.lang.String.format(this.tvMostRecent.getResources().getString(com.dornerel.mcommerce.android.R.string.append_header_for_talkback), this.tvMostRecent.getResources().getString(com.dornerel.mcommerce.android.R.string.most_recent_redesign_text)));
            }
        }
        // Runs the banner's bindings last, after it has received the visibility, model and
        // listener set above.
        executeBindingsOn(dealsMemberBannerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealsMemberBannerLayout
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): userPreferences
        flag 3 (0x8L): listener
        flag 4 (0x10L): dealsMemberUiModel
        flag 5 (0x20L): showSortlayout
        flag 6 (0x40L): null
        flag 7 (0x80L): dealsMemberUiModel.showDealsMemberCode ? View.VISIBLE : View.GONE
        flag 8 (0x100L): dealsMemberUiModel.showDealsMemberCode ? View.VISIBLE : View.GONE
    flag mapping end*/
}
