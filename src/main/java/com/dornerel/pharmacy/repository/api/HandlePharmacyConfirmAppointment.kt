/*
 * Updates an appointment by POSTing to /Appointments/UpdateAppointments, with every input sent as
 * a query parameter. getQueryParameters starts from the base class's list and appends entries for
 * notifications, response type, customer, appointment and status. Null ids are left out rather
 * than sent empty. The status id comes from the network config's request body, and only when that
 * body is AppointmentPlusEnvData.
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

private const val END_POINT = "/Appointments/UpdateAppointments"
private const val SEND_NOTIFICATIONS = "send_notifications"
private const val RESPONSE_TYPE = "response_type"
private const val CUSTOMER_ID = "customer_id"
private const val APPT_ID = "appt_id"
private const val STATUS_ID = "status_id"
private const val JSON = "json"

private const val YES = "yes"
private const val NO = "no"

const val RX_AP_UPDATE_ERR_CODE = "Rx-AP-Update"

/**
 * Use this class to handle the Appointment Plus Confirm Appointment api.
 */
class HandlePharmacyConfirmAppointment(
    private val apptId: String?,
    private val customerId: String?,
    private val smsOptIn: Boolean?,
    private val networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<AppointmentPlusResponse<CreateAppointmentsResponseData>>
) : AppointmentPlusHandlerBase<AppointmentPlusResponse<CreateAppointmentsResponseData>>(
    networkConfig,
    suspendedDelegate
) {

    /**
     * The anonymous TypeToken subclass keeps the full generic type, which a plain class literal
     * would lose to erasure.
     */
    override fun getTypeToken(): Type? {
            return object : TypeToken<AppointmentPlusResponse<CreateAppointmentsResponseData>>() {}.type
        }

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    /**
     * smsOptIn of null counts like true, so send_notifications is "yes" for both; only false gives
     * "no".
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
            val list: MutableList<Pair<String, String>> = ArrayList()
            // Base parameters come first, so the entries added below follow them in the list.
            list.addAll(super.getQueryParameters())

            // Notifications are requested unless the user opted out of them.
            list.add(SEND_NOTIFICATIONS to if (smsOptIn == false) NO else YES)
            list.add(RESPONSE_TYPE to JSON)
            // A null customerId or apptId is skipped. The status_id added next is sent only when
            // the config body is AppointmentPlusEnvData with a non-null statusUpdateId.
            if (customerId != null) list.add(CUSTOMER_ID to customerId)
            if (apptId != null) list.add(APPT_ID to apptId)
            (networkConfig.requestBody as? AppointmentPlusEnvData)?.statusUpdateId?.let { list.add(STATUS_ID to it) }
            return list
        }

    override fun getEndPoint(): String = END_POINT
}
