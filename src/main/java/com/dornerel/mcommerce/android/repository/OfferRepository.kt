package com.dornerel.mcommerce.android.repository

import android.content.ContentValues
import androidx.lifecycle.MutableLiveData
import com.dornerel.core.component.data.EventDataType
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.db.OffersUpcDBManager
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.nwhandler.HandleJ4UOffers
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The offers (coupons) of the shopping program: the user's "just for you" offers from the offer
 * service, and the offers kept per product UPC in the local offers table with whether each is
 * clipped and applied in the cart.
 */
class OfferRepository {

    /** One clip outcome or search event, as the main screen relays it. */
    data class ClipEvent(
        val dataType: EventDataType,
        val offerRespJson: String? = null,
        val correlationId: String? = null,
        val error: Any? = null
    )

    /** Outcomes of offer clips; the main screen maps them into its own events. */
    val clipLiveData = MutableLiveData<ClipEvent>()

    private val offersUpcDBManager by lazy { OffersUpcDBManager() }

    /** The offers of [storeId] for the user ([isGuest]: the store's public offers only). */
    suspend fun fetchJ4UOffersV2(storeId: String?, isGuest: Boolean): DataWrapper<J4UOffersResponse> {
        if (storeId.isNullOrBlank()) return DataWrapper(null, DataWrapper.STATUS.FAILED, "No store selected")
        return HandleRepositoryCall.await(
            SERVICE_UCA, HandleJ4UOffers.END_POINT, J4UOffersResponse::class.java,
            queryParameters = listOf("storeId" to storeId, "guest" to isGuest.toString())
        )
    }

    /**
     * The stored offers of the product with [upc]; with [isEDealFeatureOn] and a promotion text
     * the product's own promotion is listed first. Each offer is tagged with [productTitle] and
     * the product's UPC.
     */
    @JvmOverloads
    suspend fun getOffersByUpcSuspend(
        upc: String?,
        isEDealFeatureOn: Boolean,
        promoText: String,
        promoDescription: String,
        productTitle: String? = null,
        bpnId: String? = null
    ): List<OfferObject> = withContext(Dispatchers.IO) {
        val offers = mutableListOf<OfferObject>()
        if (isEDealFeatureOn && promoText.isNotBlank()) {
            offers.add(OfferObject().apply {
                id = bpnId
                title = productTitle
                this.promoText = promoText
                desc = promoDescription
                productUpc = upc
            })
        }
        if (upc.isNullOrBlank()) return@withContext offers
        offersUpcDBManager.fetchData(
            false, EcommDBConstants.TABLE_NAME_OFFERS_UPC, null,
            "${EcommDBConstants.COLUMN_NAME_OFFER_UPC} = ?", arrayOf(upc), null, null, null, null
        )?.use { cursor ->
            fun text(column: String): String? =
                cursor.getColumnIndex(column).takeIf { it >= 0 }?.let { cursor.getString(it) }
            while (cursor.moveToNext()) {
                offers.add(OfferObject().apply {
                    id = text(EcommDBConstants.COLUMN_NAME_OFFER_ID)
                    desc = text(EcommDBConstants.COLUMN_NAME_OFFER_DESC)
                    price = text(EcommDBConstants.COLUMN_NAME_OFFER_PRICE)
                    offerPgm = text(EcommDBConstants.COLUMN_NAME_OFFER_PROGRAM)
                    startDate = text(EcommDBConstants.COLUMN_NAME_OFFER_START_DATE)
                    endDate = text(EcommDBConstants.COLUMN_NAME_OFFER_END_DATE)
                    status = text(EcommDBConstants.COLUMN_NAME_OFFER_STATUS)
                    isApplied = text(EcommDBConstants.COLUMN_NAME_OFFER_APPLIED) == "1"
                    title = productTitle
                    productUpc = upc
                })
            }
        }
        offers.onEach { it.fromProductTitle = productTitle }
    }

    /** Marks every applied offer not in [excludedIds] as not applied any more. */
    fun revertStatusOfAppliedOffersInUpc(excludedIds: List<String>) {
        offersUpcDBManager.revertStatusOfAppliedOffers(excludedIds.toTypedArray())
    }

    /** Saves whether offer [offerId] is clipped ("C") or not ("U") in the offers table. */
    fun updateLocalClipStatus(offerId: String, clipped: Boolean) {
        val values = ContentValues().apply {
            put(EcommDBConstants.COLUMN_NAME_OFFER_STATUS, if (clipped) STATUS_CLIPPED else STATUS_UNCLIPPED)
        }
        offersUpcDBManager.update(values, "${EcommDBConstants.COLUMN_NAME_OFFER_ID} = ?", arrayOf(offerId))
    }

    companion object {
        const val STATUS_CLIPPED = "C"
        const val STATUS_UNCLIPPED = "U"
    }
}
