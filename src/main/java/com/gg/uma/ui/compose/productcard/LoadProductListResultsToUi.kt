/*
 * Shows a list of product cards in Compose and sends card clicks to handlers chosen by click type.
 * The composable remembers the grid state, weak references to the two listeners and the last
 * clicked offer. On each composition it copies view-model flags into the shared
 * ProductCardItemWrapper fields. It also works out from the grid layout whether the end of the
 * list is on screen, and if so asks the results listener for the next page. Clicks pass through
 * handleProductListClickEvent to small handlers that call MainActivityViewModel, the
 * ProductListener or the ProductListResultsListener. The add-to-list, stepper and coupon paths
 * also update offer status, send analytics and mark products for refresh, and the scissor-clip
 * LiveData drives an effect that restamps the offers matching the last clicked one.
 */
package com.gg.uma.ui.compose.productcard

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.gg.uma.api.util.Utils
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.constants.Constants
import com.gg.uma.extension.beaconId
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.commons.analytics.ProductImpressionsAnalytics
import com.gg.uma.feature.shoppinglist.utils.customListUserMessageOnAddingItem
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.gg.uma.util.ClipOfferUtils
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.Util
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.adapters.triggerApptentiveEventForGlobalSearchATL
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.search
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.twowaycomm.utils.getActivity
import java.lang.ref.WeakReference
import java.util.SortedMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Column count for every card type except VPC and NON_SCROLLABLE_GRID, which get
 * VERTICAL_GRID_COLUMN; updateProductCardItemWrapper reads both values.
 */
val DEFAULT_NO_OF_COLUMN = 1
val VERTICAL_GRID_COLUMN = 2

/**
 * Only the config is required. With a null view model, onClick does nothing because its body sits
 * inside mainActivityViewModel?.let, and the scissor-clip effect is never set up.
 */
@Composable
fun <T> LoadProductListResultsToUi(
    productListResultsConfig: LoadProductListResultsConfig<T>,
    mainActivityViewModel: MainActivityViewModel? = null,
    productLister: ProductListener? = null,
    productListResultsListener: ProductListResultsListener? = null
) {

    // Captured here because the click handlers need a Context for snackbars, string resources and
    // finding the current fragment.
    val context = LocalContext.current

    // The same grid state goes to ProductList for drawing and to isLast, which reads its
    // layoutInfo to decide on pagination.
    val lazyListState = rememberLazyGridState()

    // This scope is tied to the composition and is passed to sendSponsoredAdViewImpression, so
    // ad-view coroutines launched from it are cancelled when the list leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // remember has no keys, so the WeakReference built on first composition is kept across
    // recompositions, and the listener can still be garbage collected.
    val mProductLister = remember {
        WeakReference<ProductListener>(productLister)
    }

    // Same pattern as above; get() can return null at any later point, so every caller null-checks
    // it.
    val mProductListResultsListener = remember {
        WeakReference<ProductListResultsListener>(productListResultsListener)
    }

    // Holds the offer from the most recent coupon click. The scissor-clip effect below runs only
    // while this offer has a non-null id.
    val offerObj = remember {
        mutableStateOf(OfferObject())
    }

    // Null when there is no view model; otherwise each emission of scissorClip recomposes this
    // function.
    val scissorClip = mainActivityViewModel?.scissorClip?.observeAsState()

    // Runs on every recomposition so the wrapper fields are written before ProductList reads them
    // while drawing cards.
    updateProductCardItemWrapper(mainActivityViewModel, productListResultsConfig)

    // derivedStateOf reruns the block when the layout info or the snapshot list it reads changes.
    // It signals readers only when the Boolean result itself changes, so scrolling does not
    // recompose this function on every frame.
    val shouldStartPaginate = remember {
        derivedStateOf {
            // Only ProductModel entries reach the sponsored-impression callback inside isLast;
            // other row types are dropped.
            val filteredList =
                productListResultsConfig.productListResults.filterIsInstance<ProductModel>()
            // isLast also reports sponsored ad impressions, so every re-evaluation of this derived
            // state can fire that callback.
            val isLast = isLast(
                filteredList, mProductListResultsListener.get(), lazyListState
            )
            // Elvis binds tighter than &&, so this reads as isLast && (isLastPage?.not() ?:
            // false). Pagination therefore starts only when isLastPage is explicitly false. For
            // example, isLast true with isLastPage null gives false.
            isLast && productListResultsConfig.isLastPage?.not() ?: false
        }
    }

    // The list instance from first composition is kept. Because it is a SnapshotStateList, changes
    // to its contents still recompose, and clicks and offer updates act on that same instance.
    val productsListResult = remember {
        productListResultsConfig.productListResults
    }

    // The effect is only placed in the composition after a coupon click has stored an offer with
    // an id and scissorClip has emitted a value.
    if (mainActivityViewModel != null && scissorClip?.value != null && offerObj.value.id != null) {
        // Keyed on the clip value, so the block runs again only when scissorClip emits something
        // different.
        LaunchedEffect(scissorClip.value) {
            // Sets the refresh flag once; nothing here resets it.
            if (!mainActivityViewModel.refreshListWithOffers) mainActivityViewModel.refreshListWithOffers =
                true
            // "C" marks the offer as clipped, "U" as unclipped
            val newStatus = if (scissorClip.value == true) "C"
            else "U"
            // Restamps every offer on each listed product that carries the clicked offer id, and
            // marks those products for refresh.
            updateOfferStatus(
                offerObj.value,
                productsListResult,
                mainActivityViewModel,
                newStatus
            )
        }
    }

    // The effect exists only while the value is true. When the value goes false the effect leaves
    // the composition, so the listener gets exactly one call for each change from false to true.
    if (shouldStartPaginate.value) {
        LaunchedEffect(shouldStartPaginate.value) {
            // The argument is always true here, because this code runs only inside the true
            // branch.
            mProductListResultsListener.get()?.productListPaginationResult(shouldStartPaginate.value)
        }
    }

    // ProductList calls the two callbacks below for sponsored-ad views and for batches of product
    // impressions; a null sponsored product is skipped.
    ProductList(productListResults = productsListResult,
        lazyGridState = lazyListState,
        config = productListResultsConfig,
        triggerSponsoredAdViewCallback = {
            it?.let { product ->
                sendSponsoredAdViewImpression(
                    product, productListResultsConfig, mainActivityViewModel, coroutineScope
                )
            }
        },
        triggerProductsReportImpressionCallBack = {
            sentProductsReportImpression(
                it,
                productListResultsConfig
            )
        },
        listener = mProductListResultsListener.get(),
        onClick = { onClickReqModel ->

            mainActivityViewModel?.let {

                // Replaces the previous offer on every click; clicks that are not coupon clicks
                // store a fresh OfferObject.
                offerObj.value =
                    onClickReqModel.couponClickRequestModel?.offerObj ?: OfferObject()

                // For an add-CTA coupon click, the offer is marked clipped both locally and across
                // the list immediately, before the general routing below runs.
                if (ProductCardItemWrapper.checkIsCouponClickTypeAddCtaClickType(
                        onClickReqModel.clickType
                    )
                ) {
                    // Saves the clipped state for this offer id through ClipOfferUtils, using the
                    // captured context.
                    ClipOfferUtils.updateClipStateForLocalOffer(
                        context, offerObj.value.id, true
                    )
                    updateOfferStatus(
                        offerObj.value,
                        productsListResult,
                        it,
                        "C"
                    )
                }

                // Navigation, the cart stepper, lists and coupons all go through the click-type
                // router.
                handleProductListClickEvent(
                    context, onClickReqModel,
                    productsListResult,
                    it,
                    productListResultsConfig, mProductListResultsListener, mProductLister
                )
            }

        })
}

