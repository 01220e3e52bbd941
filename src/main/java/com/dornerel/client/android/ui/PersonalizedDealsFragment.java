/*
 * Lists personalized deal offers in four swipeable tabs (category, purchased, most recent,
 * expiration). Two tabs are expandable lists whose pinned group header follows scrolling. Once the
 * activity is created and the user is logged in, it fetches coupons through NetUtils and restarts
 * four cursor loaders with ids 2001 to 2004. onNetworkResult marks each coupon source as done
 * through pdOffLine and emOffLine, and reloads once both are set. Each finished load goes through
 * updateAdaptors, which swaps the cursor into that tab's adapter and refreshes the title count,
 * the empty-state footers and the saved scroll position; viewInfo carries the tab, position and
 * search state between visits.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.SearchView;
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
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.CursorExpandableOfferAdapter;
import com.dornerel.client.android.adapter.CursorOfferAdapter;
import com.dornerel.client.android.adapter.MyPagerAdapter;
import com.dornerel.client.android.customviews.DragToSyncExpandableListView;
import com.dornerel.client.android.customviews.DragToSyncListView;
import com.dornerel.client.android.customviews.PagerSlidingTabStrip;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ExpertMakerDbManager;
import com.dornerel.client.android.model.MyListItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.CursorLiteLoader;
import com.dornerel.client.android.util.ImageAsyncTaskContainer;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: Shows personalized deal offers in four sort tabs namely-
 * Category, Purchased, Most Recent and Expiration.
 */

