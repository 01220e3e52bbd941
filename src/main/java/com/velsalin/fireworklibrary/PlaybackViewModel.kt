/*
 * Holds the player's UI state as LiveData. Mute follows both device volume reports, from the
 * activity or SettingsContentObserver, and explicit toggles. setMute saves the state it overrides
 * once so that restoreVolume can put it back. Two MediatorLiveData values are derived in the init
 * blocks: closePlayer combines the feed-over flag with the index against feedSize, and
 * displayToolTip combines the tooltip flag with the video type. Every mute change clears the
 * launch-with-mute property.
 */
package com.velsalin.fireworklibrary

import android.app.Application
import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.velsalin.fireworklibrary.models.FeedLayout

class PlaybackViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * -1 until the first volumeChanged call.
     */
    var lastVolume: Int = -1
    /**
     * Starts with no value; toggleVolume treats that as unmuted, so the first toggle mutes.
     */
    private val _isMute = MutableLiveData<Boolean>()
    val isMute: MutableLiveData<Boolean> = _isMute
    /**
     * Mute state from before a setMute override, or null when there is nothing to restore.
     */
    var lastVolumeState: Boolean? = null

    private val _swipeEnabled : MutableLiveData<Boolean> = MutableLiveData(true)
    val swipeEnabled : MutableLiveData<Boolean> = _swipeEnabled
    private val _feedOver : MutableLiveData<Boolean> = MutableLiveData(false)
    val feedOver : MutableLiveData<Boolean> = _feedOver
    private val _currentIndex : MutableLiveData<Int> = MutableLiveData(-1)
    val currentIndex : LiveData<Int> = _currentIndex
    /**
     * Threshold for closePlayer; the index must reach this value, and the default is 10.
     */
    var feedSize = 10
    private val _closePlayer : MediatorLiveData<Boolean>
    val closePlayer : MediatorLiveData<Boolean>

    private val _tooltipAlreadyDisplayed : MutableLiveData<Boolean> = MutableLiveData(true)
    private val _videoType : MutableLiveData<String?> = MutableLiveData()
    private val _displayTooltip : MediatorLiveData<Boolean>
    val displayToolTip : LiveData<Boolean>

    private val _storyBlockEnbled : MutableLiveData<Boolean> = MutableLiveData(false)
    val storyBlockEnbled : MutableLiveData<Boolean> = _storyBlockEnbled

    fun volumeChanged(volume: Int) {
        if (volume == 0) {
            _isMute.value = true
        } else if (volume > 0 && _isMute.value != false) {
            _isMute.value = false
        }
        lastVolume = volume
        // Any volume report ends the launch-with-mute behaviour.
        if (VideoPlayerProperties.getLaunchPlayerWithMute()) {
            VideoPlayerProperties.setLaunchPlayerWithMute(false)
        }
    }

    fun setStreamMute(mute: Boolean) {
        _isMute.value = mute
    }

    fun restoreVolume() {
        lastVolumeState?.let {
            setMute(it)
            lastVolumeState = null

        }
    }

    fun toggleVolume() {
        // A null value counts as unmuted, so it becomes true.
        _isMute.value = _isMute.value != true
        if (VideoPlayerProperties.getLaunchPlayerWithMute()) {
            VideoPlayerProperties.setLaunchPlayerWithMute(false)
        }
        // Persists the toggled value in the player properties.
        VideoPlayerProperties.setLatestVolumeState(_isMute.value)
    }

    fun setMute(mute: Boolean) {
        // An equal value returns early, so no state is saved and nothing is emitted.
        if (_isMute.value == mute) return
        if (lastVolumeState == null) {
            // Only the first override is recorded; example: false, then setMute(true) saves false,
            // and restoreVolume sets false and clears the saved value. If the value was unset,
            // null is saved and restoreVolume does nothing.
            lastVolumeState = _isMute.value
        }
        _isMute.value = mute
        if (VideoPlayerProperties.getLaunchPlayerWithMute()) {
            VideoPlayerProperties.setLaunchPlayerWithMute(false)
        }
    }

    fun enableSwipe(){
        _swipeEnabled.value = true
    }

    fun disableSwipe(){
        _swipeEnabled.value = false
    }

    fun setFeedOver(over : Boolean){
        _feedOver.value = over
    }

    fun setCurrentIndex(index : Int){
        _currentIndex.value = index
    }

    fun setTooltipDisplayed(displayed: Boolean){
        _tooltipAlreadyDisplayed.value = displayed
    }

    fun setVideoType(videoType: String?){
        _videoType.value = videoType
    }

    /*
    * Close the player once both are true:
    * rule 1: the current index reached the feed size
    * rule 2: all video blocks are reached the end (feed over)
    * */
    init {
        fun checkClose(feedOver : Boolean?, currentIndex : Int?, data : MediatorLiveData<Boolean>){
            // Emits only once both sources have delivered; the defaults false and -1 give false.
            // With feedSize 10, feedOver true and index 10 give true, while index 9 gives false.
            if(feedOver!= null && currentIndex != null){
                data.value =  feedOver == true && (currentIndex?.let{ it >= feedSize} ?: false)
            }
        }
        // These locals are captured by the source callbacks and hold the last value seen from each
        // LiveData.
        var feedOver : Boolean? = null
        var currentIndex : Int? = null
        var data = MediatorLiveData<Boolean>()
        data.addSource(_feedOver){
            feedOver = it
            checkClose(feedOver, currentIndex, data)
        }
        data.addSource(_currentIndex){
            currentIndex = it
            checkClose(feedOver, currentIndex, data)
        }
        _closePlayer = data
        closePlayer = _closePlayer
    }

    /*
    * Logic for displaying tooltip on the player.
    * Only display if it was not displayed yet and the videotype is frameless or unknown */
    init{
        var data = MediatorLiveData<Boolean>()
        var tooltipAlreadyDisplayed : Boolean? = null
        // Because _videoType starts empty, nothing is emitted until setVideoType runs, and a real
        // null type stays distinguishable from "never set".
        var videoType : String? = "NOT_SET" //Initial value only used for indicating that no videotype has been received yet

        fun checkDisplayTooltip(tooltipAlreadyDisplayed : Boolean?, videoType : String?, data: MediatorLiveData<Boolean>){
            if(tooltipAlreadyDisplayed != null && videoType != "NOT_SET"){
                // Example: tooltip not yet shown and type null or "frameless" gives true; any
                // other type gives false. The default tooltip flag is true, so the result is false
                // until setTooltipDisplayed(false) is called.
                data.value = (tooltipAlreadyDisplayed == false) && (videoType == null || videoType == "frameless")
            }
        }

        data.addSource(_tooltipAlreadyDisplayed){
            tooltipAlreadyDisplayed = it
            checkDisplayTooltip(tooltipAlreadyDisplayed, videoType, data)
        }

        data.addSource(_videoType){
            videoType = it
            checkDisplayTooltip(tooltipAlreadyDisplayed, videoType, data)
        }

        _displayTooltip = data
        displayToolTip = _displayTooltip

    }

    fun setLayoutType(feedLayout: FeedLayout?){
        // A null layout gives false.
        _storyBlockEnbled.value = feedLayout == FeedLayout.STORYBLOCK
    }

    /**
     * Each change notification re-reads the music-stream volume and sends it through
     * volumeChanged, the same path the activity uses.
     */
    class SettingsContentObserver(var context: Context, private val playbackViewModel: PlaybackViewModel, handler: Handler?) :
        ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
            playbackViewModel.volumeChanged(currentVolume)
        }
    }
}
