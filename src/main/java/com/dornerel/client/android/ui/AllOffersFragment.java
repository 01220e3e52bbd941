/*
 * Fragment that lists every offer for the selected store across four tab pages (by category, by
 * purchase history, most recent and by expiration), each a list inside a pull-to-refresh layout
 * hosted by a view pager. The view and adapters are built in onCreateView, and onActivityCreated
 * starts a network fetch and four cursor loaders whose ids double as list tags. Each finished load
 * goes through updateAdaptors, which swaps the cursor into the matching adapter, updates the
 * shared count kount, the titles and the empty-list footers, and dismisses the progress dialog
 * once the offline flags set by fetchCouponData allow it. The search term, the sort type in
 * viewInfo and the page position are shared state: onCreateLoader turns the term into tokens, and
 * setCurrentListAndPage switches the active list and the pinned group header that onScroll keeps
 * up to date.
 */
package com.dornerel.client.android.ui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.CursorExpandableAdapter;
import com.dornerel.client.android.adapter.CursorExpandableOfferAdapter;
import com.dornerel.client.android.adapter.CursorOfferAdapter;
import com.dornerel.client.android.adapter.GalleryOffersAdapter;
import com.dornerel.client.android.adapter.GalleryOffersExpandableAdapter;
import com.dornerel.client.android.adapter.MyPagerAdapter;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.CustomTabLayout;
import com.dornerel.client.android.customviews.CustomViewPager;
import com.dornerel.client.android.customviews.SearchView;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CursorLiteLoader;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;

/**
 * This is the All Offers Screen of the application.
 */
