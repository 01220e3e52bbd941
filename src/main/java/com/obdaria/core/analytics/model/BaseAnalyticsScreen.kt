package com.obdaria.core.analytics.model

/** A tracked screen of the app; fragClassName names the fragment that shows it, if any. */
interface BaseAnalyticsScreen {
    val fragClassName: String?
}
