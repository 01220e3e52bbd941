/*
 * Wraps one geo-resolver network call in a delegate. The delegate turns its success or its error
 * into a DataWrapper and posts it on the live data the caller supplied.
 */
package com.gg.uma.feature.ism.repository

import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.handler.geo.HandleGeoResolver
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationRequest
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

/** Sends the in-store geo promotion request; the outcome is posted to the caller's live data. */
class IsmGeoPromotionalNotificationRepository {

    /**
     * Returns at once. The outcome reaches the caller only through the live data it passes in,
     * which it must observe.
     */
    fun sendRequestIsmGeoPromotionNotification(
        ismGeoPromotionNotificationRequest: IsmGeoPromotionNotificationRequest,
        ismGeoPromotionalNotificationLiveData: MutableLiveData<DataWrapper<IsmGeoPromotionNotificationResponse>>
    ) {
        // The anonymous delegate and the request go to HandleGeoResolver, and the connection
        // starts as soon as it is built.
        HandleGeoResolver(
            object : NWHandlerBaseNetworkModule.Delegate<IsmGeoPromotionNotificationResponse> {
                override fun onSuccess(response: IsmGeoPromotionNotificationResponse) {
                    // postValue may be called off the main thread, and observers receive the value
                    // on the main thread. If two posts come before it runs, only the later one is
                    // delivered.
                    ismGeoPromotionalNotificationLiveData.postValue(
                        DataWrapper(response, DataWrapper.STATUS.SUCCESS)
                    )
                }

                override fun onError(error: NetworkError) {
                    // On failure the data is null and the error's text and code travel in the
                    // wrapper, so observers must check the status before reading the data.
                    ismGeoPromotionalNotificationLiveData.postValue(
                        DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
                    )
                }
            },
            ismGeoPromotionNotificationRequest
        ).startNwConnection(false)
    }
}
