package com.dornerel.mcommerce.android.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.container.ProductListContainerFragment;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment;
import com.gg.uma.feature.browse.BrowseFragment;
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.gg.uma.feature.deals.ui.viewpagerui.PromoTabDetailsFragment;
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment;
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment;
import com.gg.uma.feature.marketplace.ui.SellerSearchFragment;
import com.gg.uma.feature.mylist.MyItemsFragment;
import com.gg.uma.feature.personalization.buyitagain.landing.ui.BuyItAgainFragment;
import com.gg.uma.feature.personalization.buyitagain.landing.ui.DynamicBuyItAgainFragment;
import com.gg.uma.feature.personalization.dfta.ui.DftaFragment;
import com.gg.uma.feature.search.ui.SearchResultsFragment;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import java.util.List;
import java.util.stream.Collectors;

public class MainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, SignInActions, RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener, DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {

    /**
     * Builds the analytics "evar14" value for a product, choosing the section name and coordinates
     * according to the fragment currently shown.
     */
    final void setEvar14ForAnalytics(ProductModel productModel, List<ProductModel> products) {
        // Two levels of dispatch. Screens that are a BaseFragment are handled first, and the UMA
        // fragment lookup below runs only when the current fragment is not one. In each chain the
        // first matching branch wins, and a screen with no branch leaves evar14 as it was.
        if (Utils.getCurrentFragment(MainActivity.this) instanceof BaseFragment) {
            BaseFragment f = (BaseFragment) Utils.getCurrentFragment(MainActivity.this);
            if (f instanceof SearchOldFragment) {
                productModel.getProductModelForAnalytics().setPageName("search");
                productModel.getProductModelForAnalytics().setCarouselSection("product-grid");
                // The section is set first and read back in the next argument, so evar14 always
                // starts with "#product-grid". The general form is
                // "#section#search#recommendations" followed by the coordinates.
                productModel.getProductModelForAnalytics().setEvar14("#" + productModel.getProductModelForAnalytics().getCarouselSection() + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null));
            } else if (f instanceof ProductDetailsFragment) {
                String carouselSection = productModel.getProductModelForAnalytics().getCarouselSection();
                if (productModel.getSmartProductModel().getDrawrerImpressionTracked()) {
                    // The whole section is lowercased here, not only the "-drawer" suffix. The
                    // suffix is added only when the drawer impression was tracked.
                    carouselSection = carouselSection.concat("-drawer").toLowerCase();
                }
                productModel.getProductModelForAnalytics().setEvar14("#" + carouselSection + "#" + ProductModelKt.getSearch(productModel) +
                        "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null));
            } else if (f instanceof PromoCodeDetailsFragment || f instanceof BogoProductListFragment) {
                productModel.getProductModelForAnalytics().setCarouselSection("product-grid");
                productModel.getProductModelForAnalytics().setEvar14("#" + productModel.getProductModelForAnalytics().getCarouselSection() + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null));
            } else if (f instanceof ProductListByBloomReachFragment) {
                productModel.getProductModelForAnalytics().setPageName("aisle");
                productModel.getProductModelForAnalytics().setCarouselSection("product-grid");
                productModel.getProductModelForAnalytics().setEvar14("#" + productModel.getProductModelForAnalytics().getCarouselSection() + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null));
            } else if (f instanceof SimilarProductsFragment && productModel.getProductModelForAnalytics() != null && productModel.getProductModelForAnalytics().getEvar12() != null) {
                productModel.getProductModelForAnalytics().setCarouselSection("product-grid");
                productModel.getProductModelForAnalytics().setEvar14("#" + productModel.getProductModelForAnalytics().getCarouselSection() + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null));
            } else if (f instanceof SimilarProductsFragment && productModel.getProductModelForAnalytics() != null && productModel.getProductModelForAnalytics().getEvar12() != null && productModel.getProductModelForAnalytics().getEvar12().equals("similar-items_aisles")) {
                productModel.getProductModelForAnalytics().setPageName("related products");
                productModel.getProductModelForAnalytics().setCarouselSection("product-grid");
                productModel.getProductModelForAnalytics().setEvar14("#" + productModel.getProductModelForAnalytics().getCarouselSection() + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null));
            } else if (f instanceof SimilarProductsFragment && productModel.getProductModelForAnalytics() != null && productModel.getProductModelForAnalytics().getEvar12() != null && productModel.getProductModelForAnalytics().getEvar12().equals("similar-items_pdp")) {
                productModel.getProductModelForAnalytics().setPageName("similar-items_pdp");
                productModel.getProductModelForAnalytics().setCarouselSection("product-grid");
                productModel.getProductModelForAnalytics().setEvar14("#" + productModel.getProductModelForAnalytics().getCarouselSection() + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null));
            } else if (f instanceof OfferDetailsFragment || (viewModel.isToDisplayNewOfferDetailScreen() && f instanceof OfferDetailsFrag)) {
                productModel.getProductModelForAnalytics().setCarouselSection("offer-drawer");
                productModel.getProductModelForAnalytics().setEvar14("#" + productModel.getProductModelForAnalytics().getCarouselSection() + "#" + ProductModelKt.getSearch(productModel) + "#offer-details" + ProductModelKt.getCoordinatesFrom(productModel, products, null));
            } else if (f instanceof PopularItemsFragment) {
                productModel.getProductModelForAnalytics().setCarouselSection("product-grid");
                productModel.getProductModelForAnalytics().setEvar14("#" + productModel.getProductModelForAnalytics().getCarouselSection() + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null));
            }
        } else if (Utils.getCurrentDisplayingUMAFragment(MainActivity.this) != null) {
            Fragment currentFragment = Utils.getCurrentDisplayingUMAFragment(MainActivity.this);
            // The local section starts from the product's own value. When that is null or empty,
            // it can be filled from the AEM zone analytics string below.
            String carouselSection = productModel.getProductModelForAnalytics().getCarouselSection();

            if ((carouselSection == null || carouselSection.isEmpty())
                    && productModel.getSmartProductModel() != null
                    && productModel.getSmartProductModel().getAemZoneAnalytics() != null) {
                // The pipe is escaped because String.split takes a regex, and a bare "|" would
                // split between every character.
                String[] analytics = productModel.getSmartProductModel().getAemZoneAnalytics().split("\\|");
                // At least four parts are required, although only the third is read. For example,
                // "a|b|top-picks|d" gives "top picks", but "a|b|top-picks" leaves the section
                // unchanged.
                if (analytics.length > 3) carouselSection = analytics[2].replace("-", " ");
            }

            if (currentFragment instanceof HomeFragment) {
                String analyticsPayload = "",
                        adobeAnalyticsPayload = "";

                HomeFragment homeFragment = (HomeFragment) currentFragment;

                if (homeFragment.getZoneDataModel() != null) {
                    AEMZoneUiModel zoneUiModel = homeFragment.getZoneDataModel();

                    if (productModel.getSmartProductModel().smartProductImpressions(false) != null) {
                        // Cart additions and the impression flag are joined with "#", and spaces
                        // become hyphens. This is only done when smart impressions are non-null.
                        adobeAnalyticsPayload =
                                (productModel.getSmartProductModel().smartProductCartAdditions() + "#" + zoneUiModel.getIsImpressionTrackEnabled()).replace(" ", "-");

                    }
                    if (zoneUiModel != null) {
                        String subTitle = "";
                        if (zoneUiModel.getSubTitle() != null) {
                            subTitle = "-" + zoneUiModel.getSubTitle();
                        }

                        String title = zoneUiModel.getTitle() + subTitle;
                        // "Top Deals" with subtitle "Weekly" gives "top-deals-weekly". Without a
                        // subtitle it is just "top-deals".
                        carouselSection = title.toLowerCase().replace(" ", "-");
                    } else {
                        String preferences = zoneUiModel.getPreferences();
                        String preferenceType = zoneUiModel.getPreferencesType();
                        if (preferences.equalsIgnoreCase(carouselSection.toLowerCase().replace(" ", "-"))) {
                            if (preferenceType.equalsIgnoreCase("classic")) {
                                carouselSection = "picked-for-you";
                            } else if (preferenceType.equalsIgnoreCase("Implicit")) {
                                carouselSection = carouselSection.toLowerCase().replace(" ", "-") + "-picks-for-you";
                            }
                        }
                    }
                }
                // The section is stored before the payload is built, so the stored value keeps its
                // original case and spaces. The payload lowercases it and hyphenates it.
                productModel.getProductModelForAnalytics().setCarouselSection(carouselSection);
                // A null section drops the leading "#section" piece entirely. Coordinates use the
                // DFTA list when DFTA is active and the home list otherwise.
                analyticsPayload = (carouselSection == null ? "" : "#" + carouselSection.toLowerCase()).replace(" ", "-") + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, !viewModel.isDftaActive() ? homeFragment.getHomeDataListForAnalytics() : viewModel.getDftaDataListForAnalytics());
                // The same payload appears twice: once before the cart and impression part, and
                // again after the "|eVar215=home" marker.
                productModel.getProductModelForAnalytics().setEvar14(analyticsPayload + adobeAnalyticsPayload + "|eVar215=home" + analyticsPayload);

            } else if (currentFragment instanceof SellerLandingFragment) {
                productModel.getProductModelForAnalytics().setEvar14("#" + carouselSection + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null));
            } else if (currentFragment instanceof SellerSearchFragment) {
                productModel.getProductModelForAnalytics().setEvar14("#search-results#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null));
            } else if (currentFragment instanceof DealsFragment) {
                DealsFragment dealsFragment = (DealsFragment) currentFragment;
                String currentFrgTag = dealsFragment.getCurrentDisplayFragmentTag();
                // Only the BOGO and promo tabs set evar14. Other deals tabs leave it unchanged.
                if (currentFrgTag.equals("BogoDealsFragment") || currentFrgTag.equals(PromoTabDetailsFragment.Companion.getTAG())) {
                    productModel.getProductModelForAnalytics().setCarouselSection("product-grid");
                    productModel.getProductModelForAnalytics().setEvar14("#" + productModel.getProductModelForAnalytics().getCarouselSection() + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null));

                }
            } else if ((currentFragment instanceof MyItemsFragment) || (currentFragment instanceof BuyItAgainFragment)) {
                String currentFrgTag;
                if (currentFragment instanceof MyItemsFragment) {
                    currentFrgTag = ((MyItemsFragment) currentFragment).getCurrentDisplayFragmentTag();
                } else {
                    // BuyItAgainFragment has no inner tag lookup, so its own tag is used. That
                    // always matches the check below.
                    currentFrgTag = BuyItAgainFragment.Companion.getTAG();
                }

                String aemZoneAnalyticsPayLoad = "";

                // This is built before the carousel section is changed below, so evar14 carries
                // the section as it was on entry. The later setters only change the stored
                // section.
                String analyticsPayload = "#" + productModel.getProductModelForAnalytics().getCarouselSection() + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null);

                if (currentFrgTag.equals(BuyItAgainFragment.Companion.getTAG()) ||
                        currentFrgTag.equals(DynamicBuyItAgainFragment.Companion.getTAG()) ||
                        currentFrgTag.equals(LastOrderLandingFragmentMVVM.Companion.getTAG())) {
                    if (currentFrgTag.equals(BuyItAgainFragment.Companion.getTAG()) ||
                            currentFrgTag.equals(DynamicBuyItAgainFragment.Companion.getTAG())) {
                        if (productModel.getSmartProductModel() != null
                                && productModel.getSmartProductModel().smartProductCartAdditions() != null) {
                            // The eVar215 part embeds this screen's payload, passed through
                            // AdobeAnalytics.evar14value.
                            aemZoneAnalyticsPayLoad = productModel.getSmartProductModel().smartProductCartAdditions() + "#false|eVar215=" + AdobeAnalytics.evar14value(analyticsPayload);

                        }

                        // The default section applies only when the local section is still empty
                        // after the AEM zone fallback.
                        if (carouselSection == null || carouselSection.isEmpty()) {
                            productModel.getProductModelForAnalytics().setCarouselSection("product-grid");
                        }
                    } else if (currentFrgTag.equals(LastOrderLandingFragmentMVVM.Companion.getTAG())) {
                        // The section comes from a string resource here rather than a literal.
                        productModel.getProductModelForAnalytics().setCarouselSection(getString(R.string.label_my_last_order));
                    }
                    productModel.getProductModelForAnalytics().setEvar14(analyticsPayload + aemZoneAnalyticsPayLoad);
                }

            } else if (currentFragment instanceof SeeAllAemFragment) {
                SeeAllAemFragment seeAllAemFragment = (SeeAllAemFragment) currentFragment;
                String title = "",
                        analyticsPayLoad = "";

                AEMZoneUiModel aemZoneUiModel = seeAllAemFragment.getDataModel();
                if (productModel.getSmartProductModel() != null && productModel.getSmartProductModel().smartProductCartAdditions() != null) {
                    // The impression flag is left empty when the screen has no data model, giving
                    // a trailing "#".
                    analyticsPayLoad = productModel.getSmartProductModel().smartProductCartAdditions() + "#" + (aemZoneUiModel != null ? aemZoneUiModel.getIsImpressionTrackEnabled() : "");
                    analyticsPayLoad = analyticsPayLoad.replace(" ", "-");
                }

                if (aemZoneUiModel != null) {
                    carouselSection = aemZoneUiModel.getTitle() + (aemZoneUiModel.getSubTitle() != null ? " " + aemZoneUiModel.getSubTitle() : "");
                    // Title and subtitle are joined with a space, then hyphenated and given a
                    // drawer suffix. "Top Deals" with "Weekly" gives "top-deals-weekly-drawer".
                    // With no data model the title stays empty and the payload starts with "##".
                    title = carouselSection.toLowerCase().replace(" ", "-") + "-drawer";
                }

                // Every product on this screen gets row 0, and this is set before the coordinates
                // below are built.
                productModel.getProductModelForAnalytics().setRowPosition(0);

                productModel.getProductModelForAnalytics().setCarouselSection(carouselSection);
                String analyticsPayload = "#" + title + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null);
                // The limit of 2 splits on the first colon only, and the last element is used.
                // "home:deals:x" gives "deals:x", and a value with no colon is used whole.
                String[] previousPage = AdobeAnalytics.getPreviousPage().toString().split(":", 2);
                productModel.getProductModelForAnalytics().setEvar14(analyticsPayload + analyticsPayLoad + "|eVar215=" + previousPage[previousPage.length - 1] + analyticsPayload);
            } else if (currentFragment instanceof SearchContainerFragment) {
                SearchContainerFragment searchContainerFragment = (SearchContainerFragment) currentFragment;
                Fragment fragment = searchContainerFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                // Only the search results child produces evar14. Any other child of the container
                // leaves it unchanged.
                if (fragment != null && fragment instanceof SearchResultsFragment) {
                    carouselSection = "product-grid";
                    String coordinatePayload = ProductModelKt.getCoordinatesFrom(productModel, products, null);
                    if (ProductModelKt.isSpotlightVideoAd(productModel)) {
                        // The ad position counts only products with a non-null, non-empty id, and
                        // indexOf matches by equals. With index 2 the coordinates become
                        // "#r3#s01". A product that is not in the filtered list gives index -1 and
                        // "#r0".
                        List<ProductModel> listOfAd = products.stream()
                                .filter(item -> !(item.getId() == null || (item.getId().isEmpty())))
                                .collect(Collectors.toList());
                        int index = listOfAd.indexOf(productModel);
                        coordinatePayload = "#r" + (index + 1) + "#s01";
                        carouselSection = "video-grid";
                    }
                    productModel.getProductModelForAnalytics().setCarouselSection(carouselSection);
                    productModel.getProductModelForAnalytics().setEvar14("#" + productModel.getProductModelForAnalytics().getCarouselSection() + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + coordinatePayload);
                }

            } else if (currentFragment instanceof BrowseFragment) {
                BrowseFragment browseFragmentFragment = (BrowseFragment) currentFragment;
                // Coordinates here are computed against the browse aisle adapter list rather than
                // an empty list.
                productModel.getProductModelForAnalytics().setEvar14("#" + carouselSection + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, browseFragmentFragment.getAisleAdapterDataListForAnalytics()));

            } else if (currentFragment instanceof AemLandingPageFragment) {
                AemLandingPageFragment aemLandingPageFragment = (AemLandingPageFragment) currentFragment;
                AEMZoneUiModel aemZoneUiModel = aemLandingPageFragment.getDataModel();
                String analyticsPayLoad = "";
                if (productModel.getSmartProductModel() != null && productModel.getSmartProductModel().smartProductCartAdditions() != null) {
                    // As on the see-all screen, the impression flag is empty when there is no data
                    // model.
                    analyticsPayLoad = productModel.getSmartProductModel().smartProductCartAdditions() + "#" + (aemZoneUiModel != null ? aemZoneUiModel.getIsImpressionTrackEnabled() : "");
                    analyticsPayLoad = analyticsPayLoad.replace(" ", "-");
                }

                productModel.getProductModelForAnalytics().setEvar14("#" + carouselSection + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null) + analyticsPayLoad);
            } else if (currentFragment instanceof ProductListContainerFragment) {
                productModel.getProductModelForAnalytics().setPageName("aisle");
                productModel.getProductModelForAnalytics().setEvar14("#" + carouselSection + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null));
            } else if (currentFragment instanceof ProductDetailsFragment) {
                // The product's own section takes priority. The local value, which may come from
                // the AEM zone, is used only when that is null.
                String section = productModel.getProductModelForAnalytics().getCarouselSection() == null ? carouselSection : productModel.getProductModelForAnalytics().getCarouselSection();
                if (section != null && section.contains("drawer")) {
                    section = section.concat("-drawer").toLowerCase();
                }
                productModel.getProductModelForAnalytics().setEvar14("#" + section + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, null));
            }
            // This runs after whichever UMA branch matched. When a DftaFragment is found by its
            // tag, it overwrites the evar14 set above.
            if (viewModel.isDftaActive()) {
                String title = carouselSection != null ? carouselSection.toLowerCase().replace(" ", "-") : "",
                        analyticsPayLoad = "";
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(DftaFragment.Companion.getTAG());
                if (fragment instanceof DftaFragment) {
                    DftaFragment dftaFragment = (DftaFragment) fragment;
                    AEMZoneUiModel aemZoneUiModel = dftaFragment.getZoneDataModel();
                    if (aemZoneUiModel != null) {
                        String subTitle = "";
                        if (aemZoneUiModel.getSubTitle() != null) {
                            // The subtitle is joined with a space that becomes a hyphen. "Top
                            // Deals" with "Weekly" gives "top-deals-weekly".
                            subTitle = " " + aemZoneUiModel.getSubTitle();
                        }
                        title = aemZoneUiModel.getTitle() + subTitle;
                        title = title.toLowerCase().replace(" ", "-");
                        analyticsPayLoad = (productModel.getSmartProductModel().smartProductCartAdditions() + "#" + aemZoneUiModel.getIsImpressionTrackEnabled()).replace(" ", "-");
                    }
                    // DFTA is always active inside this block, so coordinates come from the view
                    // model's DFTA list.
                    String analyticsPayload = "#" + title + "#" + ProductModelKt.getSearch(productModel) + "#" + ProductModelKt.getRecommendations(productModel) + ProductModelKt.getCoordinatesFrom(productModel, products, !viewModel.isDftaActive() ? ((HomeFragment) currentFragment).getHomeDataListForAnalytics() : viewModel.getDftaDataListForAnalytics());
                    // The eVar215 value is fixed here rather than taken from the previous page,
                    // and the payload is repeated after it.
                    productModel.getProductModelForAnalytics().setEvar14(analyticsPayload + analyticsPayLoad + "|eVar215=erums:cart:dnf" + analyticsPayload);
                }
            }
        }
    }

}
