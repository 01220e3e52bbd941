/*
 * Sits between PharmacyHandlerBase and the experience fragment calls. It fixes the middle part of
 * every URL and turns network errors into a NetworkErrorWrapper for the delegate.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

/** Base of the content (experience fragment) reads: GETs under "/experience-fragments"; errors reach the delegate. */
abstract class ExperienceFragmentHandlerBase<T>(
    networkConfig: NetworkConfig<Parcelable>,
    private val suspendedDelegate: SuspendedDelegate<T>
) : PharmacyHandlerBase<T>(networkConfig, suspendedDelegate) {

    override fun getBaseEndpoint(): String = "/experience-fragments"

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // The base class logs first; the delegate then gets the message and the HTTP status as
        // text and number, tagged with errorLabelName.
        super.returnSuspendedError(error)
        suspendedDelegate.onError(NetworkErrorWrapper(error.errorString, error.httpStatus.toString(), error.httpStatus).apply { tag = errorLabelName })
    }
}
