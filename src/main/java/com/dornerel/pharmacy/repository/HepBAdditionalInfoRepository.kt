/*
 * Fetches the Hep B vaccine additional-question content over the network and returns it from a
 * suspend call. It reads the vaccine content network config and starts a
 * HandleGetHepBAdditionalInfo request with a delegate. The delegate resumes the coroutine with
 * SUCCESS and the response, or with FAILED and the error's string and code.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.api.HandleGetHepBAdditionalInfo
import com.dornerel.pharmacy.model.HepBVaccineQuestion
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class HepBAdditionalInfoRepository : IHepBAdditionalInfoRepository {
  /**
   * Failures come back inside the wrapper rather than as exceptions, so callers must check its
   * status.
   */
  override suspend fun fetchHepBAdditionalInfo(): DataWrapper<HepBVaccineQuestion> {
    // If no network config is available, the call returns a FAILED wrapper straight away.
    return  suspendCancellableCoroutine { cont ->
      PharmacyDataHelper.getVaccineContentNWConfig()?.let { config ->
        HandleGetHepBAdditionalInfo(
            config,
            object : BaseDelegate<HepBVaccineQuestion> {
              override fun onSuccess(response: HepBVaccineQuestion) {
                cont.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
              }

              override fun onError(error: BaseNetworkError?) {
                // A null error still resumes the call, with FAILED and a null message and code.
                cont.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error?.errorString, error?.errorCode))
              }
            }
        ).startNwConnection(PharmacyDataHelper.logging)

      } ?: cont.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, null, null))
    }
  }
}
