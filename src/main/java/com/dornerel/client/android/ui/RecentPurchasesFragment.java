/*
 * Shows the signed-in user's purchase history in four swipe-refresh lists inside a tabbed pager:
 * an expandable category list, plus three flat lists fed by loaders 2008, 2011 and 2009.
 * onCreateView builds the lists, their adapters and the pager. onActivityCreated then either shows
 * the login screen or starts the network fetches and the four cursor loaders. Each loaded cursor
 * goes through onLoadFinished into updateAdaptors, which swaps it into the matching adapter,
 * updates counts and empty-state footers, and restores the saved scroll position.
 * viewInfo.sortType is the shared state that decides which tab and list are active and which
 * loader restart* reloads. searchTerm becomes searchTerms and searchResultFlg inside
 * onCreateLoader. The offline flags set by fetchCouponData decide when the progress dialog is
 * closed.
 */
package com.dornerel.client.android.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.MyPagerAdapter;
import com.dornerel.client.android.adapter.RecentPurchaseExpandableListAdaptor;
import com.dornerel.client.android.adapter.RecentPurchasesListAdaptor;
import com.dornerel.client.android.customviews.CustomTabLayout;
import com.dornerel.client.android.customviews.SearchView;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CursorLiteLoader;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;

/**
 * The fragment itself is the click, scroll, touch, query-text, loader and list-refresh callback,
 * so this one instance is handed to views, loaders, adapters and network helpers.
 */
