/*
 * Binds a search results screen to a SearchResultsViewModel held in mViewmodel. It watches the
 * view model and several of its LiveData values, and records each change as a bit in mDirtyFlags.
 * executeBindings then turns those bits into tab visibility, the enabled state of the two refine
 * buttons, and the visibility, data or view model of the five included sub-layouts. The
 * onFieldChange handlers only set bits; all view writes happen later in executeBindings, which
 * reads and clears the bits under the same lock. Included bindings are invalidated, given the
 * lifecycle owner and executed together with this one. Two click listeners built in the
 * constructor route back through _internalCallbackOnClick to the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.search.SearchResultsViewModel;
import com.gg.uma.feature.search.uimodel.NavigationCardData;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.gg.uma.util.SingleLiveEvent;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the listeners created in the constructor can call back
 * into this binding with a numeric source id.
 */
@SuppressWarnings("unchecked")
public class FragmentSearchResultsBindingImpl extends FragmentSearchResultsBinding implements OnClickListener.Listener {

    /**
     * Describes which included layouts sit under which bound view: view index 1 holds the
     * persistent filter at index 7, and view index 4 holds the no-results layout, two navigation
     * cards and the deal carousel at indices 8 to 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no binding expression to their slots 12 to 20 in the
     * bindings array, so mapBindings can place them by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"layout_persistent_filter"}, new int[]{7}, new int[]{R.layout.layout_persistent_filter});
        sIncludes.setIncludes(4, new String[]{"layout_search_no_results_v2", "layout_navigation_card", "layout_navigation_card", "viewholder_aem_zone_deal_carousel"}, new int[]{8, 9, 10, 11}, new int[]{R.layout.layout_search_no_results_v2, R.layout.layout_navigation_card, R.layout.layout_navigation_card, R.layout.viewholder_aem_zone_deal_carousel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_container, 12);
        sViewsWithIds.put(R.id.tv_search_count2, 13);
        sViewsWithIds.put(R.id.horizontal_dynamic_filter_tile_compose_view, 14);
        sViewsWithIds.put(R.id.layout_scroll_view, 15);
        sViewsWithIds.put(R.id.tab_layout_container_v1, 16);
        sViewsWithIds.put(R.id.tv_search_count, 17);
        sViewsWithIds.put(R.id.barrier, 18);
        sViewsWithIds.put(R.id.search_result_view_pager, 19);
        sViewsWithIds.put(R.id.cl_bottom_tab, 20);
    }

    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback550;
    /**
     * Listener for tvRefine; mCallback550 serves tvRefine2. Each wraps this binding with a source
     * id (550 uses 1, 551 uses 2) that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback551;

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 21-element array indexed
     * as in sIncludes and sViewsWithIds, which the private constructor then unpacks.
     */
    public FragmentSearchResultsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentSearchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observed field slots, matching cases 0 to 12 of onFieldChange. The
        // casts fix which array index becomes each view or included-binding field of the parent
        // class, so an index that disagrees with the layout fails with a ClassCastException here.
        super(bindingComponent, root, 13
                , (Barrier) bindings[18]
                , (ViewholderAemZoneDealCarouselBinding) bindings[11]
                , (ComposeView) bindings[14]
                , (LinearLayout) bindings[4]
                , (NestedScrollView) bindings[15]
                , (LayoutNavigationCardBinding) bindings[9]
                , (LayoutNavigationCardBinding) bindings[10]
                , (LayoutPersistentFilterBinding) bindings[7]
                , (LayoutSearchNoResultsV2Binding) bindings[8]
                , (ViewPager2) bindings[19]
                , (ConstraintLayout) bindings[12]
                , (TabLayout) bindings[5]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[1]
                , (TabLayout) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[13]
        
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]);
        // Linking each included binding lets its change notifications reach this binding's
        // onFieldChange and lets it be executed from executeBindings.
        setContainedBinding(this.cvWeeklyAds);
        // Clears the tag that identified each bound view during mapping, now that the view is held
        // in a field.
        this.layoutContainerV3.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.navigationCard1);
        setContainedBinding(this.navigationCard2);
        setContainedBinding(this.persistantFilter);
        setContainedBinding(this.recipeNoResults);
        this.tabLayout.setTag(null);
        this.tabLayoutContainerV2.setTag(null);
        this.tabLayoutV2.setTag(null);
        this.tvRefine.setTag(null);
        this.tvRefine2.setTag(null);
        // Associates this binding with the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback550 = new OnClickListener(this, 1);
        // Listeners are created after the views are assigned and before invalidateAll, because the
        // first executeBindings pass (bit 0x8000) attaches them to tvRefine and tvRefine2.
        mCallback551 = new OnClickListener(this, 2);
        // Schedules the first full bind; until it runs no view reflects the view model.
        invalidateAll();
    }

    /**
     * Assigns only bit 0x8000, replacing any pending bits. Every mask tested in executeBindings
     * that depends on the view model includes 0x8000 (0x9000, 0x9004, 0xb000, 0xd000 and the
     * rest), so this one bit recomputes every value and also reattaches the click listeners. The
     * included bindings are invalidated too, so they rebind fully in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        persistantFilter.invalidateAll();
        recipeNoResults.invalidateAll();
        navigationCard1.invalidateAll();
        navigationCard2.invalidateAll();
        cvWeeklyAds.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has unapplied bits or if any of the five included bindings
     * reports pending work. The lock covers only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (persistantFilter.hasPendingBindings()) {
            return true;
        }
        if (recipeNoResults.hasPendingBindings()) {
            return true;
        }
        if (navigationCard1.hasPendingBindings()) {
            return true;
        }
        if (navigationCard2.hasPendingBindings()) {
            return true;
        }
        if (cvWeeklyAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id: 931 goes to setMainviewmodel and 1902 to setViewmodel. Any
     * other id returns false and changes nothing, while a value of the wrong class for a known id
     * fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (931 == variableId) {
            setMainviewmodel((MainActivityViewModel) variable);
        } else if (1902 == variableId) {
            setViewmodel((SearchResultsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; unlike setViewmodel it registers no observer, sets no dirty bit
     * and requests no rebind.
     */
    @Override
    public void setMainviewmodel(MainActivityViewModel Mainviewmodel) {
        mMainviewmodel = Mainviewmodel;
    }

    /**
     * updateRegistration places the view model in observed slot 12, dropping the one held there
     * before, so its property changes reach onChangeViewmodel. Bit 0x1000 makes every block that
     * reads the view model recompute, and requestRebind schedules that pass. With null, every
     * value in executeBindings keeps its default.
     */
    @Override
    public void setViewmodel(SearchResultsViewModel Viewmodel) {
        updateRegistration(12, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    /**
     * The owner is also passed to every included binding. The LiveData registrations made in
     * executeBindings observe through this owner, so LiveData changes only trigger rebinds once an
     * owner is set.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        persistantFilter.setLifecycleOwner(lifecycleOwner);
        recipeNoResults.setLifecycleOwner(lifecycleOwner);
        navigationCard1.setLifecycleOwner(lifecycleOwner);
        navigationCard2.setLifecycleOwner(lifecycleOwner);
        cvWeeklyAds.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change by the slot it was registered under. Slots 2, 3, 6, 8, 10 and 11 are
     * LiveData registered in executeBindings, slot 12 is the view model, slot 0 is the main
     * activity view model, and slots 1, 4, 5, 7 and 9 are the included bindings. Returning true
     * asks the base class to schedule a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMainviewmodel((MainActivityViewModel) object, fieldId);
            case 1:
                return onChangeNavigationCard2((LayoutNavigationCardBinding) object, fieldId);
            case 2:
                return onChangeViewmodelVisibleNavigationCardView1((SingleLiveEvent<Boolean>) object, fieldId);
            case 3:
                return onChangeViewmodelSearchProductItems((LiveData<List<ProductModel>>) object, fieldId);
            case 4:
                return onChangeNavigationCard1((LayoutNavigationCardBinding) object, fieldId);
            case 5:
                return onChangePersistantFilter((LayoutPersistentFilterBinding) object, fieldId);
            case 6:
                return onChangeViewmodelSearchProductsCountLiveData((LiveData<Integer>) object, fieldId);
            case 7:
                return onChangeCvWeeklyAds((ViewholderAemZoneDealCarouselBinding) object, fieldId);
            case 8:
                return onChangeViewmodelVisibleNavigationCardView2((SingleLiveEvent<Boolean>) object, fieldId);
            case 9:
                return onChangeRecipeNoResults((LayoutSearchNoResultsV2Binding) object, fieldId);
            case 10:
                return onChangeViewmodelVisibleNoResults((SingleLiveEvent<Boolean>) object, fieldId);
            case 11:
                return onChangeViewmodelVisibleWeeklyAdsCarousel((SingleLiveEvent<Boolean>) object, fieldId);
            case 12:
                return onChangeViewmodel((SearchResultsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * This handler and the ones after it, except onChangeViewmodel, react only to a whole-object
     * change (BR._all) by setting one bit. Any specific property id returns false.
     */
    private boolean onChangeMainviewmodel(MainActivityViewModel Mainviewmodel, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x2, 0x10, 0x20, 0x80 and 0x200 from included bindings, and 0x1 from the main view
     * model, appear in no mask of executeBindings. They only cause a pass in which
     * executeBindingsOn re-executes the included bindings.
     */
    private boolean onChangeNavigationCard2(LayoutNavigationCardBinding NavigationCard2, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is also set by property 1907 in onChangeViewmodel. Either way, executeBindings
     * re-reads this LiveData and recomputes navigationCard1's visibility under mask 0x9004.
     */
    private boolean onChangeViewmodelVisibleNavigationCardView1(SingleLiveEvent<Boolean> ViewmodelVisibleNavigationCardView1, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8, also set by property 1396, leads to re-reading the product list and updating
     * tvRefine's enabled state.
     */
    private boolean onChangeViewmodelSearchProductItems(LiveData<List<ProductModel>> ViewmodelSearchProductItems, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNavigationCard1(LayoutNavigationCardBinding NavigationCard1, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePersistantFilter(LayoutPersistentFilterBinding PersistantFilter, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * No property id in onChangeViewmodel sets bit 0x40. The count is refreshed only by its own
     * LiveData, by setViewmodel or by invalidateAll.
     */
    private boolean onChangeViewmodelSearchProductsCountLiveData(LiveData<Integer> ViewmodelSearchProductsCountLiveData, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCvWeeklyAds(ViewholderAemZoneDealCarouselBinding CvWeeklyAds, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100, also set by property 1908, drives navigationCard2's visibility under mask 0x9100.
     */
    private boolean onChangeViewmodelVisibleNavigationCardView2(SingleLiveEvent<Boolean> ViewmodelVisibleNavigationCardView2, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecipeNoResults(LayoutSearchNoResultsV2Binding RecipeNoResults, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400, also set by property 1909, drives the no-results layout's visibility under mask
     * 0x9400.
     */
    private boolean onChangeViewmodelVisibleNoResults(SingleLiveEvent<Boolean> ViewmodelVisibleNoResults, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800, also set by property 1910, drives the carousel's visibility under mask 0x9800.
     */
    private boolean onChangeViewmodelVisibleWeeklyAdsCarousel(SingleLiveEvent<Boolean> ViewmodelVisibleWeeklyAdsCarousel, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each property notification to the bit of the value it feeds: 1909 sets 0x400, 1907 sets
     * 0x4, 1908 sets 0x100, 1910 sets 0x800 and 1396 sets 0x8, the same bits their LiveData
     * handlers set. BR._all sets 0x1000, which recomputes everything tied to the view model.
     */
    private boolean onChangeViewmodel(SearchResultsViewModel Viewmodel, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 1909) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 1907) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1006) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 1908) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 1007) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 1910) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 1396) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, so a change arriving during the pass sets
     * fresh bits and schedules another pass instead of being lost. Values are computed first and
     * views written afterwards. Bits above 0x8000 are set only on the local copy and record which
     * branch a value took.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewmodel is read once into a local, so every read in this pass uses the same object.
        // When it is null, every value below keeps its default of false, 0 or null.
        SearchResultsViewModel viewmodel = mViewmodel;
        boolean viewmodelTabToggleToBeShown = false;
        int viewmodelTabToggleToBeShownViewGONEViewVISIBLE = 0;
        int viewmodelTabToggleToBeShownViewINVISIBLEViewVISIBLE = 0;
        NavigationCardData viewmodelNavigationCardData1 = null;
        NavigationCardData viewmodelNavigationCardData2 = null;
        SingleLiveEvent<Boolean> viewmodelVisibleNavigationCardView1 = null;
        boolean viewmodelVisibleNavigationCardView1GetValueBoolean = false;
        LiveData<List<ProductModel>> viewmodelSearchProductItems = null;
        List<ProductModel> viewmodelSearchProductItemsGetValue = null;
        boolean viewmodelSearchProductItemsGetValueIsEmpty = false;
        boolean viewmodelSearchProductItemsNotEmpty = false;
        LiveData<Integer> viewmodelSearchProductsCountLiveData = null;
        boolean viewmodelSearchResultCountZero = false;
        boolean viewmodelSearchResultCountNotZero = false;
        SingleLiveEvent<Boolean> viewmodelVisibleNavigationCardView2 = null;
        boolean viewmodelVisibleNavigationCardView2GetValueBoolean = false;
        SingleLiveEvent<Boolean> viewmodelVisibleNoResults = null;
        boolean viewmodelVisibleNoResultsGetValueBoolean = false;
        SingleLiveEvent<Boolean> viewmodelVisibleWeeklyAdsCarousel = null;
        boolean viewmodelVisibleWeeklyAdsCarouselGetValueBoolean = false;
        int viewmodelVisibleWeeklyAdsCarouselViewVISIBLEViewGONE = 0;
        boolean viewmodelTabToggleToBeShownNot = false;
        int navigationCard1Visibility = 0;
        int navigationCard2Visibility = 0;
        int recipeNoResultsVisibility = 0;

        // 0xfd4c is the union of the bits the value blocks below test. Bits from the included
        // bindings and the main view model fall outside it, skip every block and reach only
        // executeBindingsOn.
        if ((dirtyFlags & 0xfd4cL) != 0) {

            // The tab toggle comes from a plain getter with no observer, so this block re-reads it
            // only when the view model is replaced or everything is invalidated. Example: true
            // gives tabLayout INVISIBLE and tabLayoutV2 GONE; false leaves both VISIBLE.
            if ((dirtyFlags & 0x9000L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getTabToggleToBeShown()
                    viewmodelTabToggleToBeShown = viewmodel.getTabToggleToBeShown();
                }
                if ((dirtyFlags & 0x9000L) != 0) {
                    if (viewmodelTabToggleToBeShown) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                // read viewmodelTabToggleToBeShown ? View.GONE : View.VISIBLE
                viewmodelTabToggleToBeShownViewGONEViewVISIBLE = ((viewmodelTabToggleToBeShown) ? (View.GONE) : (View.VISIBLE));
                // read viewmodelTabToggleToBeShown ? View.INVISIBLE : View.VISIBLE
                viewmodelTabToggleToBeShownViewINVISIBLEViewVISIBLE = ((viewmodelTabToggleToBeShown) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // The card data getters are not observed either. 0xb000 adds the 0x2000 bit from
            // property 1006, so that notification alone refreshes card 1's data.
            if ((dirtyFlags & 0xb000L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getNavigationCardData1()
                    viewmodelNavigationCardData1 = viewmodel.getNavigationCardData1();
                }
            }
            if ((dirtyFlags & 0x9004L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getVisibleNavigationCardView1()
                    viewmodelVisibleNavigationCardView1 = viewmodel.getVisibleNavigationCardView1();
                }
                // Observes the current LiveData in slot 2 and replaces the previous observation.
                // When the view model or its getter gives null, the observation is removed and
                // safeUnbox turns the missing value into false.
                updateLiveDataRegistration(2, viewmodelVisibleNavigationCardView1);

                // read safeUnbox(viewmodel.visibleNavigationCardView1.getValue())
                viewmodelVisibleNavigationCardView1GetValueBoolean = ViewDataBinding.safeUnbox(viewmodelVisibleNavigationCardView1 != null ? viewmodelVisibleNavigationCardView1.getValue() : null);
                if ((dirtyFlags & 0x9004L) != 0) {
                    // Bit 0x80000 marks card 1 as requested visible. It is one of the three bits
                    // that trigger the second tab-toggle read below.
                    if (viewmodelVisibleNavigationCardView1GetValueBoolean) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x9008L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getSearchProductItems()
                    viewmodelSearchProductItems = viewmodel.getSearchProductItems();
                }
                updateLiveDataRegistration(3, viewmodelSearchProductItems);

                if (viewmodelSearchProductItems != null) {
                    // read viewmodel.searchProductItems.getValue()
                    viewmodelSearchProductItemsGetValue = viewmodelSearchProductItems.getValue();
                }

                // A null list leaves isEmpty false, so NotEmpty is true and tvRefine stays
                // enabled; only a non-null empty list disables it. Example: [] gives isEmpty true,
                // NotEmpty false and a disabled tvRefine.
                if (viewmodelSearchProductItemsGetValue != null) {
                    // read viewmodel.searchProductItems.getValue().isEmpty()
                    viewmodelSearchProductItemsGetValueIsEmpty = viewmodelSearchProductItemsGetValue.isEmpty();
                }
                // read !viewmodel.searchProductItems.getValue().isEmpty()
                viewmodelSearchProductItemsNotEmpty = !viewmodelSearchProductItemsGetValueIsEmpty;
                if ((dirtyFlags & 0x9008L) != 0) {
                    if (viewmodelSearchProductItemsNotEmpty) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x9040L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getSearchProductsCountLiveData()
                    viewmodelSearchProductsCountLiveData = viewmodel.getSearchProductsCountLiveData();
                }
                // A null LiveData or a null value unboxes to 0, which counts as zero results and
                // disables tvRefine2. A count of 5 gives CountZero false and CountNotZero true, so
                // tvRefine2 is enabled.
                updateLiveDataRegistration(6, viewmodelSearchProductsCountLiveData);

                // read (safeUnbox(viewmodel.searchProductsCountLiveData.getValue()) == 0)
                viewmodelSearchResultCountZero = ViewDataBinding.safeUnbox(viewmodelSearchProductsCountLiveData != null ? viewmodelSearchProductsCountLiveData.getValue() : null) == 0;
                if ((dirtyFlags & 0x9040L) != 0) {
                    if (viewmodelSearchResultCountZero) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                viewmodelSearchResultCountNotZero = !viewmodelSearchResultCountZero;
            }
            if ((dirtyFlags & 0x9100L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getVisibleNavigationCardView2()
                    viewmodelVisibleNavigationCardView2 = viewmodel.getVisibleNavigationCardView2();
                }
                // Same pattern as slot 2: a missing LiveData or value becomes false, so card 2
                // ends up GONE.
                updateLiveDataRegistration(8, viewmodelVisibleNavigationCardView2);

                // read safeUnbox(viewmodel.visibleNavigationCardView2.getValue())
                viewmodelVisibleNavigationCardView2GetValueBoolean = ViewDataBinding.safeUnbox(viewmodelVisibleNavigationCardView2 != null ? viewmodelVisibleNavigationCardView2.getValue() : null);
                if ((dirtyFlags & 0x9100L) != 0) {
                    if (viewmodelVisibleNavigationCardView2GetValueBoolean) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0xd000L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getNavigationCardData2()
                    viewmodelNavigationCardData2 = viewmodel.getNavigationCardData2();
                }
            }
            if ((dirtyFlags & 0x9400L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getVisibleNoResults()
                    viewmodelVisibleNoResults = viewmodel.getVisibleNoResults();
                }
                // A missing LiveData or value becomes false, which hides the no-results layout.
                updateLiveDataRegistration(10, viewmodelVisibleNoResults);

                // read safeUnbox(viewmodel.visibleNoResults.getValue())
                viewmodelVisibleNoResultsGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelVisibleNoResults != null ? viewmodelVisibleNoResults.getValue() : null);
                if ((dirtyFlags & 0x9400L) != 0) {
                    // Bit 0x800000000 marks the no-results layout as requested. It is the third
                    // trigger for the tab-toggle re-read below.
                    if (viewmodelVisibleNoResultsGetValueBoolean) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            }
            // Unlike the cards, the carousel ignores the tab toggle: true gives VISIBLE, and false
            // or null gives GONE.
            if ((dirtyFlags & 0x9800L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getVisibleWeeklyAdsCarousel()
                    viewmodelVisibleWeeklyAdsCarousel = viewmodel.getVisibleWeeklyAdsCarousel();
                }
                updateLiveDataRegistration(11, viewmodelVisibleWeeklyAdsCarousel);

                // read safeUnbox(viewmodel.visibleWeeklyAdsCarousel.getValue())
                viewmodelVisibleWeeklyAdsCarouselGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelVisibleWeeklyAdsCarousel != null ? viewmodelVisibleWeeklyAdsCarousel.getValue() : null);
                if ((dirtyFlags & 0x9800L) != 0) {
                    if (viewmodelVisibleWeeklyAdsCarouselGetValueBoolean) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }

                // read safeUnbox(viewmodel.visibleWeeklyAdsCarousel.getValue()) ? View.VISIBLE : View.GONE
                viewmodelVisibleWeeklyAdsCarouselViewVISIBLEViewGONE = ((viewmodelVisibleWeeklyAdsCarouselGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // the tab toggle is only read again when a navigation card or the no-results view is requested
        if ((dirtyFlags & 0x800280000L) != 0) {
            // If only a LiveData bit such as 0x4 is set, the block above did not run and the
            // toggle would still hold its default of false. This read supplies the current value,
            // so a requested card stays hidden while the toggle is on. When none of the three
            // request bits is set, the negated toggle stays false, and every use of it below is
            // guarded by a false request.
            if (viewmodel != null) {
                // read viewmodel.getTabToggleToBeShown()
                viewmodelTabToggleToBeShown = viewmodel.getTabToggleToBeShown();
            }
            if ((dirtyFlags & 0x9000L) != 0) {
                if (viewmodelTabToggleToBeShown) {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x10000L;
                }
            }
            // read !viewmodel.getTabToggleToBeShown()
            viewmodelTabToggleToBeShownNot = !viewmodelTabToggleToBeShown;
        }

        // A navigation card shows only when its LiveData is true and the tab toggle is off.
        // Example: request true and toggle true gives GONE; request true and toggle false gives
        // VISIBLE; request false gives GONE without consulting the toggle.
        if ((dirtyFlags & 0x9004L) != 0) {
            // read safeUnbox(viewmodel.visibleNavigationCardView1.getValue()) ? !viewmodel.getTabToggleToBeShown() : false
            boolean showNavigationCard1 = viewmodelVisibleNavigationCardView1GetValueBoolean ? viewmodelTabToggleToBeShownNot : false;
            if ((dirtyFlags & 0x9004L) != 0) {
                if (showNavigationCard1) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            navigationCard1Visibility = ((showNavigationCard1) ? (View.VISIBLE) : (View.GONE));
        }
        // Card 2 follows the same rule under mask 0x9100, using its own LiveData and the same
        // toggle.
        if ((dirtyFlags & 0x9100L) != 0) {
            // read safeUnbox(viewmodel.visibleNavigationCardView2.getValue()) ? !viewmodel.getTabToggleToBeShown() : false
            boolean showNavigationCard2 = viewmodelVisibleNavigationCardView2GetValueBoolean ? viewmodelTabToggleToBeShownNot : false;
            if ((dirtyFlags & 0x9100L) != 0) {
                if (showNavigationCard2) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            navigationCard2Visibility = ((showNavigationCard2) ? (View.VISIBLE) : (View.GONE));
        }
        // The no-results layout follows the card rule: it is shown only when requested and the
        // toggle is off.
        if ((dirtyFlags & 0x9400L) != 0) {
            // read safeUnbox(viewmodel.visibleNoResults.getValue()) ? !viewmodel.getTabToggleToBeShown() : false
            boolean showRecipeNoResults = viewmodelVisibleNoResultsGetValueBoolean ? viewmodelTabToggleToBeShownNot : false;
            if ((dirtyFlags & 0x9400L) != 0) {
                if (showRecipeNoResults) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            recipeNoResultsVisibility = ((showRecipeNoResults) ? (View.VISIBLE) : (View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x9800L) != 0) {
            // Each view write runs only when its mask matches, so views whose inputs did not
            // change keep their state between passes.
            this.cvWeeklyAds.getRoot().setVisibility(viewmodelVisibleWeeklyAdsCarouselViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9004L) != 0) {
            this.navigationCard1.getRoot().setVisibility(navigationCard1Visibility);
        }
        // Card data is written independently of visibility, so a hidden card still receives new
        // data.
        if ((dirtyFlags & 0xb000L) != 0) {
            this.navigationCard1.setNavigationCardData(viewmodelNavigationCardData1);
        }
        if ((dirtyFlags & 0x9100L) != 0) {
            this.navigationCard2.getRoot().setVisibility(navigationCard2Visibility);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            this.navigationCard2.setNavigationCardData(viewmodelNavigationCardData2);
        }
        if ((dirtyFlags & 0x9400L) != 0) {
            this.recipeNoResults.getRoot().setVisibility(recipeNoResultsVisibility);
        }
        // The no-results layout receives the view model itself whenever the view model is replaced
        // or everything is invalidated. tabLayout keeps its space when hidden (INVISIBLE), while
        // tabLayoutV2 collapses (GONE).
        if ((dirtyFlags & 0x9000L) != 0) {
            this.recipeNoResults.setViewmodel(viewmodel);
            this.tabLayout.setVisibility(viewmodelTabToggleToBeShownViewINVISIBLEViewVISIBLE);
            this.tabLayoutV2.setVisibility(viewmodelTabToggleToBeShownViewGONEViewVISIBLE);
        }
        // Driven by the product list, not by the count, so tvRefine and tvRefine2 can differ, for
        // example when the count is 0 but the list is null.
        if ((dirtyFlags & 0x9008L) != 0) {
            this.tvRefine.setEnabled(viewmodelSearchProductItemsNotEmpty);
        }
        // Only the full-invalidation bit attaches the click listeners and button announcements,
        // because they depend on no variable; setViewmodel alone does not re-run this block.
        if ((dirtyFlags & 0x8000L) != 0) {
            // tvRefine gets the listener with source id 2 and tvRefine2 the one with id 1. Both
            // ids lead to the same view model call.
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRefine, mCallback551);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRefine, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRefine2, mCallback550);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRefine2, true);
        }
        if ((dirtyFlags & 0x9040L) != 0) {
            // Enabled only for a non-zero count. A negative count also counts as non-zero here.
            this.tvRefine2.setEnabled(viewmodelSearchResultCountNotZero);
        }
        // Included bindings execute last, after this pass has written their visibility, data and
        // view model, so they bind against the values just set.
        executeBindingsOn(persistantFilter);
        executeBindingsOn(recipeNoResults);
        executeBindingsOn(navigationCard1);
        executeBindingsOn(navigationCard2);
        executeBindingsOn(cvWeeklyAds);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source id 1 comes from tvRefine2's listener and 2 from tvRefine's; both call
        // refineClickNavigation. A click while no view model is set does nothing, and an unknown
        // id falls through without effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                SearchResultsViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                // Because mViewmodel was copied to a local, the null check and the call use the
                // same reference even if setViewmodel runs in between.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.refineClickNavigation();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                SearchResultsViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.refineClickNavigation();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
