package com.dornerel.authenticator.util

/** The server environments the host app can run against; OktaMfaDataHelper.envType holds one's name. */
enum class Environment {
    QA1, QA2, QA3, DEV1, DEV2, STAGING, PRODUCTION
}
