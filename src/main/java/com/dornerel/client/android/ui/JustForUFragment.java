/*
 * Shows offers in a four-tab pager (purchased, category, most recent, expiration). Each tab is a
 * swipe-refresh list fed by its own cursor loader, and updateAdaptors pushes each loader's result
 * into one- or two-column adapters. fetchCouponData starts network fetches and sets per-source
 * offline flags that decide when the progress dialog ends; the network callbacks then reload the
 * loaders. Search text becomes searchTerms inside onCreateLoader, so every search change takes
 * effect only by restarting a loader. viewInfo.sortType and activeList together name the selected
 * tab and have to be changed in step. Ad banner configuration requests are asynchronous, and
 * proceedAfterAdBannerConfigResult picks the next step from the mIsHiddenChanged and
 * mIsStoreChangeResponse flags.
 */
package com.dornerel.client.android.ui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.android.network.utils.Callback;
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
import com.dornerel.client.android.db.ManufactureCouponDbManager;
import com.dornerel.client.android.db.PersonalizedDealDbManager;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.model.AEMADSModel;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.AdobeTargetPreferences;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.InstantAllocationPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CursorLiteLoader;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lint's handler-leak check is silenced for the class; fetchCouponData creates a fresh Handler for
 * every network fetch and passes it, together with this fragment as callback, to NetUtils.
 */
