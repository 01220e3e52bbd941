package com.dornerel.client.android.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.loader.app.LoaderManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.MyListCursorExpandableAdapter;
import com.dornerel.client.android.adapter.MyListUngroupedCursorAdapter;
import com.dornerel.client.android.adapter.MyPagerAdapter;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.CustomViewPager;
import com.dornerel.client.android.customviews.DragNDropListView;
import com.dornerel.client.android.customviews.DropListener;
import com.dornerel.client.android.customviews.MultiListCustomTitleTabLayout;
import com.dornerel.client.android.customviews.UndoBar;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.AutoCompleteItem;
import com.dornerel.client.android.model.MyListItem;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;
import java.util.ArrayList;
import java.util.Vector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fragment for displaying Shopping List Offers  with Tabs
 */
public class MyListFragment extends OfferBaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        AbsListView.OnScrollListener, MyListDeleteAsyncTask.AsyncTaskListener, UndoBar.UndoListener, View.OnTouchListener, LoaderManager.LoaderCallbacks<Cursor>, Animation.AnimationListener, ListRefreshListener, TabLayout.OnTabSelectedListener, SafewayMainActivity.MyListClickedFromReceipt {
    public static final String TIMER_NAME = "LoadingTimeMyList";
    public static final int EDIT_MODE = 1;
    public static final int VIEW_MODE = 0;
    public static final int START_UP_MODE = 4;
    public static final int MY_VIEW_MODE = 5;
    public static final int MOST_RECENT_VIEW_MODE = 6;
    public static final int AISLE_SORT_VIEW_MODE = 7;
    private static final int DEFAULT_ANIM_DURATION = 225;
    private static final int DELETE_ALL = 1;
    private static final int DELETE_OTHERS = 2;
    public static String ADD_OVERLAY_CATEGORY = "";
    public static boolean IS_EXPAND_COLLAPSE_NEED_TO_CALL = false;
    private static final String LAST_SORT_STATE_CATEGORY = "category";
    private static final String LAST_SORT_STATE_MY_VIEW = "my_view";
    private static final String LAST_SORT_STATE_AISLE_SORT = "aisle_sort";
    private static final String LAST_SORT_STATE_MOST_RECENT = "most_recent";

    private static MenuInflater menuInflater = null;
    private static int contentInsetLeft = 0;
    private static int contentInsetRight = 0;
    private static boolean IS_REFRESH_UI_CALLED = false;
    static String ADD_OVERLAY_CATEGORY_ITEM;
    static boolean refreshAisleBeforeClosingAddOverlay;
    protected final String TAG = " MyListFragment";
    private final Handler handler = new Handler();
    private boolean bDontSendMyViewOmniture = false;
    private boolean isFirstOmnitureSent = false;
    private UndoBar undoBarInstance;
    private TextView mActionModeText;
    private FloatingActionButton floatingAdd = null;
    private Vector<String> loaderids = new Vector<>(2);
    private boolean isOnhiddenCall = false;

    @SuppressWarnings("unused")
    private Cursor emailCursor;
    private ActionMode mMode;
    private boolean mInMultiMode;
    private AutoCompleteItem mLastAutoCompleteItem;
    private int lastDeleteAction = -1;

    private boolean isRefreshing = false;

    private Cursor curMyView;
    private Cursor curMostRecent;
    private Cursor curDistinctCategory;

    private ExpandableListView listView;
    private ExpandableListView listView_aisle;
    private ExpandableListView listViewUngroupMyView;
    private ExpandableListView listViewUngroup;
    private DragNDropListView listViewUngroupMyViewEdit;
    private SwipeRefreshLayout listView_aisleRefresh;
    private SwipeRefreshLayout listViewUngroupMyViewRefresh;
    private SwipeRefreshLayout listViewUngroupMyViewEditRefresh;
    private SwipeRefreshLayout listViewUngroupRefresh;
    private SwipeRefreshLayout listViewRefresh;

