/*
 * Holds the three resolved strings the dietary banner layout binds.
 */
package com.gg.uma.feature.zones.viewholder

data class DietaryPrefMediumBannerContent(
    val header: String,
    val subHeader : String,
    val action: String
)
