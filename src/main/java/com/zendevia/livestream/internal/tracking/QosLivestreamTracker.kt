/*
 * Turns livestream tracking callbacks into QoS events and passes each one to a single QosReporter.
 * Each method copies the livestream id, provider and elapsed time from its values object, adds
 * fixed fields, and calls report once. The class keeps no state of its own, so the callbacks may
 * arrive in any order.
 */
package com.zendevia.livestream.internal.tracking

import com.zendevia.livestream.tracking.LivestreamTracker
import com.zendevia.livestream.tracking.LivestreamTrackingValues
import com.zendevia.remotelogger.qos.LivestreamPlayerError
import com.zendevia.remotelogger.qos.PlayerBufferRatio
import com.zendevia.remotelogger.qos.PlayerResolution
import com.zendevia.remotelogger.qos.QosLivestreamStatus
import com.zendevia.remotelogger.qos.QosReporter
import com.zendevia.remotelogger.qos.VideoStartupTime

/**
 * Implements LivestreamTracker by mapping each callback to its own QoS event type; all four events
 * set appStartTrackingEnabled to true and carry the same fixed version string.
 */
internal class QosLivestreamTracker(
    private val qosReporter: QosReporter,
) : LivestreamTracker {

    override fun reportError(errorValues: LivestreamTrackingValues.ErrorValues) {
        // Error events carry the player's error code and message as given, with ACTIVE status.
        qosReporter.report(
            LivestreamPlayerError(
                errorCode = errorValues.errorCode,
                errorMessage = errorValues.errorMessage,
                timeRelativeMilliSeconds = errorValues.elapsedTimeInMillis,
                appStartTrackingEnabled = true,
                livestreamStatus = QosLivestreamStatus.ACTIVE,
                livestreamId = errorValues.livestreamId,
                provider = errorValues.provider,
                mc_version = "6.14.6",
            )
        )
    }

    /**
     * The startup duration is in seconds while the relative time stays in milliseconds, so the two
     * units must not be mixed up when fields are added or changed.
     */
    override fun reportStartupTime(startupTimeValues: LivestreamTrackingValues.StartupTimeValues) {
        qosReporter.report(
            VideoStartupTime(
                startupDurationSeconds = startupTimeValues.startupSeconds,
                timeRelativeMilliSeconds = startupTimeValues.elapsedTimeInMillis,
                appStartTrackingEnabled = true,
                livestreamStatus = QosLivestreamStatus.ACTIVE,
                livestreamId = startupTimeValues.livestreamId,
                provider = startupTimeValues.provider,
                mc_version = "6.14.6",
            )
        )
    }

    /**
     * Width, height and bitrate are passed through as given, with no check for zero or negative
     * values.
     */
    override fun reportResolution(resolutionValues: LivestreamTrackingValues.ResolutionValues) {
        qosReporter.report(
            PlayerResolution(
                width = resolutionValues.width,
                height = resolutionValues.height,
                bitrate = resolutionValues.bitrate,
                timeRelativeMilliSeconds = resolutionValues.elapsedTimeInMillis,
                appStartTrackingEnabled = true,
                livestreamStatus = QosLivestreamStatus.ACTIVE,
                livestreamId = resolutionValues.livestreamId,
                provider = resolutionValues.provider,
                mc_version = "6.14.6",
            )
        )
    }

    /**
     * Unlike the other three events, buffering is reported with IDLE status; the total time spent
     * buffering goes into the bufferRatio field unchanged.
     */
    override fun reportBuffering(bufferRatioValues: LivestreamTrackingValues.BufferRatioValues) {
        qosReporter.report(
            PlayerBufferRatio(
                bufferRatio = bufferRatioValues.totalTimeSpentBuffering,
                timeRelativeMilliSeconds = bufferRatioValues.elapsedTimeInMillis,
                appStartTrackingEnabled = true,
                livestreamStatus = QosLivestreamStatus.IDLE,
                livestreamId = bufferRatioValues.livestreamId,
                provider = bufferRatioValues.provider,
                mc_version = "6.14.6",
            )
        )
    }
}
