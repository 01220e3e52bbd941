/*
 * Registers devices with the survey service: saveNPSData posts the NPSRequest as the body to
 * END_POINT through HandleRepositoryCall.await and returns that call's wrapped result.
 */
package com.dornerel.mcommerce.android.pushmessages.repository

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.pushmessages.model.NPSRequest
import com.dornerel.mcommerce.android.repository.DataWrapper

/** The [NPSRepository] of the shopping program: the survey service's device registration. */
class NPSRepositoryImpl : NPSRepository {

    /**
     * Suspends until the POST completes; the response is parsed as Any, so it has no typed fields.
     */
    override suspend fun saveNPSData(request: NPSRequest): DataWrapper<Any>? =
        HandleRepositoryCall.await(0, END_POINT, Any::class.java, NetworkModuleHttpMethods.POST, request)

    companion object {
        const val END_POINT = "/nps/devices"
    }
}
