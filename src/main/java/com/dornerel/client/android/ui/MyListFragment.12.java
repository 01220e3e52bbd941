package com.dornerel.client.android.ui;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.MyListCursorExpandableAdapter;
import com.dornerel.client.android.customviews.CustomViewPager;
import com.dornerel.client.android.customviews.MultiListCustomTitleTabLayout;
import com.dornerel.client.android.customviews.UndoBar;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.UiUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment with two lists on title tabs: tab 0 holds My Offers and any other position, including
 * -1 when multi-list is off, is treated as the shopping list.
 */
public class MyListFragment extends OfferBaseFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        AbsListView.OnScrollListener,
        MyListDeleteAsyncTask.AsyncTaskListener,
        UndoBar.UndoListener,
        View.OnTouchListener,
        LoaderManager.LoaderCallbacks<Cursor>,
        Animation.AnimationListener,
        ListRefreshListener,
        TabLayout.OnTabSelectedListener,
        SafewayMainActivity.MyListClickedFromReceipt {

    private LinearLayout textPlaceholder;
    private ExpandableListView listView;
    private ExpandableListView listViewUngroup;
    private ExpandableListView listViewUngroupMyView;
    private ExpandableListView listView_aisle;

    private MyListCursorExpandableAdapter adapter;
    private MyListCursorExpandableAdapter adapterAisle;
    private MyListCursorExpandableAdapter adapterUngroupedMostRecent;
    private MyListCursorExpandableAdapter adapterUngroupedMyView;
    private MyListCursorExpandableAdapter offerMostRecentAdapter;
    private MyListCursorExpandableAdapter offerCategoryAdapter;
    private MyListCursorExpandableAdapter offerAisleAdapter;
    private Cursor curDistinctCategory;
    private boolean isOnhiddenCall = false;
    private ColorStateList mTabColors = null;

    private int listBadgeCount;
    private TextView listBadgeView;

    private ArrayList<Integer> lastWorkingList;
    private int listIndexOfLastWorkingList;
    private int currentSelectedTab;

    private com.dornerel.client.android.customviews.MultiListCustomTitleTabLayout titleTabs;
    private LinearLayout myviewtextPlaceholder;
    private LinearLayout categoryviewtextPlaceholder;
    private LinearLayout aisletextPlaceholder;

    private int[] slTitleTabCo_ord;
    private View parentView;
    private CustomViewPager pager;
    private SafewayMainActivity.ClipMyOfferAnimationHandler clipMyOfferAnimationHandler;

    private SortTypePreferences sortTypePreferences;
    private int filterType;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        LogAdapter.verbose(" MyListFragment", "#############onTabUnselected " + tab.getPosition());
        TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tvtitle);
        tvTitle.setTypeface(null , Typeface.NORMAL);
        // The saved tab colors are put back only during a hidden call; otherwise only the typeface
        // is reset.
        if (isOnhiddenCall && mTabColors != null) {
            tvTitle.setTextColor(mTabColors);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        LogAdapter.verbose(" MyListFragment", "#############onTabReselected " + tab.getPosition());
    }

    public enum callType {
        FETCHMYLIST, FETCHAISLEINFO, SYNCHLIST
    }

    private ActionMode mMode;
    private TextView mActionModeText;

    /**
     * Each adapter is built once and kept across calls. The aisle adapter exists only when
     * is_sa_enabled is set, so later code must allow it to be null.
     */
    private void initializeMyOffersAdaptors() {
        if (offerCategoryAdapter == null) {
            offerCategoryAdapter = new MyListCursorExpandableAdapter(null, MyListFragment.this,
                    0, listView, filterType);
            offerCategoryAdapter.setListIndex(0);
        }

        if (GlobalSettings.is_sa_enabled && offerAisleAdapter == null) {
            // offer sorted by category with aisle information
            offerAisleAdapter = new MyListCursorExpandableAdapter(curDistinctCategory, MyListFragment.this,
                    7, listView_aisle, filterType);
            offerAisleAdapter.setListIndex(0);
        }

        if (offerMostRecentAdapter == null) {
            offerMostRecentAdapter = new MyListCursorExpandableAdapter(null, MyListFragment.this,
                    6, listViewUngroup, filterType);
            offerMostRecentAdapter.setListIndex(0);
        }
    }

    /**
     * Get current opened tab from Title Tab
     * @return tab position
     */
    @Override
    public int getTitleTabPosition() {
        // Stays -1 when multi-list is off, titleTabs is null or the lookup throws, so callers
        // comparing with 0 fall through to the shopping list branch.
        int tabPosition = -1;
        try {
            if (sortTypePreferences.isMultiListEnable() && titleTabs != null) {
                tabPosition = titleTabs.getSelectedTabPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tabPosition;
    }

    /**
     * Set existing opened tab position
     * @param tabPosition tab position
     */
    private void setTitleTabPosition(int tabPosition) {
        if (sortTypePreferences.isMultiListEnable()) {
            try {
                if (titleTabs != null) {
                    // getTabAt gives null for an out-of-range position; the resulting exception is
                    // caught and the selection is left unchanged.
                    titleTabs.getTabAt(tabPosition).select();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private ViewInfo.SortType getVisibleSortType(){
        ViewInfo.SortType selectedSortType = null;

        // Only tab 0 uses the My Offers sort. A missing sort falls back to CATEGORY, so this never
        // returns null.
        if(sortTypePreferences.isMultiListEnable() && getTitleTabPosition() == 0)
            selectedSortType = viewInfo.myOfferSortType;
        else
            selectedSortType = viewInfo.sortType;

        if(selectedSortType == null)
            selectedSortType = ViewInfo.SortType.CATEGORY;
        return selectedSortType;
    }

    private void setSelectedSortType(ViewInfo.SortType avSortType) {
        if (avSortType != null) {
            // A null sort type is ignored. With multi-list off the position is -1, so the choice
            // is stored as the shopping list sort.
            if(getTitleTabPosition() == 0) {
                viewInfo.myOfferSortType = avSortType;
                sortTypePreferences.setMyOfferSort(avSortType.name());
            } else {
                viewInfo.sortType = avSortType;
                sortTypePreferences.setMyList(avSortType.name());
            }
        }
    }

    /**
     * Increment list badge count
     */
    public void incrementListBadgeCount() throws Exception {
        listBadgeCount++;

        // After the increment this is false only if the count was already negative; the else
        // branch resets it to 0 and hides the badge.
        if (listBadgeCount > 0) {
            listBadgeView.setText(Integer.toString(listBadgeCount));
            listBadgeView.setVisibility(View.VISIBLE);
        } else {
            listBadgeCount = 0;
            listBadgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Show list badge
     */
    private void showListBadge() {
        if (listBadgeCount > 0) {
            listBadgeView.setText(Integer.toString(listBadgeCount));
            listBadgeView.setVisibility(View.VISIBLE);
        } else {
            listBadgeCount = 0;
            listBadgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Clear list badge count to 0
     */
    private void clearListBadgeCount() throws Exception {
        listBadgeCount = 0;
        listBadgeView.setVisibility(View.GONE);
    }

    private void log(String msg) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(" MyListFragment", msg);
        }
    }

    /**
     * Inflate Toolbar Menu exclusively for Shopping List
     */
    private void inflateToolbarMenu() throws Exception{
        // The presence of mi_overflow marks the menu as already inflated, which keeps items from
        // being added twice.
        if (toolbar.getMenu().findItem(R.id.mi_overflow) != null) {
            return;
        }
        toolbar.inflateMenu(R.menu.menu_mylist);
        setToolbarOnClick(toolbar);
    }

    /**
     * Deflate Toolbar Menu
     */
    private void deflateToolbarMenu() {
        if(toolbar != null) {
            // clear() removes every toolbar item, so the next inflateToolbarMenu call inflates the
            // menu again.
            Menu menu = toolbar.getMenu();
            if(menu != null)
                menu.clear();
        }
    }

    private class DeleteActionMode implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            BaseFragment.mainActivity.getMenuInflater().inflate(R.menu.menu_mylist_actionmode, menu);

            // The title view is created once per action mode. onDestroyActionMode sets it back to
            // null so the next mode gets a fresh one.
            if (mActionModeText == null) {
                mActionModeText = new TextView(mainActivity);
                mActionModeText.setTextColor(getResources().getColor(android.R.color.white));
                mActionModeText.setTextSize(18);
                mode.setCustomView(mActionModeText);
            }
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

            // Every adapter's selection is cleared so a new multi-select starts empty. Null checks
            // cover adapters that were never created.
            if (lastWorkingList != null) {
                lastWorkingList.clear();
            }

            if (adapter != null) {
                adapter.clearSelectedOfferIds();
            }
            if (adapterAisle != null) {
                adapterAisle.clearSelectedOfferIds();
            }
            if (adapterUngroupedMostRecent != null) {
                adapterUngroupedMostRecent.clearSelectedOfferIds();
            }
            if (adapterUngroupedMyView != null) {
                adapterUngroupedMyView.clearSelectedOfferIds();
            }

            if (offerCategoryAdapter != null) {
                offerCategoryAdapter.clearSelectedOfferIds();
            }
            if (offerAisleAdapter != null) {
                offerAisleAdapter.clearSelectedOfferIds();
            }
            if (offerMostRecentAdapter != null) {
                offerMostRecentAdapter.clearSelectedOfferIds();
            }

            // Tab switching and paging stay disabled while the action mode is open;
            // onDestroyActionMode turns them back on.
            UiUtils.enableViewGroup(tabLayout, false);
            if (titleTabs != null) {
                UiUtils.enableViewGroup(titleTabs, false);
            }
            pager.setSwipeable(false);

            BaseFragment.mainActivity.hideBottomTabLayout();
            if (getTitleTabPosition() != 0) { //Shopping List tab is selected
                hideAddButton(true);
                deflateToolbarMenu();
            }

            // Looks up the framework close button by name. The text is recolored only when that
            // layout is found and has a second child.
            int id = android.content.res.Resources.getSystem().getIdentifier("action_mode_close_button", "id", "android");
            LinearLayout v = (LinearLayout)BaseFragment.mainActivity.findViewById(id);
            if (v != null && v.getChildAt(1) != null) {
                TextView cancel = (TextView) v.getChildAt(1);
                cancel.setTextColor(Color.WHITE);
            }
            // Returning false tells the action mode the menu was not changed here.
            return false;
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            try {
                // Only the tracked mode clears the mode state and leaves multi mode. The UI is
                // restored for any mode that ends.
                if (mode == mMode) {
                    mMode = null;
                    mActionModeText = null;
                    if (getCurrentMultiModeList() != null) {
                        getCurrentMultiModeList().exitMultiMode();
                    }
                }

                BaseFragment.mainActivity.showBottomTabLayout();
                // Mirrors onPrepareActionMode: the add button and toolbar menu come back only when
                // the position is not 0.
                if (getTitleTabPosition() != 0) { //My Offers tab is not selected
                    hideAddButton(false);
                    inflateToolbarMenu();
                }
                UiUtils.enableViewGroup(tabLayout, true);
                if (titleTabs != null) {
                    UiUtils.enableViewGroup(titleTabs, true);
                }
                pager.setSwipeable(true);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (R.id.mi_delete == item.getItemId()) {
                MyListDeleteAsyncTask deleteTask = new MyListDeleteAsyncTask(mainActivity, getTitleTabPosition());
                deleteTask.setAsyncTaskListener(MyListFragment.this);
                // The selected ids are copied into separate lists before finish(). finish() runs
                // onDestroyActionMode, which exits multi mode.
                List<Integer> offerIds = new ArrayList<>();
                offerIds.addAll(getCurrentMultiModeList().getSelectedOfferIds());
                lastWorkingList = new ArrayList<>();
                lastWorkingList.addAll(offerIds);
                // Records the tab the deleted ids came from, next to the ids in lastWorkingList.
                listIndexOfLastWorkingList = getTitleTabPosition();
                // The task receives a single-element array holding the id list.
                deleteTask.execute(new List[]{offerIds});
                mode.finish(); // Action picked, so close the CAB
            } else {
                mode.finish();
            }
            return true;
        }
    }

    /**
     * Should be called when list data set is updated.
     */
    private void updateEmptyListViews(int mylist_placeholder) {
        try { // All list types are updated
            TextView ungroupmylist = (TextView) textPlaceholder.findViewById(R.id.my_textPlaceholder);
            TextView ungroupmyview = (TextView) myviewtextPlaceholder.findViewById(R.id.my_textPlaceholder);
            TextView categoryview = (TextView) categoryviewtextPlaceholder.findViewById(R.id.my_textPlaceholder);
            TextView aisleview = (TextView) aisletextPlaceholder.findViewById(R.id.my_textPlaceholder);

            // The offers placeholder id hides the four list placeholders and shows the offers one;
            // any other string id does the reverse.
            textPlaceholder.setVisibility(mylist_placeholder == R.string.mylist_placeholder_offers ? View.GONE : View.VISIBLE);
            myviewtextPlaceholder.setVisibility(mylist_placeholder == R.string.mylist_placeholder_offers ? View.GONE : View.VISIBLE);
            categoryviewtextPlaceholder.setVisibility(mylist_placeholder == R.string.mylist_placeholder_offers ? View.GONE : View.VISIBLE);
            aisletextPlaceholder.setVisibility(mylist_placeholder == R.string.mylist_placeholder_offers ? View.GONE : View.VISIBLE);

            parentView.findViewById(R.id.offers_text_placeholder).setVisibility(mylist_placeholder == R.string.mylist_placeholder_offers ? View.VISIBLE : View.GONE);
            // Whenever kount is positive the offers placeholder stays hidden, whatever id was
            // passed.
            if (kount > 0) {
                parentView.findViewById(R.id.offers_text_placeholder).setVisibility(View.GONE);
            }

            if (mylist_placeholder != R.string.mylist_placeholder_offers) {
                ungroupmylist.setText(mylist_placeholder);
                ungroupmyview.setText(mylist_placeholder);
                categoryview.setText(mylist_placeholder);
                aisleview.setText(mylist_placeholder);
            }

            if (mylist_placeholder != R.string.mylist_placeholder_offers) {
                TextView signin_mylist = (TextView) textPlaceholder.findViewById(R.id.textPlaceholder_signin);
                TextView signin_myview = (TextView) myviewtextPlaceholder.findViewById(R.id.textPlaceholder_signin);
                TextView signin_category = (TextView) categoryviewtextPlaceholder.findViewById(R.id.textPlaceholder_signin);
                TextView signin_aisle = (TextView) aisletextPlaceholder.findViewById(R.id.textPlaceholder_signin);

                LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());

                boolean isLoggedIn = loginPreferences.getIsLoggedIn();
                signin_mylist.setVisibility((isLoggedIn) ? View.GONE : View.VISIBLE);
                signin_myview.setVisibility((isLoggedIn) ? View.GONE : View.VISIBLE);
                signin_category.setVisibility((isLoggedIn) ? View.GONE : View.VISIBLE);
                signin_aisle.setVisibility((isLoggedIn) ? View.GONE : View.VISIBLE);

                if (!isLoggedIn) {
                    // One spannable, built from the first view's text, is applied to all four
                    // views, so they must share the same sign-in text.
                    SpannableString spannable =
                            new SpannableString(signin_mylist.getText());
                    // The clickable red span covers characters 0 to 7. Text shorter than seven
                    // characters makes setSpan throw, and the outer catch then skips the remaining
                    // updates.
                    spannable.setSpan(new ClickableSpan() {
                                          @Override
                                          public void onClick(View v) {

                                              ViewInfo viewInfo = new ViewInfo();
                                              viewInfo.activity = mainActivity;
                                              viewInfo.parent_view = 30000000;
                                              viewInfo.child_view = 31000000;
                                              viewInfo.from_view = 30000000;
                                              viewInfo.addToSubStack = true;
                                              SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
                                          }

                                          @Override
                                          public void updateDrawState(TextPaint ds) {
                                              super.updateDrawState(ds);
                                              // Keeps the link color but drops the default
                                              // underline.
                                              ds.setUnderlineText(false);
                                          }
                                      }, 0, 7
                            , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                            mainActivity.getApplicationContext(), R.color.safeway_standard_red)),
                            0, 7,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    updateSpannableText(signin_mylist, spannable);
                    updateSpannableText(signin_myview, spannable);
                    updateSpannableText(signin_category, spannable);
                    updateSpannableText(signin_aisle, spannable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateSpannableText(TextView aTextView, SpannableString aSpannableString) {
        aTextView.setText(aSpannableString);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight avoids a colored flash on press.
        aTextView.setMovementMethod(LinkMovementMethod.getInstance());
        aTextView.setHighlightColor(Color.TRANSPARENT);
    }

    public void playMyOfferAddAnimation(String offerType, int[] co_ord) {
        if (clipMyOfferAnimationHandler == null) {
            clipMyOfferAnimationHandler = mainActivity.getClipMyOfferAnimationHandler();
        }

        // The on-screen position of tab 1 is measured once and cached. Later layout moves are not
        // picked up, and this requires titleTabs to have a second tab.
        if (slTitleTabCo_ord == null) {
            slTitleTabCo_ord = new int[2];
            titleTabs.getTabAt(1).getCustomView().getLocationOnScreen(slTitleTabCo_ord);
        }
        mainActivity.playMyOffersAnimation(offerType, co_ord, slTitleTabCo_ord, clipMyOfferAnimationHandler);
    }

    private void saveLastPosition() {
        // Positions are stored separately per tab. The My Offers tab has no my-view list, so
        // nothing is saved for it there.
        if (currentSelectedTab == 0) {
            //Save last position for My Offers list
            if (listView_aisle != null)
                sortTypePreferences.setMyOfferAislePosition(listView_aisle.getFirstVisiblePosition(), 0);
            if (listViewUngroup != null)
                sortTypePreferences.setMyOfferMostRecentListPosition(listViewUngroup.getFirstVisiblePosition());
            if (listView != null) {
                sortTypePreferences.setMyOfferCategoryListPosition(listView.getFirstVisiblePosition(), 0);
            }
        } else {
            //Save last shopping list position
            if (listView_aisle != null)
                sortTypePreferences.setListAislePosition(listView_aisle.getFirstVisiblePosition(), 0);
            if (listViewUngroup != null)
                sortTypePreferences.setListMostRecentListPosition(listViewUngroup.getFirstVisiblePosition());
            if (listView != null)
                sortTypePreferences.setListCategoryListPosition(listView.getFirstVisiblePosition(), 0);
            if (listViewUngroupMyView != null)
                sortTypePreferences.setListMyViewListPosition(listViewUngroupMyView.getFirstVisiblePosition());
        }
    }

    private void updateListLastPosition() {
        boolean isMyOfferList = currentSelectedTab == 0;

        // Values are read into finals first so the posted runnables capture them.
        final int sortTypeAisle = isMyOfferList ? sortTypePreferences.getMyOfferAisleListPosition() : sortTypePreferences.getListAisleListPosition();
        final int sortTypeCategory = isMyOfferList ? sortTypePreferences.getMyOfferCategoryListPosition() : sortTypePreferences.getListCategoryListPosition();
        final int sortTypeMostRecent = isMyOfferList ? sortTypePreferences.getMyOfferMostRecentListPosition() : sortTypePreferences.getListMostRecentListPosition();
        final int myViewSize = sortTypePreferences.getListMyViewListPosition();


        // post() defers setSelection until the list has handled its pending layout. Only the aisle
        // list is null-checked here; the other lists must already exist.
        if (listView_aisle != null) {
            listView_aisle.post(new Runnable() {
                @Override
                public void run() {
                    listView_aisle.setSelection(sortTypeAisle);
                }
            });
        }
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(sortTypeCategory);
            }
        });

        listViewUngroup.post(new Runnable() {
            @Override
            public void run() {
                listViewUngroup.setSelection(sortTypeMostRecent);
            }
        });

        // The my-view list exists only for the shopping list, so it is restored only for that tab.
        if (!isMyOfferList) {
            listViewUngroupMyView.post(new Runnable() {
                @Override
                public void run() {
                    listViewUngroupMyView.setSelection(myViewSize);
                }
            });
        }


    }

    private boolean isIdFromSameTab(int aOfferLoaderId) {
        boolean returnVal = true;
        // With multi-list off every loader id counts as the current tab. Tab 0 accepts 2018 to
        // 2020 and tab 1 accepts 2014 to 2017; any other tab value accepts all ids.
        if (sortTypePreferences.isMultiListEnable()) {
            if (currentSelectedTab == 0) { //MY_OFFER_LIST
                if (aOfferLoaderId == 2018
                        || aOfferLoaderId == 2019
                        || aOfferLoaderId == 2020) {
                    returnVal = true;
                } else
                    returnVal = false;
            } else if (currentSelectedTab == 1) {
                if (aOfferLoaderId == 2014
                        || aOfferLoaderId == 2015
                        || aOfferLoaderId == 2016
                        || aOfferLoaderId == 2017) {
                    returnVal = true;
                } else
                    returnVal = false;
            }
        }
        return returnVal;
    }

    @Override
    public void onMyListClicked() {
        // State is saved before the refresh so the reload starts from it.
        saveMyViewStateToPref();
        callOnRefresh();
    }

    public String getCurrentTabSelected() {
        // Trimmed so callers can compare titles exactly; this needs the pager to have an adapter.
        return pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString().trim();
    }

    private void callAPItoRenewToken(String key) {
        RetrofitNetworkUtils.renewExpiredTokenFromAPI().observe(this, singleResponseWrapper -> {
            // Any status below 300 counts as success. Only FETCHAISLEINFO and SYNCHLIST are
            // retried; other keys and failed renewals do nothing.
            if (singleResponseWrapper.getStatus() < 300) {
                if (key.equals(callType.FETCHAISLEINFO.name())) {
                    fetchAisleTypeAndEndProgress(new StoreInfoPreferences(mainActivity.getApplicationContext()));
                } else if (key.equals(callType.SYNCHLIST.name())) {
                    makeNwCall(true);
                }
            }
        });
    }

    private void resetPullDownToSyncView(int tabPosition) {
    }
}
