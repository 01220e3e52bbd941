/*
 * Shows the shopping list, and with multi-list a My Offers list picked by title tabs, as ViewPager
 * pages: category, aisle (only with aisle sort), most recent and, for the shopping list, my view,
 * each an ExpandableListView in a pull-to-sync wrapper. Lifecycle, tab, page and network events
 * end in restartDataLoaders, which restarts the loader of the visible sort; onLoadFinished passes
 * the cursor to updateAdaptors, which fills the matching adapter and replays expansion and scroll
 * state. Loader ids name lists: 2014 to 2017 shopping list, 2018 to 2020 My Offers. currentMode,
 * viewInfo sort fields, activeList and static flags are shared state. Selected deletes wait behind
 * an undo bar before hard deletion.
 */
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
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.content.Loader;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.customviews.CustomTabLayout;
import com.dornerel.client.android.customviews.DragToSyncExpandableListView;
import com.dornerel.client.android.customviews.MyListMultiMode;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.preferences.ShowTipsPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.tips.ActionItem;
import com.dornerel.client.android.tips.MultiListSwitchActionItem;
import com.dornerel.client.android.tips.MultiListSwitchQuickAction;
import com.dornerel.client.android.tips.QuickAction;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.CursorLiteLoader;
import com.dornerel.client.android.util.DeviceUtils;
import com.dornerel.client.android.util.DialogButton;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment for displaying Shopping List Offers  with Tabs
 *
 * Screen for the user's shopping lists. It holds several expandable list views and one cursor per
 * sort (category, most recent, my view, email), and acts as the listener for their scroll, touch,
 * tab, undo and loader events.
 *
 * Fragment for the shopping list. It shows the list as category, aisle, my view or most recent,
 * offers a multi-select delete action mode with an undo bar, and syncs on pull-down.
 *
 * Fragment showing the list in category, aisle, most-recent and my-view layouts. Each layout is an
 * ExpandableListView with its own cursor adapter, and the offer adapters are updated through the
 * same list views.
 *
 * Fragment with two lists on title tabs: tab 0 holds My Offers and any other position, including
 * -1 when multi-list is off, is treated as the shopping list.
 */
public class MyListFragment extends OfferBaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        AbsListView.OnScrollListener, MyListDeleteAsyncTask.AsyncTaskListener, UndoBar.UndoListener, View.OnTouchListener, LoaderManager.LoaderCallbacks<Cursor>, Animation.AnimationListener, ListRefreshListener, TabLayout.OnTabSelectedListener, SafewayMainActivity.MyListClickedFromReceipt {
    /**
     * Timer name stopped through stopTimerFunctionCall; the stop happens on the first layout pass
     * of the active list after isCouponDataAlreadyFetched becomes true.
     */
    public static final String TIMER_NAME = "LoadingTimeMyList";
    /**
     * Values held by currentMode. switchToMode, getCurrentMultiModeList, expandCollapseCategory
     * and the post-add scroll logic compare currentMode with the literals 0, 1, 5, 6 and 7, so
     * these constants must keep these numbers.
     */
    public static final int EDIT_MODE = 1;
    public static final int VIEW_MODE = 0;
    public static final int START_UP_MODE = 4;
    public static final int MY_VIEW_MODE = 5;
    public static final int MOST_RECENT_VIEW_MODE = 6;
    public static final int AISLE_SORT_VIEW_MODE = 7;
    /**
     * playAnimation passes the same literal, 225 milliseconds, to its TranslateAnimation.
     */
    private static final int DEFAULT_ANIM_DURATION = 225;
    /**
     * Values of lastDeleteAction: doDeleteMyListAllItems stores 1 and deleteAction stores 2, and
     * onTaskFinish shows no undo bar while the value is 1.
     */
    private static final int DELETE_ALL = 1;
    private static final int DELETE_OTHERS = 2;
    /**
     * Category name of an item added from the add overlay. A non-empty value makes onHiddenChanged
     * set IS_REFRESH_UI_CALLED, and the next onLoadFinished then scrolls to it, to the top or to
     * the aisle depending on previousMode, and resets it to the empty string so the scroll happens
     * once.
     */
    public static String ADD_OVERLAY_CATEGORY = "";
    /**
     * Set true by updateAdaptors before each adapter swap; expandCollapseCategory replays stored
     * group states while the fragment is hidden or this is true, and otherwise only resets it to
     * false.
     */
    public static boolean IS_EXPAND_COLLAPSE_NEED_TO_CALL = false;
    /**
     * Same strings that onDestroyView and setCurrentListAndPage write with setMyListLastSort and
     * that restoreUi compares when choosing the mode to return to.
     */
    private static final String LAST_SORT_STATE_CATEGORY = "category";
    private static final String LAST_SORT_STATE_MY_VIEW = "my_view";
    private static final String LAST_SORT_STATE_AISLE_SORT = "aisle_sort";
    private static final String LAST_SORT_STATE_MOST_RECENT = "most_recent";

    private static MenuInflater menuInflater = null;
	// original toolbar insets, remembered before they are cleared for the custom action bar
    private static int contentInsetLeft = 0;
    private static int contentInsetRight = 0;
    /**
     * Static, so shared by every instance. refreshUi and onHiddenChanged (with a pending
     * ADD_OVERLAY_CATEGORY) set it; the next onLoadFinished consumes it to run the post-add
     * scroll, updateAdaptors skips restoring the saved scroll position while it is true, and
     * playAnimation (when there is nothing to animate) and onAnimationEnd clear it.
     */
    private static boolean IS_REFRESH_UI_CALLED = false;
    /**
     * Overlay category reported by the aisle sync. onNetworkResultAisleSync uses a non-empty value
     * to choose scrollToLastAddedItem over a plain reload, onHiddenChanged passes it to the aisle
     * fetch, and scrollToAisleCategory scrolls to it and then sets it to null.
     */
    static String ADD_OVERLAY_CATEGORY_ITEM;
    static boolean refreshAisleBeforeClosingAddOverlay = false;
    protected final String TAG = " MyListFragment";
    /**
     * Handler created with no arguments, so it is bound to the looper of the thread that builds
     * the fragment; emailList posts its work here, and makeNwCall and the aisle fetch pass it to
     * the network helpers.
     */
    private final Handler handler = new Handler();
    private boolean bDontSendMyViewOmniture = false;
    /**
     * Flipped on every selection of the category page in setCurrentListAndPage, so the record
     * count query there runs on the first visit and then on every other one.
     */
    private boolean isFirstOmnitureSent = false;
    /**
     * Non-null while the undo bar of the last delete is on screen; invokeHardDeleteMyListItems
     * clears it before committing, so a second call finds nothing to commit.
     */
    private UndoBar undoBarInstance;
    private TextView mActionModeText;
    private FloatingActionButton floatingAdd = null;
    /**
     * String ids of loaders restarted but not yet finished. The load*Data methods skip a restart
     * while the id is present and onLoadFinished removes it, so rapid repeated reload requests
     * queue at most one pending load per recorded loader.
     */
    private Vector<String> loaderids = new Vector<>(2);
    /**
     * Set when the fragment is shown again with multi-list enabled; the next tab callback, either
     * sortByTabListener or the title tab onTabSelected, clears it and returns early, so that one
     * selection neither moves the pager nor swaps adapters.
     */
    private boolean isOnhiddenCall = false;

    /**
     * Child cursor of the group last read by emailList; onDestroyView closes it if it is still
     * open.
     */
    @SuppressWarnings("unused")
    private Cursor emailCursor;
    /**
     * Active contextual action mode, or null. enterActionMode starts one only when this is null,
     * and DeleteActionMode.onDestroyActionMode resets it.
     */
    private ActionMode mMode;
    /**
     * Set through setMultiMode; while true, updateActionModeTitle ends the action mode as soon as
     * no offer is selected.
     */
    private boolean mInMultiMode;
    /**
     * Last free-form item added; the category and aisle adapters' onSyncCategoryFinished callbacks
     * scroll to its category, and restoreUi clears it.
     */
    private AutoCompleteItem mLastAutoCompleteItem;
    /**
     * -1 before any delete, then 1 after delete all or 2 after deleting checked items; action-mode
     * deletes leave it unchanged.
     */
    private int lastDeleteAction = -1;

    /**
     * True from callOnRefresh until refreshComplete or cancelDragRefresh; while true, toolbar menu
     * clicks are consumed without any action.
     */
    private boolean isRefreshing = false;

    /**
     * Cursor used to iterate the result. For My View sort order
     */
    private Cursor curMyView;
    /**
     * Cursor used to iterate the result. For MostRecent sort order
     */
    private Cursor curMostRecent;
    /**
     * Cursor used to iterate the result. For Category sort order
     */
    private Cursor curDistinctCategory;

    /**
     * ListView which groups the items by category.
     */
    private ExpandableListView listView;
	//Aisle
    /**
     * ListView which groups the items by aisle
     */
    private ExpandableListView listView_aisle;
    /**
     * ListView which doesn't group the items
     */
    private ExpandableListView listViewUngroupMyView;
    /**
     * ListView which doesn't group the items
     */
    private ExpandableListView listViewUngroup;
    /**
     * ListView which doesn't group the items, used in edit mode
     */
    private DragNDropListView listViewUngroupMyViewEdit;
	/**
	 * listView_aisle: offer as section of aisle
	 */
    private SwipeRefreshLayout listView_aisleRefresh;
    /**
     * Pull-to-sync wrappers built by constructExpandableListView and constructListView; each
     * onRefresh calls callOnRefresh, and endOfferProgressDialog, isFragmentSwipeRefreshing and
     * resView inspect them. The aisle wrapper stays null when aisle sort is disabled.
     */
    private SwipeRefreshLayout listViewUngroupMyViewRefresh;
    private SwipeRefreshLayout listViewUngroupMyViewEditRefresh;
    private SwipeRefreshLayout listViewUngroupRefresh;
	/**
	 * listViewRefresh: offer as categoryName section
	 */
    private SwipeRefreshLayout listViewRefresh;

    /**
     * Counter view on the shopping list title tab, looked up again each time populateTitleTabs
     * builds the tabs; listBadgeCount survives those rebuilds and showListBadge puts it back on
     * screen.
     */
    private TextView listBadgeView = null;
    private int listBadgeCount = 0;
    /**
     * Title tab position stored when the fragment is hidden; populateTitleTabs selects the
     * shopping list tab for -1 or 1 and the My Offers tab for 0.
     */
    private int previousSelectedTab = -1;
  /**
   * Title tab last selected by the user. isIdFromSameTab, saveLastPosition, updateListLastPosition
   * and the placeholder text in updateAdaptors read it; while it is -1, isIdFromSameTab accepts
   * every loader result.
   */
  private int currentSelectedTab = -1; //None Currently
    /**
     * Gates the page-view tracking in setCurrentListAndPage; pageChangeListener sets it true only
     * when the selected page differs from mPreviousPageSelectedForOmniture, and the tracking
     * branch sets it back to false after sending.
     */
    private boolean isNewPageSelected = true;
    /**
     * Placeholder for "no page recorded yet"; it must stay outside the range of real page indices.
   * Sentinel that is never a real page index.
     */
    private static int DUMMY_RANDOM_NUMBER_NON_PAGE = 1000;
    /**
     * Page that last produced a page view. Resetting it to the sentinel, as title tab changes and
     * bottom-bar navigation do, makes the next page selection count as new.
     */
    private int mPreviousPageSelectedForOmniture = DUMMY_RANDOM_NUMBER_NON_PAGE;
    /**
     * Item argument passed unchanged to makeAisleCallForDelta; callers set it to null or to
     * ADD_OVERLAY_CATEGORY_ITEM just before calling fetchAisleInfo.
     */
    private String mAisleItem;
    /**
     * Pager whose page index equals the sort tab position; swiping is turned off during
     * pull-to-sync, drag-and-drop edit and the delete action mode, and turned back on when each
     * ends.
     */
    private CustomViewPager pager;
	//Pinned Header Implementation
    private View parentView;
    /**
     * Adaptor is set to {@link #listView}.
     */
    private MyListCursorExpandableAdapter adapter;
    /**
     * Adaptor is set to {@link #listView_aisle}.
     */
    private MyListCursorExpandableAdapter adapterAisle;
    private MyPagerAdapter mPagerAdapter;
    /**
     * Most recent adapter (mode 6) for listViewUngroup; the next one is the my view adapter (mode
     * 5) for listViewUngroupMyView, both for the shopping list.
     */
    private MyListCursorExpandableAdapter adapterUngroupedMostRecent;
    private MyListCursorExpandableAdapter adapterUngroupedMyView;
    /**
     * Flat adapter for the drag-and-drop edit list; created on the first switchToMode(1) and given
     * a fresh DISPLAY_ORDER cursor on every later edit and every drop.
     */
    private MyListUngroupedCursorAdapter adapterUngroupedMyViewEditMode;
    /**
     * Offer Adaptor is set to {@link #listView_aisle}.
     */
    private MyListCursorExpandableAdapter offerAisleAdapter;
    /**
     * Offer Adaptor is set to {@link #listView}.
     */
    private MyListCursorExpandableAdapter offerCategoryAdapter;
    /**
     * My Offers most recent adapter; the title tab handler puts it on listViewUngroup in place of
     * adapterUngroupedMostRecent.
     */
    private MyListCursorExpandableAdapter offerMostRecentAdapter;
    /**
     * Screen coordinates of the shopping list title tab, measured on the first
     * playMyOfferAddAnimation and reused afterwards as the animation target.
     */
    private int[] slTitleTabCo_ord;
    /**
     * Filter passed to every adapter and to the edit-mode queries.
     */
    private int filterType;
    private View myViewEditFooter;
    /**
     * List of the page in view, chosen by setCurrentListAndPage; onScroll, the email builder,
     * getCheckedPosition and the load timer read it. constructExpandableListView leaves it on the
     * last list built until setCurrentListAndPage runs.
     */
    private ListView activeList;
    /**
     * mParent view for animation
     */
    private View mAnimParentView;
    /**
     * Action bar custom view shown in edit mode; its Done button leads to switchBackFromEdit
     * through onClick.
     */
    private View doneBar;
    private Button doneButton;
    private View createList;
    private View closeMultilist;
    /**
     * Fetched from the main activity on the first playMyOfferAddAnimation and cached for later
     * calls.
     */
    private SafewayMainActivity.ClipMyOfferAnimationHandler clipMyOfferAnimationHandler;
    /**
     * Armed by scrollToLastAddedItem; scrollToAisleCategory acts only while it is true and only
     * for the aisle loader 2017, then clears it.
     */
    private boolean scrollToAisleCategoryAfterAisleRefresh = false;
    /**
     * True from makeNwCall until onNetworkResult; deleteAction and deleteAllAction refuse to run
     * and show a toast while it is set.
     */
    private boolean isSyncInProgress = false;
    /**
     * Pinned header showing the group at the top of the category or aisle list, filled in by
     * onScroll; tapping it collapses that group.
     */
    private TextView pinnedHeaderName;
    private ImageView pinnedIndicator;
    private TextView pinnedElementCount;
    private LinearLayout pinnedHeaderLayout;
    /**
     * One spacer footer per list, since a view can be attached to only one parent; addFooterView
     * removes each before re-adding it so it appears once.
     */
    private View mostRecentFooter;
    private View myViewFooter;
    private View categoryFooter;
    private View aisleFooter;
    /**
     * This fragment as a BaseFragment, passed to the network helpers and the edit adapter as
     * callback target.
     */
    private BaseFragment thisFragment;
    /**
     * Title tab and offer ids of the last delete; onUndoClick restores exactly these, and the hard
     * delete on timeout or touch removes them for good.
     */
    private int listIndexOfLastWorkingList;
    private ArrayList<Integer> lastWorkingList;
    /**
     * Built with a null context at construction; onCreateView replaces it only if it has become
     * null.
     */
    private SortTypePreferences sortTypePreferences = new SortTypePreferences(null);
	//My List Shopping Mode (Subtab in My List tab)
    private ViewInfo.SortType previousSortType = ViewInfo.SortType.CATEGORY;
    /**
     * Kept so showUncheckDialog can dismiss a previous dialog before opening another.
     */
    private AlertDialog uncheckAllDialog = null;
    /**
     * Empty-list footers, one per list, whose text and sign-in link updateEmptyListViews fills in.
     */
    private LinearLayout textPlaceholder;
    private LinearLayout myviewtextPlaceholder;
    private LinearLayout categoryviewtextPlaceholder;
    private LinearLayout aisletextPlaceholder;
    protected boolean fetchShoppingList = false;
    /**
     * Tab text colors read after setupWithViewPager; the title tab callbacks reapply them while
     * handling the selection caused by re-showing the fragment.
     */
    private ColorStateList mTabColors = null;
    /**
     * Set to the main activity in onCreateView; dialogs and preferences built before that would
     * receive null.
     */
    private Context _context = null;
  /**
   * Load-timer gate: activeListOnGlobalLayoutListener stops the screen timer only once this is
   * true. It becomes true when the list is read locally, when a sync result arrives, or on re-show
   * for a logged-out user.
   */
  private boolean isCouponDataAlreadyFetched = false;
    /**
     * Group under the top edge of the category or aisle list, computed in onScroll; a tap on the
     * pinned header collapses and selects it.
     */
    private int currentGroupPos;
    /**
     * 0- browse mode 1- edit mode
     */
    public int currentMode = VIEW_MODE;
    /**
     * Field initializers run in order, so this starts equal to VIEW_MODE.
   * Field initializers run in order, so this is 0, the value of currentMode at that point.
     * previousMode picks which ungrouped list scrolls after a text item is added. currentGroupPos
     * is the group the pinned header collapses.
     */
    private int previousMode = currentMode;
    /**
     * Group seen by the previous onScroll; the same group with the first flat item at 0 hides the
     * header, since the real group row is then visible.
     */
    private int previousGroupPos;
    ArrayList<MyListItem> myStateList = new ArrayList<MyListItem>();
    ArrayList<MyListItem> mytempList = new ArrayList<MyListItem>();
	/*
	 Sort type flags, set by switchToMode()
	 */
    private boolean mostRecentCall = false, myDefaultCall = false, myViewCall = false, aisleCall = false;

    /**
     * Set by initToolTips while the switch-multi-list tip is still enabled; updateAdaptors shows
     * that tip once the list holds at least 15 items and then clears this flag.
     */
    private boolean isShowSwitchMultiListToolTip = false;
    /**
     * Allows at most one tip per showing; set when a tip appears and reset when the fragment is
     * hidden, or on back press after a store-select sync.
     */
    private boolean isTooltipShown = false;
    /**
     * Cursor of the edit list, ordered by DISPLAY_ORDER; replaced after each drop and closed by
     * closeEditCursor.
     */
    private Cursor myViewEditCursor = null;

    /*
     * create a DropListener (which will be called when we have finished dragging an item to a new location in the list)
     */
    private DropListener ungroupedDropListener =
            new DropListener() {
              @Override
              public void onDrop(int from, int to) {

                // The adapter applies the move first; the list is then re-queried by DISPLAY_ORDER
                // so the rows shown come from a fresh query rather than only from the adapter's
                // move.
                adapterUngroupedMyViewEditMode.onDrop(from, to);

                DBQueries queries = new DBQueries();

                // Multi-list and single-list data come from different queries, both filtered by
                // filterType and the selected store's external id.
                if (sortTypePreferences.isMultiListEnable()) {
                  myViewEditCursor =
                      queries.getMultiListData(
                          "DISPLAY_ORDER",
                          filterType,
                          new StoreInfoPreferences(null).getExternalStoreID());
                } else {
                  myViewEditCursor =
                      queries.getMyListData(
                          "DISPLAY_ORDER",
                          filterType,
                          null,
                          new StoreInfoPreferences(null).getExternalStoreID());
                }
                adapterUngroupedMyViewEditMode.changeCursor(myViewEditCursor);

                adapterUngroupedMyViewEditMode.notifyDataSetChanged();

                // invalidateViews rebinds the visible rows to the new cursor.
                listViewUngroupMyViewEdit.invalidateViews();
              }
            };

    /**
     * saveState writes a filter letter from the first of these that is true: u for unchecked, c
     * for checked, a for all; with all three false it writes nothing.
     */
    private boolean unCheckedFlag = false, checkedFlag = false, allFlag = false;

    /**
     * Offer ids read from the database, checked items for deleteAction and all deletable items for
     * deleteAllAction, then handed to MyListDeleteAsyncTask.
     */
    private ArrayList<Integer> checkedList = new ArrayList<Integer>();

    /**
     * Set by stopTimerFunctionCall; once true, setCurrentListAndPage no longer attaches the layout
     * listener to the active list.
     */
    private boolean isStopTimerAlreadyTriggered = false;
    private Function0<Unit> stopTimerFunctionCall = () -> {
        isStopTimerAlreadyTriggered = true;
        AnalyticsModuleHelper.stopScreenTimer(TIMER_NAME);
        return null;
    };
    private MultiListCustomTitleTabLayout titleTabs = null;

