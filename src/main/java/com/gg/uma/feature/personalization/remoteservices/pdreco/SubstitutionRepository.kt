/*
 * Turns callback-based substitution network handlers into suspend functions that return a
 * DataWrapper. Each delegate resumes its continuation once, with the response and SUCCESS or with
 * null and FAILED. Before resuming, it forwards any experiment found in the response's
 * personalization metrics to exposure analytics. The multi-item lookup also refreshes the stored
 * id after starting its request, choosing the order id in edit mode and the cart id otherwise.
 * Preference objects are built fresh from the app context on each call.
 */
package com.gg.uma.feature.personalization.remoteservices.pdreco

import com.gg.uma.feature.cartv2.handler.HandleCartItemSubstitution
import com.gg.uma.feature.cartv2.handler.HandleCartSubstitutionMultipleItems
import com.gg.uma.feature.cartv2.model.MultipleSubstitutionResponse
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.cartv2.model.ProductSubstitutionResponse
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SubstitutionRepository {

    val settings: Settings
        get() = Settings.GetSingltone()

    /**
     * A new OrderPreferences is created on every call, so isEditMode builds up to three instances.
     */
    fun orderPreferences() = OrderPreferences(settings.getAppContext())

    fun cartPreferences() = CartPreferences(settings.getAppContext())

    companion object {
        const val TAG = "SubstitutionRepsitory"
    }

    /**
     * All three conditions must hold; for example, the modify flag set with a blank store id still
     * yields false.
     */
    fun isEditMode(): Boolean {
        if (orderPreferences().isInModifyOrderMode
            && !orderPreferences().modifyOrderNumber.isNullOrBlank()
            && !orderPreferences().modifyOrderStoreId.isNullOrBlank()
        ){
            return true
        }
        return false
    }

    /**
     * Suspends until the delegate resumes, and errors come back as FAILED data rather than as
     * thrown exceptions.
     */
    suspend fun getSubSubstitutionForItem(request: ProductSubstitutionRequest): DataWrapper<ProductSubstitutionResponse?> =
        suspendCancellableCoroutine { continuation ->
            val delegate = object : NWHandlerBaseNetworkModule.Delegate<ProductSubstitutionResponse> {
               override fun onSuccess(data: ProductSubstitutionResponse) {
                    LogAdapter.debug(TAG, "data: $data")
                    // Exposure analytics fire only when the response carries an experiment value.
                    if (data.p13NPersonalizationAdobeMetrics?.msgExperiment != null) {
                        ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(
                            data.p13NPersonalizationAdobeMetrics.msgExperiment
                        )
                    }
                     continuation.resume(DataWrapper(data, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    LogAdapter.debug(TAG, "Error: $error")
                   continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED))
                }
            }
            val handler = HandleCartItemSubstitution(request, delegate)
            handler.startNwConnection(false)
        }


    suspend fun getSubSubstitutionForAllCartItem(request: ProductSubstitutionRequest): DataWrapper<MultipleSubstitutionResponse?> =
        suspendCancellableCoroutine { continuation ->
           val delegate = object :
                NWHandlerBaseNetworkModule.Delegate<MultipleSubstitutionResponse> {

                override fun onSuccess(response: MultipleSubstitutionResponse) {
                    LogAdapter.debug(TAG, "data:${response}")
                    response.p13NPersonalizationAdobeMetrics?.msgExperiment?.let {
                        ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(it)
                    }
                    continuation.resume(DataWrapper( response,DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    LogAdapter.debug(TAG, "Error:${error}")
                    continuation.resume(DataWrapper( null,DataWrapper.STATUS.FAILED))
                }
            }
            val handler = HandleCartSubstitutionMultipleItems(request, delegate)
            handler.startNwConnection(false)
            // Runs right after the request starts and before any callback resumes, so the id
            // refresh happens whether the lookup succeeds or fails.
            updateCartId()
        }

    fun updateCartId() {
        // In edit mode the existing order id is refreshed instead of the cart id, since
        // substitutions then apply to the order being modified.
        if (isEditMode()){
            orderPreferences().updateExistingOrderId()
        }
        else {
            cartPreferences().updateExistingCartId()
        }
    }
}
