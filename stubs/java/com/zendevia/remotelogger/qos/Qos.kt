// Stands in for the Firework (zendevia) SDK's remote QoS logger: the livestream quality events and the reporter
// that takes them (the SDK's upload to its logging service is not rebuilt).
package com.zendevia.remotelogger.qos

enum class QosLivestreamStatus { ACTIVE, IDLE }

interface QosReporter {
    fun report(event: QosEvent)
}

sealed interface QosEvent

data class LivestreamPlayerError(
    val errorCode: String, val errorMessage: String, val timeRelativeMilliSeconds: Long,
    val appStartTrackingEnabled: Boolean, val livestreamStatus: QosLivestreamStatus,
    val livestreamId: String, val provider: String, val mc_version: String,
) : QosEvent

data class VideoStartupTime(
    val startupDurationSeconds: Double, val timeRelativeMilliSeconds: Long,
    val appStartTrackingEnabled: Boolean, val livestreamStatus: QosLivestreamStatus,
    val livestreamId: String, val provider: String, val mc_version: String,
) : QosEvent

data class PlayerResolution(
    val width: Int, val height: Int, val bitrate: Long, val timeRelativeMilliSeconds: Long,
    val appStartTrackingEnabled: Boolean, val livestreamStatus: QosLivestreamStatus,
    val livestreamId: String, val provider: String, val mc_version: String,
) : QosEvent

data class PlayerBufferRatio(
    val bufferRatio: Double, val timeRelativeMilliSeconds: Long,
    val appStartTrackingEnabled: Boolean, val livestreamStatus: QosLivestreamStatus,
    val livestreamId: String, val provider: String, val mc_version: String,
) : QosEvent