    private TextView listBadgeView = null;
    private int listBadgeCount = 0;
    private int previousSelectedTab = -1;
    private int currentSelectedTab = -1;
    private boolean isNewPageSelected = true;
    /**
     * Placeholder for "no page recorded yet"; it must stay outside the range of real page indices.
     */
    private static int DUMMY_RANDOM_NUMBER_NON_PAGE = 1000;
    private int mPreviousPageSelectedForOmniture = DUMMY_RANDOM_NUMBER_NON_PAGE;
    private String mAisleItem;
    private CustomViewPager pager;
    private View parentView;
    private MyListCursorExpandableAdapter adapter;
    private MyListCursorExpandableAdapter adapterAisle;
    private MyPagerAdapter mPagerAdapter;
    private MyListCursorExpandableAdapter adapterUngroupedMostRecent;
    private MyListCursorExpandableAdapter adapterUngroupedMyView;
    private MyListUngroupedCursorAdapter adapterUngroupedMyViewEditMode;
    private MyListCursorExpandableAdapter offerAisleAdapter;
    private MyListCursorExpandableAdapter offerCategoryAdapter;
    private MyListCursorExpandableAdapter offerMostRecentAdapter;
    private int[] slTitleTabCo_ord;
    private int filterType;
    private View myViewEditFooter;
    private ListView activeList;
    private View mAnimParentView;
    private View doneBar;
    private Button doneButton;
    private View createList;
    private View closeMultilist;
    private SafewayMainActivity.ClipMyOfferAnimationHandler clipMyOfferAnimationHandler;
    private boolean scrollToAisleCategoryAfterAisleRefresh = false;
    private boolean isSyncInProgress = false;
    private TextView pinnedHeaderName;
    private ImageView pinnedIndicator;
    private TextView pinnedElementCount;
    private LinearLayout pinnedHeaderLayout;
    private View mostRecentFooter;
    private View myViewFooter;
    private View categoryFooter;
    private View aisleFooter;
    private BaseFragment thisFragment;
    private int listIndexOfLastWorkingList;
    private ArrayList<Integer> lastWorkingList;
    private SortTypePreferences sortTypePreferences = new SortTypePreferences(null);
    private ViewInfo.SortType previousSortType = ViewInfo.SortType.CATEGORY;
    private AlertDialog uncheckAllDialog = null;
    private LinearLayout textPlaceholder;
    private LinearLayout myviewtextPlaceholder;
    private LinearLayout categoryviewtextPlaceholder;
    private LinearLayout aisletextPlaceholder;
    protected boolean fetchShoppingList = false;
    private ColorStateList mTabColors = null;
    private Context _context = null;
    private boolean isCouponDataAlreadyFetched;
    private int currentGroupPos;
    public int currentMode = VIEW_MODE;
    /**
     * Field initializers run in order, so this starts equal to VIEW_MODE.
     */
    private int previousMode = currentMode;
    private int previousGroupPos;
    ArrayList<MyListItem> myStateList = new ArrayList<MyListItem>();
    ArrayList<MyListItem> mytempList = new ArrayList<MyListItem>();
    private boolean mostRecentCall = false, myDefaultCall = false, myViewCall = false, aisleCall = false;

    private boolean isShowSwitchMultiListToolTip = false;
    private boolean isTooltipShown = false;
    private Cursor myViewEditCursor = null;

    /*
     * create a DropListener (which will be called when we have finished dragging an item to a new location in the list)
     */
    private DropListener ungroupedDropListener =
            new DropListener() {
                // The adapter applies the move first; the list is then re-read in DISPLAY_ORDER so
                // the view shows the order as stored.
                public void onDrop(int from, int to) {
                    adapterUngroupedMyViewEditMode.onDrop(from, to);
                    DBQueries dbQueries = new DBQueries();
                    // Reload the list in its display order.
                    if (sortTypePreferences.isMultiListEnable()) {
                        myViewEditCursor = dbQueries.getMultiListData("DISPLAY_ORDER", filterType, new StoreInfoPreferences(null).getExternalStoreID());
                    } else {
                        myViewEditCursor = dbQueries.getMyListData("DISPLAY_ORDER", filterType, null, new StoreInfoPreferences(null).getExternalStoreID());
                    }

                    adapterUngroupedMyViewEditMode.changeCursor(myViewEditCursor);
                    adapterUngroupedMyViewEditMode.notifyDataSetChanged();
                    listViewUngroupMyViewEdit.invalidateViews();
                }

            };

    private boolean unCheckedFlag = false, checkedFlag = false, allFlag = false;

    private ArrayList<Integer> checkedList = new ArrayList<Integer>();

    private boolean isStopTimerAlreadyTriggered = false;
    /**
     * Sets the flag before stopping the timer so callers can tell that the stop already happened.
     */
    private Function0<Unit> stopTimerFunctionCall = () -> {
        isStopTimerAlreadyTriggered = true;
        AnalyticsModuleHelper.stopScreenTimer(TIMER_NAME);
        return null;
    };
    private MultiListCustomTitleTabLayout titleTabs = null;

