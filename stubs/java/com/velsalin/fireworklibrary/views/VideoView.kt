// Stands in for the Firework SDK's player view and pager holder (served by no registry). The player decodes and
// renders nothing: it reports what it is told (a file to play, play, pause, a position to seek to) to its listeners.
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.models.Video
import org.json.JSONObject

class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface VideoPlaybackStatusListener {
        fun playing()
        fun paused()
        fun buffering()
        fun completed()
        fun duration(duration: Long)
        fun currentPosition(currentPosition: Long)
    }

    private val listeners = ArrayList<VideoPlaybackStatusListener>()
    private val playing = MutableLiveData(false)
    private var video: Video? = null
    private var embedInstance: EmbedInstance? = null
    private var url: String? = null
    private var position = 0L

    fun setVideo(video: Video, index: Int, embedInstance: EmbedInstance?) {
        this.video = video
        this.embedInstance = embedInstance
    }

    fun addVideoPlaybackStatusListener(listener: VideoPlaybackStatusListener) { listeners.add(listener) }

    fun getPlayStatusLiveData(): LiveData<Boolean> = playing

    fun setVideoUrl(url: String) {
        this.url = url
        position = 0
    }

    fun play() {
        if (url.isNullOrEmpty() || playing.value == true) return
        playing.value = true
        listeners.toList().forEach { it.playing() }
    }

    fun pause() {
        if (playing.value != true) return
        playing.value = false
        listeners.toList().forEach { it.paused() }
    }

    fun seekTo(position: Int) {
        this.position = position.toLong()
        listeners.toList().forEach { it.currentPosition(this.position) }
    }

    // Nothing is heard or laid out: sound, looping and the story-block look have no effect here.
    fun setPlayerMute(mute: Boolean) {}
    fun isPlayerLaunchWithMute(mute: Boolean) {}
    fun setRepeat(repeat: Boolean) {}
    fun isStoryBlock(storyBlock: Boolean) {}

    fun reportWatchedVideo(position: Long = this.position) = report("video_player:watched", JSONObject().put("position", position))
    fun reportCtaClicked() = report("video_player:click_cta")
    fun reportSharedClicked() = report("video_player:click_share")

    private fun report(event: String, data: JSONObject = JSONObject()) {
        video?.let { FwSDK.reportVisitorEvent(event, embedInstance, data.put("_video_id", it.encoded_id)) }
    }

    fun cleanUp() {
        listeners.clear()
        playing.value = false
    }
}

class FireworkViewPagerContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val viewPager = ViewPager2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var paging = true
    private var swipe = true

    fun getViewPager() = viewPager

    fun setPagingEnabled(enabled: Boolean) { paging = enabled; viewPager.isUserInputEnabled = paging && swipe }

    fun setSwipeEnabled(enabled: Boolean) { swipe = enabled; viewPager.isUserInputEnabled = paging && swipe }
}
