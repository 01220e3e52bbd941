/*
 * Shows stored coupon offers in a four-tab view pager (category, purchased, most recent,
 * expiration), and keeps them in step with two network coupon feeds. Each tab has its own list and
 * cursor adapter. Each list is fed by a loader whose id is one of 2001 (category), 2002
 * (expiration), 2003 (purchased) or 2004 (most recent), and every loader result goes through
 * updateAdaptors. A sync sets ccOffLine and emOffLine to false and starts the fetches.
 * onNetworkResult sets each flag back to true as its feed reports and reloads the active tab once
 * both are true. The progress dialog closes only after both flags are true. Text typed in the
 * search view becomes searchTerm, which onCreateLoader splits into tokens, so restarting a loader
 * re-runs the query with the search applied. onCreateView must run before onActivityCreated and
 * onStart, because those use the lists, adapters and sync label that it builds.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.SearchView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.CursorExpandableOfferAdapter;
import com.dornerel.client.android.adapter.CursorOfferAdapter;
import com.dornerel.client.android.adapter.MyPagerAdapter;
import com.dornerel.client.android.customviews.DragToSyncExpandableListView;
import com.dornerel.client.android.customviews.DragToSyncListView;
import com.dornerel.client.android.customviews.PagerSlidingTabStrip;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ExpertMakerDbManager;
import com.dornerel.client.android.model.MyListItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.CursorLiteLoader;
import com.dornerel.client.android.util.ImageAsyncTaskContainer;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click, touch, scroll, search-query and loader callback. The same
 * instance is handed to the lists, footers, search view and LoaderManager, so all of those events
 * arrive at the methods below.
 */
