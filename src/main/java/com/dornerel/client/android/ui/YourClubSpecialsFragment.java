/*
 * Shows one set of offers as three ViewPager pages: an expandable list grouped by category, a
 * most-recent list and an expiration list. Each page is filled by its own cursor loader (2001,
 * 2004 and 2002) through a cursor adapter. After login is confirmed, onActivityCreated opens a
 * progress dialog, starts two network fetches through NetUtils and restarts the loaders so stored
 * rows show at once. onNetworkResult marks each fetch as finished in ycsOffLine and emOffLine, and
 * restarts the loaders only when both are set. onLoadFinished passes each cursor to
 * updateAdaptors, which swaps it into its adapter, sets the title count, attaches or removes the
 * empty-result footers and restores the saved scroll position. The search view's text becomes
 * searchTerm, which onCreateLoader splits into the tokens every loader is built with.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.SearchView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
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
import com.dornerel.client.android.model.Offer.OfferType;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.HandleYourClubSpeicals;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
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
 * 
 * This class represents the UI Component for Your Club Specials feature
 * 
 */


public class YourClubSpecialsFragment extends OfferBaseFragment implements View.OnClickListener, View.OnTouchListener, AbsListView.OnScrollListener, SearchView.OnQueryTextListener, LoaderManager.LoaderCallbacks<Cursor> {

	public interface OfferAnimationListener {
		public void playOfferAnimation(Fragment fragment, Object data,View imageView);
	}

	/**
	 * Number of pages handed to MyPagerAdapter; it must match the three section titles and the
	 * page indexes 0, 1 and 2 handled in setCurrentListAndPage and restartDataLoaders.
	 */
	private static final int TAB_COUNT = 3;
	
	private final String SEARCH = "Search_icon";
	private final String CLOSE = "Close_icon";

	private static final String TAG = "YourClubSpecialsFragment";

	public static final String URL = "url";
	/**
	 * Table whose rows getTotalCount counts into actualcount, and which expandCollapseCategory
	 * searches per category while a search is active.
	 */
	private String tableName = Constants.TB_YCS_ITEM;

	private TextView searchNoResult;
	private ImageView noResultImage;
	private InputMethodManager imm;

	/**
	 * Bound to categoryList and fed by loader 2001; onScroll also asks it whether a group name is
	 * an event to pick the pinned header background.
	 */
	private CursorExpandableOfferAdapter expandAdapter;
	/**
	 * Bound to expirationList and fed by loader 2002.
	 */
	private CursorOfferAdapter expirtAdapter;
	/**
	 * Bound to mostRecentList and fed by loader 2004.
	 */
	private CursorOfferAdapter mostRecentAdapter;
	/**
	 * Tokens split from searchTerm by onCreateLoader; null when no search is active. They are
	 * passed to every loader and decide whether pull-to-sync is disabled.
	 */
	String[] searchTerms = null;
	/**
	 * True while the loaders were last built with a non-empty search term; onCreateLoader sets it,
	 * and back, drawer open, onStop and onDestroy can clear it.
	 */
	private boolean searchResultFlg = false;

	private View header;
	/**
	 * One store header per list, because a single View can be attached as a header to only one
	 * parent list.
	 */
	private View categoryHeader,mostRecentHeader,expirationHeader;
	/**
	 * No-result message footers, one per list; showEmptyListMessage attaches them and
	 * hideEmptyListMessage detaches them.
	 */
	private View categoryMsgFooterView, mostMsgRecentFooterView, expirationMsgFooterView;
	
	private LinearLayout searchModule;
	private EditText editSearchTxt;
	private View categoryFooterView;

	/**
	 * Taken from the global UI context in the constructor, so it exists before onAttach; it is
	 * used for dialogs, toasts and preference objects.
	 */
	private Context _context;
	private TextView currentState;

	private MyPagerAdapter adapter;

	private ViewPager pager;
	private PagerSlidingTabStrip mTabStrip;
	private View pinnedHeaderLayout;
	private TextView pinnedHeaderName, pinnedHeaderCount;
	/**
	 * Group index of the first visible category row, worked out in onScroll; a click on the pinned
	 * header collapses this group.
	 */
	private int currentGroupPos;
	/**
	 * Group shown in the pinned header on the previous onScroll pass, compared against
	 * currentGroupPos to skip repeated updates near the top.
	 */
	private int previousGroupPos;
	/**
	 * List of the selected page. constructDragToSyncExpandableListView sets it first, so
	 * setCurrentListAndPage always has a non-null list to strip the scroll listener from.
	 */
	private ListView activeList;
	
	/**
	 * Status codes for setCurrentStateWithDate; only IS_ONLINE and -2 produce a message there.
	 */
	public static final int IS_OFFLINE = 0;
	public static final int IS_ONLINE = 1;
	public static boolean boolSetMenuVisiblity = true;

	/**
	 * Initial cursors handed to the adapters in initilizeAdapters; onDestroyView closes any that
	 * are set.
	 */
	private Cursor curExpiration;
	private Cursor curMostRecent;
	private Cursor curDistinctCategory;
	
	private View errorLayout;

	/**
	 * Set in onCreateView and handed to the adapters as their fragment callback.
	 */
	private YourClubSpecialsFragment thisFragment;

	public static final int ON_MY_CARD_COLOR = -1381654;
	public static final int REDEEMED_COLOR = -797227;

	public static final int ON_MY_CARD_HEADER_COLOR = -1581367;
	public static final int REDEEMED_HEADER_COLOR = -797227;
	
	/**
	 * Static flag: true between onStart and onDestroyView, and onScroll ignores every event while
	 * it is false.
	 */
	public static boolean isScreenShown = false;
	/**
	 * Makes the first category sort tracking call after onStart pass true; that call then clears
	 * the flag, so later calls pass false.
	 */
	public static boolean isOmnitureScreenShown = false;
	
	/**
	 * Category names gathered from the loader 2001 cursor, only for the unit-test helper; it is
	 * cleared before each category reload so that it is filled again.
	 */
	private ArrayList<String> categories = new ArrayList<String>();

	private long timeDifference = 0;
	/**
	 * Offer type reported by getType.
	 */
	private OfferType type = OfferType.YourClubSpecials;
	private int originalCount = 0;
	int kountIlike = 0;
	int kountIBuy = 0;
	private boolean isRelaunchUpdated = false;
	/**
	 * Despite the names, each flag turns true when its fetch result has arrived in
	 * onNetworkResult. fetchCouponData resets both to false, and only when both are true do
	 * loaders restart and the progress dialog close.
	 */
	private boolean emOffLine = false, ycsOffLine = false;
	/**
	 * Row count of the last non-search load of the expiration or most-recent list.
	 */
	private int count = 0;
	/**
	 * Store read from preferences in onCreateView; its address fills the store label in all three
	 * headers.
	 */
	private Store weeklyStore = null;
	/**
	 * Copied from isErrorModeFetch on each fetchCouponData call. After one error-mode retry it
	 * stays true, which stops handleErrorOnCoupons from retrying again; any normal fetch sets it
	 * back to false.
	 */
	private boolean isErrorRetryDone = false;

