package com.dornerel.mcommerce.android.ui;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.cache.SelectedStoreInfo;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.common.container.FlippContainerFragment;
import com.gg.uma.common.container.HomeContainerFragment;
import com.gg.uma.common.container.OrderDetailContainerFragment;
import com.gg.uma.common.container.ProductListContainerFragment;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.common.container.WalletContainerFragment;
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment;
import com.gg.uma.feature.browse.BrowseFragment;
import com.gg.uma.feature.browse.ui.BrowseFragmentV2;
import com.gg.uma.feature.checkout.model.FlashReleaseCode;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment;
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper;
import com.google.gson.Gson;
import com.dornerel.andzonecomponent.model.AdsUIModel;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.authenticator.util.OktaMfaBaseFragment;
import com.dornerel.core.component.configuration.ModuleConfig;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting;
import com.dornerel.fulfillment.dugarrival.config.DugCallbacks;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.fulfillment.dugarrival.utils.DugArrivalHelperKt;
import com.dornerel.fulfillment.dugarrival.utils.GeoExt;
import com.dornerel.fulfillment.geofence.ForegroundOnlyLocationService;
import com.dornerel.fulfillment.geofence.GeoHelper;
import com.dornerel.fulfillment.geofence.LocationState;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.ProductRequest;
import com.dornerel.mcommerce.android.model.fulfilment.DugArrivalModel;
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OrderPreferences;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Host activity that routes sign-in, registration, DUG arrival, location, back-button, permission,
 * MTO and partner web view callbacks to the fragments it holds.
 */
