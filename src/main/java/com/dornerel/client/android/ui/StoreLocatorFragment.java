/*
 * Lets the user find stores or gas stations near the device location or a typed search, and shows
 * them as a list whose header holds the search box and an embedded map, inside a view pager.
 * onCreateView inflates the bindings, and initViews and setUpData build the pager page, choose the
 * mode from the static mLocatorType and start location updates. Location fixes, the search box,
 * the locate button and the map refresh button each start a view-model request; its LiveData
 * result goes to onNetworkResult or onGasStoreNetworkResult, then reloadData, which fills the
 * adapter and the map pins. Taps on a list row or a map pin write the chosen store to preferences
 * and move to another screen by passing a ViewInfo to the main activity. State is shared through
 * static GlobalSettings flags, the static mode field, and the base fragment's dialog and
 * alertDialog fields.
 */
package com.dornerel.client.android.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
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
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.StoreAdapter;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.CustomViewPager;
import com.dornerel.client.android.databinding.LocatorliteListHeaderBinding;
import com.dornerel.client.android.databinding.StoreListBinding;
import com.dornerel.client.android.databinding.TabStoreLocatorLayoutNewBinding;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.map.EmbeddedMapOverlay;
import com.dornerel.client.android.map.OnStoreDetailsClickListener;
import com.dornerel.client.android.map.SafewayMapsPanListener;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.sloc.SLocRequest;
import com.dornerel.client.android.model.sloc.SLocResponse;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.AutoStoreInfoPreference;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.RewardsPreferences;
import com.dornerel.client.android.preferences.RewardsUserSelectionPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.StoreResolverPreferences;
import com.dornerel.client.android.preferences.ZtpPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.store_locator.StoreLocatorRepositoryOld;
import com.dornerel.client.android.store_locator.StoreLocatorViewModel;
import com.dornerel.client.android.store_locator.StoreLocatorViewModelFactory;
import com.dornerel.client.android.ui.ViewEvent.ViewAction;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.MainActivityViewModel;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;

/**
 * Fragment that is its own listener for button clicks, pager page changes, list row taps, map pin
 * taps, map pans and location updates, so each callback below checks mLocatorType and viewInfo to
 * decide what to do.
 */
