// Stands in for the Firework SDK's feeds (served by no registry): FeedFactory keeps each feed by its id; a feed loads
// its pages from the feed service (playlist or dynamic-content query) and holds every video loaded so far.
package com.velsalin.fireworklibrary.views

import android.view.View
import com.velsalin.fireworklibrary.DynamicContentFeedRepository
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.VideoFeedRepository
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.Video

object FeedFactory {
    private val feeds = HashMap<Int, AbstractVideoFeed>()

    fun getVideoFeed(feedId: Int): AbstractVideoFeed? = feeds[feedId]

    /** Makes the feed of a type (a new id for -1); null for a type it cannot load or a missing id. */
    fun getVideoFeed(
        feedId: Int, feedType: FeedType, channelId: String?, playlistId: String?,
        parameters: HashMap<String, List<String>> = hashMapOf()
    ): AbstractVideoFeed? {
        val id = if (feedId == -1) View.generateViewId() else feedId
        val feed = when (feedType) {
            FeedType.PLAYLIST, FeedType.PLAYLIST_GROUP -> playlistId?.let { PlaylistVideoFeed(id, channelId, it) }
            FeedType.DYNAMIC_CONTENT -> channelId?.let { DynamicContentVideoFeed(id, it, parameters) }
            else -> null
        } ?: return null
        feeds[id] = feed
        return feed
    }
}

abstract class AbstractFeed<T>(val feedId: Int) {
    val feedItems = ArrayList<T>()
    val count get() = feedItems.size

    /** Loads the next page; a page of videos answers with every video loaded so far. */
    abstract suspend fun getFeed(pageSize: Int): FeedResult<T>
}

abstract class AbstractVideoFeed(feedId: Int) : AbstractFeed<Video>(feedId) {
    protected abstract suspend fun loadPage(pageSize: Int): FeedResult<Video>

    override suspend fun getFeed(pageSize: Int): FeedResult<Video> {
        val page = loadPage(pageSize)
        if (page !is FeedResult.Feed) return page
        feedItems.addAll(page.feed)
        return FeedResult.Feed(ArrayList(feedItems))
    }
}

class PlaylistVideoFeed(feedId: Int, val channelId: String?, val playlistId: String) : AbstractVideoFeed(feedId) {
    private val repository = VideoFeedRepository()
    override suspend fun loadPage(pageSize: Int) = repository.getPlaylistFeed(playlistId, pageSize)
}

class DynamicContentVideoFeed(feedId: Int, private val channelId: String, private val parameters: HashMap<String, List<String>>) :
    AbstractVideoFeed(feedId) {
    private val repository = DynamicContentFeedRepository()
    override suspend fun loadPage(pageSize: Int) = repository.getFeed(channelId, parameters, pageSize)
}
