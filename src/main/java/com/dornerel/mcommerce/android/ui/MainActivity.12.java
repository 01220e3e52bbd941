package com.dornerel.mcommerce.android.ui;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.container.CheckoutContainerFragment;
import com.gg.uma.common.container.MyItemsContainerFragment;
import com.gg.uma.common.container.ProductDetailsContainerFragment;
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment;
import com.gg.uma.feature.cartv2.ui.CartFragmentV2;
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment;
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.deals.NewOfferDetailsFrag;
import com.gg.uma.feature.guestmode.ui.SignInToContinueFragment;
import com.gg.uma.feature.mylist.MyItemsFragment;
import com.gg.uma.feature.mylist.adapter.MyListViewPagerAdapter;
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment;
import com.gg.uma.feature.progressiveflow.ui.ProgressiveFlowContainerFragment;
import com.gg.uma.feature.refundorderconfirmation.ui.NewRefundOrderConfirmationFragment;
import com.gg.uma.feature.refundorderdetails.ui.NewRefundOrderDetailsFragment;
import com.gg.uma.feature.refundorders.ui.NewRefundOrderFragment;
import com.gg.uma.feature.refundorderstatus.ui.RefundOrderStatusFragment;
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens;
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils;
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment;
import com.gg.uma.feature.wayfinder.WayFinderFragment;
import com.gg.uma.feature.wayfinder.WayFinderFragmentContainer;
import com.gg.uma.util.PartnerWebviewHelper;
import com.gg.uma.util.Util;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse;
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, SignInActions, RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener, DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet,
        OnPartnerWebviewClosed {


    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    public FragmentManager fm;
    private boolean fromSsoFlow;
    public boolean newUserFlow;

    private int finalTabPosition;

    public void launchUMAHomeSpecificTabFromShop(int selectedItemId) {
        // The ISM dialog is hidden for every tab except home.
        if (selectedItemId != R.id.homeContainerFragment) {
            viewModel.hideIsmDialogScreen(true);
        }
        launchUMAHomeFragment(null, null);
        // The tab is set only if the fragment tagged "home" is a DashBoardFragment; otherwise the
        // call does nothing after launching home.
        Fragment currentDisplayingFragment = fm.findFragmentByTag("home");
        if (currentDisplayingFragment instanceof DashBoardFragment) {
            ((DashBoardFragment) currentDisplayingFragment).setBottomNavigationViewTab(selectedItemId);
        }
    }

    public void launchAllDeals(boolean isFromCart) {
        navigateToSpecificTab(0, R.id.dealsContainerFragment, isFromCart);
    }


    public void launchCLippedDeals() {
        navigateToSpecificTab(3, R.id.dealsContainerFragment);
    }

    public void launchProductsTab(boolean isFromCart) {
        navigateToSpecificTab(MyListViewPagerAdapter.Companion.getMY_PRODUCTS(), R.id.myItemsContainerFragment, isFromCart);
    }

    /**
     * If the lists tab is already visible, its sub screens are reset and the screen is pushed
     * through the view model. Otherwise it is parked in ShoppingListUtils.screenTobeLaunched and
     * the tab switch shows it.
     */
    public void launchMultiShoppingListScreen(ShoppingListScreens screens){
        launchUMAHomeFragment(null, null);
        Fragment currentDisplayingFragment = fm.findFragmentByTag("home");
        if (currentDisplayingFragment instanceof DashBoardFragment && ((DashBoardFragment) currentDisplayingFragment).getCurrentFragment() instanceof MyItemsContainerFragment) {
            // MyList tab is already shown: reset its sub screens and show the requested screen directly
            ((MyItemsContainerFragment) ((DashBoardFragment) currentDisplayingFragment).getCurrentFragment()).clearSubScreen();
            viewModel.getLaunchSpecificScreenOnShoppingList().setValue(screens);

        } else {
            /*To be launched after the tab is selected*/
            ShoppingListUtils.screenTobeLaunched = screens;
            navigateToSpecificTab(MyListViewPagerAdapter.Companion.getMY_PRODUCTS(), R.id.myItemsContainerFragment, false);
        }
    }
    /* This function handles the buy it again List flow */
    public void launchBuyItAgainTab(boolean isFromCart) {

        // With the multi-list flags on, Buy It Again opens as a shopping list screen instead of a
        // pager tab.
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()
                && viewModel.isMultiListExpBorCEnabled()){
            launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN);
        } else {
            MyItemsFragment.Companion.setBannerBIAClicked(true);
            finalTabPosition = MyListViewPagerAdapter.Companion.getBUY_IT_AGAIN();
            // The lambda reads the field finalTabPosition when it runs, 150 ms later, not when it
            // is posted. A second call inside that window changes the tab both posted navigations
            // use.
            new Handler().postDelayed(() -> navigateToSpecificTab(finalTabPosition, R.id.myItemsContainerFragment, isFromCart), 150);
        }
    }

    /**
     * Switches to the lists tab after 150 ms.
     */
    public void launchClippedDealsTab() {
        /*Switches to the lists tab after a delay of 150ms*/
        new Handler().postDelayed(() -> navigateToSpecificTab(MyListViewPagerAdapter.Companion.getMY_LISTS(), R.id.myItemsContainerFragment), 150);
    }

    private void navigateToSpecificTab(int tabPosition, int containerId, boolean isFromCart) {

        // Only cart-originated navigation hides the ISM dialog.
        if (isFromCart) {
            viewModel.hideIsmDialogScreen(true);
        }
        launchUMAHomeFragment(null, null);
        Fragment currentDisplayingFragment = fm.findFragmentByTag("home");
        if (currentDisplayingFragment instanceof DashBoardFragment) {

            // The lists tab uses its own reset; all other containers use the generic one.
            if (containerId == R.id.myItemsContainerFragment) {
                ((DashBoardFragment) currentDisplayingFragment).setMyListScreenUiReset(tabPosition);
            } else {
                ((DashBoardFragment) currentDisplayingFragment).setScreenUiReset(tabPosition);
            }
            ((DashBoardFragment) currentDisplayingFragment).isNavigationFromCart(isFromCart);
            ((DashBoardFragment) currentDisplayingFragment).setBottomNavigationViewTab(containerId);

        }
    }

    /**
     * Same as the three-argument form with isFromCart false.
     */
    private void navigateToSpecificTab(int tabPosition, int containerId) {

        navigateToSpecificTab(tabPosition, containerId, false);
    }

    /**
     * Pops entry 1 and everything above it, keeping only the bottom entry. With zero or one entry
     * nothing happens.
     */
    private void clearStackWithoutUMA() {
        final FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(1);
            fm.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Walks from the newest fragment to the oldest and removes each in its own transaction.
     * commitAllowingStateLoss lets this run after state is saved, but such removals can be lost if
     * the activity is recreated. The dashboard stays unless isCommingFromHyperlinking is true.
     */
    private void wipeOutStack(boolean isCommingFromHyperlinking) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (int position = (fragments.size() - 1); position >= 0; position--) {
            Fragment fragmentItem = fragments.get(position);
            //do not remove UMA fragment unless coming from a deep link
            if ((!(fragmentItem instanceof DashBoardFragment) || isCommingFromHyperlinking) && fragmentItem.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(fragmentItem).commitAllowingStateLoss();
            }
        }
        // Runs the queued removals right away on the UI thread, so callers see an emptied manager.
        runOnUiThread(() -> getSupportFragmentManager().executePendingTransactions());
    }

    @Deprecated(since = "This method is deprecated and may be removed in future versions. Use the handleScreenTransition method from the BaseActivity class instead.")
    public void handleScreenChange(Fragment baseFragment) {
        LogAdapter.debug(TAG,"globalhandleScreenChange:"+baseFragment);
        View fragmentContainer = appMainBinding.appBarMain.fragmentContainer;
        View fragmentUMAContainer = appMainBinding.appBarMain.fragmentUmaContainer;
        View toolbarContainer = appMainBinding.appBarMain.toolbarContainer;
        Fragment umaCurrentFragment = Utils.getUMACurrentFragment(this);
        Fragment currentDisplayingUMAFragment = Utils.getCurrentDisplayingUMAFragment(this);
        LogAdapter.debug(TAG,"umaHandleScreenChange:"+umaCurrentFragment);
        boolean enableBackPress = false;


        if (fromSsoFlow && baseFragment instanceof NewToSafeway) {
            clearStack();
            // Cleared so the SSO stack reset runs only once, for the first NewToSafeway shown
            // after SSO.
            fromSsoFlow = false;
        }
        if(baseFragment instanceof ProductDetailsContainerFragment ){
            return;
        }
        if (baseFragment == null || umaCurrentFragment instanceof LearnMoreBackgroundLocationPermissionFragment ||
                (baseFragment instanceof CartMarketPlaceFragment && currentDisplayingUMAFragment instanceof QuickBasketFragment
                        && ((QuickBasketFragment) currentDisplayingUMAFragment).isFromCart()) ||
                (baseFragment instanceof com.gg.uma.base.ui.BaseFragment && !(baseFragment instanceof CheckoutContainerFragment) &&
                        !(baseFragment instanceof NewRefundOrderDetailsFragment) && !(baseFragment instanceof NewRefundOrderConfirmationFragment) &&
                        !(baseFragment instanceof SignInToContinueFragment) && !(baseFragment instanceof RefundOrderStatusFragment)
                        && !(baseFragment instanceof WayFinderFragmentContainer) && !(baseFragment instanceof LearnMoreBackgroundLocationPermissionFragment)
                        && !(baseFragment instanceof AemLandingPageFragment) && !(baseFragment instanceof NewOfferDetailsFrag) && !(baseFragment instanceof NewOrderConfirmationFragment)
                        && !(baseFragment instanceof AemLandingPageFragment))) {
            fragmentUMAContainer.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            toolbarContainer.setVisibility(View.GONE);
            if (umaCurrentFragment != null) {

                updateCartQuantityForUMA();

                // Unhide UMA if it is still hidden
                if(umaCurrentFragment instanceof DashBoardFragment && ((DashBoardFragment)umaCurrentFragment).isUmaHidden()){
                    // Calls onHiddenChanged directly, not through a fragment transaction, so the
                    // dashboard redraws without changing the back stack.
                    umaCurrentFragment.onHiddenChanged(false);
                }
            }
            enableBackPress = true;
        } else {
            fragmentContainer.setVisibility(View.VISIBLE);
            if (baseFragment instanceof CartFragmentV2 || baseFragment instanceof NewRefundOrderFragment || baseFragment instanceof NewRefundOrderDetailsFragment || baseFragment instanceof RefundOrderStatusFragment || baseFragment instanceof NewRefundOrderConfirmationFragment || baseFragment instanceof SignInToContinueFragment) {
                toolbarContainer.setVisibility(View.GONE);
            } else if (baseFragment instanceof BaseScanFragment) {
                // For scan screens the action bar is hidden and toolbarContainer keeps whatever
                // visibility it had.
                getSupportActionBar().hide();
            } else {
                toolbarContainer.setVisibility(View.VISIBLE);
            }
            fragmentUMAContainer.setVisibility(View.GONE);
            if (umaCurrentFragment != null) {
                umaCurrentFragment.onHiddenChanged(true);
                updateCartQuantityForUMA();
            }
            if(baseFragment instanceof CartFragmentV2){
                baseFragment.onHiddenChanged((false));
            }
        }
        if (umaCurrentFragment instanceof DashBoardFragment) {
            ((DashBoardFragment) umaCurrentFragment).setEnableBackPress(enableBackPress);
        }


    }

    @Deprecated(since = "This method is deprecated and may be removed in future versions. Use the handleBackPressOnDiffContainersUMA method from the BaseActivity class instead.")
    public void handleBackPressForDifferentContainersUmaToGlobal(){
        appMainBinding.appBarMain.fragmentContainer.setVisibility(View.VISIBLE);
        appMainBinding.appBarMain.toolbarContainer.setVisibility(View.VISIBLE);
        appMainBinding.appBarMain.fragmentUmaContainer.setVisibility(View.GONE);

        Fragment umaCurrentFragment = Utils.getUMACurrentFragment(this);

        if (umaCurrentFragment != null) {
            umaCurrentFragment.onHiddenChanged(true);
            updateCartQuantityForUMA();
        }

        if (umaCurrentFragment instanceof DashBoardFragment) {
            ((DashBoardFragment) umaCurrentFragment).setEnableBackPress(false);
       }

    }

    public void launchOrderNewRescheduleFragment(RescheduleOrderDetails details, boolean isFromDeepLink) {
        // Needs a current global fragment to host the sheet in its child manager. Without one, or
        // with no order, nothing is shown.
        if(Utils.getCurrentFragment(this) != null && details.getOrder() != null) {
            String modifyReschedule = getString(R.string.save_changes);
            ProgressiveFlowContainerFragment.newInstance(SlotSelectorFragment.prepareBundle(modifyReschedule, null, 4, false, isFromDeepLink,
                            details.getOrder().getOrderId(), details.getOrder().getStoreId(), details.getFormattedAddress(), details.getOrder().getServiceType(), details.getZipCode()))
                    .show(Utils.getCurrentFragment(this).getChildFragmentManager(), "rescheduleOrderInfoUpdate");
        }
    }

    public void launchAccountFragment() {
        AccountFragment fragAccount = new AccountFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Replaces the global container and pushes a back entry named "home".
        ft.replace(R.id.fragment_container, fragAccount, "account")
                .addToBackStack("home")
                .commit();
    }

    public void popBackTillFirstFragment() {
        Fragment fragment = Utils.getUMACurrentFragment(this);
        Fragment nestedFragment = fragment.getChildFragmentManager().getPrimaryNavigationFragment();

        // Pops until two fragments are left in the nested manager. For example, 5 fragments give
        // count 4, so the loop runs for 4, 3 and 2: three pops. The count is taken before the loop
        // because popBackStack is queued and does not shrink the list at once.
        if (nestedFragment != null && nestedFragment.getChildFragmentManager().getFragments().size() > 2) {
            int count = nestedFragment.getChildFragmentManager().getFragments().size() - 1;
            for (int index = count; index > 1; index--) {
                nestedFragment.getChildFragmentManager().popBackStack();
            }
        }
    }

    public void clearAllSubScreensTillHome() {
        Fragment fragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (fragment instanceof DashBoardFragment) {
            // Coming from the profile's student discount flow only pops one level; otherwise every
            // sub screen down to home is cleared.
            if(PartnerWebviewHelper.INSTANCE.isFromProfile() && PartnerWebviewHelper.INSTANCE.isCameFromStudentDiscount()){
                ((DashBoardFragment) fragment).popBackStack();
            }
            else {
                ((DashBoardFragment) fragment).clearSubScreens();
            }
        }
    }

    public void launchSelectServiceTypeFragmentV2(ZipValidationResponse zipValidationResponse, Boolean isFromCart) {

        SelectServiceTypeFragmentV2 selectServiceTypeFragment = new SelectServiceTypeFragmentV2();

        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("isFromFulfillmentBar", true);
        bundle1.putBoolean("CART", isFromCart);
        bundle1.putString("DELIVERY_BANNER", zipValidationResponse.getBanner());
        bundle1.putBoolean("DUG_ENABLED", zipValidationResponse.getDugEnabled());

        // For these two banners, delivery is offered only if the zip response allows it and
        // Features.DELIVERY_AVAILABLE_HA is also on.
        if (Utils.isHaggenBanner() || Utils.isAndronicosBanner()) {
            bundle1.putBoolean("DELIVERY_ENABLED", (zipValidationResponse.getDeliveryEnabled() && Features.DELIVERY_AVAILABLE_HA));
        } else {
            bundle1.putBoolean("DELIVERY_ENABLED", zipValidationResponse.getDeliveryEnabled());
        }

        bundle1.putBoolean("SHOW_CROSS_BUTTON", false);
        bundle1.putBoolean("IS_FROM_CI_FLOW",isFromCIFlow());
        bundle1.putString("DELIVERY_STORE_ID", zipValidationResponse.getStoreId());
        bundle1.putString("ZIP_CODE", zipValidationResponse.getZip());
        // A null or empty store list becomes an empty list, so STORE_LIST is always present in the
        // arguments.
        bundle1.putParcelableArrayList("STORE_LIST", zipValidationResponse.getStores() != null && !zipValidationResponse.getStores().isEmpty() ?  (ArrayList) zipValidationResponse.getStores() : new ArrayList<>());

        selectServiceTypeFragment.setArguments(bundle1);
        Utils.addFragment(this, selectServiceTypeFragment, selectServiceTypeFragment.TAG, HomeFragment.class.getName());
    }

    @Deprecated(since = "This method is deprecated and may be removed in future versions. Use the navigateToCartAfterDivestitureCheck method from the BaseActivity class instead.")
    public void navigateCartFragment(Bundle bundle) {
        // The divestiture bottom sheet is requested first. When divestiture is enabled, navigation
        // stops here and the cart is not opened.
        openDivestitureStoreBottomSheet(new Bundle());
        if(Util.INSTANCE.isDiverstureStoreEnabled()) {
            return;
        }
        navigateToCartFragmentFromBaseActivity(bundle);
    }

    /**
     * Navigates to sign-in screen.
     */
    public void navigateToSignInForFullExperienceFromStoreMap() {
        // Uses the container where the store map is currently showing. The global container is
        // checked first; -1 means neither shows it.
        int resourceId;
        if (Utils.getCurrentFragment(MainActivity.this) instanceof WayFinderFragment)
            resourceId = R.id.fragment_container;
        else if (Utils.getCurrentDisplayingUMAFragment(MainActivity.this) instanceof WayFinderFragment)
            resourceId = R.id.fragment_uma_container;
        else
            resourceId = -1;

        if (resourceId == -1) {
            return;
        }

        // add, not replace, so the store map stays underneath and comes back on back press.
        fm.beginTransaction()
                .add(resourceId, SignInToContinueFragment.class, null, "SignInToContinueFragment")
                .addToBackStack("SignInToContinueFragment")
                .commit();
    }
    
    /**
     * Returns the container showing ProductDetailsFragment, checking the global container first,
     * or -1 if neither does.
     */
    private int determineCurrentContainer() {
        final Fragment globalFragment = Utils.getCurrentFragment(MainActivity.this);
        if (globalFragment instanceof ProductDetailsFragment) {
            return R.id.fragment_container;
        }

        final Fragment umaFragment = Utils.getCurrentDisplayingUMAFragment(MainActivity.this);
        if (umaFragment instanceof ProductDetailsFragment) {
            return R.id.fragment_uma_container;
        }

        return -1;
    }

    /**
     * Shows the NewToSafeway zip code screen for a new user.
     *
     * @param zipCode is zipCode for NewtoSafeway fragment
     * @return true if the screen was launched
     */
    public boolean launchNewToSafewayIfNewUser(String zipCode) {
        DeliveryTypePreferences preferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
        String userPreferredZipCode = new UserPreferences(Settings.GetSingltone().getAppContext()).getPostalCode();
        // A saved postal code always overrides the zipCode argument.
        if (!TextUtils.isEmpty(userPreferredZipCode)) zipCode = userPreferredZipCode;
        Fragment globalCurrentFragment = Utils.getCurrentFragment(this);
        // CI flow never gets this screen; it returns before any preference is changed.
        if (isFromCIFlow()){
            return false;
        }

        boolean isStoreIDNonSnackbar = false;
        if(getIntent().hasExtra("postalCodeStoreMisMatchBundle")) {
            Bundle data = getIntent().getExtras().getBundle("postalCodeStoreMisMatchBundle");
            isStoreIDNonSnackbar = data.getBoolean("isPostalCodeStoreBannerMatch");
        }
        // Launches when the first-run flag is set and NewToSafeway is not already current. It also
        // launches whenever the intent reports a postal code and store banner match, even if that
        // screen is showing. The flag is cleared first so the screen shows once.
        if ((preferences.getDriveUpAndGoShowFlag() && !(globalCurrentFragment instanceof NewToSafeway)) || isStoreIDNonSnackbar) {
            preferences.setDriveUpAndGoShowFlag(false);
            NewToSafeway newToSafewayFragment = new NewToSafeway();
            Bundle bundle = new Bundle();
            bundle.putString("ZIP_CODE", zipCode);
            bundle.putBoolean("SHOW_SIGN_TEXT", false);
            bundle.putBoolean("IS_FROM_FULFILLMENT", true);
            bundle.putBoolean("SHOW_INLINE_ERROR", true);
            bundle.putBoolean("IS_NEW_USER", true);

            newToSafewayFragment.setArguments(bundle);
            LogAdapter.debug(TAG, "LAUNCH_ZIPCODE_FLOW",true);
            // Empties the whole back stack before the zip screen is shown.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // In the new-user flow the screen goes on the back stack as "fulfilment" and
            // newUserFlow is reset. Otherwise it becomes the root with no back entry.
            if (newUserFlow || (UtilFeatureFlagRetriever.isElevatedFirstTimeUser() && getUserPreferences().getElevatedNewUser())) {
                newUserFlow = false;
                fm.beginTransaction().replace(R.id.fragment_container, newToSafewayFragment, NewToSafeway.class.getName()).addToBackStack("fulfilment").commit();
            } else {
                fm.beginTransaction().replace(R.id.fragment_container, newToSafewayFragment, NewToSafeway.class.getName()).commit();
            }
            return true;
        }
        return false;
    }

    public void launchZipCodeScreen(Boolean isRebannering, Boolean isFulfillmentTimeMisMatch, Boolean isDivestitureFlow) {
        // fm may be unset or already destroyed when this is called late; committing then would
        // throw.
        if (fm == null || fm.isDestroyed()) return;
        Fragment globalCurrentFragment = Utils.getCurrentFragment(this);
        if (globalCurrentFragment instanceof NewToSafeway) { //to avoid back stack navigation while coming from umaDash & encountereng either rebanner/fulfillment/ci flow
            return;
        }

        if(isDivestitureFlow) {
            // Records that the user was sent to the zip screen for the divestiture flow.
            getUserPreferences().setUserAlreadyRedirectedToZipCodePage(true);
        }
        NewToSafeway newToSafewayFragment = new NewToSafeway();
        Bundle bundle = new Bundle();
        bundle.putString("ZIP_CODE", viewModel.getZipCodeForFulfillmentMisMatch(isFulfillmentTimeMisMatch));
        bundle.putBoolean("SHOW_INLINE_ERROR", true);
        bundle.putBoolean("SHOW_TOOLBAR", true);
        bundle.putBoolean("IS_FROM_FULFILLMENT", true);
        bundle.putBoolean("SHOW_SIGN_TEXT", false);
        bundle.putBoolean("IS_FROM_UMA_DASHBOARD",true);
        bundle.putBoolean("IS_RE_BANNER_TO_SET_UP_ZIP", isRebannering);
        bundle.putBoolean("IS_FULFILLMENT_TYPE_MISMATCH", isFulfillmentTimeMisMatch);
        bundle.putBoolean("IS_FROM_CART", false);
        bundle.putString("ARG_COME_FROM", "fulfilment");

        newToSafewayFragment.setArguments(bundle);
        LogAdapter.debug(TAG, "LAUNCH_ZIPCODE_FLOW", true);
        // Unlike launchNewToSafewayIfNewUser, the stack is not cleared, so back returns to the
        // previous screen.
        fm.beginTransaction().replace(R.id.fragment_container, newToSafewayFragment, NewToSafeway.class.getName()).addToBackStack("NewToSafeway").commit();

    }

}
