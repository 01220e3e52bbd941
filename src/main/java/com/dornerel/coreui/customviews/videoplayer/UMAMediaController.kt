/*
 * Overlays playback controls on a MediaPlayerControl: play/pause, 15-second skip, a full-screen
 * toggle, and a seek bar with elapsed and total time. attachPlayer wires the click and seek
 * listeners and starts the progress loop. Before that the controls stay invisible and have no
 * handlers. A self-rescheduling runnable polls the player for position, duration and buffer level
 * and writes them to the seek bar on a 0–100 scale. Dragging the bar stops that loop, holds the
 * target in seekPosition and seeks only when the touch ends. Full-screen state is kept here and
 * reported through OnFullScreenListener.
 */
package com.dornerel.coreui.customviews.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiMediaControllerBinding
import java.util.Formatter
import java.util.Locale

class UMAMediaController(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    /**
     * Accessibility labels are read from string resources in init. They are swapped onto the
     * play/pause and full-screen icons as their state changes.
     */
    private var playContentdescription: String = ""
    private var pauseContentdescription: String = ""
    private var fullScreenContentdescription: String = ""
    private var fullScreenExitContentdescription: String = ""
    private var mPlayer: MediaPlayerControl? = null
    /**
     * True while the user drags the seek bar. setProgress skips all updates then, so the loop
     * cannot overwrite the thumb or the time label.
     */
    private var mDragging = false
    var isShowing = false
    private var mFormatBuilder: StringBuilder? = null
    private var mFormatter: Formatter? = null
    private var mIsFullScreen = false
    /**
     * Skip distance for the forward and rewind buttons, 15 seconds.
     */
    private val FORWARD_REWIND_TIME_MS = 15000L
    private lateinit var binding: CoreUiMediaControllerBinding
    var mOnFullScreenListener: OnFullScreenListener? = null
    /**
     * Seek target built up during a drag and applied in onStopTrackingTouch.
     */
    private var _seekPosition = 0L
    var seekPosition: Long
        get() = _seekPosition
        set(value) {
            _seekPosition = value
        }

    private val mFullScreenListener = View.OnClickListener {
        // Without a listener the toggle does nothing, so the icon, label and mIsFullScreen stay as
        // they are.
        if (mOnFullScreenListener == null) {
            return@OnClickListener
        }
        val f = !mIsFullScreen
        if (f) {
            binding.ivFullScreen.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_media_fullscreen_exit
                )
            )
           binding.ivFullScreen.contentDescription = fullScreenExitContentdescription
        } else {
            binding.ivFullScreen.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_media_fullscreen
                )
            )
            binding.ivFullScreen.contentDescription = fullScreenContentdescription
        }
        mIsFullScreen = f
        mOnFullScreenListener?.onFullScreen(f)
    }

    init {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The root starts INVISIBLE and becomes visible only through show().
        binding = DataBindingUtil.inflate(
            inflate,
            R.layout.core_ui_media_controller,
            this,
            true
        )
        mFormatBuilder = StringBuilder()
        // The Formatter writes into mFormatBuilder. stringForTime clears the builder before each
        // use, so one pair serves every call.
        mFormatter = Formatter(mFormatBuilder, Locale.getDefault())

        playContentdescription = context.getString(R.string.core_ui_play)
        pauseContentdescription = context.getString(R.string.core_ui_pause)
        fullScreenContentdescription = context.getString(R.string.core_ui_full_screen)
        fullScreenExitContentdescription = context.getString(R.string.core_ui_full_screen_exit)

        binding.root.visibility = View.INVISIBLE

    }

    /**
     * Called from attachPlayer. With max 100, seek bar progress is a percentage of the duration.
     */
    fun initViews() {
        binding.apply {
            seekBar.setOnSeekBarChangeListener(mSeekListener)
            seekBar.max = 100
            InstrumentationCallbacks.setOnClickListenerCalled(ivPlayPause) {
                doPauseResume()
            }
            InstrumentationCallbacks.setOnClickListenerCalled(ivFullScreen, mFullScreenListener)
            InstrumentationCallbacks.setOnClickListenerCalled(ivForward) {
                // Skips ahead only if the result stays before the duration. At 110 s of 120 s, 125
                // s fails the check and nothing happens.
                val pos = (mPlayer?.currentPosition ?: 0L).plus(FORWARD_REWIND_TIME_MS)
                if (pos < (mPlayer?.duration ?: 0L)) {
                    mPlayer?.seekTo(pos)
                }
            }
            InstrumentationCallbacks.setOnClickListenerCalled(ivRewind) {
                // Rewinds only to a positive position. At 10 s the result is −5 s, so no seek
                // occurs.
                val pos = (mPlayer?.currentPosition ?: 0L).minus(FORWARD_REWIND_TIME_MS)
                if (pos > 0) {
                    mPlayer?.seekTo(pos)
                }
            }
        }
    }

    /**
     * Must run before show() can display anything, since show() needs mPlayer. It also starts the
     * progress loop.
     */
    fun attachPlayer(player: MediaPlayerControl) {
        mPlayer = player
        initViews()
        updatePausePlay()
        post(mShowProgress)
    }

    fun show() {
        // Shows the controls only when the player reports a playable state; otherwise isShowing
        // and visibility are left unchanged.
        if (mPlayer?.let { it.isPlayableState() } == true) {
            isShowing = true
            binding.root.visibility = View.VISIBLE
            post(mShowProgress)
            updatePausePlay()
        }
    }

    fun hide() {
        isShowing = false
        // Hiding uses GONE, unlike the INVISIBLE set in init, and stops the progress loop.
        binding.root.visibility = View.GONE
        removeCallbacks(mShowProgress)
    }

    fun resetControllers() {
        // Rewinds to the start, pauses, and refreshes the bar and icon at once.
        mPlayer?.seekTo(0)
        mPlayer?.pause()
        setProgress()
        updatePausePlay()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending runnable so the loop stops rescheduling after the view leaves the
        // window.
        removeCallbacks(mShowProgress)
    }

    /**
     * Returns the position it read (0 when there is no player or a drag is active), which
     * mShowProgress uses to time its next run.
     */
    private fun setProgress(): Long {
        var position: Long = 0
        var duration: Long = 0
        if (mPlayer != null && !mDragging) {
            position = mPlayer?.currentPosition ?: 0L
            duration = mPlayer?.duration ?: 0L
            if (duration > 0) {
                // Example: position 30000 ms of duration 120000 ms gives 25.
                val pos = 100 * position / duration
                binding.seekBar.progress = pos.toInt()
            }
            // The buffer percentage is written as-is, matching the bar's 0–100 scale.
            val percent: Long = mPlayer?.bufferPercentage?.toLong() ?: 0
            if (duration > 0) {
                binding.seekBar.secondaryProgress = percent.toInt()
            }

            if (duration > 0) {
                binding.tvTotalDuration.text = stringForTime(duration)
            }

            if (position >= 0) {
                binding.tvCurrentDuration.text = stringForTime(position)
            }
        }
        return position
    }

    private fun stringForTime(timeMs: Long): String? {
        // Example: 3725000 ms is 3725 s, giving "1:02:05". 125000 ms has no hours and gives
        // "02:05".
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        mFormatBuilder?.setLength(0)
        return if (hours > 0) {
            mFormatter?.format("%d:%02d:%02d", hours, minutes, seconds)?.toString()
        } else {
            mFormatter?.format("%02d:%02d", minutes, seconds)?.toString()
        }
    }

    fun updatePausePlay() {
        if (mPlayer?.isPlaying() == true) {
            binding.ivPlayPause.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_media_pause
                )
            )
            binding.ivPlayPause.contentDescription = pauseContentdescription
        } else {
            binding.ivPlayPause.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_media_play
                )
            )
            binding.ivPlayPause.contentDescription = playContentdescription
        }
    }

    /**
     * The icon is refreshed 10 ms later rather than at once, reading isPlaying again at that time.
     */
    private fun doPauseResume() {
        if (mPlayer?.isPlaying() == true) {
            mPlayer?.pause()
        } else {
            mPlayer?.start()
        }
        postDelayed({
            updatePausePlay()
        }, 10)
    }

    fun setOnFullScreenListener(listener: OnFullScreenListener?) {
        mOnFullScreenListener = listener
    }

    // Refreshes the progress roughly on each whole second of playback.
    private val mShowProgress: Runnable = object : Runnable {
        override fun run() {
            val pos = setProgress()
            if (!mDragging) {
                // Waits until the next whole second of playback. At position 2300 ms the delay is
                // 1000 − 300 = 700 ms.
                postDelayed(this, 1000 - pos % 1000)
            }
        }
    }

    private val mSeekListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(bar: SeekBar) {
            mDragging = true
            // Seeded with the current position, so a touch that never moves the thumb seeks back
            // to where playback already is.
            seekPosition = mPlayer?.currentPosition ?: 0L
            removeCallbacks(mShowProgress)
        }

        override fun onProgressChanged(bar: SeekBar, progress: Int, fromuser: Boolean) {
            // Programmatic updates from setProgress are ignored, so only user drags change
            // seekPosition.
            if (!fromuser) return
            // Converts percent to milliseconds: progress 40 of a 200000 ms duration gives 80000
            // ms.
            val newPosition: Long = (mPlayer?.duration ?: 0L) * progress / 100
            seekPosition = newPosition
            binding.tvCurrentDuration.text = stringForTime(newPosition)
        }

        override fun onStopTrackingTouch(bar: SeekBar) {
            mDragging = false
            // The single seek of a drag happens here; reposting then restarts the progress loop.
            mPlayer?.seekTo(seekPosition)
            post(mShowProgress)
        }
    }
}
