/*
 * Builds and parses paged GraphQL requests for a channel's dynamic content feed. getFeed decides
 * between a first page and a follow-up page, loadFeed writes the query text and hands it to
 * createAndExecuteFeedRequest, and parseResponse turns the reply into a FeedResult. parseResponse
 * also sets nextCursorId, hasNextPage and feedOver, and the next getFeed call reads them, so pages
 * must be requested one after another.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.LiveStreamStatus
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.utils.Util
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DynamicContentFeedRepository : VideoFeedRepository() {
    /**
     * Holds the GraphQL input built on the first page so that later pages send the same input. It
     * starts as the text of an empty JSON array.
     */
    private var jsonParameters:String = JSONArray().toString()
    internal suspend fun getFeed(
        channelId: String, parameters: HashMap<String, List<String>>,
        pageSize: Int = 20,
    ): FeedResult<Video> {
        // Once parseResponse has set feedOver, no further request is made.
        if (feedOver) return FeedResult.FeedOver

        // The parameters argument is read only while no cursor is held. On later pages it is
        // ignored and the stored jsonParameters is sent instead.
        return if (nextCursorId == null) {
            jsonParameters = Util.keyValueMapToGqlParameters(parameters)
            loadFeed(channelId, jsonParameters, pageSize)
        } else {
            loadFeed(
                channelId,jsonParameters, pageSize,
                "after:\"$nextCursorId\""
            )
        }
    }
    private suspend fun loadFeed(
        channelId: String,
        parameters: String,
        pageSize: Int = 20,
        args: String?= null,
    ): FeedResult<Video> {
        // Escape the channel id so it stays a single GraphQL string literal
        val escapedChannelId = channelId.replace("\\", "\\\\").replace("\"", "\\\"")
        // Each of the three error types returns only a message, which parseResponse reports as an
        // Error. The cursor clause is added only when args is given.
        return createAndExecuteFeedRequest(
            "{ \n" +
                    (if (args == null)" dynamicContentFeed(channelId: \"$escapedChannelId\", dynamicContentParameterInput: " +
                            "$parameters , first: $pageSize ) { \n" else
                        " dynamicContentFeed(channelId: \"$escapedChannelId\", dynamicContentParameterInput: $parameters, first: $pageSize, $args ) { \n") +
                    " ... on DynamicContentFeedItemConnection { \n" +
                    " pageInfo { \n" +
                    " startCursor \n" +
                    " endCursor \n" +
                    " hasNextPage \n" +
                    " hasPreviousPage \n" +
                    " } \n" +
                    " edges { \n" +
                    " cursor \n variant\n" +
                    getNode() +
                    "} \n } \n" +
                    " ... on ChannelNotFoundError { \n" +
                    "message \n} \n " +
                    "... on DynamicContentBadValueError { \n" +
                    "message \n} \n " +
                    "... on DynamicContentBadConfigError { \n" +
                    "message \n} \n" +
                    "}\n }"
        )
    }

    // Expired live streams and videos without a file url are left out of the feed
    @Throws(JSONException::class)
    override fun parseResponse(jsonString: String?): FeedResult<Video> {
        // A null or empty body gives an Error with an empty message.
        if (jsonString.isNullOrEmpty()) return FeedResult.Error("")
        val jsonObject = JSONObject(jsonString).getJSONObject("data")
        val videos = mutableListOf<Video>()
        // If dynamicContentFeed is absent, the cursor state is left as it was and an empty Feed is
        // returned.
        jsonObject.optJSONObject("dynamicContentFeed")?.apply {
            if (has("message")) {
                val message = getString("message")
                return FeedResult.Error(message)
            }
            val pageInfo = getJSONObject("pageInfo")
            nextCursorId = pageInfo.optString("endCursor")
            hasNextPage = pageInfo.optBoolean("hasNextPage")
            // The text "null" in endCursor is also taken as the end of the feed.
            feedOver = nextCursorId == null || nextCursorId == "null"
            val edges = getJSONArray("edges")
            val edgesCount = edges.length()
            if (edgesCount > 0)
                for (i in 0 until edgesCount) {
                    val edge = edges.getJSONObject(i)
                    val variant = edge.optString("variant")
                    edge.optJSONObject("node")?.let { node ->
                        val video = getVideo(node)
                        if (video.fileUrl.isNotEmpty()) {
                            if (video.videoType == "live_stream") {
                                // Live streams are kept unless their status is EXPIRED. A video
                                // whose stream is null passes, because null is not equal to
                                // EXPIRED.
                                if (video.videoType == "live_stream" && video.stream?.status != LiveStreamStatus.EXPIRED) {
                                    video.variant = variant
                                    videos.add(video)
                                }
                            } else {
                                video.variant = variant
                                videos.add(video)
                            }
                        }
                    }
                }
            // An empty last page is reported as FeedOver. A last page that has videos still
            // returns Feed, and the next getFeed call then returns FeedOver.
            if (feedOver && videos.size == 0) return FeedResult.FeedOver
        }
        return FeedResult.Feed(videos)
    }
}
