package com.dornerel.mcommerce.android.ui;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.scan.GlobalScanFragment;
import com.gg.uma.room.RoomDataBaseProvider;
import com.gg.uma.util.UserUtils;
import com.gg.uma.util.Util;
import com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment;
import com.dornerel.authenticator.oktamfa.ui.SignUpSignInLandingFragment;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.configuration.ModuleConfig;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.fulfillment.dugarrival.utils.DugArrivalHelperKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OktaMfaEnvPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.MainActivityUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements
        FragmentManager.OnBackStackChangedListener, SignInActions, RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener, DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {

    public boolean newUserFlow;
    public boolean isSsoOrOtpFlow;
    public DrawerLayout drawer;

    /**
     * Phone number wins over email: when phoneNumber is non-empty, the MFA config gets only the
     * number and an empty email, otherwise only the email. Neither argument may be null, since
     * phoneNumber.length() is called.
     */
    private void launchOktaMfaScreenOrGuestFlow(String userName, String phoneNumber) {
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        String tempEmail = userName;
        String tempNumber = phoneNumber;
        OktaMfaEnvPreferences oktaMfaEnvPreferences = new OktaMfaEnvPreferences(this);
        // The MFA-user flag is stored before the config is built or any screen is shown.
        oktaMfaEnvPreferences.setMfaUser(true);
        ModuleConfig moduleConfigData = null;
        if (tempNumber.length() > 0) {
            moduleConfigData = com.dornerel.mcommerce.android.util.Utils.getMfaModuleConfig("", tempNumber);
        }else {
            moduleConfigData = com.dornerel.mcommerce.android.util.Utils.getMfaModuleConfig(tempEmail,"");
        }
        // The callback runs later, when the auth screens finish. The guest flow is checked first
        // and wins even if an access token is also supplied. With no guest flag and a null token,
        // only the progress dialog is shown.
        moduleConfigData.setCallbackListener((MfaAuthCallbacks)(accessToken, analyticsMfaContextData, isMfaSsoFlow, isUserNotExisted, isEmailFlow, isGuestFlow,emailSMSOptChoiceMapForAnalytics,isFromRecycledPhoneFlow,isFromNewAuthFlow) -> {
            showProgressDialog("Please wait...");
            viewModel.isFromNewAuthFlow().set(isFromNewAuthFlow);
            viewModel.isFromRecycledPhoneFlow().set(isFromRecycledPhoneFlow);
            if (isGuestFlow){
                stopProgressDialog();
                // Guest mode: the guest flag is stored and cached offers are cleared before the
                // NewToSafeway screen opens.
                new LoginPreferences(Settings.GetSingltone().getAppContext()).setLoggedInAsGuest(true);
                RoomDataBaseProvider.Companion.getInstance(Settings.GetSingltone().getAppContext()).getAlbertsonDataBase().clearOfferDao();
                String email = viewModel.getZipCode();
                // TextUtils.isEmpty also covers null, so "ZIP_CODE" always gets a non-null string.
                if (TextUtils.isEmpty(email))
                    email = "";
                NewToSafeway fragment = new NewToSafeway();
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_FROM_FULFILLMENT", true);
                bundle.putBoolean("SHOW_SIGN_TEXT", false);
                bundle.putBoolean("IS_EMAIL_FLOW", isEmailFlow);
                bundle.putString("ZIP_CODE", email);
                bundle.putBoolean("IS_GUEST_FLOW",true);
                fragment.setArguments(bundle);
                fm.beginTransaction()
                        .replace(R.id.fragment_container, fragment, NewToSafeway.class.getName())
                        .addToBackStack("fulfilment")
                        .commit();
            } else if (accessToken != null) {
                // A real sign-in also clears cached offers, so offers from an earlier session or
                // guest session are not reused.
                RoomDataBaseProvider.Companion.getInstance(Settings.GetSingltone().getAppContext()).getAlbertsonDataBase().clearOfferDao();
                isSsoOrOtpFlow = true;
                // Previous-page analytics are set only when context data is present. The map must
                // be non-null, because isEmpty() is called on it.
                if (!analyticsMfaContextData.isEmpty())
                    setPreviousPageForAnalytics(analyticsMfaContextData);

                // Keep these view-model setters ahead of postSignIn. Moved after it, they would
                // still hold the previous flow's values while sign-in runs.
                viewModel.resetInStoreFulfillmentPreference();
                viewModel.emailSMSOptChoiceMapForAnalytics = emailSMSOptChoiceMapForAnalytics;
                viewModel.setMfaSsoFlow(isMfaSsoFlow);
                viewModel.setUserNotExisted(isUserNotExisted);
                viewModel.isFromSignUp().set(isUserNotExisted);
                viewModel.setEmailFlow(isEmailFlow);
                viewModel.setAnalyticsMfaContextData(analyticsMfaContextData);
                viewModel.setFromRegistrationFlow(false);
                viewModel.postSignIn(accessToken, false);

                if(UtilFeatureFlagRetriever.isElevatedFirstTimeUser()){
                    getUserPreferences().setElevatedNewUser(isUserNotExisted);
                }

                // newUserFlow is only ever set to true here, never back to false, so it stays true
                // once a non-SSO sign-in has happened.
                if (!isMfaSsoFlow) newUserFlow = true;
                LoginPreferences loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
                // A guest who signs in loses the guest postal code and the guest flag, so guest
                // state does not carry into the account.
                if (loginPreferences.isLoggedInAsGuest()){
                    new UserPreferences(Settings.GetSingltone().getAppContext()).setPostalCode("");
                    loginPreferences.setLoggedInAsGuest(false);
                }
                // These per-user prompt timers and flags are reset on every token sign-in, so the
                // prompts can show again for the new user.
                UserUtils.INSTANCE.resetLocationOnBoardingNeverDisplayFlag(MainActivity.this);
                getUserPreferences().clearLastShownIsmBackgroundLocationTime();
                getUserPreferences().clearWayfinderDirectionCtaTooltipFrequency();
                getUserPreferences().clearLastShownWifiSheetTime();

                // The A/B value is fetched only for returning users who have no stored mbox value
                // yet. New users were already marked through setElevatedNewUser above.
                if(UtilFeatureFlagRetriever.isElevatedFirstTimeUser() && !isUserNotExisted
                        && getUserPreferences().getElevatedUserMboxValue().isEmpty()) {
                    viewModel.getElevatedUserABTestValue();
                }
            }
        });
        // Deferred deep links are read only for signed-out users with the flag on. This runs after
        // the callback is registered but before the landing screen is shown.
        if (!new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn() && UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled()) {
            AppsFlyerWrapper.getInstance().handleDelayedDeepLinkWithParams();
            Map<String, String> deepLinkData = AppsFlyerWrapper.getInstance().getDeepLinkDataMap();
            if (deepLinkData != null && deepLinkData.containsKey("pushsection")) {
                setPushSectionAfterSignIn(deepLinkData.get("pushsection"));
            }
            // The "pushEvent" value is matched against "reviewSubs" ignoring case.
            if (deepLinkData != null && deepLinkData.containsKey("pushEvent") && ((String) deepLinkData.get("pushEvent")).compareToIgnoreCase("reviewSubs") == 0) {
                HashMap map = new HashMap();
                map.put(DataKeys.SUB_PAGE1, "mfa");
                map.put(DataKeys.SUB_PAGE2, "home-phone");
                map.put(DataKeys.PUSH_CAMPAIGN, deepLinkData.get("campaign"));
                AnalyticsReporter.trackState(AnalyticsScreen.REVIEW_SUBS, map);
            }
        }

        // With the flag on, a stored landing status is honoured only if it is a known
        // LandingStatus value and this is not the app launch. Otherwise the shimmer screen is
        // shown with the same config. isAppLaunch is cleared on both paths.
        if(UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            if(getUserPreferences() != null && Util.findDataInEnum(getUserPreferences().getLaunchLanding()) && !viewModel.isAppLaunch) {
                // Only NEW_LANDING selects the new landing fragment; any other known value gets
                // the Okta sign-up fragment.
                boolean isNewLanding = getUserPreferences().getLaunchLanding().equals(Constants.LandingStatus.NEW_LANDING.toString());
                launchLandingScreen(moduleConfigData, isNewLanding);
            }else {
                viewModel.isAppLaunch = false;
                fm.beginTransaction()
                        .replace(R.id.fragment_container, ShimmerLoadingFragment.newInstance(moduleConfigData), "ShimmerLoadingFragment")
                        .commitAllowingStateLoss();
            }
        }else {
            launchLandingScreen(moduleConfigData, false);
        }


    }

    /**
     * Sets isAppLaunch to false and replaces the main container with one of two landing fragments.
     * commitAllowingStateLoss lets this run after state is saved, at the cost of the transaction
     * not being restored.
     */
    private void launchLandingScreen(ModuleConfig<Parcelable, Parcelable, Object> moduleConfigData, boolean isNewLanding) {

        viewModel.isAppLaunch = false;
        if(isNewLanding) {
            fm.beginTransaction()
                    .replace(R.id.fragment_container, SignUpSignInLandingFragment.newInstance(moduleConfigData), "SignUpSignInLandingFragment")
                    .commitAllowingStateLoss();
        }else {
            fm.beginTransaction()
                    .replace(R.id.fragment_container, OktaMfaSignUpFragment.newInstanceWithFlag(moduleConfigData), "OktaMfaSignUpFragment")
                    .commitAllowingStateLoss();
        }

    }

    /**
     * Starts the arrival check-in straight from deep-link data when login-less check-in is
     * enabled. The deep-link map is reset afterwards so the same link does not start the flow
     * again. deepLinkData must be non-null.
     */
    private void lunchDugArrivalFlowFromDeepLink(Map<String, String> deepLinkData){
        if(UtilFeatureFlagRetriever.isDugArrivalLoginLessCheckIn()){
            // The alt-pickup email flag is set only for a "dugarrival" section that comes from the
            // alt-pickup-ready campaign.
            if(MainActivityUtils.getDeepLinkSection(deepLinkData).equalsIgnoreCase("dugarrival") && AppsFlyerWrapper.getInstance().isAltPickupReadyCampaign()){
                DugArrivalHelperKt.setFromAltPickupCheckInEmailDeeplink(true);
            }
            startDugArrivalFlow(true, true, deepLinkData.get("storeid"), deepLinkData.get("orderid"),
                    deepLinkData.get("fforderid"), true, false,
                    true, false);
            AppsFlyerWrapper.getInstance().resetDeepLinkMap();

        }
    }

    public Toolbar toolbar;

    private ActionBarDrawerToggle toggle;

    public FragmentManager fm;




    public BottomNavigationBar mBottomBar;

    private ImageView logoBanner;
    private String getPageNameKey(){
        // The page-name key differs only in case between the two flag states, so both spellings
        // must stay as they are.
        if(UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()){
            return "sf.pagename";
        }else {
            return "sf.pageName";
        }
    }


    /**
     * The bar starts hidden. showHideBottomBar(false) also locks the drawer and turns the toolbar
     * icon into a back button.
     */
    private void setUpBottomNavigation() {
        mBottomBar = new BottomNavigationBar(this);
        mBottomBar.mItemContainer = appMainBinding.appBarMain.bottomBarItemContainer;
        mBottomBar.mBackgroundView = appMainBinding.appBarMain.bnbBottomBarFrameLayout;

        mBottomBar.setItemsFromMenuRes(R.menu.bottombar_menu, new BottomNavigationBar.OnMenuTabClickListener() {
            @Override
            public void onMenuTabSelected(int menuItemId) {

                if (menuItemId == R.id.bb_menu_home) {
                    // The home tab pops the other tabs' entries before home is launched, so back
                    // does not return to them.
                    clearMenuBackStack(R.id.bb_menu_home);
                    launchHomeFragment();
                } else if (menuItemId == R.id.bb_menu_scan) {
                    launchPurchaseFragment(true, false);

                }
            }

            @Override
            public void onMenuTabReSelected(int menuItemId) {
            }


        });

        showHideBottomBar(false);
    }

    public void launchCheckoutFragment() {
        openCheckoutFragment();
    }
    public void launchCheckoutFragment(Bundle bundle) {
        openCheckoutFragment(bundle);
    }

    public void navigateToNewOrderHistoryFragmentFromShop(boolean isFromGlobalScreen) {
        viewModel.hideIsmDialogScreen(true);
        // The UMA home is launched first, so the dashboard is in place before navigation is
        // forwarded to it.
        launchUMAHomeFragment(null, null);
        navigateToNewOrderHistoryFragment(isFromGlobalScreen);
    }

    public void navigateToOrderDetailsFragmentFromShop(boolean isFromGlobalScreen) {
        viewModel.hideIsmDialogScreen(true);
        launchUMAHomeFragment(null, null);
        Fragment currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container,this);
        // When the UMA container does not hold a DashBoardFragment, nothing happens.
        if (currentFragment instanceof DashBoardFragment)
            ((DashBoardFragment) currentFragment).navigateToOrderDetailsFragment(isFromGlobalScreen);
    }


    public void launchHomeFragment() {
        Fragment fragment = com.gg.uma.api.util.Utils.getCurrentFragment(this);
        // The deep-link map is handed on only when its push section belongs to the pharmacy module
        // in guest mode; otherwise null is passed.
        if (AppsFlyerWrapper.getInstance().getDeepLinkDataMap() != null && AppsFlyerWrapper.getInstance().isPushSectionPartOfPharmacyModuleForGuestMode(AppsFlyerWrapper.getInstance().getDeepLinkDataMap())) {
            launchUMAHomeFragment(fragment, AppsFlyerWrapper.getInstance().getDeepLinkDataMap());
        }else {
            launchUMAHomeFragment(fragment, null);
        }
    }

    /**
     * Does nothing when signed out, when no fragment is current, or when the last-order screen is
     * already showing.
     */
    public void launchPurchaseFragment(boolean showPastPurchase, boolean isFromQuickLinks) {
        if (new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
            String tag = "shopbyhistory";
            Fragment currentFragment = Utils.getCurrentFragment(this);
            Fragment fragment = currentFragment;
            if ((fragment != null) && !(fragment instanceof LastOrderLandingFragmentMVVM)) {
                LastOrderLandingFragmentMVVM fragment1 = new LastOrderLandingFragmentMVVM();
                if (isFromQuickLinks) {
                    fragment1.setChangeViewTypeToLastOrderProgrammatically(true);
                }

                // From the bottom bar, the whole back stack is cleared and nothing is added to it,
                // so this screen becomes the root. Otherwise back returns to the previous
                // fragment.
                if (showPastPurchase) {
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    clearMenuBackStack(R.id.bb_menu_scan);
                    fm.beginTransaction()
                            .replace(R.id.fragment_container, fragment1, tag)
                            .commit();
                } else {
                    fm.beginTransaction()
                            .replace(R.id.fragment_container, fragment1, tag)
                            .addToBackStack(currentFragment.getTag())
                            .commit();
                }
            }
        }
    }

    private void launchScanFragment(Bundle bundle) {
        GlobalScanFragment fragment = new GlobalScanFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        String tag = "scan";
        String backStackTag;
        // The back-stack entry is named after the current fragment's tag, with "scan" used when no
        // fragment is current.
        if(Utils.getCurrentFragment(this)!=null){
           backStackTag = Utils.getCurrentFragment(this).getTag();
        }else {
            backStackTag = tag;
        }
        Fragment currentFragment = Utils.getCurrentFragment(this);
        //Check feature flag isEnabled & Current screen is wayFinderFlow
        if(com.dornerel.mcommerce.android.util.Utils.isStoreLinkAndMapEnabled(getUserPreferences().getStoreId()) && currentFragment instanceof SearchContainerFragment
                && ((SearchContainerFragment) currentFragment).isFromWayFinder()) {
            fm.beginTransaction()
                    .add(R.id.fragment_container, fragment, tag)
                    .addToBackStack(backStackTag)
                    .commitAllowingStateLoss();

        }else {
            fm.beginTransaction()
                    .replace(R.id.fragment_container, fragment, "scan")
                    .addToBackStack(backStackTag)
                    .commitAllowingStateLoss();
        }
    }

    public void handleBackPressForGlobalToUMA() {
        handleBackPressForGlobalToUMAFromBaseActivity();

    }

    public void handleBackPressForGlobalToUMAWithOutDelay() {
        handleBackPressForGlobalToUMAWithOutDelayFromBaseActivity();
    }

    /**
     * Pops, inclusively, every named entry that belongs to other tabs. Each pop removes that entry
     * and everything above it. The pops are queued, so the stack changes only after this returns.
     * Each list leaves out its own tab's tags, and these names must match the tags used when
     * entries are added. Unknown tab ids do nothing, and any exception is only logged.
     */
    void clearMenuBackStack(int tabId) {
        try {
            switch (tabId) {
                case R.id.bb_menu_home: {
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack("more", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("scan", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("scan_results", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("savings", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        // "delivary" is the tag as it stands; changing the spelling here alone
                        // would stop this pop from matching.
                        fm.popBackStack("delivary", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shopbyhistory", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("checkout", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shoppingcart", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("account", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("order", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("orderupdatetime", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("pickupDelivery", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflownarrow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("customdialog", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("driveUpAndGo", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("signAgain", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    break;

                }
                case R.id.bb_menu_savings: {
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack("more", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("scan", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("scan_results", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("home", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shopByAisle", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("delivary", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shopbyhistory", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("checkout", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shoppingcart", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("account", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("order", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("orderupdatetime", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("pickupDelivery", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflownarrow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("customdialog", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("signAgain", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    break;

                }

                case R.id.bb_menu_scan: {
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack("more", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("home", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shopByAisle", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("savings", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("delivary", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shopbyhistory", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("checkout", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shoppingcart", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("account", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("order", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("orderupdatetime", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("pickupDelivery", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflownarrow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("customdialog", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("signAgain", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    }
                    break;

                }

                case R.id.bb_menu_delivery: {
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack("more", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("scan", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("scan_results", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("savings", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shopbyhistory", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("home", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shopByAisle", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("checkout", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("shoppingcart", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("pickupDelivery", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("searchflownarrow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        fm.popBackStack("customdialog", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                        fm.popBackStack("signAgain", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    break;

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showHideLogoBanner(boolean showBanner) {
        logoBanner.setVisibility(showBanner ? View.VISIBLE : View.GONE);
    }

   /**
    * Showing the bar clears the whole back stack and unlocks the drawer. Hiding it only hides the
    * bar and locks the drawer.
    */
   public void showHideBottomBar(boolean shouldShow){
       setDrawerState(shouldShow);
        if(shouldShow){
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
           mBottomBar.showBar();
        }
        else{
            mBottomBar.hideBar();
        }
    }

    /**
     * Enabling acts only when the drawer indicator is currently off, so repeated calls do not
     * stack up listeners. Unlike the disable branch, it does not check toggle or drawer for null,
     * so both must already exist.
     */
    private void setDrawerState(boolean isEnabled) {
        if (isEnabled) {
            if (!toggle.isDrawerIndicatorEnabled()) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                toggle.onDrawerStateChanged(DrawerLayout.LOCK_MODE_UNLOCKED);
                toggle.setDrawerIndicatorEnabled(true);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (drawer.isDrawerOpen(GravityCompat.START)) {
                            drawer.closeDrawers();
                        } else {
                            // A failure to open the drawer is swallowed, and the click does
                            // nothing.
                            try {
                                drawer.openDrawer(GravityCompat.START);
                            } catch (Exception ex) {

                            }
                        }
                    }
                });
                toggle.syncState();
            }
        } else {
            if (toggle != null && drawer != null) {
                // Locked closed, the drawer cannot be swiped open, and the toolbar icon acts as
                // back instead.
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                toggle.onDrawerStateChanged(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                toggle.setDrawerIndicatorEnabled(false);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                toggle.syncState();
            }
        }
    }
}
