/*
 * Creates a customer when no id is given, or updates an existing one, and delivers the outcome as
 * a Flow of DataWrapper values. Each collection reads the appointment network config, builds a
 * HandlePharmacyCreateCustomer request with a callback, and starts the connection with the
 * helper's logging setting. The callback maps the response to a success or failed wrapper.
 * Failures carry an empty message and a code picked by create versus update, or a generic code for
 * network errors.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.CreateCustomerResponseData
import com.dornerel.pharmacy.repository.api.HandlePharmacyCreateCustomer
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PharmacyCustomerRepository {
    suspend fun createOrUpdateCustomer(
        customerId: String?, requestMap: Map<String, String>
    ): Flow<DataWrapper<AppointmentPlusResponse<CreateCustomerResponseData>>> {
        // Nothing runs until the flow is collected, and each collection repeats the request; the
        // callback's emit calls are valid only while it runs in this flow's coroutine, since a
        // flow builder forbids emitting from another context.
        return flow {
            val networkWrapperConnection =
                PharmacyDataHelper.getAppointmentNWConfig()?.let { nwConfig ->
                    HandlePharmacyCreateCustomer(
                        customerId,
                        requestMap,
                        nwConfig,
                        object : SuspendedDelegate<AppointmentPlusResponse<CreateCustomerResponseData>> {
                            override suspend fun onSuccess(response: AppointmentPlusResponse<CreateCustomerResponseData>?) {
                                // Only a result of exactly "success" counts; a null response or
                                // any other result falls through to the failure branches.
                                if (response?.result == "success") {
                                    emit(
                                        DataWrapper(
                                            response,
                                            DataWrapper.STATUS.SUCCESS
                                        )
                                    )
                                } else if (response?.errors.isNullOrEmpty()) {
                                    // Reached when the result is not success and errors is null or
                                    // empty, a null response included; the code is Rx-AP-CAccount
                                    // for a create (null customerId) and Rx-AP-UAccount for an
                                    // update.
                                    emit(
                                        DataWrapper(
                                            null,
                                            DataWrapper.STATUS.FAILED,
                                            "",
                                            if (customerId == null) {
                                                "Rx-AP-CAccount"
                                            } else {
                                                "Rx-AP-UAccount"
                                            }
                                        )
                                    )
                                } else {
                                    // Reached when the response lists errors; the errors
                                    // themselves are not passed on, only the create or update
                                    // code.
                                    emit(
                                        DataWrapper(
                                            null,
                                            DataWrapper.STATUS.FAILED,
                                            "",
                                            if (customerId == null) {
                                                "Rx-AP-CAccount"
                                            } else {
                                                "Rx-AP-UAccount"
                                            }
                                        )
                                    )
                                }
                            }

                            // Network-level errors ignore the create or update distinction and
                            // always report Rx-Generic; the error object is not read.
                            override suspend fun onError(error: NetworkErrorWrapper?) {
                                emit(
                                    DataWrapper(
                                        null,
                                        DataWrapper.STATUS.FAILED,
                                        "",
                                        "Rx-Generic"
                                    )
                                )
                            }

                        })
                }?.startSuspendedNwConnection(PharmacyDataHelper.getLogging()
                )
            // No network config or no connection result: report a failure
            if (networkWrapperConnection == null) {
                // Uses the same create or update code as a rejected response; e.g. a null
                // customerId yields Rx-AP-CAccount.
                emit(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "",
                        if (customerId == null) {
                            "Rx-AP-CAccount"
                        } else {
                            "Rx-AP-UAccount"
                        }
                    )
                )

            }
        }
    }
}
