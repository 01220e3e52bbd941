/*
 * Turns personalization replies from the products repository into UI models for carousels, product
 * grids and the purchase-history grid. All three methods take the same path. Each calls the
 * repository and, on SUCCESS with data, drops items that are out of stock or whose status is
 * exactly "inactive". It parses the rest into product models, wraps them as SUCCESS, and then
 * reports any experiment exposure to analytics. Any other outcome, including a missing repository,
 * returns FAILED with the repository's message and error code. Carousel and grid share the
 * repository's carousel call and differ in the configuration id and in how the subtitle is
 * handled.
 */
package com.gg.uma.feature.personalization.buyitagain.usecase

import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.SpaCarouselUiModel
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.gg.uma.feature.personalization.products.ProductsUiModel
import com.gg.uma.feature.personalization.products.repository.P13NProductsRepositiory
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale

/**
 * With no repository every call returns FAILED. The error code is the text "null" because toString
 * is called on a null errorCode.
 */
class PersonalizationUseCaseImpl(private val p13NProductsRepositiory: P13NProductsRepositiory? = null) :
    PersonalizationUseCase {
    override suspend fun fetchPersonalizationCarousel(
        orderId: String?,
        placement: String?,
        excludeCartItems: Boolean,
        storeId: String?,
        uiPageSize: Int?
    ): DataWrapper<SpaCarouselUiModel> {
        // Passes null as the model configuration id, so the carousel never chooses a
        // configuration.
        val response = p13NProductsRepositiory?.fetchPersonalizationCarousel(
            orderId, placement, excludeCartItems, storeId, uiPageSize, null
        )
        // A null response never equals SUCCESS, so a missing repository falls through to the
        // FAILED return.
        if (response?.status == Status.SUCCESS) {
            val data = response.data
            if (data != null) {
                // An empty or null subtitle is stored as null. A null product list stays null and
                // does not become empty.
                return DataWrapper(
                    SpaCarouselUiModel(
                        spaProducts = data.productsinfo?.filterNot { item -> item.isItemOutOfStock || item.status.equals(      // filter out of stock and inactive
                            "inactive"
                        ) }?.let {
                            // Each product is marked as a dynamic carousel and tagged with the
                            // title as its analytics section. For example, "Picked For You"
                            // becomes "picked-for-you", and a null title leaves the section null.
                            ProductModel.parseProducts(
                                it
                            ) { parentProduct ->
                                parentProduct.isDynamicCarousel = true
                                parentProduct.productModelForAnalytics.carouselSection =
                                    data.carouselTitle?.lowercase(Locale.ROOT)?.replace(" ", "-")
                            }
                        }, title = data.carouselTitle,
                        subTitle = if (data.subTitle.isNotNullOrEmpty()) data.subTitle else null,
                    ),
                    DataWrapper.STATUS.SUCCESS
                ).also {
                        data.let {
                            // Exposure is reported only after the model is built, only when both
                            // the metrics and their experiment list are present, and on every
                            // successful load.
                            it.p13NPersonalizationAdobeMetrics?.let { metrics ->
                                metrics.msgExperiment?.let { experiments ->
                                    ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(
                                        experiments
                                    )
                                }
                            }
                        }
                    }
            }
        }
        // Reached on any non-SUCCESS status and also when data is null, so a successful reply
        // without a body counts as FAILED here.
        return DataWrapper(
            null, DataWrapper.STATUS.FAILED, response?.message, response?.errorCode.toString()
        )
    }

    override suspend fun fetchPersonalizationProducts(
        orderId: String?,
        placement: String?,
        excludeCartItems: Boolean,
        storeId: String?,
        uiPageSize: Int?,
        modelConfigurationId: String?
    ): DataWrapper<ProductsUiModel> {
        // Forwards the configuration id. This is the one input that differs from the carousel
        // call.
        val response = p13NProductsRepositiory?.fetchPersonalizationCarousel(
            orderId, placement, excludeCartItems, storeId, uiPageSize, modelConfigurationId
        )
        if (response?.status == Status.SUCCESS) {
            val data = response.data
            if (data != null) {
                // Unlike the carousel, the subtitle is passed through unchanged, so an empty
                // subtitle stays empty.
                return DataWrapper(
                    ProductsUiModel(
                        products = data.productsinfo?.filterNot { item -> item.isItemOutOfStock || item.status.equals(      // filter out of stock and inactive
                            "inactive"
                        ) }?.let {
                            ProductModel.parseProducts(
                                it
                            ) { parentProduct ->
                                parentProduct.isDynamicCarousel = true
                                parentProduct.productModelForAnalytics.carouselSection =
                                    data.carouselTitle?.lowercase(Locale.ROOT)?.replace(" ", "-")
                            }
                        }, title = data.carouselTitle,
                        subTitle = data.subTitle,
                    ),
                    DataWrapper.STATUS.SUCCESS
                ).also {
                        data.let {
                            it.p13NPersonalizationAdobeMetrics?.let { metrics ->
                                metrics.msgExperiment?.let { experiments ->
                                    ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(
                                        experiments
                                    )
                                }
                            }
                        }
                    }
            }
        }
        return DataWrapper(
            null, DataWrapper.STATUS.FAILED, response?.message, response?.errorCode.toString()
        )
    }

    /**
     * Each result carries the next page token for the following request. A null token marks the
     * first load.
     */
    override suspend fun fetchPurchaseHistoryProductGrid(nextPageToken: String?): DataWrapper<ProductsUiModel> {
        val response = p13NProductsRepositiory?.fetchPurchaseHistoryProductGrid(nextPageToken)
        if (response?.status == Status.SUCCESS) {
            val data = response.data
            if (data != null) {
                return DataWrapper(
                    ProductsUiModel(
                        products = data.productsInfo?.filterNot { item -> item.isItemOutOfStock || item.status.equals(      // filter out of stock and inactive
                            "inactive"
                        ) }?.let {
                            // Parsed without the carousel marking and section tag that the other
                            // two methods apply.
                            ProductModel.parseProducts(
                                it
                            )
                        }, title = data.title,
                        subTitle = data.subTitle,
                        nextPageToken = data.nextPageToken
                    ),
                    DataWrapper.STATUS.SUCCESS
                ).also {
                        data.let {
                            it.p13NPersonalizationAdobeMetrics?.let { metrics ->
                                if (GeoExt.isNull(nextPageToken))        // Send analytics only initially when next page token is null
                                    metrics.msgExperiment?.let { experiments ->
                                        ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(
                                            experiments, fromPageName = "experiment-exposure-loaded"
                                        )
                                    }
                            }
                        }
                    }
            }
        }
        return DataWrapper(
            null, DataWrapper.STATUS.FAILED, response?.message, response?.errorCode.toString()
        )
    }
}
