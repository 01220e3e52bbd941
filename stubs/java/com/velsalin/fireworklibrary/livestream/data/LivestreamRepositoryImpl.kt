// Stands in for the Firework SDK's live-stream repository (served by no registry): loads a live stream's details
// (status, playback/replay URLs, chat switch, pinned text, viewer count, products) from the SDK host.
package com.velsalin.fireworklibrary.livestream.data

import com.velsalin.fireworklibrary.chat.data.liveCall
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.getProducts
import com.velsalin.fireworklibrary.livestream.data.model.Entity
import com.velsalin.fireworklibrary.livestream.data.model.Insights
import com.velsalin.fireworklibrary.livestream.data.model.Livestream
import com.velsalin.fireworklibrary.livestream.data.model.Replay
import com.velsalin.fireworklibrary.models.LiveStreamStatus
import org.json.JSONObject

class LivestreamRepositoryImpl(private val livestreamId: String) {
    suspend fun getLivestreamDetails(): Livestream {
        val o = liveCall(livestreamId, "")
        fun text(key: String) = if (o.isNull(key)) null else o.optString(key)
        val disabled = o.optJSONArray("disabledEntities")
        return Livestream(
            getProducts(o).associateByTo(LinkedHashMap<String, Product>()) { it.id }, o.optBoolean("chatEnabled"),
            disabled?.let { a -> List(a.length()) { Entity(a.getString(it)) } }, text("highlightEntity")?.let(::Entity),
            text("pinnedMessage"), text("playbackUrl"), Insights(o.optInt("viewerCount")), text("scheduledAt"),
            text("title"), o.optBoolean("heartsEnabled"), LiveStreamStatus.getLiveStreamStatus(o.optString("status")),
            text("hostName"), o.optBoolean("ended"), text("thumbnailUrl"), Replay(null, livestreamId, text("replayUrl")),
            text("eventId"), livestreamId, text("actionUrl")
        )
    }
}
