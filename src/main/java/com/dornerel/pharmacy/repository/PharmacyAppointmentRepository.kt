/*
 * Wraps four pharmacy network calls (open dates, slots for a date, reserving an appointment,
 * confirming it) as cold Flows that emit a DataWrapper with SUCCESS or FAILED status and an error
 * code string. Each method reads a network config from PharmacyDataHelper and builds a handler
 * from that config and an anonymous SuspendedDelegate. It then starts the handler with
 * startSuspendedNwConnection, and the delegate's callbacks emit into the enclosing flow. If the
 * config is null or the start call yields null, a generic failure is emitted instead. Nothing runs
 * until the flow is collected, and each collection starts a new connection.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.AppointmentPlusResponse
import com.dornerel.pharmacy.model.CreateAppointmentsResponseData
import com.dornerel.pharmacy.model.VaccinationTimeModel
import com.dornerel.pharmacy.model.XApiResponse
import com.dornerel.pharmacy.repository.api.HandlePharmacyConfirmAppointment
import com.dornerel.pharmacy.repository.api.HandlePharmacyGetSlotsByDate
import com.dornerel.pharmacy.repository.api.HandlePharmacyReserveAppointment
import com.dornerel.pharmacy.repository.api.HandlePharmacyXApiGetOpenDates
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no state, so every method call is independent and the class can be shared or recreated
 * freely.
 */
class PharmacyAppointmentRepository {

    /**
     * Uses xApiNWConfig, unlike the other three methods, and never checks the response's result
     * field. Only a non-empty errors list means failure, so a null response or a null or empty
     * errors list still emits SUCCESS.
     */
    suspend fun xApiOpenDates(
        locationId: String?, serviceId: String?, storeId: String?, sizeValue: String?, manufacturerName: String?
    ): Flow<DataWrapper<XApiResponse>> = flow {
        val config = PharmacyDataHelper.xApiNWConfig

        // run makes the config the receiver, so `this` below is the config handed to the handler;
        // a null config skips the whole chain and leaves response null.
        val response = config?.run {
            HandlePharmacyXApiGetOpenDates(
                locationId, serviceId, storeId, sizeValue, manufacturerName, this, object : SuspendedDelegate<XApiResponse> {

                override suspend fun onSuccess(response: XApiResponse?) {
                    response?.errors?.run {
                        if (isNotEmpty()) {
                            emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-xapi-dates"))
                            // Because run is inline, this return leaves onSuccess itself, so the
                            // SUCCESS emission below is skipped after a failure was emitted.
                            return
                        }
                    }
                    emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override suspend fun onError(error: NetworkErrorWrapper?) {
                    emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                }
            })
        }?.startSuspendedNwConnection(PharmacyDataHelper.logging)

        // Emits the generic failure when the config is missing or the start call returned null,
        // whether or not a delegate callback already emitted.
        response ?: emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
    }

    /**
     * Uses appointmentNWConfig, which the reserve and confirm calls share.
     */
    suspend fun fetchAvailableSlotsByDate(
        date: String?, locationId: String?, serviceId: String?
    ): Flow<DataWrapper<AppointmentPlusResponse<List<VaccinationTimeModel>>?>> = flow {
        val config = PharmacyDataHelper.appointmentNWConfig

        val response = config?.run {
            HandlePharmacyGetSlotsByDate(
                date, locationId, serviceId, this, object :
                    SuspendedDelegate<AppointmentPlusResponse<List<VaccinationTimeModel>>> {

                    override suspend fun onSuccess(response: AppointmentPlusResponse<List<VaccinationTimeModel>>?) {
                        // Putting the literal first makes a null response compare false rather
                        // than throw. For example, result "error" with one entry in errors emits
                        // Rx-AP-Slots, while result "error" with an empty or null errors list
                        // falls through to Rx-Generic.
                        if ("success" == response?.result) {
                            emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        } else {
                            response?.errors?.run {
                                if (isNotEmpty()) {
                                    emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-AP-Slots"))
                                    return
                                }
                            }
                            emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                        }
                    }

                    // The error details are not passed on; every transport error becomes the same
                    // Rx-Generic failure.
                    override suspend fun onError(error: NetworkErrorWrapper?) {
                        emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                    }
                })
        }?.startSuspendedNwConnection(PharmacyDataHelper.logging)

        response ?: emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
    }

    /**
     * Follows the same success/errors/generic decision as fetchAvailableSlotsByDate, but a
     * non-empty errors list is reported as Rx-AP-Create.
     */
    suspend fun reserveAppointment(
        locationId: String?, serviceId: String?, employeeId: String?, date: String?, startTime: String?
    ): Flow<DataWrapper<AppointmentPlusResponse<CreateAppointmentsResponseData>?>> = flow {
        val config = PharmacyDataHelper.appointmentNWConfig

        val response = config?.run {
            HandlePharmacyReserveAppointment(
                locationId, serviceId, employeeId, date, startTime, this,
                object : SuspendedDelegate<AppointmentPlusResponse<CreateAppointmentsResponseData>> {

                    override suspend fun onSuccess(response: AppointmentPlusResponse<CreateAppointmentsResponseData>?) {
                        // Only an exact, case-sensitive "success" counts; any other result value,
                        // including null, takes the failure branch.
                        if ("success" == response?.result) {
                            emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        } else {
                            response?.errors?.run {
                                if (isNotEmpty()) {
                                    emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-AP-Create"))
                                    return
                                }
                            }
                            emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                        }
                    }

                    override suspend fun onError(error: NetworkErrorWrapper?) {
                        emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                    }
                })
        }?.startSuspendedNwConnection(PharmacyDataHelper.logging)

        response ?: emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
    }

    /**
     * smsOptIn stays nullable and is passed to the handler unchanged; a failure with a non-empty
     * errors list is reported as Rx-AP-Update.
     */
    suspend fun confirmAppointment(
        apptId: String?, customerId: String?, smsOptIn: Boolean?
    ): Flow<DataWrapper<AppointmentPlusResponse<CreateAppointmentsResponseData>?>> = flow {
        val config = PharmacyDataHelper.appointmentNWConfig

        val response = config?.run {
            HandlePharmacyConfirmAppointment(
                apptId, customerId, smsOptIn, this, object :
                    SuspendedDelegate<AppointmentPlusResponse<CreateAppointmentsResponseData>> {

                    override suspend fun onSuccess(response: AppointmentPlusResponse<CreateAppointmentsResponseData>?) {
                        if ("success" == response?.result) {
                            emit(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        } else {
                            response?.errors?.run {
                                if (isNotEmpty()) {
                                    emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-AP-Update"))
                                    return
                                }
                            }
                            emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                        }
                    }

                    override suspend fun onError(error: NetworkErrorWrapper?) {
                        // As in the other methods, onError ignores its argument and emits the
                        // generic failure.
                        emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
                    }
                })
        }?.startSuspendedNwConnection(PharmacyDataHelper.logging)

        response ?: emit(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic"))
    }
}
