/*
 * Analytics action that reports a speech search under a fixed action name.
 */
package com.dornerel.chat.analytics

import com.obdaria.core.analytics.model.AnalyticsAction

class TrackSpeechSearch : AnalyticsAction() {
    override val adobeTargetAction: String? get() {
        return "aislelocator:speechsearch"
    }
}