@SuppressWarnings("unused")
public class CouponCenterFragment extends OfferBaseFragment implements
		View.OnClickListener, View.OnTouchListener, AbsListView.OnScrollListener,
		SearchView.OnQueryTextListener, LoaderManager.LoaderCallbacks<Cursor> {

	public static final int IS_OFFLINE = 0;
	public static final int IS_ONLINE = 1;
	public static final int ON_MY_CARD_COLOR = -1381654;
	public static final int ON_MY_CARD_HEADER_COLOR = -1581367;
	public static final int REDEEMED_COLOR = -797227;
	public static final int REDEEMED_HEADER_COLOR = -797227;
	/**
	 * Set in onStart and cleared in onDestroyView. The first category tab tracked after onStart
	 * sees it set, clears it and passes true to the tracking call; later category tracks pass
	 * false.
	 */
	public static boolean isOmnitureScreenShown;

	/**
	 * Set in onCreateView and handed to each adapter as its owning fragment.
	 */
	private CouponCenterFragment thisFragment;
	private static final String TAG = "CouponCenterFragment";
	private Utils utils = new Utils();
	/**
	 * Table that getTotalCount counts and that expandCollapseCategory searches per group.
	 */
	private String tableName = Constants.TB_MANUFACTURER_COUPON_ITEM;
	public static final String URL = "url";
	/**
	 * Search tokens built by onCreateLoader from searchTerm; null whenever no search is active.
	 */
	String[] searchTerms = null;
	/**
	 * Seeded from ViewInfo in the constructor, then recomputed by onCreateLoader: true while the
	 * last loader was created with a non-empty searchTerm.
	 */
	private boolean searchResultFlg = false;

	private CursorExpandableOfferAdapter curExpAdapter;
	/**
	 * These three cursors are never assigned here, so the adapters start with null cursors;
	 * loaders supply the real ones through changeCursor.
	 */
	private Cursor curExpiration;
	private Cursor curDistinctCategory;
	/**
	 * Category names gathered from the category cursor only when unit testing is enabled, and
	 * shared with the test helper.
	 */
	private ArrayList<String> categories = new ArrayList<String>();
	private TextView searchNoResult;
	private ImageView noResultImage;

	private long timeDifference = 0;
	private int MAX_SYNC_NUMBER = 4;
	private int offerItemCount = MAX_SYNC_NUMBER;

	private TextView currentState;
	private View pinnedHeaderLayout;
	/**
	 * Group of the first visible row, worked out in onScroll from its packed position; the header
	 * click collapses this group.
	 */
	private int currentGroupPos;
	/**
	 * Group last drawn into the pinned header. onScroll compares against it to skip redrawing
	 * while the top group stays the same.
	 */
	private int previousGroupPos;
	/**
	 * Pinned-header labels for the purchase list. A group whose name column trims to "B" (any
	 * case) gets the first label; every other value gets the second.
	 */
	private static final String ITEMS_I_BUY = "Items You Buy";
	private static final String ITEMS_I_MAY_LIKE = "Items You May Like";
	private TextView pinnedHeaderName;
	private TextView pinnedElementCount;
	/**
	 * List of the visible tab. Each call to constructDragToSyncExpandableListView assigns it, so
	 * after onCreateView it is never null; setCurrentListAndPage moves it to the chosen tab.
	 */
	private ListView activeList;

	private LinearLayout rootViewLayout;
	private CursorExpandableOfferAdapter expandAdapter;
	private Offer.OfferType type = Offer.OfferType.CouponCenter;
	private boolean firstAccessOfCategories = false;
	private Cursor curDistinctPur;
	private CursorOfferAdapter expirtAdapter;
	private CursorExpandableOfferAdapter purchaseAdapter;
	private Cursor curMostRecent;
	private CursorOfferAdapter mostRecentAdapter;
    private LinearLayout storeSection;
    private TextView storeInfo;
	/**
	 * True once the second feed has reported, or when it is not fetched at all (feature off, or
	 * not logged in).
	 */
	private boolean isRelaunchUpdated = false;
	private boolean emOffLine = false;
	/**
	 * Limits the -2 path in handleErrorOnCoupons to one local reload per sync. A sync that checks
	 * the network clears it again.
	 */
	private boolean offlineRetryStarted = false;

	/**
	 * Both counters are reset to zero on every handled click; initPurchaseFooterView shows the
	 * purchase footer when their sum is non-zero.
	 */
	int kountIlike = 0;
	int kountIBuy = 0;

	ViewPager.LayoutParams layoutParams;
	private ViewPager pager;
	private PagerSlidingTabStrip mTabStrip;
	private static final int TAB_COUNT = 4;
	private MyPagerAdapter adapter;
	private View categoryFooterView, purchaseFooterView;
	
	private View categoryMsgFooterView;
	private View purchaseMsgFooterView;
	/**
	 * Static flag set back to true on every resume.
	 */
	public static boolean boolSetMenuVisiblity = true ;
	
	private int currentPage = -1;
	
	/**
	 * Error footer used by addErrorViewToViewPager and removed by removeErrorView; it is inflated
	 * without a parent so it can be added as a list footer.
	 */
	private View errorLayout;
	
	/**
	 * Copies search state from the ViewInfo, so a screen rebuilt from a saved ViewInfo opens with
	 * the same search term and count. The offer type is fixed to CouponCenter whatever the
	 * ViewInfo holds.
	 */
	public CouponCenterFragment(ViewInfo newViewInfo) {
		viewInfo = newViewInfo;
		type = Offer.OfferType.CouponCenter;
		searchCount = newViewInfo.search_count;
		searchTerm = newViewInfo.searchTerm;
		searchResultFlg = newViewInfo.isSearchEnabled;
	}

	/**
	 * Starts with an empty ViewInfo: no search and no saved position.
	 */
	public CouponCenterFragment() {
		this(new ViewInfo());
	}
	
	/**
	 * Context taken from the global UI context when the field is initialised, not from the
	 * attached activity. Dialogs, preferences and toasts below use it.
	 */
	private Context _context = GlobalSettings.getSingleton().getUiContext();
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "---::onAttach CouponCenterFragment");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "---------Activity Created");
		}
		LoginPreferences loginPrefs = new LoginPreferences(_context);
		boolean loginState = loginPrefs.getIsLoggedIn();
		if (!loginState) {
			showLoginScreen();
		} else {
			startProgressDialog();
			categories.clear();
			fetchCouponData(false, false);
			initDataLoaders();
		}
	}


	@Override
	public void onStart() {
		super.onStart();
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "----::onStart");
		}
		if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG, "----::onStart");
			}
			isScreenShown = true;
			isOmnitureScreenShown = true;
			resetPosition = true;

		GalleryTimeStampPreferences galleryTimeStampPref = new GalleryTimeStampPreferences(
				_context);

		// A stored timestamp of zero means no sync has been recorded yet, so the label stays
		// blank.
		if (galleryTimeStampPref.getManufactureCouponTs().longValue() == 0) {
			currentState.setText("");
		} else {
			Date syncDate = new Date(
					galleryTimeStampPref.getManufactureCouponTs().longValue());
			// Status 1 gives a label such as "Last synchronized today at 9:05 AM".
			setCurrentStateWithDate(syncDate, 1);
		} 
		

	}

	/**
	 * Static flag that onScroll checks before touching the pinned header; onStart sets it and
	 * onDestroyView clears it.
	 */
	public static boolean isScreenShown = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.thisFragment = this;
		
		mainActivity = (SafewayMainActivity) getActivity();
		
		// Restores the sort type the user last chose from preferences and publishes this ViewInfo
		// on the main activity's static field.
		SortTypePreferences stPref = new SortTypePreferences(getActivity());
		viewInfo.sortType = stPref.convertSortType(stPref.getCC());
		SafewayMainActivity.mViewInfo = viewInfo;
		
		if (LogAdapter.DEVELOPING) {

			LogAdapter.verbose(TAG, "----::onCreateView");
		}
		// A fresh list each time the view is created, handed to the test helper so its category
		// checks see this instance.
		categories = new ArrayList<String>();
	    if (GlobalSettings.is_unit_testing_enabled) {
			UnitTestHelperSuite.getInstance().setCategories(categories);
		}
		LinearLayout view = (LinearLayout) inflater.inflate(
				R.layout.offer_list_screen, container, false);
	    errorLayout = inflater.inflate(R.layout.error_coupon_layout, null);
	    pager = (ViewPager) view.findViewById(R.id.pager);
		mTabStrip = (PagerSlidingTabStrip) view
				.findViewById(R.id.tabs);
		
	    searchNoResult = (TextView) view.findViewById(R.id.txtErrorInfo);
		noResultImage = (ImageView) view.findViewById(R.id.imageerrorinfo);
		
		pinnedHeaderLayout = view.findViewById(R.id.header_layout);
		// The clickedTag must be a Boolean before onScroll or setCurrentListAndPage run, because
		// both cast it without a null check.
		pinnedHeaderLayout.setOnClickListener(this);
		pinnedHeaderLayout.setVisibility(View.GONE);
		pinnedHeaderLayout.setTag(R.id.clickedTag, false);

		pinnedHeaderName = (TextView) view.findViewById(R.id.header_name);
		pinnedElementCount = (TextView) view
				.findViewById(R.id.element_count);

	    // The header view is inflated only to reach the last-sync TextView; it is not added to any
	    // list here.
	    header = View.inflate(getActivity(), R.layout.store_lastsync_header,
				null);
		LinearLayout lastSyncLayout = (LinearLayout) header
				.findViewById(R.id.last_sync_section);

	    currentState = (TextView) lastSyncLayout
				.findViewById(R.id.mylist_textViewSyncMessage);
		setHasOptionsMenu(true);
		// With the loading flag cleared, onClick handles taps instead of only reopening the
		// progress dialog.
		bIsOfferStillLoading = false;
		
	    offerItemCount = MAX_SYNC_NUMBER;
	    // The footers must be inflated before constructDragToSyncExpandableListView runs, since it
	    // wires categoryFooterView's click and adds purchaseFooterView. Building the lists first
	    // would pass nulls.
	    categoryFooterView = ((LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_footer,
				null, false);
	    purchaseFooterView = ((LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.purchase_segment_footer, null, false);
	    // One empty-result footer per list. showEmptyListMessage adds them and
	    // hideEmptyListMessage removes them.
	    categoryMsgFooterView = inflater.inflate(R.layout.error_coupon_layout, null);
	    categoryMsgFooterView.setVisibility(View.VISIBLE);
	    mostMsgRecentFooterView = inflater.inflate(R.layout.error_coupon_layout, null);
	    mostMsgRecentFooterView.setVisibility(View.VISIBLE);
	    expirationMsgFooterView = inflater.inflate(R.layout.error_coupon_layout, null);
		expirationMsgFooterView.setVisibility(View.VISIBLE);
		 purchaseMsgFooterView = inflater.inflate(R.layout.error_coupon_layout, null);
		purchaseMsgFooterView.setVisibility(View.VISIBLE);
		// The numbers passed here are the loader ids of the lists. Only the expandable builder
		// reads its tag, where 2001 picks the category footer handling.
		expirationList = constructDragToSyncListView(2002);
		mostRecentList = constructDragToSyncListView(2004);
		categoryList = constructDragToSyncExpandableListView(2001);
		// Returning true replaces the list's default group-click handling, so the toggle below
		// runs only once per tap.
		categoryList
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						// Toggle the clicked group
						categoryList.setSelectedGroup(groupPosition);
						if (categoryList.isGroupExpanded(groupPosition))
							categoryList.collapseGroup(groupPosition);
						else
							categoryList.expandGroup(groupPosition);

						return true;
					}
				});

	    // Built last, so activeList ends up pointing at the purchase list until
	    // setCurrentListAndPage picks the real tab.
	    purchaseList = constructDragToSyncExpandableListView(2003);
		purchaseList
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						// Toggle the clicked group
						purchaseList.setSelectedGroup(groupPosition);
						if (purchaseList.isGroupExpanded(groupPosition)) {
							purchaseList.collapseGroup(groupPosition);
						} else {
							purchaseList.expandGroup(groupPosition);
						}
						return true;
					}
				});

		mainActivity.setTitle(this.getString(R.string.coupon_center_button));
		// Must follow list construction. It also fills the pager, selects the saved tab and starts
		// the background record count.
		initilizeAdapters();
		SafewayMainActivity.showNavDrawerIcon();
		// Consume touches on the root view
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(final View view, final MotionEvent event) {
				return true;
			}
		});

		return view;
	}
	
	
	/**
	 * Maps the saved sort type to its pager page, using the same order as the tab titles: CATEGORY
	 * 0, PURCHASED 1, MOSTRECENT 2, EXPIRATION 3. A null or other value falls back to CATEGORY and
	 * page 0.
	 */
	private void showPreviousScreenInfo()
	{
		if (viewInfo.sortType != null) {
			switch (viewInfo.sortType) {
			case CATEGORY:
				setCurrentListAndPage(0);
				break;
			case MOSTRECENT:
				setCurrentListAndPage(2);
				break;
			case PURCHASED:
				setCurrentListAndPage(1);
				break;
			case EXPIRATION:
				setCurrentListAndPage(3);
				break;
			default:
				viewInfo.sortType = ViewInfo.SortType.CATEGORY;
				setCurrentListAndPage(0);
				break;
			}
		} else {
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
			setCurrentListAndPage(0);
		}
	}

	/**
	 * Scrolls the list of the current sort type back to viewInfo.item_position. sort is the id of
	 * the loader that just finished. resetPosition is cleared only when that id matches the
	 * current tab's list; for example, with CATEGORY active, loader 2004 finishing still scrolls
	 * the category list but leaves resetPosition set.
	 */
	private void showPrevScrLoc(int sort) {
		
		// An item_position of -1, set on tab changes and on search close, means there is nothing
		// to restore.
		if (viewInfo.item_position >= 0 && isAdded()) {
			try {
				switch (viewInfo.sortType) {
				case CATEGORY:
					// While searching with a saved group and child, it selects the child inside
					// its group; otherwise the saved value is treated as a flat list position.
					if (searchResultFlg && viewInfo.categoryPosition > -1
							&& viewInfo.item_position > -1) {
						categoryList.setSelectedChild(
								viewInfo.categoryPosition,
								viewInfo.item_position, true);
					} else {
						categoryList.setSelection(viewInfo.item_position);
					}
					if (sort == 2001) {
						resetPosition = false;
					}
					break;

				case MOSTRECENT:
					mostRecentList.setSelection(viewInfo.item_position);
					if (sort == 2004) {
						resetPosition = false;
					}
					break;

				case PURCHASED:
					if (searchResultFlg && viewInfo.categoryPosition > -1
							&& viewInfo.item_position > -1) {
						purchaseList.setSelectedChild(
								viewInfo.categoryPosition,
								viewInfo.item_position, true);
					} else {
						purchaseList.setSelection(viewInfo.item_position);
					}
					if (sort == 2003) {
						resetPosition = false;
					}
					break;

				case EXPIRATION:
					expirationList.setSelection(viewInfo.item_position);
					if (sort == 2002) {
						resetPosition = false;
					}
					break;
				}
			} catch (Exception ex) {
				if (LogAdapter.DEVELOPING) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * On a tab change the saved position is cleared so the new tab opens at the top. That tab's
	 * loader is restarted before the list and page are switched.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			viewInfo.item_position = -1;
			restartDataLoaders(position);
			setCurrentListAndPage(position);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};

	/**
	 * Fills the pager with the four lists in title order. The saved tab is selected before the tab
	 * strip is attached and before this class's page listener is set on it.
	 */
	private void addItemsToViewPager() {
		pager.removeAllViews();
		String[] titles = new String[TAB_COUNT];
		titles[0] = "CATEGORY";
		titles[1] = "PURCHASED";
		titles[2] = "MOST RECENT";
		titles[3] = "EXPIRATION";

		adapter = new MyPagerAdapter(TAB_COUNT, viewInfo.type,
				this, pager, titles, getActivity());
		adapter.setCategoryView(categoryList);
		adapter.setPurchasedView(purchaseList);
		adapter.setMostRecentView(mostRecentList);
		adapter.setExpirationView(expirationList);
		adapter.notifyDataSetChanged();
		pager.setAdapter(adapter);
		showPreviousScreenInfo();
		if (mTabStrip != null) {
			mTabStrip.setViewPager(pager);
			mTabStrip.setOnPageChangeListener(pageChangeListener);
			mTabStrip.setIndicatorColor(getResources().getColor(
					R.color.safeway_standard_red));
		}

	}


	/**
	 * This method is to construct the DragToSyncListView
	 * 
	 * @return - DragToSyncListView
	 */
	private DragToSyncListView constructDragToSyncListView(int tag) {
		DragToSyncListView listView = (DragToSyncListView) getActivity()
				.getLayoutInflater().inflate(R.layout.pts_drag_offer_list, null);
		listView.setOnRefreshListener(new DragToSyncListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				callOnRefresh();

			}
		});

		listView.setDivider(new ColorDrawable(Color.WHITE));
		listView.setDividerHeight(3);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				handleOnScrollStateChanged(scrollState);

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});

		return listView;
	}


	/**
	 * This method is to construct the DragToSyncExpandableListView
	 * 
	 * @return - DragToSyncExpandableListView
	 */
	private DragToSyncExpandableListView constructDragToSyncExpandableListView(int tag) {
		DragToSyncExpandableListView expandableList = (DragToSyncExpandableListView) getActivity()
				.getLayoutInflater().inflate(
						R.layout.pts_drag_expandable_offer_list, null);
		expandableList.setDividerHeight(3);
		expandableList
				.setOnRefreshListener(new DragToSyncExpandableListView.OnRefreshListener() {

					@Override
					public void onRefresh() {
						callOnRefresh();

					}
				});

		activeList = expandableList;
		expandableList.setOnScrollListener(this);

		if (2001 == tag) {
			categoryFooterView.findViewById(R.id.customization_footer)
					.setOnClickListener(this);
		} else {
			expandableList.addFooterView(purchaseFooterView);
		}

		return expandableList;
	}

	/**
	 * This method is to fetch the coupon data
	 * 
	 * @param isMenuSync
	 *            This is to denote flag indicating sync if pressed from menu
	 * @param isOffline
	 *            This is to denote flag indicating sync if pressed for offline
	 *            network
	 */ 
	private void fetchCouponData(boolean isMenuSync, boolean isOffline) {
		// Both flags go false before any fetch, so updateAdaptors leaves the dialog open until
		// both feeds have reported.
		emOffLine = ccOffLine = false;
		// A real network sync clears the retry guard, so this sync may again do one local reload
		// through the -2 path.
		if (!isOffline)
			offlineRetryStarted = false;
		// Passing isOffline as true skips the network check. The -2 branch of handleErrorOnCoupons
		// does this, once per sync, so the data can be reloaded locally without showing the "not
		// reachable" message again.
		if (!Utils.isNetworkActive(null) && !isOffline) {
			endProgressDialog();
			Utils.showMessage(
					_context,
					"Network Not Reachable",
					"Unable to connect to the network.  If you are using Wi-Fi attempt to troubleshoot or turn your Wi-Fi connection off.",
					null);

		} else {
			LoginPreferences login = new LoginPreferences(getActivity()
					.getApplicationContext());
			if (login.getIsLoggedIn()) {
				ccOffLine = NetUtils.fetchManufactureCoupons(this,
						new Handler(), isMenuSync, false);
				// With the second feed turned off, its flag is set at once and its stored rows are
				// deleted, so only the first feed is awaited.
				if (GlobalSettings.is_em_enabled) {
					emOffLine = NetUtils.fetchExpertMakerCoupons(this,
							new Handler(), isMenuSync);
				} else {
					this.emOffLine = true;
					ExpertMakerDbManager dbManager = new ExpertMakerDbManager();
					dbManager.deleteAllInExpertMaker();
				}

			} else {
				// Not logged in: nothing is fetched and both flags are set, so a later loader
				// result can close the dialog.
				this.ccOffLine = true;
				this.emOffLine = true;
			}
		}
	}

	@Override
	public void onResume() {
		try {
			super.onResume();
			boolSetMenuVisiblity = true ;
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "---::onResume CouponCenterFragment");
		}
		if (LogAdapter.DEVELOPING) {
			LogAdapter.error(TAG, "----::onResume");
		}
		
		}catch(Exception e)
		{
			
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "---::onDestroyView CouponCenterFragment");
		}
		isScreenShown = false;
		isOmnitureScreenShown = false;
	}

	@Override
    public void onDestroy(){
	    super.onDestroy();
	    if (LogAdapter.DEVELOPING) {
		    LogAdapter.verbose(TAG, "---::onDestroy CouponCenterFragment");
	    }
	    try{
	    	categories=null;
	    	searchResultFlg = false;
	    	if(expandAdapter!=null)
	    		expandAdapter.setSearchMode(false);
	    	if(purchaseAdapter!=null)
	    	    purchaseAdapter.setSearchMode(false);
			if (GlobalSettings.is_unit_testing_enabled) {
			        UnitTestHelperSuite.getInstance().setCategories(categories);
			}
			clearRunningAsyncTasks();
		}catch(RuntimeException rte){
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "---::onDestroy runtime exception" + rte.toString());
			}
		}
    }

 
	/**
	 * This method is to start the progress dialog
	 */
	
	@Override
	public void startProgressDialog() {
		try {
			if (_context != null) {
				if (dialog != null)
				{
					try
					{
						dialog.dismiss();
					}
					catch (Exception e)
					{
						
					}
					dialog = null;
				}
				try {
					dialog = ProgressDialog.show(_context, "",
							_context.getString(R.string.progress_dialog_label),
							true);
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(false);
					if (LogAdapter.DEVELOPING) {
						LogAdapter
								.detailedverbose("SOURCE",
										"Unit Test:----->>--inside start dialog");
					}
					if (GlobalSettings.is_unit_testing_enabled) {
						UnitTestHelperSuite.getInstance().setProgressBarStatus(
								true);
					}
				} catch (Exception ex) {
					if (LogAdapter.DEVELOPING) {
						LogAdapter
								.error(TAG + "******Progress Dialog error***",
										ex.getMessage());
					}
				}
			}
		} catch (Exception ex) {
		}

	}

	/**
	 * This method is to stop the progress dialog
	 */
	@Override
	public void endProgressDialog() {
		if (dialog != null) {
			try
			{
				dialog.dismiss();
			}
			catch (Exception e)
			{
				
			}
			dialog = null;
		}
		if (!bIsOfferStillLoading && GlobalSettings.is_unit_testing_enabled) {
			UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
		}

	}

	/**
	 * Cancels every running image task, with interruption, then empties both collections. They are
	 * static on Utils, so they are emptied for all users of Utils, not just this screen.
	 */
	private void clearRunningAsyncTasks() {
		for (ImageAsyncTaskContainer taskContainer:Utils.imageAsyncTaskRunning) {
			taskContainer.getImageLoadingAsyncTask().cancel(true);
		}
		Utils.imageAsyncTaskCache.clear();
		Utils.imageAsyncTaskRunning.clear();
	}

	@Override
	public void onClick(View v) {

		if (bIsOfferStillLoading) {
			startProgressDialog();
		} else {
			kountIBuy = 0;
			kountIlike = 0;
			final int viewId = v.getId();
			switch (viewId) {

			case R.id.customization_footer:
				launchCategoryMasking(viewInfo.parent_view);
				break;
			// Hands the current search term to another screen with search enabled, keeping this
			// screen's sort type. It clears this screen's own term, then clears the query and
			// submits the empty query.
			case R.id.tvsearchalloffers:
				ViewInfo info = new ViewInfo();
				info.parent_view = 15000000;
				info.child_view = 15000000;
				info.searchTerm = searchTerm;
				info.sortType = viewInfo.sortType;
				info.isSearchEnabled = true;
				mainActivity.selectItem(6);
				
				searchTerm = "";
				SafewayMainActivity.processFragmentStatus(
						ViewEvent.ViewAction.LAUNCH, info);
				searchView.setQuery(null, true);
				break;

			// Collapses the group shown in the pinned header. Setting clickedTag to true makes the
			// next onScroll or setCurrentListAndPage skip the header once and reset the tag,
			// instead of showing it again immediately.
			case R.id.header_layout:
				if (activeList.equals(categoryList)) {
					categoryList.collapseGroup(currentGroupPos);
				} else {
					purchaseList.collapseGroup(currentGroupPos);
				}
				pinnedHeaderLayout.setVisibility(View.GONE);
				pinnedHeaderLayout.setTag(R.id.clickedTag, true);
				break;
			case R.id.category:
				viewInfo.sortType = ViewInfo.SortType.CATEGORY;
				activeList = categoryList;
				break;
			case R.id.expiration:
				viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
				activeList = expirationList;
				break;
			case R.id.purchased:
				viewInfo.sortType = ViewInfo.SortType.PURCHASED;
				activeList = purchaseList;
				expandCollapseCategory();
				break;
			case R.id.most_recent:
				viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
				activeList = mostRecentList;
				break;

			}
			initPurchaseFooterView();
		}
	}
	
	/**
	 * Returns true only for status -2. There the caller just stops the spinner and dialog, and the
	 * first -2 of a sync starts a local reload with the network check skipped. For -1 a toast is
	 * shown but false is returned, so the result is still processed like any other status.
	 */
	protected boolean handleErrorOnCoupons(int status, final Offer.OfferType type) {

		boolean handled = true;
		switch (status) {

		// Offline: reload from local data
		case -2:

			resetPullDownToSyncView();
			if (!offlineRetryStarted) {
				offlineRetryStarted = true;
				fetchCouponData(false, true);
			}
			break;

		// Sync error
		case -1:

			Toast.makeText(
					_context,
					"Your data is not synced properly, Please sync again to download complete coupons.",
					Toast.LENGTH_LONG).show();
			handled = false;
			break;
		
		// Sync success
		case 1:
			handled = false;
			break;

		default:
			handled = false;
			break;
		}
		return handled;
	}

	/**
	 * Ignored when the fragment is not added. Each result marks its feed as done; a CouponCenter
	 * result also starts a fresh background record count.
	 */
	@Override
	public void onNetworkResult(int status, Offer.OfferType type,
			boolean isHeirarchyReady, int statusCode, String error_code,
			String error_string, boolean isFromHome, int offersCount) {
		if(isAdded()){
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "---inside onNetworkResult::" + status
					+ ":" + isHeirarchyReady + ":" + type);
		}
		

		switch (type) {
			case CouponCenter:
				ccOffLine = true;
				getTotalCount();

				break;
			case ExpertMaker:
				emOffLine = true;
				break;
			default:
				break;
		}

		if (handleErrorOnCoupons(status, type)) {
				resetPullDownToSyncView();
				endProgressDialog();
		} else{
			// Only a successful sync refreshes the category adapter's events map and recalculates
			// the category sort order.
			if (status == 1) {
				if (viewInfo.sortType == ViewInfo.SortType.CATEGORY){
					expandAdapter.updateEventsMap();
				}
				DBQueries db = new DBQueries();
		    	db.updateCategorySortOrderWithCalculatedOrder();
			}
			GalleryTimeStampPreferences galleryTsPref = new GalleryTimeStampPreferences(
						getActivity());
			// The current time is stored as the sync time for every status that reaches here,
			// including -1.
			galleryTsPref.setManufactureCouponTs(new Date().getTime());
			if (ccOffLine && emOffLine) {
				// Lists are reloaded only after both feeds have reported. With the category tab
				// active this also reloads the most-recent list.
				restartDataLoaders(true);
			}
			refreshComplete();
		}
		}
	}

	/**
	 * Item count of the last non-search expiration, purchase or most-recent load.
	 */
	private int count = 0;

	private View mostMsgRecentFooterView;

	private View header;

	private View expirationMsgFooterView;
	
	/**
	 * This method is to post the selected favorite to the webservice
	 * 
	 * @param myListItem
	 *            - SelectedFavorite from the child of the expandable list view
	 */
	public void postMyListItem(final MyListItem myListItem) {
		if (myListItem != null) {
			try {
				StoreInfoPreferences storeinfo = new StoreInfoPreferences(
						GlobalSettings.GetSingltone().getAppContext());
				JSONObject jObj = Utils.getJSONFromMyListItem(myListItem,
						storeinfo.getExternalStoreID());
				NWTaskObj obj = new NWTaskObj();
				obj.setSynclistinfo("[" + jObj.toString() + "]");
				obj.setSyncCode(NWTaskObj.SyncType.SYNC_OP_ADD);
				ExternalNwTask task = new ExternalNwTask(2);
				task.setObj(obj);
				task.setisHighPriority(true);
				ExternalNwTaskScheduler.getInstance().addTask(task);
			} catch (final JSONException e1) {
				if (LogAdapter.DEVELOPING) {
					LogAdapter.error(TAG,
							"ListPost::" + LogAdapter.stack2string(e1));
				}
			}
		}
	}

	/**
	 * This method is to trigger the offer animation
	 * 
	 * @param mainActivity
	 *            - The MainActivity used for the animation
	 * @param addedOfferID
	 *            - Offer id which has been cliped
	 */
	public void offerAnimationFinished(final SafewayMainActivity mainActivity,
			final String addedOfferID) {
		super.offerAnimationFinished(mainActivity, new DBQueries().getOfferByOfferIdInAllGalleries(addedOfferID), false);
	}

	
	/**
	 * This method is to navigate view pager to specific page and listview with
	 * different sort order
	 * 
	 * @param page
	 *            - The position of the page of view pager
	 */
	@Override
	public void setCurrentListAndPage(int page) {
		// The scroll listener is taken off the old list before switching, so the pinned-header
		// logic in onScroll follows only the list chosen here. Every page gets it back, so
		// scrolling any list still hides the keyboard.
		super.setCurrentListAndPage(page);
		pinnedHeaderLayout.setVisibility(View.GONE);
		activeList.setOnScrollListener(null);
		SortTypePreferences stPref = new SortTypePreferences(getActivity());
		switch (page) {
		case 0:
			// Reads the Boolean tag set in onCreateView; a pending header click is consumed here
			// instead of showing the header.
			if ((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag)) {
				pinnedHeaderLayout.setTag(R.id.clickedTag, false);
			} else {
				pinnedHeaderLayout.setVisibility(View.VISIBLE);
			}
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
			stPref.setCC(ViewInfo.SortType.CATEGORY.name());
			activeList = categoryList;
			activeList.setOnScrollListener(this);
			if (TextUtils.isEmpty(viewInfo.searchTerm)) {
				if (!isOmnitureScreenShown) {
					OmnitureTag.getInstance().trackOfferSort(
							0,
							12000000, false,
							viewInfo.from_view, activeList.getCount(), null);
				}else {
					isOmnitureScreenShown = false;
					OmnitureTag.getInstance().trackOfferSort(0,
							12000000, true,
							viewInfo.from_view, activeList.getCount(), null);
				}
			}
			expandCollapseCategory();
			break;

		case 1:
			if ((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag)) {
				pinnedHeaderLayout.setTag(R.id.clickedTag, false);
			} else {
				pinnedHeaderLayout.setVisibility(View.VISIBLE);
			}
			viewInfo.sortType = ViewInfo.SortType.PURCHASED;
			stPref.setCC(ViewInfo.SortType.PURCHASED.name());
			activeList = purchaseList;
			activeList.setOnScrollListener(this);
			if (TextUtils.isEmpty(viewInfo.searchTerm)) {
				OmnitureTag.getInstance().trackOfferSort(
						3,
						12000000, false,
						viewInfo.from_view, activeList.getCount(), null);
			}
			expandCollapseCategory();
			break;

		case 2:
			viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
			stPref.setCC(ViewInfo.SortType.MOSTRECENT.name());
			activeList = mostRecentList;
			activeList.setOnScrollListener(this);
			if (TextUtils.isEmpty(viewInfo.searchTerm)) {
				OmnitureTag.getInstance().trackOfferSort(
						2,
						12000000, false,
						viewInfo.from_view, activeList.getCount(), null);
			}
			break;

		case 3:
			viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
			stPref.setCC(ViewInfo.SortType.EXPIRATION.name());
			activeList = expirationList;
			activeList.setOnScrollListener(this);
			if (TextUtils.isEmpty(viewInfo.searchTerm)) {
				OmnitureTag.getInstance().trackOfferSort(
						1,
						12000000, false,
						viewInfo.from_view, activeList.getCount(), null);
			}
			break;

		default:
			break;
		}

		// Re-applies the list's current first row and its pixel offset. For example, row 5 whose
		// top is at -40 stays 40 pixels above the list top, so switching does not jump the scroll
		// position.
		int index = activeList.getFirstVisiblePosition();
		View firstChild = activeList.getChildAt(0);
		int top = (firstChild == null) ? 0 : firstChild.getTop();
		activeList.setSelectionFromTop(index, top);

		// The pager is moved only when it is on another page, which avoids a second page change
		// when this is called from onPageSelected.
		if (pager.getCurrentItem() != page) {
			pager.setCurrentItem(page);
		}
		activeList.invalidate();

	}

	/**
	 * Replaces the tabs with a single untitled page that holds the category list carrying the
	 * error footer. The footer is removed before it is added, so repeated calls do not stack it.
	 */
	private void addErrorViewToViewPager() {
		try{
		pager.removeAllViews();
		}catch(Exception e)
		{
			
		}
		String[] titles = { "" };
		 errorLayout.setVisibility(View.VISIBLE);
		 if (mTabStrip != null) {
			 mTabStrip.setVisibility(View.GONE);
			}
		
		 adapter = new MyPagerAdapter(1, viewInfo.type,
				this, pager, titles, getActivity());
		 ((DragToSyncExpandableListView) categoryList).removeMyFooterView(categoryFooterView);
		 ((DragToSyncExpandableListView) categoryList).removeMyFooterView(errorLayout);
		 categoryList.addFooterView(errorLayout);
		 adapter.setCategoryView(categoryList);
		 adapter.notifyDataSetChanged();
		 pager.setAdapter(adapter);
		 setCurrentListAndPage(0);
		 
	}

	/**
	 * This method is to handle the UI updates for the offer if any
	 * 
	 * @param status
	 *            is used to denote the status of the clip call action
	 * @param error_code
	 *            is optional for calling error methods when required
	 * @param error_string
	 *            is optional for message popup if error has defined any
	 * @param offer
	 *            is used as reference for the view which has to be updated
	 */

	@Override
	public void onClipCall(int status, String error_code, String error_string,
			Utils.TagObject offer) {
		super.onClipCall(status, error_code, error_string, offer);
	}

	/**
	 * This method is to set the current date on the text view
	 * 
	 * @param lastSyncDate
	 *            - Date object of the lastsync
	 * @param status
	 *            - Status of the sync
	 */
	public void setCurrentStateWithDate(Date lastSyncDate, int status) {
		Date now = new Date();
		if (lastSyncDate.getTime() == 0) {
			currentState.setText("");
		} else {
			String dateText;
			if (isDaysAgo(lastSyncDate, 0)) {
				dateText = "today";
			} else if (isDaysAgo(lastSyncDate, 1)) {
				dateText = "yesterday";
			} else {
				dateText = DateFormat.getDateInstance().format(lastSyncDate);
			}
			String timeText = java.text.DateFormat.getTimeInstance(
					java.text.DateFormat.SHORT).format(lastSyncDate);
			if (status == -2) {
				currentState.setText("Last synchronized with errors");
			} else if (status == 1) {
				String value = "Last synchronized " + dateText + " at "
						+ timeText;

				currentState.setText(value);
			}
		}
	}

	
	/**
	 * Moves today back by days and compares year and day of year with the given date. Stepping
	 * back one day from the first of a year also moves the year back, so the previous year's last
	 * day is still matched.
	 */
	static boolean isDaysAgo(Date date, int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_YEAR, -days);
		Calendar other = Calendar.getInstance();
		other.setTime(date);
		return day.get(Calendar.YEAR) == other.get(Calendar.YEAR)
				&& day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
	}

	 //The offer screen shown with this frag will be related
     // to coupon center 
	public Offer.OfferType getType() {
		return type;
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		String groupName;
		if (isScreenShown && activeList != null) {
			if (activeList.equals(categoryList)) {
				if ((view instanceof ExpandableListView)
						&& categoryList != null) {
					if ((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag)) {
						pinnedHeaderLayout.setTag(R.id.clickedTag, false);
					} else {
						long packedPosition = categoryList
								.getExpandableListPosition(firstVisibleItem);
						currentGroupPos = ExpandableListView
								.getPackedPositionGroup(packedPosition);
						// getPackedPositionGroup gives -1 when the first visible row is not part
						// of any group.
						if (currentGroupPos < 0) {
							pinnedHeaderLayout.setVisibility(View.INVISIBLE);
						} else {
							// Redraws when the top group changed, or always once past the first
							// two rows. Near the top, an unchanged group is skipped.
							if (previousGroupPos != currentGroupPos
									|| firstVisibleItem > 1) {
								curExpAdapter = (CursorExpandableOfferAdapter) categoryList
										.getExpandableListAdapter();

								if (curExpAdapter != null) {
									if (currentGroupPos >= 0) {

										// The adapter's group cursor is moved to the group and
										// column 1 is read as its name; if that read fails, the
										// header is left unchanged.
										Cursor _cursor = curExpAdapter
												.getGroup(currentGroupPos);
										if (_cursor == null) {
											return;
										}

										_cursor.moveToPosition(currentGroupPos);
										if (LogAdapter.DEVELOPING) {
											LogAdapter
													.verbose(TAG,
															" current Group position : "
																	+ currentGroupPos
																	+ " Group Name :"
																	+ _cursor
																			.getString(1));
										}
										try {
											groupName = _cursor.getString(1);
										} catch (Exception e) {
											return;
										}
										if (categoryList
												.isGroupExpanded(currentGroupPos)) {
											pinnedHeaderLayout
													.setVisibility(View.VISIBLE);
											// Groups that the adapter lists as events get the
											// event header background; other groups get the plain
											// category background.
											if (expandAdapter
													.containsEvent(groupName)) {
												pinnedHeaderLayout
														.setBackgroundResource(R.drawable.event_header);
											} else {
												pinnedHeaderLayout
														.setBackgroundResource(R.drawable.category_header);
											}
										} else {
											pinnedHeaderLayout
													.setVisibility(View.INVISIBLE);
										}

										pinnedHeaderName.setText(groupName);
										pinnedElementCount
												.setText("("
														+ curExpAdapter
																.getChildrenCount(_cursor
																		.getPosition())
														+ ")");
									}
									previousGroupPos = currentGroupPos;
								}
							}
						}
					}
				}
			}

			if (activeList.equals(purchaseList)) {
				// The purchase list always uses the plain category background, reset on every
				// scroll.
				pinnedHeaderLayout
						.setBackgroundDrawable(Utils.getDrawableResource(
								R.drawable.category_header, 0));
				if ((view instanceof ExpandableListView)
						&& purchaseList != null) {
					if ((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag)) {
						pinnedHeaderLayout.setTag(R.id.clickedTag, false);
					} else {
						long packedPosition = purchaseList
								.getExpandableListPosition(firstVisibleItem);
						currentGroupPos = ExpandableListView
								.getPackedPositionGroup(packedPosition);

						if (currentGroupPos < 0) {
							pinnedHeaderLayout.setVisibility(View.INVISIBLE);
						} else {
							if (LogAdapter.DEVELOPING) {
								LogAdapter.verbose(TAG, " firstVisibleItem "
										+ firstVisibleItem);
							}
							if (previousGroupPos != currentGroupPos
									|| firstVisibleItem > 1) {
								curExpAdapter = (CursorExpandableOfferAdapter) purchaseList
										.getExpandableListAdapter();

								if (curExpAdapter != null) {
									if (currentGroupPos >= 0) {

										Cursor _cursor = curExpAdapter
												.getGroup(currentGroupPos);
										if (_cursor == null) {
											if (LogAdapter.DEVELOPING) {
												LogAdapter.verbose(TAG,
														"_cursor is null ");
											}
											return;
										} else {
											_cursor.moveToPosition(currentGroupPos);
											if (LogAdapter.DEVELOPING) {
												LogAdapter
														.verbose(TAG,
																" current Group position : "
																		+ currentGroupPos
																		+ " Group Name :"
																		+ _cursor
																				.getString(1));
											}
											try {
												// Column 1 holds the purchase indicator here, not a
												// display name, so it is mapped to one of the two
												// labels.
												if (_cursor.getString(1)
														.trim()
														.equalsIgnoreCase("B")) {
													groupName = ITEMS_I_BUY;
												} else {
													groupName = ITEMS_I_MAY_LIKE;
												}
											} catch (Exception e) {
												return;
											}

											if (purchaseList
													.isGroupExpanded(currentGroupPos)) {
												pinnedHeaderLayout
														.setVisibility(View.VISIBLE);
											} else {
												pinnedHeaderLayout
														.setVisibility(View.INVISIBLE);
											}

											pinnedHeaderName.setText(groupName);

											pinnedElementCount
													.setText("("
															+ curExpAdapter
																	.getChildrenCount(currentGroupPos)
															+ ")");
											previousGroupPos = currentGroupPos;
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Hides the keyboard as soon as any list leaves the idle scroll state.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		handleOnScrollStateChanged(scrollState);
	}

	private void handleOnScrollStateChanged(int scrollState) {
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			hideKeyboard();
		}
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return onTouch(arg0, arg1);
	}

	@Override
	public void onStop() {
		super.onStop();
		
		viewInfo.search_count = searchCount;

		// saving current position while going to background on
		// specific sort order pages
		if (!searchResultFlg) {
			switch (viewInfo.sortType) {
			case CATEGORY:
				viewInfo.item_position = -1;
				viewInfo.item_position = categoryList
						.getFirstVisiblePosition();

				break;
			case PURCHASED:
				viewInfo.item_position = -1;
				viewInfo.item_position = purchaseList
						.getFirstVisiblePosition();
				break;
			default:
				break;
			}
		}
		if (searchView != null) {
			// A collapsed search view means no search, so the term and flag are cleared; an open
			// view with text keeps that text as the saved term.
			if (searchView.isIconified()) {
				viewInfo.isSearchEnabled = false;
				viewInfo.searchTerm = "";
				searchResultFlg=false;
			}
			else if(searchView.getQuery().toString().length()>0){
				viewInfo.isSearchEnabled = true;
				viewInfo.searchTerm=searchView.getQuery().toString();
			}
		}

		resetPullDownToSyncView();
	}

	@Override
	public void onDetailButtonClick(final Offer.OfferType info_type,
			final Utils.TagObject tagObj) {
		detailButtonClick(info_type, tagObj,
				activeList.equals(categoryList)
						|| activeList.equals(purchaseList) ? true : false);
	}

	@Override
	public void addToMyList(final Utils.TagObject tagObj, final String flag) {
		super.addToMyList(tagObj, flag);
	}

	/**
	 * Expands or collapses every group of the active grouped list from its stored state, where 1
	 * means expanded. During a search, a group with five or fewer matches is expanded anyway; for
	 * example, 3 hits in a stored-collapsed group still open it. Tabs without groups leave the
	 * cursor null and do nothing, and any error is swallowed.
	 */
	protected void expandCollapseCategory() {
		try
		{
			CategoryDbManager db = new CategoryDbManager();
			Cursor _cursor = null;
			if (activeList == categoryList) {
				_cursor = (Cursor) categoryList.getExpandableListAdapter()
						.getGroup(0);
			} else if (activeList == purchaseList) {
				_cursor = (Cursor) purchaseList.getExpandableListAdapter()
						.getGroup(0);
				// The purchase adapter is pointed at the purchase column every time, since its
				// groups are keyed by that column.
				purchaseAdapter
						.setCategoryColName(Constants.COL_PURCHASE_IND);
			}
	
			if (_cursor != null && _cursor.moveToFirst()) {
				do {
					String categoryName;
					if (activeList == categoryList) {
						categoryName = _cursor
								.getString(_cursor.getColumnIndex(Constants.COL_CATEGORIES));
					} else {
						categoryName = _cursor
								.getString(_cursor.getColumnIndex(Constants.COL_PURCHASE_IND));
					}
					int value = db.getCategoryState(categoryName,
							12000000);
					if(searchResultFlg){
						DBQueries dbQ = new DBQueries();
						Cursor groupC = dbQ.searchDataForSingleGallery(searchTerms, categoryName, tableName, null, new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID());
					    LogAdapter.debug(TAG,"*********expandCollapseCategory Group Count for search < 5 check**********"+groupC.getCount());
						if(groupC!=null && groupC.getCount()<=5){
							value=1;
						}    					
    					if(groupC!=null)
    					groupC.close();   
					}
					
					if (value == 1) {
						// to Expand
						((ExpandableListView) activeList).expandGroup(
								_cursor.getPosition());
					} else {
						// to Collapse
						((ExpandableListView) activeList)
								.collapseGroup(_cursor.getPosition());
					}
				} while (_cursor.moveToNext());
			}
		}catch(Exception e)
		{
		}
	}

	/**
	 * The purchase footer shows on the purchased tab, or on any tab while either counter is
	 * non-zero; otherwise it is removed from layout.
	 */
	private void initPurchaseFooterView() {
		if ((viewInfo.sortType == ViewInfo.SortType.PURCHASED)
				|| ((kountIBuy + kountIlike) != 0)) {
			purchaseFooterView.setVisibility(View.VISIBLE);
		} else {
			purchaseFooterView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public boolean onQueryTextChange(String newQuery) {
		searchTerm = newQuery.trim();
		if (actualcount > 0) {
			restartDataLoaders(false);
			if (searchTerm.length() == 0 && viewInfo.sortType == ViewInfo.SortType.CATEGORY) {
				getActivity().getSupportLoaderManager().restartLoader(
						2004, null, this);
			}
		}
		super.onQueryTextChange(searchTerm);
		return true;
	}

	/**
	 * When the screen returns with a search still active, it reopens the search view, puts the
	 * term back and submits it, then clears focus from the field.
	 */
	private void checkSearchFunction() {

		if (searchView != null && !TextUtils.isEmpty(searchTerm)) {
			if (searchResultFlg) {
				searchView.setIconified(false);
				searchView.setQuery(searchTerm, true);
				if (TextUtils.isEmpty(searchTerm)) {
					((ImageView) searchView
							.findViewById(R.id.search_close_btn)).setImageDrawable(getResources().getDrawable(R.drawable.no_image));
				} else {
					((ImageView) searchView
							.findViewById(R.id.search_close_btn)).setImageDrawable(getResources().getDrawable(R.drawable.ic_action_clear));
				}
			}
			searchView.clearFocus();
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		searchView.setQueryHint("Search Coupon Center");
		searchView.setOnQueryTextListener(this);
		checkSearchFunction();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		menuInflater.inflate(R.menu.cc_offers_menu, menu);
	}

	/**
	 * The sync item saves the current scroll row, then shows the dialog and starts a menu sync;
	 * every item still goes to the base class.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (LogAdapter.DEVELOPING) {
			LogAdapter.debug(TAG,
					"onOptionsItemSelected " + menuItem.getTitle());
		}
		switch (menuItem.getItemId()) {
		case R.id.menu_sync_button:
			if (activeList != null) {
				viewInfo.item_position = activeList.getFirstVisiblePosition();
			}
			startProgressDialog();
			fetchCouponData(true, false);
			break;

		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			final String query = intent.getStringExtra(SearchManager.QUERY);
			if (searchView != null) {
				searchView.setQuery(query, true);
			}
		}
	}

	@Override
	protected boolean onBackPressed() {
		boolean handled = true;
		searchResultFlg = false;
		if (!searchView.isIconified()) {
			((AutoCompleteTextView) searchView
					.findViewById(R.id.search_src_text)).setText("");
			searchView.setIconified(true);
			viewInfo.item_position = -1;
		} else {
			handled = super.onBackPressed();
		}
		return handled;
	}

	/**
	 * This method is to update the sync time on the lists
	 */
	private void refreshComplete() {
		Handler handler = new Handler();
		handler.post(new Runnable() {

			@Override
			public void run() {
				if (isAdded()) {
					((DragToSyncExpandableListView) categoryList).updateTimeOnSyncComplete();
					((DragToSyncListView) expirationList).updateTimeOnSyncComplete();
					((DragToSyncListView) mostRecentList).updateTimeOnSyncComplete();
					((DragToSyncExpandableListView) purchaseList).updateTimeOnSyncComplete();
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    if (LogAdapter.DEVELOPING) {
		    LogAdapter.verbose(TAG, "----::onCreate");
	    }
	}
	
	/**
	 * Undoes addErrorViewToViewPager's visible changes: it hides the error view, shows the tabs
	 * and takes the error footer off the category list.
	 */
	private void removeErrorView() {
		errorLayout.setVisibility(View.GONE);
		if (mTabStrip != null) {
			 mTabStrip.setVisibility(View.VISIBLE);
			}
		((DragToSyncExpandableListView) categoryList).removeMyFooterView(errorLayout);
	}

	/**
	 * Pull-down sync is turned off on all four lists while a search token is present, and back on
	 * otherwise.
	 */
	private void checkPullDowntoSyncforSearch() {

		if (searchTerms != null && searchTerms.length > 0
				&& !TextUtils.isEmpty(searchTerms[0])) {
			((DragToSyncExpandableListView) categoryList).disablePullDownToSync(true);
			((DragToSyncExpandableListView) purchaseList).disablePullDownToSync(true);
			((DragToSyncListView) mostRecentList).disablePullDownToSync(true);
			((DragToSyncListView) expirationList).disablePullDownToSync(true);
		} else {

			((DragToSyncExpandableListView) categoryList).disablePullDownToSync(false);
			((DragToSyncExpandableListView) purchaseList).disablePullDownToSync(false);
			((DragToSyncListView) mostRecentList).disablePullDownToSync(false);
			((DragToSyncListView) expirationList).disablePullDownToSync(false);
		}
	}

	/**
	 * Stops the refresh spinner on any list that shows it. A NullPointerException, as when the
	 * lists are not built yet, is ignored.
	 */
	protected void resetPullDownToSyncView() {
	    try {
		    if (((DragToSyncExpandableListView) categoryList).isRefreshing()) {
			    ((DragToSyncExpandableListView) categoryList).resetView();
		    }
		    if (((DragToSyncExpandableListView) purchaseList).isRefreshing()) {
			    ((DragToSyncExpandableListView) purchaseList).resetView();
		    }
		    if (((DragToSyncListView) mostRecentList).isRefreshing()) {
			    ((DragToSyncListView) mostRecentList).resetView();
		    }
		    if (((DragToSyncListView) expirationList).isRefreshing()) {
			    ((DragToSyncListView) expirationList).resetView();
		    }
	    } catch (NullPointerException npe) {
		}
	}
	
	@Override
	protected void onActionBarToggle(boolean onDrawerOpened) {
		super.onActionBarToggle(onDrawerOpened);
		if (onDrawerOpened) {
			if (searchView != null && !searchView.isIconified()
					&& searchCount < 1 && !TextUtils.isEmpty(searchTerm)) {

				OmnitureTag.getInstance().trackSearchCount(
						viewInfo.child_view, searchTerm, 0, -1);
			}
			searchView.setQuery("", false);
			searchResultFlg = false;
			searchTerm = "";

		}
	}

	/**
	 * Without a network the spinner is reset at once, because fetchCouponData will only show a
	 * message and no result will arrive to reset it.
	 */
	protected void callOnRefresh() {
	    if (!Utils.isNetworkActive(null)) {
		    resetPullDownToSyncView();
	    }
		startProgressDialog();
		fetchCouponData(true, false);

	}
	
	/**
	 * Fills all four message footers. With no stored records it shows the no-offers text and the
	 * drag hint. With records and an active search it shows the search-all link and an HTML
	 * message. With records and no search it shows the no-result text and the drag hint.
	 */
	private void displayNoResults() {
		categoryMsgFooterView.findViewById(R.id.tvsearchalloffers)
						.setVisibility(View.INVISIBLE);
		purchaseMsgFooterView.findViewById(R.id.tvsearchalloffers)
				.setVisibility(View.INVISIBLE);
		mostMsgRecentFooterView.findViewById(R.id.tvsearchalloffers)
		.setVisibility(View.INVISIBLE);
		expirationMsgFooterView.findViewById(R.id.tvsearchalloffers)
		.setVisibility(View.INVISIBLE);
		if(actualcount<1) {
			((TextView)categoryMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.no_offers_downloaded_msg));
			((TextView)mostMsgRecentFooterView.findViewById(R.id.textError)).setText(getString(R.string.no_offers_downloaded_msg));
			((TextView)expirationMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.no_offers_downloaded_msg));
			((TextView)purchaseMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.no_offers_downloaded_msg));	
			categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
			mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
			expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
			purchaseMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);		
		}else				
		{
			((TextView)categoryMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.offers_noresult));
			((TextView)mostMsgRecentFooterView.findViewById(R.id.textError)).setText(getString(R.string.offers_noresult));
			((TextView)expirationMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.offers_noresult));
			((TextView)purchaseMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.offers_noresult));
			if (!TextUtils.isEmpty(searchTerm)) {
				categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
				purchaseMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
				mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
				expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);				
				categoryMsgFooterView.findViewById(R.id.tvsearchalloffers)
				.setVisibility(View.VISIBLE);
				purchaseMsgFooterView.findViewById(R.id.tvsearchalloffers)
								.setVisibility(View.VISIBLE);
				mostMsgRecentFooterView.findViewById(R.id.tvsearchalloffers)
				.setVisibility(View.VISIBLE);
				expirationMsgFooterView.findViewById(R.id.tvsearchalloffers)
				.setVisibility(View.VISIBLE);
				categoryMsgFooterView.findViewById(R.id.tvsearchalloffers)
						.setOnClickListener(this);
				purchaseMsgFooterView.findViewById(R.id.tvsearchalloffers)
						.setOnClickListener(this);
				mostMsgRecentFooterView.findViewById(R.id.tvsearchalloffers)
				.setOnClickListener(this);
				expirationMsgFooterView.findViewById(R.id.tvsearchalloffers)
				.setOnClickListener(this);
				
				// The term is HTML-escaped before Html.fromHtml, so characters such as < in a
				// query show as text instead of markup.
				String msg = getString(R.string.searchoffers_noresult, TextUtils.htmlEncode(searchTerm))
						+ " in <br><b>Coupon Center</b></br><br>"
						+ getString(R.string.searchoffers_noresult_suffix)
						+ "</br>";
				Spanned spText = Html.fromHtml(msg);
				((TextView) categoryMsgFooterView.findViewById(R.id.textError))
						.setText(spText);
				((TextView) mostMsgRecentFooterView.findViewById(R.id.textError))
				.setText(spText);
				((TextView) expirationMsgFooterView.findViewById(R.id.textError))
				.setText(spText);
				((TextView) purchaseMsgFooterView.findViewById(R.id.textError))
				.setText(spText);
			
				
			} else {
				categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
				purchaseMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
				mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
				expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);	
			}
		}	
	}
	
	/**
	 * Makes all lists visible and attaches the message footers. The old category and purchase
	 * footers are removed first so they are not added twice, and the category footer is re-added
	 * after its message so it sits below. Its customization control is hidden when no records are
	 * stored.
	 */
	protected void showEmptyListMessage() {
			   
			   categoryList.setVisibility(View.VISIBLE);
			   mostRecentList.setVisibility(View.VISIBLE);
			   expirationList.setVisibility(View.VISIBLE);
			   purchaseList.setVisibility(View.VISIBLE);
			   
			   ((DragToSyncExpandableListView) categoryList).removeMyFooterView(categoryFooterView);
			   ((DragToSyncExpandableListView) purchaseList).removeMyFooterView(purchaseFooterView);
			   categoryList.addFooterView(categoryMsgFooterView,null,false);
			   categoryList.addFooterView(categoryFooterView,null,false);
				if (actualcount < 1) {
					categoryFooterView.findViewById(R.id.customization_footer)
							.setVisibility(View.INVISIBLE);
				} else {
					categoryFooterView.findViewById(R.id.customization_footer)
							.setVisibility(View.VISIBLE);
				}
			   	categoryFooterView.findViewById(R.id.extragap)
						.setVisibility(View.GONE);
			   mostRecentList.addFooterView(mostMsgRecentFooterView,null,false);
			   expirationList.addFooterView(expirationMsgFooterView,null,false);
			   purchaseList.addFooterView(purchaseMsgFooterView,null,false);
			  
		   }
	
	/**
	 * Removes every message footer and re-adds the normal category and purchase footers.
	 * updateAdaptors calls it before the empty check, so repeated loads never pile up footers.
	 */
	protected void hideEmptyListMessage() {
		   
		   categoryList.setVisibility(View.VISIBLE);
		   ((DragToSyncExpandableListView) categoryList).removeMyFooterView(categoryMsgFooterView);
		   mostRecentList.setVisibility(View.VISIBLE);
		   ((DragToSyncListView) mostRecentList).removeMyFooterView(mostMsgRecentFooterView);
		   expirationList.setVisibility(View.VISIBLE);
		   ((DragToSyncListView) expirationList).removeMyFooterView(expirationMsgFooterView);
		   purchaseList.setVisibility(View.VISIBLE);
		   ((DragToSyncExpandableListView) purchaseList).removeMyFooterView(purchaseMsgFooterView);
		   ((DragToSyncExpandableListView) categoryList).removeMyFooterView(categoryFooterView);
			((DragToSyncExpandableListView) purchaseList).removeMyFooterView(purchaseFooterView);
		   categoryList.addFooterView(categoryFooterView,null,false);
			categoryFooterView.findViewById(R.id.extragap)
					.setVisibility(View.VISIBLE);
			purchaseList.addFooterView(purchaseFooterView,null,false);
		}
	
	
	/**
	 * Restarts all four loaders, so every tab reloads with the current search term.
	 */
	private void initDataLoaders() {
		// restartLoader, not initLoader: the newer offer screens use the same ids in the
		// activity's LoaderManager, and initLoader would hand this screen their loader.
		getActivity().getSupportLoaderManager().restartLoader(
				2001, null, this);
		getActivity().getSupportLoaderManager().restartLoader(
				2002, null, this);
		getActivity().getSupportLoaderManager().restartLoader(
				2003, null, this);
		getActivity().getSupportLoaderManager().restartLoader(
				2004, null, this);
	}
	
	/**
	 * Reloads only the tab for the given page and stores its sort type; an unknown page is treated
	 * as the category tab. A category reload clears the collected names so the test collection
	 * refills.
	 */
	private void restartDataLoaders(int page) {
		switch (page) {
		case 0:
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
			categories.clear();
			getActivity().getSupportLoaderManager().restartLoader(
					2001, null, this);
			break;
		case 1:
			viewInfo.sortType = ViewInfo.SortType.PURCHASED;
			getActivity().getSupportLoaderManager().restartLoader(
					2003, null, this);
			break;
		case 2:
			viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
			getActivity().getSupportLoaderManager().restartLoader(
					2004, null, this);
			break;
		case 3:
			viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
			getActivity().getSupportLoaderManager().restartLoader(
					2002, null, this);
			break;

		default:
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
			categories.clear();
			getActivity().getSupportLoaderManager().restartLoader(
					2001, null, this);
			break;
		}
	}

	/**
	 * Reloads the loader of the current sort type, with null treated as CATEGORY. With
	 * getCategoryCount on the category tab the most-recent loader also restarts, and kount and the
	 * title then come from whichever load finishes last.
	 */
	public void restartDataLoaders(boolean getCategoryCount) {
		if (viewInfo.sortType == null) {
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
		}
		switch (viewInfo.sortType) {
		case MOSTRECENT:
			getActivity().getSupportLoaderManager().restartLoader(
					2004, null, this);
			break;
		case PURCHASED:
			getActivity().getSupportLoaderManager().restartLoader(
					2003, null, this);
			break;
		case EXPIRATION:
			getActivity().getSupportLoaderManager().restartLoader(
					2002, null, this);
			break;
		default:
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
			categories.clear();
			getActivity().getSupportLoaderManager().restartLoader(
					2001, null, this);
			if (getCategoryCount) {
				getActivity().getSupportLoaderManager().restartLoader(
						2004, null, this);
			}
			break;
		}
	}
	
	@Override
	public Loader<Cursor> onCreateLoader(int arg0, Bundle arg1) {
		if (TextUtils.isEmpty(searchTerm)) {
			searchTerms = null;
			searchResultFlg = false;
		} else {
			searchResultFlg = true;
			if (searchTerm.contains(" ")) {
				searchTerms = searchTerm.split(" ");
			} else {
				searchTerms = new String[] { searchTerm };
			}
		}
		CursorLiteLoader loader = null;
		switch (arg0) {
		case 2001:
		case 2003:
		case 2002:
		case 2004:

			loader = new CursorLiteLoader(getActivity(), null, null, null,
					searchTerms, 12000000);
			break;

		default:
			break;
		}
		return loader;
	}

	
	@Override
	public void onLoadFinished(Loader<Cursor> arg0, Cursor arg1) {
		updateAdaptors(arg0.getId(), arg1);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> arg0) {
		switch (arg0.getId()) {
		case 2001:
			expandAdapter.changeCursor(null);
			break;
		case 2002:
			expirtAdapter.changeCursor(null);
			break;
		case 2003:
			purchaseAdapter.changeCursor(null);
			break;
		case 2004:
			mostRecentAdapter.changeCursor(null);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Swaps the finished cursor into the adapter for its loader id and sets kount from it, also
	 * setting searchCount while searching. It then refreshes footers, the title, the empty
	 * message, pull-to-sync and the scroll position. Errors are printed. The finally block always
	 * stops the spinner and closes the dialog only when both feeds have reported.
	 */
	private void updateAdaptors(int sort, Cursor mCursor) {
		try {
			switch (sort) {
			case 2001:
				// Category names are collected once per clear, and only for unit testing.
				if (GlobalSettings.is_unit_testing_enabled && categories.size() < 1) {
					if (mCursor != null) {
						mCursor.moveToFirst();
						while (!mCursor.isAfterLast()) {
							categories
									.add(mCursor.getString(mCursor.getColumnIndex(Constants.COL_CATEGORIES)));
							mCursor.moveToNext();
						}
					}
					UnitTestHelperSuite.getInstance().setCategories(categories);
				}
				// Search mode with tokens is turned on only when tokens exist and search is
				// flagged; otherwise both are cleared.
				if(searchTerms!=null && searchResultFlg){		
					expandAdapter.setSearchMode(true);
					expandAdapter.setTokens(searchTerms);
				}else{
					expandAdapter.setSearchMode(false);
					expandAdapter.setTokens(null);
				}
				expandAdapter.changeCursor(mCursor);
				expandAdapter.notifyDataSetChanged();
				// The number of items becomes kount, as for the other lists. With a search active it
				// is also stored as searchCount for search tracking.
				if(!TextUtils.isEmpty(searchTerm))
					searchCount=kount=expandAdapter.getItemCount();
				else
					kount=expandAdapter.getItemCount();
				expandCollapseCategory();
				break;
			case 2002:
				expirtAdapter.changeCursor(mCursor);
				expirtAdapter.notifyDataSetChanged();
				if (TextUtils.isEmpty(searchTerm)) {
					count = expirtAdapter.getCount();
					kount = count;
				} else {
					kount=expirtAdapter.getCount();
					searchCount =kount ;
				}
				break;
			case 2003:
				if(searchTerms!=null && searchResultFlg){		
					purchaseAdapter.setSearchMode(true);
					purchaseAdapter.setTokens(searchTerms);
				}else{
					purchaseAdapter.setSearchMode(false);
					purchaseAdapter.setTokens(null);
				}
				purchaseAdapter.changeCursor(mCursor);

				purchaseAdapter.notifyDataSetChanged();
				if(TextUtils.isEmpty(searchTerm)){
					count=purchaseAdapter.getItemCount();
					kount=count;
				}
				else{
					searchCount=kount=purchaseAdapter.getItemCount();
				}
				expandCollapseCategory();
				break;
			case 2004:
				mostRecentAdapter.changeCursor(mCursor);
				mostRecentAdapter.notifyDataSetChanged();
				if (TextUtils.isEmpty(searchTerm)) {
					count = mostRecentAdapter.getCount();
					kount = count;
				} else {
					kount = mostRecentAdapter.getCount();
					searchCount= kount ;
				}
				break;
			}
			// Footers are reset before the empty check, so a load that now has rows removes an
			// earlier empty message.
			hideEmptyListMessage();
			mainActivity
					.setTitle(this
							.getString(R.string.coupon_center_ab_title,
									kount));

			// With zero items the message footers are attached and filled; with any items the
			// screen's no-result views are hidden.
			if (kount == 0) {
				showEmptyListMessage();
				displayNoResults();
			} else {
				 searchNoResult.setVisibility(View.GONE);
				 noResultImage.setVisibility(View.GONE);
			}
			invalidateListView();
			checkPullDowntoSyncforSearch();
			offerItemCount = MAX_SYNC_NUMBER;
			showPrevScrLoc(sort);
		} catch(Exception e) {
			e.printStackTrace();
		}finally{
			resetPullDownToSyncView();
			if(ccOffLine && emOffLine){
		    	 endProgressDialog();
		    } 
		}
	}

	/**
	 * Creates the four adapters with the unassigned cursor fields, so they start empty until
	 * loaders deliver. The two grouped adapters differ in their mode argument (0 for category, 1
	 * for purchase), and the purchase one is keyed by the purchase column. The pager and the
	 * background count follow once every list has its adapter.
	 */
	private void initilizeAdapters() {

		expandAdapter = new CursorExpandableOfferAdapter(curDistinctCategory,
				_context, true, 0, false, searchTerms, thisFragment, 12000000,
				null, false);
		expandAdapter.setListView(categoryList);
	    categoryList.setAdapter(expandAdapter);
		expirtAdapter = new CursorOfferAdapter(_context, curExpiration, false,
				null, thisFragment, 12000000, false);
		expirtAdapter.setListView(expirationList);
	    expirationList.setAdapter(expirtAdapter);
		purchaseAdapter = new CursorExpandableOfferAdapter(curDistinctPur,
				_context, true, 1, false, searchTerms, thisFragment, 12000000,
				null, false);
		purchaseAdapter.setListView(purchaseList);
		purchaseAdapter.setCategoryColName(Constants.COL_PURCHASE_IND);
	    purchaseList.setAdapter(purchaseAdapter);
		mostRecentAdapter = new CursorOfferAdapter(_context, curMostRecent,
				false, null, thisFragment, 12000000, false);
		mostRecentAdapter.setListView(mostRecentList);
	    mostRecentList.setAdapter(mostRecentAdapter);
		addItemsToViewPager();
		getTotalCount();

	}

	// Counts the stored coupon records on a background thread
	protected void getTotalCount() {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try{
					if(db==null)
						db=new DBQueries();
					actualcount = db.findRecordsCount(tableName, null);
				}catch(Exception e){
					e.printStackTrace();
		    	}
			}
		}).start();
    }
	
	@Override
	public void onDetach() {
		super.onDetach();
	}
	

	
}
