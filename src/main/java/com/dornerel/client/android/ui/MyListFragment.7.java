package com.dornerel.client.android.ui;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.loader.app.LoaderManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.MyListCursorExpandableAdapter;
import com.dornerel.client.android.adapter.MyPagerAdapter;
import com.dornerel.client.android.customviews.CustomViewPager;
import com.dornerel.client.android.customviews.MultiListCustomTitleTabLayout;
import com.dornerel.client.android.customviews.UndoBar;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.DeviceUtils;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.Utils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment for the shopping list. It shows the list as category, aisle, my view or most recent,
 * offers a multi-select delete action mode with an undo bar, and syncs on pull-down.
 */
public class MyListFragment extends OfferBaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, AbsListView.OnScrollListener, MyListDeleteAsyncTask.AsyncTaskListener,
        UndoBar.UndoListener, View.OnTouchListener, LoaderManager.LoaderCallbacks<Cursor>, Animation.AnimationListener, ListRefreshListener, TabLayout.OnTabSelectedListener, SafewayMainActivity.MyListClickedFromReceipt {

    /**
     * Static, so it is shared by every instance of this fragment. Setting it makes
     * expandCollapseCategory run even while the fragment is visible.
     */
    public static boolean IS_EXPAND_COLLAPSE_NEED_TO_CALL = false;
    private int lastDeleteAction = -1;
    private SortTypePreferences sortTypePreferences;
    private UndoBar undoBarInstance;
    private ArrayList<Integer> lastWorkingList;
    private int listIndexOfLastWorkingList;
    private boolean isRefreshing = false;
    /**
     * Static. It is read and then cleared by scrollToAisleCategory.
     */
    static String ADD_OVERLAY_CATEGORY_ITEM;
    private boolean scrollToAisleCategoryAfterAisleRefresh;
    private Context _context;
    private ActionMode mMode;
    private boolean mInMultiMode;
    private TextView mActionModeText;
    public int currentMode;
    private ListView activeList;
    private MyListCursorExpandableAdapter adapter;
    private MyListCursorExpandableAdapter adapterAisle;
    private ExpandableListView listView;
    private ExpandableListView listViewUngroup;
    private ExpandableListView listViewUngroupMyView;
    private ExpandableListView listView_aisle;
    private MyPagerAdapter mPagerAdapter;
    private MyListCursorExpandableAdapter offerAisleAdapter;
    private MyListCursorExpandableAdapter offerCategoryAdapter;
    private CustomViewPager pager;

    /**
     * Restores the scroll position stored by getOfferListPosition. A negative item_position means
     * nothing was stored. The restore is posted so it runs after the current message, once pending
     * layout has been handled.
     */
    private void showPrevScrLoc() {
        logs(" showPrevScrLoc " + viewInfo.item_position);
        if (viewInfo.item_position >= 0) {
            Handler newHandler = new Handler();
            newHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have been detached before the posted task runs.
                    if (!isAdded())
                        return;
                    try {
                        if (getVisibleSortType() == ViewInfo.SortType.CATEGORY) {
                            // Category and aisle views share the category_listItem fields.
                            listView.setSelectionFromTop(viewInfo.category_listItemIndex, viewInfo.category_listItemTop);
                        } else if (getVisibleSortType() == ViewInfo.SortType.AISLE) {
                            if (listView_aisle != null) {
                                listView_aisle.setSelectionFromTop(viewInfo.category_listItemIndex, viewInfo.category_listItemTop);
                            }
                        } else if (getVisibleSortType() == ViewInfo.SortType.MYVIEW) {
                            listViewUngroupMyView.setSelectionFromTop(viewInfo.myView_listItemIndex, viewInfo.myView_listItemTop);
                        } else if (getVisibleSortType() == ViewInfo.SortType.MOSTRECENT) {
                            listViewUngroup.setSelectionFromTop(viewInfo.mostRecent_listItemIndex, viewInfo.mostRecent_listItemTop);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * mylistOffLine is set before any check. Then the network, login state and token expiry are
     * tested in that order.
     */
    private void performSync() {
        boolean isConnected = Utils.isNetworkActive(_context);
        mylistOffLine = true;
        if (isConnected) {
            boolean isLoggenIn = GlobalSettings.checkUserLoginState();
            if (isLoggenIn) {
                if (loginPreferences.getIsLoggedIn()) {
                    // The expiry check is given 10 * 60 = 600. When it reports expired, a token
                    // renewal tagged SYNCHLIST is started instead of the sync call.
                    boolean tokenExpired = Utils.isTokenExpired(10 * 60L);
                    if (tokenExpired) {
                        callAPItoRenewToken(callType.SYNCHLIST.name());
                    } else {
                        makeNwCall(true);
                    }
                } else {
                    makeNwCall(true);
                }
            } else {
                // Every path that does not start a network call must release the pull-to-sync
                // state. Otherwise the pager and tabs stay disabled and the progress dialog stays
                // open.
                cancelDragRefresh();
                endOfferProgressDialog();
                showSignInDialog();
            }
        } else {
            cancelDragRefresh();
            endOfferProgressDialog();
            showNoNetworkMessage();
        }
    }

    /**
     * Both the cancel button and cancelling the dialog release the refresh state. The sign-in
     * button instead clears the sub stack and adds the login view.
     */
    @Override
    public void showSignInDialog() {
        Context context = mainActivity.getApplicationContext();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mainActivity);
        alertDialogBuilder.setTitle("Please sign in");
        alertDialogBuilder.setMessage(context.getResources().getString(R.string.signin_message)).setPositiveButton(R.string.login_button_title, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Start login screen
                ViewStack.getInstance().clearSubStack();
                ViewInfo viewInfo = new ViewInfo();
                viewInfo.activity = mainActivity;
                viewInfo.parent_view = 30000000;
                viewInfo.child_view = 31000000;
                viewInfo.from_view = 30000000;
                viewInfo.addToSubStack = true;
                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.mylist_button_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                cancelDragRefresh();
            }
        });

        alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelDragRefresh();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Undoes the locking applied during a refresh: pager swiping and the tabs are enabled again.
     * titleTabs can be null, so it is checked.
     */
    private void cancelDragRefresh() {
        resetPullDownToSyncView();
        isRefreshing = false;
        mPagerAdapter.setRefreshing(isRefreshing);
        pager.setSwipeable(true);
        UiUtils.enableViewGroup(tabLayout, true);
        if (titleTabs != null)
            UiUtils.enableViewGroup(titleTabs, true);
    }

    @Override
    protected void launchToLocatorLite() {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 30000000;
        viewInfo.child_view = 35000000;
        viewInfo.locatorType = 3;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    public enum callType {
        FETCHMYLIST, FETCHAISLEINFO, SYNCHLIST,;
    }

    /**
     * Called when the delete task finishes, and also when an undo run finishes. Only a non-undo
     * run with at least one position, and with lastDeleteAction not 1, shows the undo bar. Loaders
     * are restarted in every case.
     */
    @Override
    public void onTaskFinish(List<Integer> deletePosition, boolean isUndoAction) {

        if (!isUndoAction) {
            if (deletePosition != null && deletePosition.size() > 0 && lastDeleteAction != 1) {
                List<Integer> localList = new ArrayList<Integer>();
                localList.addAll(deletePosition);
                // The fragment keeps its own copy of the positions and records the tab, so undo
                // and the final hard delete target the same items and list even after the user
                // switches tabs.
                lastWorkingList = new ArrayList<Integer>();
                lastWorkingList.addAll(localList);
                listIndexOfLastWorkingList = getTitleTabPosition();
                // For example, 3 positions show "3 items deleted".
                undoBarInstance = new UndoBar(mainActivity.getApplicationContext()).show(mainActivity, lastWorkingList.size() + " items deleted", this);
            } else {
                LogAdapter.debug(" MyListFragment", "No items deleted");
            }

        }
        restartDataLoaders(false);
    }

    @Override
    public void onUndoClick() {
        // Re-runs the delete task in undo mode for the saved items and list index. Its completion
        // comes back through onTaskFinish.
        MyListDeleteAsyncTask undoTask = new MyListDeleteAsyncTask(mainActivity, listIndexOfLastWorkingList);
        undoTask.setUndoOperation(true);
        undoTask.setAsyncTaskListener(this);
        undoTask.execute(lastWorkingList);
    }

    /**
     * When the undo window runs out, the delete becomes final: the server is told first, then the
     * rows are hard-deleted locally.
     */
    @Override
    public void onUndoTimeout() {
        NetUtils.sendMyListDelete(false, null, null, listIndexOfLastWorkingList);
        new DBQueries().hardDeleteMyListItems(lastWorkingList, listIndexOfLastWorkingList);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        invokeHardDeleteMyListItems();
        return false;
    }

    private void invokeHardDeleteMyListItems() {
        // This only acts while the undo bar is showing. The bar reference is nulled so a later
        // touch cannot send the delete again.
        if (undoBarInstance != null && undoBarInstance.isShown()) {
            undoBarInstance.clear();
            undoBarInstance = null;
            NetUtils.sendMyListDelete(false, null, null, listIndexOfLastWorkingList);
            new DBQueries().hardDeleteMyListItems(lastWorkingList, listIndexOfLastWorkingList);
        }
    }

    /**
     * Uses the aisle adapter and list when the aisle tab is active. An index at or past the group
     * count is ignored.
     */
    @TargetApi(11)
    private void scrollToCategory(final String categoryName) {
        try {
            MyListCursorExpandableAdapter adapter;
            if (isAisleTab())
                adapter = adapterAisle;
            else
                adapter = this.adapter;

            final ExpandableListView listView;
            if (isAisleTab()) {
                listView = this.listView_aisle;
            } else
                listView = this.listView;

            final int finalIndex = adapter.getCategoryListPosition(categoryName);
            if (finalIndex < listView.getExpandableListAdapter().getGroupCount()) {
                listView.clearFocus();
                // The task is posted so the expand and scroll run after the list handles pending
                // layout. The group is expanded first so its items show below it.
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.debug(" MyListFragment", "scrollToCategory :: finalIndex="
                                    + finalIndex + "; categoryName=" + categoryName);
                        }
                        listView.expandGroup(finalIndex);
                        long groupPos = ExpandableListView.getPackedPositionForGroup(finalIndex);
                        // The flat position counts the children of expanded groups above the
                        // target, so it can differ from the group index.
                        int flatPosition = listView.getFlatListPosition(groupPos);
                        // smoothScrollToPositionFromTop needs API 11, which is why the method has
                        // TargetApi and this check. Older devices only scroll the row into view,
                        // without aligning it to the top.
                        if (DeviceUtils.isHoneycombAndAbove())
                            listView.smoothScrollToPositionFromTop(flatPosition, 0);
                        else
                            listView.smoothScrollToPosition(flatPosition);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    // Scrolls the aisle list to the given aisle once the aisle list has been refreshed
    @TargetApi(11)
    private void scrollToAisleCategory(String aisle, int componentId) {
        try {
            // Returns early unless componentId is 2017 and an aisle scroll was requested. This
            // path leaves ADD_OVERLAY_CATEGORY_ITEM and the request flag set for a later call.
            if (componentId != 2017 || (!scrollToAisleCategoryAfterAisleRefresh)) {
                return;
            }
            if (!TextUtils.isEmpty(ADD_OVERLAY_CATEGORY_ITEM)) {
                MyListCursorExpandableAdapter adapter;
                adapter = adapterAisle;

                final ExpandableListView listView;
                listView = this.listView_aisle;

                // Numeric aisle names are listed as "Aisle <n>"
                String aisleName = aisle;
                try {
                    Integer.parseInt(aisle);
                    aisleName = "Aisle " + aisle;
                } catch (NumberFormatException ignored) {
                }
                final int finalIndex = adapter.getCategoryListPosition(aisleName);
                final String catName = aisleName;
                if (finalIndex < listView.getExpandableListAdapter().getGroupCount()) {
                    listView.clearFocus();
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (LogAdapter.DEVELOPING) {
                                LogAdapter.debug(" MyListFragment", "scrollToCategory :: finalIndex="
                                        + finalIndex + "; categoryName=" + catName);
                            }
                            listView.expandGroup(finalIndex
                            );
                            long groupPos = ExpandableListView.getPackedPositionForGroup(finalIndex);
                            int flatPosition = listView.getFlatListPosition(groupPos);
                            if (DeviceUtils.isHoneycombAndAbove())
                                listView.smoothScrollToPositionFromTop(flatPosition, 0);
                            else
                                listView.smoothScrollToPosition(flatPosition);
                        }
                    });
                }
            }

            // Both are cleared after any attempt that passes the guard, so one request scrolls at
            // most once.
            ADD_OVERLAY_CATEGORY_ITEM = null;
            scrollToAisleCategoryAfterAisleRefresh = false;
        } catch (Exception e) {
        }
    }

    /**
     * With multi-list enabled, title tab 0 uses myOfferSortType and every other tab uses sortType.
     */
    private boolean isAisleTab() {
        if (sortTypePreferences.isMultiListEnable()) {
            if (getTitleTabPosition() == 0) {
                return (viewInfo.myOfferSortType == ViewInfo.SortType.AISLE);
            } else {
                return (viewInfo.sortType == ViewInfo.SortType.AISLE);
            }
        } else {
            return (viewInfo.sortType == ViewInfo.SortType.AISLE);
        }
    }

    @TargetApi(11)
    private void scrollToTop(final ListView selectedList) {
        selectedList.clearFocus();
        selectedList.post(new Runnable() {
            public void run() {
                if (DeviceUtils.isHoneycombAndAbove())
                    selectedList.smoothScrollToPositionFromTop(0, 0);
                else
                    selectedList.smoothScrollToPosition(0);
            }
        });
    }

    private boolean unCheckedFlag;
    private boolean checkedFlag;
    private boolean allFlag;
    private MultiListCustomTitleTabLayout titleTabs;
    /**
     * The scroll position is captured into viewInfo before the pull-down view is reset and
     * saveLastPosition runs.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            try {
                dialog.dismiss();
                dialog = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        getOfferListPosition();
        resetPullDownToSyncView();
        saveLastPosition();
    }

    /**
     * Stores one letter. Flags are checked in the order unchecked, checked, all. If none is set,
     * the preference keeps its old value.
     */
    private void saveState() {
        MyListOrderPreferences myListOrderPreferences = new MyListOrderPreferences(_context);

        if (unCheckedFlag) {
            myListOrderPreferences.setMyListFilterState("u");
        } else if (checkedFlag) {
            myListOrderPreferences.setMyListFilterState("c");
        } else if (allFlag) {
            myListOrderPreferences.setMyListFilterState("a");
        }
    }

    private FloatingActionButton floatingAdd;

    /**
     * Stores the first visible position and the pixel top of the first child, which is negative
     * when that child is partly scrolled off. An empty list gives a top of 0. If the matching list
     * is null, item_position becomes -1.
     */
    private void getOfferListPosition() {
        int currentPosition = -1;
        if (getVisibleSortType() == ViewInfo.SortType.MOSTRECENT) {
            if (listViewUngroup != null) {
                currentPosition = listViewUngroup.getFirstVisiblePosition();
                View listItem = listViewUngroup.getChildAt(0);
                viewInfo.mostRecent_listItemTop = (listItem == null) ? 0 : listItem.getTop();
                viewInfo.mostRecent_listItemIndex = currentPosition;
            }
        } else if (getVisibleSortType() == ViewInfo.SortType.MYVIEW) {
            if (listViewUngroupMyView != null) {
                currentPosition = listViewUngroupMyView.getFirstVisiblePosition();
                View listItem = listViewUngroupMyView.getChildAt(0);
                viewInfo.myView_listItemTop = (listItem == null) ? 0 : listItem.getTop();
                viewInfo.myView_listItemIndex = currentPosition;
            }
        } else if (getVisibleSortType() == ViewInfo.SortType.AISLE) {
            if (listView_aisle != null) {
                currentPosition = listView_aisle.getFirstVisiblePosition();
                View listItem = listView_aisle.getChildAt(0);
                viewInfo.category_listItemTop = (listItem == null) ? 0 : listItem.getTop();
                viewInfo.category_listItemIndex = currentPosition;
            }
        } else {
            if (listView != null) {
                currentPosition = listView.getFirstVisiblePosition();
                View listItem = listView.getChildAt(0);
                viewInfo.category_listItemTop = (listItem == null) ? 0 : listItem.getTop();
                viewInfo.category_listItemIndex = currentPosition;
            }
        }
        viewInfo.item_position = currentPosition;
    }

    public int getTotalKount() {
        return kount;
    }

    public void saveMyViewStateToPref() {
        DBQueries dbQueries = new DBQueries();

        HashMap<String, Integer> myViewState = dbQueries.getMyViewState();
        // A null state leaves the saved preference unchanged.
        if (myViewState == null) {
            return;
        }
        MyListOrderPreferences myListOrderPreferences = new MyListOrderPreferences(_context);
        myListOrderPreferences.setMyViewState(myViewState);
    }

    public void restoreMyViewStateToDB() {
        MyListOrderPreferences myListOrderPreferences = new MyListOrderPreferences(_context);
        HashMap<String, Integer> myViewState = myListOrderPreferences.getMyViewState();
        DBQueries dbQueries = new DBQueries();
        dbQueries.setMyViewState(myViewState);

    }

    @Override
    protected void expandCollapseCategory() {
        // This runs when the fragment is not visible or the static flag is set. Otherwise it only
        // assigns false to the flag.
        if (!isVisible() || IS_EXPAND_COLLAPSE_NEED_TO_CALL) {
            LogAdapter.verbose(" MyListFragment", "##########expandCollapseCategory");
            try {
                CategoryDbManager catDbm = new CategoryDbManager();
                MyListCursorExpandableAdapter adapter = null;
                ExpandableListView listView = null;
                String categoryName = null;
                if (sortTypePreferences.isMultiListEnable()) {
                    //Determining active list from title tab
                    if (getTitleTabPosition() == 0) {
                        adapter = offerCategoryAdapter;
                        listView = this.listView;
                        // When currentMode is 7, the aisle adapter and list are used and groups
                        // are keyed by the AISLE_NAME column. Otherwise the category list is used,
                        // keyed by CATEGORY.
                        if (MyListFragment.this.currentMode == 7) {
                            adapter = offerAisleAdapter;
                            listView = listView_aisle;
                            categoryName = "AISLE_NAME";
                        } else {
                            adapter = offerCategoryAdapter;
                            categoryName = "CATEGORY";
                        }

                    } else if (getTitleTabPosition() == 1) {
                        adapter = this.adapter;
                        listView = this.listView;
                        if (MyListFragment.this.currentMode == 7) {
                            adapter = adapterAisle;
                            listView = listView_aisle;
                            categoryName = "AISLE_NAME";
                        } else {
                            adapter = this.adapter;
                            categoryName = "CATEGORY";
                        }
                    }
                } else {
                    adapter = this.adapter;
                    listView = this.listView;
                    if (MyListFragment.this.currentMode == 7) {
                        adapter = adapterAisle;
                        listView = listView_aisle;
                        categoryName = "AISLE_NAME";
                    } else {
                        adapter = this.adapter;
                        categoryName = "CATEGORY";
                    }

                }

                int categoryState = 0;
                // The cursor from group 0 is walked over all rows, and each row's cursor position
                // is used as its group index. A null cursor leaves every group as it is.
                Cursor cursor = adapter.getGroup(0);
                if (cursor == null)
                    return;
                if (cursor.moveToFirst()) {
                    do {
                        String curCategory = cursor.getString(cursor.getColumnIndex(categoryName));
                        // The basket group name gets currentMode appended, so its open or closed
                        // state is stored separately per mode. For example, mode 7 looks up
                        // "Checked - In Store Basket7".
                        if (curCategory.contains("Checked - In Store Basket")) {
                            curCategory = curCategory + MyListFragment.this.currentMode;
                        }
                        if (sortTypePreferences.isMultiListEnable()) {
                            if (getTitleTabPosition() == 0) {
                                // The state lookup is also keyed by the view id of the active
                                // title tab: 37100000 for tab 0, 37110000 for tab 1, and 30000000
                                // without multi-list.
                                categoryState = catDbm.getCategoryState(curCategory, 37100000);
                            } else if (getTitleTabPosition() == 1) {
                                categoryState = catDbm.getCategoryState(curCategory, 37110000);
                            }
                        } else {
                            categoryState = catDbm.getCategoryState(curCategory, 30000000);
                        }

                        // A stored state of 1 expands the group. Any other value, including a
                        // missing entry, collapses it.
                        if (categoryState == 1) {
                            listView.expandGroup(cursor.getPosition());
                        } else {
                            listView.collapseGroup(cursor.getPosition());
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            IS_EXPAND_COLLAPSE_NEED_TO_CALL = false;
        }
    }

    public void hideKeyBoardAndReDrawList() {
        hideKeyboard();
    }

    public int[] getListPosition() {
        final int[] coordinates = new int[2];
        tabLayout.getLocationOnScreen(coordinates);
        return coordinates;
    }

    /**
     * Fills the caller's array in place and returns it: x is 0 and y is the active list's bottom.
     */
    public int[] getCheckedPosition(int[] enabledPositionsArr) {
        enabledPositionsArr[0] = 0;
        enabledPositionsArr[1] = activeList.getBottom();
        return enabledPositionsArr;
    }

    public int[] getAddPosition() {
        int[] addFabPosition = new int[2];
        // For example, top 1000, height 112 and paddings of 16 each give 1000 - 56 - 16 - 16 - 50
        // = 862.
        addFabPosition[1] = floatingAdd.getTop() - (floatingAdd.getHeight() * 1 / 2) - floatingAdd.getPaddingTop() - floatingAdd.getPaddingBottom() - 50;
        addFabPosition[0] = 0;
        return addFabPosition;
    }

    /**
     * Only one action mode is started. The toolbar menu is cleared so that action mode's menu
     * replaces it.
     */
    public void enterActionMode() {
        if (mMode == null) {
            mMode = mainActivity.startSupportActionMode(new DeleteActionMode());
        }
        if (toolbar.getMenu() != null)
            toolbar.getMenu().clear();
        updateActionModeTitle();
    }

    public void exitActionMode() {
        if (mMode != null) {
            mMode.finish();
        }
    }

    public void updateActionModeTitle() {
        int size = 0;
        if (getCurrentMultiModeList() != null && getCurrentMultiModeList().getSelectedOfferIds() != null) {
            size = getCurrentMultiModeList().getSelectedOfferIds().size();
        }
        // When nothing is selected, multi mode ends. All lists are redrawn so their selection
        // display updates.
        if (size > 0) {
            if (mActionModeText != null) {
                mActionModeText.setText(getString(R.string.mylist_delete_selected, size));
            }
        } else if (mInMultiMode) {
            exitActionMode();
        }
        if (listView != null) {
            listView.invalidate();
        }
        if (listView_aisle != null) {
            listView_aisle.invalidate();
        }
        if (listViewUngroup != null) {
            listViewUngroup.invalidate();
        }
        if (listViewUngroupMyView != null) {
            listViewUngroupMyView.invalidate();
        }
    }

    /**
     * listView and listViewUngroup must already exist here, because only the aisle and my view
     * lists are null-checked.
     */
    public void setMultiMode(boolean val) {
        mInMultiMode = val;
        listView.invalidate();
        if (listView_aisle != null) {
            listView_aisle.invalidate();
        }
        listViewUngroup.invalidate();
        if (listViewUngroupMyView != null) {
            listViewUngroupMyView.invalidate();
        }
    }
}
