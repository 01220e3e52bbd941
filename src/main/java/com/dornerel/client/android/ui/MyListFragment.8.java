package com.dornerel.client.android.ui;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.MyListCursorExpandableAdapter;
import com.dornerel.client.android.adapter.MyPagerAdapter;
import com.dornerel.client.android.customviews.CustomViewPager;
import com.dornerel.client.android.customviews.MultiListCustomTitleTabLayout;
import com.dornerel.client.android.customviews.MyListMultiMode;
import com.dornerel.client.android.customviews.UndoBar;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CursorLiteLoader;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.Utils;
import java.util.Vector;

public class MyListFragment extends OfferBaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, AbsListView.OnScrollListener, MyListDeleteAsyncTask.AsyncTaskListener, UndoBar.UndoListener, View.OnTouchListener, LoaderManager.LoaderCallbacks<Cursor>, Animation.AnimationListener, ListRefreshListener, TabLayout.OnTabSelectedListener, SafewayMainActivity.MyListClickedFromReceipt {


    private View mostRecentFooter;
    private View aisleFooter;
    private View categoryFooter;
    private View myViewFooter;

    public static String ADD_OVERLAY_CATEGORY = "";
    static String ADD_OVERLAY_CATEGORY_ITEM;
    private static boolean IS_REFRESH_UI_CALLED;
    private LinearLayout textPlaceholder;

    private Context _context;

    private ExpandableListView listView;


    private ExpandableListView listView_aisle;


    private ExpandableListView listViewUngroup;
    private ExpandableListView listViewUngroupMyView;


    private MyListCursorExpandableAdapter adapter;


    private MyListCursorExpandableAdapter adapterAisle;

    private MyListCursorExpandableAdapter adapterUngroupedMostRecent;

    private MyListCursorExpandableAdapter adapterUngroupedMyView;


    private SwipeRefreshLayout listViewRefresh;

    private SwipeRefreshLayout listView_aisleRefresh;

    private SwipeRefreshLayout listViewUngroupRefresh;
    private SwipeRefreshLayout listViewUngroupMyViewRefresh;
    private SwipeRefreshLayout listViewUngroupMyViewEditRefresh;

    private LinearLayout aisletextPlaceholder;

    private LinearLayout categoryviewtextPlaceholder;

    private LinearLayout myviewtextPlaceholder;


    private boolean mInMultiMode;

    private MyPagerAdapter mPagerAdapter;
    private CustomViewPager pager;
    private boolean isRefreshing = false;
    private SortTypePreferences sortTypePreferences;
    private boolean isTooltipShown = false;
    private MyListCursorExpandableAdapter offerAisleAdapter;
    private MyListCursorExpandableAdapter offerCategoryAdapter;
    private MyListCursorExpandableAdapter offerMostRecentAdapter;
    private MultiListCustomTitleTabLayout titleTabs;
    private Vector<String> loaderids;
    public int currentMode;
    private int previousMode;

    public boolean isInMultiMode() {
        return mInMultiMode;
    }


    private MyListMultiMode getCurrentMultiModeList() {
        // Modes: 0 category, 5 my view, 6 most recent, 7 aisle
        switch (currentMode) {
            case 0:
                // Title tab 0 shows the offer adapters; any other tab shows the list adapters.
                // Mode 5 ignores the tab because it has no offer adapter.
                return (getTitleTabPosition() == 0) ? offerCategoryAdapter : adapter;
            case 6:
                return (getTitleTabPosition() == 0) ? offerMostRecentAdapter : adapterUngroupedMostRecent;
            case 7:
                return (getTitleTabPosition() == 0) ? offerAisleAdapter : adapterAisle;
            case 5:
                return adapterUngroupedMyView;
        }
        // Any mode not handled above is written back as 0, so later calls and loaders also see
        // category mode; the title tab then picks the category adapter as usual.
        currentMode = 0;
        return (getTitleTabPosition() == 0) ? offerCategoryAdapter : adapter;
    }

