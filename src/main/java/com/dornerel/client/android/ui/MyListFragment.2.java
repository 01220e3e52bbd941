package com.dornerel.client.android.ui;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.MyListUngroupedCursorAdapter;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.CustomViewPager;
import com.dornerel.client.android.customviews.DragNDropListView;
import com.dornerel.client.android.customviews.DropListener;
import com.dornerel.client.android.customviews.MultiListCustomTitleTabLayout;
import com.dornerel.client.android.customviews.UndoBar;
import com.dornerel.client.android.db.DBQueries;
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

public class MyListFragment extends OfferBaseFragment
    implements View.OnClickListener, AdapterView.OnItemSelectedListener, AbsListView.OnScrollListener,
    MyListDeleteAsyncTask.AsyncTaskListener, UndoBar.UndoListener, View.OnTouchListener,
    LoaderManager.LoaderCallbacks<Cursor>, Animation.AnimationListener, ListRefreshListener,
    TabLayout.OnTabSelectedListener, SafewayMainActivity.MyListClickedFromReceipt {

  private CustomViewPager pager;
  /**
   * Sentinel that is never a real page index.
   */
  private static int DUMMY_RANDOM_NUMBER_NON_PAGE = 1000;
  private boolean isOnhiddenCall = false;
  protected final String TAG = " MyListFragment";
  private boolean scrollToAisleCategoryAfterAisleRefresh = false;

  private boolean isSyncInProgress = false;

  private final Handler handler = new Handler();
  private FloatingActionButton floatingAdd = null;

  private Vector<String> loaderids = new Vector<>(2);

  private SortTypePreferences sortTypePreferences = new SortTypePreferences(null);
  private boolean bDontSendMyViewOmniture = false;

  private int previousSelectedTab = -1;
  private int listBadgeCount = 0;

  private int currentSelectedTab = -1; //None Currently

  private boolean isNewPageSelected = true;
  private int mPreviousPageSelectedForOmniture = DUMMY_RANDOM_NUMBER_NON_PAGE;

    private Context _context = null;

  public MyListFragment(ViewInfo info) {
    super();
    viewInfo = info;
  }

  public int currentMode = 0;

  /**
   * Field initializers run in order, so this is 0, the value of currentMode at that point.
   */
  private int previousMode = currentMode;

  ArrayList<MyListItem> myStateList = new ArrayList<>();
  ArrayList<MyListItem> mytempList = new ArrayList<>();

  private boolean mostRecentCall = false;
  private boolean myDefaultCall = false;
  private boolean myViewCall = false;
  private boolean aisleCall = false;

  private boolean isShowSwitchMultiListToolTip = false;
  private Cursor myViewEditCursor = null;

    private DropListener ungroupedDropListener =
            new DropListener() {
              @Override
              public void onDrop(int from, int to) {

                // The adapter applies the move first. The list is then queried again by
                // DISPLAY_ORDER, so the cursor reflects the new order.
                adapterUngroupedMyViewEditMode.onDrop(from, to);

                DBQueries queries = new DBQueries();

                // Multi-list and single-list data come from different queries. Both are filtered
                // by the current filter and store.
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
                // changeCursor swaps in the new cursor and closes the old one. The views are then
                // redrawn from it.
                adapterUngroupedMyViewEditMode.changeCursor(myViewEditCursor);

                adapterUngroupedMyViewEditMode.notifyDataSetChanged();

                listViewUngroupMyViewEdit.invalidateViews();
              }
            };

    private ListView activeList;
    private DragNDropListView listViewUngroupMyViewEdit;
    private MyListUngroupedCursorAdapter adapterUngroupedMyViewEditMode;

  private boolean allFlag = false, checkedFlag = false, unCheckedFlag = false;

  private ArrayList<Integer> checkedList = new ArrayList<>();

  private MultiListCustomTitleTabLayout titleTabs = null;
    private TextView listBadgeView = null;
  private int filterType;

  private boolean isStopTimerAlreadyTriggered = false;
  private boolean isCouponDataAlreadyFetched = false;
  private Function0<Unit> stopTimerFunctionCall =
      () -> {
        // The flag is set before the timer is stopped so other callers can tell it has already
        // fired.
        isStopTimerAlreadyTriggered = true;
        AnalyticsModuleHelper.stopScreenTimer("LoadingTimeMyList");
        return null;
      };

    private ViewTreeObserver.OnGlobalLayoutListener activeListOnGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {

              @Override
              public void onGlobalLayout() {
                // Runs on every layout pass until coupon data has been fetched. Only then does it
                // detach itself and stop the loading timer, so the timer is stopped at most once
                // from here.
                if (MyListFragment.this.isCouponDataAlreadyFetched) {
                  if (activeList != null) {
                    activeList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                  }
                  stopTimerFunctionCall.invoke();
                }
              }
            };

  private TabLayout.OnTabSelectedListener sortByTabListener =
      new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          invokeHardDeleteMyListItems();

          // A pending hidden call swallows exactly one tab selection. The flag is cleared here, so
          // the selection after it is handled normally. The hard delete above still runs for the
          // swallowed one.
          if (isOnhiddenCall) {
            isOnhiddenCall = false;
            return;
          }

          MenuItem newMenuItem = null;
          if (toolbar != null
              && toolbar.getMenu() != null
              && toolbar.getMenu().size() > 0) {
            newMenuItem = toolbar.getMenu().getItem(0);
          }

            LogAdapter.verbose(TAG, "onTabSelected: " + tab.getPosition());
            if (tab.getPosition() == 1) {
                if (newMenuItem != null) {
                    newMenuItem.setVisible(false);
                }
                int previousPos = getPageNoBySortType(getVisibleSortType());
                // The aisle tab cannot be shown without aisle information. The selection is
                // bounced back to the page matching the visible sort type.
                if (GlobalSettings.is_sa_enabled && checkAisleServiceStatus() && !Utils.checkAisleInfomation(tab.isSelected())) {
                    LogAdapter.verbose(TAG, "previousPos: " + previousPos);
                    // Selecting a tab that is already selected only reports a reselect. So another
                    // tab (0, or 2 when going back to 0) is selected first, with My View analytics
                    // suppressed. That makes the return to previousPos a real change that reaches
                    // onTabSelected.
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

                    OmnitureTag.getInstance()
                            .omnitureTrackForMyList(false,
                                    mainActivity.getApplicationContext().getString(R.string.tab_my_list_title),
                                    mainActivity.getApplicationContext().getString(R.string.segment_sortbyaisle),
                                    getSubSection3(),
                                    null,
                                    30000000, null, "", "", "", "");
                    // The pager is never moved to the aisle page in this case.
                    return;
                }
            } else if (newMenuItem != null)
                newMenuItem.setVisible(tab.getText().toString().equals(getString((R.string.segment_myview))));

          if (toolbar != null) {
            toolbar.invalidate();
          }

                LogAdapter.verbose(TAG, "position: " + tab.getPosition());
                // The pager follows the tab. The tab text is bolded here and set back to normal in
                // onTabUnselected.
                pager.setCurrentItem(tab.getPosition());
                TextView tabHeaderTextView = (TextView) tab.getCustomView();
                if (tabHeaderTextView != null) {
                    tabHeaderTextView.setTypeface(null, Typeface.BOLD);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabHeaderTextView = (TextView) tab.getCustomView();
                if (tabHeaderTextView != null) {
                    tabHeaderTextView.setTypeface(null, Typeface.NORMAL);
                    tabHeaderTextView.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Page 1 is the aisle page. Without aisle information it returns before the analytics
            // bookkeeping, so the last tracked page stays unchanged.
            if (position == 1) {
                if (GlobalSettings.is_sa_enabled && !Utils.checkAisleInfomation(true)) {
                    return;
                }
            }

            // isNewPageSelected is true only when the page differs from the last one tracked. The
            // starting value of 1000 matches no page, so the first selection always counts as new.
            if (position != mPreviousPageSelectedForOmniture) {
                isNewPageSelected = true;
                mPreviousPageSelectedForOmniture = position;
            } else {
                isNewPageSelected = false;
            }

            checkAndEnabledEditIcon();
            viewInfo.item_position = -1;
            if (GlobalSettings.is_sa_enabled) {
                // The spoken tab total is 4 with sort by aisle enabled and 3 without it. Position
                // is 0-based, so page 0 is read as tab 1.
                Utils.sendAccessibilityMessage(getString(R.string.txt_tab_selected) + (position + 1) + getString(R.string.txt_of) + "4");
            } else {
                Utils.sendAccessibilityMessage(getString(R.string.txt_tab_selected) + (position + 1) + getString(R.string.txt_of) + "3");
            }

            // Loaders and the current list both use the same mapped page, so they stay in step
            // when aisle sorting is off.
            restartDataLoaders(getPageIfAisleTurnedOFF(position));

            setCurrentListAndPage(getPageIfAisleTurnedOFF(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

}
