/*
 * Declares suspend calls that report an ad's impression or API hit by ad id.
 */
package com.gg.uma.misc.citrusad

interface CitrusAdRepository {
    suspend fun trackImpression(adId: String)

    suspend fun trackApi(nav: String? = null, adId: String)
}
