package com.gg.uma.util

import kotlin.random.Random

/**
 * Google Ad Manager page-view correlator: the ad requests made for one showing of a screen carry
 * the same correlator, so the ad server can keep them apart from other page views.
 */
object GAMUtil {

    /** The correlator of the current page view. */
    @Volatile
    var correlatorId: String = newCorrelator()
        private set

    /** Starts a new page view: a fresh correlator for the ad requests that follow. */
    @JvmStatic
    fun generateCorrelatorId(): String = newCorrelator().also { correlatorId = it }

    private fun newCorrelator(): String = Random.nextLong(1L, Long.MAX_VALUE).toString()
}
