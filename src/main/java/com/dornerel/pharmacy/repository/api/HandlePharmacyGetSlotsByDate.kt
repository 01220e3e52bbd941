/*
 * Requests open appointment slots by POSTing to /Appointments/GetOpenSlots, with all inputs sent
 * as query parameters after the base class's own. Fixed parameters ask for JSON, no duplicates and
 * num_days of 1. Each of startDate, locationId and serviceId is sent only when non-null. The type
 * token parses the reply as AppointmentPlusResponse holding a List of VaccinationTimeModel.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.VaccinationTimeModel
import java.lang.reflect.Type

private const val END_POINT = "/Appointments/GetOpenSlots"

private const val RESPONSE_TYPE = "response_type"
private const val SHOW_DUPLICATES_KEY = "show_duplicates"
private const val NUM_DAYS = "num_days"
private const val LOCATION_ID = "location_id"
private const val SERVICE_ID = "service_id"
private const val START_DATE = "start_date"

private const val JSON = "json"
private const val SHOW_DUPLICATES_VALUE = "no"

const val RX_AP_TIME_SLOTS = "Rx-AP-Slots"

/**
 * Use this class to handle the api to get pharmacy slots by date
 */
class HandlePharmacyGetSlotsByDate(
    private val startDate: String?,
    private val locationId: String?,
    private val serviceId: String?,
    private val networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<AppointmentPlusResponse<List<VaccinationTimeModel>>>
) : AppointmentPlusHandlerBase<AppointmentPlusResponse<List<VaccinationTimeModel>>>(
    networkConfig,
    suspendedDelegate
) {

    /**
     * The anonymous TypeToken subclass keeps the nested generic types that a class literal would
     * erase.
     */
    override fun getTypeToken(): Type? {
            return object : TypeToken<AppointmentPlusResponse<List<VaccinationTimeModel>>>() {}.type
        }

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getQueryParameters(): List<Pair<String, String>> {
            val list: MutableList<Pair<String, String>> = ArrayList()
            list.addAll(super.getQueryParameters())
            // These values are fixed on every call. num_days is always sent as the string "1", and
            // show_duplicates as "no".
            list.addAll(
                listOf(
                    RESPONSE_TYPE to JSON,
                    SHOW_DUPLICATES_KEY to SHOW_DUPLICATES_VALUE,
                    NUM_DAYS to 1.toString()
                )
            )
            // Each optional filter is added only when non-null. For example, a null locationId
            // with a non-null startDate and serviceId sends start_date and service_id but no
            // location_id.
            if (startDate != null) list.add(START_DATE to startDate)
            if (locationId != null) list.add(LOCATION_ID to locationId)
            if (serviceId != null) list.add(SERVICE_ID to serviceId)
            return list
        }

    override fun getEndPoint(): String = END_POINT
}