@SuppressLint("HandlerLeak") public class AllOffersFragment extends OfferBaseFragment
	implements View.OnClickListener, AbsListView.OnScrollListener,
	SearchView.OnQueryTextListener, LoaderManager.LoaderCallbacks<Cursor> {

	private final static String TAG = "AllOffersFragment";
	/**
	 * Tokens of the current search term, rebuilt in onCreateLoader; null when no term is set, and
	 * passed to the adapters and to the per-category search query.
	 */
	String[] searchTerms = null;
	/**
	 * True while a search or related-items view is active; set by the constructor, recomputed from
	 * searchTerm in every onCreateLoader call, and cleared on back press, drawer open and destroy.
	 */
	private boolean searchResultFlg = false;

	/**
	 * Static, so it is shared by every instance; each resume sets it back to true.
	 */
	public static boolean boolSetMenuVisiblity = true;
    /**
     * Group last shown in the pinned header; -1 means no group has been shown yet.
     */
    private int previousGroupPos = -1;

    private View errorLayout;
    private View pinnedHeaderLayout;
    private TextView pinnedHeaderName;
    private TextView pinnedHeaderCount;
    private View categoryMsgFooterView;
    private View mostMsgRecentFooterView;
    private View expirationMsgFooterView;
    private View purchaseMsgFooterView;

    private ListView activeList;
    private CustomTabLayout tabLayout;
    private CustomViewPager pager;
    private MyPagerAdapter adapter;
    private AllOffersFragment thisFragment;
    /**
     * Category names gathered from the first category cursor, only when unit testing is enabled,
     * and handed to the test helper suite.
     */
    private ArrayList<String> categories= new ArrayList<String>();
    private long timeDifference = 0;

	private LinearLayout rootViewLayout ;

	/**
	 * Number of coupon sources a sync expects; offerItemCount counts down from it on errors and is
	 * reset to it after each load.
	 */
	private int MAX_SYNC_NUMBER = 4;

    private int offerItemCount = MAX_SYNC_NUMBER;
    /**
     * Computed once from the starting value of offerItemCount, so it is 4 - 2 = 2.
     */
    private int offerMycardItemCount = offerItemCount - 2;
	
	/**
	 * Controls the flag passed to the sort tracker: the first tracked tab selection sends true and
	 * sets this, later ones send false until back press clears it.
	 */
	private boolean isOmnitureScreenShown = false;

	/**
	 * Makes the category tab track only every other selection: false sends a track and flips to
	 * true, true flips back without tracking.
	 */
	private boolean isFirstOmnitureSent=false;

	/**
	 * Related-items mode from the constructor; it hides the tabs, turns off swiping,
	 * pull-to-refresh and the menu, skips saving the sort preference and forces fetches online.
	 */
	private boolean isRelatedItems = false;

	/**
	 * Loader ids, also used as tags of the list views.
	 */
	 protected static final int TAG_LIST_CATEGORY = 2001;
     protected static final int TAG_LIST_EXPIRATION = 2002;
      protected static final int TAG_LIST_PURCHASE = 2003;
      protected static final int TAG_LIST_MOST_RECENT = 2004;

	public static final int IS_ONLINE = 1;
	public static final int IS_OFFLINE = 0;

	public static final int ON_MY_CARD_HEADER_COLOR = 0xffE7DEC9;
	public static final int ON_MY_CARD_COLOR = 0xffEAEAEA;
	public static final int REDEEMED_HEADER_COLOR = 0xffF3D5D5;
	public static final int REDEEMED_COLOR = 0xffF3D5D5;
    /**
     * Group at the top of the visible expandable list as found in onScroll; a tap on the pinned
     * header collapses this group.
     */
    private int currentGroupPos = 0;
	/**
	 * Static gate for onScroll's header updates; set in onStart and cleared on back press.
	 */
	public static boolean isScreenShown = false;
    int kountIlike = 0, kountIBuy = 0;
    private int count = 0;
    /**
     * Total stored offers, filled by the background thread in getTotalCount and 0 until then;
     * below 1 it selects the "nothing downloaded" message, and above 0 it lets typing restart the
     * loaders.
     */
    private int actualcount = 0;
    private Store weeklyStore = null;
    /**
     * Item count of the most recently loaded list that updated it; it drives the titles and the
     * empty message, and when it is 0 the category tab also reloads the most-recent loader so it
     * gets filled.
     */
    private int kount = 0;

	/**
	 * Fragments need a public no-argument constructor so the system can re-create them; this one
	 * copies no view info or search state.
	 */
	public AllOffersFragment(){
	}

	/**
	 * Related search takes precedence over plain search; it forces searchResultFlg true even for
	 * an empty term and turns on the up caret, while plain search copies the flag from viewInfo.
	 * search_count is copied in every case.
	 */
	public AllOffersFragment(ViewInfo viewInfo){
		this.viewInfo = viewInfo;
		if(viewInfo.isRelatedSearchEnabled){
			searchTerm = viewInfo.searchTerm;
			viewInfo.isUpCaretEnabled = true;
			isRelatedItems = true;
			searchResultFlg = true;
		}else if (viewInfo.isSearchEnabled) {
			searchTerm  = viewInfo.searchTerm;
			searchResultFlg = viewInfo.isSearchEnabled;
		}
		searchCount = viewInfo.search_count;
	}

	/**
	 * When true, the next updateAdaptors skips expanding categories and restoring the scroll
	 * position, then clears this flag.
	 */
	private boolean isRelaunchUpdated = false;

	/**
	 * Page count used both for the pager adapter and for the spoken "tab n of 4" message.
	 */
	private static final int TAB_COUNT = 4;

	/**
	 * Switches the active list and reloads its data when a tab page is selected.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		// Clears the saved item position so the new page does not jump to a row remembered from
		// another tab, then restarts that page's loader before switching the active list.
		@Override
		public void onPageSelected(final int position) {
			viewInfo.item_position = -1;
			// Positions are 0-based, so selecting page 2 announces tab 3 of 4.
			Utils.sendAccessibilityMessage(getString(R.string.txt_tab_selected) + (position + 1) + getString(R.string.txt_of) + TAB_COUNT);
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
	 * Without an external store id, and outside related search, the store locator opens and
	 * nothing else runs: no fetch, no loaders. Otherwise the progress dialog shown here is
	 * dismissed later in the finally block of updateAdaptors, once the offline flags allow it.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	 	StoreInfoPreferences storePrefs = new StoreInfoPreferences(mainActivity);
    	weeklyStore = storePrefs.getSelectedStore();
    	if(TextUtils.isEmpty(weeklyStore.getExternalStoreId()) && !viewInfo.isRelatedSearchEnabled){
    		launchToLocatorLite();
    		return;
    	}
		// Emptied in test mode so the first category load collects the names again.
		if(GlobalSettings.is_unit_testing_enabled) categories.clear();
		startProgressDialog();
			// First fetch is not forced; the store-selection flag decides whether the shopping
			// list is fetched too.
			fetchCouponData(false, false, isSyncOnStoreSelect);
	
		// Loaders start after the fetch is launched; initLoader reuses a loader that already
		// exists for an id.
		initDataLoaders();
		initToggleToolTips();
	}
	
	/**
	 * Opens the store locator as a new view that keeps this screen's parent view and uses fixed
	 * child-view and locator-type values.
	 */
	@Override
	public void launchToLocatorLite(){
		ViewInfo viewInfo = new ViewInfo();
		viewInfo.parent_view = this.viewInfo.parent_view;
		viewInfo.child_view = 15200000;
		viewInfo.locatorType = 3;
		SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
	}

	/**
	 * Starts counting the stored offers in the background.
	 *
	 * @param savedInstanceState The previous state as provided by the Android OS.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "----::onCreate");
		// Starts the background count early so actualcount can be filled in while the view is
		// built.
		getTotalCount();
	}


	@Override
	public void onStart() {
		super.onStart();
		if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "----::onStart");

		// Lets onScroll begin updating the pinned header.
		isScreenShown = true;

		resetPosition = true;

	}
	
	/**
	 * Makes the list for the given page the active one, records the sort type, sends the per-tab
	 * tracking tag and keeps the pager in step. For an index outside 0..3 the active list stays as
	 * it was and CATEGORY is the sort name saved.
	 */
	@Override
	public void setCurrentListAndPage(final int position) {      // set current active list depend on page
		super.setCurrentListAndPage(position);
		// The header is hidden and the old list loses this scroll listener first, so only the new
		// active list drives the header.
		pinnedHeaderLayout.setVisibility(View.GONE);
		activeList.setOnScrollListener(null);
		String sortName = ViewInfo.SortType.CATEGORY.name();
		if(position == 0){
			// The tag starts as false in onCreateView; true means a header tap just hid the
			// header, so that one use is consumed here instead of showing the header again.
			Boolean bClickedTag = (Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag);
			if(bClickedTag) pinnedHeaderLayout.setTag(R.id.clickedTag, false);
			else pinnedHeaderLayout.setVisibility(View.VISIBLE);
			activeList = categoryList;
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
			sortName = viewInfo.sortType.name();
			activeList.setOnScrollListener(this);
			if(TextUtils.isEmpty(viewInfo.searchTerm)){
				// Tracking index per tab is 0 for category, 3 for purchased, 2 for most recent and
				// 1 for expiration, and it is sent only when no search term is set.
				if(!isFirstOmnitureSent){
					isFirstOmnitureSent = true;
					if(isOmnitureScreenShown){
						OmnitureTag.getInstance().trackOfferSort(0, 15000000, false, viewInfo.from_view, actualcount,
								Utils.getSelectedStoreId());
					} else {
						isOmnitureScreenShown = true;
						OmnitureTag.getInstance().trackOfferSort(0, 15000000, true, viewInfo.from_view, actualcount,
								Utils.getSelectedStoreId());
					}
				} else {
					isFirstOmnitureSent=false;
				}
			}
			// Applies each group's stored expanded or collapsed state to the newly active
			// expandable list.
			expandCollapseCategory();
			
			AnalyticsModuleHelper.fireTag("category_gallery");
		}
		else if (position == 1){
			Boolean bClickedTag = (Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag);
			if(bClickedTag) pinnedHeaderLayout.setTag(R.id.clickedTag, false);
			else pinnedHeaderLayout.setVisibility(View.VISIBLE);
			activeList = purchaseList;
			viewInfo.sortType = ViewInfo.SortType.PURCHASED;
			sortName = viewInfo.sortType.name();
			activeList.setOnScrollListener(this);
			if(TextUtils.isEmpty(viewInfo.searchTerm)){
				// Unlike the category tab, this tab is tracked on every selection.
				if(isOmnitureScreenShown){
					OmnitureTag.getInstance().trackOfferSort(3, 15000000, false, viewInfo.from_view, actualcount,
							Utils.getSelectedStoreId());
				} else {
					isOmnitureScreenShown = true;
					OmnitureTag.getInstance().trackOfferSort(3, 15000000, true, viewInfo.from_view, actualcount,
							Utils.getSelectedStoreId());
				}
			}
			expandCollapseCategory();
			
			AnalyticsModuleHelper.fireTag("purchased_gallery");
		}
		else if (position == 2){
			// Flat lists get no pinned header; it stays hidden from the top of this method.
			activeList = mostRecentList;
			viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
			sortName = viewInfo.sortType.name();
			activeList.setOnScrollListener(this);
			if(TextUtils.isEmpty(viewInfo.searchTerm)){
				if(isOmnitureScreenShown){
					OmnitureTag.getInstance().trackOfferSort(2, 15000000, false, viewInfo.from_view, actualcount,
							Utils.getSelectedStoreId());
				} else {
					isOmnitureScreenShown = true;
					OmnitureTag.getInstance().trackOfferSort(2, 15000000, true, viewInfo.from_view, actualcount,
							Utils.getSelectedStoreId());
				}
			}
			AnalyticsModuleHelper.fireTag("recent_gallery");
		}
		else if (position == 3){
			activeList = expirationList;
			viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
			sortName = viewInfo.sortType.name();
			activeList.setOnScrollListener(this);
			if(TextUtils.isEmpty(viewInfo.searchTerm)){
				if(isOmnitureScreenShown){
					OmnitureTag.getInstance().trackOfferSort(1, 15000000, false, viewInfo.from_view, actualcount,
							Utils.getSelectedStoreId());
				} else {
					isOmnitureScreenShown = true;
					OmnitureTag.getInstance().trackOfferSort(1, 15000000, true, viewInfo.from_view, actualcount,
							Utils.getSelectedStoreId());
				}
			}
			AnalyticsModuleHelper.fireTag("expiration_gallery");
		}
		// Related-items views do not overwrite the user's saved gallery tab.
		if(!isRelatedItems){
			new SortTypePreferences(mainActivity).setAO(sortName);
		}

		// Re-applies the current first row at its pixel offset, so the list keeps its place; for
		// example, row 5 with its top at -40 stays at row 5, 40 pixels up.
		int index = activeList.getFirstVisiblePosition();
		int top = 0;
		View v = activeList.getChildAt(0);
		top = (v == null) ? 0 : v.getTop();
		activeList.setSelectionFromTop(index, top);

		// Moving the pager fires onPageSelected, which restarts the loader and calls this method
		// again; the check avoids that when the pager is already on the page.
		if(pager.getCurrentItem() != position)
			pager.setCurrentItem(position);

		activeList.invalidate();
	}
	
	
	
	/**
	 * Builds the whole screen. The sort type comes from the notification section when opened from
	 * one, otherwise from the saved preference. The lists must exist before initilizeAdapters
	 * runs, because it binds adapters to them and builds the pager, which in turn selects the
	 * starting page.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		  SafewayMainActivity.showUpCaretIcon();
		  thisFragment= this;
		  boolean bOffersMyCard = thisFragment.viewInfo.bFromETNotification;
		  if(bOffersMyCard){
			  viewInfo.sortType = getSectionSortByType();
		  }  else {
			  SortTypePreferences prefs = new SortTypePreferences(getActivity());
			  viewInfo.sortType = prefs.convertSortType(prefs.getAO());
		  }
		  // Publishes this screen's view info to the main activity's shared static field.
		  SafewayMainActivity.mViewInfo = viewInfo;
		if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "----::onCreateView");
		// check if needed arguments are there
		if (container == null) return null;
		LinearLayout view = (LinearLayout)inflater.inflate(R.layout.offer_list_screen, container, false);

		errorLayout = inflater.inflate(R.layout.error_coupon_layout, null);
		pager = (CustomViewPager) view.findViewById(R.id.pager);
		pager.setSwipeable(isRelatedItems ? false : true);
		tabLayout = (CustomTabLayout) view.findViewById(R.id.sliding_tabs);
		tabLayout.setVisibility(isRelatedItems ? View.GONE : View.VISIBLE);

		pinnedHeaderLayout = view.findViewById(R.id.header_layout);
		InstrumentationCallbacks.setOnClickListenerCalled(pinnedHeaderLayout,this);
		pinnedHeaderLayout.setVisibility(View.GONE);
		// setCurrentListAndPage and onScroll cast this tag to Boolean, so it is set here before
		// any scroll or page change.
		pinnedHeaderLayout.setTag(R.id.clickedTag, false);
		pinnedHeaderName = (TextView) view.findViewById(R.id.header_name);
		pinnedHeaderCount = (TextView) view.findViewById(R.id.element_count);

		// Each list gets its own footer instance because a view can have only one parent.
		categoryMsgFooterView = inflater.inflate(R.layout.error_coupon_layout,null);
		categoryMsgFooterView.setVisibility(View.VISIBLE);

		mostMsgRecentFooterView = inflater.inflate(R.layout.error_coupon_layout,null);
		mostMsgRecentFooterView.setVisibility(View.VISIBLE);
		expirationMsgFooterView = inflater.inflate(R.layout.error_coupon_layout,null);
		expirationMsgFooterView.setVisibility(View.VISIBLE);
		purchaseMsgFooterView = inflater.inflate(R.layout.error_coupon_layout,null);
		purchaseMsgFooterView.setVisibility(View.VISIBLE);

		// A new view starts with no sync in progress and a full count of expected coupon sources.
		bIsOfferStillLoading = false;
		offerItemCount = MAX_SYNC_NUMBER;
		rootViewLayout = (LinearLayout) view.findViewById(R.id.offeritems_layout);
		rootViewLayout.findViewById(R.id.store_header).setVisibility(View.GONE);

		setHasOptionsMenu(true);
		
		// Footers are prepared before the lists are built, since constructExpandableListView
		// attaches the purchase and category footers.
		initFooters(true, true, true,true,this);
		categoryRefresh =  constructExpandableListView(TAG_LIST_CATEGORY);
		// Every list is taken as the second child of its refresh layout.
		categoryList = (ExpandableListView)categoryRefresh.getChildAt(1);
		// Returning true consumes the click, so the list's own toggle does not run as well; the
		// group is selected first so it scrolls into place before it expands or collapses.
		categoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,int groupPosition, long id) {
				categoryList.setSelectedGroup(groupPosition);
				if(categoryList.isGroupExpanded(groupPosition)){
					categoryList.collapseGroup(groupPosition);
					AnalyticsModuleHelper.fireTag("category_shrink");
				} else {
					categoryList.expandGroup(groupPosition);
					AnalyticsModuleHelper.fireTag("category_expand");
				}
				return true;
			}
		});
		// Pull-to-refresh is turned off in related-items mode.
		categoryRefresh.setEnabled(isRelatedItems ? false : true);
		expirationRefresh  = constructListView(TAG_LIST_EXPIRATION);
		expirationList = (ListView)expirationRefresh.getChildAt(1);
		mostRecentRefresh = constructListView(TAG_LIST_MOST_RECENT);
		mostRecentList = (ListView)mostRecentRefresh.getChildAt(1);
		purchaseRefresh = constructExpandableListView(TAG_LIST_PURCHASE);
		purchaseList = (ExpandableListView)purchaseRefresh.getChildAt(1);
		purchaseList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,int groupPosition, long id) {
				purchaseList.setSelectedGroup(groupPosition);
				if(purchaseList.isGroupExpanded(groupPosition)){
					purchaseList.collapseGroup(groupPosition);
					AnalyticsModuleHelper.fireTag("category_shrink");
				} else {
					purchaseList.expandGroup(groupPosition);
					AnalyticsModuleHelper.fireTag("category_expand");
				}
				return true;
			}
		});
		
		initilizeAdapters();
		if (mainActivity == null) {
			mainActivity = mainActivity;
			mainActivity.setTitle(getString(R.string.all_offers_title));
		}
		if(isRelatedItems){
			mainActivity.setTitle("Related Offers for \""+searchTerm+"\"");
			rootViewLayout.findViewById(R.id.store_header).setVisibility(View.GONE);
		}
		// Consumes every touch that reaches the root so it does not fall through to views
		// underneath.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// Global flag kept true while this screen is up and cleared on back press.
		Utils.ALLOFFERSSYNC = true;
		parent_view = view;
		// Title shows kount, which is still 0 unless an earlier load set it.
		setCustomActionbarTitle(String.format(getString(R.string.related_offers_action_bar),kount),true,null);
		return view;
	}
	
	/**
	 * Rebuilds the pager with the four refresh layouts. The starting page is chosen before the
	 * page listener is added, so that first selection does not restart a loader through
	 * onPageSelected.
	 */
	private void addItemsToViewPager() {
		pager.removeAllViews();

		String[] mTabTitles = new String[] { getString(R.string.segment_category),
				getString(R.string.segment_purchased), getString(R.string.segment_mostrecent),
				getString(R.string.segment_expiration) };
		adapter = new MyPagerAdapter(TAB_COUNT, viewInfo.type,this,pager, mTabTitles, mainActivity);
		adapter.setCategoryView(categoryRefresh);
		adapter.setPurchasedView(purchaseRefresh);
		adapter.setMostRecentView(mostRecentRefresh);
		adapter.setExpirationView(expirationRefresh);

		adapter.notifyDataSetChanged();
		pager.setAdapter(adapter);

		showPreviousScreenInfo();

		pager.addOnPageChangeListener(pageChangeListener);

		tabLayout.setupWithViewPager(pager);
	}
	/**
	 * Maps the saved sort type to a page: PURCHASED 1, MOSTRECENT 2, EXPIRATION 3, and CATEGORY,
	 * null or anything else 0, also resetting the sort type to CATEGORY. Related-items views
	 * always open page 0 with the sort type untouched.
	 */
	private void showPreviousScreenInfo(){
		int new_position = 0;
		if(!isRelatedItems){
			if (viewInfo.sortType != null){
				switch (viewInfo.sortType) {
				case MOSTRECENT:
					new_position = 2;
					break;
				case CATEGORY:
					break;
				case PURCHASED:
					new_position = 1;
					break;
				case EXPIRATION:
					new_position = 3;
					break;
				default:
					viewInfo.sortType = ViewInfo.SortType.CATEGORY;
				}
			}
			else{
				viewInfo.sortType = ViewInfo.SortType.CATEGORY;
			}
		}
		setCurrentListAndPage(new_position);
		final int index = new_position;
		// Posted so the tab strip scrolls after it has been laid out.
		tabLayout.post(
				new Runnable() {
					@Override
					public void run() {
						tabLayout.setScrollPosition(index, 0f, false);							}
				}		);		
	}

	/**
	 * Restores the previously saved scroll position of the list for the current sort type.
	 */
	private void showPrevScrLoc(final int viewTag) {
		// Restores the remembered row only when one was saved (0 or more). It is posted so it runs
		// after the new cursor has been laid out, and skipped if the fragment has been detached by
		// then. In search mode with a saved category, the child is selected inside its group;
		// otherwise the flat position is used. resetPosition is cleared only when the list that
		// just loaded matches the current sort type.
		if (viewInfo.item_position >= 0) {
			new Handler().post(new Runnable() {

				@Override
				public void run() {
					if (!isAdded()) {
						return;
					}
					try {
						switch (viewInfo.sortType) {
						case CATEGORY:
							if (searchResultFlg && viewInfo.categoryPosition > -1 && viewInfo.item_position > -1) {
								categoryList.setSelectedChild(viewInfo.categoryPosition, viewInfo.item_position, true);
							} else {
								categoryList.setSelection(viewInfo.item_position);
							}
							if (viewTag == TAG_LIST_CATEGORY) resetPosition = false;
							break;
						case PURCHASED:
							if (searchResultFlg && viewInfo.categoryPosition > -1 && viewInfo.item_position > -1) {
								purchaseList.setSelectedChild(viewInfo.categoryPosition, viewInfo.item_position, true);
							} else {
								purchaseList.setSelection(viewInfo.item_position);
							}
							if (viewTag == TAG_LIST_PURCHASE) resetPosition = false;
							break;
						case MOSTRECENT:
							mostRecentList.setSelection(viewInfo.item_position);
							if (viewTag == TAG_LIST_MOST_RECENT) resetPosition = false;
							break;
						case EXPIRATION:
							expirationList.setSelection(viewInfo.item_position);
							if (viewTag == TAG_LIST_EXPIRATION) resetPosition = false;
							break;
						default:
							break;
						}
					} catch (Exception e) {
						if (LogAdapter.DEVELOPING) e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * Flat lists get a listener that only hides the keyboard when a scroll starts; they never
	 * drive the pinned header.
	 */
	@Override protected SwipeRefreshLayout constructListView(int viewTag) {
		SwipeRefreshLayout pullDownToSyncLayout = super.constructListView(viewTag);
		((ListView)pullDownToSyncLayout.getChildAt(1)).setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView listView, int scrollState) {
				handleOnScrollStateChanged(scrollState);
			}
			@Override
			public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
		});
		return pullDownToSyncLayout;
	}

	/**
	 * The purchase list gets its footer. The category footer's customization link is hidden when
	 * child_view is 32100000 and otherwise opens category masking via onClick. The new list also
	 * becomes activeList, so after onCreateView it is the purchase list until
	 * setCurrentListAndPage switches it.
	 */
	@Override protected SwipeRefreshLayout constructExpandableListView(int viewTag) {
		SwipeRefreshLayout pullDownToSyncLayout = super.constructExpandableListView(viewTag);
		ExpandableListView expandableListView = (ExpandableListView) pullDownToSyncLayout.getChildAt(1);
		if(viewTag==TAG_LIST_PURCHASE)
			expandableListView.addFooterView(purchaseFooterView);
		else if(viewTag == TAG_LIST_CATEGORY) {
			if (viewInfo.child_view == 32100000) {
				View customizationFooter = categoryFooterView.findViewById(R.id.customization_footer);
				customizationFooter.setVisibility(View.GONE);
			} else {
				InstrumentationCallbacks.setOnClickListenerCalled(categoryFooterView.findViewById(R.id.customization_footer), this);
			}
		}
		activeList = expandableListView;
		expandableListView.setOnScrollListener(this);
		return pullDownToSyncLayout;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Cleared first so menus from other screens do not remain; related-items views show no
		// menu at all.
		menu.clear();
		if(isRelatedItems)
			return;
		inflater.inflate(R.menu.cc_offers_menu, menu);

	}
	
	/**
	 * For an active search, expands the search view and submits the stored term, then picks the
	 * close icon: a blank image for a related-items view with an empty term, the clear icon for
	 * any non-empty term. Focus is cleared in all cases.
	 */
	private void checkSearchFunction(){
		if(searchResultFlg){
			if (null != searchView){
				searchView.setIconified(false);
				searchView.setQuery(searchTerm, true);
				
				if(TextUtils.isEmpty(searchTerm)) {
					if(isRelatedItems && null != searchView){					
						ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
						closeButton.setImageDrawable(getResources().getDrawable(R.drawable.no_image));
					}
				}else{
					if(null != searchView){
						ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
						closeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_clear));
					}
				}
			}
		}
		if(null != searchView)
			searchView.clearFocus();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// The search view is configured only outside related-items mode; when shown, the sync
		// button is made visible only while the fragment is visible.
		if(!isRelatedItems) {
			MenuItem menuItem = menu.findItem(R.id.mi_overflow);
			searchView.setQueryHint("Search All Offers");
			searchView.setOnQueryTextListener(this);
			searchView.setIconifiedByDefault(false);
		}
		checkSearchFunction();
		if (isVisible()) {
			// fragment is visible
			if(!isRelatedItems){
				MenuItem item = menu.findItem(R.id.menu_sync_button);
				item.setVisible(true);
			}		
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Saves the first visible row so the list returns there after the forced reload.
		if (R.id.menu_sync_button == item.getItemId()) {
			if(activeList != null)
				viewInfo.item_position = activeList.getFirstVisiblePosition();
			startProgressDialog();
			fetchCouponData(true, false, isSyncOnStoreSelect);
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * All four network offline flags start false. Each fetch's return value is stored in its flag,
	 * and updateAdaptors dismisses the progress dialog once the weekly flag and either the
	 * companion flag or both coupon flags are true.
	 */
	@Override
	protected void fetchCouponData(boolean forcePull, boolean forceOnline,boolean syncOnStoreSelect) {
		wsOffLine = false;
		ccOffLine = false;
		pdOffLine = false;
		companionOffLine = false;
		if(isRelatedItems){
			// Related-items views try the network even when the connectivity check fails.
			forceOnline = true;
		}
		if (Utils.isNetworkActive(null) || forceOnline) {
			LoginPreferences loginPreferences = new LoginPreferences(mainActivity.getApplicationContext());
			
			wsOffLine = NetUtils.fetchWeeklySpecials(this, new Handler(), forcePull,syncOnStoreSelect);
			if(loginPreferences.getIsLoggedIn()){
				if (GlobalSettings.isCompanionOffersEnabled) {
					// With companion offers, one call replaces the separate coupon and deal
					// fetches; the force flag is adjusted depending on which API loaded the stored
					// offers.
					companionOffLine = NetUtils.getCompanionOffers(thisFragment, Utils.forcePullIfOffersLoadedFromLegacyAPI(forcePull),syncOnStoreSelect,new Handler());
				} else {
					forcePull = Utils.forcePullIfOffersLoadedFromNewAPI(forcePull);
					ccOffLine = NetUtils.fetchManufactureCoupons(thisFragment,new Handler(), forcePull,syncOnStoreSelect);
					pdOffLine = NetUtils.fetchPersonalizedDeal(thisFragment,new Handler(), forcePull,syncOnStoreSelect);
				}

				// The shopping list is fetched only as part of a store-change sync.
				if(syncOnStoreSelect){
					mylistOffLine = NetUtils.fetchShoppingList(false,thisFragment,new Handler(),forcePull,syncOnStoreSelect);
				}
			} else{
				// Signed-out users get every flag set to true, including the weekly one, so the
				// dialog can close on the next load.
				wsOffLine =ccOffLine = pdOffLine = companionOffLine = true;
			}
			
		} else {
			// Without a network nothing is fetched; the dialog closes and a message is shown
			// instead.
			endProgressDialog();
			Context ctx = GlobalSettings.getSingleton().getAppContext();
			Utils.showMessage(GlobalSettings.getSingleton().getMainActivity(),
					ctx.getString(R.string.network_not_reachable),
					ctx.getString(R.string.network_unreachable_desc), null);
		}
	}
	@Override
	public void onResume() {
		parent_view.requestFocus();
		// Passing true means the category tab also reloads the most-recent loader.
		restartDataLoaders(true);
		hideKeyboard();
		try{
		super.onResume();
		boolSetMenuVisiblity = true;
		if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "---::onResume AllOffersFragment");

		}catch(Exception e){
		}
	}

	private void refreshComplete() {
	new Handler().post(new Runnable() {

			@Override
			public void run() {
				// REFRESH COMPLETE
				if(!isAdded()){
					return;
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		// Adapters are detached before super.onDestroy runs.
		clearListAdaptors();
		super.onDestroy();
		if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "---::onDestroy AllOffersFragment");
		try{
			searchResultFlg = false;
			if(expandAdapter != null) expandAdapter.setSearchMode(false);
			if(purchaseAdapter != null) purchaseAdapter.setSearchMode(false);
		} catch(RuntimeException ex){
			if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "---::onDestroy runtime exception"+ex.toString());
		}
	}

	/**
	 * While offers are still loading, a tap only shows the progress dialog again and is otherwise
	 * ignored.
	 */
	@Override public void onClick(final View v) {
		if (bIsOfferStillLoading) {
			startProgressDialog();
			return;
		}
		kountIBuy = 0;
		kountIlike = 0;
		switch (v.getId()) {
		case R.id.button_back :
			mainActivity.onBackPressed();
			break;
		case R.id.header_layout:
			// A header tap collapses the current group in the category list, or in the purchase
			// list for any other active list, and marks the tag so the next scroll or page switch
			// does not show the header again at once.
			if(activeList.equals(categoryList)){
				categoryList.collapseGroup(currentGroupPos);
			}
			else{
				purchaseList.collapseGroup(currentGroupPos);
			}
			pinnedHeaderLayout.setVisibility(View.GONE);
			pinnedHeaderLayout.setTag(R.id.clickedTag, true);
			break;
		case R.id.customization_footer:
			launchCategoryMasking(viewInfo.parent_view);
			break;
		case R.id.column_toggle_button:{
			updateToggleButton();
			updateListViews();
			break;
		}
		}
	}

	
 /**
  * Each call uses up one of the expected sources. Codes -1 and -2 show a sync toast, and for codes
  * -2, -1 and 1 the loading flag is cleared only while the count is not yet 0; for example the
  * first error takes it from 4 to 3 and clears the flag, while a fourth error reaching 0 leaves it
  * as it was. It always returns false.
  */
 @Override protected boolean handleErrorOnCoupons(int errorCode, final Offer.OfferType type){
		offerItemCount--;
	   switch(errorCode){
		case -2:
		case -1:
                Toast.makeText(mainActivity,"Your data is not synced properly, Please sync again to download complete coupons.",Toast.LENGTH_SHORT).show();
                if(offerItemCount != 0){
                    bIsOfferStillLoading = false ;
                }
                if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "---inside handleErrorOnCoupons::"+offerItemCount);
                break;
		case 1:
	    	  if(offerItemCount != 0){
	    		  bIsOfferStillLoading = false ;
	    	  }
			break;
		}

		return false;
	}

@Override
public void onNetworkResult(int resultCode, final Offer.OfferType type,boolean apiFail, final int what, final String storeId, final String reason, final boolean relaunch, int cursorCount) {
	if(!isAdded()){
		return;
	}
	
	if(relaunch){
		newStoreSelect(resultCode,type,apiFail, what,storeId,reason);
	}
	else {
		oldStoreRefresh(resultCode,type,apiFail, what,storeId,reason);
	}
	
	if(resultCode == 1) {
		if(cursorCount <= 0) {
			try {
			AnalyticsModuleHelper.fireTag("all_offers_gallery_no_offers");
			} catch(Exception ex) {}
		}
	} else {
		AnalyticsModuleHelper.fireTag("error_nooffers");
	}
}
	@Override
	protected void setEverythingOffline(boolean bSetOffline) {
		ccOffLine = bSetOffline;
		pdOffLine = bSetOffline;
		wsOffLine = bSetOffline;
		mylistOffLine =  bSetOffline;
		companionOffLine = bSetOffline;
	}
	
	/**
	 * Since && binds tighter than ||, this reads as ((cc and pd) or companion) and weekly, and
	 * also the shopping list when includePDetail is set; includeNProducts is not used. For example
	 * cc true, pd false, companion true, weekly true and includePDetail false gives true.
	 */
	@Override  protected boolean isEverythingOffline(boolean includePDetail, boolean includeNProducts) {
		return (ccOffLine && pdOffLine || companionOffLine) && wsOffLine && (!includePDetail || mylistOffLine);
	}
  
	@Override public void offerAnimationFinished(SafewayMainActivity act, final Offer offer,
			boolean clipping) {
		super.offerAnimationFinished(act, offer, clipping);
	}
  
	/**
	 * Keeps the pinned header in step with the expandable list being scrolled, showing the group
	 * at the top with its name, background and child count. A pending header-tap tag skips one
	 * update, and a negative group, as for a footer row, hides the header.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		if (isScreenShown &&(activeList != null)) {
    		if(activeList.equals(categoryList)){
    			if (view instanceof ExpandableListView && (categoryList != null)) {
    				Boolean bClickedTag = (Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag);
    				if(bClickedTag) {
    					pinnedHeaderLayout.setTag(R.id.clickedTag, false);
    				} else {
    					// The flat first-visible index is turned into a packed expandable
    					// position, and its group part is extracted.
    					currentGroupPos = ExpandableListView.getPackedPositionGroup(categoryList.getExpandableListPosition(firstVisibleItem));
    					if (currentGroupPos < 0) {
    						pinnedHeaderLayout.setVisibility(View.INVISIBLE);
    					} else {
    						if(previousGroupPos != currentGroupPos || firstVisibleItem >= 0 ){
    							CursorExpandableAdapter currentAdapter = (CursorExpandableAdapter) categoryList.getExpandableListAdapter();
    							if(currentAdapter == null) return;
    							if(currentGroupPos >= 0){
    								// The group cursor is moved to the group's row so that column
    								// 1 holds its name.
    								Cursor _cursor = currentAdapter.getGroup(currentGroupPos);
    								if (_cursor == null) return;
    								_cursor.moveToPosition(currentGroupPos);
    								if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, " current Group position : " + currentGroupPos
    										 + " Group Name :" + _cursor.getString(1));
    								String groupName = "";
    								try {
    									groupName = _cursor.getString(1);
    								}
    								catch (Exception e) {
    									return;
    								}
    								if (categoryList.isGroupExpanded(currentGroupPos)) {
    									pinnedHeaderLayout.setVisibility(View.VISIBLE);
    									// Event groups get their own header background, as decided
    									// by the adapter.
    									if (expandAdapter.containsEvent(groupName)) pinnedHeaderLayout.setBackgroundResource(R.drawable.event_header);
    									else pinnedHeaderLayout.setBackgroundResource(R.drawable.category_header);
    								} else {
    									pinnedHeaderLayout.setVisibility(View.INVISIBLE);
    								}

    								pinnedHeaderName.setText(groupName);
    								pinnedHeaderCount.setText("(" + currentAdapter.getTrueChildrenCount(_cursor.getPosition()) + ")");
    							}
    							previousGroupPos = currentGroupPos;
    						} 
    					}
    				}
    			}
    		}else
    		if(activeList.equals(purchaseList)){
    			// The purchase header always uses the category background.
    			pinnedHeaderLayout.setBackgroundDrawable(Utils.getDrawableResource(R.drawable.category_header,0));
    			if (view instanceof ExpandableListView && purchaseList != null) {
    				String groupName = "";
    				Boolean bClickedTag = (Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag);
    				if(bClickedTag) {
    					pinnedHeaderLayout.setTag(R.id.clickedTag, false);
    				} else {
    					currentGroupPos = ExpandableListView.getPackedPositionGroup(purchaseList.getExpandableListPosition(firstVisibleItem));
    					if (currentGroupPos < 0) {
    						pinnedHeaderLayout.setVisibility(View.INVISIBLE);
    					} else {
    						if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, " firstVisibleItem "+firstVisibleItem);
    						if(previousGroupPos != currentGroupPos || firstVisibleItem >= 0 ){
    							CursorExpandableAdapter currentAdapter = (CursorExpandableAdapter) purchaseList.getExpandableListAdapter();
    							if(currentAdapter == null) return;
    							if(currentGroupPos >= 0){
    								Cursor _cursor = currentAdapter.getGroup(currentGroupPos);
    								if (_cursor == null) { 
    									if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "_cursor is null ");
    									return;
    								}

    								_cursor.moveToPosition(currentGroupPos);
    								if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, " current Group position : " + currentGroupPos
    										 + " Group Name :" + _cursor.getString(1));
    								try {
    									groupName = _cursor.getString(1).trim();
    									// The purchase indicator "B" shows as "Items You Buy" and
    									// every other value as "Items You May Like".
    									if (groupName.equalsIgnoreCase("B")) {
    										groupName = "Items You Buy";
    									} else {
    										groupName = "Items You May Like";
    									}
    								}
    								catch (Exception e) {
    									return;
    								}
    								if (purchaseList.isGroupExpanded(currentGroupPos)){
    									pinnedHeaderLayout.setVisibility(View.VISIBLE);
    								}
    								else {
    									pinnedHeaderLayout.setVisibility(View.INVISIBLE);
    								}
    								pinnedHeaderName.setText(groupName);
    								pinnedHeaderCount.setText("(" + currentAdapter.getTrueChildrenCount(_cursor.getPosition()) + ")");
    							}
    							// previousGroupPos is updated only after the header has been
    							// filled in.
    							previousGroupPos = currentGroupPos;
    						}
    					}
    				}
    			}
    		}
		}
	}

	@Override public void onScrollStateChanged(AbsListView listView, int scrollState) {
		handleOnScrollStateChanged(scrollState);
	}

	/**
	 * Any scroll that is not idle, whether touch scrolling or a fling, hides the keyboard.
	 */
	private void handleOnScrollStateChanged(int scrollState) {
		if (scrollState != SCROLL_STATE_IDLE) {
			hideKeyboard();
		}
	}
	@Override
	public void onStop() {
		// Outside search, only the category and purchased positions are saved here; the other tabs
		// keep whatever was saved before.
		if(!searchResultFlg) {
			switch(viewInfo.sortType) {
			  case CATEGORY:	viewInfo.item_position = categoryList.getFirstVisiblePosition();	break;
			  case PURCHASED:	viewInfo.item_position = purchaseList.getFirstVisiblePosition();	break;
			  default: break;
			}
		}
		// Search is marked off so a later return does not reopen it, while the result count is
		// kept for the next view.
		viewInfo.isSearchEnabled = false;
		viewInfo.search_count = searchCount;
		setSearchInfoFromSearchView();
		resetPullDownToSyncView();
		super.onStop();

	}


	@Override public void onDetailButtonClick(Offer.OfferType type, Utils.TagObject to) {
		// The last argument is true only when the active list is one of the two expandable lists.
		detailButtonClick(type, to, activeList.equals(categoryList) || activeList.equals(purchaseList));
	}


	@Override public void onClipCall(int where, String productId, String disclaimer, Utils.TagObject to) {
		super.onClipCall(where, productId, disclaimer,to);
	}

	/**
	 * This method is responsible for making expansion/collapsing category in category and purchased galleries.
	 */
	@Override
	protected void expandCollapseCategory() {
		// Consumes nothing: updateAdaptors clears isRelaunchUpdated itself, so this check only
		// skips the work while the flag is set.
		if (isRelaunchUpdated) {
			return;
		}
		if(viewInfo.sortType == ViewInfo.SortType.CATEGORY || viewInfo.sortType == ViewInfo.SortType.PURCHASED){
			try{
				CategoryDbManager categoryDbManager = new CategoryDbManager();
				Cursor _cursor=null;
				String catColName = "";
				int catState=0;
				String storeId = null;
				if (activeList.equals(categoryList)) {
					// A search or related view with only one category group just has it opened.
					if(( isRelatedItems || searchResultFlg ) && categoryList.getExpandableListAdapter().getGroupCount() == 1){
						if(!categoryList.isGroupExpanded(0))
						categoryList.expandGroup(0);
						return;
						}
				
					_cursor = (Cursor) categoryList.getExpandableListAdapter().getGroup(0);
					catColName = "CATEGORIES";
					storeId =  expandAdapter.getStoreId();
				} else if (activeList.equals(purchaseList)) {
					_cursor = (Cursor) purchaseList.getExpandableListAdapter().getGroup(0);
					catColName = "PURCHASE_IND";
					purchaseAdapter.setCategoryColName(catColName);
					storeId = purchaseAdapter.getStoreId();
					
				}
				if (_cursor == null) return;
				// Walks the group cursor, taking each row's position as its group index. A stored
				// state of 1 means expanded, anything else collapsed. During a search a group with
				// 5 or fewer matches is always expanded; for example a category with 3 matching
				// offers opens even if it was saved as collapsed. Any exception ends the walk
				// silently.
				if (_cursor.moveToFirst()) {
					do {
						String categoryName = activeList.equals(categoryList)
								? _cursor.getString(_cursor.getColumnIndex("CATEGORIES"))
								: _cursor.getString(_cursor.getColumnIndex("PURCHASE_IND"));
						catState = categoryDbManager.getCategoryState(categoryName, 15000000);
						
						// small search results are always shown expanded
						if(searchResultFlg){
							Cursor cursor ;
							DBQueries db=new DBQueries();
							// Search query for this one category with the current tokens and
							// store; the cursor is closed right after it is counted.
							cursor = db.searchDataForAllGalleries(searchTerms, categoryName, null, null, null,storeId);
							
							if (LogAdapter.DEVELOPING && cursor != null) LogAdapter.debug(TAG, "*********expandCollapseCategory Group Count for search < 5 check**********"+cursor.getCount());
							if(cursor!=null && cursor.getCount()<=5){
								catState=1;
							}
							if(cursor!=null){
								cursor.close();
							}
							
							
						}
					
						if (catState == 1) {
							((ExpandableListView)activeList).expandGroup(_cursor.getPosition());
						} else {
							((ExpandableListView)activeList).collapseGroup(_cursor.getPosition());
						}

					} while (_cursor.moveToNext());
				}
			} catch(Exception e){}
		} 
	}
	/**
	 * Fills all four empty-list footers. With no offers stored at all (actualcount below 1) it
	 * shows the "nothing downloaded" text with the drag hand. Otherwise it shows the no-result
	 * text, and during a search it hides the hand and builds an HTML message naming the term,
	 * except when child_view is 32100000.
	 */
	private void displayNoResults(){

		String strResID = (viewInfo.child_view == 32100000) ? getString(R.string.offers_noresult): getString(R.string.no_offers_downloaded_msg);
		if (actualcount < 1 ) {
			((TextView) categoryMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.no_offers_downloaded_msg));
			((TextView) mostMsgRecentFooterView.findViewById(R.id.textError)).setText(getString(R.string.no_offers_downloaded_msg));
			((TextView) expirationMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.no_offers_downloaded_msg));
			((TextView) purchaseMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.no_offers_downloaded_msg));
			categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
			mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
			expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
			purchaseMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
		} else {
			((TextView) categoryMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.offers_noresult));
			((TextView) mostMsgRecentFooterView.findViewById(R.id.textError)).setText(getString(R.string.offers_noresult));
			((TextView) expirationMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.offers_noresult));
			((TextView) purchaseMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.offers_noresult));
			if (!TextUtils.isEmpty(searchTerm)) {
				categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
				mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
				expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
				purchaseMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
				String text;
				if(viewInfo.child_view == 32100000) {
					text = getString(R.string.offers_noresult);
				} else {
					// The term is HTML-encoded so any markup in it shows as plain text when the
					// message is parsed by Html.fromHtml.
					text = getString(R.string.searchoffers_noresult, TextUtils.htmlEncode(searchTerm)) +
						" in <br><b>All Offers</b></br><br>" + getString(R.string.searchoffers_noresult_suffix) + "</br>";
				}
				Spanned spanned = Html.fromHtml(text);
				((TextView) categoryMsgFooterView.findViewById(R.id.textError)).setText(spanned);
				((TextView) mostMsgRecentFooterView.findViewById(R.id.textError)).setText(spanned);
				((TextView) expirationMsgFooterView.findViewById(R.id.textError)).setText(spanned);
				((TextView) purchaseMsgFooterView.findViewById(R.id.textError)).setText(spanned);
			} else {
				categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
				mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
				expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
				purchaseMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
			}
		}
		return;
	}
	
	

	@Override
	public boolean onQueryTextChange(String query) {
		// The trimmed term is what onCreateLoader reads when the loaders restart, and the base
		// class gets it as well.
		searchTerm = query.trim();
		// With no stored offers, typing does not restart the loaders.
		if (actualcount > 0) {
			restartDataLoaders(true);
			viewInfo.searchTerm=searchTerm;
		}

		super.onQueryTextChange(searchTerm);
		return true;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A search intent is fed into the search view and submitted, which runs the query
		// listener.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			String query = intent.getStringExtra(SearchManager.QUERY);
			if(searchView != null){
				searchView.setQuery(query, true);
			}
		}
	}

	/**
	 * Resets the screen flags and hides the keyboard. If a store-change sync is still incomplete
	 * (any of the five flags false), it marks everything offline, cleans the new store's data and
	 * restores the previous store. An open search view is cleared, kept expanded, loses the saved
	 * row and consumes the back press by returning true.
	 */
	@Override protected boolean onBackPressed() {
		isScreenShown = false;
		isOmnitureScreenShown = false;
		Utils.ALLOFFERSSYNC = false;
		hideKeyboard();
		searchResultFlg = false;
		
		// IF Store is changed and download not completed.
		if(isSyncOnStoreSelect) {
			if(!(pdOffLine && mylistOffLine &&
					ccOffLine && wsOffLine && companionOffLine)) {
				
				setEverythingOffline(true);
				StoreInfoPreferences storePrefs = new StoreInfoPreferences(mainActivity);
				
				cleanUpDbafterChange(storePrefs.getExternalStoreID());
				
				storePrefs.setSelectedStore(GlobalSettings.getOldStoreDetails(), false);
				isSyncOnStoreSelect = false;
			}
		}
		// End Store change download incomplete
		if(isRelatedItems){
			isRelatedItems = false;
			return super.onBackPressed();
		}
		if (searchView !=null && !searchView.isIconified()) {
			AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
				if (null != searchTextView)
					searchTextView.setText("");
				searchView.setIconifiedByDefault(false);
				viewInfo.item_position = -1;
			return true;
		}else {
			return super.onBackPressed();
		}
	}


	@Override protected void onActionBarToggle(boolean open) {
		super.onActionBarToggle(open);
		if(open) {
			// Opening the drawer records the search count only for a non-empty term, then clears
			// the query without submitting it.
			if(null != searchView && !searchView.isIconified()){
				if(!TextUtils.isEmpty(searchTerm)) OmnitureTag.getInstance().trackSearchCount(viewInfo.child_view,searchTerm,searchCount,-1);
				searchView.setQuery("", false);
			}
			// Search state is cleared on every drawer open, whether or not the search view was
			// open.
			searchResultFlg = false;
			searchTerm = "";
		}
	}

    @Override protected void callOnRefresh() {
    	// Without a network the spinner is stopped at once; fetchCouponData then shows the
    	// no-network message.
    	if(!Utils.isNetworkActive(null)){
 			resetPullDownToSyncView();
 		}
		fetchCouponData(true, false,isSyncOnStoreSelect);
	}
	
	/**
	 * Fills the four footers, then adds them as non-selectable footers to their lists.
	 */
	@Override
	protected void showEmptyListMessage() {
		inflateErrorViews(categoryMsgFooterView);
		inflateErrorViews(mostMsgRecentFooterView);
		inflateErrorViews(expirationMsgFooterView);
		inflateErrorViews(purchaseMsgFooterView);
		categoryList.addFooterView(this.categoryMsgFooterView, null, false);
		if(isRelatedItems)
			categoryFooterView.findViewById(R.id.customization_footer).setVisibility(View.INVISIBLE);
		mostRecentList.addFooterView(this.mostMsgRecentFooterView, null, false);
		expirationList.addFooterView(this.expirationMsgFooterView, null, false);
		purchaseList.addFooterView(this.purchaseMsgFooterView, null, false);
		super.showEmptyListMessage();
	}
	@Override
	protected void hideEmptyListMessage() {
		// Called after every load, so removal may find no footer; any exception is ignored.
		try{
			categoryList.removeFooterView(this.categoryMsgFooterView);
			mostRecentList.removeFooterView(this.mostMsgRecentFooterView);
			expirationList.removeFooterView(this.expirationMsgFooterView);
			purchaseList.removeFooterView(this.purchaseMsgFooterView);
		} catch(Exception ex){
		}
		super.hideEmptyListMessage();
		if(isRelatedItems)
			categoryFooterView.findViewById(R.id.customization_footer).setVisibility(View.INVISIBLE);
	}

  	@Override
  	protected void getTotalCount(){
 		// The database helper is created lazily on the worker thread; a failure leaves actualcount
 		// at its previous value.
 		new Thread(new Runnable() {

			@Override
			public void run() {
				try{
				if(db == null)
					db = new DBQueries();
				actualcount = db.findRecordsCountAllOffers();
				} catch (Exception e) {

				}
			}
		}).start();
 	}

 	/**
 	 * Creates both a one-column and a two-column adapter for each list and chooses one set from
 	 * the gallery preference. All start with null cursors that the loaders fill in later. The
 	 * purchase adapter is told to group by PURCHASE_IND. Finally it builds the pager and counts
 	 * the offers again.
 	 */
 	private void initilizeAdapters(){
 		//adapters
 		Context ctx = GlobalSettings.getSingleton().getAppContext();
		Application application = mainActivity.getApplication();
		GalleryPreferences galleryPreferences = new GalleryPreferences(ctx);
 		expandAdapterOneColumn = new CursorExpandableOfferAdapter(null, application,true,0, false, searchTerms, thisFragment, 15000000, null,false);
 		expandAdapterTwoColumn = new GalleryOffersExpandableAdapter(null, application, true, 0, false, searchTerms, thisFragment, 15000000,null,false);
 		expiryAdapterOneColumn = new CursorOfferAdapter(application,null, false,null, thisFragment, 15000000,false);
		expiryAdapterTwoColumn = new GalleryOffersAdapter(application,null, false,null, thisFragment, 15000000,false);
 		purchaseAdapterOneColumn = new CursorExpandableOfferAdapter(null, application,true,1, false, searchTerms, thisFragment, 15000000, null,false);
 		purchaseAdapterTwoColumn= new GalleryOffersExpandableAdapter(null, application, true, 1, false, searchTerms, thisFragment, 15000000, null,false);
 		mostRecentAdapterOneColumn = new CursorOfferAdapter(application,null, false,null, thisFragment, 15000000,false);
 		mostRecentAdapterTwoColumn = new GalleryOffersAdapter(application,null, false,null, thisFragment, 15000000,false);
 		if(galleryPreferences.getTwoColumnTogglePreference())
 		{
 			expandAdapter = expandAdapterTwoColumn;
 			expiryAdapter = expiryAdapterTwoColumn;
 			mostRecentAdapter = mostRecentAdapterTwoColumn;
 			purchaseAdapter = purchaseAdapterTwoColumn;
 		}else{
 			expandAdapter = expandAdapterOneColumn;
 			expiryAdapter = expiryAdapterOneColumn;
 			mostRecentAdapter = mostRecentAdapterOneColumn;
 			purchaseAdapter = purchaseAdapterOneColumn;
 		}

 		expandAdapter.setListView(categoryList);
 		categoryList.setAdapter(expandAdapter);
 		expiryAdapter.setListView(expirationList);
 		expirationList.setAdapter(expiryAdapter);
 		purchaseAdapter.setListView(purchaseList);
		purchaseAdapter.setCategoryColName("PURCHASE_IND");
 		purchaseList.setAdapter(purchaseAdapter);
 		mostRecentAdapter.setListView(mostRecentList);
 		mostRecentList.setAdapter(mostRecentAdapter);
 		addItemsToViewPager();
 		getTotalCount();
 	}
	
	/**
	 * Re-reads the store id and derives the search state from searchTerm: an empty term gives null
	 * tokens and the flag off, otherwise the term is split on spaces, so "organic milk" becomes
	 * ["organic", "milk"]. All four ids build the same loader with the same arguments; the id only
	 * decides which adapter gets the cursor. Any other id returns null.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        StoreInfoPreferences storePrefs = new StoreInfoPreferences(null);
        myStoreId = storePrefs.getExternalStoreID();
			if(TextUtils.isEmpty(searchTerm)){
				searchTerms = null;
				searchResultFlg = false;
			} else {
				searchResultFlg = true;
				if(searchTerm.contains(" ")){
					searchTerms = searchTerm.split(" ");	    	
				} else {
					searchTerms = new String[]{searchTerm};
				}
			}
			viewInfo.isSearchEnabled = searchResultFlg;
			switch(id){
			case TAG_LIST_CATEGORY:
			case TAG_LIST_EXPIRATION:
			case TAG_LIST_PURCHASE:
			case TAG_LIST_MOST_RECENT:
				return new CursorLiteLoader(mainActivity, searchTerm, null, null, searchTerms, 15000000, myStoreId);
			}
		return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// The category load also performs the deep link into a category when the screen was opened
		// from a notification.
		updateAdaptors(loader.getId(), cursor);
        if(loader.getId() == TAG_LIST_CATEGORY){
		boolean bOffersMyCard = thisFragment.viewInfo.bFromETNotification;	
	    if(bOffersMyCard)
	    	deepLinking_ToCategories(categoryList,cursor,15000000);
        }
        // Update the custom action bar title with the offer count
		if(ViewManager.getInstance().getCurrentFragment() instanceof AllOffersFragment){
			setCustomActionbarTitle(String.format(getString(R.string.related_offers_action_bar),kount),true,null);
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Each adapter gets a null cursor so it stops using the cursor the loader is releasing.
		if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "---::onLoaderReset AllOffersFragment");
		switch(loader.getId()){
		case TAG_LIST_CATEGORY:if(expandAdapter != null) expandAdapter.changeCursor(null); break;
		case TAG_LIST_EXPIRATION:if(expiryAdapter != null) expiryAdapter.changeCursor(null); break;
		case TAG_LIST_PURCHASE: if(purchaseAdapter != null) purchaseAdapter.changeCursor(null); break;
		case TAG_LIST_MOST_RECENT: if(mostRecentAdapter != null) mostRecentAdapter.changeCursor(null); break;
		}
	}

	/**
	 * Swaps the cursor into the adapter for the given id and updates kount from it. The category
	 * case sets kount only during a search, so without a search it keeps the value from another
	 * list, such as the most-recent list that restartDataLoaders reloads when kount is 0. Then it
	 * refreshes the footers and titles, restores scrolling, and in finally closes the dialog once
	 * the offline flags allow it.
	 */
	private void updateAdaptors(int id, Cursor cursor) {
		try {
			switch(id){
			case TAG_LIST_CATEGORY:
                // Runs only in test mode, and only until the list holds at least one name.
                if(GlobalSettings.is_unit_testing_enabled && categories.size() < 1){

                    if(cursor != null) {
                        cursor.moveToFirst();
                        while(!cursor.isAfterLast()) {
                            categories.add(cursor.getString(cursor.getColumnIndex("CATEGORIES")));
                            cursor.moveToNext();
                        } // end of while
                    } // end of if

                    UnitTestHelperSuite.getInstance().setCategories(categories);
                }
				// Search mode and tokens are set before the cursor changes so the rows are built
				// with the right state.
				if(searchTerms != null && searchResultFlg){
					expandAdapter.setSearchMode(true);
					expandAdapter.setTokens(searchTerms);
				} else {
					expandAdapter.setSearchMode(false);
					expandAdapter.setTokens(null);
				}
				expandAdapter.changeCursor(cursor);
				expandAdapter.notifyDataSetChanged();
				if(!TextUtils.isEmpty(searchTerm)){
					kount = expandAdapter.getItemCount();
					searchCount = kount;
				}
				if(!isRelaunchUpdated)
					expandCollapseCategory();
				break;
			case TAG_LIST_EXPIRATION:
				expiryAdapter.changeCursor(cursor);
				expiryAdapter.notifyDataSetChanged();
				if(TextUtils.isEmpty(searchTerm)){
					count = expiryAdapter.getCount();
					kount=count;
				}else{
					kount = expiryAdapter.getTrueCount();
					searchCount = kount;
				}
				LogAdapter.verbose(TAG, "expiryAdapter.getCount() " + expiryAdapter.getTrueCount());
				break;
			case TAG_LIST_PURCHASE:
				if(searchTerms != null && searchResultFlg){
					purchaseAdapter.setSearchMode(true);
					purchaseAdapter.setTokens(searchTerms);
				} else {
					purchaseAdapter.setSearchMode(false);
					purchaseAdapter.setTokens(null);
				}
				purchaseAdapter.changeCursor(cursor);
				purchaseAdapter.notifyDataSetChanged();
				if(TextUtils.isEmpty(searchTerm)){
					count = purchaseAdapter.getItemCount();
					kount=count;
				}else{
					kount = purchaseAdapter.getItemCount();	
					searchCount = kount;
				}
				LogAdapter.verbose(TAG, "purchaseAdapter.getCount() " + purchaseAdapter.getItemCount());
				if(!isRelaunchUpdated)
					expandCollapseCategory();
				break;
			case TAG_LIST_MOST_RECENT:
				mostRecentAdapter.changeCursor(cursor);
				mostRecentAdapter.notifyDataSetChanged();
				
				if(TextUtils.isEmpty(searchTerm)){
					count = mostRecentAdapter.getTrueCount();
					kount=count;
				}else{
					kount = mostRecentAdapter.getTrueCount();	
					searchCount = kount;
				}
				LogAdapter.verbose(TAG, "mostRecentAdapter.getCount() " + mostRecentAdapter.getCount());
				
				break;
			}
			hideEmptyListMessage();
			if(!isRelatedItems)
				mainActivity.setTitle(getString(R.string.all_offers_ab_title, kount));
			else
				mainActivity.setTitle("Related Offers for \""+searchTerm+"\" ("+kount+")");
			if (LogAdapter.DEVELOPING) LogAdapter.debug(TAG, kount + " ---::updateAdaptors "+isRelaunchUpdated);
			// An empty result adds the footers back and fills in their messages right after they
			// were removed above.
			if(kount==0) {
				showEmptyListMessage();
				displayNoResults();
			}
			invalidateListView();
			checkPullDowntoSyncforSearch(searchTerms);
			// A finished load restores the full count of expected coupon sources for the next
			// sync.
			offerItemCount = MAX_SYNC_NUMBER;
			if(isRelaunchUpdated) {
				isRelaunchUpdated = false;
			}else{
				showPrevScrLoc(id);
			}
		} catch(final Exception e) {
			e.printStackTrace();
		} finally {
			if (wsOffLine && (companionOffLine || ccOffLine && pdOffLine)) {
				resetPullDownToSyncView();
				endProgressDialog();
			}
		}
	}
	
	/* Restart Data Loaders based on the sort type when swipe gesture is used
	 * 
	 */
	private void restartDataLoaders(final int position){
		// Sets the sort type for the page and restarts only that page's loader; the category page,
		// and any position outside 0..3, also reloads the most-recent list when kount is 0 so that
		// a count is available.
		switch(position)
		{
		case 0:
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
			mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_CATEGORY, null, this);
			if(kount == 0) mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_MOST_RECENT, null, this);
			break;
		case 1: 
			viewInfo.sortType = ViewInfo.SortType.PURCHASED;
			mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_PURCHASE, null, this);
			break;
		case 2: 
			viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
			mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_MOST_RECENT, null, this);
			break;
		case 3:
			viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
			mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_EXPIRATION, null, this);
			break;
		default:
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
			mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_CATEGORY, null, this);
			if(kount == 0) mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_MOST_RECENT, null, this);
			break;
		}
	}
	/**
	 * Restarts the loader for the current sort type, with null treated as CATEGORY. On the
	 * category tab the most-recent loader is also restarted when searchApplied is true or kount is
	 * 0.
	 */
	@Override public void restartDataLoaders(boolean searchApplied) {
		
		if(viewInfo.sortType == null)
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
		switch(viewInfo.sortType)
		{
		case CATEGORY:
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
			mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_CATEGORY, null, this);
			if(searchApplied || kount == 0) mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_MOST_RECENT, null, this);
			break;
		case PURCHASED: 
			viewInfo.sortType = ViewInfo.SortType.PURCHASED;
			mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_PURCHASE, null, this);
			break;
		case MOSTRECENT: 
			viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
			mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_MOST_RECENT, null, this);
			break;
		case EXPIRATION:
			viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
			mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_EXPIRATION, null, this);
			break;
		default:
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
			mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_CATEGORY, null, this);
			if(searchApplied || kount == 0) mainActivity.getSupportLoaderManager().restartLoader(TAG_LIST_MOST_RECENT, null, this);
			break;
		}
	}

	/**
	 * To init(create) all data loaders. this is to make sure that all offers screen loads all the data 
	 * once during initial stage.
	 */
	private void initDataLoaders() {
		mainActivity.getSupportLoaderManager().initLoader(TAG_LIST_CATEGORY, null, this);
		mainActivity.getSupportLoaderManager().initLoader(TAG_LIST_EXPIRATION, null, this);
		mainActivity.getSupportLoaderManager().initLoader(TAG_LIST_PURCHASE, null, this);
		mainActivity.getSupportLoaderManager().initLoader(TAG_LIST_MOST_RECENT, null, this);
	}
	
	 @Override
		public void onHiddenChanged(boolean hidden) {
			super.onHiddenChanged(hidden);
			// Set on both hide and show, so later tab selections send the false tracking flag.
			isOmnitureScreenShown = true;
			
			// Showing the fragment again reloads with search applied and refreshes both titles
			// from kount.
			if (!hidden) {
				restartDataLoaders(true);
				if(ViewManager.getInstance().getCurrentFragment() instanceof AllOffersFragment){
					setCustomActionbarTitle(String.format(getString(R.string.related_offers_action_bar),kount),true,null);
				}
				if(!isRelatedItems)
					mainActivity.setTitle(getString(R.string.all_offers_ab_title, kount));
				else
					mainActivity.setTitle("Related Offers for \""+searchTerm+"\" ("+kount+")");
			}
		}
	 
	 /**
	  * Hands null cursors to the category and purchase adapters and detaches the adapters from all
	  * four lists.
	  */
	 private void clearListAdaptors() {
		expandAdapter.changeCursor(null);
		expandAdapter = null;
		categoryList.setAdapter(expandAdapter);
			purchaseAdapter.changeCursor(null);
			purchaseAdapter = null;
 		purchaseList.setAdapter(purchaseAdapter);
 		expirationList.setAdapter(null);
 		mostRecentList.setAdapter(null);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	public void addToMyList(Offer.OfferType type, Utils.TagObject to) {
	}
}
