/*
 * Point amounts, kept as strings, for the elevated user flow.
 */
package com.gg.uma.feature.elevateduserflow.utils

object ElevatedUserPoints {
    const val POINTS_200 = "200"

    const val POINTS_100 = "100"
}
