// Stands in for the Firework SDK's now-playing model (served by no registry): the video playing now, the pages whose
// playback completed, and the device's tilt angle from FireworkSensorManager.
package com.velsalin.fireworklibrary.models

import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworkplayer.FireworkSensorManager
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import kotlin.math.atan2
import kotlin.math.roundToInt

object NowPlayingDataModel {
    var nowPlaying: Video? = null
    private val completions = PublishProcessor.create<Int>()
    val playbackCompletedFlowable: Flowable<Int> = completions

    fun completed(index: Int) = completions.onNext(index)

    fun emitPause() { nowPlaying = null }

    fun getRotationaAngleFlowable(): Flowable<Int> =
        FireworkSensorManager.getInstance().getFlowable(FwSDK.applicationContext)
            .map { Math.toDegrees(atan2(it.values[0], it.values[1]).toDouble()).roundToInt() }
}