public class StoreLocatorFragment extends BaseFragment implements OnClickListener, OnPageChangeListener,
        OnItemClickListener, OnStoreDetailsClickListener, LocationListener, SafewayMapsPanListener {

    private static final String TAG = StoreLocatorFragment.class.getSimpleName();

    /**
     * Mode values stored in mLocatorType. In every switch on the mode below, PHARMACY only breaks,
     * and LITE follows the STORE search path but runs its own selection and navigation logic.
     */
    public static final int LOCATOR_STORE = 0;
    public static final int LOCATOR_GAS = 1;
    public static final int LOCATOR_PHARMACY = 2;
    public static final int LOCATOR_LITE = 3;

    /**
     * Static, so every instance and the static getLocatorType share one value. It is written by
     * the ViewInfo constructor, by onCreateView when child_view is 10190000, and by the store/gas
     * menu switcher, so a newer instance overwrites the mode seen by an older one.
     */
    private static int mLocatorType;

    /**
     * Custom pager that also exposes setSwipeable; gas mode locks it on page 0.
     */
    private CustomViewPager pager;

    /**
     * Holds the pages; initNearbyStoreAdapter adds the nearby page, so the adapter has to exist
     * before that call.
     */
    private StoreLocatorPagerAdapter storeLocatorPagerAdapter;

    /**
     * Adapter behind the nearby list; the list wraps it with a header, so list positions are one
     * higher than adapter positions.
     */
    private StoreAdapter storesNearbyAdapter;

    private ListView storesNearbyListView;

    /**
     * Row showing the saved store; its visibility is set by displayLastSelectedStore,
     * checkLastSelectedStoreAvailability and the mode switches, and a tap on it is handled in
     * onClick.
     */
    private View lastSelectedStoreContainer;

    private TextView lastSelectedStoreName;

    private TextView lastSelectedStoreAddress;

    private TextView lastSelectedStoreCity;

    /**
     * Created once, by the layout listener in initNearbyStoreAdapter, after the map container
     * first becomes visible; until then it is null, so every use is null-checked.
     */
    private EmbeddedMapOverlay storeMapOverlay = null;

    /**
     * Nothing is posted to it here; onDestroyView clears any pending callbacks and messages on it.
     */
    private final Handler loadHandler = new Handler();

    /**
     * Latest store search result, handed to the overlay when it is created. onNetworkResult can
     * set it to null, and gas results overwrite it as well.
     */
    private ArrayList<Store> storesArr = new ArrayList<>();

    /**
     * Latest gas search result; updateMapOverlays reloads this list instead of storesArr while in
     * gas mode.
     */
    private ArrayList<Store> gasStoresArr = new ArrayList<>();

    /**
     * Vertical wrapper around the inflated list; it is the view of pager page 0. It is still null
     * while onCreateView inflates the bindings.
     */
    private LinearLayout container = null;

    /**
     * True for the store modes and false for gas; the store/gas menu item flips it and derives
     * mLocatorType from it.
     */
    private boolean isStoreView = true;

    /**
     * Toggled by the view-switcher menu item; while false, onPageSelected reloads the current
     * result set for the new page.
     */
    private boolean isListView = true;

    private ImageButton getLocationButton;

    private View clearSearchText;

    private ViewGroup mapContainer;

    private EditText searchEditText;

    /**
     * Map centre from the last pan, reused by the refresh-map button; it stays null until the
     * first onPanned call.
     */
    private Location newlocation;

    /**
     * Kept so the anonymous layout listener can pass the fragment itself, since this inside that
     * listener is the listener.
     */
    private StoreLocatorFragment thisFragment;

    private LocatorliteListHeaderBinding nearbyStoresHeaderBinding;

    private StoreListBinding storeListBinding;

    private TabStoreLocatorLayoutNewBinding parentViewBinding;

    private LayoutInflater layoutInflater;

    private Store lastSelectedStore;

    /**
     * Set only when requestLocationUpdates runs with fine-location permission granted; otherwise
     * it stays null, and the calls that read it sit inside try blocks.
     */
    private LocationManager locationManager;

    /**
     * Last fix used for a search. onLocationChanged searches only while this is null, so only the
     * first automatic fix triggers a search.
     */
    private Location location;

    private MainActivityViewModel mainActivityViewModel;

    private StoreLocatorViewModel mStoreLocatorViewModel;

    /**
     * Set when, in home-store mode, the user taps the store that is already the home store; it
     * lets showStoreDetails open the sync screen even for a home-store call.
     */
    private boolean autoBackScreen = false;

    /**
     * Latitude and longitude, as strings, of the last coordinate search, returned by getLocation;
     * zip and text searches leave it unchanged.
     */
    private String[] latLng = null;

    /**
     * Page that was showing when the user switched to gas mode, restored when switching back to
     * stores.
     */
    private int lastTabSelected = 0;

    /**
     * No-argument constructor leaves viewInfo and the static mode as they are.
     */
    public StoreLocatorFragment() {
    }

    /**
     * Copies the caller's ViewInfo into the base field and makes its locatorType the shared mode
     * for all instances.
     */
    public StoreLocatorFragment(ViewInfo input) {
        viewInfo = input;
        mLocatorType = input.locatorType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment and built by a factory around the repository
        // singleton, so it lives across view re-creation but not past the fragment.
        mStoreLocatorViewModel = ViewModelProviders.of(this, new StoreLocatorViewModelFactory(
                StoreLocatorRepositoryOld.getInstance())).get(StoreLocatorViewModel.class);
    }

    /**
     * The three bindings must be inflated before initViews, which reads views from all of them;
     * the root of the first is what the fragment shows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        parentViewBinding = DataBindingUtil.inflate(inflater, R.layout.tab_store_locator_layout_new, container, false);
        nearbyStoresHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.locatorlite_list_header, container,
                false);
        storeListBinding = DataBindingUtil.inflate(inflater, R.layout.store_list, container, false);
        // Publishes this screen's ViewInfo on the main activity's static field, which other code
        // there reads.
        SafewayMainActivity.mViewInfo = viewInfo;
        mainActivity.setStatusBarBgColor(R.color.safeway_standard_red);
        mainActivity.getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(mainActivity.getApplicationContext(),
                        R.color.safeway_standard_red)));
        // A child_view of 10190000 forces lite mode, whatever the constructor set.
        if (viewInfo.child_view == 10190000) {
            mLocatorType = LOCATOR_LITE;
        }
        // initViews runs before thisFragment is assigned; that is fine because the layout listener
        // reads thisFragment only later, when the list is laid out.
        initViews();
        thisFragment = this;
        setHasOptionsMenu(true);
        // While the cross-banner flag is set, the screen opens with the no-store-selected prompt.
        if (GlobalSettings.isStoreLocatorLoadedForCrossBannerStore) {
            showCrossBannerStoreDialog();
        }
        return parentViewBinding.getRoot();
    }

    /**
     * Caches the views used later; the search box, locate button and clear button come from the
     * header binding, which initNearbyStoreAdapter attaches to the list, so they scroll with it.
     */
    private void initViews() {
        // initialize views
        pager = parentViewBinding.pager;
        lastSelectedStoreContainer = parentViewBinding.lastSelectedStoreButton;
        lastSelectedStoreName = parentViewBinding.storeName;
        lastSelectedStoreAddress = parentViewBinding.storeAddress;
        lastSelectedStoreCity = parentViewBinding.storeCity;
        searchEditText = nearbyStoresHeaderBinding.includedSearch.searchStore;
        getLocationButton = nearbyStoresHeaderBinding.includedSearch.phoneLocationButton;
        clearSearchText = nearbyStoresHeaderBinding.includedSearch.btnClear;
        setUpData();
    }

    /**
     * Builds the pager and its list page, wires the search box and buttons, then sets up the page
     * for the current mode and starts location updates where the mode needs them.
     */
    private void setUpData() {
        storeLocatorPagerAdapter = new StoreLocatorPagerAdapter();
        pager.setAdapter(storeLocatorPagerAdapter);
        initNearbyStoreAdapter();
        // Only onTextChanged acts: the clear button is shown while the box has text and hidden
        // when it is empty.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence filter, int start, int before, int count) {
                if (TextUtils.isEmpty(filter)) {
                    clearSearchText.setVisibility(View.GONE);
                } else {
                    clearSearchText.setVisibility(View.VISIBLE);
                }
            }
        });
        // Any of the send, done, go or search IME actions, or a key event for Enter, saves the
        // text into GlobalSettings.storeLastSearch and runs a search. Returning false leaves the
        // default editor handling in place.
        searchEditText.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    GlobalSettings.storeLastSearch = searchEditText.getText().toString();
                    searchStoresNearZipcode();
                }
                return false;
            }
        });
        // One click handler serves these three views and the map refresh button; onClick tells
        // them apart by view id.
        getLocationButton.setOnClickListener(this);
        clearSearchText.setOnClickListener(this);
        lastSelectedStoreContainer.setOnClickListener(this);
        // In the register flow the saved-store row stays hidden; otherwise it reflects the saved
        // store.
        if (viewInfo.locatorCallType != ViewInfo.LocatorCallType.REGISTER) {
            displayLastSelectedStore();
        } else {
            lastSelectedStoreContainer.setVisibility(View.GONE);
        }
        // The cross-banner flag hides the row even when a store is saved, which overrides
        // displayLastSelectedStore above.
        if (GlobalSettings.isStoreLocatorLoadedForCrossBannerStore) {
            lastSelectedStoreContainer.setVisibility(View.GONE);
        }
        setTitle();
        // Store mode is swipeable and opens on the nearby page. Gas mode hides the saved-store
        // row, pins page 0 and locks swiping. Pharmacy mode sets nothing up and requests no
        // location.
        switch (mLocatorType) {
            case LOCATOR_STORE:
                OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.STORE_LOCATOR, "", viewInfo.from_view, false);
                pager.setSwipeable(true);
                pager.setCurrentItem(0);
                AnalyticsModuleHelper.fireTag("locator_nearby");
                isStoreView = true;
                requestLocationUpdates();
                break;
            case LOCATOR_GAS:
                OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.GAS_LOCATOR, "", -1, false);
                lastSelectedStoreContainer.setVisibility(View.GONE);
                pager.setCurrentItem(0, false);
                pager.setSwipeable(false);
                isStoreView = false;
                requestLocationUpdates();
                break;
            case LOCATOR_PHARMACY:
                break;
            case LOCATOR_LITE:
                // The page-view tag depends on the GlobalSettings login flag, while the page
                // choice below reads LoginPreferences; both exclude parent_view 20000000.
                if (GlobalSettings.getSingleton().getIsLoggedIn() && viewInfo.parent_view != 20000000) {
                    OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.RECENT_STORE_LOCATOR, "", -1, false);
                } else {
                    OmnitureTag.getInstance().trackOmnitureCall(false, mainActivity.getApplicationContext().getString
                            (R.string.store_locator_title), null, null, null, 10190000, null, null, null, null
                            , null, null, null, null);
                }
                isStoreView = true;
                // Use Location or recent store
                LoginPreferences prefsUser = new LoginPreferences(mainActivity);
                boolean isLoggedIn = prefsUser.getIsLoggedIn();
                // Logged-in users coming from anywhere but parent_view 20000000 are sent to page
                // index 1; everyone else starts on the nearby page.
                if (isLoggedIn && viewInfo.parent_view != 20000000) {
                    pager.setCurrentItem(1); // show recent store locator
                    AnalyticsModuleHelper.fireTag("locator_shopped");
                } else {
                    pager.setCurrentItem(0);
                    AnalyticsModuleHelper.fireTag("locator_nearby");
                }
                requestLocationUpdates();
                break;
            default:
                break;
        }
        // Accessibility tweak: when focus clears from the last row, the list scrolls back to the
        // top. The count comes from the header-wrapped adapter, so with a header and 5 stores the
        // count is 6 and the last row is position 5.
        if (storesNearbyListView != null) {
            storesNearbyListView.setAccessibilityDelegate(new View.AccessibilityDelegate() {

                @Override
                public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
                    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED
                            && (storesNearbyListView.getAdapter().getCount() - 1) ==
                            storesNearbyListView.getPositionForView(child)) {
                        storesNearbyListView.smoothScrollToPosition(0);
                    }
                    // Returning true lets every accessibility event keep travelling up the
                    // hierarchy.
                    return true;
                }
            });
        }
    }

    /**
     * Closes any tracked alert and progress first. The new dialog is shown through
     * Utils.showMessage with a null context and is not kept in alertDialog, so closeAlert cannot
     * dismiss it later.
     */
    private void showCrossBannerStoreDialog() {
        closeAlert();
        String messageBody = mainActivity.getApplicationContext().getResources().getString(R.string
                .no_store_selected_message);
        String messageTitle = mainActivity.getApplicationContext().getResources().getString(R.string
                .no_store_selected);
        Utils.showMessage(null, messageTitle, messageBody, null);
    }

    /**
     * Does nothing when viewInfo.dontSearchLocation is set. With fine-location permission it
     * subscribes this fragment to network-provider updates with a zero interval and zero distance,
     * so each update reaches onLocationChanged. Without permission it asks for fine and coarse
     * location under request code 2. Any exception ends in the no-location dialog.
     */
    private void requestLocationUpdates() {
        if (!viewInfo.dontSearchLocation) {
            try {
                if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                } else {
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.error(TAG, "checkSelfPermission else");
                    }
                    ActivityCompat.requestPermissions(mainActivity,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showLocatorProblemDialog();
            }
        }
    }

    /**
     * Shows the no-location dialog only when no last-known network fix can be read. Without
     * permission, or when locationManager is null and the call throws, the fix counts as missing;
     * in that case the auto store is also cleared.
     */
    public void showLocatorProblemDialog() {
        String desc;
        Location networkLocation = null;
        try {
            if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception e) {
            networkLocation = null;
        }
        if ((networkLocation == null)) {
            AutoStoreInfoPreference.clearAutoStore();
            desc = getString(R.string.no_location_description_label);
            closeAlert();
            alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_location_title_label), desc, null);
        }
    }

    /**
     * Runs on each resume: it puts the last search back in the box with the cursor at the end and
     * reruns it before choosing the page. A negative item_position becomes 1 only for a logged-in
     * user outside store mode whose parent_view is not 20000000; for example, logged in, gas mode,
     * parent_view 10000000 gives 1. In lite mode, a stored position of 1 is reset to 0.
     */
    private void restoreViewInfo() {
        searchEditText.setText(GlobalSettings.storeLastSearch);
        searchEditText.setSelection(searchEditText.getText().length());
        searchStoresNearZipcode(); // fire search API first
        if (viewInfo.item_position < 0) {
            LoginPreferences prefsUser = new LoginPreferences(mainActivity);
            boolean isLoggedIn = prefsUser.getIsLoggedIn();
            viewInfo.item_position = isLoggedIn && mLocatorType != StoreLocatorFragment.LOCATOR_STORE &&
                    viewInfo.parent_view != 20000000 ? 1 : 0;
            if (mLocatorType == LOCATOR_LITE) {
                viewInfo.item_position = viewInfo.item_position;
            }
        } else if ((mLocatorType == LOCATOR_LITE) && (viewInfo.item_position == 1)) {
            viewInfo.item_position = 0;
        }
        pager.setCurrentItem(viewInfo.item_position, false);
    }

    /**
     * Removes pending handler work and stops location delivery to this fragment, since the
     * callbacks touch views that no longer exist. The platform's removeUpdates is called only
     * while the permission is still granted.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadHandler != null) {
            loadHandler.removeCallbacksAndMessages(null);
        }
        if (null != locationManager) {
            if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(), Manifest.permission
                    .ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager.removeUpdates(this);
            }
        }
        // The base progress-dialog reference is dropped before closeAlert runs.
        dialog = null;
        closeAlert();
    }

    /**
     * Builds pager page 0 from its own inflation of the list layout. The header is added before
     * setAdapter, so the list wraps the adapter in a HeaderViewListAdapter; onItemClick relies on
     * that wrapper when it casts to get the StoreAdapter.
     */
    private void initNearbyStoreAdapter() {
        container = new LinearLayout(mainActivity);
        container.setOrientation(LinearLayout.VERTICAL);
        View listView = layoutInflater.inflate(R.layout.store_list, null);
        storesNearbyListView = listView.findViewById(R.id.store_list);
        storesNearbyAdapter = new StoreAdapter(mainActivity, R.layout.store_list_item);
        // The register flow hides the home icon on rows; every other flow shows it.
        if (viewInfo.locatorCallType == ViewInfo.LocatorCallType.REGISTER) {
            storesNearbyAdapter.setHideHomeIcon(true);
        } else {
            storesNearbyAdapter.setHideHomeIcon(false);
        }
        storesNearbyListView.addHeaderView(nearbyStoresHeaderBinding.getRoot());
        storesNearbyListView.setFooterDividersEnabled(false);
        storesNearbyListView.setOnItemClickListener(this);
        storesNearbyListView.setAdapter(storesNearbyAdapter);
        container.addView(listView);
        storeLocatorPagerAdapter.addPage(mainActivity.getString(R.string.nearby_stores_label), container);
        // The map can only be built once its container is visible, and updateAdapter makes it
        // visible when a result has at least one store. The first layout after that creates the
        // overlay, removes this listener and seeds the overlay with the current stores. If
        // creation throws, the exception is printed and, when it happens before the removal, the
        // listener stays attached.
        storesNearbyListView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                try {
                    mapContainer = nearbyStoresHeaderBinding.mapContainer;
                    if (storeMapOverlay == null && mapContainer.getVisibility() == View.VISIBLE) {
                        storesNearbyListView.removeOnLayoutChangeListener(this);
                        storeMapOverlay = new EmbeddedMapOverlay(mapContainer, storesNearbyListView,
                                thisFragment, nearbyStoresHeaderBinding.refreshMapButton);
                        if (storesArr != null && storesArr.size() > 0) {
                            storeMapOverlay.setStoresToShowList(storesArr);
                        }
                        nearbyStoresHeaderBinding.refreshMapButton.setOnClickListener(thisFragment);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Back is consumed, and the no-store prompt shown, when the cross-banner flag is set on the
     * banner that Utils.isNAIBanner checks, or when the saved store has an empty external id;
     * otherwise the base handling runs.
     */
    @Override
    protected boolean onBackPressed() {
        isSyncOnStoreSelect = false;
        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(mainActivity);
        Store selectedStore = storeInfoPreferences.getSelectedStore();
        if ((GlobalSettings.isStoreLocatorLoadedForCrossBannerStore && Utils.isNAIBanner())
                || selectedStore.getExternalStoreId().isEmpty()) {
            showCrossBannerStoreDialog();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Restores the search only while the fragment is visible. When the main activity's
     * enableLocationUpdates flag is false, one resume is skipped and the flag is set back to true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isVisible()) {
            return;
        }
        if (isVisible()) {
            if (SafewayMainActivity.enableLocationUpdates) {
                restoreViewInfo();
            } else {
                SafewayMainActivity.enableLocationUpdates = true;
            }
        }
    }

    /**
     * Dismisses a showing alert and the keyboard so neither outlives the paused screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        hideKeyboard();
    }

    /**
     * The store/gas switcher flips the mode (lite becomes store or gas), saves or restores the
     * tab, updates the title and reruns the current search in the new mode. The view switcher is
     * ignored on page index 1 when logged out or in list view; otherwise it flips list/map and
     * reloads the current results. Every item is consumed and the menu is rebuilt.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mi_store_switcher) {
            isStoreView = !isStoreView;
            mLocatorType = isStoreView ? StoreLocatorFragment.LOCATOR_STORE : StoreLocatorFragment.LOCATOR_GAS;
            if (isStoreView) {
                checkLastSelectedStoreAvailability();
                pager.setCurrentItem(lastTabSelected, false);
                pager.setSwipeable(true);
                setCustomActionbarTitle(mainActivity.getString(R.string.store_locator_title), true, null);
                AnalyticsModuleHelper.fireTag("locator_store");
            } else {
                lastSelectedStoreContainer.setVisibility(View.GONE);
                lastTabSelected = pager.getCurrentItem();
                pager.setCurrentItem(0, false);
                pager.setSwipeable(false);
                setCustomActionbarTitle(mainActivity.getString(R.string.gas_stations), true, null);
                AnalyticsModuleHelper.fireTag("locator_gas");
            }
            searchStoresNearZipcode();
        } else if (item.getItemId() == R.id.mi_view_switcher) {
            if ((!new LoginPreferences(mainActivity).getIsLoggedIn() && pager.getCurrentItem() == 1)
                    || (pager.getCurrentItem() == 1 && isListView)) {
                return true;
            }
            isListView = !isListView;
            viewInfo.isMapViewShown = false;
            container.setVisibility(View.VISIBLE);
            updateMapOverlays(pager.getCurrentItem());
        }
        mainActivity.supportInvalidateOptionsMenu();
        return true;
    }

    /**
     * The page argument is not used: it sets isMapViewShown and reloads the gas list in gas mode,
     * and the store list otherwise.
     */
    private void updateMapOverlays(int currentItem) {
        viewInfo.isMapViewShown = true;
        ArrayList<Store> array = mLocatorType == LOCATOR_GAS ? gasStoresArr : storesArr;
        reloadData(array);
    }

    /**
     * Passes 500 to Utils.disableView for the tapped view, then dispatches on its id. A tap on the
     * saved-store row closes this screen in lite mode; in other modes it opens that store's
     * details.
     */
    @Override
    public void onClick(View view) {
        Utils.disableView(view, 500);
        if (view.getId() == lastSelectedStoreContainer.getId()) {
            if (mLocatorType == LOCATOR_LITE) {
                isSyncOnStoreSelect = false;
                SafewayMainActivity.processFragmentStatus(ViewAction.REMOVE, viewInfo);
                isSyncOnStoreSelect = false;
            } else {
                StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(mainActivity);
                Store curStore = storeInfoPreferences.getSelectedStore();
                showStoreDetails(curStore);
            }
        } else if (view.getId() == R.id.refresh_map_button) {
            try {
                // Searches around the map centre from the last pan. If the map was never panned,
                // newlocation is null, the resulting exception is caught and printed, and no
                // search starts.
                searchStoreLocations(Double.valueOf(newlocation.getLatitude()).toString(),
                        Double.valueOf(newlocation.getLongitude()).toString());
                if (view.getId() == R.id.refresh_map_button) {
                    nearbyStoresHeaderBinding.refreshMapButton.setVisibility(View.GONE);
                    storeMapOverlay.disableMoveStarted_Callback();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == getLocationButton.getId()) {
            // The locate button discards the typed search, both in the box and in GlobalSettings,
            // so later automatic and resume searches use location again. If location search was
            // off, it is turned on and updates are requested.
            hideKeyboard();
            // clear search box and use current location for search
            searchEditText.setText("");
            GlobalSettings.storeLastSearch = "";
            if (viewInfo.dontSearchLocation) {
                viewInfo.dontSearchLocation = false;
                requestLocationUpdates();
            }
            if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {
                    // locationManager is null when permission arrived after requestLocationUpdates
                    // ran; the exception is then logged and location keeps its previous value,
                    // which is what the search below uses.
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                } catch (Exception e) {
                    LogAdapter.warn(TAG, e.getLocalizedMessage());
                }
                if (location != null) {
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(TAG, "Location is not null");
                    }
                    viewInfo.locatorType = mLocatorType;
                    switch (mLocatorType) {
                        case LOCATOR_STORE:
                        case LOCATOR_LITE:
                            searchStoreLocations(Double.valueOf(location.getLatitude()).toString(),
                                    Double.valueOf(location.getLongitude()).toString());
                            break;
                        case LOCATOR_GAS:
                            searchGasLocations(Double.valueOf(location.getLatitude()).toString(),
                                    Double.valueOf(location.getLongitude()).toString());
                            break;
                        default:
                            break;
                    }
                } else {
                    AutoStoreInfoPreference.clearAutoStore();
                    showLocatorProblemDialog();
                }
            } else {
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.error(TAG, "checkSelfPermission else");
                }
                // Permission is asked for again only when the platform says a rationale applies.
                // Otherwise the problem dialog is shown, and because it cannot read a fix without
                // permission it always appears.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(mainActivity,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            2);
                } else {
                    showLocatorProblemDialog();
                }
            }
        } else if (view.getId() == R.id.btn_clear) {
            // Only the box is cleared; the text watcher hides this button, and
            // GlobalSettings.storeLastSearch keeps the earlier search.
            searchEditText.setText("");
        }
    }

    private void displayLastSelectedStore() {
        lastSelectedStore = new StoreInfoPreferences(mainActivity).getSelectedStore();
        // Only a null store or an empty address (no store saved) hides the row.
        if (lastSelectedStore != null && !"".equals(lastSelectedStore.getAddress())) {
            lastSelectedStoreContainer.setVisibility(View.VISIBLE);
            lastSelectedStoreName.setText(lastSelectedStore.getName());
            lastSelectedStoreAddress.setText(lastSelectedStore.getAddress());
            // The third line joins the fields as "city, state zip".
            lastSelectedStoreCity.setText(lastSelectedStore.getCity() + ", " + lastSelectedStore.getState() + " " +
                    lastSelectedStore.getZipCode());
        } else {
            lastSelectedStoreContainer.setVisibility(View.GONE);
        }
    }

    /*
     * Viewpager listeners and adapter
     */

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * In map view, the current result set is reloaded. Page 0 is tagged as the gas or store
     * locator by mode and every other page as the recent-store locator. The page is stored in
     * viewInfo.item_position, which restoreViewInfo reads on resume, and the menu is rebuilt for
     * the new page.
     */
    @Override
    public void onPageSelected(int position) {
        if (!isListView) {
            updateMapOverlays(position);
        }
        if (position == 0) {
            if (mLocatorType == LOCATOR_GAS) {
                OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.GAS_LOCATOR, "", -1, false);
            } else {
                OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.STORE_LOCATOR, "", -1, false);
            }
        } else {
            OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.RECENT_STORE_LOCATOR, "", -1, false);
            hideKeyboard();
        }
        viewInfo.item_position = position;
        if ((mLocatorType == LOCATOR_STORE) && (position == 0)) {
            AnalyticsModuleHelper.fireTag("locator_nearby");
        } else if ((mLocatorType == LOCATOR_STORE) && (position == 1)) {
            AnalyticsModuleHelper.fireTag("locator_shopped");
        }
        mainActivity.invalidateOptionsMenu();
    }

    /*
     * Store details navigation
     */
    private void showStoreDetails(Store curStore) {
        if ((curStore != null) && !TextUtils.isEmpty(curStore.getAddress())) {
            if (mLocatorType == LOCATOR_LITE) {
                ContentValues selectedStoreLocatorDetailValues = new ContentValues();
                selectedStoreLocatorDetailValues.put("STORE_ID", curStore
                        .getStoreId());
                selectedStoreLocatorDetailValues.put("STORE_NAME", curStore
                        .getName());
                selectedStoreLocatorDetailValues.put("STORE_ADDRESS", curStore
                        .getAddress());
                selectedStoreLocatorDetailValues.put("STORE_CITY", curStore
                        .getCity());
                selectedStoreLocatorDetailValues.put("STORE_STATE", curStore
                        .getState());
                selectedStoreLocatorDetailValues.put("STORE_ZIP_CODE",
                        curStore.getZipCode());
                DBQueries dbQueries = new DBQueries();
                dbQueries.addStore(selectedStoreLocatorDetailValues);
                ViewInfo info = new ViewInfo();
                info.item_position = pager.getCurrentItem();
                // For 10100000 the current screen is replaced by child 10200000 and the pending
                // registration and password fields are carried over; for 15400000 it is replaced
                // by child 15000000.
                switch (viewInfo.child_view) {
                    case 10100000:
                        info.activity = mainActivity;
                        info.parent_view = 10000000;
                        info.child_view = 10200000;
                        info.isTempPasswordRoutine = viewInfo.isTempPasswordRoutine;
                        info.isTempPasswordIntent = viewInfo.isTempPasswordIntent;
                        info.emailPwdForReset = viewInfo.emailPwdForReset;
                        info.tempPassword = viewInfo.tempPassword;
                        info.isHomeSearch = viewInfo.isHomeSearch;
                        info.regPwd = viewInfo.regPwd;
                        SafewayMainActivity.processFragmentStatus(ViewAction.REMOVE, viewInfo);
                        SafewayMainActivity.processFragmentStatus(ViewAction.ADD, info);
                        break;
                    case 15400000:
                        info.parent_view = 10000000;
                        info.child_view = 15000000;
                        SafewayMainActivity.processFragmentStatus(ViewAction.REMOVE, viewInfo);
                        SafewayMainActivity.processFragmentStatus(ViewAction.ADD, info);
                        break;
                    default:
                        // show sync page
                        if ((viewInfo.locatorCallType != ViewInfo.LocatorCallType.HOME_STORE || autoBackScreen) &&
                                (viewInfo.parent_view == 98000000
                                        || viewInfo.parent_view == 97000000
                                        || viewInfo.parent_view == 10000000
                                        || viewInfo.child_view == 15)) {
                            showSyncAllScreen();
                        }
                        break;
                }
            } else {
                hideKeyboard();
                if (GlobalSettings.is_unit_testing_enabled) {
                    UnitTestHelperSuite.getInstance().setSelectedStore(curStore);
                }
                ViewInfo info = new ViewInfo();
                info.parent_view = viewInfo.parent_view;
                info.locatorType = mLocatorType;
                info.item_position = pager.getCurrentItem();
                info.bFromETNotification = viewInfo.bFromETNotification;
                switch (viewInfo.child_view) {
                    case 15200000:
                        info.child_view = 15300000;
                        break;
                    case 72000000:
                        info.child_view = 73000000;
                        break;
                    case 11200000:
                        info.child_view = 11300000;
                        break;
                    case 35000000:
                        info.child_view = 35100000;
                        break;
                    default:
                        info.child_view = 41000000;
                        break;
                }
                SafewayMainActivity.processFragmentStatus(ViewAction.ADD, info);
            }
        }
    }

    /**
     * Offline, it shows the no-network alert, and reloadData(null) re-enables the search box.
     * Online, it shows progress, records latLng and observes the view-model request with this
     * fragment as owner. Status 200 is parsed into stores, an error string of "404 NOT_FOUND"
     * becomes an empty list (the no-stores alert), and anything else becomes null (the
     * service-problem alert). The box stays disabled until reloadData or a progress cancel
     * re-enables it.
     */
    private void searchStoreLocations(String latitude, String longitude) {
        if (Utils.isNetworkActive(mainActivity)) {
            showProgressDialog();
            hideKeyboard();
            searchEditText.getText().toString();
            NWTaskObj object = new NWTaskObj();
            object.setLatitude(latitude);
            object.setLongitude(longitude);
            latLng = new String[2];
            latLng[0] = latitude;
            latLng[1] = longitude;
            object.setObject(this);
            mStoreLocatorViewModel.fetchStoresFromNewSLocAPI(new SLocRequest(null, latitude,
                    longitude)).observe(this, (slocResponseObserver) -> {
                        if (slocResponseObserver.getStatus() == 200) {
                            onNetworkResult(mStoreLocatorViewModel.getStoresFromSLocResponse((SLocResponse)
                                    slocResponseObserver.getData()));
                        } else {
                            if (slocResponseObserver.getErrorString() != null && slocResponseObserver
                                    .getErrorString().equals("404 NOT_FOUND")) {
                                onNetworkResult(new ArrayList<>());
                            } else {
                                onNetworkResult(null);
                            }

                        }
            });
            searchEditText.setEnabled(false);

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

    /**
     * Zip or coordinates, with the other side null, go to the gas endpoint. The same status
     * mapping as the store search applies, and the result goes to onGasStoreNetworkResult. There
     * is no network check or progress here, so callers handle those.
     */
    private void callGasStationSlocApi(String zipCode, String latitude, String longitude) {
        mStoreLocatorViewModel.fetchGasStationsFromNewSLocAPI(
                new SLocRequest(zipCode, latitude, longitude)).observe(this,
                (slocResponseObserver) -> {
            if (slocResponseObserver.getStatus() == 200) {
                onGasStoreNetworkResult(mStoreLocatorViewModel.getGasStationsFromSLocResponse(
                        (SLocResponse) slocResponseObserver.getData()));
            } else {
                if (slocResponseObserver.getErrorString() != null && slocResponseObserver
                        .getErrorString().equals("404 NOT_FOUND")) {
                    onGasStoreNetworkResult(new ArrayList<Store>());
                } else {
                    onGasStoreNetworkResult(null);
                }
            }
        });
    }


    /**
     * Same flow as the coordinate search, but for a prebuilt request, such as a zip search; latLng
     * is not updated.
     */
    private void searchStoreLocations(SLocRequest sLocRequest) {
        if (Utils.isNetworkActive(mainActivity)) {
            showProgressDialog();
            hideKeyboard();
            mStoreLocatorViewModel.fetchStoresFromNewSLocAPI(sLocRequest).observe(
                    this, (slocResponseObserver) -> {
                        if (slocResponseObserver.getStatus() == 200) {
                            onNetworkResult(mStoreLocatorViewModel.getStoresFromSLocResponse((SLocResponse)
                                    slocResponseObserver.getData()));
                        } else {
                            if (slocResponseObserver.getErrorString() != null && slocResponseObserver
                                    .getErrorString().equals("404 NOT_FOUND")) {
                                onNetworkResult(new ArrayList<Store>());
                            } else {
                                onNetworkResult(null);
                            }
                        }
                    });
            searchEditText.setEnabled(false);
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

    /**
     * Runs only when both the gas-locator and store-rewards global flags are set; otherwise
     * nothing happens, with no progress, no alert and no change to the box.
     */
    private void searchGasLocations(String latitude, String longitude) {
        if (GlobalSettings.is_gaslocator_enabled && GlobalSettings.isStore_rewardsEnabled) {
            if (Utils.isNetworkActive(mainActivity)) {
                showProgressDialog();
                hideKeyboard();
                searchEditText.getText().toString();
                callGasStationSlocApi(null, latitude, longitude);
                searchEditText.setEnabled(false);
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
     * The parameter hides the field of the same name, and the field is not changed here. A null
     * list only re-enables the box and leaves the shown rows as they were. An empty list clears
     * the rows and shows the empty view. Any list replaces the rows and the map pins.
     */
    private void reloadData(ArrayList<Store> storesArr) {
        if (storesArr == null) {
            searchEditText.setEnabled(true);
            if (dialog != null && GlobalSettings.is_unit_testing_enabled) {
                UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
            }
            return;
        }
        if (storesArr.size() == 0) {
            if (dialog != null && GlobalSettings.is_unit_testing_enabled) {
                UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
            }
            searchEditText.setEnabled(true);
        }
        if (GlobalSettings.is_unit_testing_enabled) {
            UnitTestHelperSuite.getInstance().setNumberOfOfferItems(storesArr.size());
        }
        updateAdapter(storesArr);
        if (storeMapOverlay != null) {
            storeMapOverlay.drawPinsOverlay(storesArr);
        }
        if (dialog != null && GlobalSettings.is_unit_testing_enabled) {
            UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
        }
        searchEditText.setEnabled(true);
    }

    /**
     * Replaces the adapter contents and shows either the map or the empty-list view; showing the
     * map container is what lets the layout listener create the overlay. Tag and content
     * description record the row count without the header, for example "TAG=4" and "DES=4" for 4
     * stores.
     */
    private void updateAdapter(ArrayList<Store> stores) {
        storesNearbyAdapter.clear();
        for (Store curStore : stores) {
            storesNearbyAdapter.add(curStore);
        }
        storesNearbyAdapter.notifyDataSetChanged();
        storesNearbyListView.invalidateViews();
        if (stores.size() > 0) {
            nearbyStoresHeaderBinding.emptyList.setVisibility(View.GONE);
            nearbyStoresHeaderBinding.mapContainer.setVisibility(View.VISIBLE);
            storesNearbyListView.setSelection(0);
        } else {
            nearbyStoresHeaderBinding.mapContainer.setVisibility(View.GONE);
            nearbyStoresHeaderBinding.emptyList.setVisibility(View.VISIBLE);
        }
        try {
            storesNearbyListView.setTag("TAG=" + storesNearbyAdapter.getCount());
            storesNearbyListView.setContentDescription("DES=" + storesNearbyAdapter.getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /******************
     * Location
     ******************/

    public void onLocationResult(Location location) {
        endProgressDialog();
        if (null == location) {
            reloadData(null);
        } else {
            String latitude = Double.valueOf(location.getLatitude()).toString();
            String longitude = Double.valueOf(location.getLongitude()).toString();
            switch (mLocatorType) {
                case LOCATOR_STORE:
                case LOCATOR_LITE:
                    searchStoreLocations(latitude, longitude);
                    break;
                case LOCATOR_GAS:
                    searchGasLocations(latitude, longitude);
                    break;
                default:
                    break;
            }
        }
    }

    /*****************
     * Network
     *****************/
    public void onNetworkResult(ArrayList<Store> result) {
        if (!isAdded()) {
            return;
        }
        endProgressDialog();
        storesArr = result;
        if (result == null) {
            closeAlert();
            String description = mainActivity.getString(R.string.service_problem_text);
            String title = mainActivity.getString(R.string.service_problem_title);
            AlertDialog dialog = Utils.showMessage(mainActivity, title, description, null);
            dialog.show();
        } else if (result.size() == 0) {
            closeAlert();
            if (viewInfo.locatorCallType == ViewInfo.LocatorCallType.REGISTER) {
                GlobalSettings.isRegistrationInProgress = true;
                OmnitureTag.getInstance().trackOmnitureCall(true, null, null, null, null,
                        10190000, null,
                        getString(R.string.registration_error), null, null, null, null,
                        getString(R.string.store_locator_title), getString(R.string.no_store_info));
            }
            alertDialog = Utils.showMessage(mainActivity,
                    getString(R.string.str_no_store_found),
                    getString(R.string.no_store_info), null);
            if (mLocatorType == LOCATOR_GAS) {
                AnalyticsModuleHelper.fireTag("locator_gas_none");
            } else {
                AnalyticsModuleHelper.fireTag("locator_stores_none");
            }
        } else {
            if (GlobalSettings.is_unit_testing_enabled) {
                UnitTestHelperSuite.getInstance().setStoreSize(result.size());
            }
            if (TextUtils.isEmpty(new StoreInfoPreferences(mainActivity).getExternalStoreID()) &&
                    viewInfo.parent_view != 98000000) {
                switch (viewInfo.child_view) {
                    case 15:
                    case 10100000:
                    case 11200000:
                    case 15200000:
                    case 72000000:
                        showMessage(mainActivity,
                                mainActivity.getString(R.string.no_weekly_store_title),
                                mainActivity.getString(R.string.no_weekly_store_description),
                                viewInfo);
                        break;
                    default:
                        break;
                }
            }
        }
        // Runs for every outcome: the overlay gets the result, the list reloads, and the progress
        // dialog is dismissed.
        if (storeMapOverlay != null) {
            storeMapOverlay.setStoresToShowList(result);
        }
        reloadData(result);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            if (GlobalSettings.is_unit_testing_enabled) {
                UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
            }
        }
    }

    /**
     * Writes the result to both arrays, so storesArr holds gas results after a gas search. Null
     * shows the service-problem alert, and empty shows the no-gas alert; both re-enable the box. A
     * non-empty list goes through reloadData. Exceptions are printed and swallowed.
     */
    @Override
    public void onGasStoreNetworkResult(ArrayList<Store> result) {
        endProgressDialog();
        try {
            gasStoresArr = result;
            storesArr = result;
            if (gasStoresArr == null) {
                searchEditText.setEnabled(true);
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                    if (GlobalSettings.is_unit_testing_enabled) {
                        UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
                    }
                }
                closeAlert();
                AlertDialog dialog1 = Utils.showMessage(mainActivity, mainActivity.getString(R.string
                        .service_problem_title), mainActivity.getString(R.string.service_problem_text), null);
                dialog1.show();
            } else if (gasStoresArr.size() == 0) {
                closeAlert();
                alertDialog = Utils.showMessage(mainActivity, "", getString(R.string.no_gas_info), null);
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                    if (GlobalSettings.is_unit_testing_enabled) {
                        UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
                    }
                }
                searchEditText.setEnabled(true);
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                if (GlobalSettings.is_unit_testing_enabled) {
                    UnitTestHelperSuite.getInstance().setStoreSize(result.size());
                }
                reloadData(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any row tap marks the store as changed and clears the cross-banner flag in GlobalSettings
     * before the row is read. Only taps on page 0 do anything further.
     */
    @Override
    public void onItemClick(AdapterView<?> item, View view, int item_position, long id) {
        GlobalSettings.isStoreChanged = true;
        GlobalSettings.isCurrentStoreChanged = true;
        GlobalSettings.isStoreLocatorLoadedForCrossBannerStore = false;
        Utils.disableView(view, 1000);
        Store currentStore;
        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(mainActivity);
        Store selectedStore = storeInfoPreferences.getSelectedStore();

        if (pager.getCurrentItem() == 0) {
            // select store
            LogAdapter.verbose(TAG, "mLocatorType: " + mLocatorType);
            // The list wraps its adapter because of the header, so the StoreAdapter is taken from
            // the wrapper.
            StoreAdapter adapter = ((StoreAdapter) ((HeaderViewListAdapter) storesNearbyListView
                    .getAdapter()).getWrappedAdapter());
            int position = item_position;
            // Position 0 in this list is the search header added in initNearbyStoreAdapter, so row
            // n maps to adapter item n - 1 (row 3 reads item 2). A click on position 0 is ignored.
            if (item_position == 0) {
                return;
            }
            position -= 1;
            currentStore = adapter.getItem(position);
            switch (mLocatorType) {
                case LOCATOR_STORE:
                    // Store mode only refreshes the saved-store row, and gas mode saves the gas
                    // station; both then open details below.
                    checkLastSelectedStoreAvailability();
                    break;
                case LOCATOR_GAS:
                    lastSelectedStoreContainer.setVisibility(View.GONE);
                    storeInfoPreferences.setGasSelectedStore(currentStore);
                    break;
                case LOCATOR_PHARMACY:
                    break;
                case LOCATOR_LITE:
                    // select store and go to detail
                    if (viewInfo.locatorCallType == ViewInfo.LocatorCallType.HOME_STORE) {
                        if (!storeInfoPreferences.getExternalStoreID().equalsIgnoreCase(currentStore.getStoreId())) {
                            setHomeStore(currentStore);

                            // If the selected store differs from the clicked store, update the selected store.
                            if (!selectedStore.getExternalStoreId().equals(currentStore.getExternalStoreId())) {
                                setSelectedStore(currentStore, storeInfoPreferences);
                            }
                        } else {
                            isSyncOnStoreSelect = false;
                            autoBackScreen = true;
                        }
                    } else {
                        // Re-selecting the already selected store outside registration saves it
                        // again, closes the screen and returns before details open.
                        if (currentStore.getExternalStoreId().equals(selectedStore.getExternalStoreId())
                                && viewInfo.locatorCallType != ViewInfo.LocatorCallType.REGISTER) {
                            storeInfoPreferences.setSelectedStore(currentStore, false);
                            SafewayMainActivity.processFragmentStatus(ViewAction.REMOVE, viewInfo);
                            isSyncOnStoreSelect = false;
                            return;
                        }
                        RewardsPreferences rewardsPrefs = new RewardsPreferences(mainActivity);
                        LoginPreferences loginPreferences = new LoginPreferences(mainActivity);
                        // is_store_changed stays false only when the store has grocery enabled and
                        // both program-info flags are set; otherwise the saved rewards selections
                        // are cleared and the flag is set to true.
                        if ((storeInfoPreferences.isStoreGroceryAndGasEnabled() || storeInfoPreferences
                                .isStoreGroceryEnabledOnly())
                                && rewardsPrefs.isProgramInfoShownFirstTimeForGroceryOnly()
                                && rewardsPrefs.isProgramInfoShownFirstTime()) {
                            GlobalSettings.is_store_changed = false;
                        } else {
                            RewardsUserSelectionPreferences rewardsUserSelectionPreferences = new
                                    RewardsUserSelectionPreferences(mainActivity);
                            rewardsUserSelectionPreferences.clear();
                            GlobalSettings.is_store_changed = true;
                        }
                        setSelectedStore(currentStore, storeInfoPreferences);
                        // Registration goes to sign-up and fetches banner subscriptions; every
                        // other flow clears the view queues and the sub-stack and opens the parent
                        // screen, with parent_view 10180000 mapped to 70000000.
                        if (viewInfo.locatorCallType == ViewInfo.LocatorCallType.REGISTER) {
                            launchSignUpFragment();
                            mStoreLocatorViewModel.fetchBannerSubscriptions();
                        } else {
                            ViewInfo info = new ViewInfo();
                            RewardsPreferences preferences = new RewardsPreferences(mainActivity);
                            if (viewInfo.parent_view == 10180000) {
                                info.child_view = 70000000;
                                info.parent_view = 70000000;
                            } else {
                                info.parent_view = info.child_view = viewInfo.parent_view;
                            }
                            ViewStack.getInstance().clearAllQueues();
                            ViewStack.getInstance().clearSubStack();
                            SafewayMainActivity.processFragmentStatus(ViewAction.ADD, info);
                        }
                    }
                    break;
                default:
                    break;
            }
            // The register flow never opens details from here.
            if (viewInfo.locatorCallType != ViewInfo.LocatorCallType.REGISTER) {
                showStoreDetails(currentStore);
            }
        }
    }

    /**
     * For parent_view 20000000 with child_view 28400000, all gallery tables are deleted first; the
     * preferred store is then set through the view model with the store's external id and zip.
     */
    private void setHomeStore(Store store) {
        if (viewInfo.parent_view == 20000000 && viewInfo.child_view == 28400000) {
            Utils.deleteAllGalleriesTables();
        }
        mStoreLocatorViewModel.setUcaPreferredStore(store.getExternalStoreId(), store.getZipCode());
    }

    /**
     * With no message, the default progress label is used, and only the first message is read. The
     * cancel listener re-enables the search box so that a cancelled search does not leave it
     * disabled.
     */
    private void showProgressDialog(String... message) {
        if (message == null || message.length == 0) {
            startProgressDialog(mainActivity.getString(R.string.progress_dialog_label));
        } else {
            startProgressDialog(message[0]);
        }
        if (dialog != null) {
            dialog.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    searchEditText.setEnabled(true);
                }
            });
        }
    }

    /*
     * Tab Adapter class
     */
    private class StoreLocatorPagerAdapter extends PagerAdapter {
        private ArrayList<String> tabTitles = new ArrayList<>();
        private ArrayList<View> tabViews = new ArrayList<>();

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {
            View item = null;
            if (tabViews != null && tabViews.size() > 0) {
                item = tabViews.get(position);
                parent.addView(item, 0);
            }
            return item;
        }

        /**
         * A title already present replaces the view at that index, so adding the same title twice
         * keeps the count at 1.
         */
        void addPage(String tabName, View tabView) {
            if (tabTitles.contains(tabName)) {
                int position = tabTitles.indexOf(tabName);
                tabTitles.set(position, tabName);
                tabViews.set(position, tabView);
            } else {
                // add data
                tabTitles.add(tabName);
                tabViews.add(tabView);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return tabViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view leaves the container; the page stays in both lists.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    /**
     * A null context falls back to the global UI context. The positive button only dismisses, so
     * the user stays here to pick a store; the negative one dismisses and closes the screen for
     * the given viewInfo. Outside touches do not cancel the dialog. If building or showing it
     * throws, null is returned.
     */
    public static AlertDialog showMessage(Context context, String title, String body, final ViewInfo viewInfo) {
        if (context == null) {
            context = GlobalSettings.getSingleton().getUiContext();
        }
        AlertDialog dialog = null;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(body);
            builder.setPositiveButton(context.getString(R.string.select_store),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton(context.getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                            SafewayMainActivity.processFragmentStatus(ViewAction.REMOVE, viewInfo);
                        }
                    });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /* *************************
     * SafewayMapsOverlay callback
     ***************************/

    @Override
    public void onStoreDetailsClick(View v, Store curStore) {
        switch (mLocatorType) {
            case LOCATOR_STORE:
                checkLastSelectedStoreAvailability();
                break;
            case LOCATOR_GAS:
                lastSelectedStoreContainer.setVisibility(View.GONE);
                StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(mainActivity.getApplicationContext
                        ());
                storeInfoPreferences.setGasSelectedStore(curStore);
                break;
            case LOCATOR_LITE:
                StoreInfoPreferences preferences = new StoreInfoPreferences(mainActivity.getApplicationContext());
                mStoreLocatorViewModel.setUcaPreferredStore(curStore.getExternalStoreId(), curStore.getZipCode());
                preferences.setSelectedStore(curStore, true);
                if (viewInfo.parent_view == 10180000) {
                    setFullScreenAd(true);
                }
                GalleryTimeStampPreferences timeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings
                        .getSingleton().getAppContext());
                timeStampPreferences.setListTs(0L);
                break;
            default:
                break;
        }
        showStoreDetails(curStore);
    }

    @Override
    public void onStoreDetailsClick(Store curStore) {
        boolean isSameStore = false;
        StoreInfoPreferences preferences = new StoreInfoPreferences(mainActivity.getApplicationContext());
        Store storeInfoPreferences = preferences
                .getSelectedStore();
        if (storeInfoPreferences.getExternalStoreId().equals(curStore.getExternalStoreId())) {
            isSameStore = true;
        }
        switch (mLocatorType) {
            case LOCATOR_STORE:
                checkLastSelectedStoreAvailability();
                break;
            case LOCATOR_GAS:
                lastSelectedStoreContainer.setVisibility(View.GONE);
                preferences.setGasSelectedStore(curStore);
                break;
            case LOCATOR_LITE:
                mStoreLocatorViewModel.setUcaPreferredStore(curStore.getExternalStoreId(), curStore.getZipCode());
                preferences.setSelectedStore(curStore, true);
                apiCallsForHubAfterStoreChange(curStore, preferences);
                if (viewInfo.parent_view == 10180000) {
                    setFullScreenAd(true);
                }
                GalleryTimeStampPreferences timeStampPreferences = new GalleryTimeStampPreferences
                        (GlobalSettings.getSingleton().getAppContext());
                timeStampPreferences.setListTs(0L);
                break;
            default:
                break;
        }
        if (!isSameStore) {
            ViewInfo info = new ViewInfo();
            if (viewInfo.parent_view == 10180000 && viewInfo.child_view == 10190000) {
                info.child_view = 70000000;
                info.parent_view = 70000000;
            } else {
                info.parent_view = info.child_view = viewInfo.parent_view;
            }
            ViewStack.getInstance().clearAllQueues();
            SafewayMainActivity.processFragmentStatus(ViewAction.ADD, info);
        }
        showStoreDetails(curStore);
    }

    /**
     * Runs only while the hub is enabled and an activity is attached; the view model is
     * activity-scoped, so the activity sees the same instance. It reads the selected store back
     * from preferences, so the new store must already be saved. A non-empty zip resets the
     * delivery flag and then asks whether that zip supports delivery.
     */
    private void apiCallsForHubAfterStoreChange(Store curStore, StoreInfoPreferences
            preferences) {
        if (GlobalSettings.isHubEnabled() && getActivity() != null) {
            mainActivityViewModel = ViewModelProviders.of(getActivity(),
                    new MainActivityViewModel.Factory()).get(MainActivityViewModel.class);
            String zip = curStore.getZipCode();
            if (!TextUtils.isEmpty(zip)) {
                StoreResolverPreferences storeResolverPrefs = new StoreResolverPreferences(
                        GlobalSettings.getSingleton()
                                .getAppContext());
                storeResolverPrefs.setDeliveryDugValueExists(false);
                mainActivityViewModel.fetchIsDugOrDeliverySupported(zip, false);
            }
            mainActivityViewModel.setFirstLaunchHub(true);

            ZtpPreferences ztpPreferences = new ZtpPreferences(GlobalSettings.getSingleton()
                    .getAppContext());
            ztpPreferences.setZtp(preferences.getSelectedStore().isZtpStore());

            GalleryTimeStampPreferences timeStampPreferences = new GalleryTimeStampPreferences
                    (GlobalSettings.getSingleton().getAppContext());
            // Stores the current time in milliseconds as the ztp timestamp.
            timeStampPreferences.setZtpTimeStamp(new Date().getTime());

            mainActivityViewModel.fetchStoreData(false, true,
                    preferences.getSelectedStore().getStoreId(), null, null);
        }
    }

    /**
     * An alert that exists but is not showing stays in the field. The progress dialog is ended in
     * every case.
     */
    private void closeAlert() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alertDialog = null;
            }
        }
        endProgressDialog();
    }

    /**
     * Reads the shared static mode, so it reflects the most recent instance to set it.
     */
    public static int getLocatorType() {
        return mLocatorType;
    }

    /**
     * Searches only while no text search is saved and no fix has been used, then stores the fix so
     * later updates, which keep arriving until onDestroyView, are ignored. A fix already read by
     * the locate button or a search blocks this too.
     */
    @Override
    public void onLocationChanged(Location location) {
        try {
            // call locator only when user hasn't performed search manually
            if (TextUtils.isEmpty(GlobalSettings.storeLastSearch) && this.location == null) {
                endProgressDialog();
                LogAdapter.debug(TAG, "Location is not null");
                switch (mLocatorType) {
                    case LOCATOR_STORE:
                    case LOCATOR_LITE:
                        searchStoreLocations(Double.valueOf(location.getLatitude()).toString(),
                                Double.valueOf(location.getLongitude()).toString());
                        break;
                    case LOCATOR_GAS:
                        searchGasLocations(Double.valueOf(location.getLatitude()).toString(),
                                Double.valueOf(location.getLongitude()).toString());
                        break;
                    default:
                        break;
                }
                this.location = location;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    /**
     * One Location object is reused and its coordinates overwritten on each pan; the refresh-map
     * button searches from it.
     */
    @Override
    public void onPanned(double lat, double lon) {
        if (newlocation == null) {
            newlocation = new Location("");
        }
        newlocation.setLatitude(lat);
        newlocation.setLongitude(lon);
    }

    /**
     * Shows the saved-store row when the saved store has an address, hides it otherwise, and
     * returns whether it is shown.
     */
    private boolean checkLastSelectedStoreAvailability() {
        if (TextUtils.isEmpty(new StoreInfoPreferences(mainActivity.getApplicationContext()).getSelectedStore()
                .getAddress())) {
            lastSelectedStoreContainer.setVisibility(View.GONE);
            return false;
        } else {
            lastSelectedStoreContainer.setVisibility(View.VISIBLE);
            return true;
        }
    }

    /**
     * Empty text with location search allowed uses the last-known network fix. If locationManager
     * is null, the exception is logged and the previous location is used. With no fix, the auto
     * store is cleared and the problem dialog shows only if permission is granted. With empty text
     * and location search off, nothing happens.
     */
    private void searchStoresNearZipcode() {
        hideKeyboard();
        String enteredZipcode = searchEditText.getText().toString();
        if (TextUtils.isEmpty(enteredZipcode) && !viewInfo.dontSearchLocation) {
            try {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                LogAdapter.warn(TAG, e.getLocalizedMessage());
            }
            if (location != null) {
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, "Location is not null");
                }
                viewInfo.locatorType = mLocatorType;
                switch (mLocatorType) {
                    case LOCATOR_STORE:
                    case LOCATOR_LITE:
                        searchStoreLocations(Double.valueOf(location.getLatitude()).toString(),
                                Double.valueOf(location.getLongitude()).toString());
                        break;
                    case LOCATOR_GAS:
                        searchGasLocations(Double.valueOf(location.getLatitude()).toString(),
                                Double.valueOf(location.getLongitude()).toString());
                        break;
                    default:
                        break;
                }
            } else {
                AutoStoreInfoPreference.clearAutoStore();
                if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    showLocatorProblemDialog();
                }
            }
        } else if (!TextUtils.isEmpty(enteredZipcode)) {
            if (Utils.isNetworkActive(mainActivity)) {
                // Text that is only digits after trimming is sent as a zip, to the store or gas
                // endpoint by mode. Any other text is URL-encoded and geocoded, and
                // onLocationResult searches the coordinates; for example, "Main St" is sent as
                // "Main+St".
                if (mLocatorType != LOCATOR_GAS && TextUtils.isDigitsOnly(enteredZipcode.trim())) {
                    searchStoreLocations(new SLocRequest(enteredZipcode, null, null));
                } else if (mLocatorType == LOCATOR_GAS && TextUtils.isDigitsOnly(enteredZipcode.trim())) {
                    callGasStationSlocApi(enteredZipcode, null, null);
                } else {
                    NWTaskObj nwTaskObj = new NWTaskObj();
                    nwTaskObj.setId(URLEncoder.encode(searchEditText.getText().toString()));
                    nwTaskObj.setObject(this);
                    mStoreLocatorViewModel.fetchGeoLocation(URLEncoder.encode(searchEditText.getText()
                            .toString())).observe(this, (locationObservable) -> onLocationResult(
                            locationObservable));
                    showProgressDialog();
                    searchEditText.setEnabled(false);
                    if (GlobalSettings.is_unit_testing_enabled) {
                        UnitTestHelperSuite.getInstance().setProgressBarStatus(true);
                    }
                }
            } else {
                closeAlert();
                alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_network_title_label),
                        getString(R.string.no_network_description_label), null);
                reloadData(null);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the colours are reapplied, and the title, the list rows and the
        // last-selected row are refreshed from current preferences.
        if (!hidden) {
            mainActivity.setStatusBarBgColor(R.color.safeway_standard_red);
            mainActivity.getSupportActionBar().setBackgroundDrawable(
                    new ColorDrawable(ContextCompat.getColor(mainActivity.getApplicationContext(),
                            R.color.safeway_standard_red)));
            setTitle();
            refreshHomeStore();
            displayLastSelectedStore();
        }
    }

    /**
     * Only in store mode, rows are rebound so they reflect the current saved store, for example
     * its home icon.
     */
    private void refreshHomeStore() {
        if (mLocatorType == LOCATOR_STORE) {
            if (storesNearbyAdapter != null && storesNearbyListView != null) {
                storesNearbyAdapter.notifyDataSetChanged();
                storesNearbyListView.invalidateViews();
            }
        }
    }

    /**
     * Every mode except gas gets the store-locator title.
     */
    private void setTitle() {
        if (mLocatorType != LOCATOR_GAS) {
            setCustomActionbarTitle(getString(R.string.store_locator_title), true,
                    null);
        } else {
            setCustomActionbarTitle(getString(R.string.gas_stations), true, null);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the base sync-on-select flag false once the fragment is destroyed.
        isSyncOnStoreSelect = false;
    }

    /**
     * Public entry to the same permission check and location subscription used at setup.
     */
    public void requestLocation() {
        requestLocationUpdates();
    }

    /**
     * Null until the first coordinate search; zip and text searches do not change it.
     */
    @Override
    public String[] getLocation() {
        return latLng;
    }

    /**
     * The preferred store is sent only for a logged-in user and a non-null external id. The store
     * must be saved before the hub calls, which read it back. The aisle data is then marked for
     * refresh and its flags and database reset, and the new external id is saved as the previous
     * store id.
     */
    private void setSelectedStore(Store currentStore, StoreInfoPreferences preferences) {
        if (new LoginPreferences(mainActivity).getIsLoggedIn() && (currentStore != null) && (currentStore
                .getExternalStoreId() != null)) {
            mStoreLocatorViewModel.setUcaPreferredStore(currentStore.getExternalStoreId(),
                    currentStore.getZipCode());
        }
        preferences.setSelectedStore(currentStore, true);
        apiCallsForHubAfterStoreChange(currentStore, preferences);
        preferences.setRefreshAisleData(true);
        NetUtils.resetAisleFlagsAndDB();
        preferences.setPreviousStoreId(currentStore.getExternalStoreId());
    }

    // Check to verify if reg record contains the content
    private boolean checkForRegistrationContent() {
        return !(TextUtils.isEmpty(viewInfo.regCard) && TextUtils.isEmpty(viewInfo.regPhone)
                && TextUtils.isEmpty(viewInfo.regEmail) && TextUtils.isEmpty(viewInfo.regPwd)
                && TextUtils.isEmpty(viewInfo.regSecQ) && TextUtils.isEmpty(viewInfo.regSecA));
    }

    /**
     * Pushes child view 3 under parent 10000000 with page tagging turned off, carrying over the
     * scanned barcode and the two screen flags.
     */
    private void showSyncAllScreen() {
        ViewInfo info = new ViewInfo();
        info.parent_view = 10000000;
        info.child_view = 3;
        info.dontsendOmniture = true;
        info.scannedBarcode = viewInfo.scannedBarcode;
        info.show_notification_screen = viewInfo.show_notification_screen;
        info.show_add_settings_screen = viewInfo.show_add_settings_screen;
        SafewayMainActivity.processFragmentStatus(ViewAction.ADD, info);
    }
}