/**
 * Sends each click to exactly one handler based on its ClickType. Click types not listed here
 * reach the empty else branch and are ignored.
 */
fun <T> handleProductListClickEvent(
    context: Context,
    onClickReqModel: OnClickRequestModel<*>,
    productsListResult: SnapshotStateList<T>,
    mainActivityViewModel: MainActivityViewModel,
    productListResultsConfig: LoadProductListResultsConfig<T>? = null,
    productListResultsListener: WeakReference<ProductListResultsListener>? = null,
    productLister: WeakReference<ProductListener>? = null
) {

    val clickType = onClickReqModel.clickType
    // Null when the clicked item is not a ProductModel, as with spotlight or banner models; the
    // handlers that take this value return early on null.
    val model: ProductModel? = (onClickReqModel.productModel as? ProductModel)
    val productCardType = productListResultsConfig?.productCardType
    // Read once here. It is null when the listener was collected or never passed in, and then the
    // wine and skinny-banner branches do nothing.
    val productListResultsListenerFromNonNull = productListResultsListener?.get()

    when (clickType) {
        ClickType.ITEM_CLICK -> handleProductItemClickEvent(onClickReqModel, mainActivityViewModel, productCardType)
        // ADD_TO_CART and the PLUS/MINUS/CUSTOMIZE branch below both call handleStepper, which
        // chooses its path by pdsStepperType, not by click type.
        ClickType.ADD_TO_CART -> {
            handleStepper(
                context,
                mainActivityViewModel,
                productLister,
                onClickReqModel,
                productsListResult,
                productListResultsListener
            )
        }

        // The three coupon types share one entry point; onCouponClick separates them again after
        // checking the position.
        ClickType.SINGLE_COUPON_CLICKED, ClickType.MULTI_COUPON_CLICKED, ClickType.COUPON_CLIPPED -> {
            handleCouponClickEvent(
                onClickReqModel,
                mainActivityViewModel,
                productLister,
                productListResultsListener
            )
        }

        ClickType.SPOTLIGHT_HEADER_CLICK -> {
            handleSpotLightHeaderClickEvent(
                onClickReqModel,
                productListResultsListener
            )
        }

        // A null config makes the search flag false because of the == true comparison.
        ClickType.ADD_TO_LIST -> {
            handleAddToListClickEvent(
                context,
                onClickReqModel, mainActivityViewModel, productsListResult,
                productLister, productListResultsListener,
                productListResultsConfig?.isProductListSearch == true
            )
        }
        // Both click types pass the product's AEM zone model to viewAllProducts.
        ClickType.MARKETING_TILE_CLICK, ClickType.VIEW_MORE_CARD_CLICK -> handleMarketingTileClickEvent(onClickReqModel, productListResultsListener)
        ClickType.MKP_SELLER -> handleMkpSellerClickEvent(model, mainActivityViewModel)
        ClickType.AISLE_TAG -> handleAisleTagClickEvent(model, mainActivityViewModel)
        // Same call as the ADD_TO_CART branch above.
        ClickType.PLUS, ClickType.MINUS, ClickType.CUSTOMIZE -> handleStepper(
            context,
            mainActivityViewModel,
            productLister,
            onClickReqModel,
            productsListResult,
            productListResultsListener
        )

        ClickType.ADD_TO_CART_BOTTOM_SHEET -> handleAddToCartBottomSheetClickEvent(
            model, mainActivityViewModel
        )

        ClickType.SELECT_WEIGHT -> handleSelectWeightClickEvent(model, mainActivityViewModel)

        ClickType.SIMILAR_ITEM -> handleSimilarItemClickEvent(model, mainActivityViewModel)

        ClickType.PRODUCT_VARIANT_CLICK -> handleProductVariantClickEvent(
            onClickReqModel, mainActivityViewModel, productCardType
        )
        // These three types forward the raw click type and model to the listener's
        // viewAllProducts.
        ClickType.MEALS_CAROUSEL_CLICK, ClickType.VIEW_ALL_PRODUCTS, ClickType.NO_DEALS_CAROUSEL_CLICK -> handleNoDealsCarouselClickEvent(
            onClickReqModel, productListResultsListener
        )

        // The flag passed to navigateToWineShop separates this carousel tap (false) from the
        // explore-cellar tap below (true).
        ClickType.WINE_CAROUSAL_CLICK -> productListResultsListenerFromNonNull?.navigateToWineShop(
            false
        )

        ClickType.EXPLORE_WINE_CELLAR_CLICK -> productListResultsListenerFromNonNull?.navigateToWineShop(
            true
        )

        ClickType.SKINNY_BANNER_CLICK -> productListResultsListenerFromNonNull?.navigateToSkinnyBannerSearch()

        ClickType.SNS_LINK_CLICK -> handleSnsLinkClickEvent(onClickReqModel, mainActivityViewModel)

        // The last argument separates a banner tap (false) from a tap on its disclaimer (true).
        ClickType.MERCH_BANNER_CLICK -> handleMerchBannerClickEvent(
            onClickReqModel,
            productListResultsListener,
            false
        )

        ClickType.MERCH_DISCLAIMER_CLICK -> handleMerchBannerClickEvent(
            onClickReqModel,
            productListResultsListener,
            true
        )

        // Only calls isSignInRequired on the product listener; the returned value is not used
        // here.
        ClickType.SHOW_SIGNUP_PAGE -> {
            productLister?.get()?.isSignInRequired()
        }
        else -> {}
    }
}

/**
 * Position becomes -1 when absent. The model is passed as an AEMZoneUiModel, or as null when it is
 * any other type.
 */
