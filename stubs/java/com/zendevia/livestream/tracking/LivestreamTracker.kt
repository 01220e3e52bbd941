// Stands in for the Firework (zendevia) SDK's livestream tracking contract and the values the player hands it.
package com.zendevia.livestream.tracking

interface LivestreamTracker {
    fun reportError(errorValues: LivestreamTrackingValues.ErrorValues)
    fun reportStartupTime(startupTimeValues: LivestreamTrackingValues.StartupTimeValues)
    fun reportResolution(resolutionValues: LivestreamTrackingValues.ResolutionValues)
    fun reportBuffering(bufferRatioValues: LivestreamTrackingValues.BufferRatioValues)
}

sealed interface LivestreamTrackingValues {
    data class ErrorValues(
        val errorCode: String, val errorMessage: String,
        val elapsedTimeInMillis: Long, val livestreamId: String, val provider: String,
    ) : LivestreamTrackingValues

    data class StartupTimeValues(
        val startupSeconds: Double,
        val elapsedTimeInMillis: Long, val livestreamId: String, val provider: String,
    ) : LivestreamTrackingValues

    data class ResolutionValues(
        val width: Int, val height: Int, val bitrate: Long,
        val elapsedTimeInMillis: Long, val livestreamId: String, val provider: String,
    ) : LivestreamTrackingValues

    data class BufferRatioValues(
        val totalTimeSpentBuffering: Double,
        val elapsedTimeInMillis: Long, val livestreamId: String, val provider: String,
    ) : LivestreamTrackingValues
}
