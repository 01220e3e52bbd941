package com.dornerel.mcommerce.android.ui;
import android.view.View;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.UMAWebviewFragment;
import com.gg.uma.common.container.CheckoutContainerFragment;
import com.gg.uma.common.container.FlippContainerFragment;
import com.gg.uma.common.container.ProductDetailsContainerFragment;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.common.container.WeeklyAdDealsContainerFrag;
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment;
import com.gg.uma.feature.cartv2.ui.CartFragmentV2;
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.deals.DealsUtils;
import com.gg.uma.feature.deals.ui.viewpagerui.BonusPathDetailFragment;
import com.gg.uma.feature.elevateduserflow.ui.ElevatedUserContainerFrag;
import com.gg.uma.feature.guestmode.ui.SignInToContinueFragment;
import com.gg.uma.feature.marketplace.ui.MarketplaceSellerLandingFragmentV2;
import com.gg.uma.feature.marketplace.ui.SellerL3Fragment;
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment;
import com.gg.uma.feature.marketplace.ui.SellerProductCategoryFragment;
import com.gg.uma.feature.marketplace.ui.SellerSearchFragment;
import com.gg.uma.feature.menu.ui.ProjectMenuFragment;
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment;
import com.gg.uma.feature.refundorderconfirmation.ui.NewRefundOrderConfirmationFragment;
import com.gg.uma.feature.refundorderstatus.ui.RefundOrderStatusFragment;
import com.gg.uma.feature.reviews.ReviewsVideoPlayerFragment;
import com.gg.uma.feature.rxhealth.util.PharmacyUtils;
import com.gg.uma.feature.shoppinglist.ui.ChangeShoppingListFragment;
import com.gg.uma.feature.wineshop.ui.WineShopLandingFragment;
import com.gg.uma.feature.wineshop.ui.WineShopSearchFragment;
import com.dornerel.authenticator.oktamfa.ui.CreateAccountFragment;
import com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment;
import com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment;
import com.dornerel.authenticator.oktamfa.ui.SignInFragment;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.core.component.ui.PartnerWebviewFragment;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import java.util.List;
import java.util.Objects;

/**
 * Hosts the navigation drawer and the fragment containers. The back press is routed to whichever
 * screen is showing, and the first handler that matches consumes it.
 */