fun handleMerchBannerClickEvent(
    onClickReqModel: OnClickRequestModel<*>,
    productListResultsListener: WeakReference<ProductListResultsListener>?,
    isFromDisclaimer: Boolean = false
) {
    val position = onClickReqModel.position ?: -1
    val model = onClickReqModel.productModel
    productListResultsListener?.get()
        ?.merchBannerClick(position, model as? AEMZoneUiModel, isFromDisclaimer)
}

/**
 * Needs the click model to be a ProductModel, because getSnSBundleData casts it directly. The
 * method builds the bundle, tracks the tap, then either opens the partner webview or hands off to
 * handleClickEventSubscriptionInactive.
 */
fun handleSnsLinkClickEvent(
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel
) {
    val scheduleAndSaveBundle = getSnSBundleData(onClickReqModel, mainActivityViewModel)
    val model = onClickReqModel.productModel as? ProductModel

    // The frequency label comes from the currently selected save-and-schedule frequency stored on
    // the view model.
    val frequencyValue =
        mainActivityViewModel.getSelectedFrequencyValueText(mainActivityViewModel._saveScheduleSelectedFrequencyValue.value)

    val isProductOptedForSaveAndSchedule =
        mainActivityViewModel.isProductOptedForSaveAndSchedule(model?.id)

    mainActivityViewModel.isTrackSnsAction = true

    trackSnsLinkAction(
        model?.id,
        frequencyValue,
        isProductOptedForSaveAndSchedule,
        model?.productTrackingIsDisabled
    )

    // True only when the product exists, its subscription is active and it has no fulfillment
    // date; a null model gives false through the == true comparison.
    val hasNoFulfillmentDate = model?.let {
        mainActivityViewModel.isSubscriptionActive(it) &&
            mainActivityViewModel.getFullFillmentDate(it).isNullOrEmpty()
    } == true

    // An active subscription with no date goes straight to the partner webview; every other case
    // goes to the next handler.
    if (hasNoFulfillmentDate) {
        PartnerWebviewHelper.createPartnerWebview(
            Constants.Partner.SCHEDULE_SAVE,
            isTrackingPrivacy = true
        )
    } else {
        handleClickEventSubscriptionInactive(
            onClickReqModel,
            mainActivityViewModel, scheduleAndSaveBundle, model
        )
    }
}

/**
 * Chooses between the save-schedule CTA, product details and the partner webview, based on the CTA
 * text. Nothing happens when snsCtaText is null.
 */
fun handleClickEventSubscriptionInactive(
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel,
    scheduleAndSaveBundle: Bundle? = null, productModel: ProductModel? = null
) {
    // True when the CTA text contains the string returned by isSubscriptionInActive(false), and
    // null when there is no CTA text.
    val isNewSnSContent = onClickReqModel.snsCtaText?.contains(
        mainActivityViewModel.isSubscriptionInActive(false)
    )

    isNewSnSContent?.let {
        // When the view model accepts this label as the new-user flow, the bundle goes to
        // saveScheduleCta; it is skipped if the bundle is null.
        if (mainActivityViewModel.isSnsBiaFlowNewUserSnsLabel(isNewSnSContent)) {
            scheduleAndSaveBundle?.let { bundle ->
                mainActivityViewModel.saveScheduleCta(
                    bundle,
                    isNewSnSContent
                )
            }
        } else {
            // New users go to product details only when both the model and the position are
            // present; otherwise nothing opens.
            if (mainActivityViewModel.isNewSnSUser()) {
                productModel?.let { model ->
                    onClickReqModel.position?.let { position ->
                        mainActivityViewModel.openProductDetails(
                            model,
                            position,
                            false,
                            false,
                            false,
                            true
                        )
                    }
                }
            } else {
                PartnerWebviewHelper.createPartnerWebview(
                    Constants.Partner.SCHEDULE_SAVE,
                    isTrackingPrivacy = true
                )
            }
        }
    }
}

/**
 * Packs the product's display and subscription values into a Bundle under fixed keys. It throws
 * ClassCastException if the click model is not a ProductModel.
 */
fun getSnSBundleData(
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel
): Bundle {
    val model = onClickReqModel.productModel as ProductModel
    return bundleOf(
        "SCHEDULE_SAVE_INFO" to mainActivityViewModel.saveAndScheduleBtnLabel(
            model, false
        ),
        "PRODUCT_TITLE" to model.name,
        "PRODUCT_IMAGE" to model.imageUrl,
        "PRODUCT_DESC" to model.description,
        "ORIGINAL_PRICE" to model.price.toString(),
        "PRODUCT_SUBSCRIBED" to mainActivityViewModel.isProductOptedForSaveAndSchedule(
            model.id
        ),
        "PRODUCT_SCHEDULED_DATE" to model.id?.let {
            // The scheduled date is null when the product has no id.
            mainActivityViewModel.productFulfillmentDateForSaveAndSchedule(
                it
            )
        },
        "PRODUCT_ID" to model.id
    )
}

/**
 * Forwards the click type and the raw model without checking them; the listener decides what to
 * show.
 */
fun handleNoDealsCarouselClickEvent(
    onClickReqModel: OnClickRequestModel<*>,
    productListResultsListener: WeakReference<ProductListResultsListener>?
) {
    productListResultsListener?.get()?.viewAllProducts(
        onClickReqModel.clickType,
        onClickReqModel.productModel
    )
}

/**
 * Opens product details only for a ProductModel click with a known position. For HPC cards it
 * first copies the variant flag to both the view model and the model.
 */
fun handleProductItemClickEvent(
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel, productCardType: ProductCardType?
) {
    onClickReqModel.position?.let {
        (onClickReqModel.productModel as? ProductModel)?.let { model ->
            var isProductVariant = false
            if (productCardType == ProductCardType.HPC) {
                // with(ProductCardItemWrapper) brings the isProductVariantEnabled extension into
                // scope for the model.
                isProductVariant = with(ProductCardItemWrapper) { model.isProductVariantEnabled }
                mainActivityViewModel.isFromBaseVariant = isProductVariant
                model.isToShowBaseVariantPDP = isProductVariant
            }
            mainActivityViewModel.openProductDetails(
                model, it
            )
        }
    }
}

/**
 * Same guards as an item click, but for HPC cards it marks the base-variant link as clicked
 * instead of setting isToShowBaseVariantPDP.
 */
fun handleProductVariantClickEvent(
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel,
    productCardType: ProductCardType? = null
) {
    onClickReqModel.position?.let {
        (onClickReqModel.productModel as? ProductModel)?.let { model ->
            if (productCardType == ProductCardType.HPC) {
                mainActivityViewModel.isFromBaseVariant =
                    with(ProductCardItemWrapper) { model.isProductVariantEnabled }
                model.isBaseVariantLinkClicked = true
            }
            mainActivityViewModel.openProductDetails(
                model, it
            )
        }
    }
}


