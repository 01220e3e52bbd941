/*
 * Shows the signed-in user's card offers in a three-tab pager: an expandable list grouped by
 * category, a most-recent list and an expiration list. All three lists read the same table through
 * loaders 2001 (category), 2004 (most recent) and 2002 (expiration). onCreateView builds the
 * headers, lists, adapters and pager. onActivityCreated then either shows the login screen or
 * starts a network fetch and restarts the three loaders. The network callback records the sync
 * time and restarts a loader, and each finished load swaps the cursor into its adapter and toggles
 * the empty message and banner. Every tab change goes through setCurrentListAndPage, which stores
 * the sort type, switches activeList and moves this fragment's scroll listener, so the pinned
 * group header only follows the category list. Static flags are shared by every instance and track
 * whether the screen is shown and whether the first analytics page view is still pending.
 */
package com.dornerel.client.android.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.CursorExpandableOfferAdapter;
import com.dornerel.client.android.adapter.CursorOfferAdapter;
import com.dornerel.client.android.adapter.MyPagerAdapter;
import com.dornerel.client.android.customviews.DragToSyncExpandableListView;
import com.dornerel.client.android.customviews.DragToSyncExpandableListView.OnRefreshListener;
import com.dornerel.client.android.customviews.DragToSyncListView;
import com.dornerel.client.android.customviews.PagerSlidingTabStrip;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.MyRewardPoints;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Offer.OfferType;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.MyCardPreferences;
import com.dornerel.client.android.preferences.RewardsInfoPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.ViewEvent.ViewAction;
import com.dornerel.client.android.ui.ViewInfo.SortType;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.CursorLiteLoader;
import com.dornerel.client.android.util.ImageAsyncTaskContainer;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.util.Utils.TagObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The annotation silences lint warnings for the Handler objects this class creates. The fragment
 * is its own click, scroll and loader callback, so one instance receives the events of all three
 * lists.
 */
