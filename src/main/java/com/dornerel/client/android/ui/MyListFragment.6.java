package com.dornerel.client.android.ui;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.MyListCursorExpandableAdapter;
import com.dornerel.client.android.adapter.MyListUngroupedCursorAdapter;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.CustomViewPager;
import com.dornerel.client.android.customviews.DragNDropListView;
import com.dornerel.client.android.customviews.DragToSyncExpandableListView;
import com.dornerel.client.android.customviews.UndoBar;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.AutoCompleteItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

public class MyListFragment extends OfferBaseFragment implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, AbsListView.OnScrollListener, MyListDeleteAsyncTask.AsyncTaskListener, UndoBar.UndoListener, View.OnTouchListener, LoaderManager.LoaderCallbacks<Cursor>, Animation.AnimationListener, ListRefreshListener, TabLayout.OnTabSelectedListener, SafewayMainActivity.MyListClickedFromReceipt {



	private ExpandableListView listView;
	private MyListCursorExpandableAdapter adapter;
	private ListView activeList;
	private DragNDropListView listViewUngroupMyViewEdit;
	private ExpandableListView listViewUngroup;
	private SwipeRefreshLayout listViewUngroupMyViewEditRefresh;
	private MyListUngroupedCursorAdapter adapterUngroupedMyViewEditMode;
	private BaseFragment thisFragment;


	//Aisle
	private ExpandableListView listView_aisle;
	private ExpandableListView listViewUngroupMyView;

	private MyListCursorExpandableAdapter adapterAisle;

	private Cursor myViewEditCursor;

	//Pinned Header Implementation
	private View parentView;
	private LinearLayout pinnedHeaderLayout;
	private TextView pinnedHeaderName;
	private TextView pinnedElementCount;
	private ImageView pinnedIndicator;
	private int previousGroupPos;
	private int currentGroupPos;
	private boolean isFirstOmnitureSent = false;

	private View doneBar;
	private int filterType;

	private SortTypePreferences sortTypePreferences;

	private String mAisleItem;
	private CustomViewPager pager;
	private Context _context;

	private boolean isNewPageSelected;

	public int currentMode;
	private int previousMode;

	/*
	 Sort type flags, set by switchToMode()
	 */
	private boolean mostRecentCall ;
	private boolean myDefaultCall ;
	private boolean myViewCall ;
	private boolean aisleCall ;



	//My List Shopping Mode (Subtab in My List tab)
	private ViewInfo.SortType previousSortType = ViewInfo.SortType.CATEGORY;

	private AutoCompleteItem mLastAutoCompleteItem;
	private ViewTreeObserver.OnGlobalLayoutListener activeListOnGlobalLayoutListener;
	private boolean isStopTimerAlreadyTriggered;

