package com.dornerel.mcommerce.android.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdaria.core.analytics.analytics.AnalyticsEngineKt;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.common.container.ScheduleAndSaveContainerFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.home.adapter.NavDrawerListAdapterUma;
import com.gg.uma.feature.fp.ui.FPMainActivityHelper;
import com.gg.uma.feature.guestmode.util.GuestModeUtilities;
import com.gg.uma.feature.personalization.yearendreview.preferences.YearEndReviewPreferences;
import com.gg.uma.feature.rxhealth.util.PharmacyUtils;
import com.gg.uma.location.StoreMapPositioningForeGroundService;
import com.gg.uma.util.UserUtils;
import com.gg.uma.util.Util;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.NavDrawerListAdapter;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.NavDrawerItem;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.ClippedDealsCategoryPreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.NotificationPreferences;
import com.dornerel.mcommerce.android.preferences.PaymentPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.DialogButton;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.MainActivityUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.SponsoredProductAdsTracker;
import com.dornerel.mcommerce.android.util.UserSession;
import com.dornerel.pharmacy.model.HealthSession;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements
        FragmentManager.OnBackStackChangedListener,
        SignInActions, RegistrationActions, DugArrivalActionBarListener,
        OnTheWayLocationListener, DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet,
        OnPartnerWebviewClosed {

    /**
     * Set true when a drawer item or the chat bot is opened, and false after sign-out.
     */
    public boolean menuItemClicked;
    private final String TAG = this.getClass().getSimpleName();
    private boolean isWebViewLinkFromMkp;
    public NavDrawerListAdapter navDrawerListAdapter;
    private RecyclerView mDrawerList;
    public FragmentManager fm;
    private UMASystemPreference umaSystemPreference;

    private void initSideBar(Bundle savedInstanceState) {
        mDrawerList = appMainBinding.listSliderMenu;
        // Removing the item animator stops item change animations when the list is refreshed.
        mDrawerList.setItemAnimator(null);
        mDrawerList.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<NavDrawerItem> sideBarList = MainActivityUtils.getSideBarList();
        // The adapter is created once. Later calls keep it and only refresh the drawer items, even
        // though the side bar list above is rebuilt each time.
        if (navDrawerListAdapter == null) {
            navDrawerListAdapter = new NavDrawerListAdapterUma(this, sideBarList);
            mDrawerList.setAdapter((RecyclerView.Adapter) navDrawerListAdapter);
        } else refreshNavDrawer();
    }

    /**
     * Positions 0 to 13 map to drawer entries. Any other value only closes the drawer and leaves
     * menuItemClicked unchanged.
     */
    public void displayView(int position) {
        closeDrawer();
        switch (position) {
            case 0: {
                menuItemClicked = true;
                onClickOfSignInSignOut("");
                break;
            }
            case 1: {
                menuItemClicked = true;
                MainActivityUtils.onClickOfTransferRefill(this);
                break;
            }
            case 2: {
                menuItemClicked = true;
                MainActivityUtils.onClickOfVaccineScheduler(this);
                break;
            }
            case 3: {
                menuItemClicked = true;
                onClickOfPharmacyBetaExp();
                break;
            }
            case 4: {
                menuItemClicked = true;
                // Orders, account and the FP entry (positions 4 to 6) require a signed-in user.
                // For a guest, sign-in is launched instead.
                if (guestModeValidation(position)) {
                    onClickOfMyOrders();
                }
                break;
            }
            case 5: {
                menuItemClicked = true;
                if (guestModeValidation(position)) {
                    onClickOfMyAccount();
                }
                break;
            }
            case 6: {
                menuItemClicked = true;
                if (guestModeValidation(position)) {
                    onClickOfFp();
                }
                break;
            }

            case 7: {
                menuItemClicked = true;
                onClickOfDeveloperSettings();
                break;
            }
            case 8: {
                menuItemClicked = true;
                MainActivityUtils.onClickOfHelpAndFaq(this);
                break;
            }
            case 9: {
                menuItemClicked = true;
                MainActivityUtils.onClickOfFeedback(this);
                break;
            }
            case 10: {
                menuItemClicked = true;
                MainActivityUtils.onClickOfContactUS(this);
                break;
            }
            case 11: {
                menuItemClicked = true;
                MainActivityUtils.onClickOfTerms(this);
                break;
            }
            case 12: {
                menuItemClicked = true;
                MainActivityUtils.onClickOfThirdParty(this);
                break;
            }
            case 13: {
                menuItemClicked = true;
                MainActivityUtils.onClickOfProductRecalls(this);
                break;
            }
        }
    }

    /**
     * Returns the login state. A guest is sent to sign-in, and the guest analytics event fires
     * only for screens 4, 5 and 6; other ids send no event.
     */
    private boolean guestModeValidation(int screenId) {
        boolean isUserLoggedIn = new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn();
        if (!isUserLoggedIn) {
            launchSignInToContinue(false);
            switch (screenId) {
                case 4:
                    GuestModeUtilities.INSTANCE.fireGuestModeHomeOnClickAnalytics("orders");
                    break;
                case 5:
                    GuestModeUtilities.INSTANCE.fireGuestModeHomeOnClickAnalytics("account");
                    break;
                case 6:
                    GuestModeUtilities.INSTANCE.fireGuestModeHomeOnClickAnalytics("freshpass-menu");
                    break;
                default:

                    break;

            }
        }
        return isUserLoggedIn;
    }


    public void navigateToSaveScheduledConfiormationFragment() {
        // The arguments are whatever the view model holds at this moment, possibly none. The
        // fragment is added over the current one without a back stack entry.
        Bundle bundle = (Bundle) viewModel.getSaveScheduleCta().getValue();
        ScheduleAndSaveContainerFragment scheduleAndSaveContainerFragment = new ScheduleAndSaveContainerFragment();
        scheduleAndSaveContainerFragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, (Fragment)scheduleAndSaveContainerFragment, ((Fragment)scheduleAndSaveContainerFragment).getTag())
                .commit();
    }

    void refreshDftaAdapter() {
        // Carousels are refreshed only while the view model reports the feature as active.
        if(viewModel.isDftaActive())
            viewModel.refreshProductCarousels();
    }

    public void onClickOfMyOrders() {
        navigateToNewOrderHistoryFragment(false);
    }

    void navigateToNewOrderHistoryFragment(boolean isCommadRecieved){
        Fragment currentFrag = Utils.getCurrentFragment(R.id.fragment_uma_container,
                this);
        // Does nothing unless the fragment in fragment_uma_container is the dashboard, which owns
        // this navigation.
        if(currentFrag instanceof DashBoardFragment){
                ((DashBoardFragment)currentFrag).navigateToOrderHistoryFragment(isCommadRecieved);
        }
    }

    public void onClickOfMyAccount() {
        LoginPreferences loginPreferences = new LoginPreferences(this);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (loginPreferences.isLoggedIn()) {
            launchMyAccountFragment();
        } else {
            // A guest is sent to sign-in from the fragment currently in fragment_container, with
            // "account" as the source.
            com.dornerel.mcommerce.android.util.Utils.launchSignin((BaseFragment) fragment, "account");
        }
    }

    public void navigateToScheduleAndSaveFromOrderConf() {
        Fragment currentFrag = Utils.getCurrentFragment(R.id.fragment_uma_container,
                this);
        if(currentFrag instanceof DashBoardFragment){
            ((DashBoardFragment)currentFrag).navigateToScheduleAndSaveFromOrderConf();
        }
    }

    public void launchMyAccountFragment() {
        Fragment currentFrag = Utils.getCurrentFragment(R.id.fragment_uma_container,
                this);
        if(currentFrag instanceof DashBoardFragment){
            ((DashBoardFragment)currentFrag).navigateToMyAccount(false);
        }
    }

    public void onClickOfDeveloperSettings() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        fragment = new DeveloperSettingsSelection();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "developerSettingsSelection").addToBackStack(null).commit();
    }

    /**
     * When required, shows the full screen email sign-up dialog first,
     * then opens the delivery subscription flow.
     */
    private void fetchDeliverySubscriptionDetails() {
        if(com.dornerel.mcommerce.android.util.Utils.showEmailSignUpDrawer()) {
            EmailSignUpFragment emailSignUpFragment = EmailSignUpFragment.newInstance(EmailSignUpFragment.ACTIONS.UNLIMITED_DELIVERY_CLUB.getActionTrigger());
            // The subscription flow continues only when this listener fires. If the sign-up dialog
            // closes without calling it, nothing further happens.
            emailSignUpFragment.setListener(() -> {
                navigateToDeliverySubscriptionFragment();
            });
            // The dialog is shown in the child manager of the fragment in fragment_uma_container,
            // so that container must hold a fragment at this point.
            emailSignUpFragment.show(getSupportFragmentManager().findFragmentById(R.id.fragment_uma_container).getChildFragmentManager(),"EmailSignUpFragment");
        }else{
            navigateToDeliverySubscriptionFragment();
        }
    }

    private void navigateToDeliverySubscriptionFragment() {
        // Payment preferences are wiped before every subscription fetch, so nothing from an
        // earlier payment carries over.
        PaymentPreferences.getInstance().clear();
        showProgressDialog(getString(R.string.loadingText));
        // Resets the launched flag before the request, so navigateToFpBasedOnResponse can start
        // the subscription screen for this result.
        FPMainActivityHelper.INSTANCE.setHasLaunchedFragment(false);
      // Both result branches stop the progress dialog, so it is never left showing once a result
      // arrives.
      viewModel.fetchDeliverySubscriptionDetails().observe(this, dataHolderWrapper -> {
            if (dataHolderWrapper.getStatus().equals(DataWrapper.STATUS.SUCCESS)) {
                viewModel.subscriptionApiSuccess(dataHolderWrapper.getData());
                stopProgressDialog();
                FPMainActivityHelper.INSTANCE.navigateToFpBasedOnResponse(dataHolderWrapper.getData(),
                        viewModel.getPlanId(), viewModel.getSubscriptionStatus(),viewModel.getPossibleSubscriptionsStatus(),
                        viewModel.getCancelSubscriptionData(),viewModel.isUserOnTrial());
            } else {
                stopProgressDialog();
                FPMainActivityHelper.fpErrorHandle(dataHolderWrapper.getData(),
                        dataHolderWrapper.getErrorCode(), viewModel.getPlanId(), viewModel.isUserOnTrial());
            }
        });
    }

    private void onClickOfFp() {
        fetchDeliverySubscriptionDetails();
    }

    public void launchChatBotFragment() {
        closeDrawer();
        menuItemClicked = true;
        // Any failure to load the chat bot falls back to opening the phone dialer with the support
        // number.
        try {
            com.dornerel.mcommerce.android.util.ExtensionsKt.loadChatBot(getSupportFragmentManager(), R.id.fragment_container, false);
        } catch (Exception e) {
            e.printStackTrace();
            Util.INSTANCE.openDefaultCallDialer(this, "(555) 555-0100");
        }
    }

    public void launchChatBotMyAccountFragment() {
        closeDrawer();
        menuItemClicked = false;
        // Unlike launchChatBotFragment, this has no fallback, so a failure here propagates to the
        // caller. It also leaves menuItemClicked false.
        com.dornerel.mcommerce.android.util.ExtensionsKt.loadChatBot(getSupportFragmentManager(), R.id.fragment_container, false);
    }

    public void onClickOfFAQAndPolicy(String url, String title) {

        // Set on every call, so is_mkp_faq is always true for pages opened here. The back stack
        // entry is named "morewebviews".
        isWebViewLinkFromMkp = true;
        StaticWebViewFragment morefragment = new StaticWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("TITLE", title);
        bundle.putBoolean("is_mkp_faq", isWebViewLinkFromMkp);
        morefragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, morefragment, "morewebviews").addToBackStack("morewebviews").commit();
    }

    public void onClickOfSignInSignOut(String forceLogoutEmail) {
        // Pharmacy data is cleared on every call, even for a guest or when the confirm dialog is
        // later cancelled.
        PharmacyUtils.clearPharmacyPreferenceData(Settings.GetSingltone().getAppContext());
        UserPreferences userPreferences =
                new UserPreferences(Settings.GetSingltone().getAppContext());
        LoginPreferences loginPreferences =
                new LoginPreferences(Settings.GetSingltone().getAppContext());
        ClippedDealsCategoryPreferences clippedDealsCategoryPreferences =
                ClippedDealsCategoryPreferences.getInstance(Settings.GetSingltone().getAppContext());
        if (loginPreferences.isLoggedIn()) {
            // Runs only when the user confirms with OK. Any exception stops the remaining steps
            // and is only printed, so steps that must always happen belong before the likely
            // failures.
            DialogInterface.OnClickListener signOutClickListener = (dialog, which) -> {
                try {
                    resetDataWhenSecondaryUserManuallyLogout();
                    clearAEMSupportPreferencesCache();
                    resetSearchPersistentFilter();
                    deleteVersionNumber();
                    // The app session is signed out before the authenticator session, and both get
                    // the same isFromCIFlow() value.
                    UserSession.INSTANCE.signUserOut(isFromCIFlow());
                    userPreferences.setUserAlreadyRedirectedToZipCodePage(false);
                    Constants.LAUNCH_ZIPCODE_BG_TO_FG = true;
                    UserUtils.setFirstTimeDivestureBottomSheetShownDate(this, "");
                    UserUtils.setDivestureBottomSheetShownFor1P(this, false);
                    com.dornerel.authenticator.util.UserSession.getInstance().logOut(Settings.GetSingltone().getAppContext(), isFromCIFlow());
                    AnalyticsReporter.reportAction(AnalyticsAction.SIGN_OUT_ACTION);
                    AnalyticsModuleHelper.reportMetricValue("SignOut",0L);

                    AnalyticsEngineKt.resetExperience();
                    viewModel.callAdobeTargetPrefetch(true);
                    HealthSession.clearData();
                    LogAdapter.verbose(TAG, "Manual SignOut - onClickOfSignInSignOut()",true);
                    showHideBottomBar(false);
                    clearAllStacks();
                    menuItemClicked = false;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("KEY_SIGNOUT_FROM", true);
                    // The flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, and with a
                    // null name it pops every entry, leaving the back stack empty before the next
                    // screen is launched.
                    fm.popBackStack(null, 1);
                    umaSystemPreference.setSelectedStore("");
                    clippedDealsCategoryPreferences.clear(true,false);
                    // Runs the queued pops right away, so the container swap and the sign-in or
                    // guest screen below start from an empty stack rather than racing the pending
                    // transactions.
                    getSupportFragmentManager().executePendingTransactions();
                    View fragmentContainer = appMainBinding.appBarMain.fragmentContainer;
                    View fragmentUmaContainer = appMainBinding.appBarMain.fragmentUmaContainer;
                    // After sign-out, fragment_container is the visible host and
                    // fragment_uma_container is hidden. The launch on the following lines relies
                    // on this.
                    fragmentContainer.setVisibility(View.VISIBLE);
                    fragmentUmaContainer.setVisibility(View.GONE);
                    launchOktaMfaScreenOrGuestFlow(forceLogoutEmail, "");

                    viewModel.clearDismissiblePriorityBannerPrefs();
                    viewModel.clearAemHaloNavPrefs();
                    viewModel.clearAemShopTabExplorePrefs();

                    dialog.dismiss();
                    viewModel.clearFlashMarketingPopupFlags();
                    onLogoutStopPositioning();
                    clearUserPreferences();
                    stopDugV2LocationService();
                    clearAllLbcNotifications();
                    SponsoredProductAdsTracker.INSTANCE.clearTrackMap();
                    YearEndReviewPreferences.getInstance(Settings.GetSingltone().getAppContext()).clearYearEndReviewPreferences();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            };

            DialogInterface.OnClickListener dialogListener = (dialog, which) -> {
                dialog.dismiss();
            };
            com.dornerel.mcommerce.android.util.Utils.showMessageDialog(getString(R.string.confirm), getString(R.string.sign_out_msg), new DialogButton(getString(R.string.ok_button), signOutClickListener), new DialogButton(getString(R.string.btn_cancel), dialogListener), null, Gravity.START);
        } else {
            deleteVersionNumber();
            AnalyticsEngineKt.resetExperience();
            viewModel.callAdobeTargetPrefetch(true);
            showHideBottomBar(false);
            clearAllStacks();
            new LoginPreferences(getApplicationContext()).clear();
            menuItemClicked = false;
            fm.popBackStack(null, 1);
            umaSystemPreference.setSelectedStore("");
            getSupportFragmentManager().executePendingTransactions();
            View fragmentContainer = appMainBinding.appBarMain.fragmentContainer;
            View fragmentUmaContainer = appMainBinding.appBarMain.fragmentUmaContainer;
            fragmentContainer.setVisibility(View.VISIBLE);
            fragmentUmaContainer.setVisibility(View.GONE);
            launchOktaMfaScreenOrGuestFlow(forceLogoutEmail, "");
        }
    }

    private  void resetSearchPersistentFilter() {
        // These static search filters outlive the activity, so they are reset here so that they do
        // not carry over to the next user.
        Constants.isPersistentInStockSelected = false;
        Constants.isPersistentSoldByBannerSelected = false;
    }

    private void clearAEMSupportPreferencesCache() {
        AEMSupportPreferences aemSupportPreferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext());
        // The cache time and the response are reset together, so no cached response is kept
        // alongside a timestamp.
        aemSupportPreferences.setAemTrendingSearchCacheTime(0L);
        aemSupportPreferences.setAemTrendingSearchResponse(null);
        aemSupportPreferences.setAemShopByAisleResponse(null);
        aemSupportPreferences.setAemShopByAisleCacheTime(0L);
    }

    public void onLogoutStopPositioning() {
        // Stops location tracking and resets location onboarding on logout
        umaSystemPreference.writeBoolean("BackGroundLocationEnabled",false);
        viewModel.getBackgroundPositionManager().stopPollingUserLocationJob();
        viewModel.setAutoIsmEnteredStoreDugObject(null);
        StoreMapPositioningForeGroundService.Companion.stopService(this);
        viewModel.stopPositioning();
        UserUtils.INSTANCE.resetLocationOnBoardingNeverDisplayFlag(this);
    }

    private void clearUserPreferences() {
        getUserPreferences().clearLastShownIsmBackgroundLocationTime();
        getUserPreferences().clearWayfinderDirectionCtaTooltipFrequency();
        getUserPreferences().clearLastShownWifiSheetTime();
    }

    /**
     * Signs the user out without a confirmation dialog. The back stack is popped only when
     * isPopBackExclusive is true; otherwise existing entries stay under the new screen.
     */
    public void forceLogout(String forceLogoutEmail, String forceLogoutNumber, boolean isPopBackExclusive) {
        try{
            deleteVersionNumber();
            resetDataWhenSecondaryUserManuallyLogout();
            UserSession.INSTANCE.signUserOut(isFromCIFlow());
            com.dornerel.authenticator.util.UserSession.getInstance().logOut(Settings.GetSingltone().getAppContext(), isFromCIFlow());
            AnalyticsReporter.reportAction(AnalyticsAction.SIGN_OUT_ACTION);
            AnalyticsModuleHelper.reportMetricValue("SignOut",0L);
            AnalyticsEngineKt.resetExperience();
            viewModel.callAdobeTargetPrefetch(true);
            HealthSession.clearData();
            LogAdapter.verbose(TAG, "Manual SignOut - onClickOfSignInSignOut()",true);
            showHideBottomBar(false);
            clearAllStacks();
            menuItemClicked = false;
            Bundle bundle = new Bundle();
            bundle.putBoolean("KEY_SIGNOUT_FROM", true);
            if(isPopBackExclusive)
                fm.popBackStack(null, 1);
            umaSystemPreference.setSelectedStore("");
            getSupportFragmentManager().executePendingTransactions();
            View fragmentContainer = appMainBinding.appBarMain.fragmentContainer;
            View fragmentUmaContainer = appMainBinding.appBarMain.fragmentUmaContainer;
            fragmentContainer.setVisibility(View.VISIBLE);
            fragmentUmaContainer.setVisibility(View.GONE);
            // A non-empty number takes precedence, and the email is then ignored. An empty number
            // falls back to the email.
            if (forceLogoutNumber.length() > 0) {
                launchOktaMfaScreenOrGuestFlow("", forceLogoutNumber);
            }
            else{
                launchOktaMfaScreenOrGuestFlow(forceLogoutEmail, "");
            }

            NotificationPreferences notificationPreferences = new NotificationPreferences(this);
            viewModel.clearDismissiblePriorityBannerPrefs();
            viewModel.clearAemHaloNavPrefs();
            viewModel.clearAemShopTabExplorePrefs();
            stopDugV2LocationService();
            onLogoutStopPositioning();
            clearUserPreferences();
            clearAllLbcNotifications();
        }   catch (Exception ex) {
    ex.printStackTrace();
}
    }



    public void navigateToStoreDetailsFromStorePicker(Bundle bundleData) {
        // Depends on fm already being assigned. The store details page is pushed onto the back
        // stack under its own tag.
        fm.beginTransaction().replace(R.id.fragment_uma_container, StoreDetailsPageFragment.class, bundleData, "StoreDetailsPageFragment").addToBackStack("StoreDetailsPageFragment").commit();
    }

    public void replaceFragmentFromUMAContainer(Fragment fragment, String fragmentTag, String fragmentToHideTag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // The fragment named by fragmentToHideTag is hidden in the same transaction. A back stack
        // entry, named after that tag, is recorded only when the tag is non-null.
        if (getSupportFragmentManager().findFragmentByTag(fragmentToHideTag) != null) {
            fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag(fragmentToHideTag));
        }
        fragmentTransaction.replace(R.id.fragment_uma_container, fragment, fragmentTag);
        if(fragmentToHideTag!=null){
            fragmentTransaction.addToBackStack(fragmentToHideTag);
        }
        // Commits even after state has been saved, so the change can be lost if the activity is
        // later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void addFragmentFromUMAContainer(Fragment fragment, String fragmentTag, String fragmentToHideTag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Adds on top instead of replacing. The entry is always put on the back stack, so popping
        // it removes the new fragment and shows the hidden one again.
        fragmentTransaction.add(R.id.fragment_uma_container, fragment, fragmentTag);
        if (getSupportFragmentManager().findFragmentByTag(fragmentToHideTag) != null) {
            fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag(fragmentToHideTag));
        }
        fragmentTransaction.addToBackStack(fragmentToHideTag);
        fragmentTransaction.commitAllowingStateLoss();
    }

}
