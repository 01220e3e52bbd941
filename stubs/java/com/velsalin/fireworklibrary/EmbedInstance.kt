// Stands in for the Firework SDK's embed session of one feed (served by no registry): what the player tells it
// (position, navigation, counts, trigger) and the reports it passes on as visitor events. Serves no ads.
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.AdModel
import com.velsalin.fireworklibrary.models.FeedLayout
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.views.AbstractVideoFeed
import io.reactivex.Observable
import java.util.UUID
import org.json.JSONObject

class EmbedInstance(val feedId: Int) {
    val adObservable: Observable<AdModel> = Observable.empty()
    var adConfig: AdConfig? = null
    var bannerAd: AdTag? = null
    val playedAds = HashSet<String?>()
    var adRequested = false
    var feed: AbstractVideoFeed? = null
    var presentationType: FeedLayout? = null
    var feedCtxType: String? = null
    var playlistId: String? = null
    var channelId: String? = null
    val playUid = UUID.randomUUID().toString()
    var backType: String? = null
    var nav: String? = null
    @JvmField var playbackTrigger: String? = null
    var currentIndex = 0
    var videoPlayed = 0
    var videoCountSinceAdPlayed = 0
    var sinceBannerDisplayed = 0

    fun setPlaybackTrigger(trigger: String) { playbackTrigger = trigger }

    fun incrementVideoPlayedCount() {
        videoPlayed++
        videoCountSinceAdPlayed++
        sinceBannerDisplayed++
    }

    fun nowPlaying(position: Int, video: Video) {
        currentIndex = position
        FwSDK.nowPlayingDataModel.nowPlaying = video
    }

    fun removeVideoFeedView(feedId: Int) = FwSDK.removeEmbedInstance(feedId)

    fun generateShareUrl(video: Video) = "${FwSDK.getBaseShareUrl()}/${video.encoded_id}"

    fun reportCtaImpression(video: Video) = report("engagement:cta_impression", video.encoded_id)
    fun reportShared(videoId: String?) = report("engagement:share", videoId)
    fun actionClicked(videoId: String?, trackUrl: String) = FwSDK.reportVisitorEvent(
        "engagement:cta_track", this, JSONObject().put("_video_id", videoId).put("track_url", trackUrl))

    private fun report(event: String, videoId: String?) =
        FwSDK.reportVisitorEvent(event, this, JSONObject().put("_video_id", videoId).put("nav", nav))
}
