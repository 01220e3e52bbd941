package com.dornerel.mcommerce.android.ui

import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.ui.SellerSearchFragment
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Job

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener,
    DeeplinkProtocol, ProductListResultsListener {

    override fun getPushSection() = "winepdp"

    var mPdpApiIsSuccess: Boolean = false

    var showMapLinkTooltipOnce: Boolean = true

    private var isFromSellerSearch = false;

    /**
     * Shows a retry/go-back dialog for a failed product detail load. Marketplace items get a
     * centered dialog with marketplace analytics. Other items get a start-aligned dialog that
     * carries the product code. In both, the positive button calls fetchProductDetails() again.
     */
    private fun handleProductDetailApiFailure(productCode: String?, errorMessage: String?) {

        if (viewModel.isFromMarketplace()) {
            val commonErrMsg = Settings.GetSingltone().appContext.getString(R.string.marketplace_page_load_common_err_msg)
            // The common message is used only for the analytics event when errorMessage is null.
            // The dialog below still receives the raw, possibly null, errorMessage.
            MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_ERROR",productCode, errorMessage?: commonErrMsg)

            // The title is empty and the positive button text is empty. Only the go-back label is
            // set explicitly here.
            displayError("",  errorMessage,
                positiveButtonListener = { _, _ ->
                    fetchProductDetails()
                    MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_MODAL_CLICK_TRY_AGAIN",null, errorMessage)
                                         },
                negativeButtonListener = { _, _ ->
                    if (isFromSellerSearch){
                        // When opened from seller search, going back puts a new
                        // SellerSearchFragment in place instead of popping the back stack.
                        replaceFragment(SellerSearchFragment(), "sellerSearch", "productdetail")
                    }  else {
                        // Without a home container, fall back to the activity's fragment manager
                        val hcf: HomeContainerFragment? = parentFragment as? HomeContainerFragment
                        if (hcf != null) {
                            hcf.popBackStack();
                        } else {
                            activity.fm.popBackStackImmediate()
                        }
                    }
                    MarketplaceAnalyticsHelper().marketPlaceTrackAction("ACTION_SELLER_PDP_MODAL_CLICK_GO_BACK",null, errorMessage)
                                             },
                dialogGravity = Gravity.CENTER,
                positiveButtonTxt = "",
                negativeButtonTxt= getString(R.string.go_back_text)
            )
        } else {
            // Unlike the marketplace branch, the product code is passed where that branch passes
            // an empty string, and no analytics are sent.
            displayError(productCode,errorMessage,
                positiveButtonListener = { _, _ ->
                    fetchProductDetails()
                                         },
                negativeButtonListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    activity?.toolbar?.visibility = View.GONE
                    val hcf: HomeContainerFragment? = parentFragment as? HomeContainerFragment
                    if (hcf != null) {
                        // The dialog is dismissed and the toolbar hidden before popping, so the
                        // toolbar is already gone when the previous screen returns.
                        hcf.popBackStack();
                    } else {
                        activity.fm.popBackStackImmediate()
                    }
                                             },dialogGravity = (Gravity.START)
            )
        }

     }

    var selectedUndoFrequency: SnsFrequency? = null

    var customSnackBar: CustomSnackbar? = null

    var rootConstraintLayout: ConstraintLayout? = null


    var saveAndScheduleButtonVisibility: Boolean = false
    var scheduleAndSaveCtaConstraintLayoutVisibility: Boolean = false



    /**
     * This only records the quantity in productQty. No view is touched here.
     */
    private fun updateQuantityUI(newQty: Double) {
        productQty = newQty
    }
    private var productQty: Double = 0.0
    var job: Job? = null
    var relatedProductPageAction: String? = null
    companion object {

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            id: String? = null,
            fromDeepLink: Boolean = false,
            price: Double? = null,
            featured: Boolean? = null,
            isFromLastOrder: Boolean = false,
            isProp65Clicked: Boolean = false,
            isFromCart: Boolean = false,
            isFromOfferDetails: Boolean = false,
            featuredProductId: String? = null,
            pageImpressionId: String? = null,
            carouselSection: String? = null,
            agreementId: String? = null,
            position: Int? = null,
            pastPurchased: Boolean? = null,
            pageAction: String? = null,
            aemZoneAnalytcis: String? = null,
            adId: String? = null,
            isWineScreen: Boolean = false,
            isFromMarketplace: Boolean = false,
            isItemOutOfStock: Boolean? = null,
            isFromSellerSearch: Boolean = false,
            isFromOrderItemDetail: Boolean = false,
            analyticsProductCarouselType: String? = null,
            analyticsProductRowAndSlotPosition: String? = null,
            analyticsSearchTerm: String? = null,
            isFromQuickAdd: Boolean = false,
            isFromBiaSns: Boolean = false,
            isFromCrossSellerSearch: Boolean = false,
            isFromDynamicCarousel: Boolean = false,
            isFromGlobalSearchAndMKPUnifiedItem: Boolean = false,
            adobeMetricsC: String? = null,
            pageUid: String? = null,
            isFromLandingPage: Boolean = false,
            isFromDFTA: Boolean = false
        ): ProductDetailsFragment {
            return ProductDetailsFragment().apply {
                // Each bundle key is the parameter name spelled exactly as written, so renaming a
                // parameter also renames its key. Because the values live in fragment arguments,
                // the platform restores them when the fragment is recreated.
                arguments = bundleOf(
                    "id" to id,
                    "fromDeepLink" to fromDeepLink,
                    "price" to price,
                    "featured" to featured,
                    "isFromLastOrder" to isFromLastOrder,
                    "isProp65Clicked" to isProp65Clicked,
                    "isFromCart" to isFromCart,
                    "isFromOfferDetails" to isFromOfferDetails,
                    "featuredProductId" to featuredProductId,
                    "pageImpressionId" to pageImpressionId,
                    "carouselSection" to carouselSection,
                    "agreementId" to agreementId,
                    "position" to position,
                    "pastPurchased" to pastPurchased,
                    "pageAction" to pageAction,
                    "aemZoneAnalytcis" to aemZoneAnalytcis,
                    "adId" to adId,
                    "isWineScreen" to isWineScreen,
                    "isFromMarketplace" to isFromMarketplace,
                    "isItemOutOfStock" to isItemOutOfStock,
                    "isFromSellerSearch" to isFromSellerSearch,
                    "isFromOrderItemDetail" to isFromOrderItemDetail,
                    "analyticsProductCarouselType" to analyticsProductCarouselType,
                    "analyticsProductRowAndSlotPosition" to analyticsProductRowAndSlotPosition,
                    "analyticsSearchTerm" to analyticsSearchTerm,
                    "isFromQuickAdd" to isFromQuickAdd,
                    "isFromBiaSns" to isFromBiaSns,
                    "isFromCrossSellerSearch" to isFromCrossSellerSearch,
                    "isFromDynamicCarousel" to isFromDynamicCarousel,
                    "isFromGlobalSearchAndMKPUnifiedItem" to isFromGlobalSearchAndMKPUnifiedItem,
                    "adobeMetricsC" to adobeMetricsC,
                    "pageUid" to pageUid,
                    "isFromLandingPage" to isFromLandingPage,
                    "isFromDFTA" to isFromDFTA
                )
            }
        }
    }





}
