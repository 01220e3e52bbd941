package com.gg.uma.feature.slotselector.usecase

import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * What the slot selector needs outside its screen: the service type, zips, addresses and stores
 * the user chose before (pickup and delivery keep their own), whether the delivery store offers
 * premium delivery, and the open slots of a store.
 */
interface SlotSelectorUseCase {

    /** The saved delivery-preference code (DeliveryTypePreferences.DELIVERY, DUG...), or null when none was chosen. */
    suspend fun getCachedServiceType(): Int?

    /** The zip of the chosen pickup store. */
    suspend fun getCachedPickupZip(): String?

    /** The zip of the delivery address. */
    suspend fun getCachedDeliveryZip(): String?

    /** The address of the chosen pickup store as shown to the user. */
    fun getPickupAddress(): String?

    /** The delivery address as shown to the user. */
    fun getDeliveryAddress(): String?

    /** The store that fulfils pickup orders. */
    fun getPickupStoreId(): String?

    /** The store that fulfils delivery orders. */
    fun getDeliveryStoreId(): String?

    /** Whether the delivery store offers premium (faster) delivery slots. */
    fun isPremiumDeliveryStore(): Boolean

    /**
     * The open slots of [storeId] (for delivery to [deliveryZip]; null for pickup), premium
     * (flash) slots included when [includeEliteSlots].
     */
    suspend fun getAvailableSlots(
        storeId: String?,
        deliveryZip: String?,
        includeEliteSlots: Boolean
    ): DataWrapper<NextAvailableSlotsResponse>
}