public class RecentPurchasesFragment extends OfferBaseFragment implements View.OnClickListener,
		AbsListView.OnScrollListener, View.OnTouchListener, SearchView.OnQueryTextListener,
		LoaderManager.LoaderCallbacks<Cursor>, ListRefreshListener {
	/**
	 * Leaves viewInfo and _context unset; onCreateView fills _context from the activity but reads
	 * viewInfo.sortType directly, so viewInfo must already be non-null by then.
	 */
	public RecentPurchasesFragment() {
		super();

	}

	/**
	 * Copies the search count, term and flag out of the given ViewInfo so a relaunched screen
	 * starts in the same search state; _context is taken from the globally held main activity at
	 * construction time.
	 */
	public RecentPurchasesFragment(final ViewInfo viewInfo) {
		super();
		this.viewInfo = viewInfo;
		_context = GlobalSettings.getSingleton().getMainActivity();
		searchCount = viewInfo.search_count;
		searchTerm = viewInfo.searchTerm;
		searchResultFlg = viewInfo.isSearchEnabled;
	}

	private static final String TAG = "RecentPurchasesFragment";
	public static final int IS_OFFLINE = 0;
	public static final int IS_ONLINE = 1;
	private View errorLayout;
	/**
	 * Static flag set true in onStart and false in onDestroyView; onScroll does nothing while it
	 * is false.
	 */
	public static boolean isScreenShown = false;
	public static final int REDEEMED_COLOR = -797227;
	public static final int ON_MY_CARD_COLOR = -1381654;
	public static final int REDEEMED_HEADER_COLOR = -797227;
	public static final int ON_MY_CARD_HEADER_COLOR = -1581367;
	private MyPagerAdapter adapter;
	private RecentPurchasesListAdaptor withOffersAdapter;
	private RecentPurchasesListAdaptor mostRecentAdapter;
	private RecentPurchasesListAdaptor expirtAdapter;
	private RecentPurchaseExpandableListAdaptor expandAdapter;
	/**
	 * Passed as the callback target to the network helpers and the list adapters.
	 */
	private RecentPurchasesFragment thisFragment;
	private View categoryMsgFooterView;
	private View mostMsgRecentFooterView;
	private View frequentlyPurchasedMsgFooterView;
	protected ListView withOffersList;
	private View withOffersMsgFooterView;
	/**
	 * List of the currently selected tab; first set to the category list in
	 * constructExpandableListView, then swapped by onClick and setCurrentListAndPage, and read by
	 * onScroll and the sync menu item.
	 */
	private ListView activeList;
	/**
	 * Table used both for the total record count in getTotalCount and for the per-category search
	 * in expandCollapseCategory.
	 */
	private String tableName = "TB_PURCHASE_HISTORY";
	private boolean searchResultFlg = false;
	private static final int TAB_COUNT = 4;
	private TextView pinnedHeaderName;
	private TextView pinnedElementCount;
	private View pinnedHeaderLayout;
	/**
	 * Group under the first visible row; onScroll only redraws the pinned header when this differs
	 * from previousGroupPos or the list is scrolled past its first rows.
	 */
	private int currentGroupPos;
	private int previousGroupPos;
	/**
	 * Cleared before every category reload and set to null in onDestroy, which is why
	 * restartDataLoaders(boolean) checks it for null.
	 */
	private ArrayList<String> categories = new ArrayList<String>();
	/**
	 * True while a reload started by refreshUi, restartDataLoaders(boolean) or onHiddenChanged is
	 * pending; showPrevScrLoc returns early while it is set, and updateAdaptors clears it once
	 * phOffLine is true.
	 */
	private boolean isRelaunchUpdated = false;
	/**
	 * Makes only the first sort-tracking call after the view is created send true; later tab
	 * changes send false.
	 */
	private boolean isOmnitureScreenShown = false;
	int kountIlike = 0, kountIBuy = 0;
	public static boolean boolSetMenuVisiblity = true;
	/**
	 * Item count from the last load made without a search term; search loads write searchCount
	 * instead.
	 */
	private int count = 0;
	private Context _context;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---------Activity Created");
		if (!new LoginPreferences(_context.getApplicationContext()).getIsLoggedIn()) {
			showLoginScreen();
		} else {
            RETRY_COUNT = 0;
			fetchPurchaseHistoryData();
			OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.RECENT_PURCHASES, "", 27000000, false);
			showStoreChangeLiloMessageTip();
		}
	}
	/**
	 * Fetches the purchase history and offer data and starts the data loaders.
	 */
	private void fetchPurchaseHistoryData() {
		// The dialog is started before fetchCouponData, because that method closes it again at
		// once when there is no network or no login.
		startProgressDialog();
		// Emptied before the category loader first delivers, so names are not kept from an earlier
		// load.
		categories.clear();
		fetchCouponData(false, false, isSyncOnStoreSelect);
		initDataLoaders();

	}
	
	@Override
	public void onDestroyView() {
		// Adapters and loaders are released before super.onDestroyView, while the list fields
		// still point at live views.
		clearAdaptors();
		clearLoaders();
        SafewayMainActivity.hideActionBarItems(false);
		super.onDestroyView();
		if (LogAdapter.DEVELOPING)
			LogAdapter
					.verbose(TAG, "---::onDestroyView RecentPurchasesFragment");
		// Resetting both flags stops onScroll from acting and makes the next view creation send a
		// first-view tracking call again.
		isScreenShown = false;
		isOmnitureScreenShown = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "----::onCreate");

	}

	@Override
	public void onStart() {
		super.onStart();

		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "----::onStart");
		// showPrevScrLoc clears resetPosition once the loader of the shown tab has restored its
		// position.
		isScreenShown = true;
		resetPosition = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {

		thisFragment = this;
		mainActivity = (SafewayMainActivity) this.getActivity();
		// A fragment recreated by the system comes through the no-arg constructor, without _context.
		if (_context == null)
			_context = mainActivity;
		// The sort type comes from the stored preference; when nothing is stored it falls back to
		// PURCHASED, overriding whatever convertSortType returned.
		SortTypePreferences mSortTypePreferences = new SortTypePreferences(
				this.getActivity());
		viewInfo.sortType = mSortTypePreferences
				.convertSortType(mSortTypePreferences.getRecentPurchase());
		if (mSortTypePreferences.getStoredRecentPurchase() == null) {
			viewInfo.sortType = ViewInfo.SortType.PURCHASED;
		}
		
		// Publishes this viewInfo through a static field on the main activity; onBackPressed later
		// passes that same object to the REMOVE action.
		SafewayMainActivity.mViewInfo = viewInfo;
		SafewayMainActivity.mViewInfo.isUpCaretEnabled = true;
		SafewayMainActivity.showUpCaretIcon();
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "----::onCreateView");

		View offersListView;
		// With no container no view is built and every list, adapter and footer field stays null.
		if (container == null) {

			return null;
		}

		// A fresh list is created and, in unit-test mode, the helper is given this same reference
		// so it sees later additions.
		categories = new ArrayList<String>();
		if (GlobalSettings.is_unit_testing_enabled)
			UnitTestHelperSuite.getInstance().setCategories(categories);
		offersListView = inflater.inflate(R.layout.offer_list_screen, container, false);
		errorLayout = getActivity().getLayoutInflater().inflate(R.layout.error_coupon_layout,null, false);
		errorLayout.setVisibility(View.VISIBLE);
		pager = (ViewPager) offersListView.findViewById(R.id.pager);
		tabLayout = (CustomTabLayout) offersListView.findViewById(R.id.sliding_tabs);
		pinnedHeaderLayout = offersListView.findViewById(R.id.header_layout);
		// The pinned category header is clickable; clickedTag false means no tap on it is pending,
		// and onScroll and setCurrentListAndPage consume a true value once.
		InstrumentationCallbacks.setOnClickListenerCalled(pinnedHeaderLayout, this);
		pinnedHeaderLayout.setVisibility(View.GONE);
		pinnedHeaderLayout.setTag(R.id.clickedTag, false);
		pinnedHeaderName = (TextView) offersListView.findViewById(R.id.header_name);
		pinnedElementCount = (TextView) offersListView.findViewById(R.id.element_count);
		// Four separate header instances are inflated because one view can only be a header of one
		// list.
		categoryHeader = inflater.inflate( R.layout.recent_purchase_header, null);
		mostRecentHeader = inflater.inflate(R.layout.recent_purchase_header, null);
		purchasedHeader = inflater.inflate(R.layout.recent_purchase_header, null);
		expirationHeader = inflater.inflate(R.layout.recent_purchase_header, null);
		bIsOfferStillLoading = false;
		rootViewLayout = offersListView .findViewById(R.id.offeritems_layout);
		View v = rootViewLayout.findViewById(R.id.store_header);
		InstrumentationCallbacks.setOnClickListenerCalled(v, this);
		setStoreUI();
		// Each id passed here matches the loader id that later feeds that list (2009, 2008, 2007,
		// 2011), and child 1 of the returned SwipeRefreshLayout is the list itself.
		expirationRefresh =constructListView(2009);
		expirationList = (ListView) expirationRefresh.getChildAt(1);
		expirationList.addHeaderView(expirationHeader);
		mostRecentRefresh =constructListView(2008);
		mostRecentList = (ListView) mostRecentRefresh.getChildAt(1);
		mostRecentList.addHeaderView(mostRecentHeader);
		// The expandable-list variant also makes the category list the initial activeList.
		categoryRefresh = constructExpandableListView(2007);
		categoryList = (ExpandableListView) categoryRefresh.getChildAt(1);
		categoryList.addHeaderView(categoryHeader);
		categoryHeader.findViewById(R.id.grayline).setVisibility(View.GONE);
		// Returning true consumes the group click, so only this manual toggle changes the group's
		// state; the group is also selected so it scrolls into view.
		categoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
			
			@Override
			public boolean onGroupClick(final ExpandableListView parent, final View v,
					final int groupPosition, final long id) {

				categoryList.setSelectedGroup(groupPosition);
				if (categoryList.isGroupExpanded(groupPosition)) {
					categoryList.collapseGroup(groupPosition);
				} else {
					categoryList.expandGroup(groupPosition);
				}
				return true;
			}
		});
		purchaseRefresh = constructListView(2011);
		withOffersList = (ListView) purchaseRefresh.getChildAt(1);


		withOffersList.addHeaderView(purchasedHeader);
		// Must run after all four lists exist, because it binds their adapters and builds the
		// pager, which in turn selects the stored tab through setCurrentListAndPage.
		initilizeAdapters();

		// The empty-state footers are only inflated here; showEmptyListMessage attaches them and
		// hideEmptyListMessage removes them.
		categoryMsgFooterView = inflater.inflate(R.layout.error_coupon_layout, null);
		categoryMsgFooterView.setVisibility(View.VISIBLE);

		mostMsgRecentFooterView = inflater.inflate(R.layout.error_coupon_layout, null);
		mostMsgRecentFooterView.setVisibility(View.VISIBLE);

		frequentlyPurchasedMsgFooterView = inflater.inflate(R.layout.error_coupon_layout, null);
		frequentlyPurchasedMsgFooterView.setVisibility(View.VISIBLE);

		withOffersMsgFooterView = inflater.inflate(R.layout.error_coupon_layout, null);
		withOffersMsgFooterView.setVisibility(View.VISIBLE);
		mainActivity.setTitle(getString(R.string.my_card_landing_recent_purchases_btn));


		// This listener returns true and so consumes any touch that reaches the root view.
		offersListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		thisFragment = this;

		parent_view = offersListView;
		// Needed for onCreateOptionsMenu and onPrepareOptionsMenu to run, which is where the
		// search box is configured.
		setHasOptionsMenu(true);

		return offersListView;
	}

	/**
	 * Selects the tab matching the stored sort type.
	 */
	private void showPreviousScreenInfo() {
		// Maps the sort type to a tab index: CATEGORY 0, MOSTRECENT 1, PURCHASED 2, EXPIRATION 3;
		// a null or any other value selects tab 0 and is rewritten to CATEGORY.
		int position = 0;
		if (viewInfo.sortType != null) {
			switch (viewInfo.sortType) {
			case CATEGORY:
				break;
			case MOSTRECENT:
				position = 1;
				break;
			case PURCHASED:
				position = 2;
				break;
			case EXPIRATION:
				position = 3;
				break;
			default:
				viewInfo.sortType = ViewInfo.SortType.CATEGORY;
				break;
			}
		} else {
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
		}
		setCurrentListAndPage(position);
		final int index = position;
		// Posted so the tab strip is scrolled after it has been laid out with the pager's tabs.
		tabLayout.post(new Runnable() {
			@Override
			public void run() {
				tabLayout.setScrollPosition(index, 0.0f, false);
			}
		});
	}

	/**
	 * Restores the previous scroll location of the active list.
	 * @param loaderId, id of the loader that just delivered its data
	 */
	private void showPrevScrLoc(final int loaderId) {
		// Skipped during a relaunch reload so the lists do not jump back to an old position.
		if (isRelaunchUpdated)
			return;
		// A negative item_position, as set by onPageSelected, means no position is saved for this
		// tab.
		if (viewInfo.item_position >= 0) {
			// Posted so the selection is applied after the adapter change has been laid out; a
			// fragment that was detached meanwhile is left alone.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					if (!isAdded())
						return;
					try {
						switch (viewInfo.sortType) {
						case CATEGORY:
							// In category search mode the saved group is selected and expanded
							// first, so the saved item row exists when the selection is set.
							if (searchResultFlg && viewInfo.categoryPosition > -1 && viewInfo.item_position > -1) {
								categoryList.setSelectedGroup(viewInfo.categoryPosition);
								categoryList.expandGroup(viewInfo.categoryPosition);
								categoryList.setSelection(viewInfo.item_position);
							} else {
								categoryList.setSelection(viewInfo.item_position);
							}
							// resetPosition is cleared only when the delivering loader belongs to
							// the shown tab; for example, with sortType MOSTRECENT a finished 2007
							// load still sets the position but leaves resetPosition true.
							if (loaderId == 2007)
								resetPosition = false;
							break;
						case MOSTRECENT:
							mostRecentList.setSelection(viewInfo.item_position);
							if (loaderId == 2008)
								resetPosition = false;
							break;
						case PURCHASED:
							withOffersList.setSelection(viewInfo.item_position);
							if (loaderId == 2011)
								resetPosition = false;
							break;
						case EXPIRATION:
							expirationList.setSelection(viewInfo.item_position);
							if (loaderId == 2009)
								resetPosition = false;
							break;
						default:
							break;
						}
					} catch (Exception e) {
						if (LogAdapter.DEVELOPING)
							e.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	protected SwipeRefreshLayout constructListView(final int id) {
		final SwipeRefreshLayout refreshLayout = super.constructListView(id);
		final ListView listView = (ListView) refreshLayout.getChildAt(1);
		// transparent
		listView.setCacheColorHint(0);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(final AbsListView view,
					final int scrollState) {
				handleOnScrollStateChanged(scrollState);
			}

			@Override
			public void onScroll(final AbsListView view,
					final int firstVisibleItem, final int visibleItemCount,
					final int totalItemCount) {

			}
		});
		return refreshLayout;
	}

	@Override
	protected SwipeRefreshLayout constructExpandableListView(int id) {

		final SwipeRefreshLayout refreshLayout = super
				.constructExpandableListView(id);

		final ExpandableListView listView = (ExpandableListView) refreshLayout.getChildAt(1);
		// The list built here becomes activeList and gets the fragment as its scroll listener, so
		// onScroll can drive the pinned category header.
		activeList = listView;
	
		activeList.setOnScrollListener(this);
		return refreshLayout;
	}

	@Override
	protected void fetchCouponData(final boolean isRefresh, final boolean isLoadMore, final boolean isSyncOnStoreSelect) {
		// Without network, and outside load-more, the dialog is closed and a message is shown;
		// execution still continues to the fetch calls below.
		if(!Utils.isNetworkActive(null) && ! isLoadMore)
		{
            endProgressDialog();
			Utils.showMessage(GlobalSettings.getSingleton().getMainActivity(), GlobalSettings.getSingleton().getAppContext().getString(R.string.network_not_reachable), GlobalSettings.getSingleton().getAppContext().getString(R.string.network_unreachable_desc),null);
		}
		// All flags are reset first, and each helper called below then sets its own flag from its
		// return value.
		pdOffLine = false;
		mylistOffLine = false;
		ccOffLine = false;
		phOffLine = false;
		companionOffLine = false;
		final LoginPreferences lppref = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
		if(lppref.getIsLoggedIn()){
			// A store-selection sync fetches purchase history, the shopping list and the offer
			// data; a normal call fetches purchase history only.
			if(isSyncOnStoreSelect)
			{
				phOffLine = NetUtils.fetchPurchaseHistory(thisFragment, new Handler(), isRefresh, isSyncOnStoreSelect);
				mylistOffLine = NetUtils.fetchShoppingList(false, thisFragment, (new Handler()), isRefresh, isSyncOnStoreSelect);
				if(GlobalSettings.isCompanionOffersEnabled)//In case Companion offers is enabled call companion offers api else call pd and cc
					companionOffLine = NetUtils.getCompanionOffers(thisFragment, Utils.forcePullIfOffersLoadedFromLegacyAPI(isRefresh), isSyncOnStoreSelect, new Handler());
				else{
					// One force-refresh decision is shared by the coupon and the deal fetch.
					boolean shouldForceRefresh = Utils.forcePullIfOffersLoadedFromNewAPI(isRefresh);
					ccOffLine = NetUtils.fetchManufactureCoupons(thisFragment, new Handler(), shouldForceRefresh, isSyncOnStoreSelect);
					pdOffLine = NetUtils.fetchPersonalizedDeal(thisFragment, new Handler(), shouldForceRefresh, isSyncOnStoreSelect);
				}
			}else{
				phOffLine = NetUtils.fetchPurchaseHistory(thisFragment,  new Handler(),  isRefresh, isSyncOnStoreSelect);
			}
		}else{
			// When logged out every flag is true, so isEverythingOffline reports true and the
			// dialog is closed.
			pdOffLine = true;
			mylistOffLine = true;
			ccOffLine = true;
			phOffLine = true;
			companionOffLine = true;
            endProgressDialog();
		}
	}

	@Override
	public void onResume() {
		// Exceptions thrown by super.onResume are caught and printed, so the menu flag may be left
		// unset when that happens.
		try {
			super.onResume();
			boolSetMenuVisiblity = true;
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "---::onResume RecentPurchasesFragment");
		}
		catch (final Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onDestroy() {

		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---::onDestroy RecentPurchasesFragment");

		try
		{
			// categories is set to null here; restartDataLoaders(boolean) checks for that before
			// clearing it.
			searchResultFlg = false;
			if (GlobalSettings.is_unit_testing_enabled)
				UnitTestHelperSuite.getInstance().setCategories(null);
			if(categories != null)
				categories=null;

			clearRunningAsyncTasks();
		}
		catch(RuntimeException e)
		{
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "---::onDestroy runtime exception" + e.toString());
		}

		super.onDestroy();
	}

	@Override
	public void onClick(final View v) {

		// While offers are still loading, taps only show the progress dialog again and do nothing
		// else.
		if(bIsOfferStillLoading)
		{
			this.startProgressDialog();
			return;
		}

		kountIBuy = 0;
		kountIlike = 0;

		int id = v.getId();
		if (id == R.id.customization_footer) {
			this.launchCategoryMasking(viewInfo.parent_view);
		} else if (id == R.id.tvsearchalloffers) {
			// This local viewInfo shadows the field and describes a new search screen over all
			// offers; it carries the current term, and this.viewInfo supplies the sort type. The
			// local term and the search box are then cleared.
			ViewInfo viewInfo = new ViewInfo();
			viewInfo.parent_view = 15000000;
			viewInfo.child_view = 15000000;
			viewInfo.searchTerm = searchTerm;
			viewInfo.sortType = this.viewInfo.sortType;
			viewInfo.isSearchEnabled = true;
			searchTerm = "";
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.LAUNCH,viewInfo);
			searchView.setQuery(null, true);
		} else if (id == R.id.store_header) {
			this.showStoreChangeAlertNotice();
		} else if (id == R.id.header_layout) {
			// Tapping the pinned header on the category tab collapses the current group;
			// clickedTag true makes the scroll event caused by the collapse be consumed instead of
			// showing the header again.
			if(activeList.equals(categoryList))
			{
				categoryList.collapseGroup(currentGroupPos);
			}
			pinnedHeaderLayout.setVisibility(View.GONE);
			pinnedHeaderLayout.setTag(R.id.clickedTag, true);
		} else if (id == R.id.category) {
			// The sort buttons only switch the sort type and active list; no loader is restarted
			// here.
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
			activeList = categoryList;
			expandCollapseCategory();
		} else if (id == R.id.expiration) {
			viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
			activeList = expirationList;
		} else if (id == R.id.most_recent) {
			viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
			activeList = mostRecentList;
		} else if (id == R.id.purchased) {
			viewInfo.sortType = ViewInfo.SortType.PURCHASED;
			activeList = withOffersList;
		}

	}

	@Override
	public void onNetworkResult(final int networkTag,final Offer.OfferType offerType, final boolean forceRefresh,
			final int result, final String errorString, final String errorCode,
			final boolean isNewStoreSelected, final int extraCode) {

		// Results that arrive after the fragment is detached are dropped; the rest go to the
		// new-store or the refresh path.
		if(!isAdded())
			return;

		if(isNewStoreSelected)
			newStoreSelect(networkTag, offerType, forceRefresh, result,errorString,errorCode);
		else
			oldStoreRefresh(networkTag, offerType, forceRefresh, result,errorString,errorCode);
	}

	@Override
	protected void setEverythingOffline(final boolean offline) {
		ccOffLine = offline;
		pdOffLine = offline;
		phOffLine = offline;
		mylistOffLine = offline;
		companionOffLine = offline;
	}

	@Override
	protected boolean isEverythingOffline(final boolean addToList,final boolean isLoadMore) {

		// True only when purchase history is offline and either this is not a load-more, or the
		// offers are offline (coupons and deals both, or companion) and the list is not needed or
		// also offline; for example, with phOffLine and ccOffLine true but pdOffLine and
		// companionOffLine false, a load-more returns false.
		if(phOffLine)
			if(!isLoadMore || (((ccOffLine && pdOffLine) || (companionOffLine)) && (!addToList || mylistOffLine)))
				return true;
		return false;
	}


	@Override
	public void offerAnimationFinished(final SafewayMainActivity cardSelectionActivity,final Offer offer, final boolean shouldAddToMyList)
	{
		// The parent UI is refreshed only when this screen's child view id is 36200000.
		if(viewInfo.child_view == 36200000)
		{
			cardSelectionActivity.refreshParentUI();
		}
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {

		// Pinned-header work happens only while the screen is shown, the category tab is active
		// and the event comes from the expandable list.
		if(isScreenShown)
		{
			if(activeList != null)
			{
				if(activeList.equals(categoryList))
				{
					if (view instanceof ExpandableListView) {
						if(categoryList == null) return;

						// A pending header tap is consumed once and this scroll event is ignored.
						if((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag))
						{
							pinnedHeaderLayout.setTag(R.id.clickedTag, false);
							return;
						}

						// The flat first-visible index is converted to a packed position; a
						// negative group means the top row is not in any group, such as the header
						// view, so the pinned header is hidden.
						long pos = categoryList.getExpandableListPosition(firstVisibleItem);
						this.currentGroupPos = ExpandableListView.getPackedPositionGroup(pos);
						if(this.currentGroupPos < 0)
						{
							pinnedHeaderLayout.setVisibility(View.INVISIBLE);
							return;
						}
						// The header is redrawn when the top group changed or when the list is
						// scrolled past its first two rows.
						if(previousGroupPos != currentGroupPos || firstVisibleItem > 1)
						{
							RecentPurchaseExpandableListAdaptor predictiveListAdapter =  (RecentPurchaseExpandableListAdaptor) categoryList.getExpandableListAdapter();
							if(predictiveListAdapter == null)
								return;
							String categoryname;
							if(this.currentGroupPos >= 0)
							{
								// The adapter returns the group cursor, which is moved to the
								// group's row so column 1 gives the category name; if that read
								// fails the header is left unchanged.
								Cursor dCursor = predictiveListAdapter.getGroup(currentGroupPos);

								if(dCursor == null) return;

								dCursor.moveToPosition(currentGroupPos);

								if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, " current Group position : " + currentGroupPos + " Group Name :" + dCursor.getString(1));

								try
								{
									categoryname = dCursor.getString(1);
								}
								catch(Exception e)
								{
									return;
								}


								// An expanded group gets the header background, and a collapsed
								// one hides the header; the texts below are updated either way.
								if(categoryList.isGroupExpanded(currentGroupPos))
									pinnedHeaderLayout.setBackgroundResource(R.drawable.category_header);
								else
									pinnedHeaderLayout.setVisibility(View.INVISIBLE);
								pinnedHeaderName.setText(categoryname);
								// Shows the child count in parentheses, for example "(12)" for a
								// group with twelve items.
								pinnedElementCount.setText("("+predictiveListAdapter.getChildrenCount(dCursor.getPosition())+")");

							}
							previousGroupPos = currentGroupPos;
						}
					}
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {

		handleOnScrollStateChanged(scrollState);
	}

	private void handleOnScrollStateChanged(final int scrollState) {

		// Any non-idle state, whether a touch scroll or a fling, hides the keyboard.
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			hideKeyboard();
		}
	}

	@Override
	public void onStop()
	{
		// Saves the shown tab's first visible row into viewInfo so showPrevScrLoc can restore it;
		// an unknown sort type saves the category list's position.
		super.onStop();
		
		hideKeyboard();
		viewInfo.isSearchEnabled = false;
		viewInfo.search_count = searchCount; 
		viewInfo.item_position = -1;
		switch(viewInfo.sortType)
		{

		case CATEGORY:
			viewInfo.item_position = categoryList.getFirstVisiblePosition();
			break;
		case MOSTRECENT:
			viewInfo.item_position = mostRecentList.getFirstVisiblePosition();
			break;
		case PURCHASED:
			viewInfo.item_position = withOffersList.getFirstVisiblePosition();
			break;
		case EXPIRATION:
			viewInfo.item_position = expirationList.getFirstVisiblePosition();
			break;
		default:
			viewInfo.item_position = categoryList.getFirstVisiblePosition();
			break;

		}
		// A collapsed search box drops all search state, and a non-empty query is kept for the
		// return visit; an empty but open box leaves isSearchEnabled false and the saved term
		// unchanged.
		if(searchView != null){
			if(searchView.isIconified())
			{
				viewInfo.isSearchEnabled = false;
				viewInfo.searchTerm = "";
				searchResultFlg = false;
			}
			else if(searchView.getQuery().toString().length() > 0)
			{
				viewInfo.isSearchEnabled = true;
				viewInfo.searchTerm = searchView.getQuery().toString();
			}
		}
		resetPullDownToSyncView();
	}
	
	@Override
	public void onDetailButtonClick(final ViewInfo viewInfo) {

		// The detail screen inherits this parent id, and its child id depends on whether the
		// parent is 30000000. The clicked positions are copied into this fragment's viewInfo so
		// showPrevScrLoc can return to them.
		viewInfo.parent_view = this.viewInfo.parent_view;
		if(viewInfo.parent_view ==  30000000)
			viewInfo.child_view = 36210000;
		else
			viewInfo.child_view = 27100000;
		viewInfo.searchTerm = searchTerm;
		thisFragment.viewInfo.categoryPosition = viewInfo.categoryPosition;
		thisFragment.viewInfo.item_position = viewInfo.item_position;

		SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,viewInfo);
	}


	@Override
	protected void expandCollapseCategory() {
		// Walks the group cursor and expands each category whose stored state is 1, collapsing the
		// others; any exception is printed and the walk stops.
		try
		{
			if(activeList != null)
			{
				if(activeList instanceof ExpandableListView)
				{
					CategoryDbManager dbManager = new CategoryDbManager();
					Cursor cu = (Cursor) categoryList.getExpandableListAdapter().getGroup(0);

					cu = (Cursor) categoryList.getExpandableListAdapter().getGroup(0);
					if(cu == null) return;
					if(cu.moveToFirst())
					{
						do
						{
							String categoryName = cu.getString(cu
									.getColumnIndex("CATEGORIES"));
							int groupCollapseFlag = dbManager
									.getCategoryState(categoryName,
											27000000);

							// In search mode a category with five or fewer matching rows is
							// expanded whatever its stored state; for example, three matches for
							// "milk" force it open.
							if (searchResultFlg) {
								DBQueries dbquery = new DBQueries();
								Cursor categoryCursor = dbquery.searchDataForSingleCategoryOfMyPurchases(this.searchTerms,categoryName,tableName,null);
								LogAdapter.debug(TAG,
										"*********expandCollapseCategory Group Count for search < 5 check**********"
												+ categoryCursor.getCount());
								if (categoryCursor != null && categoryCursor.getCount() <= 5) {
									groupCollapseFlag = 1;

								}
								if (categoryCursor != null) {
									categoryCursor.close();
								}

							}
							// The cursor's row index is used as the group position, so cursor
							// order must match group order.
							if(groupCollapseFlag == 1)
							{
								((ExpandableListView)activeList).expandGroup(cu.getPosition());
							}
							else
							{
								((ExpandableListView)activeList).collapseGroup(cu.getPosition());
							}

						}
						while(cu.moveToNext());
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// The trimmed term is stored before the restart because onCreateLoader reads it; for
		// example, " milk bread " becomes "milk bread" and then the tokens ["milk", "bread"].
		searchTerm = newText.trim();
		restartDataLoaders(false);
		super.onQueryTextChange(searchTerm);
		return true;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.cc_offers_menu, menu);
	}

	/**
	 * Only acts in search mode: it restores the query text and, when that text is empty, swaps the
	 * close button for a blank image.
	 */
	private void checkSearchFunction() {

		if(searchResultFlg == true)
		{
			searchView.setIconifiedByDefault(false);
			searchView.setQuery(searchTerm, true);
			if(TextUtils.isEmpty(searchTerm))
			{
				if (searchView != null) {
					ImageView closeBtn = (ImageView) searchView
							.findViewById(R.id.search_close_btn);
					closeBtn.setImageDrawable(getResources().getDrawable(
							R.drawable.no_image));
				}
			}
			else
			{
				if (searchView != null) {
					ImageView closeBtn = (ImageView) searchView
							.findViewById(R.id.search_close_btn);
					closeBtn.setImageDrawable(getResources().getDrawable(
							R.drawable.ic_action_clear));
				}
			}
			searchView.clearFocus();
		}

	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// Called each time the menu is prepared, so the hint, listener and expanded state are
		// applied again on every redraw.
		searchView.setQueryHint("Search My Purchases");
		searchView.setOnQueryTextListener(this);
		searchView.setIconifiedByDefault(false);
		checkSearchFunction();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// A search intent's "query" extra is put into the search box and submitted, which reaches
		// onQueryTextChange.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			String query = intent.getStringExtra("query");
			if (searchView != null) {
				searchView.setQuery(query, true);
			}
		}

	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (LogAdapter.DEVELOPING)
			LogAdapter.debug(TAG, "onOptionsItemSelected " + item.getTitle());

		// The sync item saves the current scroll position first, then forces a refresh fetch under
		// the progress dialog.
		if (item.getItemId() == R.id.menu_sync_button) {

			if (activeList != null) {
				viewInfo.item_position = activeList.getFirstVisiblePosition();

			}
			startProgressDialog();
			fetchCouponData(true, false, isSyncOnStoreSelect);
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void refreshUi() {
		// Marking a relaunch keeps showPrevScrLoc from moving the list while the current tab
		// reloads.
		isRelaunchUpdated = true;
		restartDataLoaders(true);
	}
	

	
	private void refreshComplete() {
		
		Handler h = new Handler();
		h.post(new Runnable() {
			
			@Override
			public void run() {
				if(!isAdded())
					return;
				
			}
		});
	}

	@Override
	public void onClipCall(int offerType, String parseObjString, String userOfferId, Utils.TagObject tag) {
		
	}


	/**
	 *  This method will be called when you pull down to sync data.
	 */

	@Override
	protected void callOnRefresh() {
		// Without network the pull-down spinner is reset at once; the refresh fetch is still
		// requested, and fetchCouponData then shows the network message.
		if(!Utils.isNetworkActive(null))
			resetPullDownToSyncView();


		fetchCouponData(true, false, isSyncOnStoreSelect);
	}

	/**
	 * This method is to show search empty list message if need, functionality changes based on the search item.
	 */
	private void displayNoResults() {

		// actualcount comes from getTotalCount: below 1 means there is no history at all, so the
		// no-history text and drag hint are shown; otherwise the search message containing the
		// term is shown.
		hideHeaderViews();
		categoryMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.INVISIBLE);
		mostMsgRecentFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.INVISIBLE);
		frequentlyPurchasedMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.INVISIBLE);
		withOffersMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.INVISIBLE);

		if (actualcount < 1)
		{
			((TextView) categoryMsgFooterView.findViewById(R.id.textError))
					.setText(getString(R.string.recent_purchase_nohistorymessage));
			((TextView) mostMsgRecentFooterView.findViewById(R.id.textError))
					.setText(getString(R.string.recent_purchase_nohistorymessage));
			((TextView) frequentlyPurchasedMsgFooterView.findViewById(R.id.textError))
					.setText(getString(R.string.recent_purchase_nohistorymessage));
			categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
			mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
			frequentlyPurchasedMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
			((TextView) withOffersMsgFooterView.findViewById(R.id.textError))
					.setText(getString(R.string.recent_purchase_nohistorymessage));
			withOffersMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
		}
		else
		{
			String searchMsg = _context.getString(R.string.mycard_mypurchase_no_offers_matching_keyword, searchTerm);
			((TextView) categoryMsgFooterView.findViewById(R.id.textError)).setText(searchMsg);
			((TextView) mostMsgRecentFooterView.findViewById(R.id.textError)).setText(searchMsg);
			((TextView) frequentlyPurchasedMsgFooterView
					.findViewById(R.id.textError)).setText(searchMsg);
			((TextView) withOffersMsgFooterView.findViewById(R.id.textError))
					.setText(searchMsg);

			// The drag hint is hidden while a search term is present and shown when the term is
			// empty.
			if(!TextUtils.isEmpty(searchTerm))
			{
				categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
				mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
				frequentlyPurchasedMsgFooterView .findViewById(R.id.iv_draghand).setVisibility(View.GONE);
				withOffersMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);

			}
			else
			{
				categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
				frequentlyPurchasedMsgFooterView .findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
				mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
				withOffersMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void showEmptyListMessage() {
		// Footers are added as non-selectable rows; the footer named for frequently purchased goes
		// on the expiration list, whose tab carries that title.
		inflateErrorViews(categoryMsgFooterView);
		inflateErrorViews(mostMsgRecentFooterView);
		inflateErrorViews(frequentlyPurchasedMsgFooterView);
		inflateErrorViews(withOffersMsgFooterView);

		categoryList.addFooterView(categoryMsgFooterView, null, false);
		mostRecentList.addFooterView(mostMsgRecentFooterView, null, false);
		withOffersList.addFooterView(withOffersMsgFooterView, null, false);
		withOffersList.setVisibility(View.VISIBLE);
		expirationList.addFooterView(frequentlyPurchasedMsgFooterView, null, false);

		super.showEmptyListMessage();
	}

	@Override
	protected void hideEmptyListMessage() {
		// updateAdaptors calls this before every count check, so footers are never added twice to
		// the same list.
		removeFooterView(categoryList, categoryMsgFooterView);
		removeFooterView(mostRecentList, mostMsgRecentFooterView);
		removeFooterView(expirationList, frequentlyPurchasedMsgFooterView);
		removeFooterView(withOffersList, withOffersMsgFooterView);
		super.hideEmptyListMessage();
	}

//************************************************************************************************
// Loader Callback section
//************************************************************************************************

	/**
	 * This method will initialize loader.Four loader support for this tab item.
	 */
	private void initDataLoaders() {
		// initLoader reuses an existing loader with the same id and redelivers its last cursor, so
		// calling this again does not query again.
		getActivity().getSupportLoaderManager().initLoader(2007, null, this);
		getActivity().getSupportLoaderManager().initLoader(2009, null, this);
		getActivity().getSupportLoaderManager().initLoader(2008, null, this);
		getActivity().getSupportLoaderManager().initLoader(2011, null, this);
	}

	/**
	 * Restart loader based on selected tab item.
	 * @param tabPosition, selected tab item
	 */
	private void restartDataLoaders(final int tabPosition) {
		// Tab index to sort type and loader: 1 gives 2008, 2 gives 2011, 3 gives 2009, and 0 or
		// any other value gives the category loader 2007 after clearing categories.
		switch (tabPosition) {

		// MOST RECENT
		case 1:
			viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
			getActivity().getSupportLoaderManager().restartLoader(2008, null, this);
			break;

		// With Offers
		case 2:
			viewInfo.sortType = ViewInfo.SortType.PURCHASED;
			getActivity().getSupportLoaderManager().restartLoader(2011, null, this);
			break;

		case 3:
			viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
			getActivity().getSupportLoaderManager().restartLoader(2009, null, this);
			break;

		// Category
		case 0:
		default:
			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
			categories.clear();
			getActivity().getSupportLoaderManager().restartLoader(2007, null, this);
			break;
		}

	}
	/**
	 * Filled by onCreateLoader from searchTerm; null when there is no search. Read by the category
	 * adapter, expandCollapseCategory and the pull-down search check.
	 */
	String[] searchTerms;
	private String storeId = null;


	/**
	 * Restarts the loader of the current sort type.
	 * @param relaunch, not used
	 */
	@Override
	public void restartDataLoaders(final boolean relaunch)
	{
		try {
			// Only the loader of the current sort type restarts; other tabs keep their old cursor
			// until their page is selected. Any exception, such as from a detached activity, is
			// swallowed.
			if(viewInfo.sortType == null)
				viewInfo.sortType = ViewInfo.SortType.CATEGORY;

			isRelaunchUpdated = true;
			switch(viewInfo.sortType)
			{

			case MOSTRECENT:
				getActivity().getSupportLoaderManager().restartLoader(2008, null, this);
				break;
			case PURCHASED:
				getActivity().getSupportLoaderManager().restartLoader(2011, null, this);
				break;
			case EXPIRATION:
				getActivity().getSupportLoaderManager().restartLoader(2009, null, this);
				break;
			default:
				if(categories != null) {
					categories.clear();
				}
				viewInfo.sortType = ViewInfo.SortType.CATEGORY;
				getActivity().getSupportLoaderManager().restartLoader(2007, null, this);
				break;
			}
		}
		catch (Exception e) {
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(final int id, final Bundle bundle) {
		// The store id and search tokens are recomputed on every loader creation, so a restart
		// picks up the latest term; the term is split on single spaces.
		StoreInfoPreferences storePrefs = new StoreInfoPreferences(null);
		myStoreId = storePrefs.getExternalStoreID();
		if(TextUtils.isEmpty(searchTerm)) {
			searchTerms = null;
			searchResultFlg = false;
		}
		else {
			searchResultFlg = true;
			if(searchTerm.contains(" "))
				searchTerms = searchTerm.split(" ");
			else
				searchTerms = new String[]{searchTerm};
		}
		// All four ids build the same loader arguments and differ only in id; any other id gets
		// null.
		switch (id) {
		// CATEGORY LAYOUT
		case 2007:
			// MOST RECENT
		case 2008:
			// With Offers
		case 2011:
		case 2009:
			return new CursorLiteLoader(getActivity(), null, null, null, searchTerms, 27000000,myStoreId);
		}
		return null;
	}

	@Override
	public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {

		updateAdaptors(loader.getId(), cursor);
	}

	@Override
	public void onLoaderReset(final Loader<Cursor> loader) {
		// Each adapter lets go of the cursor its loader owned, so no list keeps showing data the
		// loader has released.
		switch (loader.getId()) {
		case 2007:
			// Category Layout
			if (expandAdapter != null) {
				expandAdapter.changeCursor(null);
			}
			break;

			// MOST RECENT LAYOUT
		case 2008:
			if (mostRecentAdapter != null) {
				mostRecentAdapter.changeCursor(null);
			}
			break;

		case 2009:
			if (expirtAdapter != null) {
				expirtAdapter.changeCursor(null);
			}
			break;

			// With Offers Layout
		case 2011:
			if (withOffersAdapter != null) {
				withOffersAdapter.changeCursor(null);
			}
			break;
		}
	}

	/**
	 * This method will update the adaptor and invalidate the list to show up to date data to user
	 * @param id, loader id
	 * @param cursor, data set to refresh UI
	 */
	private void updateAdaptors(final int id, final Cursor cursor) {
		try {
			// Store and list headers are hidden during a search and shown otherwise, and old
			// footers are removed before the new count is checked.
			if (searchResultFlg) {
				hideHeaderViews();
			} else {
				showHeaderViews();
			}
			hideEmptyListMessage();
			switch (id) {
				// CATEGORY LAYOUT
				case 2007:
					// The category adapter gets search mode and the tokens only when both are set;
					// otherwise both are reset.
					if (searchTerms != null && searchResultFlg) {
						expandAdapter.setSearchMode(true);
						expandAdapter.setTokens(searchTerms);
					} else {
						expandAdapter.setSearchMode(false);
						expandAdapter.setTokens(null);
					}
					expandAdapter.changeCursor(cursor);
					expandAdapter.notifyDataSetChanged();
					// The count goes to count or to searchCount depending on the term, and kount
					// takes the same value; for example, a search with no rows gives kount 0 and
					// adds the no-results footers.
					if (TextUtils.isEmpty(searchTerm)) {
						count = expandAdapter.getItemCount();
						kount = count;
					} else {
						searchCount = expandAdapter.getItemCount();
						kount = searchCount;
					}
					expandCollapseCategory();
					break;

				// MOST RECENT LAYOUT
				case 2008:
					mostRecentAdapter.changeCursor(cursor);
					mostRecentAdapter.notifyDataSetChanged();
					if (TextUtils.isEmpty(searchTerm)) {
						count = mostRecentAdapter.getCount();
						kount = count;
					} else {
						searchCount = mostRecentAdapter.getCount();
						kount = searchCount;
					}
					break;

				case 2009:
					expirtAdapter.changeCursor(cursor);
					expirtAdapter.notifyDataSetChanged();
					if (TextUtils.isEmpty(searchTerm)) {
						count = expirtAdapter.getCount();
						kount = count;
					} else {
						searchCount = expirtAdapter.getCount();
						kount = searchCount;
					}
					break;

				// With Offers Layout
				case 2011:
					// The with-offers count is read from the cursor before it is swapped in, and a
					// null cursor counts as 0.
					kount = cursor != null ? cursor.getCount() : 0;
					if (TextUtils.isEmpty(searchTerm))
						count = kount;
					else
						searchCount = kount;
					withOffersAdapter.changeCursor(cursor);
					withOffersAdapter.notifyDataSetChanged();
					break;
			}
			if (kount == 0) {
				showEmptyListMessage();
				displayNoResults();
			}
			invalidateListView();
			checkPullDowntoSyncforSearch(searchTerms);
			showPrevScrLoc(id);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			resetPullDownToSyncView();
			if(phOffLine){
                endProgressDialog();
                if(isRelaunchUpdated)
                    isRelaunchUpdated = false;
            }
		}
	}

	/**
	 * Initialize adaptor and set to ListView
	 */
	private void initilizeAdapters() {

		// All adapters start with a null cursor and are filled by the loaders; getTotalCount at
		// the end starts the background count used for the no-history message.
		expandAdapter = new RecentPurchaseExpandableListAdaptor(null, _context, true,
				0, false, searchTerms, thisFragment, 27000000, null);
		expandAdapter.setListView(categoryList);
		categoryList.setAdapter(expandAdapter);
		expirtAdapter = new RecentPurchasesListAdaptor(_context, null, false,
				null, thisFragment, 27000000);
		expirtAdapter.setListView(expirationList);
		expirationList.setAdapter(expirtAdapter);
		mostRecentAdapter = new RecentPurchasesListAdaptor(_context, null, false,
				null, thisFragment, 27000000);
		mostRecentAdapter.setListView(mostRecentList);
		mostRecentList.setAdapter(mostRecentAdapter);
		withOffersAdapter = new RecentPurchasesListAdaptor(_context, null, false,
				null, thisFragment, 27000000);
		withOffersAdapter.setListView(withOffersList);
		withOffersList.setAdapter(withOffersAdapter);
		addItemsToViewPager();

		getTotalCount();

	}

	/**
	 * Add tab items to view pager. It contains four tabs: Category, Most Recent, With Offers and Frequently Purchased
	 */
	private void addItemsToViewPager() {
		// The views are set in tab order: 0 category, 1 most recent, 2 purchased ("With Offers"),
		// 3 expiration ("Frequently Purchased"). This order matches every position switch in the
		// class.
		pager.removeAllViews();
		String[] personalizedDealTabTitles = {getString(R.string.segment_category),
				getString(R.string.segment_mostrecent),
				"With Offers",
				"Frequently Purchased"};
		adapter = new MyPagerAdapter(TAB_COUNT, viewInfo.type, this, pager,personalizedDealTabTitles, getActivity());
		adapter.setCategoryView(categoryRefresh);
		adapter.setMostRecentView(mostRecentRefresh);
		adapter.setPurchasedView(purchaseRefresh);
		adapter.setExpirationView(expirationRefresh);
		adapter.notifyDataSetChanged();
		pager.setAdapter(adapter);
		tabLayout.setupWithViewPager(pager);
		// The stored tab is selected before the page listener is attached, so this first selection
		// does not clear item_position or restart a loader.
		showPreviousScreenInfo();
		pager.addOnPageChangeListener(pageChangeListener);
	}

	@Override
	public void setCurrentListAndPage(final int position) {
		super.setCurrentListAndPage(position);
		pinnedHeaderLayout.setVisibility(View.GONE);
		// The previous list gets this fragment as its scroll listener, which still hides the
		// keyboard; the pinned-header logic in onScroll runs only for the category tab.
		activeList.setOnScrollListener(this);
		// Every tab change saves the sort type to preferences, which onCreateView reads on the
		// next creation.
		SortTypePreferences mSortTypePreferences = new SortTypePreferences(this.getActivity());
		switch(position)
		{
		case 1:
			viewInfo.sortType = ViewInfo.SortType.MOSTRECENT;
			mSortTypePreferences.setRecentPurchase(ViewInfo.SortType.MOSTRECENT.name());
			activeList = mostRecentList;
			//omniture call
			if(TextUtils.isEmpty(viewInfo.searchTerm))
			{
				if(isOmnitureScreenShown)
					OmnitureTag.getInstance().trackOfferSort(2, 27000000, false,viewInfo.from_view, activeList.getCount(), null);
				else
				{
					isOmnitureScreenShown = true;
					OmnitureTag.getInstance().trackOfferSort(2, 27000000, true, viewInfo.from_view, activeList.getCount(), null);
				}
			}
			break;

		case 2:
			viewInfo.sortType = ViewInfo.SortType.PURCHASED;
			mSortTypePreferences.setRecentPurchase(ViewInfo.SortType.PURCHASED.name());
			activeList = withOffersList;
			//omniture call
			if(TextUtils.isEmpty(viewInfo.searchTerm))
			{
				if(isOmnitureScreenShown)
					OmnitureTag.getInstance().trackOfferSort(7, 27000000, false, viewInfo.from_view, activeList.getCount(), null);
				else
				{
					isOmnitureScreenShown = true;
					OmnitureTag.getInstance().trackOfferSort(7, 27000000, true, viewInfo.from_view, activeList.getCount(), null);
				}
			}
			break;

		case 3:
			viewInfo.sortType = ViewInfo.SortType.EXPIRATION;
			mSortTypePreferences.setRecentPurchase(ViewInfo.SortType.EXPIRATION.name());
			activeList = expirationList;
			if(TextUtils.isEmpty(viewInfo.searchTerm))
			{
				if(isOmnitureScreenShown)
					OmnitureTag.getInstance().trackOfferSort(6, 27000000, false, viewInfo.from_view, activeList.getCount(), null);
				else
				{
					isOmnitureScreenShown = true;
					OmnitureTag.getInstance().trackOfferSort(6, 27000000, true, viewInfo.from_view, activeList.getCount(), null);
				}
			}
			break;

		case 0:
			// On the category tab the pinned header becomes visible unless a header tap is
			// pending; a pending tap is consumed instead.
			if((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag))
			{
				pinnedHeaderLayout.setTag(R.id.clickedTag, false);
			}
			else
			{
				pinnedHeaderLayout.setVisibility(View.VISIBLE);
			}

			viewInfo.sortType = ViewInfo.SortType.CATEGORY;
			mSortTypePreferences.setRecentPurchase(ViewInfo.SortType.CATEGORY.name());
			activeList = categoryList;
			activeList.setOnScrollListener(this);
			if(TextUtils.isEmpty(viewInfo.searchTerm))
			{
				if(isOmnitureScreenShown)
					OmnitureTag.getInstance().trackOfferSort(0, 27000000, false, viewInfo.from_view, activeList.getCount(), null);
				else
				{
					isOmnitureScreenShown = true;
					OmnitureTag.getInstance().trackOfferSort(0, 27000000, true, viewInfo.from_view, activeList.getCount(), null);
				}
			}

			expandCollapseCategory();

			break;

		default:
			break;
		}
		final int i = position;
		int top = 0;
		// Reapplies the new list's own first row and pixel offset so switching tabs keeps its
		// scroll spot.
		final int pos = activeList.getFirstVisiblePosition();
		final View v = activeList.getChildAt(0);
		if (v != null) {
			top = v.getTop();
		}

		activeList.setSelectionFromTop(pos, top);
		// The page is only changed when it differs; when this runs from onPageSelected the pager
		// is already on that page.
		if(pager.getCurrentItem() != i)
			pager.setCurrentItem(i);
		activeList.invalidate();

	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
	{
		@Override
		public void onPageScrollStateChanged(final int state) {

		}

		@Override
		public void onPageScrolled(final int position, final float positionOffset,
				final int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(final int position) {

			// Clearing item_position stops showPrevScrLoc from applying an old tab's position to
			// the new tab; the accessibility text reads like "tab 2 of 4" for position 1.
			viewInfo.item_position = -1;
			Utils.sendAccessibilityMessage(getString(R.string.txt_tab_selected)
					+ (position + 1)
					+ getString(R.string.txt_of) + TAB_COUNT);

			// The loader restarts first so the sort type and data match before the list is
			// switched and its count is tracked.
			restartDataLoaders(position);

			setCurrentListAndPage(position);

		}
	};

	@Override
	protected void getTotalCount() {
		// The count runs on a new thread, and actualcount is set when the query finishes; any
		// failure leaves the previous value.
		StoreInfoPreferences storePrefs = new StoreInfoPreferences(null);
		storeId = storePrefs.getExternalStoreID();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (db == null) {
						db = new DBQueries();
					}
					StringBuilder selectClause = new StringBuilder();
					db.addEndTimeAndStoreIDClause(selectClause, storeId, false);
					actualcount = db.findRecordsCount(tableName,
							selectClause.toString());
				} catch (Exception e) {

				}
			}
		}).start();

	}
	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Sets the tracking flag so a reshown screen does not send a first-view call; when shown
		// again, a relaunch is marked and the title and home button are restored.
		isOmnitureScreenShown = true;
		if(!hidden)
		{
			isRelaunchUpdated = true;
			mainActivity.setTitle(getString(R.string.my_card_landing_recent_purchases_btn));
            SafewayMainActivity.hideHomeButton(false);
		}
	}

	private void clearLoaders() {
		try {
			// Loaders are destroyed by id, and any failure, such as a missing activity, is printed
			// and ignored.
			getActivity().getSupportLoaderManager().destroyLoader(2007);

			getActivity().getSupportLoaderManager().destroyLoader(2009);

			// MOST RECENT LAYOUT
			getActivity().getSupportLoaderManager().destroyLoader(2008);

			// With Offers Layout
			getActivity().getSupportLoaderManager().destroyLoader(2011);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Hides the store info and the list headers
	 */
	private void hideHeaderViews() {
		// Hides only the inner header group of each list, while showHeaderViews makes the whole
		// header views visible.
		setStoreInfoVisibility(View.GONE);
		UiUtils.setViewGroupVisibility(
				categoryHeader.findViewById(R.id.recent_purchase_header),
				View.GONE);
		UiUtils.setViewGroupVisibility(
				mostRecentHeader.findViewById(R.id.recent_purchase_header),
				View.GONE);
		UiUtils.setViewGroupVisibility(
				purchasedHeader.findViewById(R.id.recent_purchase_header),
				View.GONE);
		UiUtils.setViewGroupVisibility(
				expirationHeader.findViewById(R.id.recent_purchase_header),
				View.GONE);
	}

	/**
	 * Shows the store info and the list headers
	 */
	private void showHeaderViews() {
		setStoreInfoVisibility(View.VISIBLE);
		UiUtils.setViewGroupVisibility(categoryHeader, View.VISIBLE);
		UiUtils.setViewGroupVisibility(mostRecentHeader, View.VISIBLE);
		UiUtils.setViewGroupVisibility(purchasedHeader, View.VISIBLE);
		UiUtils.setViewGroupVisibility(expirationHeader, View.VISIBLE);
	}

	/**
	 * Release the references associated with adaptor
	 */
	private void clearAdaptors(){

		try{
			// A NullPointerException, such as when onCreateView returned early and the fields were
			// never set, is caught and printed, and the steps after it are skipped.
			expandAdapter.changeCursor(null);
			expandAdapter = null;
			categoryList.setAdapter(expandAdapter);
			expirationList.setAdapter(null);
			mostRecentList.setAdapter(null);
			withOffersList.setAdapter(null);
			mostRecentAdapter.changeCursor(null);
			expirtAdapter.changeCursor(null);
			withOffersAdapter.changeCursor(null);
		} catch(NullPointerException ne){
			ne.printStackTrace();
		}
	}


	/**
	 * Launches the locator lite screen
	 */
	@Override
	public void launchToLocatorLite() {
		// The locator screen is added under this screen's parent id with locator type 3.
		ViewInfo mViewInfo = new ViewInfo();
		mViewInfo.parent_view = this.viewInfo.parent_view;
		mViewInfo.child_view = 27200000;
		mViewInfo.locatorType = 3;
		SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, mViewInfo);
	}

	/**
	 * Shows Just For you not available screen
	 */
	protected void showJustForUNotAvailable() {
		// The with-offers header is hidden and its footer is filled with the not-available content
		// before being attached.
		UiUtils.setViewGroupVisibility(purchasedHeader.findViewById(R.id.recent_purchase_header), View.GONE);
		inflateJustForUnotAvailable(withOffersMsgFooterView);
		withOffersList.addFooterView(withOffersMsgFooterView, null, false);
	}

	@Override
		protected boolean onBackPressed() {
			// After the base handling, the screen described by the viewInfo published in
			// onCreateView is removed.
			boolean status = super.onBackPressed();
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, SafewayMainActivity.mViewInfo);
			return status;
		}

	public void addToMyList(Offer.OfferType offerType, Utils.TagObject tag) {
	}

	@Override
	public void resetView() {

	}

	private void clearRunningAsyncTasks() {

	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false lets touches continue to the view's other handlers.
		return false;
	}
}
