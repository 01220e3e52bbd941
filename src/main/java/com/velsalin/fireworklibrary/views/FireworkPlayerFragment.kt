/*
 * Hosts a swipeable video player: a ViewPager2 pages through a feed's videos, the fragment reports
 * which one is playing, fetches more of the feed, inserts ads and logs navigation events.
 * setParameters resolves the feed and embed instance and marks the fragment initialized;
 * onViewCreated wires the pager and marks it inflated. When both flags are true, the observer
 * registered in onAttach starts the ad subscription and shows cached videos or loads the feed, in
 * whichever order the two flags arrive. Page selections, taps and lifecycle pauses all go through
 * nowPlaying, which updates the adapter and embed instance and calls setLiveFeed when the position
 * nears the end of the loaded list. Coroutines run on the main thread under parentJob and the Rx
 * subscriptions stay open until onDestroy cancels or disposes them.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.MobileAds
import com.velsalin.fireworkadsservice.FireworkAdService
import com.velsalin.fireworkadsservice.models.AdType
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.PlaybackViewModel
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.VideoPlayerProperties
import com.velsalin.fireworklibrary.adapters.PlaybackAdapter
import com.velsalin.fireworklibrary.databinding.FwFragmentFireworkPlayerBinding
import com.velsalin.fireworklibrary.models.FeedLayout
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.NowPlayingDataModel
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.models.VideoContentStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Implements CoroutineScope so every bare launch in this class uses the context below.
 */
internal class FireworkPlayerFragment : Fragment(), CoroutineScope {

