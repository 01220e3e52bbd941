/*
 * Exposes five suspend fetches of vaccine-related content, each bridging a callback-based network
 * handler into a coroutine. Every method repeats the same steps: it reads
 * PharmacyDataHelper.vaccineContentNWConfig, wraps the continuation in a matching delegate, builds
 * the handler with that config and starts it with the shared logging setting. When the config is
 * null, the handler is never built and the call resumes at once with a FAILED DataWrapper that has
 * null data and the code Rx-Generic. Callers therefore must check the status rather than expect an
 * exception.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.ConfirmationResponse
import com.dornerel.pharmacy.model.CovidTestingNaatConsentResponse
import com.dornerel.pharmacy.model.VaccineDataResponse
import com.dornerel.pharmacy.model.eligibility.EligibilityResponse
import com.dornerel.pharmacy.model.immunizationconsent.ImmunizationConsentModel
import com.dornerel.pharmacy.repository.api.HandleCovidEligibilityByState
import com.dornerel.pharmacy.repository.api.HandleGetConfirmation
import com.dornerel.pharmacy.repository.api.HandleGetCovidTestingConsent
import com.dornerel.pharmacy.repository.api.HandleGetImmunizationConsent
import com.dornerel.pharmacy.repository.api.HandleGetVaccineData
import com.dornerel.pharmacy.util.PharmacyDataHelper

import kotlinx.coroutines.suspendCancellableCoroutine

class ExperienceFragmentRepository : IExperienceFragmentRepository {

    /**
     * This is the only fetch that takes an argument; stateCodeName is passed straight to the
     * handler as given.
     */
    override suspend fun fetchEligibilityByState(stateCodeName: String): DataWrapper<EligibilityResponse> {
        // Cancelling the calling coroutine cancels the suspension, but nothing here stops a
        // network request that has already started.
        return suspendCancellableCoroutine { continuation ->
            PharmacyDataHelper.vaccineContentNWConfig?.run {
                val delegate = EligibilityDelegate(continuation)
                // Inside run, this is the non-null vaccineContentNWConfig, which becomes the
                // handler's first argument.
                val netAdapter = HandleCovidEligibilityByState(this, delegate, stateCodeName)
                netAdapter.startNwConnection(
                    PharmacyDataHelper.logging
                )
            } ?: continuation.resumeWith(Result.success(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic")))
        }
    }

    /**
     * Follows the same pattern as fetchEligibilityByState, but with no argument and an
     * ImmunizationConsentDelegate that completes the continuation.
     */
    override suspend fun fetchImmunizationConsent(): DataWrapper<ImmunizationConsentModel> {
        return suspendCancellableCoroutine { continuation ->
            PharmacyDataHelper.vaccineContentNWConfig?.run {
                val delegate = ImmunizationConsentDelegate(continuation)
                HandleGetImmunizationConsent(
                    this,
                    delegate
                ).startNwConnection(
                    PharmacyDataHelper.logging
                )
            }
                ?: continuation.resumeWith(Result.success(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic")))
        }
    }

    /**
     * Follows the same pattern; a VaccineDataDelegate receives the result, and the null-config
     * branch returns the same FAILED wrapper.
     */
    override suspend fun fetchVaccineData(): DataWrapper<VaccineDataResponse> {
        return suspendCancellableCoroutine { continuation ->
            PharmacyDataHelper.vaccineContentNWConfig?.run {
                val delegate = VaccineDataDelegate(continuation)

                HandleGetVaccineData(
                    this,
                    delegate
                ).startNwConnection(
                    PharmacyDataHelper.logging
                )
            }
                ?: continuation.resumeWith(Result.success(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic")))
        }
    }

    /**
     * Follows the same pattern; ConfirmationDelegate owns the continuation once the request
     * starts.
     */
    override suspend fun fetchConfirmation(): DataWrapper<ConfirmationResponse> {
        return suspendCancellableCoroutine { continuation ->
            PharmacyDataHelper.vaccineContentNWConfig?.run {
                val delegate = ConfirmationDelegate(continuation)
                HandleGetConfirmation(
                    this,
                    delegate
                ).startNwConnection(
                    PharmacyDataHelper.logging
                )
            }
                ?: continuation.resumeWith(Result.success(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic")))
        }
    }

    /**
     * Follows the same pattern for the NAAT testing consent content; the failure fallback is the
     * same Rx-Generic wrapper.
     */
    override suspend fun fetchCovidTestingConsent(): DataWrapper<CovidTestingNaatConsentResponse> {
        return suspendCancellableCoroutine { continuation ->
            PharmacyDataHelper.vaccineContentNWConfig?.run {
                val delegate = CovidTestingConsentDelegate(continuation)
                HandleGetCovidTestingConsent(
                    this,
                    delegate
                ).startNwConnection(
                    PharmacyDataHelper.logging
                )
            }
                ?: continuation.resumeWith(Result.success(DataWrapper(null, DataWrapper.STATUS.FAILED, "", "Rx-Generic")))
        }
    }
}
