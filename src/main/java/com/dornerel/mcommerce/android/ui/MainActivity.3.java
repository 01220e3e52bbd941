package com.dornerel.mcommerce.android.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.eachvslb.LbVsEachBottomSheetFragment;
import com.gg.uma.feature.eachvslb.LbVsEachBottomSheetFragmentV2;
import com.gg.uma.feature.locationbasedcommunication.usecase.LocationBasedDealNotification;
import com.gg.uma.feature.mylist.SelectWeightBottomSheetFragment;
import com.gg.uma.feature.mylist.model.MyProductListUiModel;
import com.gg.uma.feature.scan.settings.InAppSettingsFragment;
import com.gg.uma.feature.scan.util.ScanUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.GsonBuilder;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.authenticator.token.model.OktaAccessToken;
import com.dornerel.core.component.data.Event;
import com.dornerel.core.component.notifications.NotificationScheduler;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.coreui.customviews.BaseStepperView;
import com.dornerel.coreui.customviews.BaseWeightStepperView;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.util.Banners;
import com.dornerel.coreui.util.ExtensionsKt;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse;
import com.dornerel.mcommerce.android.model.profile.ProfileData;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OktaPreferences;
import com.dornerel.mcommerce.android.preferences.OneTimePreferences;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.ServiceUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Host activity for the fragment container, toolbar, drawer and bottom navigation. Most navigation
 * arrives as view-model LiveData events observed in onCreate.
 */