/**
 * Returns early when the listener is gone. The AEM zone model is null when the clicked item is not
 * a ProductModel.
 */
fun handleMarketingTileClickEvent(
    onClickReqModel: OnClickRequestModel<*>,
    productListResultsListener: WeakReference<ProductListResultsListener>?
) {
    val productListResultsListenerFromNonNull = productListResultsListener?.get() ?: return
    val clickType = onClickReqModel.clickType
    val productModel = onClickReqModel.productModel as? ProductModel
    productListResultsListenerFromNonNull.viewAllProducts(clickType, productModel?.aemZoneUiModel)
}

/**
 * Both the add-to-list state holder and the position are required; if either is missing, the click
 * is dropped.
 */
fun <T> handleAddToListClickEvent(
    context: Context,
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel,
    productsListResult: SnapshotStateList<T>,
    productLister: WeakReference<ProductListener>?,
    productListResultsListener: WeakReference<ProductListResultsListener>?,
    isProductListSearch: Boolean = false
) {
    val isAddedToProductList = onClickReqModel.isAddedToProductList ?: return
    val position = onClickReqModel.position ?: return
    addProductToList(
        context, productsListResult,
        mainActivityViewModel, productLister, onClickReqModel,
        isProductListSearch, isAddedToProductList, productListResultsListener, position
    )
}

/**
 * Without a position the coupon click is ignored.
 */
fun handleCouponClickEvent(
    onClickReqModel: OnClickRequestModel<*>,
    mainActivityViewModel: MainActivityViewModel,
    productLister: WeakReference<ProductListener>?,
    productListResultsListener: WeakReference<ProductListResultsListener>?
) {
    val position = onClickReqModel.position ?: return
    // Sets the shared page-name constant when cards are shown from product details; nothing here
    // resets it.
    if (ProductCardItemWrapper.isFromPDP) {
        com.dornerel.mcommerce.android.util.Constants.PAGE_NAME = "product-details"
    }
    onCouponClick(
        mainActivityViewModel,
        productLister,
        productListResultsListener,
        onClickReqModel,
        position
    )
}

/**
 * Ignores the click when the model is null; otherwise opens the way finder for the product.
 */
fun handleAisleTagClickEvent(
    productModel: ProductModel? = null,
    mainActivityViewModel: MainActivityViewModel
) {
    productModel
        ?: return
    mainActivityViewModel.openWayFinder(productModel)
}


/**
 * Opens the quantity picker with no second argument; a null model does nothing.
 */
fun handleAddToCartBottomSheetClickEvent(
    productModel: ProductModel? = null,
    mainActivityViewModel: MainActivityViewModel
) {
    productModel
        ?: return
    mainActivityViewModel.openProductQty(
        productModel,
        null
    )
}

/**
 * Opens the weight picker; a null model does nothing.
 */
fun handleSelectWeightClickEvent(
    productModel: ProductModel? = null,
    mainActivityViewModel: MainActivityViewModel
) {
    productModel
        ?: return
    mainActivityViewModel.openProductWeight(productModel, null)
}

/**
 * Opens similar items; a null model does nothing.
 */
fun handleSimilarItemClickEvent(
    productModel: ProductModel? = null,
    mainActivityViewModel: MainActivityViewModel
) {
    productModel
        ?: return
    mainActivityViewModel.openSimilarItems(productModel)
}

/**
 * With the global beacon flag on and a screen name set, the view-beacon id goes to
 * trackSponsoredProductAdViewImpressions. Otherwise, buy-it-again products fire their view beacon
 * through triggerCriteoAdViewEvent, and other products are tracked only when the view model
 * reports them as not yet viewed. A null view model sends nothing.
 */
fun sendSponsoredAdViewImpression(
    productModel: ProductModel,
    productListResultsConfig: LoadProductListResultsConfig<*>,
    mainActivityViewModel: MainActivityViewModel? = null,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) {

    val adScreen = productListResultsConfig.screenName
    mainActivityViewModel?.let {
        if (ProductCardItemWrapper.isGlobalBeaconTrackerFFEnabled && adScreen != null) {
            val onViewBeacon = productModel.eventTracking?.beacons?.onViewBeacon
            val beaconId = onViewBeacon?.beaconId("rm?")
            mainActivityViewModel.trackSponsoredProductAdViewImpressions(beaconId,adScreen)
        } else {
            if (productModel.isFromBuyItAgain) {
                triggerCriteoAdViewEvent(productModel, coroutineScope, mainActivityViewModel)
            } else if (mainActivityViewModel.isSponsoredProductNotViewed(
                    productModel
                )
            ) {
                mainActivityViewModel.trackSponsoredProduct(productModel)
            }
        }
    }
}

/**
 * Fires the view beacon at most once per product. It is skipped when the beacon is null or empty,
 * or when onViewBeaconCalled is already true, and the flag is set only after onAdViewed returns
 * inside the coroutine.
 */
fun triggerCriteoAdViewEvent(
    productModel: ProductModel,
    coroutineScope: CoroutineScope,
    mainActivityViewModel: MainActivityViewModel
) {
    val onViewBeacon = productModel.eventTracking?.beacons?.onViewBeacon
    if (!onViewBeacon.isNullOrEmpty() && !productModel.onViewBeaconCalled) {
        coroutineScope.launch {
            val criteoAdRepo = mainActivityViewModel.criteoAdRepo
            val beaconId = onViewBeacon.beaconId("rm?")
            criteoAdRepo.onAdViewed(beaconId)
            productModel.onViewBeaconCalled = true
        }
    }
}

/**
 * Sends the batch only when data-driven UI data exists and the map is not empty, with a fixed
 * carousel label and display order "0".
 */
fun <T> sentProductsReportImpression(
    products: SortedMap<String, ProductModel>,
    productListResultsConfig: LoadProductListResultsConfig<T>
) {
    val dataDrivenUiData = productListResultsConfig.dataDrivenUiData
    if (!dataDrivenUiData.isNull() && products.isNotEmpty()) {
        val productImpressionsAnalytics = ProductImpressionsAnalytics()
        val preferencesTypes = dataDrivenUiData?.preferencesType
        val preferencesValues = dataDrivenUiData?.preferences

        productImpressionsAnalytics.reportProductImpressions(
            products,
            dataDrivenUiData?.title,
            dataDrivenUiData?.subTitle,
            preferencesTypes,
            preferencesValues,
            dataDrivenUiData1 = "product-carousel",
            displayOrder = "0"
        )
    }
}

/**
 * Acts only on ProductModel clicks and chooses the quantity path by pdsStepperType; a null or
 * unlisted stepper type does nothing.
 */
