/*
 * Shows the weekly specials in three tabbed lists inside a ViewPager: a category list with
 * expandable groups, a most-recent list and an expiration list. Once the activity exists, it
 * starts a network fetch of the weekly specials (plus coupon and shopping-list fetches for a
 * signed-in user) and three cursor loaders. onLoadFinished passes each cursor to updateAdaptors,
 * which swaps it into the matching adapter and then updates the title count, the empty-state
 * footers and the restored scroll position. viewInfo.sortType picks the tab, the loader to restart
 * and the list held in activeList. The search text is split into tokens when a loader is created,
 * so restarting a loader re-runs the search. The offline flags set by the fetch decide when the
 * progress dialog can close.
 */
package com.dornerel.client.android.ui;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.CursorExpandableAdapter;
import com.dornerel.client.android.adapter.CursorExpandableOfferAdapter;
import com.dornerel.client.android.adapter.CursorOfferAdapter;
import com.dornerel.client.android.adapter.GalleryOffersAdapter;
import com.dornerel.client.android.adapter.GalleryOffersExpandableAdapter;
import com.dornerel.client.android.adapter.MyPagerAdapter;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.CustomTabLayout;
import com.dornerel.client.android.customviews.SearchView;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.HandleWeeklySpecials;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.AdobeTargetPreferences;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CursorLiteLoader;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The fragment is its own listener for clicks, touches, scrolling, search text, focus and loader
 * callbacks, so each callback below tells its sources apart by view id or loader id.
 */