public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, SignInActions, RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener, DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {
    public Toolbar toolbar;
    public FragmentManager fm;
    public DrawerLayout drawer;
    private final String TAG = this.getClass().getSimpleName();
    private ImageView logoBanner;
    private UMAProgressDialog umaProgressDialog;
    private LinearLayout bottom_seach_bar;
    private boolean isUpgradeFlow;
    private UMASystemPreference umaSystemPreference;
    private BaseWeightStepperView selectedWeightStepperView;

    private ActionBarDrawerToggle toggle;

    @Override
    public void setupActionBar(Fragment fragment, Menu menu, String title, boolean isBackEnabled) {
        showHideLogoBanner(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowCustomEnabled(false);
        }
        if (menu != null) {
            menu.findItem(R.id.menu_cart).setVisible(false);
            menu.findItem(R.id.menu_search).setVisible(false);
            menu.findItem(R.id.menu_scan).setVisible(false);
        }
        ActionBarProperties actionBarProp = new ActionBarProperties(Color.TRANSPARENT, 8, 8, title, false, isBackEnabled);
        actionBarProp.setCrossButtonVisible(false);
        View customView = LayoutInflater.from(this).inflate(R.layout.shopping_cart_details, null);
        Toolbar toolbarxx = appMainBinding.appBarMain.myToolbar;
        setUpCustomActionBar(fragment, customView, getSupportActionBar(), null, toolbarxx, actionBarProp);

    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when the JS side does not consume back. Going straight to super
        // keeps the press from being routed back into React.
        super.onBackPressed();
    }

    Observer<Boolean> addToListDataObserver;
    Observer<Bundle> saveScheduleCtaObserver;
    Observer<DataWrapper> saveScheduleApiStatusObserver;
    Observer<Boolean> navigateToL2Observer;
    Observer<Boolean> ml2ActiveZoneObserver;
    Observer<Boolean> launchDugArrivalObserver;
    Observer<Boolean> refreshCartDataObserver;

    Observer<DataWrapper<ProfileData>> profileObserver;
    Observer<DataWrapper<String>> storeDetailsObserver;
    Observer<Event<com.dornerel.core.component.data.DataWrapper<ClipOfferResponse>>> clipOfferResponseObserver;
    Observer<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>> accessTokenAfterUpgradeObserver;
    Observer<DataWrapper<OktaAccessToken>> postSignInTokenObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScanUtils.INSTANCE.delayFor500msForScanQRCode();
        ExtensionsKt.setupForAccessibility(getSupportFragmentManager());
        clearModifyPreference();
        umaSystemPreference = UMASystemPreference.Companion.getInstance(this);
        LoginPreferences loginPreferences = new LoginPreferences(this);
        OneTimePreferences oneTimePreferences = new OneTimePreferences(Settings.GetSingltone().getAppContext());
        wayFinderLogin();
        viewModel.isAppLaunch = true;
        ServiceUtils.initiateNotificationObservers(this, viewModel);
        viewModel.fetchAndStoreFirebaseToken();
        Banners.setCurrentBanner(this, getString(R.string.safeway));
        isUpgradeFlow = viewModel.checkPreferences(getUserPreferences(), loginPreferences, umaSystemPreference, oneTimePreferences);
        // Read before upgradeScenarioComplete() runs at the end of onCreate, so this launch still
        // sees the upgrade state.
        viewModel.isAppUpgraded = OktaPreferences.isUpgradeScenario() && loginPreferences.isLoggedIn();
        // With the flag on, the fresh-install mark survives only for a non-upgraded install on
        // Android 13 (TIRAMISU) or later. That is the first level that needs the runtime
        // notification permission.
        if(UtilFeatureFlagRetriever.isDecoupleGroceryPushNotificationsEnabled() &&(viewModel.isAppUpgraded || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) && oneTimePreferences.isFreshInstalled()) {
            oneTimePreferences.setFreshInstalled(false);
        }
        // Observers are attached before syncTokenAndConfiguration and the network calls below, so
        // their first results reach these handlers.
        viewModel.getAccessTokenLiveData().observe(this, accessTokenAfterUpgradeObserver);
        viewModel.getProfileLiveData().observe(this, profileObserver);
        viewModel.getPostSignInTokenLiveData().observe(this, postSignInTokenObserver);
        viewModel.getProductDetailsNav().observe(this, productID -> Utils.openProductDetails(this, productID, viewModel));
        viewModel.getWayFinderNav().observe(this, wayFinderLocationInput -> Utils.openWayFinder(this, wayFinderLocationInput));
        viewModel.getClipLiveData().observe(this, clipOfferResponseObserver);
        viewModel.getSimilarItemsNav().observe(this, this::openSimilarItems);
        viewModel.getMkpSellerLandingNav().observe(this, this::openMkpSellerLanding);
        viewModel.getBoxTopNav().observe(this, this::openBoxTopFragment);
        viewModel.getSignIntoContinueNav().observe(this, bundle-> launchSignInToContinue(bundle));
        viewModel.getOpenProductWeightNav().observe(this, this::openProductWeightDialog);
        viewModel.getOpenProductQtyNav().observe(this, this::openProductQtyDialog);
        viewModel.getOpenSelectProductWeightNav().observe(this, this::openSelectProductWeightDialog);
        viewModel.getRefreshCartLiveData().observe(this, refreshCartDataObserver);
        viewModel.getTriggerLaunchQuickBasket().observe(this, bundle -> launchQuickBasketFromCart(bundle));
        viewModel.getTriggerLaunchWineShopLanding().observe(this, bundle -> launchWineLandingFragmentFromCart(bundle));
        viewModel.getTriggerSearchContainerLanding().observe(this, bundle -> launchSearchContainerFragmentFromCart(bundle));
        viewModel.getTriggerLaunchSellerLanding().observe(this, test -> launchSellerLandingFragmentFromCart());
        viewModel.getTriggerLaunchHomePage().observe(this, test -> launchUMAHomeFragment(null,null));
        viewModel.getAddToListLiveData().observe(this, addToListDataObserver);
        viewModel.getSaveScheduleCta().observe(this, saveScheduleCtaObserver);
        viewModel.getSubscriptionApiStatusLiveData().observe(this, saveScheduleApiStatusObserver);
        viewModel.getMTriggerToLaunchL2().observe(this, navigateToL2Observer);
        viewModel.getML2ActiveZoneIsLoaded().observe(this, ml2ActiveZoneObserver);
        viewModel.getLaunchDugArrivalFlow().observe(this, launchDugArrivalObserver);
        viewModel.getTriggerLaunchMTOLanding().observe(this, test -> launchMTOLandingFragmentFromCart());
        viewModel.getOosFindSubstitution().observe(this, this::openFindSubstitutionBottomSheet);
        // fm is set only here. The search click handler and launchInAppSettings depend on it, so
        // neither may run before onCreate.
        fm = getSupportFragmentManager();
        fm.addOnBackStackChangedListener(this);
        viewModel.syncTokenAndConfiguration();

        AnalyticsReporter.startListening(fm);
        toolbar = appMainBinding.appBarMain.myToolbar;
        setSupportActionBar(toolbar);

        logoBanner = appMainBinding.appBarMain.logoBanner;
        umaProgressDialog = appMainBinding.appBarMain.umaProgressDialog;
        bottom_seach_bar = appMainBinding.appBarMain.bottomSeachBar;

        appMainBinding.appBarMain.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The back-stack name "searchflow" matches the tag, so a pop by that name returns
                // to the screen shown before search.
                final SearchOldFragment searchFragment = new SearchOldFragment();
                fm.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_up, 0) // appear, disappear
                        .replace(R.id.fragment_container, searchFragment, "searchflow")
                        .addToBackStack("searchflow").commit();

            }
        });

        appMainBinding.appBarMain.imageScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchScanFromAnywhere(null);
            }
        });
        setUpNavigationDrawer(toolbar);
        initSideBar(savedInstanceState);
        setUpBottomNavigation();
        //
        // reset the stored values
        //
        if (OktaPreferences.isUpgradeScenario()) {
            TimeStampPreferences timeStampPreferences = new TimeStampPreferences(Settings.GetSingltone().getAppContext());
            timeStampPreferences.setBannerDisclaimer(0L);
            umaSystemPreference.clearLastSyncTimeStamp();
        }
        viewModel.makeRequiredNWcalls();
        if (UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            viewModel.callAdobeTargetPrefetchForLandingScreen();
        }
        viewModel.callAdobeTargetPrefetch(false);
        if (OktaPreferences.isUpgradeScenario()) {
            LogAdapter.verbose(TAG, "Marking upgrade scenario complete.");
            OktaPreferences.upgradeScenarioComplete();
        }
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        // Session and fulfillment/store IDs are sent only when a customer GUID is stored. A null
        // or empty value skips both.
        if (!TextUtils.isEmpty(userPreferences.getSafeCustGuID())) {
            AuditEngineKt.addSession("UserId", userPreferences.getSafeCustGuID());
            com.dornerel.mcommerce.android.util.Utils.sendFulfillmentAndStoreID();
        }
        viewModel.makeAEMDugRxNWCalls();
        if (!loginPreferences.isLoggedIn()) {
            viewModel.setShowCustomerReviews(true);
        }
        viewModel.startPositioningStateObserver(this);
    }

    /**
     * The product goes to the sheet as JSON under "product". Gson rejects NaN and Infinity by
     * default, so special floating-point values are enabled to keep such fields from throwing. The
     * product and stepper are also stored on the view model so the sheet can update the original
     * stepper.
     */
    private void openProductQtyDialog(Pair<ProductModel, BaseStepperView> productWeightPair){
        BottomSheetDialogFragment bottomSheetDialogFragment = new LbVsEachBottomSheetFragmentV2();
        Bundle bundle = new Bundle();
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        builder.serializeSpecialFloatingPointValues();
        bundle.putString("product",builder.create().toJson(productWeightPair.getFirst()));
        bottomSheetDialogFragment.setArguments(bundle);
        bottomSheetDialogFragment.show(getSupportFragmentManager(),"QtyDialog");
        viewModel.getSelectedProductLiveData().setValue(productWeightPair.getFirst());
        viewModel.setSelectedQtyStepperView(productWeightPair.getSecond());
    }

    private void openProductWeightDialog(Pair<ProductModel, BaseWeightStepperView> productWeightPair){
        BottomSheetDialogFragment bottomSheetDialogFragment;
        // Products with MTO weight use the V2 sheet, and all others use the original sheet. Both
        // read the same "product" argument.
        if (ProductModelKt.isMtoWeightEnable(productWeightPair.getFirst())) {
            bottomSheetDialogFragment = new LbVsEachBottomSheetFragmentV2();
        } else {
            bottomSheetDialogFragment = new LbVsEachBottomSheetFragment();
        }
        Bundle bundle = new Bundle();
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        builder.serializeSpecialFloatingPointValues();
        bundle.putString("product",builder.create().toJson(productWeightPair.getFirst()));
        bottomSheetDialogFragment.setArguments(bundle);
        bottomSheetDialogFragment.show(getSupportFragmentManager(),"WeightDialog");
        viewModel.getSelectedProductLiveData().setValue(productWeightPair.getFirst());
        // Kept in this activity as well as on the view model.
        selectedWeightStepperView = productWeightPair.getSecond();
        viewModel.setSelectedWeightStepperView(productWeightPair.getSecond());
    }

    /**
     * This sheet gets no arguments and reads the product from selectedMyProductLiveData. show()
     * commits asynchronously, so the value set on the next line is in place before the sheet's
     * views are created.
     */
    private void openSelectProductWeightDialog(Pair<MyProductListUiModel, BaseWeightStepperView> productWeightPair){
        SelectWeightBottomSheetFragment bottomSheetDialogFragment;

        bottomSheetDialogFragment = new SelectWeightBottomSheetFragment();

        bottomSheetDialogFragment.show(getSupportFragmentManager(),"WeightDialog");
        viewModel.getSelectedMyProductLiveData().setValue(productWeightPair.getFirst());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 4 leads to the battery-optimization check.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            checkDozeForMessage();
        }
    }

    private void updateStoreData() {
        viewModel.fetchStoreDetails().observe(this, storeDetailsObserver);
    }

    private final ServiceConnection geoServiceConnection;

    /**
     * Opens the system prompt to exempt this package from battery optimization, only while it is
     * not already exempt. Any exception, such as no activity handling the request, is dropped and
     * nothing is shown.
     */
    private void showDozePermission() {
        try {
            PowerManager pwrm = (PowerManager) getSystemService(POWER_SERVICE);
            String name = getApplicationContext().getPackageName();
            if (!pwrm.isIgnoringBatteryOptimizations(name)) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + name));
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
    private void checkDozeForMessage() {
        PowerManager mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // PowerManager may be null, and then nothing is asked.
        if (mPowerManager != null && !mPowerManager.isIgnoringBatteryOptimizations(this.getPackageName())) {
            showDozePermission();
        }
    }

    private void fetchOrderHistory() {
        viewModel.fetchOrderHistory();
    }

    private void fetchAemAppMessages() {
        viewModel.fetchAemAppMessages();
    }

    private void fetchAEMAppLoyaltyHub() {
        viewModel.fetchAEMAppLoyaltyHub().observe(this, dataWrapper -> {

        });
    }

    private void fetchLaunchPadResponse() {
        viewModel.fetchLaunchPadResponse();
    }

    /**
     * callBack may be null. The no-argument overload passes null.
     */
    public void fetchFeatureFlags(Function1<Boolean, Unit> callBack){
        viewModel.fetchFeatureFlags(callBack);
    }

    public void fetchFeatureFlags(){
        viewModel.fetchFeatureFlags(null);
    }

    private void setUpNavigationDrawer(Toolbar toolbar) {
        // The home-as-up slot hosts the drawer indicator. A white icon fills the home icon slot.
        getSupportActionBar().setDisplayOptions(
                ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME);
        getSupportActionBar().setIcon(android.R.color.white);

        drawer = appMainBinding.drawerLayout;
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the drawer indicator shown, the navigation button toggles the start drawer.
                // Otherwise it shows an up arrow and acts as back.
                if (toggle.isDrawerIndicatorEnabled()) {
                    if (drawer.isDrawerOpen(GravityCompat.START)) {
                        drawer.closeDrawers();
                    } else {
                        try {
                            drawer.openDrawer(GravityCompat.START);
                        } catch (Exception ignored) {

                        }
                    }
                } else {
                    onBackPressed();
                }
            }
        });
        // Matches the indicator to the drawer's current open or closed state.
        toggle.syncState();
    }

    public void launchDrawerViewOnProfileClick() {
        // Refreshes the drawer contents before it opens, so the profile data shown is current.
        refreshNavDrawer();
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        AppsFlyerWrapper.setCameFromPharmacy(false);
        // Must come before processScheduledNotifications, which reads getIntent() and would
        // otherwise see the launch intent.
        setIntent(intent);
        processScheduledNotifications();
        processInAppSettingsNotification(intent);
        processLbcNotification(intent);
    }

    private void processInAppSettingsNotification(Intent intent) {
        // Acts only when the store uses the auto-pick path and the static flag is already set. The
        // flag is then replaced by the intent extra, which defaults to false, so an intent without
        // the extra clears it.
        if (com.dornerel.mcommerce.android.util.Utils.isOmniAutoPickPathEnabled(getUserPreferences().getStoreId()) && intent != null && Constants.navigateToInAppSettingsFromForegroundNotification) {

            Constants.navigateToInAppSettingsFromForegroundNotification = intent.getBooleanExtra("navigateFromForegroundService", false);
            HashMap<DataKeys, Object> data1 = new HashMap<>();

            data1.put(DataKeys.CHANNEL_KEY, "shop");
            AdobeAnalytics.trackAction("ism-notification|app-settings", data1);
        }
    }

    public void launchInAppSettings() {
        // Does nothing while the dashboard is the current fragment. commitAllowingStateLoss lets
        // this run after state is saved, at the cost of losing the transaction on restore.
        if (!(Utils.getCurrentFragment(this) instanceof DashBoardFragment)) {
            Fragment fragment = new InAppSettingsFragment();
            fm.beginTransaction()
                    .replace(R.id.fragment_container, fragment, "InAppSettingsFragment")
                    .addToBackStack("InAppSettingsFragment").commitAllowingStateLoss();
        }
    }

    public void processLbcNotification(Intent intent) {
        if (intent != null && intent.getBooleanExtra("LocationBasedDealNotification", false)) {
            // A missing id defaults to 0. Without a parcelled offer nothing happens, and the
            // notification is left in place.
            int notificationId = intent.getIntExtra("lbc_unique_id", 0);
            OfferObject offerObject = intent.getParcelableExtra("lbc_offer_object");
            if (offerObject != null) {
                LocationBasedDealNotification.Companion.stopNotification(this, notificationId);
                launchOfferDetailsScreen(offerObject);
            }
        }
    }

    public void clearAllLbcNotifications() {
        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only this app's active notifications are returned. Those in the "lbc_deals" group are
        // cancelled by id.
        StatusBarNotification[] notifications = mNotificationManager.getActiveNotifications();

        for (StatusBarNotification notification : notifications) {
            if ("lbc_deals".equals(notification.getNotification().getGroup())) {
                mNotificationManager.cancel(notification.getId());
            }
        }
    }

    private void processScheduledNotifications() {
        LoginPreferences loginPreferences = new LoginPreferences(this);
        // Matching is case-insensitive. The flash-reminder check is set only for a logged-in user,
        // but the scheduled reminder is cancelled either way.
        if (getIntent().hasExtra("NOTIFICATION_SCHEDULER_TAG") &&
                getIntent().getStringExtra("NOTIFICATION_SCHEDULER_TAG").equalsIgnoreCase("RESERVATION_REMINDER_TAG")) {
            if (loginPreferences.isLoggedIn()) viewModel.setCheckPushFlashReminder(true);
            NotificationScheduler.cancel(getIntent().getStringExtra("NOTIFICATION_SCHEDULER_TAG"));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebinds on every start, but only while location is being tracked.
        bindDugLocationService();
    }

    private void bindDugLocationService() {
        // BIND_AUTO_CREATE starts the geofence service if it is not already running.
        if (viewModel.isTrackingLocation())
            bindService(getGeoFenceServiceIntent(), geoServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * A logged-in user gets a progress dialog while edit-order details load. Otherwise sign-in is
     * launched from the current container fragment. sectionToOpen is not used here.
     */
    public void openEditOrderSection(String sectionToOpen, String orderId, String storeId) {
        LoginPreferences loginPreferences = new LoginPreferences(this);
        if (loginPreferences.isLoggedIn()) {
            showProgressDialog(getString(R.string.loadingText));
            viewModel.fetchEditOrderDetails(storeId, orderId);
        } else {
            final Fragment currFrag = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            com.dornerel.mcommerce.android.util.Utils.launchSignin(currFrag, getFragmentTag(currFrag));
        }
    }

}
