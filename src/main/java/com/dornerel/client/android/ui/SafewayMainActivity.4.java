package com.dornerel.client.android.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obdaria.core.analytics.analytics.model.ActivityLifecycleCollector;
import com.google.android.material.tabs.TabLayout;
import com.localytics.android.Localytics;
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.preferences.AutoStoreInfoPreference;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.MainActivityViewModel;
import com.dornerel.pharmacy.pharmacylist.ui.PharmacyHomeFragment;
import com.dornerel.pharmacy.ui.ConfirmationFragment;
import java.util.Map;

public class SafewayMainActivity extends BaseActivity implements LocationListener,
        ChildFragmentStateListener, DialogInterface.OnClickListener, TabLayout.OnTabSelectedListener
        , FilterSortFragment.onFilterActionInterface, ActivityLifecycleCollector {

    public static String ET_CAMPAIGN_ID = "";
    public static String ET_OFFER_ID = "";
    public static String ET_M = "";
    public static String ET_OFFER_TYPE = "";
    public static String ET_SORT_BY = "";

    private static ActionBar mActionBar;
    public static ViewInfo mViewInfo;
    public static ActionBar actionBar;
    private static Handler main_handler;
    private static LocationManager locationManager;
    public boolean IS_ET_EMAIL_DEEP_LINKING = false;
    private TabLayout bottomNavigation;
    private Location mlocation;
    private MainActivityViewModel mainActivityViewModel;
    private String recoveryToken;
    // function to open "google store"/browser to upgrade app
    public void doAppUpgrade() {
        final Context uiContext = GlobalSettings.getSingleton().getUiContext();
        final AlertDialog.Builder alert = new AlertDialog.Builder(uiContext);
        alert.setTitle("App Upgrade");
        // Not cancelable, so the dialog closes only through Yes or No.
        alert.setMessage("New Version of the App available. Do you want to upgrade now?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String appId = uiContext.getApplicationContext()
                                .getPackageName();
                        try {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id="
                                            + appId)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id="
                                            + appId)));
                        }

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // Create AlertDialog:

        alert.show();
    }


    // Back button logic
    @Override
    public void onBackPressed() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(
                R.id.fragment_container);

        // With an empty back stack, the pharmacy screen falls through to the generic handling at
        // the end.
        if (fragment instanceof PharmacyHomeFragment
                && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Fragment pharmacyChildFragment = getSupportFragmentManager().findFragmentById(R.id
                    .pharmacy_fragment_container);

            if (getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager()
                    .getBackStackEntryCount() - 1).getName().equalsIgnoreCase(PharmacyHomeFragment
                    .class.getSimpleName())) {
                final FragmentManager fm = getSupportFragmentManager();
                // The flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry with this
                // name is popped together with every entry above it. handleBack() then runs
                // against the stack that is left.
                fm.popBackStack("1000000033", 1);
                handleBack();
            } else if (pharmacyChildFragment instanceof ConfirmationFragment) {

                ConfirmationFragment confirmationFragment = (ConfirmationFragment)
                        pharmacyChildFragment;
                // Once the thank-you view shows, back leaves the whole pharmacy stack instead of
                // stepping back inside it.
                if (confirmationFragment.viewModel.getShowThankYouView()) {
                    final FragmentManager fm = getSupportFragmentManager();
                    fm.popBackStack("1000000033", 1);
                    handleBack();
                } else {
                    ((PharmacyHomeFragment) fragment).backPressed();
                }

            } else {
                ((PharmacyHomeFragment) fragment).backPressed();
            }
        } else if (fragment != null && (fragment instanceof SSOAccountListFragment
                || fragment instanceof WelcomeFragment)) {
            ViewInfo viewInfo = new ViewInfo();
            viewInfo.child_view = 98000000;
            viewInfo.parent_view = 96000000;
            viewInfo.isUpCaretEnabled = true;
            viewInfo.addToSubStack = true;
            processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
            // The ADD event is posted from another thread, so this reset normally runs before the
            // handler processes that event.
            ViewManager.getInstance().reset();
        } else {
            String fragmentTAG = ViewManager.getInstance().getFragmentTAG(mViewInfo);

            Fragment fragmentPostAddingToBackStack = getSupportFragmentManager()
                    .findFragmentByTag(fragmentTAG);

            new LoginPreferences(GlobalSettings.getSingleton().getAppContext());

            boolean isGRTnCScreen = fragmentPostAddingToBackStack instanceof MyGroceryRewardsFragment
                    && fragmentPostAddingToBackStack.isVisible();
            boolean isGrIntroduction = fragmentPostAddingToBackStack != null
                    && fragmentPostAddingToBackStack instanceof GRIntroductionFragment;

            if (isGrIntroduction) {
                // Deselect the tab at index 4 before going back
                if (!invokeFragmentBackPressedEvent()) {
                    ViewManager.getInstance().reset();
                    // Assumes the bottom bar has at least five tabs and that tab 4 has a custom
                    // view.
                    bottomNavigation.getTabAt(4).getCustomView().setSelected(false);
                    handleBack();
                }
            } else if (isGRTnCScreen) {
                handleBack();

            } else if (!invokeFragmentBackPressedEvent()) {
                handleBack();
            }
        }


    }

    /**
     * Returns the fragment tagged for mViewInfo only if it is a visible BaseFragment, otherwise
     * null. Callers check mViewInfo for null first.
     */
    private BaseFragment getFragmentForInvocation() {
        BaseFragment fragment = null;
        String fragmentTAG = ViewManager.getInstance().getFragmentTAG(mViewInfo);

        Fragment fragmentPostAddingToBackStack = getSupportFragmentManager()
                .findFragmentByTag(fragmentTAG);

        if (fragmentPostAddingToBackStack != null && fragmentPostAddingToBackStack instanceof BaseFragment
                && fragmentPostAddingToBackStack.isVisible()) {
            fragment = (BaseFragment) fragmentPostAddingToBackStack;
        }
        return fragment;
    }

    private boolean invokeFragmentOnKeyboardShown() {
        if (mViewInfo != null) {

            BaseFragment fragment = getFragmentForInvocation();

            if (fragment != null) {
                return fragment.onKeyboardShown();
            }
        }
        return false;
    }

    private boolean invokeFragmentOnKeyboardHidden() {
        if (mViewInfo != null) {

            BaseFragment fragment = getFragmentForInvocation();

            if (fragment != null) {
                return fragment.onKeyboardHidden();
            }
        }
        return false;
    }

    /**
     * Returns true only when a visible BaseFragment consumed back. It returns false when mViewInfo
     * is null or there is no such fragment.
     */
    private boolean invokeFragmentBackPressedEvent() {
        if (mViewInfo != null) {

            BaseFragment fragment = getFragmentForInvocation();

            if (fragment != null) {
                return fragment.onBackPressed();
            }
        }
        return false;
    }

    public static void sendOpenDrawerMsg() {
        // This runs on a separate thread like sendMessage, and is dropped the same way when
        // main_handler is unset. The what value 7 keeps it apart from view events, which use 3.
        Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    Message msg = new Message();
                    msg.what = 7;
                    main_handler.sendMessage(msg);
                } catch (Exception e) {
                }
            }
        });

        thread.start();
    }

    // function for sending message.

    public static void sendMessage(final ViewEvent object) {
        // Each call starts its own thread, so two events sent back to back may reach the handler
        // in either order. If main_handler is not yet set, the exception is swallowed and the
        // event is dropped.
        Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = object;
                    main_handler.sendMessage(msg);
                } catch (Exception e) {
                }
            }
        });

        thread.start();
    }

    //navigation view
    public static void processFragmentStatus(ViewEvent.ViewAction action, ViewInfo info) {
        ViewEvent event = new ViewEvent();
        event.setParent_view(info.parent_view);
        event.setChild_view(info.child_view);
        event.setViewInfo(info);
        switch (action) {
            case ADD:
                event.setAction(ViewEvent.ViewAction.ADD);
                break;
            case REMOVE:
                event.setAction(ViewEvent.ViewAction.REMOVE);
                break;
            case LAUNCH:
                event.setAction(ViewEvent.ViewAction.LAUNCH);
                break;
            case SKIP_ADD:
                event.setAction(ViewEvent.ViewAction.SKIP_ADD);
                break;
            default:
                break;
        }
        sendMessage(event);
    }

    /**
     * Needs both mActionBar and actionBar assigned, because hideNavDrawerIcon uses the latter.
     */
    public static void showUpCaretIcon() {

        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose("SafewayMainActivity", "showUpCaretIcon");
        }
        mActionBar.setHomeAsUpIndicator(R.drawable.ic_action_up);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        hideNavDrawerIcon();

    }

    public static void showNavDrawerIcon() {

        mActionBar.setDisplayHomeAsUpEnabled(false);
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayUseLogoEnabled(false);

    }

    /**
     * mViewInfo is set right away, before the event reaches the handler. Back and keyboard
     * handling therefore look up the new view even while the LAUNCH event is still queued.
     */
    public static void launchFragmentWithInfo(ViewEvent.ViewAction action, final ViewInfo viewInfo) {
        mViewInfo = viewInfo;
        ViewEvent event = new ViewEvent();
        event.setParent_view(viewInfo.parent_view);
        event.setChild_view(viewInfo.child_view);
        event.setAction(ViewEvent.ViewAction.LAUNCH);
        event.setViewInfo(viewInfo);
        sendMessage(event);
        return;
    }

    public static void hideActionBarItems(boolean isChild_view) {
        if (isChild_view) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        } else {
            // Home-as-up is not restored here. Callers re-enable it separately if needed.
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * setShowHideAnimationEnabled is a restricted API. With animation off, show and hide take
     * effect immediately.
     */
    @SuppressLint("RestrictedApi")
    public void showActionBar(boolean showActionBar) {
        actionBar.setShowHideAnimationEnabled(false);
        if (showActionBar) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    public static void hideHomeButton() {
        hideHomeButton(true);
    }

    public static void hideHomeButton(boolean isHideHome) {
        actionBar.setDisplayShowHomeEnabled(!isHideHome);
        actionBar.setDisplayHomeAsUpEnabled(!isHideHome);
    }

    public static void hideNavDrawerIcon() {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose("SafewayMainActivity", "hideNavDrawerIcon");
        }

        try {
            // A failure here is only logged, and the logo is still disabled below.
            actionBar.setIcon(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        actionBar.setDisplayUseLogoEnabled(false);

    }

    public void setNavItemCounter(String item, boolean fromZTP, boolean increment) {
        // Only "My List", compared case-insensitively and coming from ZTP, changes the badge. It
        // passes 1 when incrementing and -1 otherwise.
        if (item.equalsIgnoreCase("My List")) {
            if (fromZTP) {
                if (increment) {
                    setMyListBadgeCount(1);
                } else {
                    setMyListBadgeCount(-1);
                }
            }

        }
    }

    public void setNavItemCounter(String storeName, boolean counter_show, int storeCount) {
        if (counter_show) {
            setShowMyStoreBadge(storeCount);
        } else {
            //reset
            setShowMyStoreBadge(0);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        Localytics.onNewIntent(this, intent);
    }

    private void handleIntent(Intent intent) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose("SafewayMainActivity", "---::handleIntent " + intent);
        }

        // Stored even when the action is empty, so later getIntent() calls see this intent.
        setIntent(intent);
        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {

            Fragment fragment = getSupportFragmentManager().findFragmentById(
                    R.id.fragment_container);

            if (fragment != null && fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onNewIntent(intent);
            }
        } else if (intent.getData() != null) {
            Uri data = intent.getData();

            if (data != null) {
                Uri deepLinkUri = Uri.parse(data.toString());
                String sectionType = null;
                // Uri.getQueryParameter matches names case-sensitively, so the lowercase spelling
                // is tried when "pushSection" is absent.
                if (deepLinkUri.getQueryParameter("pushSection") == null) {
                    sectionType = deepLinkUri.getQueryParameter("pushSection".toLowerCase());
                } else {

                    sectionType = deepLinkUri.getQueryParameter("pushSection");
                }
                // binding push scheme to page
                if (sectionType != null) {
                    handleUriPushScheme(sectionType);
                }
            }
        }
    }

    public void openSection(final Map<String, String> attributionData) {
        String deepLinkUrl = attributionData.get("af_dp");
        // When af_dp is absent, Uri.EMPTY is used. It is hierarchical, so the query lookups below
        // return null instead of throwing.
        Uri deepLinkUri = deepLinkUrl != null ? getUriFromAfDp(deepLinkUrl) : Uri.EMPTY;
        String pushOfferID = attributionData.get("pushOfferID");
        String pushOfferType = attributionData.get("pushOfferType");
        if (pushOfferID == null) {
            pushOfferID = deepLinkUri.getQueryParameter("pushOfferID");
        }
        if (pushOfferType == null) {
            pushOfferType = deepLinkUri.getQueryParameter("pushOfferType");
        }
        // Precedence is: an af_dp link containing lowercase "pushsection", then a "pushSection"
        // key, then a "pushsection" key, then an offer id plus type. String.contains is
        // case-sensitive, so an af_dp link that only has "pushSection" falls through.
        if (deepLinkUrl != null && deepLinkUrl.contains("pushsection")) {
            handleAppsFlyerDeepLinking(deepLinkUrl, attributionData);
        } else if (attributionData.get("pushSection") != null) {
            String sectionType = attributionData.get("pushSection");
            handleUriPushScheme(sectionType);

        } else if (attributionData.get("pushsection") != null) {
            String sectionType = attributionData.get("pushsection");
            handleUriPushScheme(sectionType);

        } else if (pushOfferID != null && pushOfferType != null) {
            ET_OFFER_ID = pushOfferID;
            ET_OFFER_TYPE = pushOfferType;

            ET_M = attributionData.get("_m") != null ? attributionData.get("_m")
                    : deepLinkUri.getQueryParameter("_m");
            ET_CAMPAIGN_ID = attributionData.get("pushCampaign") != null
                    ? attributionData.get("pushCampaign")
                    : deepLinkUri
                            .getQueryParameter("pushCampaign");

            // Applies when _m is null or empty. For example, with no _m and pushCampaign "abc",
            // ET_M becomes "abc" and the link is flagged as email deep linking.
            if (TextUtils.isEmpty(ET_M)) {
                IS_ET_EMAIL_DEEP_LINKING = true;
                ET_M = ET_CAMPAIGN_ID;
            }
            launchETNotificationFragment();
        }
    }

    private void handleMultiClipCoupon(String sectionType, String deepLinkOfferId, String deepLinkUserId) {
        LoginPreferences mLoginPreferences = new LoginPreferences(this);

        // A logged-in user gets the section view and the clip request together. Otherwise sign-in
        // is opened, carrying the offer and user ids.
        if (mLoginPreferences.getIsLoggedIn()) {
            handleUriPushScheme(sectionType);
            showLoadingProgressDialog();
            mainActivityViewModel.clipMultiCoupon(Utils.getMultiClipRequestObject(deepLinkUserId, deepLinkOfferId));
        } else {
            openSignInForDeeplinking(32, deepLinkOfferId, "",
                    deepLinkUserId);
        }

    }
    private Uri getUriFromAfDp(String deeplinkUrl) {
        Uri deepLinkUri;
        if (deeplinkUrl.indexOf("performaction" + "?") == -1
                && deeplinkUrl.indexOf("performaction") != -1) {
            deeplinkUrl = deeplinkUrl.replace("performaction", "performaction" + "?");
            deepLinkUri = Uri.parse(deeplinkUrl);

        } else if (deeplinkUrl.indexOf("?") == -1) {
            deeplinkUrl = deeplinkUrl.replace("//", "//?");
            deepLinkUri = Uri.parse(deeplinkUrl);

        } else {

            deepLinkUri = Uri.parse(deeplinkUrl);

        }
        return deepLinkUri;
    }
    private void handleAppsFlyerDeepLinking(String deeplinkUrl, final Map<String, String> attributionData) {
        Uri deepLinkUri = getUriFromAfDp(deeplinkUrl);
        String sectionType = deepLinkUri.getQueryParameter("pushsection");
        // The caller only checks that the URL text contains "pushsection". This assumes the parsed
        // link carries that parameter.
        if (sectionType.toLowerCase().contains("resetpwd")) {

            // The token in the attribution data wins over the "ct" query parameter. If both are
            // empty, the expired screen is shown instead of validating.
            recoveryToken = attributionData.get("ct");

            if (TextUtils.isEmpty(recoveryToken)) {
                recoveryToken = deepLinkUri.getQueryParameter("ct");
            }
            if (TextUtils.isEmpty(recoveryToken)) {
                callResetExpiredScreen();
            } else {
                showLoadingProgressDialog();
                handleNativeResetPassword();
            }
        } else if (sectionType.equals("j4uMultiClip")) {
            String deepLinkOfferId = attributionData.get("OfferID");
            String deepLinkUserId = attributionData.get("deeplinkuid");

            deepLinkOfferId = deepLinkOfferId == null
                    ? deepLinkUri.getQueryParameter("OfferID")
                    : deepLinkOfferId;
            deepLinkUserId = deepLinkUserId == null
                    ? deepLinkUri.getQueryParameter("deeplinkuid")
                    : deepLinkUserId;

            handleMultiClipCoupon(sectionType, deepLinkOfferId, deepLinkUserId);

        } else if (sectionType.toLowerCase().contains("j4u")) {
            String deepLinkOfferId = attributionData.get("offerID");
            String deepLinkOfferType = attributionData.get("offerType");


            deepLinkOfferId = deepLinkOfferId == null
                    ? deepLinkUri.getQueryParameter("offerID")
                    : deepLinkOfferId;
            deepLinkOfferType = deepLinkOfferType == null
                    ? deepLinkUri.getQueryParameter("offerType")
                    : deepLinkOfferType;

            MyListOrderPreferences prefs = new MyListOrderPreferences(this);
            // This is set before the offer check, so it also applies when the link falls back to
            // plain section navigation.
            prefs.setMyListSyncOffersAfterDeeplink(true);

            if (!TextUtils.isEmpty(deepLinkOfferId) && !TextUtils.isEmpty(deepLinkOfferType)) {
                LoginPreferences mLoginPreferences = new LoginPreferences(this);

                if (!mLoginPreferences.getIsLoggedIn()) {
                    openSignInForDeeplinking(31, deepLinkOfferId,
                            deepLinkOfferType, "");
                } else {
                    showLoadingProgressDialog();
                    // Cleared again in handleClipCallResult.
                    clipCall = true;
                    Utils.handleDeepLinkToJ4uClip(deepLinkOfferId, deepLinkOfferType);
                }
            } else {
                handleUriPushScheme(sectionType);

            }

        } else {
            handleUriPushScheme(sectionType);
        }
    }

    private boolean clipCall = false;
    /**
     * A status of 1 means success. An open J4U screen is refreshed only on success. Any other
     * screen moves to the J4U view whatever the status.
     */
    public void handleClipCallResult(int status, String errorCode, String errorMessage) {
        dismissProgressDialog();
        clipCall = false;

        if (status == 1) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.debug("SafewayMainActivity", "Deep linking offer clip success");
            }
            // Success - bump the My List badge
            setNavItemCounter("My List", true, true);
        } else {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error("SafewayMainActivity", "Deep linking offer clip failed with error " + errorCode + ": " + errorMessage);
            }
        }

        Fragment currentFragment = ViewManager.getInstance().getCurrentFragment();

        if (currentFragment instanceof JustForUFragment) {
            if (status == 1) {
                ((JustForUFragment) currentFragment).refreshUi();
            }
        } else {
            ViewInfo viewInfo = new ViewInfo();
            viewInfo.child_view = 70000000;
            viewInfo.parent_view = 70000000;

            processFragmentStatus(ViewEvent.ViewAction.SKIP_ADD, viewInfo);
        }
    }


    /**
     * Callers pass 31 for a single J4U offer and 32 for multi-clip. An empty offer type or user id
     * leaves the ViewInfo default in place.
     */
    private void openSignInForDeeplinking(int fromView, String deepLinkOfferId, String pushOfferType,
                                          String deepLinkUserId) {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 10000000;
        viewInfo.child_view = 97000000;
        viewInfo.from_view = fromView;
        viewInfo.offerId = deepLinkOfferId;
        if (!TextUtils.isEmpty(pushOfferType)) {
            viewInfo.offerType = pushOfferType;
        }
        if (!TextUtils.isEmpty(deepLinkUserId)) {
            viewInfo.deepLinkUserId = deepLinkUserId;
        }

        viewInfo.addToSubStack = true;
        processFragmentStatus(ViewEvent.ViewAction.SKIP_ADD, viewInfo);
    }

    /**
     * An unknown section opens the home child under the current parent, so mViewInfo must be set.
     * Known sections are opened with SKIP_ADD.
     */
    public void handleUriPushScheme(String sectionType) {
        ViewInfo viewInfo = Utils.getSectionType_ForETPush(sectionType);
        if (viewInfo == null) {
            ViewInfo homeView = new ViewInfo();

            homeView.parent_view = mViewInfo.parent_view;// should be current
            // parent view.
            homeView.child_view = 10000000;
            processFragmentStatus(ViewEvent.ViewAction.ADD, homeView);
        } else { //If the deep link is to jump to a section
            if(sectionType.equalsIgnoreCase("REWARDS")) {
                GlobalSettings.isNavigatedFromTabBar = true;
            }
            // A logged-in user goes straight to ZTP. Otherwise the section view is replaced with
            // the sign-in view, and from_view 30 records where sign-in came from.
            if (sectionType.equalsIgnoreCase("ztpAddPayment")) {
                LoginPreferences prefs = new LoginPreferences(this);
                if (prefs.getIsLoggedIn()) {
                    Utils.navigateToZTP(null, null, true);
                    return;
                } else {
                    viewInfo = new ViewInfo();
                    viewInfo.parent_view = 10000000;
                    viewInfo.child_view = 97000000;
                    viewInfo.from_view = 30;
                }
            }

            if ((sectionType.equalsIgnoreCase("J4UASSOCIATEOFFER"))) {
                viewInfo.sortType = ViewInfo.SortType.CATEGORY;

                viewInfo.expandedCategory = "J4UASSOCIATEOFFER";

            } else if ((sectionType.equalsIgnoreCase("J4UMULTICLIP"))) {
                ET_SORT_BY = "PURCHASED";
            }
            processFragmentStatus(ViewEvent.ViewAction.SKIP_ADD, viewInfo);

        }

    }


    private void handleNativeResetPassword() {
        mainActivityViewModel.validateRecoveryTokenForNativePasswordReset(recoveryToken);
        // The observer is attached after validation starts. LiveData hands the latest value to a
        // newly active observer, so a result that arrives first is still delivered.
        mainActivityViewModel.getValidateRecoveryTokenLiveData().observe(this,
                resetPasswordObserver);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug("SafewayMainActivity", "onCreatePanelMenu");
        }

        return super.onCreatePanelMenu(featureId, menu);
    }

    // We are overriding this menu button functionality here.
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // The menu key counts as consumed only when a BaseFragment is in the container. Otherwise
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_MENU) {

            Fragment fragment = getSupportFragmentManager().findFragmentById(
                    R.id.fragment_container);

            if (fragment != null && fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onMenuButtonPressed();
                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLocationChanged(Location location) {
        // A last-known location from getLocation() already covers the lookup, so updates stop at
        // the first callback. The location passed in is still stored and used.
        if (mlocation != null) {
            clearLocationManager();
        }
        if (location != null) {
            AutoStoreInfoPreference preference = new AutoStoreInfoPreference(GlobalSettings
                    .getSingleton().getAppContext());
            preference.setCurrentLatitude(Double.toString(location.getLatitude()));
            preference.setCurrentLongitude(Double.toString(location.getLongitude()));
            // The store lookup takes longitude first, then latitude, which is the reverse of the
            // preference writes above.
            getStoreByLocation(Double.valueOf(location.getLongitude()).toString(),
                    Double.valueOf(location.getLatitude()).toString());
            clearLocationManager();
        }

    }

    private void getLocation() {
        try {

            // Without fine-location permission, no updates are requested and the stored auto store
            // is left unchanged.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Setup Location monitoring
                Localytics.setLocationMonitoringEnabled(true);

                AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "Setup Location manager", true);

                locationManager = (LocationManager) getApplication().getSystemService(
                        Context.LOCATION_SERVICE);
                // minTime and minDistance of 0 ask for every update. onLocationChanged removes the
                // listener after the first usable fix.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, (LocationListener) this);
                mlocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                if (mlocation != null) {
                    AutoStoreInfoPreference preference = new AutoStoreInfoPreference(GlobalSettings
                            .getSingleton().getAppContext());
                    preference.setCurrentLatitude(Double.toString(mlocation.getLatitude()));
                    preference.setCurrentLongitude(Double.toString(mlocation.getLongitude()));
                } else {
                    AutoStoreInfoPreference.clearAutoStore();
                }
            }

            AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "Finished getLocations", true);
        } catch (Exception exception) {
            AnalyticsModuleHelper.appReportError(exception);

        }
    }


}
