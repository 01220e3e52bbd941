/*
 * Supplies the pages of a ViewPager2 that shows an ad page followed by the regular video page.
 * With pages at its default of 2, position 0 becomes an ad fragment chosen by adType, and every
 * other position becomes a player for video. Setting pages to 1 leaves only the video player. The
 * player class for both kinds of video page follows VideoPlayerProperties.fullScreenPlayer at the
 * moment the page is created. adVideo stays null until page 0 is built for an IMA ad.
 */
package com.velsalin.fireworklibrary.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.velsalin.fireworkadsservice.models.AdType
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.VideoPlayerProperties
import com.velsalin.fireworklibrary.models.AdModel
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.views.AdContainerFragment
import com.velsalin.fireworklibrary.views.AdmobFragment
import com.velsalin.fireworklibrary.views.BaseVideoViewFragment
import com.velsalin.fireworklibrary.views.FullBleedVideoViewFragment
import com.velsalin.fireworklibrary.views.ImaViewFragment
import com.velsalin.fireworklibrary.views.VideoViewFragment

class AdPagerAdapter(
    private val containerFragment: AdContainerFragment,
    private val skipListener: ImaViewFragment.SkipImaListener,
    private val videoPos: Int,
    val video: Video,
    val embedInstance: EmbedInstance?,
    currentAd: AdModel?,
    private val videoAd: Video?,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Read by getItemCount; createFragment treats 1 as video-only and any other value as
     * ad-then-video.
     */
    var pages = 2
    /**
     * Null when no AdModel was passed, which sends page 0 to admobFragment.
     */
    var adType = currentAd?.adType
    var adVideo:Video? = null

    override fun getItemCount(): Int {
        return pages
    }

    override fun createFragment(position: Int): Fragment {
        // With a single page, position 0 also gets the video player.
        if (pages == 1) {
            return videoViewFragment()
        } else {
            return when (position) {
                0 -> {
                    // Example: adType VIDEO_AD with pages 2 gives position 0 a player for videoAd
                    // and position 1 a player for video.
                    when (this.adType) {
                        AdType.IMA_AD -> imaViewFragment()
                        AdType.VIDEO_AD -> videoAdFragment(videoAd)
                        else -> admobFragment()
                    }
                }
                else -> videoViewFragment()
            }
        }
    }

    private fun admobFragment(): AdmobFragment {
        val fragment = AdmobFragment(adType, video.encoded_id)
        fragment.retainInstance = false
        return fragment
    }

    private fun imaViewFragment(): ImaViewFragment {
        val fragment = ImaViewFragment()
        // Fetched from FwSDK each time page 0 is created; if it is null, the fragment is returned
        // with no video set but still gets the skip listener.
        val imaVideo = FwSDK.getImaVideoAd()
        adVideo = imaVideo
        if (imaVideo != null) {
            fragment.setVideo(imaVideo, video.encoded_id, embedInstance)
        }
        fragment.retainInstance = false
        fragment.setSkipImaListener(skipListener)
        containerFragment.disableSwipe()
        return fragment
    }

    private fun videoAdFragment(videoAd: Video?): Fragment {
        val fragment: BaseVideoViewFragment = if (VideoPlayerProperties.fullScreenPlayer) {
            FullBleedVideoViewFragment()
        } else {
            VideoViewFragment()
        }
        // A null videoAd yields a player with no video set.
        if (videoAd != null) {
            fragment.setVideo(videoAd, videoPos, embedInstance)
        }
        return fragment
    }

    private fun videoViewFragment(): Fragment {
        val fragment: BaseVideoViewFragment = if (VideoPlayerProperties.fullScreenPlayer) {
            FullBleedVideoViewFragment()
        } else {
            VideoViewFragment()
        }
        // Uses the same videoPos that the ad pages are given.
        fragment.setVideo(video, videoPos, embedInstance)
        return fragment
    }
}
