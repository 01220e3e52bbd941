package com.dornerel.mcommerce.android.ui;
import android.app.ProgressDialog;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.AllWebviewUrl;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.feature.cartv2.ui.CartFragmentV2;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.guestmode.util.GuestModeUtilities;
import com.gg.uma.feature.onboard.unified.UnifiedOnboardingFragment;
import com.gg.uma.util.DeepLinkMap;
import com.gg.uma.util.Util;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.fulfillment.geofence.GeoHelper;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.NavDrawerListAdapter;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.AppUpdateSetting;
import com.dornerel.mcommerce.android.model.NavDrawerItem;
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.MYPurchasesPreferences;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.MainActivityUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, SignInActions,
        RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener,
        DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {

    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = this.getClass().getSimpleName();
    public FragmentManager fm;
    public NavDrawerListAdapter navDrawerListAdapter;
    public DrawerLayout drawer;
    private UMASystemPreference umaSystemPreference;
    /**
     * True only while geoServiceConnection is bound; onStop reads it to unbind once and then
     * clears it.
     */
    private boolean isBound = false;
    public boolean newUserFlow = false;

    private boolean isUpgradeFlow = false;
    private AppUpdateSetting appUpdateSetting;
    private ProgressDialog dialog;

    private final ServiceConnection geoServiceConnection;

    interface HandleConfig {
        void onOrientationChanged();
    }

    /**
     * Guests get no reschedule flow: the method returns before the deep link data is reset or any
     * request is made.
     */
    public void handleRescheduleOrderAPI(String orderId, String storeId) {
        LogAdapter.debug(TAG, "handleRescheduleOrderAPI: " + orderId + " - " + storeId);
        if (!new LoginPreferences(this).isLoggedIn()) {
            Utils.getCurrentFragment(this);
            return;
        }
        // The pending deep link data is cleared before the request, whether or not the status
        // fetch succeeds.
        AppsFlyerWrapper.getInstance().resetDeepLinkMap();
        clearModifyPreference();
        // A null order id cannot be checked, so it goes straight to the expired-link screen.
        if (orderId != null) {
            showProgressDialog(getString(R.string.loadingText));
            viewModel.fetchOrderLatestStatus(orderId, storeId)
                    .observe(this, wrapper -> {
                                // Dismissed first so the dialog closes on success, on error and on
                                // a null payload alike.
                                stopProgressDialog();
                                if (wrapper.getStatus() == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                                    if (wrapper.getData() != null) {
                                        //Any state other than a pending reschedule makes the link invalid
                                        if (wrapper.getData().getEvent() == OrderStatusDetails.Event.PENDING_RESCHEDULE) {
                                            fetchReScheduleOrderDetails(orderId, storeId);
                                        } else {
                                            // Success with null data shows nothing further; only a
                                            // non-null status reaches this choice.
                                            launchRescheduleExpireFragment();
                                        }
                                    }
                                } else {
                                    // The error dialog appears only when the visible fragment is a
                                    // BaseFragment; otherwise the failure passes silently. Retry
                                    // re-runs the whole method, including the login check.
                                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                                    if (fragment != null && fragment instanceof BaseFragment) {
                                        ((BaseFragment) fragment).displayError(wrapper.getErrorCode(), wrapper.getMessage(),
                                                (di, i) -> handleRescheduleOrderAPI(orderId, storeId), (di, i) -> di.dismiss(),
                                                Gravity.CENTER);
                                    }
                                }
                            }
                    );
        } else {
            launchRescheduleExpireFragment();
        }
    }


    private void fetchReScheduleOrderDetails(String orderId, String storeId) {
        // No request and no progress dialog when showNetworkNotAvailableError() returns true.
        if (!com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()) {
            showProgressDialog(getString(R.string.loadingText));
            viewModel.fetchReScheduleOrderDetails(orderId, storeId)
                    .observe(this, wrapper -> {
                                stopProgressDialog();
                                if (wrapper.getStatus() == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                                    if (wrapper.getData() != null) {
                                        launchOrderNewRescheduleFragment(wrapper.getData(), true);
                                    }
                                } else {
                                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                                    if (fragment != null && fragment instanceof BaseFragment) {
                                        ((BaseFragment) fragment).displayError(wrapper.getErrorCode(), wrapper.getMessage(),
                                                (di, i) -> fetchReScheduleOrderDetails(orderId, storeId), (di, i) -> di.dismiss(),
                                                Gravity.CENTER);
                                    }
                                }
                            }
                    );
        }
    }

    private void launchRescheduleExpireFragment() {
        // The same name is used as tag and back stack entry, so Back returns to the screen the
        // link was opened from.
        fm.beginTransaction()
                .replace(R.id.fragment_container, RescheduleLinkExpiredFragment.newInstance(), "rescheduleExpireLink")
                .addToBackStack("rescheduleExpireLink")
                .commit();
    }

    protected void setTitle(Fragment parent, ActionBarProperties ab) {
        setUpCustomActionBar(parent, null, null, null, appMainBinding.appBarMain.myToolbar, ab);
    }

    /**
     * Launches the cart fragment, or asks a guest to sign in first.
     */
    public void launchCartFragment(boolean isfromEditOrderDeepLink) {
        if (new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
            // The divestiture sheet is requested before any navigation, and when a divestiture
            // store is enabled the cart is not opened at all.
            openDivestitureSheet(new Bundle());
            if (Util.INSTANCE.isDiverstureStoreEnabled()) return;
            // An edit-order deep link opens the cart even when the cart is already showing; other
            // callers skip it then.
            if (!(Utils.getCurrentFragment(this) instanceof CartFragmentV2) || isfromEditOrderDeepLink) {
                if (Utils.getCurrentFragment(this) instanceof ChatWebViewFragment) {
                    //Let the chatbot screen open the cart
                    ((ChatWebViewFragment) Utils.getCurrentFragment(this)).
                            launchCartFragment("chatBot", null, null);
                } else {
                    // The section argument is ignored; this always opens the cart with no
                    // arguments.
                    launchPageWhenNotOnHome("shoppingcart");
                }
            }

        } else {
            launchSignInToContinue(true);
            GuestModeUtilities.INSTANCE.fireGuestModeHomeOnClickAnalytics("cart-icon");
        }
    }

    public void launchCartFragmentFromQuickBasketOnQuickStartCart(boolean isFromOmniQuickStartCart) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FROM_OMNI_QUICK_START_CART", isFromOmniQuickStartCart);
        navigateCartFragment(bundle);
    }

    public void launchCartFragmentFromPDP() {
        if (new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
            openDivestitureSheet(new Bundle());
            if (Util.INSTANCE.isDiverstureStoreEnabled()) return;
            // Unlike launchCartFragment there is no override, so a cart already on screen is left
            // as is.
            if (!(Utils.getCurrentFragment(this) instanceof CartFragmentV2)) {
                Bundle bundle = new Bundle();
                bundle.putString("FLOW_ARG", "mtoCartFromPDP");
                navigateCartFragment(bundle);
            }
        } else {
            launchSignInToContinue(true);
            GuestModeUtilities.INSTANCE.fireGuestModeHomeOnClickAnalytics("cart-icon");
        }
    }


    private void switchSectionForUmaWithBackStack(Map<String, String> deepLinkData) {
        String section = MainActivityUtils.getDeepLinkSection(deepLinkData);

        // A link with no section falls back to the home screen with the full data map.
        if (section == null || section.isEmpty()) {
            launchUMAHomeFragment(null, deepLinkData);
            return;
        }
        switch (section) {
            case "search": {
                String searchText = deepLinkData.get("searchterm");
                Utils.launchSearchFragment(searchText, null, fm, 0, false, false, false, false, false);
                AppsFlyerWrapper.getInstance().resetDeepLinkMap();

            }
            break;
            case "aisle":
                launchBrowsePage(deepLinkData.get("categoryid"));
                break;
            case "productdetails":
                launchProductDetailsFragment(deepLinkData);
                break;
            case "orders":
                navigateToNewOrderHistoryFragmentFromShop(true);
                AppsFlyerWrapper.getInstance().resetDeepLinkMap();
                break;
            case "rewards": {
                // Rewards navigation happens only when the UMA container holds a
                // DashBoardFragment; the link data is cleared either way.
                Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, MainActivity.this);
                if (fragment instanceof DashBoardFragment) {
                    handleScreenChange(fragment);
                    ((DashBoardFragment) fragment).navigateToMemberFPFragment();
                }
                AppsFlyerWrapper.getInstance().resetDeepLinkMap();
            }
            break;
            case "rescheduleorder":
                // The deep link data is cleared inside handleRescheduleOrderAPI, and only for a
                // signed-in user.
                handleRescheduleOrderAPI(deepLinkData.get("orderid"), deepLinkData.get("storeid"));
                break;
            case "editordercart":
            case "editorderreservetime":
                openEditOrderSection(section, deepLinkData.get("orderid"), deepLinkData.get("storeid"));
                break;
            default:
                // Writes into the caller's map, so deepLinkData must be mutable. The value is the
                // string "true" or "false".
                deepLinkData.put("ARG_IS_FROM_DEEPLINK", (AppsFlyerWrapper.getInstance().isToKeepBackStack()) ? "true" : "false");
                launchUMAHomeFragment(null, deepLinkData);
                break;
        }
    }

    public void umaDeepLink(Map<String, String> deepLinkData) {
        LoginPreferences loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
        // A value of "vaccineScheduler" anywhere in the map sends a guest down the signed-in path.
        if (!loginPreferences.isLoggedIn() && !deepLinkData.values().contains("vaccineScheduler")) {
            String section = MainActivityUtils.getDeepLinkSection(deepLinkData);
            // Guests reach home only for marketplace sections or pharmacy pushes; with login-less
            // check-in only the "dugarrival" push is handled, and every other guest link is
            // dropped.
            if (DeepLinkMap.isMkpDeepLink(section) || AppsFlyerWrapper.getInstance().isPushSectionPartOfPharmacyModuleForGuestMode(deepLinkData)) {
                launchUMAHomeFragment(null, deepLinkData);
            } else if (viewModel.isLoginLessCheckInEnable()) {
                if (deepLinkData.get("pushsection") != null && deepLinkData.get("pushsection").equalsIgnoreCase("dugarrival")) {
                    lunchDugArrivalFlowFromDeepLink(deepLinkData);
                }
            }
        } else {
            // The drawer is closed before navigating so the new screen is not hidden behind it.
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawers();
            }

            if (AppsFlyerWrapper.getInstance().isToKeepBackStack(deepLinkData)) {
                switchSectionForUmaWithBackStack(deepLinkData);
            } else {
                launchUMAHomeFragment(null, deepLinkData);
            }
        }
    }

    public void launchPurchaseHistoryFromUma(Boolean showPartOrders) {
        // showPartOrders is unboxed here, so it must not be null.
        if (!showPartOrders) {
            PopularItemsFragment fragment = new PopularItemsFragment();
            fm.beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .addToBackStack("home")
                    .commit();
        } else {
            LastOrderLandingFragmentMVVM fragment = new LastOrderLandingFragmentMVVM();
            // The landing screen starts on the first tab.
            new MYPurchasesPreferences(MainActivity.this).setLastSelectedTab(0);
            fm.beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .addToBackStack("home")
                    .commit();
        }

    }

    public void launchBrowsePage(String catId) {
        Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, MainActivity.this);
        if (fragment instanceof DashBoardFragment) {
            handleScreenChange(fragment);
            Bundle bundle = new Bundle();
            // A null or empty id opens browse without a preselected category; the chat flag is set
            // in both cases.
            if (null != catId && !catId.isEmpty()) {
                bundle.putString("categories_chat_category_id", catId);
            }
            bundle.putBoolean("categories_chat", true);
            ((DashBoardFragment) fragment).navigateToBrowseFromChat(bundle);
        }
        AppsFlyerWrapper.getInstance().resetDeepLinkMap();
    }

    public void launchProductDetailsFragment(Map<String, String> deepLinkData) {
        Bundle bundle = new Bundle();
        String productId = deepLinkData.get("productid");
        bundle.putString("PRODUCT_ID", productId);
        // The displayed UMA fragment must have a parent fragment; navigation uses the nav
        // controller found from the parent's view.
        View currentFragmentView = Utils.getCurrentDisplayingUMAFragment(this).getParentFragment().getView();
        if (currentFragmentView != null) {
            Navigation.findNavController(currentFragmentView).navigate(R.id.productDetailsFragment, bundle);
        }
        AppsFlyerWrapper.getInstance().resetDeepLinkMap();
    }

    private void launchPageWhenNotOnHome(String section) {
        navigateCartFragment(null);
    }


    @Override
    protected void onStop() {
        // Dismissed here so the dialog window does not outlive the visible activity.
        stopProgressDialog();
        HttpResponseCache responseCache = HttpResponseCache.getInstalled();
        if (responseCache != null)
            responseCache.flush();
        // Unbinding only when bound, then clearing the flag, avoids unbinding a service that is
        // not bound, which the platform rejects.
        if (isBound) {
            unbindService(geoServiceConnection);
            isBound = false;
        }

        GeoHelper.INSTANCE.getLocationState().removeObservers(this);
        // Positioning keeps running only when the store uses the auto pick path and background
        // location is enabled; either check failing stops it.
        if (!com.dornerel.mcommerce.android.util.Utils.isOmniAutoPickPathEnabled(getUserPreferences().getStoreId()) || (

                !umaSystemPreference.getBoolean("BackGroundLocationEnabled", false))) {
            viewModel.stopPositioning();
        }
        // super.onStop() runs last, after this activity's own cleanup.
        super.onStop();
    }


    public static boolean isInModifyOrderMode() {
        return Companion.isInModifyOrderMode();
    }

    @Override
    public void onLogout() {
        forceLogout("", "", true);
    }

    @Override
    public void openMTOBottomSheet(boolean isShowBottomSheet, int quantity) {
        if (isShowBottomSheet) {
            openMtoAddCtaBottomSheetFragment(quantity);
        }
    }

    @Override
    public void onWebViewClosed(String url) {
        // Only closing the Schedule and Save page marks the subscriptions API call as needed; a
        // null url is ignored.
        if (url != null && url.startsWith(AllWebviewUrl.getScheduleAndSaveURL()))
            getUserPreferences().setSubscrptionsApiCallrequired(true);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a current fragment that implements HandleConfig is told about the change.
        if (Utils.getCurrentFragment(this) instanceof HandleConfig) {
            ((HandleConfig) Utils.getCurrentFragment(this)).onOrientationChanged();
        }
    }

    public void refreshNavDrawer() {
        ArrayList<NavDrawerItem> navDrawerList = MainActivityUtils.getSideBarList();
        // A no-op until the drawer adapter exists or when no sidebar list is returned.
        if (navDrawerList != null && navDrawerListAdapter != null) {
            navDrawerListAdapter.refreshListData(navDrawerList);
        }
    }


    public void onSignInValidated(boolean isStoreChanged) {
        onSignInValidated(new DeliveryTypePreferences(Settings.GetSingltone().getAppContext()), isStoreChanged);
    }

    public void onSignInValidated(DeliveryTypePreferences deliveryTypePreferences, boolean isStoreChanged) {
        refreshNavDrawer();
        if (Utils.getCurrentFragment(this) instanceof UnifiedOnboardingFragment)
            AdobeAnalytics.trackState(AnalyticsScreen.UNIFIED_ON_BOARDING.getAdobeName());

        viewModel.fetchCart();

        // The seller shipping method is fetched only when the flag is on and a home zip code is
        // stored.
        if (UtilFeatureFlagRetriever.isMkpShippingReturnUpdateEnabled()) {
            String shippingZipCode = deliveryTypePreferences.getHomeAddressZipCode();
            if (shippingZipCode != null && !shippingZipCode.isEmpty()) {
                viewModel.getSellerShippingMethod(shippingZipCode);
            }
        }

        if (!isInModifyOrderMode()) {

            // A filtered delivery zip ends the method here: no offer sync, no feature flags and no
            // delayed deep link handling.
            if (deliveryTypePreferences.isDeliveryZipFiltered()) {
                return;
            } else if (deliveryTypePreferences.getDriveUpAndGoShowFlag()) {
                // The flag is cleared first; it is set again only when onboarding is not shown and
                // no zip code is known, which starts the new-user flow.
                deliveryTypePreferences.setDriveUpAndGoShowFlag(false);
                if (umaSystemPreference.isShowOnBoarding()) {
                    deliveryTypePreferences.setDriveUpAndGoShowFlag(false);
                } else if (viewModel.getZipCode().isEmpty()) {
                    deliveryTypePreferences.setDriveUpAndGoShowFlag(true);
                    newUserFlow = true;
                    launchNewToSafewayIfNewUser(viewModel.getZipCode());
                }
            } else if (isStoreChanged || viewModel.shouldSyncOffers()) {
                // A delayed non-offer push is handled at once; a delayed offer push instead shows
                // a progress dialog while the offers are fetched.
                if (isDeepLinkDelayed() && !isDeepLinkAnOfferPush()) {
                    getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), this);
                } else if (isDeepLinkDelayed()) {
                    showProgressDialog(getString(R.string.loadingText));
                }
                fetchJ4UOffers();
                // Feature flags are refetched only when the store changed, not on an offer sync
                // alone.
                if (isStoreChanged) {
                    fetchFeatureFlags();
                }

            } else {
                if (isDeepLinkDelayed()) {
                    getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), this);
                }
            }
        } else {
            // In modify-order mode the zip filter and drive-up checks are skipped, but offers and
            // delayed deep links are handled the same way.
            if (isStoreChanged || viewModel.shouldSyncOffers()) {
                if (isDeepLinkDelayed() && !isDeepLinkAnOfferPush()) {
                    getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), this);
                } else if (isDeepLinkDelayed()) {
                    showProgressDialog(getString(R.string.loadingText));
                }
                fetchJ4UOffers();
                if (isStoreChanged) {
                    fetchFeatureFlags();
                }

            } else {
                if (isDeepLinkDelayed()) {
                    getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), this);
                }
            }

        }

    }

    public void stopProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void handleProgressDialogForEditOrder() {
        super.handleProgressDialogForEditOrder();
        stopProgressDialog();
    }


    public void showProgressDialog(String message) {
        // No dialog at all during a mandatory update.
        if (null != appUpdateSetting && appUpdateSetting.getLevel() == AppUpdateSetting.AppUpdateLevel.MANDATORY_UPDATE) {
            Log.v(TAG, "Not showing progress dialog due to mandatory app update");
            return;
        }
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.please_wait);
        }
        // At most one dialog: an open one only gets the new message.
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(message);
        } else if (!isFinishing()) {
            dialog = ProgressDialog.show(this, "", message, true);
            // The user cannot dismiss it; only stopProgressDialog closes it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void launchInitialNavigationFlow(Bundle savedStateBundle) {
        super.launchInitialNavigationFlow(savedStateBundle);
        com.dornerel.mcommerce.android.util.Utils.hideKeyboard(this, appMainBinding.getRoot());
        LoginPreferences loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
        if (!loginPreferences.isLoggedIn()) {
            // Guests go to the Okta MFA screen or the guest flow, with empty arguments.
            launchOktaMfaScreenOrGuestFlow("", "");
        } else {
            if (loginPreferences.isLoggedIn()) {
                if (viewModel != null) {
                    viewModel.setFeatureFlagConfigForANDAuth();
                }
                HashMap<String, String> deepLinkData = new HashMap<>();
                // Home opens with the push section saved for after sign-in.
                deepLinkData.put("pushsection", getPushSectionAfterSignIn());
                isUpgradeFlow = false;
                launchUMAHomeFragment(null, deepLinkData);
            }
        }
    }
}
