/*
 * Binds a shopping-list detail screen to three variables (a click listener, a deals member-code UI
 * model and a shopping list view model) and to two included layouts, the member-code banner and
 * the list toolbar. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Changes observed on the view model or the included layouts arrive through
 * onFieldChange, which maps them to dirty bits. invalidateAll marks everything dirty and also
 * invalidates both includes, and the constructor calls it so the first pass binds every value.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAllListDetailsBindingImpl extends FragmentAllListDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 10 slots that mapBindings fills; each include entry names the parent slot,
        // the layout tag and the slot that receives the include's binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Slot 0 is the root ConstraintLayout; its banner include lands in slot 4, which the
        // constructor casts to DealsMemberCodeBannerBinding.
        sIncludes.setIncludes(0, 
            new String[] {"deals_member_code_banner"},
            new int[] {4},
            new int[] {com.dornerel.mcommerce.android.R.layout.deals_member_code_banner});
        // Slot 1 is clProductDetailsContent; the toolbar include lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_all_list_tool_bar"},
            new int[] {3},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_all_list_tool_bar});
        // Views found by id rather than by tag; the numbers are their slots in the bindings array,
        // e.g. add_item_fab at 9 becomes the first view handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.header_content, 5);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tool_bar, 6);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.swipe_refresh_my_list, 7);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.rv_shopping_list, 8);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.add_item_fab, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentAllListDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by the slots declared
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAllListDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.dornerel.mcommerce.android.databinding.LayoutAllListToolBarBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            );
        // Tags on these views are cleared once mapBindings has used them to find the views.
        this.clProductDetailsContent.setTag(null);
        setContainedBinding(this.dealsMemberBannerLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageBanner.setTag(null);
        setContainedBinding(this.sortLayoutContent);
        setRootTag(root);
        // Without this first invalidation no bits are set and the initial bind would skip every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough because every mask tested in
                // executeBindings (0x50, 0x64, 0x48, 0x44) contains it.
                mDirtyFlags = 0x40L;
        }
        sortLayoutContent.invalidateAll();
        dealsMemberBannerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first; otherwise either included binding having work also
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sortLayoutContent.hasPendingBindings()) {
            return true;
        }
        if (dealsMemberBannerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false, telling the caller this layout has no such
        // variable.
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

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    public void setDealsMemberUiModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel DealsMemberUiModel) {
        this.mDealsMemberUiModel = DealsMemberUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(381);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel Viewmodel) {
        // Registers the new view model as local field 2, so its property changes reach
        // onChangeViewmodel; passing null drops the observation.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sortLayoutContent.setLifecycleOwner(lifecycleOwner);
        dealsMemberBannerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the observed object; any id other than 0, 1 or 2 is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDealsMemberBannerLayout((com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding) object, fieldId);
            case 1 :
                return onChangeSortLayoutContent((com.dornerel.mcommerce.android.databinding.LayoutAllListToolBarBinding) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDealsMemberBannerLayout(com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding DealsMemberBannerLayout, int fieldId) {
        // fieldId 0 means the whole object changed; returning true marks this binding for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortLayoutContent(com.dornerel.mcommerce.android.databinding.LayoutAllListToolBarBinding SortLayoutContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        long dirtyFlags = 0;
        // Copying and clearing together means a setter that runs on another thread after this
        // point sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick Listener = mListener;
        com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel DealsMemberUiModel = mDealsMemberUiModel;
        boolean viewmodelShowSortlayout = false;
        int dealsMemberBannerLayoutRootVisibility = 0;
        com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel Viewmodel = mViewmodel;
        boolean dealsMemberUiModelShowDealsMemberCode = false;

        // 0x50 covers a new dealsMemberUiModel (0x10) or invalidate all (0x40); a null model
        // leaves the flag false, so the banner becomes GONE.
        if ((dirtyFlags & 0x50L) != 0) {
                if (DealsMemberUiModel != null) {
                    // read dealsMemberUiModel.showDealsMemberCode
                    dealsMemberUiModelShowDealsMemberCode = DealsMemberUiModel.getShowDealsMemberCode();
                }
            if((dirtyFlags & 0x50L) != 0) {
                if(dealsMemberUiModelShowDealsMemberCode) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden banner takes no space in the layout.
            dealsMemberBannerLayoutRootVisibility = ((dealsMemberUiModelShowDealsMemberCode) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x64 covers a new view model (0x4), a showSortlayout change (0x20) or invalidate all;
        // with a null view model the sort layout is treated as hidden.
        if ((dirtyFlags & 0x64L) != 0) {
                if (Viewmodel != null) {
                    // read viewmodel.showSortlayout
                    viewmodelShowSortlayout = Viewmodel.getShowSortlayout();
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Visibility and model are pushed together so the banner's contents match whether it
            // is shown.
            this.dealsMemberBannerLayout.getRoot().setVisibility(dealsMemberBannerLayoutRootVisibility);
            this.dealsMemberBannerLayout.setDealsMemberUiModel(DealsMemberUiModel);
        }
        // 0x48: the listener is forwarded only when it was replaced or everything was invalidated.
        if ((dirtyFlags & 0x48L) != 0) {
            this.dealsMemberBannerLayout.setListener(Listener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // One boolean drives both the message banner and the toolbar include, so they are
            // shown or hidden together.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.messageBanner, viewmodelShowSortlayout);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.sortLayoutContent.getRoot(), viewmodelShowSortlayout);
        }
        // 0x44 leaves out 0x20, so a change to showSortlayout alone does not hand the view model
        // to the toolbar again.
        if ((dirtyFlags & 0x44L) != 0) {
            this.sortLayoutContent.setViewmodel(Viewmodel);
        }
        // Runs the includes' own pending bindings in this same pass, after the values above have
        // been set on them.
        executeBindingsOn(sortLayoutContent);
        executeBindingsOn(dealsMemberBannerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: dealsMemberBannerLayout
        0x2L: sortLayoutContent
        0x4L: viewmodel
        0x8L: listener
        0x10L: dealsMemberUiModel
        0x20L: viewmodel.showSortlayout
        0x40L: invalidate all
        0x80L: dealsMemberUiModel.showDealsMemberCode is false
        0x100L: dealsMemberUiModel.showDealsMemberCode is true
    */
}
