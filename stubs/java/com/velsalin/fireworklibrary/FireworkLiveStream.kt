// Stands in for the Firework SDK's live-stream event hooks (served by no registry): tells the host app's listener
// when the viewer joins, likes or leaves the live stream named by liveStreamEventDetails.
package com.velsalin.fireworklibrary

data class FireworkLiveStreamEventDetails(var id: String = "")

interface FireworkLiveStreamEventListener {
    fun userJoined(details: FireworkLiveStreamEventDetails)
    fun userSentLike(details: FireworkLiveStreamEventDetails)
    fun userLeft(details: FireworkLiveStreamEventDetails)
}

object FireworkLiveStream {
    var liveStreamEventListener: FireworkLiveStreamEventListener? = null
    val liveStreamEventDetails = FireworkLiveStreamEventDetails()

    fun userJoined() { liveStreamEventListener?.userJoined(liveStreamEventDetails) }
    fun userSentLike() { liveStreamEventListener?.userSentLike(liveStreamEventDetails) }
    fun userLeft() { liveStreamEventListener?.userLeft(liveStreamEventDetails) }
}
