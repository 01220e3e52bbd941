/*
 * Analytics action that reports a typed text search under a fixed action name.
 */
package com.dornerel.chat.analytics

import com.obdaria.core.analytics.model.AnalyticsAction

class TrackTextSearch : AnalyticsAction() {
    override val adobeTargetAction: String? get() {
        return "aislelocator:textsearch"
    }
}
