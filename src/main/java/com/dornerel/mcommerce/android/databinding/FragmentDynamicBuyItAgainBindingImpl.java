/*
 * Binds the buy-it-again fragment layout to its view models: it shows or hides a quick-basket
 * banner, a divider line and an included empty-state layout. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * recomputes only the values whose masks match, and writes them to the views. The included
 * empty-state binding is invalidated, given the lifecycle owner and executed together with this
 * one, so both stay in step.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;

public class FragmentDynamicBuyItAgainBindingImpl extends FragmentDynamicBuyItAgainBinding  {

    /**
     * One include: root slot 0 holds the empty-state layout, which is placed in binding slot 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to binding slots 4 through 9, which the private constructor reads back
     * by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 10 matches the slot count that the public constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"buy_it_again_empty_state_layout"},
            new int[] {3},
            new int[] {com.dornerel.mcommerce.android.R.layout.buy_it_again_empty_state_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.nestedScrollView, 4);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.buy_it_again_container, 5);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.categories, 6);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.grid_product_card_compose_view, 7);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.bottom_barrier, 8);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_aisle_name, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree once and fills a 10-slot array: 0 is the root, 1 and 2 are
     * the banner and divider, 3 is the include and 4–9 come from sViewsWithIds.
     */
    public FragmentDynamicBuyItAgainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicBuyItAgainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.view.View) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBinding) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // These tags are needed only while mapBindings locates the views, so they are cleared once
        // the views sit in fields.
        this.dividerLine.setTag(null);
        // Links the included binding as a child, so its changes reach onChangeEmptyStateLayout
        // through slot 4.
        setContainedBinding(this.emptyStateLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quickBasketBanner.setTag(null);
        setRootTag(root);
        // Sets bit 0x200, which every mask in executeBindings contains, so the first pass writes
        // all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x200 alone already selects every branch.
                mDirtyFlags = 0x200L;
        }
        // Also forces the included layout to rebind everything.
        emptyStateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not listed here returns false, so the caller can tell the variable does not belong
        // to this layout.
        if (119 == variableId) {
            setBiaSimilarProductListener((com.gg.uma.feature.personalization.buyitagain.BiaSimilarProductListener) variable);
        }
        else if (1299 == variableId) {
            setQuickBasketViewmodel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) variable);
        }
        else if (928 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel) variable);
        }
        else if (1001 == variableId) {
            setMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; no dirty bit or rebind follows, and executeBindings does not read
     * this field.
     */
    public void setBiaSimilarProductListener(@Nullable com.gg.uma.feature.personalization.buyitagain.BiaSimilarProductListener BiaSimilarProductListener) {
        this.mBiaSimilarProductListener = BiaSimilarProductListener;
    }
    public void setQuickBasketViewmodel(@Nullable com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewmodel) {
        // Observes the new view model in slot 0 and replaces any earlier listener; later changes
        // arrive through onFieldChange case 0.
        updateRegistration(0, QuickBasketViewmodel);
        this.mQuickBasketViewmodel = QuickBasketViewmodel;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x301, so only the banner visibility is recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1299);
        super.requestRebind();
    }
    /**
     * Stores only, like the listener setter; nothing is registered or rebound here.
     */
    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel Viewmodel) {
        // Slot 5; bit 0x20 is in masks 0x222 and 0x224, so both observables are fetched again from
        // the new model.
        updateRegistration(5, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        this.mMyListViewModel = MyListViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its lifecycle-aware bindings start and stop
        // with this one.
        emptyStateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; a true result means a dirty
        // bit was set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeQuickBasketViewmodel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodelShowEmptyState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelShowZeroItemsLabel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 4 :
                return onChangeEmptyStateLayout((com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBinding) object, fieldId);
            case 5 :
                return onChangeViewmodel((com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel) object, fieldId);
            case 6 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuickBasketViewmodel(com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewmodel, int fieldId) {
        // fieldId 0 means the whole object changed; 1608 marks one property and sets 0x100, which
        // mask 0x301 also covers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1608) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowEmptyState(androidx.databinding.ObservableBoolean ViewmodelShowEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowZeroItemsLabel(androidx.databinding.ObservableBoolean ViewmodelShowZeroItemsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyStateLayout(com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBinding EmptyStateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep one consistent pair of view models for the whole pass, even if a setter runs
        // meanwhile.
        com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel quickBasketViewmodel = mQuickBasketViewmodel;
        com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewmodel = mViewmodel;
        int flagViewBanner = 0;
        boolean viewmodelShowEmptyState = false;
        androidx.databinding.ObservableBoolean viewmodelShowEmptyStateObservable = null;
        androidx.databinding.ObservableBoolean viewmodelShowZeroItemsLabelObservable = null;
        boolean viewBanner = false;
        boolean viewmodelShowZeroItemsLabel = false;

        // 0x301 = full invalidation 0x200 | banner property 0x100 | new quick-basket model 0x1.
        if ((dirtyFlags & 0x301L) != 0) {


                // With a null view model viewBanner stays false, so the banner becomes GONE.
                if (quickBasketViewmodel != null) {
                    // read quickBasketViewmodel.showQuickBasketBanner
                    viewBanner = quickBasketViewmodel.getShowQuickBasketBanner();
                }
            if ((dirtyFlags & 0x301L) != 0) {
                if(viewBanner) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read viewBanner ? View.VISIBLE : View.GONE
                flagViewBanner = ((viewBanner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Any change to either observable, the BIA view model or a full invalidation enters here;
        // the inner masks then pick which value to refetch.
        if ((dirtyFlags & 0x226L) != 0) {


            if ((dirtyFlags & 0x222L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showEmptyState
                        viewmodelShowEmptyStateObservable = viewmodel.getShowEmptyState();
                    }
                    // Re-points slot 1 to the current observable, so later toggles reach
                    // onChangeViewmodelShowEmptyState; a null observable clears the slot.
                    updateRegistration(1, viewmodelShowEmptyStateObservable);

                    // A missing observable reads as false, which hides the empty state.
                    if (viewmodelShowEmptyStateObservable != null) {
                        viewmodelShowEmptyState = viewmodelShowEmptyStateObservable.get();
                    }
            }
            if ((dirtyFlags & 0x224L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showZeroItemsLabel
                        viewmodelShowZeroItemsLabelObservable = viewmodel.getShowZeroItemsLabel();
                    }
                    // Same as slot 1, for the zero-items flag in slot 2.
                    updateRegistration(2, viewmodelShowZeroItemsLabelObservable);

                    if (viewmodelShowZeroItemsLabelObservable != null) {
                        viewmodelShowZeroItemsLabel = viewmodelShowZeroItemsLabelObservable.get();
                    }
            }
        }
        // Example: after setViewmodel only 0x20 is set, so this block and the empty-state block
        // run but the banner block is skipped.
        if ((dirtyFlags & 0x224L) != 0) {

            CustomBindingAdaptersKt.setVisibility(this.dividerLine, viewmodelShowZeroItemsLabel);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            // The value only reaches the included layout's views when executeBindingsOn runs
            // below.
            this.emptyStateLayout.setIsVisible(viewmodelShowEmptyState);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.quickBasketBanner.setVisibility(flagViewBanner);
        }
        // Runs the child's pending bindings in the same pass, so setIsVisible takes effect now.
        executeBindingsOn(emptyStateLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
