/*
 * Builds the SSOSettings passed to the authenticator library, choosing the sync duration by build
 * type and pairing it with the AEM base URL.
 */
package com.dornerel.client.android.util

import com.dornerel.authenticator.sso.config.SSOSettings
import com.dornerel.client.android.net.AllURLs

class SSOHeaders {

    companion object {
        var SYNC_DURATION_PROD = 86400000
            private set
        var SYNC_DURATION_QA = 600000
            private set

        private val syncTimeDuration: Long
            get() {
                // Build type 3 uses the production sync duration
                return if (AllURLs.BUILD_TYPE == 3) SYNC_DURATION_PROD.toLong() else SYNC_DURATION_QA.toLong()
            }

        /**
         * Each call makes a new SSOSettings; the third and fourth arguments are always true and
         * null.
         */
        fun getSSOSetting(): SSOSettings {
                return SSOSettings(syncTimeDuration, AllURLs.getAEMBaseURL(), true, null)
            }
    }
}