@SuppressLint("HandlerLeak")
public class JustForUFragment extends OfferBaseFragment implements
        View.OnClickListener, AbsListView.OnScrollListener, SearchView.OnQueryTextListener, View.OnFocusChangeListener,
        LoaderManager.LoaderCallbacks<Cursor>, ListRefreshListener, Callback {

    private static final String TAG = "JustForUFragment";

    /**
     * Public static flag shared by every instance; within this class it is only ever set, to true,
     * in proceedToResume.
     */
    public static boolean boolSetMenuVisiblity = true;

    /**
     * Loader ids for the four tabs. They also serve as tags for the lists built in onCreateView,
     * and onCreateLoader, onLoaderReset, updateAdaptors, showPrevScrLoc and clearDataLoaders all
     * switch on them, so each id must stay unique within the activity's loader manager.
     */
    protected static final int TAG_LIST_CATEGORY = 2001;
    protected static final int TAG_LIST_EXPIRATION = 2002;
    protected static final int TAG_LIST_PURCHASE = 2003;
    protected static final int TAG_LIST_MOST_RECENT = 2004;

    /**
     * Number of pager pages; it sizes the pager adapter and forms the "tab n of 4" accessibility
     * announcement in onPageSelected.
     */
    private static final int TAB_COUNT = 4;
    /**
     * Built in onCreateLoader from searchTerm: null when there is no search, otherwise the term
     * split on single spaces. It feeds the loader, the adapters' highlight tokens and the
     * per-group search in expandCollapseCategory.
     */
    String[] searchTerms = null;
    /**
     * Stored J4U sort read in onCreateView, except for notification launches. While it is null,
     * expandCollapseCategory opens the first purchase group.
     */
    private String jfuSortOnLaunch;

    public static final int ON_MY_CARD_COLOR = -1381654;
    public static final int REDEEMED_COLOR = -797227;
    public static final int ON_MY_CARD_HEADER_COLOR = -1581367;
    public static final int REDEEMED_HEADER_COLOR = -797227;

    public static final int IS_ONLINE = 1;
    public static final int IS_OFFLINE = 0;

    private LinearLayout linearMostRecentAdsSubHeader, linearExpirationAdsSubHeader, linearPurchasedAdsSubHeader;
    private LinearLayout storeSection, storeLabelSection;
    /**
     * Set to this in onCreateView and handed to NetUtils and the adapters as their callback; it is
     * null until onCreateView runs, which is before onActivityCreated starts the first fetch.
     */
    private JustForUFragment thisFragment;
    private View errorLayout, purchaseMsgFooterView, categoryMsgFooterView,
            mostMsgRecentFooterView, expirationMsgFooterView, categoryHeaderView, mostRecentHeaderView, expirationHeaderView, purchasedHeaderView,
            categoryFilterFooterView, mostRecentFilterFooterView, expirationFilterFooterView, purchasedFilterFooterView;
    private RelativeLayout relativeCategoryHeaderView, relativeMostRecentHeaderView, relativeExpirationHeaderView, relativePurchasedHeaderView,
            relativeCategoryFooterView, relativeMostRecentFooterView, relativeExpirationFooterView, relativePurchasedFooterView;
    private LayoutInflater inflater;
    /**
     * The list of the selected tab. onScroll, onClick, expandCollapseCategory and the
     * detail-button handlers compare it against the four lists to choose their behaviour. It is
     * never null after onCreateView because constructExpandableListView assigns it.
     */
    private ListView activeList;
    private final String SEARCH = "Search_icon";
    private final String CLOSE = "Close_icon";
    private MyPagerAdapter adapter;
    /**
     * currentGroupPos is the group whose name the pinned header shows and the group a tap on the
     * header collapses; previousGroupPos lets onScroll skip redrawing while the top group stays
     * the same.
     */
    private int currentGroupPos, previousGroupPos, mParentView;
    private Bundle savedBundle;

    private ArrayList<String> categories = new ArrayList<String>();

    private View pinnedHeaderLayout;
    private TextView pinnedHeaderName, pinnedHeaderCount, storeInfo;
    private long timeDifference = 0L;

    /**
     * offerItemCount is reset to this value in onCreateView and after every load;
     * offerMycardItemCount starts at 3 - 2 = 1.
     */
    private int MAX_SYNC_NUMBER = 3;
    private int offerItemCount = MAX_SYNC_NUMBER;
    private int offerMycardItemCount = MAX_SYNC_NUMBER - 2;
    private boolean isOmnitureScreenShown = false;
    private boolean isRelatedItems = false;
    private int originalCount = 0;
    private boolean isRelaunchUpdated = false;
    int kountIlike = 0; // keep count of offers with status like
    int kountIBuy = 0; // keep count of offers with status BY

    /**
     * Item count of the tab whose loader finished most recently. updateAdaptors shows the
     * empty-list message when it is 0; in the category branch without a search term it keeps its
     * previous value.
     */
    private int kount = 0;

    private Store weeklyStore = null;

    // Positions of the special event and category groups in the category list.
    private int specialEventPosition = 0, categoryPosition = 0;

    /**
     * Passed to the adapter constructors in initilizeAdapters as their starting cursors and
     * closed, when non-null, in onDestroyView; the loaders' cursors reach the adapters later
     * through changeCursor.
     */
    private Cursor curDistinctCategory, curExpiration, curDistinctPur, curMostRecent;

    /**
     * Persists the selected tab name and each tab's first visible position. onStop writes the
     * positions, and setLastSavedListPosition and showPrevScrLoc read them and zero them so that
     * each saved position is applied once.
     */
    private SortTypePreferences sortTypePreferences = new SortTypePreferences(null);
    protected Fragment mFragmentURL;
    /**
     * isTwoColumn records the column preference at hide time so that onHiddenChanged can rebuild
     * the lists if it changed meanwhile. The other two flags record which step
     * proceedAfterAdBannerConfigResult must run once the ad configuration answer arrives.
     */
    private boolean isTwoColumn = false,
            mIsHiddenChanged = false, mIsStoreChangeResponse = false;

    /**
     * Stops the J4U gallery load timer and records that it was stopped, so setCurrentListAndPage
     * stops registering the layout listener; it returns null because the Kotlin Unit type is
     * expected.
     */
    private Function0<Unit> stopTimerFunctionCall = () -> {
        isStopTimerAlreadyTriggered = true;
        AnalyticsModuleHelper.stopScreenTimer(TIMER_NAME);
        return null;
    };

    private boolean isStopTimerAlreadyTriggered = false;
    /**
     * Set once a fetch has finished: when there is no network, when every source is offline, or in
     * onNetworkResult. onHiddenChanged clears it; the global layout listener stops the timer only
     * after it becomes true.
     */
    private boolean isCouponDataAlreadyFetched = false;

    /**
     * Item count of the last unsearched load of a flat or purchase tab; searches write searchCount
     * instead.
     */
    int count = 0;

    /**
     * Default view state: parent and child view are both set to the screen id the whole class
     * passes to adapters and analytics. If the main activity is missing, only a verbose log entry
     * is written.
     */
    public JustForUFragment() {
        super();

        if (GlobalSettings.getSingleton().getMainActivity() == null)
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "MainActivity context is null", true);

        viewInfo = new ViewInfo();
        viewInfo.parent_view = 70000000;
        viewInfo.child_view = 70000000;
    }

    /**
     * Copies the search state out of the given ViewInfo so that the fragment reopens with the same
     * term, count and search flag.
     */
    public JustForUFragment(ViewInfo viewInfo) {
        super();

        this.viewInfo = viewInfo;
        searchCount = viewInfo.search_count;
        searchTerm = viewInfo.searchTerm;
        searchResultFlg = viewInfo.isSearchEnabled;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(TAG, "---------Activity Created");
        }
        new LoginPreferences(mainActivity.getApplicationContext()).getIsLoggedIn();
        GalleryTimeStampPreferences ts = new GalleryTimeStampPreferences(getActivity());
        // Time of the last J4U gallery sync; with the current time it gives the age used below.
        long timeStamp = ts.getJustForUTs();

        Date now = new Date();
        long nowLong = now.getTime();

        // Example: a timestamp 2 hours old gives 7,200,000 ms, below 10,800,000, so the flag is
        // true; in the shown code only the unit-test helper reads it.
        long timeDifference = nowLong - timeStamp;
        // 10800000 is 3 hours in Ms.
        boolean isOfflineModeFetchFromNetwork = timeDifference < 10800000L;


        if(GlobalSettings.is_unit_testing_enabled){
            UnitTestHelperSuite.getInstance().setOfflineFetchStatus(isOfflineModeFetchFromNetwork);
        }

        if(GlobalSettings.is_unit_testing_enabled){
            categories.clear();
        }

        // onCreateLoader reads the external store id from storeInfoPreferences, so the object has
        // to exist before initDataLoaders runs below.
        if(storeInfoPreferences == null)
            storeInfoPreferences = new StoreInfoPreferences(mainActivity);

        // The dialog is ended by fetchCouponData itself when nothing is pending, otherwise by the
        // network callbacks or the finally block of updateAdaptors.
        startProgressDialog();
        fetchCouponData(false, false, isSyncOnStoreSelect);
        // start loaders in background
        initDataLoaders();
        // show toggle tool tips first.
        initToggleToolTips();

    }

    /**
     * Leaves search mode on both expandable adapters, then closes the fragment's own cursors and
     * detaches the focus listener so that search focus changes no longer reach a fragment whose
     * views are gone.
     */
    public void onDestroyView() {
        super.onDestroyView();
        try {
            searchResultFlg = false;
            if (expandAdapter != null)
                expandAdapter.setSearchMode(false);
            if (purchaseAdapter != null)
                purchaseAdapter.setSearchMode(false);
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "---::onDestroy runtime exception"
                        + e.toString());
            }
        }
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "---::onDestroyView JustForUFragment");
        }
        isOmnitureScreenShown = false;
        // Cleared here and set at the end of onCreateView, so it is true only while this
        // fragment's view exists.
        Utils.J4UOFFERSSYNC = false;
        if (curDistinctCategory != null) {
            curDistinctCategory.close();
        }
        if (curExpiration != null) {
            curExpiration.close();
        }
        if (curDistinctPur != null) {
            curDistinctPur.close();
        }
        if (curMostRecent != null) {
            curMostRecent.close();
        }
        // Removing the listener stops onFocusChange, which touches the pinned header and footers,
        // from firing after the views are destroyed.
        if (searchView != null)
            searchView.setOnQueryTextFocusChangeListener(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "----::onCreate");
        }
        // Starts the background count of weekly specials and J4U offers; allOffersCount then gates
        // search handling in onQueryTextChange and onFocusChange.
        getTotalCount();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "----::onStart");
        }
        // Returning to a search result marks the position as needing a reset before the lists are
        // reloaded.
        if (searchResultFlg) {
            resetPosition = true;
        }
    }

    /**
     * Sets the list and the page to the selected tab
     * <p>
     * 0 - PURCHASED 1 - CATEGORY 2 - MOST RECENT 3 - EXPIRATION
     */
    public void setCurrentListAndPage(final int index) {
        // The superclass is updated first; the statements that follow switch the banner, the
        // sub-header and activeList for the chosen tab.
        super.setCurrentListAndPage(index);
        // The pinned header is hidden and the old list's scroll listener removed before switching,
        // so the previous tab can no longer redraw the header.
        pinnedHeaderLayout.setVisibility(View.GONE);
        activeList.setOnScrollListener(null);

        switch (index) {
            case 0:
                currentBannerImageView = purchasedBannerAds;
                currentLinearAdsSubHeader = linearPurchasedAdsSubHeader;
                // A true clickedTag means the header was just tapped to collapse a group; the flag
                // is consumed here instead of showing the header again. Unboxing relies on
                // onCreateView having set the tag to false.
                if ((Boolean) pinnedHeaderLayout
                        .getTag(R.id.clickedTag)) {
                    pinnedHeaderLayout.setTag(R.id.clickedTag, false);
                } else {
                    pinnedHeaderLayout.setVisibility(View.VISIBLE);
                }

                activeList = purchaseList;
                viewInfo.sortType = ViewInfo.SortType.PURCHASED;

                sortTypePreferences.setJ4U(ViewInfo.SortType.PURCHASED.name());
                // Every tab gets the fragment back as its scroll listener, so scrolling any tab
                // still hides the keyboard.
                activeList.setOnScrollListener(this);
                // The analytics page call is made only outside a search, so searching does not log
                // tab views.
                if (TextUtils.isEmpty(viewInfo.searchTerm)) {
                    OmnitureTag
                            .getInstance()
                            .trackOmnitureCall(
                                    false,
                                    mainActivity.getApplicationContext().getString(
                                            R.string.nav_just4u),
                                    mainActivity.getApplicationContext().getString(
                                            R.string.segment_purchased), null, null,
                                    70000000, mainActivity
                                            .getApplicationContext().getString(
                                                    R.string.nav_just4u), null,
                                    null, null, null, null, null, null);
                }

                // Applies the expand or collapse state stored in the category table to the groups
                // of the list that has just become active.
                expandCollapseCategory();
                AnalyticsModuleHelper.fireTag("purchased_gallery");

                break;
            case 1:
                currentBannerImageView = categoryBannerAds;
                currentLinearAdsSubHeader = linearCategoryAdsSubHeader;
                if ((Boolean) pinnedHeaderLayout
                        .getTag(R.id.clickedTag)) {
                    pinnedHeaderLayout.setTag(R.id.clickedTag, false);
                } else {
                    pinnedHeaderLayout.setVisibility(View.VISIBLE);
                }

                activeList = categoryList;
                viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                sortTypePreferences.setJ4U(ViewInfo.SortType.CATEGORY.name());
                activeList.setOnScrollListener(this);

                if (TextUtils.isEmpty(viewInfo.searchTerm)) {

                    OmnitureTag
                            .getInstance()
                            .trackOmnitureCall(
                                    false,
                                    mainActivity.getApplicationContext().getString(
                                            R.string.nav_just4u),
                                    mainActivity.getApplicationContext().getString(
                                            R.string.segment_category), null, null,
                                    70000000, mainActivity
                                            .getApplicationContext().getString(
                                                    R.string.nav_just4u), null,
                                    null, null, null, null, null, null);
                }
                expandCollapseCategory();
                AnalyticsModuleHelper.fireTag("category_gallery");
                break;
            case 2:

                // The flat tabs have no groups, so the pinned header hidden above stays hidden.
                currentBannerImageView = mostRecentBannerAds;
                currentLinearAdsSubHeader = linearMostRecentAdsSubHeader;
                activeList = mostRecentList;
                activeList.setOnScrollListener(this);
                viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
                sortTypePreferences.setJ4U(ViewInfo.SortType.MOSTRECENT.name());
                if (TextUtils.isEmpty(viewInfo.searchTerm)) {
                    OmnitureTag
                            .getInstance()
                            .trackOmnitureCall(
                                    false,
                                    mainActivity.getApplicationContext().getString(
                                            R.string.nav_just4u),
                                    mainActivity.getApplicationContext().getString(
                                            R.string.segment_new_deals), null, null,
                                    70000000, mainActivity
                                            .getApplicationContext().getString(
                                                    R.string.nav_just4u), null,
                                    null, null, null, null, null, null);
                }
                AnalyticsModuleHelper.fireTag("recent_gallery");
                break;
            case 3:
                currentBannerImageView = expirationBannerAds;
                currentLinearAdsSubHeader = linearExpirationAdsSubHeader;
                activeList = expirationList;
                activeList.setOnScrollListener(this);
                viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
                sortTypePreferences.setJ4U(ViewInfo.SortType.EXPIRATION.name());
                if (TextUtils.isEmpty(viewInfo.searchTerm)) {
                    OmnitureTag
                            .getInstance()
                            .trackOmnitureCall(
                                    false,
                                    mainActivity.getApplicationContext().getString(
                                            R.string.nav_just4u),
                                    mainActivity.getApplicationContext().getString(
                                            R.string.segment_expiring_soon), null,
                                    null, 70000000,
                                    mainActivity.getApplicationContext().getString(
                                            R.string.nav_just4u), null, null, null,
                                    null, null, null, null);
                }
                AnalyticsModuleHelper.fireTag("expiration_gallery");
                break;
            default:
                break;
        }


        // The first visible row and its pixel offset are captured before invalidation;
        // setSelectionFromTop below puts them back. Example: row 5 shifted 40 px upward gives top
        // -40 and restores that exact view.
        int currentLoaderIndex = activeList.getFirstVisiblePosition();
        View currentPositionView = activeList.getChildAt(0);
        int top = (currentPositionView == null) ? 0 : currentPositionView.getTop();

        // While the load timer is still running, a layout listener waits for the fetch to finish
        // so that it can stop the timer.
        if(activeList != null)
            if(!isStopTimerAlreadyTriggered)
                activeList.getViewTreeObserver().addOnGlobalLayoutListener(activeListOnGlobalLayoutListener);

        // Restores the position captured above; pager.setCurrentItem next is skipped when the page
        // is already shown.
        activeList.setSelectionFromTop(currentLoaderIndex, top);
        if (pager.getCurrentItem() != index) {
            // Only change the page when it is not already the desired one.
            pager.setCurrentItem(index);
        }

        activeList.invalidate();
        pager.invalidate();
    }

    /**
     * Fires on every layout of the active list. Once coupon data has been fetched it unregisters
     * itself from the current activeList and stops the load timer; until then it stays registered
     * and does nothing.
     */
    private ViewTreeObserver.OnGlobalLayoutListener activeListOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener(){
        @Override
        public void onGlobalLayout() {
            if(isCouponDataAlreadyFetched){
                if(activeList != null){
                    activeList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                stopTimerFunctionCall.invoke();
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // A position of -1 makes showPrevScrLoc skip restoring, so a swiped-to tab does not
            // jump to an old saved row.
            viewInfo.item_position = -1;
            // Positions are zero-based, so page 2 is announced as tab 3 of TAB_COUNT.
            Utils.sendAccessibilityMessage(getString(R.string.txt_tab_selected) + (position + 1)
                    + getString(R.string.txt_of) + TAB_COUNT);
            // Reloads the new tab's loader and sets viewInfo.sortType before setCurrentListAndPage
            // switches the list.
            restartDataLoaders(position);
            setCurrentListAndPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The rest of the class reaches the fragment through thisFragment, so it is assigned
        // before any other setup.
        thisFragment = this;

        // ViewInfo can be missing here, for example after a restore; a default one with the same
        // view ids as the default constructor is made.
        if (thisFragment.viewInfo == null ){
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, ":ViewInfo is null on onCreateView", true);

            viewInfo = new ViewInfo();
            viewInfo.parent_view = 70000000;
            viewInfo.child_view = 70000000;
        }

        /*IN case we are loading the gallery from E-T then we will set the incoming sort order. */
        if (thisFragment.viewInfo.bFromETNotification) {
            viewInfo.sortType = getSectionSortByType();
        } else {
            // The stored tab name is turned into a sort type, and jfuSortOnLaunch remembers the
            // stored sort for expandCollapseCategory.
            viewInfo.sortType = sortTypePreferences.convertSortType(
                    sortTypePreferences.getJ4U());
            jfuSortOnLaunch = sortTypePreferences.getJ4USort();
        }

        this.inflater = inflater;
        // Must follow the sortType assignment: it copies the saved position for that tab into
        // viewInfo.item_position and zeroes the stored value.
        setLastSavedListPosition();
        SafewayMainActivity.mViewInfo = this.viewInfo;
        selectTab(); // Call this method as soon as SafewayMainActivity.mViewInfo is assigned with this fragment's viewInfo

        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "----::onCreateView");
        }

        // Without a container the method returns before any view is inflated, so none of the view
        // fields below are set.
        if (container == null) {
            return null;
        }

        View viewRoot = inflater.inflate(R.layout.offer_list_screen, container,
                false);

        // Inflated without a parent; nothing in this class attaches it.
        errorLayout = inflater.inflate(R.layout.error_coupon_layout, null);
        // Locate the ViewPager
        pager = (ViewPager) viewRoot.findViewById(R.id.pager);
        // Locate the sliding tabs
        tabLayout = (CustomTabLayout) viewRoot
                .findViewById(R.id.sliding_tabs);
        pinnedHeaderLayout = viewRoot
                .findViewById(R.id.header_layout);
        // A tap on the pinned header reaches onClick as header_layout and collapses the group it
        // names.
        InstrumentationCallbacks.setOnClickListenerCalled(pinnedHeaderLayout, this);
        pinnedHeaderLayout.setVisibility(View.GONE);
        // The tag must exist before the first scroll, because onScroll and setCurrentListAndPage
        // unbox it as a Boolean and a missing tag would throw.
        pinnedHeaderLayout.setTag(R.id.clickedTag, false);

        pinnedHeaderName = (TextView) viewRoot
                .findViewById(R.id.header_name);

        pinnedHeaderCount = (TextView) viewRoot
                .findViewById(R.id.element_count);

        initFooters(true, true, true, true, this);
        InstrumentationCallbacks.setOnClickListenerCalled(categoryFooterView.findViewById(R.id.customization_footer),
                this);

        // One message footer per list, because a view can belong to only one parent;
        // showEmptyListMessage attaches them when a tab is empty.
        categoryMsgFooterView = inflater.inflate(R.layout.error_coupon_layout,
                null);
        categoryMsgFooterView.setVisibility(View.VISIBLE);
        mostMsgRecentFooterView = inflater.inflate(R.layout.error_coupon_layout,
                null);
        mostMsgRecentFooterView.setVisibility(View.VISIBLE);
        expirationMsgFooterView = inflater.inflate(R.layout.error_coupon_layout,
                null);
        expirationMsgFooterView.setVisibility(View.VISIBLE);

        purchaseMsgFooterView = inflater.inflate(R.layout.error_coupon_layout,
                null);
        purchaseMsgFooterView.setVisibility(View.VISIBLE);

        // Each list gets its own filter header instance, also because a view can have only one
        // parent; the clear button of every header and footer is routed to onClick as
        // filter_header_clear.
        categoryHeaderView = inflater.inflate(R.layout.gallery_filter_header, null);
        mostRecentHeaderView = inflater.inflate(R.layout.gallery_filter_header, null);
        expirationHeaderView = inflater.inflate(R.layout.gallery_filter_header, null);
        purchasedHeaderView = inflater.inflate(R.layout.gallery_filter_header, null);
        InstrumentationCallbacks.setOnClickListenerCalled(categoryHeaderView.findViewById(R.id.filter_header_clear), this);
        InstrumentationCallbacks.setOnClickListenerCalled(mostRecentHeaderView.findViewById(R.id.filter_header_clear), this);
        InstrumentationCallbacks.setOnClickListenerCalled(expirationHeaderView.findViewById(R.id.filter_header_clear), this);
        InstrumentationCallbacks.setOnClickListenerCalled(purchasedHeaderView.findViewById(R.id.filter_header_clear), this);

        // Footers reuse the filter header layout so the active filter and its clear button appear
        // at the bottom of each list as well.
        categoryFilterFooterView = inflater.inflate(R.layout.gallery_filter_header, null);
        mostRecentFilterFooterView = inflater.inflate(R.layout.gallery_filter_header, null);
        expirationFilterFooterView = inflater.inflate(R.layout.gallery_filter_header, null);
        purchasedFilterFooterView = inflater.inflate(R.layout.gallery_filter_header, null);
        InstrumentationCallbacks.setOnClickListenerCalled(categoryFilterFooterView.findViewById(R.id.filter_header_clear), this);
        InstrumentationCallbacks.setOnClickListenerCalled(mostRecentFilterFooterView.findViewById(R.id.filter_header_clear), this);
        InstrumentationCallbacks.setOnClickListenerCalled(expirationFilterFooterView.findViewById(R.id.filter_header_clear), this);
        InstrumentationCallbacks.setOnClickListenerCalled(purchasedFilterFooterView.findViewById(R.id.filter_header_clear), this);

        // The ad sub-header and banner sit inside each filter header; setCurrentListAndPage picks
        // the pair of the selected tab as current.
        linearCategoryAdsSubHeader = (LinearLayout) categoryHeaderView.findViewById(R.id.linearAdsSubHeader);
        linearMostRecentAdsSubHeader = (LinearLayout) mostRecentHeaderView.findViewById(R.id.linearAdsSubHeader);
        linearExpirationAdsSubHeader = (LinearLayout) expirationHeaderView.findViewById(R.id.linearAdsSubHeader);
        linearPurchasedAdsSubHeader = (LinearLayout) purchasedHeaderView.findViewById(R.id.linearAdsSubHeader);

        categoryBannerAds = (ImageView) linearCategoryAdsSubHeader.findViewById(R.id.ads_subheader);
        mostRecentBannerAds = (ImageView) linearMostRecentAdsSubHeader.findViewById(R.id.ads_subheader);
        expirationBannerAds = (ImageView) linearExpirationAdsSubHeader.findViewById(R.id.ads_subheader);
        purchasedBannerAds = (ImageView) linearPurchasedAdsSubHeader.findViewById(R.id.ads_subheader);

        relativeCategoryHeaderView = (RelativeLayout) categoryHeaderView.findViewById(R.id.relative_filter_header);
        relativeMostRecentHeaderView = (RelativeLayout) mostRecentHeaderView.findViewById(R.id.relative_filter_header);
        relativeExpirationHeaderView = (RelativeLayout) expirationHeaderView.findViewById(R.id.relative_filter_header);
        relativePurchasedHeaderView = (RelativeLayout) purchasedHeaderView.findViewById(R.id.relative_filter_header);

        relativeCategoryFooterView = (RelativeLayout) categoryFilterFooterView.findViewById(R.id.relative_filter_header);
        relativeMostRecentFooterView = (RelativeLayout) mostRecentFilterFooterView.findViewById(R.id.relative_filter_header);
        relativeExpirationFooterView = (RelativeLayout) expirationFilterFooterView.findViewById(R.id.relative_filter_header);
        relativePurchasedFooterView = (RelativeLayout) purchasedFilterFooterView.findViewById(R.id.relative_filter_header);

        rootViewLayout = viewRoot.findViewById(R.id.offeritems_layout);
        InstrumentationCallbacks.setOnClickListenerCalled(rootViewLayout.findViewById(R.id.store_header), this);

        // update banner and store selection
        setStoreUI();
        setHasOptionsMenu(true);

        // onClick ignores taps while this flag is set and only shows the progress dialog.
        bIsOfferStillLoading = false;
        offerItemCount = MAX_SYNC_NUMBER;

		/*
         * Init four refersh view as a page in pager.
		 */
        expirationRefresh = constructListView(
                TAG_LIST_EXPIRATION);
        // The list is the second child of its refresh wrapper; every tab relies on this index.
        expirationList = (ListView) expirationRefresh.getChildAt(1);

        mostRecentRefresh = constructListView(TAG_LIST_MOST_RECENT);
        mostRecentList = (ListView) mostRecentRefresh.getChildAt(1);

        categoryRefresh = constructExpandableListView(TAG_LIST_CATEGORY);
        categoryList = (ExpandableListView) categoryRefresh.getChildAt(1);
        categoryList
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                    // Expands or collapses the group by hand and returns true so the default
                    // toggle does not run a second time. Groups from specialEventPosition up to
                    // but not including categoryPosition also fire the special-events tag; for
                    // example, with 1 and 3 this applies to groups 1 and 2.
                    public boolean onGroupClick(ExpandableListView parent,
                                                View v, int groupPosition, long id) {
                        categoryList.setSelectedGroup(groupPosition);
                        if (categoryList.isGroupExpanded(groupPosition)) {
                            categoryList.collapseGroup(groupPosition);
                            AnalyticsModuleHelper.fireTag("category_shrink");
                        } else {
                            categoryList.expandGroup(groupPosition);
                            AnalyticsModuleHelper.fireTag("category_expand");
                        }
                        if (groupPosition >= specialEventPosition && groupPosition < categoryPosition) {
                            AnalyticsModuleHelper.fireTag("j4u_specialevents");
                        }
                        return true;
                    }
                });

        purchaseRefresh = constructExpandableListView(TAG_LIST_PURCHASE);
        purchaseList = (ExpandableListView) purchaseRefresh.getChildAt(1);
        purchaseList
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                    // Reads the group's second column; a trimmed value of "B" in any case fires
                    // the buy tag, any other value the like tag. The toggle then works as in the
                    // category list.
                    public boolean onGroupClick(ExpandableListView parent,
                                                View v, int groupPosition, long id) {
                        Cursor curTemp = ((CursorExpandableAdapter) purchaseList
                                .getExpandableListAdapter())
                                .getGroup(groupPosition);
                        curTemp.moveToPosition(groupPosition);
                        if (curTemp.getString(1).trim().equalsIgnoreCase("B")) {
                            AnalyticsModuleHelper.fireTag("j4u_buy");
                        } else {
                            AnalyticsModuleHelper.fireTag("j4u_like");
                        }
                        purchaseList.setSelectedGroup(groupPosition);
                        if (purchaseList.isGroupExpanded(groupPosition)) {
                            purchaseList.collapseGroup(groupPosition);
                            AnalyticsModuleHelper.fireTag("category_shrink");
                        } else {
                            purchaseList.expandGroup(groupPosition);
                            AnalyticsModuleHelper.fireTag("category_expand");
                        }
                        return true;
                    }
                });

        // Headers and footers are added here, before initilizeAdapters sets the adapters below.
        categoryList.addHeaderView(categoryHeaderView);
        purchaseList.addHeaderView(purchasedHeaderView);
        mostRecentList.addHeaderView(mostRecentHeaderView);
        expirationList.addHeaderView(expirationHeaderView);

        categoryList.addFooterView(categoryFilterFooterView);
        purchaseList.addFooterView(purchasedFilterFooterView);
        mostRecentList.addFooterView(mostRecentFilterFooterView);
        expirationList.addFooterView(expirationFilterFooterView);

        // Applies the current filter setting to the headers and footers just added; setting 0
        // hides them.
        changeFilterHeaders(false);

        // Creates the adapters, attaches them to the lists and builds the pager, which also
        // selects the starting tab.
        initilizeAdapters();

        toggleBtn = viewRoot.findViewById(R.id.column_toggle_button);
        InstrumentationCallbacks.setOnClickListenerCalled(toggleBtn, this);
        toggleBtn.setVisibility(View.VISIBLE);

        //update store selection return
        setStoreUI();

        // mainActivity may not be set yet on this path, so the hosting activity is used.
        if (mainActivity == null) {
            mainActivity = (SafewayMainActivity) getActivity();
        }

        mainActivity.showActionBar(true);

        if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
            setCustomActionbarTitle(getString(R.string.nav_just4u_jo), false, null);
        } else {
            setCustomActionbarTitle(getString(R.string.nav_just4u), false, null);
        }
        SafewayMainActivity.hideHomeButton();

        // A related-items view shows the search term in the title and hides the store section.
        if (isRelatedItems) {
            setCustomActionbarTitle("Related Offers for \"" + searchTerm + "\"", false, null);
            storeSection.setVisibility(View.GONE);
        }

        viewRoot.setOnTouchListener(new View.OnTouchListener(){

            public boolean onTouch(View v, MotionEvent event) {
                return true; // prevent clicks on other components

            }
        });

        // Cleared again in onDestroyView.
        Utils.J4UOFFERSSYNC = true;


        // Keeps the bottom navigation on index 1, the same index selectTab enforces.
        mainActivity.setSelectBottomTab(1);
        return viewRoot;
    }

    private void addItemsToViewPager() {
        // Old pages are removed before a new adapter is installed, so rebuilding does not leave
        // stale pages in the pager.
        pager.removeAllViews();
        new AdobeTargetPreferences(GlobalSettings.getSingleton().getAppContext());

        // Title order must match the tab indices used everywhere else: 0 purchased, 1 category, 2
        // most recent, 3 expiration.
        String[] titleNames = {getString(R.string.segment_purchased), getString(R.string.segment_category),
                getString(R.string.segment_new_deals), getString(R.string.segment_expiring_soon)};

        adapter = new MyPagerAdapter(TAB_COUNT, viewInfo.type, this, pager, titleNames, getActivity());

        adapter.setPurchasedView(purchaseRefresh);
        adapter.setCategoryView(categoryRefresh);
        adapter.setMostRecentView(mostRecentRefresh);
        adapter.setExpirationView(expirationRefresh);
        adapter.notifyDataSetChanged();
        pager.setAdapter(adapter);

        // The starting tab is selected before the page listener is added, so this first selection
        // does not trigger onPageSelected and a second reload.
        showPreviousScreenInfo();
        pager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setupWithViewPager(pager);
    }

    /**
     * Headers and footers are shown only for filter settings 1 to 3 and only when isHide is false.
     * Setting 1 uses the pd_filter title and setting 2 the cc_filter title; setting 3 shows them
     * with an empty title. Exceptions are printed and ignored, for example when called before the
     * views exist.
     */
    private void changeFilterHeaders(boolean isHide) {
        try {
            if (GlobalSettings.offerFilterSetting > 0 && GlobalSettings.offerFilterSetting < 4 && isHide == false) {
                String title = "";
                switch (GlobalSettings.offerFilterSetting) {
                    case 1:
                        title = getString(R.string.pd_filter);
                        break;
                    case 2:
                        title = getString(R.string.cc_filter);
                        break;
                    default:
                        break;
                }
                ((TextView)categoryHeaderView.findViewById(R.id.filter_header_title)).setText(title);
                ((TextView)purchasedHeaderView.findViewById(R.id.filter_header_title)).setText(title);
                ((TextView)mostRecentHeaderView.findViewById(R.id.filter_header_title)).setText(title);
                ((TextView)expirationHeaderView.findViewById(R.id.filter_header_title)).setText(title);

                relativeCategoryHeaderView.setVisibility(View.VISIBLE);
                relativePurchasedHeaderView.setVisibility(View.VISIBLE);
                relativeMostRecentHeaderView.setVisibility(View.VISIBLE);
                relativeExpirationHeaderView.setVisibility(View.VISIBLE);

                ((TextView)categoryFilterFooterView.findViewById(R.id.filter_header_title)).setText(title);
                ((TextView)purchasedFilterFooterView.findViewById(R.id.filter_header_title)).setText(title);
                ((TextView)mostRecentFilterFooterView.findViewById(R.id.filter_header_title)).setText(title);
                ((TextView)expirationFilterFooterView.findViewById(R.id.filter_header_title)).setText(title);

                relativeCategoryFooterView.setVisibility(View.VISIBLE);
                relativePurchasedFooterView.setVisibility(View.VISIBLE);
                relativeMostRecentFooterView.setVisibility(View.VISIBLE);
                relativeExpirationFooterView.setVisibility(View.VISIBLE);
            } else {
                relativeCategoryHeaderView.setVisibility(View.GONE);
                relativePurchasedHeaderView.setVisibility(View.GONE);
                relativeMostRecentHeaderView.setVisibility(View.GONE);
                relativeExpirationHeaderView.setVisibility(View.GONE);

                relativeCategoryFooterView.setVisibility(View.GONE);
                relativePurchasedFooterView.setVisibility(View.GONE);
                relativeMostRecentFooterView.setVisibility(View.GONE);
                relativeExpirationFooterView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the footers change, and only while a filter setting from 1 to 3 is active; otherwise
     * their visibility is left untouched. updateAdaptors hides them for empty tabs.
     */
    private void hideFilterFooter(boolean isHide) {
        try {
            if (GlobalSettings.offerFilterSetting > 0 && GlobalSettings.offerFilterSetting < 4) {
                if (isHide == false) {
                    relativeCategoryFooterView.setVisibility(View.VISIBLE);
                    relativePurchasedFooterView.setVisibility(View.VISIBLE);
                    relativeMostRecentFooterView.setVisibility(View.VISIBLE);
                    relativeExpirationFooterView.setVisibility(View.VISIBLE);
                } else {
                    relativeCategoryFooterView.setVisibility(View.GONE);
                    relativePurchasedFooterView.setVisibility(View.GONE);
                    relativeMostRecentFooterView.setVisibility(View.GONE);
                    relativeExpirationFooterView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps viewInfo.sortType to a page index: category 1, purchased 0, most recent 2, expiration
     * 3. A null or other sort type falls back to PURCHASED, and viewInfo is updated to match.
     */
    private void showPreviousScreenInfo() {
        int currentIndex = 0;

        // Try to set the current page from data from the SortType
        if (viewInfo.sortType != null) {
            switch (viewInfo.sortType) {
                case CATEGORY:
                    currentIndex = 1;
                    break;
                case PURCHASED:
                    currentIndex = 0;
                    break;
                case MOSTRECENT:
                    currentIndex = 2;
                    break;
                case EXPIRATION:
                    currentIndex = 3;
                    break;
                default:
                    /* Default for any other sort type */
                    currentIndex = 0;
                    viewInfo.sortType = ViewInfo.SortType.PURCHASED;
                    break;
            }
        } else {
            /* Default - Set 0 if no sortType is set */
            currentIndex = 0;
            viewInfo.sortType = ViewInfo.SortType.PURCHASED;
        }

        setCurrentListAndPage(currentIndex);

        final int index = currentIndex;
        // Posted so the tab indicator moves after the tab layout has been laid out; index is
        // copied into a final local for the Runnable.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setScrollPosition(index, 0f, false);
            }
        });
    }

    /**
     * Restores a tab's scroll position after its load; it does nothing during a search or when
     * item_position is negative.
     */
    private void showPrevScrLoc(int loaderId) {

        // Do not show previous screen position for search result
        if (searchResultFlg) {
            return;
        }

        // The position stored in preferences wins over viewInfo.item_position and is zeroed after
        // use, so it is applied once.
        if (viewInfo.item_position >= 0) {
            try {
                switch (viewInfo.sortType) {
                    case CATEGORY:

                         /*
                          * When getting back from offer details screen
                          * after search list should expand to the category we are in
						  */
                        if (searchResultFlg == true
                                && viewInfo.categoryPosition > -1
                                && viewInfo.item_position > -1) {
                            categoryList.setSelectedChild(
                                    viewInfo.categoryPosition,
                                    viewInfo.item_position, true);
                        }
                        else if (sortTypePreferences.getJ4UCategoryListPosition() > 0) {

                            // Example: a saved position of 12 selects flat row 12 and then stores
                            // 0, so the next load falls back to viewInfo.item_position.
                            categoryList.setSelection(sortTypePreferences.getJ4UCategoryListPosition());
                            sortTypePreferences.setJ4UCategoryListPosition(0, 0);
                        }
                        else {
                            categoryList.setSelection(viewInfo.item_position);
                        }

                        // resetPosition is cleared only when the finished loader belongs to the
                        // tab being restored.
                        if (loaderId == TAG_LIST_CATEGORY) {
                            resetPosition = false;
                        }
                        break;
                    case PURCHASED:
                        if (searchResultFlg == true
                                && viewInfo.categoryPosition > -1
                                && viewInfo.item_position > -1) {
                            purchaseList.setSelectedChild(
                                    viewInfo.categoryPosition,
                                    viewInfo.item_position, true);
                        }
                        else if (sortTypePreferences.getJ4UPurchaseListPosition() > 0) {

                            purchaseList.setSelection(sortTypePreferences.getJ4UPurchaseListPosition());
                            sortTypePreferences.setJ4UPurchaseListPosition(0, 0);
                        }
                        else
                            purchaseList.setSelection(viewInfo.item_position);

                        if (loaderId == TAG_LIST_PURCHASE) {
                            resetPosition = false;
                        }
                        break;
                    case MOSTRECENT:
                        if (searchResultFlg == false
                                && sortTypePreferences.getJ4UMostRecentListPosition() > 0) {

                            mostRecentList.setSelection(sortTypePreferences.getJ4UMostRecentListPosition());
                            sortTypePreferences.setJ4UMostRecentListPosition(0);
                            // This return skips the resetPosition update at the end of the case.
                            return;
                        }
                        else
                            mostRecentList.setSelection(viewInfo.item_position);

                        if (loaderId == TAG_LIST_MOST_RECENT) {
                            resetPosition = false;
                        }
                        break;
                    case EXPIRATION:

                        if (searchResultFlg == false
                                && sortTypePreferences.getJ4UExpiryListPosition() > 0) {
                            expirationList.setSelection(sortTypePreferences.getJ4UExpiryListPosition());
                            sortTypePreferences.setJ4UExpiryListPosition(0);
                        }
                        else
                            expirationList.setSelection(viewInfo.item_position);

                        if (loaderId == TAG_LIST_EXPIRATION) {
                            resetPosition = false;
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                if (LogAdapter.DEVELOPING) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Constructs the list view that will be used in the viewPager.
     */
    protected SwipeRefreshLayout constructListView(int tag){

        SwipeRefreshLayout srlWrapper = super.constructListView(tag);
        ListView listView = (ListView) srlWrapper.getChildAt(1);
        // Only the listener set last is kept. For these flat lists the fragment's own onScroll does
        // nothing; only the scroll state reaches handleOnScrollStateChanged, which hides the
        // keyboard.
        listView.setOnScrollListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener () {
            @Override
            public void onScrollStateChanged (AbsListView view, int scrollState){
                handleOnScrollStateChanged(scrollState);
            }

            @Override
            public void onScroll (AbsListView view,int firstVisibleItem, int visibleItemCount, int totalItemCount){

            }
        });

        return srlWrapper;
    }

    /**
     * Constructs the expanded list view of the given tag that will be used in the viewPager.
     */
    protected SwipeRefreshLayout constructExpandableListView(int tag){
        SwipeRefreshLayout srlWrapper = super.constructExpandableListView(tag);
        // Every expandable list uses the fragment for scrolling, so onScroll can drive the pinned
        // header.
        ExpandableListView listView = (ExpandableListView) srlWrapper.getChildAt(1);
        listView.setOnScrollListener(this);
        // Category is built before purchase, so after onCreateView activeList is purchaseList.
        // setCurrentListAndPage depends on it being non-null.
        activeList = listView;
        return srlWrapper;
    }

    // Check if searched and put the term in the query box
    private void checkSearchFunction() {
        // Only an active search with a non-empty term is written back into the search view;
        // setQuery submits it, and clearFocus keeps the keyboard closed.
        if (searchView != null && !TextUtils.isEmpty(searchTerm)
                && searchResultFlg) {
            searchView.setIconified(false);
            searchView.setQuery(searchTerm, true);
            if (TextUtils.isEmpty(searchTerm)) {
                ((ImageView) searchView
                        .findViewById(R.id.search_close_btn))
                        .setImageDrawable(getResources().getDrawable(
                                R.drawable.no_image));
            } else {
                ((ImageView) searchView
                        .findViewById(R.id.search_close_btn))
                        .setImageDrawable(getResources().getDrawable(
                                R.drawable.ic_action_clear));
            }
            searchView.clearFocus();
        }
    }

    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (searchView != null) {
            // The focus listener is detached while the query and focus are set from code, so those
            // changes do not reach onFocusChange; it is reattached at the end.
            searchView.setOnQueryTextFocusChangeListener(null);
            searchView.clearFocus();
            searchView.setQueryHint(getString(R.string.search_offers));
            searchView.setIconifiedByDefault(false);
            searchView.setOnQueryTextListener(this);

            if (isRelatedItems) {
                searchView.setQuery(searchTerm, true);
                searchView.setIconified(false);
            }

            checkSearchFunction();

            searchView.setOnQueryTextFocusChangeListener(this);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first stops menu items from earlier screens from adding up with this screen's
        // menu.
        menu.clear();
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.cc_offers_menu, menu);
    }

    /**
     * Make a data call and refresh view
     */
    protected void fetchCouponData(boolean forceRefresh, boolean isRegainNetwork, boolean isStoreSelectionChange) {

        // When the fragment is not attached there are no strings or callbacks to use, so nothing
        // is fetched.
        if (!isAdded()) {
            return;
        }

        // Every flag is reset to false; a true flag marks a source this call will not wait for.
        // The decision at the end and the finally block of updateAdaptors read these flags to end
        // the dialog.
        ccOffLine = false;
        pdOffLine = false;
        mylistOffLine = false;
        companionOffLine = false;
        // No network and no network regained: show the message, end the dialog and mark the fetch
        // as done so the load timer can stop.
        if (!Utils.isNetworkActive(null) && !isRegainNetwork) {
            endProgressDialog();
            Utils.showMessage(
                    GlobalSettings.getSingleton().getMainActivity(),
                    GlobalSettings.getSingleton().getAppContext().getString(
                            R.string.network_not_reachable),
                    GlobalSettings.getSingleton().getAppContext().getString(
                            R.string.network_unreachable_desc), null);
            isCouponDataAlreadyFetched = true;
            return;
        }

        if (new LoginPreferences(GlobalSettings.getSingleton().getAppContext())
                .getIsLoggedIn()) {
            if (GlobalSettings.isCompanionOffersEnabled) {
                // With companion offers enabled, one companion call replaces the separate
                // manufacture-coupon and personalized-deal calls.
                companionOffLine = NetUtils.getCompanionOffers(this, Utils.forcePullIfOffersLoadedFromLegacyAPI(forceRefresh), isStoreSelectionChange, new Handler());
            } else {
                forceRefresh = Utils.forcePullIfOffersLoadedFromNewAPI(forceRefresh);
                ccOffLine = NetUtils.fetchManufactureCoupons(thisFragment, new Handler(), forceRefresh, isStoreSelectionChange);
                pdOffLine = NetUtils.fetchPersonalizedDeal(thisFragment, new Handler(), forceRefresh, isStoreSelectionChange);
            }
            // A logged-in user never fetches anonymous J4U offers, so that source is marked as not
            // pending.
            j4uAnonOffline = true;
            wsOffLine = NetUtils.fetchWeeklySpecials(this, new Handler(), false,isSyncOnStoreSelect);
            mylistOffLine = NetUtils.fetchShoppingList(false, thisFragment, new Handler(), forceRefresh, isStoreSelectionChange);
        } else {
            j4uAnonOffline = NetUtils.fetchJ4UAnonymous(this, new Handler(), forceRefresh, isStoreSelectionChange);
            wsOffLine = NetUtils.fetchWeeklySpecials(this, new Handler(), false,isSyncOnStoreSelect);
            // MyList , Companion offers and Personalized Deals are not available for non sign-in users.
            mylistOffLine = true;
            pdOffLine = true;
            ccOffLine = true;
            companionOffLine = true;
        }

        // Waits while companion offers, both coupon sources, weekly specials or the shopping list
        // are pending. Example: companion disabled, coupons and deals returning true, weekly
        // specials and list true gives false, so the dialog ends now. When waiting, the dialog
        // still ends at once if the selected store has no external id.
        if ((!companionOffLine && (!ccOffLine || !pdOffLine)) || !wsOffLine || !mylistOffLine) {
            Store preferredStore = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getSelectedStore();
            if (preferredStore != null && TextUtils.isEmpty(preferredStore.getExternalStoreId())) {
                endProgressDialog();
            }
        } else {
            endProgressDialog();
            isCouponDataAlreadyFetched = true;
        }
    }

    public void onResume() {

        try {
            super.onResume();
            // When the ad configuration request is started, resuming continues in
            // proceedAfterAdBannerConfigResult once returnResult or returnError arrives; otherwise
            // it continues directly.
            if (NetUtils.getAdBannerConfigs(this, GlobalSettings.isCurrentStoreChanged)) {
                startProgressDialog();
            } else {
                proceedToResume();
            }
        } catch (Exception e) {

        }
        // An expired token is renewed without a fetch; otherwise a forced fetch runs. Exceptions
        // from the block above are swallowed and do not stop this step.
        if (loginPreferences.getIsLoggedIn() && Utils.isTokenExpired(600L)) {
            callAPItoRenewToken(false, false, false);
        } else {
            startProgressDialog();
            fetchCouponData(true, false, isSyncOnStoreSelect);
        }
    }

    private void proceedToResume() {
        // Passing true also reloads the most recent tab when the category tab is active.
        restartDataLoaders(true);
        boolSetMenuVisiblity = true;
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "---::onResume JustForUFragment");
        }

        if (searchView != null && TextUtils.isEmpty(searchTerm)) {
            searchView.clearFocus();
        }

        // The list layout follows the stored column preference only when the user has not picked
        // one by hand.
        if (!new GalleryPreferences(GlobalSettings.getSingleton().getAppContext())
                .isUserManuallySetViewPreference()) {
            updateListViews();
        }
    }

    public void onDestroy() {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "---::onDestroy JustForUFragment");
        }

        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "---::onDestroy JustForUFragment");
        }
        super.onDestroy();
    }

    public void onClick(View v) {

        // While offers are still loading, a click only shows the progress dialog.
        if (bIsOfferStillLoading) {
            startProgressDialog();
            return;
        }

        kountIBuy = 0;
        kountIlike = 0;
        switch (v.getId()) {
            case R.id.customization_footer:
                launchCategoryMasking(viewInfo.parent_view);
                break;

            case R.id.header_layout:
                // Collapses the pinned group in whichever expandable list is active; any list
                // other than category is treated as the purchase list.
                if (this.activeList.equals(categoryList)) {
                    categoryList
                            .collapseGroup(currentGroupPos);
                } else {
                    purchaseList
                            .collapseGroup(currentGroupPos);
                }
                pinnedHeaderLayout.setVisibility(View.GONE);
                // The set tag makes the next onScroll callback, caused by the collapse, return
                // early instead of showing the header again.
                pinnedHeaderLayout.setTag(R.id.clickedTag, true);
                break;

            case R.id.store_header:
                showStoreChangeAlertNotice();
                break;

            case R.id.filter_header_clear:
                // Setting 0 means no filter, so changeFilterHeaders hides the headers and the
                // reload shows all offers.
                GlobalSettings.offerFilterSetting = 0;
                changeFilterHeaders(false);
                restartDataLoaders(false);
                break;

            default:
                if (v.equals(pager)) {
                    restartDataLoaders(false);
                    break;
                }

                // Opens a new screen that searches all offers with the current term and sort type,
                // then clears the local term and query.
                if (v.getId() == R.id.tvsearchalloffers) {
                    ViewInfo viewInfoNew = new ViewInfo();
                    viewInfoNew.parent_view = 15000000;
                    viewInfoNew.child_view = 15000000;
                    viewInfoNew.searchTerm = searchTerm;
                    viewInfoNew.isSearchEnabled = true;
                    viewInfoNew.sortType = viewInfo.sortType;
                    searchTerm = "";
                    SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.LAUNCH,
                            viewInfoNew);
                    searchView.setQuery(null, true);
                }

                // Each sort button sets sortType and activeList together before the reload,
                // because restartDataLoaders(false) chooses the loader from sortType.
                if (v.getId() == R.id.category) {
                    viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                    activeList = categoryList;
                    restartDataLoaders(false);
                }
                if (v.getId() == R.id.expiration) {
                    viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
                    activeList = expirationList;
                    restartDataLoaders(false);
                }

                if (v.getId() == R.id.most_recent) {
                    viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
                    activeList = mostRecentList;
                    restartDataLoaders(false);
                }

                if (v.getId() == R.id.purchased) {
                    viewInfo.sortType = ViewInfo.SortType.PURCHASED;
                    activeList = purchaseList;
                    expandCollapseCategory();
                    restartDataLoaders(false);
                }
                // The toggle button opens the filter and sort screen rather than switching columns
                // directly.
                if(v.getId() == R.id.column_toggle_button) {
                    showFilterSortScreen();
                }
                break;
        }
    }

    private void showFilterSortScreen() {
        ViewInfo viewInfoFilter = new ViewInfo();
        viewInfo.parent_view = 70000000;
        viewInfoFilter.parent_view = 70000000;
        viewInfoFilter.child_view = 26;
        viewInfoFilter.filterFor = 1;
        // Adds the filter screen on top of this one through the main activity's fragment handling.
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfoFilter);
    }

    /**
     * This will be called after Make a data call and refresh offer links.
     */
    @Override
    public void onNetworkResult(int resultCode, Offer.OfferType couponType, boolean isOnline, int numPages, String storeId, String zipCode, boolean isNewStore, int offerCount) {


        // Set before the isAdded check, so the load timer can still stop when the result arrives
        // while the fragment is detached.
        isCouponDataAlreadyFetched = true;

        if (!isAdded())
            return;

        // The superclass methods handle a new store and a refresh of the current store separately.
        if (isNewStore) {
            newStoreSelect(resultCode, couponType, isOnline, numPages, storeId, zipCode);
        } else {
            oldStoreRefresh(resultCode, couponType, isOnline, numPages, storeId, zipCode);
        }

        // A result code of 1 with no offers fires the empty-gallery tag; every other code fires
        // the error tag.
        if (resultCode == 1) {
            if (offerCount <= 0) {
                try {
                    AnalyticsModuleHelper.fireTag("j4u_gallery_no_offers");
                } catch (Exception exception) {
                }
            }
        } else {
            AnalyticsModuleHelper.fireTag("error_nooffers");
        }

        Fragment fragment = ViewManager.getInstance().getCurrentFragment();

        // The geofence permission popup is offered only while this gallery is the current screen.
        if (fragment != null && (fragment instanceof JustForUFragment))
            setupGeoFencePermissionPopup();

        // After a store change, the companion result clears the sync flag and reloads the current
        // tab once.
        if(GlobalSettings.isCompanionOffersEnabled && BaseFragment.isSyncOnStoreSelect
                && couponType == Offer.OfferType.CompanionOffer){
            BaseFragment.isSyncOnStoreSelect = false;
            restartDataLoaders(false);
        }
    }

    /**
     * Copies the argument into every source flag except wsOffLine.
     */
    protected void setEverythingOffline(boolean isOnline) {
        ccOffLine = isOnline;
        pdOffLine = isOnline;
        mylistOffLine = isOnline;
        j4uAnonOffline = isOnline;
        companionOffLine = isOnline;
    }

    /**
     * True when companion offers, or both coupon sources, are done; the shopping list counts only
     * when focusOnMylist is set; and anonymous offers are done. Example: companion false, coupons
     * true, deals true, list ignored, anonymous true gives true.
     */
    @Override
    protected boolean isEverythingOffline(boolean focusOnMylist, boolean otherCondition) {
        return (companionOffLine || (ccOffLine && pdOffLine)) && (!focusOnMylist || mylistOffLine) && j4uAnonOffline;
    }

    public void offerAnimationFinished(SafewayMainActivity main,
                                       Offer offer, boolean adding) {

        super.offerAnimationFinished(main, offer, adding);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // isScreenShown comes from the superclass; before the screen is shown, or without an
        // active list, the pinned header is left alone.
        if (!isScreenShown || activeList == null) {
            return;
        }

        if (activeList.equals(categoryList)) {

            if (!(absListView instanceof ExpandableListView)
                    || categoryList == null) {
                return;
            }

            // Consumes the single callback caused by a header tap, as set in onClick.
            if ((Boolean) pinnedHeaderLayout
                    .getTag(R.id.clickedTag)) {
                pinnedHeaderLayout.setTag(R.id.clickedTag, false);
                return;
            }

            // firstVisibleItem is a flat position; the packed expandable position yields the group
            // at the top of the list.
            currentGroupPos = ExpandableListView
                    .getPackedPositionGroup(categoryList
                            .getExpandableListPosition(firstVisibleItem));
            LogAdapter.verbose(TAG, "Testing currentGroupPos: " + currentGroupPos);
            LogAdapter.verbose(TAG, "Testing firstVisibleItem: " + firstVisibleItem);
            // At the very top the group's own row is visible, so the pinned header is hidden
            // rather than duplicated.
            if (currentGroupPos < 1 && firstVisibleItem < 1) {
                pinnedHeaderLayout.setVisibility(View.INVISIBLE);
                return;
            }

            // Redrawn when the top group changes or the list is scrolled past its first row.
            if (previousGroupPos != currentGroupPos || firstVisibleItem > 0) {
                CursorExpandableAdapter adapter = (CursorExpandableAdapter) categoryList
                        .getExpandableListAdapter();

                if (adapter == null) {
                    return;
                }

                Cursor _cursor;
                if (currentGroupPos >= 0) {
                    _cursor = adapter.getGroup(currentGroupPos);
                    if (_cursor == null) {
                        return;
                    }
                    // The group cursor is moved to the group explicitly before column 1, the group
                    // name, is read.
                    _cursor.moveToPosition(currentGroupPos);
                } else {
                    previousGroupPos = currentGroupPos;
                    return;
                }
                String groupName = "";

                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG,
                            " current Group position : " + currentGroupPos
                                    + " Group Name :" + _cursor.getString(1));
                }

                try {
                    groupName = _cursor.getString(1);
                } catch (Exception e) {
                    return;
                }

                // The header appears only while its group is expanded; groups the adapter knows as
                // events get the event background.
                if (categoryList.isGroupExpanded(currentGroupPos)) {
                    pinnedHeaderLayout
                            .setVisibility(View.VISIBLE);
                    if (expandAdapter.containsEvent(groupName)) {
                        pinnedHeaderLayout
                                .setBackgroundResource(R.drawable.event_header);
                    } else {
                        pinnedHeaderLayout
                                .setBackgroundResource(R.drawable.category_header);
                    }
                } else {
                    pinnedHeaderLayout.setVisibility(View.INVISIBLE);
                }
                pinnedHeaderName.setText(groupName);
                // Shows the group's true child count in brackets, for example "(7)".
                pinnedHeaderCount.setText("("
                        + adapter.getTrueChildrenCount(_cursor
                        .getPosition()) + ")");
                previousGroupPos = currentGroupPos;
            }
        } else if (activeList.equals(purchaseList)) {
            // Purchase groups always use the plain category background.
            pinnedHeaderLayout
                    .setBackgroundDrawable(Utils.getDrawableResource(
                            R.drawable.category_header, 0));
            if (!(absListView instanceof ExpandableListView)
                    || purchaseList == null) {
                return;
            }
            if ((Boolean) pinnedHeaderLayout
                    .getTag(R.id.clickedTag)) {
                pinnedHeaderLayout.setTag(R.id.clickedTag, false);
                return;
            }

            currentGroupPos = ExpandableListView
                    .getPackedPositionGroup(purchaseList
                            .getExpandableListPosition(firstVisibleItem));
            LogAdapter.verbose(TAG, "Testing currentGroupPos: " + currentGroupPos);
            LogAdapter.verbose(TAG, "Testing firstVisibleItem: " + firstVisibleItem);
            if (currentGroupPos < 1 && firstVisibleItem < 1) {
                pinnedHeaderLayout
                        .setVisibility(View.INVISIBLE);
                return;
            }
            if (previousGroupPos != currentGroupPos || firstVisibleItem > 0) {
                CursorExpandableAdapter adapter = (CursorExpandableAdapter) purchaseList
                        .getExpandableListAdapter();

                if (adapter == null) {
                    return;
                }

                Cursor _cursor;
                if (currentGroupPos >= 0) {
                    _cursor = adapter.getGroup(currentGroupPos);
                    if (_cursor == null) {
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.verbose(TAG, "_cursor is null ");
                        }
                        return;
                    }
                    _cursor.moveToPosition(currentGroupPos);
                } else {

                    return;
                }
                String groupName = "";
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG,
                            " current Group position : " + currentGroupPos
                                    + " Group Name :" + _cursor.getString(1));
                }
                try {
                    // Example: " b " trims to "b", matches "B" and is labelled as bought items;
                    // the exact text "Welcome Offers" keeps its name, and anything else is
                    // labelled as liked items.
                    String val = _cursor.getString(1).trim();
                    if (val.equalsIgnoreCase("B")) {
                        groupName = "Items You Buy";
                    } else if (val.trim().equals(
                            "Welcome Offers")) { // Do not change this text, it is compared for welcome offers.
                        groupName = "Welcome Offers";
                    } else {
                        groupName = "Items You May Like";
                    }

                } catch (Exception e) {
                    return;
                }

                if (purchaseList.isGroupExpanded(currentGroupPos)) {
                    pinnedHeaderLayout
                            .setVisibility(View.VISIBLE);

                } else {
                    pinnedHeaderLayout
                            .setVisibility(View.INVISIBLE);
                }
                pinnedHeaderName.setText(groupName);
                pinnedHeaderCount.setText("("
                        + adapter.getTrueChildrenCount(_cursor
                        .getPosition()) + ")");
                previousGroupPos = currentGroupPos;
            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        handleOnScrollStateChanged(scrollState);
    }

    private void handleOnScrollStateChanged(int scrollState){
        // Hide the keyboard as soon as the list starts scrolling
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            hideKeyboard();
        }
    }

    public void onStop() {
        // Saves the first visible row of all four lists; setLastSavedListPosition and
        // showPrevScrLoc restore from these values.
        sortTypePreferences
                .setJ4UCategoryListPosition(
                        categoryList.getFirstVisiblePosition(), 0);
        sortTypePreferences
                .setJ4UMostRecentListPosition(mostRecentList
                        .getFirstVisiblePosition());
        sortTypePreferences
                .setJ4UPurchaseListPosition(
                        purchaseList.getFirstVisiblePosition(), 0);
        sortTypePreferences.setJ4UExpiryListPosition(expirationList
                .getFirstVisiblePosition());
        // Outside a search, the two expandable tabs also keep their position in viewInfo.
        if (!searchResultFlg) {
            switch (viewInfo.sortType) {
                case CATEGORY:
                    viewInfo.item_position = -1;
                    viewInfo.item_position = categoryList
                            .getFirstVisiblePosition();
                    break;
                case PURCHASED:
                    viewInfo.item_position = -1;
                    viewInfo.item_position = purchaseList
                            .getFirstVisiblePosition();
                    break;
                default:
                    break;
            }
        }
        // An open search view is emptied and item_position set to -1, so no search-list position
        // is restored later.
        if (searchView != null && !searchView.isIconified()) {
            AutoCompleteTextView search_text = (AutoCompleteTextView) searchView
                    .findViewById(R.id.search_src_text);
            if (search_text != null) {
                search_text.setText("");
            }
            viewInfo.item_position = -1;
        }
        // The search is turned off in viewInfo but its result count is kept.
        viewInfo.isSearchEnabled = false;
        viewInfo.search_count = searchCount;
        setSearchInfoFromSearchView();
        resetPullDownToSyncView();
        super.onStop();
    }

    /**
     * The third argument is true when the active tab is one of the expandable lists.
     */
    public void onDetailButtonClick(Offer.OfferType type, Utils.TagObject tag) {
        detailButtonClick(type, tag, activeList.equals(categoryList)
                || activeList.equals(purchaseList));
    }

    public void onAddAllStackAndSaveButtonClick(Offer.OfferType type, Utils.TagObject tag) {
        addAllStackAndSaveButtonClick(type, tag, activeList.equals(categoryList)
                || activeList.equals(purchaseList));
    }

    public void onClipCall(int clipType, final String offerId, final String offerCode, Utils.TagObject tagObjectNoUse) {
        super.onClipCall(clipType, offerId, offerCode, tagObjectNoUse);
    }

    /**
     * Walks every group of the active expandable list and expands or collapses it from the state
     * saved in the category table. Flat tabs give a null cursor and return at once. Exceptions are
     * swallowed, so a missing adapter leaves the groups as they are.
     */
    protected void expandCollapseCategory() {
        String categoryCode = null;
        String storeId;
        Cursor cursor;
        try {

			/*
			 * We need to expand or collapse the Categories according to the
			 * value present in DB
			 */
            Cursor _resultCategory = null;
            DBQueries db = new DBQueries();
            CategoryDbManager categoryDBObj = new CategoryDbManager();

            // Group 0's cursor is used to walk all groups; its row positions match the group
            // positions passed to expandGroup and collapseGroup.
            if (activeList == categoryList) {
                cursor = (Cursor) categoryList.getExpandableListAdapter().getGroup(0);
                storeId = expandAdapter.getStoreId();
            } else if (activeList == purchaseList) {
                cursor = (Cursor) purchaseList.getExpandableListAdapter().getGroup(0);
                purchaseAdapter.setCategoryColName("PURCHASE_IND");
                storeId = purchaseAdapter.getStoreId();
            } else {
                cursor = null;
                storeId = null;
            }

            if (cursor == null) {
                return;
            }

            // The group's code is read from CATEGORIES in the category tab and from PURCHASE_IND
            // in the purchase tab.
            if (cursor.moveToFirst()) {
                do {
                    if (activeList == categoryList) {
                        categoryCode = cursor.getString(cursor
                                .getColumnIndex("CATEGORIES"));
                    } else {
                        categoryCode = cursor.getString(cursor
                                .getColumnIndex("PURCHASE_IND"));
                    }
                    // get category state
                    int state = categoryDBObj.getCategoryState(categoryCode,
                            70000000);
                    // During a search, groups with few matching offers are forced open regardless
                    // of their saved state.
                    if (searchResultFlg) {
						/*
						 * Expand automatically when the search finds at most 5 offers in the group
						 */
                        _resultCategory = db.searchDataForJ4U(searchTerms, categoryCode, null, null, storeId);
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.debug(TAG,
                                    "*********expandCollapseCategory Group Count for search < 5 check**********"
                                            + _resultCategory.getCount());
                        }
                        // Example: a search finding 3 offers in a group forces state 1 and the
                        // group expands; 6 offers keep the saved state.
                        if (_resultCategory != null
                                && _resultCategory.getCount() <= 5) {
                            state = 1;
                        }
                        if (_resultCategory != null) {
                            _resultCategory.close();
                        }
                    }

                    // A state of 1 expands the group; any other value collapses it.
                    if (state == 1) {
                        ((ExpandableListView) activeList).expandGroup(cursor
                                .getPosition());
                    } else {
                        ((ExpandableListView) activeList)
                                .collapseGroup(cursor.getPosition());
                    }
                } while (cursor.moveToNext());
            }

            /*
             * Expand the Associate Offers category when it was requested.
             */
            if (viewInfo.expandedCategory != null && viewInfo.expandedCategory.equalsIgnoreCase("J4UASSOCIATEOFFER")
                    && expandAdapter.getChildPosition("Associate Offers") > 0) {

                // Example: when getChildPosition returns 4, group 3 is expanded and group 0
                // collapsed.
                if (categoryList.getCount() > 0) {
                    categoryList.expandGroup(expandAdapter.getChildPosition("Associate Offers") - 1);
                    categoryList.collapseGroup(0);
                }
            } else if (jfuSortOnLaunch == null) {
                // With no sort stored at launch, the first purchase group opens.
                if (activeList.equals(purchaseList)) {
                    purchaseList.expandGroup(0);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The trimmed text becomes searchTerm, which onCreateLoader later splits into searchTerms.
     */
    public boolean onQueryTextChange(String newText) {
        searchTerm = newText.trim();

        // Nothing changes in the layout until the background count has found offers.
        if (allOffersCount > 0) {

            // Typing hides the store info and the ad sub-header and shows the results layout.
            if (searchTerm.length() > 0) {

                setStoreInfoVisibility(View.GONE);
                linearCategoryAdsSubHeader.setVisibility(View.GONE);
                displaySearchResult();
            } else if (searchTerm.length() == 0) {

                // if keyboard displays
                if (searchView.hasFocus()) {
                    // An empty query with the keyboard open shows the search layout without a
                    // pinned header.
                    pinnedHeaderLayout.setVisibility(View.GONE);
                    initSearchLayout();
                } else {
                    // keyboard does not display. call search when empty
                    clearSearchLayout();
                    changeFilterHeaders(false);
                    setStoreInfoVisibility(View.VISIBLE);

                    // The ad sub-header returns only when an ad image exists and no welcome offers
                    // are shown.
                    if (adImageAvailable && !GlobalSettings.isWelcomeOffersAvailable)
                        linearCategoryAdsSubHeader.setVisibility(View.VISIBLE);
                    else
                        linearCategoryAdsSubHeader.setVisibility(View.GONE);
                }
            }
            // The restart applies the new term, because onCreateLoader reads searchTerm.
            restartDataLoaders(true);
        }
        // The superclass always receives the trimmed term, even when no offers are counted yet.
        super.onQueryTextChange(searchTerm);
        return true;
    }

    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // A search intent's query is put into the search view and submitted.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            if (searchView != null)
                searchView.setQuery(query, true);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_sync_button) {
            // The row shown now is remembered so that it can be restored after the forced sync.
            if (activeList != null)
                viewInfo.item_position = activeList.getFirstVisiblePosition();
            startProgressDialog();
            // An expired token is renewed first, and the forced fetch runs only after a successful
            // renewal.
            if (loginPreferences.getIsLoggedIn() && Utils.isTokenExpired(600L)){
                callAPItoRenewToken(true, true, false);
            } else {
                fetchCouponData(true, false, isSyncOnStoreSelect);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onActionBarToggle(boolean isShowing) {
        super.onActionBarToggle(isShowing);
        if (isShowing) {
            // Closing the action bar after a search that found nothing reports a zero count, then
            // clears the search state.
            if (searchView != null && !searchView.isIconified()
                    && searchCount < 1 && !TextUtils.isEmpty(searchTerm)) {
                OmnitureTag.getInstance().trackSearchCount(viewInfo.child_view,
                        searchTerm, 0, -1);
            }
            searchView.setQuery("", false);
            searchResultFlg = false;
            searchTerm = "";
        }
    }

    protected void callOnRefresh() {

        // Without a network, the pull indicator is reset; fetchCouponData then shows the network
        // message.
        if (!Utils.isNetworkActive(null)) {
            resetPullDownToSyncView();
        }

        if (loginPreferences.getIsLoggedIn() && Utils.isTokenExpired(600L)){
            callAPItoRenewToken(true, true, false);
        } else {
            fetchCouponData(true, false, isSyncOnStoreSelect);
        }
    }

    /**
     * Fills the four message footers. The message depends on whether any J4U offers were
     * downloaded (actualcount) and whether a search term is active with offers present. The
     * search-all-offers link is always hidden here.
     */
    private void displayNoResults() {
        categoryMsgFooterView.findViewById(R.id.tvsearchalloffers)
                .setVisibility(View.INVISIBLE);
        purchaseMsgFooterView.findViewById(R.id.tvsearchalloffers)
                .setVisibility(View.INVISIBLE);
        mostMsgRecentFooterView.findViewById(R.id.tvsearchalloffers)
                .setVisibility(View.INVISIBLE);
        expirationMsgFooterView.findViewById(R.id.tvsearchalloffers)
                .setVisibility(View.INVISIBLE);

        // No downloaded offers: the "none downloaded" message and the drag hand, and the
        // customization footer is hidden.
        if (actualcount < 1) {
            // Change the message as no_offers_download
            ((TextView) categoryMsgFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.no_offers_downloaded_msg));
            ((TextView) mostMsgRecentFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.no_offers_downloaded_msg));
            ((TextView) expirationMsgFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.no_offers_downloaded_msg));
            ((TextView) purchaseMsgFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.no_offers_downloaded_msg));

            categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(
                    View.VISIBLE);
            mostMsgRecentFooterView.findViewById(R.id.iv_draghand)
                    .setVisibility(View.VISIBLE);
            expirationMsgFooterView.findViewById(R.id.iv_draghand)
                    .setVisibility(View.VISIBLE);
            purchaseMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(
                    View.VISIBLE);
            categoryFooterView.findViewById(R.id.customization_footer)
                    .setVisibility(View.GONE);
        } else {
            // change the message as No offers Found
            ((TextView) categoryMsgFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.offers_noresult));
            ((TextView) mostMsgRecentFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.offers_noresult));
            ((TextView) expirationMsgFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.offers_noresult));
            ((TextView) purchaseMsgFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.offers_noresult));
        }

        // With a search term and offers present, the message quotes the term and the drag hand and
        // customization footer are hidden.
        if (!TextUtils.isEmpty(searchTerm) && allOffersCount > 0) {

            categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(
                    View.GONE);
            purchaseMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(
                    View.GONE);
            mostMsgRecentFooterView.findViewById(R.id.iv_draghand)
                    .setVisibility(View.GONE);
            expirationMsgFooterView.findViewById(R.id.iv_draghand)
                    .setVisibility(View.GONE);
            categoryFooterView.findViewById(R.id.customization_footer)
                    .setVisibility(View.GONE);

            // htmlEncode keeps the term from being read as markup; for example "a<b" is shown
            // literally instead of opening a tag.
            Spanned htmlSearchResult = Html.fromHtml(getString(
                    R.string.searchoffers_noresult, TextUtils.htmlEncode(searchTerm))
                    + "<br>"
                    + getString(R.string.searchoffers_noresult_suffix)
                    + "</br>");

            ((TextView) categoryMsgFooterView.findViewById(R.id.textError))
                    .setText(htmlSearchResult);
            ((TextView) mostMsgRecentFooterView.findViewById(R.id.textError))
                    .setText(htmlSearchResult);
            ((TextView) expirationMsgFooterView.findViewById(R.id.textError))
                    .setText(htmlSearchResult);
            ((TextView) purchaseMsgFooterView.findViewById(R.id.textError))
                    .setText(htmlSearchResult);
        } else if (actualcount > 0 && TextUtils.isEmpty(searchTerm)) {
            // Reset the views and set to default setting
            categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(
                    View.VISIBLE);
            categoryFooterView.findViewById(R.id.customization_footer)
                    .setVisibility(View.VISIBLE);
            purchaseMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(
                    View.VISIBLE);
            mostMsgRecentFooterView.findViewById(R.id.iv_draghand)
                    .setVisibility(View.VISIBLE);
            expirationMsgFooterView.findViewById(R.id.iv_draghand)
                    .setVisibility(View.VISIBLE);
        }
    }

    protected void showEmptyListMessage() {
        inflateErrorViews(categoryMsgFooterView);
        inflateErrorViews(mostMsgRecentFooterView);
        inflateErrorViews(expirationMsgFooterView);
        inflateErrorViews(purchaseMsgFooterView);
        // Removing before adding keeps each footer attached at most once; false makes the footer
        // row unselectable.
        removeFooterView(categoryList, categoryMsgFooterView);
        categoryList.addFooterView(categoryMsgFooterView, null, false);
        removeFooterView(mostRecentList, mostMsgRecentFooterView);
        mostRecentList.addFooterView(mostMsgRecentFooterView, null, false);
        removeFooterView(expirationList, expirationMsgFooterView);
        expirationList.addFooterView(expirationMsgFooterView, null, false);
        removeFooterView(purchaseList, purchaseMsgFooterView);
        purchaseList.addFooterView(purchaseMsgFooterView, null, false);
        super.showEmptyListMessage();
    }

    /**
     * Detaches the four message footers after the superclass has done its part.
     */
    @Override
    protected void hideEmptyListMessage() {
        super.hideEmptyListMessage();
        removeFooterView(categoryList, categoryMsgFooterView);
        removeFooterView(mostRecentList, mostMsgRecentFooterView);
        removeFooterView(expirationList, expirationMsgFooterView);
        removeFooterView(purchaseList, purchaseMsgFooterView);
    }

    private void initDataLoaders() {

        // initLoader reuses a loader that already has the id and otherwise calls onCreateLoader;
        // all four tabs load at start. They belong to the activity's loader manager, so
        // clearDataLoaders destroys them on detach.
        mainActivity.getSupportLoaderManager().initLoader(TAG_LIST_EXPIRATION, null, this);

        mainActivity.getSupportLoaderManager().initLoader(TAG_LIST_PURCHASE, null, this);

        mainActivity.getSupportLoaderManager().initLoader(TAG_LIST_CATEGORY, null, this);

        mainActivity.getSupportLoaderManager().initLoader(TAG_LIST_MOST_RECENT, null, this);
    }

    /**
     * Maps a page index to its sort type and restarts only that tab's loader; unknown indices
     * behave like 0.
     */
    private void restartDataLoaders(final int index) {
        // Cleared before each reload; onLoadFinished reads it to choose between welcome-offer
        // handling and banner ads.
        GlobalSettings.isWelcomeOffersAvailable = false;
		/*
		 * 0 - PURCHASED 1 - CATEGORY 2 - MOST RECENT 3 - EXPIRATION
		 */
        switch (index) {
            case 0:
                viewInfo.sortType = ViewInfo.SortType.PURCHASED;
                mainActivity.getSupportLoaderManager().restartLoader(
                        TAG_LIST_PURCHASE, null, this);

                break;
            case 1:
                viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                if(GlobalSettings.is_unit_testing_enabled){
                    categories.clear();
                }
                mainActivity.getSupportLoaderManager().restartLoader(
                        TAG_LIST_CATEGORY, null, this);
                break;
            case 2:
                viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
                mainActivity.getSupportLoaderManager()
                        .restartLoader(TAG_LIST_MOST_RECENT,
                                null, this);
                break;
            case 3:
                viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
                mainActivity.getSupportLoaderManager()
                        .restartLoader(TAG_LIST_EXPIRATION,
                                null, this);
                break;
            default:
                viewInfo.sortType = ViewInfo.SortType.PURCHASED;
                mainActivity.getSupportLoaderManager().restartLoader(
                        TAG_LIST_PURCHASE, null, this);
                break;
        }
    }

    public void restartDataLoaders(boolean reload) {
        GlobalSettings.isWelcomeOffersAvailable = false;
        // Restart the loader of the current sort type to get the updated list
        // content from table.
        try {
            // A missing sort type falls back to purchased, so the switch never sees null.
            if (viewInfo.sortType == null) {
                viewInfo.sortType = ViewInfo.SortType.PURCHASED;
            }
            switch (viewInfo.sortType) {
                case CATEGORY:
                    if (GlobalSettings.is_unit_testing_enabled
                            && categories != null)
                        categories.clear();
                    viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                    mainActivity.getSupportLoaderManager().restartLoader(
                            TAG_LIST_CATEGORY, null, this);
                    // With reload set, the category tab also refreshes the most recent tab.
                    if (reload) {
                        mainActivity.getSupportLoaderManager()
                                .restartLoader(TAG_LIST_MOST_RECENT,
                                        null, this);
                    }
                    // added this code to reset the header.
                    InstrumentationCallbacks.setOnClickListenerCalled(categoryHeaderView.findViewById(R.id.filter_header_clear), this);

                    break;
                case MOSTRECENT:
                    mainActivity.getSupportLoaderManager()
                            .restartLoader(TAG_LIST_MOST_RECENT,
                                    null, this);
                    break;
                case EXPIRATION:
                    mainActivity.getSupportLoaderManager()
                            .restartLoader(TAG_LIST_EXPIRATION,
                                    null, this);
                    break;
                default:
                    mainActivity.getSupportLoaderManager().restartLoader(
                            TAG_LIST_PURCHASE, null, this);
                    InstrumentationCallbacks.setOnClickListenerCalled(categoryHeaderView.findViewById(R.id.filter_header_clear), this);

                    break;
            }
        } catch (Exception e) {

        }
    }

    // load data that is not currenlty loaded.
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Every new load starts with no welcome offers counted.
        GlobalSettings.isWelcomeOffersAvailable = false;
        GlobalSettings.welcomeOffersCount = 0;

        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "---::onLoadCreated: " + id);
        }

        // The store id is read at each load, so a store change takes effect on the next restart.
        myStoreId = storeInfoPreferences.getExternalStoreID();

        // Any search term turns search mode on; example: "milk bread" becomes {"milk", "bread"}
        // and "milk" becomes {"milk"}.
        if (TextUtils.isEmpty(searchTerm)) {
            searchTerms = null;
            searchResultFlg = false;
        } else {
            searchResultFlg = true;
            if (searchTerm.contains(" ")) {
                searchTerms = searchTerm.split(" ");
            } else {
                searchTerms = new String[1];
                searchTerms[0] = searchTerm;
            }
        }

        // Each of the four ids gets a CursorLiteLoader built with the same arguments; any other id
        // returns null.
        switch (id) {
            case TAG_LIST_CATEGORY:
            case TAG_LIST_PURCHASE:
            case TAG_LIST_MOST_RECENT:
            case TAG_LIST_EXPIRATION:
                return new CursorLiteLoader(mainActivity.getApplicationContext(),
                        null, null, null, searchTerms, 70000000, myStoreId);
        }

        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG,
                    "---::onLoadFinished: " + loader.getId());
        }

        // The adapters are updated first, because the welcome-offer flag read next is evaluated
        // after the update.
        updateAdaptors(loader.getId(), cursor, loader);
        // With welcome offers the ad sub-header is hidden, and a logged-in user on first launch
        // sees the instant allocation popup; otherwise banners are rendered.
        if (GlobalSettings.isWelcomeOffersAvailable) {
            currentLinearAdsSubHeader.setVisibility(View.GONE);
            InstantAllocationPreferences instantAllocationPreferences = new InstantAllocationPreferences(mainActivity);
            if ((thisFragment instanceof JustForUFragment) && loginPreferences.getIsLoggedIn() &&
                    instantAllocationPreferences.getInstantAllocationFirstLaunchStatus())
                launchInstantAllocationPopUp();
        } else {
            renderAndDownloadBannerAds();
        }
    }

    public void onLoaderReset(Loader<Cursor> loader) {
        GlobalSettings.isWelcomeOffersAvailable = false;
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "--- ::onLoaderReset JustForUFragment");
        }
        // Each adapter drops its cursor before the loader releases it; the two expandable adapters
        // can already be null after clearListAdaptors.
        switch (loader.getId()) {
            case TAG_LIST_EXPIRATION:
                expiryAdapter.changeCursor(null);
                break;
            case TAG_LIST_CATEGORY:
                if (expandAdapter != null)
                    expandAdapter.changeCursor(null);
                break;
            case TAG_LIST_PURCHASE:
                if (purchaseAdapter != null)
                    purchaseAdapter.changeCursor(null);
                break;
            case TAG_LIST_MOST_RECENT:
                mostRecentAdapter.changeCursor(null);
                break;

            default:
                break;
        }
    }

    private void updateAdaptors(int loaderId, Cursor data, Loader<Cursor> loader) {
        try {
            switch (loaderId) {
                case TAG_LIST_CATEGORY:
                    // In unit-test mode, the first category load records every category name for
                    // the test helper.
                    if (GlobalSettings.is_unit_testing_enabled && categories.size() < 1) {
                        if (data != null) {
                            data.moveToFirst();
                            while (!data.isAfterLast()) {
                                categories.add(data.getString(data.getColumnIndex("CATEGORIES")));
                                data.moveToNext();
                            }
                        }

                        UnitTestHelperSuite.getInstance().setCategories(categories);
                    }


                    // Column 3 marks groups: the last "1" before the first "2" becomes
                    // specialEventPosition, and the first "2" becomes categoryPosition. Example:
                    // values 1, 1, 2, 2 give 1 and 2. If no row has "2", categoryPosition keeps
                    // its old value.
                    data.moveToFirst();
					/*
					 * Find the positions of the special event and category groups.
					 * Warning: the column index is hardcoded.
					 */
                    for (int i = 0; !data.isAfterLast(); i++) {
                        if (data.getString(3).equalsIgnoreCase("1")) {
                            specialEventPosition = i;
                        } else if (data.getString(3).equalsIgnoreCase("2")) {
                            categoryPosition = i;
                            break;
                        }
                        data.moveToNext();
                    }

                    try {
                        // Search mode and tokens are set before changeCursor so the new rows
                        // render with the current search.
                        if (searchTerms != null && searchResultFlg) {
                            expandAdapter.setSearchMode(true);
                            expandAdapter.setTokens(searchTerms);
                        } else {
                            expandAdapter.setSearchMode(false);
                            expandAdapter.setTokens(null);
                        }

                        expandAdapter.changeCursor(data);
                        expandAdapter.notifyDataSetChanged();
                        // Only a search updates kount and searchCount for the category tab.
                        if (!TextUtils.isEmpty(searchTerm)) {
                            kount = expandAdapter.getItemCount();
                            searchCount = kount;
                        }
                        expandCollapseCategory();
                    } catch (NullPointerException npe) {
                        // nothing to do.
                        break;
                    }

                    break;
                case TAG_LIST_EXPIRATION:

                    // Expiration and most recent keep the unsearched count in count and the
                    // searched count in searchCount.
                    expiryAdapter.notifyDataSetChanged();
                    expiryAdapter.changeCursor(data);
                    if(TextUtils.isEmpty(searchTerm)){
                        kount = expiryAdapter.getTrueCount();
                        count = kount;
                    }else{
                        kount = expiryAdapter.getTrueCount();
                        searchCount = kount;
                    }

                    break;
                case TAG_LIST_PURCHASE:

                    if (searchTerms != null && searchResultFlg) {
                        purchaseAdapter.setSearchMode(true);
                        purchaseAdapter.setTokens(searchTerms);
                    } else {
                        purchaseAdapter.setSearchMode(false);
                        purchaseAdapter.setTokens(null);
                    }
                    purchaseAdapter.changeCursor(data);
                    purchaseAdapter.notifyDataSetChanged();

                    if(TextUtils.isEmpty(searchTerm)){
                        kount = purchaseAdapter.getItemCount();
                        count = kount;
                    }else{
                        kount = purchaseAdapter.getItemCount();
                        searchCount = kount;
                    }

                    expandCollapseCategory();

                    break;
                case TAG_LIST_MOST_RECENT:

                    mostRecentAdapter.changeCursor(data);
                    mostRecentAdapter.notifyDataSetChanged();

                    if(TextUtils.isEmpty(searchTerm)){
                        kount = mostRecentAdapter.getTrueCount();
                        count = kount;
                    }else{
                        kount = mostRecentAdapter.getTrueCount();
                        searchCount = kount;
                    }

                    break;

                default:
                    break;
            }
            // The empty message is always removed first; a count of 0 hides the filter footer,
            // shows the message again and fills in its text.
            hideEmptyListMessage();
            if (kount == 0) {
                hideFilterFooter(true);
                showEmptyListMessage();
                /**
                 * Checks if search query is triggered in the same session and
				 * shows appropriate message to user on the gallary screen.
                 */
                displayNoResults();
            } else {
                hideFilterFooter(false);
            }

            invalidateListView();

            /* Hide the scroll view hint if User performed search */
            checkPullDowntoSyncforSearch(searchTerms);

            // Resets the sync counter after every load.
            offerItemCount = MAX_SYNC_NUMBER;


            // A load requested by refreshUi skips the scroll restore once. The return still runs
            // the finally block but skips the deep link below.
            if (isRelaunchUpdated) {
                isRelaunchUpdated = false;
                return;

            } else {
                showPrevScrLoc(loaderId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            resetPullDownToSyncView();
            // Ends the dialog when companion offers, or both coupon sources, are done and weekly
            // specials are done; shopping list and anonymous offers are not checked here.
            if ((companionOffLine || (ccOffLine && pdOffLine)) && wsOffLine) {

                endProgressDialog();
            }

        }

        // A category load opened from a notification deep-links into the matching category.
        if (loaderId == TAG_LIST_CATEGORY &&
                thisFragment.viewInfo.bFromETNotification) {
            deepLinking_ToCategories(categoryList, data, 70000000);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is closed whenever the fragment pauses.
        endProgressDialog();
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(TAG, "---::onPause JustForUFragment");
        }
    }

    /**
     * Builds a one-column and a two-column variant of each of the four adapters and keeps both in
     * the inherited fields; the stored column preference picks which ones are attached.
     */
    private void initilizeAdapters() {

        Application application = mainActivity.getApplication();

        GalleryPreferences galleryPreferences = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());

        expandAdapterOneColumn = new CursorExpandableOfferAdapter(curDistinctCategory, application, true, 0, false, searchTerms, thisFragment, 70000000, null, true);
        expandAdapterTwoColumn = new GalleryOffersExpandableAdapter(curDistinctCategory, application, true, 0, false, searchTerms, thisFragment, 70000000, null, true);

        expiryAdapterOneColumn = new CursorOfferAdapter(application, curExpiration, false, null, thisFragment, 70000000, true);
        expiryAdapterTwoColumn = new GalleryOffersAdapter(application, curExpiration, false, null, thisFragment, 70000000, true);

        purchaseAdapterOneColumn = new CursorExpandableOfferAdapter(curDistinctPur, application, true, 1, false, searchTerms, thisFragment, 70000000, null, true);
        purchaseAdapterTwoColumn = new GalleryOffersExpandableAdapter(curDistinctPur, application, true, 1, false, searchTerms, thisFragment, 70000000, null, true);

        mostRecentAdapterOneColumn = new CursorOfferAdapter(application, curMostRecent, false, null, thisFragment, 70000000, true);
        mostRecentAdapterTwoColumn = new GalleryOffersAdapter(application, curMostRecent, false, null, thisFragment, 70000000, true);

        // The chosen set is attached to the lists; the purchase adapter groups by the PURCHASE_IND
        // column.
        if(galleryPreferences.getTwoColumnTogglePreference()){
            expandAdapter = expandAdapterTwoColumn;
            expiryAdapter = expiryAdapterTwoColumn;
            mostRecentAdapter = mostRecentAdapterTwoColumn;
            purchaseAdapter = purchaseAdapterTwoColumn;
        } else {
            expandAdapter = expandAdapterOneColumn;
            expiryAdapter = expiryAdapterOneColumn;
            mostRecentAdapter = mostRecentAdapterOneColumn;
            purchaseAdapter = purchaseAdapterOneColumn;
        }

        expandAdapter.setListView(categoryList);
        categoryList.setAdapter(expandAdapter);

        expiryAdapter.setListView(expirationList);
        expirationList.setAdapter(expiryAdapter);

        purchaseAdapter.setListView(purchaseList);
        purchaseAdapter.setCategoryColName("PURCHASE_IND");
        purchaseList.setAdapter(purchaseAdapter);

        mostRecentAdapter.setListView(mostRecentList);
        mostRecentList.setAdapter(mostRecentAdapter);

        // The pager is built only after every list has its adapter, and then the counts are
        // refreshed.
        addItemsToViewPager();
        getTotalCount();
    }

    protected void getTotalCount() {
        // Counting runs off the main thread. allOffersCount is weekly specials plus J4U offers for
        // a logged-in user; for example, 20 + 15 gives 35. Without a login, actualcount keeps
        // whatever value it held. Any exception is ignored.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {

                    if (db == null) {
                        db = new DBQueries();
                    }
                    allOffersCount = db.findRecordsCount(
                            "TB_WEEKLY_SPECIAL", null);

                    LoginPreferences loginPreferences = new LoginPreferences(null);
                    if (loginPreferences.getIsLoggedIn()) {
                        actualcount = db.findRecordsCountJustForUOffers();
                    }
                    allOffersCount = allOffersCount + actualcount;
                } catch (Exception ex) {

                }
            }
        });
        thread.start();
    }

    public void onDetach() {

        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(TAG, "----::onDetach JustForUFragment");
        }
        // Adapters drop their cursors before the loaders that produced them are destroyed.
        clearListAdaptors();
        clearDataLoaders();
        super.onDetach();
    }

    /**
     * Opens the store locator on top of this screen with this screen as parent.
     */
    public void launchToLocatorLite() {
        ViewInfo viewInfoLat = new ViewInfo();
        viewInfoLat.parent_view = viewInfo.parent_view;
        viewInfoLat.child_view = 72000000;
        viewInfoLat.locatorType = 3;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfoLat);
    }

    @Override
    public void refreshUi() {
        // The flag makes the next updateAdaptors skip the scroll restore once.
        isRelaunchUpdated = true;
        restartDataLoaders(false);
    }

    public void onHiddenChanged(boolean hidden) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(TAG, "---::onHiddenChanged JustForUFragment"
                    + hidden);
        }

        super.onHiddenChanged(hidden);
        // Both hiding and showing clear the fetch flag, so the load timer waits for the fetch that
        // follows.
        isOmnitureScreenShown = true;
        isCouponDataAlreadyFetched = false;


        SafewayMainActivity.hideHomeButton();


        GalleryPreferences galleryPreferences = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());

        if (hidden) {
            /**
             * Maintain state of isTwoColumn in hidden. If it was two column before hiding onscreen, then was changed, update list views.
             */
            mainActivity.setMylistTabcordinates();
            // Hiding records the column preference so that a change made elsewhere can be detected
            // on return.
            isTwoColumn = galleryPreferences.getTwoColumnTogglePreference();
        } else {

            // On return, the layout listener is registered again to stop the load timer after the
            // new fetch.
            if(activeList != null)
                activeList.getViewTreeObserver().addOnGlobalLayoutListener(activeListOnGlobalLayoutListener);

            if (LogAdapter.DEVELOPING) {
                LogAdapter.debug(TAG, "---------onHiddenChanged"
                        + (searchView != null && searchView.hasFocus()));
            }

            selectTab();
            mainActivity.showActionBar(true);
            setCustomActionbarTitle(String.valueOf(titleView.getText()), false, null);

            // Show bottom nav when search not enabled
            if (searchView != null && !searchView.hasFocus() && TextUtils.isEmpty(searchView.getQuery())) {
                // The bottom navigation returns only when search is neither focused nor holding
                // text; otherwise the up caret is shown.
                mainActivity.showBottomTabLayout();
            } else {
                SafewayMainActivity.showUpCaretIcon();
            }

            // Rebuilds the lists when the column preference changed while the fragment was hidden.
            if(isTwoColumn != galleryPreferences.getTwoColumnTogglePreference()){
                updateListViews();
            }

            // The analytics page call needs a sort type, so a missing one is set to purchased
            // first.
            if (TextUtils.isEmpty(viewInfo.searchTerm)) {
                // Check if the sort type is coming blank.
                if (viewInfo.sortType == null) {
                    viewInfo.sortType = ViewInfo.SortType.PURCHASED;
                }
                OmnitureTag
                        .getInstance()
                        .trackOmnitureCall(
                                false,
                                mainActivity.getApplicationContext().getString(
                                		R.string.nav_just4u),
                                getSelectedTabName(),
                                null,
                                null,
                                70000000,
                                mainActivity.getApplicationContext().getString(
                                		R.string.nav_just4u), null, null, null,
                                null, null, null, null);
            }

            // After a store change, the ad configuration is fetched first; mIsHiddenChanged sends
            // its answer to proceedToRefreshData.
            if (GlobalSettings.isCurrentStoreChanged) {
                startProgressDialog();
                mIsHiddenChanged = true;
                NetUtils.getAdBannerConfigs(this, true);
            }
            else{
                proceedToRefreshData();
            }
        }
    }


    /**
     * Reloads the current tab without restoring the scroll position, then fetches unforced or
     * renews an expired token before fetching.
     */
    private void proceedToRefreshData(){
        refreshUi();
        startProgressDialog();
        if (loginPreferences.getIsLoggedIn() && Utils.isTokenExpired(600L)) {
            callAPItoRenewToken(true, false, false);
        } else {
            fetchCouponData(false, false, isSyncOnStoreSelect);
        }
    }

    /**
     * Tab names for analytics; a sort type with no tab gives an empty string.
     */
    private String getSelectedTabName() {
        switch (viewInfo.sortType) {
            case CATEGORY:
                return mainActivity.getApplicationContext().getString(
                        R.string.segment_category);
            case PURCHASED:
                return mainActivity.getApplicationContext().getString(
                        R.string.segment_purchased);
            case MOSTRECENT:
                return mainActivity.getApplicationContext().getString(
                        R.string.segment_new_deals);
            case EXPIRATION:
                return mainActivity.getApplicationContext().getString(
                        R.string.segment_expiring_soon);
            default:
                return "";
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The two expandable adapters are set to null after dropping their cursors, so later code must
     * check them for null, as onDestroyView and onLoaderReset do.
     */
    private void clearListAdaptors() {
        expandAdapter.changeCursor(null);
        expandAdapter = null;
        this.categoryList.setAdapter(expandAdapter);
        purchaseAdapter.changeCursor(null);
        purchaseAdapter = null;
        this.purchaseList.setAdapter(purchaseAdapter);
        expirationList.setAdapter(null);
        mostRecentList.setAdapter(null);
    }

    /**
     * Clearing focus closes the keyboard and sends onFocusChange down its unfocused path.
     */
    public boolean onQueryTextSubmit(String query) {
        if (searchView != null) {
            searchView.clearFocus();
        }
        return super.onQueryTextSubmit(query);
    }

    public void onFocusChange(View view, boolean queryTextFocused) {
        if (allOffersCount > 0 && view.equals(searchView)) {
            // Only the search view matters, and only once offers were counted. Focused and empty
            // shows the search layout; any text shows results; unfocused and empty restores the
            // normal gallery.
            if (queryTextFocused) {

                if (TextUtils.isEmpty(searchView.getQuery())){
                    pinnedHeaderLayout.setVisibility(View.GONE);
                    initSearchLayout();
                } else {
                    displaySearchResult();
                }

            } else {

                if (TextUtils.isEmpty(searchView.getQuery())){

                    clearSearchLayout();
                    changeFilterHeaders(false);
                    setStoreInfoVisibility(View.VISIBLE);

                    if (adImageAvailable && !GlobalSettings.isWelcomeOffersAvailable)
                        linearCategoryAdsSubHeader.setVisibility(View.VISIBLE);
                    else
                        linearCategoryAdsSubHeader.setVisibility(View.GONE);
                } else {
                    displaySearchResult();
                }

            }
        }
    }

    @Override
    public void onNetworkResultGetPreferredStore(int resultCode, String externalStoreId, String address, boolean wasStoreChanged, boolean shouldNavigateToLocator) {
        // The locator is opened only when an activity exists; without one the store-change
        // handling below still runs.
        if (shouldNavigateToLocator) {
            if (getActivity() != null) {
                ((SafewayMainActivity) getActivity()).clearAndNavigateToStoreLocator();
                return;
            }
        }

        // A changed store fetches a new ad configuration; mIsStoreChangeResponse sends its answer
        // to proceedAfterStoreChangeResponse.
        if (wasStoreChanged) {
            GlobalSettings.isCurrentStoreChanged = true;
            mIsStoreChangeResponse = true;
            startProgressDialog();
            NetUtils.getAdBannerConfigs(this, true);
        }

    }

    /**
     * Shows the store-change tip and updates the store header, then fetches offers for the new
     * store.
     */
    private void proceedAfterStoreChangeResponse() {
        showStoreChange_LiloMessageTip_onBottomNav();
        setStoreUI();
        // The sync flag makes onNetworkResult reload the tab once the companion result arrives.
        if(GlobalSettings.isCompanionOffersEnabled){
            isSyncOnStoreSelect = true;
            isCompanionOffersStoreChangeRemotely = true;
        }
        startProgressDialog();

        if (loginPreferences.getIsLoggedIn() && Utils.isTokenExpired(600L)) {
            callAPItoRenewToken(true, false, false);
        } else {
            fetchCouponData(false, false, isSyncOnStoreSelect);
        }
    }

    /**
     * Scrolls the active tab back to the first row.
     */
    public void resetView() {
        if (activeList != null)
            activeList.setSelection(0);
    }

    private void setLastSavedListPosition() {
        try {

            // Moves the saved position of the current tab into item_position and zeroes it. A null
            // sortType makes the switch throw, which the catch absorbs, leaving item_position
            // unchanged.
            switch (viewInfo.sortType) {
                case CATEGORY:
                    viewInfo.item_position = sortTypePreferences
                            .getJ4UCategoryListPosition();
                    sortTypePreferences.setJ4UCategoryListPosition(0,0);
                    break;
                case PURCHASED:
                    viewInfo.item_position = sortTypePreferences
                            .getJ4UPurchaseListPosition();
                    sortTypePreferences.setJ4UPurchaseListPosition(0,0);
                    break;
                case MOSTRECENT:
                    viewInfo.item_position = sortTypePreferences
                            .getJ4UMostRecentListPosition();
                    sortTypePreferences.setJ4UMostRecentListPosition(0);
                    break;
                case EXPIRATION:
                    viewInfo.item_position = sortTypePreferences
                            .getJ4UExpiryListPosition();
                    sortTypePreferences.setJ4UExpiryListPosition(0);
                    break;
                default:
                    viewInfo.item_position = sortTypePreferences.getJ4UPurchaseListPosition();
                    sortTypePreferences.setJ4UPurchaseListPosition(0,0);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean onBackPressed() {
        try {
            // With search closed and empty, back closes the whole activity; otherwise the
            // superclass handles it.
            if (searchView != null)
                if (!searchView.hasFocus() && TextUtils.isEmpty(searchView.getQuery())) {
                    mainActivity.finish();
                    return true;
                }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return super.onBackPressed();
    }

    /**
     * Ensures bottom tab 1 is selected and returns true only when it had to change the selection.
     */
    private boolean selectTab() {
        int selectedTab = mainActivity.getSelectedTabIndex();

        if (selectedTab != 1) {
            mainActivity.selectBottomTab(1);
            return true;
        }
        return false;
    }


    /**
     * Clears preferences and the pending network queue, zeroes the gallery timestamps, deletes
     * stored personalized deals, manufacture coupons and shopping list rows, and finally marks the
     * user as logged out.
     */
    private void cleanupUserChanges() {
        Utils.ShowToastMessage("There is a problem with your account. Try again later. For Support, call 1-800-555-0100.", -1,
                "", "");
        // Clear user preferences.
        GlobalSettings.getSingleton().clearPreferences(false);
        // Clear all data objects
        ExternalNwTaskScheduler.getInstance().emptyQueue();
        // clean data base tables
        GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(
                GlobalSettings.getSingleton().getAppContext());
        galleryTimeStampPreferences.setPersonalizedDealTs(0L);
        PersonalizedDealDbManager personalizedDealDbManager = new PersonalizedDealDbManager();
        personalizedDealDbManager.deletePersonalizedDealItemFromDb(null);
        galleryTimeStampPreferences.setManufactureCouponTs(0L);
        ManufactureCouponDbManager manufactureCouponDbHandler = new ManufactureCouponDbManager();
        manufactureCouponDbHandler.deleteManufactureCouponItemFromDb(null);
        galleryTimeStampPreferences.clear();
        ShoppingListDbManager shopDb = new ShoppingListDbManager();
        shopDb.deleteShoppingListItemFromDb(null);
        LoginPreferences loginPreferenceLocal = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
        loginPreferenceLocal.setIsLoggedIn(false);
    }

    /**
     * Destroys only the loaders that exist, so calling it twice does no harm.
     */
    protected void clearDataLoaders() {
        Loader localLoader = (Loader) mainActivity.getSupportLoaderManager().getLoader(TAG_LIST_CATEGORY);
        if (localLoader != null) {
            mainActivity.getSupportLoaderManager().destroyLoader(
                    TAG_LIST_CATEGORY);

        }

        localLoader = (Loader) mainActivity.getSupportLoaderManager().getLoader(
                TAG_LIST_MOST_RECENT);
        if (localLoader != null) {
            mainActivity.getSupportLoaderManager().destroyLoader(
                    TAG_LIST_MOST_RECENT);
        }

        localLoader = (Loader) mainActivity.getSupportLoaderManager().getLoader(
                TAG_LIST_EXPIRATION);
        if (localLoader != null) {
            mainActivity.getSupportLoaderManager().destroyLoader(
                    TAG_LIST_EXPIRATION);
        }

        localLoader = (Loader) mainActivity.getSupportLoaderManager().getLoader(
                TAG_LIST_PURCHASE);
        if (localLoader != null) {
            mainActivity.getSupportLoaderManager().destroyLoader(
                    TAG_LIST_PURCHASE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Positions 0 and 1 store a manual column preference and rebuild the lists; 2, 3 and 4 set
     * filter settings 0, 1 and 2 and reload. Example: position 3 sets filter 1, so the headers
     * show the pd_filter title. Only filter choices are reported as page-link tags.
     */
    public void updateResultBasisOnFilter(int position) {

        try {
            String eventName = "";
            boolean isPageLinkTag = true;
            switch (position) {
                case 0:
                    GalleryPreferences galleryPreferences = new GalleryPreferences(mainActivity.getApplicationContext());
                    galleryPreferences.setUserManualPreference(true);
                    galleryPreferences.setTwoColumnTogglePreference(true);
                    updateListViews();

                    eventName = "2-Column (more offers onscreen)";
                    isPageLinkTag = false;
                    break;

                case 1:
                    galleryPreferences = new GalleryPreferences(mainActivity.getApplicationContext());
                    galleryPreferences.setUserManualPreference(true);
                    galleryPreferences.setTwoColumnTogglePreference(false);
                    updateListViews();

                    eventName = "1-Column (larger text, larger photos)";
                    isPageLinkTag = false;
                    break;

                case 2:
                    GlobalSettings.offerFilterSetting = 0;
                    restartDataLoaders(true);
                    eventName = "All just for U";
                    break;

                case 3:
                    GlobalSettings.offerFilterSetting = 1;
                    restartDataLoaders(true);
                    eventName = "Only Personalized Deals";
                    break;

                case 4:
                    GlobalSettings.offerFilterSetting = 2;
                    restartDataLoaders(true);
                    eventName = "Only Coupon Center";
                    break;

                default:
                    isPageLinkTag = false;
                    break;
            }

            changeFilterHeaders(false);
            OmnitureTag.getInstance().trackLinkForFilterAndView(eventName, isPageLinkTag);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Renews the token and, when shouldFetch is set, fetches the coupon data again.
    private void callAPItoRenewToken(final boolean shouldFetch, final boolean forceRefresh,
                                     final boolean isRegainNetwork) {
        // A status below 300 counts as success; the fetch then runs only when shouldFetch is set,
        // and any other status ends here without a fetch.
        RetrofitNetworkUtils.renewExpiredTokenFromAPI().observe(this, responseWrapper -> {
            if (responseWrapper.getStatus() < 300) {
                if (!shouldFetch)
                    return;
                fetchCouponData(forceRefresh, isRegainNetwork, isSyncOnStoreSelect);
            }
        });
    }

    @Override
    public void returnResult(BaseNetworkResult res) {
        // A successful ad configuration ends the store-changed state before its slots are applied.
        GlobalSettings.isCurrentStoreChanged = false;
        AEMADSModel adSlots = (AEMADSModel) (res.getOutputContent());
        Utils.handleAdbannerResponse(adSlots);
        proceedAfterAdBannerConfigResult();

    }

    @Override
    public void returnError(BaseNetworkError error) {
        LogAdapter.error("TAG", error.getTag() + " " + error.getErrorString());
        // An error applies an empty ad configuration and continues like a success, but leaves
        // isCurrentStoreChanged set.
        Utils.handleAdbannerResponse(null);
        proceedAfterAdBannerConfigResult();
    }

    /**
     * Closes the dialog and runs the pending step; a hidden-change takes precedence over a store
     * change, and with neither flag set, resuming continues.
     */
    private void proceedAfterAdBannerConfigResult() {
        endProgressDialog();
        if (mIsHiddenChanged) {
            proceedToRefreshData();
            mIsHiddenChanged = false;
        } else if (mIsStoreChangeResponse) {
            mIsStoreChangeResponse = false;
            proceedAfterStoreChangeResponse();
        }
        else {
            proceedToResume();
        }
    }

    /**
     * Timer name given to the analytics helper when stopTimerFunctionCall stops the gallery load
     * timer.
     */
    public static final String TIMER_NAME = "LoadingTimeJ4UGallery";

    public void addToMyList(Offer.OfferType offerType, Utils.TagObject tagObject) {

    }
}