private fun <T> handleStepper(
    context: Context,
    mainActivityViewModel: MainActivityViewModel,
    productLister: WeakReference<ProductListener>?,
    onClickReqModel: OnClickRequestModel<*>,
    productsListResult: SnapshotStateList<T>,
    productListResultsListener: WeakReference<ProductListResultsListener>? = null
) {
    // Sets the shared error-tracking page constant when the card is shown from product details;
    // nothing here resets it.
    if (ProductCardItemWrapper.isFromPDP) {
        com.dornerel.mcommerce.android.util.Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
    }
    if (onClickReqModel.productModel is ProductModel) {
        when (onClickReqModel.pdsStepperType) {
            PDSStepperType.REGULAR -> handleStepperClickForRegularProduct(
                context,
                mainActivityViewModel, productLister, onClickReqModel,
                productsListResult, productListResultsListener
            )

            PDSStepperType.WEIGHTED -> handleStepperClickForWeightedProduct(
                mainActivityViewModel, productLister,
                onClickReqModel, productsListResult, productListResultsListener
            )

            // Customizable products open product details at the clicked position instead of
            // changing the quantity.
            PDSStepperType.CUSTOMIZABLE -> {
                onClickReqModel.position?.let {
                    mainActivityViewModel.openProductDetails(
                        onClickReqModel.productModel as ProductModel,
                        position = it
                    )
                }
            }
            else -> {}
        }
    }
}

/**
 * Order of steps: clip an unclipped offer, post the search relevance event, then send quantity and
 * weight to onAmountUpdate. A missing position, a model that is not a ProductModel, or a null list
 * stops it before anything runs.
 */
fun handleStepperClickForRegularProduct(
    context: Context,
    mainActivityViewModel: MainActivityViewModel,
    productLister: WeakReference<ProductListener>?,
    onClickReqModel: OnClickRequestModel<*>,
    productsListResult: List<Any?>? = null, productListResultsListener: WeakReference<ProductListResultsListener>?
) {
    val position = onClickReqModel.position ?: return
    val productModel = onClickReqModel.productModel as? ProductModel ?: return
    productsListResult
        ?: return
    clipOffer(position, mainActivityViewModel, onClickReqModel, productListResultsListener)
    // The context must belong to a MainActivity, because the activity is cast directly to find the
    // current fragment.
    triggerRelevanceCall(
        Utils.getCurrentDisplayingUMAFragment(context.getActivity() as MainActivity),
        onClickReqModel.clickType, productModel, position, mainActivityViewModel, onClickReqModel.isRelevancyCallEnabled
    )
            // Receives the nested carousel list that holds the product when there is one,
            // otherwise the whole list.
            productLister?.get()?.onAmountUpdate(
        null,
        getProductListFromCarousel(productsListResult, onClickReqModel),
        productModel, onClickReqModel.quantity, onClickReqModel.weight.toFloat(),
        position,
        false
    )
}

/**
 * SELECT_WEIGHT opens the weight picker. Any other click clears isWeightAdded, clips an unclipped
 * offer and sends the new weight through onWeightUpdate.
 */
fun handleStepperClickForWeightedProduct(
    mainActivityViewModel: MainActivityViewModel,
    productLister: WeakReference<ProductListener>?,
    onClickReqModel: OnClickRequestModel<*>,
    productsListResult: List<Any?>? = null, productListResultsListener: WeakReference<ProductListResultsListener>?
) {
    val position = onClickReqModel.position ?: return
    val productModel = onClickReqModel.productModel as? ProductModel ?: return

    if (onClickReqModel.clickType == ClickType.SELECT_WEIGHT) mainActivityViewModel.openProductWeight(
        onClickReqModel.productModel as ProductModel, null
    )
    else {
        productModel.isWeightAdded = false
        clipOffer(position, mainActivityViewModel, onClickReqModel, productListResultsListener)
        // The weight update is skipped when no list is given, although the offer clip above has
        // already run.
        productsListResult?.let {
            productLister?.get()?.onWeightUpdate(
                null,
                getProductListFromCarousel(productsListResult, onClickReqModel),
                onClickReqModel.productModel as ProductModel,
                onClickReqModel.quantity,
                onClickReqModel.weight.toFloat(),
                position
            )
        }
    }
}

/**
 * Separates the three coupon click types; a click whose model is not a ProductModel is ignored.
 */
private fun onCouponClick(
    mainActivityViewModel: MainActivityViewModel,
    productLister: WeakReference<ProductListener>?,
    productListResultsListener: WeakReference<ProductListResultsListener>?,
    onClickRequestModel: OnClickRequestModel<*>,
    position: Int
) {
    val product = onClickRequestModel.productModel as? ProductModel ?: return
    val offerObj = onClickRequestModel.couponClickRequestModel?.offerObj

    when (onClickRequestModel.clickType) {
        ClickType.SINGLE_COUPON_CLICKED -> handleSingleCouponClick(
            mainActivityViewModel,
            offerObj,
            product
        )

        ClickType.MULTI_COUPON_CLICKED -> handleMultiCouponClick(mainActivityViewModel, product)

        ClickType.COUPON_CLIPPED -> handleClipButtonClick(
            position,
            mainActivityViewModel,
            onClickRequestModel,
            productListResultsListener,
            productLister
        )

        else -> {
        }
    }
}

/**
 * Acts only when the button status is UN_CLIPPED, so any other status does nothing. The listener's
 * tracking call runs before the clip request.
 */
private fun clipOffer(
    position: Int,
    mainActivityViewModel: MainActivityViewModel,
    onClickRequestModel: OnClickRequestModel<*>,
    productListResultsListener: WeakReference<ProductListResultsListener>? = null
) {
    // Every caller has already checked or cast the model as a ProductModel before reaching here.
    val product = onClickRequestModel.productModel as ProductModel
    val offerObj = onClickRequestModel.couponClickRequestModel?.offerObj
    val clipStatus = onClickRequestModel.couponClickRequestModel?.clipStatus?.value
    if (clipStatus == PDSClipButtonStatus.UN_CLIPPED) {
        productListResultsListener?.get()?.trackActionOnCouponUpdate(product)
        callClipOfferApi(mainActivityViewModel, offerObj, product, position)
    }
}

/**
 * Writes the product id onto the offer object itself before sending the clip request; a null offer
 * sends nothing.
 */
private fun callClipOfferApi(
    mainActivityViewModel: MainActivityViewModel,
    offer: OfferObject?,
    productModel: ProductModel,
    position: Int
) {
    if (offer != null) {
        offer.productId = productModel.id
        mainActivityViewModel.clipOffer(offer, false, productModel, position, true)
        mainActivityViewModel.checkIfBoxTopOffer(offer)
        mainActivityViewModel.checkIfBoxTopOffer(offer)
    }
}

