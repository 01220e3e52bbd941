/*
 * Turns a feed type, channel id, playlist id and parameter map into one video feed and then loads
 * pages of results from it. Each input source stores its latest value in a local captured by the
 * init lambdas. Once the current feed type has what it needs, the source asks the factory for a
 * new feed. A second mediator reacts to a new feed or to a next-page request by posting a fresh
 * coroutine-backed LiveData. The public result follows only the most recently posted one. The
 * setters assign `value` directly, so LiveData requires them to run on the main thread.
 */
package com.velsalin.fireworklibrary.views

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.Video
import java.util.HashMap

/**
 * A ViewModel with [MutableLiveData] members for the channel id, playlist id and parameters,
 * which are combined into the [LiveData] object [_Feed],
 * where the different [AbstractFeed] objects are stored
 */
class VideoFeedViewModel(application: Application) :
    FeedViewModel<Video>(application) {

    private val _channelId = MutableLiveData<String>()
    private val _playlistId = MutableLiveData<String>()
    private val _parameters = MutableLiveData<HashMap<String, List<String>>>()
    private val _Feed: MediatorLiveData<AbstractFeed<Video>>
    private val _feedResult: MediatorLiveData<LiveData<FeedResult<Video>>>
    private val feedResult: LiveData<FeedResult<Video>>

    init {
        _Feed = MediatorLiveData()
        // These locals are shared by all four source lambdas and keep their values for the
        // lifetime of the ViewModel, so each source sees the others' latest values.
        var parameterValue: HashMap<String, List<String>>? = null
        var playlistValue: String? = null
        var channelValue: String? = null
        var feedTypeValue: FeedType? = null
        // Null feed types are not filtered here; hasAllData returns false for null, so nothing is
        // rebuilt.
        _Feed.addSource(get_feedType()) { value ->
            feedTypeValue = value;
            if (hasAllData(feedTypeValue, channelValue, playlistValue))
                updateFeed(_Feed, feedTypeValue, channelValue, playlistValue, parameterValue)
        }
        // A null id is ignored, so calling setPlaylistId(null) keeps the previous playlist rather
        // than clearing it.
        _Feed.addSource(_playlistId) { value ->
            if (value != null) {
                playlistValue = value
                if (hasAllData(feedTypeValue, channelValue, playlistValue))
                    updateFeed(_Feed, feedTypeValue, channelValue, playlistValue, parameterValue)
            }
        }

        // As with the playlist, a null channel id leaves the earlier channel in place.
        _Feed.addSource(_channelId) { value ->
            if (value != null) {
                channelValue = value
                if (hasAllData(feedTypeValue, channelValue, playlistValue))
                    updateFeed(_Feed, feedTypeValue, channelValue, playlistValue, parameterValue)
            }
        }
        _Feed.addSource(_parameters) { value ->
            if (value != null) {
                parameterValue = value
                // For DYNAMIC_CONTENT hasAllData checks only the channel, while updateFeed also
                // requires parameters. For example, with channel "c" set and no parameters yet,
                // `_Feed` receives null, which the result mediator ignores.
                if (hasAllData(feedTypeValue, channelValue, playlistValue, parameterValue))
                    updateFeed(_Feed, feedTypeValue, channelValue, playlistValue, parameterValue)
            }
        }

        // Loads a page whenever the feed changes or the next page is requested.
        _feedResult = MediatorLiveData()
        // Holds the last non-null feed so that next-page requests fetch from the same feed; until
        // one exists, loadFeed does nothing.
        var feed: AbstractFeed<Video>? = null
        _feedResult.addSource(_Feed) { newFeed ->
            if (newFeed != null) {
                setFeed(newFeed)
                feed = newFeed
                loadFeed(feed, _feedResult, pageSize)
            }
        }
        _feedResult.addSource(_loadNext) { loadNext ->
            if (loadNext) {
                loadFeed(feed, _feedResult, pageSize)
            }
        }
        // switchMap drops the previous inner LiveData when a new one is posted, so a slow earlier
        // fetch never reaches observers after a newer one starts.
        feedResult = _feedResult.switchMap { it }
    }

    /**
     * Sets the [MutableLiveData] [_channelId] with [channelId]
     * @param channelId the [channelId] to search for
     */
    fun setChannelId(channelId: String?) {
        _channelId.value = channelId
    }

    /**
     * Sets the [MutableLiveData] [_playlistId] with [playlistId]
     * @param playlistId the [playlistId] to search for
     */
    fun setPlaylistId(playlistId: String?) {
        _playlistId.value = playlistId
    }

    /**
     * Sets the [MutableLiveData] [_parameters] with [parameters]
     * @param parameters the [parameters] to feed with
     */
    fun setParameters(parameters : HashMap<String, List<String>>) {
        _parameters.value = parameters
    }

    /**
     * Gets the [_Feed] observable [AbstractFeed]
     */
    fun getObservableVideoFeed(): MediatorLiveData<AbstractFeed<Video>> {
        return _Feed
    }

    /**
     * Gets the [_Feed] observable [AbstractFeed]
     * @return an observable [AbstractFeed] [MediatorLiveData]
     */
    override fun get_Feed(): MediatorLiveData<AbstractFeed<Video>> {
        return _Feed
    }

    private fun updateFeed(
        _VideoFeed: MediatorLiveData<AbstractFeed<Video>>,
        feedType: FeedType?,
        channelId: String?,
        playlistId: String?,
        parameters: HashMap<String, List<String>>? = null
    ) {
        // The id is generated once on the first build and stored in the `feedId` property, so
        // every later feed reuses the same id.
        val feedId = feedId ?: View.generateViewId().also { feedId = it }
        // Any type whose required ids are missing, or a null or unlisted type, posts null to the
        // mediator.
        _VideoFeed.value = when (feedType) {
            FeedType.DISCOVER -> FeedFactory.getVideoFeed(feedId, feedType, null, null)
            FeedType.CHANNEL -> if (channelId != null)
                FeedFactory.getVideoFeed(feedId, feedType, channelId, null)
            else null
            FeedType.PLAYLIST -> if (channelId != null && playlistId != null)
                FeedFactory.getVideoFeed(feedId, feedType, channelId, playlistId)
            else null
            FeedType.DYNAMIC_CONTENT -> if (channelId != null && parameters != null)
                FeedFactory.getVideoFeed(feedId, feedType, channelId, playlistId, parameters ?: hashMapOf<String, List<String>>())
            else null
            else -> null
        }
    }

    /**
     * Only the channel and playlist decide readiness; the parameters argument is accepted but not
     * examined.
     */
    private fun hasAllData(feedType: FeedType?, channelId: String?, playlistId: String?, parameters: HashMap<String, List<String>>? = null) : Boolean {
            return when (feedType) {
                FeedType.DISCOVER -> true
                FeedType.CHANNEL ->  channelId != null
                FeedType.PLAYLIST -> channelId != null && playlistId != null
                FeedType.DYNAMIC_CONTENT -> channelId != null
                else -> false
            }
    }

    /**
     * If embedInstance does not hold an EmbedInstance, the safe calls make both assignments
     * no-ops.
     */
    override fun setFeed(feed : AbstractFeed<Video>) {
        (embedInstance.value as? EmbedInstance)?.feed = feed as AbstractVideoFeed
        (embedInstance.value as? EmbedInstance)?.presentationType = mode
    }

    private fun loadFeed(
        feed: AbstractFeed<Video>?,
        feedResult: MediatorLiveData<LiveData<FeedResult<Video>>>,
        pageSize: Int
    ){
        // A null feed posts nothing, so the previous result stays current.
        feed?.let {
            feedResult.value =
                liveData {
                    try {
                        val currentResults = it.getFeed(pageSize)
                        emit(currentResults)
                    } catch (error: Exception) {
                        emit(FeedResult.Error(error.toString()))
                    }
                }
        }
    }

    /**
    * Gets the observable results of the current feed
    */
    override fun getFeedResult(): LiveData<FeedResult<Video>> {
        // Observers receive whatever the latest inner LiveData emits, never the wrapper itself.
        return feedResult
    }
}