public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, SignInActions, RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener, DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {

    public DrawerLayout drawer;
    public FragmentManager fm;
    private ActionBarDrawerToggle toggle;
    private boolean isWebViewLinkFromMkp;


    public boolean menuItemClicked;

    @Override
    public void onBackPressed() {
        // Read again from the binding on every press, so the field always refers to the current
        // layout's drawer.
        drawer = appMainBinding.drawerLayout;
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {
            // While the hamburger indicator is shown, no fragment-specific handling runs. The
            // press either closes the drawer or falls to the default behaviour.
            if (toggle.isDrawerIndicatorEnabled()) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawers();
                } else {
                    super.onBackPressed();
                }
            } else {
                // The static flag is set only once per return from the MTO screen, and only when
                // the landing was entered from MTO.
                if (getUserPreferences().isFromMtoLandingFragment() && !Constants.isBackFromMtoScreen) {
                    Constants.isBackFromMtoScreen = true;
                }

                // Taken before any handler pops, so later steps still see the screen that was
                // showing when back was pressed.
                Fragment currentFragment = Utils.getCurrentFragment(this);
                Fragment currentDisplayingUMAFragment = Utils.getCurrentDisplayingUMAFragment(this);
                // UMA handlers only run while the UMA container is visible. They are checked in
                // order, and most of them return, so order decides which screen wins when several
                // conditions hold.
                if(appMainBinding.appBarMain.fragmentUmaContainer.getVisibility() == View.VISIBLE){
                    Fragment containerFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
                    if(currentDisplayingUMAFragment instanceof QuickBasketFragment){
                        QuickBasketFragment fragment = (QuickBasketFragment) currentDisplayingUMAFragment;
                        if (fragment.isFromCart()) {
                            // The ISM dialog is hidden before the quick basket pops.
                            // handleScreenChange then receives the fragment captured before the
                            // pop.
                            viewModel.hideIsmDialogScreen(true);
                            fragment.onBackPressed();
                            handleScreenChange(currentFragment);
                            return;
                        }
                    }
                    // This runs on every back press while the UMA container is visible, before any
                    // UMA handler below gets the press.
                    launchDugArrivalFromEndemicAds();
                    if(currentDisplayingUMAFragment != null && (currentDisplayingUMAFragment instanceof UMAWebviewFragment && ((UMAWebviewFragment) currentDisplayingUMAFragment).isForMkp())){
                        ((UMAWebviewFragment) currentDisplayingUMAFragment).handleBackPressForMKP();
                        return;
                    }
                    if(currentDisplayingUMAFragment instanceof SearchContainerFragment){
                        ((SearchContainerFragment) currentDisplayingUMAFragment).onBackPressed();
                        return;
                    }
                    if(currentDisplayingUMAFragment instanceof MtoLandingFragment){
                        ((MtoLandingFragment) currentDisplayingUMAFragment).onBackPressed();
                        return;
                    }
                    if(currentDisplayingUMAFragment instanceof WeeklyAdDealsContainerFrag){
                        // This pops from the manager that owns the current fragment, not from the
                        // weekly ad container's own stack.
                        currentFragment.getParentFragmentManager().popBackStack();
                        return;
                    }

                    if (currentDisplayingUMAFragment instanceof WineShopSearchFragment) {
                        ((WineShopSearchFragment) currentDisplayingUMAFragment).handleBackPress();
                        return;
                    }

                    if (currentDisplayingUMAFragment instanceof WineShopLandingFragment) {
                        WineShopLandingFragment wineShopLanding = (WineShopLandingFragment) currentDisplayingUMAFragment;
                        if (wineShopLanding.isFromCart()) {
                            wineShopLanding.handleBackPress();
                            return;
                        }
                    }

                    // Each entry route hands the press to the seller landing itself. The fragment
                    // falls through to later checks only when none of these flags is set.
                    if(currentDisplayingUMAFragment instanceof SellerLandingFragment){
                        SellerLandingFragment sellerLandingFragment = (SellerLandingFragment)currentDisplayingUMAFragment;
                        if(sellerLandingFragment.isFromHomeToPdp()){
                            sellerLandingFragment.handleBackPress();
                            return;
                        }
                        if(sellerLandingFragment.isFromCrossSellerSearch()){
                            sellerLandingFragment.handleBackPress();
                            return;
                        }
                        if(sellerLandingFragment.isFromCart()){
                            sellerLandingFragment.handleBackPress();
                            return;
                        }

                        if(sellerLandingFragment.isFromAEMLandingPage()){
                            sellerLandingFragment.handleBackPress();
                            return;
                        }
                        
                        // The press is consumed here even when the container is not the dashboard.
                        // In that case nothing is popped.
                        if(sellerLandingFragment.isFromCartToPDPOrOrderItemDetails()) {
                            if (containerFragment instanceof DashBoardFragment) {
                                viewModel.hideIsmDialogScreen(true);
                                handleScreenChange(currentFragment);
                                ((DashBoardFragment) containerFragment).popOffBackStack(currentFragment instanceof ProductDetailsFragment);
                            }
                            return;
                        }
                    }
                    // Product details is handled here only when the feature flag is on. Otherwise
                    // it reaches the product details branch in the chain below.
                    if (UtilFeatureFlagRetriever.isForceAddBackNavEnabled() && currentDisplayingUMAFragment instanceof ProductDetailsFragment) {
                        ((ProductDetailsFragment) currentDisplayingUMAFragment).onBackPressed();
                        return;
                    }
                    if(currentDisplayingUMAFragment instanceof SellerSearchFragment){
                        ((SellerSearchFragment) currentDisplayingUMAFragment).handleBackPress();
                        return;
                    }
                    if(currentDisplayingUMAFragment instanceof SellerProductCategoryFragment){
                        ((SellerProductCategoryFragment) currentDisplayingUMAFragment).onBackPressed();
                        return;
                    }

                    if (currentDisplayingUMAFragment instanceof SellerL3Fragment) {
                        ((SellerL3Fragment) currentDisplayingUMAFragment).onBackPressed();
                        return;
                    }

                    // The activity back stack is popped before the container is notified, so the
                    // container sees the stack after the pop.
                    if(containerFragment instanceof ProductDetailsContainerFragment){
                        getSupportFragmentManager().popBackStack();
                        ((ProductDetailsContainerFragment)containerFragment).onBackPressed();
                        return;
                    }

                    if(containerFragment instanceof ElevatedUserContainerFrag){
                        getSupportFragmentManager().popBackStack();
                        ((ElevatedUserContainerFrag) containerFragment).onBackPressed();
                        return;
                    }

                    if(currentDisplayingUMAFragment instanceof MarketplaceSellerLandingFragmentV2){
                        MarketplaceSellerLandingFragmentV2 fragment = (MarketplaceSellerLandingFragmentV2) currentDisplayingUMAFragment;
                        if (fragment.isFromGlobalSearch() || fragment.isFromHomeToPdp()) {
                            fragment.handleBackPress();
                            return;
                        }
                    }

                    // Each dashboard handler returns true only when it consumed the press.
                    // Otherwise handling continues below.
                    if(containerFragment instanceof DashBoardFragment) {
                        if (((DashBoardFragment) containerFragment).handleBackKeyForDashboardContainerFragments()) {
                            return;
                        }
                        if (((DashBoardFragment) containerFragment).handleBackKeyForOmniSearch()) {
                            return;
                        }
                    }
                }
                // This is a one-shot flag. It is cleared after one pop, so a later static web view
                // falls through to the default handling.
                if (currentFragment instanceof StaticWebViewFragment && isWebViewLinkFromMkp) {
                    currentFragment.getParentFragmentManager().popBackStack();
                    isWebViewLinkFromMkp = false;
                    return;
                }
                // The bottom sheet is reopened without returning. The press still reaches the
                // default handling below.
                if (currentFragment instanceof StaticWebViewFragment
                        && currentFragment.getTag() != null
                        && currentFragment.getTag().equalsIgnoreCase("guaranteedfreshtag")) {
                    Utils.openGuaranteedFreshBottomSheetLayout(this);
                }
                // Only the bottom nav is reset here. Navigation for this screen is decided further
                // down.
                if (currentDisplayingUMAFragment instanceof SignInToContinueFragment) {
                    ((SignInToContinueFragment) currentDisplayingUMAFragment).resetBottomNav();
                }
                // A partner web view always unwinds every sub-screen back to home, and nothing
                // below runs.
                if (currentDisplayingUMAFragment instanceof PartnerWebviewFragment) {
                    clearAllSubScreensTillHome();
                    return;
                } else if (currentFragment instanceof OktaMfaSignUpFragment) {
                    // A null name with the inclusive flag pops every entry. The pending
                    // transactions are executed so the default handling further down acts on the
                    // emptied stack.
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getSupportFragmentManager().executePendingTransactions();
                } else if (currentFragment instanceof UMAWebviewFragment && fm.findFragmentByTag("deliverySubscriptionLanding") != null && fm.findFragmentByTag("deliverySubscriptionLanding").isAdded()) {
                    fm.beginTransaction().remove(currentFragment).commit();
                    return;
                } else if ((currentFragment instanceof OfferDetailsFragment || currentFragment instanceof BonusPathDetailFragment  || currentFragment instanceof OfferDetailsFrag) && currentDisplayingUMAFragment instanceof FlippContainerFragment) {
                    if (DealsUtils.isFromWeeklyAdFlowSheetV2){
                        viewModel.isFromWeeklyAdFlow().postValue(true);
                    }
                    viewModel.getRefreshDealsWeeklyAdGrid().postValue(true);
                }

                // Only the first matching branch of this chain runs.
                if (currentFragment instanceof SelectServiceTypeFragment) {
                    ((SelectServiceTypeFragment) currentFragment).onBackPressed();
                } else if (currentFragment instanceof SelectServiceTypeFragmentV2) {
                    ((SelectServiceTypeFragmentV2) currentFragment).onBackPressed();
                } else if (currentFragment instanceof StoreDetailsPageFragment) {
                    ((StoreDetailsPageFragment) currentFragment).onBackPressed();
                } else if (currentFragment instanceof NewToSafeway) {
                    ((NewToSafeway) currentFragment).onBackPressed();
                } else if (currentFragment instanceof MultiOfferOverlayFragment) {
                    ((MultiOfferOverlayFragment) currentFragment).onBackPressed();
                } else if (currentFragment instanceof ChangeShoppingListFragment) {
                    ((ChangeShoppingListFragment) currentFragment).onBackPressed();
                }  else if(currentFragment instanceof ProjectMenuFragment){
                    // The fragment returns false when it has not handled the press. In that case
                    // one entry is popped from its own manager, and only if that manager has one.
                    if(!((ProjectMenuFragment) currentFragment).invokeDefaultOnBackPressed()) {
                        FragmentManager fragmentManager = currentFragment.getFragmentManager();
                        if (fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStack();
                        }
                    }
                }
                else if (currentFragment instanceof CartFragmentV2) {
                    // This route returns to the UMA seller landing only when the cart came from
                    // that landing, the landing came from the cart, and the cart has not yet
                    // relaunched it.
                    if(currentFragment instanceof CartMarketPlaceFragment  && currentDisplayingUMAFragment instanceof SellerLandingFragment){
                        if(((CartMarketPlaceFragment)currentFragment).isFromSellerLanding() &&
                                ((SellerLandingFragment) currentDisplayingUMAFragment).isFromCart() && ((CartMarketPlaceFragment) currentFragment).getLaunchedSellerLanding() == false){
                            handleBackPressForGlobalToUMA();
                        }else{
                            ((CartFragmentV2) currentFragment).onBackPressed();
                        }


                    } else {
                        ((CartFragmentV2) currentFragment).onBackPressed();
                    }
                } else if (currentFragment != null && currentFragment instanceof SearchOldFragment) {
                    // The search child stack is unwound first. The activity default runs only once
                    // that child stack is empty.
                    FragmentManager fragmentManager = currentFragment.getChildFragmentManager();
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                        ((BaseFragment) currentFragment).onBackPressed();
                    } else {
                        super.onBackPressed();
                    }
                }  else if (currentFragment != null && currentFragment instanceof PaymentConfirmCVVFragment) {
                    ((PaymentConfirmCVVFragment) currentFragment).onBackPressed();
                } else if (currentFragment instanceof SignInFragment) {
                    // Pops up to and including the sign-up/sign-in landing entry, so the whole
                    // sign-in flow is left in one press.
                    fm.popBackStack("SignUpSignInLandingFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else if (currentFragment instanceof CreateAccountFragment) {
                    // Account creation leaves the flow the same way as sign-in.
                    fm.popBackStack("SignUpSignInLandingFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else if (currentFragment != null && currentFragment instanceof PaymentWebViewFragment) {
                    ((PaymentWebViewFragment) currentFragment).onBackPressed();
                } else if (currentFragment instanceof NewRefundOrderConfirmationFragment) {
                    ((NewRefundOrderConfirmationFragment) currentFragment).handleOnBackPressed();
                } else if (currentFragment instanceof RefundOrderStatusFragment) {
                    ((RefundOrderStatusFragment) currentFragment).handleOnBackPressed();
                } else if (currentFragment instanceof EditDriveUpAndGoFragment) {
                    // The checks below are ordered: account editing, then order info, then the
                    // programmatic-back flag.
                    LoginPreferences loginPreferences = new LoginPreferences(this);
                    if (((EditDriveUpAndGoFragment) currentFragment).isAccount()) {
                        ((EditDriveUpAndGoFragment) currentFragment).showDialogIfChangeExists();
                    } else if (((EditDriveUpAndGoFragment) currentFragment).isFromOrderInfo()) {
                        super.onBackPressed();
                    } else if (!((EditDriveUpAndGoFragment) currentFragment).isProgrammaticallyBackPress()) {
                        ((EditDriveUpAndGoFragment) currentFragment).setProgrammaticallyBackPress(false);
                        // A user-initiated back from this screen. Being logged out or arriving
                        // from the menu goes back normally.
                        DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
                        if (!loginPreferences.isLoggedIn() || ((EditDriveUpAndGoFragment) currentFragment).getComeFrom().equalsIgnoreCase("menu")) {
                            super.onBackPressed();
                        } else {
                            // When logged in, not arriving from the menu and not DUG-only, the
                            // press is consumed with no navigation.
                            if (deliveryTypePreferences.getIsOnlyDUG()) {
                                finish();
                            }
                        }
                    } else {
                        // A programmatic back always lands on home.
                        launchHomeFragment();
                    }
                } else if (currentFragment instanceof EditContactPhoneNumberFragment) {
                    ((EditContactPhoneNumberFragment) currentFragment).onBackPressed();
                } else if (currentFragment instanceof OktaMfaOTPValidationFragment) {
                    // Pops up to and including the sign-up entry, so the OTP step and the sign-up
                    // screen are both removed.
                    fm.popBackStack("OktaMfaSignUpFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else if (currentFragment instanceof EditStorePhoneNumberFragment) {
                    ((EditStorePhoneNumberFragment) currentFragment).onBackPressed();
                } else if (currentFragment != null && currentFragment instanceof AccountEmailEditFragment) {
                    ((AccountEmailEditFragment) currentFragment).onBackPressed();
                } else if (currentFragment != null && currentFragment instanceof AddDeliveryAddressFragment) {
                    ((AddDeliveryAddressFragment) currentFragment).onBackPressed();
                } else if (currentFragment != null && currentFragment instanceof BrandMismatchFragment) {
                    ((BrandMismatchFragment) currentFragment).onBackPressed();
                } else if (currentFragment instanceof OverlayFragment) {
                    ((OverlayFragment) currentFragment).onBackPressed();
                } else if (currentFragment instanceof OfferDetailsFragment) {
                    ((OfferDetailsFragment) currentFragment).onBackPressed();
                    // Runs after the offer details handler, so the arrival screen is relaunched
                    // once the offer screen has handled back.
                    launchDugArrivalFromEndemicAds();
                } else if (currentFragment instanceof SimilarProductsFragment) {
                    ((SimilarProductsFragment) currentFragment).onBackPressed();
                } else if (currentFragment instanceof MultiOfferOverlayFragment) {
                    ((MultiOfferOverlayFragment) currentFragment).onBackPressed();
                } else if (currentFragment instanceof ReviewsVideoPlayerFragment) {
                    ((ReviewsVideoPlayerFragment) currentFragment).handleBackPress();
                } else if (currentFragment instanceof AllReviewsMediaGridFragment) {
                    ((AllReviewsMediaGridFragment) currentFragment).handleBackPress();
                    // The fragment's own handler runs first, and then the default pop still
                    // happens.
                    super.onBackPressed();
                } else if (currentFragment instanceof ProductDetailsContainerFragment) {
                    ((ProductDetailsContainerFragment) currentFragment).handleBackNavFromOldFragment();
                }else if (currentFragment instanceof SignInToContinueFragment && isFromCIGuestMode ) {
                    // The flag is cleared before navigating, so a later back press on this screen
                    // is not redirected again.
                    isFromCIGuestMode = false;
                    PharmacyUtils.navigateToPharmacyLandingPage(currentFragment, false);
                }else if (currentFragment instanceof SignInToContinueFragment && isFromHealthLanding ) {
                    // This is cleared like the guest-mode flag, but it passes true to the pharmacy
                    // landing navigation.
                    isFromHealthLanding = false;
                    PharmacyUtils.navigateToPharmacyLandingPage(currentFragment, true);
                } else if (currentFragment instanceof ContactUsFragment) {
                    // On an empty back stack this branch consumes the press and does nothing.
                    if (fm.getBackStackEntryCount() != 0) {
                        openNavDrawerOnBackPressToMainActivity();
                        ((ContactUsFragment) currentFragment).onBackPressed();
                    }
                } else if (currentFragment instanceof ProductDetailsFragment || currentFragment == null && Utils.getCurrentDisplayingUMAFragment(this) instanceof ProductDetailsFragment) {
                    ((ProductDetailsFragment) (currentFragment == null ? Utils.getCurrentDisplayingUMAFragment(this) : currentFragment)).onBackPressed();
                } else if (currentFragment instanceof ProductListByBloomReachFragment) {
                    ((ProductListByBloomReachFragment) currentFragment).onBackPressed();
                } else if (currentFragment instanceof CheckoutContainerFragment){
                    // The checkout container is expected to hold a NavHostFragment as its first
                    // child. Any other layout falls to the default back handling.
                    List<Fragment> fragments = currentFragment.getChildFragmentManager().getFragments();
                    if(!fragments.isEmpty() && fragments.get(0) instanceof NavHostFragment){
                        NavHostFragment navHostFragment = (NavHostFragment)fragments.get(0);
                        if (navHostFragment != null && navHostFragment.getChildFragmentManager() != null && navHostFragment.getChildFragmentManager().getFragments() != null && !navHostFragment.getChildFragmentManager().getFragments().isEmpty()) {

                            // The info screen navigates up inside the checkout graph and keeps the
                            // action bar hidden instead of leaving checkout.
                            if (navHostFragment.getChildFragmentManager().getFragments().get(0) instanceof InfoFragment) {
                                navHostFragment.getNavController().navigateUp();
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().hide();
                                }
                                return;
                            }

                            // The AEM landing and web view inside checkout are treated like the
                            // info screen.
                            if (navHostFragment.getChildFragmentManager().getFragments().get(0) instanceof AemLandingPageFragment
                                    || navHostFragment.getChildFragmentManager().getFragments().get(0) instanceof UMAWebviewFragment) {
                                navHostFragment.getNavController().navigateUp();
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().hide();
                                }
                                return;
                            }
                        }
                    }
                    super.onBackPressed();
                } else if (currentFragment instanceof ProductDetailsFragment && ((ProductDetailsFragment) currentFragment).isFromCart()) {
                    // Only the activity's own back stack is popped here.
                    getSupportFragmentManager().popBackStack();
                } else {
                    if (currentFragment instanceof ProductDetailsFragment) {
                        if (fm.getBackStackEntryCount() > 0) {
                            // When the top entry is named "scan", everything up to and including
                            // it is dropped, so back does not return into the scanner.
                            if (fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName() != null && fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName().equals("scan")) {
                                fm.popBackStack("scan", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                            }
                        }
                    }
                    // The drawer is reopened only after a menu navigation. The listed screens and
                    // a chat bot web view never trigger it.
                    if (menuItemClicked && currentFragment != null && !(currentFragment instanceof AddDeliveryAddressFragment) && !(currentFragment instanceof AccountEmailEditFragment) && !(currentFragment instanceof ProductListByBloomReachFragment) && !(currentFragment instanceof SimilarProductsFragment) && (!(currentFragment instanceof StaticWebViewFragment) || currentFragment.getTag() == null || !currentFragment.getTag().equalsIgnoreCase("chatBot"))) {
                        if (!(currentFragment instanceof AccountFragment)) {
                            // The entry below the top decides this. For example, with a stack of
                            // [home, settings], count is 2 and entry 0 is "home", so the drawer
                            // opens as settings is popped. With fewer than 2 entries the drawer is
                            // never reopened.
                            int count = fm.getBackStackEntryCount();
                            if (count >= 2) {
                                if (Objects.equals(fm.getBackStackEntryAt(count - 2).getName(), "home")) {
                                    this.openNavDrawerOnBackPressToMainActivity();
                                }
                            }
                        }
                    }
                    // Every press that reaches this branch ends in the default back handling.
                    super.onBackPressed();
                }
            }
        }
    }

}
