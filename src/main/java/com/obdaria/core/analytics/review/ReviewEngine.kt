package com.obdaria.core.analytics.review

import android.util.Log
import com.apptentive.android.sdk.Apptentive
import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.model.ApptentiveEngagementResultCallback

/**
 * Fires tagName at Apptentive, which may then show the survey or review prompt tied to it.
 * customData is stored on the person first, so the prompt can be targeted by it. Nothing is sent
 * before AnalyticsModule has an ApptentiveConfiguration. engagementCallback is told whether an
 * interaction was shown.
 */
@JvmOverloads
fun fireTag(
    tagName: String,
    customData: Map<String, Any?>? = null,
    engagementCallback: ApptentiveEngagementResultCallback? = null
) {
    val application = AnalyticsModule.application ?: return
    if (AnalyticsModule.apptentiveConfiguration == null) return
    customData?.forEach { (key, value) ->
        Apptentive.addCustomPersonData(key, value?.toString())
    }
    val interactionShown = Apptentive.engage(application, tagName)
    engagementCallback?.onEngagementResult(interactionShown)
    if (AnalyticsModule.isLoggingEnabled) Log.d("Review", "tag $tagName fired")
}
