package com.dornerel.coreui.customviews.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dornerel.coreui.databinding.CoreUiVideoViewBinding

/**
 * A video with its own controls (core_ui_video_view: the video view, the [UMAMediaController] bar,
 * a buffering animation and an error image). The screen hands in its lifecycle
 * ([attachLifeCycleOwner]): the controls are hidden while the screen is stopped and when it is
 * destroyed. The full-screen button of the controls reports to [setOnFullScreenListener].
 */
class UMAVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: CoreUiVideoViewBinding =
        CoreUiVideoViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var lifecycleOwner: LifecycleOwner? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            binding.controller.hide()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            binding.controller.hide()
            owner.lifecycle.removeObserver(this)
            if (lifecycleOwner === owner) lifecycleOwner = null
        }
    }

    /** Follows [owner]'s lifecycle from now on (in place of any owner attached before). */
    fun attachLifeCycleOwner(owner: LifecycleOwner) {
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = owner
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    /** Told when the controls' full-screen button switches full screen on or off. */
    fun setOnFullScreenListener(listener: OnFullScreenListener?) {
        binding.controller.setOnFullScreenListener(listener)
    }
}
