package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.mylist.MyItemsFragment;
import com.gg.uma.feature.personalization.buyitagain.landing.ui.BuyItAgainFragment;
import com.gg.uma.feature.personalization.buyitagain.landing.ui.DynamicBuyItAgainFragment;
import com.gg.uma.util.Util;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.authenticator.token.model.OktaAccessToken;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.NavDrawerListAdapter;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.SponsoredProductAdsTracker;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity
        implements FragmentManager.OnBackStackChangedListener,
        SignInActions,
        RegistrationActions,
        DugArrivalActionBarListener,
        OnTheWayLocationListener,
        DefaultHardwareBackBtnHandler, PermissionAwareActivity,
        MTOBottomSheet, OnPartnerWebviewClosed {

    public NavDrawerListAdapter navDrawerListAdapter;

    public boolean newUserFlow;

    public FragmentManager fm;

    private LinearLayout bottom_seach_bar;

    public void navigateToLearnMoreFromWayfinder(Bundle bundle) {
        fm.beginTransaction()
                .replace(R.id.fragment_container, LearnMoreBackgroundLocationPermissionFragment.class,
                        bundle, "LearnMoreBackgroundLocationPermissionFragment")
                .addToBackStack("LearnMoreBackgroundLocationPermissionFragment").commit();
    }

    public void showPromoCodeDetails(final PromoCode po, final String tag) {
        navigateToPromoDetail(po, new ArrayList<>(), tag);
    }


    void navigateToPromoDetail(PromoCode po, List<ProductObject> eligibleItems, String tag) {
        PromoCodeDetailsFragment newFragment = PromoCodeDetailsFragment.newInstance(po);
        // An empty or null tag leaves the calling tag unset. "promolistdetails" serves as the
        // fragment tag, the back stack name and the current tag.
        if (!TextUtils.isEmpty(tag))
            newFragment.setCallingFragmentTAG(tag);
        newFragment.setCurrentFragmentTAG("promolistdetails");
        fm.beginTransaction()
                .replace(R.id.fragment_container, newFragment, "promolistdetails")
                .addToBackStack("promolistdetails").commit();
    }

    @Override
    protected void onDestroy() {
        // Per-session state (dialog, deeplink discount code, sponsored-ad tracking) is cleared
        // before super.onDestroy(), and view and adapter references are dropped after it.
        stopProgressDialog();

        Util.clearFpDeeplinkDiscountCode();
        SponsoredProductAdsTracker.INSTANCE.clearTrackMap();

        super.onDestroy();

        bottom_seach_bar = null;

        navDrawerListAdapter = null;
    }

    public void launchSearchFragment(Bundle args) {
        // Modify-order mode goes straight to search through the activity's own FragmentManager.
        // Otherwise search opens only when the UMA container shows a DashBoardFragment, and any
        // other fragment there makes this call do nothing.
        if (!MainActivity.isInModifyOrderMode()) {
            Fragment fragmentContainer = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
            if (fragmentContainer instanceof DashBoardFragment) {
                DashBoardFragment home_frag = (DashBoardFragment) fragmentContainer;
                if (home_frag.isUmaHidden()) {
                    viewModel.hideIsmDialogScreen(true);
                }
                handleScreenChange(fragmentContainer);
                // Checks the last two fragments of the displayed UMA fragment's manager. If either
                // is a SearchContainerFragment, or the current fragment is a
                // ProductDetailsFragment, forceAdd is set. get(size() - 2) needs at least two
                // fragments there.
                if (Utils.getCurrentDisplayingUMAFragment(this).getFragmentManager().getFragments()
                        .get(Utils.getCurrentDisplayingUMAFragment(this).getFragmentManager().getFragments().size() - 2) instanceof SearchContainerFragment) {
                    args.putBoolean("forceAdd", true);
                }
                if (Utils.getCurrentDisplayingUMAFragment(this).getFragmentManager().getFragments()
                        .get(Utils.getCurrentDisplayingUMAFragment(this).getFragmentManager().getFragments().size() - 1) instanceof SearchContainerFragment) {
                    args.putBoolean("forceAdd", true);
                }
                if (Utils.getCurrentFragment(MainActivity.this) instanceof ProductDetailsFragment) {
                    args.putBoolean("forceAdd", true);
                }
                home_frag.navigateToSearchFragment(args);
            }
        } else {
            Utils.goToSearchFragment(args, fm);
        }
    }

    @Override
    public void onLoginSuccess(OktaAccessToken accessToken, String userName, String password) {
        viewModel.setFromRegistrationFlow(false);
        viewModel.postSignIn(accessToken, false);

    }

    @Override
    public void onLoginFailed(String errorMessage) {
        AdobeAnalytics.trackState("sign in error");

    }

    @Override
    public void onPostRegistrationSignInSuccess(OktaAccessToken accessToken, String userName, String password) {
        // After registration the back stack is cleared and newUserFlow is marked before sign-in,
        // with a progress dialog left showing.
        clearStack();
        newUserFlow = true;
        showProgressDialog(getString(R.string.loadingText));
        // The registration flag is set before postSignIn, so the sign-in work sees which flow
        // started it. Plain login sets it to false.
        viewModel.setFromRegistrationFlow(true);
        viewModel.postSignIn(accessToken, false);
    }

    @Override
    public void onPostRegistrationSignInFail(String email, String errorMessage) {
        clearAllStacks();
        // Runs the stack clearing right away, so the bottom bar is hidden over the emptied stack
        // rather than before the pops apply.
        fm.executePendingTransactions();

        showHideBottomBar(false);
    }

    @Override
    public void onLoginFragmentPrepareOptions() {
        showHideLogoBanner(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowCustomEnabled(false);
        }
    }


    private void openBoxTopFragment(OfferObject offer) {
        BoxTopPopUpFragment fragment = new BoxTopPopUpFragment();
        ((BaseFragment) Utils.getCurrentFragment(this)).addFragment(fragment, BoxTopPopUpFragment.class.getName(), Utils.getCurrentFragment(this).getTag());
    }


    private void openSimilarItems(ProductModel product) {
        BaseFragment currentFragment = Utils.getCurrentFragmentAsBaseFragment(this);

        Utils.checkAndCloseAemCTA(this);
        // Cart items get the "similar-items_cart" tag. Every other view type gets
        // "similar-items_pdp".
        String similarItemTag = product.getViewType() == ProductModel.ViewType.CART_ITEM ? "similar-items_cart" : "similar-items_pdp";
        SimilarProductsFragment fragment = SimilarProductsFragment.newInstance(product.getId(), similarItemTag, null, product.isFromBuyItAgain(), false, product.isForWine(), product.isForMarketPlace(), product.isMadeToOrderProduct());
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is added rather than replaced, so a LastOrderLandingFragmentMVVM underneath
        // is hidden to keep it from showing through.
        if (Utils.getCurrentFragment(this) instanceof LastOrderLandingFragmentMVVM) {
            ft.hide(Utils.getCurrentFragment(this));
        }
        ft.add(R.id.fragment_container, fragment, "shopbyaislepod")
                .addToBackStack(currentFragment != null ? currentFragment.getCurrentFragmentTAG() : "home").commit();
    }

    public boolean isSpaCarousel(Fragment frag) {
        // A MyItemsFragment counts only while it shows one of the two Buy It Again tabs.
        if(frag instanceof MyItemsFragment) {
            String tag = ((MyItemsFragment) frag).getCurrentDisplayFragmentTag();
            return tag.equals(BuyItAgainFragment.Companion.getTAG()) || tag.equals(DynamicBuyItAgainFragment.Companion.getTAG());
        }
        return frag instanceof BuyItAgainFragment;
    }

}
