package com.dornerel.client.android.ui;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.MyListCursorExpandableAdapter;
import com.dornerel.client.android.customviews.CustomViewPager;
import com.dornerel.client.android.customviews.DragNDropListView;
import com.dornerel.client.android.customviews.MultiListCustomTitleTabLayout;
import com.dornerel.client.android.customviews.UndoBar;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.preferences.ShowTipsPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.tips.ActionItem;
import com.dornerel.client.android.tips.MultiListSwitchActionItem;
import com.dornerel.client.android.tips.MultiListSwitchQuickAction;
import com.dornerel.client.android.tips.QuickAction;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;
import java.util.ArrayList;

/**
 * Screen for the user's shopping lists. It holds several expandable list views and one cursor per
 * sort (category, most recent, my view, email), and acts as the listener for their scroll, touch,
 * tab, undo and loader events.
 */
public class MyListFragment extends OfferBaseFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, AbsListView.OnScrollListener, MyListDeleteAsyncTask.AsyncTaskListener,
        UndoBar.UndoListener, View.OnTouchListener, LoaderManager.LoaderCallbacks<Cursor>, Animation.AnimationListener,
        ListRefreshListener, TabLayout.OnTabSelectedListener, SafewayMainActivity.MyListClickedFromReceipt {

    private ArrayList<Integer> checkedList;

    private boolean isNewPageSelected;
    private int lastDeleteAction = -1;
    private int listIndexOfLastWorkingList;
    private ArrayList<Integer> lastWorkingList;

    private boolean isCouponDataAlreadyFetched;

    private boolean isRefreshing = false;

    private ExpandableListView listView;
    private ListView activeList;
    private ExpandableListView listViewUngroup;
    private ExpandableListView listViewUngroupMyView;

    private boolean isSyncInProgress;

    private boolean mostRecentCall;
    private boolean myDefaultCall;
    private boolean myViewCall;
    private boolean aisleCall;

    private Cursor curDistinctCategory;
    private Cursor curMyView;
    private Cursor curMostRecent;
    private Context _context;
    private Cursor emailCursor;
    private CustomViewPager pager;
    public int currentMode;
    private MyListCursorExpandableAdapter adapter;
    private ExpandableListView listView_aisle;
    private MyListCursorExpandableAdapter adapterUngroupedMyView;
    static String ADD_OVERLAY_CATEGORY_ITEM;
    static boolean refreshAisleBeforeClosingAddOverlay = false;
    private MultiListCustomTitleTabLayout titleTabs;
    private FloatingActionButton floatingAdd;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 1 lets the list's children take focus first. Any other position hands focus
        // back to the list view, and requests it only if the list does not already have it.
        if (position == 1) {
            if (parent.equals(adapter)) {
                listView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }
            if (parent.equals(adapterUngroupedMyView)) {
                listViewUngroup.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }
        } else {
            if (parent.equals(adapter)) {
                if (!listView.isFocused()) {
                    listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                    listView.requestFocus();
                }
            }
            if (parent.equals(adapterUngroupedMyView)) {
                if (!listViewUngroup.isFocused()) {
                    listViewUngroup.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                    listViewUngroup.requestFocus();
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (parent.equals(adapter)) {
            listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        }
        if (parent.equals(adapterUngroupedMyView)) {
            listViewUngroup.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        }
    }

    /**
     * Only the first toolbar item is shown or hidden. It is visible only when the current pager
     * title, trimmed and compared ignoring case, equals the My View segment name. With an empty
     * menu nothing changes.
     */
    private void checkAndEnabledEditIcon() {
        Menu menu;
        MenuItem item;
        String foundSegment = pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString().trim();
        if (toolbar.getMenu()!= null && toolbar.getMenu().size() > 0) {
            menu = toolbar.getMenu();
            item = menu.getItem(0);
            if (item != null) {
                if (getString(R.string.segment_myview).equalsIgnoreCase(foundSegment)) {
                    item.setVisible(true);
                } else {
                    item.setVisible(false);
                }
            }
        }

    }
    /*
    ** List View to enable Edit mode onclick menu.
     */

    public void setToolbarOnClick(final Toolbar toolbar) throws Exception {
        // With no toolbar or pager, no click listener is installed at all.
        if (toolbar == null || this.pager == null) {
            return;
        }

        checkAndEnabledEditIcon();

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Menu clicks are consumed but ignored while a refresh is running.
                if (isRefreshing) {
                    return true;
                }
                // Pending soft-deleted items are hard-deleted before any menu action, including
                // for unrecognised item ids.
                invokeHardDeleteMyListItems();
                int itemId = item.getItemId();
                if (itemId == R.id.mi_edit_mode) {
                    // Edit mode needs at least one group in the ungrouped My View adapter.
                    // Otherwise the click is consumed and nothing happens.
                    if (adapterUngroupedMyView == null || adapterUngroupedMyView.getGroupCount() <= 0) {
                        return true;
                    }

                    switchToMode(1);
                    return true;
                } else if (itemId == R.id.mi_overflow) {
                    showFilterSortScreen();
                    return true;
                }
                return true;
            }
        });
    }

    private void showFilterSortScreen() {
        ViewInfo filterViewInfo = new ViewInfo();
        filterViewInfo.parent_view = 30000000;
        filterViewInfo.child_view = 26;
        filterViewInfo.filterFor = 3;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, filterViewInfo);
    }

    public void uncheckAllAction() {
        checkedList = db.getCheckedItemsFromMyList();
        // With checked items the user confirms through a dialog. With none, the category state for
        // the current mode is reset to 0 and the groups are re-expanded.
        if (checkedList != null && checkedList.size() > 0) {
            showUncheckDialog();
        } else {
            new CategoryDbManager().updateCategoryState(30000000, 0, currentMode);
            expandCollapseCategory();
        }
    }
    public void deleteAction() {
        if (isSyncInProgress) {
            showSyncInProgressMessage();
        } else {
            checkedList = db.getCheckedItemsFromMyList();
            if (checkedList.size() > 0) {
                AlertDialog.Builder da = new AlertDialog.Builder(_context);
                da.setTitle("Delete Selected Item(s)?");
                da.setMessage("Do you really want to Delete selected items?");
                da.setIcon(android.R.drawable.ic_dialog_alert);
                da.setNegativeButton("Cancel", null);
                da.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tab position is read when OK is pressed, not when the dialog was
                        // opened.
                        MyListDeleteAsyncTask asyncTask = new MyListDeleteAsyncTask(mainActivity,
                                getTitleTabPosition());
                        asyncTask.setUndoOperation(false);
                        asyncTask.setAsyncTaskListener(MyListFragment.this);
                        asyncTask.execute(checkedList);

                        // The last delete is recorded as action 2 with its tab. The ids are copied
                        // into a new list, so later reassignment of checkedList does not change
                        // this record.
                        lastDeleteAction = 2;
                        listIndexOfLastWorkingList = getTitleTabPosition();
                        lastWorkingList = new ArrayList<Integer>();
                        lastWorkingList.addAll(checkedList);

                        // Rows are redrawn right away without waiting for the task to finish. The
                        // aisle list may not exist yet, so it is the only one null-checked.
                        listView.invalidateViews();
                        if (listView_aisle != null) {
                            listView_aisle.invalidateViews();
                        }
                        listViewUngroup.invalidateViews();
                        listViewUngroupMyView.invalidateViews();
                        Utils.sendAccessibilityMessage(R.string.delete_checked_message);

                    }

                });
                da.show();

            }
        }
    }


    public void emailListAction() {
        OmnitureTag.getInstance().trackListEmail();
        // The email event is tracked even when there is nothing to send. The email is built only
        // when kount is above 0.
        if (kount > 0) {
            emailList();
        }
    }

    public void deleteAllAction() {
        if (isSyncInProgress) {
            showSyncInProgressMessage();
        } else {
            checkedList = new DBQueries().getItemsFromMyListForDeletion();
            if (checkedList.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(_context);
                builder.setTitle(R.string.mylist_deleteall_title);
                builder.setMessage(R.string.mylist_deleteall_confirmation);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setNegativeButton("Cancel", null);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        doDeleteMyListAllItems();
                    }
                });
                builder.show();
            }
            // Loaders restart and My View state is saved immediately, whether or not the user
            // confirms and even when there is nothing to delete.
            restartDataLoaders(false);
            saveMyViewStateToPref();
        }
    }

    public void syncAction() {
        // My View state is written to preferences before the sync starts.
        saveMyViewStateToPref();
        performSync();
    }

    private void showSyncInProgressMessage() {
        Utils.ShowToastMessage(mainActivity.getString(R.string.sync_is_in_progress_and_please_wait_until_sync_is_done), -1, "", "");
    }

    private void showAddItemTip(View view) {
        QuickAction.reset();
        final QuickAction mQuickAction = QuickAction.getInstance(mainActivity);

        ActionItem nextItem = new ActionItem();
        nextItem.setTitle(getResources().getString(R.string.tips_add_items));
        mQuickAction.addActionItem(nextItem);

        ((View) mQuickAction.getArrowUp()).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramView) {
                showAddItemScreen();
                mQuickAction.dismiss();
            }
        });
        mQuickAction.show(floatingAdd, getResources().getString(R.string.tips_add_items));
    }

    private void showAisleSortTips() {
        // The tip is anchored to the second tab's custom view, so it is shown only while the tab
        // bar is visible.
        if (tabLayout.getVisibility() == View.VISIBLE) {
            final ShowTipsPreferences showTipObj = new ShowTipsPreferences(mainActivity.getApplicationContext());
            QuickAction.reset();

            final QuickAction mQuickAction = QuickAction.getInstance(mainActivity);

            ActionItem nextItem = new ActionItem();
            nextItem.setTitle(getResources().getString(R.string.tips_storeaisle_mylist));
            mQuickAction.addActionItem(nextItem);

            ((View) mQuickAction.getArrowUp()).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View paramView) {
                    final SafewayMainActivity ui = mainActivity ;
                    ShowTipsPreferences showTip = new ShowTipsPreferences(ui);
                    if (GlobalSettings.is_sa_enabled) {
                        showTip.disableTips("tipsMylistAisleSort", 1);
                    }
                    mQuickAction.dismiss();
                }
            });

            mQuickAction.show(tabLayout.getTabAt(1).getCustomView(), getResources().getString(R.string.tips_storeaisle_mylist));
            // With store aisles enabled, the tip is disabled as soon as it is shown, so it appears
            // once. Tapping the arrow disables it again with the extra argument 1.
            if (GlobalSettings.is_sa_enabled) {
                showTipObj.disableTips("tipsMylistAisleSort");
            }
        }
    }

    private void showSwitchMultiListTip() {
        final ShowTipsPreferences showTips = new ShowTipsPreferences(mainActivity);
        // The tip appears only while the create-list button exists and is visible, and it is
        // disabled right after showing.
        if (titleLayout.findViewById(R.id.create_list) != null && titleLayout.findViewById(R.id.create_list).getVisibility() == View.VISIBLE) {
            MultiListSwitchQuickAction.getInstance(mainActivity).dismiss();
            MultiListSwitchQuickAction.reset();
            MultiListSwitchQuickAction multiListQuickAction = MultiListSwitchQuickAction.getInstance(mainActivity);
            MultiListSwitchActionItem nextItem = new MultiListSwitchActionItem();
            nextItem.setIcon(getResources().getDrawable(R.drawable.multi_list_tip_text, null));
            nextItem.setTitle(getString(R.string.multi_list_button_popup_subtext));
            nextItem.setPlainText(getString(R.string.multi_list_button_popup_border_button_text));
            multiListQuickAction.addActionItem(nextItem);
            multiListQuickAction.setOnChoiceClickListener(new MultiListSwitchQuickAction.OnChoiceClickListener() {

                @Override
                public void onButtonTextClicked() {
                    //Nothing
                }

                @Override
                public void onPlainTextClicked() {

                }

            });
            multiListQuickAction.show(titleLayout.findViewById(R.id.create_list),
                    false, R.drawable.arrow_right_top);
            showTips.disableTips("tipSwitchMultiList");
        }
    }


    private void showMultiListTip() {
        try {
            final ShowTipsPreferences showTips = new ShowTipsPreferences(mainActivity);
            if (titleTabs != null) {
                // The existing popup singleton is dismissed and reset first, so getInstance builds
                // a fresh popup without items from an earlier tip.
                MultiListSwitchQuickAction.getInstance(mainActivity).dismiss();
                MultiListSwitchQuickAction.reset();
                final MultiListSwitchQuickAction multiListQuickAction = MultiListSwitchQuickAction.getInstance(mainActivity);
                multiListQuickAction.setOrientation(LinearLayout.HORIZONTAL);
                MultiListSwitchActionItem nextItem = new MultiListSwitchActionItem();
                nextItem.setIcon(getResources().getDrawable(R.drawable.tip_success_heading, null));

                nextItem.setTitle(mainActivity.getResources().getString(R.string.multi_list_popup_subtext));
                nextItem.setButtonText(mainActivity.getResources().getString(R.string.got_it));
                multiListQuickAction.addActionItem(nextItem);
                multiListQuickAction.setOnChoiceClickListener(new MultiListSwitchQuickAction.OnChoiceClickListener() {

                    @Override
                    public void onButtonTextClicked() {
                        multiListQuickAction.dismiss();
                    }

                    @Override
                    public void onPlainTextClicked() {

                    }
                });
                multiListQuickAction.show(titleTabs.getTabAt(0).getCustomView().findViewById(R.id.tvtitle), true, R.drawable.arrow_left_top);
                showTips.disableTips("tipMultiList");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // shows Add Items Screen
    private void showAddItemScreen() {
        ViewInfo vi = new ViewInfo();
        vi.parent_view = 30000000;
        vi.child_view = 36000000;
        vi.currentScreen = currentMode;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vi);
        // Each time the add overlay opens, the aisle list is no longer marked for refresh before
        // the overlay closes.
        refreshAisleBeforeClosingAddOverlay = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(" MyListFragment", "onPause");
        }
        hideKeyboard();
        NetUtils.sendMyListUpdate(null, null);
    }

    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.debug(" MyListFragment", "onDestroyView");
            }
            if (dialog != null) {
                try {
                    dialog.dismiss();
                    dialog = null;

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            MyListOrderPreferences myListPreference = new MyListOrderPreferences(mainActivity);
            // The last sort is saved in this order of precedence: category, most recent, my view,
            // aisle. If no flag is set, the stored value is left as it was.
            if (myDefaultCall) {
                myListPreference.setMyListLastSort("category");
            } else if (mostRecentCall) {
                myListPreference.setMyListLastSort("most_recent");
            } else if (myViewCall) {
                myListPreference.setMyListLastSort("my_view");
            } else if (aisleCall) {
                myListPreference.setMyListLastSort("aisle_sort");
            }

            // State is saved before items are hard-deleted and before cursors are closed. Any
            // exception is only printed, so teardown never throws.
            saveState();
            saveMyViewStateToPref();
            // Need to hard delete the items before closing the fragment
            invokeHardDeleteMyListItems();
            closeEditCursor();
            if (curDistinctCategory != null) {
                curDistinctCategory.close();
            }
            if (curMostRecent != null) {
                curMostRecent.close();
            }
            if (curMyView != null) {
                curMyView.close();
            }
            // Only the email cursor is checked for already being closed. The other cursors are
            // closed whenever they are non-null.
            if (emailCursor != null && !emailCursor.isClosed()) {
                emailCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected SwipeRefreshLayout constructExpandableListView(int listType) {
        SwipeRefreshLayout newExpandableListLayout = (SwipeRefreshLayout) mainActivity.getLayoutInflater().inflate(R.layout.dragndrop_expandable_my_list, null);
        ExpandableListView newExpandableListView = (ExpandableListView) newExpandableListLayout.findViewById(R.id.expandable_offer_list);
        newExpandableListView.setTag(R.id.listview_type, listType);
        newExpandableListView.setOnScrollListener(this);
        newExpandableListView.setOnTouchListener(this);

        // Allows several items to be checked at once.
        newExpandableListView.setChoiceMode(ExpandableListView.CHOICE_MODE_MULTIPLE);
        newExpandableListView.setDivider(new ColorDrawable(Color.WHITE));
        newExpandableListView.setDividerHeight(3);
        // Group clicks are handled here and return true, which suppresses the default toggle. The
        // group is selected first and then toggled.
        newExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                parent.setSelectedGroup(groupPosition);
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });

        newExpandableListLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callOnRefresh();
            }
        });

        // activeList always points at the most recently built expandable list.
        activeList = newExpandableListView;
        activeList.setOnScrollListener(this);
        return newExpandableListLayout;
    }


    @Override
    protected SwipeRefreshLayout constructListView(int listType) {
        SwipeRefreshLayout newListLayout = (SwipeRefreshLayout) mainActivity.getLayoutInflater().inflate(R.layout.dragndrop_my_list, null);
        DragNDropListView newListView = (DragNDropListView) newListLayout.findViewById(R.id.mylist_listViewUngroup);
        newListView.setTag(R.id.listview_type, listType);
        newListView.setOnTouchListener(this);
        // Rows cannot be dragged when the list is first built.
        newListView.setAllowDragging(false);
        newListLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callOnRefresh();
            }
        });
        return newListLayout;
    }

    @Override
    protected void initiateCustomRefreshActions(boolean isCoThread) {
        restoreMyViewStateToDB();

    }

    @Override
    protected void setEverythingOffline(boolean offLine) {
        this.mylistOffLine = offLine;

    }

    @Override
    protected boolean isEverythingOffline(boolean swipeRefresh, boolean outageResponse) {
        // Both arguments are ignored. Only the offline flag set by setEverythingOffline decides
        // the result.
        return mylistOffLine;
    }

    @Override
    public void onNetworkResult(int resultCode, Offer.OfferType offerType, boolean isSuccess, int errorCode,
            String message, String detail, boolean isNewStore, int sourceCode) {
        // Network callbacks can arrive after the fragment is detached. They are dropped then, so
        // no view or dialog of a gone fragment is touched.
        if (isAdded() && !isDetached()) {
            refreshComplete();
            endOfferProgressDialog();
            isSyncInProgress = false;
            isCouponDataAlreadyFetched = true;
            if (isNewStore) {
                newStoreSelect(resultCode, offerType, isSuccess, errorCode, message, detail);
            } else {
                oldStoreRefresh(resultCode, offerType, isSuccess, errorCode, message, detail);
            }
        }
    }


    // Refreshes the list data after the background aisle sync completes.
    @Override
    public void onNetworkResultAisleSync(int resultCode, int errorCode, final String pserial, final String synctime, final String overlaycategory) {
        if (!isAdded()) {
            return;
        }
        // this is called for mylist offline list
        if (!isSyncInProgress) {
            mylistOffLine = true;
        }

        mylistaisleoffline = true;
        ADD_OVERLAY_CATEGORY_ITEM = overlaycategory;

        // Any resultCode other than 1 is treated as a failure. The rest of this block picks one
        // message or tab change and then re-selects the page for the visible sort.
        if (resultCode != 1) {
            resetPullDownToSyncView();
            StoreInfoPreferences storeInfoPrev = new StoreInfoPreferences(GlobalSettings.getSingleton().getUiContext());
            String getMyAisleStatus = storeInfoPrev.getMyAisleStoreStatus();
            // Error 103 shows the no-network message. Error 1001 while sort type 3 is visible
            // turns on the aisle information flag and falls back to the first tab.
            if (errorCode == 103) {
                showNoNetworkMessage();
            } else if (getSortType(getVisibleSortType()) == 3 && errorCode == 1001) {
                Utils.checkAisleInfomation(true);
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                tab.select();
            }else if (!TextUtils.isEmpty(getMyAisleStatus) && getVisibleSortType() == ViewInfo.SortType.AISLE && Integer.parseInt(getMyAisleStatus) == 3) {
                Utils.checkAisleInfomation(true);
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                tab.select();
            } else if (getVisibleSortType() == ViewInfo.SortType.AISLE) {
                if (errorCode != 1001) {
                    showAisleServiceIssueMessage();
                }
            }
            final int page_number_by_sort_type = getPageNoBySortType(getVisibleSortType());
            isNewPageSelected = false;
            // Remove the aisle tab if aisle info set to false
            int updatedPageNumber = getPageIfAisleTurnedOFF(page_number_by_sort_type);
            setCurrentListAndPage(updatedPageNumber);
            pager.setCurrentItem(page_number_by_sort_type);
        }

        // The database restore runs on a new background thread. The list update is then posted
        // back with runOnUiThread, because loaders and views must only be touched on the UI
        // thread.
        Runnable worker = new Runnable() {

            @Override
            public void run() {
                restoreMyViewStateToDB();
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // ADD_OVERLAY_CATEGORY_ITEM is static and was just set from
                            // overlaycategory. When it is non-empty the list scrolls to the newly
                            // added item instead of reloading.
                            if (!TextUtils.isEmpty(ADD_OVERLAY_CATEGORY_ITEM)) {
                                scrollToLastAddedItem();
                            } else {
                                restartDataLoaders(false);
                            }
                        } catch (NullPointerException npe) {

                        }
                    }
                });
            }
        };
        new Thread(worker).start();
    }


}
