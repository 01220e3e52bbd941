package com.dornerel.fulfillment.dugarrivalV2.usecase

import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrivalV2.datamapper.SavedVehicle
import com.dornerel.fulfillment.dugarrivalV2.datamapper.VehicleSelectionDataMapper

/** Gives the car the customer picked up with last. */
interface VehicleSelectionUseCase {
    suspend fun getSavedVehicle(): SavedVehicle?
}

/** The saved car of the current order's customer: the last used one, else the first; null if none. */
class VehicleSelectionUseCaseImpl(private val dataMapper: VehicleSelectionDataMapper) : VehicleSelectionUseCase {
    override suspend fun getSavedVehicle(): SavedVehicle? {
        val vehicles = DugArrivalRepository.getOrderDetails().data?.customerDetails?.vehicles.orEmpty()
        return (vehicles.find { it.lastUsed == true } ?: vehicles.firstOrNull())?.let(dataMapper::map)
    }
}