	/**
	 * Maps a tab position to a list and a mode: 0 is category (mode 0), 1 is aisle (mode 7), 2 is
	 * most recent (mode 6), 3 is My View (mode 5). The first switch picks the list and sort type
	 * and fires the page tags. The second switch applies the mode and stores the last sort key.
	 */
	@Override
	public void setCurrentListAndPage(int tabPosition) {

		//Hide the pinned header while switching lists
		pinnedHeaderLayout.setVisibility(View.GONE);
		// Detaches the scroll listener from the old list, so it cannot drive the pinned header
		// after the switch.
		activeList.setOnScrollListener(null);

		switch (tabPosition) {

			case 0: // Shopping List Page
				// A true clickedTag is consumed here instead of hiding the header. Otherwise the
				// header is hidden when the list is missing or empty.
				if((Boolean)pinnedHeaderLayout.getTag(R.id.clickedTag) == true) {
					pinnedHeaderLayout.setTag(R.id.clickedTag, false);
				}
				else if(listView == null || listView.getCount() <= 0) {
					pinnedHeaderLayout.setVisibility(View.GONE);
				}

				activeList = listView;
				activeList.setOnScrollListener(this);
				// This flag flips on every visit to page 0, so the count query runs on every other
				// visit.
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
				// The page-view tag fires once per page selection, because the flag is cleared
				// right away.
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
				currentMode = 7;
				setSelectedSortType(ViewInfo.SortType.AISLE);
				// If there is no aisle list, activeList keeps the previous list, and the scroll
				// listener is re-attached to it.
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

		switch (tabPosition) {
			case 0: // Shopping List Page
				previousSortType = getSectionSortByType();
				switchToMode(0);
				//For maintaining user last sort options for Category, Aisle, Most Recent
				MyListOrderPreferences myListOrderPreferences = new MyListOrderPreferences(mainActivity);
				// restoreUi reads these keys back and compares them exactly: "category",
				// "aisle_sort", "most_recent", "my_view".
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

		// The layout listener is added only until the stop timer has been triggered.
		if(null!=activeList && !isStopTimerAlreadyTriggered) {
			activeList.getViewTreeObserver().addOnGlobalLayoutListener(activeListOnGlobalLayoutListener);
		}
		activeList.invalidateViews();
	}

	/**
	 * Reopens the page that matches the visible sort type. Any other or null sort type falls back
	 * to the category page.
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
		// Clearing the flag first means reopening a page does not fire a page-view tag.
		isNewPageSelected = false;
		setCurrentListAndPage(page);

		restartDataLoaders(getPageIfAisleTurnedOFF(page));
		final int finalPage = page;
		// The tab scroll position is posted, so it runs after the next layout pass.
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
			// The aisle list is only cast and touched when SA is enabled.
			if (GlobalSettings.is_sa_enabled) {
				((DragToSyncExpandableListView) listView_aisle).disablePullDownToSync(false);
			}
			((DragToSyncExpandableListView) listViewUngroup).disablePullDownToSync(false);
			((DragToSyncExpandableListView) listViewUngroupMyView).disablePullDownToSync(false);

			// If the stored key matches none of the four strings, no mode switch happens, but the
			// toolbar and action bar are still restored.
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
		// previousMode must be recorded before any case overwrites currentMode.
		previousMode = currentMode;
		// The add button is shown unless the title tab is 0 or the new mode is edit mode.
		if(getTitleTabPosition() != 0 && newMode != 1) {
			hideAddButton(false);
        }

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

			// Edit mode hides the toolbar, tab swiping, bottom tabs and home controls, and puts
			// the done bar in the action bar. restoreUi undoes these changes.
			case 1: // drag and drop edit of my view
				getOfferListPosition();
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

				// This runs before the edit cursor is queried.
				invokeHardDeleteMyListItems();

				// Pull-to-refresh is turned off while items can be dragged.
				listViewUngroupMyViewEditRefresh.setEnabled(false);

				// Both queries sort by DISPLAY_ORDER. Multi-list data is used when multi-list is
				// enabled.
				if(sortTypePreferences.isMultiListEnable()){
					query = "DISPLAY_ORDER";
					myViewEditCursor = dbQueries.getMultiListData(query, filterType, new StoreInfoPreferences(null).getExternalStoreID());
				} else {
					query = "DISPLAY_ORDER";
					myViewEditCursor = dbQueries.getMyListData(query, filterType, null,new StoreInfoPreferences(null).getExternalStoreID());
				}

				// An existing adapter gets the new cursor. Otherwise a new adapter is created for
				// edit mode, with mostRecent turned off.
				if(adapterUngroupedMyViewEditMode != null) {
					adapterUngroupedMyViewEditMode.changeCursor(myViewEditCursor);
					adapterUngroupedMyViewEditMode.notifyDataSetChanged();
				} else {
					adapterUngroupedMyViewEditMode = new MyListUngroupedCursorAdapter(mainActivity, myViewEditCursor, thisFragment, 1, listViewUngroupMyViewEdit);
					adapterUngroupedMyViewEditMode.setMostRecentCall(false);
				}

				updateViewPagerForEditMyView(false);
				listViewUngroupMyViewEdit.setAdapter(adapterUngroupedMyViewEditMode);
				listViewUngroupMyViewEdit.setAllowDragging(true);
				listViewUngroupMyViewEdit.invalidateViews();
                //In edit mode Store option should not be visible
                parentView.findViewById(R.id.store_header).setVisibility(View.GONE);
                break;
		}


		// The options menu is rebuilt after every mode change.
		mainActivity.supportInvalidateOptionsMenu();
	}

	@Override
	public void onResume() {
		super.onResume();

		if(LogAdapter.DEVELOPING) {
			LogAdapter.debug(" MyListFragment", "---> On Resume");
		}

		// When logged in, an expired token is renewed first. The network call is only made if this
		// fragment is the current one.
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

	/**
	 * Keeps the pinned header in step with the first visible group. It only acts while the screen
	 * is shown and the active list is the category list or the aisle list. Any other list leaves
	 * the header as it is.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		//for editable page
		if(!isScreenShown) return;

		if(activeList == null) return;
		if(activeList.equals(listView)) {
			if(!(view instanceof ExpandableListView) || listView==null) return;

			// A true clickedTag suppresses exactly one scroll event and is then reset. A scroll
			// caused by tapping the header therefore does not redraw the header straight away.
			if((Boolean)pinnedHeaderLayout.getTag(R.id.clickedTag) == true) {
				pinnedHeaderLayout.setTag(R.id.clickedTag, false);
				return;
			}

			// A negative group means the first visible row is not inside a group. The header is
			// hidden in that case.
			currentGroupPos = ExpandableListView.getPackedPositionGroup(listView.getExpandableListPosition(firstVisibleItem));

			if (currentGroupPos < 0 ) {
				pinnedHeaderLayout.setVisibility(View.GONE);
				return;
			}
			// At the top of the list, in the same group as before, the group row itself is on
			// screen, so the pinned copy is hidden. This branch returns before previousGroupPos is
			// updated.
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
				// The group cursor is moved to the group row before column 1 is read as the group
				// name.
				group.moveToPosition(currentGroupPos);
				String pinnedHeaderStr = "";
				try {
					pinnedHeaderStr = group.getString(1);
					// Only the text before the first backtick is shown. For example, "Dairy`x"
					// becomes "Dairy".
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
				// The count is the number of children in the group. For example, 4 items are shown
				// as "(4)".
				pinnedElementCount.setText("(" + adapter.getChildrenCount(group.getPosition()) +")");
				pinnedIndicator.setImageDrawable(getResources().getDrawable(R.drawable.uparrow));

				if (LogAdapter.DEVELOPING) {
					LogAdapter.debug(" MyListFragment"," current Group position : " + currentGroupPos + " Group Name :" + pinnedHeaderStr.trim());
				}
				// Even for a valid group, the header stays visible only while that group is
				// expanded.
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
			// Unlike the category branch, this branch does not return here. previousGroupPos is
			// only updated when a header was computed.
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

	@Override
	public void onStart() {
		super.onStart();
		if(LogAdapter.DEVELOPING) {
			LogAdapter.debug(" MyListFragment", "onStart");
		}

		// For sort type 3, the first tab is selected when the aisle check fails. If the aisle
		// service is down, a message is shown instead.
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
	 * An empty status counts as up. Status 6 means the service is down. A non-numeric status
	 * throws NumberFormatException.
	 */
	private boolean checkAisleServiceStatus() {
		String myAisleServiceStatus = new StoreInfoPreferences(GlobalSettings.getSingleton().getUiContext()).getMyAisleStoreStatus();
		if (TextUtils.isEmpty(myAisleServiceStatus)) {
			return true;
		}
		//6 - aisle service down (show error message)
		return !(Integer.parseInt(myAisleServiceStatus) == 6);
	}

}
