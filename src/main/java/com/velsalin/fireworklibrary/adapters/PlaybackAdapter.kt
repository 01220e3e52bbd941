/*
 * Feeds a ViewPager2 with one page per entry in videoList, putting an AdContainerFragment in place
 * of a video page while an ad is pending. setAd or checkForPreRollAd arms the pending ad. The next
 * createFragment call whose position passes displayAd(pos) hands that position's video and the ad
 * to the container, then clears displayAd, currentAd and adVideo, so one armed ad is used by one
 * page. Other pages are player fragments that receive only feed_id and index as arguments, or a
 * VideoNotAvailableFragment when the video has no fileUrl.
 */
package com.velsalin.fireworklibrary.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.velsalin.fireworkadsservice.models.AdType
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.VideoPlayerProperties
import com.velsalin.fireworklibrary.models.AdModel
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.views.AdContainerFragment
import com.velsalin.fireworklibrary.views.BaseVideoViewFragment
import com.velsalin.fireworklibrary.views.FullBleedVideoViewFragment
import com.velsalin.fireworklibrary.views.VideoNotAvailableFragment
import com.velsalin.fireworklibrary.views.VideoViewFragment

class PlaybackAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    var nativeAd: UnifiedNativeAd? = null
    /**
     * Set by setAd and cleared once an ad page is built; the private displayAd(pos) method reads
     * it.
     */
    var displayAd = false
    var currentAd: AdModel? = null
    var rewardedAd: RewardedAd? = null
    var feedOver = false
    /**
     * For an IMA ad, this position shows the ad even while the displayAd flag is false.
     */
    var prerollPos = 0
    var adVideo: Video? = null
    var videoList = ArrayList<Video>()
    var embedInstance: EmbedInstance? = null
    var currentVideo = -1
    /**
     * Passed to every player fragment under "feed_id".
     */
    var feedId = 0

    fun checkForPreRollAd(prerollPos: Int): Boolean {
        // Looks up a synced IMA ad for the first preroll tag and sets it as the current ad
        this.prerollPos = prerollPos
        embedInstance?.adConfig?.let {
            // Only the first tag of the "preroll" entry is tried. A null config, a missing entry,
            // empty tags or no synced ad all return false, with prerollPos already updated.
            val ad = it.adMap["preroll"]
            if (ad != null && !ad.adTags.isEmpty()) {
                val imaAd = FwSDK.getImaSyncAd(ad.adTags.get(0).tag)
                if (imaAd != null) {
                    setAd(imaAd)
                    // Reset right after setAd sets it, so the IMA ad is chosen only by the
                    // prerollPos match in displayAd(pos).
                    displayAd = false
                    return true
                }
            }
        }
        return false
    }

    fun addData(videos: List<Video>) {
        videoList.addAll(videos)
        notifyDataSetChanged()
    }

    fun setAd(currentAd: AdModel) {
        displayAd = true
        this.currentAd = currentAd
    }

    fun setAd(videoAd: Video) {
        displayAd = true
        // Wraps the video in a VIDEO_AD model so displayAd(pos) and the container treat it as a
        // video ad.
        this.currentAd = AdModel(AdType.VIDEO_AD)
        adVideo = videoAd
    }

    private fun displayAd(pos: Int): Boolean {
        // Example: with an IMA ad and prerollPos 0, createFragment(0) builds the ad container even
        // though the flag is false.
        return if (currentAd?.adType == AdType.IMA_AD) {
            prerollPos == pos || displayAd
        } else {
            displayAd
        }
    }

    fun cleanUp() {
        // The native ad is destroyed before its reference is dropped; currentAd and displayAd are
        // left as they are.
        nativeAd?.destroy()
        nativeAd = null
        rewardedAd = null
        adVideo = null
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun createFragment(position: Int): Fragment {
        if (displayAd(position)) {
            val containerFragment = AdContainerFragment()
            containerFragment.setParams(
                0,
                position,
                videoList[position],
                embedInstance,
                currentAd,
                adVideo
            )
            // Clearing this state here means later positions fall through to the player branch.
            displayAd = false
            containerFragment.retainInstance = false
            adVideo = null
            currentAd = null
            return containerFragment
        } else {
            if (videoList.size > position) {
                val video = videoList[position]
                // A video without a fileUrl gets a placeholder page instead of a player.
                if (video?.fileUrl == null) {
                    return VideoNotAvailableFragment()
                }
            }

            val fragment: BaseVideoViewFragment
            val bundle = Bundle()

            if (VideoPlayerProperties.fullScreenPlayer) {
                fragment = FullBleedVideoViewFragment()
            } else {
                fragment = VideoViewFragment()
            }

            // The player gets only these two values, not the Video object itself.
            bundle.putInt("feed_id", feedId)
            bundle.putInt("index", position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
