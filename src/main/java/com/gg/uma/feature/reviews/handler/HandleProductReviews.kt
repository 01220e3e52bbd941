/*
 * Asks the reviews service for one product's reviews with a GET to the reviews/products path of
 * the current environment's x-api base URL. It sends the product's ids as query parameters and
 * parses the answer into ProductReviewsResponse for the delegate.
 */
package com.gg.uma.feature.reviews.handler

import com.gg.uma.feature.reviews.model.ProductReviewsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * Reads the reviews of one product from the reviews service of the merchant [merchantId]. The
 * product is named by its id, UPC and BPN id; marketplace products are asked for as such.
 */
class HandleProductReviews(
    private val merchantId: String,
    private val productId: String,
    private val upcId: String,
    private val bpnId: String,
    private val fromMarketplace: Boolean,
    delegate: NWHandlerBaseNetworkModule.Delegate<ProductReviewsResponse>? = null
) : NWHandlerBaseNetworkModule<ProductReviewsResponse>(delegate) {

    init {
        // Turned off here, in init before any connection starts; the vote and flag handlers keep
        // the base class's default.
        isExpectingAck = false
    }

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    /**
     * Each pair is sent as given, empty values included, and the boolean becomes "true" or
     * "false". For example: merchantId=m1, productId=p1, upc=u1, bpnId=b1, marketplace=false.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = listOf(
        MERCHANT_ID to merchantId,
        PRODUCT_ID to productId,
        UPC to upcId,
        BPN_ID to bpnId,
        MARKETPLACE to fromMarketplace.toString()
    )

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<ProductReviewsResponse> = ProductReviewsResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleProductReviews"
        private const val END_POINT = "/reviews/products"
        private const val MERCHANT_ID = "merchantId"
        private const val PRODUCT_ID = "productId"
        private const val UPC = "upc"
        private const val BPN_ID = "bpnId"
        private const val MARKETPLACE = "marketplace"
    }
}
