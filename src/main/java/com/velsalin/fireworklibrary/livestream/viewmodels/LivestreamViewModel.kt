/*
 * Turns one video's livestream into observable UI state for a player screen. Construction copies
 * the video from the VideoViewModel, then starts coroutines that load the livestream details and
 * forward product enable and disable events from chat. MediatorLiveData values merge chat
 * repository streams with locally loaded values, so the latest emission from either side wins.
 * Most flags derive from currentLivestreamStatus, and some also from userActive or the product
 * list. Kotlin runs init blocks and property initializers in declaration order, so video must be
 * assigned before currentLivestreamStatus reads it.
 */
package com.velsalin.fireworklibrary.livestream.viewmodels

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.velsalin.fireworklibrary.FireworkLiveStream
import com.velsalin.fireworklibrary.FireworkLiveStreamEventDetails
import com.velsalin.fireworklibrary.PlaybackViewModel
import com.velsalin.fireworklibrary.VideoViewModel
import com.velsalin.fireworklibrary.chat.data.ChatRepository
import com.velsalin.fireworklibrary.livestream.data.LivestreamRepositoryImpl
import com.velsalin.fireworklibrary.livestream.data.model.Livestream
import com.velsalin.fireworklibrary.models.LiveStreamStatus
import com.velsalin.fireworklibrary.models.Video

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class LivestreamViewModel(
    val feedId: Int,
    val index: Int = 0,
    val playbackViewModel: PlaybackViewModel,
    val videoViewModel: VideoViewModel,
    livestreamRepositoryImpl: LivestreamRepositoryImpl,
    val chatRepository: ChatRepository,
) : ViewModel() {

    lateinit var video: Video

    /**
     * Kotlin runs this block before the initializers of the properties declared below it, so
     * anything started here that reads them must run after construction finishes.
     */
    init {
        video = videoViewModel.video
        viewModelScope.launch {
            livestreamRepositoryImpl.getLivestreamDetails().apply {
                consume(this)
            }
        }

        viewModelScope.launch {
            // Each disabled or enabled entity from chat is forwarded by id, so product
            // availability follows chat events for as long as viewModelScope lives.
            chatRepository.disabledEntity.collect {
                videoViewModel.disableProduct(it.id)
            }
        }
        viewModelScope.launch {
            chatRepository.enabledEntity.collect {
                videoViewModel.enableProduct(it.id)
            }
        }
    }

    private val _enableChatFeature = MutableLiveData(false)
    val enableChatFeature: LiveData<Boolean> = _enableChatFeature

    private val highlightEntityId = MutableLiveData<String>()

    /**
     * The last emission from any source wins. Chat highlight and unhighlight events both write
     * their entity id, or null when the event carries none, and highlightEntityId carries the id
     * loaded by consume.
     */
    private val _highlightEntity = MediatorLiveData<String>().apply {
        addSource(chatRepository.highlightEntity) {
            this.value = it?.id
        }
        addSource(chatRepository.unHighlightEntity) {
            this.value = it?.id
        }
        addSource(highlightEntityId) {
            this.value = it
        }
    }
    val highlightEntity: LiveData<String> = _highlightEntity

    private val pin = MutableLiveData<String>()

    /**
     * Chat pin updates and the pinned message loaded by consume share one value, and whichever
     * arrives last is shown.
     */
    val _pinnedMessageText = MediatorLiveData<String>().apply {
        addSource(chatRepository.pinnedMessage) {
            this.value = it?.message
        }
        addSource(pin) {
            this.value = it
        }
    }
    val pinnedMessageText: LiveData<String> = _pinnedMessageText
    /**
     * Null text maps to null, "" maps to false, and any non-empty text maps to true.
     */
    val pinnedMessageVisibility = _pinnedMessageText.map {
        it?.isNotEmpty()
    }

    val replayUrl: LiveData<String> = chatRepository.replayUrl

    private val viewerCountSource = MutableLiveData<Int>()
    private val heartCountSource = MutableLiveData<Int>()
    /**
     * As with the heart count below, the displayed count is whichever of the chat stream or the
     * local source emitted last; consume also writes here directly.
     */
    private val _viewerCount = MediatorLiveData<Int>().apply {
        addSource(chatRepository.viewerCount) {
            this.value = it
        }
        addSource(viewerCountSource) {
            this.value = it
        }
    }
    val viewerCount: LiveData<Int> = _viewerCount

    private val _heartCount = MediatorLiveData<Int>().apply {
        addSource(chatRepository.heartCount) {
            this.value = it
        }
        addSource(heartCountSource) {
            this.value = it
        }
    }
    val heartCount: LiveData<Int> = _heartCount

    /**
     * Starts from the status already on the video, or IDLE when it has no stream. Each chat status
     * is written back into video.stream, so later reads of video see the same status.
     */
    val currentLivestreamStatus = MediatorLiveData<LiveStreamStatus>().apply {
        value = video.stream?.status ?: LiveStreamStatus.IDLE
        addSource(chatRepository.livestreamStatus) {
            video.stream?.status = it
            value = it
        }
    }
    /**
     * Only ACTIVE and PAUSED count as live.
     */
    private val _isLive = currentLivestreamStatus.map {
        when (it) {
            LiveStreamStatus.ACTIVE,
            LiveStreamStatus.PAUSED, -> true
            else -> false
        }
    }
    val isLive: LiveData<Boolean> = _isLive

    private val _userActive = MutableLiveData(false)
    val userActive: LiveData<Boolean> = _userActive

    /**
     * Sends a connect message whose topic is built from the livestream id, with an empty id when
     * the video has no stream, then stops swiping away from this item.
     */
    private fun setUserActive(isActive: Boolean) {
        _userActive.value = isActive
        chatRepository.userActive(mapOf(
            "event" to "connect",
            "topic" to "live_stream:${video.stream?.livestreamId ?: ""}",
            "ref" to "1",
            "payload" to null,
        ))
        playbackViewModel.disableSwipe()
    }

    /**
     * Hides the tapped view and marks the user active, then records the livestream id before
     * reporting the join.
     */
    fun activateUser(v: View) {
        v.visibility = View.GONE
        setUserActive(true)
        FireworkLiveStream.liveStreamEventDetails.id = video.stream?.livestreamId ?: ""
        FireworkLiveStream.userJoined()
    }

    /**
     * Chat is enabled for ACTIVE, PAUSED, REPLAY, COMPLETED and IDLE, and disabled for any other
     * status.
     */
    private val _chatEnabled = MediatorLiveData<Boolean>().apply {
        var status = currentLivestreamStatus.value
        addSource(currentLivestreamStatus) {
            status = it
            this.value =
                when (status) {
                    LiveStreamStatus.ACTIVE,
                    LiveStreamStatus.PAUSED,
                    LiveStreamStatus.REPLAY,
                    LiveStreamStatus.COMPLETED,
                    LiveStreamStatus.IDLE,
                    -> true
                    else -> false
                }
        }
    }
    val chatEnabled: LiveData<Boolean> = _chatEnabled

    private val _isLivestreamPaused = currentLivestreamStatus.map {
        when (it) {
            LiveStreamStatus.PAUSED -> true
            else -> false
        }
    }
    val isLivestreamPaused: LiveData<Boolean> = _isLivestreamPaused

    /**
     * The heart is enabled only while the stream is ACTIVE or PAUSED and the user is active. For
     * example, PAUSED with an inactive user gives false, and tapping in flips it to true.
     */
    private val _enableHeart = MediatorLiveData<Boolean>().apply {
        var status = video.stream?.status
        var userActive = false
        fun update() {
            value = when (status) {
                LiveStreamStatus.ACTIVE,
                LiveStreamStatus.PAUSED,
                -> userActive
                else -> false
            }
        }
        addSource(currentLivestreamStatus) {
            status = it
            update()
        }
        addSource(this@LivestreamViewModel.userActive) {
            userActive = it
            update()
        }
    }
    val enableHeart: LiveData<Boolean> = _enableHeart

    /**
     * With zero products the cart is always hidden. Otherwise ACTIVE or PAUSED needs an active
     * user, while REPLAY shows it regardless, so three products in REPLAY with no tap yields true.
     */
    private val _enableShoppingCart = MediatorLiveData<Boolean>().apply {
        var status = video.stream?.status
        var userActive = false
        var productCount = 0
        fun update() {
            value = when {
                productCount == 0 -> false
                status == LiveStreamStatus.ACTIVE ||
                status == LiveStreamStatus.PAUSED -> userActive
                status == LiveStreamStatus.REPLAY -> true
                else -> false
            }
        }
        addSource(this@LivestreamViewModel.userActive) {
            userActive = it
            update()
        }
        addSource(currentLivestreamStatus) {
            status = it
            update()
        }
        addSource(videoViewModel.products) {
            // A null product list counts as zero products.
            productCount = it?.size ?: 0
            update()
        }
    }
    val enableShoppingCart: LiveData<Boolean> = _enableShoppingCart

    /**
     * Live statuses prefer the stream's playback URL and REPLAY prefers the replay URL; every case
     * falls back to the video's file URL.
     */
    val videoUrl: LiveData<String?> =
        currentLivestreamStatus.map {
            when (it) {
                LiveStreamStatus.ACTIVE,
                LiveStreamStatus.PAUSED,
                -> video.stream?.playbackUrl ?: video.fileUrl
                LiveStreamStatus.REPLAY -> video.stream?.replay?.url ?: video.fileUrl
                else -> video.fileUrl
            }
        }

    // Applies freshly loaded livestream details to the video and the exposed live data.
    private fun consume(livestream: Livestream) {
        // Storing the stream and products on the video keeps later reads, such as videoUrl and the
        // livestream id, consistent with the loaded details.
        video.stream = livestream
        video.products = livestream.products

        livestream.disableEntities?.forEach {
            videoViewModel.disableProduct(it.id)
        }
        _enableChatFeature.value = livestream.chatEnabled
        highlightEntityId.value = livestream.highlightEntity?.id
        pin.value = livestream.pinnedMessage
        _viewerCount.value = livestream.insights?.currentViewerCount
        videoViewModel.updateProducts(livestream.products)
        // The value is set directly as well as through highlightEntityId, because a
        // MediatorLiveData only receives source changes while it has active observers.
        _highlightEntity.value = livestream.highlightEntity?.id
    }

    /**
     * The share control shows for every status except IDLE.
     */
    private val _displayLiveShare = currentLivestreamStatus.map {
        when (it) {
            LiveStreamStatus.IDLE -> false
            else -> true
        }
    }
    val displayLiveShare: LiveData<Boolean> = _displayLiveShare

    /**
     * During ACTIVE or PAUSED the tap-to-enter prompt is the inverse of userActive; for every
     * other status it is hidden.
     */
    private val _showTapToEnter = MediatorLiveData<Boolean>().apply {
        var status = video.stream?.status
        var userActive = false
        fun update() {
            this.value = when (status) {
                LiveStreamStatus.ACTIVE, LiveStreamStatus.PAUSED -> !userActive
                else -> false
            }
        }
        addSource(currentLivestreamStatus) {
            status = it
            update()
        }
        addSource(this@LivestreamViewModel.userActive) {
            userActive = it
            update()
        }
    }
    val showTapToEnter: LiveData<Boolean> = _showTapToEnter

    /**
     * Reports the departure only when a listener is registered, using an empty id if the video has
     * no stream.
     */
    fun userLeft() {
        FireworkLiveStream.liveStreamEventListener?.userLeft(FireworkLiveStreamEventDetails(id = video.stream?.livestreamId ?: ""))
    }
}
