/*
 * Turns the Appointment-Plus locations call into a flow. Collecting it runs HandleGetLocations
 * with the appointment service's config, and the delegate's callbacks emit their DataWrapper into
 * that same flow. So no request is made until the flow is collected.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.locations.LocationsResponse
import com.dornerel.pharmacy.repository.api.HandleGetLocations
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The pharmacy locations near a point (Appointment-Plus), as a cold flow of one DataWrapper, like PharmacyAppointmentRepository. */
class LocationsRepository {

    suspend fun fetchLocations(latitude: String, longitude: String): Flow<DataWrapper<LocationsResponse>> = flow {
        val response = PharmacyDataHelper.appointmentNWConfig?.run {
            HandleGetLocations(latitude, longitude, this, object : SuspendedDelegate<LocationsResponse> {
                override suspend fun onSuccess(response: LocationsResponse?) {
                    // Only a result of exactly "success" counts; any other result, or a null
                    // response, emits FAILED with an empty message.
                    if ("success" == response?.result) {
                        emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    } else {
                        emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                    }
                }

                override suspend fun onError(error: NetworkErrorWrapper?) {
                    // A missing error or error string gives an empty message; the code is
                    // "Rx-Generic" in every failure.
                    emit(DataWrapper(null, DataWrapper.STATUS.FAILED, error?.errorString ?: "", "Rx-Generic"))
                }
            })
        }?.startSuspendedNwConnection(PharmacyDataHelper.logging)
        // When appointmentNWConfig is null, run is skipped and response is null, so this emits
        // FAILED instead of leaving the flow empty.
        response ?: emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
    }
}
