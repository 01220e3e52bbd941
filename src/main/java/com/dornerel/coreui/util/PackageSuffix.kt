package com.dornerel.coreui.util

/**
 * Suffix of the application ids of debug builds of the banners' apps, as in Banners.umaPackageId.
 * Release builds, like this one, have none.
 */
internal const val debugSuffix = ""
