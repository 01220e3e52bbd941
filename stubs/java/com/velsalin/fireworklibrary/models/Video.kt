// Stands in for the Firework SDK's video models (its classes are served by no registry); the fields getVideo() fills.
package com.velsalin.fireworklibrary.models

class Creator(avatarUrl: String?, val name: String?, bio: String?, username: String?, id: String?)

class Poster(aspectRatio: String?, format: String?, id: String?, url: String?, orientation: String?)

class VideoFile(val width: Int, val height: Int, val fileUrl: String)

sealed class FeedResult<out T> {
    class Feed<T>(val feed: List<T>) : FeedResult<T>()
    class Error(val message: String) : FeedResult<Nothing>()
    object FeedOver : FeedResult<Nothing>()
}

enum class FeedLayout { HORIZONTAL, STORYBLOCK }

enum class VideoContentStatus { ContentLoaded, LoadingContentFailed }

enum class LiveStreamStatus {
    IDLE, ACTIVE, PAUSED, COMPLETED, REPLAY, EXPIRED;

    companion object {
        fun getLiveStreamStatus(status: String): LiveStreamStatus =
            values().firstOrNull { it.name.equals(status, true) } ?: IDLE
    }
}
