package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.data.EventDataType
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.db.OffersUpcDBManager
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.CartOffer
import com.dornerel.mcommerce.android.model.ClippedOffer
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics

/*
 * The offer work of MainActivityViewModel that runs on its IO coroutines: clipping an offer and
 * keeping the cart's applied and clipped offers in the offers-by-UPC table.
 */

/**
 * Clips [offer] for the user at the selected store. A clip that went through marks the offer
 * clipped (in the offer itself and in the offers table) and is reported to the main screen
 * through the offer repository's clip events (a failure too, which the screen tells the user);
 * it is tracked as a "coupon_clipped" action with [product] at [position], except an automatic
 * clip ([autoClipped]) unless [forceAnalytics] asks for it.
 */
internal suspend fun clipOfferBlock(
    autoClipped: Boolean,
    offer: OfferObject,
    product: ProductModel?,
    viewModel: MainActivityViewModel,
    position: Int?,
    forceAnalytics: Boolean
) {
    val offerId = offer.id
    if (offerId.isNullOrBlank()) {
        viewModel.offerRepository.clipLiveData.postValue(
            OfferRepository.ClipEvent(EventDataType.OFFER, error = "No offer to clip")
        )
        return
    }
    val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId.orEmpty()
    val result = HandleRepositoryCall.await(
        SERVICE_UCA,
        "/offers/$offerId/clip",
        String::class.java,
        NetworkModuleHttpMethods.POST,
        queryParameters = listOf("storeId" to storeId)
    )
    if (result.status != DataWrapper.STATUS.SUCCESS) {
        viewModel.offerRepository.clipLiveData.postValue(
            OfferRepository.ClipEvent(EventDataType.OFFER, error = result.message)
        )
        return
    }
    offer.status = OfferObject.STATUS_CLIPPED
    viewModel.offerRepository.updateLocalClipStatus(offerId, true)
    viewModel.offerRepository.clipLiveData.postValue(
        OfferRepository.ClipEvent(EventDataType.OFFER, offerRespJson = result.data ?: "{}")
    )
    if (!autoClipped || forceAnalytics) {
        val map: HashMap<DataKeys, Any?> = AnalyticsReporter.mapWith(DataKeys.PRODUCT, product)
        map[DataKeys.OFFER_ID] = offerId
        map[DataKeys.CLIPPED_METHOD] = if (autoClipped) "autoclip" else "clip"
        map[DataKeys.PRODUCT_ID] = product?.id
        map[DataKeys.PRODUCT_POSITION] = position
        PersonalizationAnalytics.trackActionPersonalization("coupon_clipped", map)
    }
}

/**
 * Keeps [appliedOffers] (the offers the cart applies now) in the offers-by-UPC table: offers no
 * longer among them lose their applied mark, each of them is marked applied (stored when new).
 */
internal fun updateAppliedOffersCoroutine(appliedOffers: List<AppliedOffer>) {
    val dbManager = OffersUpcDBManager()
    dbManager.revertStatusOfAppliedOffers(appliedOffers.mapNotNull { it.offerId }.toTypedArray())
    saveCartOffers(dbManager, appliedOffers)
}

/** Keeps [clippedOffers] (the offers the user clipped on cart items) in the offers-by-UPC table. */
internal fun addClippedOffers(clippedOffers: List<ClippedOffer>) {
    saveCartOffers(OffersUpcDBManager(), clippedOffers)
}

/** Updates each offer's stored row, or stores the offer (with its item's UPC) when it has none. */
private fun saveCartOffers(dbManager: OffersUpcDBManager, offers: List<CartOffer>) {
    val newRows = ArrayList<android.content.ContentValues>()
    offers.forEach { offer ->
        val offerId = offer.offerId ?: return@forEach
        val updated = dbManager.update(
            offer.contentValuesForUpdate,
            "${EcommDBConstants.COLUMN_NAME_OFFER_ID} = ?",
            arrayOf(offerId)
        )
        if (updated <= 0) {
            newRows.add(offer.getContentValues().apply {
                put(EcommDBConstants.COLUMN_NAME_OFFER_UPC, offer.upc)
            })
        }
    }
    if (newRows.isNotEmpty()) dbManager.addOffers(newRows)
}