/**
 * Matches products by offer id. Once any offer on a product matches, all of that product's offers
 * get the new status. Example: a product with offers A and B and clicked offer A with status "C"
 * ends with both A and B as "C". A null offer matches offers whose id is null.
 */
private fun <T> updateOfferStatus(
    offer: OfferObject?,
    productsList: List<T>?,
    mainActivityViewModel: MainActivityViewModel,
    clipStatus: String
) {
    productsList?.let {
        it.filterIsInstance<ProductModel>().filter {
            !it.offers.isNullOrEmpty()
                    && it.offers.orEmpty().any { it.id == offer?.id }
        }.forEach {
            it.offers?.forEach { it.status = clipStatus }
            mainActivityViewModel.updateProductIdsToBeRefreshed(
                it
            )
        }
    }
}

/**
 * Checks are made in order: logged in, then network, then the model's current
 * isAddedToProductList, which chooses add or remove. Logged-out users only get the sign-in check,
 * and the state holder changes only inside the success callbacks.
 */
fun <T> addProductToList(
    context: Context,
    productsList: List<T>,
    mainActivityViewModel: MainActivityViewModel,
    productLister: WeakReference<ProductListener>?,
    onClickReqModel: OnClickRequestModel<*>,
    isProductListSearch: Boolean,
    isAddedToProductList: MutableState<Boolean>,
    productListResultsListener: WeakReference<ProductListResultsListener>?,
    position: Int
) {
    if (ProductCardItemWrapper.isLoggedIn) {
        val model = onClickReqModel.productModel as? ProductModel ?: return
        // The tracking map always holds the product id; the tracking-disabled flag is added only
        // when it is not null.
        val trackingToggleActionValue = HashMap<DataKeys, Any?>()
        trackingToggleActionValue[DataKeys.PRODUCT_ID] = model.id
        run {
            model.productTrackingIsDisabled?.let {
                trackingToggleActionValue[DataKeys.PRODUCT_TRACKING_DISABLED] = it
            }
        }
        // Stored on the view model because the snackbar text in the success handlers reads
        // selectedItemNameFromProductAdapter.
        model.name?.let {
            mainActivityViewModel.selectedItemNameFromProductAdapter = it
        }

        if (ProductCardItemWrapper.isNetworkAvailable) {
            if (!model.isAddedToProductList) {
                productLister?.get()
                    ?.onAddToProductListClicked(true, model, null) { success ->
                        if (success) {
                           handleAddToProductListOnSuccess(
                               context, mainActivityViewModel,
                               productLister,
                               onClickReqModel,
                               isProductListSearch,
                               isAddedToProductList, productListResultsListener, position,
                               trackingToggleActionValue
                           )
                        }
                    }
            } else {
                productLister?.get()
                    ?.onAddToProductListClicked(false, model, null) { success ->
                        if (success) {
                         handleRemoveProductFromListOnSuccess(context,
                             mainActivityViewModel, isAddedToProductList, isProductListSearch, trackingToggleActionValue, onClickReqModel)
                        }
                    }
            }
        } else {
            com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
        }
    } else {
        productLister?.get()?.isSignInRequired()
    }
}

 /**
  * After a successful add: set the UI state to true, show a snackbar unless custom list V1 is on,
  * mark the product for refresh, track the action, fire the global-search add-to-list event, then
  * try the coupon auto-clip.
  */
 fun handleAddToProductListOnSuccess(
     context: Context,
     mainActivityViewModel: MainActivityViewModel,
    productLister: WeakReference<ProductListener>?,
    onClickReqModel: OnClickRequestModel<*>,
    isProductListSearch: Boolean,
    isAddedToProductList: MutableState<Boolean>,
    productListResultsListener: WeakReference<ProductListResultsListener>?,
    position: Int,
     trackingToggleActionValue: HashMap<DataKeys, Any?>
 ) {
     val model = onClickReqModel.productModel as? ProductModel ?: return
     isAddedToProductList.value = true
     if (mainActivityViewModel.isCustomListV1Enabled.not()) {
         showCustomSnackbarWithADA(
             context, mainActivityViewModel,
             getMsgForAddRemoveList(
                 context,
                 R.string.product_added,
                 mainActivityViewModel.selectedItemNameFromProductAdapter,
                 0
             )
         )
     }
     mainActivityViewModel.updateProductIdsToBeRefreshed(model, true)
     trackActionForAddToListProduct(
         mainActivityViewModel, isProductListSearch, trackingToggleActionValue, true
     )
     triggerApptentiveEventForGlobalSearchATL(model.search)
     clippedCouponOnProductAddToList(
         mainActivityViewModel, productLister,
         productListResultsListener, onClickReqModel, position
     )
 }

/**
 * Mirrors the add path without the search event or auto-clip: sets the UI state to false, shows
 * the removal snackbar unless custom list V1 is on, marks the product for refresh and tracks the
 * removal.
 */
fun handleRemoveProductFromListOnSuccess(context: Context,
                                         mainActivityViewModel: MainActivityViewModel,
    isAddedToProductList: MutableState<Boolean>,
    isProductListSearch: Boolean,
    trackingToggleActionValue: HashMap<DataKeys, Any?>, onClickReqModel: OnClickRequestModel<*>
) {
    val model = onClickReqModel.productModel as? ProductModel ?: return
    isAddedToProductList.value = false
    if (mainActivityViewModel.isCustomListV1Enabled.not()) {
        showCustomSnackbarWithADA(
            context, mainActivityViewModel,
            getMsgForAddRemoveList(
                context,
                R.string.product_removed,
                mainActivityViewModel.selectedItemNameFromProductAdapter,
                1
            )
        )
    }
    model.let {
        mainActivityViewModel.updateProductIdsToBeRefreshed(
            it, true
        )
    }
    trackActionForAddToListProduct(
        mainActivityViewModel, isProductListSearch, trackingToggleActionValue, false
    )
}

/**
 * Acts only when the product listener's isSignInRequired returns true. On the offer details
 * screen, with both auto-clip flags on and the model in the list, it posts offerDetailsAutoClip
 * and stops. Otherwise it clips a single unclipped coupon when the same flags hold.
 */
