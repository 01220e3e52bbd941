// Stands in for the Firework SDK's video pages (served by no registry): the page of one video (its player, caption,
// controls, CTA, shopping bag and, for a live stream, the chat), whose taps go where the SDK's layout binds them;
// the full-bleed page (the same page: the stand-in player draws nothing to bleed); the page of a video without a file.
package com.velsalin.fireworklibrary.views

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.velsalin.fireworklibrary.R

open class VideoViewFragment : BaseVideoViewFragment() {
    override val layoutId = R.layout.fw_fragment_video_view

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)!!
        playerView = root.findViewById(R.id.fw_video_view)
        volumeButton = root.findViewById(R.id.fw_volume)
        backBtn = root.findViewById(R.id.fw_back)
        shareView = root.findViewById(R.id.fw_share)
        captionView = root.findViewById(R.id.fw_caption)
        animatedContainer = root.findViewById(R.id.fw_cta_container)
        root.findViewById<View>(R.id.fw_live_views).isVisible = livestreamId != null
        chatInputEditText = root.findViewById(R.id.fw_chat_input)
        emojiGridView = root.findViewById(R.id.fw_emoji_grid)
        starView = root.findViewById(R.id.fw_heart_button)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (captionView as TextView).text = mVideo.caption
        backBtn?.setOnClickListener(::onBackPressed)
        volumeButton?.setOnClickListener(::onVolumePressed)
        playPauseBtn?.setOnClickListener { videoViewModel.togglePause() }
        shareView?.setOnClickListener { videoViewModel.onShareClicked() }
        view.findViewById<TextView>(R.id.fw_cta).run {
            animatedContainer?.isVisible = mVideo.action_url != null
            setOnClickListener { videoViewModel.onCtaClicked(text.toString()) }
        }
        val bag = view.findViewById<View>(R.id.fw_shopping_bag)
        bag.setOnClickListener { productViewModel.onShoppingBagClicked() }
        videoViewModel.products.observe(viewLifecycleOwner) { bag.isVisible = it.isNotEmpty() }
        val time = view.findViewById<TextView>(R.id.fw_time)
        val showTime = { _: String -> time.text = "${videoViewModel.videoProgressDisplay.value} ${videoViewModel.videoDurationDisplay.value}" }
        videoViewModel.videoProgressDisplay.observe(viewLifecycleOwner, showTime)
        videoViewModel.videoDurationDisplay.observe(viewLifecycleOwner, showTime)
        if (livestreamId != null) {
            view.findViewById<View>(R.id.fw_chat_send).setOnClickListener { chatViewModel.sendMessage() }
            view.findViewById<View>(R.id.fw_save_username).setOnClickListener { chatViewModel.saveUsername() }
        }
    }
}

class FullBleedVideoViewFragment : VideoViewFragment()

class VideoNotAvailableFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            id = R.id.fw_video_not_available
            gravity = Gravity.CENTER
            setText(R.string.fw_video_not_available)
        }
}