@SuppressLint("HandlerLeak")
public class MyCardFragment extends OfferBaseFragment implements
		OnClickListener, OnScrollListener,
		LoaderManager.LoaderCallbacks<Cursor> {
	private static final String TAG = "MyCardFragment";
	/**
	 * Set to true on each resume. Because it is static, every instance shares one value.
	 */
	public static boolean boolSetMenuVisiblity = true;
	/**
	 * Set to true in onStart. The next setCurrentListAndPage sends a page view and clears the
	 * flag, and later tab changes send sort events instead.
	 */
	public static boolean isOmnitureScreenShown = true;
	private MyCardPreferences.SortBy mLastSort;
	private Button btnRedeemed, btnExpired;
	private TextView pinnedHeaderName;
	private TextView pinnedHeaderCount;
	private ImageView pinnedIndicator;
	private View pinnedHeaderLayout;
	/**
	 * Group shown at the top of the category list, computed in onScroll and collapsed when the
	 * pinned header is clicked.
	 */
	private int currentGroupPos;
	/**
	 * Group the pinned header was last filled for, used by onScroll to skip redundant refreshes.
	 */
	private int previousGroupPos;
	/**
	 * True from onStart until onDestroyView. onScroll ignores every event while it is false.
	 */
	public static boolean isScreenShown = false;

	/**
	 * The list of the visible tab. constructDragToSyncExpandableListView first sets it to the
	 * category list, and setCurrentListAndPage switches it.
	 */
	private ListView activeList;
	public static final String URL = "url";
	private CursorExpandableOfferAdapter expandAdapter;
	private CursorOfferAdapter mostRecentAdapter;
	private CursorOfferAdapter expirtAdapter;
	private MyPagerAdapter adapter;
	private TextView searchNoResult;
	/**
	 * Time of the last accepted rewards click, used to drop repeat clicks within three seconds.
	 */
	private long onClickTimeStamp;
	/**
	 * Set in onCreateView and handed to the adapters and to the network fetch as their callback
	 * target.
	 */
	private MyCardFragment thisFragment;
	/**
	 * Value that addAllToMyList returns when nothing was added. It is mapped to a count of zero.
	 */
	private final int NO_ROWS_RETURNED = -1;
	private ImageView imgBannerLoaded;
	/**
	 * Table every loader reads. tableName copies it when the object is built.
	 */
	private String sTableName = "TB_MYCARD";
	private static final int TAB_COUNT = 3;
	public static final int REDEEMED_COLOR = -797227;
	public static final int REDEEMED_HEADER_COLOR = -797227;
	public static final int ON_MY_CARD_COLOR = -1381654;
	public static final int ON_MY_CARD_HEADER_COLOR = -1581367;
	private PagerSlidingTabStrip mTabStrip;
	private View errorLayout;
	private ViewPager pager;

	/**
	 * Each list gets its own header instance, because a view can have only one parent.
	 */
	private View categoryHeader;
	private View mostrecentHeader;
	private View expirationHeader;

	/**
	 * Empty-state footers, one per list. hideEmptyListMessage removes them and
	 * showEmptyListMessage adds them back.
	 */
	private View categoryMsgFooterView;
	private View mostMsgRecentFooterView;
	private View expirationMsgFooterView;

	/**
	 * Footer appended below the category list only.
	 */
	private View footerView;
	protected ArrayList<Offer> offerArray = new ArrayList<Offer>();
	private ArrayList<String> categories = new ArrayList<String>();
	private View rootViewLayout;
	/**
	 * Number of offers added by AddAllOffers. It is written on the background thread and read in
	 * onPostExecute.
	 */
	private int totalCount = 0;

	int kountIlike = 0, kountIBuy = 0;

	/**
	 * The UI context from global settings at construction, or the attaching activity when that was
	 * null.
	 */
	private Context _context;

	public MyCardFragment(ViewInfo viewInfo) {
		// May be null if the activity has not set the UI context yet; onAttach fills it in that
		// case.
		_context = GlobalSettings.getSingleton().getUiContext();
		this.viewInfo = viewInfo;
	}

	public MyCardFragment() {
		// Starts with an empty ViewInfo, so the sort type comes only from preferences in
		// onCreateView.
		this(new ViewInfo());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A fragment the system recreates is built before the activity sets the UI context.
		if (_context == null)
			_context = activity;
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---::onAttach MyCardFragment");

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---------Activity Created");
		// A signed-out user sees the login screen, and no fetch or loader is started.
		LoginPreferences loginPrefs = new LoginPreferences(_context);
		boolean loginState = loginPrefs.getIsLoggedIn();
		if (!loginState)
			showLoginScreen();
		else {
			// Not forced; pull-to-refresh and the sync menu item pass true.
			fetchMyCardData(false);
			// restartLoader, not initLoader: the newer offer screens use the same ids in the
			// activity's LoaderManager, and initLoader would hand this screen their loader.
			getActivity().getSupportLoaderManager().restartLoader(2001, null, this);
			getActivity().getSupportLoaderManager().restartLoader(2002, null, this);
			getActivity().getSupportLoaderManager().restartLoader(2004, null, this);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---::onDestroyView MyCardFragment");
		// Stops onScroll from updating the pinned header once the views are gone.
		MyCardFragment.isScreenShown = false;

	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "----::onCreate");
	}

	@Override
	public void onStart() {
		super.onStart();
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "----::onStart");
		MyCardFragment.isScreenShown = true;
		MyCardFragment.isOmnitureScreenShown = true;

		GalleryTimeStampPreferences galleryTimeStampPref = new GalleryTimeStampPreferences(
				_context);
		// A time stamp of zero means the card has never synced, so the header message is left
		// blank.
		if (galleryTimeStampPref.getMyCardTs() == 0) {
			setCurrentStateText("");
		} else {
			Date syncDate = new Date(galleryTimeStampPref.getMyCardTs());
			setCurrentStateWithDate(syncDate, 1);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Keeps a main activity that is already set; otherwise the host activity is cast to the
		// main activity type.
		if (mainActivity == null)
			mainActivity = (SafewayMainActivity) getActivity();

		SortTypePreferences stPref = new SortTypePreferences(getActivity());
		// get shared preference for my card and then set
		// sort type to view info object
		viewInfo.sortType = stPref.convertSortType(stPref.getMyCard());
		// Publishes this screen's ViewInfo to the main activity through a static field.
		SafewayMainActivity.mViewInfo = viewInfo;
		SafewayMainActivity.showNavDrawerIcon();
		mainActivity.clearCounter(8);

		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "----::onCreateView");
		// Without a container, no view is built and thisFragment stays unset.
		if (container == null)
			return null;
		else
			thisFragment = this;

		// Hands the test helper the same list object, so it sees later changes.
		if (GlobalSettings.is_unit_testing_enabled)
			UnitTestHelperSuite.getInstance().setCategories(categories);

		final View view = inflater.inflate(R.layout.my_card_list_screen,
				container, false);
		// Inflated without a parent; these views only appear once they are added as list footers.
		categoryMsgFooterView = inflater.inflate(
				R.layout.error_coupon_layout, null);
		categoryMsgFooterView.setVisibility(View.VISIBLE);

		mostMsgRecentFooterView = inflater.inflate(
				R.layout.error_coupon_layout, null);
		mostMsgRecentFooterView.setVisibility(View.VISIBLE);

		expirationMsgFooterView = inflater.inflate(
				R.layout.error_coupon_layout, null);
		expirationMsgFooterView.setVisibility(View.VISIBLE);

		errorLayout = inflater.inflate(R.layout.error_coupon_layout_my_card,
				null);
		searchNoResult = (TextView) view.findViewById(R.id.txtErrorInfo);

		pager = (ViewPager) view.findViewById(R.id.pager);
		mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);

		pinnedHeaderLayout = view.findViewById(R.id.header_layout);
		pinnedHeaderLayout.setOnClickListener(this);
		// Stays hidden until the category tab is selected.
		pinnedHeaderLayout.setVisibility(View.GONE);

		// remembers whether the pinned header was just clicked
		pinnedHeaderLayout.setTag(R.id.clickedTag, false);
		pinnedHeaderName = (TextView) view.findViewById(R.id.header_name);
		pinnedHeaderCount = (TextView) view.findViewById(R.id.element_count);
		pinnedIndicator = (ImageView) view.findViewById(R.id.indicator);

		// The headers must exist before the lists, since the construct methods add them as header
		// views.
		categoryHeader = createHeader();
		updateRewardPoints(categoryHeader, true);

		mostrecentHeader = createHeader();
		updateRewardPoints(mostrecentHeader, true);

		expirationHeader = createHeader();
		updateRewardPoints(expirationHeader, true);

		// onClick only shows the progress dialog while this flag is true.
		bIsOfferStillLoading = false;

		footerView = ((LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.purchase_segment_footer, null, false);
		rootViewLayout = view.findViewById(R.id.offeritems_layout);

		// The expandable list is built last and leaves activeList pointing at it. The adapter
		// setup below then reaches setCurrentListAndPage, which dereferences activeList.
		expirationList = constructDragToSyncListView(2002);
		mostRecentList = constructDragToSyncListView(2004);
		categoryList = constructDragToSyncExpandableListView(2001);

		// Toggles the group by hand and returns true, so the list's default toggle does not run a
		// second time.
		categoryList
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						categoryList.setSelectedGroup(groupPosition);
						if (categoryList.isGroupExpanded(groupPosition)) {
							categoryList.collapseGroup(groupPosition);
						} else {
							categoryList.expandGroup(groupPosition);
						}
						return true;
					}
				});
		initSortByState();
		initilizeAdaptersForMyCard();
		// The root view consumes every touch that reaches it.
		view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consume event so touches don't interact with the list view.
				return true;
			}
		});

		setHasOptionsMenu(true);
		return view;

	}

	/**
	 * Maps the saved sort type to a page index: CATEGORY is 0, MOSTRECENT is 1, EXPIRATION is 2.
	 * Any other value, including null or PURCHASED, resets the sort type to CATEGORY and opens
	 * page 0.
	 */
	private void showPreviousScreenInfo() {
		if (viewInfo.sortType != null)
			switch (viewInfo.sortType) {
			case CATEGORY:
				setCurrentListAndPage(0);
				break;
			case MOSTRECENT:
				setCurrentListAndPage(1);
				break;
			case EXPIRATION:
				setCurrentListAndPage(2);
				break;

			default:
				viewInfo.sortType = SortType.CATEGORY;
				setCurrentListAndPage(0);
				break;
			}
		else {
			viewInfo.sortType = SortType.CATEGORY;
			setCurrentListAndPage(0);
		}
	}

	/**
	 * Restores the saved scroll position of the active tab. The work is posted so it runs after
	 * the lists have taken the new data, and it returns if the fragment has been detached by then.
	 * A negative position skips the restore.
	 */
	private void showPrevScrLoc() {
		if (viewInfo.item_position >= 0)
			new Handler().post(new Runnable() {

				@Override
				public void run() {
					if (!isAdded())
						return;
					try {
						if (viewInfo.sortType == SortType.CATEGORY) {
							categoryList
									.setSelection(viewInfo.item_position);
						} else if (viewInfo.sortType == SortType.PURCHASED) {
							// no position is restored for purchased offers
						} else if (viewInfo.sortType == SortType.EXPIRATION) {
							expirationList
									.setSelection(viewInfo.item_position);
						} else if (viewInfo.sortType == SortType.MOSTRECENT) {
							mostRecentList
									.setSelection(viewInfo.item_position);
						}

					} catch (Exception ex) {
						// Failures are swallowed, and the stack trace is printed only in
						// development builds.
						if (LogAdapter.DEVELOPING)
							ex.printStackTrace();
					}
				}
			});

	}

	private void initSortByState() {
		// Reads the stored sort choice, then asks the three headers to lay out again.
		mLastSort = MyCardPreferences.getSortByState(mainActivity
				.getApplicationContext());
		if (MyCardPreferences.SortBy.CATEGORY != mLastSort
				&& MyCardPreferences.SortBy.EXPIRATION != mLastSort) {
			MyCardPreferences.SortBy by = MyCardPreferences.SortBy.MOST_RECENT;
		}
		categoryHeader.requestLayout();
		mostrecentHeader.requestLayout();
		expirationHeader.requestLayout();
	}

	/**
	 * Rebuilds the pager around the three existing lists. The title order must match the page
	 * indices used by setCurrentListAndPage.
	 */
	private void addItemsToViewPager() {

		pager.removeAllViews();
		final String titles[] = { "CATEGORY", "MOST RECENT", "EXPIRATION" };

		adapter = new MyPagerAdapter(TAB_COUNT, viewInfo.type, this, pager,
				titles, getActivity());

		adapter.setCategoryView(categoryList);
		adapter.setMostRecentView(mostRecentList);
		adapter.setExpirationView(expirationList);

		adapter.notifyDataSetChanged();
		pager.setAdapter(adapter);

		if (mTabStrip != null) {
			// The tab strip forwards page changes to pageChangeListener, so swipes and tab taps
			// both reach setCurrentListAndPage.
			mTabStrip.setViewPager(pager);
			mTabStrip.setOnPageChangeListener(pageChangeListener);
			mTabStrip.setIndicatorColor(getResources().getColor(
					R.color.safeway_standard_red));

		}

		// Opens the tab saved in viewInfo once the pager has its adapter.
		showPreviousScreenInfo();

	}

	/**
	 * Only page selection matters here; scrolling callbacks are ignored.
	 */
	private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

		@Override
		public void onPageSelected(int currentPageNumber) {
			setCurrentListAndPage(currentPageNumber);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	/**
	 * Builds a flat offer list for a loader id. Id 2002 gets the expiration header, and any other
	 * id gets the most-recent header. The id is stored in the listview_type tag, and pulling down
	 * calls callOnRefresh.
	 */
	private DragToSyncListView constructDragToSyncListView(int loader_ID) {

		DragToSyncListView myList = (DragToSyncListView) getActivity()
				.getLayoutInflater().inflate(R.layout.pts_drag_offer_list, null);

		myList.setOnRefreshListener(new DragToSyncListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				callOnRefresh();

			}

		});

		if (loader_ID == 2002)
			myList.addHeaderView(expirationHeader);

		else
			myList.addHeaderView(mostrecentHeader);

		// Opaque white divider, three pixels high.
		myList.setDivider(new ColorDrawable(0xFFFFFFFF));
		myList.setDividerHeight(3);
		myList.setTag(R.id.listview_type, loader_ID);
		return myList;
	}

	/**
	 * Builds the category list with its header, the purchase footer and tag 2001. It also makes
	 * the list activeList and attaches this fragment as its scroll listener.
	 */
	private DragToSyncExpandableListView constructDragToSyncExpandableListView(
			int loader_ID) {
		DragToSyncExpandableListView myList = (DragToSyncExpandableListView) getActivity()
				.getLayoutInflater().inflate(R.layout.pts_drag_expandable_offer_list,
						null);
		myList.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				callOnRefresh();

			}
		});
		myList.addHeaderView(categoryHeader);

		myList.addFooterView(footerView);
		myList.setDivider(new ColorDrawable(0xFFFFFFFF));
		myList.setDividerHeight(3);

		myList.setTag(R.id.listview_type, 2001);
		activeList = myList;
		activeList.setOnScrollListener(this);

		return myList;
	}

	@Override
	public void onResume() {
		// Any exception raised during resume is swallowed.
		try {
			super.onResume();
			MyCardFragment.boolSetMenuVisiblity = true;

			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "---::onResume MyCardFragment");
		} catch (Exception ex) {

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---::onDestroy MyCardFragment");

		try {

			// Drops the shared image cache and this fragment's lists. The test helper is given the
			// null category list.
			Utils.imageAsyncTaskCache.clear();

			categories = null;
			offerArray = null;
			if (GlobalSettings.is_unit_testing_enabled)
				UnitTestHelperSuite.getInstance().setCategories(categories);

			clearRunningAsyncTasks();
		} catch (RuntimeException rte) {
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG,
						"---::onDestroy runtime exception" + rte.toString());
		}
	}

	/**
	 * Cancels every running image task with interruption, then empties both shared static
	 * collections. This affects image loads started by any screen, not only this one.
	 */
	private void clearRunningAsyncTasks() {
		for (ImageAsyncTaskContainer taskContainer : Utils.imageAsyncTaskRunning) {
			taskContainer.getImageLoadingAsyncTask().cancel(true);
		}
		Utils.imageAsyncTaskCache.clear();
		Utils.imageAsyncTaskRunning.clear();
	}

	@Override
	public void onClick(View v) {
		// While offers are still loading, any click only shows the progress dialog.
		if (bIsOfferStillLoading) {
			startProgressDialog();
			return;
		}
		ViewInfo vInfo = new ViewInfo();
		vInfo.isUpCaretEnabled = true;
		vInfo.sortType = viewInfo.sortType;
		vInfo.activity = getActivity();
		int id = v.getId();
		if (id == R.id.rewards_info_view
				|| id == R.id.rewards_summary_header_layout
				|| id == R.id.myRewardDet) {
			// Integer seconds since the last accepted click, for example 2999 ms gives 2 and the
			// click is ignored, while 3000 ms gives 3 and the rewards screen opens.
			if (((System.currentTimeMillis() - onClickTimeStamp) / 1000) >= 3) {
				onClickTimeStamp = System.currentTimeMillis();
				WebViewFragment fragmentURLS = new WebViewFragment();
				Bundle args = new Bundle();
				args.putCharSequence(URL, AllURLs.getRewardWebPageURL());
				fragmentURLS.setArguments(args);
				showRewardsInfoScreen();
			}
		} else if (id == R.id.header_layout) {
			// Collapsing shifts the list and fires onScroll. The clicked tag makes that next
			// onScroll skip the header refresh once.
			categoryList.collapseGroup(currentGroupPos);
			pinnedHeaderLayout.setVisibility(View.GONE);
			pinnedHeaderLayout.setTag(R.id.clickedTag, true);
		} else if (id == R.id.btnRedeemed) {
			// Redeemed and expired each push their own child view through the main activity, with
			// the up caret shown.
			vInfo.parent_view = 20000000;
			vInfo.child_view = 24000000;
			SafewayMainActivity.showUpCaretIcon();
			SafewayMainActivity.processFragmentStatus(ViewAction.ADD, vInfo);
		} else if (id == R.id.btnExpired) {
			vInfo.parent_view = 20000000;
			vInfo.child_view = 25000000;
			SafewayMainActivity.showUpCaretIcon();
			SafewayMainActivity.processFragmentStatus(ViewAction.ADD, vInfo);
		}
	}

	/**
	 * Looks the offer up by id across all galleries before handing it to the base class.
	 */
	public void offerAnimationFinished(SafewayMainActivity mainActivity,
			String addedOfferID) {
		super.offerAnimationFinished(mainActivity, new DBQueries().getOfferByOfferIdInAllGalleries(addedOfferID), false);
	}

	/**
	 * Copied from sTableName when the object is built; getTotalCount counts rows in this table.
	 */
	private String tableName = sTableName;

	private int mycardnwfetchstatus = 1;

	/**
	 * Expands or collapses each category group from its stored state: a state of 1 expands and
	 * anything else collapses. Group rows come from the adapter's group cursor, and the row
	 * position is used as the group position. When activeList is not the expandable list, the cast
	 * throws and the catch ends the loop without changes.
	 */
	protected void expandCollapseCategory() {

		try {

			CategoryDbManager db = new CategoryDbManager();
			String categoryName = null;
			Cursor _cursor = (Cursor) categoryList.getExpandableListAdapter()
					.getGroup(0);

			if (activeList == categoryList)
				_cursor = (Cursor) categoryList.getExpandableListAdapter()
						.getGroup(0);

			if (_cursor != null && _cursor.moveToFirst()) {
				do {
					categoryName = _cursor.getString(_cursor
							.getColumnIndex(Constants.COL_CATEGORIES));
					if (db.getCategoryState(categoryName, 20000000) == 1) {
						((ExpandableListView) activeList)
								.expandGroup(_cursor.getPosition());
					} else {
						((ExpandableListView) activeList)
								.collapseGroup(_cursor.getPosition());
					}

				} while (_cursor.moveToNext());

			}

		} catch (Exception e) {
		}
	}

	/**
	 * Switches the visible tab. The scroll listener is removed from the old list first, so only
	 * the category list ever feeds onScroll. For each page the method stores the sort type in
	 * preferences and sends either a first page view or a sort event.
	 */
	@Override
	public void setCurrentListAndPage(int myPagerCurrentPage) {

		super.setCurrentListAndPage(myPagerCurrentPage);
		pinnedHeaderLayout.setVisibility(View.GONE);

		activeList.setOnScrollListener(null);

		SortTypePreferences stPref = new SortTypePreferences(getActivity());

		switch (myPagerCurrentPage) {
		// for category
		case 0:
			viewInfo.sortType = SortType.CATEGORY;
			stPref.setMyCard(SortType.CATEGORY.name());
			activeList = categoryList;
			// When the pinned header was just clicked, it stays hidden and the tag is cleared;
			// otherwise the category tab shows it.
			if ((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag)) {
				pinnedHeaderLayout.setTag(R.id.clickedTag, false);
			} else {
				pinnedHeaderLayout.setVisibility(View.VISIBLE);
			}
			activeList.setOnScrollListener(this);
			if (!isOmnitureScreenShown)
				OmnitureTag.getInstance().trackOfferSort(
						0,
						20000000, false, viewInfo.from_view,
						activeList.getCount(), null);
			else {
				isOmnitureScreenShown = false;
				OmnitureTag.getInstance().sendPageViewOnly(
						OmnitureTag.MY_CARD, "", viewInfo.from_view, false,
						activeList.getCount(), "category");
			}
			break;
		// for most recents
		case 1:
			viewInfo.sortType = SortType.MOSTRECENT;
			stPref.setMyCard(SortType.MOSTRECENT.name());
			activeList = mostRecentList;
			if (!isOmnitureScreenShown)
				OmnitureTag.getInstance().trackOfferSort(
						2,
						20000000, false, viewInfo.from_view,
						activeList.getCount(), null);
			else {
				isOmnitureScreenShown = false;
				OmnitureTag.getInstance().sendPageViewOnly(
						OmnitureTag.MY_CARD, "", viewInfo.from_view, false,
						activeList.getCount(), "recently added");
			}

			break;
		// for expiration
		case 2:
			viewInfo.sortType = SortType.EXPIRATION;
			stPref.setMyCard(SortType.EXPIRATION.name());
			activeList = expirationList;
			if (!isOmnitureScreenShown)
				OmnitureTag.getInstance().trackOfferSort(
						1,
						20000000, false, viewInfo.from_view,
						activeList.getCount(), null);
			else {
				isOmnitureScreenShown = false;
				OmnitureTag.getInstance().sendPageViewOnly(
						OmnitureTag.MY_CARD, "", 20000000,
						false, activeList.getCount(), "expiration");
			}

			break;
		}
		expandCollapseCategory();

		// Re-applies the current position and pixel offset; for example, first visible row 5 with
		// its top at -40 becomes setSelectionFromTop(5, -40).
		final int index = activeList.getFirstVisiblePosition();
		final View v = activeList.getChildAt(0);
		final int top = v == null ? 0 : v.getTop();
		activeList.setSelectionFromTop(index, top);
		// setCurrentItem fires onPageSelected, which calls this method again. Moving the pager
		// only when it differs ends that loop after one round.
		if (pager.getCurrentItem() != myPagerCurrentPage)
			pager.setCurrentItem(myPagerCurrentPage);
		activeList.invalidate();
	}

	/**
	 * Posted so the three pull-down views update their sync time on a later pass. It does nothing
	 * if the fragment has been detached.
	 */
	private void refreshComplete() {
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				if (!isAdded())
					return;
				((DragToSyncExpandableListView) categoryList).updateTimeOnSyncComplete();
				((DragToSyncListView) expirationList).updateTimeOnSyncComplete();
				((DragToSyncListView) mostRecentList).updateTimeOnSyncComplete();

			}
		});
	}

	/**
	 * Builds the header sync text. A zero date blanks it. State -2 shows an error text with no
	 * date. State 1 shows, for example, "Last synchronized today at 3:05 PM", where the day word
	 * is today, yesterday or a formatted date. Any other state leaves the text unchanged.
	 */
	public void setCurrentStateWithDate(final Date lastSyncDate, int state) {
		// handle post states here
		Date now = new Date();
		String dateText = "";
		if (lastSyncDate.getTime() == 0) {
			setCurrentStateText("");
		} else {
			if (CouponCenterFragment.isDaysAgo(lastSyncDate, 0)) {
				dateText = "today";
			} else if (CouponCenterFragment.isDaysAgo(lastSyncDate, 1)) {
				dateText = "yesterday";
			} else {
				dateText = DateFormat.getDateInstance().format(lastSyncDate);
			}

			if (state == -2)
				setCurrentStateText("Last synchronized with errors");
			else if (state == 1) {
				setCurrentStateText("Last synchronized " + dateText + " at "
						+ SimpleDateFormat.getTimeInstance(DateFormat.SHORT)
								.format(lastSyncDate));
			}
		}
	}

	/**
	 * Keeps the pinned header in step with the category group at the top of the list. It works
	 * only while the screen is shown and the category list is both active and the source of the
	 * event.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		if (!MyCardFragment.isScreenShown)
			return;
		if (activeList == null || !activeList.equals(categoryList)
				|| !(view instanceof ExpandableListView) || categoryList == null) {
			return;
		}

		// Skips one refresh right after the pinned header was clicked.
		if ((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag)) {
			pinnedHeaderLayout.setTag(R.id.clickedTag, false);
		} else {
			// Converts the flat row to a packed position; header and footer rows have no group and
			// yield -1.
			long packedPosition = categoryList
					.getExpandableListPosition(firstVisibleItem);
			currentGroupPos = ExpandableListView
					.getPackedPositionGroup(packedPosition);
			if (currentGroupPos < 0) {
				pinnedHeaderLayout.setVisibility(View.GONE);
				return;
			}

			// Refreshes when the top group changed or the list is past its second row. For
			// example, rows 0 and 1 within the same group leave the header as it was.
			if (previousGroupPos != currentGroupPos || firstVisibleItem > 1) {
				CursorExpandableOfferAdapter adapter = (CursorExpandableOfferAdapter) categoryList
						.getExpandableListAdapter();

				if (adapter != null) {
					if (currentGroupPos < 0) {
						return;
					}

					Cursor groupCursor = adapter.getGroup(currentGroupPos);

					if (groupCursor == null)
						return;

					// Column 1 of the group cursor holds the group name.
					groupCursor.moveToPosition(currentGroupPos);
					if (LogAdapter.DEVELOPING)
						LogAdapter.verbose(TAG,
								" current Group position : " + currentGroupPos
										+ " Group Name :"
										+ groupCursor.getString(1));

					String groupName = null;

					try {
						groupName = groupCursor.getString(1);
					} catch (Exception e) {
						return;
					}

					// The pinned header only appears for an expanded group.
					if (categoryList.isGroupExpanded(currentGroupPos)) {
						pinnedHeaderLayout.setVisibility(View.VISIBLE);
					} else {
						pinnedHeaderLayout.setVisibility(View.GONE);
					}

					pinnedHeaderName.setText(groupName);
					// Shows the child count in brackets, for example "(7)".
					pinnedHeaderCount.setText("("
							+ adapter.getChildrenCount(groupCursor
									.getPosition()) + ")");
					pinnedIndicator.setImageDrawable(getResources().getDrawable(
							R.drawable.uparrow));
				}
				previousGroupPos = currentGroupPos;
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Saves the category list's first visible row so showPrevScrLoc can restore it; the other tabs
	 * keep their earlier position. Any open pull-down view is then reset.
	 */
	@Override
	public void onStop() {
		super.onStop();
		switch (viewInfo.sortType) {

		case CATEGORY:
			viewInfo.item_position = -1;
			viewInfo.item_position = categoryList.getFirstVisiblePosition();
			break;
		default:
			break;
		}

		resetPullDownToSyncView();
	}

	@Override
	public void onDetailButtonClick(OfferType offerType, TagObject tagObj) {
		// Detail handling differs for the expandable category list.
		boolean isCategoryList = activeList.equals(categoryList);
		detailButtonClick(offerType, tagObj, isCategoryList);

	}

	/**
	 * Inflates the my card menu and enables the add-all item.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu,MenuInflater menuInflater) {
		// Clears the menu first so items from earlier menus are not duplicated.
		menu.clear();
		MenuInflater inflater = menuInflater;
		inflater.inflate(R.menu.my_card_menu, menu);
		if (menu.findItem(R.id.menu_all_to_mylist)!= null)
			menu.findItem(R.id.menu_all_to_mylist).setEnabled(true);
	}


	@Override
	public void onPrepareOptionsMenu(Menu menu){

		// Re-enables the add-all item only while this fragment is visible.
		if (this.isVisible()) {
			if (menu.findItem(R.id.menu_all_to_mylist)!= null)
				menu.findItem(R.id.menu_all_to_mylist).setEnabled(true);
		}
		super.onPrepareOptionsMenu(menu);
	}



	/**
	 * Events when any button is clicked on the actionbar.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Sync forces a fetch, add-all runs AddAllOffers, and how-to pushes a help view that
		// carries the current search and sort. Other items go to the base class. Exceptions are
		// printed and reported as handled.
		boolean retValue = true;

		try {
			if (item != null) {

				if (R.id.menu_sync_button == item.getItemId()) {
					// Call Synchronization Function.

					fetchMyCardData(true);
					return retValue;
				}

				if (R.id.menu_all_to_mylist == item.getItemId()){
					new AddAllOffers().execute();
				} else if (R.id.menu_how_to_use_mycard == item.getItemId()) {

					ViewInfo vInfo = new ViewInfo();
					vInfo.parent_view = viewInfo.parent_view;
					vInfo.child_view = 26000000;
					vInfo.search_count = searchCount;
					vInfo.searchTerm = searchTerm;
					vInfo.sortType = viewInfo.sortType;
					vInfo.activity = getActivity();
					vInfo.isUpCaretEnabled = true;
					SafewayMainActivity.mViewInfo = vInfo;
					SafewayMainActivity.processFragmentStatus(ViewAction.ADD,
							vInfo);

					return retValue;

				}
			}
			return super.onOptionsItemSelected(item);
		} catch (Exception ex) {
			ex.printStackTrace();
			return retValue;
		}
	}

	/**
	 * Runs on the AsyncTask background thread. A result of -1 is stored as 0, so onPostExecute
	 * sees a non-negative count.
	 */
	private void addAllOffersToMyList() {
		totalCount = 0;
		DBQueries dbQueries = new DBQueries();
		totalCount = dbQueries
				.addAllToMyList("TB_MYCARD",
						20000000);
		if (totalCount == NO_ROWS_RETURNED) {
			totalCount = 0;
		}
		if (GlobalSettings.is_unit_testing_enabled)
			UnitTestHelperSuite.getInstance().setMycardItemsAddedToListCount(
					totalCount);
	}

	@Override
	public void onNetworkResult(final int status, final OfferType type,
			boolean isHeirarchyReady, int statusCode, String error_code,
			String error_string) {
		// Results that arrive after the fragment has been detached are dropped.
		if (!isAdded())
			return;
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "--:onNetworkResult");
		rootViewLayout.setVisibility(View.VISIBLE);

		GalleryTimeStampPreferences galleryTsPref = new GalleryTimeStampPreferences(
				_context);

		// Set before loading, so the next updateMyCardAdaptors ends the pull-down view and the
		// progress dialog.
		ccOffLine = true;
		// On success, always update the time stamp else,
		// don't change time stamp

		refreshComplete();

		// Status 1 records the new sync time, refreshes the reward headers and restarts the active
		// tab's loader. Any other status keeps the old time stamp and shows an error dialog.
		if (status == 1) {
			galleryTsPref.setMyCardTs(new Date().getTime());
			setCurrentStateWithDate(new Date(galleryTsPref.getMyCardTs()),
					1);
			updateRewardPoints(categoryHeader, true);
			updateRewardPoints(mostrecentHeader, true);
			updateRewardPoints(expirationHeader, true);

			// restart the loader of the active list
			restartDataLoaders();
			// The count in the title comes only from the most-recent and expiration loads, so on
			// the category tab loader 2004 is restarted too.
			if (viewInfo.sortType == SortType.CATEGORY)
				getActivity().getSupportLoaderManager().restartLoader(
						2004, null, this);
		} else {
			resetPullDownToSyncView();
			endProgressDialog();
			setCurrentStateWithDate(new Date(galleryTsPref.getMyCardTs()),
					-2);
			Utils.showMessage(_context, "Synchronization Failure",
					error_string,
					getResources().getDrawable(
							android.R.drawable.ic_dialog_alert));
		}

	}

	/**
	 * Pushes the rewards web page view and sends its page view event.
	 */
	private void showRewardsInfoScreen() {
		ViewInfo vInfo = new ViewInfo();
		vInfo.viewId = R.id.rewards_info_view;
		vInfo.parent_view = 20000000;
		vInfo.child_view = 2;
		vInfo.webUrl = AllURLs.getRewardWebPageURL();
		vInfo.isUpCaretEnabled = true;
		OmnitureTag.getInstance().sendPageViewOnly(
				OmnitureTag.REWARDS_INFO,
				"",
				20000000,
				false
				);

		SafewayMainActivity.processFragmentStatus(ViewAction.ADD, vInfo);
	}

	/**
	 * Shows the user's reward points and their date in a rewards header (the stored ones; a header is
	 * left as it is when signed out or none are stored).
	 */
	private void updateRewardPoints(View header, boolean isMyCard) {
		if (header == null || !GlobalSettings.GetSingltone().getIsLoggedIn()) {
			return;
		}
		MyRewardPoints points = new RewardsInfoPreferences(getActivity()).getMyRewardPoints();
		if (points == null) {
			return;
		}
		((TextView) header.findViewById(R.id.textView3)).setText(getResources().getQuantityString(
				R.plurals.oldscreens_reward_points, points.getRewardPoints(), points.getRewardPoints()));
		// The as-of date stays hidden, as createHeader left it, when the stored date is empty.
		if (!TextUtils.isEmpty(points.getAsOfDate())) {
			TextView asOf = (TextView) header.findViewById(R.id.tvAsOfDate);
			asOf.setText(points.getAsOfDate());
			asOf.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds one rewards header and routes its clicks to onClick. The sync message, the empty
	 * rewards view and the as-of date start hidden. btnRedeemed and btnExpired are overwritten on
	 * each call, so they hold the buttons of the last header built.
	 */
	private View createHeader() {

		View header = View.inflate(getActivity(),
				R.layout.mycard_offer_header, null);
		header.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));

		header.findViewById(R.id.mylist_textViewSyncMessage).setVisibility(
				View.GONE);
		header.findViewById(R.id.home_empty_view_rewards).setVisibility(
				View.GONE);
		TextView myRewardslabel = (TextView) header
				.findViewById(R.id.tvAsOfDate);
		myRewardslabel.setVisibility(View.GONE);

		((TextView) header.findViewById(R.id.textView3)).append(" as of");
		((LinearLayout) header.findViewById(R.id.rewards_summary_header_layout))
				.setBackgroundResource(R.drawable.rewards_summary_rounded_corner_top_lr);
		((LinearLayout) header.findViewById(R.id.rewards_summary_header_layout))
				.setOnClickListener(this);
		((LinearLayout) header.findViewById(R.id.myRewardDet))
				.setOnClickListener(this);
		btnRedeemed = (Button) header.findViewById(R.id.btnRedeemed);
		btnRedeemed.setTypeface(null, Typeface.NORMAL);
		btnRedeemed.setOnClickListener(this);
		btnExpired = (Button) header.findViewById(R.id.btnExpired);
		btnExpired.setTypeface(null, Typeface.NORMAL);
		btnExpired.setOnClickListener(this);

		header.findViewById(R.id.rewards_info_view).setOnClickListener(this);

		return header;

	}

	/**
	 * Writes the same message into all three headers, so the headers must already exist.
	 */
	private void setCurrentStateText(String message) {
		((TextView) categoryHeader
				.findViewById(R.id.mylist_textViewSyncMessage))
				.setText(message);
		((TextView) mostrecentHeader
				.findViewById(R.id.mylist_textViewSyncMessage))
				.setText(message);
		((TextView) expirationHeader
				.findViewById(R.id.mylist_textViewSyncMessage))
				.setText(message);

	}

	/**
	 * Closes any list still showing its refreshing state. A NullPointerException, raised when the
	 * lists are not built, is swallowed.
	 */
	protected void resetPullDownToSyncView() {
		try {
			if (((DragToSyncExpandableListView) categoryList).isRefreshing())
				((DragToSyncExpandableListView) categoryList).resetView();
			if (((DragToSyncListView) mostRecentList).isRefreshing())
				((DragToSyncListView) mostRecentList).resetView();
			if (((DragToSyncListView) expirationList).isRefreshing())
				((DragToSyncListView) expirationList).resetView();
		} catch (NullPointerException npe) {

		}
	}

	/**
	 * When offline, the pull-down view is reset right away; the forced fetch then shows the
	 * network message.
	 */
	protected void callOnRefresh() {
		if (!Utils.isNetworkActive(null))
			resetPullDownToSyncView();

		fetchMyCardData(true);
	}

	/**
	 * Restarts one loader by page index and sets the matching sort type. Page 1 is most recent,
	 * page 2 is expiration, and any other index is category.
	 */
	private void restartDataLoaders(int restartPage) {

		switch (restartPage) {
		case 1:
			viewInfo.sortType = SortType.MOSTRECENT;
			getActivity().getSupportLoaderManager().restartLoader(
					2004, null, this);
			break;
		case 2:
			viewInfo.sortType = SortType.EXPIRATION;
			getActivity().getSupportLoaderManager().restartLoader(
					2002, null, this);
			break;

		default:
			viewInfo.sortType = SortType.CATEGORY;
			getActivity().getSupportLoaderManager().restartLoader(
					2001, null, this);
			break;
		}
	}

	/**
	 * Restarts only the active tab's loader, treating a null or unexpected sort type as category.
	 * It does nothing while the fragment has no activity.
	 */
	private void restartDataLoaders() {
		if (viewInfo.sortType == null)
			viewInfo.sortType = SortType.CATEGORY;
		if (getActivity() != null)
			switch (viewInfo.sortType) {
			case MOSTRECENT:
				getActivity().getSupportLoaderManager().restartLoader(
						2004, null, this);
				break;
			case EXPIRATION:
				getActivity().getSupportLoaderManager().restartLoader(
						2002, null, this);
				break;

			default:
				viewInfo.sortType = SortType.CATEGORY;
				getActivity().getSupportLoaderManager().restartLoader(
						2001, null, this);
				break;
			}

	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// All three lists read from the same my card table.
		CursorLiteLoader loader = null;
		// Any other id returns a null loader.
		switch (id) {
		case 2001:
		case 2002:
		case 2004:
			loader = new CursorLiteLoader(getActivity(), sTableName, null, null,
					null, 20000000);
			break;

		}

		return loader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// The loader id decides which adapter takes the cursor.
		updateMyCardAdaptors(loader.getId(), data);
	}

	/**
	 * Each adapter drops its cursor when its loader resets.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// This is called when the last Cursor provided to onLoadFinished()
		// above is about to be closed. We need to make sure we are no
		// longer using it.

		switch (loader.getId()) {

		case 2001:
			expandAdapter.changeCursor(null);
			break;
		case 2002:
			expirtAdapter.changeCursor(null);
			break;
		case 2004:
			mostRecentAdapter.changeCursor(null);
			break;
		}
	}

	/**
	 * Creates the adapters of the three lists and puts the lists into the pager.
	 */
	private void initilizeAdaptersForMyCard() {
		// Adapters start with null cursors and are filled by onLoadFinished. The lists must
		// already exist, because each adapter is bound to its list here.
		expandAdapter = new CursorExpandableOfferAdapter(
				null,
				mainActivity, true, 0, false, null,
				thisFragment, 20000000, null, false);
		expandAdapter.setListView(categoryList);
		categoryList.setAdapter(expandAdapter);

		expirtAdapter = new CursorOfferAdapter(mainActivity,
				null, false, null, thisFragment, 20000000, false);
		expirtAdapter.setListView(expirationList);
		expirationList.setAdapter(expirtAdapter);

		mostRecentAdapter = new CursorOfferAdapter(mainActivity,
				null, false, null, thisFragment, 20000000, false);
		mostRecentAdapter.setListView(mostRecentList);
		mostRecentList.setAdapter(mostRecentAdapter);

		addItemsToViewPager();
	}

	/**
	 * Latest row count from the expiration or most-recent adapter, used for the title and the
	 * empty check.
	 */
	private int kount;

	/**
	 * Swaps a finished cursor into its adapter, then refreshes the title, the empty state, the
	 * banner, the group states and the scroll position.
	 */
	private void updateMyCardAdaptors(int adapterId, Cursor myCardCursor) {
		try {
			final Cursor mCursor = myCardCursor;
			try {

				switch (adapterId) {

				case 2001:

					expandAdapter.changeCursor(mCursor);
					expandAdapter.notifyDataSetChanged();

					break;

				case 2002:
					expirtAdapter.changeCursor(mCursor);
					expirtAdapter.notifyDataSetChanged();
					kount = expirtAdapter.getCount();
					break;

				case 2004:
					mostRecentAdapter.changeCursor(mCursor);
					mostRecentAdapter.notifyDataSetChanged();
					kount = mostRecentAdapter.getCount();
					break;
				}

				// Footers are removed before they may be added again, so they never stack.
				hideEmptyListMessage();
				mainActivity.setTitle(getString(R.string.my_card_ab_title, kount));

				// With no rows, the empty footers and card message are shown and the banner is
				// hidden.
				if (kount == 0) {
					showEmptyListMessage();
					displayNoResults();
					hideBanner();

				} else {
					searchNoResult.setVisibility(View.GONE);
					showBanner();
				}
				categoryList.invalidateViews();
				mostRecentList.invalidateViews();
				expirationList.invalidateViews();
				expandCollapseCategory();
				showPrevScrLoc();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			// Runs even when the update throws, so a finished sync always closes the pull-down
			// view and the progress dialog.
			if (ccOffLine) {
				resetPullDownToSyncView();
				endProgressDialog();
			}

		}

	}

	/**
	 * Builds the no-offers text from the app's banner name. Four names get their own card wording;
	 * any other gets the display name followed by "Club Card.".
	 */
	private void displayNoResults() {
		String app_banner_name = getString(R.string.app_name);
		String clubcardmsg = "Club Card.";
		String app_name = Utils.getDisplayNameByBanner(app_banner_name);

		if (app_banner_name.equals("Dominicks")) {
			clubcardmsg = app_name + "\n" + "Fresh Values Card.";
		} else if (app_banner_name.equals("Pavilions")) {
			clubcardmsg = app_name + "\n" + "ValuePlus Club Card.";
		} else if (app_banner_name.equals("Randalls")) {
			clubcardmsg = app_name + " " + "Remarkable Card.";
		} else if (app_banner_name.equals("Tom Thumb")) {
			clubcardmsg = app_name + " " + "Reward Card.";
		} else {
			clubcardmsg = app_name + " " + clubcardmsg;
		}

		// Hides the search-all link in each footer and shows the drag hint.
		categoryMsgFooterView.findViewById(R.id.tvsearchalloffers)
				.setVisibility(View.INVISIBLE);
		mostMsgRecentFooterView.findViewById(R.id.tvsearchalloffers)
				.setVisibility(View.INVISIBLE);
		expirationMsgFooterView.findViewById(R.id.tvsearchalloffers)
				.setVisibility(View.INVISIBLE);

		((TextView) categoryMsgFooterView.findViewById(R.id.textError))
				.setText(getString(R.string.mycard_no_offers_msg) + clubcardmsg);
		((TextView) mostMsgRecentFooterView.findViewById(R.id.textError))
				.setText(getString(R.string.mycard_no_offers_msg) + clubcardmsg);
		((TextView) expirationMsgFooterView.findViewById(R.id.textError))
				.setText(getString(R.string.mycard_no_offers_msg) + clubcardmsg);

		categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(
				View.VISIBLE);
		mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(
				View.VISIBLE);
		expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(
				View.VISIBLE);
	}

	/**
	 * Footers are added as non-selectable rows.
	 */
	protected void showEmptyListMessage() {
		categoryList.addFooterView(categoryMsgFooterView, null, false);
		mostRecentList.addFooterView(mostMsgRecentFooterView, null, false);
		expirationList.addFooterView(expirationMsgFooterView, null, false);
	}

	/**
	 * Removes each empty footer through the custom list method and makes all three lists visible.
	 */
	protected void hideEmptyListMessage() {
		categoryList.setVisibility(View.VISIBLE);
		((DragToSyncExpandableListView) categoryList).removeMyFooterView(categoryMsgFooterView);
		mostRecentList.setVisibility(View.VISIBLE);
		((DragToSyncListView) mostRecentList).removeMyFooterView(mostMsgRecentFooterView);
		expirationList.setVisibility(View.VISIBLE);
		((DragToSyncListView) expirationList).removeMyFooterView(expirationMsgFooterView);
	}

	@Override
	public void onDetach() {
		super.onDetach();

	}

	/**
	 * Counts the table's rows on a new thread and stores the result in actualcount. It does not
	 * wait, so the value appears later.
	 */
	protected void getTotalCount() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (db == null)
						db = new DBQueries();
					actualcount = db.findRecordsCount(tableName, null);
				} catch (Exception e) {
				}
			}
		}).start();
	}

	/**
	 * Adds every card offer to the list in the background. A non-cancelable dialog is shown during
	 * the work, replacing any earlier dialog. Afterwards the badge is updated when offers were
	 * added, and the active loader is restarted.
	 */
	private class AddAllOffers extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPostExecute(Void result) {
			if (dialog != null) {
				try {
					dialog.cancel();
				} catch (Exception e) {
				}

				dialog = null;
			}
			if (totalCount > 0) {
				mainActivity.setMyListBadgeCount(totalCount);
				SafewayMainActivity.setNavDrawerIcon(SafewayMainActivity.PLUS_BADGE);

			}
			restartDataLoaders();
		}

		@Override
		public void onPreExecute() {
			if (dialog != null) {
				try {
					dialog.cancel();
				} catch (Exception e) {
				}

				dialog = null;
			}
			dialog = new ProgressDialog(_context);
			dialog.setMessage(getString(R.string.adding_offers_to_my_list));
			dialog.setCancelable(false);
			dialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {

			addAllOffersToMyList();
			return null;
		}
	}

	/**
	 * Offline, it shows a network message using the global UI context. Online, it shows progress,
	 * refreshes reward points and starts the fetch. The fetch result is kept in ccOffLine, which
	 * the next loader pass checks.
	 */
	private void fetchMyCardData(boolean isForcePull) {
		if (!Utils.isNetworkActive(null)) {
			endProgressDialog();
			Utils.showMessage(
					GlobalSettings.getSingleton().getUiContext(),
					"Network Not Reachable",
					"Unable to connect to the network.  If you are using Wi-Fi attempt to troubleshoot"
							+ " or turn your Wi-Fi connection off.", null);
		} else {
			startProgressDialog();
			mainActivity.getRewardPoints(true);
			ccOffLine = NetUtils.fetchMyCard(thisFragment, new Handler(),
					isForcePull);

		}
	}

	/**
	 * Hides the banner image in all three headers.
	 */
	private void hideBanner() {

		categoryHeader.findViewById(R.id.header_image).setVisibility(View.GONE);
		expirationHeader.findViewById(R.id.header_image).setVisibility(
				View.GONE);
		mostrecentHeader.findViewById(R.id.header_image).setVisibility(
				View.GONE);

	}

	/**
	 * Shows the banner image in all three headers.
	 */
	private void showBanner() {

		categoryHeader.findViewById(R.id.header_image).setVisibility(
				View.VISIBLE);
		expirationHeader.findViewById(R.id.header_image).setVisibility(
				View.VISIBLE);
		mostrecentHeader.findViewById(R.id.header_image).setVisibility(
				View.VISIBLE);
	}

}