public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, SignInActions, RegistrationActions, DugArrivalActionBarListener
        , OnTheWayLocationListener, DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {
    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    public FragmentManager fm;
    public DrawerLayout drawer;
    private UMASystemPreference umaSystemPreference;
    /**
     * Outcome callback for cart updates; onError receives an error code and a user-facing message.
     */
    public interface ApiCallBack{
        void onSuccess();
        void onError(String code, String message);
    }
    public void closeDrawer() {
        if(drawer != null){
            drawer.closeDrawers();
        }
    }
    /**
     * The variable named storeID is filled from the stored store's zipcode. It stays empty when no
     * store is saved or the saved JSON parses to null.
     */
    public void launchUnifiedOnboardingFlow() {
        Gson gson = new Gson();
        SelectedStoreInfo selectedStoreInfo = gson.fromJson(umaSystemPreference.getSelectedStore(), SelectedStoreInfo.class);
        String storeID = "";
        if(selectedStoreInfo != null) {
            storeID = selectedStoreInfo.getZipcode();
        }
        DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
        // The flag and newUserFlow are set before the launch call so that call sees them.
        deliveryTypePreferences.setDriveUpAndGoShowFlag(true);
        newUserFlow = true;
        launchNewToSafewayIfNewUser(storeID);
    }
    /**
     * Each fragment is removed in its own transaction. The pop with a null name and
     * POP_BACK_STACK_INCLUSIVE then drops every back stack entry.
     */
    private void clearStack() {
        for (Fragment fragment : fm.getFragments()) {
            fm.beginTransaction().remove(fragment).commit();
        }
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    // for opening navdrawer on back pressed to Main Activity
    public boolean menuItemClicked = false;
    public boolean newUserFlow=false;
    /**
     * Opens the drawer once per menu click, because the flag is reset right after.
     */
    public void openNavDrawerOnBackPressToMainActivity() {
        if (menuItemClicked) {
            drawer.openDrawer(GravityCompat.START);
            menuItemClicked = false;
        }
    }

    private Intent getGeoFenceServiceIntent() {
        return new Intent(this, ForegroundOnlyLocationService.class);
    }

    private boolean isBound;
    private ForegroundOnlyLocationService mService;

    private final ServiceConnection geoServiceConnection;

    @Override
    public void startLocationService() {
        // BIND_AUTO_CREATE creates the service if it is not running yet.
        bindService(getGeoFenceServiceIntent(), geoServiceConnection, Context.BIND_AUTO_CREATE);
        GeoHelper.INSTANCE.setUseTwoIntervalGeofenceLogic(Features.TWO_INTERVAL_DUG_GEOFENCE_LOGIC);
        // Old observers are removed first, so repeated starts do not deliver each location state
        // twice.
        GeoHelper.INSTANCE.getLocationState().removeObservers(this);
        GeoHelper.INSTANCE.getLocationState().observe(this, this::handleLocationState);
    }

    @Override
    public void stopLocationService() {

        // The flag is cleared before unbinding, so a second call does nothing. unbindService
        // throws IllegalArgumentException for a connection that is not bound. This step needs
        // mService to be set whenever isBound is true.
        if(isBound){
            isBound = false;
            mService.unsubscribeToLocationUpdates();
            unbindService(geoServiceConnection);
        }
    }

    public void stopDugV2LocationService() {
        stopLocationService();
    }

    public void startDugArrivalFlow(boolean showError, boolean isDeliveryOnTheWay, String storeId, String orderId,
            String ffOrderId, Boolean isFromHome, Boolean isFlashOrder, Boolean isComingFromDeepLinking,
            Boolean isFromReviewSubstitutionFlow) {
        // The alt-pickup flag must be set before the config is built and the flow starts.
        DugArrivalHelperKt.setAltPickupFlow(AppsFlyerWrapper.getInstance().isAltPickupReadyCampaign());
        // The last known location state is passed only while the view model tracks location;
        // otherwise it is null.
        LocationState locationState = viewModel.isTrackingLocation() ? (LocationState) GeoHelper.INSTANCE.getLocationState().getValue() : null;
        startDugArrivalFlow(showError, isDeliveryOnTheWay, storeId, orderId, ffOrderId, isFromHome, locationState,
                isFlashOrder, isComingFromDeepLinking, isFromReviewSubstitutionFlow, false, false);
    }

    /**
     * Full overload. The fulfilment config receives the negation of isDeliveryOnTheWay and always
     * uses "home" as the source.
     */
    void startDugArrivalFlow(boolean showError, boolean isDeliveryOnTheWay, String storeId, String orderId,
            String ffOrderId, Boolean isFromHome, LocationState locationState, Boolean isFlashOrder,
            Boolean isComingFromDeepLinking, Boolean isFromReviewSubstitutionFlow,
            Boolean enableDugCheckInFromNotification, Boolean isOrderPickedUp) {
        closeDrawer();
        ModuleConfig fulfilmentModuleConfig = com.dornerel.mcommerce.android.util.Utils.getFulfilmentModuleConfig(showError,
                !isDeliveryOnTheWay, "home", storeId, orderId, ffOrderId, isFromHome, getDugArrivalModel(),
                locationState, isFlashOrder, isComingFromDeepLinking, isFromReviewSubstitutionFlow, isOrderPickedUp,
                viewModel.dugSpeedUpScreenDesignChangeEOTValue, viewModel.dugShowCodeScreenAdsEOTValue,
                LoginPreferences.Companion.getLoginPreferences().isLoggedIn(),
                viewModel.dugShowCodeScreenAdsNewEOTValue);
        fulfilmentModuleConfig.setCallbackListener(new DugCallbacks() {
            // Captured once when the callbacks are created. Every callback acts on this instance
            // even if the screen has changed since, and does nothing unless it is a
            // DashBoardFragment.
            final Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, MainActivity.this);

            @Override
            public void navigateToPharmacy(Map<String, String> urlParams) {
                if(fragment instanceof DashBoardFragment) {
                    ((DashBoardFragment)fragment).navigateToPharmacyForCheckIn("healthNutritionInsights", urlParams);
                }
            }

            @Override
            public void navigateToEndemicAds(AdsUIModel adsUIModel, DugArrivalSetting settings) {
                if(fragment instanceof DashBoardFragment) {
                    DashBoardFragment dashBoardFragment = (DashBoardFragment) fragment;
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("dug_flow_order_id", orderId);
                    params.put("aem_landing_from_dug_flow", true);
                    params.put("dug_flow_to_aem_page_flow_type", isFromHome);
                    dashBoardFragment.navigateToEndemicAds(storeId, new AEMZoneDataMapper().convertAdsUIModel(adsUIModel));
                    // After leaving for the ad page, these record that the code view must be shown
                    // again and keep the settings needed to restore it.
                    viewModel.setShouldShowCodeView(true);
                    viewModel.setDugArrivalSettings(settings);
                }
            }

            @Override
            public void onDugFlowDismiss() {
                // On dismiss, the screen under the flow is refreshed. The isAdded and context
                // checks keep detached containers from being touched.
                if(!(fragment instanceof DashBoardFragment)) return;
                Fragment currentFragment = ((DashBoardFragment) fragment).getCurrentFragment();
                if(currentFragment instanceof HomeContainerFragment) {
                    HomeContainerFragment homeContainerFragment = (HomeContainerFragment) currentFragment;
                    if(isFromHome) {
                        if(homeContainerFragment.getCurrentFragment() instanceof HomeFragment && homeContainerFragment.isAdded()
                                && homeContainerFragment.getContext() != null) {
                            // Simulates the fragment becoming visible again, so it reruns its
                            // show-time refresh.
                            homeContainerFragment.getCurrentFragment().onHiddenChanged(false);
                        }
                    }else if(homeContainerFragment.getCurrentFragment() instanceof OrderDetailContainerFragment
                            && homeContainerFragment.isAdded() && homeContainerFragment.getContext() != null) {
                        ((OrderDetailContainerFragment) homeContainerFragment.getCurrentFragment()).refreshOrderDetailsFragment();
                    }
                }else if(currentFragment instanceof WalletContainerFragment) {
                    WalletContainerFragment walletContainerFragment = (WalletContainerFragment) currentFragment;
                    if(walletContainerFragment.getCurrentFragment() instanceof OrderDetailContainerFragment
                            && walletContainerFragment.isAdded() && walletContainerFragment.getContext() != null) {
                        ((OrderDetailContainerFragment) walletContainerFragment.getCurrentFragment()).refreshOrderDetailsFragment();
                    }
                }
            }

            @Override
            public void navigateToOrderDetails() {
                if(fragment instanceof DashBoardFragment) {
                    ((DashBoardFragment) fragment).navigateToOrderDetailsFragment(orderId, storeId, false);
                }
            }

            @Override
            public void performAdobeTargetNotification(List<String> mboxes) {
                viewModel.performAdobeTargetNotification(mboxes);
            }
        });
        // decides whether the DUG arrival flow may be shown over the current screen
        DugArrivalHelperKt.startDugArrivalFlow(this, fulfilmentModuleConfig, () -> {
            // Login-less check-in may open over the MFA sign-in screen. This is checked before the
            // overlay container test, which would otherwise block it.
            if(viewModel.isLoginLessCheckInEnable()
                    && Utils.getCurrentFragment(R.id.fragment_container, this) instanceof OktaMfaBaseFragment) {
                return true;
            }
            // Any screen shown in the overlay container blocks the flow.
            if(appMainBinding.appBarMain.fragmentContainer.getVisibility() == View.VISIBLE) {
                return false;
            }
            Fragment currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
            if(!(currentFragment instanceof DashBoardFragment)) {
                return false;
            }
            // A notification-triggered check-in may open over any dashboard tab, but not while an
            // order is being modified.
            if(enableDugCheckInFromNotification && !new OrderPreferences(getApplicationContext()).isInModifyOrderMode()) {
                return true;
            }
            DashBoardFragment dashBoardFragment = (DashBoardFragment) currentFragment;
            Fragment selectedFragment = dashBoardFragment.getCurrentFragment();
            if(selectedFragment instanceof HomeContainerFragment) {
                HomeContainerFragment homeContainerFragment = (HomeContainerFragment) selectedFragment;
                // A flow not started from home needs order details on top of the home tab.
                if(!isFromHome) {
                    return homeContainerFragment.getCurrentFragment() instanceof OrderDetailContainerFragment;
                }
                if(homeContainerFragment.getCurrentFragment() instanceof HomeFragment) {
                    // From home, the home tab must also be the selected bottom navigation item.
                    return dashBoardFragment.getSelectedItemId() == R.id.homeContainerFragment;
                }
            }else if(selectedFragment instanceof WalletContainerFragment) {
                return ((WalletContainerFragment) selectedFragment).getCurrentFragment() instanceof OrderDetailContainerFragment;
            }
            return false;
        });
        // Runs after the flow is handed off, whether or not the gate above allowed it.
        stopProgressDialog();
    }

    /**
     * Never returns null. A missing preference or any parse failure yields a default model.
     */
    private DugArrivalModel getDugArrivalModel() {
        DugArrivalModel dugArrivalModel = null;
        try {
            dugArrivalModel = (DugArrivalModel) com.dornerel.mcommerce.android.util.Utils.fromJson(AEMSupportPreferences.getInstance(Settings.GetSingltone()
                    .getAppContext()).getDugArrivalPreferences(), DugArrivalModel.class);
        } catch (Exception exception) {
        }
        return dugArrivalModel == null ? new DugArrivalModel() : dugArrivalModel;
    }

    private void handleLocationState(LocationState locationState) {
        // Location updates are ignored while geo loading is marked broken.
        if (GeoHelper.INSTANCE.getLoadingGeoBroken()) return;
        // Mirrors whether the user came from a notification, for the arrival screen to read.
        GeoHelper.INSTANCE.getNavigateToArrival().setValue(viewModel.isNotificationClicked());
        // An app-action state opens the flow only until the arrival status is updated, unless the
        // user came from a notification. ShutDown stops location tracking.
        if (GeoExt.isAppAction(locationState) && (!viewModel.getGeoArrivalStatusUpdated() || viewModel.isNotificationClicked())) {
            navigateToDugFlowGeoState(locationState);
        } else if (locationState instanceof  LocationState.ShutDown) {
            stopLocationService();
        }
    }

    /**
     * partnerOrderId is both the fragment tag and the back stack name, so the page can be found or
     * popped by that id. isHideMenu is unboxed by putBoolean and must not be null.
     */
    public void navigateToWebView(String url, String title, String partnerOrderId, Boolean isHideMenu) {
        StaticWebViewFragment fragment = new StaticWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("TITLE", title);
        bundle.putBoolean("HIDE_MENU", isHideMenu);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, partnerOrderId)
                .addToBackStack(partnerOrderId)
                .commit();
    }
    /**
     * A geofence-triggered flow is always treated as a pickup started from home, with no error
     * shown.
     */
    private void navigateToDugFlowGeoState(LocationState locationState) {
        String storeId = viewModel.getStoreId();
        String orderId = viewModel.getOrderId();
        String ffOrderId = viewModel.getFfOrderId();
        Boolean isFromHome = true;
        Boolean isFlashOrder = false;
        Boolean isComingFromDeepLinking = false;
        Boolean isFromReviewSubstitutionFlow = false;
        Boolean enableDugCheckInFromNotification = viewModel.isNotificationClicked();
        Boolean isOrderPickedUp = false;
        startDugArrivalFlow(false, false, storeId, orderId, ffOrderId, isFromHome, locationState, isFlashOrder, isComingFromDeepLinking, isFromReviewSubstitutionFlow, enableDugCheckInFromNotification, isOrderPickedUp);
    }

    /*
     * This is method used to check whether account fragment is available in
     * back stack fragment or not
     * */
    boolean isAccountScreenAvailableInStack() {
        Fragment fragment = fm.findFragmentByTag("account");
        Fragment currentFragment = Utils.getCurrentFragment(this);
        // True only when a current fragment exists and the "account" tag resolves to an
        // AccountFragment.
        return !(currentFragment == null || !(fragment instanceof AccountFragment));
    }

    public void onQuantityUpdate(List<ProductRequest> productRequestList, ApiCallBack apiCallBack) {
        // When offline, the callback gets the error at once and no cart request is made.
        if(com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()){
            apiCallBack.onError(NetworkErrorMessages.SERVICE_ERROR.getErrorCode(),
                    getString(R.string.no_internet_connection));
        }else {
            viewModel.updateItemInCart(productRequestList, apiCallBack);
        }
    }

    public void launchProductView(final Bundle args) {
        final BaseFragment currentFragment = Utils.getCurrentFragmentAsBaseFragment(MainActivity.this);
        // Nothing happens unless a UMA fragment is displayed. The navigation below also requires
        // that no BaseFragment is current.
        if(Utils.getCurrentDisplayingUMAFragment(this) == null) return;
        boolean isFromL2Aisles  = args.getBoolean("isFromL2Aisles",false);
        Fragment fragment = Utils.getCurrentDisplayingUMAFragment(this);
        // Stays -1 when the displayed fragment matches none of the types below.
        int actionId = -1;
        if(currentFragment == null) {
            if(fragment instanceof HomeFragment) {//Launch l2 or l3 aisles product screen
                String categoryId = args.getString("categoryid", "");
                // "10_20_30_4" splits into 4 parts. aisleCategoryId becomes "10_20_30" after the
                // last two characters are dropped, and aisleCategoryIdL4 keeps the full id. The
                // cut assumes a one-character last segment. With 3 parts, the id is passed whole;
                // with 2 or fewer, the product list opens instead.
                String[] catList = categoryId.split("_");
                if(catList.length > 2) {//Launch directly to l3 aisles product screen
                    if(catList.length == 4) {
                        args.putString("aisleCategoryId", categoryId.substring(0, categoryId.length()-2));
                        args.putString("aisleCategoryIdL4", categoryId);
                    }else{
                        args.putString("aisleCategoryId", categoryId);
                    }
                    // Underscores in the screen title are shown as spaces.
                    args.putString("aisleL3Title", args.getString("screentitle", "").replace("_", " "));
                    actionId = R.id.action_homeFragment_to_aisle_l3_screen;
                }else {//launch product screen
                    args.putBoolean("displayL3ProductCategories", true);
                    actionId = R.id.action_homeFragment_to_product_list_container;
                }
            }else if(fragment instanceof ProductListContainerFragment){
                if(isFromL2Aisles) {//Navigate to L3 Aisles pdp
                    args.putString("aisleL3Title", args.getString("selectionarg1", ""));
                    args.putString("aisleCategoryId", args.getString("selectionarg", ""));
                    String categoryId = args.getString("selectionarg", "");
                    String[] catList = categoryId.split("_");
                    if(catList.length == 4) {
                        args.putString("aisleCategoryId", categoryId.substring(0, categoryId.length()-2));
                        args.putString("aisleCategoryIdL4", categoryId);
                    }
                    actionId = R.id.action_productList_to_productList_aisleL3;
                }else {
                    actionId = R.id.action_productListL2Fragment_to_product_list_container;
                }
            } else if(fragment instanceof BrowseFragment){
                actionId = R.id.action_browseFragment_to_product_list_container;
            }else if(fragment instanceof BrowseFragmentV2){
                actionId = R.id.action_browsefragment_v2__bottomsheet_to_product_list_container;
            } else if(fragment instanceof AemLandingPageFragment
                    || fragment instanceof SearchContainerFragment
                    || fragment instanceof FlippContainerFragment) {

                actionId = R.id.productListContainer;
            } else if(fragment instanceof DealsFragment){
                actionId = R.id.action_aem_small_banner_to_product_list_container;
            }

            // With the shop-L2 flag on, navigation is left to the view model, except for L2 aisle
            // taps.
            if(viewModel.getShopL2FFEnabled() && !isFromL2Aisles) {
                viewModel.triggerToLaunchL2(args, actionId);
            }else {

                try {
                    // Navigation failures, including an unmatched action id, are logged and not
                    // rethrown.
                    NavHostFragment.findNavController(fragment).navigate(actionId, args);

                }catch (Exception exception) {
                    LogAdapter.error(TAG, exception.getMessage());
                }

            }
        }
    }

    public void showBottomNavigationBar(Boolean shoulShowBottomBar) {
        final Fragment navHostFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if(navHostFragment instanceof DashBoardFragment) {
            ((DashBoardFragment)navHostFragment).showBottomNavigationBar(shoulShowBottomBar);
        }
    }

    public void showToastForFlashBigCartAndMTO(){

        String toastMessage = null;
        BannerDisclaimerPreferences bannerDisclaimerPreferences = new BannerDisclaimerPreferences(Settings.GetSingltone().getAppContext());
        // The MTO message takes precedence over the flash big-cart message. Only the chosen case
        // clears its global flag.
        if(viewModel.checkForMTOProductInCart()) {
            Constants.isShowMTOToast = false;
            toastMessage  = bannerDisclaimerPreferences.flashReleaseMessage(FlashReleaseCode.MTO_CART_ITEMS.name());
        }
        else if(viewModel.checkForFlashBigCart()) {
            Constants.isShowFlashToast = false;
            if(viewModel.isFlashDugEnabled()) {
                toastMessage = bannerDisclaimerPreferences.flashReleaseMessage(FlashReleaseCode.SLOT_ITEM_COUNT_EXCEEDED_DUG.name());
            }else {
                toastMessage = bannerDisclaimerPreferences.flashReleaseMessage(FlashReleaseCode.SLOT_ITEM_COUNT_EXCEEDED.name());
            }
        }

        // No toast or analytics event when neither cart condition holds.
        if(toastMessage != null) {
            showInfoToast(toastMessage);
            // The message is lowercased with Locale.ROOT, so the reported text does not depend on
            // the device locale.
            AnalyticsReporter.reportAction(AnalyticsAction.TOAST_MESSAGE,
                    AnalyticsReporter.mapWith(DataKeys.USER_MESSAGES, toastMessage.toLowerCase(Locale.ROOT)));
        }
    }

    public void showInfoToast(String message){
        CustomSnackbar snackbar = CustomSnackbar.make(appMainBinding.getRoot(), new SpannableStringBuilder()
                .append(message), CustomSnackbar.Type.INFO);
        snackbar.show();
        snackbar.setAccessibilityFocus(400, false, true);
    }
    public void showActionBar(Boolean showActionBar) {
        View appToolBar = appMainBinding.appBarMain.toolbarContainer;
        // showActionBar must not be null, because it is unboxed. GONE also frees the toolbar's
        // layout space.
        if(showActionBar) {
            appToolBar.setVisibility(View.VISIBLE);
        }else {
            appToolBar.setVisibility(View.GONE);
        }
    }
    private void launchMTOLandingFragmentFromCart(){
            final Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, MainActivity.this);
            if(fragment instanceof DashBoardFragment) {
                // The ISM dialog is hidden and the screen change handled before navigating to the
                // MTO landing page.
                viewModel.hideIsmDialogScreen(true);
                handleScreenChange(fragment);
                ((DashBoardFragment)fragment).navigateToMTOLandingFromCart();

            }
    }
}
