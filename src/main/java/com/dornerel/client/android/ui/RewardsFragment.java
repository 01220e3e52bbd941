/*
 * Shows the rewards screen: a header with reward point totals and a gas station finder above a
 * list of stations with an embedded map. Lifecycle callbacks request reward points through
 * NetUtils, and updateRewards passes a result code into updateRewardPoints. After a failure,
 * updateRewardPoints schedules delayed retries through a Handler, at most two in a row, with the
 * error count kept in RewardsInfoPreferences. Station searches start from typed text, the last
 * known or updated network location, or a map pan. Each ends in callGasStationSlocApi, whose
 * observed result flows through onGasStoreNetworkResult and reloadData into the map pins and the
 * list adapter. When the store has no program ID and gas rewards are unavailable, a plain
 * no-participation layout is used and most setup is skipped.
 */
package com.dornerel.client.android.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.safeway.SafewayAndroidApp;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.StoreAdapter;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.RewardsErrorRetryView;
import com.dornerel.client.android.map.EmbeddedMapOverlay;
import com.dornerel.client.android.map.OnStoreDetailsClickListener;
import com.dornerel.client.android.model.MyRewardPoints;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.sloc.SLocRequest;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.AutoStoreInfoPreference;
import com.dornerel.client.android.preferences.RewardsInfoPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.store_locator.StoreLocatorViewModel;
import com.dornerel.client.android.store_locator.StoreLocatorViewModelFactory;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * One tab of the main activity's bottom navigation. It is its own listener for station detail
 * clicks, view clicks, location updates, list item taps and pull-to-refresh.
 */