    /**
     * Stops the load timer after the first layout pass that follows the coupon fetch. Until the
     * fetch is done the listener stays attached, so later layouts retry. It only detaches when
     * activeList is set; otherwise it stays attached and can invoke the stop call again on a later
     * layout.
     */
    private ViewTreeObserver.OnGlobalLayoutListener activeListOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isCouponDataAlreadyFetched) {
                if (activeList != null) {
                    activeList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                stopTimerFunctionCall.invoke();
            }
        }
    };

    private TabLayout.OnTabSelectedListener sortByTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            // check if hard delete items present
            invokeHardDeleteMyListItems();

            // Only skips one tab selection: the flag is cleared here, so the next selection runs
            // the full logic.
            if (isOnhiddenCall) {
                isOnhiddenCall = false;
                return;
            }

            MenuItem addItem = null;
            // Menu item 0 is the add action; the null and size checks cover a toolbar whose menu
            // is not yet inflated.
            if (toolbar != null && toolbar.getMenu() != null && toolbar.getMenu().size() > 0) {
                addItem = toolbar.getMenu().getItem(0);
            }
            LogAdapter.verbose(TAG, "onTabSelected: " + tab.getPosition());
            if (tab.getPosition() == 1) {
                if (addItem != null) {
                    addItem.setVisible(false);
                }
                // The page the user is leaving is read from the visible sort type, not from the
                // tab, since the tab is already on position 1 here.
                int previousPos = getPageNoBySortType(getVisibleSortType());
                // When aisle data is unavailable, the aisle tab is refused and the user is sent
                // back to previousPos.
                if (GlobalSettings.is_sa_enabled && checkAisleServiceStatus() && !Utils.checkAisleInfomation(tab.isSelected())) {
                    LogAdapter.verbose(TAG, "previousPos: " + previousPos);
                    // Selects a different tab before previousPos so the return is a real selection
                    // change. Each select re-enters this listener, and bDontSendMyViewOmniture is
                    // held true during that nested call. If previousPos is 0, tab 2 is used as the
                    // intermediate tab.
                    if (previousPos != 0) {
                        bDontSendMyViewOmniture = true;
                        tabLayout.getTabAt(0).select();
                        bDontSendMyViewOmniture = false;
                    } else {
                        bDontSendMyViewOmniture = true;
                        tabLayout.getTabAt(2).select();
                        bDontSendMyViewOmniture = false;
                    }
                    tabLayout.getTabAt(previousPos).select();
                    // Reports the refused aisle sort to analytics, using the same 30000000 view id
                    // the constructor sets.
                    OmnitureTag.getInstance().omnitureTrackForMyList(false, mainActivity.getApplicationContext().getString(R.string.tab_my_list_title), mainActivity.getApplicationContext().getString(R.string.segment_sortbyaisle), getSubSection3(), null, 30000000, null, "", "", "", "");
                    return;
                }
            } else {
                if (addItem != null) {
                    // The add action is shown only on the My View tab.
                    addItem.setVisible(tab.getText().toString().equals(getString(R.string.segment_myview)));
                }
            }

            if (toolbar != null) {
                toolbar.invalidate();
            }
            LogAdapter.verbose(TAG, "position: " + tab.getPosition());
            // The pager is moved only after the checks above; the aisle refusal path returns
            // before this, so the pager never shows page 1 without aisle data.
            pager.setCurrentItem(tab.getPosition());
            TextView tabTitle = (TextView) tab.getCustomView();
            if (tabTitle != null) {
                // Bold marks the selected tab; onTabUnselected resets it to normal.
                tabTitle.setTypeface(null, Typeface.BOLD);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TextView tabTitle = (TextView) tab.getCustomView();
            if (tabTitle != null) {
                tabTitle.setTypeface(null, Typeface.NORMAL);
                tabTitle.setSelected(false);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // Mirrors the tab listener: page 1 is ignored while aisle data is unavailable, so no
            // loaders restart for it.
            if (position == 1 && GlobalSettings.is_sa_enabled && !Utils.checkAisleInfomation(true)) {
                return;
            }
            // isNewPageSelected is true only when the position differs from the last one recorded.
            // Because the tracker starts at 1000, which no page index reaches, the first selection
            // always counts as new.
            if (position != mPreviousPageSelectedForOmniture) {
                isNewPageSelected = true;
                mPreviousPageSelectedForOmniture = position;
            } else {
                isNewPageSelected = false;
            }
            checkAndEnabledEditIcon();
            // -1 clears the remembered item position, so the new page does not reuse the previous
            // page's position.
            viewInfo.item_position = -1;

            // The announced page total is 4 with the aisle sort enabled and 3 without it. For
            // example, position 1 is read as tab 2 of 4.
            if (GlobalSettings.is_sa_enabled) {
                Utils.sendAccessibilityMessage(getString(R.string.txt_tab_selected) + (position + 1) + getString(R.string.txt_of) + "4");
            } else {
                Utils.sendAccessibilityMessage(getString(R.string.txt_tab_selected) + (position + 1) + getString(R.string.txt_of) + "3");
            }

            // The raw pager position goes through getPageIfAisleTurnedOFF before it is used,
            // because page indices differ when the aisle page is off.
            restartDataLoaders(getPageIfAisleTurnedOFF(position));
            setCurrentListAndPage(getPageIfAisleTurnedOFF(position));
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    };

    /**
     * The view ids are set in the constructor, so analytics calls have them before any view is
     * created.
     */
    public MyListFragment() {
        this.viewInfo = new ViewInfo();
        this.viewInfo.child_view = 30000000;
        this.viewInfo.parent_view = 30000000;
    }


}
