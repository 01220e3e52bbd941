// Stands in for the Firework SDK's video feed repository (served by no registry): the node fields every feed query
// asks for, and a playlist's feed page by page.
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.Video
import org.json.JSONObject

open class VideoFeedRepository : AbstractFeedRepository<Video>() {
    fun getNode() = " node { id caption badge duration videoType thumbnailUrl webShareUrl viewsCount engagementUrl\n" +
        " creator { id name username avatarUrl }\n videoFiles { format fileUrl width height }\n" +
        " videoPosters { url format aspectRatio orientation }\n callToAction { type typeTranslation url trackUrl }\n" +
        " products { id name description externalId images { id url position } units { id name externalId position\n" +
        "  price { amount currencyCode } options { name value } image { id url } } } }\n"

    internal suspend fun getPlaylistFeed(playlistId: String, pageSize: Int): FeedResult<Video> {
        if (feedOver) return FeedResult.FeedOver
        val after = nextCursorId?.let { ", after: ${JSONObject.quote(it)}" } ?: ""
        return createAndExecuteFeedRequest(
            "{ playlistFeed(playlistId: ${JSONObject.quote(playlistId)}, first: $pageSize$after) {\n" +
                " ... on PlaylistFeedItemConnection { pageInfo { endCursor hasNextPage }\n edges { cursor variant\n" +
                getNode() + " } }\n ... on PlaylistNotFoundError { message } } }"
        )
    }

    override fun parseResponse(jsonString: String?): FeedResult<Video> {
        if (jsonString.isNullOrEmpty()) return FeedResult.Error("")
        val feed = JSONObject(jsonString).getJSONObject("data").getJSONObject("playlistFeed")
        if (feed.has("message")) return FeedResult.Error(feed.getString("message"))
        val pageInfo = feed.getJSONObject("pageInfo")
        nextCursorId = pageInfo.optString("endCursor")
        hasNextPage = pageInfo.optBoolean("hasNextPage")
        feedOver = !hasNextPage
        val edges = feed.getJSONArray("edges")
        val videos = (0 until edges.length()).map { edges.getJSONObject(it) }.map { edge ->
            getVideo(edge.getJSONObject("node")).also { it.variant = edge.optString("variant") }
        }.filter { it.fileUrl.isNotEmpty() }
        return if (feedOver && videos.isEmpty()) FeedResult.FeedOver else FeedResult.Feed(videos)
    }
}
