package com.gg.uma.feature.search.datamapper

import com.gg.uma.common.Resource
import com.gg.uma.feature.marketplace.model.SellerCarouselResponse
import com.gg.uma.feature.marketplace.model.SellerCarouselResponseItem
import com.gg.uma.feature.search.uimodel.CarouselResponse
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.feature.wineshop.uimodel.WcDocs
import com.gg.uma.feature.wineshop.uimodel.WineCarouselResponse
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.BloomreachProduct
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.model.searchentities.Response
import com.dornerel.unifiedanalytics.model.Global
import com.dornerel.unifiedanalytics.model.Product
import com.dornerel.unifiedanalytics.model.UAEContextData

/**
 * Turns the program carousels of a search answer (wine, marketplace sellers) into the shapes the
 * search screen's carousels take, the spotlight answer into its banner model, and search results
 * into the impression data of the server-side analytics.
 */
object SearchCarouselDataMapper {

    /** The wine program's products as the wine carousel's answer. */
    fun transformCarouselResponseToWineCarouselResponse(carousel: CarouselResponse): WineCarouselResponse =
        WineCarouselResponse(
            WineCarouselResponse.WineCarouselResult(
                numFound = carousel.response?.numFound,
                docs = carousel.response?.docs.orEmpty().mapTo(ArrayList()) { it.toWineDoc() }
            )
        )

    /**
     * The marketplace program's products by seller (in first-seen order): per seller its id, name,
     * how many of its products were found and their ids (comma separated).
     */
    fun transformCarouselResponseToMKPCarouselResponse(carousel: CarouselResponse): SellerCarouselResponse {
        val bySeller = carousel.response?.docs.orEmpty()
            .filter { !it.sellerId.isNullOrBlank() }
            .groupBy { it.sellerId }
        return SellerCarouselResponse(
            SellerCarouselResponse.SellerCarouselResult(
                bySeller.map { (sellerId, products) ->
                    SellerCarouselResponseItem(
                        sellerId = sellerId,
                        sellerName = products.firstNotNullOfOrNull { it.sellerName },
                        count = products.size.toString(),
                        products = products.mapNotNull { it.id }.joinToString(",")
                    )
                }
            )
        )
    }

    /** The marketplace program's products as a product search answer. */
    fun transformCarouselResponseToMKPProductsByBloomReachResponse(carousel: CarouselResponse): Resource<ProductsByBloomReachResponse> =
        Resource.success(
            ProductsByBloomReachResponse(
                response = Response(
                    numFound = carousel.response?.numFound,
                    start = 0,
                    bloomreachProducts = carousel.response?.docs,
                    miscInfo = carousel.response?.miscInfo
                )
            )
        )

    /**
     * The impression data of a search's primary products: the products shown (id and price) and,
     * as page name, the kind of search ([analyticsType]). [offset] is the first result's index.
     */
    fun transformProgramSearchResponseToUaeContextData(
        response: ProgramSearchResponse,
        offset: Int,
        analyticsType: String
    ): UAEContextData =
        impressions(response.primaryProducts?.response?.bloomreachProducts, analyticsType)

    /** The impression data of a program carousel's products, as for the primary products. */
    fun transformPgmListResponseToUaeContextData(
        response: CarouselResponse?,
        offset: Int,
        analyticsType: String
    ): UAEContextData = impressions(response?.response?.docs, analyticsType)

    /**
     * The spotlight banner with its products (none without products). The model is the same for
     * both product card layouts ([isHorizontalProductCard]); the screen picks the layout.
     */
    fun transformSpotlightResponseToUiModel(
        response: SpotlightResponse?,
        isHorizontalProductCard: Boolean
    ): SpotlightUiModel? {
        val data = response?.response ?: return null
        val docs = data.docs.orEmpty()
        if (docs.isEmpty()) return null
        return SpotlightUiModel(
            banner = data.spotlightBanner,
            productList = ProductModel.parseProducts(docs, viewType = ProductModel.ViewType.PRODUCT),
            placementBeacons = data.placementBeacons
        )
    }

    /**
     * The impression data of a wine shop search page: the products shown ([productModelList], the
     * page from [offset]), the search's attribution token and, as page name, the event [eventId].
     */
    fun transformWineSearchResponseToUaeContextData(
        response: WineShopSearchResponse,
        productModelList: List<ProductModel>,
        offset: Int,
        eventId: String
    ): UAEContextData = modelImpressions(productModelList, response.response?.miscInfo?.attributionToken, eventId)

    /** The same for a wine shop search answered by the product search service (GRS). */
    fun transformWineSearchResponseToUaeContextDataWithGRSApi(
        response: ProductsByBloomReachResponse,
        productModelList: List<ProductModel>,
        offset: Int,
        eventId: String
    ): UAEContextData = modelImpressions(productModelList, response.response?.miscInfo?.attrToken, eventId)

    private fun modelImpressions(products: List<ProductModel>, attributionToken: String?, pageName: String): UAEContextData =
        UAEContextData().apply {
            global = Global(attributionToken = attributionToken, pageName = pageName)
            product = products.map { Product(id = it.id, price = it.price) }
        }

    private fun impressions(products: List<BloomreachProduct>?, analyticsType: String): UAEContextData =
        UAEContextData().apply {
            global = Global(pageName = analyticsType)
            product = products.orEmpty().map { Product(id = it.id, price = it.price) }
        }

    private fun BloomreachProduct.toWineDoc() = WcDocs(
        pid = id,
        productName = name,
        productUpc = upc,
        productPrice = price,
        basePrice = basePrice
    )
}