fun clippedCouponOnProductAddToList(
    mainActivityViewModel: MainActivityViewModel, productLister: WeakReference<ProductListener>? = null,
    productListResultsListener: WeakReference<ProductListResultsListener>? = null,
    onClickReqModel: OnClickRequestModel<*>,
    position: Int
) {
    if (productLister?.get()?.isSignInRequired() == true) {
        val model = onClickReqModel.productModel as ProductModel
        if (ProductCardItemWrapper.isDealsAutoClipListEnabled && ProductCardItemWrapper.autoClipABTestFlag) {
            // The UI context stored in Settings must be a MainActivity, because it is cast
            // directly.
            val context = Settings.GetSingltone().uiContext
            if (Utils.getCurrentFragment(context as MainActivity) is OfferDetailsFragment && model.isAddedToProductList) {
                mainActivityViewModel.offerDetailsAutoClip?.postValue(true)
                return
            }
        }
        if (ProductCardItemWrapper.isDealsAutoClipListEnabled && model.hasSingleCoupon() && !model.offers.orEmpty().first().isClipped && ProductCardItemWrapper.autoClipABTestFlag && model.isAddedToProductList) {
            clipOffer(position, mainActivityViewModel, onClickReqModel, productListResultsListener)
        }
    }
}

/**
 * Formats the given string resource with the text that Utils builds from the product name and
 * toast type.
 */
private fun getMsgForAddRemoveList(
    context: Context,
    productResourceString: Int,
    productName: String?,
    toastType: Int
): String {
    return context.getString(
        productResourceString, com.dornerel.mcommerce.android.util.Utils.getMessageForCustomSnackBar(
            context, productName, toastType
        )
    )
}

/**
 * Navigates only when the clicked model is a SpotlightUiModel and the listener is still alive.
 */
fun handleSpotLightHeaderClickEvent(
    onClickReqModel: OnClickRequestModel<*>,
    productListResultsListener: WeakReference<ProductListResultsListener>?
) {
    val spotlight = (onClickReqModel.productModel as? SpotlightUiModel)
    val productListResultsListenerFromNonNull = productListResultsListener?.get()
    spotlight?.let { productListResultsListenerFromNonNull?.navigateToSpotlightHeaderSearch(it) }
}

/**
 * Does nothing without a view model. The display duration comes from the product name, and a null
 * name is underlined as an empty string.
 */
private fun showCustomSnackbarWithADA(
    context: Context,
    mainActivityViewModel: MainActivityViewModel? = null,
    productName: String?
) {
    mainActivityViewModel?.let {
        val messageForCustomSnackBar = com.dornerel.mcommerce.android.util.Utils.getUnderlinedTextForMyListAdd(
            productName.orEmpty()
        )
        Util.customSnackbarWithADA(
            mainActivityViewModel,
            null,
            messageForCustomSnackBar,
            context,
            com.dornerel.mcommerce.android.util.Utils.getToastDuration(
                productName,
                context
            )
        )
    }
}

/**
 * The view model is told about the change before tracking. Example: an add with
 * isProductListSearch false sends "product-card|add-to-list", and with custom list V1 on the map
 * also gets a toast user-message entry.
 */
private fun trackActionForAddToListProduct(
    mainActivityViewModel: MainActivityViewModel,
    isProductListSearch: Boolean,
    trackingToggleActionValue: HashMap<DataKeys, Any?>,
    isAdded: Boolean
) {
    mainActivityViewModel.notifyProductAdditionOrDeletion(isAdded)
    val action = if (isAdded) {
        if(mainActivityViewModel.isCustomListV1Enabled) {
            trackingToggleActionValue[DataKeys.USER_MESSAGES] =
                String.format(
                    "toast-message|%s",
                    customListUserMessageOnAddingItem
                )
        }
        if (isProductListSearch) "add-item-to-list" else "product-card|add-to-list"
    } else {
        if (isProductListSearch) "remove-item-from-list" else "product-card|remove-from-list"
    }
    AdobeAnalytics.trackAction(action, trackingToggleActionValue)
}

/**
 * The sub-page path values are fixed, so every event reports the same page path whatever screen
 * the card is on.
 */
private fun trackSnsLinkAction(
    productId: String?,
    frequencyValue: String?,
    isSubscribed: String?,
    productTrackingIsDisabled: Boolean?
) {

    val trackingAction = hashMapOf<DataKeys, Any?>(
        Pair(DataKeys.PRODUCT_ID, productId),
        Pair(DataKeys.PDP_FREQUENCY, frequencyValue),
        Pair(DataKeys.SUBSCRIBED, isSubscribed),
        Pair(DataKeys.SUB_PAGE1, "shop"),
        Pair(DataKeys.SUB_PAGE2, "my-items"),
        Pair(DataKeys.SUB_PAGE3, "buy-it-again"),
        Pair(DataKeys.SUB_PAGE4, "view-all"),
        Pair(DataKeys.RESTRICTED_ITEM, productTrackingIsDisabled)
    )

    AdobeAnalytics.trackAction(
        "ar:subscribe-schedule-and-save:",
        trackingAction
    )
}

/**
 * Writes into shared wrapper fields, so the most recently composed list's settings apply to every
 * card that reads them. Example: VPC or NON_SCROLLABLE_GRID gives 2 columns and HPC gives 1. With
 * a null view model, the Boolean flags are written as false.
 */
fun <T> updateProductCardItemWrapper(
    mainActivityViewModel: MainActivityViewModel? = null,
    productListResultsConfig: LoadProductListResultsConfig<T>
) {
    val prodCardType = productListResultsConfig.productCardType
    ProductCardItemWrapper.noOfColumn = if (prodCardType == ProductCardType.VPC
        || productListResultsConfig.productCardType == ProductCardType.NON_SCROLLABLE_GRID
    )
        VERTICAL_GRID_COLUMN
    else
        DEFAULT_NO_OF_COLUMN
    ProductCardItemWrapper.showCustomerReviews =
        mainActivityViewModel?.showCustomerReviews ?: false
    ProductCardItemWrapper.isInEditModeWithUnattendedDelivery =
        mainActivityViewModel?.isInEditModeWithUnattendedDelivery() == true
    ProductCardItemWrapper.showAddToListCTA = mainActivityViewModel?.hideAddToListIcon == true
    ProductCardItemWrapper.storeId = ProductCardItemWrapper.userPreferences.storeId.orEmpty()
    ProductCardItemWrapper.isOfferDetailsFragment =
        mainActivityViewModel?.isOfferDetailsFragment() == true
    ProductCardItemWrapper.totalCartCount = mainActivityViewModel?.totalCartCount.toString()
    ProductCardItemWrapper.enabledGridExperience = productListResultsConfig.enabledGridExperience
    ProductCardItemWrapper.isBaseVariantExpBEnabled =
        mainActivityViewModel?.isBaseVariantExpBEnabled ?: false
    ProductCardItemWrapper.isNotificationEnabledForBaseVariantExp =
        mainActivityViewModel?.isNotificationEnabledForBaseVariantExp ?: false
    ProductCardItemWrapper.displayPricePerWeightInWrapper =
        productListResultsConfig.displayPricePerWeightInWrapper
}

/**
 * Reports sponsored impressions on every call, using -1 for any value it cannot read. The end
 * counts as reached when the first visible index plus the visible count reaches the total.
 * Example: 20 items, first visible 14, 6 visible gives 20 >= 20, so true; with first visible 13
 * the sum is 19, so false.
 */
