package com.gg.uma.constants

import com.dornerel.mcommerce.android.util.Constants

/**
 * The environment of this build, read from Constants.BUILD_TYPE each time: 2 is QA1, 1 is QA2,
 * every other value (0 and 5 are production) is PROD. QA3 is only reached by builds that name it.
 */
object UMABuildConfig {

    @JvmStatic
    val BUILD: UMABuildTypes
        get() = when (Constants.BUILD_TYPE) {
            2 -> UMABuildTypes.QA1
            1 -> UMABuildTypes.QA2
            else -> UMABuildTypes.PROD
        }
}
