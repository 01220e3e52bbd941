package com.dornerel.mcommerce.android.ui;

import aci.menu.PermissionDelegate;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.container.OrderDetailContainerFragment;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.feature.cartv2.ui.CartFragmentV2;
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.marketplace.ui.SellerL3Fragment;
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment;
import com.gg.uma.feature.marketplace.ui.SellerProductCategoryFragment;
import com.gg.uma.feature.marketplace.ui.SellerSearchFragment;
import com.gg.uma.feature.onboard.unified.UnifiedOnboardingFragment;
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment;
import com.gg.uma.feature.refundorders.ui.NewRefundOrderFragment;
import com.gg.uma.feature.wineshop.ui.WineShopLandingFragment;
import com.gg.uma.feature.wineshop.ui.WineShopSearchFragment;
import com.gg.uma.util.UserUtils;
import com.gg.uma.util.Util;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.fulfillment.geofence.GeoHelper;
import com.dornerel.fulfillment.geofence.LocationState;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OneTimePreferences;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.pushmessages.PushNotificationDataMapper;
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper;
import com.dornerel.mcommerce.android.util.AppUpdateAdvisor;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.MainActivityUtils;
import com.dornerel.mcommerce.android.util.RevealAnimationSetting;
import com.dornerel.mcommerce.android.util.Settings;
import java.util.Date;

