package com.gg.uma.util.unifiedAnalytics

import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Global
import com.dornerel.unifiedanalytics.model.Page
import com.dornerel.unifiedanalytics.model.Product
import com.dornerel.unifiedanalytics.model.Search
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.obdaria.core.analytics.analytics.model.PagePath
import java.util.SortedMap

/**
 * Builds the server-side analytics events of the shop and keeps what they share between events:
 * the id of the cart last changed and the search attribution token an add to cart follows from.
 */
object ServerSideTrackingHelper {

    /** Page names of the search results screens. */
    const val SEARCH_PAGE = "shop:search-results"
    const val WINE_SEARCH_RESULTS_PAGE = "wine-shop:search-results"

    private var lastCartId: String? = null
    private var attributionToken: String? = null

    /** Remembers the cart last changed; the next cart events report it. */
    @JvmStatic
    fun setLastCartId(cartId: String?) {
        lastCartId = cartId
    }

    /** Remembers the search attribution token the next cart event follows from. */
    @JvmStatic
    fun setAttributionToken(token: String?) {
        attributionToken = token
    }

    /** Forgets the attribution token when [clear] is true (it belongs to one add to cart only). */
    @JvmStatic
    fun clearAttributionToken(clear: Boolean) {
        if (clear) attributionToken = null
    }

    /**
     * The event of adding or removing [product] ([eventName], e.g. "cart_add") on [pageName]: the
     * product with its quantity, price and the cart of [carts] that holds it (else the last cart).
     */
    @JvmStatic
    @JvmOverloads
    fun generateUAEContextDataForAddOrRemoveToCartEvent(
        product: ProductModel?,
        carts: List<GetCartResponse>?,
        eventName: String,
        pageName: String,
        isFromProductDetails: Boolean = false
    ): UAEContextData {
        val itemId = product?.id
        val cartId = carts?.find { cart -> cart.cartItemsList?.any { it.itemId == itemId } == true }?.cartId ?: lastCartId
        return UAEContextData().apply {
            event = Event(type = "userAction", name = if (isFromProductDetails) "pdp" else null, subEvent = eventName)
            global = Global(attributionToken = attributionToken, cartId = cartId, pageName = pageName)
            this.product = product?.let { listOf(Product(it.id, it.qty, it.price, cartId)) }
        }
    }

    /**
     * The search event of a product search answered with [data]: the search term and kind
     * ([analyticsType]) with the number of products found, the products of the first page, and the
     * page of [linkName] ("shop"); a search picked from the suggestions ([isAutoSuggestion]) is
     * flagged. [isDisableTrackingForProduct] true marks the sponsored-tracking-off ("hpp") page.
     */
    @JvmStatic
    fun generateUAEContextDataForSearchEvent(
        data: ProgramSearchResponse?,
        isAutoSuggestion: Boolean,
        analyticsType: String,
        linkName: String,
        isDisableTrackingForProduct: Boolean?
    ): UAEContextData {
        val response = data?.primaryProducts?.response
        val hpp = isDisableTrackingForProduct == true
        return UAEContextData().apply {
            event = Event(type = "userAction", name = "search", subEvent = analyticsType)
            global = Global(attributionToken = response?.miscInfo?.attrToken, pageName = SEARCH_PAGE)
            page = Page(
                pageName = if (hpp) "$SEARCH_PAGE:hpp" else SEARCH_PAGE,
                siteSection = linkName,
                pageType = "search-results",
                pageVariant = if (hpp) "hpp" else null
            )
            search = Search(
                searchTerm = response?.bloomreachProducts?.firstOrNull()?.searchTerm,
                searchType = analyticsType,
                resultCount = response?.numFound,
                autoSearchFlag = if (isAutoSuggestion) "true" else null
            )
            product = response?.bloomreachProducts.orEmpty().map { Product(id = it.id, price = it.price) }
        }
    }

    /**
     * The search event of a shop's own search (the wine shop's): [eventId] names the search, the
     * answer [context] (a wine shop search answer or a product search answer) gives the number of
     * results and the attribution token, [subChannel] the shop's section.
     */
    @JvmStatic
    fun generateUAEContextDataForSearchEvent(context: Any?, eventId: String, subChannel: String): UAEContextData {
        val (count, token, term) = when (context) {
            is WineShopSearchResponse -> Triple(context.response?.numFound, context.response?.miscInfo?.attributionToken, null)
            is ProductsByBloomReachResponse -> Triple(
                context.response?.numFound, context.response?.miscInfo?.attrToken,
                context.response?.bloomreachProducts?.firstOrNull()?.searchTerm
            )
            else -> Triple(null, null, null)
        }
        return UAEContextData().apply {
            event = Event(type = "userAction", name = "search", subEvent = eventId)
            global = Global(attributionToken = token, pageName = SEARCH_PAGE)
            page = Page(pageName = SEARCH_PAGE, siteSection = subChannel, pageType = "search-results")
            search = Search(searchTerm = term, searchType = eventId, resultCount = count)
        }
    }

