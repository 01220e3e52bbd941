package com.dornerel.mcommerce.android.ui;

import aci.menu.PermissionDelegate;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.cache.SelectedStoreInfo;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.common.container.ProductDetailsContainerFragment;
import com.gg.uma.common.container.ScheduleAndSaveContainerFragment;
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment;
import com.gg.uma.feature.divestiture.DivestitureBottomSheetFragment;
import com.gg.uma.feature.ism.ui.IsmHomeFragment;
import com.gg.uma.feature.mylist.MyItemsFragment;
import com.gg.uma.feature.onboard.unified.UnifiedOnboardingFragment;
import com.gg.uma.feature.personalization.buyitagain.landing.ui.BuyItAgainFragment;
import com.gg.uma.feature.productdetail.ui.MTOAddCTABottomSheetFragment;
import com.gg.uma.feature.salesforce.SalesforceWrapper;
import com.gg.uma.feature.scan.GlobalScanFragment;
import com.gg.uma.feature.shoppinglist.ui.ShoppingListProductsFragment;
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens;
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderLoginViewModel;
import com.gg.uma.util.Util;
import com.google.gson.Gson;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment;
import com.dornerel.authenticator.token.model.OktaAccessToken;
import com.dornerel.core.component.data.Event;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.coreui.customviews.BaseWeightStepperView;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.customviews.WeightStepperView;
import com.dornerel.coreui.customviews.WeightStepperViewInterface;
import com.dornerel.coreui.util.ExtensionsKt;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.fulfillment.geofence.ForegroundOnlyLocationService;
import com.dornerel.fulfillment.geofence.GeoHelper;
import com.dornerel.fulfillment.geofence.notification.NotificationIcon;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.AppUpdateSetting;
import com.dornerel.mcommerce.android.model.J4UOffersResponse;
import com.dornerel.mcommerce.android.model.Product;
import com.dornerel.mcommerce.android.model.fulfilment.DugArrivalModel;
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse;
import com.dornerel.mcommerce.android.model.profile.ProfileData;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.pushmessages.PushNotificationDataMapper;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.AppUpdateAdvisor;
import com.dornerel.mcommerce.android.util.AppUpdateAlertBuilder;
import com.dornerel.mcommerce.android.util.AppsFlyerEvent;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.DialogButton;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;
import com.dornerel.mcommerce.android.util.NotificationExtKt;
import com.dornerel.mcommerce.android.util.ScreenManager;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.WebUtils;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements
        FragmentManager.OnBackStackChangedListener,
        SignInActions, RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener,
        DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {
    private final String TAG = this.getClass().getSimpleName();
    private final String CLIPPED_DEALS = "clipdeals";

    private boolean onPauseCalled = false;
    public boolean menuItemClicked = false;

    public boolean isHomeAddedByPush = false;

    private boolean fromSsoFlow = false;

    public boolean newUserFlow = false;

    private boolean isUpgradeFlow = false;
    public boolean isFromCatetgoriesV2BottomSheet = false;
    public boolean isFromShopByCatetgoriesV2BottomSheet = false;

    public boolean isFromSearchScreen = false;
    public boolean isFromStoreMapLink = false;

    MTOAddCTABottomSheetFragment mtoAddCTABottomSheetFragment = null;
    DivestitureBottomSheetFragment divestitureBottomSheet = null;

    private int backStackCount = 0;

    private boolean isWebViewLinkFromMkp = false;
    private int finalTabPosition = 0;

    private final PermissionDelegate mPermissionDelegate = new PermissionDelegate();

    private ForegroundOnlyLocationService mService = null;

    private boolean isBound = false;

    public boolean isSsoOrOtpFlow = false;

    private boolean isRebannering = false;

    private boolean isFulfillmentTimeMismatch = false;

    private PushNotificationDataMapper pushNotificationDataMapper = getPushNotificationDataMapper();
    private BaseWeightStepperView selectedWeightStepperView = null;
    private IsmHomeFragment.IsmToHomeBridge ismToHomeBridge = null;
    boolean isMTOItemAdded = false;
    private boolean voluntaryIsmEntry = false;
    public boolean enterIsmWithGeofenceOnce = true;

    private int selectedSortPosition = 5;
    public boolean isValueChanged = false;

    @Nullable
    public WayFinderLoginViewModel wayFinderLoginViewModel = null;
    private UMAProgressDialog umaProgressDialog;
    private UMASystemPreference umaSystemPreference;

    private AppUpdateSetting appUpdateSetting;
    private AlertDialog appUpdateDialog;

    /**
     * The callback may arrive off the main thread, so all of its work is posted to the UI thread.
     * The nav drawer refresh and the config-updated post run before any check, so they happen for
     * every setting received, even when a dialog is already up.
     */
    private final AppUpdateAdvisor.AppUpdateDelegate appUpdateDelegate = newUpdateSetting -> runOnUiThread(new Runnable() {
        @Override
        public void run() {
            refreshNavDrawer();
            viewModel.getConfigUpdatedLiveData().postValue(true);
            appUpdateSetting = newUpdateSetting;
            // If a dialog is already visible, there's no need to do anything. Continue
            // using the one already visible...
            if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
                // The new setting has already been stored, but the visible dialog keeps showing
                // what it was built with; it is not rebuilt.
                return;
            }

            // Is the update setting valid?
            if (appUpdateSetting == null || appUpdateSetting.getLevel() == AppUpdateSetting.AppUpdateLevel.NO_UPDATE) {
                // There is no update...
                Log.v(TAG, "No app updates");
                // Clearing the timestamp means the next optional update is shown right away
                // instead of waiting out the interval.
                TimeStampPreferences.getTimeStampPreferences().clearAppUpdateAlertTimestamp();
                return;
            }

            // So far, so good. We've got a valid setting, so lets popup the dialog.
            Log.v(TAG, "Received a valid App Update Setting");

            // Is this a mandatory update?
            if (newUpdateSetting.getLevel() == AppUpdateSetting.AppUpdateLevel.MANDATORY_UPDATE) {
                // Yes! Stop any dialogs already displaying...
                stopProgressDialog();

                // Clear any sign of a previous dialog having been done.
                TimeStampPreferences.getTimeStampPreferences().clearAppUpdateAlertTimestamp();
            } else {
                // This must be an optional...
                // Has the configured interval passed since the dialog was last displayed?
                if (newUpdateSetting.getLevel() == AppUpdateSetting.AppUpdateLevel.OPTIONAL_UPDATE) {
                    // The interval comes from AEM preferences and is in seconds. A mandatory
                    // update skips this check and clears the timestamp, so it is offered for every
                    // setting received while no dialog is visible. Any level other than NO_UPDATE,
                    // MANDATORY_UPDATE or OPTIONAL_UPDATE also reaches the dialog with no time
                    // check.
                    AEMSupportPreferences aemSupportPreferences = AEMSupportPreferences.getInstance(MainActivity.this);
                    if (!TimeStampPreferences.getTimeStampPreferences().isAppUpdateAlertStale(aemSupportPreferences.getSoftUpgradeFreqIntervalInSeconds())) {
                        Log.v(TAG, "Suppressing optional app update dialog; less than 24 hours since last shown.");
                        return;
                    }
                }
            }

            // If we get here, then we must fire off the dialog...
            appUpdateDialog = AppUpdateAlertBuilder.buildAppUpdateAlert(newUpdateSetting, MainActivity.this);
            // The builder can return null. The field then stays null, so the next setting received
            // tries again.
            if (appUpdateDialog != null) {
                appUpdateDialog.show();
            }
        }
    });

    /**
     * Offer pushes that arrive before sign-in are held as delayed deep links and replayed once J4U
     * offers exist. The offer push is also processed on failure, so it is not dropped; AppsFlyer
     * delayed links are handled only on success.
     */
    Observer<DataWrapper<J4UOffersResponse>> j4uResponseObserver = wrapper -> {
        if (wrapper.getStatus() == DataWrapper.STATUS.SUCCESS && wrapper.getData() != null) {

            LogAdapter.verbose(TAG, "J4UOffers recveived.");

            /**
             * Check if its offer push with delayed deep link.
             */
            if (isDeepLinkDelayed() && isDeepLinkAnOfferPush()) {
                runOnUiThread(() ->
                        getPushNotificationDataMapper()
                                .checkForPushIntent(getIntent().getExtras(), MainActivity.this));
            }

            /* Handle appsflyer delayed deeplinks */
            if (AppsFlyerWrapper.getInstance().getDeepLinkDataMap() != null) {
                AppsFlyerWrapper.getInstance().handleDelayedDeepLinkWithParams();
            }
        }
        else {
            // The stored J4U timestamp is reset to 0 whenever offers fail to load.
            new TimeStampPreferences(Settings.GetSingltone().getAppContext()).setJ4UOfferts(0L);
            LogAdapter.verbose(TAG, "J4UOffers were not retrieved due to error: " + wrapper.getMessage());
            if (isDeepLinkDelayed() && isDeepLinkAnOfferPush()) {
                getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), MainActivity.this);
            }
        }
    };

    /**
     * With the multi-list flags on, the toast flag depends on whether Buy It Again is showing, and
     * the list details screen opens. Otherwise the My Items products tab opens.
     */
    Observer<Boolean> addToListDataObserver = added -> {
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && viewModel.isMultiListExpBorCEnabled()) {
            if (Utils.getCurrentDisplayingUMAFragment(this) instanceof BuyItAgainFragment) {
                ShoppingListProductsFragment.Companion.setToastBiaListClicked(true);
            } else {
                ShoppingListProductsFragment.Companion.setToastMyListClicked(true);
            }
            launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN);
        } else {
            MyItemsFragment.Companion.setOpenMyProductTab(true);
            launchProductsTab(false);
        }
    };

    /**
     * The observed bundle supplies only PRODUCT_ID; the container's arguments come from the view
     * model's current save-and-schedule bundle. If that bundle is null, nothing is opened.
     */
    Observer<Bundle> saveScheduleCtaObserver = bundle -> {
            String selectedEntityId = bundle.getString("PRODUCT_ID");
            if(viewModel.getIsSubscriptionActive(selectedEntityId)) {
                navigateToSaveScheduledConfiormationFragment();
            } else {
                UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
                Bundle saveAndScheduleBundle = viewModel.getSaveScheduleCta().getValue();
                if(saveAndScheduleBundle!=null) {
                    if(userPreferences.getSnSAllSubscriptionList() !=null && userPreferences.getSnSAllSubscriptionList().isNewSnSUser() !=null) {
                        // IS_SUBSCRIBED is the inverse of isNewSnSUser and defaults to false when
                        // the subscription list or its flag is missing.
                        saveAndScheduleBundle.putBoolean("IS_SUBSCRIBED", !(userPreferences.getSnSAllSubscriptionList().isNewSnSUser()));
                    } else {
                        saveAndScheduleBundle.putBoolean("IS_SUBSCRIBED", false);
                    }
                    Fragment scheduleAndSaveContainerFragment = new ScheduleAndSaveContainerFragment();
                    scheduleAndSaveContainerFragment.setArguments(saveAndScheduleBundle);
                    // The fragment is added over the current one, not replaced, and is not put on
                    // the back stack. getTag() on a fragment that has not been added yet is null,
                    // so it has no tag.
                    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, scheduleAndSaveContainerFragment, scheduleAndSaveContainerFragment.getTag()).commit();
                }
            }
        };

    /**
     * The progress indicator is hidden first, whatever the outcome. Success also needs a stored
     * AR-subscribed value; without one the error dialog is shown.
     */
    Observer<DataWrapper> saveScheduleApiStatusObserver = wrapper -> {
        UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        Bundle saveAndScheduleBundle = viewModel.getSaveScheduleCta().getValue();
        umaProgressDialog.setVisibility(View.GONE);
        if(wrapper.getStatus() == DataWrapper.STATUS.SUCCESS && userPreferences.getArSubscribedUser() != null) {
            String arSubscribedUser = userPreferences.getArSubscribedUser();
            // parseBoolean gives true only for "true" in any case; any other text gives false.
            saveAndScheduleBundle.putBoolean("IS_SUBSCRIBED", Boolean.parseBoolean(arSubscribedUser));
            Fragment scheduleAndSaveContainerFragment = new ScheduleAndSaveContainerFragment();
            scheduleAndSaveContainerFragment.setArguments(saveAndScheduleBundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, scheduleAndSaveContainerFragment, scheduleAndSaveContainerFragment.getTag()).commit();
        } else {
            com.dornerel.mcommerce.android.util.Utils.showMessageDialog(getString(R.string.service_error_title),
                    getString(R.string.service_problem_message),
                    new DialogButton(getString(R.string.dismiss_placeholder),
                            (dialog, which) -> dialog.dismiss()), null,null, Gravity.CENTER).show();
        }
    };

    /**
     * Shows progress, which ml2ActiveZoneObserver hides once the L2 zone is active. The zone id
     * falls back to selectionarg when categoryid is missing or empty, e.g. categoryid "" and
     * selectionarg "X" gives "X".
     */
    Observer<Boolean> navigateToL2Observer = shouldNavigate -> {
        if (shouldNavigate) {
            umaProgressDialog.setVisibility(View.VISIBLE);
            Bundle aisleBundle = viewModel.getAisleBundle();
            String categoryId = aisleBundle.getString("categoryid","");
            String selectionArg = aisleBundle.getString("selectionarg","");
            String zoneId = categoryId.isEmpty() ? selectionArg : categoryId;
            viewModel.fetchAemZonesConfigL2(zoneId);
            // Posting false resets the trigger so it does not fire again; this observer ignores
            // false.
            viewModel.getMTriggerToLaunchL2().postValue(false);
        }
    };

    Observer<Boolean> ml2ActiveZoneObserver = isActive -> {
        Fragment currentFragment = Utils.getCurrentDisplayingUMAFragment(MainActivity.this);
        // -1 means no L2 destination is pending.
        if (isActive && viewModel.getNavToL2ActionId() != -1 && currentFragment != null) {
            umaProgressDialog.setVisibility(View.GONE);
            ExtensionsKt.navigateSafely(currentFragment, viewModel.getNavToL2ActionId(), viewModel.getAisleBundle());
        }
    };

    Observer<Boolean> launchDugArrivalObserver = shouldLaunch -> {
        if(shouldLaunch) {
            startDugArrivalFlow(true, true, viewModel.getDugArrivalSettings().getStoreId()
                    ,viewModel.getDugArrivalSettings().getOrderId(), viewModel.getDugArrivalSettings().getFulfillmentOrderId(),
                    true, null,false,false, false, true,false);
        }
    };

    /**
     * The legacy BaseFragment, when showing, refreshes its badge and list; the UMA cart quantity
     * is updated in every case.
     */
    Observer<Boolean> refreshCartDataObserver = shouldRefresh -> {
        if(shouldRefresh) {
            if(Utils.getCurrentFragment(MainActivity.this) instanceof BaseFragment) {
                ((BaseFragment)Utils.getCurrentFragment(MainActivity.this)).showOrHideBadge();
                ((BaseFragment)Utils.getCurrentFragment(MainActivity.this)).refreshAdapter();
            }
            updateCartQuantityForUMA();
        }
    };

    /**
     * On success, the zip code screen is forced when the stored store has an empty location id
     * while a UMA screen is showing (rebannering), or when the fulfillment type differs from the
     * local one and the cross-banner fix flag is on. A voluntary ISM entry suppresses it. On
     * failure, a delayed deep link is still processed.
     */
    Observer<DataWrapper<ProfileData>> profileObserver = wrapper -> {
        if (wrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
            onSignInValidated(wrapper.getData().getStoreChanged());

            SelectedStoreInfo storeDetails = new Gson().fromJson(umaSystemPreference.getSelectedStore(), SelectedStoreInfo.class);
            Fragment currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
            // Both flags are kept because the store-details observers reuse them later.
            this.isRebannering = storeDetails != null && storeDetails.getLocactionId().isEmpty() && currentFragment != null;
            this.isFulfillmentTimeMismatch = !wrapper.getData().isFulfillmentTypeMatchingWithLocal() && UtilFeatureFlagRetriever.isCrossBannerFulFillmentFixEnabled();
            if((isRebannering || isFulfillmentTimeMismatch) && !voluntaryIsmEntry) {
                this.launchZipCodeScreen(isRebannering, isFulfillmentTimeMismatch, false);
            }
            if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                viewModel.profileCommunicationPreferences = wrapper.getData().getCommunicationPreferences();
            }
            viewModel.checkAndUpdatePushNotificationPreference();
            if (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled()) {
                if (wrapper.getData() != null && wrapper.getData().getSelfMergeAccount() != null) {
                    viewModel.saveSelfMergeAccountData(wrapper.getData().getSelfMergeAccount());
                }
            }
            if (UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled()) {
                viewModel.saveAccountInfoCheckData(wrapper.getData().getEmailVerificationPrompt(), wrapper.getData().getPhoneVerificationPrompt());
            }
        } else if (isDeepLinkDelayed()) {
            getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), MainActivity.this);
        }
    };

    /**
     * The divestiture redirect happens only while the user has not already been sent to the zip
     * code page. It reuses the flags computed by the profile observer.
     */
    Observer<DataWrapper<String>> storeDetailsObserver = wrapper -> {
        if(Util.INSTANCE.launchZipCodeForDivestitureStore() && !getUserPreferences().isUserAlreadyRedirectedToZipCodePage()) {
            this.launchZipCodeScreen(this.isRebannering, this.isFulfillmentTimeMismatch,true);
        }
        viewModel.handleStoreDetailsResponse(wrapper);
    };

    Observer<Event<com.dornerel.core.component.data.DataWrapper<ClipOfferResponse>>> clipOfferResponseObserver = event -> {
        com.dornerel.core.component.data.DataWrapper<ClipOfferResponse> clipOfferResponse = event.getIfPending();
        if (clipOfferResponse != null && clipOfferResponse.getStatus() != com.dornerel.core.component.data.DataWrapper.STATUS.FAILED
                && clipOfferResponse.getData() != null) {
            /* Refresh UI based on active fragment to load updated clipped data */
            if (Utils.getCurrentFragment(MainActivity.this) instanceof BaseFragment) {
                if(Utils.getCurrentFragment(MainActivity.this) instanceof GlobalScanFragment){
                    viewModel.getScissorClip().postValue(true);
                }
                BaseFragment baseFragment = ((BaseFragment) (Utils.getCurrentFragment(MainActivity.this)));
                baseFragment.refreshAdapter();
            } else if (Utils.getUMACurrentFragment(this) instanceof ProductDetailsContainerFragment) {
                viewModel.getScissorClip().postValue(true);
            } else if (Utils.getCurrentDisplayingUMAFragment(this) instanceof com.gg.uma.base.ui.BaseFragment) {
                viewModel.getScissorClip().postValue(true);
                com.gg.uma.base.ui.BaseFragment baseFragment = ((com.gg.uma.base.ui.BaseFragment) Utils.getCurrentDisplayingUMAFragment(this));
                baseFragment.refreshAdapter();
            } else if (Utils.getCurrentDisplayingUMAFragment(this) instanceof SeeAllAemFragment) {
                SeeAllAemFragment baseFragment = ((SeeAllAemFragment) (Utils.getCurrentDisplayingUMAFragment(MainActivity.this)));
                baseFragment.refreshAdapter();
            }else if (Utils.getCurrentDisplayingUMAFragment(this) instanceof BaseFragment) {
                BaseFragment baseFragment = ((BaseFragment) (Utils.getCurrentDisplayingUMAFragment(MainActivity.this)));
                baseFragment.refreshAdapter();
            }
        } else {
            Toast.makeText(Settings.GetSingltone().getAppContext(), Settings.GetSingltone().getAppContext().getString(R.string.clip_error), Toast.LENGTH_SHORT).show();
            viewModel.getScissorClip().postValue(false);
        }
        // Refresh the DFTA adapter once the clip succeeded
        if(clipOfferResponse != null) {
            if(clipOfferResponse.getStatus() == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                refreshDftaAdapter();
            }
        }
    };

    /**
     * Progress is stopped before the token result is handed to the view model, whatever its
     * status.
     */
    Observer<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>> accessTokenAfterUpgradeObserver = wrapper -> {
        stopProgressDialog();
        viewModel.handleAccessTokenResponse();
    };

    /**
     * Runs after sign-in. On success, store details are fetched next, and the cart is fetched
     * whatever that call returns. A failed store-details call also empties the cached cart array.
     */
    Observer<DataWrapper<OktaAccessToken>> postSignInTokenObserver = wrapper -> {
        stopProgressDialog();
        if (wrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
            SalesforceWrapper.setContactKeyForSalesforceSDK(getUserPreferences().getSafeCustUuID());
            final Observer<DataWrapper<String>>[] observer = new Observer[1];
                observer[0] = wrapper1 -> {
                    stopProgressDialog();
                    viewModel.fetchCart();
                    if(Util.INSTANCE.launchZipCodeForDivestitureStore() && !getUserPreferences().isUserAlreadyRedirectedToZipCodePage()) {
                        dismissDivestitureStoreBottomSheet();
                        launchZipCodeScreen(isRebannering, isFulfillmentTimeMismatch, true);
                    }
                    if (wrapper1.getStatus() == DataWrapper.STATUS.FAILED) {
                        Settings.clearCartArray();
                    }
                };
                viewModel.fetchStoreDetails().observe(this, observer[0]);

            if (Utils.getCurrentFragment(this) instanceof SSOAccountListFragment) {
                AnalyticsReporter.reportAction(AnalyticsAction.SSO_LOGIN_SUCCESS);
            } else if (Utils.getCurrentFragment(this) instanceof UnifiedOnboardingFragment){
                AdobeAnalytics.trackState(AnalyticsScreen.UNIFIED_ON_BOARDING.getAdobeName());
            }

            /**
             * Do not trigger logged in adobe if coming from or process sso flow,
             * or if instant login flow (also sso flow)
             */
            if (!isSsoOrOtpFlow && !umaSystemPreference.isShowOnBoarding()) {
                AnalyticsReporter.reportAction(AnalyticsAction.LOGIN_SUCCESS);
            }
            // Reset after one use so that the next ordinary login reports LOGIN_SUCCESS again.
            isSsoOrOtpFlow = false;

            AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_LOGIN);
            LoginPreferences loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
            if (loginPreferences.isLoggedIn()) {
                fetchJ4UOffers();
            }

            // A delayed deep link takes precedence over initial navigation. In the upgrade flow no
            // navigation starts here; the flag is only cleared.
            if (isDeepLinkDelayed()) {
                getPushNotificationDataMapper().checkForPushIntent(getIntent().getExtras(), MainActivity.this);
            } else if(!isUpgradeFlow) {
                launchInitialNavigationFlow(null);
            } else {
                isUpgradeFlow = false; // Upgrade flow has reached to an end...
            }

            /* Handle a delayed appsflyer deep link unless it carries a push offer */
            if (AppsFlyerWrapper.getInstance().getDeepLinkDataMap() != null &&
                    !AppsFlyerWrapper.getInstance().getDeepLinkDataMap().containsKey("pushofferid")) {
                AppsFlyerWrapper.getInstance().handleDelayedDeepLinkWithParams();
            }
        } else {
            AdobeAnalytics.trackState("sign in error");
            Fragment currentFragment = Utils.getCurrentFragment(this);
            if (currentFragment instanceof SSOAccountListFragment) {
                ((SSOAccountListFragment) currentFragment).onPostLoginCompleted();
            }
            // In the registration flow the error dialog is suppressed.
            if (!viewModel.isFromRegistrationFlow()) {
                DialogButton dismissNotificationDialogButton = new DialogButton(getString(android.R.string.ok),
                        null);
                com.dornerel.mcommerce.android.util.Utils.showMessageDialog(getString(R.string.service_problem),
                        wrapper.getMessage(), dismissNotificationDialogButton, null, null, Gravity.NO_GRAVITY)
                        ;
            }
        }
    };

    private final MessageExperience.LinkHandler messageExperienceHandler = new MessageExperience.LinkHandler() {
        @Override
        public void deepLink(String url, String campaignCode) {
            // The link is passed on as the "pushsection" value of a deep link map.
            Map<String, String> deepLinkMap = new HashMap<>();
            deepLinkMap.put("pushsection", url);
            umaDeepLink(deepLinkMap);
        }

        @Override
        public void internalLink(String url, String pageName) {
            String validURLString = WebUtils.getValidURLString(url);
            // URLs that WebUtils rejects are only logged; nothing opens.
            if (validURLString == null) {
                LogAdapter.warning(TAG, "Failed to load the URL: \"" + url + "\" in a WebView, no action is required.");
                return;
            }
            Fragment webviewFragment = new StaticWebViewFragment();
            Bundle args = new Bundle();
            args.putString("URL", validURLString);
            args.putString("TITLE", pageName == null ? "" : pageName);
            webviewFragment.setArguments(args);

            FragmentManager fragmentManager = getSupportFragmentManager();
            // Replaced in the main container and put on the back stack under "msgexpwebview", so
            // Back returns to the previous screen. A null page name becomes an empty title.
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, webviewFragment, "msgexpwebview")
                    .addToBackStack("msgexpwebview")
                    .commit();
        }

        @Override
        public void externalLink(String url) {
            Uri uri = WebUtils.getValidURI(url);
            if (uri == null) {
                LogAdapter.warning(TAG, "Failed to load the URL: \"" + url + "\" in CustomTabs, no action is required.");
                return;
            }

            // External links open in a Custom Tab rather than inside the app.
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(MainActivity.this, uri);
        }
    };

    private final ProductListener productListener = new ProductListener() {
        @Override
        public void onAddItemClicked(@NonNull Product prod, @Nullable BaseWeightStepperView weightStepper, final boolean isMTOItem)   {
            trackPageForAddFromItemDetails(prod);

            if(!prod.isForceRestricted())
            {
                // For an MTO item with a stepper, the add is deferred until the stepper reports
                // STATE_ADD_TO_LIST. Until then, each stepper change writes the quantity back onto
                // the product.
                if (weightStepper != null && isMTOItem) {
                    selectedWeightStepperView = weightStepper;
                    BaseWeightStepperView.Listener addToListener = new BaseWeightStepperView.Listener() {
                        @Override
                        public void onItemChanged(WeightStepperViewInterface view, int value) {
                            WeightStepperView wsv = (WeightStepperView) view;
                            prod.setItemQuantity(wsv.getValue());
                        }

                        @Override
                        public void onItemStateChanged(WeightStepperViewInterface view, int state) {
                            if (state == WeightStepperViewInterface.STATE_ADD_TO_LIST) {
                                viewModel.addToList(prod.getProductId());
                                restrictAddToListForNTimes(weightStepper);

                                ScreenManager.presentStartAddToList(MainActivity.this, view);
                            }
                        }
                    };

                    weightStepper.setListener(addToListener);
                    selectedWeightStepperView.setAddToList(true);
                    weightStepper.setState(WeightStepperViewInterface.STATE_ADD_TO_LIST);
                } else {
                    viewModel.addToList(prod.getProductId());
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && viewModel.isMultiListExpBorCEnabled()) {
                        ShoppingListProductsFragment.Companion.setToastBiaListClicked(true);
                    }
                    // Uses the stepper kept from an earlier MTO add, then drops it so it is not
                    // reused.
                    restrictAddToListForNTimes(selectedWeightStepperView);
                    selectedWeightStepperView = null;
                    View view = null;
                    // From search, the My List tab is clicked and the add-to-list hint is anchored
                    // on it. In every other case no hint is shown from this branch.
                    if (isFromSearchScreen) {
                            view = findViewById(R.id.mylist_container);
                            bottomNavigationView.findViewById(R.id.mylist_container).callOnClick();
                    }
                    if (view != null) {
                        ScreenManager.presentStartAddToList(MainActivity.this, view);
                    }
                }
            }
            else
            {
                viewModel.getToastMessageLiveData().postValue(prod.getProductForceRestricitonMessage());
            }
        }

        @Override
        public void onRemoveItemClicked(Product prod) {
            removeItem(prod);
        }

        @Override
        public boolean isItemInCart(String productId) {
            return viewModel.isItemInCart(productId);
        }

        @Override
        public void onUnitFliped(final BaseWeightStepperView weightStepper, final boolean isMTOItem) {
            weightStepper.setUnitListener(new BaseWeightStepperView.UnitListener() {
                @Override
                public void onUnitChanged(WeightStepperViewInterface view) {
                    changeAddToCartBtnQtyIndicator(weightStepper, isMTOItem);
                }
            });
        }

        @Override
        public void onMyListItemClIcked(Product prod) {
            viewModel.navigateToMyListProductsDetails(prod.getProductId());
        }

        @Override
        public void onClearErrorMessage() {
            viewModel.getProductDetailFulfillmentErrorMessage().setValue(null);
        }
    };

    /**
     * Binding to the foreground location service starts geofencing for drive-up arrival.
     */
    private final ServiceConnection geoServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ForegroundOnlyLocationService.LocalBinder binder = (ForegroundOnlyLocationService.LocalBinder) service;
            mService = binder.getService();
            isBound = true;

            // Notifications from the service reopen this activity.
            mService.launchActivityIntent = new Intent(mService, MainActivity.class);
            DugArrivalModel dugArrivalModel = getDugArrivalModel();
            NotificationIcon notificationIcon = NotificationExtKt.getNotificationIcon();
            // Falls back to a radius of 100 and an API call frequency of 10 when the arrival model
            // has no value for them.
            int radius = dugArrivalModel.getGeoFenceCircleRadius() != null ? dugArrivalModel.getGeoFenceCircleRadius() : 100;
            int locationShareApiCallFrequency = dugArrivalModel.getLocationShareApiCallFrequency() != null ? dugArrivalModel.getLocationShareApiCallFrequency() : 10;
            GeoHelper.INSTANCE.setUseTwoIntervalGeofenceLogic(Features.TWO_INTERVAL_DUG_GEOFENCE_LOGIC);
            GeoHelper.INSTANCE.loadGeoFence(MainActivity.this, mService, radius, locationShareApiCallFrequency, 15L, notificationIcon);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; mService keeps its last reference.
            isBound = false;
        }
    };
}
