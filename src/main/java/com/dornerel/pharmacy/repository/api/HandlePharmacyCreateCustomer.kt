/*
 * Creates or updates an appointment customer by POST, choosing the endpoint by whether a
 * customerId was given. All fields travel as query parameters: the base class's parameters first,
 * then every entry of userDataMap, then customer_id when updating. The type token lets the reply
 * parse as AppointmentPlusResponse of CreateCustomerResponseData despite erasure.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.CreateCustomerResponseData
import java.lang.reflect.Type

private const val CREATE_CUSTOMER_ENDPOINT = "/Customers/CreateCustomers"
private const val UPDATE_CUSTOMER_ENDPOINT = "/Customers/UpdateCustomers"

private const val CUSTOMER_ID = "customer_id"

const val RX_AP_CREATE_ACCT_ERR_CODE = "Rx-AP-CAccount"
const val RX_AP_UPDATE_ACCT_ERR_CODE = "Rx-AP-UAccount"

/**
 * Use this class to handle the Appointment Plus Create/Update Customer api.
 */
class HandlePharmacyCreateCustomer(
    private val customerId: String? = null,
    private val userDataMap: Map<String, String>,
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<AppointmentPlusResponse<CreateCustomerResponseData>>
) : AppointmentPlusHandlerBase<AppointmentPlusResponse<CreateCustomerResponseData>>(
    networkConfig,
    suspendedDelegate
) {

    /**
     * A null customerId selects CreateCustomers. Any non-null id, even an empty one, selects
     * UpdateCustomers.
     */
    override fun getEndPoint(): String = if (customerId == null) CREATE_CUSTOMER_ENDPOINT else UPDATE_CUSTOMER_ENDPOINT

    override fun getTypeToken(): Type? {
            return object : TypeToken<AppointmentPlusResponse<CreateCustomerResponseData>>() {}.type
        }

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getQueryParameters(): List<Pair<String, String>> {
            val list: MutableList<Pair<String, String>> = ArrayList()
            list.addAll(super.getQueryParameters())

            // Each map entry becomes one parameter named by its key, in the map's iteration order.
            // A key that matches one in the base list is added a second time rather than replacing
            // it.
            val keyValuePairs = userDataMap.entries.map { entry ->
                entry.key to entry.value
            }

            list.addAll(keyValuePairs)

            // customer_id is added only in the update case, the same case in which getEndPoint
            // picks UpdateCustomers. If userDataMap also holds "customer_id", both entries are
            // sent.
            if (customerId != null) {
                list.add(CUSTOMER_ID to customerId)
            }

            return list
        }
}
