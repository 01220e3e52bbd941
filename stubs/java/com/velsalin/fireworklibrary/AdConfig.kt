// Stands in for the Firework SDK's ad configuration (served by no registry): the placements AdConfigRepository parses.
package com.velsalin.fireworklibrary

class AdConfig {
    var id = ""
    var dedupDirectAds = false
    val adMap = HashMap<String, Ad>()

    fun addAd(type: String, ad: Ad) { adMap[type] = ad }
}

class Ad(id: String, videoInterval: Int, initialOffset: Int, refreshInterval: Int, val adTags: List<AdTag>)

class AdTag(id: String, val tag: String, sdk: String, format: String, insertionMethod: String)
