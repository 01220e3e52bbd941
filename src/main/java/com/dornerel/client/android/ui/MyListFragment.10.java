package com.dornerel.client.android.ui;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.MyListCursorExpandableAdapter;
import com.dornerel.client.android.customviews.MultiListCustomTitleTabLayout;
import com.dornerel.client.android.customviews.UndoBar;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.DialogButton;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;
import java.util.Vector;

public class MyListFragment extends OfferBaseFragment implements
        View.OnClickListener, AdapterView.OnItemSelectedListener, AbsListView.OnScrollListener, MyListDeleteAsyncTask.AsyncTaskListener, UndoBar.UndoListener, View.OnTouchListener, LoaderManager.LoaderCallbacks<Cursor>, Animation.AnimationListener, ListRefreshListener, TabLayout.OnTabSelectedListener, SafewayMainActivity.MyListClickedFromReceipt {
    /**
     * An empty value means no add-overlay category is pending.
     */
    public static String ADD_OVERLAY_CATEGORY = "";
    static String ADD_OVERLAY_CATEGORY_ITEM;
    static boolean refreshAisleBeforeClosingAddOverlay = false;
    private static int contentInsetLeft;
    private static int contentInsetRight;
    private static boolean IS_REFRESH_UI_CALLED = false;
    private static int DUMMY_RANDOM_NUMBER_NON_PAGE = 1000;
    private ListView activeList = null;

    private boolean isOnhiddenCall = false;
    /**
     * Ids of the loaders already started, stored as strings.
     */
    private Vector<String> loaderids = null;

    private ExpandableListView listView;
    private ExpandableListView listView_aisle;
    private ExpandableListView listViewUngroup;
    private ExpandableListView listViewUngroupMyView;
    private View doneBar;
    private MyListCursorExpandableAdapter adapter;
    private MyListCursorExpandableAdapter adapterAisle;
    private MyListCursorExpandableAdapter offerCategoryAdapter;
    private MyListCursorExpandableAdapter offerAisleAdapter;
    private MyListCursorExpandableAdapter adapterUngroupedMostRecent;
    private MyListCursorExpandableAdapter offerMostRecentAdapter;
    private MyListCursorExpandableAdapter adapterUngroupedMyView;
    private boolean isCouponDataAlreadyFetched;
    private boolean scrollToAisleCategoryAfterAisleRefresh;
    private MultiListCustomTitleTabLayout titleTabs;
    private Context _context;
    private SortTypePreferences sortTypePreferences;
    private int previousSelectedTab;
    private int mPreviousPageSelectedForOmniture;
    private boolean isNewPageSelected;
    private FloatingActionButton floatingAdd;
    private AlertDialog uncheckAllDialog = null;
    private String mAisleItem;
    private boolean isTooltipShown = false;
    public int currentMode;
    private ViewTreeObserver.OnGlobalLayoutListener activeListOnGlobalLayoutListener;

    /**
     * Builds one row per group of the list now shown: its index, its name and its child count.
     * Groups with 4, 0 and 2 children give rows (0, name, 4), (1, name, 0), (2, name, 2). Returns
     * null when the shown list has no adapter.
     */
    private Cursor getGroupCursor() {
        MatrixCursor groups = new MatrixCursor(new String[]{"_id",
                "CATEGORIES", "Kount"});
        String categoryColumn = "CATEGORY";
        MyListCursorExpandableAdapter adapter = null;
        // listView_aisle can be null, so it is checked before the comparison.
        if (activeList.equals(listView)) {
            adapter = (MyListCursorExpandableAdapter) listView.getExpandableListAdapter();
        } else if (listView_aisle != null && activeList.equals(listView_aisle)) {
            // The aisle list groups by aisle name, while every other list groups by category.
            categoryColumn = "AISLE_NAME";
            adapter = (MyListCursorExpandableAdapter) listView_aisle.getExpandableListAdapter();
        } else if (activeList.equals(listViewUngroup)) {
            adapter = (MyListCursorExpandableAdapter) listViewUngroup.getExpandableListAdapter();
        } else if (activeList.equals(listViewUngroupMyView)) {
            adapter = (MyListCursorExpandableAdapter) listViewUngroupMyView.getExpandableListAdapter();
        }

        if (adapter == null) {
            return null;
        }

        for (int i = 0; i < adapter.getGroupCount(); i++) {
            Cursor cursor = adapter.getGroup(i);
            String categoryName = cursor.getString(cursor
                    .getColumnIndex(categoryColumn));
            int kount = adapter.getChildrenCount(i);
            groups.newRow().add(i).add(categoryName).add(kount);

        }
        return groups;
    }

    @Override
    protected void getTotalCount() {
        try {
            kount = new DBQueries().findRecordsCountMyList();
            if (GlobalSettings.is_unit_testing_enabled) {
                UnitTestHelperSuite unitTestHelper = UnitTestHelperSuite.getInstance();
                unitTestHelper.setNumberOfOfferItems(kount);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Maps the sort type to the loader id its load method starts. Any other sort type falls back
     * to the category loader.
     */
    private int getSortNo() {
        switch (viewInfo.sortType) {
            case AISLE:
                return 2017;
            case MYVIEW:
                return 2014;
            case MOSTRECENT:
                return 2015;
            default:
                return 2016;
        }
    }

    void launchErrorDialog(String errorMessage) {
        DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retry saves the My View state before syncing, so the sync does not lose it.
                saveMyViewStateToPref();
                performSync();
            }
        };
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        };
        // The earlier error dialog is closed first, so errorDialog holds only the newest one.
        closeErrorDialog();
        errorDialog = Utils.showMessageDialog(
                getString(R.string.sync_problem_title), errorMessage,
                new DialogButton(getString(R.string.try_again_txt), retryListener),
                new DialogButton(getString(R.string.cancel), cancelListener), null,
                3);
    }

    @Override
    protected void handleRefreshError(String title, String errorMessage) {
        DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retry saves the My View state before syncing, so the sync does not lose it.
                saveMyViewStateToPref();
                performSync();
            }
        };
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        };
        // The earlier error dialog is closed first, so errorDialog holds only the newest one.
        closeErrorDialog();
        errorDialog = Utils.showMessageDialog(
                title, errorMessage,
                new DialogButton(mainActivity.getString(R.string.tryagain_placeholder), retryListener),
                new DialogButton(mainActivity.getString(R.string.cancel_placeholder), cancelListener), null,
                3);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        if (LogAdapter.DEVELOPING) LogAdapter.debug(" MyListFragment", "----onHiddenChanged::" + hidden);
        super.onHiddenChanged(hidden);
        if (hidden) {
            isTooltipShown = false;

            // Saved insets are restored only when both are positive, which means they were
            // recorded earlier.
            if (contentInsetLeft > 0 && contentInsetRight > 0) {

                Toolbar parent = (Toolbar) SafewayMainActivity.actionBar.getCustomView().getParent();
                if (parent != null) {
                    parent.setContentInsetsAbsolute(contentInsetLeft, contentInsetRight);
                }
            }

            // The tab position is kept for when the fragment shows again. The tab listener is
            // removed so a hidden fragment ignores tab changes.
            previousSelectedTab = getTitleTabPosition();
            if (titleTabs != null) {
                titleTabs.removeOnTabSelectedListener(this);
            }
        } else {
            // A logged-out user has no coupons to fetch, so the flag starts true in that case.
            isCouponDataAlreadyFetched = !(new LoginPreferences(mainActivity).getIsLoggedIn());

            if (activeList != null) {
                // The layout listener is added again each time the fragment is shown.
                activeList.getViewTreeObserver().addOnGlobalLayoutListener(activeListOnGlobalLayoutListener);
            }

            // Once the sync interval has passed, the list is marked updated so it refreshes below.
            if (Utils.checkForSyncTime()) {
                GlobalSettings.isMylistItemUpdated = true;
            }

            hideKeyboard();
            if (sortTypePreferences.isMultiListEnable()) {
                isOnhiddenCall = true;
            }
            // Only the single-list layout rebuilds the list and the toolbar menu here. Menu
            // inflation failures are ignored.
            if (!sortTypePreferences.isMultiListEnable()) {
                if (GlobalSettings.isMylistItemUpdated) {
                    showShoppingList();
                }

                deflateToolbarMenu();
                try {
                    inflateToolbarMenu();
                } catch (Exception e) {
                }
            }
            MyListOrderPreferences mListOrderPreferences = new MyListOrderPreferences(_context);
            // The deeplink sync flag is consumed once, so the refresh runs a single time.
            boolean isSyncOffersTabSwitch = mListOrderPreferences.isMyListSyncOffersAfterDeeplink();
            if (isSyncOffersTabSwitch) {
                callOnRefresh();
                mListOrderPreferences.setMyListSyncOffersAfterDeeplink(false);
            }

            // mode 1: edit mode with the done bar in the action bar
            if (currentMode == 1) {
                mainActivity.getSupportActionBar().setCustomView(doneBar);
                mainActivity.getSupportActionBar().setDisplayShowCustomEnabled(true);
                mainActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
                mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(false);
                mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                mainActivity.hideBottomTabLayout();
            } else {
                SafewayMainActivity.hideActionBarItems(true);
                mainActivity.showBottomTabLayout();
                mainActivity.showActionBar(true);
                setCustomActionbar();
                initToolTips();
            }

            mainActivity.setMyListBadgeCount(0);

            String myAisleStatus = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getMyAisleStoreStatus();
            // A missing or non-numeric store status becomes -1, which skips the aisle fetch below.
            int storeStatusCode;
            try {
                storeStatusCode = Integer.parseInt(myAisleStatus);
            } catch (Exception e) {
                storeStatusCode = -1;
            }

            // A pending add-overlay category forces the refresh flag on, so the aisle fetch below
            // targets the item just added instead of the whole list.
            if (!TextUtils.isEmpty(ADD_OVERLAY_CATEGORY)) {
                IS_REFRESH_UI_CALLED = true;
            }

            // Aisle info is fetched only for store status 2. The target item is the add-overlay
            // item after a refresh and null otherwise.
            if (storeStatusCode == 2) {
                if (IS_REFRESH_UI_CALLED) {
                    mAisleItem = ADD_OVERLAY_CATEGORY_ITEM;
                    fetchAisleInfo();
                } else {
                    mAisleItem = null;
                    fetchAisleInfo();
                }
            }

            // The flag is cleared after the refresh so one update causes one refresh.
            if (GlobalSettings.isMylistItemUpdated) {
                refreshUi();
                GlobalSettings.isMylistItemUpdated = false;
            }

            if (GlobalSettings.checkUserLoginState()) {
                startProgressDialog();
                fetchMyList();
            }

            // The bottom-bar flag is consumed here, so only the first show after that tap is
            // tracked.
            if (GlobalSettings.isMylistNavigatedFromBottomBarClick) {
                GlobalSettings.isMylistNavigatedFromBottomBarClick = false;
                String tabTitle = Integer.toString(tabLayout.getSelectedTabPosition());
                String actualTitle = tabLayout.getTabAt(Integer.parseInt(tabTitle)).getText().toString();
                OmnitureTag.getInstance().omnitureTrackForMyList(false, mainActivity.getApplicationContext().getString(R.string.tab_my_list_title), actualTitle, getSubSection3(), null, 30000000, null, "", "", "", "");
                isNewPageSelected = true;
                // Resets the tracked previous page to 1000 along with marking a new page.
                mPreviousPageSelectedForOmniture = DUMMY_RANDOM_NUMBER_NON_PAGE;
            }
        }
    }

    @Override
    public void refreshUi() {
        // The flags are set around the loader restart, so code that runs later sees this refresh.
        refreshAisleBeforeClosingAddOverlay = true;
        restartDataLoaders(false);
        IS_REFRESH_UI_CALLED = true;
        setStoreUI();
        setStoreUIForMyList();
    }

    /**
     * Destroys every loader id the load methods can start. 2014 to 2017 are the single-list
     * loaders, and 2018 to 2020 are the multi-list tab loaders.
     */
    protected final void clearDataLoaders() {
        if (getActivity().getSupportLoaderManager().getLoader(2016) != null) {
            getActivity().getSupportLoaderManager().destroyLoader(
                    2016);
        }
        if (getActivity().getSupportLoaderManager().getLoader(2015) != null) {
            getActivity().getSupportLoaderManager().destroyLoader(
                    2015);
        }
        if (getActivity().getSupportLoaderManager().getLoader(2014) != null) {
            getActivity().getSupportLoaderManager().destroyLoader(
                    2014);
        }
        if (getActivity().getSupportLoaderManager().getLoader(2017) != null) {
            getActivity().getSupportLoaderManager().destroyLoader(
                    2017);
        }
        if (getActivity().getSupportLoaderManager().getLoader(2019) != null) {
            getActivity().getSupportLoaderManager().destroyLoader(
                    2019);
        }
        if (getActivity().getSupportLoaderManager().getLoader(2018) != null) {
            getActivity().getSupportLoaderManager().destroyLoader(
                    2018);
        }
        if (getActivity().getSupportLoaderManager().getLoader(2020) != null) {
            getActivity().getSupportLoaderManager().destroyLoader(
                    2020);
        }
    }

    /**
     * changeCursor(null) closes each adapter's old cursor. The grouped adapters are then dropped
     * and the lists rebound to null, while the ungrouped adapters stay bound and the offer
     * adapters keep their instances with no cursor.
     */
    private void clearListAdaptors() {
        if (adapter != null) {
            adapter.changeCursor(null);
            adapter = null;
        }

        if (adapterAisle != null) {
            adapterAisle.changeCursor(null);
            adapterAisle = null;
        }
        listViewUngroup.setAdapter(adapterUngroupedMostRecent);
        listViewUngroupMyView.setAdapter(adapterUngroupedMyView);
        listView.setAdapter(adapter);

        if (listView_aisle != null) {
            listView_aisle.setAdapter(adapterAisle);
        }

        if (offerCategoryAdapter != null) {
            offerCategoryAdapter.changeCursor(null);
        }

        if (offerAisleAdapter != null) {
            offerAisleAdapter.changeCursor(null);
        }

        if (offerMostRecentAdapter != null) {
            offerMostRecentAdapter.changeCursor(null);
        }

    }

    /**
     * Does nothing when the button has not been set.
     */
    private void hideAddButton(boolean isHide) {
        if (isHide) {
            if (floatingAdd != null) {
                floatingAdd.hide();
            }
        } else {
            if (floatingAdd != null) {
                floatingAdd.show();
            }
        }
    }

    public void scrollToLastAddedItem() {
        // These flags must be set before refreshUi so that the aisle refresh scrolls to the added
        // item.
        mylistaisleoffline = true;
        mylistOffLine = true;
        scrollToAisleCategoryAfterAisleRefresh = true;
        refreshUi();
    }

    public void showUncheckDialog() {
        // Closes any open uncheck dialog first, so only one is held at a time.
        closeUncheckAllDialog();
        AlertDialog.Builder ad = new AlertDialog.Builder(_context);

        ad.setTitle(R.string.mylist_clear_checks);
        ad.setMessage(R.string.mylist_do_you_really_want_to_remove_all_checkmarks);
        ad.setIcon(android.R.drawable.ic_dialog_alert);
        ad.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        closeUncheckAllDialog();
                    }
                });
        ad.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unchecks every checked row and resets its status to 0. A failure is only
                        // logged.
                        try {
                            ShoppingListDbManager manager = new ShoppingListDbManager();
                            ContentValues values = new ContentValues();
                            values.put(
                                    "IS_CHECKED", 0);
                            values.put(
                                    "ITEM_STATUS", 0);
                            manager.updateMyListItem(values,
                                    "IS_CHECKED = ? ", new String[]{"1"});

                            OmnitureTag.getInstance().trackListAction(OmnitureTagKt.ListAction.UncheckAll,
                                    OfferUtil.getViewByOffer(Offer.OfferType.TextItem), "MYLIST");

                            Utils.sendAccessibilityMessage(R.string.unchecked_all_message);
                        } catch (Exception e) {
                            if (LogAdapter.DEVELOPING)
                                LogAdapter.error(" MyListFragment", e.getStackTrace().toString());
                        }
                        // Category state is reset and the loaders restart even when the row update
                        // threw.
                        CategoryDbManager cdb = new CategoryDbManager();
                        cdb.updateCategoryState(30000000, 0, currentMode);
                        restartDataLoaders(false);
                    }

                });
        uncheckAllDialog = ad.show();
    }

    /**
     * Dismiss errors are ignored, and the reference is cleared either way so the next dialog can
     * take its place.
     */
    private void closeUncheckAllDialog() {
        if (uncheckAllDialog != null) {
            try {
                uncheckAllDialog.dismiss();
            } catch (Exception e) {
            }
            uncheckAllDialog = null;
        }
    }

    private int getPageIfAisleTurnedOFF(int position) {
        // With the aisle setting on, every position maps to itself.
        if (GlobalSettings.is_sa_enabled) {
            return position;
        }
        // without the aisle tab, pages after the first shift one place up
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return position;
        }
    }

    /**
     * loaderids keeps each loader from starting twice until the set is cleared. With multi-list
     * on, title tab 1 uses the single-list id 2016 and every other tab uses 2019.
     */
    private void loadCategoryData() {
        String id = Integer.toString(2016);
        if (sortTypePreferences.isMultiListEnable()) {
            if (getTitleTabPosition() == 1) {
                if (!loaderids.contains(id)) {
                    loaderids.add(id);
                    getActivity().getSupportLoaderManager().restartLoader(
                            2016, null, this);
                }
            } else {
                id = Integer.toString(2019);
                if (!loaderids.contains(id)) {
                    loaderids.add(id);
                    // initLoader creates the loader the first time, and restartLoader makes an
                    // existing one query again instead of handing back its cached cursor.
                    if (mainActivity.getSupportLoaderManager().getLoader(2019) == null) {
                        mainActivity.getSupportLoaderManager().initLoader(
                                2019, null, this);
                    } else {
                        mainActivity.getSupportLoaderManager().restartLoader(
                                2019, null, this);
                    }
                }
            }
        } else {
            if (!loaderids.contains(id)) {
                loaderids.add(id);
                getActivity().getSupportLoaderManager().restartLoader(
                        2016, null, this);
            }
        }
    }

    /**
     * Same scheme as the category loader: 2015 on title tab 1 and 2018 on the other tabs.
     */
    private void loadMostRecentData() {
        String id = Integer.toString(2015);
        if (sortTypePreferences.isMultiListEnable()) {
            if (getTitleTabPosition() == 1) {
                if (!loaderids.contains(id)) {
                    loaderids.add(id);
                    getActivity().getSupportLoaderManager().restartLoader(
                            2015, null, this);
                }
            } else {
                id = Integer.toString(2018);
                if (!loaderids.contains(id)) {
                    if (getActivity().getSupportLoaderManager().getLoader(2018) == null) {
                        getActivity().getSupportLoaderManager().initLoader(
                                2018, null, this);
                    } else {
                        loaderids.add(id);
                        getActivity().getSupportLoaderManager().restartLoader(
                                2018, null, this);
                    }
                }
            }
        } else {
            if (!loaderids.contains(id)) {
                loaderids.add(id);
                getActivity().getSupportLoaderManager().restartLoader(
                        2015, null, this);
            }
        }
    }

    /**
     * This view has no multi-list variant and always uses loader 2014.
     */
    private void loadMyViewData() {
        String id = Integer.toString(2014);
        if (!loaderids.contains(id)) {
            loaderids.add(id);
            getActivity().getSupportLoaderManager().restartLoader(
                    2014, null, this);
        }
    }

    /**
     * Same scheme as the category loader: 2017 on title tab 1 and 2020 on the other tabs.
     */
    private void loadAisleData() {
        String id = Integer.toString(2017);

        if (sortTypePreferences.isMultiListEnable()) {
            if (getTitleTabPosition() == 1) {
                if (!loaderids.contains(id)) {
                    loaderids.add(id);
                    getActivity().getSupportLoaderManager().restartLoader(
                            2017, null, this);
                }
            } else {
                id = Integer.toString(2020);
                if (!loaderids.contains(id)) {
                    loaderids.add(id);
                    if (getActivity().getSupportLoaderManager().getLoader(2020) == null) {
                        getActivity().getSupportLoaderManager().initLoader(
                                2020, null, this);
                    } else {
                        getActivity().getSupportLoaderManager().restartLoader(
                                2020, null, this);
                    }
                }
            }
        } else {
            if (!loaderids.contains(id)) {
                loaderids.add(id);
                getActivity().getSupportLoaderManager().restartLoader(
                        2017, null, this);
            }
        }
    }

}
