/*
 * Loads the DFTA zone from DftaRepository, reports experiment exposure for each returned item and
 * maps the result to an AEMZone inside a DataWrapper. An item qualifies only when it has at least
 * two active, in-stock products, and its product list is trimmed and changed in place before
 * AEMZoneDataMapper builds the UI model. When no item qualifies, a FAILED wrapper carries the
 * repository's message and error code.
 */
package com.gg.uma.feature.personalization.dfta.usecase

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.personalization.dfta.repository.DftaRepository
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.repository.DataWrapper

class DftaUseCaseImpl(
    private val repository: DftaRepository,
    private val aemZoneDataMapper: AEMZoneDataMapper,
) : DftaUseCase {
    override suspend fun getZoneDftaFromApi(
        zone: String?,
    ): DataWrapper<AEMZone> {
        val response = repository.getZoneDftaFromApi(zone)

        // Send exposure loaded analytics if an experiment is available
        response.data?.items?.forEach {
            // Exposure is sent before any filtering, so items that are dropped later are still
            // reported.
            it?.p13NPersonalizationAdobeMetrics?.msgExperiment?.let { msgExperiment ->
                ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(msgExperiment, "shop:erums:cart:dnf")
            }
        }

        // Keep only eligible items and map them to the UI model.
        response.data?.let { parityResponse ->
            checkDftaRequirements(parityResponse)?.let {
                // The zone index is 1 when no zone name was passed and 3 otherwise.
                val response: DataWrapper<AEMZone> = DataWrapper(
                    data = aemZoneDataMapper.transformZoneResponseToUiModel(
                        zoneIndex = if (zone == null) 1 else 3,
                        zoneResponse = it,
                        isWeeksBookMarked = false,
                        isDFTA = true,
                        screenName = HandleFetchAEMZone.ScreenName.DFTA
                    ),
                    status = DataWrapper.STATUS.SUCCESS
                )

                return response
            }
        }

        return DataWrapper(data = null, status = DataWrapper.STATUS.FAILED, message = response.message, errorCode = response.errorCode)
    }

    /**
     * For example, an item with three products, one inactive and one out of stock, has only one
     * eligible product and is dropped.
     */
    private fun checkDftaRequirements(
        response: AEMParityZoneResponse?
    ): AEMParityZoneResponse? {
        // keep items with at least 2 active, in-stock products
        val productItemsMoreThanOneInStock = response?.items?.filter {
            (it?.productInfo?.filter { it != null && !it.isItemOutOfStock && !it.status.equals("inactive") }?.size ?: 0) >= 2
        }

        // drop inactive products, keep at most 14 and reset the past purchase flag
        productItemsMoreThanOneInStock?.forEach {
            // This second filter removes only inactive products, so out-of-stock products and
            // products with a null status remain. The list is capped at 14 and written back onto
            // item objects shared with the original response.
            it?.productInfo = it?.productInfo?.filter { !it?.status.equals("inactive") }?.take(
                14
            )?.transformNullAverageWeight()?.onEach {
                it?.pastPurchased = false
            }
        }

        // A copy holding only the qualifying items is returned, while an empty result gives null,
        // which the caller turns into FAILED.
        return if (response != null && productItemsMoreThanOneInStock.isNullOrEmpty().not()) {
            val updatedResponse = response.copy(
                items = productItemsMoreThanOneInStock
            )
            return updatedResponse
        } else null
    }

    // If the averageWeight is null, set default values of 0.0.
    fun List<SmartProductInfo?>?.transformNullAverageWeight(): List<SmartProductInfo?>? {
        return this?.map { product ->
            product?.apply {
                // Products are modified in place, and a value that is not a list casts to null and
                // falls back to zeroWeightAverageList.
                averageWeight = getAverageWeightWithDefaultValues(product.averageWeight as? List<Any?>)
            }
        }
    }

    private fun getAverageWeightWithDefaultValues(averageWeight: List<Any?>?): List<Double> {
        // Each entry is parsed through its string form and a null entry becomes 0.0, so [2, null]
        // gives [2.0, 0.0].
        return averageWeight?.map { it?.toString()?.toDouble() ?: 0.0 }
            ?: zeroWeightAverageList
    }

    override fun isInEditOrderMode(): Boolean {
        return repository.isInEditOrderMode()
    }

    override fun isFlashSlotSelect(): Boolean {
        return repository.isFlashSlotSelected()
    }

}
