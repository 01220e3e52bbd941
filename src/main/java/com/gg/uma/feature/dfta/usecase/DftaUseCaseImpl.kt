/*
 * Fetches the DFTA zone response from the repository. It drops carousels with fewer than two
 * products not marked inactive, trims the rest to fourteen such products with null weights set to
 * zero, and wraps each title in small-heading markup. It then maps the result to a zone-1 UI
 * model. If data is missing or no carousel qualifies, it returns FAILED with the repository's
 * message and error code.
 */
package com.gg.uma.feature.dfta.usecase

import androidx.annotation.VisibleForTesting
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo as ProductInfo
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dfta.repository.DftaRepository
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.repository.DataWrapper

class DftaUseCaseImpl(private val repository: DftaRepository,
                      private val aemZoneDataMapper: AEMZoneDataMapper
) : DftaUseCase {
    override suspend fun getZoneDftaFromApi(): DataWrapper<AEMZone?> {
        val result: DataWrapper<AEMParityZoneResponse> = repository.getZoneDftaFromApi()
        result.data?.let {
            val mResult = checkDftaRequirements(it)
            // transformZonesTitle returns null only when checkDftaRequirements returned null,
            // which happens when no carousel qualified, so control falls through to the FAILED
            // return.
            transformZonesTitle(mResult)?.let { mData ->
                val uiModel: AEMZone? = aemZoneDataMapper.transformZoneResponseToUiModel(
                    zoneNumber = DEFAULT_DFTA_ZONE,
                    response = mData,
                    firstTimeDietPrefUser = false, isDftaCarousels = true)
                return DataWrapper(data = uiModel, status = DataWrapper.STATUS.SUCCESS)
            }
        }
        return DataWrapper(data = null, status = DataWrapper.STATUS.FAILED, message = result.message, errorCode = result.errorCode)

    }

    private fun checkDftaRequirements(response: AEMParityZoneResponse?): AEMParityZoneResponse? {
        val mCarouselsWithMinimumItems: List<ZoneItems?>? = response?.items?.filter {
            // The status check is case-sensitive, and a null status or null product counts as
            // active. For example, products [active, inactive, null-status] count as 2 and pass
            // the minimum.
            val itemCount = it?.productInfo?.count { productInfo ->
                productInfo?.status.equals("inactive").not()
            } ?: 0
            itemCount >= MIN_DFTA_ITEM_IN_RESPONSE
        }

        // Update itemsList to contains only top 14 items
        mCarouselsWithMinimumItems?.forEach { item ->
            item?.productInfo = item?.productInfo?.filter { it?.status.equals("inactive").not() }?.take(
            MAX_DFTA_ITEM_TO_TAKE
        )?.let {
                // Null products can still fill slots among the fourteen taken and are removed only
                // afterwards.
                transformNullAverageWeight(it)?.filterNotNull()?.toMutableList()
            }
        }

        // An empty filtered list becomes null, so the caller reports failure.
        return mCarouselsWithMinimumItems?.takeIf { it.isNotEmpty() }?.let { items ->
            response?.copy(items = items)
        }
    }

    /**
     * Null entries become 0.0, so [1.5, null] becomes [1.5, 0.0]. A null list becomes [0.0].
     */
    private fun getAverageWeightWithDefaultValues(averageWeight: List<Any?>?): List<Any> {
        // Transform object with null values with 0
        return averageWeight?.map { weight ->
            weight ?: zeroWeightAverage
        } ?: zeroWeightAverageList
    }

    @VisibleForTesting
    fun transformNullAverageWeight(productInfos: List<ProductInfo?>?): List<ProductInfo?>? {
        // Transform object with null values with 0
        return productInfos?.map {
            // apply reassigns averageWeight on the existing product object, so anyone holding that
            // instance sees the new weights.
            it?.apply {
                averageWeight = getAverageWeightWithDefaultValues(averageWeight)
            }
        }
    }

    private fun transformZonesTitle(response: AEMParityZoneResponse?): AEMParityZoneResponse? {
        if (response == null) return null
        val mItems: List<ZoneItems?>? = response.items?.mapNotNull { item ->
            item?.copy(carouselTitle = "<h6><small>${item.carouselTitle.orEmpty()}</small></h6>")
        }
        return response.copy(items = mItems)
    }
    override fun isInEditOrderMode(): Boolean {
        return repository.isInEditOrderMode()
    }

    override fun isFlashSlotSelect(): Boolean {
        return repository.isFlashSlotSelected()
    }

}

private const val DEFAULT_DFTA_ZONE = 1

private const val zeroWeightAverage = 0.0

private val zeroWeightAverageList = listOf(zeroWeightAverage)

// Should take at least 2 items to show carousels
private const val MIN_DFTA_ITEM_IN_RESPONSE = 2

// Should use only 14 results per product list
private const val MAX_DFTA_ITEM_TO_TAKE = 14
