package com.gg.uma.api.util

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.constants.UMABuildTypes

/** The Nimbus services (clipping, shopping list): the server's gateway, and the common headers with the user's token. */
object NimbusEnv {

    /** The same gateway for every build type (the server settings name it). */
    fun getNimbusBaseUrl(@Suppress("UNUSED_PARAMETER") buildType: UMABuildTypes): String = Settings.getServerEnv().host

    /** A new list each call (callers edit it): the common headers and, when signed in, the token's. */
    fun getHeaders(@Suppress("UNUSED_PARAMETER") method: NetworkModuleHttpMethods): List<Pair<String, String>> =
        BaseEnv().run { commonHeaders.apply { getOktaTokenHeader()?.let { add(it) } } }
}
