package com.dornerel.mcommerce.android.pushmessages.repository

import com.dornerel.mcommerce.android.pushmessages.model.NPSRequest
import com.dornerel.mcommerce.android.repository.DataWrapper

/** Source of the satisfaction (NPS) survey data sent after a push message. */
interface NPSRepository {

    /** Registers the devices of [request] with the survey service; null when nothing was sent. */
    suspend fun saveNPSData(request: NPSRequest): DataWrapper<Any>?
}
