package com.dornerel.client.android.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.MyListCursorExpandableAdapter;
import com.dornerel.client.android.adapter.MyListUngroupedCursorAdapter;
import com.dornerel.client.android.adapter.MyPagerAdapter;
import com.dornerel.client.android.customviews.CustomTabLayout;
import com.dornerel.client.android.customviews.CustomViewPager;
import com.dornerel.client.android.customviews.DragNDropListView;
import com.dornerel.client.android.customviews.DropListener;
import com.dornerel.client.android.customviews.UndoBar;
import com.dornerel.client.android.preferences.ShowTipsPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.lang.reflect.Field;

public class MyListFragment extends OfferBaseFragment implements
		View.OnClickListener, AdapterView.OnItemSelectedListener, AbsListView.OnScrollListener,
		MyListDeleteAsyncTask.AsyncTaskListener, UndoBar.UndoListener,
		View.OnTouchListener, LoaderManager.LoaderCallbacks<Cursor>, Animation.AnimationListener, ListRefreshListener,
		TabLayout.OnTabSelectedListener,
		SafewayMainActivity.MyListClickedFromReceipt {

	private BaseFragment thisFragment;

	private View parentView;

	/**
	 * Title precedence: added offers, then shopping list, then the plain list title.
	 */
	private String getSubSection3() {
		return GlobalSettings.isAddedOffersEnabled ? mainActivity.getApplicationContext()
				.getString(R.string.my_offers) : GlobalSettings.isShoppingListEnabled ? mainActivity
				.getApplicationContext().getString(R.string.shopping_list) :
				mainActivity.getApplicationContext().getString(R.string.tab_my_list_title);
	}

	private CustomViewPager pager;
	private MyPagerAdapter mPagerAdapter;
	private LinearLayout pinnedHeaderLayout;

	private ColorStateList mTabColors = null;

	/**
	 * listViewRefresh: offer as categoryName section
	 */
	private SwipeRefreshLayout listViewRefresh;
	private ExpandableListView listView;
	/**
	 * listView_aisle: offer as section of aisle
	 */
	private SwipeRefreshLayout listView_aisleRefresh;
	private ExpandableListView listView_aisle;

	private SwipeRefreshLayout listViewUngroupRefresh;
	private ExpandableListView listViewUngroup;
	private SwipeRefreshLayout listViewUngroupMyViewRefresh;
	private ExpandableListView listViewUngroupMyView;

	private SwipeRefreshLayout listViewUngroupMyViewEditRefresh;
	private DragNDropListView listViewUngroupMyViewEdit;
	private MyListCursorExpandableAdapter adapterUngroupedMyView;
	private MyListUngroupedCursorAdapter adapterUngroupedMyViewEditMode;
	private TextView pinnedHeaderName;
	private TextView pinnedElementCount;
	private ImageView pinnedIndicator;
	private LinearLayout textPlaceholder;
	private LinearLayout aisletextPlaceholder;
	private LinearLayout myviewtextPlaceholder;
	private LinearLayout categoryviewtextPlaceholder;
	private View mostRecentFooter;

	private View aisleFooter;
	private View categoryFooter;
	private View myViewFooter;
	private View myViewEditFooter;

	private View doneBar;
	private Button doneButton;
	private boolean isTooltipShown = false;
	private FloatingActionButton floatingAdd;

	private SortTypePreferences sortTypePreferences;

	private boolean isNewPageSelected;

	private View mAnimParentView;
	private Context _context;
	private DropListener ungroupedDropListener;
	private TabLayout.OnTabSelectedListener sortByTabListener;
	private ViewPager.OnPageChangeListener pageChangeListener;
	private boolean isShowSwitchMultiListToolTip;

	public int currentMode;
	private Cursor myViewEditCursor;

	/**
	 * Rebuilds the pager with the read-only My View first, then restores mode, saved state,
	 * toolbar, add button, swiping and bottom tabs. After that it releases the edit cursor,
	 * reattaches the read-only adapter and reloads data.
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

		// closeEditCursor has just set myViewEditCursor to null, so this detaches the edit adapter
		// from the closed cursor rather than handing it a new one.
		adapterUngroupedMyViewEditMode.changeCursor(myViewEditCursor);

		setCustomActionbar();

		listViewUngroupMyView.setAdapter(adapterUngroupedMyView);
		adapterUngroupedMyView.setListView(listViewUngroupMyView);
		restartDataLoaders(false);
	}

	private void closeEditCursor() {
		if (myViewEditCursor != null) {
			try {
				myViewEditCursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Nulled even if close throws, so later calls are no-ops and no closed cursor is
			// reused.
			myViewEditCursor = null;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		try {
			super.onCreateView(inflater, container, savedInstanceState);

			mainActivity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			// Registers this instance as the activity's receipt callback. A newer view creation
			// replaces it.
			mainActivity.mMyListClickedFromReceipt = this;
			thisFragment = this;

			if (sortTypePreferences == null)
				sortTypePreferences = new SortTypePreferences(mainActivity);

			// A notification fixes both sort types to the section's type. Otherwise both come from
			// saved preferences.
			if (viewInfo.bFromETNotification) {
				viewInfo.sortType = getSectionSortByType();
				viewInfo.myOfferSortType = getSectionSortByType();
			} else {
				viewInfo.sortType = sortTypePreferences
						.convertSortType(sortTypePreferences.getMyList());
				viewInfo.myOfferSortType = sortTypePreferences
						.convertSortType(sortTypePreferences.getMyOfferSort());
			}

			// Aisle sort is only valid when is_sa_enabled. A saved AISLE falls back to CATEGORY,
			// and the preference is rewritten so it does not come back next time.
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
			// Published statically so the activity sees the sort types resolved above.
			SafewayMainActivity.mViewInfo = viewInfo;

			selectTab();
			SafewayMainActivity.hideHomeButton();

			if (LogAdapter.DEVELOPING)
				LogAdapter.debug(" MyListFragment", "onCreateView");

			// With no container nothing is inflated and null is returned, but the sort resolution,
			// tab selection and receipt-callback registration above have already run.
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
			// Both background color and tint are set, because the tint alone decides the floating
			// button's fill.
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
			listView = (ExpandableListView) listViewRefresh
					.findViewById(R.id.expandable_offer_list);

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


			listViewUngroupMyViewEditRefresh = constructListView(2014);
			listViewUngroupMyViewEdit = (DragNDropListView) listViewUngroupMyViewEditRefresh
					.findViewById(R.id.mylist_listViewUngroup);
			listViewUngroupMyViewEdit.setDropListener(ungroupedDropListener);

			mainActivity.showActionBar(true);
			mainActivity.setTitle(mainActivity
					.getString(R.string.tab_my_list_title));
			setCustomActionbar();

			// Initialize the list views' parameters
			textPlaceholder = (LinearLayout) inflater.inflate(
					R.layout.textplaceholder, null);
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

			// The aisle list exists only when is_sa_enabled.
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

			// The adapters are set up after every list view, footer and placeholder above exists.
			initilizeAdapters();
			initializeMyOffersAdaptors();
			// With multi-list on, the toolbar menu is left to addItemsToViewPager, which shows or
			// hides it by title tab.
			if (!sortTypePreferences.isMultiListEnable()) {
				inflateToolbarMenu();
			}
			initToolTips();

			setHasOptionsMenu(true);

			// Set the badge to zero
			mainActivity.setMyListBadgeCount(0);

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
	 * removeOnGlobalLayoutListener needs API 16.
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
								// Unregistered on its first call, so the tip choice runs once per
								// onCreateView rather than on every later layout pass.
								superRootView
										.getViewTreeObserver()
										.removeOnGlobalLayoutListener(this);
								ShowTipsPreferences showTipsPrefs = new ShowTipsPreferences(BaseFragment.mainActivity.getApplicationContext());
								// The branches are in priority order and at most one tip is
								// chosen: store-change toggle, then multi-list, then the
								// switch-multi-list flag, then add/aisle. The last branch is
								// skipped if a tip is already up.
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

	private void showAddOrAisleTip() {
		Fragment activeFragment = ViewManager.getInstance().getCurrentFragment();
		// This can run after a layout pass well after creation, so tips are shown only while this
		// fragment is current and visible.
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
					// Posted so the tip anchors to the button after it is laid out. isTooltipShown
					// is checked again inside because another tip may have been shown before the
					// runnable runs.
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

	private void addItemsToViewPager() throws Exception {

		// Old page views are dropped before a new adapter is attached, so pages from the previous
		// segment set do not stay in the pager.
		pager.removeAllViews();
		if (sortTypePreferences.isMultiListEnable()) {
			// With multi-list on, title tab 0 hides the toolbar menu and omits the My View
			// segment. Any other title tab shows the menu and all segments.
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
			// listView_aisle is only created when is_sa_enabled, so this null check also gates on
			// that flag.
			if (listView_aisle != null)
				mPagerAdapter.setPurchasedView(listView_aisleRefresh);
			mPagerAdapter.setMostRecentView(listViewUngroupRefresh);
			mPagerAdapter.setExpirationView(listViewUngroupMyViewRefresh);

			mPagerAdapter.notifyDataSetChanged();
			pager.setAdapter(mPagerAdapter);
			if (GlobalSettings.is_sa_enabled)
				pager.setAisleSortEnabled(GlobalSettings.is_sa_enabled, 1);

		}

		showPreviousScreenInfo();

		updateListLastPosition();

		listView.invalidateViews();
		if (listView_aisle != null)
			listView_aisle.invalidateViews();
		listViewUngroup.invalidateViews();
		listViewUngroupMyView.invalidateViews();

		if (tabLayout != null) {
			tabLayout.setupWithViewPager(pager);
			// Read after setupWithViewPager, because the tabs it colors exist only from that
			// point.
			mTabColors = tabLayout.getmTabTextColors();
			pager.addOnPageChangeListener(pageChangeListener);

			//Remove existing Tab selected callback
			try {
				// setupWithViewPager registers TabLayout's own page-selecting listener in the
				// private field mCurrentVpSelectedListener. It is read by reflection from the
				// superclass of the runtime class, so CustomTabLayout must extend TabLayout
				// directly. If the field is renamed or moved, the catch below logs it and the tabs
				// keep the default listeners.
				Class l_Class = tabLayout.getClass().getSuperclass();
				Field privateField = null;
				privateField = l_Class.getDeclaredField("mCurrentVpSelectedListener");
				privateField.setAccessible(true);
				TabLayout.OnTabSelectedListener l_OnTabSelectedListener = (TabLayout.OnTabSelectedListener) privateField.get(tabLayout);
				// Both the pager listener and tabLayoutListener are removed so that
				// sortByTabListener can be added first. Listeners then run in the order added, so
				// sortByTabListener always runs before tabLayoutListener.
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
		// The My View slot holds the read-only list when returning from edit and the drag-and-drop
		// edit list otherwise. The tab count and titles are the same either way.
		if(isSwitchFromMyView)
			mPagerAdapter.setExpirationView(listViewUngroupMyViewRefresh);
		else
			mPagerAdapter.setExpirationView(listViewUngroupMyViewEditRefresh);

		mPagerAdapter.notifyDataSetChanged();
		pager.setAdapter(mPagerAdapter);
		if (tabLayout != null) {
			tabLayout.setupWithViewPager(pager);
			pager.addOnPageChangeListener(pageChangeListener);
		}
		// Selects the My View page. Segments are category, aisle (only when is_sa_enabled), most
		// recent, then my view, so its index is 3 with aisle and 2 without.
		pager.setCurrentItem(GlobalSettings.is_sa_enabled ? 3 : 2);
		// switchBackFromEdit calls switchToMode(5) right after this, so this value holds only when
		// entering edit.
		currentMode = 1;

	}

}
