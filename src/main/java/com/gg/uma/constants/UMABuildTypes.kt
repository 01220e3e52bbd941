package com.gg.uma.constants

/**
 * The server environments a build can point at. Anything that is not a QA environment uses the
 * production addresses.
 */
enum class UMABuildTypes {
    PROD,
    QA1,
    QA2,
    QA3
}