    @Override
    public boolean onBackPressed() {
        if (isSyncOnStoreSelect) {
            isTooltipShown = false;
        }
        // Mode 1 is the edit mode
        if (currentMode == 1) {
            switchBackFromEdit();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onActionBarToggle(boolean hideActionBar) {
        super.onActionBarToggle(hideActionBar);
        exitActionMode();
    }

    private void refreshComplete() {
        // Posted rather than run inline, so the reset happens on a later pass of this thread's
        // looper. By then the fragment may be detached, hence the isAdded check. Failures are only
        // logged so a late run cannot crash.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isAdded()) return;
                    isRefreshing = false;
                    mPagerAdapter.setRefreshing(isRefreshing);
                    pager.setSwipeable(true);
                    mainActivity.supportInvalidateOptionsMenu();
                    UiUtils.enableViewGroup(tabLayout, true);
                    UiUtils.enableViewGroup(titleTabs, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void hideEmptyListMessage() {
        listViewUngroup.setVisibility(View.VISIBLE);

        removeFooterView(listViewUngroup, textPlaceholder);

        listViewUngroupMyView.setVisibility(View.VISIBLE);
        removeFooterView(listViewUngroupMyView, myviewtextPlaceholder);

        if (listView_aisle != null) {
            listView_aisle.setVisibility(View.VISIBLE);
            removeFooterView(listView_aisle, aisletextPlaceholder);
        }

        listView.setVisibility(View.VISIBLE);
        removeFooterView(listView, categoryviewtextPlaceholder);


    }

    private void addFooterView() {
        //Remove the footer first, then add, so that it is shown only once
        removeFooterView(listViewUngroup, mostRecentFooter);
        listViewUngroup.addFooterView(mostRecentFooter, null, false);

        removeFooterView(listViewUngroupMyView, myViewFooter);
        listViewUngroupMyView.addFooterView(myViewFooter, null, false);

        // The aisle list may be null, so its footer is handled only when present.
        if (listView_aisle != null) {
            removeFooterView(listView_aisle, aisleFooter);
            listView_aisle.addFooterView(aisleFooter, null, false);
        }

        removeFooterView(listView, categoryFooter);
        listView.addFooterView(categoryFooter, null, false);
    }


    @Override
    protected void showEmptyListMessage() {
        // Placeholder text is set only when multi-list is disabled.
        if (!sortTypePreferences.isMultiListEnable()) {
            updateEmptyListViews(R.string.mylist_placeholder);
        }

        // Spacer footers are removed first, so an empty list shows only the placeholder. Each
        // placeholder is removed before it is added, so it appears once.
        removeFooterView(listViewUngroup, mostRecentFooter);
        removeFooterView(listViewUngroupMyView, myViewFooter);
        if (listView_aisle != null) {
            removeFooterView(listView_aisle, aisleFooter);
        }
        removeFooterView(listView, categoryFooter);

        listViewUngroup.setVisibility(View.VISIBLE);
        removeFooterView(listViewUngroup, textPlaceholder);
        listViewUngroup.addFooterView(textPlaceholder, null, false);

        listViewUngroupMyView.setVisibility(View.VISIBLE);
        removeFooterView(listViewUngroupMyView, myviewtextPlaceholder);
        listViewUngroupMyView.addFooterView(myviewtextPlaceholder, null, false);

        listView.setVisibility(View.VISIBLE);
        removeFooterView(listView, categoryviewtextPlaceholder);
        listView.addFooterView(categoryviewtextPlaceholder, null, false);

        if (listView_aisle != null) {
            listView_aisle.setVisibility(View.VISIBLE);
            removeFooterView(listView_aisle, aisletextPlaceholder);
            listView_aisle.addFooterView(aisletextPlaceholder, null, false);
        }
    }

    /**
     * Builds a spacer footer with its empty space and bag reminder text made visible. It is
     * inflated without a parent.
     */
    private View createFooterView() {
        View convertView;
        LayoutInflater layoutInflater = LayoutInflater.from(mainActivity);
        convertView = layoutInflater.inflate(R.layout.list_spacer, null);
        convertView.setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.footer_empty_space).setVisibility(View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.tv_reminder_bags)).setVisibility(View.VISIBLE);
        return convertView;
    }

    @Override
    protected void callOnRefresh() {
        exitActionMode();
        // When offline, this shows a message and resets the pull-down. It returns before refresh
        // mode is entered, so the pager and tabs stay enabled.
        if (!Utils.isNetworkActive(null)) {
            Utils.showMessage(_context, GlobalSettings.getSingleton().getAppContext().getString(R.string.network_not_reachable),
                    GlobalSettings.getSingleton().getAppContext().getString(R.string.network_unreachable_desc), null);
            resetPullDownToSyncView();
            return;
        }
        // Swiping and tab changes are blocked while a sync runs; refreshComplete enables them
        // again.
        isRefreshing = true;
        mPagerAdapter.setRefreshing(isRefreshing);
        pager.setSwipeable(false);
        UiUtils.enableViewGroup(tabLayout, false);
        if (titleTabs != null)
            UiUtils.enableViewGroup(titleTabs, false);
        performSync();
    }

    protected void resView() {
        // Only spinners that are running are stopped. Each refresh layout may still be null.
        try {
            if (listViewRefresh != null && listViewRefresh.isRefreshing())
                listViewRefresh.setRefreshing(false);
            if (listView_aisleRefresh != null && listView_aisleRefresh.isRefreshing())
                listView_aisleRefresh.setRefreshing(false);
            if (listViewUngroupRefresh != null && listViewUngroupRefresh.isRefreshing())
                listViewUngroupRefresh.setRefreshing(false);
            if (listViewUngroupMyViewRefresh != null && listViewUngroupMyViewRefresh.isRefreshing())
                listViewUngroupMyViewRefresh.setRefreshing(false);
            if (listViewUngroupMyViewEditRefresh != null && listViewUngroupMyViewEditRefresh.isRefreshing())
                listViewUngroupMyViewEditRefresh.setRefreshing(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    private void initDataLoaders() {
        // Offer loaders 2018 to 2020 start only when multi-list is enabled; the list loaders
        // always start. initLoader reuses an existing loader with the same id instead of
        // restarting it.
        if (sortTypePreferences.isMultiListEnable()) {
            initMyOffersDataLoaders();
        }
        getActivity().getSupportLoaderManager().initLoader(2016, null, this);

        getActivity().getSupportLoaderManager().initLoader(2014, null, this);

        getActivity().getSupportLoaderManager().initLoader(2015, null, this);
        getActivity().getSupportLoaderManager().initLoader(2017, null, this);
    }

    private void initMyOffersDataLoaders() {
        getActivity().getSupportLoaderManager().initLoader(2019, null, this);
        getActivity().getSupportLoaderManager().initLoader(2018, null, this);
        getActivity().getSupportLoaderManager().initLoader(2020, null, this);
    }


    private void restartDataLoaders(int mode) {
        // Modes: 0 category, 1 aisle, 2 most recent, 3 my view
        switch (mode) {
            case 0:
                if (getTitleTabPosition() == 0)
                    viewInfo.myOfferSortType = ViewInfo.SortType.CATEGORY;
                else
                    viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                loadCategoryData();
                break;
            case 3:
                viewInfo.sortType = ViewInfo.SortType.MYVIEW;
                loadMyViewData();
                break;
            case 2:
                if (getTitleTabPosition() == 0)
                    viewInfo.myOfferSortType = ViewInfo.SortType.MOSTRECENT;
                else
                    viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
                loadMostRecentData();
                break;
            case 1:
                if (getTitleTabPosition() == 0)
                    viewInfo.myOfferSortType = ViewInfo.SortType.AISLE;
                else
                    viewInfo.sortType = ViewInfo.SortType.AISLE;
                loadAisleData();
                break;
            default:
                if (getTitleTabPosition() == 0)
                    viewInfo.myOfferSortType = ViewInfo.SortType.CATEGORY;
                else
                    viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                loadCategoryData();
                break;
        }

    }

    /**
     * Reloads the data of the visible sort type.
     */
    @Override
    public void restartDataLoaders(boolean forceload) {
        switch (getVisibleSortType()) {
            case AISLE:
                loadAisleData();
                break;
            case MOSTRECENT:
                loadMostRecentData();
                break;
            case MYVIEW:
                loadMyViewData();
                break;
            case CATEGORY:
                loadCategoryData();
                break;
            default:
                // An unrecognised visible sort type resets both sort types to category before
                // loading.
                viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                viewInfo.myOfferSortType = ViewInfo.SortType.CATEGORY;
                loadCategoryData();
                break;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        String searchkey = null;
        switch (i) {
            case 2014:
            case 2015:
            case 2016:
            case 2017:
            case 2018:
            case 2019:
            case 2020:
                // All seven ids build the same kind of loader. They differ only through the title
                // tab and currentMode read at creation time. The search key is always null here.
                return new CursorLiteLoader(mainActivity.getApplicationContext(), null, getTitleTabPosition(),
                        currentMode, searchkey, 30000000, myStoreId);
        }
        // Unknown loader ids get no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        try {
            // Ids are kept as strings, so the id is converted before removal. Removing an id that
            // is not present does nothing.
            loaderids.remove(Integer.toString(cursorLoader.getId()));

            updateAdaptors(cursorLoader.getId(), cursor);

            // The static flag is consumed by the first load that finishes after it is set. The
            // pending category is cleared only after a scroll has been done for it. previousMode
            // picks the target: 5 and 6 scroll to the top, 7 uses the aisle item, and anything
            // else scrolls to the category name.
            if (IS_REFRESH_UI_CALLED) {
                IS_REFRESH_UI_CALLED = false;
                if (!TextUtils.isEmpty(ADD_OVERLAY_CATEGORY)) {
                    if (previousMode == 5) {
                        scrollToTop(listViewUngroupMyView);
                    } else if (previousMode == 6)
                        scrollToTop(listViewUngroup);
                    else if (previousMode == 7)
                        scrollToAisleCategory(ADD_OVERLAY_CATEGORY_ITEM, cursorLoader.getId());
                    else
                        scrollToCategory(ADD_OVERLAY_CATEGORY);
                    ADD_OVERLAY_CATEGORY = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
        // Each id maps to one adapter: 2014 my view, 2015 most recent, 2016 category, 2017 aisle,
        // 2018 offer most recent, 2019 offer category, 2020 offer aisle. The cursor is dropped
        // before the loader invalidates it.
        switch (cursorLoader.getId()) {
            case 2014:
                if (adapterUngroupedMyView != null)
                    adapterUngroupedMyView.changeCursor(null);
                break;
            case 2015:
                if (adapterUngroupedMostRecent != null)
                    adapterUngroupedMostRecent.changeCursor(null);
                break;
            case 2016:
                if (adapter != null)
                    adapter.changeCursor(null);
                break;
            case 2017:
                if (adapterAisle != null)
                    adapterAisle.changeCursor(null);
                break;
            case 2018:
                if (offerMostRecentAdapter != null)
                    offerMostRecentAdapter.changeCursor(null);
                break;
            case 2019:
                if (offerCategoryAdapter != null)
                    offerCategoryAdapter.changeCursor(null);
                break;
            case 2020:
                if (offerAisleAdapter != null)
                    offerAisleAdapter.changeCursor(null);
                break;
        }
    }
}