public class WeeklyAdFragmentOld extends OfferBaseFragment
        implements View.OnClickListener, View.OnTouchListener, AbsListView.OnScrollListener,
        SearchView.OnQueryTextListener, LoaderManager.LoaderCallbacks<Cursor>,
        ListRefreshListener, View.OnFocusChangeListener {

    private static final String TAG = "WeeklyAdFragment";
    /**
     * Each of these three values is both the loader id given to the support LoaderManager and the
     * tag id used to build the matching list, so a finished loader maps straight back to its list.
     */
    protected static final int TAG_LIST_CATEGORY = 2021;
    protected static final int TAG_LIST_MOST_RECENT = 2022;
    protected static final int TAG_LIST_EXPIRATION = 2023;
    /**
     * Static, so it is shared by every instance; onResume sets it back to true.
     */
    public static boolean boolSetMenuVisiblity = true;
    /**
     * Used both for the pager adapter's page count and for the accessibility announcement "tab n
     * of 3".
     */
    private static final int TAB_COUNT = 3;
    public static final int IS_ONLINE = 1;
    public static final int IS_OFFLINE = 0;
    public static final int REDEEMED_COLOR = -797227;
    public static final int REDEEMED_HEADER_COLOR = -797227;
    public static final int ON_MY_CARD_COLOR = -1381654;
    public static final int ON_MY_CARD_HEADER_COLOR = -1581367;

    /**
     * The database table whose row count becomes actualcount in getTotalCount, and the table that
     * expandCollapseCategory searches per category.
     */
    private String tableName = "TB_WEEKLY_SPECIAL";

    /**
     * Set to this in onCreateView; onLoadFinished reads the notification flag from viewInfo
     * through it.
     */
    private WeeklyAdFragmentOld weeklyFragment;

    /**
     * The list on the visible page, and the only list that has this fragment as its scroll
     * listener; onScroll handles the pinned header only while it is the category list.
     */
    private ListView activeList;
    /**
     * Each list gets its own copy of every header and footer, because one inflated view can only
     * be added to one list; these relative rows are the filter banners inside those copies, shown
     * or hidden by changeFilterHeaders.
     */
    private RelativeLayout relativeExpirationHeaderView;
    private RelativeLayout relativeMostRecentHeaderView;
    private RelativeLayout relativeCategoryHeaderView;

    private RelativeLayout relativeExpirationFooterView;
    private RelativeLayout relativeMostRecentFooterView;
    private RelativeLayout relativeCategoryFooterView;

    /**
     * The ad banner rows of the three list headers; they are shown or hidden together, hidden
     * while a search term is present and otherwise following adImageAvailable.
     */
    private LinearLayout linearCategoryAdsSubHeader;
    private LinearLayout linearMostRecentAdsSubHeader;
    private LinearLayout linearExpirationAdsSubHeader;
    private View categoryHeaderView;
    private View mostRecentHeaderView;
    private View expirationHeaderView;
    private View errorLayout;
    /**
     * Floating copy of the category group header. Its clickedTag Boolean records a tap-collapse,
     * so the next onScroll or page switch clears the tag once instead of showing the header again.
     */
    private View pinnedHeaderLayout;
    private View categoryFilterFooterView;
    private View mostRecentFilterFooterView;
    private View expirationFilterFooterView;
    private View categoryMsgFooterView;
    private View mostMsgRecentFooterView;
    private View expirationMsgFooterView;

    private TextView pinnedHeaderName;
    private TextView pinnedElementCount;
    /**
     * These cursors are handed to the adapters when they are built and are closed in
     * onDestroyView.
     */
    private Cursor curDistinctCategory;
    private Cursor curExpiration;
    private Cursor curMostRecent;

    /**
     * Set by refreshUi so the next updateAdaptors skips the pull-down search check and the scroll
     * restore one time, then clears it.
     */
    private boolean isRelaunchUpdated = false;
    private MyPagerAdapter adapter;
    /**
     * Gates the global layout listener that stops the loading timer. It turns true when a network
     * result arrives or the device is found offline, and onHiddenChanged sets it back to false.
     */
    private boolean isCouponDataAlreadyFetched = false;
    /**
     * Records whether the current fetch is the automatic retry; handleErrorOnCoupons retries only
     * while it is false.
     */
    private boolean isErrorRetryDone = false;
    ViewPager.LayoutParams layoutParams;

    /**
     * Group under the first visible row of the category list, computed in onScroll; a tap on the
     * pinned header collapses this group.
     */
    private int currentGroupPos;
    private int previousGroupPos;

    private boolean OfferAnimFinishedCalled = false;
    private final String SEARCH = "Search_icon";
    private final String CLOSE = "Close_icon";
    /**
     * Cleared before every category loader restart; the same list object is handed to the
     * unit-test helper when testing is on.
     */
    private ArrayList<String> categories = new ArrayList<>();
    private long timeDifference = 0L;
    private Offer.OfferType type = Offer.OfferType.WeeklySpecials;
    private boolean isSignFragmentShown = false;
    private boolean isOmnitureScreenShown = false;
    /**
     * Set when a network fetch or a database load starts; onLoadFinished clears pendingDbResults.
     */
    private boolean pendingNetworkResults = false;
    private boolean pendingDbResults = false;
    private Store weeklyStore = null;
    /**
     * Snapshot of the two-column preference taken when the fragment is hidden, compared again when
     * it is shown.
     */
    private boolean isTwoColumn = false;
    private String searchTermsStr;

    /**
     * Without arguments, the fragment builds its own ViewInfo with parent and child view both set
     * to 11000000, the same code passed to the loaders and adapters below.
     */
    public WeeklyAdFragmentOld() {
        viewInfo = new ViewInfo();
        viewInfo.child_view = 11000000;
        viewInfo.parent_view = 11000000;
    }

    /**
     * Restores the search term, result count and search-mode flag from the ViewInfo passed in;
     * with searchResultFlg set, checkSearchFunction later puts that term back into the search
     * view.
     */
    public WeeklyAdFragmentOld(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
        searchTermsStr = viewInfo.searchTerm;
        searchTerm = viewInfo.searchTerm;
        searchCount = viewInfo.search_count;
        searchResultFlg = viewInfo.isSearchEnabled;
    }

    @Override
    protected boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Switches the bottom navigation to index 2 when another tab is selected and returns true in
     * that case; it returns false when index 2 is already selected.
     */
    private boolean selectTab() {
        int selectedTab = mainActivity.getSelectedTabIndex();
        if (selectedTab != 2) {
            mainActivity.selectBottomTab(2);
            return true;
        }

        return false;
    }

    /**
     * Acts only when offers exist and the event comes from the search view. Gaining focus with an
     * empty query opens the search layout and hides the pinned header; losing focus with an empty
     * query restores the normal headers and ads. In both cases a non-empty query shows the
     * results.
     */
    @Override
    public void onFocusChange(View view, boolean focus) {
        if (allOffersCount > 0 && view.equals(searchView)) {
            if (focus) {
                if (TextUtils.isEmpty(searchView.getQuery())) {
                    pinnedHeaderLayout.setVisibility(View.GONE);
                    initSearchLayout();
                } else {
                    displaySearchResult();
                }
            } else {
                if (TextUtils.isEmpty(searchView.getQuery())) {
                    clearSearchLayout();
                    // Passing false lets changeFilterHeaders show the filter banner when
                    // offerFilterSetting is 1 to 3; passing true always hides it.
                    changeFilterHeaders(false);
                    setStoreInfoVisibility(View.VISIBLE);
                    if (adImageAvailable) {
                        linearCategoryAdsSubHeader.setVisibility(View.VISIBLE);
                        linearMostRecentAdsSubHeader.setVisibility(View.VISIBLE);
                        linearExpirationAdsSubHeader.setVisibility(View.VISIBLE);
                    } else {
                        linearCategoryAdsSubHeader.setVisibility(View.GONE);
                        linearMostRecentAdsSubHeader.setVisibility(View.GONE);
                        linearExpirationAdsSubHeader.setVisibility(View.GONE);
                    }
                } else {
                    displaySearchResult();
                }
            }
        }
    }

    /**
     * Without an external store id nothing is loaded and the store locator opens instead;
     * otherwise the network fetch and the three database loaders both start, under a progress
     * dialog.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "---------Activity Created");
        weeklyStore = new StoreInfoPreferences(getActivity()).getSelectedStore();

        // getSelectedStore must return a store here, because its id is read with no null check.
        String storeId = weeklyStore.getExternalStoreId();

        if (TextUtils.isEmpty(storeId)) {
            launchToLocatorLite();
        } else {
            startProgressDialog();
            categories.clear();
            fetchWeeklySpecials(false, false);
            initDataLoaders();
            initToggleToolTips();
        }
    }

    /**
     * Closes the three cursors and removes the focus listener, so search-view focus changes no
     * longer reach a fragment whose views are gone. It also resets the tracking flag, so the next
     * page selection counts as a first view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "---::onDestroyView WeeklyAdFragment");
        isOmnitureScreenShown = false;
        if (curDistinctCategory != null)
            curDistinctCategory.close();
        if (curExpiration != null)
            curExpiration.close();
        if (curMostRecent != null)
            curMostRecent.close();
        if (searchView != null)
            searchView.setOnQueryTextFocusChangeListener(null);
    }

    /**
     * showPrevScrLoc clears resetPosition once the list matching the finished loader has had its
     * saved position applied.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "----::onStart");
        resetPosition = true;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        weeklyFragment = this;
        // A screen opened from a notification takes its sort type from the section sort; otherwise
        // the sort type is the one saved in preferences.
        if (weeklyFragment.viewInfo.bFromETNotification)
            viewInfo.sortType = getSectionSortByType();
        else viewInfo.sortType = stPref.convertSortType(stPref.getWS());

        // Must run after sortType is set, because it picks which saved list position to read and
        // then resets it.
        setLastSavedListPosition();
        // Publishes this screen's viewInfo through the static field on the main activity.
        SafewayMainActivity.mViewInfo = viewInfo;

        selectTab();
        mainActivity = (SafewayMainActivity) getActivity();
        if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "----::onCreateView");
        // A fresh list on every view creation; the unit-test helper receives this same reference.
        categories = null;
        categories = new ArrayList<String>();

        if (GlobalSettings.is_unit_testing_enabled) UnitTestHelperSuite.getInstance().setCategories(categories);

        View rootView = inflater.inflate(R.layout.offer_list_screen, container, false);
        errorLayout = inflater.inflate(R.layout.error_coupon_layout, null);

        pager = (ViewPager) rootView.findViewById(R.id.pager);
        tabLayout = (CustomTabLayout) rootView.findViewById(R.id.sliding_tabs);
        pinnedHeaderLayout = rootView.findViewById(R.id.header_layout);
        InstrumentationCallbacks.setOnClickListenerCalled(pinnedHeaderLayout, this);
        pinnedHeaderLayout.setVisibility(View.GONE);
        // The tag must hold a Boolean before onScroll or setCurrentListAndPage casts it, or those
        // casts would fail.
        pinnedHeaderLayout.setTag(R.id.clickedTag, Boolean.valueOf(false));
        pinnedHeaderName = (TextView) rootView.findViewById(R.id.header_name);
        pinnedElementCount = (TextView) rootView.findViewById(R.id.element_count);

        // One empty-result message footer per list; showEmptyListMessage adds them and
        // hideEmptyListMessage removes them.
        categoryMsgFooterView = inflater.inflate(R.layout.error_coupon_layout, null);
        mostMsgRecentFooterView = inflater.inflate(R.layout.error_coupon_layout, null);
        expirationMsgFooterView = inflater.inflate(R.layout.error_coupon_layout, null);

        categoryHeaderView = inflater.inflate(R.layout.gallery_filter_header, null);
        mostRecentHeaderView = inflater.inflate(R.layout.gallery_filter_header, null);
        expirationHeaderView = inflater.inflate(R.layout.gallery_filter_header, null);

        // Each filter header and footer has a clear control, and each one reports its clicks to
        // onClick through the instrumentation helper.
        InstrumentationCallbacks.setOnClickListenerCalled(categoryHeaderView.findViewById(R.id.filter_header_clear), this);
        InstrumentationCallbacks.setOnClickListenerCalled(mostRecentHeaderView.findViewById(R.id.filter_header_clear), this);
        InstrumentationCallbacks.setOnClickListenerCalled(expirationHeaderView.findViewById(R.id.filter_header_clear), this);

        categoryFilterFooterView = inflater.inflate(R.layout.gallery_filter_header, null);
        mostRecentFilterFooterView = inflater.inflate(R.layout.gallery_filter_header, null);
        expirationFilterFooterView = inflater.inflate(R.layout.gallery_filter_header, null);

        InstrumentationCallbacks.setOnClickListenerCalled(categoryFilterFooterView.findViewById(R.id.filter_header_clear), this);
        InstrumentationCallbacks.setOnClickListenerCalled(mostRecentFilterFooterView.findViewById(R.id.filter_header_clear), this);
        InstrumentationCallbacks.setOnClickListenerCalled(expirationFilterFooterView.findViewById(R.id.filter_header_clear), this);


        linearCategoryAdsSubHeader = (LinearLayout) categoryHeaderView.findViewById(R.id.linearAdsSubHeader);
        linearMostRecentAdsSubHeader = (LinearLayout) mostRecentHeaderView.findViewById(R.id.linearAdsSubHeader);
        linearExpirationAdsSubHeader = (LinearLayout) expirationHeaderView.findViewById(R.id.linearAdsSubHeader);
        categoryBannerAds = (ImageView) linearCategoryAdsSubHeader.findViewById(R.id.ads_subheader);
        mostRecentBannerAds = (ImageView) linearMostRecentAdsSubHeader.findViewById(R.id.ads_subheader);
        expirationBannerAds = (ImageView) linearExpirationAdsSubHeader.findViewById(R.id.ads_subheader);

        relativeCategoryHeaderView = (RelativeLayout) categoryHeaderView.findViewById(R.id.relative_filter_header);
        relativeMostRecentHeaderView = (RelativeLayout) mostRecentHeaderView.findViewById(R.id.relative_filter_header);
        relativeExpirationHeaderView = (RelativeLayout) expirationHeaderView.findViewById(R.id.relative_filter_header);

        relativeCategoryFooterView = (RelativeLayout) categoryFilterFooterView.findViewById(R.id.relative_filter_header);
        relativeMostRecentFooterView = (RelativeLayout) mostRecentFilterFooterView.findViewById(R.id.relative_filter_header);
        relativeExpirationFooterView = (RelativeLayout) expirationFilterFooterView.findViewById(R.id.relative_filter_header);

        // The category tab is the starting target for banner rendering; setCurrentListAndPage
        // points these two fields at the banner of whichever tab is selected.
        currentBannerImageView = categoryBannerAds;
        currentLinearAdsSubHeader = linearCategoryAdsSubHeader;

        renderAndDownloadBannerAds();

        bIsOfferStillLoading = false;

        rootViewLayout = rootView.findViewById(R.id.offeritems_layout);
        InstrumentationCallbacks.setOnClickListenerCalled(rootViewLayout.findViewById(R.id.store_header), this);
        setStoreUI();

        // Called before the lists are built; the construct methods below then add
        // categoryFooterView, expirationFooterView and mostRecentFooterView.
        initFooters(true, true, true, false, this);

        // The SwipeRefreshLayout returned by the base class holds the list as its second child, so
        // getChildAt(1) gives the list itself.
        expirationRefresh = constructListView(TAG_LIST_EXPIRATION);
        expirationList = (ListView) expirationRefresh.getChildAt(1);
        mostRecentRefresh = constructListView(TAG_LIST_MOST_RECENT);
        mostRecentList = (ListView) mostRecentRefresh.getChildAt(1);
        categoryRefresh = constructExpandableListView(TAG_LIST_CATEGORY);
        categoryList = (ExpandableListView) categoryRefresh.getChildAt(1);
        // Returning true consumes the click, so this listener does the expanding and collapsing
        // itself and fires the matching analytics tag.
        categoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                categoryList.setSelectedGroup(groupPosition);
                if (categoryList.isGroupExpanded(groupPosition)) {
                    categoryList.collapseGroup(groupPosition);

                    AnalyticsModuleHelper.fireTag("category_shrink_weeklyad");

                } else {
                    categoryList.expandGroup(groupPosition);

                    AnalyticsModuleHelper.fireTag("category_expand_weeklyad");

                }

                // The special-events range comes from updateAdaptors. For group flags 0,1,1,2 the
                // scan sets specialEventPosition to 2 and categoryPosition to 3, so only a click
                // on group 2 fires the special-events tag.
                if (groupPosition >= specialEventPosition && groupPosition < categoryPosition) {
                    AnalyticsModuleHelper.fireTag("weeklyad_specialevents");
                }
                return true;
            }
        });

        // Headers and footers are added before initilizeAdapters sets the adapters, which is the
        // order that older platform versions require for ListView headers.
        categoryList.addHeaderView(categoryHeaderView);
        mostRecentList.addHeaderView(mostRecentHeaderView);
        expirationList.addHeaderView(expirationHeaderView);

        categoryList.addFooterView(categoryFilterFooterView);
        mostRecentList.addFooterView(mostRecentFilterFooterView);
        expirationList.addFooterView(expirationFilterFooterView);

        // True hides every filter banner row until a focus change calls this again with false.
        changeFilterHeaders(true);
        toggleBtn = (ImageView) rootView.findViewById(R.id.column_toggle_button);
        InstrumentationCallbacks.setOnClickListenerCalled(toggleBtn, this);
        toggleBtn.setVisibility(View.VISIBLE);

        // Builds both column variants of each adapter and then fills the pager; the pager's page
        // restore depends on the lists already having adapters.
        initilizeAdapters();

        SafewayMainActivity.hideHomeButton();
        mainActivity.showActionBar(true);

        setCustomActionbarTitle(getString(R.string.weekly_specials_button), false, null);
        mainActivity.setSelectBottomTab(2);

        // Touches that no child consumes end at the root and are marked handled, so they do not
        // pass to whatever lies under this fragment.
        rootView.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                }
        );

        setHasOptionsMenu(true);

        return rootView;
    }


    /**
     * Maps the sort type to a page: CATEGORY or null to 0, MOSTRECENT to 1, EXPIRATION to 2.
     * Moving the tab strip is posted so that it runs after the pending layout.
     */
    private void showPreviousScreenInfo() {
        int currentPage = 0;

        // force screen loading based on last viewed tab
        if (viewInfo.sortType != null) {
            switch (viewInfo.sortType) {
                case CATEGORY: {
                    currentPage = 0;
                    break;
                }
                case MOSTRECENT: {
                    currentPage = 1;
                    break;
                }
                case EXPIRATION: {
                    currentPage = 2;
                    break;
                }
            }
        }

        setCurrentListAndPage(currentPage);


        final int index = currentPage;
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setScrollPosition(index, 0f, false);

            }
        });
    }

    /**
     * Restores the saved first row of the list for the current sort type. It is posted to the main
     * thread and checks isAdded, because the fragment may detach before the runnable runs. No
     * restore is done in search mode.
     */
    private void showPrevScrLoc(final int sortType) {
        if (searchResultFlg) {
            return;
        }


        // An item_position below zero means there is no saved row; onPageSelected sets it to -1 so
        // a new tab starts at its own position.
        if (viewInfo.item_position >= 0) {
            Handler handler = new Handler();

            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }

                    try {
                        switch (viewInfo.sortType) {
                            case CATEGORY: {
                                if (searchResultFlg && viewInfo.categoryPosition > -1 && viewInfo.item_position > -1) {
                                    categoryList.setSelectedChild(viewInfo.categoryPosition, viewInfo.item_position, true);
                                } else {
                                    categoryList.setSelection(viewInfo.item_position);
                                }
                                // resetPosition is cleared only when the restored list belongs to
                                // the loader that just finished, e.g. a category load while the
                                // most-recent tab is saved leaves it set.
                                if (sortType == TAG_LIST_CATEGORY) {
                                    resetPosition = false;
                                }
                                break;
                            }
                            case MOSTRECENT:
                                mostRecentList.setSelection(viewInfo.item_position);
                                if (sortType == TAG_LIST_MOST_RECENT) {
                                    resetPosition = false;
                                }
                                mostRecentList.invalidate();
                                break;
                            case EXPIRATION:
                                expirationList.setSelection(viewInfo.item_position);
                                if (sortType == TAG_LIST_EXPIRATION) {
                                    resetPosition = false;
                                }
                                expirationList.invalidate();
                                break;
                            default:
                                break;
                        }


                    } catch (Exception e) {
                        if (LogAdapter.DEVELOPING)
                            e.printStackTrace();
                    }
                }
            });


        }
    }


    /**
     * For the chosen page, it stores and persists the sort type, restarts that page's loader,
     * moves the scroll listener and retargets the banner. It then reapplies the scroll offset,
     * hooks the loading timer and syncs the pager.
     */
    @Override
    public void setCurrentListAndPage(int page) {
        super.setCurrentListAndPage(page);
        try {
            pinnedHeaderLayout.setVisibility(View.GONE);
            // The old list's scroll listener is dropped first and this fragment is attached to the
            // new list; onScroll handles the pinned group header only for the expandable list.
            activeList.setOnScrollListener(null);
            switch (page) {
                case 0: {
                    // On the category page the pinned header reappears unless a tap has just
                    // collapsed its group; in that case the tag is consumed and the header stays
                    // hidden.
                    if ((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag)) {
                        pinnedHeaderLayout.setTag(R.id.clickedTag, Boolean.valueOf(false));
                    } else {
                        pinnedHeaderLayout.setVisibility(View.VISIBLE);
                    }
                    viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                    stPref.setWS(ViewInfo.SortType.CATEGORY.name());
                    // Cleared because the restarted category loader rebuilds the category data.
                    categories.clear();
                    mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_CATEGORY, null, this);
                    activeList = categoryList;
                    activeList.setOnScrollListener(this);
                    if (TextUtils.isEmpty(viewInfo.searchTerm)) {
                        // The first tracking call after the screen is shown passes true and flips
                        // the flag; later tab switches pass false. No sort view is tracked while a
                        // search term is present.
                        if (isOmnitureScreenShown) {
                            OmnitureTag.getInstance().trackOfferSort(0, 11000000, false,
                                    viewInfo.from_view, actualcount, Utils.getSelectedStoreId());
                        } else {
                            isOmnitureScreenShown = true;
                            OmnitureTag.getInstance().trackOfferSort(0, 11000000, true,
                                    viewInfo.from_view, actualcount, Utils.getSelectedStoreId());
                        }
                    }
                    currentBannerImageView = categoryBannerAds;
                    currentLinearAdsSubHeader = linearCategoryAdsSubHeader;
                    linearCategoryAdsSubHeader.setVisibility(View.VISIBLE);
                    renderAndDownloadBannerAds();
                    AnalyticsModuleHelper.fireTag("category_weeklyad");
                    break;
                }
                case 1: {
                    viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
                    stPref.setWS(ViewInfo.SortType.MOSTRECENT.name());
                    mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_MOST_RECENT, null, this);
                    activeList = mostRecentList;
                    activeList.setOnScrollListener(this);
                    if (TextUtils.isEmpty(viewInfo.searchTerm)) {
                        if (isOmnitureScreenShown) {
                            OmnitureTag.getInstance().trackOfferSort(2, 11000000, false,
                                    viewInfo.from_view, actualcount, Utils.getSelectedStoreId());
                        } else {
                            isOmnitureScreenShown = true;
                            OmnitureTag.getInstance().trackOfferSort(2, 11000000, true,
                                    viewInfo.from_view, actualcount, Utils.getSelectedStoreId());
                        }
                    }
                    currentBannerImageView = mostRecentBannerAds;
                    currentLinearAdsSubHeader = linearMostRecentAdsSubHeader;
                    linearMostRecentAdsSubHeader.setVisibility(View.VISIBLE);
                    renderAndDownloadBannerAds();

                    AnalyticsModuleHelper.fireTag("recent_weeklyad");

                    break;
                }
                case 2: {
                    viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
                    stPref.setWS(ViewInfo.SortType.EXPIRATION.name());
                    mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_EXPIRATION, null, this);
                    activeList = expirationList;
                    activeList.setOnScrollListener(this);
                    if (TextUtils.isEmpty(viewInfo.searchTerm)) {
                        if (isOmnitureScreenShown) {
                            OmnitureTag.getInstance().trackOfferSort(1, 11000000, false,
                                    viewInfo.from_view, actualcount, Utils.getSelectedStoreId());
                        } else {
                            isOmnitureScreenShown = true;
                            OmnitureTag.getInstance().trackOfferSort(1, 11000000, true,
                                    viewInfo.from_view, actualcount, Utils.getSelectedStoreId());
                        }
                    }
                    currentBannerImageView = expirationBannerAds;
                    currentLinearAdsSubHeader = linearExpirationAdsSubHeader;
                    linearExpirationAdsSubHeader.setVisibility(View.VISIBLE);
                    renderAndDownloadBannerAds();

                    AnalyticsModuleHelper.fireTag("expiration_weeklyad");

                    break;
                }
            }

            // Reads the new active list's first row and its pixel offset and writes them back, so
            // the list stays where it is: row 4 at top -30 stays row 4 at -30.
            int index = activeList.getFirstVisiblePosition();
            View v = activeList.getChildAt(0);
            int top = (v == null) ? 0 : v.getTop();
            // The layout listener is added only until the loading timer has been stopped once.
            if (activeList != null && !isStopTimerAlreadyTriggered) {
                activeList.getViewTreeObserver().addOnGlobalLayoutListener(activeListOnGlobalLayoutListener);
            }
            activeList.setSelectionFromTop(index, top);

            // Moves the pager only when it shows another page. onPageSelected calls back into this
            // method, and on that second call the pages already match, so the pager is not moved
            // again.
            if (pager.getCurrentItem() != page) {
                pager.setCurrentItem(page, true);
            }

            activeList.invalidateViews();
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    /**
     * Waits for a layout pass after the network data has arrived, then removes itself and stops
     * the screen loading timer. Layout passes that happen before the fetch ends leave it in place.
     */
    private ViewTreeObserver.OnGlobalLayoutListener activeListOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isCouponDataAlreadyFetched) {
                if (activeList != null)
                    activeList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                stopTimerFunctionCall.invoke();
            }
        }
    };

    private boolean isStopTimerAlreadyTriggered = false;
    public final static String TIMER_NAME = "LoadingTimeWeeklyAd";

    /**
     * Marks the timer as stopped so setCurrentListAndPage stops adding the layout listener, then
     * stops the named analytics timer.
     */
    private Function0<Unit> stopTimerFunctionCall = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            isStopTimerAlreadyTriggered = true;
            AnalyticsModuleHelper.stopScreenTimer(TIMER_NAME);
            return null;
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Clears the saved row so the new tab does not jump to the old tab's position, and
        // announces the tab: position 1 is read as tab 2 of 3.
        @Override
        public void onPageSelected(int position) {
            viewInfo.item_position = -1;
            Utils.sendAccessibilityMessage(getString(R.string.txt_tab_selected) +
                    (position + 1) + getString(R.string.txt_of) + TAB_COUNT);
            setCurrentListAndPage(position);
        }
    };

    /**
     * The segment titles are added in the order category, new deals, expiring soon, matching pages
     * 0 to 2 in setCurrentListAndPage. The page-change listener is attached only after
     * showPreviousScreenInfo, so the first page set does not clear item_position through
     * onPageSelected.
     */
    private void addItemsToViewPager() {
        List<String> offerSegments = new ArrayList<String>();

        new AdobeTargetPreferences(GlobalSettings.getSingleton().getAppContext());

        // Existing page views are removed before the new adapter is set on the pager.
        pager.removeAllViews();

        offerSegments.add(getString(R.string.segment_category));
        offerSegments.add(getString(R.string.segment_new_deals));
        offerSegments.add(getString(R.string.segment_expiring_soon));

        String[] segmentArray = offerSegments.toArray(new String[offerSegments.size()]);

        adapter = new MyPagerAdapter(TAB_COUNT, viewInfo.type, this, pager,
                segmentArray, getActivity());
        adapter.setCategoryView(categoryRefresh);
        adapter.setMostRecentView(mostRecentRefresh);
        adapter.setExpirationView(expirationRefresh);
        adapter.notifyDataSetChanged();
        pager.setAdapter(adapter);

        showPreviousScreenInfo();
        pager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setupWithViewPager(pager);
    }


    /**
     * Adds the expiration footer to the expiration list and the most-recent footer to every other
     * list, as a footer that cannot be selected. The scroll listener set here only hides the
     * keyboard; setCurrentListAndPage replaces it with this fragment while the list is active.
     */
    @Override
    protected SwipeRefreshLayout constructListView(int tagId) {
        SwipeRefreshLayout layout = super.constructListView(tagId);
        ListView mainList = (ListView) layout.getChildAt(1);

        if (tagId == TAG_LIST_EXPIRATION) {
            mainList.addFooterView(expirationFooterView, null, false);
        } else {
            mainList.addFooterView(mostRecentFooterView, null, false);
        }
        mainList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                handleOnScrollStateChanged(scrollState);
            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        return layout;
    }


    /**
     * Adds the category footer, with its customization button wired to onClick. It also makes the
     * category list the active list, so setCurrentListAndPage has a list to detach its scroll
     * listener from on its first call.
     */
    @Override
    protected SwipeRefreshLayout constructExpandableListView(int tagId) {
        SwipeRefreshLayout layout = super.constructExpandableListView(tagId);
        ExpandableListView expandable = (ExpandableListView) layout.getChildAt(1);
        InstrumentationCallbacks.setOnClickListenerCalled(categoryFooterView.findViewById(R.id.customization_footer), this);
        expandable.addFooterView(categoryFooterView);
        activeList = expandable;
        activeList.setOnScrollListener(this);

        return layout;
    }

    /**
     * Only in search-result mode: submits the stored term into the search view and shows a blank
     * close icon when the term is empty or the clear icon otherwise.
     */
    private void checkSearchFunction() {

        if (searchResultFlg) {
            searchView.setQuery(searchTerm, true);
            if (TextUtils.isEmpty(searchTerm)) {
                if (searchView != null) {
                    ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
                    closeButton.setImageDrawable(getResources().getDrawable(R.drawable.no_image));
                }

            } else {
                if (searchView != null) {
                    ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
                    closeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_clear));
                }
            }
        }

    }

    /**
     * The menu is cleared before inflating, so items from other fragments do not add up.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.cc_offers_menu, menu);
    }


    /**
     * The focus listener is removed while focus is cleared and the query is set, so those changes
     * do not run onFocusChange; it is attached again at the end.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (searchView != null) {
            searchView.clearFocus();
            searchView.setOnQueryTextFocusChangeListener(null);

            searchView.setQueryHint(getString(R.string.search_offers));

            searchView.setIconifiedByDefault(false);
            searchView.setOnQueryTextListener(this);
            checkSearchFunction();
            searchView.setOnQueryTextFocusChangeListener(this);
        }
    }


    /**
     * Sync saves the first visible row, so showPrevScrLoc can return to it after the reload. Any
     * exception is swallowed and the item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int itemId = item.getItemId();
            if (itemId == R.id.menu_sync_button) {

                if (activeList != null) {
                    viewInfo.item_position = activeList.getFirstVisiblePosition();
                }
                startProgressDialog();
                fetchWeeklySpecials(true, false);
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception excp) {
            return true;
        }
    }

    /**
     * Resets every source's offline flag and then starts the fetches; each NetUtils call returns
     * whether its source is offline. isAlertAndRefresh marks the automatic retry, which skips the
     * network check and sets isErrorRetryDone.
     */
    private void fetchWeeklySpecials(boolean isRefresh, boolean isAlertAndRefresh) {
        wsOffLine = false;
        mylistOffLine = false;
        companionOffLine = false;
        ccOffLine = false;
        pdOffLine = false;
        isErrorRetryDone = isAlertAndRefresh;

        // Offline, and not a retry: the dialog closes, a message is shown, and the data counts as
        // fetched so the timer listener can finish.
        if (!Utils.isNetworkActive(null) && !isAlertAndRefresh) {
            endOfferProgressDialog();
            Utils.showMessage(GlobalSettings.getSingleton().getMainActivity(), GlobalSettings
                            .getSingleton().getAppContext().getString(R.string.network_not_reachable),
                    GlobalSettings.getSingleton().getAppContext().getString(R.string.network_unreachable_desc), null);
            isCouponDataAlreadyFetched = true;
            return;
        }

        wsOffLine = NetUtils.fetchWeeklySpecials(this, new Handler(), isRefresh, isSyncOnStoreSelect);
        LoginPreferences loginPrefs = new LoginPreferences(getActivity().getApplicationContext());
        boolean loginStatus = loginPrefs.getIsLoggedIn();
        // A signed-in user gets companion offers when they are enabled, or manufacturer coupons
        // plus personalized deals when they are not; the shopping list is fetched in both cases.
        // Signed out, every source except the weekly specials is marked offline, so wsOffLine
        // alone decides.
        if (loginStatus) {
            if (GlobalSettings.isCompanionOffersEnabled) {
                companionOffLine = NetUtils.getCompanionOffers(this, (Utils.forcePullIfOffersLoadedFromLegacyAPI(false)), isSyncOnStoreSelect, new Handler());
            } else {
                boolean isNewServiceIsRefresh = Utils.forcePullIfOffersLoadedFromNewAPI(false);

                ccOffLine = NetUtils.fetchManufactureCoupons(this, new Handler(), isNewServiceIsRefresh, isSyncOnStoreSelect);

                pdOffLine = NetUtils.fetchPersonalizedDeal(this, new Handler(), isNewServiceIsRefresh, isSyncOnStoreSelect);
            }
            mylistOffLine = NetUtils.fetchShoppingList(false, this, new Handler(), isRefresh, isSyncOnStoreSelect);

        } else {
            ccOffLine = true;
            pdOffLine = true;
            mylistOffLine = true;
            companionOffLine = true;
        }

        // Closes the dialog at once when no fetch is pending. Signed out, companionOffLine is
        // true, so the dialog closes when the weekly fetch also reports offline.
        if ((companionOffLine || (ccOffLine && pdOffLine)) && wsOffLine) {
            endProgressDialog();
            isCouponDataAlreadyFetched = true;
        }

        pendingNetworkResults = true;
    }

    /**
     * Restarts the current tab's loader and, when there is no search term, clears the search
     * focus. The list layout is rebuilt unless the user chose a column layout by hand. Exceptions
     * are swallowed.
     */
    @Override
    public void onResume() {

        try {
            super.onResume();

            restartDataLoaders(true);

            boolSetMenuVisiblity = true;

            if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "---::onResume WeeklyAdFragment");

            if (searchView != null && TextUtils.isEmpty(searchTerm))
                searchView.clearFocus();

            GalleryPreferences mGalleryPreferences = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());
            boolean isUserManuallyViewPreference = mGalleryPreferences.isUserManuallySetViewPreference();

            if (!isUserManuallyViewPreference) {
                updateListViews();
            }
        } catch (Exception excp) {
        }
    }

    /**
     * Drops the categories list and leaves search mode on the category adapter; the unit-test
     * helper is handed the null reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "---::onDestroy WeeklyAdFragment");

        try {
            categories = null;
            searchResultFlg = false;

            if (expandAdapter != null)
                expandAdapter.setSearchMode(false);

            if (GlobalSettings.is_unit_testing_enabled) UnitTestHelperSuite.getInstance().setCategories(categories);
        } catch (Exception excp) {
            if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "---::onDestroy runtime exception" + excp.toString()
            );
        }
    }

    int kountIlike = 0;
    int kountIBuy = 0;

    /**
     * While offers are still loading, any click only reopens the progress dialog.
     */
    @Override
    public void onClick(View v) {
        if (bIsOfferStillLoading) {
            startProgressDialog();
            return;
        }

        kountIBuy = 0;
        kountIlike = 0;

        int id = v.getId();
        if (id == R.id.customization_footer) {
            launchCategoryMasking(viewInfo.parent_view);
        } else if (id == R.id.header_layout) {
            categoryList.collapseGroup(currentGroupPos);
            pinnedHeaderLayout.setVisibility(View.GONE);
            pinnedHeaderLayout.setTag(R.id.clickedTag, Boolean.valueOf(true));
        } else if (id == R.id.store_header) {
            showStoreChangeAlertNotice();
        } else if (id == R.id.tvsearchalloffers) {
            ViewInfo viewInfo = new ViewInfo();
            viewInfo.parent_view = 15000000;
            viewInfo.child_view = 15000000;
            viewInfo.searchTerm = searchTerm;
            viewInfo.sortType = this.viewInfo.sortType;
            viewInfo.isSearchEnabled = true;

            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.LAUNCH, viewInfo);
            searchTerm = "";
            searchView.setQuery(null, true);
        } else if (id == R.id.category) {
            viewInfo.sortType = ViewInfo.SortType.CATEGORY;
            activeList = categoryList;
        } else if (id == R.id.most_recent) {
            viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
            activeList = mostRecentList;
        } else if (id == R.id.expiration) {
            viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
            activeList = expirationList;
        } else if (id == R.id.column_toggle_button) {
            showFilterSortScreen();
        } else if (id == R.id.linearAdsSubHeader) {
            // launch HG App (from the preferred store deliver_enable
            // setting.)
            StoreInfoPreferences mStoreInfoPreferences = new StoreInfoPreferences(mainActivity);
            if (mStoreInfoPreferences.isStoreGroceryAndGasEnabled() || mStoreInfoPreferences.isStoreGroceryEnabledOnly()) {
                OmnitureTag.getInstance().trackAdBannersClickEvents(false, true);
                mainActivity.getBottomTab(4).select();
            } else if (GlobalSettings.is_hg_enabled && GlobalSettings.isStore_deliveryEnabled_forAds) {
                mainActivity.dialogBeforeLaunchingOtherApp(10000000, R.string.home_grocery_classname);
            }
        }

    }

    /**
     * Sets this screen's parent view and adds the filter/sort screen, with child view 26 and
     * filterFor 2.
     */
    private void showFilterSortScreen(){
        ViewInfo info = new ViewInfo();
        viewInfo.parent_view = 11000000;
        info.parent_view = 11000000;
        info.child_view = 26;
        info.filterFor = 2;

        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info);

    }

    @Override
    protected boolean handleErrorOnCoupons(int err, Offer.OfferType offerType) {
        boolean hasError = false;
        switch (err) {
            // Code -2 starts one new fetch that skips the network check, unless that retry
            // already ran. Only -2 counts as an error for the caller; -1 only shows a toast.
            case -2: {
                resetPullDownToSyncView();
                endOfferProgressDialog();
                if (!isErrorRetryDone)
                    fetchWeeklySpecials(true,true);
                hasError = true;
                break;
            }
            case -1: {
                Toast.makeText(getActivity(),
                        "Your data is not synced properly, Please sync again to download complete coupons."
                        , Toast.LENGTH_LONG).show();
                break;
            }
        }

        return hasError;
    }

    /**
     * The dialog is closed and the data marked fetched even when the fragment has detached; only
     * the UI work after the isAdded check is skipped. A store-select sync and a refresh of the
     * current store are handled by different base methods.
     */
    @Override
    public void onNetworkResult(int responseCode, Offer.OfferType offerType, boolean hasDealRulesResponse,
                                int wsOfflineFlag, final String storeId, final String storeName,
                                boolean isSyncOnStoreSelect, int totalCount) {
        endProgressDialog();
        isCouponDataAlreadyFetched = true;
        if (!isAdded()) {
            return;
        }

        if (isSyncOnStoreSelect) {
            newStoreSelect(responseCode, offerType, hasDealRulesResponse, wsOfflineFlag, storeId, storeName);
        } else {
            oldStoreRefresh(responseCode, offerType, hasDealRulesResponse, wsOfflineFlag, storeId, storeName);
        }
        // Response code 1 with a total of zero or less fires the no-offers tag; any other response
        // code fires the error tag.
        if (responseCode == 1) {
            if (totalCount <= 0) {
                try {
                    AnalyticsModuleHelper.fireTag("ws_gallery_no_offers");
                } catch (Exception E) {
                }
            }
        } else {
            AnalyticsModuleHelper.fireTag("error_nooffers");
        }
    }

    /**
     * Only the weekly and shopping-list flags change; the coupon flags keep their values.
     */
    @Override
    protected void setEverythingOffline(boolean isOffline) {
        wsOffLine = isOffline;
        mylistOffLine = isOffline;
    }

    /**
     * The coupon flag is not consulted. With includingMylists false the result is just wsOffLine;
     * with it true, both wsOffLine and mylistOffLine must be set.
     */
    @Override
    protected boolean isEverythingOffline(boolean includingMylists, boolean includingCoupons) {
        return wsOffLine && (!includingMylists || mylistOffLine);
    }

    @Override
    public void offerAnimationFinished(SafewayMainActivity activity, Offer offer, boolean doCleanViewFlow) {
        super.offerAnimationFinished(activity, offer, doCleanViewFlow);
    }

    public Offer.OfferType getType() {
        return type;
    }

    public interface OfferAnimationListener {
        void playOfferAnimation(Fragment offers, Object object, View detail_btn);
    }

    public void addToMyList(Offer.OfferType type, Utils.TagObject tagObject) {
    }

    /**
     * pref 0 records a manual choice and turns on two columns; pref 1 only turns two columns off.
     * Both rebuild the lists. Any other value changes nothing and sends an empty label to
     * tracking.
     */
    public void filterResult(int pref) {
        try {
            String pref1Value = "";

            switch (pref) {
                case 0:
                    GalleryPreferences mGalleryPreferences = new GalleryPreferences(mainActivity.getApplicationContext());
                    mGalleryPreferences.setUserManualPreference(true);
                    mGalleryPreferences.setTwoColumnTogglePreference(true);
                    updateListViews();
                    pref1Value = "2-Column (more offers onscreen)";
                    break;
                case 1:
                    new GalleryPreferences(mainActivity.getApplicationContext()).setTwoColumnTogglePreference(false);
                    updateListViews();
                    pref1Value = "1-Column (larger text, larger photos)";
                    break;
            }
            OmnitureTag.getInstance().trackLinkForFilterAndView(pref1Value, false);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * The base handler is told whether the click came from the category list.
     */
    @Override
    public void onDetailButtonClick(Offer.OfferType mType, Utils.TagObject tagObject) {
        try {
            detailButtonClick(mType, tagObject, activeList.equals(categoryList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The term is trimmed before use, so "  milk " becomes "milk". The layout and the loader
     * restart change only when offers exist, but the base class always receives the trimmed term.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        searchTerm = newText.trim();
        if (allOffersCount > 0) {

            if (searchTerm.length() > 0) {
                setStoreInfoVisibility(View.GONE);
                displaySearchResult();
                linearCategoryAdsSubHeader.setVisibility(View.GONE);
                linearMostRecentAdsSubHeader.setVisibility(View.GONE);
                linearExpirationAdsSubHeader.setVisibility(View.GONE);

            } else if (searchTerm.length() == 0) {

                // An emptied query with focus keeps the search layout open; without focus the
                // normal store info and ad rows come back.
                if (searchView.hasFocus()) {
                    pinnedHeaderLayout.setVisibility(View.GONE);
                    initSearchLayout();
                } else {
                    clearSearchLayout();
                    setStoreInfoVisibility(View.VISIBLE);
                    if (adImageAvailable) {
                        linearCategoryAdsSubHeader.setVisibility(View.VISIBLE);
                        linearMostRecentAdsSubHeader.setVisibility(View.VISIBLE);
                        linearExpirationAdsSubHeader.setVisibility(View.VISIBLE);
                    } else {
                        linearCategoryAdsSubHeader.setVisibility(View.GONE);
                        linearMostRecentAdsSubHeader.setVisibility(View.GONE);
                        linearExpirationAdsSubHeader.setVisibility(View.GONE);
                    }
                }
            }

            restartDataLoaders(true);
        }

        super.onQueryTextChange(searchTerm);
        return true;
    }

    /**
     * A search intent's query is put into the search view and submitted at once.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            if (searchView != null)
                searchView.setQuery(query, true);
        }
    }


    /**
     * Starts the background count early; initilizeAdapters starts it again once the views exist.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "----::onCreate");
        getTotalCount();

    }

    private void log(String logMessage) {
        if (LogAdapter.DEVELOPING) Log.d("WeeklyAdFragment", logMessage);
    }

    /**
     * On expand, an open search view with a non-empty term and no counted results is tracked as a
     * zero-result search. The query is then cleared without submitting and search mode is left.
     */
    @Override
    protected void onActionBarToggle(boolean expanded) {
        super.onActionBarToggle(expanded);

        if (expanded) {
            if (searchView != null && !searchView.isIconified()) {
                if (searchCount < 1 && !TextUtils.isEmpty(searchTerm)) {
                    OmnitureTag.getInstance().trackSearchCount(viewInfo.child_view, searchTerm, 0, -1);
                }
            }
            if (searchView != null)
                searchView.setQuery("", false);
            searchResultFlg = false;
        }
    }

    /**
     * When offline, the pull-down indicator is reset at once; the fetch still runs and reports the
     * missing network itself.
     */
    @Override
    protected void callOnRefresh() {
        if (!Utils.isNetworkActive(null)) {
            resetPullDownToSyncView();
        }
        fetchWeeklySpecials(true, false);
    }

    /**
     * Sets the empty-result text in all three message footers. Zero downloaded rows show the
     * download message and the drag hint; otherwise the no-result text is used. A search over
     * existing offers then replaces that text with a message naming the term.
     */
    private void displayNoResults() {
        categoryMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.INVISIBLE);
        mostMsgRecentFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.INVISIBLE);
        expirationMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.INVISIBLE);

        if (actualcount < 1) {
            ((TextView) categoryMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.no_offers_downloaded_msg));
            ((TextView) mostMsgRecentFooterView.findViewById(R.id.textError)).setText(getString(R.string.no_offers_downloaded_msg));
            ((TextView) expirationMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.no_offers_downloaded_msg));
            categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
            mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
            expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
            categoryFooterView.findViewById(R.id.customization_footer).setVisibility(View.GONE);
        } else if (actualcount < 1) {
            ((TextView) categoryMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.no_offers_downloaded_msg));
            ((TextView) mostMsgRecentFooterView.findViewById(R.id.textError)).setText(getString(R.string.no_offers_downloaded_msg));
            ((TextView) expirationMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.no_offers_downloaded_msg));
            categoryFooterView.findViewById(R.id.customization_footer).setVisibility(View.GONE);
        } else {
            ((TextView) categoryMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.offers_noresult));
            ((TextView) mostMsgRecentFooterView.findViewById(R.id.textError)).setText(getString(R.string.offers_noresult));
            ((TextView) expirationMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.offers_noresult));
        }

        if (!TextUtils.isEmpty(searchTerm) && allOffersCount > 0) {
            categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
            mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
            expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
            categoryFooterView.findViewById(R.id.customization_footer).setVisibility(View.GONE);
            // The term is HTML-encoded before it goes into Html.fromHtml, so a term such as a<b
            // shows literally instead of being read as markup.
            Spanned fromHtml = Html.fromHtml(getString(R.string.searchoffers_noresult, TextUtils.htmlEncode(searchTerm)) + "<br>" + getString(R.string.searchoffers_noresult_suffix) + "</br>");

            ((TextView) categoryMsgFooterView.findViewById(R.id.textError)).setText(fromHtml);
            ((TextView) mostMsgRecentFooterView.findViewById(R.id.textError)).setText(fromHtml);
            ((TextView) expirationMsgFooterView.findViewById(R.id.textError)).setText(fromHtml);
        } else if (actualcount > 0 && TextUtils.isEmpty(searchTerm)) {
            categoryFooterView.findViewById(R.id.customization_footer).setVisibility(View.VISIBLE);
            categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
            mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
            expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The footers are added as non-selectable rows. The customization button is made invisible
     * when the table has no rows and visible otherwise.
     */
    @Override
    protected void showEmptyListMessage() {
        inflateErrorViews(categoryMsgFooterView);
        inflateErrorViews(mostMsgRecentFooterView);
        inflateErrorViews(expirationMsgFooterView);
        categoryMsgFooterView.setVisibility(View.VISIBLE);
        mostMsgRecentFooterView.setVisibility(View.VISIBLE);
        expirationMsgFooterView.setVisibility(View.VISIBLE);
        categoryList.addFooterView(categoryMsgFooterView, null, false);

        if (actualcount < 1) {
            categoryFooterView.findViewById(R.id.customization_footer).setVisibility(View.INVISIBLE);
        } else {
            categoryFooterView.findViewById(R.id.customization_footer).setVisibility(View.VISIBLE);
        }
        mostRecentList.addFooterView(mostMsgRecentFooterView, null, false);
        expirationList.addFooterView(expirationMsgFooterView, null, false);
        super.showEmptyListMessage();
    }

    @Override
    protected void hideEmptyListMessage() {
        categoryList.removeFooterView(categoryMsgFooterView);
        mostRecentList.removeFooterView(mostMsgRecentFooterView);
        expirationList.removeFooterView(expirationMsgFooterView);

        super.hideEmptyListMessage();
    }

    /**
     * initLoader reuses an existing loader with the same id or creates one, so calling this again
     * does not restart loaders that are already running.
     */
    private void initDataLoaders() {
        pendingDbResults = true;
        mainActivity.getSupportLoaderManager().initLoader(TAG_LIST_CATEGORY, null, this);
        mainActivity.getSupportLoaderManager().initLoader(TAG_LIST_EXPIRATION, null, this);
        mainActivity.getSupportLoaderManager().initLoader(TAG_LIST_MOST_RECENT, null, this);

    }

    /**
     * Restarts only the current tab's loader; a null sort type falls back to category and is
     * stored as such. Exceptions are swallowed.
     */
    @Override
    public void restartDataLoaders(boolean invalidateList) {
        try {
            if (viewInfo.sortType == null)
                viewInfo.sortType = ViewInfo.SortType.CATEGORY;

            pendingDbResults = true;

            switch (viewInfo.sortType) {
                case MOSTRECENT:

                    mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_MOST_RECENT, null, this);
                    break;
                case EXPIRATION:

                    mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_EXPIRATION, null, this);
                    break;
                case CATEGORY:
                default: {
                    viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                    if (categories != null)
                        categories.clear();

                    mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_CATEGORY, null, this);

                    break;
                }
            }
        } catch (Exception exp) {
        }
    }

    /**
     * Tokens from the most recent onCreateLoader; updateAdaptors and expandCollapseCategory read
     * them afterwards.
     */
    String[] searchTerms = null;

    /**
     * The store id is read again on every creation, so a store change applies to the next load. A
     * term is split on single spaces: "red apple" gives [red, apple], and two spaces inside give
     * an empty token between them.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        StoreInfoPreferences storePreferences = new StoreInfoPreferences(null);
        myStoreId = storePreferences.getExternalStoreID();

        if (TextUtils.isEmpty(searchTerm)) {
            searchTerms = null;
            searchResultFlg = false;
        } else {
            searchResultFlg = true;
            if (searchTerm.contains(" ")) {
                searchTerms = searchTerm.split(" ");
            } else
                searchTerms = new String[]{searchTerm};
        }
        pendingDbResults = true;
        Loader loader = null;
        // All three ids build a loader with the same arguments; the tabs differ only in the
        // adapter that receives the cursor. An unknown id returns null.
        switch (id) {
            case TAG_LIST_CATEGORY: {
                loader = new CursorLiteLoader(getActivity(),
                        null, null, null, searchTerms,
                        11000000, myStoreId);
                break;
            }
            case TAG_LIST_MOST_RECENT: {
                loader = new CursorLiteLoader(getActivity(),
                        null, null, null, searchTerms,
                        11000000, myStoreId);
                break;
            }
            case TAG_LIST_EXPIRATION: {
                loader = new CursorLiteLoader(getActivity(),
                        null, null, null, searchTerms,
                        11000000, myStoreId);
                break;
            }
        }

        return loader;
    }

    /**
     * A category load for a screen opened from a notification then deep-links into the categories
     * using the same cursor.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        pendingDbResults = false;
        updateAdaptors(loader.getId(), cursor);

        if (loader.getId() == TAG_LIST_CATEGORY && weeklyFragment.viewInfo.bFromETNotification)
            deepLinking_ToCategories(categoryList, cursor, 70000000);
    }

    /**
     * Each adapter gives up its cursor when its loader resets; null adapters are skipped.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case TAG_LIST_CATEGORY: {
                if (expandAdapter != null)
                    expandAdapter.changeCursor(null);
                break;
            }
            case TAG_LIST_MOST_RECENT: {
                if (mostRecentAdapter != null)
                    mostRecentAdapter.changeCursor(null);
                break;
            }
            case TAG_LIST_EXPIRATION: {

                if (expiryAdapter != null)
                    expiryAdapter.changeCursor(null);
                break;
            }

        }

    }


    private int count = 0;
    /**
     * The group range that counts as special events, filled by the category scan in
     * updateAdaptors.
     */
    private int specialEventPosition = 0;
    private int categoryPosition = 0;


    /**
     * Routes the cursor to its adapter, then updates the title, the empty footers and the scroll
     * restore. The finally block always resets the pull-down view and closes the dialog when every
     * source is offline, even after an exception such as a null cursor.
     */
    private void updateAdaptors(int id, Cursor cursor) {

        try {
            int nextCount = 0;
            switch (id) {
                case TAG_LIST_CATEGORY: {
                    count = 0;
                    // Column 3 marks each group: a "1" moves specialEventPosition to that group,
                    // and the first "2" sets categoryPosition and stops the scan. The cursor is
                    // handed to the adapter after this scan.
                    cursor.moveToFirst();
                    int groupPos = 0;
                    while (!cursor.isAfterLast()) {
                        if (cursor.getString(3).equalsIgnoreCase("1")) {
                            specialEventPosition = groupPos;
                            groupPos++;
                            cursor.moveToNext();

                        } else if (cursor.getString(3).equalsIgnoreCase("2")) {
                            categoryPosition = groupPos;
                            break;
                        } else {
                            groupPos++;
                            cursor.moveToNext();
                        }

                    }
                    // The adapter highlights tokens only when both the tokens and the search flag
                    // are set; otherwise search mode and tokens are cleared.
                    if(searchTerms != null && searchResultFlg) {
                    	expandAdapter.setSearchMode(true);
                    	expandAdapter.setTokens(searchTerms);
                    }else{
                    	expandAdapter.setSearchMode(false);
                    	expandAdapter.setTokens(null);
                    }
                    expandAdapter.changeCursor(cursor);
                    expandAdapter.notifyDataSetChanged();
                    nextCount = expandAdapter.getItemCount();
                    // kount takes the new total in both cases; during a search it is also saved as
                    // searchCount.
                    if (!TextUtils.isEmpty(searchTerm)) {
                        kount = nextCount;
                        searchCount = nextCount;
                    } else {
                        kount = nextCount;
                    }

                    if (GlobalSettings.is_unit_testing_enabled) UnitTestHelperSuite.getInstance().setNumberOfOfferItems(count);

                    expandCollapseCategory();
                    break;
                }

                case TAG_LIST_MOST_RECENT: {
                    mostRecentAdapter.changeCursor(cursor);
                    mostRecentAdapter.notifyDataSetChanged();
                    // getTrueCount is the count used for the title and the empty check; count
                    // changes only when no search term is present.
                    nextCount = mostRecentAdapter.getTrueCount();
                    if (TextUtils.isEmpty(searchTerm)) {
                        count = nextCount;
                        kount = count;
                    } else {
                        kount = nextCount;
                        searchCount = nextCount;
                    }

                    if (GlobalSettings.is_unit_testing_enabled) UnitTestHelperSuite.getInstance().setNumberOfOfferItems(kount);
                    break;
                }
                case TAG_LIST_EXPIRATION: {
                    expiryAdapter.changeCursor(cursor);
                    expiryAdapter.notifyDataSetChanged();
                    nextCount = expiryAdapter.getTrueCount();
                    if (TextUtils.isEmpty(searchTerm)) {
                        count = nextCount;
                        kount = count;
                    } else {
                        kount = nextCount;
                        searchCount = nextCount;
                    }

                    if (GlobalSettings.is_unit_testing_enabled) UnitTestHelperSuite.getInstance().setNumberOfOfferItems(kount);
                    break;
                }
            }
            LogAdapter.verbose(TAG, "kount: " + kount);
            // The title is formatted with kount, e.g. 42 offers in the current tab.
            mainActivity.setTitle(getString(R.string.weekly_ad_ab_title, kount));
            setCustomTitleViewText(getString(R.string.weekly_ad_ab_title, kount));
            // The message footers are always removed before they may be added again, so each list
            // never holds more than one.
            hideEmptyListMessage();
            if (nextCount == 0) {
                showEmptyListMessage();
                displayNoResults();
            }

            invalidateListView();

            // After refreshUi the scroll restore and pull-down check are skipped once and the flag
            // is cleared.
            if (isRelaunchUpdated) {
                isRelaunchUpdated = false;
            } else {
                checkPullDowntoSyncforSearch(searchTerms);

                showPrevScrLoc(id);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        } finally {
            resetPullDownToSyncView();
            if ((companionOffLine || (ccOffLine && pdOffLine)) && wsOffLine) {
                endOfferProgressDialog();
            }
        }


    }

    /**
     * Builds a one-column and a two-column adapter for each list and picks one set from the
     * two-column preference. The lists get their adapters before the pager is filled.
     */
    private void initilizeAdapters() {
        Application context = mainActivity.getApplication();
        GalleryPreferences mGalleryPreferences = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());

        expandAdapterOneColumn = new CursorExpandableOfferAdapter(curDistinctCategory,
                context, true, 0, false, searchTerms, this, 11000000, null, false);

        expandAdapterTwoColumn = new GalleryOffersExpandableAdapter(curDistinctCategory,
                context, true, 0, false, searchTerms, this, 11000000, null, false);


        expiryAdapterOneColumn = new CursorOfferAdapter(context, curExpiration,
                false, null, this, 11000000, false);

        expiryAdapterTwoColumn = new GalleryOffersAdapter(context, curExpiration,
                false, null, this, 11000000, false);

        mostRecentAdapterOneColumn = new CursorOfferAdapter(context, curMostRecent,
                false, null, this, 11000000, false);

        mostRecentAdapterTwoColumn = new GalleryOffersAdapter(context, curMostRecent,
                false, null, this, 11000000, false);

        if (mGalleryPreferences.getTwoColumnTogglePreference()) {
            expandAdapter = expandAdapterTwoColumn;

            expiryAdapter = expiryAdapterTwoColumn;
            mostRecentAdapter = mostRecentAdapterTwoColumn;
        } else {
            expandAdapter = expandAdapterOneColumn;

            expiryAdapter = expiryAdapterOneColumn;
            mostRecentAdapter = mostRecentAdapterOneColumn;
        }

        expandAdapter.setListView(categoryList);
        categoryList.setAdapter(expandAdapter);
        expiryAdapter.setListView(expirationList);
        expirationList.setAdapter(expiryAdapter);
        mostRecentAdapter.setListView(mostRecentList);
        mostRecentList.setAdapter(mostRecentAdapter);
        addItemsToViewPager();

        getTotalCount();
    }

    /**
     * Counts on a background thread, synchronized on the fragment so two runs do not interleave.
     * With 30 weekly rows and 12 user offers, a signed-in user gets actualcount 30 and
     * allOffersCount 42; signed out, both are 30. An exception leaves the counts as far as they
     * got.
     */
    @Override
    protected void getTotalCount() {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {

                synchronized (WeeklyAdFragmentOld.this) {
                try {

                    if (db == null)
                        db = new DBQueries();
                    actualcount = db.findRecordsCount(tableName, null);

                    LoginPreferences mLoginPreferences = new LoginPreferences(null);
                    boolean isLoggedIn = mLoginPreferences.getIsLoggedIn();

                    if (isLoggedIn) {

                        allOffersCount = db.findRecordsCountJustForUOffers();
                    } else {
                        allOffersCount = 0;
                    }
                    allOffersCount += actualcount;

                } catch (Exception ex) {
                }
                }
            }
        });
        thread.start();
    }

    /**
     * Adapters drop their cursors before the loaders are destroyed.
     */
    @Override
    public void onDetach() {
        clearListAdaptors();
        clearDataLoaders();
        super.onDetach();
    }

    /**
     * Hiding saves the column preference. Showing again adds the timer listener again, restores
     * the bars and title, rebuilds the lists if the column preference changed, then reloads both
     * database and network. Both cases mark tracking as already shown and the data as not yet
     * fetched.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isOmnitureScreenShown = true;
        isCouponDataAlreadyFetched = false;
        SafewayMainActivity.hideHomeButton();
        GalleryPreferences mGalleryPreferences = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());
        if (hidden) {
            mainActivity.setMylistTabcordinates();
            isTwoColumn = mGalleryPreferences.getTwoColumnTogglePreference();
        } else {

            if (activeList != null) {
                activeList.getViewTreeObserver().addOnGlobalLayoutListener(activeListOnGlobalLayoutListener);
            }

            selectTab();
            mainActivity.showActionBar(true);
            setCustomActionbarTitle(getString(R.string.weekly_ad_ab_title, kount), false, null);
            // The bottom tabs come back only when the search view has no focus and no query;
            // otherwise the up caret is shown.
            if (searchView != null && !searchView.hasFocus() && TextUtils.isEmpty(searchView.getQuery())) {
                mainActivity.showBottomTabLayout();
            } else {
                SafewayMainActivity.showUpCaretIcon();
            }

            if (isTwoColumn != mGalleryPreferences.getTwoColumnTogglePreference()) {
                updateListViews();
            }
            refreshUi();
            startProgressDialog();
            fetchWeeklySpecials(false, false);


        }

    }

    /**
     * The next finished load skips the scroll restore, then the current tab's loader restarts.
     */
    @Override
    public void refreshUi() {
        isRelaunchUpdated = true;
        restartDataLoaders(false);
    }
    
    @Override
	public boolean onQueryTextSubmit(String query) {
		return super.onQueryTextSubmit(query);
	}

    /**
     * Only loaders that exist are destroyed; getLoader returns null for ids that were never
     * started.
     */
    private void clearDataLoaders() {
        Loader<Object> loader = mainActivity.getSupportLoaderManager().getLoader(TAG_LIST_CATEGORY);

        if (loader != null)
            mainActivity.getSupportLoaderManager().destroyLoader(TAG_LIST_CATEGORY);

        loader = mainActivity.getSupportLoaderManager().getLoader(TAG_LIST_MOST_RECENT);

        if (loader != null)
            mainActivity.getSupportLoaderManager().destroyLoader(TAG_LIST_MOST_RECENT);

        loader = mainActivity.getSupportLoaderManager().getLoader(TAG_LIST_EXPIRATION);

        if (loader != null)
            mainActivity.getSupportLoaderManager().destroyLoader(TAG_LIST_EXPIRATION);
    }

    /**
     * Only the category adapter field is nulled; the other two lists just lose their adapters.
     */
    private void clearListAdaptors() {
        expandAdapter.changeCursor(null);
        expandAdapter = null;
        categoryList.setAdapter(expandAdapter);
        expirationList.setAdapter(null);
        mostRecentList.setAdapter(null);
    }

    /**
     * A store that is already associated sends the user to the store locator and stops. A changed
     * store sets the global flag, shows the tip, redraws the store header and fetches again.
     */
    @Override
    public void onNetworkResultGetPreferredStore(int status, String oldStoreId, String oldStoreName,
                                                 boolean isStoreChanged, boolean isStoreAssociated) {

        if (isStoreAssociated && getActivity() != null) {
            ((SafewayMainActivity) this.getActivity()).clearAndNavigateToStoreLocator();
            return;
        }
        if (isStoreChanged) {
            GlobalSettings.isCurrentStoreChanged = true;

            showStoreChange_LiloMessageTip_onBottomNav();

            setStoreUI();
            startProgressDialog();
            fetchWeeklySpecials(false, false);
        }


    }

    @Override
    public void resetView() {
        if (activeList != null) activeList.setSelection(0);
    }

    /**
     * Reads the saved row for the current sort type and writes zero back, so a saved position is
     * used only once; any sort other than the two named ones reads the category position.
     */
    private void setLastSavedListPosition() {
        switch (viewInfo.sortType) {
            case MOSTRECENT:
                viewInfo.item_position = stPref.getWSMostRecentListPosition();
                stPref.setWSMostRecentListPosition(0);
                break;
            case EXPIRATION:
                viewInfo.item_position = stPref.getWSExpiryListPosition();
                stPref.setWSExpiryListPosition(0);
                break;
            default:
                viewInfo.item_position = stPref.getWSCategoryListPosition();
                stPref.setWSCategoryListPosition(0, 0);
                break;
        }
    }

    /**
     * Built at field creation with a null context, so it is available before onCreateView reads
     * the sort type.
     */
    private SortTypePreferences stPref = new SortTypePreferences(null);

    /**
     * Saves the first visible row of all three lists for setLastSavedListPosition. It also stores
     * the search count and the search view state, and clears the search-enabled flag.
     */
    @Override
    public void onStop() {
        super.onStop();
        stPref.setWSCategoryListPosition(categoryList.getFirstVisiblePosition(), 0);
        stPref.setWSMostRecentListPosition(mostRecentList.getFirstVisiblePosition());
        stPref.setWSExpiryListPosition(expirationList.getFirstVisiblePosition());

        viewInfo.isSearchEnabled = false;
        viewInfo.search_count = searchCount;
        setSearchInfoFromSearchView();

        // Outside search mode the category tab also records its first visible row in viewInfo.
        if (!searchResultFlg) {

            switch (viewInfo.sortType) {
                case CATEGORY:
                    viewInfo.item_position = -1;
                    viewInfo.item_position = categoryList.getFirstVisiblePosition();
                    break;
            }
        }
        resetPullDownToSyncView();
    }
    
    /**
     * The adapter's group 0 is a cursor over every category, walked row by row. Each group expands
     * or collapses according to its saved state. During a search, a category with 5 or fewer
     * matches is forced open, e.g. 3 matches stay expanded even when saved as collapsed.
     */
    @Override
    protected void expandCollapseCategory(){
        try {
        	CategoryDbManager categoryDbMgr = new CategoryDbManager();
        	String storeId=expandAdapter.getStoreId();
        	Cursor distinctCategory = (Cursor) categoryList
					.getExpandableListAdapter().getGroup(0);
			if (distinctCategory == null)
				return;

			if (distinctCategory.moveToFirst()) {
				do {
					String category = distinctCategory
							.getString(distinctCategory
									.getColumnIndex("CATEGORIES"));
					int categoryState = categoryDbMgr.getCategoryState(category,
							11000000);
					/**
					 * For search for less tha 5 records within a gallery from
					 * topbar should not let the gallery collapse for that
					 * particular category.
					 */
					if (searchResultFlg) {
						Cursor cursor = new DBQueries()
								.searchDataForSingleGallery(searchTerms,
										category, tableName, null, storeId);
						LogAdapter.debug(TAG,
								"*********expandCollapseCategory Group Count for search < 5 check**********"
										+ cursor.getCount());
						if (cursor != null && cursor.getCount() <= 5) {
							categoryState = 1;
						}
						if (cursor != null)
							cursor.close();
					}
					if (categoryState == 1){
						categoryList.expandGroup(distinctCategory.getPosition());
					}
					else{
						categoryList.collapseGroup(distinctCategory.getPosition());
					}
				} while (distinctCategory.moveToNext());
			}    	
        } catch (Exception ex) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.debug(TAG,"refreshCursors " + ex);
                ex.printStackTrace();
            }
        }
    }

    /**
     * Cancels the pending weekly-specials operation before adding the locator screen with
     * locatorType 3.
     */
    @Override
    protected void launchToLocatorLite() {
        // Launch Location Lite
        HandleWeeklySpecials.cancelOperaion();
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 11000000;
        viewInfo.child_view = 11200000;
        viewInfo.locatorType = 3;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    /**
     * Drives the pinned header for the category list only; other lists and any exception leave it
     * unchanged.
     */
    @Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
        try {
            if (view instanceof ExpandableListView) {
            	
            	if(categoryList == null)
            		return;
            	
                // A tap-collapse sets this tag; the scroll it causes clears the tag and changes
                // nothing else.
                if ((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag)) {
                    pinnedHeaderLayout.setTag(R.id.clickedTag, Boolean.valueOf(false));
                    return;
                }
                long packedPos = categoryList .getExpandableListPosition(firstVisibleItem);
                currentGroupPos = ExpandableListView.getPackedPositionGroup(packedPos);
                // At the very top, where group 0 and row 0 are visible, the real group header is
                // on screen, so the pinned copy is made invisible.
                if (currentGroupPos < 1 && firstVisibleItem < 1 ) {
                    pinnedHeaderLayout.setVisibility(View.INVISIBLE);
                    return;
                }

                LogAdapter.verbose(TAG, "Testing currentGroupPos: " + currentGroupPos);
                LogAdapter.verbose(TAG, "Testing firstVisibleItem: " + firstVisibleItem);

                // The header is recomputed only when the group changed or the list has scrolled
                // past its first row, and only while the category list is active.
                if ((previousGroupPos != currentGroupPos || firstVisibleItem > 0) && activeList.equals(categoryList)) {
                    CursorExpandableAdapter adapter = (CursorExpandableAdapter) categoryList .getExpandableListAdapter();
                    if (adapter == null) {
                        return;
                    }

                    if (currentGroupPos >= 0) {
                        Cursor query = adapter.getGroup(currentGroupPos);

                        if (query == null)
                            return;
                        // The group cursor is moved to the current group; column 1 holds the
                        // category name, and a failed read leaves the header unchanged.
                        query.moveToPosition(currentGroupPos);
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.verbose(TAG," current Group position : " + currentGroupPos + " " + "Group Name :" + query.getString(1));

                        }

                        String category = "";

                        try {
                            category = query.getString(1);

                        } catch (Exception e) {
                            return;
                        }

                        // The header is shown only for an expanded group, with the event
                        // background when the adapter lists the category as an event.
                        if (categoryList.isGroupExpanded(currentGroupPos)) {

                            pinnedHeaderLayout.setVisibility(View.VISIBLE);

                            if (expandAdapter.containsEvent(category)) {
                                pinnedHeaderLayout.setBackgroundResource(R.drawable.event_header);
                            } else {
                                pinnedHeaderLayout.setBackgroundResource(R.drawable.category_header);
                            }
                        } else {
                            pinnedHeaderLayout.setVisibility(View.GONE);
                        }
                        pinnedHeaderName.setText(category);

                        // Shows the group's true child count in parentheses, e.g. "(7)".
                        pinnedElementCount.setText("(" + adapter.getTrueChildrenCount(query.getPosition()) + ")");
                        if (!isAdded()) {
                            return;
                        }

                    }

                }
                previousGroupPos = currentGroupPos;
            }
        } catch (Exception exp) {

        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        handleOnScrollStateChanged(scrollState);
    }

    /**
     * Any scroll that is not idle hides the keyboard, both for this fragment's listener and for
     * the one set in constructListView.
     */
    private void handleOnScrollStateChanged(int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE) {
            hideKeyboard();
        }
    }

    /**
     * Returns false, so the touch is not consumed and still reaches the view's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Only the category ad row is wired to onClick here.
     */
    private void setClicklistnerOnAd() {
        InstrumentationCallbacks.setOnClickListenerCalled(linearCategoryAdsSubHeader, this);
    }
    
    /**
     * Setting 1 shows the personalized-deal filter title, setting 2 the coupon filter title, and
     * setting 3 shows the banners with an empty title. Any other setting, or applyFilter true,
     * hides every banner row.
     */
    private void changeFilterHeaders(boolean applyFilter){
    	try
		{
			if (GlobalSettings.offerFilterSetting > 0 
					&& GlobalSettings.offerFilterSetting < 4 && !applyFilter) {
				String filterTitle = "";
				switch (GlobalSettings.offerFilterSetting) {
				case 1:
					filterTitle = getString(R.string.pd_filter);
					break;
				case 2:
					filterTitle = getString(R.string.cc_filter);
					break;
				}
				((TextView)categoryHeaderView.findViewById(R.id.filter_header_title)).setText(filterTitle);
				((TextView)mostRecentHeaderView.findViewById(R.id.filter_header_title)).setText(filterTitle);
				((TextView)expirationHeaderView.findViewById(R.id.filter_header_title)).setText(filterTitle);
				
				relativeCategoryHeaderView.setVisibility(View.VISIBLE);
				relativeMostRecentHeaderView.setVisibility(View.VISIBLE);
				relativeExpirationHeaderView.setVisibility(View.VISIBLE);
				
				
				((TextView)categoryFilterFooterView.findViewById(R.id.filter_header_title)).setText(filterTitle);
				((TextView)mostRecentFilterFooterView.findViewById(R.id.filter_header_title)).setText(filterTitle);
				((TextView)expirationFilterFooterView.findViewById(R.id.filter_header_title)).setText(filterTitle);
				
				relativeCategoryFooterView.setVisibility(View.VISIBLE);
				relativeMostRecentFooterView.setVisibility(View.VISIBLE);
				relativeExpirationFooterView.setVisibility(View.VISIBLE);
				
			} else {
				relativeCategoryHeaderView.setVisibility(View.GONE);
				relativeMostRecentHeaderView.setVisibility(View.GONE);
				relativeExpirationHeaderView.setVisibility(View.GONE);
				
				relativeCategoryFooterView.setVisibility(View.GONE);
				relativeMostRecentFooterView.setVisibility(View.GONE);
				relativeExpirationFooterView.setVisibility(View.GONE);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
    	
    }
}