public class RewardsFragment extends BottomNavFragment implements OnStoreDetailsClickListener, View.OnClickListener,
        LocationListener, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    
    private final String TAG = "RewardsFragment";
    private View rootView = null;
    private EditText searchEditText;
    private ImageButton btn_map_refresh;
    private EmbeddedMapOverlay mapOverlay = null;
    /**
     * Last location used for a search, set from the last known network fix or from the first
     * update in onLocationChanged. While it is non-null, onLocationChanged ignores further
     * updates.
     */
    private Location location;
    private ViewGroup mapContainer = null;
    private StoreAdapter gasStationsAdapter;
    private ListView gasStationsListView;
    /**
     * Coordinates of the most recent coordinate search as {latitude, longitude} strings, returned
     * by getLocation. It stays null until searchGasLocations gets past its flag and network checks
     * once.
     */
    private String[] latLng = null;
    private LayoutInflater layoutInflater;
    /**
     * Map centre reported by onPanned; the refresh map button searches here. One instance is
     * reused for every pan.
     */
    private Location newlocation;
    private SwipeRefreshLayout refreshLayout = null;
    /**
     * Header row of the station list holding the reward totals, search bar, map and empty view, so
     * most lookups for those views go through it rather than rootView.
     */
    private View headerView = null;
    private LocationManager locationManager;

    private RewardsErrorRetryView gasRewardsErrorRetryView;
    /**
     * cancelScheduledRetry drops both the retry task and its Handler, and scheduleRetry recreates
     * them when needed, so either may be null.
     */
    private Runnable getRewardsRetryRunnable;
    private RewardsInfoPreferences rewardsInfoPreferences;
    private View clearSearchText;
    private StoreInfoPreferences storeInfoPreferences;
    private Handler uiHandlerForTimerTask;
    /**
     * True only between onActivityCreated and the first onStart, so that onStart skips refetching
     * what onActivityCreated has just requested.
     */
    private boolean isFirstTime;

    private StoreLocatorViewModel mStoreLocatorViewModel;

    /**
     * Keeps the ViewInfo describing this screen; later code reads its parent view, locator type
     * and dontSearchLocation flag.
     */
    RewardsFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No program ID and no gas rewards means the no-participation layout, and nothing below,
        // including the view model, is set up.
        if (TextUtils.isEmpty(storeInfoPreferences.getGRrewards_ProgramID()) && !storeInfoPreferences.getGasRewards_AvailableStatus()) {
            return;
        }
        cancelScheduledRetry();
        isFirstTime = true;
        NetUtils.fetchXAPIRewardPoints(true, false,
                new Handler(), 22200000, this);

        SafewayAndroidApp application = (SafewayAndroidApp) getActivity().getApplication();
        mStoreLocatorViewModel =
                ViewModelProviders.of(this, new StoreLocatorViewModelFactory(application.getStoreLocatorRepo())).get(StoreLocatorViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(TAG, "----onCreateView");
        }
        layoutInflater = inflater;
        storeInfoPreferences = new StoreInfoPreferences(mainActivity);
        rewardsInfoPreferences = new RewardsInfoPreferences(mainActivity);
        uiHandlerForTimerTask = new Handler();
        if (TextUtils.isEmpty(storeInfoPreferences.getGRrewards_ProgramID())
                && !storeInfoPreferences.getGasRewards_AvailableStatus()
        ) {
            rootView = inflater.inflate(R.layout.rewards_no_participation_screen, parent, false);
            SafewayMainActivity.mViewInfo = viewInfo;
            selectTab();
            setCustomActionbarTitle();
            setTitle();
            if (SafewayMainActivity.isShowUpCaret) {
                setCustomActionbarTitle(getString(R.string.cardview_rewards_2), true, null);
            }
            return rootView;
        }

        rootView = inflater.inflate(R.layout.rewards_list_layout, parent, false);
        try {
            refreshLayout = rootView.findViewById(R.id.rewards_swipe_view);
            refreshLayout.setOnRefreshListener(this);
            SafewayMainActivity.mViewInfo = viewInfo;
            selectTab();
            setCustomActionbarTitle();
            setTitle();
            if (SafewayMainActivity.isShowUpCaret) {
                setCustomActionbarTitle(getString(R.string.cardview_rewards_2), true, null);
            }
            // Registers for network location updates or asks for permission; the first update
            // arrives in onLocationChanged.
            requestLocationUpdates();

            //Update header
            headerView = View.inflate(mainActivity, R.layout.rewards_layout, null);
            // Fills the header with the saved reward points. The error retry view is not assigned
            // yet, so its state change inside is skipped by a null check.
            setupRewardsLayout();
            setupSearchLayout(headerView);
            // The grocery dashboard is chosen only when both flavor checks pass and the store has
            // grocery and gas enabled; every other case gets the gas only dashboard.
            if (Utils.isGrEnabledFlavor() && Utils.isNAIBanner()) {
                if (storeInfoPreferences.isStoreGroceryAndGasEnabled()) {
                    showGroceryDashBoard();
                } else {
                    showGasOnlyDashBoard();
                }
            } else {
                showGasOnlyDashBoard();
            }

            ImageView infosign = rootView.findViewById(R.id.imageGasStationSignIn);
            mapContainer = headerView.findViewById(R.id.map_container);
            mapContainer.setVisibility(View.VISIBLE);
            View emptyView = headerView.findViewById(R.id.empty_list);
            emptyView.setVisibility(View.GONE);

            // onClick below tells these buttons apart by view ID.
            InstrumentationCallbacks.setOnClickListenerCalled(headerView.findViewById(R.id.phone_location_button), this);
            InstrumentationCallbacks.setOnClickListenerCalled(headerView.findViewById(R.id.linearExclusions), this);
            btn_map_refresh = headerView.findViewById(R.id.refresh_map_button);
            InstrumentationCallbacks.setOnClickListenerCalled(btn_map_refresh, this);
            gasStationsListView = rootView.findViewById(R.id.store_list);
            // Adding the header before setAdapter makes the ListView wrap the adapter in a
            // HeaderViewListAdapter, which onItemClick casts to, and shifts every store down one
            // position.
            gasStationsListView.addHeaderView(headerView);
            gasStationsListView.setFooterDividersEnabled(false);
            gasStationsListView.setHeaderDividersEnabled(false);
            gasStationsAdapter = new StoreAdapter(mainActivity, R.layout.store_list_item);
            gasStationsListView.setAdapter(gasStationsAdapter);
            InstrumentationCallbacks.setOnItemClickListenerCalled(gasStationsListView, this);
            //hard code show bottom navigation bar
            mainActivity.showBottomTabLayout();
            mainActivity.setShowRewardsBadge(0);

            // Built only after the list and header exist, because it is handed the map container,
            // the list and the refresh map button.
            mapOverlay = new EmbeddedMapOverlay(mapContainer, gasStationsListView, this, headerView.findViewById(R.id.refresh_map_button));
            gasRewardsErrorRetryView = rootView.findViewById(R.id.gas_rewards_error_retry_view);
            gasRewardsErrorRetryView.setState(0);
            mainActivity.setSelectBottomTab(4);
            OmnitureTag.getInstance().trackStateForGR(mainActivity, "rewardsummary",
                    ViewManager.getInstance().getPreviousPageName(getActivity() != null ? getActivity().getSupportFragmentManager(): null));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pull-to-refresh is enabled only when the first row is visible and its top edge is at or
        // below the list's top. For example, firstVisibleItem 0 with a top of -12 pixels means the
        // header is partly scrolled off, so a downward swipe scrolls the list instead of
        // refreshing.
        gasStationsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                int topRowVerticalPosition = (gasStationsListView == null || gasStationsListView.getChildCount() == 0) ? 0 : gasStationsListView.getChildAt(0).getTop();

                refreshLayout.setEnabled((firstVisibleItem == 0) && (topRowVerticalPosition >= 0));
            }
        });

        return rootView;
    }

    /**
     * Swaps the sign-in icon and the two header labels for the grocery and gas variant.
     */
    private void showGroceryDashBoard() {
        ((ImageView) rootView.findViewById(R.id.imageGasStationSignIn)).setImageResource(R.drawable.giftbox_sm_rewards);
        ((TextView) headerView.findViewById(R.id.tv_dollar1)).setText(getString(R.string.gr_rewardsavail));
        ((TextView) headerView.findViewById(R.id.TextView01_ext)).setText(getString(R.string.balance));
    }

    /**
     * Sets the icon and header labels for gas only rewards; the icon depends on a branding check,
     * while the labels don't.
     */
    private void showGasOnlyDashBoard() {
        if (Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()) {
            ((ImageView) rootView.findViewById(R.id.imageGasStationSignIn)).setImageResource(R.drawable.giftbox_sm_rewards);
        } else {
            ((ImageView) rootView.findViewById(R.id.imageGasStationSignIn)).setImageResource(R.drawable.gasrewardsbadgeiconforrewards);
        }
        ((TextView) headerView.findViewById(R.id.tv_dollar1)).setText(getString(R.string.rewardsavail));
        ((TextView) headerView.findViewById(R.id.TextView01_ext)).setText(getString(R.string.rewardsavail_ext));
    }

    /**
     * Inflates the search bar stub inside the given header, then wires text changes, the keyboard
     * action and the clear button. A ViewStub can be inflated only once, and this is called only
     * from onCreateView.
     */
    private void setupSearchLayout(View parent) {
        ViewStub searchStub = parent.findViewById(R.id.searchBarLayout);
        searchStub.inflate();

        searchEditText = headerView.findViewById(R.id.search_store);
        searchEditText.addTextChangedListener(searchBarTextWatcher);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Done, search, go and send actions and a hardware Enter key all count as submit.
                // The text is stored globally so onResume can restore it, and returning true
                // consumes the event.
                if ((actionId == EditorInfo.IME_ACTION_DONE)
                        || (actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (actionId == EditorInfo.IME_ACTION_GO)
                        || (actionId == EditorInfo.IME_ACTION_SEND)
                        || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {

                    GlobalSettings.storeLastSearch = searchEditText.getText().toString();
                    searchGasStationsWith_ZipCode_Text();

                    return true;
                }

                return false;
            }
        });
        clearSearchText = parent.findViewById(R.id.btn_clear);
        InstrumentationCallbacks.setOnClickListenerCalled(clearSearchText, this);
    }

    @Override
    public String[] getLocation() {
        // Coordinates of the last coordinate search, or null before any.
        return latLng;
    }

    /**
     * Chooses how to search from the trimmed search text. Empty text looks up the last known
     * network location, unless the ViewInfo forbids location searches, in which case nothing
     * happens. Non-empty text first needs a network, then is sent as a zip code or geocoded. With
     * no location, or no network, the map is hidden and the empty view shown.
     */
    private void searchGasStationsWith_ZipCode_Text() {
        hideKeyboard();
        String viewText = searchEditText.getText().toString().trim();
        if (TextUtils.isEmpty(viewText) && !viewInfo.dontSearchLocation) {
            try {
                // Without fine location permission the field isn't refreshed, so the check below
                // sees whatever location was stored before.
                if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (location != null) {
                viewInfo.locatorType = 1;
                searchGasLocations(((Double) location.getLatitude())
                        .toString(), ((Double) location.getLongitude()).toString());

            } else {
                View emptyView = headerView.findViewById(R.id.empty_list);
                emptyView.setVisibility(View.VISIBLE);
                mapContainer.setVisibility(View.GONE);

                // Having no position also clears the automatically chosen store.
                AutoStoreInfoPreference.clearAutoStore();
            }
        } else if (!TextUtils.isEmpty(viewText)) {
            OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click",
                    "j4u:GR:" + viewText);
            if (Utils.isNetworkActive(mainActivity)) {
                View emptyView = headerView.findViewById(R.id.empty_list);
                emptyView.setVisibility(View.GONE);
                mapContainer.setVisibility(View.VISIBLE);

                // Digits only are sent as a zip code straight to the SLoc API. Anything else is
                // geocoded first and comes back through onLocationResult. The text is trimmed
                // above, so text made only of spaces takes the empty text way instead.
                if(TextUtils.isDigitsOnly(viewText.trim())){
                    callGasStationSlocApi (viewText, null, null);
                } else {
                    // The raw text is URL encoded for the geocode request, and the observer hands
                    // the result, which may be null or 0,0, to onLocationResult.
                    mStoreLocatorViewModel.fetchGeoLocation(URLEncoder.encode(searchEditText.getText().toString()))
                            .observe(this, location -> onLocationResult(location));
                }
                // The spinner appears for both the zip code and the geocode branch.
                mapOverlay.addProgressSpinner_ToContainer();

                if (GlobalSettings.is_unit_testing_enabled) {
                    UnitTestHelperSuite.getInstance().setProgressBarStatus(true);
                }
            } else {
                mapContainer.setVisibility(View.GONE);

                View emptyView = headerView.findViewById(R.id.empty_list);
                emptyView.setVisibility(View.VISIBLE);
                alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_network_title_label),
                        getString(R.string.no_network_description_label), null);
                // Passing null only resets the test progress flag; the current list stays as it
                // is.
                reloadData(null);
            }
        }
    }
    /**
     * Shows the clear button only while the field holds text. onTextChanged sees the new text, so
     * emptying the field through the clear button hides the button again at once.
     */
    TextWatcher searchBarTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence chars, int start, int before, int count) {
            if (TextUtils.isEmpty(chars)) {
                clearSearchText.setVisibility(View.GONE);
            } else {
                clearSearchText.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onStoreDetailsClick(Store store) {
        // The single argument form opens the details screen; the two argument form below does
        // nothing.
        showStoreDetails(store);
    }

    @Override
    public void onStoreDetailsClick(View v, Store store) {
    }

    /**
     * Ignores a null store or one without an address. Otherwise it pushes a new details screen
     * whose ViewInfo keeps this screen's parent view and carries the chosen store.
     */
    private void showStoreDetails(Store store) {
        if (store != null && !TextUtils.isEmpty(store.getAddress())) {
            hideKeyboard();
            if (GlobalSettings.is_unit_testing_enabled) {
                UnitTestHelperSuite.getInstance().setSelectedStore(store);
            }
            ViewInfo viewInfo = new ViewInfo();
            viewInfo.parent_view = this.viewInfo.parent_view;
            viewInfo.locatorType = 1;
            viewInfo.store = store;
            viewInfo.child_view = 22200002;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
        }
    }

    @Override
    public void onPanned(double latitude, double longitude) {
        if (newlocation == null) {
            newlocation = new Location("");
        }
        newlocation.setLatitude(latitude);
        newlocation.setLongitude(longitude);
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.phone_location_button) {
                hideKeyboard();
                OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click",
                        "j4u:GR:button:Compass");
                searchEditText.setText("");
                GlobalSettings.storeLastSearch = "";

                // Turning location search back on also restarts location updates.
                if (viewInfo.dontSearchLocation) {
                    viewInfo.dontSearchLocation = false;
                    requestLocationUpdates();
                }
                if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (location != null) {
                        viewInfo.locatorType = 1;
                        mapContainer.setVisibility(View.VISIBLE);
                        View emptyView = headerView.findViewById(R.id.empty_list);
                        emptyView.setVisibility(View.GONE);
                        searchGasLocations(((Double) location.getLatitude()).toString(), ((Double) location.getLongitude()).toString());
                    } else {
                        // With no fix the auto chosen store is cleared and the no-location dialog
                        // shown.
                        AutoStoreInfoPreference.clearAutoStore();
                        showLocatorProblemDialog();
                    }
                } else {
                    // When the platform says a rationale should be shown, fine and coarse location
                    // are requested again with request code 2; otherwise the locator problem
                    // dialog is shown.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
                    } else {
                        showLocatorProblemDialog();
                    }
                }
            } else if (v.getId() == R.id.linearExclusions) {
                OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click",
                        "j4u:GR:link:ViewProgramDetails");
                showRewardsInfoScreen(viewInfo.parent_view, 2);
                AnalyticsModuleHelper.fireTag("fuel_program_details");
            } else if (v.getId() == R.id.btn_clear) {
                searchEditText.setText("");
            } else if (v.getId() == R.id.refresh_map_button) {
                // Without a prior pan there is nothing to search, but the button is hidden either
                // way.
                if (newlocation != null) {
                    searchGasLocations(((Double) newlocation.getLatitude()).toString(), ((Double) newlocation.getLongitude()).toString());
                }
                if (headerView != null) {
                    headerView.findViewById(R.id.refresh_map_button).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(TAG, "----onResume");
        }
        if (TextUtils.isEmpty(storeInfoPreferences.getGRrewards_ProgramID())
                && !storeInfoPreferences.getGasRewards_AvailableStatus()
        ) {
            return;
        }

        // setText fires the text watcher, so the clear button matches the restored text.
        searchEditText.setText(GlobalSettings.storeLastSearch);

        try {
            if (GlobalSettings.isStore_rewardsEnabled) {
                rootView.findViewById(R.id.rewards_swipe_view).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.noRewardsLayout).setVisibility(View.GONE);
                searchGasStationsWith_ZipCode_Text();
            } else {
                rootView.findViewById(R.id.rewards_swipe_view).setVisibility(View.GONE);
                rootView.findViewById(R.id.noRewardsLayout).setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        // Stops location callbacks before the views they update are torn down.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroyView();
    }

    /**
     * Replaces the adapter contents with the given list and switches the header between map and
     * empty view. With 3 stores the map shows, header dividers turn on, the list scrolls to the
     * top, and the list gets tag "TAG=3" and content description "DES=3". With 0 stores the map
     * hides and the empty view shows.
     */
    private void updateAdapter(ArrayList<Store> storesList) {
        gasStationsAdapter.clear();

        for (Store store : storesList) {
            gasStationsAdapter.add(store);
        }

        gasStationsAdapter.notifyDataSetChanged();
        gasStationsListView.invalidateViews();
        if (storesList.size() > 0) {
            View emptyView = headerView.findViewById(R.id.empty_list);
            emptyView.setVisibility(View.GONE);
            headerView.findViewById(R.id.map_container).setVisibility(View.VISIBLE);
            gasStationsListView.setHeaderDividersEnabled(true);
            gasStationsListView.setSelection(0);
        } else {
            gasStationsListView.setHeaderDividersEnabled(false);
            headerView.findViewById(R.id.map_container).setVisibility(View.GONE);
            View emptyView = headerView.findViewById(R.id.empty_list);
            emptyView.setVisibility(View.VISIBLE);
        }
        try {
            gasStationsListView.setTag("TAG=" + gasStationsAdapter.getCount());
            gasStationsListView.setContentDescription("DES=" + gasStationsAdapter.getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless both the gas locator and the store rewards global flags are set. With a
     * network it records the coordinates for getLocation and calls the SLoc API; without one it
     * closes any alert and shows the no-network message.
     */
    private void searchGasLocations(String lati, String longi) {
        if (GlobalSettings.is_gaslocator_enabled && GlobalSettings.isStore_rewardsEnabled) {
            if (Utils.isNetworkActive(mainActivity)) {
                mapOverlay.addProgressSpinner_ToContainer();
                hideKeyboard();
                searchEditText.getText().toString();
                latLng = new String[2];
                latLng[0] = lati;
                latLng[1] = longi;

                callGasStationSlocApi(null, lati, longi);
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
     * Callers set either the zip code or the coordinate pair and pass null for the other. The
     * response is observed with this fragment as lifecycle owner and mapped to three outcomes:
     * status 200 gives the converted store list, an error string of "404 NOT_FOUND" gives an empty
     * list, and anything else gives null.
     */
    private void callGasStationSlocApi(String viewText, String lati, String longi) {
        mStoreLocatorViewModel.fetchGasStationsFromNewSLocAPI(new SLocRequest(viewText, lati, longi)).observe(this, gasStationsFromSLocAPIResponse -> {
            if (gasStationsFromSLocAPIResponse.getStatus() == 200) {
                onGasStoreNetworkResult(mStoreLocatorViewModel.getGasStationsFromSLocResponse
                        ((com.dornerel.client.android.model.sloc.SLocResponse) gasStationsFromSLocAPIResponse.getData()));
            } else if (gasStationsFromSLocAPIResponse.getErrorString() != null
                    && gasStationsFromSLocAPIResponse.getErrorString().equals("404 NOT_FOUND")) {
                // An empty list leads to the no-gas message, a null to the service problem
                // message.
                onGasStoreNetworkResult(new ArrayList<Store>());
            } else {
                onGasStoreNetworkResult(null);
            }
        });
    }

    /**
     * A null list touches only the test progress flag and leaves the map and list unchanged.
     * Otherwise it draws the map pins and then refreshes the adapter. The test hooks run only when
     * unit testing is enabled, and some also need a progress dialog to be open.
     */
    private void reloadData(ArrayList<Store> storesList) {
        if (storesList == null) {
            if (dialog != null && GlobalSettings.is_unit_testing_enabled) {
                UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
            }
            return;
        }
        if (storesList.size() == 0 && dialog != null && GlobalSettings.is_unit_testing_enabled) {
            UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
        }
        if (GlobalSettings.is_unit_testing_enabled) {
            UnitTestHelperSuite.getInstance().setNumberOfOfferItems(storesList.size());
        }
        if (mapOverlay != null) {
            mapOverlay.drawPinsOverlay(storesList);
        }
        updateAdapter(storesList);

        if (dialog != null && GlobalSettings.is_unit_testing_enabled) {
            UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
        }
    }

    /**
     * Receives the geocoded position of a typed search. Null and exactly 0,0 both count as no
     * result; any other position starts a coordinate search.
     */
    public void onLocationResult(Location location) {
        if (location == null) {
            reloadData(null);
        } else if (location.getLatitude() == 0 && location.getLongitude() == 0) {
            reloadData(null);
        }else {
            searchGasLocations(((Double) location.getLatitude()).toString(), ((Double) location.getLongitude()).toString());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (TextUtils.isEmpty(GlobalSettings.storeLastSearch) && this.location == null) {
            endProgressDialog();
            searchGasLocations(((Double) location.getLatitude()).toString(), ((Double) location.getLongitude()).toString());
            this.location = location;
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
     * With fine location permission it asks for network provider updates with a minimum time and
     * distance of 0, so each fix reaches onLocationChanged. Without permission it requests fine
     * and coarse location with request code 2. A failure prints the error and shows the locator
     * problem dialog.
     */
    private void requestLocationUpdates() {
        try {
            if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 0, 0, RewardsFragment.this);
            } else {
                ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            showLocatorProblemDialog();
        }
    }

    @Override
    public void onGasStoreNetworkResult(ArrayList<Store> list) {
        try {
            if (list == null) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                    if (GlobalSettings.is_unit_testing_enabled) {
                        UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
                    }
                }
                closeAlert();
                // This dialog isn't kept in alertDialog, so closeAlert won't dismiss it.
                Utils.showMessage(mainActivity, mainActivity.getString(R.string.service_problem_title),
                        mainActivity.getString(R.string.service_problem_text), null).show();
                mapContainer.setVisibility(View.GONE);

                View emptyView = headerView.findViewById(R.id.empty_list);
                emptyView.setVisibility(View.VISIBLE);
                return;
            } else {
                if (list.size() == 0) {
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

                    View emptyView = headerView.findViewById(R.id.empty_list);
                    emptyView.setVisibility(View.VISIBLE);
                    AnalyticsModuleHelper.fireTag("locator_stores_none");
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (GlobalSettings.is_unit_testing_enabled) {
                        UnitTestHelperSuite.getInstance().setStoreSize(list.size());
                    }
                }
                reloadData(list);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Shows the no-location message only while there is still no last known network fix, closing
     * any earlier alert first. In every case the map is hidden, the empty view shown and the list
     * cleared.
     */
    public void showLocatorProblemDialog() {
        Location loc2 = null;
        String body;
        try {
            if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                loc2 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception ex) {

        }
        if (loc2 == null) {
            body = getString(R.string.no_location_description_label);
            closeAlert();
            alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_location_title_label), body, null);
        }

        mapContainer.setVisibility(View.GONE);
        headerView.findViewById(R.id.empty_list).setVisibility(View.VISIBLE);
        updateAdapter(new ArrayList<Store>());
    }

    /**
     * Builds and shows an alert that a touch outside won't dismiss. The positive button only
     * closes it, while the negative button also removes the fragment described by viewInfo. A null
     * context falls back to the global UI context. Exceptions are swallowed, so null is returned
     * if building fails before create.
     */
    public static AlertDialog showMessage(Context context, String title, String message, ViewInfo viewInfo) {

        if (context == null) {
            context = GlobalSettings.getSingleton().getUiContext();
        }

        AlertDialog alertDialog = null;
        try {

            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setTitle(title);
            alert.setMessage(message);

            String okLabel = context.getString(R.string.select_store);
            String cancelLabel = context.getString(R.string.cancel);

            alert.setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    dialog.dismiss();
                }
            });

            alert.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    dialog.dismiss();
                    SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, viewInfo);
                }
            });
            alert.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            alertDialog = alert.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();

        } catch (Exception e) {
        }
        return alertDialog;
    }

    /**
     * Dismisses the tracked alert if it is showing and forgets it, then always ends the progress
     * dialog as well. Calling it before showing a new message keeps the tracked alerts from
     * stacking.
     */
    private void closeAlert() {

        if (alertDialog != null && alertDialog.isShowing()) {
            try {
                alertDialog.dismiss();
            } catch (Exception e) {
            }
            alertDialog = null;
        }
        endProgressDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        try {
            HeaderViewListAdapter listView = (HeaderViewListAdapter) gasStationsListView
                    .getAdapter();
            StoreAdapter adapter = (StoreAdapter) listView.getWrappedAdapter();
            // Position 0 is the header row, so list positions are shifted by one: position 3 is
            // store 2. A tap on the header itself opens nothing.
            if (position == 0) {
                return;
            }
            int actualPosition = position > 0 ? (position - 1) : position;
            Store store = adapter.getItem(actualPosition);
            OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click",
                    "j4u:GR:StationSelect");
            showStoreDetails(store);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        cancelScheduledRetry();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        cancelScheduledRetry();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isFirstTime) {
            if (gasRewardsErrorRetryView != null) {
                gasRewardsErrorRetryView.setState(4);
            }
            NetUtils.fetchXAPIRewardPoints(true, true,
                    new Handler(), 22200000, this);
            //add for call my rewards api
            NetUtils.fetchGroceryGallery(true, true,
                    new Handler(), 22200000, this);
            NetUtils.fetchMyGroceryRewards(
                    true, true, new Handler(), 22200000, this);
        }
        // In the no-participation case onActivityCreated returns before setting the flag, so the
        // fetches also run on the first start.
        isFirstTime = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            cancelScheduledRetry();
        } else {

            setCustomActionbarTitle();
            setTitle();
            OmnitureTag.getInstance().trackStateForGR(mainActivity, "rewardsummary",
                    ViewManager.getInstance().getPreviousPageName(getActivity() != null ? getActivity().getSupportFragmentManager(): null));
            if (SafewayMainActivity.isShowUpCaret) {
                setCustomActionbarTitle(getString(R.string.cardview_rewards_2), true, null);
            }

            if (TextUtils.isEmpty(storeInfoPreferences.getGRrewards_ProgramID()) && !storeInfoPreferences.getGasRewards_AvailableStatus()) {
                return;
            }

            cancelScheduledRetry();
            NetUtils.fetchXAPIRewardPoints(true, true,
                    new Handler(), 22200000, this);

        }
    }

    /**
     * Points the action bar and the activity title at the rewards label and keeps the bottom tabs
     * visible.
     */
    private void setTitle() {

        SafewayMainActivity.hideHomeButton();
        setCustomTitleViewText(mainActivity.getString(R.string.cardview_rewards_2));
        mainActivity.setTitle(mainActivity.getString(R.string.cardview_rewards_2));

        mainActivity.showBottomTabLayout();
    }

    @Override
    public void onNetworkResultGetPreferredStore(int id, String prefStore, String zip,
                                                 boolean newStore, boolean isDisplayLoadingPage) {

        if (isDisplayLoadingPage && null != getActivity()) {
            ((SafewayMainActivity) getActivity()).clearAndNavigateToStoreLocator();
            return;
        }

        if (newStore) {

            super.onNetworkResultGetPreferredStore(id, prefStore, zip, newStore, isDisplayLoadingPage);

            GlobalSettings.isCurrentStoreChanged = true;
            showStoreChange_LiloMessageTip_onBottomNav();
        }
    }

    /**
     * Switches the bottom navigation to tab 4 unless it is already selected, and returns whether
     * it switched.
     */
    private boolean selectTab() {
        if (mainActivity.getSelectedTabIndex() != 4) {
            mainActivity.selectBottomTab(4);
            return true;
        }
        return false;
    }

    // Handle specific onclick for back button in reward screen for omniture
    @Override
    protected View setCustomActionbarTitle(String title, boolean showUpCaret, View.OnClickListener onClickListener) {
        // The listener passed in is ignored; the up caret always records a tracking event and then
        // goes back through the activity.
        return super.setCustomActionbarTitle(title, showUpCaret, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click",
                        "j4u:GR:button:previous(<)");
                mainActivity.onBackPressed();
            }
        });
    }

    @Override
    protected boolean onBackPressed() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            return false;
        }
        SafewayMainActivity.isShowUpCaret = false;
        return super.onBackPressed();
    }

    /**
     * A request code of -2 marks a failed rewards fetch; any other code is shown as success. The
     * header is updated only if it exists, and the refresh spinner is stopped either way.
     */
    public void updateRewards(int requestCode) {
        try {

            if (headerView != null) {
                updateRewardPoints(requestCode == -2 ? true : false);
            }
            refreshLayout.setRefreshing(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRefresh() {
        cancelScheduledRetry();
        NetUtils.fetchXAPIRewardPoints(true, false,
                new Handler(), 22200000, this);
    }

    public void requestLocation() {
        requestLocationUpdates();
    }

    /**
     * Hides the map overlay's progress bar if the overlay was built.
     */
    public void hideMapViewProgressbar() {
        if (mapOverlay != null) {
            mapOverlay.hideProgressbar(true);
        }
    }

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
     * Fills the header from the saved MyRewardPoints, but only for a logged-in user. On error it
     * shows "--" in all three totals, puts the retry view in state 3, and lets
     * decideToRetryGetRewardsApi schedule a retry, returning before the final cancel. On success
     * each total is clamped at 0 and gets singular or plural wording, while the content
     * descriptions use the unclamped values.
     */
    private void updateRewardPoints(boolean isError) {
        TextView rewardPts = headerView.findViewById(R.id.tvRewardPts);
        TextView rewardsAvail = headerView.findViewById(R.id.tvRewardsAv);
        TextView rewardsExp = headerView.findViewById(R.id.tvRewardsExp);
        TextView tvAsOfDate = rootView.findViewById(R.id.tvAsOfDate);
        ViewGroup rewardPoints=headerView.findViewById(R.id.LinearLayout1);
        ViewGroup rewardsAvailable=headerView.findViewById(R.id.LinearLayout2);
        ViewGroup rewardExpire=headerView.findViewById(R.id.LinearLayout3);
        TextView dollar1 = null;
        TextView dollar2 = null;
        TextView dollar3 = null;
        // The wording labels exist only when the header contains the rewards header layout;
        // otherwise they stay null and are skipped below.
        if (headerView.findViewById(R.id.rewards_header_layout) != null) {
            dollar1 = headerView.findViewById(R.id.rewards_header_layout).findViewById(R.id.tv_dollar1);
            dollar2 = headerView.findViewById(R.id.rewards_header_layout).findViewById(R.id.tv_dollar2);
            dollar3 = headerView.findViewById(R.id.TextView03);
        }
        // Runs before the login check, so when no user is logged in an error still bumps the
        // count, which the final cancel then clears.
        setErrorCount(isError, rewardsInfoPreferences);
        MyRewardPoints rewardPointsJP = null;
        if (GlobalSettings.getSingleton().getIsLoggedIn()) {
            rewardPointsJP = rewardsInfoPreferences.getMyRewardPoints();
            int myRewardPoints = 0;
            if (tvAsOfDate != null)
                tvAsOfDate.setText(String.format(getString(R.string.reward_timestamp_prefix_as_of),rewardPointsJP.getAsOfDate()) );
            if (isError) {

                if (gasRewardsErrorRetryView != null) {
                    gasRewardsErrorRetryView.setState(3);
                }
                rewardPts.setText("--");
                rewardsAvail.setText("--");
                rewardsExp.setText("--");

                rewardPoints.setContentDescription(mainActivity.getString(R.string.content_desc_rewards_error));
                rewardsAvailable.setContentDescription(" ");
                rewardExpire.setContentDescription(" ");
                decideToRetryGetRewardsApi(rewardsInfoPreferences);
                return ;
            } else {
            if (gasRewardsErrorRetryView != null) {
                gasRewardsErrorRetryView.setState(0);
            }
            if (rewardPts != null) {
                myRewardPoints = rewardPointsJP.getRewardPoints();
                // A negative value is shown as 0: -5 points displays "0", while the content
                // description below still reads -5.
                if (myRewardPoints < 0)
                    myRewardPoints = 0;

                rewardPts.setText(String.valueOf(myRewardPoints));
                if (dollar2 != null) {
                    // Singular wording for 0 or 1 and plural above that: 1 gives reward_towards, 2
                    // gives rewards_towards.
                    dollar2.setText(getString(myRewardPoints <= 1 ? R.string.reward_towards : R.string.rewards_towards));
                }
                rewardPoints.setContentDescription(mainActivity.getString(R.string.content_desc_rewards_points_towards_next_rewards) + ": " + rewardPointsJP.getRewardPoints());

            }

            if (rewardsAvail != null) {
                myRewardPoints = rewardPointsJP.getEarnedReward();
                if (myRewardPoints < 0)
                    myRewardPoints = 0;

                rewardsAvail.setText(String.valueOf(myRewardPoints));
                // The available label's wording follows the count only outside the grocery and gas
                // variant and when the branding check is off; the dashboard methods set it
                // otherwise.
                if (dollar1 != null && !(Utils.isGrEnabledFlavor() && storeInfoPreferences.isStoreGroceryAndGasEnabled())) {
                    if (!Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()) {
                        dollar1.setText(getString(myRewardPoints <= 1 ? R.string.rewardavail : R.string.rewardsavail));
                    }
                }
                if (Utils.isGrEnabledFlavor()) {
                    if (storeInfoPreferences.isStoreGroceryAndGasEnabled()) {
                        rewardsAvailable.setContentDescription(getString(R.string.content_desc_rewards_balance) + " : " + rewardPointsJP.getEarnedReward());
                    } else {
                        rewardsAvailable.setContentDescription(getString(R.string.rewardsavail) + " " + getString(R.string.rewardsavail_ext) + " : " + rewardPointsJP.getEarnedReward());
                    }
                } else {
                    rewardsAvailable.setContentDescription(getString(R.string.rewardsavail) + " " + getString(R.string.rewardsavail_ext) + " : " + rewardPointsJP.getEarnedReward());
                }
            }
            if (rewardsExp != null) {
                myRewardPoints = rewardPointsJP.getExpireReward();
                if (myRewardPoints < 0)
                    myRewardPoints = 0;
                rewardsExp.setText(String.valueOf(myRewardPoints));

                if (dollar3 != null) {
                    dollar3.setText(getString(myRewardPoints <= 1 ? R.string.rewardexpire : R.string.rewardsexpire));
                }
                rewardExpire.setContentDescription(mainActivity.getString(R.string.content_desc_rewards_expire_eom)+ ": "+rewardPointsJP.getExpireReward());

            }
        }
        }

        // Success, or a user who isn't logged in, ends any pending retry and resets the error
        // count.
        cancelScheduledRetry();
    }

    /**
     * Each error adds one to the stored count, and any success resets it to zero.
     */
    private void setErrorCount(boolean isError, RewardsInfoPreferences rewardsInfoPreferences) {
        if (isError) {
            rewardsInfoPreferences.addGetRewardsApiErrorCount();
        } else {
            rewardsInfoPreferences.clearGetRewardsApiErrorCount();
        }
    }

    /**
     * Retries once a minute while the count is 1 or 2. Example: first failure gives count 1 and a
     * retry in 60000 ms; if that fails, count 2 and another retry; a third failure gives count 3,
     * so the retry is cancelled, which also resets the count to 0.
     */
    private void decideToRetryGetRewardsApi(RewardsInfoPreferences rewardsInfoPreferences) {
        int errorCount = rewardsInfoPreferences.getRewardApiErrorCount();
        if (errorCount > 0 && errorCount <= 2) {
            LogAdapter.debug("RewardsFragment:  getRewards", "scheduleRetry:errorCount: " + errorCount);
            scheduleRetry(60000L);
        } else {
            cancelScheduledRetry();
        }
    }

    /**
     * Also resets the stored error count, so any caller that cancels starts a fresh retry cycle.
     * Both the Handler and the task are dropped after removing the callback.
     */
    private void cancelScheduledRetry() {
        LogAdapter.debug("RewardsFragment: getRewards", "cancelScheduledRetry");
        rewardsInfoPreferences.clearGetRewardsApiErrorCount();
        if (uiHandlerForTimerTask != null) {
            uiHandlerForTimerTask.removeCallbacks(getRewardsRetryRunnable);
            uiHandlerForTimerTask = null;
            getRewardsRetryRunnable = null;
        }
    }

    /**
     * Reuses the existing task and Handler when present, otherwise creates them, then posts the
     * task after the given delay in milliseconds.
     */
    private void scheduleRetry(long millis) {
        LogAdapter.debug("RewardsFragment: getRewards", "scheduleRetry:interval: " + millis);
        if (getRewardsRetryRunnable == null) {
            getRewardsRetryRunnable = new Runnable() {
                @Override
                public void run() {
                    LogAdapter.debug("RewardsFragment:", "call getRewards api: retry from runnable");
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
     * Unlike onRefresh, this doesn't cancel first, so the stored error count keeps growing across
     * retries until decideToRetryGetRewardsApi stops them.
     */
    private void callGetRewardsApiForRetry() {
        LogAdapter.debug("RewardsFragment:", "call getRewards api");
        NetUtils.fetchXAPIRewardPoints(true, true,
                new Handler(), 22200000, this);
    }

    /**
     * Gives the restrictions text a brand colour for two flavors, then shows the saved reward
     * points as a success, which also resets the error count and any pending retry.
     */
    private void setupRewardsLayout() {
        if (headerView == null) {
            return;
        }
        if (Utils.isShawsFlavor()) {
            ((TextView) headerView.findViewById(R.id.txtViewRestrictions2)).setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.shaws_darkgreen));
        } else if (Utils.isStarMarketFlavor()) {
            ((TextView) headerView.findViewById(R.id.txtViewRestrictions2)).setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.starmarket_green));
        }
        updateRewardPoints(false);

    }

    /**
     * Only records a map interaction tracking event.
     */
    public void onMapInteraction() {
        OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("map_interactions",
                "j4u:GR:MapInteraction");
    }

}