    /** The page-load event of [pagePath], shown in the [state] ("grid", "bia"...) it loaded. */
    @JvmStatic
    fun generateUAEContextDataForPageLoadEvent(state: String, pagePath: PagePath): UAEContextData =
        UAEContextData().apply {
            event = Event(type = "pageLoaded", name = state)
            global = Global(attributionToken = attributionToken, cartId = lastCartId, pageName = pagePath.toString())
            page = Page(
                pageName = pagePath.toString(),
                siteSection = pagePath.section,
                siteSubSection = pagePath.subsection1,
                subSection2 = pagePath.subsection2,
                subSection3 = pagePath.subsection3,
                subSection4 = pagePath.subsection4
            )
        }

    /** The impression of the deals [couponIds] shown on [pageName] in the A/B tests [abTestDetails]. */
    @JvmStatic
    fun generateUAEContextDataForDealImpression(
        pageName: String?,
        sellerId: String?,
        abTestDetails: String,
        couponIds: String
    ): UAEContextData = UAEContextData().apply {
        event = Event(type = "impression", name = "deals", subEvent = sellerId, value = couponIds)
        global = Global(experiment = experiments(abTestDetails), pageName = pageName)
    }

    /** The "experiment exposure loaded" event of the A/B tests [abTestDetails] on [pageName]. */
    @JvmStatic
    fun generateUAEContextDataForExperimentExposureLoaded(
        pageName: String?,
        abTestDetails: String,
        action: String?,
        segmentId: String?
    ): UAEContextData = UAEContextData().apply {
        event = Event(type = "experimentExposure", name = action, subEvent = segmentId)
        global = Global(experiment = experiments(abTestDetails), pageName = pageName)
    }

    /**
     * The impression of the products of a carousel ([carouselTitle]) on [oneTagPage]: [productInfo]
     * holds them by their slot; [action] names the event, [mType] the kind of carousel.
     */
    @JvmStatic
    fun generateUAEContextDataForProductImpression(
        action: String,
        productInfo: SortedMap<String, ProductModel>,
        carouselTitle: String?,
        oneTagPage: Any?,
        sellerId: Any?,
        mType: String?
    ): UAEContextData = UAEContextData().apply {
        event = Event(type = "impression", name = action, subEvent = mType, value = carouselTitle)
        global = Global(attributionToken = attributionToken, cartId = lastCartId, pageName = oneTagPage?.toString())
        page = Page(pageName = oneTagPage?.toString(), contentName = carouselTitle, contentId = sellerId?.toString())
        product = productInfo.values.map { Product(it.id, it.qty, it.price) }
    }

    /**
     * The load of the product details page of [productModel] ([product] holds its catalogue data):
     * the product with its cart quantity and price; [slotPosition] is the slot of the product row
     * it was opened from, when known.
     */
    @JvmStatic
    fun generateUAEContextDataForPDPage(
        productModel: ProductModel,
        product: com.dornerel.mcommerce.android.model.ProductObject,
        slotPosition: String?
    ): UAEContextData {
        val pagePath = PagePath("shop", "product-details")
        return UAEContextData().apply {
            event = Event(type = "pageLoaded", name = "product-details", value = slotPosition)
            global = Global(attributionToken = attributionToken, cartId = lastCartId, pageName = pagePath.toString())
            page = Page(pageName = pagePath.toString(), siteSection = pagePath.section, siteSubSection = pagePath.subsection1)
            this.product = listOf(Product(productModel.id ?: product.productId, productModel.qty, product.price))
        }
    }

    /** The impression of the personalized header component with the message [msgDetail]. */
    @JvmStatic
    fun generateUAEContextDataForHeaderComponent(msgDetail: String): UAEContextData =
        UAEContextData().apply {
            event = Event(type = "impression", name = "header-component", value = msgDetail)
            global = Global(attributionToken = attributionToken, cartId = lastCartId)
        }

    /** The A/B test ids of an analytics "abtestdetails" value (separated by "|" or ","). */
    private fun experiments(abTestDetails: String): List<String> =
        abTestDetails.split('|', ',').map { it.trim() }.filter { it.isNotEmpty() && it != "null" }
}
