/*
 * Pairs a tracked page with the parameters sent for it.
 */
package com.obdaria.core.analytics.model

import java.util.concurrent.ConcurrentHashMap

data class TrackState(var page: AdobePage? = null, var parameters: ConcurrentHashMap<String, Any>? = null)
