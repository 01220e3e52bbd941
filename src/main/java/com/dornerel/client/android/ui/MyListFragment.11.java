package com.dornerel.client.android.ui;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.MyListCursorExpandableAdapter;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.MultiListCustomTitleTabLayout;
import com.dornerel.client.android.customviews.UndoBar;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.Utils;
import java.util.ArrayList;

public class MyListFragment extends OfferBaseFragment implements
		View.OnClickListener, AdapterView.OnItemSelectedListener, AbsListView.OnScrollListener,
		MyListDeleteAsyncTask.AsyncTaskListener, UndoBar.UndoListener, View.OnTouchListener, LoaderManager.LoaderCallbacks<Cursor>,
		Animation.AnimationListener, ListRefreshListener, TabLayout.OnTabSelectedListener, SafewayMainActivity.MyListClickedFromReceipt {

	private static int DUMMY_RANDOM_NUMBER_NON_PAGE = 1000;

	// original toolbar insets, remembered before they are cleared for the custom action bar
	private static int contentInsetLeft;
	private static int contentInsetRight;

	private ListView activeList;
	private MyListCursorExpandableAdapter adapter;
	private MyListCursorExpandableAdapter adapterAisle;
	private MyListCursorExpandableAdapter adapterUngroupedMostRecent;
	private MyListCursorExpandableAdapter adapterUngroupedMyView;
	private View closeMultilist;
	private View createList;
	private ArrayList<Integer> lastWorkingList;
	private ExpandableListView listView;
	private SwipeRefreshLayout listViewRefresh;
	private ExpandableListView listViewUngroup;
	private ExpandableListView listViewUngroupMyView;
	private SwipeRefreshLayout listViewUngroupMyViewEditRefresh;
	private SwipeRefreshLayout listViewUngroupMyViewRefresh;
	private SwipeRefreshLayout listViewUngroupRefresh;
	private ExpandableListView listView_aisle;
	private SwipeRefreshLayout listView_aisleRefresh;
	private MyListCursorExpandableAdapter offerAisleAdapter;
	private MyListCursorExpandableAdapter offerCategoryAdapter;
	private MyListCursorExpandableAdapter offerMostRecentAdapter;
	private View parentView;
	private int lastDeleteAction = -1;
	private boolean isOnhiddenCall = false;
	private ColorStateList mTabColors = null;
	private SortTypePreferences sortTypePreferences;
	private int previousSelectedTab;
	private int currentSelectedTab;
	private int mPreviousPageSelectedForOmniture;
	private Context _context;
	private ArrayList<Integer> checkedList;
	private MultiListCustomTitleTabLayout titleTabs;
	private TextView listBadgeView;

	/**
	 * The constant names are passed as strings, for example SYNCHLIST.name(), when a token renewal
	 * is requested.
	 */
	public enum callType {
		FETCHMYLIST, FETCHAISLEINFO, SYNCHLIST
	}

	@Override
	protected void endOfferProgressDialog() {
		// Only the first refreshing layout in this order is stopped per call. The progress dialog
		// is ended only when no swipe layout is refreshing.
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
	 * True when any of the five swipe layouts shows its refresh spinner.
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
	private void doDeleteMyListAllItems() {
		MyListDeleteAsyncTask task = new MyListDeleteAsyncTask(mainActivity, this.getTitleTabPosition());
		task.setDeleteAllOperation(true);
		task.setUndoOperation(false);
		task.setAsyncTaskListener(this);
		task.execute(checkedList);
		// A lastDeleteAction of 1 records that the last delete was delete-all. lastWorkingList is
		// replaced with an empty list rather than cleared.
		lastDeleteAction = 1;
		lastWorkingList = new ArrayList<Integer>();
		listView.invalidateViews();
		listViewUngroup.invalidateViews();
		// Tab position 1 is the shopping list, so the shared my-list strings are reset only for
		// the offers side.
		if(getTitleTabPosition() != 1){
			CouponStateInfo.resetMyListStrings();
		}
		// Server calls are made only for a logged-in user. With is_NIMBUS_URL true, the offers tab
		// gets neither the external task nor the local delete, only sendMyListDelete.
		if (GlobalSettings.checkUserLoginState()) {
			NetUtils.sendMyListDelete(true, this, new Handler(), this.getTitleTabPosition());
			if(GlobalSettings.is_NIMBUS_URL == false && getTitleTabPosition() != 1) {
				ExternalNwTask task1 = new ExternalNwTask(37);
				ExternalNwTaskScheduler.getInstance().addTask(task1);
			}else if(getTitleTabPosition() == 1){
				// On the shopping list tab, the multi-list rows are removed from the local
				// database directly.
				new DBQueries().deleteAllMultiListItems();
			}
		}
		// announces that all items were deleted
		Utils.sendAccessibilityMessage(R.string.delete_all_items_message);
	}

    @Override
    public void onNetworkResult(int resultId, int opId, String responseData, String statusCode, String displayMessage,String responseHeader) {
	    // Only a resultId of -2 is handled here, and other results are ignored. The loaders
	    // restart before the dialog shows, and "try again" reruns the whole delete-all, including
	    // its network calls.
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
	
	public void setCustomActionbar() {
		SafewayMainActivity.hideActionBarItems(true);
		// In multi-list mode the tabbed bar replaces the title. Otherwise create_list is shown
		// only to a logged-in user.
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
			setCustomTitleViewText(mainActivity.getString(R.string.tab_my_list_title));
		}
		if (titleLayout != null) {
			Toolbar parent = (Toolbar) titleLayout.getParent();
			// The original insets are captured only while both saved values are still zero, so the
			// first capture sticks for every later instance because the fields are static. The
			// toolbar is then cleared to zero insets so the custom title layout spans its full
			// width.
			if(contentInsetLeft==0&&contentInsetRight==0){
				contentInsetLeft=parent.getContentInsetLeft();
				contentInsetRight=parent.getContentInsetRight();
			}
			parent.setContentInsetsAbsolute(0,0);
		}
	}

	@Override
	public void onNetworkResultGetPreferredStore(int resultId, String responseData, String statusCode, boolean isStoreChanged, boolean fallBackToLocator) {
		// The locator redirect happens only when attached to an activity. Without one, this falls
		// through to the store-change handling.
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
				// With an expired token, renewal is requested under the SYNCHLIST call type
				// instead of syncing directly. Nothing is synced for a logged-out user.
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
		// Scrolls the visible list back to its first row; does nothing before a list is active.
		if (activeList != null) {
			activeList.setSelection(0);
		}
	}

	/**
	 * Returns true only when it had to switch the bottom navigation to tab 3.
	 */
	private boolean selectTab() {
		int index = mainActivity.getSelectedTabIndex();
		if (index != 3) {
			mainActivity.selectBottomTab(3);
			return true;
		}
		return false;
	}

	protected void setStoreUIForMyList() {
		Store selectedStore = new StoreInfoPreferences(getActivity().getApplicationContext()).getSelectedStore();
		ImageView storeImageView = null;
		if (parentView != null) {
			storeImageView = (ImageView) parentView.findViewById(R.id.store_image);
			// This banner image is set before the brand switch, so a known brand below replaces
			// it.
			if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled())
				storeImageView.setImageResource(R.drawable.mycard_justforu_jo);
		}

		StringBuilder address = new StringBuilder();
		if (storeImageView != null && selectedStore != null) {
			storeImageView.setVisibility(View.VISIBLE);
			// Brand ids are compared as strings, so "01" does not match "1". An unknown brand
			// hides the logo and puts the store_label text in front of the address.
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

		// The address line is shown only when the store has a non-empty external id. It reads as
		// "address, city, state zip", and without an id the whole store header is hidden.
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
		// The column toggle is refreshed with the store UI so it matches the saved gallery
		// preference.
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

	private void setStoreTextVisibleForMyList(View view, String text) {
		// Empty text leaves the header untouched. The view passed in is store_header itself, and
		// findViewById on a view returns that view when the id matches.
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

    public void setCustomListActionbar() {
		// Any inflation or lookup failure is only printed, leaving closeMultilist and createList
		// with their previous values.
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

    private void populateTitleTabs() {
        titleTabs = titleLayout.findViewById(R.id.multiListTabs);
        titleTabs.addOnTabSelectedListener(this);
        TabLayout.Tab offerTab = titleTabs.newTab().setCustomView(R.layout.offerstab);
        ((TextView) offerTab.getCustomView().findViewById(R.id.tvtitle)).setText(R.string.my_offers);
        (offerTab.getCustomView().findViewById(R.id.titleDivider)).setVisibility(View.VISIBLE);
        TabLayout.Tab listTab = titleTabs.newTab();
        listTab.setCustomView(R.layout.listtab);
        ((TextView) listTab.getCustomView().findViewById(R.id.tvtitle)).setText(R.string.shopping_list);
        // A previousSelectedTab of -1 (none) or 1 opens on the shopping list. A value of 0 opens
        // on offers. Both branches add the tabs in the same order, so index 0 is always offers and
        // index 1 is always the list.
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
	    // Adding the first tab to an empty TabLayout selects it, and onTabSelected then bolds it.
	    // The posted runnable runs after these selections settle and resets the tab that is not
	    // the current position to normal weight.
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
        // The badge lives on the list tab at index 1.
        listBadgeView = titleTabs.getTabAt(1).getCustomView().findViewById(R.id.ml_counter);
        showListBadge();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        LogAdapter.verbose(" MyListFragment","#############onTabSelected "+tab.getPosition());
        try {
            TextView titleTV = ((TextView) tab.getCustomView().findViewById(R.id.tvtitle));
            titleTV.setTypeface(null, Typeface.BOLD);
            // While isOnhiddenCall is set, a selection only restyles the tab, using mTabColors if
            // present, and consumes the flag. It skips the position save and adapter swap below,
            // so the flag must be set just before a programmatic select that should not reload the
            // lists.
            if (isOnhiddenCall && mTabColors != null) {
                titleTV.setTextColor(mTabColors);
            }
            if(isOnhiddenCall) {
                isOnhiddenCall = false;
                return;
            }
            saveLastPosition();
            currentSelectedTab = getTitleTabPosition();
            // Every user tab switch resets this to DUMMY_RANDOM_NUMBER_NON_PAGE, which is 1000, so
            // the previous page tracked for analytics is not a real position.
            mPreviousPageSelectedForOmniture = DUMMY_RANDOM_NUMBER_NON_PAGE;
            // Position 0 points all lists at the offer adapters with list index 0. The aisle list
            // is touched only when is_sa_enabled and that view exists.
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
     * Each adapter gets list index 1 before it is attached, so it shows shopping-list rows. Unlike
     * the offers branch, this also resets the my-view list.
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
        // Showing the list clears its badge count. Errors from the badge or pager refresh are
        // ignored so the adapters set above stay in place.
        try {
            clearListBadgeCount();
            addItemsToViewPager();
        } catch (Exception ex) {
        }
    }
}