fun isLast(
    productList: List<ProductModel>,
    productListResultsListener: ProductListResultsListener?,
    lazyColumnListState: LazyGridState? = null
): Boolean {
    var lastVisibleItemIndex =  -1
    var firstVisibleItemIndex =  -1
    val visibleItemCount =
        lazyColumnListState?.layoutInfo?.visibleItemsInfo?.size ?: -1
    val totalItemCount = lazyColumnListState?.layoutInfo?.totalItemsCount ?: -1
    lazyColumnListState?.layoutInfo?.visibleItemsInfo?.firstOrNull()?.let {
        firstVisibleItemIndex = it.index
    }
    lazyColumnListState?.layoutInfo?.visibleItemsInfo?.lastOrNull()?.let {
        lastVisibleItemIndex = it.index
    }
    productListResultsListener?.onSponsoredAdImpression(
        productList, lazyColumnListState?.layoutInfo,
        visibleItemCount, firstVisibleItemIndex, lastVisibleItemIndex
    )
    // The non-negative first-index check makes the result false whenever no item is visible or
    // there is no grid state.
    return (visibleItemCount + firstVisibleItemIndex) >= totalItemCount && firstVisibleItemIndex >= 0
}

/**
 * Ignores the click when the model is null; a null view model also does nothing.
 */
fun handleMkpSellerClickEvent(
    productModel: ProductModel? = null,
    mainActivityViewModel: MainActivityViewModel?
) {
    productModel ?: return
    mainActivityViewModel?.openMkpSellerLanding(productModel)
}

/**
 * Changes the offer object in place: it copies the product's image, UPC and promo end date, and
 * for CMS BOGO offers also its description as title and its image, then opens offer details. A
 * null offer still records the selected product and sends the drawer analytics.
 */
fun handleSingleCouponClick(
    mainActivityViewModel: MainActivityViewModel,
    offerObj: OfferObject? = null,
    product: ProductModel
) {
    mainActivityViewModel.selectedProductModel = product
    mainActivityViewModel.offerDrawerAnalytics()
    offerObj?.let {
        mainActivityViewModel.apply {
            it.productImageUrl = product.imageUrl
            it.productUpc = product.upc
            it.cmsBogoEndDate = product.promoEndDate
            if (it.isCMSBogo) {
                it.title = product.description
                it.image = product.imageUrl
            }
            openOfferDetails(offerObj)
        }
    }
}

/**
 * Sends the drawer analytics for the product before opening the multi-offer view.
 */
fun handleMultiCouponClick(mainActivityViewModel: MainActivityViewModel, product: ProductModel) {
    mainActivityViewModel.apply {
        offerDrawerAnalytics(product)
        openMultiOffers(product)
    }
}

/**
 * Both steps run only when isSignInRequired returns true: the checkEmailPresent event fires first,
 * then the offer is clipped if it is unclipped.
 */
fun handleClipButtonClick(
    position: Int,
    mainActivityViewModel: MainActivityViewModel,
    onClickRequestModel: OnClickRequestModel<*>,
    productListResultsListener: WeakReference<ProductListResultsListener>?,
    productLister: WeakReference<ProductListener>?
) {
    if (productLister?.get()?.isSignInRequired() == true) {
        mainActivityViewModel.checkEmailPresent.call()
        clipOffer(position, mainActivityViewModel, onClickRequestModel, productListResultsListener)
    }
}

/**
 * Posts (position, product) only for ADD_TO_CART while a SearchContainerFragment is showing and
 * relevancy is enabled, so PLUS and MINUS taps never post.
 */
fun triggerRelevanceCall(
    currentDisplayingFragment: Fragment?, clickType: ClickType, productModel: ProductModel,
    position: Int, mainActivityViewModel: MainActivityViewModel? = null,
    isRelevancyCallEnabled: Boolean = true
) {
    var isSearchContainerFragment = false
    if (currentDisplayingFragment is SearchContainerFragment && currentDisplayingFragment.isFragmentAppearing) isSearchContainerFragment =
        true

    if (clickType == ClickType.ADD_TO_CART && isSearchContainerFragment && isRelevancyCallEnabled)
        mainActivityViewModel?.productAddedToCartLiveData?.postValue(Pair(position, productModel))
}

// Item types 18, 17 and 24 are the spotlight, AEM zone and SPA carousel rows holding nested product lists
private fun getProductListFromCarousel(
    mainProductList: List<Any?>,
    onClickReqModel: OnClickRequestModel<*>
): List<ProductModel> {
    // For ProductModel rows, finds the first spotlight row, then AEM-zone row, then SPA row whose
    // nested list contains the clicked model, and returns that nested list; if none does, the
    // whole list is returned. For CarouselUiModel rows, it returns the list of the row at
    // selectedCarouselPosition. An empty list, or a first element of any other type, gives an
    // empty list.
    return (if (mainProductList.firstOrNull() is ProductModel) {
        ((mainProductList.firstOrNull { model ->
            model is ProductModel && model.itemType == 18 &&
                    model.spotlightUiModel?.productList?.contains(onClickReqModel.productModel) == true
        } as? ProductModel)?.spotlightUiModel?.productList ?: (mainProductList.firstOrNull { model ->
            model is ProductModel && model.itemType == 17 &&
                    model.aemZoneUiModel?.productList?.contains(onClickReqModel.productModel) == true
        } as? ProductModel)?.aemZoneUiModel?.productList ?: (mainProductList.firstOrNull { model ->
            model is ProductModel && model.itemType == 24 && model.spaCarouselUiModel?.spaProducts?.contains(
                onClickReqModel.productModel
            ) == true
        } as? ProductModel)?.spaCarouselUiModel?.spaProducts ?: mainProductList) as List<ProductModel>
    } else if (mainProductList.firstOrNull() is CarouselUiModel<*>) {
        (try {
            ((mainProductList[ProductCardItemWrapper.selectedCarouselPosition] as? CarouselUiModel<*>)?.productList)
        } catch (_: Throwable) {
            // An index out of range, or a row that is not a carousel, ends up as an empty list
            // through the elvis below.
            null
        }
            ?: listOf())
    } else {
        emptyList()
    }) as List<ProductModel>
}

/**
 * Preview with an empty HPC list in the IDLE state and no view model, so clicks do nothing.
 */
@Preview
@Composable
fun LoadProductListResultsToUiPreview() {
    val productList = remember {
        mutableStateListOf<Any>()
    }
    LoadProductListResultsToUi(
        LoadProductListResultsConfig(
            productList,
            productCardType = ProductCardType.HPC,
            productListState = ProductListState.IDLE
        )
    )
}
