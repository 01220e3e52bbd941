/*
 * Hosts the player fragment and picks the window mode in onCreate. The player full-screen property
 * forces full screen. Otherwise, on Android 11 and later, a visible status bar is used when the
 * display fits 16:9 video below it, and full screen is used in every other case. The intent
 * supplies the start position, feed id and parent feed id, which go to the fragment declared in
 * the layout. The current music-stream volume is pushed into PlaybackViewModel on start and after
 * volume keys. onResume applies either immersive flags or the status-bar layout, and back presses
 * are forwarded to the fragment before the activity finishes.
 */
package com.velsalin.fireworklibrary

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.velsalin.fireworklibrary.views.FeedFactory
import com.velsalin.fireworklibrary.views.FireworkPlayerFragment

class PlaybackActivity : AppCompatActivity() {
    /**
     * Created on first use and scoped to this activity through ViewModelProvider, so it survives
     * configuration changes.
     */
    private val playbackViewModel: PlaybackViewModel by lazy {
        ViewModelProvider(this).get(PlaybackViewModel::class.java)
    }
    /**
     * Placeholder until onCreate reads the feed_id extra, which falls back to 0.
     */
    private var feedId: Int = Int.MIN_VALUE
    /**
     * Becomes -1 rather than staying null whenever an intent exists but has no parent feed extra.
     */
    private var playlistGroupFeedId: Int? = null
    /**
     * Cached in onCreate so onResume applies the same mode that was chosen at creation.
     */
    private var enablePlayerFullScreen: Boolean = false

    private fun fullScreen() {
        // The layout flags keep content sized as if the bars were hidden, and immersive sticky
        // lets bars reappear briefly on swipe before hiding again.
        findViewById<ConstraintLayout>(R.id.parent_layout).systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The mode must be decided here because requestWindowFeature has to run before
        // setContentView below.
        enablePlayerFullScreen = VideoPlayerProperties.getFullScreenPlayer()
        if (enablePlayerFullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.apply {
                setTheme(R.style.FireworkSDK_NoActionBar_FullScreen)
            }
            FwSDK.setDisplayStatusBar(false)
        } else if(displayStatusBar()){
            window.apply {
                setTheme(R.style.Theme_AppCompat_NoActionBar)
            }
            FwSDK.setDisplayStatusBar(true)

        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.apply {
                setTheme(R.style.FireworkSDK_NoActionBar_FullScreen)
            }
            FwSDK.setDisplayStatusBar(false)
        }
        // Reads the position extra under the key "poisition"; when absent, getIntExtra returns the
        // current value, which is 0.
        intent?.getIntExtra("poisition", currentPos)?.let { currentPos = it }
        
        // Must come after the window feature requests above, and before the fragment lookup, which
        // needs the inflated layout.
        setContentView(R.layout.fw_activity_playback)
        ((supportFragmentManager.findFragmentById(R.id.player_fragment)) as FireworkPlayerFragment).apply {
            // Hands the start position to the fragment and stops it from being retained across
            // recreation.
            this.currentPos = this@PlaybackActivity.currentPos
            this.setRetainInstance(false);
        }

        feedId = intent?.getIntExtra("feed_id", 0) ?: 0
        intent?.also {
            playlistGroupFeedId = it.getIntExtra("embedinstance_parent_feed_id", -1)
        }


        //If feed, containing player has video, proceed with loading video, else finish activity
        if(FeedFactory.getVideoFeed(feedId) == null){
            finish()
        }

        //Set parameters determining which feed the player is using
        (supportFragmentManager.findFragmentById(R.id.player_fragment) as FireworkPlayerFragment).setParameters(feedId, playlistGroupFeedId)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start so the mute state matches the device volume after returning to the
        // activity.
        reportVolume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // super runs first so the system still handles the key; its result is returned unchanged.
        val result = super.onKeyDown(keyCode, event)

        when (keyCode) {
            // report for all key press, not only if it results in audio change
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // Posted so the volume is read after the current key handling has finished rather
                // than during it.
                window.decorView.post { reportVolume() }
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                window.decorView.post { reportVolume() }
            }
        }

        return result
    }

    private fun reportVolume() {
        // The music-stream index is an integer, and 0 is what the view model treats as muted.
        val mAudioManager = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        playbackViewModel.volumeChanged(currentVolume)
    }

    private var currentPos: Int = 0

    override fun onResume() {
        super.onResume()
        if (!enablePlayerFullScreen) {
            makeStatusBarForVideoFit()
            // The listener rebuilds the insets with the same four values and lets the view apply
            // them by default, then returns them unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(
                findViewById<View>(R.id.parent_layout)
            ) { v: View, insets: WindowInsetsCompat ->
                val newInsets = insets.replaceSystemWindowInsets(
                    insets.systemWindowInsetLeft,
                    insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight,
                    insets.systemWindowInsetBottom
                )
                ViewCompat.onApplyWindowInsets(v, newInsets)
                newInsets
            }
        } else {
            // Reapplied on every resume so the bars are hidden again when the activity comes back
            // to the foreground.
            fullScreen()
        }
    }

    /*Q version: finish after transition when neither the child fragmentmanager of the current fragment nor the activity has a backstack*/
    override fun onBackPressed() {
        if(Build.VERSION.SDK_INT == 29){
            // The elvis operator binds tighter than ==, so a missing primary fragment or child
            // manager counts as an empty back stack.
            if (isTaskRoot && supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.backStackEntryCount ?: 0 == 0 && supportFragmentManager.backStackEntryCount == 0) finishAfterTransition()
        }

        // The fragment gets its back callback before the activity finishes.
        if (supportFragmentManager.findFragmentById(R.id.player_fragment) != null) {
            (supportFragmentManager.findFragmentById(R.id.player_fragment) as FireworkPlayerFragment).onBackPressed()
        }

        finish();
    }

    private fun makeStatusBarForVideoFit() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Shown after FLAG_FULLSCREEN is cleared, giving a black bar above the video.
        window.statusBarColor = Color.BLACK
    }

    private fun displayStatusBar(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // only from android version R (30) on
            val displayMetrics = resources.displayMetrics
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val statusBarHeight =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusHeight =
                if (statusBarHeight > 0) resources.getDimensionPixelSize(statusBarHeight) else 0
            // Example: width 1080 gives 1080*16/9 = 1920; height 2400 minus a 63 px bar is 2337 ≥
            // 1920, so true; height 1920 gives 1857, so false.
            return (width * 16) / 9 <= (height - statusHeight)
        }
        return false
    }
}