    /**
     * Checked on each layout pass of the active list. Until coupon data is fetched it stays
     * registered; the first pass after that removes it from whatever list is active at that moment
     * and stops the timer.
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

    /**
     * Takes the place of the tab layout's own pager-sync listener (see addItemsToViewPager), so
     * every sort tab selection first commits pending deletes and passes the aisle availability
     * check before the pager moves.
     */
    private TabLayout.OnTabSelectedListener sortByTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            // check if hard delete items present
            invokeHardDeleteMyListItems();

            // A selection caused by re-showing the fragment is consumed here without moving the
            // pager.
            if (isOnhiddenCall) {
                isOnhiddenCall = false;
                return;
            }

            // The first toolbar menu item is the my-view edit action; it is hidden for position 1
            // and otherwise shown only when the tab text equals the my view segment title.
            MenuItem addItem = null;
            if (toolbar != null && toolbar.getMenu() != null && toolbar.getMenu().size() > 0) {
                addItem = toolbar.getMenu().getItem(0);
            }
            LogAdapter.verbose(TAG, "onTabSelected: " + tab.getPosition());
            // Position 1 hides the edit action. With aisle sort on, position 1 is the aisle page;
            // when the service status is fine but the aisle check fails, the selection is undone
            // through an intermediate tab, e.g. previous page 2 selects tab 0 then tab 2, previous
            // page 0 selects tab 2 then tab 0, and a page view for the aisle segment is still
            // sent.
            if (tab.getPosition() == 1) {
                if (addItem != null) {
                    addItem.setVisible(false);
                }
                int previousPos = getPageNoBySortType(getVisibleSortType());
                if (GlobalSettings.is_sa_enabled && checkAisleServiceStatus() && !Utils.checkAisleInfomation(tab.isSelected())) {
                    LogAdapter.verbose(TAG, "previousPos: " + previousPos);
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
                    OmnitureTag.getInstance().omnitureTrackForMyList(false, mainActivity.getApplicationContext().getString(R.string.tab_my_list_title), mainActivity.getApplicationContext().getString(R.string.segment_sortbyaisle), getSubSection3(), null, 30000000, null, "", "", "", "");
                    return;
                }
            } else {
                if (addItem != null) {
                    addItem.setVisible(tab.getText().toString().equals(getString(R.string.segment_myview)));
                }
            }

            if (toolbar != null) {
                toolbar.invalidate();
            }
            LogAdapter.verbose(TAG, "position: " + tab.getPosition());
            // Tab positions equal page indices because the tabs were created by
            // setupWithViewPager.
            pager.setCurrentItem(tab.getPosition());
            // Custom tab views are TextViews; the selected one is bolded and onTabUnselected
            // restores the normal face.
            TextView tabTitle = (TextView) tab.getCustomView();
            if (tabTitle != null) {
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
            // Aisle page while aisle information is unavailable: the method returns without
            // reloading, and sortByTabListener moves the selection back.
            if (position == 1 && GlobalSettings.is_sa_enabled && !Utils.checkAisleInfomation(true)) {
                return;
            }
            // Page-view tracking fires only when the page differs from the last tracked one, so
            // coming back to the same page sends no second view.
            if (position != mPreviousPageSelectedForOmniture) {
                isNewPageSelected = true;
                mPreviousPageSelectedForOmniture = position;
            } else {
                isNewPageSelected = false;
            }
            checkAndEnabledEditIcon();
            // item_position -1 tells showPrevScrLoc that the new page has no saved scroll position
            // to restore.
            viewInfo.item_position = -1;

            // Announces the position out of the total page count: 4 with aisle sort, 3 without.
            if (GlobalSettings.is_sa_enabled) {
                Utils.sendAccessibilityMessage(getString(R.string.txt_tab_selected) + (position + 1) + getString(R.string.txt_of) + "4");
            } else {
                Utils.sendAccessibilityMessage(getString(R.string.txt_tab_selected) + (position + 1) + getString(R.string.txt_of) + "3");
            }

            // Page indices are converted to the four-page numbering used by restartDataLoaders and
            // setCurrentListAndPage: with aisle sort off, page 1 (most recent) becomes 2 and page
            // 2 (my view) becomes 3.
            restartDataLoaders(getPageIfAisleTurnedOFF(position));
            setCurrentListAndPage(getPageIfAisleTurnedOFF(position));
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    };

    /**
     * Default instance gets a fresh ViewInfo whose parent and child view ids are the same 30000000
     * this fragment passes as parent_view when it opens other screens.
     */
    public MyListFragment() {
        this.viewInfo = new ViewInfo();
        this.viewInfo.child_view = 30000000;
        this.viewInfo.parent_view = 30000000;
    }

  /**
   * Uses the caller's ViewInfo as it is; its sort fields are overwritten in onCreateView.
   */
  public MyListFragment(ViewInfo info) {
    super();
    viewInfo = info;
  }

    /**
     * The name() of a value is passed as a string to callAPItoRenewToken, so renaming a constant
     * changes that key.
	 * The constant names are passed as strings, for example SYNCHLIST.name(), when a token renewal
	 * is requested.
     */
    public enum callType {
        FETCHMYLIST,
        FETCHAISLEINFO,
        SYNCHLIST
    }

    /**
     * Shows an indeterminate progress dialog, replacing any open one, then builds an HTML body
     * from the active list and opens an email chooser addressed to the profile's email. Groups
     * come from getGroupCursor and each group's items from getEmailCursor; an empty list or any
     * exception ends in handleErrorOnEmailList.
     */
    protected void emailList() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new ProgressDialog(_context);
        dialog.setMessage(mainActivity
                .getString(R.string.composing_email_ell));
        dialog.setIndeterminate(true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Cursor reads and string building run on the UI thread, where the adapters' cursors are
        // changed and closed, after the caller returns. Errors reach the UI only through
        // handleErrorOnEmailList.
        Thread emailListThread = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    final Intent emailIntent = new Intent(
                            android.content.Intent.ACTION_SEND);
                    emailIntent.setType("text/html");
                    String appName = getString(R.string.app_name);
                    // This one app name is turned into a possessive by replacing its last
                    // character with 's.
                    if (appName.equals("Dominicks")) {
                        appName = appName.substring(0, appName.length() - 1)
                                + "'s";
                    }
                    emailIntent.putExtra(
                            android.content.Intent.EXTRA_EMAIL,
                            new String[] {new UserProfilePreferences(_context
                            ).getUserProfile().getEmail()});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, appName +
                            " Shopping List");
                    String message = "This Shopping List has been sent to you " +
                            "by the " + appName + " mobile app.";
                    StringBuilder strBuf = new StringBuilder(
                            "<html><body><p>" + message + "</p><br>");
                    // The store block is included only for logged-in users, and getSelectedStore
                    // must then return a store.
                    if (GlobalSettings.getSingleton().getIsLoggedIn()) {

                        Store store = (new StoreInfoPreferences(
                                mainActivity.getApplicationContext()))
                                .getSelectedStore();

                        strBuf.append("<hr/><br/>");
                        strBuf.append("Store:<br/>");
                        strBuf.append(store.getAddress() + "<br/>");
                        strBuf.append(store.getCity() + ", "
                                + store.getState() + " "
                                + store.getZipCode() + "<br/><br/>");
                        strBuf.append("<hr/><br/>");
                    }
                    // Reusable bags reminder
                    strBuf.append("<p><font color=\"#6E6E6E\"><b><i>");
                    strBuf.append(getString(R.string.reminder_reusable_bags));
                    strBuf.append("</i></b></font></p>");

                    Cursor cGrpCursor = getGroupCursor();

