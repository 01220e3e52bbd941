// Stands in for the Firework SDK's ad pages (ad SDKs served by no registry; the stand-ins serve no ad): the ad
// container pages from the ad (AdPagerAdapter's page 0) to the video; the AdMob page stays empty; the IMA page has no
// ad to play, so it skips to the video at once.
package com.velsalin.fireworklibrary.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.velsalin.fireworkadsservice.models.AdType
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.adapters.AdPagerAdapter
import com.velsalin.fireworklibrary.models.AdModel
import com.velsalin.fireworklibrary.models.Video

class AdContainerFragment : Fragment(), ImaViewFragment.SkipImaListener {
    private var videoPos = 0
    private lateinit var video: Video
    private var embedInstance: EmbedInstance? = null
    private var currentAd: AdModel? = null
    private var adVideo: Video? = null
    private var pager: ViewPager2? = null

    fun setParams(feedId: Int, videoPos: Int, video: Video, embedInstance: EmbedInstance?, currentAd: AdModel?, adVideo: Video?) {
        this.videoPos = videoPos
        this.video = video
        this.embedInstance = embedInstance
        this.currentAd = currentAd
        this.adVideo = adVideo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).also {
            pager = it
            it.adapter = AdPagerAdapter(this, this, videoPos, video, embedInstance, currentAd, adVideo, childFragmentManager, lifecycle)
        }

    fun disableSwipe() { pager?.isUserInputEnabled = false }

    override fun onSkipIma() { pager?.currentItem = 1 }
}

class AdmobFragment(adType: AdType?, videoId: String?) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(inflater.context)
}

class ImaViewFragment : Fragment() {
    interface SkipImaListener {
        fun onSkipIma()
    }

    private var skipListener: SkipImaListener? = null

    fun setVideo(video: Video, videoId: String?, embedInstance: EmbedInstance?) {}

    fun setSkipImaListener(listener: SkipImaListener) { skipListener = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(inflater.context)

    override fun onResume() {
        super.onResume()
        skipListener?.onSkipIma()
    }
}