public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, SignInActions, RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener, DefaultHardwareBackBtnHandler, PermissionAwareActivity,
        MTOBottomSheet, OnPartnerWebviewClosed {

    public FragmentManager fm;
    public BottomNavigationBar mBottomBar;
    /**
     * Uses the runtime class, so subclasses log under their own name.
     */
    private final String TAG = getClass().getSimpleName();
    private boolean onPauseCalled;
    public boolean isHomeAddedByPush;
    /**
     * Back stack size seen at the end of the last onBackStackChanged call. It is used to detect
     * pops.
     */
    private int backStackCount;

    private final PermissionDelegate mPermissionDelegate;


    private PushNotificationDataMapper pushNotificationDataMapper;

    private final AppUpdateAdvisor.AppUpdateDelegate appUpdateDelegate;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actn_bar_menu, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            View view = MenuItemCompat.getActionView(item);
            // Clicks on a custom action view do not reach onOptionsItemSelected by themselves, so
            // cart, search and scan forward them explicitly.
            if ((item.getItemId() == R.id.menu_cart || item.getItemId() == R.id.menu_search || item.getItemId() == R.id.menu_scan) && view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionsItemSelected(item);
                    }
                });
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LoginPreferences loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());

        switch (item.getItemId()) {
            case R.id.menu_cart:
                // In modify-order mode the cart icon returns to the checkout cart entry by popping
                // it and everything above it, instead of opening the cart dialog.
                if (isInModifyOrderMode()) {
                    getSupportFragmentManager().popBackStack("checkoutshoppingcart",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    if (loginPreferences.isLoggedIn()) {
                        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        View view;
                        // The reveal animation starts from the badge that is on screen: the search
                        // screen has its own badge layout, otherwise the toolbar's badge is used.
                        if (currentFragment instanceof SearchOldFragment) {
                            view = ((SearchOldFragment) currentFragment).badgeCountLayout;

                        } else {
                            view = findViewById(R.id.my_toolbar).findViewById(R.id.constraintBadge);
                        }
                        showMyCartDialog(getFragmentTag(currentFragment), MainActivityUtils.constructRevealSettings(view, this), false);
                    } else {
                        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        com.dornerel.mcommerce.android.util.Utils.launchSignin(currentFragment, getFragmentTag(currentFragment));
                    }
                }

                break;
            case R.id.menu_scan: {
                launchScanFromAnywhere(null);
                break;
            }

            case R.id.menu_search: {
                if (!isInModifyOrderMode()) {
                    Fragment currentFragment = com.gg.uma.api.util.Utils.getCurrentFragment(R.id.fragment_uma_container, this);
                    Fragment fragment = com.gg.uma.api.util.Utils.getCurrentFragment(this);

                    // Search does nothing unless the dashboard is the current UMA fragment.
                    if (currentFragment instanceof DashBoardFragment) {
                        DashBoardFragment dashBoardFragment = (DashBoardFragment) currentFragment;
                        Fragment lastFragment = dashBoardFragment.getCurrentShowingFragment();
                        if (lastFragment instanceof OrderDetailContainerFragment) {
                            // A marketplace product page reached from outside seller search goes
                            // to walled search. Any other case on the order detail tab opens the
                            // old search.
                            if (fragment instanceof ProductDetailsFragment &&
                                    ((ProductDetailsFragment) fragment).getViewModel().isFromMarketplace() &&
                                    !(com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this) instanceof SellerSearchFragment)) {
                                viewModel.hideIsmDialogScreen(true);
                                handleScreenChange(currentFragment);
                                dashBoardFragment.navigateToWalledSearchFromPdp(null);
                            } else {
                                Utils.launchOldSearchFragment(fm);
                            }

                        } else if (fragment instanceof ProductDetailsFragment && ((ProductDetailsFragment) fragment).getViewModel().getWineWalledGardenProgram()) {
                            viewModel.hideIsmDialogScreen(true);
                            handleScreenChange(currentFragment);
                            // If wine search is already showing, the product page is popped and
                            // that search is shown again rather than opening a new one.
                            if (com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this) instanceof WineShopSearchFragment) {
                                ((ProductDetailsFragment) fragment).onBackPressed();
                                ((WineShopSearchFragment) com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this)).onHiddenChanged(false);
                            } else {
                                dashBoardFragment.navigateToWineShopSearchFromPdp();
                            }
                        } else {
                            // ADA global search sets both wellness flags before navigating, so
                            // onBackStackChanged can tell this search apart from others.
                            if (Utils.isAdaEnabled() && viewModel.isFromGlobalSearchFlow()) {
                                viewModel.setSearchIconWellnessTagClick(true);
                                viewModel.setWellNessTagClick(true);
                                Utils.navigateToGlobalSearch(getSupportFragmentManager(), null);
                            } else {
                                viewModel.hideIsmDialogScreen(true);
                                handleScreenChange(currentFragment);
                            }

                            if (com.dornerel.mcommerce.android.util.Utils.isInstanceOfMarketplace(this) &&
                                    !(com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this) instanceof SellerSearchFragment)) {
                                dashBoardFragment.navigateToWalledSearchFromPdp(null);
                            } else if (com.dornerel.mcommerce.android.util.Utils.isInstanceOfMarketplace(this) &&
                                    (com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this) instanceof SellerSearchFragment)) {
                                // Inside seller search, a product page from cross-seller search
                                // opens walled search as a forced new entry, not tied to the
                                // seller list. Any other product page clears the seller query and
                                // pops back to it. A non-product screen does nothing.
                                if (fragment instanceof ProductDetailsFragment) {
                                    ProductDetailsFragment pdpFragment = (ProductDetailsFragment) fragment;
                                    if (pdpFragment.isFromCrossSellerSearch()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("forceAdd", true);
                                        bundle.putBoolean("isFromSellerList", false);
                                        dashBoardFragment.navigateToWalledSearchFromPdp(bundle);
                                    } else {
                                        ((SellerSearchFragment) com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this)).clearSearchValue();
                                        pdpFragment.onBackPressed();
                                    }
                                }
                            } else if (fragment instanceof ProductDetailsFragment && ((ProductDetailsFragment) fragment).getViewModel().isFromMarketplace()) {
                                dashBoardFragment.navigateToWalledSearchFromPdp(null);
                            } else if (!com.dornerel.mcommerce.android.util.Utils.isInstanceOfMarketplace(this) && !(com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this) instanceof SearchContainerFragment)) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("forceAdd", true);
                                dashBoardFragment.navigateToSearchFragment(bundle);
                            }
                        }
                    }
                } else {
                    // Modify-order mode always uses the old search screen.
                    Utils.launchOldSearchFragment(fm);
                }


                break;
            }

        }

        // Handled items still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);

    }

    public void showMyCartDialog(final String backFragmentTag) {
        showMyCartDialog(backFragmentTag, null, false);
    }

    public void showMyCartDialog(final String backFragmentTag, final RevealAnimationSetting revealAnimationSetting, boolean isFromChangeDeliveryOption) {

        // The divestiture sheet is opened first. When divestiture stores are enabled, the cart
        // dialog is not shown at all.
        openDivestitureSheet(new Bundle());
        if (Util.INSTANCE.isDiverstureStoreEnabled()) return;
        showCartDialog(backFragmentTag, isFromChangeDeliveryOption);
    }

    public void dismissIsmAndLaunchBonusPathDetailsScreen(OfferObject offerObject, boolean isFromIsmGamAd) {
        // A null offer is ignored, and no ISM dismissal happens either.
        if (offerObject == null) return;
        if (isFromIsmGamAd) dismissIsmScreenWhenNavigateFromGamAd();
        launchBonusPathDetailsScreen(offerObject, isFromIsmGamAd);
    }

    public void dismissIsmAndLaunchOfferDetailsScreen(OfferObject offerObject, boolean isFromIsmGamAd) {
        if (offerObject == null) return;
        if (isFromIsmGamAd) dismissIsmScreenWhenNavigateFromGamAd();
        openOfferDetails(offerObject, isFromIsmGamAd);
    }

    public boolean isInForeground() {
        return getActivityInForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause marks the first launch as over.
        new OneTimePreferences(Settings.GetSingltone().getAppContext()).setFirstLaunch(false);
        onPauseCalled = true;
        // Stays true while the activity is paused. It is cleared only as the last step of
        // onResume, so everything run during resume still sees it set.
        AppsFlyerWrapper.setCameFromPharmacy(true);

    }

    private void clearBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        // getBackStackEntryAt(0) would throw on an empty stack. Popping the first entry
        // inclusively empties the whole stack.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Settings.GetSingltone().setUiContext(this);
        // A delayed deep link is replayed only when both its data map and push section are
        // present.
        if (AppsFlyerWrapper.getInstance().getDeepLinkDataMap() != null &&
                AppsFlyerWrapper.getInstance().getPushSection() != null) {
            AppsFlyerWrapper.getInstance().handleDelayedDeepLinkWithParams();
        }
        OneTimePreferences oneTimePreferences = new OneTimePreferences(Settings.GetSingltone().getAppContext());
        if (!oneTimePreferences.isFeaturesFetched()) {
            fetchFeatureFlags();
        }
        // The fetched flag skips the feature flag fetch for one resume only. Resetting it here
        // makes every later resume fetch again.
        oneTimePreferences.setFeaturesFetched(false);
        fetchAemAppMessages();
        fetchAEMAppLoyaltyHub();
        fetchLaunchPadResponse();
        Util.checkAndAlertForAppUpdates(appUpdateDelegate);
        Util.fetchIsmConfiguration();
        com.gg.uma.api.util.Utils.checkIfPopularSearchesNeeded();
        if (UserUtils.INSTANCE.shouldCheckWelcomeOfferData(this)) {
            viewModel.aemWebMobileApiCall();
        }
        viewModel.updateStoreData(() -> {
            updateStoreData();
            return null;
        });
        // The same launching intent is checked on every resume, so its extras are seen again each
        // time.
        pushNotificationDataMapper.checkForPushIntent(getIntent().getExtras(), this);
        if (new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
            OneTimePreferences preferences = new OneTimePreferences(Settings.GetSingltone().getAppContext());
            long milliseconds = new Date().getTime();
            long lastTS = new TimeStampPreferences(Settings.GetSingltone().getAppContext()).getOrderHistoryTS();
            // 3600000 ms is one hour. Order history is refetched only when the last stored fetch
            // is more than an hour old. The live survey is checked only when that refetch does not
            // happen.
            if (milliseconds - lastTS > 3600000) {
                fetchOrderHistory();
            } else if (viewModel.fireLiveTimeSurvey(preferences.getDisplayEndTimeTS()) && !preferences.isApptentiveSurveyShown()) {
                AnalyticsModuleHelper.fireTag("real_time_survey", viewModel.getRealTimeSurveyEngagementResultCallback());
            }
        }

        // A failure here is only logged and does not stop the rest of resume.
        try {
            final Fragment currentFragment = Utils.getCurrentFragment(this);
            viewModel.checkIfDUGScreenNeeded();

            if (currentFragment instanceof CartFragmentV2) {
                stopProgressDialog();
                ((CartFragmentV2) currentFragment).onHiddenChanged(false);
            }

        } catch (Exception e) {
            Log.i(TAG, "HTTP response cache installation failed:" + e);
        }

        // The notification flags are set whenever the extra exists. The progress dialog is shown
        // only when the parcel is non-null.
        if (getIntent().hasExtra("com.dornerel.fulfillment.extra.STATE")) {
            LocationState.DugArrivalPage pickUpPage = getIntent().getParcelableExtra("com.dornerel.fulfillment.extra.STATE");
            viewModel.setNotificationClicked(true);
            GeoHelper.INSTANCE.setOrderPickedUpFromNotification(true);
            if (pickUpPage != null) showProgressDialog("");
        }
        // Both extras must be present to open item details from a two-way push.
        if (getIntent().hasExtra("IS_FROM_TWO_WAY_PUSH") && getIntent().hasExtra("ORDER_DETAILS_FROM_PUSH")) {
            navigateToItemDetails(getIntent().getParcelableExtra("ORDER_DETAILS_FROM_PUSH"));
        }

        // Old observers are removed first so repeated resumes do not stack up duplicate location
        // observers on this activity.
        GeoHelper.INSTANCE.getLocationState().removeObservers(this);
        GeoHelper.INSTANCE.getLocationState().observe(this, this::handleLocationState);

        // onPauseCalled is false only when no onPause has run since the last resume, so the
        // initial navigation flow runs once after creation and not on later returns from
        // background. A push that already added home suppresses it once.
        if (!onPauseCalled && !isHomeAddedByPush) {
            if (viewModel.shouldSyncOffers() && new LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
                fetchJ4UOffers();
            }
            launchInitialNavigationFlow(null);
        }
        // Both flags are reset on every resume, so each one suppresses the initial flow for at
        // most one resume.
        isHomeAddedByPush = false;
        onPauseCalled = false;
        AppsFlyerWrapper.setCameFromPharmacy(false);
    }

    @Override
    public void requestPermissions(String[] strings, int requestCode, PermissionListener listener) {
        mPermissionDelegate.requestPermissions(this, strings, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go to the superclass first, then to the delegate that holds the listener from
        // requestPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    // This clears all the saved fragments.
    public void clearAllStacks() {
        // popBackStack after the state is saved throws IllegalStateException, so clearing is
        // skipped entirely in that case. Names not on the stack do nothing, and duplicates are
        // harmless.
        if (fm != null && !fm.isStateSaved()) {
            fm.popBackStack("startup", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("home", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("shopByAisle", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("scan", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("scan_results", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("savings", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("delivary", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("more", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("customize_aisle", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("notifications", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("NEW_TO_SAFEWAY", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("FORGOT_PASSWORD", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("SecurityQA", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("ChangePassword", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("shopByAisle", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("SIGN_UP", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("SIGN_UP_COMPLETE", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("shopbyhistory", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("searchflow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("savings", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("checkout", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("shoppingcart", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // A null name with the inclusive flag pops every entry, so the names queued after it
            // find nothing left to pop.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("order", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("pickupDelivery", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("searchflownarrow", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.popBackStack("customdialog", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onBackStackChanged() {
        Fragment currentFragment = Utils.getCurrentFragment(this);

        Fragment currentDisplayingFragment = Utils.getCurrentDisplayingUMAFragment(this);
        // No screen change when the hidden marketplace cart is popped back onto a marketplace screen
        if (currentFragment != null && currentDisplayingFragment != null && backStackCount > fm.getBackStackEntryCount()
                && (currentDisplayingFragment instanceof QuickBasketFragment || currentDisplayingFragment instanceof SellerLandingFragment ||
                currentDisplayingFragment instanceof WineShopLandingFragment || currentDisplayingFragment instanceof WineShopSearchFragment
                || currentDisplayingFragment instanceof SellerProductCategoryFragment || currentDisplayingFragment instanceof SellerL3Fragment
                || currentDisplayingFragment instanceof SellerSearchFragment)
                && !currentFragment.isVisible() && currentFragment instanceof CartMarketPlaceFragment) {

        } else {
            if (Utils.isAdaEnabled() && Utils.isSearchIconWellnessTagClick(viewModel)) {
                viewModel.setSearchIconWellnessTagClick(false);
                viewModel.setFromCartBackPress(false);
            } else {
                boolean isCartInGlobalSearch = (currentFragment instanceof SearchContainerFragment)
                        && ((SearchContainerFragment) currentFragment).isFromCart();
                // Screen change is skipped when ADA search was opened from the cart, or when
                // search was launched from the wayfinder.
                if (!(Utils.isAdaEnabled() && isCartInGlobalSearch) && !Utils.isSearchLaunchedFromWayFinder(currentFragment))
                    handleScreenChange(currentFragment);
            }
        }


        // With nothing in the fragment container, a product details page shown in the UMA
        // container still needs the action bar.
        if (currentFragment == null && com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this) instanceof ProductDetailsFragment){
            showActionBar(true);
        }else {
            showActionBar(shouldShowActionBar(currentFragment));
        }

        // Must be updated after the pop check above, so the next call compares against this count.
        backStackCount = fm.getBackStackEntryCount();
        LogAdapter.debug(TAG, "onBackStackChanged" + " CurrentFragment:" + currentFragment);
    }

    /**
     * Only BaseFragment instances other than the cart, refund and onboarding screens get the
     * action bar. A null fragment gets none.
     */
    private boolean shouldShowActionBar(Fragment currentFragment){
        return !(currentFragment instanceof CartFragmentV2) &&
                !(currentFragment instanceof NewRefundOrderFragment) &&
                !(currentFragment instanceof UnifiedOnboardingFragment) &&
                currentFragment instanceof BaseFragment;
    }

    @Override
    public boolean onSupportNavigateUp() {
        //This method is called when the up button is pressed. Just the pop back stack.
        getSupportFragmentManager().popBackStackImmediate();
        return true;
    }

    /**
     * Only tab positions 0 to 4 are accepted. Other values are silently ignored.
     */
    public void launchTab(int pos) {
        if (pos >= 0 && pos <= 4) {
            mBottomBar.selectTabAtPosition(pos, true);
        }
    }

    public void launchDugArrivalFromEndemicAds() {
        Fragment currentFragment = com.gg.uma.api.util.Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        // The flag is cleared before the flow is triggered, so one request starts the DUG arrival
        // flow only once.
        if (currentFragment instanceof DashBoardFragment && viewModel.getShouldShowCodeView()) {
            viewModel.setShouldShowCodeView(false);
            viewModel.getLaunchDugArrivalFlow().setValue(true);
        }
    }


}