                    // With neither a group cursor nor a child cursor left from an earlier email
                    // there is nothing to send, so the dialog ends with a toast.
                    if (cGrpCursor == null && emailCursor == null) {
                        handleErrorOnEmailList(R.string.no_items_to_print);
                        return;
                    }
                    if (cGrpCursor != null) {
                        // Groups are read until the first one without items
                        while (cGrpCursor.moveToNext() && cGrpCursor.getInt(2) > 0) {
                            // The loop condition reads column 2, Kount, the child count stored by
                            // getGroupCursor, and stops at the first group with no items.
                            String category =
                                    cGrpCursor.getString(cGrpCursor
                                            .getColumnIndex("CATEGORIES"));
                            int groupId = cGrpCursor.getInt(cGrpCursor
                                    .getColumnIndex("_id"));

                            // A group named checkedColumn gets no heading, but its items are still
                            // listed.
                            if (!category.equalsIgnoreCase("checkedColumn")) {
                                strBuf.append("<p><b>");
                                strBuf.append(category);
                                strBuf.append("</b></p>");
                            }
                            // getGroupCursor stores the group index as _id, so groupId is exactly
                            // the group position getEmailCursor expects.
                            emailCursor = getEmailCursor(groupId);
                            processChildCursor(emailCursor, strBuf);
                        }
                    } else if (emailCursor != null && emailCursor.getCount()>0) {
                        processChildCursor(emailCursor, strBuf);
                    }
                    // The disclaimer closes the body; Html.fromHtml then turns the markup into
                    // styled text for EXTRA_TEXT.
                    String j4uDisclaimer = strBuf
                            .append("<p><font size='2'>  Disclaimer: <br/>"
                                    + mainActivity
                                    .getString(R.string.j4u_disclaimer_text)
                                    + "</font></p>").append(
                                    "<body/><html/>").toString();

                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            Html.fromHtml(j4uDisclaimer));
                    emailIntent.setType("text/html");
                    _context.startActivity(Intent.createChooser(emailIntent,
                            "Please pick your preferred email application:"));
                    // The progress dialog ends once the chooser has been started.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.error(" MyListFragment", "Unable to compose email: "
                                + LogAdapter.stack2string(e));
                    }
                    handleErrorOnEmailList(R.string.unable_to_print_email_list);
                }
            }

            // Appends one bulleted entry per row, starting from the first row, so the cursor must
            // hold at least one row. Every entry begins with a bullet and an open bold tag; the
            // offer type decides the rest, and types without a case add nothing more.
            private void processChildCursor(Cursor cursor, StringBuilder strBuf) {
                String strItemName, strSubText,
                        strQuantity, offerPrice;
                SimpleDateFormat endDateformat = new SimpleDateFormat(
                        "M/d/yyyy");
                Long endDate, validDate;

                cursor.moveToFirst();
                do {
                    Offer.OfferType offerType = OfferUtil.getProperOfferType(cursor.getInt(cursor
                            .getColumnIndexOrThrow("ITEM_TYPE")));

                    offerPrice = cursor.getString(cursor
                            .getColumnIndexOrThrow("OFFER_PRICE"));

                    // The text null stored in the column counts as no price.
                    if (offerPrice != null) {
                        if (offerPrice.equals("null")) {
                            offerPrice = "";
                        }
                    }

                    // END_DATE and START_DATE hold epoch milliseconds; DateFormat.format accepts
                    // the Long as a Number.
                    endDate = cursor.getLong(cursor
                            .getColumnIndexOrThrow("END_DATE"));

                    strBuf.append("&nbsp;&#8226; <b>");

                    switch (offerType) {

                        case WeeklySpecials:
                        case GroceryRewards:
                        case TriggerRewards:
                            strItemName = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_TITLE"));

                            strSubText = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_DESCRIPTION"));

                            validDate = cursor.getLong(cursor
                                    .getColumnIndexOrThrow("START_DATE"));

                            strQuantity = cursor.getString(cursor
                                    .getColumnIndex("SL_LIMITS"));

                            strBuf.append(strItemName);

                            strBuf.append("</b><br/>");

                            // strSubText must not be null here; an empty description skips its
                            // line.
                            if (strSubText.length() > 0) {
                                strBuf.append("<PRE>&emsp;</PRE>"); // to
                                // double
                                // tab
                                strBuf.append(strSubText);
                                strBuf.append("</b><br/>");
                            }

                            strBuf.append("<PRE>&emsp;</PRE>")
                                    .append("<font color=\"#e10101\">");
                            if (!TextUtils.isEmpty(offerPrice)) {
                                strBuf.append(offerPrice);
                            }

                            strBuf.append("</font><br/>");
                            strBuf.append("<PRE>&emsp;</PRE>");
                            strBuf.append("Valid ");
                            strBuf.append(endDateformat.format(validDate));
                            strBuf.append(" - ");
                            strBuf.append(endDateformat.format(endDate));

                            strBuf.append("</font><br/>");
                            strBuf.append("<PRE>&emsp;</PRE>");
                            strBuf.append(getResources()
                                    .getString(
                                            R.string.txt_offer_unless_otherwise));
                            strBuf.append("<br/>");

                            // Trigger rewards with limit U show the stored usage count raised to
                            // at least 1: a quantity of 0 or 1 reads as one use, 4 as four uses.
                            // Any other limit reads as one-time use.
                            if (offerType.equals(Offer.OfferType.TriggerRewards)) {

                                int usageCnt = cursor.getInt(cursor
                                        .getColumnIndexOrThrow("SL_QUANTITY"));
                                String usageCntStr = null;
                                if (strQuantity.equalsIgnoreCase("U")) {
                                    usageCnt = usageCnt <= 1 ? 1 : usageCnt;
                                    usageCntStr = getResources()
                                            .getQuantityString(
                                                    R.plurals.numberOfUseAvailable,
                                                    usageCnt, usageCnt);
                                } else {
                                    usageCntStr = getResources()
                                            .getString(
                                                    R.string.mylist_offerType_use,
                                                    getResources()
                                                            .getString(
                                                                    R.string.offer_type_one_time_label));
                                }
                                strBuf.append("<PRE>&emsp;</PRE>"
                                        + usageCntStr);
                                strBuf.append("<br/><br/>");

                            } else if (offerType.equals(Offer.OfferType.GroceryRewards)) {
                                String useStr = null;

                                // Grocery rewards read as unlimited for limit U and as one-time
                                // for any other value.
                                useStr = strQuantity
                                        .equals("U") ? getResources()
                                        .getString(
                                                R.string.
                                                        offer_type_unlimited_label)
                                        : getResources().getString(
                                        R.string.
                                                offer_type_one_time_label);
                                strBuf.append("<PRE>&emsp;</PRE>"
                                        + getResources().getString(
                                        R.string.mylist_offerType_use,
                                        useStr));
                                strBuf.append("<br/><br/>");
                            } else {
                                strBuf.append("<br/>");
                            }
                            break;

                        case PersonalizedDeals:
                            strItemName = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_TITLE"));
                            strSubText = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_DESCRIPTION"));
                            String strRegularPrice = cursor.getString(cursor
                                    .getColumnIndexOrThrow("REGULAR_PRICE"));
                            strQuantity = cursor.getString(cursor
                                    .getColumnIndex("SL_LIMITS"));

                            strBuf.append(strItemName);

                            strBuf.append("</b><br/>");
                            strBuf.append("<PRE>&emsp;</PRE>")
                                    .append("<font color=\"#e10101\">");
                            if (!TextUtils.isEmpty(offerPrice)) {

                                strBuf.append(offerPrice);

                                strBuf.append("</font><br/>");

                            }
                            // The regular price line is added unless the column holds the text
                            // null.
                            if (!strRegularPrice.equals("null")) {
                                strBuf.append("<PRE>&emsp;</PRE>");
                                strBuf.append("<br/>");

                                strBuf.append("<PRE>&emsp;</PRE>");
                                strBuf.append("Our Regular Price: ");
                                strBuf.append(strRegularPrice);
                                strBuf.append("<br/>");
                            }

                            strBuf.append("<PRE>&emsp;</PRE>");
                            strBuf.append(strSubText);
                            strBuf.append("<br/>");

                            strBuf.append("<PRE>&emsp;</PRE>");
                            strBuf.append("Expires ");
                            strBuf.append(" ");
                            strBuf.append(endDateformat.format(endDate));
                            strBuf.append("<br/>");

                            String useStr = strQuantity.equals("U") ? getResources()
                                    .getString(
                                            R.string.offer_type_unlimited_label)
                                    : getResources().getString(
                                    R.string.
                                            offer_type_one_time_label);

                            strBuf.append("<PRE>&emsp;</PRE>"
                                    + getResources()
                                    .getString(R.string.mylist_offerType_use,
                                            useStr));

                            strBuf.append("<br/><br/>");
                            break;

                        case UPC:
                            strItemName = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_TITLE"));
                            strSubText = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_DESCRIPTION"));
                            // A null quantity becomes the empty string, so the quantity line is
                            // still appended, just empty.
                            strQuantity = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_QUANTITY")) == (null) ?
                                    "" : cursor
                                    .getString(cursor
                                            .getColumnIndexOrThrow("SL_QUANTITY"
                                            ));

                            strBuf.append(strItemName);

                            strBuf.append("</b><br/>");
                            if (strSubText.length() > 0) {
                                strBuf.append("<PRE>&emsp;</PRE>"); // to
                                // double
                                // tab
                                strBuf.append(strSubText);
                                strBuf.append("</b>");
                            }
                            if (strQuantity != null) {
                                strBuf.append("<br/>  ");
                                strBuf.append(strQuantity);

                            }
                            strBuf.append("</b><br/>");
                            break;

                        case TextItem:
                            // Text items take their title from FREE_FORM_TEXT after
                            // Utils.filterMetadata, with the quantity on its own line; a null
                            // quantity again becomes empty.
                            strItemName = cursor
                                    .getString(cursor
                                            .getColumnIndexOrThrow("FREE_FORM_TEXT"));
                            strItemName = Utils.filterMetadata(strItemName);
                            strQuantity = cursor
                                    .getString(cursor
                                            .getColumnIndexOrThrow("SL_QUANTITY")) == (null) ?
                                    "" : cursor
                                    .getString(cursor
                                            .getColumnIndexOrThrow("SL_QUANTITY"
                                            ));
                            strBuf.append(strItemName);
                            if (strQuantity != null) {
                                strBuf.append("<br/> ");
                                strBuf.append(strQuantity);
                            }

                            strBuf.append("</b><br/>");
                            break;
                        case CouponCenter:
                        case StoreCoupon:
                        case ManufactureCoupon:
                            strItemName = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_TITLE"));
                            strSubText = cursor.getString(cursor
                                    .getColumnIndexOrThrow("SL_DESCRIPTION"));
                            strQuantity = cursor.getString(cursor
                                    .getColumnIndex("SL_LIMITS"));

                            strBuf.append(strItemName);

                            strBuf.append("</b><br/>");
                            strBuf.append("<PRE>&emsp;</PRE>")
                                    .append("<font color=\"#e10101\">");
                            // Coupons show the price line only when a price exists, and the font
                            // tag is closed only then.
                            if (!TextUtils.isEmpty(offerPrice)) {
                                strBuf.append(offerPrice);
                                strBuf.append("</font><br/>");
                            }

                            strBuf.append("<PRE>&emsp;</PRE>");
                            strBuf.append(strSubText);
                            strBuf.append("<br/>");

                            strBuf.append("<PRE>&emsp;</PRE>");
                            strBuf.append("Expires ");
                            strBuf.append(endDateformat.format(endDate));
                            strBuf.append("<br/>");

                            String couponUseStr = strQuantity.equals("U") ? getResources()
                                    .getString(
                                            R.string.offer_type_unlimited_label)
                                    : getResources().getString(
                                    R.string.
                                            offer_type_one_time_label);

                            strBuf.append("<PRE>&emsp;</PRE>"
                                    + getResources()
                                    .getString(R.string.mylist_offerType_use,
                                            couponUseStr));

                            strBuf.append("<br/> <br/>");
                            break;
                        // Nutrition items fall back from SL_DESCRIPTION to SL_TAGS and then to
                        // SUBSTITUTE while the text is empty.
                        case SIMPLE_NUTRITION:
                            strItemName = cursor.getString(cursor.getColumnIndexOrThrow("SL_TITLE"));
                            strSubText = cursor.getString(cursor.getColumnIndexOrThrow("SL_DESCRIPTION"));

                            if (TextUtils.isEmpty(strSubText)) {
                                strSubText = cursor.getString(cursor.getColumnIndexOrThrow("SL_TAGS"));
                            }

                            if (TextUtils.isEmpty(strSubText)) {
                                strSubText = cursor.getString(cursor.getColumnIndexOrThrow("SUBSTITUTE"));
                            }

                            strBuf.append(strItemName);

                            strBuf.append("</b><br/>");

                            if (strSubText.length() > 0) {
                                strBuf.append("<PRE>&emsp;</PRE>"); // To double tab
                                strBuf.append(strSubText);
                                strBuf.append("</b><br/>");
                            }

                            strBuf.append("<PRE>&emsp;</PRE>")
                                    .append("<font color=\"#e10101\">");
                            if (!TextUtils.isEmpty(offerPrice)) {
                                strBuf.append(offerPrice);
                            }
                            strBuf.append("</font><br/>");

                            break;
                        default:
                            break;
                    }

                } while (cursor.moveToNext());
            }
        });

        handler.post(emailListThread);
    }

    /**
     * Dismisses the progress dialog directly, then shows the message as a toast on the UI thread.
     */
    private void handleErrorOnEmailList(final int strId) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mainActivity, strId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Make free form text items that added from AutoCompleteItem
     */
    public void makeFreeFormTextItem(AutoCompleteItem autoComplete) {

        DBQueries dbQueries = new DBQueries();
        Offer offer = new Offer();
        offer.setType(Offer.OfferType.TextItem);
        offer.setCategory(autoComplete.getCategory());
        // Stored as a text item in TB_SHOPPING_LIST with the suggestion's category and title.
        dbQueries.addEachItemToMyList(offer, "TB_SHOPPING_LIST", "", autoComplete.getTitle());

        OmnitureTag.getInstance().trackListAction(OmnitureTagKt.ListAction.Add,
                OfferUtil.getViewByOffer(Offer.OfferType.TextItem), "MYLIST");

        // Reloads the visible sort type and copies the my-view state from the database to
        // preferences.
        restartDataLoaders(false);
        saveMyViewStateToPref();

        // On the aisle tab the remembered category becomes Aisle Not Found, and scrollToCategory
        // later looks up that name; the row already stored keeps the suggestion's category.
        if (isAisleTab()) {
            autoComplete.setCategory("Aisle Not Found");
        }
        mLastAutoCompleteItem = autoComplete;

        // previousMode 5 (my view) and 6 (most recent) scroll their lists to the top; other modes
        // rely on the category scroll in the adapters' sync callbacks.
        if (previousMode == 5) {
            scrollToTop(listViewUngroupMyView);
        } else if (previousMode == 6) {
            scrollToTop(listViewUngroup);
        }
    }

    /**
     * Starts a list sync behind a progress dialog. A dialog that exists but is not showing is
     * ended and dropped first; no new dialog is created while a pull-to-sync spinner is running,
     * since the spinner already shows progress.
     */
    private void makeNwCall(boolean isMyListModified) {
        if (dialog != null && !dialog.isShowing()) {
            endOfferProgressDialog();
            dialog = null;
        }
        if (dialog == null && !isFragmentSwipeRefreshing()) {
            dialog = ProgressDialog.show(mainActivity, "",
                    mainActivity.getString(R.string.my_list_sync), true);
            dialog.setIndeterminate(true);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        if (dialog != null) {
            dialog.setMessage(mainActivity.getString(R.string.my_list_sync));
        }

        try {
            // Cleared in onNetworkResult; deletes are refused until then.
            isSyncInProgress = true;
            mylistOffLine = NetUtils.fetchShoppingList(false, thisFragment,
                    handler, isMyListModified, isSyncOnStoreSelect);
            // When the helper returns true the coupon data counts as fetched, which lets the load
            // timer stop at the next layout.
            if (mylistOffLine) {
                isCouponDataAlreadyFetched = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(" MyListFragment", LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * Shows progress, decides between local and synced list data, starts all loaders, and finally
     * asks for aisle data with no specific item.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(" MyListFragment", "onActivityCreated");
        }
        startProgressDialog();
        fetchMyList();
        initDataLoaders();
        mAisleItem = null;
        fetchAisleInfo();
    }

    /**
     * Marks the aisle side as done first, so the progress dialog can end when no aisle fetch is
     * needed. A fetch runs only with aisle sort on, a selected store id and the refresh flag set;
     * the flag is cleared before the request, so a repeated call does not fetch again until the
     * flag is set once more. An expired token is renewed first, and the renewal callback resumes
     * with fetchAisleTypeAndEndProgress.
     */
    private void fetchAisleInfo() {

        mylistaisleoffline = true;

        StoreInfoPreferences storeInfoPrefer =
                new StoreInfoPreferences(mainActivity.getApplicationContext());

        String storeToGetAisleInfo = storeInfoPrefer.getExternalStoreID();

        if (GlobalSettings.is_sa_enabled && !TextUtils.isEmpty(storeToGetAisleInfo)
                && storeInfoPrefer.getRefreshAisleData()) {
            storeInfoPrefer.setRefreshAisleData(false); // reset flag

            if (dialog == null || (dialog != null && !dialog.isShowing())) {
                startProgressDialog();
            }

            if (loginPreferences.getIsLoggedIn() && Utils.isTokenExpired(600L)) {
                callAPItoRenewToken(callType.FETCHAISLEINFO.name());
            } else {
                fetchAisleTypeAndEndProgress(storeInfoPrefer);
            }
        }
    }

    /**
     * Requests the aisle delta with the stored sync type, then stores 1 as the type for later
     * calls. The progress dialog ends here only if the helper reports the aisle side done and the
     * list side is done too.
     */
    private void fetchAisleTypeAndEndProgress(StoreInfoPreferences storeInfoPrefer) {

        int aisleSyncType = storeInfoPrefer.getAisleSyncType();
        mylistaisleoffline = NetUtils.makeAisleCallForDelta(thisFragment, handler,
                true, aisleSyncType, mAisleItem, null);

        if (aisleSyncType != 1) {
            storeInfoPrefer.setAisleSyncType(1);
        }

        if (mylistaisleoffline && mylistOffLine) {
            endOfferProgressDialog();
        }
    }

    /**
     * Example of the choice below: a last sync 2 hours ago gives ts 7200000 and stays local; 4
     * hours ago gives 14400000 and syncs. mainActivity.isListUpdatedFromWeeklyAd forces a sync and
     * is then cleared, and when checkUserLoginState is false only local data is used.
     */
    private void fetchMyList() {
        // Fetch list based on last sync time stamp.
        GalleryTimeStampPreferences setTimeStamp =
                new GalleryTimeStampPreferences(mainActivity.getApplicationContext());
        long listTs = setTimeStamp.getListTs();
        Date date = new Date();

        long ts = date.getTime() - listTs; // milliseconds since the last sync

        // 10800000 ms = 3 hours
        if (GlobalSettings.is_unit_testing_enabled) {
            UnitTestHelperSuite.getInstance().setOfflineFetchStatus(ts < 10800000L);
        }

        if (GlobalSettings.checkUserLoginState()) {
            if (ts < 10800000L && !mainActivity.isListUpdatedFromWeeklyAd) {
                // Fetch list locally as ts is less than 3 hours
                mylistOffLine = true;
                endProgressDialog();
                isCouponDataAlreadyFetched = true;
            } else {
                performSync();
                mainActivity.isListUpdatedFromWeeklyAd = false;
            }
        } else {
            mylistOffLine = true;
            endProgressDialog();

        }
    }

    /**
     * Every click first ends the action mode and commits pending deletes.
     */
    @Override
    public void onClick(View v) {
        exitActionMode();
        invokeHardDeleteMyListItems();
        LogAdapter.debug(" MyListFragment", "v.getId()");
        int viewId = v.getId();

        // Header tap: collapses the group behind the pinned header on the aisle or category list
        // and selects it.
        if (viewId == R.id.header_layout) {
            switch (getVisibleSortType()) {
                case AISLE:
                    if (listView_aisle != null) {
                        listView_aisle.collapseGroup(currentGroupPos);
                        listView_aisle.setSelectedGroup(currentGroupPos);
                    }
                    break;
                default:
                    listView.collapseGroup(currentGroupPos);
                    listView.setSelectedGroup(currentGroupPos);
                    break;
            }
            pinnedHeaderLayout.setVisibility(View.GONE);
            // The tag makes the next onScroll, or the next setCurrentListAndPage for pages 0 and
            // 1, only clear it instead of redrawing or hiding the header.
            pinnedHeaderLayout.setTag(R.id.clickedTag, true);
        } else if (viewId == R.id.btnFloatingADD) {
            UiUtils.disableTipOnClick("tipsAddItems3", 2);
            showAddItemScreen();
        } else if (viewId == R.id.btn_done) {
            switchBackFromEdit();
        } else if (viewId == R.id.create_list || viewId == R.id.close_multi_list) {
            // Both the create-list and the close-multi-list buttons save the list positions and
            // open the same screen through processFragmentStatus.
            saveLastPosition();
            ViewInfo info = new ViewInfo();
            info.parent_view =
                    30000000;
            info.child_view = 99000000;
            OmnitureTag.getInstance().omnitureTrackForMyList(
                    false,
                    mainActivity.getApplicationContext().getString(R.string.tab_my_list_title),
                    mainActivity.getApplicationContext().getString(R.string.mylist_setting),
                    "", "", 6, null, "", "", "", ""
            );
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info);
        } else if (viewId == R.id.store_header) {
            showStoreChangeAlertNotice();
        }
    }

	/**
	 * Subsection name for tracking: My Offers when added offers are enabled, else Shopping List
	 * when the shopping list is enabled, else the My List tab title.
	 */
	private String getSubSection3() {
		return GlobalSettings.isAddedOffersEnabled ? mainActivity.getApplicationContext()
				.getString(R.string.my_offers) : GlobalSettings.isShoppingListEnabled ? mainActivity
				.getApplicationContext().getString(R.string.shopping_list) :
				mainActivity.getApplicationContext().getString(R.string.tab_my_list_title);
	}

	/**
	 * Leaves drag-and-drop edit. The pager is rebuilt with the normal my-view page first because
	 * updateViewPagerForEditMyView sets currentMode to 1; switchToMode(5) after it sets the mode
	 * back. The edit cursor is closed and the edit adapter gets the now-null cursor before the
	 * my-view adapter is reattached and the data reloaded.
	 */
	private void switchBackFromEdit() {
		updateViewPagerForEditMyView(true);
		switchToMode(5);
		saveMyViewStateToPref();
		toolbar.setVisibility(View.VISIBLE);
		hideAddButton(false);
		pager.setSwipeable(true);
		mainActivity.showBottomTabLayout();
		// Clean up associated cursors as well
		closeEditCursor();

		adapterUngroupedMyViewEditMode.changeCursor(myViewEditCursor);

		setCustomActionbar();

		listViewUngroupMyView.setAdapter(adapterUngroupedMyView);
		adapterUngroupedMyView.setListView(listViewUngroupMyView);
		restartDataLoaders(false);
	}

	/**
	 * Closes and forgets the edit cursor; a failing close is printed and the field is still
	 * cleared.
	 */
	private void closeEditCursor() {
		if (myViewEditCursor != null) {
			try {
				myViewEditCursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			myViewEditCursor = null;
		}
	}

	/**
	 * Builds the whole screen: sort types, every list with its refresh wrapper, action bar and
	 * title tabs, placeholders, footers, adapters and pager. Any exception is only printed, so a
	 * partly built view can be returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		try {
			super.onCreateView(inflater, container, savedInstanceState);

			mainActivity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			// Registers this fragment with the main activity for receipt clicks, which arrive in
			// onMyListClicked.
			mainActivity.mMyListClickedFromReceipt = this;
			thisFragment = this;

			if (sortTypePreferences == null)
				sortTypePreferences = new SortTypePreferences(mainActivity);

			// Opened from a notification: both lists take the section sort type; otherwise the
			// saved sort names are converted back to sort types.
			if (viewInfo.bFromETNotification) {
				viewInfo.sortType = getSectionSortByType();
				viewInfo.myOfferSortType = getSectionSortByType();
			} else {
				viewInfo.sortType = sortTypePreferences
						.convertSortType(sortTypePreferences.getMyList());
				viewInfo.myOfferSortType = sortTypePreferences
						.convertSortType(sortTypePreferences.getMyOfferSort());
			}

			// With aisle sort off, a saved AISLE sort falls back to CATEGORY and the fallback is
			// saved, so later loads do not ask for the missing aisle page.
			if (!GlobalSettings.is_sa_enabled) {
				if (viewInfo.sortType == ViewInfo.SortType.AISLE) {
					viewInfo.sortType = ViewInfo.SortType.CATEGORY;
					sortTypePreferences
							.setMyList(ViewInfo.SortType.CATEGORY.name());
				}
				if (viewInfo.myOfferSortType == ViewInfo.SortType.AISLE) {
					viewInfo.myOfferSortType = ViewInfo.SortType.CATEGORY;
					sortTypePreferences
							.setMyOfferSort(ViewInfo.SortType.CATEGORY.name());
				}
			}
			SafewayMainActivity.mViewInfo = viewInfo;

			selectTab();
			SafewayMainActivity.hideHomeButton();

			if (LogAdapter.DEVELOPING)
				LogAdapter.debug(" MyListFragment", "onCreateView");

			// A null container returns null after the sort state and bottom tab have already been
			// set.
			if (container == null) {
				return null;
			}
			parentView = inflater.inflate(R.layout.mylist_screen_root,
					container, false);

			parentView.setOnTouchListener(this);
			InstrumentationCallbacks.setOnClickListenerCalled(parentView.findViewById(R.id.store_header),this);
			pinnedHeaderLayout = (LinearLayout) parentView
					.findViewById(R.id.header_layout);

			InstrumentationCallbacks.setOnClickListenerCalled(pinnedHeaderLayout, this);
			pinnedHeaderLayout.setVisibility(View.GONE);
			pinnedHeaderLayout.setTag(R.id.clickedTag, false);

			pinnedHeaderName = (TextView) parentView
					.findViewById(R.id.header_name);
			pinnedIndicator = (ImageView) parentView
					.findViewById(R.id.indicator);
			pinnedElementCount = (TextView) parentView
					.findViewById(R.id.element_count);

			pager = (CustomViewPager) parentView.findViewById(R.id.pager);

			tabLayout = (CustomTabLayout) parentView
					.findViewById(R.id.sliding_tabs);

			floatingAdd = (FloatingActionButton) parentView
					.findViewById(R.id.btnFloatingADD);
			// Two build flavors get a green add button; all others get red.
			if (Utils.isShawsFlavor() || Utils.isStarMarketFlavor()) {
				floatingAdd.setBackgroundColor(ContextCompat.getColor(
						mainActivity.getApplicationContext(),
						R.color.shaws_darkgreen));
				floatingAdd
						.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(
								mainActivity.getApplicationContext(), R.color.shaws_darkgreen)));

			} else {
				floatingAdd.setBackgroundColor(ContextCompat.getColor(
						mainActivity.getApplicationContext(),
						R.color.safeway_standard_red));
				floatingAdd
						.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(
								mainActivity.getApplicationContext(), R.color.safeway_standard_red)));

			}

			floatingAdd.setContentDescription(getResources().getString(
					R.string.add));

			InstrumentationCallbacks.setOnClickListenerCalled(floatingAdd, this);

			// Grab references for offer by category view
			listViewRefresh = constructExpandableListView(2016);
			// The list types passed to constructExpandableListView equal the loader ids that feed
			// each list: 2016 category, 2017 aisle, 2015 most recent, 2014 my view. Because each
			// new list becomes activeList, activeList is listViewUngroupMyView after these calls
			// until setCurrentListAndPage runs.
			listView = (ExpandableListView) listViewRefresh
					.findViewById(R.id.expandable_offer_list);

			// The aisle list exists only while aisle sort is enabled; otherwise listView_aisle and
			// its wrapper stay null.
			if (GlobalSettings.is_sa_enabled) {
				// Grab references for items by aisle view
				listView_aisleRefresh = constructExpandableListView(2017);
				listView_aisle = (ExpandableListView) listView_aisleRefresh
						.findViewById(R.id.expandable_offer_list);

			}
			// Grab references for most recent view
			listViewUngroupRefresh = constructExpandableListView(2015);
			listViewUngroup = (ExpandableListView) listViewUngroupRefresh
					.findViewById(R.id.expandable_offer_list);

			// Grab references for my view
			listViewUngroupMyViewRefresh = constructExpandableListView(2014);
			listViewUngroupMyView = (ExpandableListView) listViewUngroupMyViewRefresh
					.findViewById(R.id.expandable_offer_list);


			// The edit list shares list type 2014 with my view; dragging stays off until
			// switchToMode(1) enables it.
			listViewUngroupMyViewEditRefresh = constructListView(2014);
			listViewUngroupMyViewEdit = (DragNDropListView) listViewUngroupMyViewEditRefresh
					.findViewById(R.id.mylist_listViewUngroup);
			listViewUngroupMyViewEdit.setDropListener(ungroupedDropListener);

			mainActivity.showActionBar(true);
			mainActivity.setTitle(mainActivity
					.getString(R.string.tab_my_list_title));
			// Builds the action bar, and with multi-list the title tabs, before the adapters and
			// pager exist, since addItemsToViewPager reads the title tab position.
			setCustomActionbar();

			// Initialize the list views' parameters
			textPlaceholder = (LinearLayout) inflater.inflate(
					R.layout.textplaceholder, null);
			// Placeholders are inflated without a parent so they can later be added as list
			// footers.
			myviewtextPlaceholder = (LinearLayout) inflater.inflate(
					R.layout.textplaceholder, null);
			categoryviewtextPlaceholder = (LinearLayout) inflater.inflate(
					R.layout.textplaceholder, null);
			aisletextPlaceholder = (LinearLayout) inflater.inflate(
					R.layout.textplaceholder, null);

			doneBar = LayoutInflater.from(mainActivity).inflate(
					R.layout.done_actionbar, null);
			doneButton = (Button) doneBar.findViewById(R.id.btn_done);
			InstrumentationCallbacks.setOnClickListenerCalled(doneButton, this);

			// Grab reference for the footer's layout
			categoryFooter = createFooterView();
			aisleFooter = createFooterView();
			mostRecentFooter = createFooterView();
			myViewFooter = createFooterView();
			myViewEditFooter = createFooterView();
			setStoreUI();
			setStoreUIForMyList();

			if (listView_aisle != null)
				listView_aisle.setCacheColorHint(0);

			listView.setCacheColorHint(0);
			listViewUngroup.setCacheColorHint(0);
			listViewUngroupMyView.setCacheColorHint(0);
			listViewUngroupMyViewEdit.setCacheColorHint(0);

			// Touch handling for the placeholder text areas
			textPlaceholder.setFocusable(false);
			textPlaceholder.setFocusableInTouchMode(false);
			textPlaceholder.setOnTouchListener(this);

			myviewtextPlaceholder.setFocusable(false);
			myviewtextPlaceholder.setFocusableInTouchMode(false);
			myviewtextPlaceholder.setOnTouchListener(this);

			categoryviewtextPlaceholder.setFocusable(false);
			categoryviewtextPlaceholder.setFocusableInTouchMode(false);
			categoryviewtextPlaceholder.setOnTouchListener(this);

			aisletextPlaceholder.setFocusable(false);
			aisletextPlaceholder.setFocusableInTouchMode(false);
			aisletextPlaceholder.setOnTouchListener(this);

			_context = mainActivity;

			mAnimParentView = parentView.findViewById(R.id.row_container);

			// Tool Bar
			toolbar = (Toolbar) parentView.findViewById(R.id.toolbar);

			// The toolbar must be found before this call, because building the pager adds or
			// clears toolbar menu items.
			initilizeAdapters();
			initializeMyOffersAdaptors();
			// With multi-list the menu depends on the title tab and is handled in
			// addItemsToViewPager.
			if (!sortTypePreferences.isMultiListEnable()) {
				inflateToolbarMenu();
			}
			initToolTips();

			setHasOptionsMenu(true);

			// Set the badge to zero
			mainActivity.setMyListBadgeCount(0);

			// Tracks a page view for the tab the pager ended on.
			String selectedTab = tabLayout
					.getTabAt(tabLayout.getSelectedTabPosition()).getText()
					.toString();
			OmnitureTag.getInstance().omnitureTrackForMyList(
					false,
					mainActivity.getApplicationContext().getString(
							R.string.tab_my_list_title),
					selectedTab,
					getSubSection3(),
					null, 30000000, null, "", "",
					"", "");

			isNewPageSelected = true;
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				e.printStackTrace();

			}
		}

		return parentView;
	}

	/**
	 * Waits for the next layout of the content root, removes the listener so it runs once, then
	 * picks at most one tip: the store-change tip, the multi-list tip, a deferred
	 * switch-multi-list tip that updateAdaptors shows later, or else the add or aisle tip.
	 */
	@TargetApi(16)
	private void initToolTips() {
		final View superRootView = mainActivity.getWindow().getDecorView()
				.findViewById(android.R.id.content);
		superRootView
				.getViewTreeObserver()
				.addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {

							@Override
							public void onGlobalLayout() {
								superRootView
										.getViewTreeObserver()
										.removeOnGlobalLayoutListener(this);
								ShowTipsPreferences showTipsPrefs = new ShowTipsPreferences(BaseFragment.mainActivity.getApplicationContext());
								if (showTipsPrefs.getTipsBooleanValue("tipStoreChangeLiloStatus", false)) {
									initToggleToolTips();
									isTooltipShown = true;
								} else if (sortTypePreferences.isMultiListEnable() &&
										showTipsPrefs.isTipDisabled("tipMultiList") < 1) {
									showMultiListTip();
									isTooltipShown = true;
								} else if (showTipsPrefs.isTipDisabled("tipSwitchMultiList") < 1) {
									isShowSwitchMultiListToolTip = true;
								} else if (!isTooltipShown) {
									showAddOrAisleTip();
								}
							}
						});
	}

	/**
	 * Runs only while this fragment is current and visible. The aisle sort tip comes first when
	 * aisle sort is on and the tip is not disabled; otherwise the add-item tip is shown while
	 * isTipDisabled returns less than 2, posted so the floating button has been laid out.
	 */
	private void showAddOrAisleTip() {
		Fragment activeFragment = ViewManager.getInstance().getCurrentFragment();
		if (activeFragment instanceof MyListFragment && activeFragment.isVisible()) {
			final ShowTipsPreferences showTipsPrefs = new ShowTipsPreferences(mainActivity.getApplicationContext());
			if (GlobalSettings.is_sa_enabled && showTipsPrefs.isTipDisabled("tipsMylistAisleSort") < 1) {
				if (!isTooltipShown) {
					showAisleSortTips();
					isTooltipShown = true;
				}
			} else if (showTipsPrefs.isTipDisabled("tipsAddItems3") < 2) {
				final View inflatedMenu = mainActivity.findViewById(R.id.btnFloatingADD);
				if (inflatedMenu != null) {
					inflatedMenu.post(new Runnable() {
						@Override
						public void run() {
							if (!isTooltipShown) {
								showAddItemTip(inflatedMenu);
								showTipsPrefs.disableTips("tipsAddItems3");
								isTooltipShown = true;
							}
						}
					});
				}
			}
		}

	}

	/**
	 * Rebuilds the pager for the current list. My Offers (title tab 0) gets no my view page: 3
	 * pages with aisle sort, 2 without; the shopping list gets 4 or 3. Then the saved page and
	 * scroll positions are restored and the tab listeners re-wired.
	 */
	private void addItemsToViewPager() throws Exception {

		// Old page views are detached before the new adapter attaches the list wrappers.
		pager.removeAllViews();
		if (sortTypePreferences.isMultiListEnable()) {
			if (getTitleTabPosition() == 0) {
				deflateToolbarMenu();
				String[] segments;
				if (GlobalSettings.is_sa_enabled)
					segments = new String[] { getString(R.string.segment_category),
							getString(R.string.segment_sortbyaisle),
							getString(R.string.segment_mostrecent) };
				else {
					segments = new String[] { getString(R.string.segment_category),
							getString(R.string.segment_mostrecent) };
				}

				mPagerAdapter = new MyPagerAdapter(segments.length,
						viewInfo.type, this, pager, segments, mainActivity);

				mPagerAdapter.setCategoryView(listViewRefresh);
				if (GlobalSettings.is_sa_enabled && listView_aisle != null)
					mPagerAdapter.setPurchasedView(listView_aisleRefresh);
				mPagerAdapter.setMostRecentView(listViewUngroupRefresh);

				mPagerAdapter.notifyDataSetChanged();
				pager.setAdapter(mPagerAdapter);
				// Page 1 is marked as the aisle page whenever aisle sort is enabled.
				if (GlobalSettings.is_sa_enabled)
					pager.setAisleSortEnabled(GlobalSettings.is_sa_enabled, 1);
			} else {
				inflateToolbarMenu();
				String[] segments;
				if (GlobalSettings.is_sa_enabled)
					segments = new String[] { getString(R.string.segment_category),
							getString(R.string.segment_sortbyaisle),
							getString(R.string.segment_mostrecent),
							getString(R.string.segment_myview) };
				else {
					segments = new String[] { getString(R.string.segment_category),
							getString(R.string.segment_mostrecent),
							getString(R.string.segment_myview) };
				}

				mPagerAdapter = new MyPagerAdapter(segments.length,
						viewInfo.type, this, pager, segments, mainActivity);

				mPagerAdapter.setCategoryView(listViewRefresh);
				if (GlobalSettings.is_sa_enabled && listView_aisle != null)
					mPagerAdapter.setPurchasedView(listView_aisleRefresh);
				mPagerAdapter.setMostRecentView(listViewUngroupRefresh);
				mPagerAdapter.setExpirationView(listViewUngroupMyViewRefresh);

				mPagerAdapter.notifyDataSetChanged();
				pager.setAdapter(mPagerAdapter);
				if (GlobalSettings.is_sa_enabled)
					pager.setAisleSortEnabled(GlobalSettings.is_sa_enabled, 1);
			}
		} else {
			String[] segments;
			if (GlobalSettings.is_sa_enabled)
				segments = new String[] { getString(R.string.segment_category),
						getString(R.string.segment_sortbyaisle),
						getString(R.string.segment_mostrecent),
						getString(R.string.segment_myview) };
			else {
				segments = new String[] { getString(R.string.segment_category),
						getString(R.string.segment_mostrecent),
						getString(R.string.segment_myview) };
			}

			mPagerAdapter = new MyPagerAdapter(segments.length,
					viewInfo.type, this, pager, segments, mainActivity);

			mPagerAdapter.setCategoryView(listViewRefresh);
			if (listView_aisle != null)
				mPagerAdapter.setPurchasedView(listView_aisleRefresh);
			mPagerAdapter.setMostRecentView(listViewUngroupRefresh);
			mPagerAdapter.setExpirationView(listViewUngroupMyViewRefresh);

			mPagerAdapter.notifyDataSetChanged();
			pager.setAdapter(mPagerAdapter);
			if (GlobalSettings.is_sa_enabled)
				pager.setAisleSortEnabled(GlobalSettings.is_sa_enabled, 1);

		}

		// Selects the page for the saved sort type and starts its loader, then restores the
		// per-list scroll positions.
		showPreviousScreenInfo();

		updateListLastPosition();

		listView.invalidateViews();
		if (listView_aisle != null)
			listView_aisle.invalidateViews();
		listViewUngroup.invalidateViews();
		listViewUngroupMyView.invalidateViews();

		// setupWithViewPager rebuilds the tabs; the page listener is removed before adding so it
		// stays registered once however often the pager is rebuilt.
		if (tabLayout != null) {
			tabLayout.setupWithViewPager(pager);
			mTabColors = tabLayout.getmTabTextColors();
			pager.removeOnPageChangeListener(pageChangeListener);
			pager.addOnPageChangeListener(pageChangeListener);

			//Remove existing Tab selected callback
			try {
				// Reads the private field mCurrentVpSelectedListener of the superclass, removes
				// that listener and adds sortByTabListener in its place, ahead of the layout's own
				// tabLayoutListener. If the field cannot be read, the exception is printed and the
				// original listener stays.
				Class l_Class = tabLayout.getClass().getSuperclass();
				Field privateField = null;
				privateField = l_Class.getDeclaredField("mCurrentVpSelectedListener");
				privateField.setAccessible(true);
				TabLayout.OnTabSelectedListener l_OnTabSelectedListener = (TabLayout.OnTabSelectedListener) privateField.get(tabLayout);
				tabLayout.removeOnTabSelectedListener(l_OnTabSelectedListener);
				tabLayout.removeOnTabSelectedListener(tabLayout.tabLayoutListener);

				tabLayout.addOnTabSelectedListener(sortByTabListener);
				tabLayout.addOnTabSelectedListener(tabLayout.tabLayoutListener);
			}catch (Exception e){
				if (LogAdapter.DEVELOPING)
					LogAdapter.debug(" MyListFragment", ""+e.toString());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Rebuilds the full shopping-list pager with either the normal my view list or the
	 * drag-and-drop edit list as the last page, selects that page (3 with aisle sort, 2 without)
	 * and sets currentMode to 1 in both cases.
	 */
	private void updateViewPagerForEditMyView(boolean isSwitchFromMyView) {

		pager.removeAllViews();
		String[] segments;
		if (GlobalSettings.is_sa_enabled)
			segments = new String[] { getString(R.string.segment_category),
					getString(R.string.segment_sortbyaisle),
					getString(R.string.segment_mostrecent),
					getString(R.string.segment_myview) };
		else {
			segments = new String[] { getString(R.string.segment_category),
					getString(R.string.segment_mostrecent),
					getString(R.string.segment_myview) };
		}

		mPagerAdapter = new MyPagerAdapter(segments.length,
				viewInfo.type, this, pager, segments, mainActivity);

		mPagerAdapter.setCategoryView(listViewRefresh);
		if (listView_aisle != null)
			mPagerAdapter.setPurchasedView(listView_aisleRefresh);
		mPagerAdapter.setMostRecentView(listViewUngroupRefresh);
		if(isSwitchFromMyView)
			mPagerAdapter.setExpirationView(listViewUngroupMyViewRefresh);
		else
			mPagerAdapter.setExpirationView(listViewUngroupMyViewEditRefresh);

		mPagerAdapter.notifyDataSetChanged();
		pager.setAdapter(mPagerAdapter);
		if (tabLayout != null) {
			tabLayout.setupWithViewPager(pager);
			pager.removeOnPageChangeListener(pageChangeListener);
			pager.addOnPageChangeListener(pageChangeListener);
		}
		pager.setCurrentItem(GlobalSettings.is_sa_enabled ? 3 : 2);
		currentMode = 1;

	}

    /**
     * Position 1 uses FOCUS_AFTER_DESCENDANTS; other positions use FOCUS_BEFORE_DESCENDANTS and
     * request focus for the list when it lacks it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
     * Shows the first toolbar item, the edit action, only when the current page title equals the
     * my view segment, ignoring case and surrounding spaces.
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
        // Nothing is wired without a toolbar or a pager.
        if (toolbar == null || this.pager == null) {
            return;
        }

        checkAndEnabledEditIcon();

        // Clicks are consumed and ignored during pull-to-sync; each handled click commits pending
        // deletes first. Edit mode starts only when the my view adapter has at least one group.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (isRefreshing) {
                    return true;
                }
                invokeHardDeleteMyListItems();
                int itemId = item.getItemId();
                if (itemId == R.id.mi_edit_mode) {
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

    /**
     * Opens the filter and sort screen through processFragmentStatus, with filterFor 3.
     */
    private void showFilterSortScreen() {
        ViewInfo filterViewInfo = new ViewInfo();
        filterViewInfo.parent_view = 30000000;
        filterViewInfo.child_view = 26;
        filterViewInfo.filterFor = 3;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, filterViewInfo);
    }

    /**
     * With checked items, asks before unchecking them; with none, resets the stored category
     * states and replays them on the visible list.
     */
    public void uncheckAllAction() {
        checkedList = db.getCheckedItemsFromMyList();
        if (checkedList != null && checkedList.size() > 0) {
            showUncheckDialog();
        } else {
            new CategoryDbManager().updateCategoryState(30000000, 0, currentMode);
            expandCollapseCategory();
        }
    }
    /**
     * Refused while a sync runs. On confirmation the checked ids go to MyListDeleteAsyncTask, and
     * a copy is kept with the current title tab so onUndoClick can restore them; lastDeleteAction
     * 2 lets onTaskFinish show the undo bar.
     */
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
                        MyListDeleteAsyncTask asyncTask = new MyListDeleteAsyncTask(mainActivity,
                                getTitleTabPosition());
                        asyncTask.setUndoOperation(false);
                        asyncTask.setAsyncTaskListener(MyListFragment.this);
                        asyncTask.execute(checkedList);

                        lastDeleteAction = 2;
                        listIndexOfLastWorkingList = getTitleTabPosition();
                        lastWorkingList = new ArrayList<Integer>();
                        lastWorkingList.addAll(checkedList);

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


    /**
     * The email action is tracked even when there is nothing to send; the email is built only when
     * kount is above 0.
     */
    public void emailListAction() {
        OmnitureTag.getInstance().trackListEmail();
        if (kount > 0) {
            emailList();
        }
    }

    /**
     * Refused while a sync runs. The dialog only asks and doDeleteMyListAllItems does the work;
     * the reload and my-view save below run right away, before the user answers.
     */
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
            restartDataLoaders(false);
            saveMyViewStateToPref();
        }
    }

    /**
     * Copies the my-view state to preferences before syncing; restoreMyViewStateToDB writes it
     * back afterwards, through initiateCustomRefreshActions or the aisle sync worker.
     */
    public void syncAction() {
        saveMyViewStateToPref();
        performSync();
    }

    private void showSyncInProgressMessage() {
        Utils.ShowToastMessage(mainActivity.getString(R.string.sync_is_in_progress_and_please_wait_until_sync_is_done), -1, "", "");
    }

    /**
     * Tip anchored on the add button; tapping its arrow opens the add screen as well as closing
     * the tip.
     */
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

    /**
     * Shown only while the sort tabs are visible, anchored on tab 1. The tip is marked disabled as
     * soon as it is shown, and tapping it disables it again with value 1.
     */
    private void showAisleSortTips() {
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
            if (GlobalSettings.is_sa_enabled) {
                showTipObj.disableTips("tipsMylistAisleSort");
            }
        }
    }

    /**
     * Only when the create-list button is visible; any earlier multi-list popup is dismissed and
     * the shared instance reset before a new one is built. The tip is disabled once shown.
     */
    private void showSwitchMultiListTip() {
        final ShowTipsPreferences showTips = new ShowTipsPreferences(mainActivity);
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


    /**
     * Anchored on the title text of tab 0; failures are only printed. The tip is disabled once
     * shown.
     */
    private void showMultiListTip() {
        try {
            final ShowTipsPreferences showTips = new ShowTipsPreferences(mainActivity);
            if (titleTabs != null) {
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
        // The add screen receives currentMode as currentScreen, and
        // refreshAisleBeforeClosingAddOverlay is cleared at the same time.
        ViewInfo vi = new ViewInfo();
        vi.parent_view = 30000000;
        vi.child_view = 36000000;
        vi.currentScreen = currentMode;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vi);
        refreshAisleBeforeClosingAddOverlay = false;
    }

    /**
     * Hides the keyboard and asks NetUtils to send list updates, with null arguments.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(" MyListFragment", "onPause");
        }
        hideKeyboard();
        NetUtils.sendMyListUpdate(null, null);
    }

    /**
     * Saves the last sort, the filter letter and the my-view state, commits pending deletes, then
     * closes the cursors this fragment holds; any failure is only printed.
     */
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
            // The first true flag wins; switchToMode keeps at most one of them true.
            if (myDefaultCall) {
                myListPreference.setMyListLastSort("category");
            } else if (mostRecentCall) {
                myListPreference.setMyListLastSort("most_recent");
            } else if (myViewCall) {
                myListPreference.setMyListLastSort("my_view");
            } else if (aisleCall) {
                myListPreference.setMyListLastSort("aisle_sort");
            }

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
            if (emailCursor != null && !emailCursor.isClosed()) {
                emailCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each list gets its type as tag, this fragment as scroll and touch listener, multiple choice,
     * white 3-pixel dividers, a group click that toggles expansion, and pull-to-sync through
     * callOnRefresh. The new list also becomes activeList.
     */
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
        // Returning true marks the click handled, so only this toggle runs and the list's own
        // group-click handling is skipped.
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

        activeList = newExpandableListView;
        activeList.setOnScrollListener(this);
        return newExpandableListLayout;
    }


    /**
     * Flat list used for my view editing; dragging stays off until switchToMode(1) turns it on.
     */
    @Override
    protected SwipeRefreshLayout constructListView(int listType) {
        SwipeRefreshLayout newListLayout = (SwipeRefreshLayout) mainActivity.getLayoutInflater().inflate(R.layout.dragndrop_my_list, null);
        DragNDropListView newListView = (DragNDropListView) newListLayout.findViewById(R.id.mylist_listViewUngroup);
        newListView.setTag(R.id.listview_type, listType);
        newListView.setOnTouchListener(this);
        newListView.setAllowDragging(false);
        newListLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callOnRefresh();
            }
        });
        return newListLayout;
    }

    /**
     * Writes the my-view state saved in preferences back into the database.
     */
    @Override
    protected void initiateCustomRefreshActions(boolean isCoThread) {
        restoreMyViewStateToDB();

    }

    /**
     * Only the list flag is set here; the aisle flag is handled by the aisle paths.
     */
    @Override
    protected void setEverythingOffline(boolean offLine) {
        this.mylistOffLine = offLine;

    }

    @Override
    protected boolean isEverythingOffline(boolean swipeRefresh, boolean outageResponse) {
        return mylistOffLine;
    }

    /**
     * Ignored once the fragment is detached. Otherwise ends the refresh UI and progress, clears
     * the sync flag, marks coupon data as fetched, and hands the result to the new-store or
     * same-store handler.
     */
    @Override
    public void onNetworkResult(int resultCode, Offer.OfferType offerType, boolean isSuccess, int errorCode,
            String message, String detail, boolean isNewStore, int sourceCode) {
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
        // Result of the background aisle sync. Outside a list sync the list side is marked done
        // too; errors pick a message or move off the aisle page, and in every case a worker thread
        // writes the my-view state back to the database before the UI thread either scrolls to the
        // overlay item or reloads.
        if (!isAdded()) {
            return;
        }
        // this is called for mylist offline list
        if (!isSyncInProgress) {
            mylistOffLine = true;
        }

        mylistaisleoffline = true;
        ADD_OVERLAY_CATEGORY_ITEM = overlaycategory;

        // Error path. Code 103 shows the no-network message; on the aisle page, code 1001 or store
        // status 3 moves to tab 0; any other aisle-page error shows the aisle service message. The
        // pager then returns to the page of the visible sort type.
        if (resultCode != 1) {
            resetPullDownToSyncView();
            StoreInfoPreferences storeInfoPrev = new StoreInfoPreferences(GlobalSettings.getSingleton().getUiContext());
            String getMyAisleStatus = storeInfoPrev.getMyAisleStoreStatus();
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
            // The page is kept without a page view. setCurrentListAndPage gets the four-page index
            // while the pager gets the raw one: with aisle sort off, MOSTRECENT is page 1 and list
            // position 2.
            final int page_number_by_sort_type = getPageNoBySortType(getVisibleSortType());
            isNewPageSelected = false;
            // Remove the aisle tab if aisle info set to false
            int updatedPageNumber = getPageIfAisleTurnedOFF(page_number_by_sort_type);
            setCurrentListAndPage(updatedPageNumber);
            pager.setCurrentItem(page_number_by_sort_type);
        }

        Runnable worker = new Runnable() {

            @Override
            public void run() {
                // Database work runs on the worker thread; only the list update goes back to the
                // UI thread.
                restoreMyViewStateToDB();
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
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

	/**
	 * Points activeList at the page's list, records mode and sort type, sends one page view per
	 * new page, and saves the last sort. tabPosition uses four-page numbering; a value outside 0
	 * to 3 leaves activeList unchanged but without its scroll listener.
	 */
	@Override
	public void setCurrentListAndPage(int tabPosition) {

		//Hide the pinned header while switching lists
		pinnedHeaderLayout.setVisibility(View.GONE);
		// Only the category and aisle cases attach the scroll listener again, and onScroll draws
		// the header only for those two lists.
		activeList.setOnScrollListener(null);

		switch (tabPosition) {

			case 0: // Shopping List Page
				// A tag set by a header tap is consumed here; otherwise an empty list hides the
				// header.
				if((Boolean)pinnedHeaderLayout.getTag(R.id.clickedTag) == true) {
					pinnedHeaderLayout.setTag(R.id.clickedTag, false);
				}
				else if(listView == null || listView.getCount() <= 0) {
					pinnedHeaderLayout.setVisibility(View.GONE);
				}

				activeList = listView;
				activeList.setOnScrollListener(this);
				// The count query runs on the first visit and then on every other one.
				if(!isFirstOmnitureSent) {
					isFirstOmnitureSent = true;
					try {

						DBQueries dbQueries = new DBQueries();
						dbQueries.findRecordsCountMyList();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					isFirstOmnitureSent = false;
				}
				currentMode = 0;
				setSelectedSortType(ViewInfo.SortType.CATEGORY);
				AnalyticsModuleHelper.fireTag("category_mylist");
				if(isNewPageSelected) {
					isNewPageSelected = false;
					OmnitureTag.getInstance().omnitureTrackForMyList(
							false,
							mainActivity.getApplicationContext().getString(R.string.tab_my_list_title),
							mainActivity.getApplicationContext().getString(R.string.segment_category), getSubSection3(), null,
							30000000, null, "", "", "", "");
				}
				break;
			case 1: // Sort by Aisle
				if((Boolean)pinnedHeaderLayout.getTag(R.id.clickedTag) == true) {
					pinnedHeaderLayout.setTag(R.id.clickedTag, false);
				} else if(listView_aisle == null || listView_aisle.getCount() <= 0) {
					pinnedHeaderLayout.setVisibility(View.GONE);
				}
				// If the aisle list was never built, activeList stays on the previous list.
				currentMode = 7;
				setSelectedSortType(ViewInfo.SortType.AISLE);
				if (listView_aisle != null) {
					activeList = listView_aisle;
				}
				activeList.setOnScrollListener(this);
				if(isNewPageSelected) {
					isNewPageSelected = false;
					OmnitureTag.getInstance().omnitureTrackForMyList(
							false,
							mainActivity.getApplicationContext().getString(R.string.tab_my_list_title),
							mainActivity.getApplicationContext().getString(R.string.segment_sortbyaisle), getSubSection3(), null,
							30000000, null, "", "", "", "");
				}
				break;
			case 2: // Most Recent Additions
				activeList = listViewUngroup;
				if(isNewPageSelected) {
					isNewPageSelected = false;
					OmnitureTag.getInstance().omnitureTrackForMyList(
							false,
							mainActivity.getApplicationContext().getString(R.string.tab_my_list_title),
							mainActivity.getApplicationContext().getString(R.string.segment_mostrecent), getSubSection3(), null,
							30000000, null, "", "", "", "");
				}
				currentMode = 6;
				setSelectedSortType(ViewInfo.SortType.MOSTRECENT);
				AnalyticsModuleHelper.fireTag("recent_mylist");
                break;
			case 3: // MyView Page
				activeList = listViewUngroupMyView;
				if(isNewPageSelected) {
					isNewPageSelected = false;
					OmnitureTag.getInstance().omnitureTrackForMyList(
							false,
							mainActivity.getApplicationContext().getString(R.string.tab_my_list_title),
							mainActivity.getApplicationContext().getString(R.string.segment_myview), getSubSection3(), null,
							30000000, null, "", "", "", "");
				}
				currentMode = 5;
				setSelectedSortType(ViewInfo.SortType.MYVIEW);
				break;

		}

		// Persists the last sort for restoreUi and onDestroyView and applies the mode through
		// switchToMode.
		switch (tabPosition) {
			case 0: // Shopping List Page
				previousSortType = getSectionSortByType();
				switchToMode(0);
				//For maintaining user last sort options for Category, Aisle, Most Recent
				MyListOrderPreferences myListOrderPreferences = new MyListOrderPreferences(mainActivity);
				myListOrderPreferences.setMyListLastSort("category");
				if (GlobalSettings.is_unit_testing_enabled) {
					UnitTestHelperSuite.getInstance().setMylistAdapter(false);
				}
				break;
			case 1: // Sort by Aisle
				viewInfo.sortType = getVisibleSortType();
				switchToMode(7);
				MyListOrderPreferences myListOrderPreferences1 = new MyListOrderPreferences(mainActivity);
				myListOrderPreferences1.setMyListLastSort("aisle_sort");
				if (GlobalSettings.is_unit_testing_enabled) {
					UnitTestHelperSuite.getInstance().setMylistAdapter(false);
				}
				//aisle Info Updated
				if (GlobalSettings.is_sa_enabled && Utils.checkAisleInfomation(false)) {
						mAisleItem = null;
						fetchAisleInfo();
				}
				break;
			case 2: // Most Recent Additions
				previousSortType = getVisibleSortType();
				switchToMode(6);

				//For maintaining user last sort options for Category, Aisle, Most Recent
				MyListOrderPreferences myListOrderPreferences2 = new MyListOrderPreferences(mainActivity);
				myListOrderPreferences2.setMyListLastSort("most_recent");
				if (GlobalSettings.is_unit_testing_enabled) {
					UnitTestHelperSuite.getInstance().setMylistAdapter(true);
				}
				break;
			case 3: // MyView Page
				previousSortType = getVisibleSortType();
				switchToMode(5);

				//For maintaining user last sort options for Category, Aisle, Most Recent
				MyListOrderPreferences myListOrderPreferences3 = new MyListOrderPreferences(mainActivity);
				myListOrderPreferences3.setMyListLastSort("my_view");
				if (GlobalSettings.is_unit_testing_enabled) {
					UnitTestHelperSuite.getInstance().setMylistAdapter(true);
				}
				break;

		}

		// Watches layouts of the new active list until the load timer has stopped.
		if(null!=activeList && !isStopTimerAlreadyTriggered) {
			activeList.getViewTreeObserver().addOnGlobalLayoutListener(activeListOnGlobalLayoutListener);
		}
		activeList.invalidateViews();
	}

	/**
	 * Chooses the page for the visible sort type, treating anything unrecognised as category,
	 * without sending a page view; the tab strip scroll is posted so it runs after the current
	 * layout.
	 */
	private void showPreviousScreenInfo() {

		//Any sort type other than aisle, most recent or my view falls back to category
		ViewInfo.SortType visibleSortType = getVisibleSortType();
		ViewInfo.SortType sortType = ViewInfo.SortType.CATEGORY;
		if (visibleSortType != null) {
			switch (visibleSortType) {
				case AISLE:
					sortType = ViewInfo.SortType.AISLE;
					break;
				case MOSTRECENT:
					sortType = ViewInfo.SortType.MOSTRECENT;
					break;
				case MYVIEW:
					sortType = ViewInfo.SortType.MYVIEW;
					break;
				default:
					sortType = ViewInfo.SortType.CATEGORY;
					break;
			}
		}

		int page = getPageNoBySortType(sortType);
		isNewPageSelected = false;
		setCurrentListAndPage(getPageIfAisleTurnedOFF(page));

		restartDataLoaders(getPageIfAisleTurnedOFF(page));
		final int finalPage = page;
		tabLayout.post(new Runnable() {
			@Override
			public void run() {
				tabLayout.setScrollPosition(finalPage, 0f, false);
			}
		});
		pager.setCurrentItem(page);
	}

	@Override
	public void onDetailButtonClick(Offer.OfferType offerType, Utils.TagObject tagObject) {
		detailButtonClick(offerType, tagObject,false);
	}

	/**
	 * Restores the normal UI: pull down to sync, the last sort mode, the toolbar and the action bar.
	 */
	public void restoreUi(Cursor cursor) {
		try {
			MyListOrderPreferences myListOrderPreferences = new MyListOrderPreferences(_context);
			((DragToSyncExpandableListView) listView).disablePullDownToSync(false);
			if (GlobalSettings.is_sa_enabled) {
				((DragToSyncExpandableListView) listView_aisle).disablePullDownToSync(false);
			}
			((DragToSyncExpandableListView) listViewUngroup).disablePullDownToSync(false);
			((DragToSyncExpandableListView) listViewUngroupMyView).disablePullDownToSync(false);

			// The saved last sort picks the mode; an unknown value leaves the mode as it is. Only
			// the my view case also saves the my-view state.
			if (myListOrderPreferences.getMyListLastSort().equals("category"))
			{
				switchToMode(0);
			}
			else if (myListOrderPreferences.getMyListLastSort().equals("aisle_sort"))
			{
				switchToMode(7);
			}
			else if (myListOrderPreferences.getMyListLastSort().equals("most_recent"))
			{
				switchToMode(6);
			}
			else if (myListOrderPreferences.getMyListLastSort().equals("my_view"))
			{
				switchToMode(5);
				saveMyViewStateToPref();
			}
			toolbar.setVisibility(View.VISIBLE);
			pager.setSwipeable(true);
			mainActivity.getSupportActionBar().setDisplayShowCustomEnabled(false);
			mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
			mainActivity.getSupportActionBar().setDisplayShowTitleEnabled(true);
			mainActivity.supportInvalidateOptionsMenu();
			mLastAutoCompleteItem = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void saveListStates() {
		if (listViewUngroup != null) {
			listViewUngroup.onSaveInstanceState();
			listViewUngroup.getFirstVisiblePosition();
		}
	}

	/**
	 * Switch from one mode to another
	 *
	 */
	protected void switchToMode(final int newMode) {
		final View addSearch = parentView.findViewById(R.id.store_header);
		addSearch.setVisibility(View.VISIBLE);

		//Setting Pinned Header Not Visible From Switch Mode
		pinnedHeaderLayout.setVisibility(View.GONE);

		String query;

		DBQueries dbQueries = new DBQueries();
		// previousMode keeps the mode being left; makeFreeFormTextItem and onLoadFinished use it
		// to decide where to scroll after an add.
		previousMode = currentMode;
		// The add button comes back on the shopping list for every mode except edit; on the My
		// Offers tab it is left as it is.
		if(getTitleTabPosition() != 0 && newMode != 1) {
			hideAddButton(false);
        }

		// Modes 0, 5, 6 and 7 record the mode and set the one matching last-sort flag; values
		// other than these and 1 leave currentMode and the flags as they are.
		switch (newMode) {

			case 0: // category
				currentMode = 0;

				myDefaultCall = true;
				myViewCall = false;
				mostRecentCall = false;
				aisleCall = false;
				break;

			case 7: // switching to the aisle sort mode
				currentMode = 7;

				myDefaultCall = false;
				myViewCall = false;
				mostRecentCall = false;
				aisleCall = true;
				break;

			case 6: // most recent
				currentMode = 6;

				myDefaultCall = false;
				myViewCall = false;
				mostRecentCall = true;
				aisleCall = false;
				break;

			case 5: // my view
				currentMode = 5;
				myDefaultCall = false;
				myViewCall = true;
				mostRecentCall = false;
				aisleCall = false;
				break;

			// Edit mode: saves the scroll position, hides the toolbar, bottom tabs and add button,
			// locks the pager, commits pending deletes, and swaps the my view page for the drag
			// list fed by a DISPLAY_ORDER query.
			case 1: // drag and drop edit of my view
				saveOfferListPosition();
				currentMode = 1;
				saveListStates();
				toolbar.setVisibility(View.GONE);
				pager.setSwipeable(false);
				hideAddButton(true);
				mainActivity.getSupportActionBar().setCustomView(doneBar);
				mainActivity.getSupportActionBar().setDisplayShowCustomEnabled(true);
				mainActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
				mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(false);
				mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
				//hide the bottom bar
				mainActivity.hideBottomTabLayout();

				invokeHardDeleteMyListItems();

				// Pull-to-sync is disabled on the edit list.
				listViewUngroupMyViewEditRefresh.setEnabled(false);

				if(sortTypePreferences.isMultiListEnable()){
					query = "DISPLAY_ORDER";
					myViewEditCursor = dbQueries.getMultiListData(query, filterType, new StoreInfoPreferences(null).getExternalStoreID());
				} else {
					query = "DISPLAY_ORDER";
					myViewEditCursor = dbQueries.getMyListData(query, filterType, null,new StoreInfoPreferences(null).getExternalStoreID());
				}

				if(adapterUngroupedMyViewEditMode != null) {
					adapterUngroupedMyViewEditMode.changeCursor(myViewEditCursor);
					adapterUngroupedMyViewEditMode.notifyDataSetChanged();
				} else {
					adapterUngroupedMyViewEditMode = new MyListUngroupedCursorAdapter(mainActivity, myViewEditCursor, thisFragment, 1, listViewUngroupMyViewEdit);
					adapterUngroupedMyViewEditMode.setMostRecentCall(false);
				}

				// Rebuilds the pager with the edit list as last page and selects it.
				updateViewPagerForEditMyView(false);
				listViewUngroupMyViewEdit.setAdapter(adapterUngroupedMyViewEditMode);
				listViewUngroupMyViewEdit.setAllowDragging(true);
				listViewUngroupMyViewEdit.invalidateViews();
                //In edit mode Store option should not be visible
                parentView.findViewById(R.id.store_header).setVisibility(View.GONE);
                break;
		}


		mainActivity.supportInvalidateOptionsMenu();
	}

	/**
	 * Logged-in users: an expired token is renewed with an empty key, which matches no follow-up
	 * in callAPItoRenewToken, so no sync follows it; otherwise a sync starts if this fragment is
	 * the current one.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if(LogAdapter.DEVELOPING) {
			LogAdapter.debug(" MyListFragment", "---> On Resume");
		}

		if (loginPreferences.getIsLoggedIn()) {
			if (Utils.isTokenExpired(600L)) {
				callAPItoRenewToken("");
			}
			else {
				if(ViewManager.getInstance().getCurrentFragment() instanceof MyListFragment)
					makeNwCall(true);
			}
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		//for editable page
		if(!isScreenShown) return;

		// Pinned header logic for the category list and, in the second branch, the aisle list;
		// scrolls of other lists change nothing.
		if(activeList == null) return;
		if(activeList.equals(listView)) {
			if(!(view instanceof ExpandableListView) || listView==null) return;

			if((Boolean)pinnedHeaderLayout.getTag(R.id.clickedTag) == true) {
				pinnedHeaderLayout.setTag(R.id.clickedTag, false);
				return;
			}

			// Maps the first visible flat position to its group: with group 0 expanded and holding
			// 3 children, flat item 5 lies in group 1. A footer or empty list gives -1 and hides
			// the header.
			currentGroupPos = ExpandableListView.getPackedPositionGroup(listView.getExpandableListPosition(firstVisibleItem));

			if (currentGroupPos < 0 ) {
				pinnedHeaderLayout.setVisibility(View.GONE);
				return;
			}
			// Same group as last time with the list at its top: the real group row is visible, so
			// the header is hidden.
			if ((previousGroupPos == currentGroupPos) && (firstVisibleItem < 1) ){
				pinnedHeaderLayout.setVisibility(View.GONE);
				return; // for optimization
			}

			adapter = (MyListCursorExpandableAdapter) listView.getExpandableListAdapter();

			if(adapter==null)return;

			if(currentGroupPos >= 0) {
				Cursor group = adapter.getGroup(currentGroupPos);
				if(group==null)
					return;
				// The group cursor is positioned explicitly before the name is read from column 1.
				group.moveToPosition(currentGroupPos);
				String pinnedHeaderStr = "";
				try {
					// Only the part before the first backtick is shown.
					pinnedHeaderStr = group.getString(1);
					if (pinnedHeaderStr.contains("`"))
						pinnedHeaderStr = pinnedHeaderStr.split("`")[0];
				}catch (Exception e) {
					e.printStackTrace();
					return;
				}

				//if group name contains Checked - In Store Basket then not to show pinned header
				if(pinnedHeaderStr.equalsIgnoreCase("Checked - In Store Basket"))
				{
					pinnedHeaderLayout.setVisibility(View.GONE);
					return;
				}
				pinnedHeaderLayout.setVisibility(View.VISIBLE);
				pinnedHeaderName.setText(pinnedHeaderStr.trim());
				pinnedElementCount.setText("(" + adapter.getChildrenCount(group.getPosition()) +")");
				pinnedIndicator.setImageDrawable(getResources().getDrawable(R.drawable.uparrow));

				if (LogAdapter.DEVELOPING) {
					LogAdapter.debug(" MyListFragment"," current Group position : " + currentGroupPos + " Group Name :" + pinnedHeaderStr.trim());
				}
				// A collapsed group hides the header again, so a visible header refers to an
				// expanded group.
				if(listView.isGroupExpanded(currentGroupPos)) {
					pinnedHeaderLayout.setVisibility(View.VISIBLE);
				} else {
					pinnedHeaderLayout.setVisibility(View.GONE);
				}

			}

			previousGroupPos = currentGroupPos;
		}
		else if (listView_aisle != null && activeList.equals(listView_aisle)) {
			if(!(view instanceof ExpandableListView) || listView_aisle==null) return;

			if((Boolean)pinnedHeaderLayout.getTag(R.id.clickedTag) == true) {
				pinnedHeaderLayout.setTag(R.id.clickedTag, false);
				return;
			}

			currentGroupPos = ExpandableListView.getPackedPositionGroup(listView_aisle.getExpandableListPosition(firstVisibleItem));

			if (currentGroupPos < 0 ) {
				pinnedHeaderLayout.setVisibility(View.GONE);
				return;
			}
			// In this branch previousGroupPos is updated only when the header is redrawn.
			if ((previousGroupPos == currentGroupPos) && (firstVisibleItem < 1) ){
				pinnedHeaderLayout.setVisibility(View.GONE);
			} else {
				adapterAisle = (MyListCursorExpandableAdapter) listView_aisle.getExpandableListAdapter();
				if(adapterAisle==null)return;
				if(currentGroupPos >= 0) {
					Cursor group = adapterAisle.getGroup(currentGroupPos);

					if(group==null)
						return;

					group.moveToPosition(currentGroupPos);
					String pinnedHeaderStr = "";
					try {
						pinnedHeaderStr = group.getString(1);
						if (pinnedHeaderStr.contains("`"))
							pinnedHeaderStr = pinnedHeaderStr.split("`")[0];
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}

					//if group name contains Checked - In Store Basket then not to show pinned header
					if(pinnedHeaderStr.equalsIgnoreCase("Checked - In Store Basket"))
					{
						pinnedHeaderLayout.setVisibility(View.GONE);
						return;
					}
					pinnedHeaderLayout.setVisibility(View.VISIBLE);
					pinnedHeaderName.setText(pinnedHeaderStr.trim());
					pinnedElementCount.setText("(" + adapterAisle.getChildrenCount(group.getPosition()) +")");
					pinnedIndicator.setImageDrawable(getResources().getDrawable(R.drawable.uparrow));

					if (LogAdapter.DEVELOPING) {
						LogAdapter.debug(" MyListFragment", " current Group position : " + currentGroupPos + " Group Name :" + pinnedHeaderStr.trim());
					}
					if(listView_aisle!=null && listView_aisle.isGroupExpanded(currentGroupPos))
						pinnedHeaderLayout.setVisibility(View.VISIBLE);
					else
						pinnedHeaderLayout.setVisibility(View.GONE);
				}
				previousGroupPos = currentGroupPos;
			}
		}
	}

	/**
	 * With aisle sort in view: a failed aisle check moves to tab 0 while the service is up; while
	 * it is down, the aisle service message is shown instead.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if(LogAdapter.DEVELOPING) {
			LogAdapter.debug(" MyListFragment", "onStart");
		}

		if (getSortType(getVisibleSortType()) == 3 && checkAisleServiceStatus()) {

			if (!Utils.checkAisleInfomation(true)) {
				tabLayout.getTabAt(0).select();
			}

		} else if (getSortType(getVisibleSortType()) == 3 && !checkAisleServiceStatus()) {
			showAisleServiceIssueMessage();

		}
	}

	private void showAisleServiceIssueMessage() {
		showMessage(GlobalSettings.getSingleton().getMainActivity(),
				"Problem Getting Aisle Info",
				"We are having trouble downloading the aisle information", null);
	}

	/**
	 * An empty stored status counts as available; a non-empty one must parse as an int, or
	 * NumberFormatException is thrown.
	 */
	private boolean checkAisleServiceStatus() {
		String myAisleServiceStatus = new StoreInfoPreferences(GlobalSettings.getSingleton().getUiContext()).getMyAisleStoreStatus();
		if (TextUtils.isEmpty(myAisleServiceStatus)) {
			return true;
		}
		//6 - aisle service down (show error message)
		return !(Integer.parseInt(myAisleServiceStatus) == 6);
	}

    /**
     * Restores the scroll position stored by saveOfferListPosition. A negative item_position means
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
                    if (!isAdded())
                        return;
                    try {
                        // Category and aisle share the category_* fields, filled by
                        // saveOfferListPosition for whichever of the two was in view.
                        if (getVisibleSortType() == ViewInfo.SortType.CATEGORY) {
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
     * Marks the list side as done before branching, so the offline and sign-in paths do not leave
     * it pending. Connected and logged in: sync, renewing an expired token first; connected but
     * not logged in: sign-in dialog; offline: no-network message. The threshold 10 * 60 equals the
     * 600 used elsewhere.
     */
    private void performSync() {
        boolean isConnected = Utils.isNetworkActive(_context);
        mylistOffLine = true;
        if (isConnected) {
            boolean isLoggenIn = GlobalSettings.checkUserLoginState();
            if (isLoggenIn) {
                if (loginPreferences.getIsLoggedIn()) {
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
     * Sign in opens the login screen on a cleared substack; cancelling by button or by dismissing
     * ends the pull-to-sync state.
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
     * Undoes callOnRefresh: stops the spinners, clears isRefreshing, and re-enables swiping and
     * both tab rows. mPagerAdapter must already exist.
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

    /**
     * Opens the store locator screen with locatorType 3.
     */
    @Override
    protected void launchToLocatorLite() {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 30000000;
        viewInfo.child_view = 35000000;
        viewInfo.locatorType = 3;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    /**
     * Called after delete, undo and delete-all tasks. A delete that removed ids shows the undo bar
     * with their count, so 3 ids give 3 items deleted, and remembers them with the current title
     * tab; delete all and undo only reload.
     */
    @Override
    public void onTaskFinish(List<Integer> deletePosition, boolean isUndoAction) {

        if (!isUndoAction) {
            if (deletePosition != null && deletePosition.size() > 0 && lastDeleteAction != 1) {
                List<Integer> localList = new ArrayList<Integer>();
                localList.addAll(deletePosition);
                lastWorkingList = new ArrayList<Integer>();
                lastWorkingList.addAll(localList);
                listIndexOfLastWorkingList = getTitleTabPosition();
                undoBarInstance = new UndoBar(mainActivity.getApplicationContext()).show(mainActivity, lastWorkingList.size() + " items deleted", this);
            } else {
                LogAdapter.debug(" MyListFragment", "No items deleted");
            }

        }
        restartDataLoaders(false);
    }

    /**
     * Runs the delete task in undo mode on the same ids and title tab that were deleted.
     */
    @Override
    public void onUndoClick() {
        MyListDeleteAsyncTask undoTask = new MyListDeleteAsyncTask(mainActivity, listIndexOfLastWorkingList);
        undoTask.setUndoOperation(true);
        undoTask.setAsyncTaskListener(this);
        undoTask.execute(lastWorkingList);
    }

    /**
     * The undo window has passed: the deletion is sent to the server and the rows are hard-deleted
     * locally.
     */
    @Override
    public void onUndoTimeout() {
        NetUtils.sendMyListDelete(false, null, null, listIndexOfLastWorkingList);
        new DBQueries().hardDeleteMyListItems(lastWorkingList, listIndexOfLastWorkingList);
    }

    /**
     * Any touch on a list, placeholder or the root commits a pending delete; returning false lets
     * the touch go on to normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        invokeHardDeleteMyListItems();
        return false;
    }

    /**
     * Commits only while the undo bar is showing; clearing the field first makes repeated calls
     * harmless.
     */
    private void invokeHardDeleteMyListItems() {
        if (undoBarInstance != null && undoBarInstance.isShown()) {
            undoBarInstance.clear();
            undoBarInstance = null;
            NetUtils.sendMyListDelete(false, null, null, listIndexOfLastWorkingList);
            new DBQueries().hardDeleteMyListItems(lastWorkingList, listIndexOfLastWorkingList);
        }
    }

    /**
     * Expands and smoothly scrolls to the named category on the aisle or category list. The index
     * is checked only against the group count, the work is posted to run after pending layout, and
     * any exception is ignored.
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
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.debug(" MyListFragment", "scrollToCategory :: finalIndex="
                                    + finalIndex + "; categoryName=" + categoryName);
                        }
                        listView.expandGroup(finalIndex);
                        long groupPos = ExpandableListView.getPackedPositionForGroup(finalIndex);
                        int flatPosition = listView.getFlatListPosition(groupPos);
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
            // Acts only for the aisle loader's result and only when scrollToLastAddedItem armed
            // it.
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
                // Numeric aisle names match groups titled with an Aisle prefix: 12 becomes Aisle
                // 12, while a non-numeric name such as Deli stays as it is.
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

            // Cleared whether or not a scroll happened, so one add triggers at most one aisle
            // scroll.
            ADD_OVERLAY_CATEGORY_ITEM = null;
            scrollToAisleCategoryAfterAisleRefresh = false;
        } catch (Exception e) {
        }
    }

    /**
     * Aisle test by sort type: the My Offers sort when multi-list is on with title tab 0, the
     * shopping list sort otherwise.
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

    /**
     * Clears focus, then posts a smooth scroll to position 0 with no offset.
     */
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
    /**
     * Dismisses the progress dialog, saves the scroll position for showPrevScrLoc and the per-tab
     * positions for updateListLastPosition, and stops the pull-to-sync spinner.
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
        saveOfferListPosition();
        resetPullDownToSyncView();
        saveLastPosition();
    }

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

    /**
     * Stores the first visible flat position and its top offset for the list of the visible sort
     * type; item_position stays -1 if that list is null, which makes showPrevScrLoc skip the
     * restore.
     */
    private void saveOfferListPosition() {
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

    /**
     * Copies the my-view state map from the database to preferences; a null map leaves the stored
     * state unchanged.
     */
    public void saveMyViewStateToPref() {
        DBQueries dbQueries = new DBQueries();

        HashMap<String, Integer> myViewState = dbQueries.getMyViewState();
        if (myViewState == null) {
            return;
        }
        MyListOrderPreferences myListOrderPreferences = new MyListOrderPreferences(_context);
        myListOrderPreferences.setMyViewState(myViewState);
    }

    /**
     * Inverse of saveMyViewStateToPref; onNetworkResultAisleSync calls it on a worker thread.
     */
    public void restoreMyViewStateToDB() {
        MyListOrderPreferences myListOrderPreferences = new MyListOrderPreferences(_context);
        HashMap<String, Integer> myViewState = myListOrderPreferences.getMyViewState();
        DBQueries dbQueries = new DBQueries();
        dbQueries.setMyViewState(myViewState);

    }

    /**
     * Replays the stored expanded or collapsed state of each group on the category or aisle list
     * of the current title tab. The checked basket group's key gets currentMode appended, e.g. the
     * basket name followed by 7 on the aisle page, so its state is kept per mode; the state owner
     * id differs for My Offers, the multi-list shopping list and the single list.
     */
    @Override
    protected void expandCollapseCategory() {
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
                // The loop walks the cursor returned by getGroup(0) from its first row; a null
                // cursor ends the method.
                Cursor cursor = adapter.getGroup(0);
                if (cursor == null)
                    return;
                if (cursor.moveToFirst()) {
                    do {
                        String curCategory = cursor.getString(cursor.getColumnIndex(categoryName));
                        if (curCategory.contains("Checked - In Store Basket")) {
                            curCategory = curCategory + MyListFragment.this.currentMode;
                        }
                        if (sortTypePreferences.isMultiListEnable()) {
                            if (getTitleTabPosition() == 0) {
                                categoryState = catDbm.getCategoryState(curCategory, 37100000);
                            } else if (getTitleTabPosition() == 1) {
                                categoryState = catDbm.getCategoryState(curCategory, 37110000);
                            }
                        } else {
                            categoryState = catDbm.getCategoryState(curCategory, 30000000);
                        }

                        // State 1 expands the group; any other value collapses it.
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

    /**
     * Screen position of the sort tab strip, x then y.
     */
    public int[] getListPosition() {
        final int[] coordinates = new int[2];
        tabLayout.getLocationOnScreen(coordinates);
        return coordinates;
    }

    /**
     * Fills the caller's array with 0 and the active list's bottom edge; the array must hold at
     * least two elements.
     */
    public int[] getCheckedPosition(int[] enabledPositionsArr) {
        enabledPositionsArr[0] = 0;
        enabledPositionsArr[1] = activeList.getBottom();
        return enabledPositionsArr;
    }

    /**
     * Y target just above the add button: top minus half the height minus both paddings minus 50.
     * For top 1000, height 112 and paddings 16 and 16: 1000 - 56 - 16 - 16 - 50 = 862.
     */
    public int[] getAddPosition() {
        int[] addFabPosition = new int[2];
        addFabPosition[1] = floatingAdd.getTop() - (floatingAdd.getHeight() * 1 / 2) - floatingAdd.getPaddingTop() - floatingAdd.getPaddingBottom() - 50;
        addFabPosition[0] = 0;
        return addFabPosition;
    }

    /**
     * Starts the delete action mode once, clears the toolbar menu and shows the selection count.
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

    /**
     * The title shows the selected count of the list for the current mode; with none selected
     * while multi-select is on, the action mode ends. All lists are redrawn either way.
     */
    public void updateActionModeTitle() {
        int size = 0;
        if (getCurrentMultiModeList() != null && getCurrentMultiModeList().getSelectedOfferIds() != null) {
            size = getCurrentMultiModeList().getSelectedOfferIds().size();
        }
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
     * Stores the multi-select flag and redraws the lists so their rows can reflect it.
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

    public boolean isInMultiMode() {
        return mInMultiMode;
    }


    /**
     * Picks the adapter that owns selections for currentMode and the title tab; my view has no My
     * Offers variant. Any other mode, edit mode 1 included, resets currentMode to 0 as a side
     * effect and returns a category adapter.
     */
    private MyListMultiMode getCurrentMultiModeList() {
        // Modes: 0 category, 5 my view, 6 most recent, 7 aisle
        switch (currentMode) {
            case 0:
                return (getTitleTabPosition() == 0) ? offerCategoryAdapter : adapter;
            case 6:
                return (getTitleTabPosition() == 0) ? offerMostRecentAdapter : adapterUngroupedMostRecent;
            case 7:
                return (getTitleTabPosition() == 0) ? offerAisleAdapter : adapterAisle;
            case 5:
                return adapterUngroupedMyView;
        }
        currentMode = 0;
        return (getTitleTabPosition() == 0) ? offerCategoryAdapter : adapter;
    }

    /**
     * In edit mode back leaves edit mode and is consumed; otherwise the base class decides.
     */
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

    /**
     * Posted so it runs after the current message: clears isRefreshing and re-enables swiping, the
     * menu and both tab rows, unless the fragment was detached meanwhile.
     */
    private void refreshComplete() {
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

    /**
     * Makes every list visible and removes its empty-text placeholder footer.
     */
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

        if (listView_aisle != null) {
            removeFooterView(listView_aisle, aisleFooter);
            listView_aisle.addFooterView(aisleFooter, null, false);
        }

        removeFooterView(listView, categoryFooter);
        listView.addFooterView(categoryFooter, null, false);
    }


    /**
     * Swaps the spacer footers for the empty-text placeholders on every list. The single list sets
     * its placeholder text here; with multi-list, updateAdaptors sets the text per title tab in
     * its finally block.
     */
    @Override
    protected void showEmptyListMessage() {
        if (!sortTypePreferences.isMultiListEnable()) {
            updateEmptyListViews(R.string.mylist_placeholder);
        }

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
     * Spacer footer with its footer_empty_space and tv_reminder_bags views visible.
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

    /**
     * Pull-to-sync entry: without a network it shows a message and resets the spinner; otherwise
     * it locks the pager and both tab rows until refreshComplete or cancelDragRefresh, then syncs.
     */
    @Override
    protected void callOnRefresh() {
        exitActionMode();
        if (!Utils.isNetworkActive(null)) {
            Utils.showMessage(_context, GlobalSettings.getSingleton().getAppContext().getString(R.string.network_not_reachable),
                    GlobalSettings.getSingleton().getAppContext().getString(R.string.network_unreachable_desc), null);
            resetPullDownToSyncView();
            return;
        }
        isRefreshing = true;
        mPagerAdapter.setRefreshing(isRefreshing);
        pager.setSwipeable(false);
        UiUtils.enableViewGroup(tabLayout, false);
        if (titleTabs != null)
            UiUtils.enableViewGroup(titleTabs, false);
        performSync();
    }

    /**
     * Stops every pull-to-sync spinner that is running.
     */
    protected void resView() {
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


    /**
     * initLoader reuses an existing loader with the same id. The My Offers loaders start only with
     * multi-list; the shopping list loaders start in every case, 2017 even when aisle sort is off.
     */
    private void initDataLoaders() {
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


    /**
     * The sort type is stored for the current title tab before loading; my view always writes the
     * shopping list sort, and any value outside the four pages loads category.
     */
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
        // forceload is not consulted; the visible sort type picks the loader, and an unrecognised
        // type resets both sort fields to CATEGORY.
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
                viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                viewInfo.myOfferSortType = ViewInfo.SortType.CATEGORY;
                loadCategoryData();
                break;
        }
    }

    /**
     * All seven ids build the same loader type. It captures the title tab and currentMode when
     * created, and restartLoader creates a new one, so the state at restart time decides the
     * query. Other ids get null.
     */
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
                return new CursorLiteLoader(mainActivity.getApplicationContext(), null, getTitleTabPosition(),
                        currentMode, searchkey, 30000000, myStoreId);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        try {
            // The id is released before the update, so a reload requested during it is not
            // skipped.
            loaderids.remove(Integer.toString(cursorLoader.getId()));

            updateAdaptors(cursorLoader.getId(), cursor);

            // A pending post-add scroll runs once: my view and most recent go to the top, aisle to
            // the overlay item, anything else to the added category.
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

    /**
     * Drops the cursor of the adapter fed by this loader; adapters already set to null are
     * skipped.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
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

    /**
     * Updates the Adaptors for the list view and notifies the changes.
     *
     * @param id
     *         - The loader id.
     * @param data
     *         - The data cursor.
     */
    private void updateAdaptors(int id, Cursor data) {
        IS_EXPAND_COLLAPSE_NEED_TO_CALL = true;
        try {
            // Results for the other title tab are ignored, but the finally block still runs for
            // them.
            if (isIdFromSameTab(id)) {
                switch (id) {
                    case 2016:
                        if (adapter != null) {
                            adapter.setFilterType(filterType);
                            adapter.setMultiList(sortTypePreferences.isMultiListEnable());
                            adapter.setListIndex(getTitleTabPosition());
                            adapter.changeCursor(data);
                            adapter.notifyDataSetChanged();
                            // kount follows whichever adapter was updated last.
                            kount = adapter.getItemCount();
                        }
                        expandCollapseCategory();
                        // A saved shopping-list position is applied once and then reset to 0.
                        if (getTitleTabPosition() != 0 && sortTypePreferences.getListCategoryListPosition() > 0) {
                            listView.setSelectedChild(sortTypePreferences.getListCategoryListPosition(), 0, true);
                            sortTypePreferences.setListCategoryListPosition(0, 0);
                        }

                        break;
                    case 2017:
                        if (adapterAisle != null) {
                            adapterAisle.setFilterType(filterType);
                            adapterAisle.setMultiList(sortTypePreferences.isMultiListEnable());
                            adapterAisle.setListIndex(getTitleTabPosition());
                            adapterAisle.changeCursor(data);
                            adapterAisle.notifyDataSetChanged();
                            kount = adapterAisle.getItemCount();
                        }
                        expandCollapseCategory();
                        if (getTitleTabPosition() != 0 && sortTypePreferences.getListAisleListPosition() > 0) {
                            listView_aisle.setSelectedChild(sortTypePreferences.getListAisleListPosition(), 0, true);
                            sortTypePreferences.setListAislePosition(0, 0);
                        }
                        break;
                    case 2014:
                        if (adapterUngroupedMyView != null) {
                            adapterUngroupedMyView.setMultiList(sortTypePreferences.isMultiListEnable());
                            adapterUngroupedMyView.setListIndex(getTitleTabPosition());
                            adapterUngroupedMyView.changeCursor(data);
                            adapterUngroupedMyView.notifyDataSetChanged();
                            // My view and most recent show their rows inside group 0, which is
                            // expanded after each load.
                            listViewUngroupMyView.expandGroup(0);
                            kount = adapterUngroupedMyView.getItemCount();
                        }

                        if (getTitleTabPosition() != 0 && sortTypePreferences.getListMyViewListPosition() > 0) {
                            listViewUngroupMyView.setSelectedChild(sortTypePreferences.getListMyViewListPosition(), 0, true);
                            sortTypePreferences.setListMyViewListPosition(0);
                        }
                        break;
                    case 2015:
                        if (adapterUngroupedMostRecent != null) {
                            adapterUngroupedMostRecent.setMultiList(sortTypePreferences.isMultiListEnable());
                            adapterUngroupedMostRecent.setListIndex(getTitleTabPosition());
                            adapterUngroupedMostRecent.changeCursor(data);
                            adapterUngroupedMostRecent.notifyDataSetChanged();
                            kount = adapterUngroupedMostRecent.getItemCount();
                        }
                        listViewUngroup.expandGroup(0);

                        if (getTitleTabPosition() != 0 && sortTypePreferences.getListMostRecentListPosition() > 0) {
                            listViewUngroup.setSelectedChild(0, sortTypePreferences.getListMostRecentListPosition(), true);
                            sortTypePreferences.setListMostRecentListPosition(0);
                        }
                        break;

                    case 2019:
                        if (offerCategoryAdapter != null) {
                            offerCategoryAdapter.setMultiList(sortTypePreferences.isMultiListEnable());
                            offerCategoryAdapter.setListIndex(getTitleTabPosition());
                            offerCategoryAdapter.setFilterType(filterType);
                            offerCategoryAdapter.changeCursor(data);
                            offerCategoryAdapter.notifyDataSetChanged();
                            kount = offerCategoryAdapter.getItemCount();
                        }
                        expandCollapseCategory();
                        // My Offers positions are restored with setSelection and then reset.
                        if (getTitleTabPosition() == 0 && sortTypePreferences.getMyOfferCategoryListPosition() > 0) {
                            listView.setSelection(
                                    sortTypePreferences.getMyOfferCategoryListPosition());
                            sortTypePreferences.setMyOfferCategoryListPosition(0, 0);
                        }

                        break;

                    case 2020:

                        if (offerAisleAdapter != null) {
                            offerAisleAdapter.setMultiList(sortTypePreferences.isMultiListEnable());
                            offerAisleAdapter.setListIndex(getTitleTabPosition());
                            offerAisleAdapter.setFilterType(filterType);
                            offerAisleAdapter.changeCursor(data);
                            offerAisleAdapter.notifyDataSetChanged();
                            kount = offerAisleAdapter.getItemCount();
                        }
                        expandCollapseCategory();
                        if (getTitleTabPosition() == 0 && sortTypePreferences.getMyOfferAisleListPosition() > 0) {
                            listView_aisle.setSelection(
                                    sortTypePreferences.getMyOfferAisleListPosition());
                            sortTypePreferences.setMyOfferAislePosition(0, 0);
                        }

                        break;

                    case 2018:
                        if (offerMostRecentAdapter != null) {
                            offerMostRecentAdapter.setMultiList(sortTypePreferences.isMultiListEnable());
                            offerMostRecentAdapter.setListIndex(getTitleTabPosition());
                            offerMostRecentAdapter.changeCursor(data);
                            offerMostRecentAdapter.notifyDataSetChanged();
                            kount = offerMostRecentAdapter.getItemCount();
                        }
                        listViewUngroup.expandGroup(0);

                        if (getTitleTabPosition() == 0 && sortTypePreferences.getMyOfferMostRecentListPosition() > 0) {
                            listViewUngroup.setSelection(0);
                            listViewUngroup.setSelectedChild(0, sortTypePreferences.getMyOfferMostRecentListPosition(), true);
                            sortTypePreferences.setMyOfferMostRecentListPosition(0);

                        }

                        break;
                    default:
                        break;
                }

                // With multi-list off (title tab -1), kount is recomputed from the database total
                // instead of the adapter count.
                if(getTitleTabPosition() == -1){
                    getTotalCount();
                }
                // Footers are rebuilt on every load; an empty result then swaps in the
                // placeholders and may show the add or aisle tip.
                hideEmptyListMessage();
                addFooterView();
                if (kount == 0) {
                    showEmptyListMessage();
                    if (!isTooltipShown) {
                        showAddOrAisleTip();
                    }
                } else {
                    if (!isTooltipShown) {
                        // The switch-multi-list tip waits until the list holds at least 15 items.
                        if (isShowSwitchMultiListToolTip && kount >= 15) {
                            showSwitchMultiListTip();
                            isShowSwitchMultiListToolTip = false;
                            isTooltipShown = true;
                        } else {
                            showAddOrAisleTip();
                        }

                    }
                }

                // The tools in viewInfo are enabled only for a non-empty list.
                viewInfo.isEnabledTool = (kount > 0);
                switch (getVisibleSortType()) {
                    case AISLE:
                        if (listView_aisle != null) {
                            listView_aisle.invalidateViews();
                        }
                        break;
                    case MOSTRECENT:
                        listViewUngroup.invalidateViews();
                        listViewUngroup.expandGroup(0);
                        break;
                    case MYVIEW:
                        if (currentMode == 1) {
                            listViewUngroupMyViewEdit.invalidateViews();
                        }
                        listViewUngroupMyView.invalidateViews();
                        break;
                    case CATEGORY:
                        listView.invalidateViews();
                        break;
                    default:
                        viewInfo.sortType = ViewInfo.SortType.CATEGORY;
                        listView.invalidateViews();
                        break;
                }
                mainActivity.supportInvalidateOptionsMenu();

                // The saved scroll position is restored unless a post-add scroll is pending.
                if (isVisible() && !IS_REFRESH_UI_CALLED) {
                    showPrevScrLoc();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs for every result, ignored ones included: spinners stop, progress ends when both
            // fetch flags are set, and the multi-list placeholder text follows currentSelectedTab.
            resetPullDownToSyncView();
            if (mylistaisleoffline && mylistOffLine) {
                endOfferProgressDialog();
            }

            if (sortTypePreferences.isMultiListEnable()) {
                switch (currentSelectedTab) {
                    case 0:
                        updateEmptyListViews(R.string.mylist_placeholder_offers);
                        break;
                    case 1:
                        updateEmptyListViews(R.string.mylist_placeholder_shopping_list);
                        break;
                }
            }

        }
    }

    /**
     * Creates the shopping list adapters, aisle only with aisle sort, sets list index 1 on them
     * with multi-list, attaches each to its list and tells it that list through setListView, then
     * builds the pager.
     */
    private void initilizeAdapters() throws Exception {

        adapter = new MyListCursorExpandableAdapter(curDistinctCategory, this, 0, listView, filterType);
        adapter.setAdapterListener(new MyListCursorExpandableAdapter.AdapterListener() {
            @Override
            public void onSyncCategoryFinished() {
                if(mLastAutoCompleteItem != null) {
                    scrollToCategory(mLastAutoCompleteItem.getCategory());
                }
            }
        });

        if (GlobalSettings.is_sa_enabled) {
            adapterAisle = new MyListCursorExpandableAdapter(curDistinctCategory, this, 7, listView, filterType);
            adapterAisle.setAdapterListener(new MyListCursorExpandableAdapter.AdapterListener() {
                @Override
                public void onSyncCategoryFinished() {
                    if(mLastAutoCompleteItem != null) {
                        scrollToCategory(mLastAutoCompleteItem.getCategory());
                    }
                }
            });
            if (sortTypePreferences.isMultiListEnable()) {
                adapterAisle.setListIndex(1);
            }
            if (listView_aisle != null) {
                listView_aisle.setAdapter(adapterAisle);
            }
            adapterAisle.setListView(listView_aisle);
        }


        adapterUngroupedMyView = new MyListCursorExpandableAdapter(curMyView, this, 5, listViewUngroupMyView, filterType);

        adapterUngroupedMostRecent = new MyListCursorExpandableAdapter(curMostRecent, this, 6, listViewUngroup, filterType);



        if (sortTypePreferences.isMultiListEnable()) {
            adapterUngroupedMostRecent.setListIndex(1);
            adapterUngroupedMyView.setListIndex(1);
            adapter.setListIndex(1);
        }


        listView.setAdapter(adapter);
        adapter.setListView(listView);



        listViewUngroupMyView.setAdapter(adapterUngroupedMyView);
        adapterUngroupedMyView.setListView(listViewUngroupMyView);

        listViewUngroup.setAdapter(adapterUngroupedMostRecent);
        adapterUngroupedMostRecent.setListView(listViewUngroup);


        addItemsToViewPager();
    }

    /**
     * Adapters are cleared before the loaders are destroyed, so onLoaderReset, if it runs for
     * them, finds the category and aisle adapters already null.
     */
    @Override
    public void onDetach() {
        clearListAdaptors();
        clearDataLoaders();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogAdapter.verbose(" MyListFragment", "onDestroy");
    }

    /**
     * @param fromYValue
     *         : From which Y coordinate, Offer has to be Animate.
     * @param addAnimToPostition
     *         : To which Y coordinate the Offer has to be animated.
     * @param pre_bought
     *         : Whether Offer checked or not?
     * @param priceText
     *         : Offer Price
     * @param itemText
     *         : Offer Text
     * @param descriptionText
     *         : Offer Description
     * @param OfferData
     *         : Extra Tagobject of Offer like item id, offer id.
     */
    public void playAnimation(int fromYValue, final int addAnimToPostition,
                              final boolean pre_bought, final String priceText, String itemText,
                              final String descriptionText, Utils.TagObject OfferData) {

        // Saves the scroll position first. Equal start and end mean no movement: the overlay row
        // is hidden and the refresh flag cleared without animating.
        saveOfferListPosition();
        final Offer.OfferType offerType;
        if (fromYValue == addAnimToPostition) {
            try {
                IS_REFRESH_UI_CALLED = false;
                mAnimParentView.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
            }
            return;
        }
        // The overlay row is filled with the offer's checkbox state, price, text and description,
        // and its image area is hidden for text and UPC items.
        TranslateAnimation anim = new TranslateAnimation(0, 0, fromYValue, addAnimToPostition);
        offerType = OfferData.getOfferType();

        mAnimParentView.findViewById(R.id.mylist_checkBox).setSelected(pre_bought);
        TextView itemTextView = (TextView) mAnimParentView.findViewById(R.id.mylist_itemPrice);
        itemTextView.setText(priceText);

        TextView txtView = (TextView) mAnimParentView.findViewById(R.id.mylist_itemText);
        String displayText = itemText;

        txtView.setText(displayText);

        TextView txtViewDesc = (TextView) mAnimParentView.findViewById(R.id.mylist_description);
        txtViewDesc.setText(descriptionText);

        View imageLay = mAnimParentView.findViewById(R.id.mylist_imageContainer);
        ImageView imageView = (ImageView) imageLay.findViewById(R.id.mylist_imageView);
        imageView.setImageBitmap(null);
        ProgressBar progressBar = (ProgressBar) imageLay.findViewById(R.id.mylist_imageViewProgressBar);
        if (offerType == Offer.OfferType.TextItem || offerType == Offer.OfferType.UPC) {
            imageLay.setVisibility(View.GONE);
        }



        // The listener shows the overlay when the animation starts and hides it at the end; Z
        // adjustment -1 places it at the bottom of the drawing order.
        anim.setDuration(225);
        anim.setAnimationListener(this);
        anim.setZAdjustment(-1);
        mAnimParentView.setAnimation(anim);
        anim.start();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        mAnimParentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            IS_REFRESH_UI_CALLED = false;
            mAnimParentView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }

    }

    /**
     * Sort type to the numeric code used in the aisle checks: category 0, most recent 1, my view
     * 2, aisle 3; a null sort type throws.
     */
    private int getSortType(ViewInfo.SortType sortType) {
        int type = 0;
        switch (sortType) {
            case CATEGORY:
                type = 0;
                break;
            case AISLE:
                type = 3;
                break;
            case MOSTRECENT:
                type = 1;
                break;
            case MYVIEW:
                type = 2;
                break;
            default:
                type = 0;
                break;
        }
        return type;
    }

    /***
     * This method will return page number based on sort type
     *
     * @param sortType
     *         current sort type
     * @return page number
     */
    private int getPageNoBySortType(ViewInfo.SortType sortType) {
        // Without aisle sort there is no aisle page, so AISLE falls to page 0; MOSTRECENT is page
        // 2 with aisle sort and page 1 without.
        int pageNo = 0;
        if (GlobalSettings.is_sa_enabled) {
            switch (sortType) {
                case AISLE:
                    pageNo = 1;
                    break;
                case MOSTRECENT:
                    pageNo = 2;
                    break;
                case MYVIEW:
                    pageNo = 3;
                    break;
                default:
                    break;
            }
        } else {
            switch (sortType) {

                case MOSTRECENT:
                    pageNo = 1;
                    break;
                case MYVIEW:
                    pageNo = 2;
                    break;
                default:
                    break;
            }
        }
        return pageNo;
    }


    /**
     * Error dialog whose Try Again fetches aisle data again and whose Cancel returns to the page
     * of the visible sort type, or page 0 if that sort is aisle; both act only while the fragment
     * is attached. Title and text go to tracking first, with login titles sent as sign-in errors.
     */
    public AlertDialog showMessage(Context context, final String title, String contents,
                                   Drawable icon) {
        if (!TextUtils.isEmpty(title)) {
            if ((context!=null) && (title.equals(context.getString(R.string.login_failed))
                    || title.equals(context.getString(R.string.invalid_password)))) {
                OmnitureTag.setOption = contents;
                OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.SIGNIN_ERROR, "", -1 , false);
            } else {
                OmnitureTag.setOption = title + ":" + contents;
                OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.OMNITURE_ERROR, "", -1 , false);
            }

        }
        AlertDialog mAlertDialog = null;
        Context finalContext = context == null ? GlobalSettings.getSingleton()
                .getUiContext() : context;
        try {
            mAlertDialog = new AlertDialog.Builder(finalContext).create();
            mAlertDialog.setCancelable(false);
            mAlertDialog.setTitle(title);
            if (icon != null) {
                mAlertDialog.setIcon(icon);
            }
            mAlertDialog.setMessage(contents);
            mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Try Again",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                int which) {
                            dialog.dismiss();
                            if (isAdded()) {
                                mAisleItem = null;
                                fetchAisleInfo();
                            }
                        }
                    });
            mAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (isAdded()) {
                                int pageNo = 0;
                                if(getVisibleSortType()!=ViewInfo.SortType.AISLE) {
                                     pageNo = getPageNoBySortType(getVisibleSortType());
                                }
                                isNewPageSelected = false;
                                setCurrentListAndPage(pageNo);
                                pager.setCurrentItem(pageNo);
                            }
                        }
                    });
            mAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAlertDialog;
    }

    /**
     * Group position in, child cursor out: returns the children of that group from the adapter of
     * the active list, or null when there is no active list.
     */
    public Cursor getEmailCursor(int list_position) {
        if (activeList == null) {
            return null;
        }
        MyListCursorExpandableAdapter mEmailadapter = null;
        if (activeList.equals(listView)) {
            mEmailadapter = (MyListCursorExpandableAdapter) listView
                    .getExpandableListAdapter();
        } else if ((listView_aisle != null) && (activeList
                .equals(listView_aisle))) {
            mEmailadapter = (MyListCursorExpandableAdapter) listView_aisle
                    .getExpandableListAdapter();
        } else if ((listViewUngroup != null) && (activeList
                .equals(listViewUngroup))) {
            mEmailadapter = (MyListCursorExpandableAdapter) listViewUngroup
                    .getExpandableListAdapter();
        } else if ((listViewUngroupMyView != null) && (activeList
                .equals(listViewUngroupMyView))) {
            mEmailadapter = (MyListCursorExpandableAdapter) listViewUngroupMyView
                    .getExpandableListAdapter();
        }
        return mEmailadapter.getChild(list_position, 0);
    }

    /**
     * Builds a cursor of (group index, group name, child count) from the active list's adapter;
     * the aisle list reads AISLE_NAME and the others CATEGORY. Returns null when the active list
     * has no matching adapter.
     */
    private Cursor getGroupCursor() {
        MatrixCursor groups = new MatrixCursor(new String[]{"_id",
                "CATEGORIES", "Kount"});
        String categoryColumn = "CATEGORY";
        MyListCursorExpandableAdapter adapter = null;
        if (activeList.equals(listView)) {
            adapter = (MyListCursorExpandableAdapter) listView.getExpandableListAdapter();
        } else if (listView_aisle != null && activeList.equals(listView_aisle)) {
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

    /**
     * Counts all list records in the database; a failure leaves kount unchanged.
     */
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
     * Loader id for the shopping list sort type: aisle 2017, my view 2014, most recent 2015,
     * anything else 2016.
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

    /**
     * Sync error dialog whose Try Again saves the my-view state and syncs again; any earlier error
     * dialog is closed first.
     */
    void launchErrorDialog(String errorMessage) {
        DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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
        closeErrorDialog();
        errorDialog = Utils.showMessageDialog(
                getString(R.string.sync_problem_title), errorMessage,
                new DialogButton(getString(R.string.try_again_txt), retryListener),
                new DialogButton(getString(R.string.cancel), cancelListener), null,
                3);
    }

    /**
     * Same retry flow as launchErrorDialog with a caller-supplied title.
     */
    @Override
    protected void handleRefreshError(String title, String errorMessage) {
        DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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
        closeErrorDialog();
        errorDialog = Utils.showMessageDialog(
                title, errorMessage,
                new DialogButton(mainActivity.getString(R.string.tryagain_placeholder), retryListener),
                new DialogButton(mainActivity.getString(R.string.cancel_placeholder), cancelListener), null,
                3);
    }

    /**
     * Hidden: restores the toolbar insets saved by setCustomActionbar, remembers the title tab and
     * detaches the title tab listener. Shown: rebuilds the action bar and menus, resumes the load
     * timer, may refresh or sync, and fetches aisle data when the store status is 2.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        if (LogAdapter.DEVELOPING) LogAdapter.debug(" MyListFragment", "----onHiddenChanged::" + hidden);
        super.onHiddenChanged(hidden);
        if (hidden) {
            isTooltipShown = false;

            if (contentInsetLeft > 0 && contentInsetRight > 0) {

                Toolbar parent = (Toolbar) SafewayMainActivity.actionBar.getCustomView().getParent();
                if (parent != null) {
                    parent.setContentInsetsAbsolute(contentInsetLeft, contentInsetRight);
                }
            }

            previousSelectedTab = getTitleTabPosition();
            if (titleTabs != null) {
                titleTabs.removeOnTabSelectedListener(this);
            }
        } else {
            // For a logged-out user the coupon data counts as fetched right away, letting the load
            // timer stop at the next layout.
            isCouponDataAlreadyFetched = !(new LoginPreferences(mainActivity).getIsLoggedIn());

            if (activeList != null) {
                activeList.getViewTreeObserver().addOnGlobalLayoutListener(activeListOnGlobalLayoutListener);
            }

            if (Utils.checkForSyncTime()) {
                GlobalSettings.isMylistItemUpdated = true;
            }

            hideKeyboard();
            // The title tab selection that follows re-showing is consumed through isOnhiddenCall.
            if (sortTypePreferences.isMultiListEnable()) {
                isOnhiddenCall = true;
            }
            // Single list: the menu is cleared and then inflated once.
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
            // A pending sync request stored in preferences starts a pull-to-sync and is then
            // cleared.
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
            int storeStatusCode;
            try {
                storeStatusCode = Integer.parseInt(myAisleStatus);
            } catch (Exception e) {
                storeStatusCode = -1;
            }

            // A pending add-overlay category arms the post-add scroll for the next load.
            if (!TextUtils.isEmpty(ADD_OVERLAY_CATEGORY)) {
                IS_REFRESH_UI_CALLED = true;
            }

            // For store status 2 the aisle data is fetched, for the overlay item when a post-add
            // scroll is pending and with no item otherwise.
            if (storeStatusCode == 2) {
                if (IS_REFRESH_UI_CALLED) {
                    mAisleItem = ADD_OVERLAY_CATEGORY_ITEM;
                    fetchAisleInfo();
                } else {
                    mAisleItem = null;
                    fetchAisleInfo();
                }
            }

            // A list changed while hidden is reloaded once and the flag cleared.
            if (GlobalSettings.isMylistItemUpdated) {
                refreshUi();
                GlobalSettings.isMylistItemUpdated = false;
            }

            // Logged-in users repeat the local-or-sync decision of fetchMyList on every re-show.
            if (GlobalSettings.checkUserLoginState()) {
                startProgressDialog();
                fetchMyList();
            }

            // Navigation from the bottom bar tracks the selected sort tab and resets the page
            // tracking so the next page change counts as new.
            if (GlobalSettings.isMylistNavigatedFromBottomBarClick) {
                GlobalSettings.isMylistNavigatedFromBottomBarClick = false;
                String tabTitle = Integer.toString(tabLayout.getSelectedTabPosition());
                String actualTitle = tabLayout.getTabAt(Integer.parseInt(tabTitle)).getText().toString();
                OmnitureTag.getInstance().omnitureTrackForMyList(false, mainActivity.getApplicationContext().getString(R.string.tab_my_list_title), actualTitle, getSubSection3(), null, 30000000, null, "", "", "", "");
                isNewPageSelected = true;
                mPreviousPageSelectedForOmniture = DUMMY_RANDOM_NUMBER_NON_PAGE;
            }
        }
    }

    /**
     * Reloads the visible sort, arms the post-add scroll and refreshes the store header.
     */
    @Override
    public void refreshUi() {
        refreshAisleBeforeClosingAddOverlay = true;
        restartDataLoaders(false);
        IS_REFRESH_UI_CALLED = true;
        setStoreUI();
        setStoreUIForMyList();
    }

    /**
     * Destroys each of the seven loaders that currently exists.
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
     * Drops the cursors of all adapters; the category and aisle adapters are also set to null, so
     * their lists end up without an adapter while the other lists keep theirs.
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

    /**
     * Marks both fetches as done and arms the aisle scroll, so the reload started by refreshUi
     * ends on the added item.
     */
    public void scrollToLastAddedItem() {
        mylistaisleoffline = true;
        mylistOffLine = true;
        scrollToAisleCategoryAfterAisleRefresh = true;
        refreshUi();
    }

    /**
     * Confirmation resets IS_CHECKED and ITEM_STATUS to 0 on every checked row, resets the stored
     * category states and reloads. A database failure is logged only in developer builds, and the
     * reset and reload still run.
     */
    public void showUncheckDialog() {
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
                        CategoryDbManager cdb = new CategoryDbManager();
                        cdb.updateCategoryState(30000000, 0, currentMode);
                        restartDataLoaders(false);
                    }

                });
        uncheckAllDialog = ad.show();
    }

    /**
     * Dismiss failures are ignored; the field is cleared either way.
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

    /**
     * Converts a page index to four-page numbering; with aisle sort on, the pages already match.
     */
    private int getPageIfAisleTurnedOFF(int position) {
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
     * Shopping list tab (1) or single list: restarts 2016. My Offers tab: starts 2019 if it does
     * not exist yet, else restarts it. A pending load with the same id is not restarted.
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
     * Same pattern with 2015 and 2018; when 2018 does not exist yet it is started without being
     * recorded in loaderids.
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
     * My view has only the shopping list loader 2014.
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
     * Same pattern with 2017 and 2020.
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

	/**
	 * Stops the first running pull-to-sync spinner found; the progress dialog is ended only when
	 * none is running.
	 */
	@Override
	protected void endOfferProgressDialog() {
		if (listViewRefresh != null && listViewRefresh.isRefreshing()) {
			listViewRefresh.setRefreshing(false);
		} else if (listView_aisleRefresh != null && listView_aisleRefresh.isRefreshing()) {
			listView_aisleRefresh.setRefreshing(false);
		} else if (listViewUngroupRefresh!=null&&listViewUngroupRefresh.isRefreshing()) {
			listViewUngroupRefresh.setRefreshing(false);
		} else if(listViewUngroupMyViewRefresh!=null&&listViewUngroupMyViewRefresh.isRefreshing()) {
			listViewUngroupMyViewRefresh.setRefreshing(false);
		} else if(listViewUngroupMyViewEditRefresh!=null&&listViewUngroupMyViewEditRefresh.isRefreshing()) {
			listViewUngroupMyViewEditRefresh.setRefreshing(false);
		} else {
			endProgressDialog();
		}
	}

	/**
	 * True if any pull-to-sync spinner is running; makeNwCall then shows no progress dialog.
	 */
	protected boolean isFragmentSwipeRefreshing() {
		if (listViewRefresh != null && listViewRefresh.isRefreshing()) {
			return true;
		} else if (listView_aisleRefresh != null && listView_aisleRefresh.isRefreshing()) {
			return true;
		}else if (listViewUngroupRefresh!=null&&listViewUngroupRefresh.isRefreshing()) {
			return true;
		} else if(listViewUngroupMyViewRefresh!=null&&listViewUngroupMyViewRefresh.isRefreshing()) {
			return true;
		} else if(listViewUngroupMyViewEditRefresh!=null&&listViewUngroupMyViewEditRefresh.isRefreshing()) {
			return true;
		}  else {
			return false;
		}
	}
	/**
	 * Deletes everything in the current list. The undo list is emptied and lastDeleteAction set to
	 * 1, so onTaskFinish shows no undo bar. Outside the shopping list tab the stored list strings
	 * are reset; logged-in users also send the delete to the server, then either queue an
	 * ExternalNwTask or, on the shopping list tab, delete the multi-list rows locally.
	 */
	private void doDeleteMyListAllItems() {
		MyListDeleteAsyncTask task = new MyListDeleteAsyncTask(mainActivity, this.getTitleTabPosition());
		task.setDeleteAllOperation(true);
		task.setUndoOperation(false);
		task.setAsyncTaskListener(this);
		task.execute(checkedList);
		lastDeleteAction = 1;
		lastWorkingList = new ArrayList<Integer>();
		listView.invalidateViews();
		listViewUngroup.invalidateViews();
		if(getTitleTabPosition() != 1){
			CouponStateInfo.resetMyListStrings();
		}
		if (GlobalSettings.checkUserLoginState()) {
			NetUtils.sendMyListDelete(true, this, new Handler(), this.getTitleTabPosition());
			if(GlobalSettings.is_NIMBUS_URL == false && getTitleTabPosition() != 1) {
				ExternalNwTask task1 = new ExternalNwTask(37);
				ExternalNwTaskScheduler.getInstance().addTask(task1);
			}else if(getTitleTabPosition() == 1){
				new DBQueries().deleteAllMultiListItems();
			}
		}
		// announces that all items were deleted
		Utils.sendAccessibilityMessage(R.string.delete_all_items_message);
	}

    /**
     * resultId -2 reports a failed delete all: the list is reloaded and a dialog offers to try
     * again.
     */
    @Override
    public void onNetworkResult(int resultId, int opId, String responseData, String statusCode, String displayMessage,String responseHeader) {
	    if (resultId == -2) {
		    restartDataLoaders(true);
		    AlertDialog.Builder builder = new AlertDialog.Builder(_context);
		    builder.setTitle(R.string.mylist_deleteall_failed_title);
		    builder.setMessage(R.string.mylist_deleteall_failed);
		    builder.setNegativeButton(R.string.ok_text, null);
		    builder.setPositiveButton(R.string.try_again_txt, new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int id) {
				    doDeleteMyListAllItems();
			    }
		    });
		    builder.show();
	    }
    }
	
	/**
	 * Builds the title area, title tabs for multi-list or a plain title with a create-list button
	 * for logged-in users otherwise, then zeroes the toolbar's content insets. The original insets
	 * are captured once, while both saved values are still 0, so onHiddenChanged can restore them.
	 */
	public void setCustomActionbar() {
		SafewayMainActivity.hideActionBarItems(true);
		if (sortTypePreferences.isMultiListEnable()){
			setCustomListActionbar();
			InstrumentationCallbacks.setOnClickListenerCalled(titleLayout.findViewById(R.id.close_multi_list), MyListFragment.this);
		} else {
			setCustomActionbarTitle();
			LoginPreferences loginPreferences = new LoginPreferences(mainActivity);
			InstrumentationCallbacks.setOnClickListenerCalled(titleLayout.findViewById(R.id.create_list), MyListFragment.this);
			if (loginPreferences.getIsLoggedIn()) {
				titleLayout.findViewById(R.id.create_list).setVisibility(View.VISIBLE);
				InstrumentationCallbacks.setOnClickListenerCalled(titleLayout.findViewById(R.id.create_list), MyListFragment.this);
			} else {
				titleLayout.findViewById(R.id.create_list).setVisibility(View.GONE);
			}
			setCustomActionbarTitle(mainActivity.getString(R.string.tab_my_list_title), false, null);
		}
		if (titleLayout != null) {
			Toolbar parent = (Toolbar) titleLayout.getParent();
			if(contentInsetLeft==0&&contentInsetRight==0){
				contentInsetLeft=parent.getContentInsetLeft();
				contentInsetRight=parent.getContentInsetRight();
			}
			parent.setContentInsetsAbsolute(0,0);
		}
	}

	/**
	 * A fallback to the locator takes precedence; otherwise a changed store refreshes the store
	 * header and, for logged-in users, syncs, renewing an expired token first.
	 */
	@Override
	public void onNetworkResultGetPreferredStore(int resultId, String responseData, String statusCode, boolean isStoreChanged, boolean fallBackToLocator) {
		if (fallBackToLocator && getActivity() != null) {
			((SafewayMainActivity) getActivity()).clearAndNavigateToStoreLocator();
			return;
		}
		if(isStoreChanged){
			GlobalSettings.isCurrentStoreChanged = true;
			showStoreChange_LiloMessageTip_onBottomNav();
			setStoreUI();
			setStoreUIForMyList();
			if (loginPreferences.getIsLoggedIn()) {
				if (Utils.isTokenExpired(600L)) {
					callAPItoRenewToken(MyListFragment.callType.SYNCHLIST.name());
				}
				else {
					makeNwCall(true);
				}
			}
		}
	}

	@Override
	public void resetView() {
		if (activeList != null) {
			activeList.setSelection(0);
		}
	}

	/**
	 * Selects bottom tab 3 unless it is already selected; returns whether the selection changed.
	 */
	private boolean selectTab() {
		int index = mainActivity.getSelectedTabIndex();
		if (index != 3) {
			mainActivity.selectBottomTab(3);
			return true;
		}
		return false;
	}

	/**
	 * Sets the brand logo from the selected store's brand id; an unknown id hides the logo and
	 * starts the text with the store label. The address line and header show only when the store
	 * has an external id. The column toggle is refreshed from gallery preferences at the end.
	 */
	protected void setStoreUIForMyList() {
		Store selectedStore = new StoreInfoPreferences(getActivity().getApplicationContext()).getSelectedStore();
		ImageView storeImageView = null;
		if (parentView != null) {
			storeImageView = (ImageView) parentView.findViewById(R.id.store_image);
			if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled())
				storeImageView.setImageResource(R.drawable.mycard_justforu_jo);
		}

		StringBuilder address = new StringBuilder();
		if (storeImageView != null && selectedStore != null) {
			storeImageView.setVisibility(View.VISIBLE);
			switch (selectedStore.getBrandId()) {
				case "1":
					storeImageView.setImageResource(R.drawable.addresslogo_safeway);
					break;

				case "2":
					storeImageView.setImageResource(R.drawable.addresslogo_vons);
					break;

				case "5":
					storeImageView.setImageResource(R.drawable.addresslogo_randalls);
					break;

				case "6":
					storeImageView.setImageResource(R.drawable.addresslogo_tomthumb);
					break;

				case "8":
					storeImageView.setImageResource(R.drawable.addresslogo_pavilions);
					break;

				case "33":
					storeImageView.setImageResource(R.drawable.addresslogo_starmarket);
					break;

				case "44":
					storeImageView.setImageResource(R.drawable.addresslogo_shaws);
					break;

				case "55":
					storeImageView.setImageResource(R.drawable.addresslogo_jo);
					break;

				case "66":
					storeImageView.setImageResource(R.drawable.addresslogo_obdaria);
					break;

				case "77":
					storeImageView.setImageResource(R.drawable.addresslogo_acme);
					break;

				default:
					address.append(getActivity().getString(R.string.store_label));
					storeImageView.setVisibility(View.GONE);
					break;
			}
		}

		if (selectedStore != null && !TextUtils.isEmpty(selectedStore.getExternalStoreId())) {
			address.append(selectedStore.getAddress()).append(", ")
					.append(selectedStore.getCity()).append(", ")
					.append(selectedStore.getState()).append(" ")
					.append(selectedStore.getZipCode());
			setStoreInfoTextForMyList(address.toString());
			setStoreInfoVisibilityForMyList(View.VISIBLE);
		} else {
			setStoreInfoVisibilityForMyList(View.GONE);
		}

		GalleryPreferences galleryPreferences = new GalleryPreferences(
				GlobalSettings.getSingleton().getAppContext());
		boolean showTwoColumns = galleryPreferences.getTwoColumnTogglePreference();
		if (showTwoColumns) {
			updateTwoColumnToggleButton();
		} else {
			updateOneColumnToggleButton();
		}

	}

	protected void setStoreInfoTextForMyList(String text) {
		if (parentView != null) {
			setStoreTextVisibleForMyList(parentView.findViewById(R.id.store_header), text);
		}
	}

	/**
	 * Writes the text into the store label inside the header and shows the header; empty text
	 * changes nothing.
	 */
	private void setStoreTextVisibleForMyList(View view, String text) {
		if (view != null && !TextUtils.isEmpty(text)) {
			TextView storeLabel = view.findViewById(R.id.store_header).findViewById(R.id.store_label);
			storeLabel.setText(text);
			view.setVisibility(View.VISIBLE);
		}
	}

	protected void setStoreInfoVisibilityForMyList(int visibility) {
        if (parentView != null) {
        	parentView.findViewById(R.id.store_header).setVisibility(visibility);
        }
	}

    /**
     * Inflates a new multi-list action bar with title tabs on each call; failures are only
     * printed.
     */
    public void setCustomListActionbar() {
		try {
			SafewayMainActivity.hideActionBarItems(true);
			titleLayout = LayoutInflater.from(mainActivity).inflate(R.layout.multi_list_actionbar, null);
			populateTitleTabs();
			mainActivity.setCustomActionBarLayout(titleLayout);
			closeMultilist = titleLayout.findViewById(R.id.close_multi_list);
			createList = titleLayout.findViewById(R.id.create_list);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * In both orderings tab 0 is My Offers and tab 1 the shopping list. The remembered tab is
     * selected, and the posted runnable sets the unselected tab's title back to normal weight once
     * the selection has settled. The badge view is read again from the new list tab.
     */
    private void populateTitleTabs() {
        titleTabs = titleLayout.findViewById(R.id.multiListTabs);
        titleTabs.addOnTabSelectedListener(this);
        TabLayout.Tab offerTab = titleTabs.newTab().setCustomView(R.layout.offerstab);
        ((TextView) offerTab.getCustomView().findViewById(R.id.tvtitle)).setText(R.string.my_offers);
        (offerTab.getCustomView().findViewById(R.id.titleDivider)).setVisibility(View.VISIBLE);
        TabLayout.Tab listTab = titleTabs.newTab();
        listTab.setCustomView(R.layout.listtab);
        ((TextView) listTab.getCustomView().findViewById(R.id.tvtitle)).setText(R.string.shopping_list);
        if(previousSelectedTab == -1 || previousSelectedTab == 1) {
            titleTabs.addTab(offerTab);
            titleTabs.addTab(listTab);
            ((TextView) offerTab.getCustomView().findViewById(R.id.tvtitle)).setTypeface(null, Typeface.BOLD);
            listTab.select();
        } else if(previousSelectedTab == 0) {
            titleTabs.addTab(offerTab);
            titleTabs.addTab(listTab);
            ((TextView) listTab.getCustomView().findViewById(R.id.tvtitle)).setTypeface(null, Typeface.BOLD);
            offerTab.select();
        }
	    titleTabs.post(new Runnable() {
		    @Override
		    public void run() {
                if(getTitleTabPosition()==-1||getTitleTabPosition()==1) {
                    ((TextView) titleTabs.getTabAt(0).getCustomView().findViewById(R.id.tvtitle)).setTypeface(null, Typeface.NORMAL);
                } else if(getTitleTabPosition()==0) {
                    ((TextView) titleTabs.getTabAt(1).getCustomView().findViewById(R.id.tvtitle)).setTypeface(null, Typeface.NORMAL);
                }
		    }
	    });
        listBadgeView = titleTabs.getTabAt(1).getCustomView().findViewById(R.id.ml_counter);
        showListBadge();
    }

    /**
     * Title tab handler. Positions are saved for the tab being left before currentSelectedTab
     * changes, so the new tab's loader results pass isIdFromSameTab. My Offers swaps the offer
     * adapters onto the shared lists and rebuilds the pager; showShoppingList does the reverse.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        LogAdapter.verbose(" MyListFragment","#############onTabSelected "+tab.getPosition());
        try {
            TextView titleTV = ((TextView) tab.getCustomView().findViewById(R.id.tvtitle));
            titleTV.setTypeface(null, Typeface.BOLD);
            // During the re-show selection the saved tab colors are reapplied before returning
            // early.
            if (isOnhiddenCall && mTabColors != null) {
                titleTV.setTextColor(mTabColors);
            }
            if(isOnhiddenCall) {
                isOnhiddenCall = false;
                return;
            }
            saveLastPosition();
            currentSelectedTab = getTitleTabPosition();
            mPreviousPageSelectedForOmniture = DUMMY_RANDOM_NUMBER_NON_PAGE;
            if(tab.getPosition() == 0) {
                GlobalSettings.isAddedOffersEnabled = true;
                GlobalSettings.isShoppingListEnabled = false;
                AnalyticsModuleHelper.fireTag("multilist_addedOffers");
                hideAddButton(true);
                listView.invalidateViews();
                listView.invalidate();
                if (offerCategoryAdapter != null){
                    offerCategoryAdapter.setListIndex(0);
                }
                listView.setAdapter(offerCategoryAdapter);
                if (GlobalSettings.is_sa_enabled && listView_aisle != null) {
                    listView_aisle.invalidateViews();
                    listView_aisle.invalidate();
                    if (offerAisleAdapter != null){
                        offerAisleAdapter.setListIndex(0);
                    }
                    listView_aisle.setAdapter(offerAisleAdapter);
                }
                listViewUngroup.invalidateViews();
                listViewUngroup.invalidate();
                if (offerMostRecentAdapter != null){
                    offerMostRecentAdapter.setListIndex(0);
                }
                listViewUngroup.setAdapter(offerMostRecentAdapter);
                addItemsToViewPager();
            } else if(tab.getPosition() == 1) {
                GlobalSettings.isAddedOffersEnabled = false;
                GlobalSettings.isShoppingListEnabled = true;
                AnalyticsModuleHelper.fireTag("multilist_shoppingList");
                titleLayout.findViewById(R.id.close_multi_list).setVisibility(View.VISIBLE);
                showShoppingList();
            }

        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts the shopping list adapters back with list index 1, clears the badge and rebuilds the
     * pager; a failure there is ignored.
     */
    private void showShoppingList() {
	    hideAddButton(false);
        listView.invalidateViews();
        listView.invalidate();
        if (adapter != null){
            adapter.setListIndex(1);
        }
        listView.setAdapter(adapter);
        if (GlobalSettings.is_sa_enabled && listView_aisle != null) {
            listView_aisle.invalidateViews();
            listView_aisle.invalidate();
            if (adapterAisle != null){
                adapterAisle.setListIndex(1);
            }
             listView_aisle.setAdapter(adapterAisle);
        }
        listViewUngroup.invalidateViews();
        listViewUngroup.invalidate();
        if (adapterUngroupedMostRecent != null){
            adapterUngroupedMostRecent.setListIndex(1);
        }
        listViewUngroup.setAdapter(adapterUngroupedMostRecent);
        listViewUngroupMyView.invalidateViews();
        listViewUngroupMyView.invalidate();
        if (adapterUngroupedMyView != null){
            adapterUngroupedMyView.setListIndex(1);
        }
        listViewUngroupMyView.setAdapter(adapterUngroupedMyView);
        try {
            clearListBadgeCount();
            addItemsToViewPager();
        } catch (Exception ex) {
        }
    }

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
        if (isOnhiddenCall && mTabColors != null) {
            tvTitle.setTextColor(mTabColors);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        LogAdapter.verbose(" MyListFragment", "#############onTabReselected " + tab.getPosition());
    }

    /**
     * Creates the My Offers adapters once with list index 0; the aisle one only with aisle sort
     * on.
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
        // Stays -1 when multi-list is off or the title tabs do not exist.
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
                    titleTabs.getTabAt(tabPosition).select();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sort type of the list in view: the My Offers field on title tab 0 with multi-list, the
     * shopping list field otherwise; null counts as CATEGORY.
     */
    private ViewInfo.SortType getVisibleSortType(){
        ViewInfo.SortType selectedSortType = null;

        if(sortTypePreferences.isMultiListEnable() && getTitleTabPosition() == 0)
            selectedSortType = viewInfo.myOfferSortType;
        else
            selectedSortType = viewInfo.sortType;

        if(selectedSortType == null)
            selectedSortType = ViewInfo.SortType.CATEGORY;
        return selectedSortType;
    }

    /**
     * Stores and persists the sort for My Offers on title tab 0; any other position, -1 included,
     * goes to the shopping list.
     */
    private void setSelectedSortType(ViewInfo.SortType avSortType) {
        if (avSortType != null) {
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
        // The else branch runs only after the count wraps past Integer.MAX_VALUE, resetting it to
        // 0 and hiding the badge.
        listBadgeCount++;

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
        // The overflow item shows the menu is already inflated, so repeated calls do not duplicate
        // it.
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
            Menu menu = toolbar.getMenu();
            if(menu != null)
                menu.clear();
        }
    }

    /**
     * Callbacks for the multi-select delete bar started by enterActionMode.
     */
    private class DeleteActionMode implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The title TextView is created once per action mode; onDestroyActionMode sets it back
            // to null.
            BaseFragment.mainActivity.getMenuInflater().inflate(R.menu.menu_mylist_actionmode, menu);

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

            // Each prepare clears the undo list and every adapter's selection, then locks both tab
            // rows, the pager and the bottom bar; the shopping list also hides its add button and
            // menu.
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

            // Looks up the platform close button by resource name and colors its second child
            // white when both exist.
            int id = android.content.res.Resources.getSystem().getIdentifier("action_mode_close_button", "id", "android");
            LinearLayout v = (LinearLayout)BaseFragment.mainActivity.findViewById(id);
            if (v != null && v.getChildAt(1) != null) {
                TextView cancel = (TextView) v.getChildAt(1);
                cancel.setTextColor(Color.WHITE);
            }
            // false reports that the menu was not changed.
            return false;
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            try {
                // Only the tracked mode resets the fields and leaves multi-select; the UI is
                // unlocked in any case.
                if (mode == mMode) {
                    mMode = null;
                    mActionModeText = null;
                    if (getCurrentMultiModeList() != null) {
                        getCurrentMultiModeList().exitMultiMode();
                    }
                }

                BaseFragment.mainActivity.showBottomTabLayout();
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
            // The selected ids are copied before finishing, because finishing calls exitMultiMode
            // on the adapter; the copy also becomes the undo list for the current title tab.
            if (R.id.mi_delete == item.getItemId()) {
                MyListDeleteAsyncTask deleteTask = new MyListDeleteAsyncTask(mainActivity, getTitleTabPosition());
                deleteTask.setAsyncTaskListener(MyListFragment.this);
                List<Integer> offerIds = new ArrayList<>();
                offerIds.addAll(getCurrentMultiModeList().getSelectedOfferIds());
                lastWorkingList = new ArrayList<>();
                lastWorkingList.addAll(offerIds);
                listIndexOfLastWorkingList = getTitleTabPosition();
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

            // The My Offers text hides the four list placeholders and shows the screen-level
            // offers placeholder, which stays hidden once kount is above 0; any other text goes
            // into all four placeholders.
            textPlaceholder.setVisibility(mylist_placeholder == R.string.mylist_placeholder_offers ? View.GONE : View.VISIBLE);
            myviewtextPlaceholder.setVisibility(mylist_placeholder == R.string.mylist_placeholder_offers ? View.GONE : View.VISIBLE);
            categoryviewtextPlaceholder.setVisibility(mylist_placeholder == R.string.mylist_placeholder_offers ? View.GONE : View.VISIBLE);
            aisletextPlaceholder.setVisibility(mylist_placeholder == R.string.mylist_placeholder_offers ? View.GONE : View.VISIBLE);

            parentView.findViewById(R.id.offers_text_placeholder).setVisibility(mylist_placeholder == R.string.mylist_placeholder_offers ? View.VISIBLE : View.GONE);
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

                // Logged out: the first 7 characters of the sign-in text become a red,
                // un-underlined link that opens the login screen, and the same span text is set on
                // all four placeholders.
                if (!isLoggedIn) {
                    SpannableString spannable =
                            new SpannableString(signin_mylist.getText());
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

    /**
     * LinkMovementMethod makes the clickable span respond to taps; the transparent highlight
     * removes the tap color.
     */
    private void updateSpannableText(TextView aTextView, SpannableString aSpannableString) {
        aTextView.setText(aSpannableString);
        aTextView.setMovementMethod(LinkMovementMethod.getInstance());
        aTextView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Plays the add-to-My-Offers animation from the given point toward the shopping list title
     * tab.
     */
    public void playMyOfferAddAnimation(String offerType, int[] co_ord) {
        if (clipMyOfferAnimationHandler == null) {
            clipMyOfferAnimationHandler = mainActivity.getClipMyOfferAnimationHandler();
        }

        if (slTitleTabCo_ord == null) {
            slTitleTabCo_ord = new int[2];
            titleTabs.getTabAt(1).getCustomView().getLocationOnScreen(slTitleTabCo_ord);
        }
        mainActivity.playMyOffersAnimation(offerType, co_ord, slTitleTabCo_ord, clipMyOfferAnimationHandler);
    }

    /**
     * Saves the first visible position of each list under the key of the tab being shown: My
     * Offers keeps category, aisle and most recent; the shopping list also keeps my view.
     */
    private void saveLastPosition() {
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

    /**
     * Restores the positions saved by saveLastPosition for currentSelectedTab, each posted to its
     * list so it applies after layout; my view only for the shopping list.
     */
    private void updateListLastPosition() {
        boolean isMyOfferList = currentSelectedTab == 0;

        final int sortTypeAisle = isMyOfferList ? sortTypePreferences.getMyOfferAisleListPosition() : sortTypePreferences.getListAisleListPosition();
        final int sortTypeCategory = isMyOfferList ? sortTypePreferences.getMyOfferCategoryListPosition() : sortTypePreferences.getListCategoryListPosition();
        final int sortTypeMostRecent = isMyOfferList ? sortTypePreferences.getMyOfferMostRecentListPosition() : sortTypePreferences.getListMostRecentListPosition();
        final int myViewSize = sortTypePreferences.getListMyViewListPosition();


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

        if (!isMyOfferList) {
            listViewUngroupMyView.post(new Runnable() {
                @Override
                public void run() {
                    listViewUngroupMyView.setSelection(myViewSize);
                }
            });
        }


    }

    /**
     * Without multi-list every loader id passes. With it, tab 0 accepts only 2018 to 2020, tab 1
     * only 2014 to 2017, and any other tab value accepts all.
     */
    private boolean isIdFromSameTab(int aOfferLoaderId) {
        boolean returnVal = true;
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

    /**
     * A receipt click saves the my-view state and starts a pull-to-sync.
     */
    @Override
    public void onMyListClicked() {
        saveMyViewStateToPref();
        callOnRefresh();
    }

    /**
     * Title of the pager page in view, trimmed.
     */
    public String getCurrentTabSelected() {
        return pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString().trim();
    }

    /**
     * Renews the token, observing the result with this fragment as lifecycle owner. A status below
     * 300 resumes the action named by key; any other key, such as the empty string from onResume,
     * resumes nothing.
     */
    private void callAPItoRenewToken(String key) {
        RetrofitNetworkUtils.renewExpiredTokenFromAPI().observe(this, singleResponseWrapper -> {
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
