package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.reviews.AllReviewsViewModel
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAddToCartBottomSheet
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import kotlinx.coroutines.Job

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener,DeeplinkProtocol,
    ProductListResultsListener {
    /**
     * Reading any of these lateinit properties before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProductDetailsViewModel
    lateinit var walledGardenAddToCartBottomSheet: WalledGardenAddToCartBottomSheet
    lateinit var productModelFromObject: ProductModel

    lateinit var allReviewsViewModel: AllReviewsViewModel

    var job: Job? = null
    var mPdpApiIsSuccess =false
    var isFromOfferDetails = false
    var isFromCart = false
    var isFromChat = false
    var isFromOrderItemDetail = false
    var isFromQuickAdd = false
    var isFromBiaSns = false
    var isFromCrossSellerSearch = false
    var isFromGlobalSearchAndMKPUnifiedItem = false
    var customSnackBar: CustomSnackbar? = null
    var snsUnsubscribeSnackbar: CustomSnackbarV2? = null
    var rootConstraintLayout: ConstraintLayout?  = null
    var scheduleAndSaveCtaConstraintLayoutVisibility = false
    var saveAndScheduleButtonVisibility = false
    var textNextScheduledOrderDateVisibility = false

    var selectedUndoFrequency: SnsFrequency? = null
    var showMapLinkTooltipOnce = false

    var relatedProductPageAction: String = ""

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(id: String? = null, fromDeepLink: Boolean=false, price : Double?=null, featured: Boolean? = false, isFromLastOrder : Boolean = false, isProp65Clicked: Boolean = false, isFromCart: Boolean = false,
                        isFromOfferDetails: Boolean = false, featuredProductId: String? = null, pageImpressionId:String? = null, carouselSection:String? = null,
                        agreementId:String? = null, position: Int? = null, pastPurchased: Boolean? = false, pageAction : String? = null, aemZoneAnalytcis: String? = null, adId: String? = null,
                        isWineScreen: Boolean = false, isFromMarketplace: Boolean = false, isItemOutOfStock: Boolean? = false, isFromSellerSearch: Boolean = false, isFromOrderItemDetail:Boolean = false
                        , analyticsProductCarouselType: String? = null, analyticsProductRowAndSlotPosition: String? = null,
                        analyticsSearchTerm: String? =null, isFromQuickAdd : Boolean = false, isFromBiaSns :Boolean = false,
                        isFromCrossSellerSearch: Boolean = false, isFromDynamicCarousel: Boolean = false, isFromGlobalSearchAndMKPUnifiedItem :Boolean = false
                        , adobeMetricsC: String? = null, pageUid: String? = null, isFromLandingPage: Boolean = false, isFromDFTA: Boolean = false): ProductDetailsFragment {
            val productDetailsFragment = ProductDetailsFragment()

            // Each key written here must match the key read back later. A mismatched key silently
            // yields the Bundle's default instead of the value passed in.
            val bundle = Bundle()
            // A null id is stored as a null entry, and getString returns null for this key.
            bundle.putString("PRODUCT_ID", id)
            bundle.putBoolean("IS_FROM_LAST_ORDER", isFromLastOrder)
            // A null isItemOutOfStock is stored as false, so afterwards unset and false look the
            // same. FEATURED and PAST_PURCHASED follow the same rule.
            bundle.putBoolean("IS_ITEM_OUT_OF_STOCK", isItemOutOfStock?: false)
            bundle.putBoolean("IS_FROM_OFFER_DETAILS_PAGE", isFromOfferDetails)
            bundle.putBoolean("IS_PROP65_CLICKED", isProp65Clicked)
            bundle.putBoolean("IS_FROM_CART", isFromCart)
            bundle.putBoolean("FROM_DEEPLINK", fromDeepLink)
            bundle.putBoolean("IS_FROM_WINE_SCREEN", isWineScreen)
            bundle.putBoolean("IS_FROM_MARKET_PLACE", isFromMarketplace)
            bundle.putBoolean("IS_FROM_SELLER_SEARCH", isFromSellerSearch)
            bundle.putBoolean("IS_FROM_ORDER_ITEM_DETAILS", isFromOrderItemDetail)
            bundle.putBoolean("FEATURED", featured ?: false)
            bundle.putString("FEATURED_PRODUCT_ID", featuredProductId)
            bundle.putString("PAGE_IMPRESSION_ID", pageImpressionId)
            bundle.putString("CAROUSEL_SECTION", carouselSection)
            // A null price is stored as 0.0, so afterwards a missing price cannot be told apart
            // from a zero price.
            bundle.putDouble("PRODUCT_PRICE", price ?: 0.0)
            bundle.putString("AGREEMENT_ID", agreementId)
            // -1 marks a missing position. For example, position = null gives -1, while 0 still
            // means the first slot.
            bundle.putInt("POSITION", position ?: -1)
            bundle.putBoolean("PAST_PURCHASED", pastPurchased ?: false)
            bundle.putString("PAGE_ACTION", pageAction)
            bundle.putString("ZONE_ANALYTICS", aemZoneAnalytcis)
            bundle.putString("ANALYTICS_PRODUCT_CAROUSEL_TYPE", analyticsProductCarouselType)
            bundle.putString("ANALYTICS_PRODUCT_ROW_SLOT_POSITION", analyticsProductRowAndSlotPosition)
            bundle.putString("ANALYTICS_SEARCH_TERM", analyticsSearchTerm)
            bundle.putBoolean("IS_FROM_QUICK_ADD", isFromQuickAdd)
            bundle.putBoolean("IS_FROM_BIA_SNS", isFromBiaSns)
            bundle.putBoolean("IS_FROM_CROSS_SELLER_SEARCH", isFromCrossSellerSearch)
            bundle.putBoolean("IS_FROM_DYNAMIC_CAROUSEL", isFromDynamicCarousel)
            bundle.putBoolean("IS_FROM_GLOBAL_SEARCH_AND_MKP_UNIFIED", isFromGlobalSearchAndMKPUnifiedItem)
            bundle.putString("ADOBE_METRICS_C", adobeMetricsC)
            bundle.putString("PAGE_UID", pageUid)
            bundle.putBoolean("IS_FROM_LANDING_PAGE", isFromLandingPage)
            bundle.putBoolean("IS_FROM_DFTA", isFromDFTA)
            // Arguments are set here while the fragment is not yet added. setArguments throws
            // IllegalStateException once its state has been saved.
            productDetailsFragment.arguments = bundle

            // Return the instance of ProductDetailsFragment
           return productDetailsFragment
        }
    }
}
