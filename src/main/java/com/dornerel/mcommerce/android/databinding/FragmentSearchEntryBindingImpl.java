/*
 * Keeps the search entry screen's views in step with a SearchEntryViewModel and the LiveData
 * values it exposes. Setters and change callbacks never touch views. They only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock, reads only the view-model values the bits call for, and writes visibilities,
 * titles, pill carousels and lists to the views. It also ORs extra bits into its local copy to
 * record which way a boolean went, so a later step reads a second-level value only when that value
 * can affect a view. Each observed object sits in a small local slot, and onFieldChange maps a
 * change in that slot back to the bits to redraw.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.base.RecyclerDataWrapper;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.search.SearchEntryViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model.PopularPickItemRowModel;
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselData;
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselUiModel;
import com.dornerel.coreui.customviews.pillCarouselView.model.PillRowModel;
import com.dornerel.mcommerce.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

public class FragmentSearchEntryBindingImpl extends FragmentSearchEntryBinding  {

    /**
     * No included layouts, so mapBindings gets null here and only the views tagged in this layout
     * are collected.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are found through this table instead of
     * through binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The two ids land in bindings slots 11 and 12, which the constructor passes to the
        // superclass as the your-usuals product list and the progress dialog.
        sViewsWithIds.put(R.id.rv_your_usuals_product_list, 11);
        sViewsWithIds.put(R.id.uma_progress_dialog, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit map: 0x1 trending LiveData, 0x2 view model replaced, 0x4 auto-suggestions, 0x8 seasonal,
     * 0x10 main view model, 0x20 recently viewed, 0x40 popular picks, 0x80 search suggestions,
     * 0x100 my-list view model, 0x400 to 0x2000 single view-model properties, 0x4000 full rebind.
     * The all-ones start value is cut to 0x4000 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 13-entry array indexed by binding slot. The
     * private constructor then casts each entry to its view type.
     */
    public FragmentSearchEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSearchEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching onFieldChange cases 0 to 8. Each
        // bindings[n] is cast to the view type the superclass field expects, so slot order must
        // match the layout.
        super(bindingComponent, root, 9
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.PopularPickComponent) bindings[2]
            , (com.dornerel.coreui.customviews.pillCarouselView.PillCarouselView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.dornerel.coreui.customviews.pillCarouselView.PillCarouselView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.dornerel.coreui.customviews.pillCarouselView.PillCarouselView) bindings[5]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[12]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // The tags on these views only served mapBindings as markers. Clearing them leaves each
        // view's tag unused once binding starts.
        this.carouselViewRecentViewed.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nestedScrollView.setTag(null);
        this.popularPickRv.setTag(null);
        this.recentSearchLaunchPadLayout.setTag(null);
        this.seasonalSearchLaunchPadLayout.setTag(null);
        this.suggestionsRecyclerview.setTag(null);
        this.titleYourUsualsProductList.setTag(null);
        this.trendingSearchLaunchPadLayout.setTag(null);
        this.view.setTag(null);
        this.yourUsualsLayout.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll must come after every field
        // is assigned, because the rebind it requests reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so earlier pending bits are dropped. 0x4000 alone is
                // enough because every view-model read mask in the first stage of executeBindings
                // includes 0x4000.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and change callbacks use, so a bit set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that matches none of the four branches leaves variableSet false. The caller can
        // then tell that this layout has no such variable.
        boolean variableSet = true;
        if (1404 == variableId) {
            setSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) variable);
        }
        else if (931 == variableId) {
            setMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (119 == variableId) {
            setBiaSimilarProductListener((com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener) variable);
        }
        else if (1001 == variableId) {
            setMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchviewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel) {
        // Slot 1 makes property changes from this view model arrive at onFieldChange case 1. Bit
        // 0x2 is in every first-stage mask, so replacing the view model recomputes every bound
        // value. notifyPropertyChanged uses the same id that setVariable maps to this setter.
        updateRegistration(1, Searchviewmodel);
        this.mSearchviewmodel = Searchviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1404);
        super.requestRebind();
    }
    @Override
    public void setMainviewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel) {
        // This setter and the two below it only store the reference. They set no dirty bit,
        // register nothing, request no rebind, and executeBindings reads none of the three fields.
        this.mMainviewmodel = Mainviewmodel;
    }
    @Override
    public void setBiaSimilarProductListener(@Nullable com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener BiaSimilarProductListener) {
        this.mBiaSimilarProductListener = BiaSimilarProductListener;
    }
    @Override
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        this.mMyListViewModel = MyListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. A
        // true return means dirty bits were set and a rebind is needed, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchviewmodelTrendingSearchLiveData((androidx.lifecycle.LiveData<kotlin.Pair<PillCarouselData.TrendingPill, java.lang.Boolean>>) object, fieldId);
            case 1 :
                return onChangeSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
            case 2 :
                return onChangeSearchviewmodelSearchAutoSuggestionsList((androidx.lifecycle.LiveData<java.util.ArrayList<BaseUiModel>>) object, fieldId);
            case 3 :
                return onChangeSearchviewmodelSeasonalSearchLiveData((androidx.lifecycle.LiveData<kotlin.Triple<PillCarouselData.SeasonalPill, java.lang.Boolean, java.lang.String>>) object, fieldId);
            case 4 :
                return onChangeMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 5 :
                return onChangeSearchviewmodelRecentViewedItemsLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 6 :
                return onChangeSearchviewmodelPopularPicksLiveData((androidx.lifecycle.LiveData<java.util.ArrayList<com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model.PopularPickItemRowModel>>) object, fieldId);
            case 7 :
                return onChangeSearchviewmodelSearchSuggestionsList((androidx.lifecycle.LiveData<java.util.ArrayList<BaseUiModel>>) object, fieldId);
            case 8 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchviewmodelTrendingSearchLiveData(androidx.lifecycle.LiveData<kotlin.Pair<PillCarouselData.TrendingPill, java.lang.Boolean>> SearchviewmodelTrendingSearchLiveData, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchviewmodel(com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel, int fieldId) {
        // fieldId 0 means the whole object changed, so bit 0x2 redraws everything. Each other
        // known property id sets only the bit whose masks read that property. For example, 1830
        // sets 0x1, the same bit a trending LiveData post sets, so the trending LiveData is
        // fetched and registered again. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1651) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1594) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1199) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1398) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1401) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1405) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1830) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 733) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1391) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchviewmodelSearchAutoSuggestionsList(androidx.lifecycle.LiveData<java.util.ArrayList<BaseUiModel>> SearchviewmodelSearchAutoSuggestionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchviewmodelSeasonalSearchLiveData(androidx.lifecycle.LiveData<kotlin.Triple<PillCarouselData.SeasonalPill, java.lang.Boolean, java.lang.String>> SearchviewmodelSeasonalSearchLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainviewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel, int fieldId) {
        // Bit 0x10 is in none of the masks tested in executeBindings, so a change here clears the
        // flags without writing to any view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchviewmodelRecentViewedItemsLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> SearchviewmodelRecentViewedItemsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchviewmodelPopularPicksLiveData(androidx.lifecycle.LiveData<java.util.ArrayList<com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model.PopularPickItemRowModel>> SearchviewmodelPopularPicksLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchviewmodelSearchSuggestionsList(androidx.lifecycle.LiveData<java.util.ArrayList<BaseUiModel>> SearchviewmodelSearchSuggestionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        // Like 0x10, bit 0x100 is tested by no mask in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the field cleared in one locked step. A change that arrives
        // while views are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setter running mid-pass cannot swap the view model between
        // reads.
        SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        String pillCarouselTitle = null;
        String pillTrendingTitle = null;
        boolean showYourUsualsBuyItAgainLayout = false;
        boolean hideYourUsualsBuyItAgainLayout = false;
        LiveData<Pair<PillCarouselData.TrendingPill, Boolean>> trendingSearchLiveData = null;
        Pair<PillCarouselData.TrendingPill, Boolean> trendingSearchValue = null;
        PillCarouselData.TrendingPill trendingPill = null;
        boolean enhanceListSearch = false;
        boolean notEnhanceListSearch = false;
        LiveData<Triple<PillCarouselData.SeasonalPill, Boolean, String>> seasonalSearchLiveData = null;
        Triple<PillCarouselData.SeasonalPill, Boolean, String> seasonalSearchValue = null;
        String seasonalTitle = null;
        PillCarouselData.SeasonalPill seasonalPill = null;
        boolean hasSeasonalPills = false;
        String searchQuery = null;
        boolean hasSearchQuery = false;
        boolean showPopularPicksRecentlyViewed = false;
        boolean hidePopularPicksRecentlyViewed = false;
        LiveData<ArrayList<PopularPickItemRowModel>> popularPicksLiveData = null;
        ArrayList<PopularPickItemRowModel> popularPicks = null;
        LiveData<ArrayList<BaseUiModel>> searchSuggestionsList = null;
        ArrayList<BaseUiModel> searchSuggestions = null;
        PillCarouselData.RecentPill recentlySearchedDataList = null;

        // 0x7cef is the union of every mask tested in this block. If only 0x10 or 0x100 is dirty,
        // nothing is read.
        if ((dirtyFlags & 0x7cefL) != 0) {

                if ((dirtyFlags & 0x4002L) != 0) {
                        if (searchviewmodel != null) {
                            // read searchviewmodel.pillCarouselTitle
                            pillCarouselTitle = searchviewmodel.getPillCarouselTitle();
                            // read searchviewmodel.pillTrendingTitle
                            pillTrendingTitle = searchviewmodel.getPillTrendingTitle();
                        }
                }
                // 0x7402 covers full rebind, view-model replacement, and property ids 733, 1398
                // and 1651, the ones that can change the your-usuals flag or what depends on it.
                if ((dirtyFlags & 0x7402L) != 0) {

                        if (searchviewmodel != null) {
                            // read searchviewmodel.showYourUsualsBuyItAgainLayout
                            showYourUsualsBuyItAgainLayout = searchviewmodel.getShowYourUsualsBuyItAgainLayout();
                        }
                    // Records the branch in high bits. 0x4000000000 (flag true) later triggers the
                    // query-emptiness read, and 0x2000000000 marks false.
                    if((dirtyFlags & 0x1000000205402L) != 0) {
                        if(showYourUsualsBuyItAgainLayout) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    // 0x40000000000 (flag true) is the only route to reading
                    // havePurchaseHistroyData, since that value matters only when your-usuals can
                    // show.
                    if((dirtyFlags & 0x6402L) != 0) {
                        if(showYourUsualsBuyItAgainLayout) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }
                    if((dirtyFlags & 0x4402L) != 0) {
                        hideYourUsualsBuyItAgainLayout = !showYourUsualsBuyItAgainLayout;
                    }
                }
                // Registration under slot 0 comes before the value read. A later post on this
                // LiveData then reaches onFieldChange case 0 and sets bit 0x1.
                if ((dirtyFlags & 0x4003L) != 0) {
                            if(searchviewmodel != null) {
                                // read searchviewmodel.trendingSearchLiveData
                                trendingSearchLiveData = searchviewmodel.getTrendingSearchLiveData();
                            }
                        updateLiveDataRegistration(0, trendingSearchLiveData);
                            if(trendingSearchLiveData != null) {
                                // read searchviewmodel.trendingSearchLiveData.getValue()
                                trendingSearchValue = trendingSearchLiveData.getValue();
                            }
                        // The Pair's first part is the pill data pushed to the carousel. Its
                        // second part, the visibility flag, is read only later, when launch pads
                        // can show.
                        if (trendingSearchValue != null) {
                            // read searchviewmodel.trendingSearchLiveData.getValue().getFirst()
                            trendingPill = trendingSearchValue.getFirst();
                        }
                }
                // 0x10000000 (enhanced list search off) later triggers the query-emptiness check
                // for launch pads, and 0x8000000 records the opposite.
                if ((dirtyFlags & 0x508bL) != 0) {

                        if (searchviewmodel != null) {
                            // read searchviewmodel.isEnhanceListSearch()
                            enhanceListSearch = searchviewmodel.isEnhanceListSearch();
                        }

                        // read !searchviewmodel.isEnhanceListSearch()
                        notEnhanceListSearch = !enhanceListSearch;
                    if((dirtyFlags & 0x508bL) != 0) {
                        if(notEnhanceListSearch) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                }
                // Covers seasonal LiveData posts (0x8), property id 1405, view-model replacement
                // and full rebind.
                if ((dirtyFlags & 0x400aL) != 0) {

                        if (searchviewmodel != null) {
                            // read searchviewmodel.seasonalSearchLiveData
                            seasonalSearchLiveData = searchviewmodel.getSeasonalSearchLiveData();
                        }
                        // Slot 3, so a post on the seasonal LiveData reaches onFieldChange case 3.
                        updateLiveDataRegistration(3, seasonalSearchLiveData);
                        if(seasonalSearchLiveData != null) {
                            // read searchviewmodel.seasonalSearchLiveData.getValue()
                            seasonalSearchValue = seasonalSearchLiveData.getValue();
                        }

                    // The Triple's third part is the carousel title and its first part the pill
                    // data. The second part, the visibility flag, is read later, and only when
                    // launch pads can show.
                    if (seasonalSearchValue != null) {
                        // read searchviewmodel.seasonalSearchLiveData.getValue().getThird()
                        seasonalTitle = seasonalSearchValue.getThird();
                        // read searchviewmodel.seasonalSearchLiveData.getValue().getFirst()
                        seasonalPill = seasonalSearchValue.getFirst();
                    }

                        List<PillCarouselUiModel> seasonalDataList = null;
                        if (seasonalPill != null) {
                            // read searchviewmodel.seasonalSearchLiveData.getValue().getFirst().getDataList()
                            seasonalDataList = seasonalPill.getDataList();
                        }

                        // read searchviewmodel.seasonalSearchLiveData.getValue().getFirst().getDataList().size() > 0
                        hasSeasonalPills = seasonalDataList != null && seasonalDataList.size() > 0;
                    if((dirtyFlags & 0x400aL) != 0) {
                        // Only one trending limit is fetched per pass. With three seasonal pills
                        // 0x100000 is set and the minimum limit is read, and with none 0x80000 is
                        // set and the maximum is read.
                        if(hasSeasonalPills) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                }
                // Covers the auto-suggestion list (0x4) and search suggestions (0x80) as well as
                // the view model, because the query decides which of those two lists is displayed.
                if ((dirtyFlags & 0x5086L) != 0) {

                        if (searchviewmodel != null) {
                            // read searchviewmodel.getSearchQuery()
                            searchQuery = searchviewmodel.getSearchQuery();
                        }

                        // read searchviewmodel.getSearchQuery().length() > 0
                        hasSearchQuery = searchQuery != null && searchQuery.length() > 0;
                    if((dirtyFlags & 0x5086L) != 0) {
                        // 0x400000000 marks a non-empty query. 0x200000000 marks an empty one and
                        // triggers the enhanced-search re-check in the second stage.
                        if(hasSearchQuery) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                }
                // 0x7c62 is the union of the three inner masks, so the flag is read whenever any
                // of them can fire.
                if ((dirtyFlags & 0x7c62L) != 0) {

                        if (searchviewmodel != null) {
                            // read searchviewmodel.getShowPopularPicksRecentlyViewed()
                            showPopularPicksRecentlyViewed = searchviewmodel.getShowPopularPicksRecentlyViewed();
                        }
                    if((dirtyFlags & 0x4822L) != 0) {
                        // 0x1000000000 (flag true) lets the recently-viewed LiveData be observed,
                        // so that list is watched only while its row can show.
                        if(showPopularPicksRecentlyViewed) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                    if((dirtyFlags & 0x4842L) != 0) {
                        // 0x400000000000 (flag true) lets the second stage compute the
                        // popular-picks size.
                        if(showPopularPicksRecentlyViewed) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }
                    }
                    if((dirtyFlags & 0x7c02L) != 0) {
                        // The hide flag is kept as a separate value. 0x1000000000000 (hidden)
                        // drives the second-stage your-usuals re-read and the nested-scroll and
                        // suggestions logic, and 0x800000000000 records the shown case.
                        hidePopularPicksRecentlyViewed = !showPopularPicksRecentlyViewed;
                        if(hidePopularPicksRecentlyViewed) {
                                dirtyFlags |= 0x1000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x4042L) != 0) {
                            if(searchviewmodel != null) {
                                // read searchviewmodel.popularPicksLiveData
                                popularPicksLiveData = searchviewmodel.getPopularPicksLiveData();
                            }
                        // Slot 6 is reused in the second stage, so posts reach onFieldChange case
                        // 6 whichever path registered the LiveData.
                        updateLiveDataRegistration(6, popularPicksLiveData);
                            if(popularPicksLiveData != null) {
                                // read searchviewmodel.popularPicksLiveData.getValue()
                                popularPicks = popularPicksLiveData.getValue();
                            }
                }
                if ((dirtyFlags & 0x4082L) != 0) {

                            if(searchviewmodel != null) {
                                // read searchviewmodel.searchSuggestionsList
                                searchSuggestionsList = searchviewmodel.getSearchSuggestionsList();
                            }
                        // Slot 7 is registered here and in two places below. Every path feeds the
                        // same onFieldChange case 7.
                        updateLiveDataRegistration(7, searchSuggestionsList);
                            if(searchSuggestionsList != null) {
                                // read searchviewmodel.searchSuggestionsList.getValue()
                                searchSuggestions = searchSuggestionsList.getValue();
                            }
                            // The recent-search pills are built from the current suggestions
                            // value, so they are recomputed whenever that list posts.
                            if(searchviewmodel != null) {
                                // read searchviewmodel.getRecentlySearchedDataList(searchviewmodel.searchSuggestionsList.getValue(),2)
                                recentlySearchedDataList = searchviewmodel.getRecentlySearchedDataList(searchSuggestions, 2);
                            }
                }
        }

        int trendingPillMinLimit = 0;
        int trendingPillMaxLimit = 0;
        boolean hasRecentViewedItems = false;
        boolean hasPopularPicks = false;
        // 0x1401200180000 is the union of the branch bits tested in this stage. If none was set in
        // the first stage, the whole stage is skipped.
        if ((dirtyFlags & 0x1401200180000L) != 0) {

                    // This re-read is needed when the first-stage your-usuals read was skipped.
                    // For example, if only property id 1594 (0x800) is dirty, 0x7c62 matches but
                    // 0x7402 does not. The popular flag is then known while
                    // showYourUsualsBuyItAgainLayout is still false.
                    if((dirtyFlags & 0x1000000000000L) != 0) {

                            if (searchviewmodel != null) {
                                // read searchviewmodel.showYourUsualsBuyItAgainLayout
                                showYourUsualsBuyItAgainLayout = searchviewmodel.getShowYourUsualsBuyItAgainLayout();
                            }
                        if((dirtyFlags & 0x1000000205402L) != 0) {
                            if(showYourUsualsBuyItAgainLayout) {
                                    dirtyFlags |= 0x4000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000000L;
                            }
                        }
                        if((dirtyFlags & 0x6402L) != 0) {
                            if(showYourUsualsBuyItAgainLayout) {
                                    dirtyFlags |= 0x40000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000000L;
                            }
                        }
                    }
                    if((dirtyFlags & 0x100000L) != 0) {
                            if(searchviewmodel != null) {
                                // read searchviewmodel.getTrendingPillMinLimit()
                                trendingPillMinLimit = searchviewmodel.getTrendingPillMinLimit();
                            }
                    }
                    // A similar catch-up for an empty query. If only 0x4 is dirty, 0x5086 matches
                    // so the query is read, but 0x508b does not, so enhanced search was never
                    // read.
                    if((dirtyFlags & 0x200000000L) != 0) {

                            // read !searchviewmodel.isEnhanceListSearch()
                            notEnhanceListSearch = !(searchviewmodel != null ? searchviewmodel.isEnhanceListSearch() : enhanceListSearch);
                        if((dirtyFlags & 0x508bL) != 0) {
                            if(notEnhanceListSearch) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
                    }
                    if((dirtyFlags & 0x1000000000L) != 0) {

                            LiveData<RecyclerDataWrapper> recentViewedItemsLiveData = null;
                            if (searchviewmodel != null) {
                                // read searchviewmodel.getRecentViewedItemsLiveData()
                                recentViewedItemsLiveData = searchviewmodel.getRecentViewedItemsLiveData();
                            }
                        // Slot 5 is registered only when the row can show. A post then reaches
                        // onFieldChange case 5, which sets bit 0x20.
                        updateLiveDataRegistration(5, recentViewedItemsLiveData);
                            RecyclerDataWrapper recentViewedItems = null;
                            if(recentViewedItemsLiveData != null) {
                                // read searchviewmodel.getRecentViewedItemsLiveData().getValue()
                                recentViewedItems = recentViewedItemsLiveData.getValue();
                            }

                        List<BaseUiModel> recentViewedDataList = null;
                        if (recentViewedItems != null) {
                            // read searchviewmodel.getRecentViewedItemsLiveData().getValue().getDataList()
                            recentViewedDataList = recentViewedItems.getDataList();
                        }

                        // read searchviewmodel.getRecentViewedItemsLiveData().getValue().getDataList().size() > 0
                        hasRecentViewedItems = recentViewedDataList != null && recentViewedDataList.size() > 0;
                    }
                    if((dirtyFlags & 0x80000L) != 0) {
                            if(searchviewmodel != null) {
                                // read searchviewmodel.getTrendingPillMaxLimit()
                                trendingPillMaxLimit = searchviewmodel.getTrendingPillMaxLimit();
                            }
                    }
                    if((dirtyFlags & 0x400000000000L) != 0) {

                            if(searchviewmodel != null) {
                                // read searchviewmodel.popularPicksLiveData
                                popularPicksLiveData = searchviewmodel.getPopularPicksLiveData();
                            }
                        updateLiveDataRegistration(6, popularPicksLiveData);
                            if(popularPicksLiveData != null) {
                                // read searchviewmodel.popularPicksLiveData.getValue()
                                popularPicks = popularPicksLiveData.getValue();
                            }

                        // read searchviewmodel.popularPicksLiveData.getValue().size() > 0
                        hasPopularPicks = popularPicks != null && popularPicks.size() > 0;
                    }
        }

        // seasonal pills present: trending row uses the minimum limit, otherwise the maximum
        int trendingRowLimit = 0;
        if ((dirtyFlags & 0x400aL) != 0) {
            trendingRowLimit = hasSeasonalPills ? trendingPillMinLimit : trendingPillMaxLimit;
        }

        boolean useAutoSuggestions = false;
        if ((dirtyFlags & 0x5086L) != 0) {
            // Auto-suggestions win when a query is typed or enhanced search is off. For example,
            // query "milk" selects them. An empty query with enhanced search on selects the plain
            // suggestion list.
            useAutoSuggestions = hasSearchQuery || notEnhanceListSearch;
            if((dirtyFlags & 0x5086L) != 0) {
                if(useAutoSuggestions) {
                        // 0x40000000 leads to reading the auto-suggestion list at the block below,
                        // and 0x20000000 to the plain suggestion list. Only the chosen list is
                        // registered.
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }

        boolean recentViewedVisible = (dirtyFlags & 0x4822L) != 0 && showPopularPicksRecentlyViewed && hasRecentViewedItems;
        boolean popularPicksVisible = (dirtyFlags & 0x4842L) != 0 && showPopularPicksRecentlyViewed && hasPopularPicks;

        ArrayList<BaseUiModel> searchAutoSuggestions = null;
        boolean havePurchaseHistroyData = false;
        boolean searchQueryEmpty = false;
        // 0x44070000000 is the union of the five branch bits this block tests.
        if ((dirtyFlags & 0x44070000000L) != 0) {

            if((dirtyFlags & 0x40000000L) != 0) {
                    LiveData<ArrayList<BaseUiModel>> searchAutoSuggestionsList = null;
                    if(searchviewmodel != null) {
                        // read searchviewmodel.searchAutoSuggestionsList
                        searchAutoSuggestionsList = searchviewmodel.getSearchAutoSuggestionsList();
                    }
                updateLiveDataRegistration(2, searchAutoSuggestionsList);
                    if(searchAutoSuggestionsList != null) {
                        // read searchviewmodel.searchAutoSuggestionsList.getValue()
                        searchAutoSuggestions = searchAutoSuggestionsList.getValue();
                    }
            }
            if((dirtyFlags & 0x40000000000L) != 0) {
                    if(searchviewmodel != null) {
                        // read searchviewmodel.getHavePurchaseHistroyData()
                        havePurchaseHistroyData = searchviewmodel.getHavePurchaseHistroyData();
                    }
            }
            // The query's emptiness is needed only when enhanced search is off or your-usuals can
            // show. Otherwise it stays false, and each use ANDs it with a flag that is then
            // already false.
            if((dirtyFlags & 0x4010000000L) != 0) {
                    if(searchviewmodel != null) {
                        // read searchviewmodel.getSearchQuery()
                        searchQuery = searchviewmodel.getSearchQuery();
                    }
                // A null query counts as empty.
                searchQueryEmpty = searchQuery == null || searchQuery.length() == 0;
            }
            if((dirtyFlags & 0x20000000L) != 0) {
                    if(searchviewmodel != null) {
                        // read searchviewmodel.searchSuggestionsList
                        searchSuggestionsList = searchviewmodel.getSearchSuggestionsList();
                    }
                updateLiveDataRegistration(7, searchSuggestionsList);
                    if(searchSuggestionsList != null) {
                        // read searchviewmodel.searchSuggestionsList.getValue()
                        searchSuggestions = searchSuggestionsList.getValue();
                    }
            }
        }

        // launch pads are shown only for a plain search with an empty query
        boolean showLaunchPads = false;
        if ((dirtyFlags & 0x508bL) != 0) {
            // Each branch bit gates one launch-pad input: 0x1000000 the suggestions size,
            // 0x4000000 the recent-search pills, 0x100000000 the seasonal visibility flag.
            showLaunchPads = notEnhanceListSearch && searchQueryEmpty;
            if((dirtyFlags & 0x5083L) != 0) {
                if(showLaunchPads) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x5082L) != 0) {
                if(showLaunchPads) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x500aL) != 0) {
                if(showLaunchPads) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }

        ArrayList<BaseUiModel> displayedSuggestions = null;
        if ((dirtyFlags & 0x5086L) != 0) {
            // The result can be null when the chosen LiveData or its value is null. The adapter
            // call below receives it as is.
            displayedSuggestions = useAutoSuggestions ? searchAutoSuggestions : searchSuggestions;
        }

        boolean showNestedScrollView = false;
        if ((dirtyFlags & 0x1000000005402L) != 0) {
            // The nested scroll area shows only with your-usuals enabled and an empty query.
            // 0x4000000000000 then triggers the purchase-history read below.
            showNestedScrollView = showYourUsualsBuyItAgainLayout && searchQueryEmpty;
            if((dirtyFlags & 0x1000000000000L) != 0) {
                if(showNestedScrollView) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
        }

        boolean showYourUsualsList = false;
        if ((dirtyFlags & 0x6402L) != 0) {
            // The your-usuals title and list need both the layout flag and purchase history, so a
            // user with no history never sees an empty section.
            showYourUsualsList = showYourUsualsBuyItAgainLayout && havePurchaseHistroyData;
        }

        boolean seasonalSearchVisible = false;
        if ((dirtyFlags & 0x100000000L) != 0) {
                if(searchviewmodel != null) {
                    // read searchviewmodel.seasonalSearchLiveData
                    seasonalSearchLiveData = searchviewmodel.getSeasonalSearchLiveData();
                }
            updateLiveDataRegistration(3, seasonalSearchLiveData);
                if(seasonalSearchLiveData != null) {
                    // read searchviewmodel.seasonalSearchLiveData.getValue()
                    seasonalSearchValue = seasonalSearchLiveData.getValue();
                }
            // read searchviewmodel.seasonalSearchLiveData.getValue().getSecond()
            seasonalSearchVisible = ViewDataBinding.safeUnbox(seasonalSearchValue != null ? seasonalSearchValue.getSecond() : null);
        }

        boolean noPurchaseHistory = false;
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            // Read from the view model when present. Otherwise it negates the local default of
            // false, so a null view model counts as no purchase history.
            noPurchaseHistory = !(searchviewmodel != null ? searchviewmodel.getHavePurchaseHistroyData() : havePurchaseHistroyData);
        }

        boolean hasRecentSearches = false;
        boolean hasSearchSuggestions = false;
        // 0x5000000 is the union of the two branch bits tested inside, so the suggestion list is
        // fetched once for both.
        if ((dirtyFlags & 0x5000000L) != 0) {
                if(searchviewmodel != null) {
                    // read searchviewmodel.searchSuggestionsList
                    searchSuggestionsList = searchviewmodel.getSearchSuggestionsList();
                }
            updateLiveDataRegistration(7, searchSuggestionsList);
                if(searchSuggestionsList != null) {
                    // read searchviewmodel.searchSuggestionsList.getValue()
                    searchSuggestions = searchSuggestionsList.getValue();
                }
            if((dirtyFlags & 0x4000000L) != 0) {
                    if(searchviewmodel != null) {
                        // read searchviewmodel.getRecentlySearchedDataList(searchviewmodel.searchSuggestionsList.getValue(),2)
                        recentlySearchedDataList = searchviewmodel.getRecentlySearchedDataList(searchSuggestions, 2);
                    }
                List<PillRowModel> recentSearchDataList = null;
                if (recentlySearchedDataList != null) {
                    recentSearchDataList = recentlySearchedDataList.getDataList();
                }
                // A null pill object or empty list means no recent searches, and the recent-search
                // pad is hidden.
                hasRecentSearches = recentSearchDataList != null && recentSearchDataList.size() > 0;
            }
            if((dirtyFlags & 0x1000000L) != 0) {
                hasSearchSuggestions = searchSuggestions != null && searchSuggestions.size() > 0;
            }
        }

        boolean trendingSearchAllowed = false;
        if ((dirtyFlags & 0x5083L) != 0) {
            trendingSearchAllowed = showLaunchPads && hasSearchSuggestions;
            // 0x10000 is the only route to reading the trending visibility flag below.
            if(trendingSearchAllowed) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }

        int recentSearchVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x5082L) != 0) {
            boolean showRecentSearches = showLaunchPads && hasRecentSearches;
            if(showRecentSearches) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            // GONE rather than INVISIBLE, so a hidden pad takes no space in the layout.
            recentSearchVisibility = showRecentSearches ? View.VISIBLE : View.GONE;
        }

        int seasonalSearchVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x500aL) != 0) {
            boolean showSeasonalSearch = showLaunchPads && seasonalSearchVisible;
            if(showSeasonalSearch) {
                    dirtyFlags |= 0x10000000000L;
            }
            else {
                    dirtyFlags |= 0x8000000000L;
            }
            seasonalSearchVisibility = showSeasonalSearch ? View.VISIBLE : View.GONE;
        }

        boolean usualsWithoutPurchaseHistory = false;
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            // 0x400000 and 0x200000 choose between the two ways the suggestion list is shown
            // below.
            usualsWithoutPurchaseHistory = showNestedScrollView && noPurchaseHistory;
            if(usualsWithoutPurchaseHistory) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }

        boolean trendingSearchVisible = false;
        if ((dirtyFlags & 0x10000L) != 0) {
                if(searchviewmodel != null) {
                    // read searchviewmodel.trendingSearchLiveData
                    trendingSearchLiveData = searchviewmodel.getTrendingSearchLiveData();
                }
            updateLiveDataRegistration(0, trendingSearchLiveData);
                if(trendingSearchLiveData != null) {
                    // read searchviewmodel.trendingSearchLiveData.getValue()
                    trendingSearchValue = trendingSearchLiveData.getValue();
                }
            // read searchviewmodel.trendingSearchLiveData.getValue().getSecond()
            trendingSearchVisible = ViewDataBinding.safeUnbox(trendingSearchValue != null ? trendingSearchValue.getSecond() : null);
        }

        boolean showSuggestionsList = false;
        // Runs only when your-usuals content is not shown without history. Here the list is shown
        // exactly when the nested scroll area is hidden.
        if ((dirtyFlags & 0x200000L) != 0) {
            showSuggestionsList = !showNestedScrollView;
        }

        int trendingSearchVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x5083L) != 0) {
            boolean showTrendingSearch = trendingSearchAllowed && trendingSearchVisible;
            if(showTrendingSearch) {
                    dirtyFlags |= 0x100000000000L;
            }
            else {
                    dirtyFlags |= 0x80000000000L;
            }
            trendingSearchVisibility = showTrendingSearch ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x1000000000000L) != 0) {
            // Net effect of this step and the next: the suggestion list is visible only when the
            // popular/recently-viewed row is hidden and the nested area is hidden or there is no
            // purchase history. For example, with that row hidden, usuals on, empty query and no
            // history, it is VISIBLE, but with history it is GONE.
            if (usualsWithoutPurchaseHistory) {
                showSuggestionsList = true;
            }
        }
        else {
            // Without the hidden bit, either the row can show or this stage did not run, so the
            // list starts hidden.
            showSuggestionsList = false;
        }

        int suggestionsVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x7c02L) != 0) {
            // Whenever popular picks and recently viewed are allowed, the suggestion list is
            // forced off.
            if (!hidePopularPicksRecentlyViewed) {
                showSuggestionsList = false;
            }
            if(showSuggestionsList) {
                    dirtyFlags |= 0x10000000000000L;
            }
            else {
                    dirtyFlags |= 0x8000000000000L;
            }
            suggestionsVisibility = showSuggestionsList ? View.VISIBLE : View.GONE;
        }

        // From here on each view is written only when a bit in its mask is dirty. The masks match
        // those used to compute the values, so a value left at its default is never written.
        if ((dirtyFlags & 0x4822L) != 0) {
            CustomBindingAdaptersKt.setVisibility(carouselViewRecentViewed, recentViewedVisible);
        }
        if ((dirtyFlags & 0x5402L) != 0) {
            CustomBindingAdaptersKt.setVisibility(nestedScrollView, showNestedScrollView);
        }
        if ((dirtyFlags & 0x4842L) != 0) {
            CustomBindingAdaptersKt.setVisibility(popularPickRv, popularPicksVisible);
        }
        // These calls depend on no variable, so they run only on a full rebind: the title from
        // resources, clear buttons hidden on two pads, and the header announcement on the
        // your-usuals title.
        if ((dirtyFlags & 0x4000L) != 0) {
            popularPickRv.setTitleText(popularPickRv.getResources().getString(R.string.popular_picks));
            seasonalSearchLaunchPadLayout.setIsClearVisible(View.INVISIBLE);
            CustomBindingAdaptersKt.addHeaderAnnounce(titleYourUsualsProductList, true);
            trendingSearchLaunchPadLayout.setIsClearVisible(View.INVISIBLE);
        }
        if ((dirtyFlags & 0x4042L) != 0) {
            popularPickRv.setPopularPickArray(popularPicks);
        }
        if ((dirtyFlags & 0x5082L) != 0) {
            recentSearchLaunchPadLayout.setVisibility(recentSearchVisibility);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            recentSearchLaunchPadLayout.setCarouselTitle(pillCarouselTitle);
            trendingSearchLaunchPadLayout.setCarouselTitle(pillTrendingTitle);
        }
        if ((dirtyFlags & 0x4082L) != 0) {
            recentSearchLaunchPadLayout.setPillCarousel(recentlySearchedDataList);
        }
        if ((dirtyFlags & 0x500aL) != 0) {
            seasonalSearchLaunchPadLayout.setVisibility(seasonalSearchVisibility);
        }
        if ((dirtyFlags & 0x400aL) != 0) {
            seasonalSearchLaunchPadLayout.setCarouselTitle(seasonalTitle);
            seasonalSearchLaunchPadLayout.setPillCarousel(seasonalPill);
            // The trending limit is written with the seasonal data because its value comes from
            // whether seasonal pills exist.
            trendingSearchLaunchPadLayout.setTrendingRowLimit(trendingRowLimit);
        }
        if ((dirtyFlags & 0x7c02L) != 0) {
            suggestionsRecyclerview.setVisibility(suggestionsVisibility);
        }
        if ((dirtyFlags & 0x5086L) != 0) {
            // The adapter receives the view model along with the list chosen above. The mask
            // covers everything that can change that choice.
            DataBindingAdapter.setSearchSuggestionsRecyclerViewProperties(suggestionsRecyclerview, displayedSuggestions, searchviewmodel);
        }
        if ((dirtyFlags & 0x6402L) != 0) {
            CustomBindingAdaptersKt.setVisibility(titleYourUsualsProductList, showYourUsualsList);
            CustomBindingAdaptersKt.setVisibility(yourUsualsLayout, showYourUsualsList);
        }
        if ((dirtyFlags & 0x5083L) != 0) {
            trendingSearchLaunchPadLayout.setVisibility(trendingSearchVisibility);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            trendingSearchLaunchPadLayout.setPillCarousel(trendingPill);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            // This view's visibility is the inverse of the your-usuals flag, so it shows exactly
            // when that layout is turned off.
            CustomBindingAdaptersKt.setVisibility(view, hideYourUsualsBuyItAgainLayout);
        }
    }
}