public class PersonalizedDealsFragment extends OfferBaseFragment implements View.OnClickListener,
        AbsListView.OnScrollListener, View.OnTouchListener, SearchView.OnQueryTextListener,
        LoaderManager.LoaderCallbacks<Cursor>
{
    public static final String URL = "url";
    /**
     * Static, so it is shared by every instance; onResume sets it back to true each time the
     * fragment resumes.
     */
    public static boolean boolSetMenuVisiblity = true;
    private static final String ITEMS_I_MAY_LIKE = "Items You May Like";
    private static final String ITEMS_I_BUY = "Items You Buy";
    /**
     * isScreenShown is true between onStart and onDestroyView, and onScroll changes the pinned
     * header only while it is true. isOmnitureScreenShown makes the first category-tab tracking
     * call after onStart pass true; setCurrentListAndPage then clears it.
     */
    public static boolean isScreenShown = false, isOmnitureScreenShown = false;

    public static final int REDEEMED_HEADER_COLOR = 0xfff3d5d5, REDEEMED_COLOR = 0xfff3d5d5,
            ON_MY_CARD_HEADER_COLOR = 0xffe7dec9, ON_MY_CARD_COLOR = 0xffeaeaea;

    private static final String TAG = "PersonalizedDealsFragment";

    public static final int IS_ONLINE = 1, IS_OFFLINE = 0;

    /**
     * Page count given to the pager adapter; it must match the four titles built in
     * addItemsToViewPager.
     */
    private static final int TAB_COUNT = 4;

    private static final int REVERT_NOT_HAPPENED = 1001;

    private ViewPager pager;

    private MyPagerAdapter adapter;

    private DragToSyncExpandableListView errorListView;

    private ListView errorList;

    /**
     * expandAdapter backs the category tab and purchaseAdapter the purchased tab; both group
     * offers under a column, and purchaseAdapter is pointed at COL_PURCHASE_IND.
     */
    private CursorExpandableOfferAdapter expandAdapter, purchaseAdapter;

    private CursorOfferAdapter expirtAdapter;

    private CursorOfferAdapter mostRecentAdapter;

    /**
     * List of the visible tab. onScroll, onClick, onDetailButtonClick and expandCollapseCategory
     * compare it by reference to choose their behaviour, and setCurrentListAndPage moves the
     * scroll listener onto it.
     */
    private ListView activeList;

    private TextView currentState, storeInfo;

    private Context _context;

    private PersonalizedDealsFragment thisFragment;

    /**
     * Header drawn over the expandable lists for the group at the top. Its R.id.clickedTag Boolean
     * is true just after a tap on it collapsed a group, so the next scroll or tab switch skips
     * showing it once.
     */
    private View pinnedHeaderLayout;

    private View header;

    private Utils utils = new Utils();

    /**
     * Closed in onDestroyView if set; initilizeAdapters hands them to the first adapters before
     * any loader delivers a cursor.
     */
    private Cursor curDistinctCategory, curExpiration, curDistinctPur, curMostRecent;

    private TextView pinnedHeaderName, pinnedElementCount;

    /**
     * Group index under the pinned header now and at its last refresh; onScroll rebuilds the
     * header when they differ.
     */
    private int previousGroupPos, currentGroupPos;

    private LinearLayout rootViewLayout;
    /**
     * Table counted by getTotalCount to fill actualcount and passed to the per-group search query
     * in expandCollapseCategory.
     */
    private String tableName = Constants.TB_PERSONALIZED_DEAL_ITEM;
    /**
     * True while the loaders are built from a non-empty search term. onCreateLoader sets it, and
     * onBackPressed, onActionBarToggle and onDestroy clear it; it also decides how showPrevScrLoc
     * and onStop treat the saved position.
     */
    private boolean searchResultFlg = false;
    private TextView searchNoResult;
    private ImageView noResultImage;
    /**
     * Filled only when unit testing is enabled: updateAdaptors copies the category names from the
     * first category load into it for UnitTestHelperSuite.
     */
    private ArrayList<String> categories = new ArrayList<String>();
    private LinearLayout storeSection;
    private long timeDifference = 0;

    /**
     * offerItemCount is reset to MAX_SYNC_NUMBER (4) in onCreateView and after each load;
     * offerMycardItemCount starts two below it, at 2.
     */
    private int MAX_SYNC_NUMBER = 4;
    private int offerItemCount = MAX_SYNC_NUMBER;
    private int offerMycardItemCount = MAX_SYNC_NUMBER - 2;

    private boolean isRelaunchUpdated = false;

    /**
     * emOffLine pairs with the inherited pdOffLine: each is cleared before a fetch and set true
     * when that source reports. offlineRetryStarted allows only one offline refetch per online
     * fetch.
     */
    private boolean emOffLine = false;
    private boolean offlineRetryStarted = false;
    private Offer.OfferType type = Offer.OfferType.PersonalizedDeals;
    private int originalCount = 0;
    private PagerSlidingTabStrip mTabStrip;

    private boolean myCardFirstAccess = false, firstAccessOfCategories = false;

    /**
     * Error view that addErrorViewToViewPager hangs under the category list and removeErrorView
     * takes away.
     */
    private RelativeLayout errorLayout;

    /**
     * purchaseFooterView and categoryFooterView normally sit under the expandable lists. The four
     * *MsgFooterView views are empty-state messages that showEmptyListMessage adds only when a
     * load yields zero rows.
     */
    private View purchaseFooterView, categoryFooterView, categoryMsgFooterView,
            expirationMsgFooterView, mostMsgRecentFooterView, purchaseMsgFooterView;

    /**
     * Both are reset to 0 on every click before initPurchaseFooterView reads their sum.
     */
    int kountIlike = 0, kountIBuy = 0;
    /**
     * Row count of the last non-search load of the expiration, purchased or most-recent tab.
     */
    private int count = 0;

    /**
     * Tokens of searchTerm split on spaces in onCreateLoader; null when there is no search.
     */
    String searchTerms[];

    /**
     * Copies the search state from viewInfo so that a returning search is shown again. The context
     * comes from GlobalSettings because a constructor runs before the fragment is attached and
     * getActivity() would still return null.
     */
    public PersonalizedDealsFragment(ViewInfo viewInfo)
    {
        this.viewInfo = viewInfo;
        _context = GlobalSettings.getSingleton().getUiContext();
        type = Offer.OfferType.PersonalizedDeals;
        searchCount = viewInfo.search_count;
        searchTerm = viewInfo.searchTerm;
        searchResultFlg = viewInfo.isSearchEnabled;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "---::onAttach " + TAG);
    }

    /**
     * Runs after onCreateView, so the lists and adapters already exist when the loaders deliver. A
     * logged-out user is sent to the login screen and nothing is fetched or loaded.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        {
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "---------Activity Created");

            super.onActivityCreated(savedInstanceState);

            LoginPreferences loginPrefs;
            loginPrefs = new LoginPreferences(_context.getApplicationContext());
            boolean loginState = loginPrefs.getIsLoggedIn();
            if (!loginState)
            {
                showLoginScreen();
            }
            else
            {
                // The dialog stays up until both coupon sources have reported and a load finishes,
                // because updateAdaptors ends it only when pdOffLine and emOffLine are both true.
                startProgressDialog();
                // Emptied so that the unit-test capture in updateAdaptors, which runs only while
                // the list is empty, fills it again from the next category load.
                categories.clear();
                // false, false means this is not a menu sync and runs in online mode, so a failure
                // shows the network dialog and status -2 may start one offline retry.
                fetchCouponData(false, false);
                // The loaders show the stored rows at once; onNetworkResult restarts them after
                // the fetch has stored fresh data.
                initDataLoaders();
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "---::onDestroyView " + TAG);

        // Clearing these stops onScroll from touching the pinned header after the views are gone.
        isScreenShown = false;
        isOmnitureScreenShown = false;

        if (curDistinctCategory != null)
        {
            curDistinctCategory.close();
        }

        if (curExpiration != null)
        {
            curExpiration.close();
        }

        if (curDistinctPur != null)
        {
            curDistinctPur.close();
        }

        if (curMostRecent != null)
        {
            curMostRecent.close();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "----::onCreate");
    }

    @Override
    public void onStart()
    {
        super.onStart();

        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "----::onStart");

        // resetPosition set to true lets showPrevScrLoc restore the saved scroll spot on the next
        // matching load and then clear it.
        isScreenShown = true;
        isOmnitureScreenShown = true;
        resetPosition = true;
        GalleryTimeStampPreferences galleryTimeStampPref;
        galleryTimeStampPref = new GalleryTimeStampPreferences(_context);
        // A stored timestamp of 0 means no personalized-deal sync has been saved yet, so the sync
        // text is left empty.
        if (galleryTimeStampPref.getPersonalizedDealTs() == 0)
        {
            currentState.setText("");
        }
        else
        {
            // The stored value is epoch milliseconds, written by onNetworkResult from new
            // Date().getTime(), so it converts straight back to a Date and is shown as a
            // successful sync.
            Date syncDate = new Date(galleryTimeStampPref.getPersonalizedDealTs());
            setCurrentStateWithDate(syncDate, IS_ONLINE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Builds the tab lists, footers and adapters; loading waits until onActivityCreated. The
        // footers must be inflated before the expandable lists are built because the list builder
        // attaches them.
        thisFragment = this;
        mainActivity = (SafewayMainActivity) getActivity();
        SortTypePreferences stPref;
        stPref = new SortTypePreferences(getActivity());
        // Restores the tab chosen on the last visit, which setCurrentListAndPage saves through
        // setPD.
        viewInfo.sortType = stPref.convertSortType(stPref.getPD());
        SafewayMainActivity.mViewInfo = viewInfo;
        View view = null;
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "----::onCreateView");
        // Without a container no UI is built and every view field stays null.
        if ((container == null)) {
            return null;
        }
        else
        {
            // A fresh list that UnitTestHelperSuite keeps by reference when unit testing, so later
            // additions in updateAdaptors are visible to it.
            categories = new ArrayList<String>();

            if (GlobalSettings.is_unit_testing_enabled)
            {
                UnitTestHelperSuite.getInstance().setCategories(categories);
            }
            view = (LinearLayout) inflater
                    .inflate(R.layout.offer_list_screen, container, false);
        }

        // Inflated with no parent so it can later be added as a list footer.
        errorLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(
                R.layout.error_coupon_layout, null, false);
        errorLayout.setVisibility(View.VISIBLE);

        pager = (ViewPager) view.findViewById(R.id.pager);
        mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        searchNoResult = (TextView) view.findViewById(R.id.txtErrorInfo);
        noResultImage = (ImageView) view.findViewById(R.id.imageerrorinfo);
        pinnedHeaderLayout = view.findViewById(R.id.header_layout);
        pinnedHeaderLayout.setOnClickListener(this);
        pinnedHeaderLayout.setVisibility(View.GONE);
        // Starts false, meaning the header was not just tapped; setCurrentListAndPage and onScroll
        // read it as a Boolean, so it must be set before either runs.
        pinnedHeaderLayout.setTag(R.id.clickedTag, Boolean.valueOf(false));

        pinnedHeaderName = (TextView) view.findViewById(R.id.header_name);
        pinnedElementCount = (TextView) view.findViewById(R.id.element_count);

        header = View.inflate(getActivity(), R.layout.store_lastsync_header, null);
        LinearLayout lastSyncLayout = (LinearLayout) header.findViewById(R.id.last_sync_section);
        // Text view where setCurrentStateWithDate writes the last-sync message.
        currentState = (TextView) lastSyncLayout.findViewById(R.id.mylist_textViewSyncMessage);

        setHasOptionsMenu(true);
        bIsOfferStillLoading = false;
        offerItemCount = MAX_SYNC_NUMBER;
        // Must exist before constructDragToSyncExpandableListView runs below, since that method
        // adds these footers to the new lists.
        purchaseFooterView = ((LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.purchase_segment_footer, null,
                false);
        categoryFooterView = ((LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_footer, null, false);
        rootViewLayout = (LinearLayout) view.findViewById(R.id.offeritems_layout);

        // Each tag matches a loader id: 2001 category, 2002 expiration, 2003 purchased, 2004 most
        // recent; the expandable builder uses it to choose a footer.
        expirationList = constructDragToSyncListView(2002);
        mostRecentList = constructDragToSyncListView(2004);
        categoryList = constructDragToSyncExpandableListView(2001);

        categoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {

            @Override
            public boolean onGroupClick(ExpandableListView arg0, View arg1, int groupPosition,
                    long arg3)
            {

                // Selects the tapped group before toggling it. Returning true marks the click as
                // handled, so ExpandableListView does not also run its own toggle and undo this
                // one.
                categoryList.setSelectedGroup(groupPosition);

                if (categoryList.isGroupExpanded(groupPosition))
                {

                    categoryList.collapseGroup(groupPosition);

                }
                else
                {
                    categoryList.expandGroup(groupPosition);
                }

                return true;
            }
        });

        purchaseList = constructDragToSyncExpandableListView(2003);

        purchaseList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {

            @Override
            public boolean onGroupClick(ExpandableListView arg0, View arg1, int groupPosition,
                    long arg3)
            {
                // Same toggle as the category list: select the group, flip its expanded state, and
                // consume the click.
                purchaseList.setSelectedGroup(groupPosition);
                if (purchaseList.isGroupExpanded(groupPosition))
                {
                    purchaseList.collapseGroup(groupPosition);
                }
                else
                {
                    purchaseList.expandGroup(groupPosition);
                }
                return true;
            }
        });

        // Needs all four lists built above, because it attaches an adapter to each and then builds
        // the view pager from them.
        initilizeAdapters();

        // The empty-state footers are only used from updateAdaptors, which runs after the loaders
        // start in onActivityCreated.
        categoryMsgFooterView = inflater.inflate(R.layout.error_coupon_layout, null);
        categoryMsgFooterView.setVisibility(View.VISIBLE);

        mostMsgRecentFooterView = inflater.inflate(R.layout.error_coupon_layout, null);
        mostMsgRecentFooterView.setVisibility(View.VISIBLE);

        expirationMsgFooterView = inflater.inflate(R.layout.error_coupon_layout, null);
        expirationMsgFooterView.setVisibility(View.VISIBLE);

        purchaseMsgFooterView = inflater.inflate(R.layout.error_coupon_layout, null);
        purchaseMsgFooterView.setVisibility(View.VISIBLE);
        SafewayMainActivity.showNavDrawerIcon();

        mainActivity.setTitle(getString(R.string.exclusive_offers_button));

        // Consumes every touch that reaches the root view, so taps on empty space are not passed
        // on to whatever lies beneath this fragment.
        view.setOnTouchListener(new View.OnTouchListener()
        {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1)
            {
                return true;
            }
        });
        thisFragment = this;
        return view;
    }

    /**
     * Show previous screen's state
     */
    private void showPreviousScreenInfo()
    {
        // Maps the saved sort type to its page, in the order of the titles in addItemsToViewPager:
        // CATEGORY 0, PURCHASED 1, MOSTRECENT 2, EXPIRATION 3. A null or unknown type falls back
        // to CATEGORY and is written back into viewInfo.
        if (viewInfo.sortType != null)
        {
            switch (viewInfo.sortType) {
                case CATEGORY:
                    setCurrentListAndPage(0);
                    break;
                case MOSTRECENT:
                    setCurrentListAndPage(2);
                    break;
                case PURCHASED:
                    setCurrentListAndPage(1);
                    break;
                case EXPIRATION:
                    setCurrentListAndPage(3);
                    break;
                default:
                    viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                    setCurrentListAndPage(0);
                    break;
            }
        }
        else
        {
            viewInfo.sortType = ViewInfo.SortType.CATEGORY;
            setCurrentListAndPage(0);
        }
    }

    private void showPrevScrLoc(final int sortType)
    {

        // An item_position of -1 means there is no saved position to restore.
        if (viewInfo.item_position >= 0)
        {
            Handler handler = new Handler();
            // Posted to the main thread's queue, so the selection runs after the current message,
            // once the cursor swap that triggered this call has been handled.
            handler.post(new Runnable() {

                public void run()
                {
                    // The fragment may have been removed before the posted task runs.
                    if (!isAdded())
                        return;
                    try
                    {
                        // Selection follows the current tab, whatever loader finished.
                        // resetPosition is cleared only when the finishing loader is that tab's
                        // own loader: for example, on MOSTRECENT a finished 2004 clears it, while
                        // a finished 2001 moves the list but leaves it set.
                        switch (viewInfo.sortType) {
                            case CATEGORY:
                                // In search mode the saved spot is a child inside a group. For
                                // example, categoryPosition 2 and item_position 3 select the
                                // fourth child of the third group; otherwise item_position is a
                                // flat list position.
                                if (searchResultFlg && viewInfo.categoryPosition > -1
                                        && viewInfo.item_position > -1)
                                {
                                    categoryList.setSelectedChild(viewInfo.categoryPosition,
                                            viewInfo.item_position, true);
                                }
                                else
                                {
                                    categoryList.setSelection(viewInfo.item_position);
                                }

                                if (sortType == 2001)
                                {
                                    resetPosition = false;
                                }
                                break;
                            case MOSTRECENT:
                                mostRecentList.setSelection(viewInfo.item_position);
                                if (sortType == 2004)
                                {
                                    resetPosition = false;
                                }
                                break;
                            case PURCHASED:
                                if (searchResultFlg && viewInfo.categoryPosition > -1
                                        && viewInfo.item_position > -1)
                                {
                                    purchaseList.setSelectedChild(viewInfo.categoryPosition,
                                            viewInfo.item_position, true);
                                }
                                else
                                {
                                    purchaseList.setSelection(viewInfo.item_position);
                                }
                                if (sortType == 2003)
                                {
                                    resetPosition = false;
                                }
                                break;
                            case EXPIRATION:
                                expirationList.setSelection(viewInfo.item_position);
                                if (sortType == 2002)
                                {
                                    resetPosition = false;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    catch (Exception ex)
                    {
                        // Failures while restoring the position are printed only in development
                        // builds and leave the list where it was.
                        if (LogAdapter.DEVELOPING)
                            ex.printStackTrace();
                    }
                }
            });
        }
    }

    private void addItemsToViewPager()
    {

        // Clears the views the pager held before a new adapter takes over, such as those left by
        // addErrorViewToViewPager.
        pager.removeAllViews();
        // Title order is the page order that setCurrentListAndPage and restartDataLoaders(int)
        // rely on.
        String[] titles = {
                "CATEGORY", "PURCHASED", "MOST RECENT", "EXPIRATION"
        };
        adapter = new MyPagerAdapter(TAB_COUNT, viewInfo.type, this, pager, titles, getActivity());
        adapter.setCategoryView(categoryList);
        adapter.setPurchasedView(purchaseList);
        adapter.setMostRecentView(mostRecentList);
        adapter.setExpirationView(expirationList);
        adapter.notifyDataSetChanged();
        pager.setAdapter(adapter);
        // Runs before pageChangeListener is handed to the tab strip below, so the first page
        // switch does not go through that listener's loader restart.
        showPreviousScreenInfo();

        if (mTabStrip != null)
        {
            mTabStrip.setViewPager(pager);
            // Set on the listener on the strip, only after it has been given a view pager
            mTabStrip.setOnPageChangeListener(pageChangeListener);
            mTabStrip.setIndicatorColor(getResources().getColor(R.color.safeway_standard_red));
        }
    }

    @Override
    public void setCurrentListAndPage(int page)
    {

        super.setCurrentListAndPage(page);
        // The header starts hidden on every switch; only the two expandable pages may show it
        // again below.
        pinnedHeaderLayout.setVisibility(View.GONE);

        // The previous list stops reporting scrolls before the switch, and the new list gets this
        // fragment back as scroll listener. Only the two expandable lists use the pinned header.
        activeList.setOnScrollListener(null);
        SortTypePreferences stPref;
        stPref = new SortTypePreferences(getActivity());
        switch (page) {
            case 0:
                // If a tap on the header just collapsed a group, the flag is consumed and the
                // header stays hidden for this switch; otherwise it is shown.
                if ((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag))
                {
                    pinnedHeaderLayout.setTag(R.id.clickedTag, Boolean.valueOf(false));
                }
                else
                {
                    pinnedHeaderLayout.setVisibility(View.VISIBLE);
                }
                viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                // Saving the tab through setPD lets onCreateView reopen on it next time.
                stPref.setPD(ViewInfo.SortType.CATEGORY.name());
                activeList = categoryList;
                activeList.setOnScrollListener(this);
                // Tabs are tracked only when no search is active. The first argument differs per
                // tab: 0 category, 3 purchased, 2 most recent, 1 expiration.
                if (TextUtils.isEmpty(viewInfo.searchTerm))
                {
                    // Only the first category tracking call after onStart passes true; the flag is
                    // then cleared, so later calls pass false.
                    if (!isOmnitureScreenShown)
                    {
                        OmnitureTag.getInstance().trackOfferSort(0,
                                13000000, false, viewInfo.from_view,
                                activeList.getCount(), null);
                    }
                    else
                    {
                        isOmnitureScreenShown = false;
                        OmnitureTag.getInstance().trackOfferSort(0,
                                13000000, true, viewInfo.from_view,
                                activeList.getCount(), null);
                    }
                }
                // Reapplies the stored expand or collapse state of each group to the newly active
                // expandable list.
                expandCollapseCategory();
                break;
            case 1:
                if ((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag))
                {
                    pinnedHeaderLayout.setTag(R.id.clickedTag, Boolean.valueOf(false));
                }
                else
                {
                    pinnedHeaderLayout.setVisibility(View.VISIBLE);
                }
                viewInfo.sortType = ViewInfo.SortType.PURCHASED;
                stPref.setPD(ViewInfo.SortType.PURCHASED.name());

                activeList = purchaseList;
                activeList.setOnScrollListener(this);
                if (TextUtils.isEmpty(viewInfo.searchTerm))
                {
                    OmnitureTag.getInstance().trackOfferSort(3,
                            13000000, false, viewInfo.from_view,
                            activeList.getCount(), null);
                }
                expandCollapseCategory();
                break;
            case 2:
                viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
                stPref.setPD(ViewInfo.SortType.MOSTRECENT.name());
                activeList = mostRecentList;
                activeList.setOnScrollListener(this);
                if (TextUtils.isEmpty(viewInfo.searchTerm))
                {
                    OmnitureTag.getInstance().trackOfferSort(2,
                            13000000, false, viewInfo.from_view,
                            activeList.getCount(), null);

                }
                break;
            case 3:
                viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
                stPref.setPD(ViewInfo.SortType.EXPIRATION.name());
                activeList = expirationList;
                activeList.setOnScrollListener(this);
                if (TextUtils.isEmpty(viewInfo.searchTerm))
                {
                    OmnitureTag.getInstance().trackOfferSort(1,
                            13000000, false, viewInfo.from_view,
                            activeList.getCount(), null);

                }
                break;
            default:
                break;
        }

        // Reapplies the current scroll spot with its pixel offset. For example, first visible row
        // 12 with its top at -40 px gives setSelectionFromTop(12, -40), which leaves the list
        // where it was.
        int index = activeList.getFirstVisiblePosition();
        View child = activeList.getChildAt(0);
        int top = (child == null) ? 0 : child.getTop();
        activeList.setSelectionFromTop(index, top);

        // Pages change only when they differ; when the call comes from onPageSelected the pager is
        // already on this page.
        if (pager.getCurrentItem() != page)
        {
            pager.setCurrentItem(page);
        }

        activeList.invalidate();
    }

    /*
     * @param tag for specifying from which list this method was called
     */
    private DragToSyncListView constructDragToSyncListView(int tag)
    {
        // Builds a flat pull-to-sync list. A pull calls callOnRefresh, and until
        // setCurrentListAndPage makes this fragment its scroll listener, scrolling only hides the
        // keyboard.
        DragToSyncListView listView = (DragToSyncListView) getActivity().getLayoutInflater()
                .inflate(R.layout.pts_drag_offer_list, null);
        // A cache color hint of 0 is transparent, so rows keep their own background while the list
        // scrolls.
        listView.setCacheColorHint(0);
        listView.setOnRefreshListener(new DragToSyncListView.OnRefreshListener() {

            @Override
            public void onRefresh()
            {

                callOnRefresh();
            }
        });
        listView.setDivider(new ColorDrawable(0xffffffff));

        listView.setDividerHeight(3); // In pixels
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                handleOnScrollStateChanged(scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount)
            {}
        });

        return listView;
    }

    /**
     * Construct expandable list view and attach its footer
     */

    private DragToSyncExpandableListView constructDragToSyncExpandableListView(int tag)
    {

        // Builds an expandable pull-to-sync list that refreshes through callOnRefresh and gets a
        // footer chosen by tag.
        DragToSyncExpandableListView expandableList = (DragToSyncExpandableListView) getActivity()
                .getLayoutInflater().inflate(R.layout.pts_drag_expandable_offer_list, null);

        expandableList.setOnRefreshListener(new DragToSyncExpandableListView.OnRefreshListener() {

            @Override
            public void onRefresh()
            {

                callOnRefresh();
            }
        });

        // Only the category list (2001) gets the footer holding customization_footer, whose click
        // goes to onClick and on to launchCategoryMasking.
        if (2001 == tag)
        {
            expandableList.addFooterView(categoryFooterView);
            categoryFooterView.findViewById(R.id.customization_footer).setOnClickListener(this);
        }
        else
        {
            expandableList.addFooterView(purchaseFooterView);
        }

        expandableList.setDividerHeight(3);

        // Each new list becomes activeList. After onCreateView that is the purchase list, the last
        // one built, until setCurrentListAndPage picks a tab; setCurrentListAndPage first clears
        // the scroll listener on it, so it must not be null.
        activeList = expandableList;
        activeList.setOnScrollListener(this);

        return expandableList;
    }

    private void fetchCouponData(boolean isMenuSync, boolean isOffline)
    {
        // With no network, online mode ends the dialog and shows a message, offline mode stays
        // silent. The method still goes on to clear the flags and call the fetches below.
        if (!Utils.isNetworkActive(null))
        {

            if (!isOffline)
            {
                endProgressDialog();
                Utils.showMessage(GlobalSettings.getSingleton().getUiContext(), "Network Not Reachable",
                        "Unable to connect to the network.  If you are using Wi-Fi attempt to troubleshoot or turn your Wi-Fi connection off.", null);
            }
        }
        // Both done-flags are cleared first; each then holds what its fetch call returns and is
        // set true again by onNetworkResult for that source. The loader restart and the end of the
        // progress dialog wait for both.
        emOffLine = false;
        pdOffLine = false;
        if (!isOffline)
            offlineRetryStarted = false;
        LoginPreferences login = new LoginPreferences(getActivity().getApplicationContext());
        // When logged out nothing is fetched and both flags stay false.
        if (login.getIsLoggedIn())
        {
            pdOffLine = NetUtils.fetchPersonalizedDeal(this, new Handler(), isMenuSync, false);
            if (GlobalSettings.is_em_enabled)
            {
                emOffLine = NetUtils.fetchExpertMakerCoupons(this, new Handler(), isMenuSync);
            }
            else
            {
                // With is_em_enabled off, the second source counts as done at once and its stored
                // rows are deleted through ExpertMakerDbManager.
                emOffLine = true;
                ExpertMakerDbManager dbManager = new ExpertMakerDbManager();
                dbManager.deleteAllInExpertMaker();

            }
        }
    }

    @Override
    public void onResume()
    {
        // Any exception from super.onResume is printed instead of propagating.
        try
        {
            super.onResume();

            boolSetMenuVisiblity = true;
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "---::onResume " + TAG);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy()
    {
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "---::onDestroy " + TAG);
        try
        {
            // The null is also handed to UnitTestHelperSuite below when unit testing is enabled.
            categories = null;
            searchResultFlg = false;
            if (expandAdapter != null)
            {
                expandAdapter.setSearchMode(false);
            }
            if (purchaseAdapter != null)
            {
                purchaseAdapter.setSearchMode(false);
            }
            if (GlobalSettings.is_unit_testing_enabled)
            {
                UnitTestHelperSuite.getInstance().setCategories(categories);
            }
            // A RuntimeException in this cleanup is logged in development builds only, and
            // super.onDestroy still runs after the catch.
            clearRunningAsyncTasks();
        }
        catch (RuntimeException rte)
        {
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "---::onDestroy " + "runtime exception" + rte.toString());
            // instead of crashing the app just log it.
        }
        super.onDestroy();
    }

    @Override
    public void startProgressDialog()
    {

        try
        {
            // Without a context no dialog is shown; every failure inside is logged or ignored, so
            // a caller never sees an exception.
            if (_context != null)
            {
                try
                {
                    // Dismisses any dialog already showing so only one is on screen; a failing
                    // dismiss is ignored and the reference is dropped anyway.
                    if (dialog != null)
                    {
                        try
                        {
                            dialog.dismiss();
                        }
                        catch (Exception e)
                        {}
                        dialog = null;
                    }
                    dialog = ProgressDialog.show(_context, "",
                            _context.getString(R.string.progress_dialog_label), true);

                    // Back can cancel the dialog, but a touch outside it cannot.
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(false);

                    if (LogAdapter.DEVELOPING)
                        LogAdapter.detailedverbose("SOURCE", "Unit Test:----->>--inside start dialog");

                    if (GlobalSettings.is_unit_testing_enabled)
                    {
                        UnitTestHelperSuite.getInstance().setProgressBarStatus(true);
                    }
                }
                catch (Exception ex)
                {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.error("PersonalizedDealsFragment******Progress Dialog error***",
                                ex.getMessage());
                }
            }
        }
        catch (Exception ex)
        {

        }
    }

    @Override
    public void endProgressDialog()
    {

        // Safe to call when no dialog is showing. The unit-test progress status is cleared only
        // when bIsOfferStillLoading is false.
        if (dialog != null)
        {
            try
            {
                dialog.dismiss();
            }
            catch (Exception e)
            {}
            dialog = null;
        }

        if (!bIsOfferStillLoading)
        {
            if (GlobalSettings.is_unit_testing_enabled == true)
            {
                UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
            }
        }

    }

    private void clearRunningAsyncTasks()
    {

        // Utils.imageAsyncTaskRunning and imageAsyncTaskCache are static collections; each running
        // image task is cancelled with interruption allowed before both collections are emptied.
        for (ImageAsyncTaskContainer taskContainer : Utils.imageAsyncTaskRunning)
        {
            taskContainer.getImageLoadingAsyncTask().cancel(true);
        }

        Utils.imageAsyncTaskCache.clear();
        Utils.imageAsyncTaskRunning.clear();
    }

    @Override
    public void onClick(View view)
    {
        // While offers are still loading, any click only brings the progress dialog back.
        if (bIsOfferStillLoading)
        {
            startProgressDialog();
        }
        else
        {

            // Resetting these means initPurchaseFooterView below hides the purchase footer unless
            // the sort is PURCHASED.
            kountIBuy = 0;
            kountIlike = 0;
            int id = view.getId();
            if (id == R.id.category)
            {
                viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                activeList = categoryList;
                expandCollapseCategory();
            }
            else if (id == R.id.customization_footer)
            {
                launchCategoryMasking(viewInfo.parent_view);
            }
            else if (id == R.id.tvsearchalloffers)
            {
                // The search term is copied into the new ViewInfo before searchTerm is cleared;
                // reversing the two steps would launch an empty search.
                ViewInfo info = new ViewInfo();
                info.parent_view = 15000000;
                info.child_view = 15000000;
                info.searchTerm = this.searchTerm;
                info.sortType = viewInfo.sortType;
                info.isSearchEnabled = true;
                mainActivity.selectItem(6);
                searchTerm = "";
                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.LAUNCH, info);
                // Clearing the box changes its text, so onQueryTextChange runs with an empty term
                // and reloads this screen's lists.
                searchView.setQuery(null, true);
            }
            else if (id == R.id.expiration)
            {
                viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
                activeList = expirationList;
            }
            else if (id == R.id.most_recent)
            {
                viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
                activeList = mostRecentList;
            }
            else if (id == R.id.purchased)
            {
                viewInfo.sortType = ViewInfo.SortType.PURCHASED;
                activeList = purchaseList;
                expandCollapseCategory();
            }
            else if (id == R.id.header_layout)
            {
                // Collapses the group under the pinned header in the active list; any list other
                // than the category list is treated as the purchase list.
                if (activeList.equals(categoryList))
                {
                    categoryList.collapseGroup(currentGroupPos);
                }
                else
                {
                    purchaseList.collapseGroup(currentGroupPos);
                }

                pinnedHeaderLayout.setVisibility(View.GONE);
                // The flag tells the onScroll caused by the collapse, or the next tab switch, to
                // leave the header hidden once.
                pinnedHeaderLayout.setTag(R.id.clickedTag, Boolean.valueOf(true));
            }
            // Runs after every handled click, so the purchase footer's visibility always matches
            // the sort type set just above.
            initPurchaseFooterView();
        }
    }

    private void initPurchaseFooterView()
    {
        // Example: a click on the expiration tab sets EXPIRATION with both counts at 0, so the
        // footer is hidden; on PURCHASED it is visible.
        if (viewInfo.sortType != ViewInfo.SortType.PURCHASED && (kountIBuy + kountIlike) == 0)
        {
            purchaseFooterView.setVisibility(View.GONE);
        }
        else
        {
            purchaseFooterView.setVisibility(View.VISIBLE);
        }
    }

    protected boolean handleErrorOnCoupons(int status, Offer.OfferType type)
    {
        // Returns true only for status -2, which tells the caller to stop. That status refetches
        // once, with isOffline true, so the network-unreachable dialog is not shown again. Status -1
        // only warns with a toast and lets processing continue.
        switch (status) {
            // Status 1 is success; any status other than 1, -2 and -1 also returns false with no
            // side effects.
            case 1:
                return false;
            case -2:
                resetPullDownToSyncView();
                endProgressDialog();
                if (!offlineRetryStarted)
                {
                    // The flag is set before the refetch, so a -2 from the offline retry itself
                    // does not start another; only an online fetchCouponData clears it.
                    offlineRetryStarted = true;
                    fetchCouponData(false, true);
                }
                return true;
            case -1:
                Toast.makeText(_context,
                        "Your data is not synced properly, Please sync again to download complete coupons.",
                        Toast.LENGTH_LONG).show();
                return false;

            default:
                return false;
        }
    }

    @Override
    public void onNetworkResult(int status, Offer.OfferType type, boolean isHeirarchyReady, int statusCode,
            String error_code, String error_string, boolean isFromHome, int offersCount)
    {
        // A network result can arrive after the fragment was removed; it is then dropped and the
        // flags are not touched.
        if (!isAdded())
        {
            return;
        }
        // Each source marks itself done; a type that is neither source changes no flag.
        switch (type)
        {
            case PersonalizedDeals:
                pdOffLine = true;
                break;
            case ExpertMaker:
                emOffLine = true;
                break;
            default:
                break;
        }
        // Once both sources are in, the stored offer count is refreshed in the background for
        // actualcount.
        if (pdOffLine && emOffLine)
        {
            getTotalCount();
        }
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "---inside onNetworkResult::" + status + ":" + isHeirarchyReady
                    + ":" + type);
        // Status -2 is fully handled inside handleErrorOnCoupons, which may refetch in offline mode.
        // The timestamp, category order and loader restart below are then skipped. Status -1 and
        // any other value fall through.
        if (handleErrorOnCoupons(status, type))
        {
            resetPullDownToSyncView();
            endProgressDialog();
            return;
        }
        GalleryTimeStampPreferences galleryTsPref;
        galleryTsPref = new GalleryTimeStampPreferences(_context);
        long timeStamp = galleryTsPref.getPersonalizedDealTs();
        // The sync time is set to now for every status that reaches here, including -1, whose data
        // may be incomplete.
        galleryTsPref.setPersonalizedDealTs((new Date()).getTime());
        if (status == 1)
        {

            // The category adapter's event map is refreshed only while the category tab is shown.
            if (viewInfo.sortType == ViewInfo.SortType.CATEGORY)
            {
                expandAdapter.updateEventsMap();
            }
            DBQueries db = new DBQueries();
            // The category order is recomputed from the new data before the loaders run again.
            db.updateCategorySortOrderWithCalculatedOrder();
        }
        if (pdOffLine && emOffLine)
        {
            // Passing true also reloads 2004 when the category tab is active, which refreshes the
            // title count.
            restartDataLoaders(true);
        }

        // Pull-down sync times are updated even when only one source has reported.
        refreshComplete();

    }

    /**
     * Posts a single list item as a high-priority add task; nothing happens for null.
     */
    public void postMyListItem(MyListItem myListItem)
    {
        if (myListItem != null)
        {
            // Post it to the server
            try
            {
                JSONObject jObj;
                StoreInfoPreferences storeinfo = new StoreInfoPreferences(GlobalSettings
                        .GetSingltone().getAppContext());
                jObj = Utils.getJSONFromMyListItem(myListItem, storeinfo.getExternalStoreID());

                NWTaskObj obj = new NWTaskObj();
                // The server payload is a JSON array, so the single object is wrapped: {...}
                // becomes [{...}].
                obj.setSynclistinfo("[".concat(jObj.toString()).concat("]"));

                obj.setSyncCode(NWTaskObj.SyncType.SYNC_OP_ADD);

                ExternalNwTask task = new ExternalNwTask(2);
                task.setObj(obj);

                task.setisHighPriority(true);
                ExternalNwTaskScheduler.getInstance().addTask(task);
            }
            catch (JSONException e)
            {
                // JSON failures are logged in development builds only and the item is not queued.
                if (LogAdapter.DEVELOPING)
                    LogAdapter.error(TAG, "ListPost::" + LogAdapter.stack2string(e));
            }
        }
    }

    public void offerAnimationFinished(SafewayMainActivity mainActivity, String addedOfferID)
    {

        // Looks the offer up by id across every gallery before passing it on with false.
        super.offerAnimationFinished(mainActivity, new DBQueries().getOfferByOfferIdInAllGalleries(addedOfferID), false);
    }

    /**
     * Swaps the four tabs for a single untitled page that shows the category list with errorLayout
     * as its footer, and hides the tab strip.
     */
    private void addErrorViewToViewPager()
    {

        try
        {
            // Clearing the old pager views may throw; that is ignored so the error page still goes
            // up.
            pager.removeAllViews();
        }
        catch (Exception e)
        {}
        String title[] = {
            ""
        };
        errorLayout.setVisibility(View.VISIBLE);
        if (mTabStrip != null)
        {
            mTabStrip.setVisibility(View.GONE);
        }
        adapter = new MyPagerAdapter(title.length, viewInfo.type, this, pager, title, getActivity());

        ((DragToSyncExpandableListView) categoryList).removeMyFooterView(purchaseFooterView);
        ((DragToSyncExpandableListView) categoryList).removeMyFooterView(errorLayout);
        // Both footers are removed first, so the error footer is never attached twice and the
        // purchase footer does not sit on the category list.
        categoryList.addFooterView(errorLayout);
        adapter.setCategoryView(categoryList);
        adapter.notifyDataSetChanged();
        pager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The category list sits on the only page, so page 0 is the one selected.
        setCurrentListAndPage(0);
    }

    @Override
    public void onClipCall(int status, String error_code, String error_string,
            Utils.TagObject offerTagobject)
    {
        super.onClipCall(status, error_code, error_string, offerTagobject);
    }

    public void onNetworkResultClip(int status, Offer.OfferType type, int statusCode, String error_code,
            String error_string)
    {

        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "--:" + "onNetworkResultClip");

        LoginPreferences loginPrefs;
        loginPrefs = new LoginPreferences(_context.getApplicationContext());
        // A logged-out user has no loads that would end the dialog later, so it is ended here.
        if (!loginPrefs.getIsLoggedIn())
        {
            endProgressDialog();
        }
        rootViewLayout.setVisibility(View.VISIBLE);
        GalleryTimeStampPreferences galleryTsPref;

        galleryTsPref = new GalleryTimeStampPreferences(_context.getApplicationContext());
        // Only a successful call (status 1) moves the stored MyCard sync time to now; the text
        // below then shows that time or the previous one.
        if (status == 1)
        {
            galleryTsPref.setMyCardTs((new Date()).getTime());

        }
        long myCardSyncTime = galleryTsPref.getMyCardTs();
        setCurrentStateWithDate(new Date(myCardSyncTime), status);
        // true reloads the current tab's loader, and on the category tab also 2004 for the title
        // count.
        restartDataLoaders(true);

    }

    public void setCurrentStateWithDate(Date lastSyncDate, int status)
    {
        // Builds the sync label. A time of 0 clears it; otherwise the day is today, yesterday or a
        // locale date. Only status -2 or 1 then writes text, so other statuses leave the previous
        // label in place.
        Date now = new Date();

        if (lastSyncDate.getTime() == 0)
        {
            currentState.setText("");
        }
        else
        {
            String dateText;
            // today or yesterday or date.

            if (isSameDay(now, lastSyncDate))
            {
                dateText = "today";
            }
            else if (isSameDay(new Date(now.getTime() - 24L * 60 * 60 * 1000), lastSyncDate))
            {
                dateText = "yesterday";
            }
            else
            {
                // Older syncs use the default locale's medium date format.
                dateText = (DateFormat.getDateInstance().format(lastSyncDate));
            }

            if (status == -2)
            {
                currentState.setText("Last synchronized with errors");
            }
            else if (status == 1)
            {
                // Example of the result: Last synchronized today at 3:05 PM, with the time in the
                // locale's short format.
                currentState.setText("Last synchronized "
                        + dateText
                        + " at "
                        + SimpleDateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(
                                lastSyncDate));
            }
        }

    }

    private static boolean isSameDay(Date first, Date second)
    {
        // Compares year, month and day of month through the deprecated Date getters, which use the
        // default time zone.
        return first.getYear() == second.getYear() && first.getMonth() == second.getMonth()
                && first.getDate() == second.getDate();
    }

    public Offer.OfferType getType()
    {
        return type;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount)
    {

        String groupName;
        // Only the two expandable tabs maintain the pinned header; for the flat tabs this method
        // does nothing.
        if (isScreenShown && activeList != null)
        {
            if (activeList.equals(categoryList))
            {
                if ((view instanceof ExpandableListView) && (categoryList != null))
                {
                    // A tap on the header just collapsed a group; the scroll it causes consumes
                    // the flag and leaves the header as it is.
                    if (((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag)).booleanValue())
                    {
                        pinnedHeaderLayout.setTag(R.id.clickedTag, Boolean.valueOf(false));
                    }
                    else
                    {
                        // The packed position of the first visible row gives its group. The group
                        // is -1 when that row is not a group or child row, such as a header or
                        // footer view.
                        long packedPosition = categoryList
                                .getExpandableListPosition(firstVisibleItem);
                        currentGroupPos = ExpandableListView.getPackedPositionGroup(packedPosition);

                        // hide header when current position is -1
                        if (currentGroupPos < 0)
                        {
                            pinnedHeaderLayout.setVisibility(View.INVISIBLE);
                            return;
                        }
                        // Rebuilds the header when the group changed or the top two rows are
                        // scrolled away, so further down it refreshes on every scroll.
                        if (previousGroupPos != currentGroupPos || firstVisibleItem > 1)
                        {
                            CursorExpandableOfferAdapter adapter = (CursorExpandableOfferAdapter) categoryList
                                    .getExpandableListAdapter();

                            if (adapter != null)
                            {
                                if (currentGroupPos >= 0)
                                {
                                    // The group cursor is moved to the group's row; column 1 holds
                                    // the group name that labels the header.
                                    Cursor _cursor = adapter.getGroup(currentGroupPos);
                                    if (_cursor == null)
                                    {
                                        return;
                                    }

                                    _cursor.moveToPosition(currentGroupPos);

                                    if (LogAdapter.DEVELOPING)
                                        LogAdapter.verbose(TAG, " current Group position : "
                                                + currentGroupPos + " Group Name :"
                                                + _cursor.getString(1));
                                    try
                                    {
                                        groupName = _cursor.getString(1);
                                    }
                                    catch (Exception e)
                                    {
                                        // If the name cannot be read, the header keeps its
                                        // previous text and previousGroupPos is not updated.
                                        return;

                                    }

                                    if (categoryList.isGroupExpanded(currentGroupPos))
                                    {
                                        pinnedHeaderLayout.setVisibility(View.VISIBLE);
                                        // Groups that expandAdapter reports as events get a
                                        // different header background from plain categories.
                                        if (expandAdapter.containsEvent(groupName))
                                        {
                                            pinnedHeaderLayout
                                                    .setBackgroundResource(R.drawable.event_header);
                                        }
                                        else
                                        {
                                            pinnedHeaderLayout
                                                    .setBackgroundResource(R.drawable.category_header);
                                        }
                                    }
                                    else
                                    {
                                        pinnedHeaderLayout.setVisibility(View.INVISIBLE);
                                    }

                                    pinnedHeaderName.setText(groupName);
                                    // Shows the group's child count in brackets, for example (7).
                                    pinnedElementCount.setText("("
                                            + adapter.getChildrenCount(_cursor.getPosition()) + ")");
                                }
                                previousGroupPos = currentGroupPos;
                            }
                        }

                    }

                }
            }
            if (activeList.equals(purchaseList))
            {
                // Reset on every scroll of the purchase list because the category branch may have
                // left the event background on the shared header.
                pinnedHeaderLayout.setBackgroundDrawable(Utils.getDrawableResource(
                        R.drawable.category_header, 0));
                if ((view instanceof ExpandableListView) && (purchaseList != null))
                {
                    if (((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag)).booleanValue())
                    {
                        pinnedHeaderLayout.setTag(R.id.clickedTag, Boolean.valueOf(false));
                    }
                    else
                    {
                        long packedPosition = purchaseList
                                .getExpandableListPosition(firstVisibleItem);

                        currentGroupPos = ExpandableListView.getPackedPositionGroup(packedPosition);

                        if (currentGroupPos < 0)
                        {
                            pinnedHeaderLayout.setVisibility(View.INVISIBLE);
                            return;
                        }

                        if (LogAdapter.DEVELOPING)
                            LogAdapter.verbose(TAG, " firstVisibleItem " + firstVisibleItem);

                        if (previousGroupPos != currentGroupPos || firstVisibleItem > 1)
                        {

                            CursorExpandableOfferAdapter adapter = (CursorExpandableOfferAdapter) purchaseList
                                    .getExpandableListAdapter();
                            if (adapter != null)
                            {
                                if (currentGroupPos >= 0)
                                {

                                    Cursor _cursor = adapter.getGroup(currentGroupPos);

                                    if (_cursor == null)
                                    {
                                        if (LogAdapter.DEVELOPING)
                                            LogAdapter.verbose(TAG, "_cursor is null ");
                                    }
                                    else
                                    {

                                        _cursor.moveToPosition(currentGroupPos);

                                        if (LogAdapter.DEVELOPING)
                                            LogAdapter.verbose(TAG, " current Group position : "
                                                    + currentGroupPos + " Group Name :"
                                                    + _cursor.getString(1));

                                        try
                                        {
                                            // A purchase indicator of B, after trimming and in any
                                            // case, labels the group Items You Buy; any other
                                            // value labels it Items You May Like.
                                            if (_cursor.getString(1).trim().equalsIgnoreCase("B"))
                                            {
                                                groupName = ITEMS_I_BUY;
                                            }
                                            else
                                            {
                                                groupName = ITEMS_I_MAY_LIKE;
                                            }

                                        }
                                        catch (Exception e)
                                        {
                                            return;
                                        }
                                        if (purchaseList.isGroupExpanded(currentGroupPos))
                                        {
                                            pinnedHeaderLayout.setVisibility(View.VISIBLE);
                                        }

                                        else
                                        {
                                            pinnedHeaderLayout.setVisibility(View.INVISIBLE);

                                        }

                                        pinnedHeaderName.setText(groupName);
                                        pinnedElementCount.setText("("
                                                + adapter.getChildrenCount(_cursor.getPosition())
                                                + ")");
                                        // Updated only when a group cursor was found, so a null
                                        // cursor makes the next scroll retry the lookup.
                                        previousGroupPos = currentGroupPos;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        handleOnScrollStateChanged(scrollState);
    }

    /**
     * If list is scrolling then keyboard will be closed
     */
    private void handleOnScrollStateChanged(int scrollState)
    {
        // Any non-idle state, touch scrolling or a fling, closes the soft keyboard.
        if (scrollState != SCROLL_STATE_IDLE)
        {
            hideKeyboard();
        }
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1)
    {

        // Returns false, so the event continues to other handlers.
        return false;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        hideKeyboard();
        // Saves the state into viewInfo for the next visit; search state is saved again below from
        // the search view itself.
        viewInfo.isSearchEnabled = false;
        viewInfo.search_count = searchCount;

        // Outside search, only the expandable tabs save their first visible position; the flat
        // tabs keep whatever item_position already held.
        if (!searchResultFlg)
        {
            switch (viewInfo.sortType)
            {
                case CATEGORY:
                    viewInfo.item_position = -1;
                    viewInfo.item_position = categoryList.getFirstVisiblePosition();
                    break;
                case PURCHASED:
                    viewInfo.item_position = -1;
                    viewInfo.item_position = purchaseList.getFirstVisiblePosition();
                    break;
                default:
                    break;
            }
        }
        if (searchView != null)
        {

            // A collapsed search view clears the saved search. An open one with text saves that
            // text, and an open empty one leaves viewInfo as it was.
            if (searchView.isIconified())
            {
                viewInfo.isSearchEnabled = false;
                viewInfo.searchTerm = "";
                searchResultFlg = false;
            }
            else
            {
                if (searchView.getQuery().toString().length() > 0)
                {
                    viewInfo.isSearchEnabled = true;
                    viewInfo.searchTerm = searchView.getQuery().toString();
                }
            }
        }
        // Stops any pull-down refresh animation that is still running when the screen stops.
        resetPullDownToSyncView();
    }

    @Override
    public void onDetailButtonClick(Offer.OfferType type, Utils.TagObject offerTagobject)
    {

        // The last argument is true when the active tab is one of the two expandable lists.
        detailButtonClick(type, offerTagobject, activeList.equals(categoryList)
                || activeList.equals(purchaseList));
    }

    @Override
    public void addToMyList(final Utils.TagObject offerTagobject, final String flag)
    {

        super.addToMyList(offerTagobject, flag);
    }

    protected void expandCollapseCategory()
    {

        // Walks every group of the active expandable list and expands or collapses it from the
        // stored category state. Any exception, including one from a cast when the active list is
        // not expandable, is swallowed and the groups stay as they were.
        Cursor cursor = null;
        try
        {
            CategoryDbManager db = new CategoryDbManager();
            // Group 0 returns the adapter's group cursor, which covers every group row; the walk
            // moves it from the first row.
            cursor = (Cursor) categoryList.getExpandableListAdapter().getGroup(0);
            if (activeList == categoryList)
            {
                cursor = (Cursor) categoryList.getExpandableListAdapter().getGroup(0);

            }
            else if (activeList == purchaseList)
            {
                cursor = (Cursor) purchaseList.getExpandableListAdapter().getGroup(0);
                // The purchase adapter is told that its groups come from the purchase indicator
                // column.
                purchaseAdapter.setCategoryColName(Constants.COL_PURCHASE_IND);
            }

            if (cursor != null && cursor.moveToFirst())
            {
                do
                {
                    String categoryName = "";
                    if (activeList == categoryList)
                    {
                        categoryName = cursor.getString(cursor
                                .getColumnIndex(Constants.COL_CATEGORIES));
                    }
                    else
                    {
                        categoryName = cursor.getString(cursor
                                .getColumnIndex(Constants.COL_PURCHASE_IND));
                    }
                    // A stored state of 1 expands the group; any other value collapses it.
                    int value = db.getCategoryState(categoryName, 13000000);
                    // Expand the categories for search results when the number
                    // of results is at most 5.
                    if (searchResultFlg)
                    {
                        DBQueries dbQ = new DBQueries();
                        Cursor groupC = dbQ.searchDataForSingleGallery(searchTerms, categoryName,
                                tableName, null, new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID());
                        LogAdapter.debug(
                                TAG,
                                "*********expandCollapseCategory Group Count for search < 5 check**********"
                                        + groupC.getCount());
                        // Example: a group with 3 matches is expanded even when its stored state
                        // is 0, while a group with 6 keeps its stored state.
                        if (groupC != null && groupC.getCount() <= 5)
                        {
                            value = 1;
                        }
                        if (groupC != null)
                        {
                            groupC.close();
                        }
                    }
                    if (value == 1)
                    {
                        ((ExpandableListView) activeList).expandGroup(cursor.getPosition());
                    }
                    else
                    {
                        ((ExpandableListView) activeList).collapseGroup(cursor.getPosition());
                    }
                } while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {}
    }

    @Override
    public boolean onQueryTextChange(String query)
    {
        // The trimmed term is what onCreateLoader reads when the loaders restart.
        searchTerm = query.trim();
        // With no downloaded offers (actualcount 0) typing reloads nothing, because there is
        // nothing to search.
        if (actualcount > 0)
        {
            restartDataLoaders(false);
            // Clearing the search on the category tab also reloads 2004, because a category load
            // sets the title count only while searching; the most-recent load sets it in every
            // case.
            if (searchTerm.length() == 0 && viewInfo.sortType == ViewInfo.SortType.CATEGORY)
            {
                getActivity().getSupportLoaderManager().restartLoader(2004,
                        null, this);
            }
        }
        // The parent class gets the trimmed term; returning true marks the change as handled.
        super.onQueryTextChange(searchTerm);
        return true;
    }

    private void checkSearchFunction()
    {
        // Restores an open search view with the saved term when the screen returns in search mode.
        if (searchResultFlg)
        {
            searchView.setIconified(false);
            searchView.setQuery(searchTerm, true);
            // An empty term gets a blank close button image; a non-empty one gets the clear icon.
            if (TextUtils.isEmpty(searchTerm))
            {
                if (searchView != null)
                {
                    ImageView closebutton = (ImageView) searchView
                            .findViewById(R.id.search_close_btn);
                    closebutton.setImageDrawable(getResources()
                            .getDrawable(R.drawable.no_image));

                }
            }
            else
            {
                if (searchView != null)
                {
                    ImageView closebutton = (ImageView) searchView
                            .findViewById(R.id.search_close_btn);
                    closebutton.setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_action_clear));

                }
            }
            // Focus is dropped after restoring, so the saved query is shown without the box
            // holding focus.
            searchView.clearFocus();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // The listener is set on each prepare so query changes reach onQueryTextChange, and the
        // saved search is restored at the same time.
        searchView.setQueryHint("Search Personalized Deals");
        searchView.setOnQueryTextListener(this);
        checkSearchFunction();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
    {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.cc_offers_menu, menu);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A search intent's query is put in the box and submitted.
        if (Intent.ACTION_SEARCH.equals(intent.getAction()))
        {
            String query = intent.getStringExtra(SearchManager.QUERY);
            if (searchView != null)
            {
                searchView.setQuery(query, true);
            }
        }
    }

    @Override
    protected boolean onBackPressed()
    {
        // While the search view is open, back only clears and closes it and the saved position,
        // and the press is consumed; otherwise the parent class handles it.
        boolean result = true;
        searchResultFlg = false;
        if (!searchView.isIconified())
        {
            ((AutoCompleteTextView) searchView.findViewById(R.id.search_src_text)).setText("");
            searchView.setIconified(true);
            searchTerm = "";
            viewInfo.item_position = -1;
        }
        else
        {
            result = super.onBackPressed();
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {

        if (LogAdapter.DEVELOPING)
            LogAdapter.debug(TAG, "onOptionsItemSelected " + menuItem.getTitle());

        int id = menuItem.getItemId();
        // A manual sync records the top row first, so the reload can return to it, then fetches as
        // a menu sync in online mode.
        if (id == R.id.menu_sync_button)
        {
            if (activeList != null)
                viewInfo.item_position = activeList.getFirstVisiblePosition();

            startProgressDialog();
            fetchCouponData(true, false);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void refreshComplete()
    {

        // Posted so the pull-down sync times update after the current message; skipped if the
        // fragment was removed meanwhile.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run()
            {
                if (!isAdded())
                    return;
                ((DragToSyncExpandableListView) categoryList).updateTimeOnSyncComplete();
                ((DragToSyncExpandableListView) purchaseList).updateTimeOnSyncComplete();
                ((DragToSyncListView) mostRecentList).updateTimeOnSyncComplete();
                ((DragToSyncListView) expirationList).updateTimeOnSyncComplete();
            }
        });
    }

    private void removeErrorView()
    {

        // Hides the error view, shows the tab strip again and takes errorLayout off the category
        // list.
        errorLayout.setVisibility(View.GONE);
        if (mTabStrip != null)
        {
            mTabStrip.setVisibility(View.VISIBLE);
        }
        ((DragToSyncExpandableListView) categoryList).removeMyFooterView(errorLayout);
    }

    private void checkPullDowntoSyncforSearch()
    {
        // A search with a non-empty first token disables pull-to-sync on all four lists; a null
        // array or an empty first token enables it again.
        if ((searchTerms != null && searchTerms.length > 0 && !TextUtils
                .isEmpty(searchTerms[0])))
        {
            ((DragToSyncExpandableListView) categoryList).disablePullDownToSync(true);
            ((DragToSyncExpandableListView) purchaseList).disablePullDownToSync(true);
            ((DragToSyncListView) mostRecentList).disablePullDownToSync(true);
            ((DragToSyncListView) expirationList).disablePullDownToSync(true);
        }
        else
        {
            ((DragToSyncExpandableListView) categoryList).disablePullDownToSync(false);
            ((DragToSyncExpandableListView) purchaseList).disablePullDownToSync(false);
            ((DragToSyncListView) mostRecentList).disablePullDownToSync(false);
            ((DragToSyncListView) expirationList).disablePullDownToSync(false);
        }
    }

    protected void resetPullDownToSyncView()
    {
        try
        {
            // Only lists still refreshing are reset. A NullPointerException, for example from
            // lists that were never built, is swallowed.
            if (((DragToSyncExpandableListView) categoryList).isRefreshing())
                ((DragToSyncExpandableListView) categoryList).resetView();
            if (((DragToSyncExpandableListView) purchaseList).isRefreshing())
                ((DragToSyncExpandableListView) purchaseList).resetView();
            if (((DragToSyncListView) mostRecentList).isRefreshing())
                ((DragToSyncListView) mostRecentList).resetView();
            if (((DragToSyncListView) expirationList).isRefreshing())
                ((DragToSyncListView) expirationList).resetView();
        }
        catch (NullPointerException nullptre)
        {}
    }

    @Override
    protected void onActionBarToggle(boolean isOpened)
    {
        super.onActionBarToggle(isOpened);
        // When the drawer opens, a still-open search with a term and searchCount below 1 is
        // tracked with 0 results. The box is then cleared without submitting and the search flags
        // are reset.
        if (isOpened)
        {
            if (this.searchView != null && !this.searchView.isIconified() && searchCount < 1
                    && !TextUtils.isEmpty(searchTerm))
            {
                OmnitureTag.getInstance().trackSearchCount(viewInfo.child_view, searchTerm, 0, -1);
            }
            searchView.setQuery("", false);
            searchResultFlg = false;
            searchTerm = "";
        }
    }

    protected void callOnRefresh()
    {
        // Without a network the pull-down animation is stopped here; the fetch below still runs
        // and shows the network message itself.
        if (!Utils.isNetworkActive(null))
        {
            resetPullDownToSyncView();
        }
        startProgressDialog();
        fetchCouponData(true, false);
    }

    private void displayNoResults()
    {
        // The search-all-offers link starts hidden on all four footers and is shown again only for
        // a search with no matches.
        categoryMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.INVISIBLE);
        purchaseMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.INVISIBLE);
        mostMsgRecentFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.INVISIBLE);
        expirationMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.INVISIBLE);
        // When nothing has been downloaded (actualcount below 1) every footer says no offers were
        // downloaded and shows the drag hand that points to pull-to-sync.
        if (actualcount < 1)
        {
            ((TextView) categoryMsgFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.no_offers_downloaded_msg));
            ((TextView) mostMsgRecentFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.no_offers_downloaded_msg));
            ((TextView) expirationMsgFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.no_offers_downloaded_msg));
            ((TextView) purchaseMsgFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.no_offers_downloaded_msg));
            categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
            mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
            expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
            purchaseMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
        }
        else
        {
            ((TextView) categoryMsgFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.offers_noresult));
            ((TextView) mostMsgRecentFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.offers_noresult));
            ((TextView) expirationMsgFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.offers_noresult));
            ((TextView) purchaseMsgFooterView.findViewById(R.id.textError))
                    .setText(getString(R.string.offers_noresult));
            // When a search found nothing, the drag hand is hidden and the search-all-offers link
            // is shown and wired to onClick.
            if (!TextUtils.isEmpty(searchTerm))
            {
                categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
                purchaseMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
                mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
                expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
                categoryMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(
                        View.VISIBLE);
                purchaseMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(
                        View.VISIBLE);
                mostMsgRecentFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(
                        View.VISIBLE);
                expirationMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(
                        View.VISIBLE);
                categoryMsgFooterView.findViewById(R.id.tvsearchalloffers).setOnClickListener(this);
                purchaseMsgFooterView.findViewById(R.id.tvsearchalloffers).setOnClickListener(this);
                mostMsgRecentFooterView.findViewById(R.id.tvsearchalloffers)
                        .setOnClickListener(this);
                expirationMsgFooterView.findViewById(R.id.tvsearchalloffers).setOnClickListener(
                        this);

                // The term is HTML-escaped before Html.fromHtml, so a term like a&b shows
                // literally as a&b instead of being read as markup.
                String msg = getString(R.string.searchoffers_noresult, TextUtils.htmlEncode(searchTerm))
                        + " in <br><b>Personalized Deals</b></br><br>"
                        + getString(R.string.searchoffers_noresult_suffix) + "</br>";
                Spanned spText = Html.fromHtml(msg);

                ((TextView) categoryMsgFooterView.findViewById(R.id.textError)).setText(spText);
                ((TextView) mostMsgRecentFooterView.findViewById(R.id.textError)).setText(spText);
                ((TextView) expirationMsgFooterView.findViewById(R.id.textError)).setText(spText);
                ((TextView) purchaseMsgFooterView.findViewById(R.id.textError)).setText(spText);
            }
            else
            {
                // With downloaded offers but no search term the no-result text shows together with
                // the drag hand.
                categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
                purchaseMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
                mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
                expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
            }
        }

    }

    protected void showEmptyListMessage()
    {
        // Makes sure all four lists are visible before the empty-state footers are attached.
        categoryList.setVisibility(View.VISIBLE);
        mostRecentList.setVisibility(View.VISIBLE);
        expirationList.setVisibility(View.VISIBLE);
        purchaseList.setVisibility(View.VISIBLE);

        // Remove to avoid multiple entry in list

        ((DragToSyncExpandableListView) categoryList).removeMyFooterView(categoryFooterView);
        ((DragToSyncExpandableListView) purchaseList).removeMyFooterView(purchaseFooterView);
        // The message footer goes on before the category footer, so the customization link sits
        // below the message.
        categoryList.addFooterView(categoryMsgFooterView, null, false);

        categoryList.addFooterView(categoryFooterView, null, false);

        // The customization link is hidden when no offers have been downloaded.
        if (actualcount < 1)
        {
            categoryFooterView.findViewById(R.id.customization_footer).setVisibility(View.INVISIBLE);
        }
        else
        {
            categoryFooterView.findViewById(R.id.customization_footer).setVisibility(View.VISIBLE);
        }

        // extragap is hidden under the empty message; hideEmptyListMessage shows it again.
        categoryFooterView.findViewById(R.id.extragap).setVisibility(View.GONE);
        mostRecentList.addFooterView(mostMsgRecentFooterView, null, false);
        expirationList.addFooterView(expirationMsgFooterView, null, false);
        purchaseList.addFooterView(purchaseMsgFooterView, null, false);

    }

    protected void hideEmptyListMessage()
    {
        // Removes every empty-state footer and re-adds the two normal footers after removing them,
        // so each list holds at most one of each; updateAdaptors calls this before
        // showEmptyListMessage, so the footers never pile up.
        categoryList.setVisibility(View.VISIBLE);
        ((DragToSyncExpandableListView) categoryList).removeMyFooterView(categoryMsgFooterView);

        mostRecentList.setVisibility(View.VISIBLE);
        ((DragToSyncListView) mostRecentList).removeMyFooterView(mostMsgRecentFooterView);

        expirationList.setVisibility(View.VISIBLE);
        ((DragToSyncListView) expirationList).removeMyFooterView(expirationMsgFooterView);

        purchaseList.setVisibility(View.VISIBLE);
        ((DragToSyncExpandableListView) purchaseList).removeMyFooterView(purchaseMsgFooterView);

        ((DragToSyncExpandableListView) categoryList).removeMyFooterView(categoryFooterView);
        ((DragToSyncExpandableListView) purchaseList).removeMyFooterView(purchaseFooterView);
        categoryList.addFooterView(categoryFooterView, null, false);
        categoryFooterView.findViewById(R.id.extragap).setVisibility(View.VISIBLE);
        purchaseList.addFooterView(purchaseFooterView, null, false);

    }

    private void initDataLoaders()
    {
        // restartLoader, not initLoader: the newer offer screens use the same ids in the
        // activity's LoaderManager, and initLoader would hand this screen their loader.
        getActivity().getSupportLoaderManager().restartLoader(2001, null, this);
        getActivity().getSupportLoaderManager().restartLoader(2002, null, this);
        getActivity().getSupportLoaderManager().restartLoader(2003, null, this);
        getActivity().getSupportLoaderManager().restartLoader(2004, null, this);
    }

    /**
     * Reloads the tab the pager just moved to: page 1 uses 2003, 2 uses 2004, 3 uses 2002, and
     * page 0 or any other number uses 2001 after emptying categories. The sort type is set before
     * the restart.
     */
    private void restartDataLoaders(int itemPosition)
    {
        switch (itemPosition) {
            default:
                viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                categories.clear();
                getActivity().getSupportLoaderManager().restartLoader(2001, null,
                        this);
                break;
            case 1:
                viewInfo.sortType = ViewInfo.SortType.PURCHASED;
                getActivity().getSupportLoaderManager()
                        .restartLoader(2003, null, this);
                break;
            case 2:
                viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
                getActivity().getSupportLoaderManager().restartLoader(2004,
                        null, this);
                break;
            case 3:
                viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
                getActivity().getSupportLoaderManager().restartLoader(2002, null,
                        this);
                break;
        }

    }

    public void restartDataLoaders(boolean getCategoryCount)
    {
        // A null sort type is treated as CATEGORY.
        if (viewInfo.sortType == null)
        {
            viewInfo.sortType = ViewInfo.SortType.CATEGORY;
        }
        switch (viewInfo.sortType) {
            default:
                // Any type not listed below reloads the category tab; getCategoryCount also
                // reloads 2004, whose load sets the title count outside search.
                categories.clear();
                viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                getActivity().getSupportLoaderManager().restartLoader(2001, null,
                        this);
                if (getCategoryCount)
                    getActivity().getSupportLoaderManager().restartLoader(2004,
                            null, this);
                break;
            case MOSTRECENT:
                getActivity().getSupportLoaderManager().restartLoader(2004,
                        null, this);
                break;
            case PURCHASED:
                getActivity().getSupportLoaderManager()
                        .restartLoader(2003, null, this);
                break;
            case EXPIRATION:
                getActivity().getSupportLoaderManager().restartLoader(2002, null,
                        this);
                break;

        }

    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderID, Bundle arg1)
    {

        CursorLiteLoader cursorLoader = null;
        // Sets the search state before building the loader, so updateAdaptors and the adapters see
        // the same tokens as the loader.
        if (TextUtils.isEmpty(searchTerm))
        {
            searchTerms = null;
            searchResultFlg = false;
        }
        else
        {
            searchResultFlg = true;
            // The term is split on single spaces: low fat milk becomes [low, fat, milk], and a
            // term with no space becomes a one-element array.
            if (searchTerm.contains(" "))
            {
                searchTerms = searchTerm.split(" ");
            }
            else
            {
                searchTerms = new String[] {
                    searchTerm
                };
            }
        }

        // All four ids build a loader with the same arguments; the id is used only when the result
        // reaches updateAdaptors. Any other id returns null.
        switch (loaderID) {
            case 2001:
                cursorLoader = new CursorLiteLoader(getActivity(), null, null, null, searchTerms,
                        13000000);
                break;
            case 2002:
                cursorLoader = new CursorLiteLoader(getActivity(), null, null, null, searchTerms,
                        13000000);
                break;
            case 2003:
                cursorLoader = new CursorLiteLoader(getActivity(), null, null, null, searchTerms,
                        13000000);
                break;
            case 2004:
                cursorLoader = new CursorLiteLoader(getActivity(), null, null, null, searchTerms,
                        13000000);
                break;
        }

        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor mCursor)
    {

        // Every finished load goes through updateAdaptors under its loader's id.
        updateAdaptors(loader.getId(), mCursor);

    }

    /*
     * (non-Javadoc)
     * @see
     * android.support.v4.app.LoaderManager.LoaderCallbacks#onLoaderReset(android.support.v4.content.
     * Loader)
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        // Gives the matching adapter a null cursor, so it stops using the cursor the loader is
        // about to release.
        switch (loader.getId()) {
            case 2001:
                expandAdapter.changeCursor(null);
                break;
            case 2002:
                expirtAdapter.changeCursor(null);
                break;
            case 2003:
                purchaseAdapter.changeCursor(null);
                break;
            case 2004:
                mostRecentAdapter.changeCursor(null);
                break;
            default:
                break;
        }

    }

    private void updateAdaptors(int loaderID, Cursor mCursor)
    {
        // Puts a loader's cursor into the matching adapter, then refreshes the title count, the
        // empty-state footers and the scroll position. Any exception is printed; the finally block
        // still stops pull-down animations and ends the dialog once both sources have reported.
        Cursor c = mCursor;
        try
        {
            switch (loaderID)
            {
                case 2001:
                    // Only when unit testing, and only while categories is empty, the category
                    // names of this load are captured once.
                    if (GlobalSettings.is_unit_testing_enabled && categories.size() < 1)
                    {
                        if (c != null)
                        {
                            c.moveToFirst();
                            while (!c.isAfterLast())
                            {
                                categories.add(c.getString(c
                                        .getColumnIndex(Constants.COL_CATEGORIES)));
                                c.moveToNext();
                            }
                        }
                        UnitTestHelperSuite.getInstance().setCategories(categories);
                    }
                    // Search mode and tokens are set before the cursor swap, so the adapter draws
                    // the new rows with the right highlighting.
                    if (searchTerms != null && searchResultFlg)
                    {
                        expandAdapter.setSearchMode(true);
                        expandAdapter.setTokens(searchTerms);
                    }
                    else
                    {
                        expandAdapter.setSearchMode(false);
                        expandAdapter.setTokens(null);
                    }
                    expandAdapter.changeCursor(c);
                    expandAdapter.notifyDataSetChanged();

                    // Outside search the category load leaves kount alone; the title then takes
                    // its count from the other loads, most often 2004.
                    if (!TextUtils.isEmpty(searchTerm))
                    {
                        kount = expandAdapter.getItemCount();
                        searchCount = kount;
                    }
                    expandCollapseCategory();
                    break;
                case 2002:
                    // The adapter is created only if none exists yet; otherwise the new cursor
                    // replaces the old one.
                    if (expirtAdapter == null)
                    {
                        expirtAdapter = new CursorOfferAdapter(mainActivity, c, false, searchTerms,
                                thisFragment, 13000000, false);
                        expirtAdapter.setListView(expirationList);
                        expirationList.setAdapter(expirtAdapter);
                    }
                    else
                    {
                        expirtAdapter.changeCursor(c);
                        expirtAdapter.notifyDataSetChanged();
                    }

                    // Outside search the row count also goes to count; during search it goes to
                    // searchCount instead.
                    if (TextUtils.isEmpty(searchTerm))
                    {
                        count = expirtAdapter.getCount();
                        kount = count;
                    }
                    else
                    {
                        kount = expirtAdapter.getCount();
                        searchCount = kount;
                    }
                    break;
                case 2003:

                    if (purchaseAdapter == null)
                    {
                        purchaseAdapter = new CursorExpandableOfferAdapter(c, mainActivity, true, 1,
                                false, searchTerms, thisFragment, 13000000, null, false);
                        purchaseAdapter.setListView(purchaseList);
                        purchaseAdapter.setCategoryColName(Constants.COL_PURCHASE_IND);
                        purchaseList.setAdapter(purchaseAdapter);
                    }
                    else
                    {

                        if (searchTerms != null && searchResultFlg)
                        {
                            purchaseAdapter.setSearchMode(true);
                            purchaseAdapter.setTokens(searchTerms);
                        }
                        else
                        {
                            purchaseAdapter.setSearchMode(false);
                            purchaseAdapter.setTokens(null);
                        }
                        purchaseAdapter.changeCursor(c);
                        purchaseAdapter.notifyDataSetChanged();
                    }

                    if (TextUtils.isEmpty(searchTerm))
                    {
                        count = purchaseAdapter.getItemCount();
                        kount = count;
                    }
                    else
                    {
                        kount = purchaseAdapter.getItemCount();
                        searchCount = kount;
                    }
                    expandCollapseCategory();
                    break;
                case 2004:
                    if (mostRecentAdapter == null)
                    {

                        mostRecentAdapter = new CursorOfferAdapter(mainActivity, c, false,
                                searchTerms, thisFragment, 13000000, false);
                        mostRecentAdapter.setListView(mostRecentList);
                        mostRecentList.setAdapter(mostRecentAdapter);
                        // When the most-recent adapter is first created, pull-to-sync is set from
                        // the search and the group states are reapplied.
                        checkPullDowntoSyncforSearch();
                        offerItemCount = MAX_SYNC_NUMBER;
                        expandCollapseCategory();
                    }
                    else
                    {
                        mostRecentAdapter.changeCursor(c);
                        mostRecentAdapter.notifyDataSetChanged();
                    }

                    if (TextUtils.isEmpty(searchTerm))
                    {
                        count = mostRecentAdapter.getCount();
                        kount = count;
                    }
                    else
                    {
                        kount = mostRecentAdapter.getCount();
                        searchCount = kount;
                    }
                    break;

            }

            // Footers are first reset to the normal state, and the empty message is added only
            // when this load leaves kount at 0.
            hideEmptyListMessage();
            // The title shows the count, for example 25 for a load of 25 offers.
            mainActivity.setTitle(getString(R.string.personalized_deals_ab_title, kount));
            if (kount == 0)
            {
                showEmptyListMessage();
                displayNoResults();
            }
            else
            {
                searchNoResult.setVisibility(View.GONE);
                noResultImage.setVisibility(View.GONE);
            }
            invalidateListView();
            checkPullDowntoSyncforSearch();
            offerItemCount = MAX_SYNC_NUMBER;
            // Restores the saved scroll spot for the current tab; resetPosition is cleared only if
            // this load belongs to that tab.
            showPrevScrLoc(loaderID);
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }
        finally
        {
            resetPullDownToSyncView();
            // The dialog ends only after both sources have reported, so loads of stored rows
            // before the fetch completes leave it up.
            if (pdOffLine && emOffLine)
            {
                endProgressDialog();
            }
        }
    }

    private void initilizeAdapters()
    {
        // Builds one adapter per tab on the cursor fields and attaches it to its list. Loaders
        // later swap real cursors in through updateAdaptors, and the pager is built last because
        // it needs the lists with their adapters.
        expandAdapter = new CursorExpandableOfferAdapter(curDistinctCategory, _context, true, 0,
                false, searchTerms, thisFragment, 13000000, null, false);
        expandAdapter.setListView(categoryList);
        categoryList.setAdapter(expandAdapter);

        expirtAdapter = new CursorOfferAdapter(_context, curExpiration, false, null, thisFragment,
                13000000, false);
        expirtAdapter.setListView(expirationList);
        expirationList.setAdapter(expirtAdapter);

        purchaseAdapter = new CursorExpandableOfferAdapter(curDistinctPur, _context, true, 1, false,
                searchTerms, thisFragment, 13000000, null, false);
        purchaseAdapter.setListView(purchaseList);
        purchaseAdapter.setCategoryColName(Constants.COL_PURCHASE_IND);
        purchaseList.setAdapter(purchaseAdapter);

        mostRecentAdapter = new CursorOfferAdapter(_context, curMostRecent, false, null,
                thisFragment, 13000000, false);
        mostRecentAdapter.setListView(mostRecentList);
        mostRecentList.setAdapter(mostRecentAdapter);

        addItemsToViewPager();
        // Starts a background count of the stored offers right away, so actualcount is known
        // before the first search.
        getTotalCount();
    }

    protected void getTotalCount()
    {
        // Counts the rows of tableName on a new thread and stores the result in actualcount, so
        // that field keeps its old value until the thread finishes. Any failure is swallowed and
        // the count stays as it was; db is created on first use.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run()
            {
                try
                {
                    if (db == null)
                    {
                        db = new DBQueries();
                    }
                    actualcount = db.findRecordsCount(tableName, null);
                }
                catch (Exception e)
                {}
            }
        });

        thread.start();
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int itemPosition)
        {
            // A new tab starts from its top instead of reusing the previous tab's saved position.
            viewInfo.item_position = -1;
            // The loader is restarted before the list switch, so the tab shows fresh rows after
            // setCurrentListAndPage makes it active.
            restartDataLoaders(itemPosition);
            setCurrentListAndPage(itemPosition);
        }

        @Override
        public void onPageScrolled(int showinPage, float ratioToPixels, int distanceToPixels)
        {}

        @Override
        public void onPageScrollStateChanged(int scrollState)
        {}
    };

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

}
