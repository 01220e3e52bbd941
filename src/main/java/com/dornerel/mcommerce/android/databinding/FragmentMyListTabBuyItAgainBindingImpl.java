/*
 * Connects the buy-it-again tab layout to five bound variables: a BIAViewModel, a
 * QuickBasketViewModel, a MainActivityViewModel, a MyListViewModel and a similar-product listener.
 * Setters and observer callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads only the inputs whose bits are set, and
 * pushes visibility, margins, the product-list adapter and the refine click handler onto the
 * views. The quick-basket banner and empty-state layouts are held as child bindings that share the
 * lifecycle owner and are executed at the end of each pass. A click on the refine text view comes
 * back into this class and is forwarded to the BIAViewModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.mylist.model.Dept;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter;
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel;
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

public class FragmentMyListTabBuyItAgainBindingImpl extends FragmentMyListTabBuyItAgainBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two included layouts: slot 3 hosts quick_basket_banner_layout, whose binding
     * goes in slot 10, and slot 9 hosts buy_it_again_empty_state_layout, whose binding goes in
     * slot 11; mapBindings uses this to fill those child slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 through 16 for views found by id rather than by tag; the
     * constructor passes these views to the superclass but clears no tag on them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, 
            new String[] {"quick_basket_banner_layout"},
            new int[] {10},
            new int[] {R.layout.quick_basket_banner_layout});
        sIncludes.setIncludes(9, 
            new String[] {"buy_it_again_empty_state_layout"},
            new int[] {11},
            new int[] {R.layout.buy_it_again_empty_state_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 12);
        sViewsWithIds.put(R.id.grid_product_card_compose_view, 13);
        sViewsWithIds.put(R.id.bottom_barrier, 14);
        sViewsWithIds.put(R.id.tv_aisle_name, 15);
        sViewsWithIds.put(R.id.rv_bia_productlist_new, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 0 is the root layout; this slot-9 container holds the empty-state include, and
     * executeBindings sets its top margin from the main view model's flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the root and fills a 17-entry array, slots 0 through 16, from view tags,
     * the include table and the id table above; the private constructor then casts each slot to
     * its view type.
     */
    public FragmentMyListTabBuyItAgainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMyListTabBuyItAgainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of local observer ids, matching cases 0 through 10 in
        // onFieldChange; each cast is positional, so the argument order must match the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 11
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBinding) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]);
        // Tags placed on views for mapBindings are cleared once the views have been captured into
        // fields.
        this.biaHeaderContent.setTag(null);
        this.buyItAgainContainer.setTag(null);
        this.dividerLine.setTag(null);
        // Registers the included binding as a child; it is later driven through setLifecycleOwner,
        // invalidateAll, hasPendingBindings and executeBindingsOn.
        setContainedBinding(this.emptyStateLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nestedScrollView.setTag(null);
        setContainedBinding(this.quickBasketBanner);
        this.rvBiaProductlist.setTag(null);
        this.rvCategories.setTag(null);
        this.tvCategoryRefine.setTag(null);
        this.tvNoItemsFound.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback22 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // mCallback22 has just been created with this binding and source id 1; invalidateAll
        // replaces the -1L start value of the flags with 0x2000, so the first pass binds every
        // view, including that click listener.
        invalidateAll();
    }

    /**
     * Bits 0x1 through 0x1000 each stand for one input, as set in the setters and onChange
     * methods: 0x200 for the BIAViewModel, 0x80 for the main view model, 0x800 for the listener,
     * and so on. Every mask tested in executeBindings includes 0x2000, so setting only that bit
     * makes every block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The children are invalidated too, so a full rebind here also fully rebinds the banner
        // and empty-state layouts when executeBindingsOn runs them.
        quickBasketBanner.invalidateAll();
        emptyStateLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either child has pending bindings;
     * the lock covers only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quickBasketBanner.hasPendingBindings()) {
            return true;
        }
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable to its setter by numeric id. An id that isn't one of the five returns
     * false, so the caller knows this layout lacks that variable; a value of the wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (119 == variableId) {
            setBiaSimilarProductListener((com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener) variable);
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
     * The listener is a plain reference with no observer, so only another call to this setter
     * re-triggers the product-list adapter: bit 0x800 appears only in masks 0x2fe5 and 0x2f80.
     */
    @Override
    public void setBiaSimilarProductListener(@Nullable com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener BiaSimilarProductListener) {
        this.mBiaSimilarProductListener = BiaSimilarProductListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setQuickBasketViewmodel(@Nullable com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewmodel) {
        // updateRegistration moves local observer 4 from the previous view model to the new one,
        // or drops it for null, so later property changes arrive through onFieldChange case 4.
        updateRegistration(4, QuickBasketViewmodel);
        this.mQuickBasketViewmodel = QuickBasketViewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1299);
        super.requestRebind();
    }
    @Override
    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // Bit 0x80 reruns the header-visibility and container-margin block (mask 0x2080) and also
        // the adapter block (mask 0x2f80), because the adapter takes this view model too.
        updateRegistration(7, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(928);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel Viewmodel) {
        // Bit 0x200 appears in masks 0x2201, 0x2204, 0x2220, 0x2240 and 0x2f80. A new BIAViewModel
        // therefore re-reads all of its observable fields and re-sets the adapter, while the
        // 0x2080 header block and the 0x3010 banner block are skipped.
        updateRegistration(9, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }
    @Override
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        // Bit 0x400 reaches only the adapter block, through mask 0x2f80.
        updateRegistration(10, MyListViewModel);
        this.mMyListViewModel = MyListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1001);
        super.requestRebind();
    }

    /**
     * Passes the owner to both children as well, so LiveData they observe follows the same
     * lifecycle; the LiveData registrations 5 and 8 here also need an owner to receive updates.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        quickBasketBanner.setLifecycleOwner(lifecycleOwner);
        emptyStateLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from a local observer id, 0 through 10 as given to updateRegistration, to
     * its handler. A true result marks the binding dirty so a rebind is scheduled; false ignores
     * the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowZeroItemsLabel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeQuickBasketBanner((com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelShowRefine((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeEmptyStateLayout((com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBinding) object, fieldId);
            case 4 :
                return onChangeQuickBasketViewmodel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) object, fieldId);
            case 5 :
                return onChangeViewmodelBuyItAgainFacetsLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.mylist.model.Dept>>) object, fieldId);
            case 6 :
                return onChangeViewmodelShowEmptyState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 8 :
                return onChangeViewmodelPurchaseHistoryItems((androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>>) object, fieldId);
            case 9 :
                return onChangeViewmodel((com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel) object, fieldId);
            case 10 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means a change to the whole observed object, which is the only event this handler
     * acts on; any other id returns false and changes nothing.
     */
    private boolean onChangeViewmodelShowZeroItemsLabel(androidx.databinding.ObservableBoolean ViewmodelShowZeroItemsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickBasketBanner(com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding QuickBasketBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowRefine(androidx.databinding.ObservableBoolean ViewmodelShowRefine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyStateLayout(com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBinding EmptyStateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides whole-object changes, which set 0x10, property id 1608 sets 0x1000. Only mask 0x3010
     * includes that bit, so such a change re-reads just the banner visibility and leaves every
     * other view alone.
     */
    private boolean onChangeQuickBasketViewmodel(com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1608) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new LiveData value arrives as field id 0 and sets 0x20, which reruns only the
     * category-list visibility block (mask 0x2220).
     */
    private boolean onChangeViewmodelBuyItAgainFacetsLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.feature.mylist.model.Dept>> ViewmodelBuyItAgainFacetsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowEmptyState(androidx.databinding.ObservableBoolean ViewmodelShowEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new purchase-history value sets 0x100, which reaches the adapter block through mask
     * 0x2f80.
     */
    private boolean onChangeViewmodelPurchaseHistoryItems(androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> ViewmodelPurchaseHistoryItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, and the pass works from the copy. A change
     * that arrives mid-pass sets fresh bits and triggers another pass instead of being lost.
     * Fields are copied into locals so each pass uses one consistent set of inputs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyItAgainProductsAdapter.BiaSimilarProductListener biaSimilarProductListener = mBiaSimilarProductListener;
        QuickBasketViewModel quickBasketViewmodel = mQuickBasketViewmodel;
        MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        BIAViewModel viewmodel = mViewmodel;
        MyListViewModel myListViewModel = mMyListViewModel;
        ObservableBoolean viewmodelShowZeroItemsLabel = null;
        LiveData<List<ProductModel>> viewmodelPurchaseHistoryItems = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelShowEmptyState = false;
        int biaHeaderContentVisibilityMainActivityViewModelIsMultiListExpBorCEnabledViewVISIBLEViewGONE = 0;
        int quickBasketBannerRootVisibilityQuickBasketViewmodelShowQuickBasketBannerViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelShowRefine = false;
        ObservableBoolean viewmodelShowRefine = null;
        ObservableBoolean viewmodelShowEmptyState = null;
        LiveData<List<Dept>> viewmodelBuyItAgainFacetsLiveData = null;
        List<Dept> viewmodelBuyItAgainFacetsLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelBuyItAgainFacetsLiveDataGetValueIsEmpty = false;
        int buyItAgainFacetsLiveDataGetValue1Int = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelShowZeroItemsLabel = false;
        boolean quickBasketViewmodelShowQuickBasketBanner = false;
        boolean mainActivityViewModelIsMultiListExpBorCEnabled = false;
        float mboundView9MboundView9AndroidDimenMargin50mainActivityViewModelIsMultiListExpBorCEnabledViewDimenMargin0 = 0;
        List<ProductModel> viewmodelPurchaseHistoryItemsGetValue = null;
        float nestedScrollViewInstrumentedNestedScrollViewAndroidDimenMargin40instrumentedNestedScrollViewAndroidDimenMargin0 = 0;
        boolean constantLogicalAndMultiListExpBorCEnabledTrueConstantLogicalAndMultiListExpBorCEnabledFalse = false;

        // With no main view model the flag stays false, which gives a GONE header and margin_0 on
        // the empty-state container; when the flag is true the header is VISIBLE and the margin is
        // margin_50.
        if ((dirtyFlags & 0x2080L) != 0) {
            // read mainActivityViewModel.isMultiListExpBorCEnabled()
            if (mainActivityViewModel != null) {
                mainActivityViewModelIsMultiListExpBorCEnabled = mainActivityViewModel.isMultiListExpBorCEnabled();
            }
            if((dirtyFlags & 0x2080L) != 0) {
                if(mainActivityViewModelIsMultiListExpBorCEnabled) {
                        dirtyFlags |= 0x20000L | 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L | 0x400000L;
                }
            }


                // read mainActivityViewModel.isMultiListExpBorCEnabled() ? @dimen/margin_50 : @dimen/margin_0
                mboundView9MboundView9AndroidDimenMargin50mainActivityViewModelIsMultiListExpBorCEnabledViewDimenMargin0 = ((mainActivityViewModelIsMultiListExpBorCEnabled) ? (mboundView9.getResources().getDimension(R.dimen.margin_50)) : (mboundView9.getResources().getDimension(R.dimen.margin_0)));

                // read mainActivityViewModel.isMultiListExpBorCEnabled() ? View.VISIBLE : View.GONE
                biaHeaderContentVisibilityMainActivityViewModelIsMultiListExpBorCEnabledViewVISIBLEViewGONE = ((mainActivityViewModelIsMultiListExpBorCEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null QuickBasketViewModel or a false flag leaves the banner's root GONE; only a true
        // flag makes it VISIBLE.
        if ((dirtyFlags & 0x3010L) != 0) {
            // read quickBasketViewmodel.showQuickBasketBanner
            if (quickBasketViewmodel != null) {
                quickBasketViewmodelShowQuickBasketBanner = quickBasketViewmodel.getShowQuickBasketBanner();
            }



            if ((dirtyFlags & 0x3010L) != 0) {
                if(quickBasketViewmodelShowQuickBasketBanner) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read quickBasketViewmodel.showQuickBasketBanner ? View.VISIBLE : View.GONE
                quickBasketBannerRootVisibilityQuickBasketViewmodelShowQuickBasketBannerViewVISIBLEViewGONE = ((quickBasketViewmodelShowQuickBasketBanner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The feature flag is read only when 0x2000 is set, that is, after invalidateAll; if the
        // flag changes later, the scroll view's margin stays as it was until the next full
        // invalidation.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read UtilFeatureFlagRetriever.isMultiListFoundationWorkEnabled()
            if (UtilFeatureFlagRetriever.isMultiListFoundationWorkEnabled()) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }

        // Every BIAViewModel-derived read sits in this block. A null view model leaves each local
        // null or false, and each updateRegistration call with null then drops the old observer
        // instead of keeping one on a stale object.
        if ((dirtyFlags & 0x2fe5L) != 0) {


                if ((dirtyFlags & 0x2201L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.showZeroItemsLabel
                            viewmodelShowZeroItemsLabel = viewmodel.getShowZeroItemsLabel();
                        }
                        // Registering again on each read keeps observer 0 attached to whichever
                        // ObservableBoolean the current view model returns.
                        updateRegistration(0, viewmodelShowZeroItemsLabel);


                        if (viewmodelShowZeroItemsLabel != null) {
                            // read viewmodel.showZeroItemsLabel.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewmodelShowZeroItemsLabel = viewmodelShowZeroItemsLabel.get();
                        }
                }
                if ((dirtyFlags & 0x2204L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.showRefine
                            viewmodelShowRefine = viewmodel.getShowRefine();
                        }
                        updateRegistration(2, viewmodelShowRefine);


                        if (viewmodelShowRefine != null) {
                            // read viewmodel.showRefine.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewmodelShowRefine = viewmodelShowRefine.get();
                        }
                }
                if ((dirtyFlags & 0x2220L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.buyItAgainFacetsLiveData
                            viewmodelBuyItAgainFacetsLiveData = viewmodel.getBuyItAgainFacetsLiveData();
                        }
                        // LiveData uses its own registration call, and those updates depend on the
                        // lifecycle owner given in setLifecycleOwner.
                        updateLiveDataRegistration(5, viewmodelBuyItAgainFacetsLiveData);


                        if (viewmodelBuyItAgainFacetsLiveData != null) {
                            // read viewmodel.buyItAgainFacetsLiveData.getValue()
                            viewmodelBuyItAgainFacetsLiveDataGetValue = viewmodelBuyItAgainFacetsLiveData.getValue();
                        }


                        // A null list leaves isEmpty false, so the categories stay VISIBLE; an
                        // empty list gives GONE; a list with one or more entries gives VISIBLE.
                        if (viewmodelBuyItAgainFacetsLiveDataGetValue != null) {
                            // read viewmodel.buyItAgainFacetsLiveData.getValue().isEmpty()
                            androidxDatabindingViewDataBindingSafeUnboxViewmodelBuyItAgainFacetsLiveDataGetValueIsEmpty = viewmodelBuyItAgainFacetsLiveDataGetValue.isEmpty();
                        }
                        if((dirtyFlags & 0x2220L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewmodelBuyItAgainFacetsLiveDataGetValueIsEmpty) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                            // read viewmodel.buyItAgainFacetsLiveData.getValue().isEmpty() ? View.GONE : View.VISIBLE
                            buyItAgainFacetsLiveDataGetValue1Int = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelBuyItAgainFacetsLiveDataGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x2240L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.showEmptyState
                            viewmodelShowEmptyState = viewmodel.getShowEmptyState();
                        }
                        updateRegistration(6, viewmodelShowEmptyState);


                        if (viewmodelShowEmptyState != null) {
                            // read viewmodel.showEmptyState.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewmodelShowEmptyState = viewmodelShowEmptyState.get();
                        }
                }
                // This block runs when any of the adapter's five inputs changes: listener, my-list
                // view model, BIAViewModel, purchase history or main view model.
                if ((dirtyFlags & 0x2f80L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.purchaseHistoryItems
                            viewmodelPurchaseHistoryItems = viewmodel.getPurchaseHistoryItems();
                        }
                        updateLiveDataRegistration(8, viewmodelPurchaseHistoryItems);


                        // The current list is read only when the view model or history bit is set;
                        // the adapter call below receives the LiveData itself.
                        if ((dirtyFlags & 0x2300L) != 0 && viewmodelPurchaseHistoryItems != null) {
                            // read viewmodel.purchaseHistoryItems.getValue()
                            viewmodelPurchaseHistoryItemsGetValue = viewmodelPurchaseHistoryItems.getValue();
                        }
                }
        }

        // read Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED && UtilFeatureFlagRetriever.isMultiListFoundationWorkEnabled()
        constantLogicalAndMultiListExpBorCEnabledTrueConstantLogicalAndMultiListExpBorCEnabledFalse = ((dirtyFlags & 0x2000000L) != 0) ? Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED : false;
        if ((dirtyFlags & 0x2000L) != 0) {
            // The flag is queried a second time here; if it reports off, the combined value is
            // forced to false.
            if (!UtilFeatureFlagRetriever.isMultiListFoundationWorkEnabled()) {
                constantLogicalAndMultiListExpBorCEnabledTrueConstantLogicalAndMultiListExpBorCEnabledFalse = false;
            }

            if ((dirtyFlags & 0x2000L) != 0) {
                if(constantLogicalAndMultiListExpBorCEnabledTrueConstantLogicalAndMultiListExpBorCEnabledFalse) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // With the constant true and the flag on, the scroll view's bottom margin is
                // margin_40; in every other combination it is margin_0.
                nestedScrollViewInstrumentedNestedScrollViewAndroidDimenMargin40instrumentedNestedScrollViewAndroidDimenMargin0 = ((constantLogicalAndMultiListExpBorCEnabledTrueConstantLogicalAndMultiListExpBorCEnabledFalse) ? (nestedScrollView.getResources().getDimension(R.dimen.margin_40)) : (nestedScrollView.getResources().getDimension(R.dimen.margin_0)));
        }
        // batch finished
        if ((dirtyFlags & 0x2080L) != 0) {

                // In the apply phase each setter runs only when its own mask matched, so views
                // whose inputs didn't change are not touched.
                this.biaHeaderContent.setVisibility(biaHeaderContentVisibilityMainActivityViewModelIsMultiListExpBorCEnabledViewVISIBLEViewGONE);
                CustomBindingAdapters.setTopMargin(this.mboundView9, mboundView9MboundView9AndroidDimenMargin50mainActivityViewModelIsMultiListExpBorCEnabledViewDimenMargin0);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

                // The divider and the zero-items label are driven by one boolean, so they always
                // show or hide together.
                CustomBindingAdaptersKt.setVisibility(this.dividerLine, androidxDatabindingViewDataBindingSafeUnboxViewmodelShowZeroItemsLabel);
                CustomBindingAdaptersKt.setVisibility(this.tvNoItemsFound, androidxDatabindingViewDataBindingSafeUnboxViewmodelShowZeroItemsLabel);
        }
        if ((dirtyFlags & 0x2240L) != 0) {

                // The empty-state child only receives the value here; it reaches that layout's
                // views when executeBindingsOn runs the child at the end of the pass.
                this.emptyStateLayout.setIsVisible(androidxDatabindingViewDataBindingSafeUnboxViewmodelShowEmptyState);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                // These three run only on full invalidation, because mCallback22 and the literal
                // true never change. The click listener is installed through the instrumentation
                // helper rather than by calling setOnClickListener directly.
                CustomBindingAdapters.setBottomMargin(this.nestedScrollView, nestedScrollViewInstrumentedNestedScrollViewAndroidDimenMargin40instrumentedNestedScrollViewAndroidDimenMargin0);
                InstrumentationCallbacks.setOnClickListenerCalled(this.tvCategoryRefine, mCallback22);
                CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCategoryRefine, true);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

                // Visibility is set on the included layout's root view, so the whole banner shows
                // or hides together.
                this.quickBasketBanner.getRoot().setVisibility(quickBasketBannerRootVisibilityQuickBasketViewmodelShowQuickBasketBannerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2f80L) != 0) {

                // The adapter receives the history LiveData, both list-related view models, the
                // listener and the main view model together, so all of them are passed again
                // whenever any one changes.
                DataBindingAdapter.setButItAgainProductsAdapterToRecyclerView(this.rvBiaProductlist, viewmodelPurchaseHistoryItems, mainActivityViewModel, biaSimilarProductListener, true, viewmodel, myListViewModel);
        }
        if ((dirtyFlags & 0x2220L) != 0) {

                // Applies the GONE or VISIBLE value worked out from the facet list's emptiness.
                this.rvCategories.setVisibility(buyItAgainFacetsLiveDataGetValue1Int);
        }
        if ((dirtyFlags & 0x2204L) != 0) {

                // Refine visibility follows showRefine; a null view model or null field gives
                // false.
                CustomBindingAdaptersKt.setVisibility(this.tvCategoryRefine, androidxDatabindingViewDataBindingSafeUnboxViewmodelShowRefine);
        }
        // Children run last, after this binding has pushed values such as setIsVisible into them,
        // so they bind with the values from the same pass.
        executeBindingsOn(quickBasketBanner);
        executeBindingsOn(emptyStateLayout);
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewmodelJavaLangObjectNull = false;
        // The source id is not checked, since mCallback22 with id 1 is the only callback created.
        // The view model is read at click time, so a later setViewmodel takes effect without
        // rebinding the listener; with no view model the click does nothing.
        com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.refineClickNavigation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
