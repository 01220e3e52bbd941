package com.gg.uma.api.util

import com.dornerel.mcommerce.android.util.Settings

/** The store locator (SLoc) service's address and headers, from the server settings. */
object SLocEnv {
    fun getUrl(): String = Settings.getServerEnv().getSLocEnv().url

    fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().getSLocEnv().headers
}
