/*
 * Turns a callback-based network request for COVID test scheduling info into a suspend call. The
 * continuation is handed to a CovidTestInfoDelegate, and the handler is started with the shared
 * logging setting.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.api.HandleGetCovidTestModalInfo
import com.dornerel.pharmacy.model.Covid19TestScheduleStaticInfoModel
import com.dornerel.pharmacy.util.PharmacyDataHelper

import kotlinx.coroutines.suspendCancellableCoroutine

class CovidTestInfoRepository : ICovidTestInfoRepository {

    override suspend fun fetchCovidTestInfo(): DataWrapper<Covid19TestScheduleStaticInfoModel> {
        // When vaccineContentNWConfig is null, the elvis branch resumes at once with a FAILED
        // wrapper, null data and the code Rx-Generic, so no request is made.
        return suspendCancellableCoroutine { continuation ->
            PharmacyDataHelper.vaccineContentNWConfig?.run {
                val delegate = CovidTestInfoDelegate(continuation)
                HandleGetCovidTestModalInfo(this, delegate).startNwConnection(
                    PharmacyDataHelper.logging
                )
            } ?: continuation.resumeWith(Result.success(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic")))
        }
    }
}
