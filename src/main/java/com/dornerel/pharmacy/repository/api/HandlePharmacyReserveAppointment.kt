/*
 * Builds the POST request that creates an appointment, on top of AppointmentPlusHandlerBase. The
 * base class asks for the pieces: a Gson type token to parse the response into
 * AppointmentPlusResponse<CreateAppointmentsResponseData>, the HTTP method, the endpoint and the
 * query parameters. The query list starts with the base class's parameters and then adds fixed
 * notification and JSON flags. Next come the customer and status ids taken from the request body.
 * Last come the constructor's location, service, employee, date and start time, each only when it
 * is non-null.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable

import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.AppointmentPlusEnvData
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.CreateAppointmentsResponseData

import java.lang.reflect.Type

const val RX_AP_CREATE_ERR_CODE = "Rx-AP-Create"
private const val END_POINT = "/Appointments/CreateAppointments"
private const val SEND_NOTIF = "send_notifications"
private const val SEND_NOTIF_VALUE = "yes"
private const val RESPONSE_TYPE = "response_type"
private const val JSON = "json"
private const val C_ID = "c_id"
private const val SERVICE_ID = "service_id"
private const val EMP_ID = "employee_id"
private const val DATE = "date"
private const val START_TIME = "start_time"
private const val CUSTOMER_ID = "customer_id"
private const val STATUS_ID = "status_id"

/**
 * networkConfig is kept as a private property here, not only passed to the base class, because
 * getQueryParameters reads its requestBody.
 */
class HandlePharmacyReserveAppointment(
    private val locationId: String?,    //C_ID
    private val serviceId: String?,     //SERVICE_ID
    private val employeeId: String?, //EMP_ID
    private val date: String?,          //DATE
    private val startTime: String?,     //START_TIME
    private val networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<AppointmentPlusResponse<CreateAppointmentsResponseData>>
) : AppointmentPlusHandlerBase<AppointmentPlusResponse<CreateAppointmentsResponseData>>(
    networkConfig = networkConfig,
    suspendedDelegate = suspendedDelegate
) {
    override fun getTypeToken(): Type? {
        // The anonymous TypeToken subclass keeps the full generic type, including
        // CreateAppointmentsResponseData, so Gson can parse the nested data despite type erasure.
        return object : TypeToken<AppointmentPlusResponse<CreateAppointmentsResponseData>>() {}.type
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Elements are typed nullable, so the list goes through filterNotNull at the end to return
        // a non-null List<Pair<String, String>>.
        val list = mutableListOf<Pair<String, String>?>()
        (super.getQueryParameters()).let {
            // The base parameters go first, and the order of the rest follows the order of the add
            // calls below.
            list.addAll(it)
        }
        list.add(Pair(SEND_NOTIF, SEND_NOTIF_VALUE))
        list.add(Pair(RESPONSE_TYPE, JSON))

        var customerID: String? = null
        var statusId: String? = null

        (networkConfig.requestBody as? AppointmentPlusEnvData)?.let {
            customerID = it.customerId
            statusId = it.statusId
        }
        customerID?.let {
            list.add(Pair(CUSTOMER_ID, it))
        }
        statusId?.let {
            list.add(Pair(STATUS_ID, it))
        }
        // Each optional value is sent only when non-null; an empty string is still sent. For
        // example, locationId "12" with serviceId null adds c_id=12 and no service_id.
        locationId?.let {
            list.add(Pair(C_ID, it))
        }

        serviceId?.let {
            list.add(Pair(SERVICE_ID, it))
        }

        employeeId?.let {
            list.add(Pair(EMP_ID, it))
        }

        date?.let {
            list.add(Pair(DATE, it))
        }

        startTime?.let {
            list.add(Pair(START_TIME, it))
        }
        return list.filterNotNull()
    }

    override fun getEndPoint(): String {
        return END_POINT
    }
}
