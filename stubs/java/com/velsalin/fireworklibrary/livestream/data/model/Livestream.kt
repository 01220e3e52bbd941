// Stands in for the Firework SDK's live stream model (served by no registry); the fields getLiveStream() and the
// livestream view model use.
package com.velsalin.fireworklibrary.livestream.data.model

import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.models.LiveStreamStatus

class Livestream(
    val products: MutableMap<String, Product>?, val chatEnabled: Boolean, val disableEntities: List<Entity>?,
    val highlightEntity: Entity?, val pinnedMessage: String?, val playbackUrl: String?, val insights: Insights?,
    scheduledAt: String?, title: String?, heartsEnabled: Boolean, var status: LiveStreamStatus, hostName: String?,
    ended: Boolean, thumbnailUrl: String?, val replay: Replay, eventId: String?, val livestreamId: String?,
    val actionUrl: String?
)

class Entity(val id: String)

class Insights(val currentViewerCount: Int?)

class Replay(id: String?, videoId: String?, val url: String?)
