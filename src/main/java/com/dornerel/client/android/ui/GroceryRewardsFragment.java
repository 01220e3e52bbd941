/*
 * Shows the grocery rewards screen: a points header above an expandable list of reward offers read
 * from a local database, plus links to a gas-station locator. Showing the screen starts network
 * fetches for points, the reward gallery and clipped rewards. Their callbacks reread the database
 * and restart a cursor loader, whose cursor is swapped into the expandable adapter before the
 * saved expanded groups and scroll position are restored. A failed points fetch raises a stored
 * error count, shows dashes and may schedule a delayed retry. A static sort code on the adapter
 * picks which of two loader ids runs, and gas searches fill a map overlay and station list.
 */
package com.dornerel.client.android.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.safeway.SafewayAndroidApp;
import com.dornerel.client.android.OneTapAddButton;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.GRExpandableListAdapter;
import com.dornerel.client.android.adapter.StoreAdapter;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.RewardsErrorRetryView;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.GroceryRewardDbManager;
import com.dornerel.client.android.map.EmbeddedMapOverlay;
import com.dornerel.client.android.map.OnStoreDetailsClickListener;
import com.dornerel.client.android.model.MyRewardPoints;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.sloc.SLocRequest;
import com.dornerel.client.android.model.sloc.SLocResponse;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.AutoStoreInfoPreference;
import com.dornerel.client.android.preferences.RewardsInfoPreferences;
import com.dornerel.client.android.preferences.RewardsUserSelectionPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.store_locator.StoreLocatorViewModel;
import com.dornerel.client.android.store_locator.StoreLocatorViewModelFactory;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.CursorLiteLoader;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class GroceryRewardsFragment extends OfferBaseFragment implements
		OnStoreDetailsClickListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LocationListener,
		AdapterView.OnItemClickListener, LoaderManager.LoaderCallbacks<Cursor>,
		AbsListView.OnScrollListener {

	/**
	 * Name of the screen-load timer. It is started in onCreate and again whenever the fragment is
	 * reshown while online, and stopped in readRewardsFromDb once offers have been reread from the
	 * database.
	 */
	public static final String TIMER_NAME = "LoadingTimeRewards";

	/**
	 * Content view for that fragment
	 */
	private View grNewHeaderView;
	/**
	 * Offer id that onClipCall uses to find the clipped reward row in the database. It is static,
	 * so every instance of this fragment sees the same value.
	 */
	public static String currentItem;

	/**
	 * Maps the adapter's static sort code to the enum: 1 gives OfferType, and any other value,
	 * including 0, gives RewardValue.
	 */
	private OfferListSortType getCurrentSortType() {
		return GRExpandableListAdapter.sortType == 1 ? OfferListSortType.OfferType : OfferListSortType.RewardValue;
	}
	
	private enum OfferListSortType {
		RewardValue, OfferType
	};

	/**
	 * Set in onAttach from the host. Being static, it holds the most recently attached activity
	 * for all instances, and most UI calls in this class go through it.
	 */
	protected static SafewayMainActivity mainActivity;
	private final SimpleDateFormat formater = new SimpleDateFormat("MM/dd/yyyy");
	private ArrayList<Offer> offers = null;
	private String[] searchTerms;
	/**
	 * Query helper for the clipped-item badge counts and the background record count;
	 * getTotalCount recreates it if it is null.
	 */
	private DBQueries db = new DBQueries();
	/**
	 * Adapter of the reward category list. It is created once in initilizeAdapters with no cursor,
	 * and each finished load swaps its new cursor in.
	 */
	private GRExpandableListAdapter expandAdapter;
	private View view = null;
	private View headerView = null;
	private RelativeLayout mRelGr;

	private StoreAdapter gasStationsAdapter;
	private ListView gasStationsListView;
	private LocationManager locationManager;
	/**
	 * Map overlay that shows a progress spinner during gas-station searches and draws one pin per
	 * returned station in reloadData.
	 */
	private EmbeddedMapOverlay mapOverlay = null;
	private ViewGroup mapContainer = null;
	

	/**
	 * Last device location. onLocationChanged searches only while this is null and then sets it,
	 * so only the first fix triggers a search.
	 */
	private Location location;

	/**
	 * Shows the clear button while the search box has text and hides it as soon as the text
	 * becomes empty, for example after the clear button sets the text to "".
	 */
	TextWatcher searchBarTextWatcher = new TextWatcher() {

		public void onTextChanged(CharSequence s, int start, int before, int count) {

			if (TextUtils.isEmpty(s))
				clearSearchText.setVisibility(View.GONE);
			else
				clearSearchText.setVisibility(View.VISIBLE);
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		public void afterTextChanged(Editable s) {

		}
	};
	private View clearSearchText;
	private EditText searchEditText;
	/**
	 * Latitude at index 0 and longitude at index 1 of the latest coordinate search, returned by
	 * getLocation. It stays null until searchGasLocations first runs with network.
	 */
	private String[] latLng = null;

	// GR Dropdown Refresh View
	private SwipeRefreshLayout refreshLayout = null;
	/**
	 * Second pull-to-refresh container, used by the error layout. Both containers share onRefresh,
	 * and updateRewards stops both spinners.
	 */
	private SwipeRefreshLayout refreshLayoutError = null;
	private String storeId = null;
	/**
	 * Table whose record count getTotalCount reads on a background thread.
	 */
	private String tableName = "TB_GROCERY_OFFER";
	private ExpandableListView categoryList;
	private String groupName = "";
	/**
	 * Number of group expansions since expandRequiredGroups last reset it. The expand listener
	 * sends an analytics event only when this is above zero, so the automatic first expansion is
	 * not tracked.
	 */
	private int expandCount = 0;
	private Button mBtnFAQ;
	private Button mBtnProgramDetails;
	private View categoryMsgFooterView;
	private RewardsInfoPreferences rewardsInfoPreferences;
	private PopupWindow popupWindow;
	/**
	 * Runs when a group opens. Column 1 of the group row is its label, which serves both as the
	 * analytics count and as the key for remembering the expansion. A label like "3" parses to 3
	 * and tracks the plural text for 3 rewards. A non-numeric label falls back to 0. An empty
	 * label or a missing cursor returns before anything is tracked or stored.
	 */
	private final GRExpandableListAdapter.GroupExpandListener groupExpandListener = new GRExpandableListAdapter.GroupExpandListener() {
		@Override
		public void onGroupExpanded(int groupPosition, int groupId) {
			final Cursor cursor = expandAdapter.getGroup(groupPosition);
			String value = "";
			if (cursor != null) {
				value = cursor.getString(1);
			}
			if (TextUtils.isEmpty(value)) {
				return;
			}
			int rewardCount;
			try {
				rewardCount = Integer.parseInt(value);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				rewardCount = 0;
			}
			if (expandCount > 0) {
				final String actionContextData = "j4u:GR:expand:"
						+ getResources().getQuantityString(R.plurals.number_of_rewards_plural, rewardCount, rewardCount);
				OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink(
						"button_click", actionContextData);
			}
			expandCount++;
			// Stored by label rather than position, so expandRequiredGroups can reopen the same
			// group after a reload even if its position changed.
			rewardsUserSelectionPreferences.addExpandedItem(value);
		}
	};
	/**
	 * Runs when a group closes and removes its label from the stored expanded set. Closing group 0
	 * records that the first-time auto-expansion already happened; groupId 0 sets the reward-value
	 * flag and 1 the offer-type flag, matching expandRequiredGroups' loader check. Under groupId
	 * 1, closing a group whose label matches the free-items or basket-offers string also sends a
	 * link event.
	 */
	private final GRExpandableListAdapter.GroupCollapseListener groupCollapseListener = new GRExpandableListAdapter.GroupCollapseListener() {
		@Override
		public void onGroupCollapsed(int groupPosition, int groupId) {

			final Cursor cursor = expandAdapter.getGroup(groupPosition);
			String value = "";
			if (cursor != null) {
				value = cursor.getString(1);
			}
			if (TextUtils.isEmpty(value)) {
				return;
			}
			switch (groupId) {
				case 0:
					if (groupPosition == 0) {
						rewardsUserSelectionPreferences.setFirstTimeExpandedForRewardValue();
					}
					break;

				case 1:
					if (getString(R.string.free_items).equalsIgnoreCase(value))
						OmnitureTag.getInstance().trackGroceryLinks("Free Items", "just4u:free_items_icon_tapped");
					else if (getString(R.string.basket_offers).equals(value))
						OmnitureTag.getInstance().trackGroceryLinks("Basket Offers", "just4u:basket_offers_icon_tapped");
					if (groupPosition == 0) {
						rewardsUserSelectionPreferences.setFirstTimeExpandedForOfferType();
					}
					break;

				default:
					break;
			}
			rewardsUserSelectionPreferences.removeExpandedItem(value);
		}
	};
	private View home_rewards_signin_layout;
	private TextView myRewardsAv;
	private TextView myRewardsExp;
	private TextView myRewardsPts;
	private TextView myRewardslabel;
	private ViewGroup vg1;
	private ViewGroup vg2;
	private ViewGroup vg3;
	private TextView myRewardsPtsLabel;
	private TextView myRewardsAvLabel;
	private TextView myRewardsAvCollapsed;
	private TextView myRewardsExpLabel;
	private View ll_colapsibleHeaderRewardsBalance;
	private View reward_scroll_divider_grey_line;
	private ViewInfo viewInfo;
	private static final String TAG = "GroceryRewardsFragment";
	private TextView tvGasDiscountStore;
	private RewardsUserSelectionPreferences rewardsUserSelectionPreferences;
	private GroceryRewardsFragment thisFragment;
	private StoreInfoPreferences storePrefs;
	private StoreLocatorViewModel mStoreLocatorViewModel;
	private Location newlocation;
	private Handler mNetworkCallHandler;

	/**
	 * Keeps the navigation info that onCreateView publishes to the main activity and that the
	 * click, detail and clip handlers copy or update.
	 */
	public GroceryRewardsFragment(ViewInfo viewInfo) {
		this.viewInfo = viewInfo;
	}

	/**
	 * The platform uses a public no-argument constructor when it re-creates a fragment; with this
	 * form viewInfo stays null.
	 */
	public GroceryRewardsFragment() {
		//do nothing.
	}

	/**
	 * Builds and shows a dialog that does not close on an outside touch. Its select-store button
	 * only dismisses the dialog, while cancel also removes the screen described by viewInfo from
	 * the main activity. A null parent falls back to the global UI context. Any exception is
	 * swallowed, so the result is null if building failed before create, or a dialog that may not
	 * be showing.
	 */
	public static AlertDialog showMessage(Context parent, final String title, final String msg, final ViewInfo viewInfo) {
		final Context context;
		if (parent == null) {
			context = GlobalSettings.getSingleton().getUiContext();
		} else {
			context = parent;
		}
		AlertDialog alertDialog1 = null;
		try {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
			dialogBuilder.setTitle(title);
			dialogBuilder.setMessage(msg);
			dialogBuilder.setPositiveButton(context.getString(R.string.select_store), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();

				}
			});
			dialogBuilder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, viewInfo);
				}
			});

			dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					dialog.dismiss();
				}
			});

			alertDialog1 = dialogBuilder.create();
			alertDialog1.setCanceledOnTouchOutside(false);
			alertDialog1.show();
		} catch (Exception e) {
		}
		return alertDialog1;
	}

	/**
	 * Starts the load timer and gets the store-locator view model scoped to this fragment, built
	 * by a factory around the application's store-locator repository. The host's application must
	 * be the app's own application class, or the cast throws. setHasOptionsMenu makes
	 * onCreateOptionsMenu run.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsModuleHelper.startScreenTimer(TIMER_NAME);
		SafewayAndroidApp application = (SafewayAndroidApp) getActivity().getApplication();
		mStoreLocatorViewModel = ViewModelProviders
				.of(this, new StoreLocatorViewModelFactory(application.getStoreLocatorRepo()))
				.get(StoreLocatorViewModel.class);
		setHasOptionsMenu(true);
	}

	/**
	 * Inflates the main layout and, separately, the list header and footer, because setUpHeader,
	 * initRewardPointsView and the footer buttons look up views inside them before the list
	 * exists; setUpGRewards attaches them later. The preferences are created here, so anything
	 * that reads rewardsInfoPreferences, such as cancelScheduledRetry, must run after this method.
	 * The retry view starts in state 0 and gets the same gas-locator link as the header.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.grocery_gas_layout, container, false);
		categoryMsgFooterView = inflater.inflate(R.layout.gr_footer_view, null);
		grNewHeaderView = inflater.inflate(R.layout.gr_list_header_new, null);

		mRelGr = (RelativeLayout) view.findViewById(R.id.rel_gr);
		// Handler for the delayed points retry. It is created on the main thread, so retries run
		// back on it.
		uiHandlerForTimerTask = new Handler();
		mNetworkCallHandler = new Handler();
		/**
		 * Setting View elements for header
		 */
		setUpHeader();
		thisFragment = this;
		// Publishes this screen's navigation info to the main activity's static field.
		SafewayMainActivity.mViewInfo = viewInfo;
		selectTab();
		setCustomActionbarTitle();
		setTitle();
		mainActivity.setShowRewardsBadge(0);
		rewardsUserSelectionPreferences = new RewardsUserSelectionPreferences(mainActivity);
		rewardsInfoPreferences = new RewardsInfoPreferences(mainActivity);
		storePrefs = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
		initRewardPointsView();

		groceryRewardsErrorRetryView = (RewardsErrorRetryView) view.findViewById(R.id.grocery_rewards_error_retry_view);
		groceryRewardsErrorRetryView.setState(0);
		setSpanAndClickEventsForGasLocatorLabel(groceryRewardsErrorRetryView.getGasLocatorLabel());
		mBtnFAQ = (Button) categoryMsgFooterView.findViewById(R.id.gr_faq);
		mBtnProgramDetails = (Button) categoryMsgFooterView.findViewById(R.id.btn_program_details);

		InstrumentationCallbacks.setOnClickListenerCalled(mBtnFAQ, this);
		InstrumentationCallbacks.setOnClickListenerCalled(mBtnProgramDetails, this);
		OmnitureTag.getInstance().trackGroceryPages(
				OmnitureTag.getInstance().getPageNamePrefixForGrocery(),
				mainActivity,
				"rewardslanding",
				ViewManager.getInstance().getPreviousPageName(getActivity() != null ? getActivity().getSupportFragmentManager() : null));
		return view;
	}

	/**
	 * Runs before the first onStart, so setting isFirstTime makes that onStart skip a second round
	 * of fetches. cancelScheduledRetry also clears the stored failure count, so every visit counts
	 * failures from zero. Online, three fetches start, and the progress dialog opens only if the
	 * points or gallery fetch reports it started. If the points fetch did not start, the stored
	 * points are shown at once.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		isFirstTime = true;
		cancelScheduledRetry();
		if (Utils.isNetworkActive(mainActivity)) {
			boolean isGetXAPIRewardsEnabled = NetUtils.fetchXAPIRewardPoints(true, true, mNetworkCallHandler, 22200000, this);
			boolean isGetGroceryGalleryEnabled = NetUtils.fetchGroceryGallery(true, true, mNetworkCallHandler, 22200000,
					thisFragment);
			NetUtils.fetchMyGroceryRewards(true, true, mNetworkCallHandler, 22200000, thisFragment);
			if (isGetXAPIRewardsEnabled || isGetGroceryGalleryEnabled) {
				startProgressDialog();
			}
			if (!isGetXAPIRewardsEnabled) {
				// get rewards points from shared preference, and display it
				updateRewardPoints(false);
			}
			// Restarts the active loader so offers already in the database show while the fetches
			// run.
			restartDataLoaders(true);
		} else {
			// Offline, the screen shows the failure state: dashes, a counted error and the loaders
			// restarted for cached offers.
			updateRewards(-2);
			updateUI();
			showNoNetworkMessage();
		}
	}

	/**
	 * Clears any items other fragments left in the shared options menu before inflating this
	 * screen's menu, so items do not pile up.
	 */
	@Override
	public void onCreateOptionsMenu(final Menu menu, MenuInflater menuInflater) {
		if (menu != null) {
			menu.clear();
		}
		menuInflater.inflate(R.menu.menu_gr, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_info_program_details) {
			openProgramDetails(true);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Opens program details as a web screen; the URL and the child view id both depend on the same
	 * branding flag. The menu path passes true to send an analytics event, while the footer button
	 * passes false.
	 */
	private void openProgramDetails(boolean isTrackOmniture) {
		ViewInfo vInfo = new ViewInfo();
		vInfo.activity = getActivity();
		vInfo.webUrl = Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI() ? AllURLs.getProgramDetailURLforTakeOver() : AllURLs
				.getRewardsProgramUrl();
		vInfo.viewId = mBtnProgramDetails.getId();
		vInfo.parent_view = 22200000;
		vInfo.child_view = Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI() ? 25 : 2;
		SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vInfo);
		if (isTrackOmniture) {
			OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click", "j4u:GR:info_icon:ProgramDetails");
		}
	}

	/**
	 * Setting View elements for header
	 */
	private void setUpHeader() {
		// Needs grNewHeaderView already inflated, because the gas label lives in the list header,
		// not in the main layout.
		home_rewards_signin_layout = view.findViewById(R.id.home_rewards_signin_layout);
		home_rewards_signin_layout.setVisibility(View.VISIBLE);
		ll_colapsibleHeaderRewardsBalance = view.findViewById(R.id.ll_colapsibleHeaderRewardsBalance);
		reward_scroll_divider_grey_line = view.findViewById(R.id.reward_scroll_divider_grey_line);
		tvGasDiscountStore = (TextView) grNewHeaderView.findViewById(R.id.tvGasDiscountStore);
		setSpanAndClickEventsForGasLocatorLabel(tvGasDiscountStore);
	}

	/**
	 * Sets a label whose link text is underlined and coloured by putting the integer colour value
	 * into an HTML font tag. Tapping the label sends an event and opens the gas locator. A null
	 * label is ignored, which lets both the header and the retry view share this setup.
	 */
	private void setSpanAndClickEventsForGasLocatorLabel(TextView tvGasLocatorLabel) {
		if (tvGasLocatorLabel != null) {
			final String noResultHtml = "For Gas discounts, visit <u><font color="
					+ ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.safeway_price_color) + ">participating stations</font></u>";
			tvGasLocatorLabel.setText(Html.fromHtml(noResultHtml), TextView.BufferType.SPANNABLE);
			InstrumentationCallbacks.setOnClickListenerCalled(tvGasLocatorLabel, new View.OnClickListener() {
				public void onClick(View v) {
					OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click", "j4u:GR:link:ParticipatingStations");
					openGasLocatorScreen();
				}
			});
		}
	}

	/**
	 * Adds the gas locator screen under the rewards parent id and tells the main activity to show
	 * an up caret.
	 */
	private void openGasLocatorScreen() {
		ViewInfo vInfo = new ViewInfo();
		vInfo.activity = getActivity();
		vInfo.parent_view = 22200000;
		vInfo.child_view = 22200004;
		SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vInfo);
		SafewayMainActivity.isShowUpCaret = true;
	}

	/**
	 * Records the host as the static main activity. The host must be that activity class, or the
	 * cast throws ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		mainActivity = (SafewayMainActivity) activity;
		super.onAttach(activity);
	}

	@Override
	public void onAttach(Context context) {
		mainActivity = (SafewayMainActivity) context;
		super.onAttach(context);

	}

	/**
	 * Closes the progress dialog for every result. Only grocery reward results reread the
	 * database, and only while the view still exists.
	 */
	@Override
	public void onNetworkResult(int requestId, Offer.OfferType offerType, boolean isSuccess, int statuscode, String msg, String data, boolean stale, int responseTag) {
		endProgressDialog();
		if (view != null && offerType == Offer.OfferType.GroceryRewards) {
			readRewardsFromDb();
		}
	}

	/**
	 * Keeps the search box focus in step with the keyboard: focus leaves the box when the keyboard
	 * hides and returns when it shows. Both methods return true.
	 */
	@Override
	public boolean onKeyboardHidden() {
		if (searchEditText != null && searchEditText.hasFocus()) {
			searchEditText.clearFocus();
		}

		return true;
	}

	@Override
	public boolean onKeyboardShown() {
		if (searchEditText != null && !searchEditText.hasFocus()) {
			searchEditText.requestFocus();
		}

		return true;
	}

	/**
	 * Always closes the dialog and rereads the rewards. Status 1 also refreshes the clipped-items
	 * badge; for example, 4 items shows "4" on the red background, while 0 shows "0" and sets no
	 * background here.
	 */
	@Override
	public void onNetworkResult(int requestId, int statuscode) {
		endProgressDialog();
		readRewardsFromDb();
		if (statuscode == 1) {

			if (null != grNewHeaderView) {
				TextView number_clipped_items = (TextView) grNewHeaderView.findViewById(R.id.number_of_clipped_items);
				if (number_clipped_items != null) {
					int actualcount = db.getMyTotalGroceryItems();
					if (actualcount > 0)
						number_clipped_items.setBackgroundResource(R.drawable.gr_counter_bg_red);
					number_clipped_items.setText("" + actualcount);
				}
			}

		}

	}

	/**
	 * A redirect takes priority: the user is sent to the store locator and nothing else runs. On
	 * success the base class handles the store, the store-changed flag is set and a tip appears on
	 * the bottom navigation. A failure does nothing here.
	 */
	@Override
	public void onNetworkResultGetPreferredStore(int requestId, String storeName, String address, boolean isSuccess, boolean isRedirectToStoreLocator) {

		if (isRedirectToStoreLocator && getActivity() != null) {
			((SafewayMainActivity) getActivity()).clearAndNavigateToStoreLocator();
			return;
		}

		if (isSuccess) {
			super.onNetworkResultGetPreferredStore(requestId, storeName, address, isSuccess, isRedirectToStoreLocator);
			GlobalSettings.isCurrentStoreChanged = true;
			showStoreChange_LiloMessageTip_onBottomNav();
		}
	}

	/**
	 * Handles three cases. Null means the request failed: a service-problem message shows and the
	 * method returns early. An empty list means no stations: a no-gas message shows and an
	 * analytics tag fires. A non-empty list just closes the dialog. The last two cases fall
	 * through to reloadData, so an empty list also clears the old stations. Exceptions are printed
	 * and dropped.
	 */
	@Override
	public void onGasStoreNetworkResult(ArrayList<Store> stores) {

		try {

			if (null == stores) {
				// network issue
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
					if (GlobalSettings.is_unit_testing_enabled) {
						UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
					}
				}
				closeAlert();
				Utils.showMessage(mainActivity, mainActivity.getString(R.string.service_problem_title),
						mainActivity.getString(R.string.service_problem_text), null).show();
				mapContainer.setVisibility(View.GONE);
				btn_map_refresh.setVisibility(View.GONE);
				headerView.findViewById(R.id.empty_list).setVisibility(View.VISIBLE);

				return;
			} else if (stores.size() == 0) {
				// service return no data
				closeAlert();
				alertDialog = Utils.showMessage(mainActivity, "", getString(R.string.no_gas_info), null);

				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
					if (GlobalSettings.is_unit_testing_enabled) {
						UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
					}
				}
				mapContainer.setVisibility(View.GONE);
				btn_map_refresh.setVisibility(View.GONE);
				headerView.findViewById(R.id.empty_list).setVisibility(View.VISIBLE);

				AnalyticsModuleHelper.fireTag("locator_stores_none");

			} else {
				// service return data;
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
				if (GlobalSettings.is_unit_testing_enabled) {
					UnitTestHelperSuite.getInstance().setStoreSize(stores.size());
				}
			}

			reloadData(stores);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Continues a text search after geocoding. A null result, or exactly latitude 0 and longitude
	 * 0, counts as not found, and reloadData(null) then returns without changing the list. Any
	 * other point starts a coordinate search.
	 */
	public void onLocationResult(Location location) {

		if (null == location) {
			reloadData(null);
			return;
		}

		if (location.getLatitude() == 0 && location.getLongitude() == 0) {
			reloadData(null);
			return;
		}

		searchGasLocations(((Double) location.getLatitude()).toString(), ((Double) location.getLongitude())
				.toString());
	}

	@Override
	public String[] getLocation() {
		return latLng;
	}

	@Override
	public void onStoreDetailsClick(Store store) {
		showStoreDetails(store);
	}

	/**
	 * Remembers the map centre after a pan so the refresh-map button can search around it. The
	 * Location object is created once and then reused.
	 */
	@Override
	public void onPanned(double latitude, double longitude) {
		if (null == newlocation) {
			newlocation = new Location("");
		}
		newlocation.setLatitude(latitude);
		newlocation.setLongitude(longitude);
	}

	/**
	 * Uses a fresh local query helper instead of the field. A null list leaves the current offers
	 * and UI as they are. Any non-null list, even an empty one, rebuilds the header state and
	 * restarts the active loader. The load timer is stopped in both cases.
	 */
	private void readRewardsFromDb() {
		DBQueries db = new DBQueries();
		final ArrayList<Offer> tempoffers = db.getNonClippedGroceryRewards();
		if (null != tempoffers) {
			offers = tempoffers;
			updateUI();
			restartDataLoaders(true);
		}

		AnalyticsModuleHelper.stopScreenTimer(TIMER_NAME);

	}

	/**
	 * Registers a global layout listener that removes itself on its first call, so the tip check
	 * runs once after the next layout instead of on every pass. The tip shows only if the
	 * first-access-after-login flag is still set and this instance has not shown it; the flag is
	 * then cleared.
	 */
	private void initRewardsTip() {
		RewardsInfoPreferences rewardsInfoPreferences = new RewardsInfoPreferences(getContext());

		final View superRootView = mainActivity.getWindow().getDecorView().findViewById(android.R.id.content);
		superRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@SuppressLint("NewApi")
			@Override
			public void onGlobalLayout() {
				superRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				if (rewardsInfoPreferences.getGrRewardsFirstAccessAfterLogin() && !isToolTipForRewardsShown) {
					showGR_MessageTip_onRewardsBalance();
					isToolTipForRewardsShown = true;
					rewardsInfoPreferences.setGrRewardsFirstAccessAfterLogin(false);
				}
			}
		});
	}

	private boolean isToolTipForRewardsShown = false;

	/**
	 * Shows the tip popup under the rewards detail view 500 ms later, but only if that view exists
	 * and is visible at call time. Both the got-it button and the popup root dismiss it. The
	 * dismiss listener clears the first-access flag, so every way of closing the popup, including
	 * onHiddenChanged, marks the tip as seen.
	 */
	private void showGR_MessageTip_onRewardsBalance() {
		RewardsInfoPreferences rewardsInfoPreferences = new RewardsInfoPreferences(getContext());
		if (rewardsInfoPreferences.getGrRewardsFirstAccessAfterLogin()) {
			final View view = grNewHeaderView.findViewById(R.id.myRewardDet);
			if (view != null && view.getVisibility() == View.VISIBLE) {
				view.postDelayed(new Runnable() {

					@Override
					public void run() {
						LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View popupView = inflater.inflate(R.layout.pop_up_window, null);
						popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						InstrumentationCallbacks.setOnClickListenerCalled(popupView.findViewById(R.id.pop_up_btn_got_it), new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								popupWindow.dismiss();
							}
						});
						InstrumentationCallbacks.setOnClickListenerCalled(popupView.findViewById(R.id.popup_root), new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								popupWindow.dismiss();
							}
						});
						popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
							@Override
							public void onDismiss() {
								//handled shared prefs setting while dismiss. Because dismiss is getting called from multiple places.
								rewardsInfoPreferences.setGrRewardsFirstAccessAfterLogin(false);
							}
						});
						popupWindow.showAsDropDown(view, 0, 0, Gravity.CENTER);
						popupWindow.setOutsideTouchable(true);
					}
				}, 500);
			}
		}
	}

	/**
	 * Sums getLeft up the parent chain until a view's parent is the root view. For example, a view
	 * at left 10 inside a parent at 20, whose own parent is the root, gives 30.
	 */
	private int getRelativeLeft(View paramView) {
		if (paramView.getParent() == paramView.getRootView()) {
			return paramView.getLeft();
		}
		return paramView.getLeft() + getRelativeLeft((View) paramView.getParent());
	}

	/**
	 * Same walk as getRelativeLeft, summing getTop instead.
	 */
	private int getRelativeTop(View paramView) {
		if (paramView.getParent() == paramView.getRootView()) {
			return paramView.getTop();
		}
		return paramView.getTop() + getRelativeTop((View) paramView.getParent());
	}

	/**
	 * Starts both loader ids and resets the static sort code to 0, reward value.
	 */
	private void initDataLoaders() {

		getActivity().getSupportLoaderManager().initLoader(2024, null, this);
		getActivity().getSupportLoaderManager().initLoader(2025, null, this);
		GRExpandableListAdapter.sortType = 0;
	}


	private void setTitle() {
		mainActivity.showActionBar(true);
		SafewayMainActivity.hideHomeButton();
		setCustomTitleViewText(mainActivity.getString(R.string.cardview_rewards_2));
		mainActivity.setTitle(mainActivity.getString(R.string.cardview_rewards_2));
		mainActivity.showBottomTabLayout();
	}

	/**
	 * Marks tab 4 as selected and switches to it only when the activity reports a different tab.
	 * Returns true only when a switch happened.
	 */
	private boolean selectTab() {
		mainActivity.setSelectBottomTab(4);
		if (mainActivity.getSelectedTabIndex() != 4) {
			mainActivity.selectBottomTab(4);
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Makes the header rewards row visible before calling setUpRewards(true), which then only
	 * attaches the click listener.
	 */
	private void setUpGroceryGasLayout() {
		((RelativeLayout) grNewHeaderView.findViewById(R.id.gr_rewards)).setVisibility(View.VISIBLE);
		setUpRewards(true);
	}

	private View groceryRewards;

	/**
	 * Caches the swipe view on first use. Both branches make this fragment the click handler of
	 * the rewards row; the false branch also makes the row visible itself. The method then
	 * refreshes the clipped badge from the database and sets up the list.
	 */
	private void setUpRewards(boolean isShowGroceryGasView) {

		if (groceryRewards == null) {
			groceryRewards = view.findViewById(R.id.rewards_swipe_view);
		}

		if (isShowGroceryGasView) {
			InstrumentationCallbacks.setOnClickListenerCalled((RelativeLayout) grNewHeaderView.findViewById(R.id.gr_rewards),
					this);
		} else {
			RelativeLayout rl = (RelativeLayout) grNewHeaderView.findViewById(R.id.gr_rewards);
			rl.setVisibility(View.VISIBLE);
			InstrumentationCallbacks.setOnClickListenerCalled(rl, this);
		}
		TextView number_clipped_items = (TextView) grNewHeaderView.findViewById(R.id.number_of_clipped_items);
		if (number_clipped_items != null) {
			int actualcount = db.getMyTotalGroceryItems();
			if (actualcount > 0)
				number_clipped_items.setBackgroundResource(R.drawable.gr_counter_bg_red);
			number_clipped_items.setText("" + actualcount);
		}
		setUpGRewards(null);
	}


	/**
	 * Restores group state after each load. Group 0 is forced open only until the user has
	 * collapsed it once for the current loader's sort. The expand listener is then called by hand
	 * with sortType as groupId, and expandCount is reset so this expansion is not tracked. Next,
	 * every group whose label is stored is expanded and the others collapsed; the forced group
	 * stays open because the listener just stored its label. The saved index and offset are
	 * applied 500 ms later, after the new rows are laid out.
	 */
	private void expandRequiredGroups(int loaderId) {
		if (categoryList != null) {
			boolean needToExpandForThisTime = loaderId == 2024 && !rewardsUserSelectionPreferences.isFirstTimeExpandedAlreadyForRewardValue()
					|| loaderId == 2025 && !rewardsUserSelectionPreferences.isFirstTimeExpandedAlreadyForOfferType();

			if (needToExpandForThisTime) {
				// always expand first group for the first time
				categoryList.expandGroup(0);
				expandCount = 0;
				groupExpandListener.onGroupExpanded(0, GRExpandableListAdapter.sortType);
			}
			for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
				final Cursor cursor = expandAdapter.getGroup(i);
				String value = "";
				if (cursor != null) {
					value = cursor.getString(1);
				}
				if (!TextUtils.isEmpty(value) && rewardsUserSelectionPreferences.isExpanded(value)) {
					categoryList.expandGroup(i);
				} else {
					categoryList.collapseGroup(i);
				}
			}
			// restore the saved scroll position after a short delay
			categoryList.postDelayed(new Runnable() {
				@Override
				public void run() {
					categoryList.setSelectionFromTop(rewardsUserSelectionPreferences.getListLastIndex(),
							rewardsUserSelectionPreferences.getListLastTop());
				}
			}, 500);
		}
	}

	private RewardsErrorRetryView groceryRewardsErrorRetryView;

	// GR Dropdown view code
	private void setUpGRewards(View viewer) {

		// Both refresh layouts get this fragment as listener on every call. The list itself is
		// configured only once, guarded by categoryList being null, so the header, footer and
		// adapter are never added twice.
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.rewards_swipe_view);
		refreshLayoutError = (SwipeRefreshLayout) view.findViewById(R.id.rewards_swipe_view_error);

		refreshLayout.setOnRefreshListener(this);
		refreshLayoutError.setOnRefreshListener(this);

		if (categoryList == null) {

			categoryList = (ExpandableListView) view.findViewById(R.id.expandable_offer_list);
			categoryList.setOnScrollListener(this);

			// Returning false lets the list expand or collapse the group normally.
			categoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
					return false;
				}
			});

			// The header and footer are added before the adapter is set, which older platform
			// versions require for list views.
			categoryList.addFooterView(categoryMsgFooterView);
			categoryList.addHeaderView(grNewHeaderView);
			initilizeAdapters(getCurrentSortType());
		}

	}

	/**
	 * Creates the adapter with a null cursor for the given sort and writes the matching code into
	 * the static sort field: 0 for reward value, 1 for offer type. The group listeners and the
	 * list view are set before the adapter is attached. Group 0 is expanded right away, and the
	 * record count is refreshed in the background.
	 */
	private void initilizeAdapters(OfferListSortType currentSortType) {
		switch (currentSortType) {
			case RewardValue:
				expandAdapter = new GRExpandableListAdapter(null, getContext(), true, 0, false, searchTerms, thisFragment,
						2025, null);
				GRExpandableListAdapter.sortType = 0;
				break;

			case OfferType:
				expandAdapter = new GRExpandableListAdapter(null, getContext(), true, 1, false, searchTerms, thisFragment,
						2025, null);
				GRExpandableListAdapter.sortType = 1;
				break;
			default:
				expandAdapter = new GRExpandableListAdapter(null, getContext(), true, 0, false, searchTerms, thisFragment,
						2025, null);
				GRExpandableListAdapter.sortType = 0;
				break;
		}
		expandAdapter.setGroupExpandListener(groupExpandListener);
		expandAdapter.setGroupCollapseListener(groupCollapseListener);
		expandAdapter.setListView(categoryList);
		categoryList.setAdapter(expandAdapter);
		categoryList.expandGroup(0);
		getTotalCount();
	}

	private ImageButton btn_map_refresh;

	/**
	 * Routes taps by view id; any exception is printed and dropped. The location button clears the
	 * search, re-enables location updates if a text search had turned them off, then searches
	 * around the last known network location. With permission but no known location, it clears the
	 * auto store and shows the no-location dialog. Without permission, it requests fine and coarse
	 * location with request code 2 only when the platform says a rationale should be shown;
	 * otherwise it shows the dialog.
	 */
	@Override
	public void onClick(View v) {
		try {
			if (v.getId() == R.id.phone_location_button) {
				hideKeyboard();
				searchEditText.setText("");
				GlobalSettings.storeLastSearch = "";
				if (viewInfo.dontSearchLocation) {
					viewInfo.dontSearchLocation = false;
					requestLocationUpdates();
				}

				if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					try {
						location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					if (location != null) {
						viewInfo.locatorType = 1;
						mapContainer.setVisibility(View.VISIBLE);
						btn_map_refresh.setVisibility(View.VISIBLE);
						headerView.findViewById(R.id.empty_list).setVisibility(View.GONE);
						searchGasLocations(Double.valueOf(location.getLatitude()).toString(), Double.valueOf(location.getLongitude())
								.toString());
					} else {
						AutoStoreInfoPreference.clearAutoStore();
						showLocatorProblemDialog();
					}
				} else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
					ActivityCompat
							.requestPermissions(mainActivity, new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
									Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
				} else {
					showLocatorProblemDialog();
				}

			} else if (v.getId() == R.id.linearExclusions) {
				showRewardsInfoScreen(viewInfo.parent_view, 2);
				AnalyticsModuleHelper.fireTag("fuel_program_details");

			} else if (v.getId() == R.id.btn_clear) {
				searchEditText.setText("");

			} else if (v.getId() == R.id.refresh_map_button) {

				// Searches around the last panned centre, if any, and hides the refresh button
				// either way.
				if (null != newlocation) {
					searchGasLocations(((Double) newlocation.getLatitude()).toString(),
							((Double) newlocation.getLongitude()).toString());
				}
				if (null != headerView) {
					headerView.findViewById(R.id.refresh_map_button).setVisibility(View.GONE);
				}

			} else if (v.getId() == R.id.gr_faq) {
				// Opens the FAQ web page as child view 2 under the rewards parent, then sends an
				// event.
				ViewInfo vInfo_gr_faq = new ViewInfo();
				vInfo_gr_faq.activity = getActivity();
				vInfo_gr_faq.webUrl = AllURLs.getGroceryFaqUrl();
				vInfo_gr_faq.viewId = mBtnFAQ.getId();
				vInfo_gr_faq.parent_view = 22200000;
				vInfo_gr_faq.child_view = 2;
				SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vInfo_gr_faq);
				OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click", "j4u:GR:button:RewardsFaq");

			} else if (v.getId() == R.id.btn_program_details) {
				openProgramDetails(false);
			} else if (v.getId() == R.id.gr_rewards) {
				ViewInfo vInfo = new ViewInfo();
				vInfo.activity = getActivity();
				vInfo.parent_view = 22200000;
				vInfo.child_view = 22200003;
				SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vInfo);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Inflates the stub and wires up the search box, which is looked up in headerView, so
	 * headerView must already contain the stub's inflated layout. Send, done, go, search or an
	 * enter key event saves the text as the last search, turns off location search and runs the
	 * text search. Returning false lets the keyboard handle the action as well.
	 */
	private void setupSearchLayout(View view) {
		ViewStub stub = (ViewStub) view.findViewById(R.id.searchBarLayout);
		stub.inflate();
		searchEditText = (EditText) headerView.findViewById(R.id.search_store);
		searchEditText.addTextChangedListener(searchBarTextWatcher);
		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					GlobalSettings.storeLastSearch = searchEditText.getText().toString();
					viewInfo.dontSearchLocation = true;
					searchGasStationsWith_ZipCode_Text();

				}
				return false;
			}
		});

		clearSearchText = view.findViewById(R.id.btn_clear);
		InstrumentationCallbacks.setOnClickListenerCalled(clearSearchText, this);

	}

	/**
	 * With empty text and location search allowed, it searches around the last known network
	 * location, or shows the empty state and clears the auto store. Empty text with location
	 * search off does nothing. Non-empty text needs network. Digits only, for example "12345", go
	 * straight to the station API as a keyword. Anything else, for example "main street", is
	 * URL-encoded to "main+street" and geocoded, and onLocationResult continues the search.
	 * Offline, a no-network message shows.
	 */
	private void searchGasStationsWith_ZipCode_Text() {
		hideKeyboard();
		String searchText = searchEditText.getText().toString();

		if (TextUtils.isEmpty(searchText) && !viewInfo.dontSearchLocation) {

			try {
				if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			if (location != null) {
				viewInfo.locatorType = 1;
				searchGasLocations(Double.valueOf(location.getLatitude()).toString(), Double.valueOf(location.getLongitude())
						.toString());
			} else {
				headerView.findViewById(R.id.empty_list).setVisibility(View.VISIBLE);
				mapContainer.setVisibility(View.GONE);
				btn_map_refresh.setVisibility(View.GONE);
				AutoStoreInfoPreference.clearAutoStore();
			}
		} else {
			if (TextUtils.isEmpty(searchText))
				return;

			if (Utils.isNetworkActive(mainActivity)) {
				headerView.findViewById(R.id.empty_list).setVisibility(View.GONE);
				mapContainer.setVisibility(View.VISIBLE);
				btn_map_refresh.setVisibility(View.VISIBLE);

				if (TextUtils.isDigitsOnly(searchText.trim())) {
					callGasStationSlocApi(searchText, null, null);
				} else {
					final String locationName = URLEncoder.encode(searchEditText.getText().toString());

					mStoreLocatorViewModel.fetchGeoLocation(locationName).observe(this, location -> onLocationResult(location));
				}

				mapOverlay.addProgressSpinner_ToContainer();
				if (GlobalSettings.is_unit_testing_enabled) {
					UnitTestHelperSuite.getInstance().setProgressBarStatus(true);
				}
			} else {
				mapContainer.setVisibility(View.GONE);
				btn_map_refresh.setVisibility(View.GONE);
				headerView.findViewById(R.id.empty_list).setVisibility(View.VISIBLE);
				alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_network_title_label),
						getString(R.string.no_network_description_label), null);
				reloadData(null);
			}
		}
	}


	/**
	 * Ignores a null store or one without an address. Otherwise it adds the store details screen
	 * under the current parent, with locator type 1.
	 */
	private void showStoreDetails(Store s) {
		if (s != null && !TextUtils.isEmpty(s.getAddress())) {
			hideKeyboard();
			if (GlobalSettings.is_unit_testing_enabled) {
				UnitTestHelperSuite.getInstance().setSelectedStore(s);
			}
			ViewInfo vInfo = new ViewInfo();
			vInfo.parent_view = viewInfo.parent_view;
			vInfo.locatorType = 1;
			vInfo.store = s;
			vInfo.child_view = 22200002;
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vInfo);
		}
	}


	/**
	 * Copies this fragment's navigation info into the base class field before the shared detail
	 * handling reads it.
	 */
	@Override
	public void onDetailButtonClick(Offer.OfferType offerType, Utils.TagObject tagObject) {
		super.viewInfo = this.viewInfo;
		detailButtonClick(offerType, tagObject,false);
	}

	/**
	 * Refreshes the offer's status lookup. The navigation drawer counter is updated only when the
	 * add button is not the one-tap kind; for that kind, onClipCall updates the badge.
	 */
	@Override
	protected void offerAnimationFinished(SafewayMainActivity activity, Offer offer, boolean sublimitAdded) {
		CouponStateInfo.getOfferStatus(offer.getOfferId(), null);
		if(!(GlobalSettings.addButton instanceof OneTapAddButton)) {
			GlobalSettings.addButton.updateNavDrawerCounter(activity, this.viewInfo.parent_view, sublimitAdded,false);
		}
	}

	/**
	 * Only a successful clip (status 1) outside the related-offers category changes state here;
	 * the base class is called in every case. With the one-tap button, the reward row for
	 * currentItem is marked as added and its cost is taken from the stored balance. For example,
	 * expiring 3, earned 10 and cost 5 give expiring 0 (−2 is clamped) and earned 5. Earned is not
	 * clamped here, but updateRewardPoints displays negatives as 0.
	 */
	@Override
	public void onClipCall(int status, String offerid, String offerType,
						   Utils.TagObject tagObject) {
		if (status == 1 && !(tagObject.category != null && tagObject.category.equalsIgnoreCase(OmnitureTag.RELATED_OFFERS))) {
			if(GlobalSettings.addButton instanceof OneTapAddButton) {
				this.viewInfo.mode = Offer.OfferStatus.AddedToList;
				if (currentItem != null) {
					Offer offerDetails = new GroceryRewardDbManager()
							.getGroceryRewardItemsFromDb("OFFER_ID = '" + currentItem + "'").get(0);
					offerDetails.setIsMylist(1);
					offerDetails.setIsAddedMyGrocery(1);
					new GroceryRewardDbManager().updateGroceryRewardItemInDb(offerDetails);
					RewardsInfoPreferences rewardsInfoPreferences = new RewardsInfoPreferences(GlobalSettings.getSingleton()
							.getAppContext());
					MyRewardPoints myRewardPoints = rewardsInfoPreferences.getMyRewardPoints();
					int expiredRewards = rewardsInfoPreferences.getMyRewardPoints().getExpireReward()
							- offerDetails.getRewardsRequired();
					if (expiredRewards < 0) {
						myRewardPoints.setExpireReward(0);
					} else {
						myRewardPoints.setExpireReward(expiredRewards);
					}
					myRewardPoints.setEarnedReward(rewardsInfoPreferences.getMyRewardPoints().getEarnedReward()
							- offerDetails.getRewardsRequired());
					rewardsInfoPreferences.setMyRewardPoints(myRewardPoints);
					updateRewardPoints(false);
					restartDataLoaders(true);

					OmnitureTag.getInstance().trackGroceryLinks(null,
							"Offer Title Selected", null, null,
							"Rewards Summary: " + offerDetails.getTitle());
					OmnitureTag.getInstance().trackNumberOfGrRewardsClipped(offerDetails.getRewardsRequired());
				}
				if (null != grNewHeaderView) {
					TextView number_clipped_items = (TextView) grNewHeaderView.findViewById(R.id.number_of_clipped_items);
					if (number_clipped_items != null) {
						int actualcount = db.getMyTotalGroceryItems();
						if (actualcount > 0)
							number_clipped_items.setBackgroundResource(R.drawable.gr_counter_bg_red);
						number_clipped_items.setText("" + actualcount);
					}
				}
			}
			else {
				this.viewInfo.mode = CouponStateInfo.getOfferStatus(tagObject.offerId,tagObject.getOfferType());
			}
			this.viewInfo.isDetailedFragment = false;
			super.viewInfo = this.viewInfo;
		}
		super.onClipCall(status, offerid, offerType, tagObject);
	}

	/**
	 * Restarts only the loader for the current sort: 2024 for 0 and for any unknown value, 2025
	 * for 1. Restarting, rather than initialising, forces a fresh query even when the loader
	 * already holds data.
	 */
	@Override
	public void restartDataLoaders(boolean isDataChanged) {
		switch (GRExpandableListAdapter.sortType) {
			case 0:
				mainActivity.getSupportLoaderManager().restartLoader(2024, null, this);
				break;
			case 1:
				mainActivity.getSupportLoaderManager().restartLoader(2025, null, this);
				break;
			default:
				mainActivity.getSupportLoaderManager().restartLoader(2024, null, this);
				break;
		}
	}

	/**
	 * Reads the external store id synchronously, then counts records in tableName on a new thread
	 * and returns at once. The count lands in the inherited actualcount field when the thread
	 * finishes, and an exception leaves the previous count.
	 */
	@Override
	protected void getTotalCount() {
		storeId = new StoreInfoPreferences(null).getExternalStoreID();

		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (db == null) {
						db = new DBQueries();
					}
					actualcount = db.findRecordsCountGR(tableName, null);
				} catch (Exception ex) {
				}
			}
		});

		t.start();
	}

	/**
	 * Always goes to the home view and returns true, so the default back handling does not run.
	 */
	@Override
	protected boolean onBackPressed() {
		ViewManager.getInstance().drawHomeView();
		return true;
	}

	/**
	 * Cancels any pending points retry and removes the location updates registered with this
	 * listener, which would otherwise keep calling a destroyed fragment.
	 */
	@Override
	public void onDestroy() {
		cancelScheduledRetry();
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
		super.onDestroy();
	}

	/**
	 * Stops a pending retry while the screen is not in front; this also resets the stored failure
	 * count.
	 */
	@Override
	public void onPause() {
		cancelScheduledRetry();
		super.onPause();
	}

	/**
	 * False after the first onStart. onActivityCreated sets it to true so that the start right
	 * after creation does not fetch again.
	 */
	private boolean isFirstTime;

	/**
	 * On later starts, such as returning from another app, it puts the retry view in state 4 and
	 * repeats the three fetches, or shows the offline state. The first start after
	 * onActivityCreated is skipped because that method has already fetched.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (!isFirstTime) {
			if (groceryRewardsErrorRetryView != null) {
				groceryRewardsErrorRetryView.setState(4);
			}
			if (Utils.isNetworkActive(mainActivity)) {
				NetUtils.fetchXAPIRewardPoints(true, true, mNetworkCallHandler, 22200000, this);
				NetUtils.fetchGroceryGallery(true, true, mNetworkCallHandler, 22200000, this);
				NetUtils.fetchMyGroceryRewards(true, true, mNetworkCallHandler, 22200000, this);
			} else {
				updateRewards(-2);
				updateUI();
				showNoNetworkMessage();
			}
		}
		isFirstTime = false;
	}

	/**
	 * Hiding saves the list position, dismisses the tip popup and cancels retries, printing any
	 * error. Showing again retitles the screen, tracks the page view and repeats
	 * onActivityCreated's online fetch sequence while also refreshing the clipped badge, or shows
	 * the offline state.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			try {
				saveListPositionInPrefs();
				if(popupWindow!=null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				cancelScheduledRetry();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {

			setCustomActionbarTitle();
			setTitle();
			OmnitureTag.getInstance().trackGroceryPages(
					OmnitureTag.getInstance().getPageNamePrefixForGrocery(),
					mainActivity,
					"rewardslanding",
					ViewManager.getInstance().getPreviousPageName(getActivity() != null ? getActivity().getSupportFragmentManager() : null));

			if (Utils.isNetworkActive(mainActivity)) {
				AnalyticsModuleHelper.startScreenTimer(TIMER_NAME);

				cancelScheduledRetry();
				boolean isGetXAPIRewardsEnabled = NetUtils.fetchXAPIRewardPoints(true, true, mNetworkCallHandler, 22200000, this);
				boolean isGetGroceryGalleryEnabled = NetUtils.fetchGroceryGallery(true, true, mNetworkCallHandler, 22200000,
						thisFragment);
				NetUtils.fetchMyGroceryRewards(true, true, mNetworkCallHandler, 22200000, thisFragment);
				if(isGetXAPIRewardsEnabled || isGetGroceryGalleryEnabled) {
					startProgressDialog();
				}
				if (!isGetXAPIRewardsEnabled) {
					// get rewards points from shared preference, and display it
					updateRewardPoints(false);
				}
				if (null != grNewHeaderView) {
					TextView number_clipped_items = (TextView) grNewHeaderView.findViewById(R.id.number_of_clipped_items);
					if (number_clipped_items != null) {
						int actualcount = db.getMyTotalGroceryItems();
						if (actualcount > 0)
							number_clipped_items.setBackgroundResource(R.drawable.gr_counter_bg_red);
						number_clipped_items.setText("" + actualcount);
					}
				}
				restartDataLoaders(true);
			} else {
				updateRewards(-2);
				updateUI();
				showNoNetworkMessage();
			}

		}
	}

	/**
	 * Replaces the adapter content with the given stations, resizes the list to fit every row, and
	 * switches between the map and the empty message. The count also goes into the list's tag and
	 * content description; for example, three stations give "TAG=3" and "DES=3".
	 */
	private void updateAdapter(ArrayList<Store> gas_stations) {
		gasStationsAdapter.clear();

		for (Store station : gas_stations) {
			gasStationsAdapter.add(station);

		}

		gasStationsAdapter.notifyDataSetChanged();
		gasStationsListView.invalidateViews();
		fitListViewHeightToRows(gasStationsListView);

		if (gas_stations.size() > 0) {
			headerView.findViewById(R.id.empty_list).setVisibility(View.GONE);
			headerView.findViewById(R.id.map_container).setVisibility(View.VISIBLE);
			gasStationsListView.setHeaderDividersEnabled(true);
			gasStationsListView.setSelection(0);
		} else {
			gasStationsListView.setHeaderDividersEnabled(false);
			headerView.findViewById(R.id.map_container).setVisibility(View.GONE);
			headerView.findViewById(R.id.empty_list).setVisibility(View.VISIBLE);
		}
		try {
			gasStationsListView.setTag("TAG=" + gasStationsAdapter.getCount());
			gasStationsListView.setContentDescription("DES=" + gasStationsAdapter.getCount());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Measures each row with an unspecified size and sets the list height to all rows plus
	 * dividers, so the list does not scroll inside its parent. For example, three 50-pixel rows
	 * with 2-pixel dividers give 150 + 2 × 2 = 154. Returns unchanged when the list has no
	 * adapter.
	 */
	private void fitListViewHeightToRows(ListView myListView) {
		int totalHeight = 0;
		ListAdapter myListAdapter = myListView.getAdapter();
		if (myListAdapter == null)
			return;
		for (int size = 0; size < myListAdapter.getCount(); size++) {
			View listItem = myListAdapter.getView(size, null, myListView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = myListView.getLayoutParams();
		params.height = totalHeight + (myListView.getDividerHeight() * (myListAdapter.getCount() - 1));
		myListView.setLayoutParams(params);
		Log.i("height of listItem:", String.valueOf(totalHeight));
	}

	/**
	 * Does nothing unless both the gas locator and store rewards are enabled. Online, it starts
	 * the map spinner, stores the coordinates for getLocation and calls the station API by
	 * coordinates. Offline, it shows the no-network message.
	 */
	private void searchGasLocations(String lattitude, String longitude) {

		if (GlobalSettings.is_gaslocator_enabled && GlobalSettings.isStore_rewardsEnabled) {
			if (Utils.isNetworkActive(mainActivity)) {
				mapOverlay.addProgressSpinner_ToContainer();
				hideKeyboard();
				searchEditText.getText().toString();

				latLng = new String[2];
				latLng[0] = lattitude;
				latLng[1] = longitude;
				callGasStationSlocApi(null, lattitude, longitude);
				if (GlobalSettings.is_unit_testing_enabled) {
					UnitTestHelperSuite.getInstance().setProgressBarStatus(true);
				}
			} else {
				closeAlert();
				alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_network_title_label),
						getString(R.string.no_network_description_label), null);
				reloadData(null);
			}
		}
	}

	/**
	 * Passes either the keyword or both coordinates, with the others null. The response maps to
	 * the three cases of onGasStoreNetworkResult: status 200 gives the parsed station list, an
	 * error string of exactly "404 NOT_FOUND" gives an empty list, and anything else gives null.
	 */
	private void callGasStationSlocApi(String keyword,
									   final String lattitude,
									   final String longtiude) {
		mStoreLocatorViewModel.fetchGasStationsFromNewSLocAPI(new SLocRequest(keyword, lattitude, longtiude)).observe(this,
				responseWapper -> {
					if (responseWapper.getStatus() == 200) {
						onGasStoreNetworkResult(mStoreLocatorViewModel.getGasStationsFromSLocResponse((SLocResponse) responseWapper
																											   .getData()));
					} else if (responseWapper.getErrorString() != null && responseWapper.getErrorString().equals("404 NOT_FOUND")) {
						onGasStoreNetworkResult(new ArrayList<>());
					} else {
						onGasStoreNetworkResult(null);
					}
				});
	}

	/**
	 * A null list only updates the test progress status and returns. An empty or filled list is
	 * drawn on the map and put into the list adapter, so an empty list clears the old stations.
	 */
	private void reloadData(ArrayList<Store> stores) {
		if (null == stores) {

			if (dialog != null) {
				if (GlobalSettings.is_unit_testing_enabled) {
					UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
				}
			}

			return;
		} else if (stores.size() == 0) {
			if (dialog != null) {
				if (GlobalSettings.is_unit_testing_enabled) {
					UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
				}
			}

		}

		if (GlobalSettings.is_unit_testing_enabled) {
			UnitTestHelperSuite.getInstance().setNumberOfOfferItems(stores.size());
		}

		if (mapOverlay != null) {
			mapOverlay.drawPinsOverlay(stores);

		}
		updateAdapter(stores);

		if (dialog != null) {
			if (GlobalSettings.is_unit_testing_enabled) {
				UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
			}
		}

	}

	/**
	 * Searches on a fix only when no text search was saved and no location is known yet. Storing
	 * the fix afterwards makes later updates do nothing.
	 */
	@Override
	public void onLocationChanged(Location new_location) {

		if (TextUtils.isEmpty(GlobalSettings.storeLastSearch) && location == null) {
			endProgressDialog();
			searchGasLocations(Double.valueOf(new_location.getLatitude()).toString(), Double.valueOf(new_location.getLongitude())
					.toString());
			location = new_location;
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	/**
	 * Registers for network-provider updates with zero minimum time and distance, so every update
	 * is delivered until onDestroy removes them. Without fine location permission, it asks for
	 * fine and coarse location with request code 2. Any exception shows the no-location dialog.
	 */
	private void requestLocationUpdates() {
		try {
			if (ContextCompat.checkSelfPermission(mainActivity
															 .getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				locationManager = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
			} else {
				ActivityCompat
						.requestPermissions(mainActivity, new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
								Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			showLocatorProblemDialog();
		}

	}

	/**
	 * Shows the no-location alert only when there is no last known network location. A missing
	 * permission, or any exception, including an unset location manager, counts as no location.
	 * The map and refresh button are hidden and the station list emptied in every case.
	 */
	public void showLocatorProblemDialog() {

		Location l = null;
		try {
			if (ContextCompat.checkSelfPermission(mainActivity
														 .getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				l = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} catch (Exception ex) {
			l = null;
		}

		if (l == null) {
			String description = getString(R.string.no_location_description_label);
			closeAlert();
			alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_location_title_label), description, null);
		}
		mapContainer.setVisibility(View.GONE);
		btn_map_refresh.setVisibility(View.GONE);
		headerView.findViewById(R.id.empty_list).setVisibility(View.VISIBLE);
		updateAdapter(new ArrayList<>());
	}

	/**
	 * Dismisses the current alert if it is showing, ignoring dismiss failures, and always closes
	 * the progress dialog.
	 */
	private void closeAlert() {
		if (alertDialog != null && alertDialog.isShowing()) {
			try {
				alertDialog.dismiss();
			} catch (Exception ex) {
			}
			alertDialog = null;
		}
		endProgressDialog();
	}

	/**
	 * Stops both refresh spinners in every case, even when the view is gone.
	 */
	public void updateRewards(int statusCode) {
		try {
			if (view != null) {
				updateRewardPoints(statusCode == -2);              // -2 :Network error
				if (statusCode == -2) {
					restartDataLoaders(true);
				}

			}
			refreshLayout.setRefreshing(false);
			refreshLayoutError.setRefreshing(false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void requestLocation() {
		requestLocationUpdates();
	}

	public void hideMapViewProgressbar() {
		if (mapOverlay != null) {
			mapOverlay.hideProgressbar(true);
		}
	}

	/**
	 * The collapsed balance text has the same id as the one in the list header but is found in the
	 * main layout, so both copies can be updated together. The labels are read only when the
	 * header contains the rewards header layout; otherwise they stay null and updateRewardPoints
	 * skips them.
	 */
	private void initRewardPointsView() {
		myRewardsPts = (TextView) grNewHeaderView.findViewById(R.id.tvRewardPts);
		myRewardsAv = (TextView) grNewHeaderView.findViewById(R.id.tvRewardsAv);
		myRewardsAvCollapsed = (TextView) view.findViewById(R.id.tvRewardsAv);
		myRewardsExp = (TextView) grNewHeaderView.findViewById(R.id.tvRewardsExp);
		myRewardslabel = (TextView) view.findViewById(R.id.tvAsOfDate);

		vg1 = (ViewGroup) grNewHeaderView.findViewById(R.id.LinearLayout1);
		vg2 = (ViewGroup) grNewHeaderView.findViewById(R.id.LinearLayout2);
		vg3 = (ViewGroup) grNewHeaderView.findViewById(R.id.LinearLayout3);

		if (grNewHeaderView.findViewById(R.id.rewards_header_layout) != null) {

			myRewardsPtsLabel = (TextView) grNewHeaderView.findViewById(R.id.rewards_header_layout).findViewById(R.id.tv_dollar2);
			myRewardsAvLabel = (TextView) grNewHeaderView.findViewById(R.id.rewards_header_layout).findViewById(R.id.tv_dollar1);
			myRewardsExpLabel = (TextView) grNewHeaderView.findViewById(R.id.TextView03);
		}
	}

	/**
	 * Requires a logged-in user, or throws IllegalStateException. A true argument means the points
	 * fetch failed: the failure count rises, the retry view goes to state 3, the rewards row
	 * hides, every value shows "--" and a retry may be scheduled. On success the count is cleared
	 * and negative values show as 0, while content descriptions keep the raw values. Labels are
	 * singular for values up to 1, so 1 point uses the singular and 2 the plural. Any pending
	 * retry is then cancelled.
	 */
	private void updateRewardPoints(boolean statusCode) {
		if (!GlobalSettings.getSingleton().getIsLoggedIn()) {
			throw new IllegalStateException("User must be logged in already to come up to this point");
		}
		MyRewardPoints rp = rewardsInfoPreferences.getMyRewardPoints();
		if (myRewardslabel != null) {
			myRewardslabel.setText(String.format(getString(R.string.reward_timestamp_prefix_as_of), rp.getAsOfDate()));
		}

		setErrorCount(statusCode, rewardsInfoPreferences);

		if (statusCode) {
			if (groceryRewardsErrorRetryView != null) {
				groceryRewardsErrorRetryView.setState(3);
				mRelGr.setVisibility(View.GONE);
			}
			myRewardsPts.setText("--");
			myRewardsAv.setText("--");
			myRewardsAvCollapsed.setText("--");
			myRewardsExp.setText("--");
			vg1.setContentDescription(mainActivity.getString(R.string.content_desc_rewards_error));
			vg2.setContentDescription(" ");
			vg3.setContentDescription(" ");

			decideToRetryGetRewardsApi(rewardsInfoPreferences);
			return;
		} else {
			mRelGr.setVisibility(View.VISIBLE);
			if (groceryRewardsErrorRetryView != null) {
				groceryRewardsErrorRetryView.setState(0);
			}
		}

		if (myRewardsPts != null) {
			int reward_pts = rp.getRewardPoints();
			reward_pts = reward_pts < 0 ? 0 : reward_pts;
			myRewardsPts.setText(String.valueOf(reward_pts));
			if (myRewardsPtsLabel != null) {
				myRewardsPtsLabel.setText(getString(rp.getRewardPoints() <= 1 ? R.string.reward_towards : R.string.rewards_towards));
			}
			vg1.setContentDescription(mainActivity.getString(R.string.content_desc_rewards_points_towards_next_rewards)
					+ ": "
					+ rp.getRewardPoints());
		}

		if (myRewardsAv != null) {
			int reward_avail = rp.getEarnedReward();
			reward_avail = reward_avail < 0 ? 0 : reward_avail;
			myRewardsAv.setText(String.valueOf(reward_avail));
			myRewardsAvCollapsed.setText(String.valueOf(reward_avail));
			if (myRewardsAvLabel != null) {
				rp.getEarnedReward();
				myRewardsAvLabel.setText(getString(R.string.rewards));
			}

			vg2.setContentDescription(mainActivity.getString(R.string.content_desc_rewards_balance) + " : " + rp.getEarnedReward());
		}

		if (myRewardsExp != null) {
			int reward_exp = rp.getExpireReward();
			reward_exp = reward_exp < 0 ? 0 : reward_exp;

			myRewardsExp.setText(String.valueOf(reward_exp));
			if (myRewardsExpLabel != null) {
				myRewardsExpLabel.setText(getString(rp.getExpireReward() <= 1
						? R.string.rewardexpire
						: R.string.rewardsexpire));
			}

			vg3.setContentDescription((mainActivity.getString(R.string.content_desc_rewards_expire_eom)
					+ ": "
					+ rp.getExpireReward()));
		}
		cancelScheduledRetry();
	}

	private void setErrorCount(boolean statusCode, RewardsInfoPreferences rewardsInfoPreferences) {
		if (statusCode) {
			rewardsInfoPreferences.addGetRewardsApiErrorCount();
		} else {
			rewardsInfoPreferences.clearGetRewardsApiErrorCount();
		}
	}
	
	/**
	 * Retries after 60000 ms, one minute, on the first and second consecutive failure. On the
	 * third, cancelScheduledRetry runs and resets the count, so a fourth failure counts as the
	 * first again and schedules a retry.
	 */
	private void decideToRetryGetRewardsApi(RewardsInfoPreferences rewardsInfoPreferences) {

		int errorCount = rewardsInfoPreferences.getRewardApiErrorCount();
		if (errorCount > 0 && errorCount <= 2) {
			LogAdapter.debug(TAG + ": getRewards", "scheduleRetry:errorCount: " + errorCount);
			scheduleRetry(60000);
		} else {
			cancelScheduledRetry();
		}
	}

	/**
	 * Clears the stored failure count and removes the pending retry from the handler. Dropping the
	 * runnable makes scheduleRetry build a new one next time.
	 */
	private void cancelScheduledRetry() {
		LogAdapter.debug(TAG + ": getRewards", "cancelScheduledRetry");
		rewardsInfoPreferences.clearGetRewardsApiErrorCount();
		if (uiHandlerForTimerTask != null) {
			uiHandlerForTimerTask.removeCallbacks(getRewardsRetryRunnable);
			getRewardsRetryRunnable = null;
		}
	}

	private Runnable getRewardsRetryRunnable;
	private Handler uiHandlerForTimerTask;

	/**
	 * Builds the retry runnable only when none exists, creates the handler if needed, then posts
	 * the runnable after the given delay in milliseconds.
	 */
	private void scheduleRetry(long millis) {
		LogAdapter.debug(TAG + ": getRewards", "scheduleRetry:interval: " + millis);
		if (getRewardsRetryRunnable == null) {
			getRewardsRetryRunnable = new Runnable() {
				@Override
				public void run() {
					LogAdapter.debug(TAG + ":", "call getRewards api: retry from runnable");
					callGetRewardsApiForRetry();
				}
			};
		}
		if (uiHandlerForTimerTask == null) {
			uiHandlerForTimerTask = new Handler();
		}
		uiHandlerForTimerTask.postDelayed(getRewardsRetryRunnable, millis);
	}

	/**
	 * A retry repeats only the points fetch; offline, it shows the failure state instead.
	 */
	private void callGetRewardsApiForRetry() {
		LogAdapter.debug(TAG + ":", "call getRewards api");
		if (Utils.isNetworkActive(mainActivity)) {
			NetUtils.fetchXAPIRewardPoints(true, true, mNetworkCallHandler, 22200000, this);
		} else {
			updateRewards(-2);
			updateUI();
			showNoNetworkMessage();
		}
	}

	/**
	 * Returns early without a header view. Two brand flavors get their own colour on the
	 * restrictions text, and the points are then shown as a successful load.
	 */
	private void setupRewardsLayout() {
		if (headerView == null)
			return;

		if (Utils.isShawsFlavor()) {
			((TextView) headerView.findViewById(R.id.txtViewRestrictions2)).setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(),
					R.color.shaws_darkgreen));
		} else if (Utils.isStarMarketFlavor()) {
			((TextView) headerView.findViewById(R.id.txtViewRestrictions2)).setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(),
					R.color.starmarket_green));
		}
		updateRewardPoints(false);
	}


	/**
	 * The station list has a header row, so any position above 0 is shifted down by one: position
	 * 3 selects index 2, and position 0 stays 0. Failures, such as an adapter not wrapped for
	 * headers, are printed.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			Store station = ((StoreAdapter) ((HeaderViewListAdapter) gasStationsListView.getAdapter()).getWrappedAdapter())
					.getItem(position > 0 ? position - 1 : position);
			showStoreDetails(station);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Three brand flavors always show the gas discount label and the combined layout. Other builds
	 * follow the store preferences: grocery and gas shows both, grocery only hides the gas label
	 * and sets up rewards alone, and a store with neither leaves the header as it is.
	 */
	private void updateUI() {

		setupRewardsLayout();

		if (Utils.isShawsFlavor() || Utils.isAcmeMarketFlavor() || Utils.isStarMarketFlavor()) {
			tvGasDiscountStore.setVisibility(View.VISIBLE);

			setUpGroceryGasLayout();
		} else {
			if (storePrefs.isStoreGroceryAndGasEnabled()) {
				tvGasDiscountStore.setVisibility(View.VISIBLE);
				setUpGroceryGasLayout();
			} else if (storePrefs.isStoreGroceryEnabledOnly()) {
				tvGasDiscountStore.setVisibility(View.GONE);
				setUpRewards(false);

			}
		}

	}

	/**
	 * Ignores null items and items already in progress or on the list. A not-added item needs
	 * network, and its status is set to in progress before addToMyCard, so repeated taps return
	 * early. It is added to the list in the same call only if its status reads added-to-card when
	 * addToMyCard returns. An item already added to the card goes straight to the list. The
	 * tracked click reports whether the status is no longer not-added.
	 */
	public void handleClick(Utils.TagObject item) {
		try {

			if (item == null) {
				return;
			}

			if (item.offerStatus == Offer.OfferStatus.AddedToCardInProgress) {
				return;
			}

			if (item.offerStatus == Offer.OfferStatus.AddedToList) {
				return;
			}

			if (item.offerStatus == Offer.OfferStatus.NotAdded) {
				if (!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())) {
					showNoNetworkMessage();
					return;
				}
				item.offerStatus = Offer.OfferStatus.AddedToCardInProgress;
				addToMyCard(item.getOfferType(), item);
				if (item.offerStatus == Offer.OfferStatus.AddedToCard) {
					addToMyList(item, Utils.generateJson("L", item).toString());
				}
			} else if (item.offerStatus == Offer.OfferStatus.AddedToCard) {
				addToMyList(item, Utils.generateJson("L", item).toString());
			}


			OmnitureTag.getInstance().trackOfferClick(1,
					item.offerStatus != Offer.OfferStatus.NotAdded,
					item.getOfferId(), item.getOfferType(), item.pIndexFlag, item.viewType,item.getTrackCategory(), item.getTrackEvent(),item.getTitle(),null,null,null,null);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error("TAG", "onClick::" + LogAdapter.stack2string(ex));
			}
		}
	}

	/**
	 * Returns null when detached, and for any id other than the two known ones. Each known id
	 * builds a cursor loader over the current search terms and store id, with its own type
	 * argument.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		if (getActivity() == null) {
			return null;
		}
		switch (id) {
			case 2024:
				return new CursorLiteLoader(getActivity(), null, null, null,
						searchTerms, 2025, myStoreId);

			case 2025:
				return new CursorLiteLoader(getActivity(), null, null, null, searchTerms,
						27000000, myStoreId);

		}
		return null;
	}

	/**
	 * Swaps the new cursor into the adapter and restores the group state, then sets up the
	 * first-login tip if its flag is still set.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		int loaderId = loader.getId();
		updateAdaptors(loaderId, cursor);

		if (rewardsInfoPreferences.getGrRewardsFirstAccessAfterLogin()) {
			initRewardsTip();
		}
	}

	/**
	 * The loader is about to close its cursor, so the shared adapter lets go of it for either id.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		int loaderId = loader.getId();
		switch (loaderId) {
			case 2024:
				if (expandAdapter != null)
					expandAdapter.changeCursor(null);
				break;
			case 2025:
				if (expandAdapter != null)
					expandAdapter.changeCursor(null);
				break;
		}
	}

	/**
	 * Both ids feed the same adapter. A null cursor keeps the old one, but group expansion and
	 * scroll restore still run.
	 */
	private void updateAdaptors(int loaderId, Cursor cursor) {
		switch (loaderId) {
			case 2024:
				if (expandAdapter != null && cursor != null) {
					expandAdapter.changeCursor(cursor);
				}
				expandRequiredGroups(loaderId);
				break;
			case 2025:
				if (expandAdapter != null && cursor != null) {
					expandAdapter.changeCursor(cursor);
				}
				expandRequiredGroups(loaderId);
				break;
		}
	}

	/**
	 * Online, it resets the saved scroll position to the top so the reload does not jump back,
	 * cancels retries and repeats the three fetches; the points fetch gets false as its second
	 * argument, unlike the other calls. Offline, it shows the failure state.
	 */
	@Override
	public void onRefresh() {
		if (Utils.isNetworkActive(mainActivity)) {
			rewardsUserSelectionPreferences.setListLastIndex(0);
			rewardsUserSelectionPreferences.setListLastTop(0);
			cancelScheduledRetry();
			NetUtils.fetchXAPIRewardPoints(true, false, mNetworkCallHandler, 22200000, this);            //refresh rewards points
			Log.e("TAG", "refreshing points");
			NetUtils.fetchGroceryGallery(true, true, mNetworkCallHandler, 22200000, this);            // refresh rewards list
			NetUtils.fetchMyGroceryRewards(true, true, mNetworkCallHandler, 22200000, thisFragment);
		} else {
			updateRewards(-2);
			updateUI();
			showNoNetworkMessage();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
	/**
	 * Group that was at the top on the last onScroll call. It lets onScroll skip work when the top
	 * group has not changed at the start of the list.
	 */
	private int previousGroupPos = 0;
	private int currentGroupPos;

	/**
	 * Shows the collapsed balance bar by default, then decides by the group of the first visible
	 * row. At the very top (group below 1 and first row 0), the bar hides and the as-of label
	 * shows. Otherwise the group label is read, and under sort 0 it becomes a count phrase: "1"
	 * gives "1 Reward" and "4" gives "4 Rewards". An expanded top group shows the bar instead of
	 * the label; a collapsed one brings the label back. A missing adapter or cursor, or a failed
	 * read, returns before previousGroupPos is updated.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		ll_colapsibleHeaderRewardsBalance.setVisibility(View.VISIBLE);
		reward_scroll_divider_grey_line.setVisibility(View.VISIBLE);
		currentGroupPos = ExpandableListView.getPackedPositionGroup(categoryList
				.getExpandableListPosition(firstVisibleItem));
		if (currentGroupPos < 1 && firstVisibleItem < 1) {
			ll_colapsibleHeaderRewardsBalance.setVisibility(View.GONE);
			reward_scroll_divider_grey_line.setVisibility(View.GONE);
			myRewardslabel.setVisibility(View.VISIBLE);
			return;
		}
		if (previousGroupPos == currentGroupPos && firstVisibleItem <= 0) {
			return;
		}

		GRExpandableListAdapter listAdapter = (GRExpandableListAdapter) categoryList
				.getExpandableListAdapter();

		if (null == listAdapter){return;}
		if (currentGroupPos >= 0) {

			Cursor cursor = listAdapter.getGroup(currentGroupPos);

			if (null == cursor){return;}

			cursor.moveToPosition(currentGroupPos);
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, " current Group position : " + currentGroupPos + " Group Name :" + cursor.getString(1));
			}
			try {
				groupName = cursor.getString(1);
				if(GRExpandableListAdapter.sortType ==0){
					if(groupName.trim().equals("1")){
						groupName = groupName + " Reward";
					}else{
						groupName = groupName + " Rewards";
					}
				}
			} catch (Exception e) {
				return;
			}

			if (categoryList.isGroupExpanded(currentGroupPos)) {
				myRewardslabel.setVisibility(View.GONE);
				ll_colapsibleHeaderRewardsBalance.setVisibility(View.VISIBLE);
				reward_scroll_divider_grey_line.setVisibility(View.VISIBLE);

			} else {
				ll_colapsibleHeaderRewardsBalance.setVisibility(View.GONE);
				reward_scroll_divider_grey_line.setVisibility(View.GONE);
				myRewardslabel.setVisibility(View.VISIBLE);
			}
		}
		previousGroupPos = currentGroupPos;


	}

	/**
	 * Stores the first visible position and the top pixel offset of the first child, using 0 when
	 * there is no child; expandRequiredGroups restores both. Errors are only logged.
	 */
	private void saveListPositionInPrefs() {
		try {
			int lastPosition = categoryList.getFirstVisiblePosition();
			int lastTop;
			View v = categoryList.getChildAt(0);
			if (v != null) {
				lastTop = v.getTop();
			} else {
				lastTop = 0;
			}
			rewardsUserSelectionPreferences.setListLastIndex(lastPosition);
			rewardsUserSelectionPreferences.setListLastTop(lastTop);
		} catch (Exception ex) {
			LogAdapter.debug(GroceryRewardsFragment.class.getSimpleName(), ex.getLocalizedMessage());
		}
	}

	/**
	 * The view-and-store form of the listener does nothing; only the store-only form opens store
	 * details.
	 */
	@Override
	public void onStoreDetailsClick(View view, Store store) {
	}
}
