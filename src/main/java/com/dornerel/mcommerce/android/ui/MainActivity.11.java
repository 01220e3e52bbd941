package com.dornerel.mcommerce.android.ui;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.BaseContainerFragment;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.common.container.CheckoutContainerFragment;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.browse.BrowseFragment;
import com.gg.uma.feature.browsebyaisle.ui.ProductListForAisleL3Fragment;
import com.gg.uma.feature.cartv2.ui.CartFragmentV2;
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment;
import com.gg.uma.feature.cartv2.ui.EditCartFragment;
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.deals.DealsUtils;
import com.gg.uma.feature.deals.ui.viewpagerui.PromoTabDetailsFragment;
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment;
import com.gg.uma.feature.mylist.MyItemsFragment;
import com.gg.uma.feature.onboard.unified.UnifiedOnboardingFragment;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.authenticator.util.AndAuthBaseFragment;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.coreui.util.TouchUtilsKt;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.fulfillment.dugarrival.utils.DugArrivalHelperKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.interfaces.MyAccountBase;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.MainActivityUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import java.util.Map;

public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener
        , SignInActions, RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener, DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {


    /**
     * Uses the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    public FragmentManager fm;
    public BottomNavigationBar mBottomBar;
    public Toolbar toolbar;
    public boolean isHomeAddedByPush;
    private UMASystemPreference umaSystemPreference;







    /**
     * Writes page name, pfm and related fields onto the product's analytics model from whatever
     * screen is showing. Branch order matters: an open cart overrides every fragment type, and the
     * out-of-stock-from-PDP similar-items case must be tested before the general
     * SimilarProductsFragment branch. When no known screen matches, the model is left unchanged.
     */
    final void setAnalytics(ProductModel productModel) {
        String fragmentName;
        if (Utils.getCurrentFragment(this) instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) Utils.getCurrentFragment(this);
            String pfm = "";
            if (fragment.isShoppingCartOpen()) {
                productModel.getProductModelForAnalytics().setPfm("homegrocerydelivery:cart");
                productModel.getProductModelForAnalytics().setPageName("homegrocerydelivery:cart");
            } else if (fragment instanceof SimilarProductsFragment
                    && ((SimilarProductsFragment) fragment).isOutOfStockProductIsFromPDP()) {
                MainActivityUtils.updateAnalyticsRelatedProduct(productModel);
            } else if (fragment instanceof PromoCodeDetailsFragment) {
                pfm = "deals:promo:" + productModel.getProductModelForAnalytics().getDepartmentName();
                productModel.getProductModelForAnalytics().setPfm(pfm);
                productModel.getProductModelForAnalytics().setPageName("promo");
            } else if (fragment instanceof BogoProductListFragment) {
                pfm = "deals:bogo:" + productModel.getProductModelForAnalytics().getDepartmentName();
                productModel.getProductModelForAnalytics().setPfm(pfm);
                productModel.getProductModelForAnalytics().setPageName("bogo");
            } else if (fragment instanceof OfferDetailsFragment ||
                    (viewModel.isToDisplayNewOfferDetailScreen() && fragment instanceof OfferDetailsFrag)) {

                productModel.getProductModelForAnalytics().setPageName("offer details");
                if (DealsUtils.hasWeeklyAdToCartEligibleOffers){
                    productModel.setHasWeeklyAdToCartEligibleOffers(true);
                }
            } else if (fragment instanceof ProductDetailsFragment) {
                productModel.getProductModelForAnalytics().setPageName("product-details");
            } else if (fragment instanceof CartMarketPlaceFragment && !isInModifyOrderMode()) {
                // Only outside modify-order mode is this treated as the full cart, with evar12 and
                // evar14 cleared. In modify mode the fragment falls through to the later branches.
                productModel.getProductModelForAnalytics().setPageName("full-cart");
                productModel.getProductModelForAnalytics().setEvar14(null);
                productModel.getProductModelForAnalytics().setEvar12(null);
            } else if (fragment instanceof CartFragmentV2) {
                productModel.getProductModelForAnalytics().setPageName("cart-edit");
            }else if (fragment instanceof SimilarProductsFragment) {

                productModel.getProductModelForAnalytics().setPfm("sub-aisle:"
                        + productModel.getProductModelForAnalytics().getDepartmentName());
                productModel.getProductModelForAnalytics().setPageName("sub-aisle");
                productModel.getProductModelForAnalytics().setEvar12("similar-items_buy-it-again");
            }  else {
                productModel.getProductModelForAnalytics().setPfm("sub-aisle:"
                        + productModel.getProductModelForAnalytics().getDepartmentName());
                productModel.getProductModelForAnalytics().setCarouselSection(productModel.getProductModelForAnalytics().getDepartmentName());
                productModel.getProductModelForAnalytics().setPageName("sub-aisle");
            }
        } else if (Utils.getCurrentDisplayingUMAFragment(this) != null) {
            Fragment currentFragmentShowing = Utils.getCurrentDisplayingUMAFragment(this);
            if (currentFragmentShowing instanceof HomeFragment) {
                productModel.getProductModelForAnalytics().setPageName("home");
            } else if (currentFragmentShowing instanceof MyItemsFragment) {
                productModel.getProductModelForAnalytics().setPageName("my-items");
            } else if (currentFragmentShowing instanceof DealsFragment) {
                // Only the bogo and promo tabs set fields; any other deals tab leaves the model
                // unchanged.
                String currentTabTag = ((DealsFragment) currentFragmentShowing).getCurrentDisplayFragmentTag();
                if (currentTabTag.equals("BogoDealsFragment")) {
                    fragmentName = "deals:bogo:" + productModel.getProductModelForAnalytics().getDepartmentName();
                    productModel.getProductModelForAnalytics().setPfm(fragmentName);
                    productModel.getProductModelForAnalytics().setPageName("bogo");
                } else if (currentTabTag.equals(PromoTabDetailsFragment.Companion.getTAG())) {
                    fragmentName = "deals:promo:" + productModel.getProductModelForAnalytics().getDepartmentName();
                    productModel.getProductModelForAnalytics().setPfm(fragmentName);
                    productModel.getProductModelForAnalytics().setPageName("promo");
                }
            } else if (currentFragmentShowing instanceof BrowseFragment) {
                String pfm = "browse" + ":" + "home";
                productModel.getProductModelForAnalytics().setPfm(pfm);
                productModel.getProductModelForAnalytics().setPageName("browse");
            } else if (currentFragmentShowing instanceof BaseContainerFragment) {
                // Inside a container only the page type is set, not the page name or pfm.
                Fragment showingFragment = ((BaseContainerFragment) currentFragmentShowing).getCurrentShowingFragment();
                if (showingFragment instanceof ProductListByBloomReachFragment) {
                    productModel.getProductModelForAnalytics().setPageType("aisles l2");
                } else if (showingFragment instanceof ProductListForAisleL3Fragment) {
                    String pageType = ((ProductListForAisleL3Fragment) showingFragment).getPageTypeForAnalytics();
                    productModel.getProductModelForAnalytics().setPageType(pageType);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Outside-touch handling runs only while the root view is attached. The event is always
        // passed on to super, so normal dispatch is never skipped.
        View v = getWindow().getDecorView().getRootView();
        if(v!=null && v.isAttachedToWindow()) {
            TouchUtilsKt.handleOutsideTouch(this, getWindow().getDecorView().getRootView(), event);
        }
        return super.dispatchTouchEvent( event );
    }

    void setUpCustomActionBar(Fragment currentFragment, View cartView, ActionBar actionBar,
                              View.OnClickListener listener, Toolbar myToolbar,
                              ActionBarProperties actionBarProperties) {

        if (actionBar != null) {
            if (!actionBar.isShowing())
                actionBar.show();
        }
        if ( actionBar == null) {
            actionBar = getSupportActionBar();
            // With no action bar passed in, the caller's cartView is discarded and a fresh layout
            // is inflated. Everything below writes to that new view.
            cartView = LayoutInflater.from( this).inflate( R.layout.shopping_cart_details, null);
        }
        if ( actionBar != null  && !actionBar.isShowing()) {
            actionBar.show();
        }

        // -1 is MATCH_PARENT for both width and height, so the custom cart view fills the bar and
        // is centered.
        final Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(-1, -1, Gravity.CENTER );
        actionBar.setCustomView( cartView, layoutParams );
        actionBar.setDisplayOptions( ActionBar.DISPLAY_SHOW_CUSTOM );
        actionBar.setDisplayHomeAsUpEnabled( actionBarProperties.getBackNavigation() );
        if ( myToolbar != null) {


            ImageView right_cross_close_cart_img = appMainBinding.appBarMain.closeImg;

            if (actionBarProperties.isRightCrossButtonVisible()) {
                right_cross_close_cart_img.setContentDescription(getString(R.string.close));
                right_cross_close_cart_img.setVisibility(View.VISIBLE);
                right_cross_close_cart_img.setOnClickListener(listener);
                right_cross_close_cart_img.setFocusable(true);
                right_cross_close_cart_img.setFocusableInTouchMode(true);
                // A focus event is sent so screen readers announce the close button as soon as it
                // appears.
                right_cross_close_cart_img.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            } else {
                right_cross_close_cart_img.setVisibility(View.GONE);
            }
        }
        Button btnCheckout = cartView.findViewById( R.id.btnCheckout);
        btnCheckout.setOnClickListener( listener );
        btnCheckout.setEnabled(actionBarProperties.getCheckOutButtonState());
        btnCheckout.setBackground(ContextCompat.getDrawable(this,R.drawable.btn_submit));
        TextView price = cartView.findViewById( R.id.tvTotal );
        TextView tvTitle = cartView.findViewById( R.id.tvTitle );
        // A multi-line title gets up to 2 lines, left aligned. Otherwise it gets one line,
        // centered. Both are ellipsized at the end.
        tvTitle.setMaxLines(actionBarProperties.getShowMultiLineTitle() ? 2 : 1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(actionBarProperties.getShowMultiLineTitle() ? Gravity.LEFT : Gravity.CENTER);
        ImageView tom_thumb = cartView.findViewById(R.id.tom_thumb_title);
        tvTitle.setText(actionBarProperties.getTitle());
        if (price != null) {
            // isPriceVisible returns a View visibility constant, not a boolean.
            price.setVisibility(actionBarProperties.isPriceVisible());
        }

        btnCheckout.setVisibility(actionBarProperties.getCheckoutButtonVisible());
        tom_thumb.setVisibility(View.GONE);
        toolbar.setBackground( new ColorDrawable(
                ContextCompat.getColor(this,R.color.uma_action_bar_color)) );
        mBottomBar.mItemContainer.setBackground( new ColorDrawable(
                ContextCompat.getColor(this,R.color.app_bar_color)));
        String back_button_text = "";

        // Both cross variants use the same dark close icon and the "close" description.
        if (actionBarProperties.isCrossButtonVisible()) {
            back_button_text =getResources().getString(R.string.close);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_dark);
            actionBar.setHomeActionContentDescription(back_button_text);
        } else if (actionBarProperties.isDarkCrossButtonVisible()) {
            back_button_text =getResources().getString(R.string.close);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_dark);
            actionBar.setHomeActionContentDescription(back_button_text);
        } else {
            if (actionBarProperties.isWhiteToolBar()) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button_dark);
                actionBar.setHomeActionContentDescription(getResources().getString(R.string.back));
            } else {
                actionBar.setHomeAsUpIndicator(actionBarProperties.getDefaultNavButtonId());
                // Account and authenticator screens always get the dark back arrow, overriding the
                // default icon.
                if (currentFragment instanceof  MyAccountBase
                        || (currentFragment instanceof AndAuthBaseFragment)) {
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button_dark);
                }
                // This repeats the earlier home-as-up setting. The description is set only when
                // back navigation is on, so it can stay empty here.
                actionBar.setDisplayHomeAsUpEnabled(actionBarProperties.getBackNavigation());
                if(actionBarProperties.getBackNavigation()) {
                    back_button_text = getResources().getString(R.string.back);
                    actionBar.setHomeActionContentDescription(back_button_text);

                }
            }
        }

        ImageView imgMarketPlaceSellerLogo = appMainBinding.appBarMain.imgMarketplaceLogo;
        if (actionBarProperties.getShowSellerLogo()) {
            DataBindingAdapter.bindSellerLogo(imgMarketPlaceSellerLogo, actionBarProperties.getSellerLogo());
            imgMarketPlaceSellerLogo.setVisibility(View.VISIBLE);
            imgMarketPlaceSellerLogo.setFocusable(true);
            imgMarketPlaceSellerLogo.setContentDescription(actionBarProperties.getSellerLogoDescription());
        } else {
            imgMarketPlaceSellerLogo.setVisibility(View.GONE);
        }

        int colorId;
        switch (actionBarProperties.getActionBarTheme()) {
            case MARKETPLACE:
                colorId = R.color.marketplace_color;
                break;
            // The wine shop also widens the title so it can be centered across the bar.
            case WINE_WALLED_GARDEN:
                colorId = R.color.wineshop_color;
                centerTitleForWineShop(actionBar);
                break;
            default:
                colorId = actionBarProperties.isWhiteToolBar() ? android.R.color.white : R.color.uma_action_bar_color;
                break;
        }

        actionBar.setBackgroundDrawable(new ColorDrawable(
                ContextCompat.getColor(this, colorId)));

        if (currentFragment instanceof NewToSafeway) {
            // NewToSafeway reapplies back navigation after the theme and background are set.
            actionBar.setDisplayHomeAsUpEnabled(actionBarProperties.getBackNavigation());
        }
        if (actionBarProperties.isWhiteToolBar()) {
            cartView.setFocusable(false);
            cartView.setFocusableInTouchMode(false);
            tvTitle.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            MainActivityUtils.announceHeader(tvTitle, actionBarProperties.getTitle());
        }
        // The back button gets focus 1000 ms later, once the toolbar children exist. The
        // warning-sheet flag acts as a one-shot: it skips a single focus request and is cleared,
        // so the next call focuses again.
        if (!viewModel.isOpenedWarningBottomSheet() && !viewModel.isFromBaseVariant()) {
            new android.os.Handler().postDelayed(
                    () -> requestBackButtonFocus( toolbar), 1000);
        } else {
            viewModel.setOpenedWarningBottomSheet(false);
        }

    }

    private void centerTitleForWineShop(ActionBar toolBar){
        View toolBarTitle = toolBar.getCustomView().findViewById( R.id.tvTitle );
        // MATCH_PARENT width lets horizontal centering span the whole custom view rather than only
        // the text.
        toolBarTitle.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        toolBarTitle.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
    }

    private void requestBackButtonFocus(Toolbar toolbar  ) {
        if (toolbar == null) {return;}
        for(int i = 0; i < toolbar.getChildCount(); i++){
            // The navigation button is found only by its content description: the back text or the
            // offer-details close text. Only the first matching ImageButton is focused. Changing
            // those description strings changes which button this finds.
            if (toolbar.getChildAt(i) instanceof ImageButton &&
                    (
                            TextUtils.equals(toolbar.getChildAt(i).getContentDescription(), getResources().getString(R.string.back))
                                    ||
                                   (toolbar.getChildAt(i).getContentDescription().equals(getResources().getString(R.string.close_offer_details)))
                    )) {
                toolbar.getChildAt(i).requestFocus();
                toolbar.getChildAt(i).performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                break;
            }
        }
    }

    /**
     * Hide Marketplace Seller Logo visibility
     */
    public void hideMKPSellerLogo(){
        appMainBinding.appBarMain.imgMarketplaceLogo.setVisibility(View.GONE);
    }

    /**
     * Launch UMA Home Fragment
     */
    public void launchUMAHomeFragment(Fragment fragment, Map<String, String> pushData) {
        String pushSection = MainActivityUtils.getDeepLinkSection(pushData);
        wayFinderLogin();
        // Deep-link side effects apply only to a non-empty section. "dugarrival" counts only for
        // the alt-pickup campaign. A referral offer also needs its feature flag, and the stored
        // deep-link map is then reset.
        if(pushSection!=null && !pushSection.isEmpty()){
            if(pushSection.equalsIgnoreCase("altPickup")){
                DugArrivalHelperKt.getAltPickupFormDestinationFromDeepLink().postValue(true);
                DugArrivalHelperKt.setFromAltPickupCheckInEmailDeeplink(false);
            } else if(pushSection.equalsIgnoreCase("dugarrival") &&
                AppsFlyerWrapper.getInstance().isAltPickupReadyCampaign()){
                DugArrivalHelperKt.setFromAltPickupCheckInEmailDeeplink(true);
            }else {
                if (UtilFeatureFlagRetriever.isEnableReferralProgram() && pushSection.equalsIgnoreCase("referraloffer")) {
                    Constants.isFromReferralDeeplink = true;
                    AppsFlyerWrapper.getInstance().resetDeepLinkMap();
                }
            }
        }
        // Onboarding wins over every other launch path. The toolbar is hidden and no home screen
        // is built. The replace is skipped when onboarding is already current, so repeat calls do
        // not stack a second copy.
        if(umaSystemPreference.isShowOnBoarding()){
            toolbar.setVisibility(View.GONE);
            if(!(Utils.getCurrentFragment(this) instanceof UnifiedOnboardingFragment)) {
                fm.beginTransaction().replace(R.id.fragment_container, new  UnifiedOnboardingFragment(), UnifiedOnboardingFragment.class.getSimpleName()).commit();
            }
        }else {
            String pushContents = "";
            // A new user is routed away and nothing else here runs, including the stored
            // postal-code check.
            if (launchNewToSafewayIfNewUser("")) {
                return;
            }
            final String zipCode = new UserPreferences(Settings.GetSingltone().getAppContext()).getPostalCode();
            // Home is built only when a postal code is stored and the caller is not already the
            // dashboard. Otherwise the method does nothing further.
            if ((fragment == null || !(fragment instanceof DashBoardFragment)) && !TextUtils.isEmpty(zipCode)) {
                LogAdapter.debug(TAG, "Loading UMA Screen:");
                viewModel.getCartCountLiveData().postValue(viewModel.getTotalCartCount());
                LogAdapter.debug(TAG, "Loading UMA Screen , " + viewModel.getTotalItemsInCart());
                this.clearMenuBackStack(R.id.bb_menu_home);
                appMainBinding.appBarMain.fragmentContainer.setVisibility(View.GONE);
                appMainBinding.appBarMain.fragmentUmaContainer.setVisibility(View.VISIBLE);
                launchTab(BottomNavigationBar.BNB_HOME_ITEM_POSITION);
                Bundle argsBundle = new Bundle();
                if(pushData != null){
                    // Every push entry is copied into the arguments. "pushSection" is matched
                    // ignoring case, and if several keys match, the last one wins.
                    for (Map.Entry<String, String> entry : pushData.entrySet()) {
                        argsBundle.putString(entry.getKey(),entry.getValue());
                        if (entry.getKey().equalsIgnoreCase("pushSection"))
                            pushContents = entry.getValue();
                    }
                    // Clip deals are sent only for the "clipdeals" section, compared ignoring
                    // case.
                    if(pushContents != null && !pushContents.isEmpty() && pushContents.equalsIgnoreCase("clipdeals")){
                        this.sendMultiClipCoupons(argsBundle, appMainBinding.getRoot());
                    }
                }
                // An existing "home" fragment is reused only when no push section arrived. Any
                // push rebuilds a fresh DashBoardFragment so the new arguments reach it. Inside
                // this branch pushContents is always empty, so the wipeOutStack call below always
                // receives false.
                if (fm.findFragmentByTag("home") != null && TextUtils.isEmpty(pushContents)) {

                    if (fragment instanceof NewOrderConfirmationFragment
                            || fragment instanceof CheckoutContainerFragment
                            || ((fragment instanceof EditCartFragment) && ( (EditCartFragment) fragment).isOrderAmendsBottomSheetClose()) ) {
                        // Leaving order confirmation, checkout, or edit cart with the amends sheet
                        // closed needs the fuller clear. Every other caller keeps more of the
                        // stack.
                        fullClearStackWithoutUMA();
                    } else {
                        clearStackWithoutUMA();
                    }
                    wipeOutStack(!TextUtils.isEmpty(pushContents));
                    Fragment homeFragment = fm.findFragmentByTag("home");
                    if (homeFragment != null && homeFragment.isHidden()) {
                        // Allowing state loss lets the show happen even after the activity state
                        // is saved. If the state is lost, the home fragment simply stays hidden.
                        fm.beginTransaction().show(homeFragment).commitAllowingStateLoss();
                        LogAdapter.debug(TAG, "Showing UMA Screen:" + homeFragment);
                    } else {
                        LogAdapter.debug(TAG, "Showing UMA Screen:homeFragment is null");
                    }
                } else {
                    // Clear back-stack
                    clearBackStack();
                    wipeOutStack(!TextUtils.isEmpty(pushContents));
                    DashBoardFragment umaHomeFragment = new DashBoardFragment();
                    umaHomeFragment.setArguments(argsBundle);
                    // The "home" tag must match the lookups by tag above. Renaming one without the
                    // others makes every launch rebuild the dashboard.
                    fm.beginTransaction().replace(R.id.fragment_uma_container,
                            umaHomeFragment, "home").addToBackStack("home").commit();
                    LogAdapter.debug(TAG, "Loading Fresh UMA Screen");
                    // True only when a fresh dashboard was created because of a push section. The
                    // reuse path never sets it.
                    isHomeAddedByPush = !TextUtils.isEmpty(pushContents);
                }

                Fragment currentFragmentShowing = Utils.getCurrentDisplayingUMAFragment(this);
                // Over product details, the no-delay variant is used and the toolbar container is
                // made visible again.
                if (currentFragmentShowing instanceof ProductDetailsFragment) {
                    handleBackPressForGlobalToUMAWithOutDelay();
                    appMainBinding.appBarMain.toolbarContainer.setVisibility(View.VISIBLE);
                } else {
                    handleBackPressForGlobalToUMA();
                }
            }
        }

    }

    private void sendMultiClipCoupons(Bundle bundle, View rootView){
        if(bundle != null){
            // These bundle keys are case-sensitive, unlike "pushSection". Both values must be
            // non-empty, or nothing is sent.
            String deeplinkUid = bundle.getString("deeplinkuid");
            String offerIds = bundle.getString("OfferID");
            if(deeplinkUid != null && !deeplinkUid.isEmpty() && offerIds != null && !offerIds.isEmpty()){
                viewModel.sendMultiClipCoupons(deeplinkUid, offerIds, rootView);
            }
        }
    }
}