	// Reloads the data and switches the list when another tab is selected
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int page) {
			// Drops the saved scroll position so showPrevScrLoc, which only acts on positions of 0
			// or more, does not move the new page to the old page's row.
			viewInfo.item_position = -1;
			// The loader for the new page is restarted before the lists are swapped;
			// restartDataLoaders also writes the matching sortType.
			restartDataLoaders(page);
			setCurrentListAndPage(page);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * Fragments re-created by the framework need a public no-argument constructor; this one starts
	 * from a fresh ViewInfo with no saved search or position.
	 */
	public YourClubSpecialsFragment() {
		this(new ViewInfo());
	}

	/**
	 * Copies the saved search state out of the ViewInfo, so a screen rebuilt from a ViewInfo that
	 * onStop filled reopens with the same query and result count.
	 */
	public YourClubSpecialsFragment(ViewInfo vInfo) {
		_context = GlobalSettings.getSingleton().getUiContext();
		type = OfferType.YourClubSpecials;
		viewInfo = vInfo;
		searchCount = vInfo.search_count;
		searchTerm = vInfo.searchTerm;
		searchResultFlg = vInfo.isSearchEnabled;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if(LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---::onAttach YourClubSpecialsFragment");
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---------Activity Created");
		
		// Login is read again here; without it the login screen is shown and no fetch or loader
		// starts.
		LoginPreferences mLoginPrefs = new LoginPreferences(_context);
		boolean loginState = mLoginPrefs.getIsLoggedIn();

		if (!loginState) {
			showLoginScreen();
		}
		else {
			// The dialog opens before the fetch so that fetchCouponData's no-network branch has a
			// dialog to close.
			startProgressDialog();
			categories.clear();
			// A background fetch: not user-requested and not in error mode. The loaders are
			// restarted right after, so rows already stored show while the fetch runs.
			fetchCouponData(false,false);
			initDataLoaders();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---::onDestroyView YourClubSpecialsFragment");
		// Clearing the static flags makes onScroll ignore late scroll events once the views are
		// gone.
		isScreenShown = false;
		isOmnitureScreenShown = false;
		if (curDistinctCategory != null)
			curDistinctCategory.close();
		if (curExpiration != null)
			curExpiration.close();
		if (curMostRecent != null)
			curMostRecent.close();
	}

	@Override
	public void onStart() {
		super.onStart();

		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "----::onStart");
		// The flags are raised on every start, so the first category sort tracking after a return
		// is reported as a screen view.
		isScreenShown = true;
		isOmnitureScreenShown = true; 
		resetPosition = true;
		GalleryTimeStampPreferences mGalleryTimeStampPref = new GalleryTimeStampPreferences(_context);

		// A stored timestamp of zero means no sync has been recorded yet.
		if (mGalleryTimeStampPref.getYourClubSpecialsTs() == 0) {
			setCurrentState("");
		} else {
			// The stored milliseconds become a Date for the header's last-sync message.
			Date syncDate = new Date(mGalleryTimeStampPref.getYourClubSpecialsTs());
			setCurrentStateWithDate(syncDate, IS_ONLINE);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		// The host activity must be the main activity class, or this cast throws
		// ClassCastException.
		mainActivity = (SafewayMainActivity) getActivity();
		// The tab last chosen, saved in setCurrentListAndPage, overrides the sort type in the
		// incoming ViewInfo and is also published to the main activity's static view info.
		SortTypePreferences sPrefs = new SortTypePreferences(getActivity());
		this.viewInfo.sortType = sPrefs.convertSortType(sPrefs.getYCS());
		SafewayMainActivity.mViewInfo = viewInfo;
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "----::onCreateView");
		thisFragment = this;

		// A fresh list on each view creation; in unit testing the helper holds this same list
		// object, so later additions show up there.
		categories = new ArrayList<String>();
		if (GlobalSettings.is_unit_testing_enabled)
			UnitTestHelperSuite.getInstance().setCategories(categories);
		// The root view must be a LinearLayout because of this cast.
		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.offer_list_screen, container, false);
		errorLayout = inflater.inflate(R.layout.error_coupon_layout, null);

		pager = (ViewPager) view.findViewById(R.id.pager);
		mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
		searchNoResult = (TextView) view.findViewById(R.id.txtErrorInfo);
		noResultImage = (ImageView) view.findViewById(R.id.imageerrorinfo);
		// The pinned header starts hidden with its clicked tag set to false. The tag must exist
		// before setCurrentListAndPage and onScroll cast it to Boolean, since a null tag would
		// fail on unboxing.
		pinnedHeaderLayout = view.findViewById(R.id.header_layout);
		pinnedHeaderLayout.setOnClickListener(this);
		pinnedHeaderLayout.setVisibility(View.GONE);
		pinnedHeaderLayout.setTag(R.id.clickedTag, false);
		pinnedHeaderName = (TextView) view.findViewById(R.id.header_name);
		pinnedHeaderCount = (TextView) view.findViewById(R.id.element_count);
		
		// Headers are built before the lists, because list construction attaches them, and before
		// setStoreInfoText writes into them.
		categoryHeader = createHeaderView();
		mostRecentHeader = createHeaderView();
		expirationHeader = createHeaderView();
		
		StoreInfoPreferences storeinfo= new StoreInfoPreferences(getActivity());
	        weeklyStore= storeinfo.getSelectedStore();
		// The store label is shown only when the selected store has an external id; otherwise the
		// store section is hidden in all three headers.
		if (!TextUtils.isEmpty(weeklyStore.getExternalStoreId())) {
		    setStoreInfoText(this.getString(R.string.store_label)+ weeklyStore.getAddress() + ", " + weeklyStore.getCity() + ", " + weeklyStore.getState() + " " + weeklyStore.getZipCode());
		    setStoreInfoVisibility(View.VISIBLE);
		} else {
		    setStoreInfoVisibility(View.GONE);
		}

		// Message footers are inflated here but attached only when a load returns no rows.
		categoryMsgFooterView = inflater.inflate(R.layout.error_coupon_layout_ycs, null);
		categoryMsgFooterView.setVisibility(View.VISIBLE);
		mostMsgRecentFooterView = inflater.inflate(R.layout.error_coupon_layout_ycs, null);
		mostMsgRecentFooterView.setVisibility(View.VISIBLE);
		expirationMsgFooterView = inflater.inflate(R.layout.error_coupon_layout_ycs, null);
		expirationMsgFooterView.setVisibility(View.VISIBLE);

		// Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
		// fragment.
		setHasOptionsMenu(true);
		// With the flag false, onClick handles clicks rather than only reopening the progress
		// dialog.
		bIsOfferStillLoading = false;
		
		LayoutInflater minflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated before the expandable list is built, because that builder sets the click
		// listener on its customization footer.
		categoryFooterView = minflater.inflate(R.layout.list_footer, null, false);
		
		// The id only picks the header: 2002 gets expirationHeader and any other id gets
		// mostRecentHeader. The expandable list is built last, so activeList ends up as
		// categoryList.
		expirationList = constructDragToSyncListView(2002);
		mostRecentList = constructDragToSyncListView(2004);
		categoryList = constructDragToSyncExpandableListView(2001);
		
		// Returning true consumes the click so the default toggle does not run as well; the group
		// is selected first, then expanded or collapsed from its current state.
		categoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
		    @Override
		    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		        //Force expand/collapse on group header click
		        categoryList.setSelectedGroup(groupPosition);
		        if (categoryList.isGroupExpanded(groupPosition))
		            categoryList.collapseGroup(groupPosition);
		        else
		        	categoryList.expandGroup(groupPosition);
		        return true;
		    }
		});
		// Needs all three lists built; it also builds the pager, which calls
		// setCurrentListAndPage.
		initilizeAdapters();

		/**
		 * Show the navigation drawer icon and set the title
		 */
		SafewayMainActivity.showNavDrawerIcon();
		// Temporary title; updateAdaptors replaces it with a count-bearing title after each load.
		mainActivity.setTitle(getString(R.string.ycs_offers_button));
		
		// The root view consumes every touch that reaches it, so those touches stop here and do
		// not pass to views behind the fragment.
		view.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		return view;

	}
	
	/**
	 * Each call inflates a new header with its store section visible and clickable (a click opens
	 * the store notice through onClick) and its last-sync section hidden.
	 */
	private View createHeaderView(){
		View header = View.inflate(getActivity(),R.layout.store_lastsync_header, null);
        header.findViewById(R.id.store_section).setVisibility(View.VISIBLE);
        header.findViewById(R.id.store_section).setOnClickListener(this);
        header.findViewById(R.id.last_sync_section).setVisibility(View.GONE);
        header.findViewById(R.id.last_sync_section).findViewById(R.id.mylist_textViewSyncMessage).setVisibility(View.GONE);
		return header;		
	}
	
    /**
     * Writes the same text into each header, through the path store_section, then
     * store_label_section, then store_label.
     */
    protected void setStoreInfoText(String store) {
        ((TextView) categoryHeader.findViewById(R.id.store_section)
            .findViewById(R.id.store_label_section)
            .findViewById(R.id.store_label))
            .setText(store);
        ((TextView) mostRecentHeader.findViewById(R.id.store_section)
            .findViewById(R.id.store_label_section)
            .findViewById(R.id.store_label))
            .setText(store);
        ((TextView) expirationHeader.findViewById(R.id.store_section)
            .findViewById(R.id.store_label_section)
            .findViewById(R.id.store_label))
            .setText(store);
    }

    /**
     * Applies one visibility to the store section of all three headers so they stay in step.
     */
    protected void setStoreInfoVisibility(int visibility) {
        categoryHeader.findViewById(R.id.store_section).setVisibility(visibility);
        mostRecentHeader.findViewById(R.id.store_section).setVisibility(visibility);
        expirationHeader.findViewById(R.id.store_section).setVisibility(visibility);
    }
    
	/**
	 * According to the selected segment initializes the placeholders in the
	 * ViewPager and sets the displayed ListView objects to its appropriate data
	 * adapter. Also keeps the scroll location of the selected list
	 * 
	 * @param sortType
	 *            page index in the ViewPager
	 */
	@Override
	public void setCurrentListAndPage(int sortType) {
		super.setCurrentListAndPage(sortType);
		// Hidden on every switch; only the category case may show it again.
		pinnedHeaderLayout.setVisibility(View.GONE);
		// Removes the scroll listener from the list being left. The new list gets the fragment's
		// listener back; on the category list onScroll also drives the pinned header of the
		// expandable list.
		activeList.setOnScrollListener(null);
		// The chosen tab is saved as a sort-type name, and onCreateView reads it back on the next
		// visit.
		SortTypePreferences sPrefs = new SortTypePreferences(getActivity());
		switch (sortType) {
		case 0:
			// A true clicked tag means the user just collapsed a group through the pinned header.
			// The flag is consumed and the header stays hidden; otherwise the header is shown for
			// the category page.
			if ((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag))
				pinnedHeaderLayout.setTag(R.id.clickedTag, false);
			else
				pinnedHeaderLayout.setVisibility(View.VISIBLE);
			this.viewInfo.sortType = SortType.CATEGORY;
			sPrefs.setYCS(SortType.CATEGORY.name());
			
			activeList = categoryList;
			activeList.setOnScrollListener(this);
			// Sort tracking is sent only when no search term is active, and each page passes its
			// own sort code to the tracking singleton.
			if (TextUtils.isEmpty(this.viewInfo.searchTerm)) {
				if(! isOmnitureScreenShown){
					OmnitureTag.getInstance().trackOfferSort(0, 14000000, false,viewInfo.from_view, activeList.getCount(),Utils.getSelectedStoreId());
				}else{
					isOmnitureScreenShown = false;
					OmnitureTag.getInstance().trackOfferSort(0, 14000000, true,viewInfo.from_view, activeList.getCount(), Utils.getSelectedStoreId());	
				}
			}
			break;
		case 1:
			this.viewInfo.sortType = SortType.MOSTRECENT;
			sPrefs.setYCS(SortType.MOSTRECENT.name());
			
			activeList = mostRecentList;
			activeList.setOnScrollListener(this);
			if (TextUtils.isEmpty(this.viewInfo.searchTerm))
				OmnitureTag.getInstance().trackOfferSort(2, 14000000, false,viewInfo.from_view, activeList.getCount(),Utils.getSelectedStoreId());
			break;
		case 2:
			this.viewInfo.sortType = SortType.EXPIRATION;
			sPrefs.setYCS(SortType.EXPIRATION.name());
			activeList = expirationList;
			activeList.setOnScrollListener(this);
			if (TextUtils.isEmpty(this.viewInfo.searchTerm))
				OmnitureTag.getInstance().trackOfferSort(1, 14000000, false,viewInfo.from_view, activeList.getCount(),Utils.getSelectedStoreId());
			break;
		}
		// Reapplies the first visible position and the top child's pixel offset. For example, row
		// 5 with its top at -40 px gives setSelectionFromTop(5, -40), so the list keeps its exact
		// place after the listener swap.
		int position = activeList.getFirstVisiblePosition();
		int offset = 0;
		View child = activeList.getChildAt(0);
		if (child != null)
			offset = child.getTop();
		activeList.setSelectionFromTop(position, offset);
		// Setting the selected page in the ViewPager
		if (pager.getCurrentItem() != sortType)
			pager.setCurrentItem(sortType);
		activeList.invalidate();
	}
	
	/**
	 * Create the pager adapter in the ViewPager and sets the pageChangeListener
	 * for the pager
	 */
	private void addItemsToViewPager() {
		// Clears earlier pages before a new adapter is installed.
		pager.removeAllViews();

		// Title order must match the page indexes: 0 category, 1 most recent, 2 expiration.
		String section[] = { "CATEGORY", "MOST RECENT", "EXPIRATION" };
		adapter = new MyPagerAdapter(TAB_COUNT, viewInfo.type, this, pager,section, getActivity());

		adapter.setCategoryView(categoryList);
		adapter.setMostRecentView(mostRecentList);
		adapter.setExpirationView(expirationList);
		adapter.notifyDataSetChanged();
		// The adapter is set before showPreviousScreenInfo, because that path calls
		// pager.setCurrentItem.
		pager.setAdapter(adapter);
		showPreviousScreenInfo();

		if (mTabStrip != null) {
			// Binding the page change listener to the ViewPager
			mTabStrip.setViewPager(pager);
			mTabStrip.setOnPageChangeListener(pageChangeListener);
			mTabStrip.setIndicatorColor(getResources().getColor(R.color.safeway_standard_red));
		}
	}

	/**
	 * Maps the stored sortType to a page index; a null or unexpected sort type falls back to the
	 * category page.
	 */
	private void showPreviousScreenInfo() {
		// Scrolling to the last saved location
		if (this.viewInfo.sortType != null) {
			switch (this.viewInfo.sortType) {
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
				setCurrentListAndPage(0);
				break;
			}
		} else {
			setCurrentListAndPage(0);
		}
	}

	/**
	 * Scrolls the list to its previously scrolled position
	 * 
	 * @param sort
	 */
	private void showPrevScrLoc(final int sort) {
		// Acts only when a position was saved (0 or more). The work is posted to the main thread's
		// queue so the selection runs on a later pass, after the new cursor has been handed to the
		// list.
		if (this.viewInfo.item_position >= 0) {
			Handler handler = new Handler();
			handler.post(new Runnable() {
				public void run() {
					// The fragment may be detached by the time the post runs, so list calls are
					// skipped then.
					if(isAdded()){
						try {

							switch (YourClubSpecialsFragment.this.viewInfo.sortType) {
							case CATEGORY:

								// In search mode with a known category, item_position is a child
								// index inside that group; otherwise it is a flat list position.
								if (searchResultFlg
										&& YourClubSpecialsFragment.this.viewInfo.categoryPosition > -1
										&& YourClubSpecialsFragment.this.viewInfo.item_position > -1)
									categoryList.setSelectedChild(
											YourClubSpecialsFragment.this.viewInfo.categoryPosition,
											YourClubSpecialsFragment.this.viewInfo.item_position, true);
								else
									categoryList.setSelection(YourClubSpecialsFragment.this.viewInfo.item_position);
								// The reset flag is cleared only when the finished loader belongs
								// to the shown page: 2001 for category, 2004 for most recent, 2002
								// for expiration.
								if (sort == 2001)
									resetPosition = false;
								break;
							case MOSTRECENT:
								mostRecentList.setSelection(YourClubSpecialsFragment.this.viewInfo.item_position);
								if (sort == 2004)
									resetPosition = false;
								break;
							case EXPIRATION:
								expirationList.setSelection(YourClubSpecialsFragment.this.viewInfo.item_position);
								if (sort == 2002)
									resetPosition = false;
								break;
							default:
								break;
							}

						} catch (Exception ex) {
							if(LogAdapter.DEVELOPING)
								ex.printStackTrace();
						}
					}
				}
			});

		}
	}

	private void enableSearch() {
		searchModule.setVisibility(View.VISIBLE);
		editSearchTxt.requestFocus();
		editSearchTxt.setText(searchTerm);

		if (imm != null)
			imm.hideSoftInputFromWindow(editSearchTxt.getWindowToken(), 0);
	}

	/**
	 * Defining the list view with footer and header style in the list page
	 * 
	 * @param id
	 *            CursorLoader Id
	 * @return
	 */
	private DragToSyncListView constructDragToSyncListView(int id) {

		// Headers are added here, before initilizeAdapters sets the adapter.
		DragToSyncListView pullToRefreshListView = (DragToSyncListView) getActivity().getLayoutInflater().inflate(R.layout.pts_drag_offer_list,null);

		if (id == 2002)
			pullToRefreshListView.addHeaderView(expirationHeader);
		else
			pullToRefreshListView.addHeaderView(mostRecentHeader);

		// Pulling down starts a user-requested fetch through callOnRefresh.
		pullToRefreshListView.setOnRefreshListener(new DragToSyncListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				callOnRefresh();
			}
		});

		pullToRefreshListView.setDividerHeight(3);

		// Until this list becomes the active page, this listener only hides the keyboard;
		// setCurrentListAndPage then replaces it with the fragment.
		pullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				handleOnScrollStateChanged(scrollState);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

		return pullToRefreshListView;
	}

	/**
	 * Defining the expandable list view with footer and header style in the
	 * list page
	 * 
	 * @param id
	 *            CursorLoader Id
	 * @return
	 */
	private DragToSyncExpandableListView constructDragToSyncExpandableListView(int id) {

		// Same setup as the plain lists, but with categoryHeader, white dividers and the
		// customization footer's click listener.
		DragToSyncExpandableListView pullToRefreshListView = (DragToSyncExpandableListView) getActivity().getLayoutInflater().inflate(R.layout.pts_drag_expandable_offer_list,null);
				
		pullToRefreshListView.setOnRefreshListener(new DragToSyncExpandableListView.OnRefreshListener() {

			@Override
			public void onRefresh() {

				callOnRefresh();
			}
		});

		pullToRefreshListView.addHeaderView(categoryHeader);
		pullToRefreshListView.setDivider(new ColorDrawable(Color.WHITE));
		pullToRefreshListView.setDividerHeight(3);
		// A click on the customization footer reaches onClick, which launches category masking.
		categoryFooterView.findViewById(R.id.customization_footer).setOnClickListener(this);

		// Makes categoryList the initial active list, so later calls have a non-null list.
		activeList = pullToRefreshListView;
		pullToRefreshListView.setOnScrollListener(this);
		return pullToRefreshListView;
	}

	/**
	 * Fetches Your Club Specials from the server when a sync is requested or
	 * the last sync is older than three hours
	 * 
	 * @param isSearch
	 *            true when the user requested the sync
	 */

	private void fetchYourClubSpecials(boolean isSearch,boolean isErrorModeFetch) {

		GalleryTimeStampPreferences mGalleryTimeStampPref = new GalleryTimeStampPreferences(_context);
		long lastSyncDate = mGalleryTimeStampPref.getYourClubSpecialsTs();
		setCurrentStateWithDate(new Date(lastSyncDate), IS_ONLINE);
		timeDifference = (new Date()).getTime()	- lastSyncDate;
		if (isErrorModeFetch)
			isErrorModeFetch = true;
		else
			isErrorModeFetch = (timeDifference < 10800000L) ? true : false;
		if (GlobalSettings.is_unit_testing_enabled)
			UnitTestHelperSuite.getInstance().setOfflineFetchStatus(isErrorModeFetch);
		
		if (isSearch || !isErrorModeFetch) {
			executeYCSTask();

		}

	}

	/**
	 * Executes an async task to fetch coupons from the server
	 */
	private void executeYCSTask() {

		NWTaskObj nwObj = new NWTaskObj();
		Handler handler = new Handler();

		nwObj.setHandler(handler);
		nwObj.setFragment(this);
		ExternalNwTask nwTask = new ExternalNwTask(17);
		nwTask.setObj(nwObj);
		nwTask.setisHighPriority(true);
		ExternalNwTaskScheduler.getInstance().addTask(nwTask);
	}

	/**
	 * Connects to the network and gets the latest coupon information from the
	 * server
	 * 
	 * @param isSearch
	 *            true when the user requested the sync
	 */
	private void fetchCouponData(boolean isSearch,boolean isErrorModeFetch) {

		// Recorded before anything else, so a result of -2 during this fetch knows whether a retry
		// has already been made.
		isErrorRetryDone = isErrorModeFetch;
		// Error-mode retries go ahead even when no network is reported active.
		if (Utils.isNetworkActive(null) || isErrorModeFetch) {
			ycsOffLine = false;
			emOffLine = false;
			// Login is checked again with the application context; when logged out nothing is
			// fetched and both done-flags stay false.
			LoginPreferences mLogin = new LoginPreferences(getActivity().getApplicationContext());
			if (mLogin.getIsLoggedIn()) {

				 // The return value is stored in ycsOffLine; onNetworkResult sets the flag to true
				 // when this fetch's result arrives.
				 ycsOffLine = NetUtils.fetchYourClubSpecials(this, new Handler(), isSearch);

				//to find out the flag is on or off.
				if(GlobalSettings.is_em_enabled){
					emOffLine = NetUtils.fetchExpertMakerCoupons(this, new Handler(), isSearch);
					}else{
						emOffLine=true;
						ExpertMakerDbManager deleteExpertMakerInDb= new ExpertMakerDbManager();
						deleteExpertMakerInDb.deleteAllInExpertMaker();
					}
					
				}
			
			
		} else {
			// Without a network the dialog opened by the caller is closed and a plain message is
			// shown instead.
			endProgressDialog();
			Utils.showMessage(GlobalSettings.getSingleton().getUiContext(),"Network Not Reachable","Unable to connect to the network.  " +
										"If you are using Wi-Fi attempt to troubleshoot or turn your Wi-Fi connection off.", null);
		}
	}

	@Override
	public void onResume() {
		// Any exception from the resume path is swallowed; the menu visibility flag is set to true
		// on each resume.
		try {
			super.onResume();
			boolSetMenuVisiblity = true;

			if(LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "---::onResume YourClubSpecialsFragment");
		} catch (Exception e) {
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---::onDestroy YourClubSpecialsFragment");
		try {
			
			// categories is nulled and the unit-test helper is given that null as well.
			categories = null;
			searchResultFlg = false;
			if (expandAdapter != null)
				expandAdapter.setSearchMode(false);
			
			if (GlobalSettings.is_unit_testing_enabled)
				UnitTestHelperSuite.getInstance().setCategories(categories);
			// The image task lists live in static fields of Utils, so every running image load in
			// the lists is cancelled, not only this screen's.
			clearRunningAsyncTasks();
			
		} catch (RuntimeException rte) {
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "---::onDestroy runtime exception"+ rte.toString());
		}
	}

	/**
	 * Show the wait message while the offers are being loaded
	 */
	@Override
	public void startProgressDialog() {
		// Any open dialog is ended first, so the field only ever refers to one dialog. The new one
		// can be cancelled with back but not by touching outside, and all errors are swallowed.
		try{
		if (_context != null) {
			try {
				endProgressDialog();

				dialog = ProgressDialog.show(_context, "", _context
						.getString(R.string.progress_dialog_label), true);

				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);	
				if(LogAdapter.DEVELOPING)
					LogAdapter.detailedverbose("SOURCE","Unit Test:----->>--inside start dialog");
				if (GlobalSettings.is_unit_testing_enabled)
					UnitTestHelperSuite.getInstance().setProgressBarStatus(true);

			} catch (Exception ex) {
				if(LogAdapter.DEVELOPING)
					LogAdapter.error("YourClubSpecialsFragment******Progress Dialog error***", ex.getMessage());
			}
		}
		}catch(Exception e)
		{}
		
	}

	@Override
	public void endProgressDialog() {
		// Dismiss errors are ignored and the field is nulled, so repeated calls do nothing. The
		// unit-test status is cleared only when no offer load is still marked as running.
		if (dialog != null) {
			try {
				dialog.dismiss();

			} catch (Exception ex) {
			}
			dialog = null;
		}
		if (!bIsOfferStillLoading && GlobalSettings.is_unit_testing_enabled)
			UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
	}
	

	private void clearRunningAsyncTasks() {
		// Each running task is cancelled with interruption allowed, then both the cache and the
		// running list are emptied.
		for (ImageAsyncTaskContainer tasks : Utils.imageAsyncTaskRunning) {
			tasks.getImageLoadingAsyncTask().cancel(true);
		}
		Utils.imageAsyncTaskCache.clear();
		Utils.imageAsyncTaskRunning.clear();
	}	

	/**
	 * Listener method for the view components present in the fragment
	 */
	@Override
	public void onClick(final View v) {
		// While offers are still loading, any click only reopens the progress dialog.
		if (bIsOfferStillLoading) {
			startProgressDialog();
		}
		else {
			kountIBuy = kountIlike = 0;
			if(v.getId() == R.id.customization_footer){
				launchCategoryMasking(viewInfo.parent_view);
			} else if (v.getId() == R.id.header_layout) {
				// Collapses the group currently pinned and raises the clicked tag, so the scroll
				// event caused by the collapse does not show the header again.
				categoryList.collapseGroup(currentGroupPos);
				pinnedHeaderLayout.setVisibility(View.GONE);
				pinnedHeaderLayout.setTag(R.id.clickedTag, true);
			} else if (v.getId() == R.id.store_section) {
				showAlertNotice();
			} else if (v.getId() == R.id.tvsearchalloffers) {
				// Search for the term in all offers
				ViewInfo vInfo = new ViewInfo();
				vInfo.parent_view = 15000000;
				vInfo.child_view = 15000000;
				vInfo.searchTerm = searchTerm;
				vInfo.sortType = this.viewInfo.sortType;
				vInfo.isSearchEnabled = true;
				mainActivity.selectItem(6);
				searchTerm = "";
				SafewayMainActivity.processFragmentStatus(ViewAction.LAUNCH,vInfo);
				searchView.setQuery(null, true);
			} else if (v.getId() == R.id.category) {
				// These three only change sortType and activeList; no page switch or loader
				// restart happens here.
				this.viewInfo.sortType = SortType.CATEGORY;
				activeList = categoryList;
			} else if (v.getId() == R.id.expiration) {
				this.viewInfo.sortType = SortType.EXPIRATION;
				activeList = expirationList;
			} else if (v.getId() == R.id.most_recent) {
				this.viewInfo.sortType = SortType.MOSTRECENT;
				activeList = mostRecentList;
			}
		}
	}

	/**
	 * Handle UI and Error code on fetching coupons
	 * @param status
	 * @param type
	 * @return true when the caller should end the progress
	 */
	protected boolean handleErrorOnCoupons(int status, OfferType type) {
		// Returns true only for -2. For -1 a toast is shown and false is returned, so the caller
		// still stamps the sync time and reloads; any other status also returns false.
		boolean isEndProgress = true;
		
		switch (status) {
		
		case -2:
			resetPullDownToSyncView();
			endProgressDialog();
			// Retries once with isErrorModeFetch true. fetchCouponData then proceeds even when no
			// network is reported active.
			if (!isErrorRetryDone)
				fetchCouponData(false,true);
			break;
			
		case -1:
			Toast.makeText(_context,"Your data is not synced properly, Please sync again to download complete coupons.",Toast.LENGTH_LONG).show();	
			isEndProgress =  false;
			break;
		
		case 1:
			isEndProgress = false;
			break; 
			
		default:
			isEndProgress = false;
			break;
		}
		
		return isEndProgress;
	}
	
	/**
	 * The listener method that will be called after the fetch data operation
	 * 
	 * @param status
	 *            - Result status of the fetch
	 * @param type
	 *            - The type of the offer
	 * @param isHeirarchyReady
	 * @param statusCode
	 *            - Response code from the server
	 */
	@Override
	public void onNetworkResult(final int status, final OfferType type,final boolean isHeirarchyReady, int statusCode, String error_code, String error_string, boolean isFromHome, int offersCount) {
		
		// Results that arrive after the fragment is detached are dropped, since views and context
		// may be gone.
		if (!isAdded()) {
			return;
		}
		
		switch (type) {
	
		// The first fetch's result also refreshes actualcount on a background thread.
		case YourClubSpecials:	
			ycsOffLine = true;			
			getTotalCount();			
			break;
			
		case ExpertMaker:	
			emOffLine = true;
			break;

		default:
			break;
		}		
		
		if(LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---inside onNetworkResult::" + status+ ":" + isHeirarchyReady + ":" + type);
		// Only status -2 returns true here. By then the -2 branch has started a retry in error
		// mode unless one already ran, so this just clears the pull and progress UI.
		if(handleErrorOnCoupons(status, type)) {
			resetPullDownToSyncView();
			endProgressDialog();				
		}
		else {		
			// The sync time is stamped with the current time for every status except -2, including
			// -1.
			final GalleryTimeStampPreferences galleryTimeStampPref = new GalleryTimeStampPreferences(_context);
			galleryTimeStampPref.getYourClubSpecialsTs().longValue();
	
			galleryTimeStampPref.setYourClubSpecialsTs(new Date().getTime());						
			
			// For example, if this fetch's result arrives first, emOffLine is still false, so only
			// the timestamp and pull-view time change; the next result sets both flags and
			// triggers the count and reload.
			if (ycsOffLine && emOffLine)
				getTotalCount();
			
			// On status 1, the adapter's events map is refreshed when the category page is shown,
			// and category sort order is recomputed in the database.
			if (status == 1) {
	
				if (this.viewInfo.sortType == SortType.CATEGORY) {
					expandAdapter.updateEventsMap();
				}

				DBQueries db = new DBQueries();
				db.updateCategorySortOrderWithCalculatedOrder();
			}
	
			// Passing true also restarts the most-recent loader when the category page is current.
			if (ycsOffLine && emOffLine)
				restartDataLoaders(true);
	
			refreshComplete();
		}
	}

	/**
	 * Looks the added offer up by id across all galleries and hands that result to the base class,
	 * with false as its last argument.
	 */
	public void offerAnimationFinished(SafewayMainActivity mainActivity,String addedOfferID) {

		super.offerAnimationFinished(mainActivity, new DBQueries().getOfferByOfferIdInAllGalleries(addedOfferID), false);
	}

	/**
	 * Adds the blank page in response to an error while fetching data. Also
	 * adds the Error Layout in the footer of the list view
	 */
	private void addErrorViewToViewPager() {
		try {
			pager.removeAllViews();
		} catch (Exception ex) {
		}

		String section[] = { "" };
		adapter = new MyPagerAdapter(1, viewInfo.type, this, pager, section,getActivity());
		errorLayout.setVisibility(View.VISIBLE);

		if (mTabStrip != null)
			mTabStrip.setVisibility(View.GONE);

		((DragToSyncExpandableListView) categoryList).removeMyFooterView(categoryFooterView);
		((DragToSyncExpandableListView) categoryList).removeMyFooterView(errorLayout);
		categoryList.addFooterView(errorLayout);
		adapter.setCategoryView(categoryList);
		adapter.notifyDataSetChanged();

		pager.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		setCurrentListAndPage(0);
	}

	/**
	 * Set up the last sync time stamp of the offer fetch operation. It will add
	 * the appropriate sync messages to the TextView according to the status
	 *
	 */
	public void setCurrentStateWithDate(Date date, final int status) {
		// A zero date clears the state text and returns early.
		Date now = new Date();

		if (date.getTime() == 0) {
			currentState.setText("");
			return;
		}

		String dateString = null;

		// The calendar day is compared, so a sync on the same day number in another month shows
		// the full date, and one on the previous month's last day reads "yesterday" on the 1st.
		if (CouponCenterFragment.isDaysAgo(date, 0)) {
			dateString = "today";
		} else if (CouponCenterFragment.isDaysAgo(date, 1)) {
			dateString = "yesterday";
		} else {
			// Dates older than yesterday use the default locale's date format.
			DateFormat dateInstance = SimpleDateFormat.getDateInstance();
			dateString = dateInstance.format(date);
		}

		// -2 gives a fixed message without a date. IS_ONLINE gives, for example, "Last
		// synchronized today at 3:05 PM". Any other status sets no text.
		if (status == -2) {
			final String text = "Last synchronized with errors";
			setCurrentState(text);
		} else if (status == IS_ONLINE) {

			final String text = "Last synchronized " + dateString+ " at "
					+ SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT).format(date);
			setCurrentState(text);
		}
	}

	public OfferType getType() {
		return type;
	}

	/**
	 * Updates the sticky header (position, name and count) in response to the
	 * list scrolling.
	 * 
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Scroll events are ignored while the screen is not marked as shown.
		if(!isScreenShown)
			return;
		
		// Only the expandable category list drives the pinned header.
		if ( view instanceof ExpandableListView && categoryList != null) {
			String groupName;
			// A raised clicked tag is consumed once, on the scroll caused by a collapse through
			// the pinned header.
			if ((Boolean) pinnedHeaderLayout.getTag(R.id.clickedTag)){
				pinnedHeaderLayout.setTag(R.id.clickedTag, false);				
			}
			else {
				// The flat position becomes a packed position and then a group index. Header rows,
				// such as the store header at flat position 0, have no packed position and give
				// -1, which hides the pinned header.
				long pos = categoryList.getExpandableListPosition(firstVisibleItem);
				
				currentGroupPos = ExpandableListView.getPackedPositionGroup(pos);
				if (currentGroupPos < 0)
					pinnedHeaderLayout.setVisibility(View.INVISIBLE);
				else if (previousGroupPos == currentGroupPos && (firstVisibleItem <= 1)) {
					return;
				}
				else if (activeList.equals(categoryList)) { 
					{
						// The adapter can still be null before initilizeAdapters runs.
						CursorExpandableOfferAdapter adapter = (CursorExpandableOfferAdapter) categoryList.getExpandableListAdapter();
						if (adapter == null)
								return;
						Cursor c;
						if (currentGroupPos >= 0) {
							// The group cursor is moved to the group's row, and column 1 is read
							// as its name; a failure there stops the update.
							c = adapter.getGroup(currentGroupPos);
							if(c ==null)
								return;
							c.moveToPosition(currentGroupPos);
							if(LogAdapter.DEVELOPING)
								LogAdapter.verbose(TAG," current Group position : "+currentGroupPos+" Group Name :"+c.getString(1));
							
							try{
								groupName =  c.getString(1);		
							}catch(Exception e) {
								return;
							}
							// Only expanded groups show the pinned header, with a background that
							// depends on whether the group name is a known event.
							if (categoryList.isGroupExpanded(currentGroupPos)) {
								pinnedHeaderLayout.setVisibility(View.VISIBLE);

								if (expandAdapter.containsEvent(groupName))
									pinnedHeaderLayout.setBackgroundResource(R.drawable.event_header);
								else
									pinnedHeaderLayout.setBackgroundResource(R.drawable.category_header);
							}
							else
								pinnedHeaderLayout.setVisibility(View.INVISIBLE);
							pinnedHeaderName.setText(groupName);
							// The count is shown in parentheses, for example "(12)" for a group
							// with twelve children.
							pinnedHeaderCount.setText("(" +adapter.getChildrenCount(c.getPosition()) + ")");
						}
						// Remembered for the same-group check on the next scroll event.
						previousGroupPos = currentGroupPos;
					}
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Shares one handler with the per-list listeners set when the lists were built.
		handleOnScrollStateChanged(scrollState);
	}
	
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * Any state other than idle, whether a touch scroll or a fling, hides the keyboard.
	 */
	private void handleOnScrollStateChanged(int scrollState) {
		if (scrollState != SCROLL_STATE_IDLE) {
			hideKeyboard();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// The search state is saved into viewInfo so a screen rebuilt from it restores the query.
		viewInfo.isSearchEnabled = false;
		viewInfo.searchTerm = "";
		if (searchResultFlg && editSearchTxt != null) {
			viewInfo.isSearchEnabled = searchResultFlg;
			viewInfo.searchTerm = editSearchTxt.getText().toString().toLowerCase();
		}

		// The search view's state decides the saved search: collapsed means no search and an empty
		// term; otherwise its current query text is kept.
		if (searchView.isIconified()) {
			viewInfo.isSearchEnabled = false;
			viewInfo.searchTerm = "";
			searchResultFlg = false;
		} else {
			viewInfo.isSearchEnabled = true;
			viewInfo.searchTerm = searchView.getQuery().toString();
		}

		// The saved position is reset, then set only for the category page outside a search, to
		// that list's first visible position.
		viewInfo.search_count = searchCount;
		viewInfo.item_position = -1;

		if (!searchResultFlg) {
			// Storing the coordinates of the item that is present in the top
			// position of the page
			switch (viewInfo.sortType) {
			case CATEGORY:
				
				viewInfo.item_position = -1;
				this.viewInfo.item_position = categoryList.getFirstVisiblePosition();
				break;
			default:
				break;
			}
		}
		// The term is cleared only after it has been saved, and any pull-to-sync spinner is
		// stopped.
		searchTerm = "";
		resetPullDownToSyncView();
	}

	@Override
	public void onDetailButtonClick(OfferType type, TagObject tObj) {
		// Tells the shared detail handler whether the click came from the category page.
		boolean isCategory=false;
		if (activeList.equals(categoryList)) {
			isCategory=true;
		}
		detailButtonClick(type, tObj,isCategory);
	}

	@Override
	public void addToMyList(final Utils.TagObject tObj, final String flag) {
		super.addToMyList(tObj, flag);
	}

	/**
	 * Walks every group row of the category cursor and applies the expand state saved for that
	 * category, where 1 means expanded.
	 */
	protected void expandCollapseCategory() {
		try {
			CategoryDbManager db = new CategoryDbManager();
			Cursor _cursor = (Cursor) categoryList.getExpandableListAdapter().getGroup(0);
			if (_cursor != null) {
				if (_cursor.moveToFirst()) {
					do {
						String categoryName = _cursor.getString(_cursor.getColumnIndex(Constants.COL_CATEGORIES));
						int value = db.getCategoryState(categoryName,14000000);

						// During a search, a category with at most 5 matching rows is forced open.
						// For example, 3 matches in a category saved as collapsed still expands
						// it.
						if (searchResultFlg) {
							int groupCount;
							DBQueries dbQ = new DBQueries();
							Cursor groupC = dbQ.searchDataForSingleGallery(searchTerms, categoryName, tableName, null, new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID());
							LogAdapter.debug(TAG,"*********expandCollapseCategory Group Count for search < 5 check**********"+groupC.getCount());
							groupCount = groupC.getCount();

							if (groupC != null && groupCount <= 5)
								value = 1;

							if (groupC != null)
								groupC.close();
						}

						if (value == 1) {
							categoryList.expandGroup(_cursor.getPosition());
						} else
							categoryList.collapseGroup(_cursor.getPosition());

					} while (_cursor.moveToNext());

					// After the walk, a search with a known category expands that group and
					// selects the saved item position; any exception here is swallowed.
					if (searchResultFlg && this.viewInfo.categoryPosition > -1 ){
						categoryList.expandGroup(this.viewInfo.categoryPosition);
						categoryList.setSelection(this.viewInfo.item_position);
					}					
				}
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// The term is trimmed, so a query of only spaces counts as empty.
		searchTerm = newText.trim();
		// Loaders are reloaded only when the table has rows. Clearing the query on the category
		// page also reloads the most-recent list, since restartDataLoaders(false) skips it.
		if(actualcount > 0) {
			restartDataLoaders(false);
			if (searchTerm.length() == 0)
				if (this.viewInfo.sortType == SortType.CATEGORY)
					getActivity().getSupportLoaderManager().restartLoader(2004, null, this);
		}
		super.onQueryTextChange(searchTerm);
		// Returning true marks the text change as handled.
		return true;
	}

	private void checkSearchFunction() { 		
		// Reopens the search view with the saved term and submits it; the close icon is blank for
		// an empty term and a clear icon otherwise. Focus is cleared so the keyboard stays closed.
		if (searchResultFlg) {
			searchView.setIconified(false);
			searchView.setQuery(searchTerm, true);
			if(TextUtils.isEmpty(searchTerm)) {
				if(searchView != null)
						((ImageView) searchView.findViewById(R.id.search_close_btn))
						.setImageDrawable(getResources().getDrawable(R.drawable.no_image));
			}
			else {
				if(searchView != null)
				((ImageView) searchView.findViewById(R.id.search_close_btn))
				.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_clear));
			}
			
			searchView.clearFocus();
		}
		
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// The hint and listener are set on each prepare, and the saved search is then restored.
		searchView.setQueryHint("Search Your Club Specials");
		searchView.setOnQueryTextListener(this);
		checkSearchFunction();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);		
		inflater.inflate(R.menu.cc_offers_menu, menu);
}

	

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);

		// A search intent's query is put into the search view and submitted, which runs the same
		// path as typing it.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			String query = intent.getStringExtra(SearchManager.QUERY);
			if (searchView != null)
				searchView.setQuery(query, true);
		}

	}

	@Override
	protected boolean onBackPressed() {
		// When the search box is open, back clears and collapses it, resets the term and position,
		// and returns true to consume the press; otherwise the base class decides.
		boolean flag = true;
		if (searchResultFlg)
			searchResultFlg = false;

		if (!searchView.isIconified()) {
			AutoCompleteTextView ed = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
			ed.setText("");
			searchView.setIconified(true);
			searchTerm = "";

			this.viewInfo.item_position = -1;
		} else {
			flag = super.onBackPressed();
		}
		return flag;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The first visible row is saved so showPrevScrLoc can return to it after the reload, then
		// a user-requested fetch starts under a progress dialog.
		if (item.getItemId() == R.id.menu_sync_button) {
			
			if (activeList != null)
				this.viewInfo.item_position = activeList.getFirstVisiblePosition();
			startProgressDialog();
			fetchCouponData(true, false);
		} 
		return super.onOptionsItemSelected(item);
	}

	

	/**
	 * Makes the progress bar of the Pull to Sync to vanish and to update the
	 * sync time
	 */
	private void refreshComplete() {
		// Posted to the main thread and skipped if the fragment is no longer added; each list then
		// updates its pull-to-sync time.
		Handler handry = new Handler();

		handry.post(new Runnable() {
			public void run() {
				if(isAdded()){
					((DragToSyncExpandableListView) categoryList).updateTimeOnSyncComplete();
					((DragToSyncListView) mostRecentList).updateTimeOnSyncComplete();
					((DragToSyncListView) expirationList).updateTimeOnSyncComplete();
				}
			}
		});
	}	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "----::onCreate");
	}

	private void removeErrorView() {
		errorLayout.setVisibility(View.GONE);

		if (mTabStrip != null)
			mTabStrip.setVisibility(View.VISIBLE);
		((DragToSyncExpandableListView) categoryList).removeMyFooterView(errorLayout);
	}

	private void checkPullDowntoSyncforSearch() {
		// Pull-to-sync is disabled while the first search token is non-empty. For example, "milk
		// bread" gives the tokens milk and bread, and pulling is disabled; no search enables it
		// again.
		if (searchTerms == null || searchTerms.length <= 0
				|| TextUtils.isEmpty(searchTerms[0])) {
			((DragToSyncExpandableListView) categoryList).disablePullDownToSync(false);
			((DragToSyncListView) mostRecentList).disablePullDownToSync(false);
			((DragToSyncListView) expirationList).disablePullDownToSync(false);
		} else {
			((DragToSyncExpandableListView) categoryList).disablePullDownToSync(true);
			((DragToSyncListView) mostRecentList).disablePullDownToSync(true);
			((DragToSyncListView) expirationList).disablePullDownToSync(true);
		}
	}
	
	/**
	 * Only lists that are refreshing are reset; a NullPointerException from lists not yet built is
	 * swallowed.
	 */
	protected void resetPullDownToSyncView() {
		try {
			if (((DragToSyncExpandableListView) categoryList).isRefreshing())
				((DragToSyncExpandableListView) categoryList).resetView();
			if (((DragToSyncListView) mostRecentList).isRefreshing())
				((DragToSyncListView) mostRecentList).resetView();
			if (((DragToSyncListView) expirationList).isRefreshing())
				((DragToSyncListView) expirationList).resetView();
		} catch (NullPointerException npx) {
		}
	}
	
	@Override
	protected void onActionBarToggle(boolean isOpen) {
		super.onActionBarToggle(isOpen);
		// When the drawer opens with an open search that has a term but no results, a zero-result
		// search is tracked; the query, flag and term are then cleared without submitting.
		if (isOpen) {
			if (searchView != null && !searchView.isIconified()
					&& searchCount < 1 && !TextUtils.isEmpty(searchTerm))
				OmnitureTag.getInstance().trackSearchCount(viewInfo.child_view,searchTerm, 0, -1);
			searchView.setQuery("", false);
			searchResultFlg = false;
			searchTerm = "";
		}
	}	
	
	protected void callOnRefresh() {
		// Without a network the pull spinner is stopped at once; fetchCouponData then shows the
		// network message and closes the dialog it opens.
		if (!Utils.isNetworkActive(null))
			resetPullDownToSyncView();
		startProgressDialog();
		fetchCouponData(true,false);
	}

	private void showAlertNotice() {
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());

		String alertTitle = getString(R.string.ycs_dialog_title);
		String alertMessage = getString(R.string.ycs_dialog_message);

		// Title and message are HTML resources. The dialog cannot be dismissed by back, OK calls
		// changeViewToLocatorLite, and Cancel just closes it.
		dlgAlert.setTitle(Html.fromHtml(alertTitle));
		dlgAlert.setMessage(Html.fromHtml(alertMessage))
				.setCancelable(false)
				.setPositiveButton(R.string.ok_text,new DialogInterface.OnClickListener() {
							public void onClick(
									@SuppressWarnings("unused") final DialogInterface dialog,
									@SuppressWarnings("unused") final int id) {
								changeViewToLocatorLite();
							}
						})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
		AlertDialog alertDialog = dlgAlert.show();

		// The message view can only be found after show(), so it is centered here.
		TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
		if (textView != null)
			textView.setGravity(Gravity.CENTER);
	}

	/**
	 * Cancels the fetch operation in progress, then adds a new screen built from a fresh ViewInfo.
	 */
	static void changeViewToLocatorLite() {
		HandleYourClubSpeicals.cancelOperaion();
		ViewInfo viewInfo = new ViewInfo();
		viewInfo.parent_view = 14000000;
		viewInfo.child_view = 14200000;
		viewInfo.locatorType = 3;
		SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo);
	}

	private void displayNoResults() {
		// Hidden first; only the search branch below shows them again.
		categoryMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.INVISIBLE);
		mostMsgRecentFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.INVISIBLE);
		expirationMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.INVISIBLE);
	
		
		// An empty table gives the "no offers" text plus a message in which the first occurrence
		// of "select the store" becomes a red, non-underlined link that opens the store notice.
		if (actualcount < 1) {
			CharSequence text = Html.fromHtml(getString(R.string.ycs_no_offers_found));
			CharSequence msg = Html.fromHtml(getString(R.string.ycs_message));
			((TextView) categoryMsgFooterView.findViewById(R.id.textError)).setText(text);
			TextView tvMessageCat = (TextView) categoryMsgFooterView.findViewById(R.id.tvMessage);
			tvMessageCat.setText(msg);
			
			((TextView) mostMsgRecentFooterView.findViewById(R.id.textError)).setText(text);
			TextView tvMessageMost = (TextView) mostMsgRecentFooterView.findViewById(R.id.tvMessage);
			tvMessageMost.setText(msg);
			
			((TextView) expirationMsgFooterView.findViewById(R.id.textError)).setText(text);
			TextView tvMessageExp = (TextView) expirationMsgFooterView.findViewById(R.id.tvMessage);
			tvMessageExp.setText(msg);
			
			ClickableSpan clickableSpan = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					showAlertNotice();
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setUnderlineText(false);

					ds.setColor(Color.RED);
				}
			};

			SpannableString ss1 = new SpannableString(msg);

			String msg1 = "select the store";
			int start = msg.toString().indexOf(msg1);
			ss1.setSpan(clickableSpan, start, start + msg1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// Only the active page's footer gets the clickable span and link movement; the others
			// keep plain text.
			if (activeList == categoryList) {
				tvMessageCat.setText(ss1, TextView.BufferType.SPANNABLE);
				tvMessageCat.setMovementMethod(LinkMovementMethod.getInstance());
			} else if (activeList == mostRecentList) {
				tvMessageMost.setText(ss1, TextView.BufferType.SPANNABLE);
				tvMessageMost.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				tvMessageExp.setText(ss1, TextView.BufferType.SPANNABLE);
				tvMessageExp.setMovementMethod(LinkMovementMethod.getInstance());
			}
			
			categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
			mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
			expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
		} else {
			((TextView) categoryMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.offers_noresult));
			((TextView) mostMsgRecentFooterView.findViewById(R.id.textError)).setText(getString(R.string.offers_noresult));
			((TextView) expirationMsgFooterView.findViewById(R.id.textError)).setText(getString(R.string.offers_noresult));

			// With a search term the drag hand is hidden and the search-all-offers links are
			// shown. The term is HTML-escaped before it is put into the markup, so it is shown as
			// typed.
			if (!TextUtils.isEmpty(searchTerm)) {
				
				categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
				mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);
				expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.GONE);

				categoryMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.VISIBLE);
				mostMsgRecentFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.VISIBLE);
				expirationMsgFooterView.findViewById(R.id.tvsearchalloffers).setVisibility(View.VISIBLE);

				categoryMsgFooterView.findViewById(R.id.tvsearchalloffers).setOnClickListener(this);
				mostMsgRecentFooterView.findViewById(R.id.tvsearchalloffers).setOnClickListener(this);
				expirationMsgFooterView.findViewById(R.id.tvsearchalloffers).setOnClickListener(this);

				String msg = getString(R.string.searchoffers_noresult,TextUtils.htmlEncode(searchTerm)) + " in <br><b>Your Club Specials</b></br><br>"+ getString(R.string.searchoffers_noresult_suffix) + "</br>";
				Spanned spText = Html.fromHtml(msg);
				((TextView) categoryMsgFooterView.findViewById(R.id.textError)).setText(spText);
				((TextView) mostMsgRecentFooterView.findViewById(R.id.textError)).setText(spText);
				((TextView) expirationMsgFooterView.findViewById(R.id.textError)).setText(spText);
			} else {

				categoryMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
				mostMsgRecentFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
				expirationMsgFooterView.findViewById(R.id.iv_draghand).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Showing appropriate messages when no coupons are available
	 */
	protected void showEmptyListMessage() {

		// The category footer is removed and added back after the message footer, so the message
		// always sits above it.
		categoryList.setVisibility(View.VISIBLE);
		mostRecentList.setVisibility(View.VISIBLE);
		expirationList.setVisibility(View.VISIBLE);
		
		((DragToSyncExpandableListView) categoryList).removeMyFooterView(categoryFooterView);
		categoryList.addFooterView(categoryMsgFooterView, null, false);
		categoryList.addFooterView(categoryFooterView, null, false);
		
		// The customization footer is hidden only when the table has no rows.
		if(actualcount < 1)
				categoryFooterView.findViewById(R.id.customization_footer).setVisibility(View.INVISIBLE);
		else
			categoryFooterView.findViewById(R.id.customization_footer).setVisibility(View.VISIBLE);
		
		categoryFooterView.findViewById(R.id.extragap).setVisibility(View.GONE);

		mostRecentList.addFooterView(mostMsgRecentFooterView, null, false);

		expirationList.addFooterView(expirationMsgFooterView, null, false);
	}

	/**
	 * All the messages regarding no coupons are removed when coupons are
	 * available to show
	 */
	protected void hideEmptyListMessage() {
		// updateAdaptors always calls this before showEmptyListMessage, so message footers are
		// removed before being added and never appear twice.
		categoryList.setVisibility(View.VISIBLE);
		((DragToSyncExpandableListView) categoryList).removeMyFooterView(categoryMsgFooterView);

		mostRecentList.setVisibility(View.VISIBLE);
		((DragToSyncListView) mostRecentList).removeMyFooterView(mostMsgRecentFooterView);

		expirationList.setVisibility(View.VISIBLE);
		((DragToSyncListView) expirationList).removeMyFooterView(expirationMsgFooterView);
		
		((DragToSyncExpandableListView) categoryList).removeMyFooterView(categoryFooterView);
		// The category footer is re-added with its extra gap shown, keeping it last in the list.
		categoryFooterView.findViewById(R.id.extragap).setVisibility(View.VISIBLE);
		categoryList.addFooterView(categoryFooterView, null, false);
	}

	/**
	 * Resets the view of the pull to sync ListView
	 * 
	 * @param sort
	 *            The current segment in the view pager
	 */
	private void resetPullDownToSyncView(int sort) {
		switch (sort) {
		case 0:
			((DragToSyncExpandableListView) categoryList).resetView();
			break;
		case 1:
			((DragToSyncListView) mostRecentList).resetView();
			break;
		case 2:
			((DragToSyncListView) expirationList).resetView();
			break;
		}
	}

	/**
	 * Intializes the loader ID's
	 */
	private void initDataLoaders() {
		// restartLoader, not initLoader: the newer offer screens use the same ids in the
		// activity's LoaderManager, and initLoader would hand this screen their loader.
		getActivity().getSupportLoaderManager().restartLoader(2001, null, this);
		getActivity().getSupportLoaderManager().restartLoader(2002, null, this);
		getActivity().getSupportLoaderManager().restartLoader(2004, null, this);
		
	}

	/**
	 * Restarts the desired loader
	 * @param sort Segment index in the view pagers
	 */
	private void restartDataLoaders(int sort) {		
		// Maps a page index to its loader. 0 or any other value restarts the category loader after
		// clearing categories, and restarts the most-recent loader as well.
		switch (sort) {
		case 1:
			this.viewInfo.sortType = SortType.MOSTRECENT;
			getActivity().getSupportLoaderManager().restartLoader(2004,null, this);
			break;
		case 2:
			this.viewInfo.sortType = SortType.EXPIRATION;
			getActivity().getSupportLoaderManager().restartLoader(2002,null, this);
			break;
		default:
			this.viewInfo.sortType = SortType.CATEGORY;
			categories.clear();
			getActivity().getSupportLoaderManager().restartLoader(2001, null, this);
			getActivity().getSupportLoaderManager().restartLoader(2004, null, this);
			break;
		}
	}

	/**
	 * Restarts the loader of the current sort type
	 * @param isCategory also restarts the most recent loader when the category list is shown
	 */
	public void restartDataLoaders(boolean isCategory) {		
		
		// A missing sort type is treated as the category page.
		if (this.viewInfo.sortType == null) {
			this.viewInfo.sortType = SortType.CATEGORY;
		}
		switch (this.viewInfo.sortType) {
		case MOSTRECENT:			
			getActivity().getSupportLoaderManager().restartLoader(2004, null, this);
			break;
		case EXPIRATION:
			getActivity().getSupportLoaderManager().restartLoader(2002, null, this);
			break;			
		default:
			this.viewInfo.sortType = SortType.CATEGORY;
			categories.clear();
			getActivity().getSupportLoaderManager().restartLoader(2001, null, this);
			// Only when asked does the category case also reload the most-recent list.
			if (isCategory)
				getActivity().getSupportLoaderManager().restartLoader(2004, null, this);
			break;
		}		
	}
	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		CursorLiteLoader cursorLoader = null;

		// Tokens are derived from searchTerm each time a loader is built. For example, "red apple"
		// gives red and apple, a single word gives a one-element array, and an empty term gives
		// null with search mode off.
		if (TextUtils.isEmpty(searchTerm)) {
			searchTerms = null;
			searchResultFlg = false;
		} else {
			searchResultFlg = true;
			if (searchTerm.contains(" ")) {
				searchTerms = searchTerm.split(" ");
			} else {
				searchTerms = new String[1];
				searchTerms[0] = searchTerm;
			}
		}

		// All three ids get a loader built with the same arguments; any other id returns null.
		switch (id) {
		case 2001:
		case 2002:
		case 2004:
			cursorLoader = new CursorLiteLoader(getActivity(),
					null, null, null, searchTerms,
					14000000);
			break;
		}

		return cursorLoader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

		updateAdaptors(loader.getId(), cursor);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

		// The reset cursor is detached from its adapter, as the LoaderManager contract requires,
		// so no adapter keeps using it.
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

	private void updateAdaptors(final int sort, Cursor mCursor) {

		try {
			switch (sort) {
			case 2001:
				// In unit testing, category names are collected only while the list is empty, that
				// is, once after each clear.
				if (GlobalSettings.is_unit_testing_enabled) {
					if(categories.size() < 1) {	
						if(mCursor != null) {						
							mCursor.moveToFirst();
							while(!mCursor.isAfterLast()) {
								categories.add(mCursor.getString(mCursor.getColumnIndex(Constants.COL_CATEGORIES)));
								mCursor.moveToNext(); 
							}
						}
						UnitTestHelperSuite.getInstance().setCategories(categories);
					}
				}

				// The adapter's search mode and tokens follow the tokens the loader was built
				// with.
				if (searchTerms != null && searchResultFlg) {
					expandAdapter.setSearchMode(true);
					expandAdapter.setTokens(searchTerms);
				} else {
					expandAdapter.setSearchMode(false);
					expandAdapter.setTokens(null);
				}

				expandAdapter.changeCursor(mCursor);
				expandAdapter.notifyDataSetChanged();

				// During a search the result count comes from the adapter's item count and is also
				// saved as searchCount.
				if (!TextUtils.isEmpty(searchTerm))
					searchCount =kount = expandAdapter.getItemCount();

				expandCollapseCategory();

	
				break;
			case 2002:
				expirtAdapter.changeCursor(mCursor);
				expirtAdapter.notifyDataSetChanged();

				// Outside a search, count and kount both take the list's row count; during a
				// search, searchCount does.
				if (TextUtils.isEmpty(searchTerm)) {
					count = expirtAdapter.getCount();
					kount = count;
				} else
					searchCount =kount = expirtAdapter.getCount();
				break;

			case 2004:				

				mostRecentAdapter.changeCursor(mCursor);
				mostRecentAdapter.notifyDataSetChanged();

				if (TextUtils.isEmpty(searchTerm)) {
					count = mostRecentAdapter.getCount();
					kount = count;
				} else
					searchCount =kount = mostRecentAdapter.getCount();
				break;
			}


			// Footers are detached first, then added back only when kount is 0. The title shows
			// kount, for example 12 after a twelve-row load.
			hideEmptyListMessage();
			mainActivity.setTitle(getString(R.string.your_club_specials_ab_title,kount));
			if (kount == 0) {
				showEmptyListMessage();
				displayNoResults();
			} else {
				searchNoResult.setVisibility(View.GONE);
			}
			invalidateListView();
			checkPullDowntoSyncforSearch();
			// The scroll is restored for the page whose loader just finished.
			showPrevScrLoc(sort);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// The dialog closes only when both fetches have reported, so a loader that finishes
			// during a fetch leaves it open.
			resetPullDownToSyncView();
			if (ycsOffLine && emOffLine)
				endProgressDialog();
		}
	}

	// Custom Adapters
	private void initilizeAdapters() {

		// Each adapter is bound to its list before the pager is built from those lists, and
		// actualcount is then counted.
		expandAdapter = new CursorExpandableOfferAdapter(curDistinctCategory,
				_context, true, 0, false,
				searchTerms, thisFragment, 14000000,
				null, false);
				expandAdapter.setListView(categoryList);

		categoryList.setAdapter(expandAdapter);

		expirtAdapter = new CursorOfferAdapter(getActivity(), curExpiration,
				false, null, thisFragment, 14000000, false);
		expirtAdapter.setListView(expirationList);
		expirationList.setAdapter(expirtAdapter);

		mostRecentAdapter = new CursorOfferAdapter(getActivity(),
				curMostRecent, false, null, thisFragment,
				14000000, false);
		mostRecentAdapter.setListView(mostRecentList);
		mostRecentList.setAdapter(mostRecentAdapter);

		addItemsToViewPager();
		getTotalCount();
	}

	protected void getTotalCount() {

		// The row count runs on a new thread and errors are ignored; until it finishes,
		// actualcount keeps its earlier value for the main thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {

					if (db == null)
						db = new DBQueries();

					actualcount = db.findRecordsCount(tableName, null);
				} catch (Exception ex) {
				}
			}
		}).start();

	}

	private void setCurrentState(String text) {
		((TextView) categoryHeader.findViewById(R.id.last_sync_section).findViewById(R.id.mylist_textViewSyncMessage)).setText("");
		((TextView) mostRecentHeader.findViewById(R.id.last_sync_section).findViewById(R.id.mylist_textViewSyncMessage)).setText("");
		((TextView) expirationHeader.findViewById(R.id.last_sync_section).findViewById(R.id.mylist_textViewSyncMessage)).setText("");
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}
}
