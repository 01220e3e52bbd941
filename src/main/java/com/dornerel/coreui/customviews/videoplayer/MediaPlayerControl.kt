package com.dornerel.coreui.customviews.videoplayer

/**
 * The player that UMAMediaController drives: positions and durations are in milliseconds, and
 * bufferPercentage is how much of the media is buffered, 0 to 100.
 */
interface MediaPlayerControl {
    val currentPosition: Long
    val duration: Long
    val bufferPercentage: Int

    fun isPlaying(): Boolean

    /** True once the media is prepared, so it can play, pause and seek. */
    fun isPlayableState(): Boolean

    fun start()

    fun pause()

    fun seekTo(position: Long)
}