    /**
     * Each launch runs on the main thread as a child of parentJob, so cancelling parentJob in
     * onDestroy also cancels pending delayed jumps and feed loads.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    private var errorView: TextView? = null
    var rootView: View? = null
    private var viewPagerContainer: FireworkViewPagerContainer? = null
    /**
     * Lazy and activity-scoped, so it can only be read after attach, and it is the same instance
     * onCreateView binds to the layout.
     */
    private val playbackViewModel: PlaybackViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PlaybackViewModel::class.java)
    }
    private var tooltipConstraintLayout: ConstraintLayout? = null

    /**
     * Time in milliseconds of the last handled tap; initGesture sets it to now, so taps in the
     * first second after the view is created are ignored.
     */
    private var lastSingleTap: Long = Long.MIN_VALUE
    @JvmField
    internal var viewPager: ViewPager2? = null
    var feedId = 0
    var embedInstance: EmbedInstance? = null
    var videoFeed: AbstractVideoFeed? = null
    /**
     * Position at which the last extra feed load was triggered; setLiveFeed rolls it back to
     * resetPosition when a load yields no videos.
     */
    var lastRequestIndex = 0
    var resetPosition = 0
    var currentPos = 0
    /**
     * Int.MIN_VALUE is the sentinel for no page selected yet, which onPageSelected treats as the
     * first play.
     */
    var lastPosition = Int.MIN_VALUE
    val handler = Handler(Looper.getMainLooper())
    var enablePreroll: Boolean = false
    var enableShare: Boolean = true
    private var gestureDetector: GestureDetector? = null
    var feedLayout = FeedLayout.HORIZONTAL
    private val initializedLiveData = MutableLiveData<Boolean>()
    private val inflatedLiveData = MutableLiveData<Boolean>()
    var autoPlayDisposable: Disposable? = null
    var disposable: Disposable? = null // subscription that listen to ad object
    /**
     * Starts true and setParameters sets it to false, so onDestroy removes the feed view from the
     * embed instance only when setParameters never ran.
     */
    var destroySession: Boolean = true
    /**
     * Cancelled once in onDestroy; coroutineContext builds on it.
     */
    private val parentJob = Job()

    // emits true once the fragment is both initialized and inflated
    private val mediatorLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        var initialized = false
        var inflated = false
        addSource(initializedLiveData) {
            if (it != null) {
                initialized = it
                value = initialized && inflated
            }
        }
        addSource(inflatedLiveData) {
            if (it != null) {
                inflated = it
                value = initialized && inflated
            }
        }
    }

    private var lastPlayingPosition = 0
    /**
     * Built on first use with the child fragment manager and this fragment's lifecycle.
     */
    val adapter: PlaybackAdapter by lazy {
        PlaybackAdapter(childFragmentManager, lifecycle)
    }

    /**
     * The observer uses the fragment as its lifecycle owner, so it reacts only while the fragment
     * is started, and it receives the latest combined value when it becomes active.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        mediatorLiveData.observe(this) { attachedAndCreated ->
            if (attachedAndCreated != null && attachedAndCreated) {
                // Check if there is any ad for the video feed and hand it to the adapter
                checkForAds()

                // With cached items the list is shown at once; with none, setLiveFeed fetches the
                // feed.
                val mVideoList = videoFeed?.feedItems
                if (mVideoList.isNullOrEmpty()) {
                    setLiveFeed()
                } else {
                    adapter.addData(mVideoList)
                    // Clamps a negative stored position to the first page, e.g. -1 becomes 0.
                    currentPos = Math.max(0, currentPos)
                    // The jump runs 48 ms later on the main thread and is dropped if parentJob is
                    // cancelled first.
                    launch {
                        delay(48)
                        viewPager?.setCurrentItem(currentPos, false)
                        // Only position 0 calls nowPlaying here; other positions reach it through
                        // onPageSelected after setCurrentItem.
                        if (currentPos == 0) nowPlaying(currentPos)
                    }
                }
            }
        }
    }

    /**
     * Emissions are delivered on the main thread. For a video ad the emitted model is ignored and
     * FwSDK.videoAd is used instead. When dedupDirectAds is false or missing the ad is always set.
     * When it is true, the ad is set only if its encoded_id is not in playedAds. Any other ad type
     * goes to the adapter as emitted.
     */
    private fun checkForAds() {
        disposable = embedInstance?.adObservable
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe { adModel ->
                if (adModel.adType == AdType.VIDEO_AD) {
                    val video = FwSDK.videoAd
                    if (video != null) {
                        val shouldDedupVideoAds = !(embedInstance?.adConfig?.dedupDirectAds ?: false)
                        val adPlayedInPreviousSession =
                            embedInstance?.playedAds?.contains(video.encoded_id) == true
                        if (shouldDedupVideoAds) {
                            // If dedup is set to false, display the ad.
                            adapter.setAd(video)
                        } else if (!adPlayedInPreviousSession) {
                            adapter.setAd(video)
                        } else {
                            // Reached only when dedup is on and this video ad is already in
                            // playedAds; the adapter is not given the ad.
                            embedInstance?.adRequested = false
                        }
                    }
                } else {
                    adapter.setAd(adModel)
                }
            }
    }

    /**
     * Locks the host activity's orientation: DEVICE_TYPE 1 gives landscape and every other value
     * gives portrait.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (FwSDK.DEVICE_TYPE == 1) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            // portrait orientation for all other device types
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        context.obtainStyledAttributes(attrs, R.styleable.FireworkFeed).recycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means the superclass restores nothing from the saved bundle; only feed_id
        // is read back below.
        super.onCreate(null)
        retainInstance = false

        // The argument feed_id wins, then the saved feed_id, then the current field. Example:
        // arguments 7 and saved 5 give 7; no arguments and saved 5 give 5.
        val pos = savedInstanceState?.getInt("feed_id", feedId) ?: feedId

        //taking preference from the savedInstanceState
        feedId = (arguments?.getInt("feed_id", pos) ?: pos)
        // API 23 and later use the getColor overload that takes a theme, here null.
        if (Build.VERSION.SDK_INT >= 23) {
            activity?.window?.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        R.color.fw_background_gray,
                        null
                    )
                )
            )
        } else {
            activity?.window?.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        R.color.fw_background_gray
                    )
                )
            )
        }

        // The cross signal from the shared view model finishes the whole host activity.
        playbackViewModel.closePlayer.observe(this) { pressedCross ->
            if (pressedCross) {
                // close the video player
                requireActivity().finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        startPlayback()
    }

    /**
     * Marks the layout as story block, builds a feed through FeedFactory with id -1 and forwards
     * its assigned feedId. If the factory returns null, only feedLayout changes.
     */
    fun setStoryBlockParameters(
        feedType: FeedType,
        channelId: String? = null,
        playlistId: String? = null,
        contentParams: HashMap<String, List<String>>? = null
    ){
        feedLayout = FeedLayout.STORYBLOCK
        val feedObject = FeedFactory.getVideoFeed(
            -1, feedType, channelId,
            playlistId, contentParams ?: hashMapOf()
        )
        feedObject?.let {
            setParameters(
                feedId = it.feedId,
                feedLayout = feedLayout
            )
        }
    }

    /**
     * Must run on the main thread because it calls setValue on initializedLiveData. The embed
     * instance, adapter wiring, counters and initialized flag are set up only on the first call,
     * while this.embedInstance is null. Later calls only refresh the feed, feed size and layout
     * type. The ads check runs on every call.
     */
    fun setParameters(
        feedId: Int,
        parentFeedId: Int? = null,
        feedLayout: FeedLayout = FeedLayout.HORIZONTAL
    ) {
        destroySession = false
        this.feedId = feedId
        // Looks up a feed already registered under this id; a null result makes feedSize 0.
        videoFeed = FeedFactory.getVideoFeed(feedId)
        playbackViewModel.feedSize = videoFeed?.count ?: 0
        playbackViewModel.setLayoutType(feedLayout)
        var embedInstance: EmbedInstance? = this.embedInstance
        if (embedInstance == null) {
            embedInstance = FwSDK.getEmbedInstance(feedId, parentFeedId)

            //case when the feed belongs to a playlist group
            parentFeedId?.let {
                // A parent id above -1 requires the feed to be a PlaylistVideoFeed, otherwise the
                // casts below throw ClassCastException.
                if (parentFeedId > -1) {
                    embedInstance.feedCtxType = FeedType.PLAYLIST_GROUP.feedType
                    embedInstance.playlistId = (videoFeed as PlaylistVideoFeed).playlistId
                    embedInstance.channelId = (videoFeed as PlaylistVideoFeed).channelId
                    videoFeed?.let {
                        embedInstance.feed = it
                    }
                }
            }

            // set up videoFeed adapter
            adapter.embedInstance = embedInstance
            adapter.feedId = feedId
            enablePreroll = adapter.checkForPreRollAd(currentPos)

            // hide error view
            errorView?.visibility = View.GONE


            // mark the fragment as initialized
            initializedLiveData.value = true
            // Subscribes only if the view already exists; when this runs before onCreateView,
            // initAutoPlay returns without subscribing.
            initAutoPlay()

            // Both counters are reset only when a new embed instance is obtained, so they count
            // per session.
            embedInstance.videoPlayed = 0 // resets videoPlayed for a session
            embedInstance.videoCountSinceAdPlayed = 0 // resets videoCountSinceAdPlayed for a session
            this.embedInstance = embedInstance
                }
        // Reads this app's own manifest metadata; when metaData is null, adSetup is false.
        context?.let { context ->
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            val adSetup = bundle?.get("com.google.android.gms.ads.APPLICATION_ID") != null

            // initialize mobile ads only when the application tag declares an ads application id.
            if (adSetup) {
                MobileAds.initialize(context)
            }
        }
            }

    /**
     * Holds the pager in a local, so a later replacement of viewPager does not affect this
     * subscription.
     */
    private fun initAutoPlay() {
        val vp = viewPager ?: return // early return if null
        if (VideoPlayerProperties.autoPlayOnComplete) {
            autoPlayDisposable =
                NowPlayingDataModel.playbackCompletedFlowable?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe {
                        if (activity?.isDestroyed == false && activity?.isFinishing == false) {
                            // The flowable emits the index of the finished video. The pager
                            // advances only if that video is still the visible page and the
                            // activity is alive. Example: finishing 3 while on page 3 moves to
                            // page 4, but finishing 2 while on page 3 is ignored.
                            if (vp.currentItem == it) {
                                // AUTO PLAY NEXT VIDEO
                                playbackViewModel.setCurrentIndex(vp.currentItem + 1)
                                vp.setCurrentItem(vp.currentItem + 1, true)
                            }
                        }
                    }
        }
    }

    /**
     * Views are looked up from the inflated binding root, and the pager is taken from the custom
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FwFragmentFireworkPlayerBinding = DataBindingUtil.inflate(
            inflater, R.layout.fw_fragment_firework_player, container,
            false
        )

        rootView = binding.root
        rootView?.let {
            errorView = it.findViewById(R.id.error_view)
            viewPagerContainer = it.findViewById(R.id.view_pager)
            viewPager = viewPagerContainer?.getViewPager()
            tooltipConstraintLayout = it.findViewById(R.id.tooltipLayout)
        }


        // The same activity-scoped provider is used, so the binding gets the same instance as
        // playbackViewModel.
        val mPlaybackViewModel = ViewModelProvider(requireActivity()).get(
            PlaybackViewModel::class.java
        )
        binding.playbackViewModel = mPlaybackViewModel
        binding.lifecycleOwner = this

        // apply the bindings immediately
        binding.executePendingBindings()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPagerContainer?.setSaveEnabled(false)
        viewPagerContainer?.setPagingEnabled(true)
        // Keeps one neighbouring page on each side alive next to the visible one.
        viewPager?.setOffscreenPageLimit(1)
        viewPager?.adapter = adapter
        // Moving forward logs next_video for the page being left and counts a play. Moving
        // backward logs previous_video and counts nothing. The first selection counts a play with
        // nav set to first. Example: page 2 to page 3 reports video 2 and sets nav to next.
        viewPager?.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (lastPosition != Int.MIN_VALUE) {
                        if (position > lastPosition) {
                            embedInstance?.nav = "next"
                            prepareVisitorEvent(
                                "video_player:next_video",
                                lastPosition
                            )
                            embedInstance?.incrementVideoPlayedCount()
                        } else {
                            embedInstance?.nav = "prev"
                            prepareVisitorEvent(
                                "video_player:previous_video",
                                lastPosition
                            )
                        }
                    } else {
                        embedInstance?.incrementVideoPlayedCount()
                        embedInstance?.nav = "first"
                    }
                    embedInstance?.playbackTrigger = "swipeplay"
                    lastPosition = position
                    embedInstance?.currentIndex = position
                    // nowPlaying runs 100 ms after the selection, inside the fragment's coroutine
                    // scope.
                    launch {
                        delay(100L)
                        nowPlaying(position)
                    }
                }
            }
        )
        // Together with the initialized flag from setParameters, this fires the mediator observer
        // set up in onAttach.
        inflatedLiveData.value = true


        // restore whether the swipe tooltip was already displayed
        playbackViewModel.setTooltipDisplayed(
            PreferenceManager.getDefaultSharedPreferences(
                context
            ).getBoolean("has_displayed_tooltip", false)
        )
        // Any emission, whatever its value, stores true, so the stored flag never goes back to
        // false.
        playbackViewModel.displayToolTip.observe(
            viewLifecycleOwner,
            Observer {
                PreferenceManager.getDefaultSharedPreferences(
                    context
                ).edit().putBoolean("has_displayed_tooltip", true).apply()
            })




        // The detector must exist before the touch listener below forwards events to it.
        initGesture()
        val child = viewPager?.getChildAt(viewPager?.currentItem ?: 0)
        // Returning false leaves the event unconsumed, so the pager still gets the touch for
        // swiping.
        child?.setOnTouchListener { v, event ->
            gestureDetector?.onTouchEvent(event)
            return@setOnTouchListener false
        }

        // The container's swipe state follows the view model for as long as the view exists.
        playbackViewModel.swipeEnabled.observe(viewLifecycleOwner) {
            viewPagerContainer?.setSwipeEnabled(it)
        }
    }

    /**
     * Taps in the left third of the screen width go back one page and all others go forward.
     * Without a context the split falls back to 500 px. Example: width 1080 gives 360, so a tap at
     * x 200 goes back and a tap at x 700 goes forward.
     */
    private fun initGesture() {
        val prevArea = context?.resources?.displayMetrics?.widthPixels?.div(3) ?: 500
        lastSingleTap = System.currentTimeMillis()
        val vp = viewPager
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
                // Taps within 1000 ms of the last handled tap are dropped.
                if (System.currentTimeMillis() - lastSingleTap < 1000) return false

                // a tap while the tooltip is visible only hides it
                if (tooltipConstraintLayout?.visibility == View.VISIBLE) {
                    tooltipConstraintLayout?.visibility = View.GONE
                } else {
                    event?.let {
                        // The comparison uses the rounded x coordinate; exactly on the boundary
                        // counts as the left side.
                        val side = it.x.roundToInt() > prevArea
                        embedInstance?.playbackTrigger = "clickplay"
                        // handle the tap
                        if (side) {
                            vp?.setCurrentItem(vp.currentItem + 1, true)
                        } else {
                            vp?.setCurrentItem(vp.currentItem - 1, true)
                        }
                        lastSingleTap = System.currentTimeMillis()
                    }
                }
                return false
            }
        })
    }

    /**
     * Stores the adapter's current video so startPlayback can resume it; nowPlaying(-1) emits a
     * pause.
     */
    fun pausePlayback() {
        // saving current playing video
        lastPlayingPosition = adapter.currentVideo
        nowPlaying(-1)
    }

    /**
     * Reattaches the adapter if onDestroyView cleared it and does nothing when no videos are
     * loaded. It resumes the stored position and then stores -1.
     */
    fun startPlayback() {
        if (viewPager?.adapter == null) viewPager?.adapter = adapter
        // pre check to see if video list has any content before starting playback
        if (adapter.videoList.size <= 0) return

        nowPlaying(lastPlayingPosition)
        lastPlayingPosition = -1
        // Toggles only when isMute disagrees with latestVolumeState: true ends muted, false ends
        // unmuted, and null changes nothing.
        if (VideoPlayerProperties.latestVolumeState == true && playbackViewModel.isMute.value != true) {
            playbackViewModel.toggleVolume()
        } else if (VideoPlayerProperties.latestVolumeState == false && playbackViewModel.isMute.value == true) {
            playbackViewModel.toggleVolume()
        }

    }

    /**
     * onCreate reads feed_id back; current_position is written here as well.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("current_position", adapter.currentVideo)
        outState.putInt("feed_id", feedId)
    }

    // tells nowPlayingDataModel which video is playing
    // when there are no videos left to play closes the activity
    fun nowPlaying(newPosition: Int) {
        // A negative position only emits a pause and returns.
        var position = newPosition
        if (position < 0) {
            FwSDK.nowPlayingDataModel.emitPause()
            return
        }
        if (adapter.videoList.isEmpty()) {
            //no more videos - kill activity
            requireActivity().finish()
        }

        // Positions past the end wrap to the first video. Example: size 5 and position 5 give 0.
        if (position >= adapter.videoList.size) position = 0

        adapter.currentVideo = position
        if (adapter.videoList.size > position) {
            embedInstance?.nowPlaying(position, adapter.videoList[position])
        }
        // When loadNext triggers a fetch, resetPosition keeps the previous request index so a
        // failed or ended load can roll lastRequestIndex back.
        if (loadNext(position, lastRequestIndex, adapter)) {
            setLiveFeed()
            resetPosition = lastRequestIndex
            lastRequestIndex = position
        }
    }


    /**
     * Returns true when the position is more than two past the last request, or when it is the
     * last loaded video. Example: last request at 0 gives true at position 3; with 3 videos,
     * position 2 is also true.
     */
    private fun loadNext(
        position: Int, lastRequestAt: Int, adapter: PlaybackAdapter
    ): Boolean {
        return position - lastRequestAt > 2
                || position == adapter.videoList.size - 1
    }

    private fun setLiveFeed() {
        // Runs on the main thread with the SDK's exception handler installed in its context.
        launch(FwSDK.nabooExceptionHandler) {
            var videoFeedData: List<Video>? = null
            videoFeed?.getFeed(2)?.let {
                if (it is FeedResult.Feed) {
                    // Only a Feed result carries videos and updates the view model's feed size.
                    playbackViewModel.feedSize = it.feed.size
                    videoFeedData = it.feed
                } else if (it is FeedResult.Error) {
                    // Reports failure with the number of videos already shown.
                    FwSDK.updatePlayerVideoContentStatus(
                        VideoContentStatus.LoadingContentFailed,
                        adapter.videoList.size.toString()
                    )
                    // Error, FeedOver and any other result all restore lastRequestIndex from
                    // resetPosition so a later position can trigger another load.
                    lastRequestIndex = resetPosition
                } else if (it is FeedResult.FeedOver) {
                    // The adapter and the view model are both told that the feed is over.
                    adapter.feedOver = true
                    lastRequestIndex = resetPosition
                    playbackViewModel.setFeedOver(true)
                } else {
                    lastRequestIndex = resetPosition
                }
            }
            videoFeedData?.let { videoList ->

                // If the feed already has content, the list is replaced and updates are dispatched,
                // else the data is added and playback starts.
                if (adapter.videoList.size > 0) {
                    // A non-empty list is replaced whole by the fetched list and the pager is
                    // fully rebound.
                    adapter.videoList = ArrayList(videoList)
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.addData(videoList)
                    currentPos = Math.max(0, currentPos)
                    viewPager?.setCurrentItem(currentPos, false)
                    nowPlaying(currentPos)
                }
                // Success is reported with the size of the fetched list.
                FwSDK.updatePlayerVideoContentStatus(
                    VideoContentStatus.ContentLoaded,
                    videoList.size.toString()
                )
            }
        }
    }


    /**
     * Cleans up in order: handler messages, the session's feed view (only when destroySession is
     * still true), both Rx subscriptions, then every coroutine under parentJob.
     */
    override fun onDestroy() {
        //remove handler callbacks/messages
        handler.removeCallbacksAndMessages(null)
        if (destroySession) embedInstance?.removeVideoFeedView(feedId)
        autoPlayDisposable?.dispose()

        // dispose our subscription that listen to ad object.
        disposable?.dispose()

        if (!parentJob.isCancelled) {
            parentJob.cancel()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        errorView = null
        rootView = null
        // Detaches the adapter and cleans it up, so startPlayback must reattach it if it runs
        // later.
        viewPager?.setOnTouchListener(null)
        viewPager?.adapter = null
        adapter.cleanUp()
        // Clearing playedAds means ad dedup only covers ads played during the current view.
        embedInstance?.playedAds?.clear()
        // Clears the shared ad listener on the service, not just this fragment's reference.
        FireworkAdService.fireworkAdListener = null
        super.onDestroyView()
    }

    /**
     * called by activity when the back button is pressed
     */
    fun onBackPressed() {
        // The event is logged for the adapter's current video.
        prepareVisitorEvent("video_player:dismiss", adapter.currentVideo)
    }

    /**
     * prepares visitor event based on event type
     */
    private fun prepareVisitorEvent(eventType: String, lastPosition: Int) {

        // Does nothing for an index outside the loaded list.
        if (!(lastPosition >= 0 && adapter.videoList.size > lastPosition)) return
        val eventParams = JSONObject()
        eventParams.put("_video_id", adapter.videoList[lastPosition].encoded_id)

        eventParams.put(
            "variant", adapter.videoList[lastPosition].variant ?: ""
        )
        eventParams.put("oauth_app_uid", FwSDK.clientId)
        eventParams.put("app_context_type", "embed_player")
        eventParams.put("context", embedInstance?.feedCtxType)
        // A null or empty backType means the player was dismissed with back; any other value means
        // click_x. backType is then reset, so the next dismiss defaults to back.
        if (eventType == "video_player:dismiss") {
            if (embedInstance?.backType.isNullOrEmpty()) {
                eventParams.put("dismiss_action", "back")
            } else {
                eventParams.put("dismiss_action", "click_x")
            }
            embedInstance?.backType = ""
        }
        //now prepare/report fw sdk visitor event based on event type
        FwSDK.reportVisitorEvent(eventType, embedInstance, eventParams)
    }
}
