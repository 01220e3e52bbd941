/*
 * A base fragment that plays one feed video or livestream and wires its UI around the player: view
 * models, chat, pinned messages, product sheets, CTA animations, banner ads, tilt-based fades and
 * visitor-event reporting. onCreate resolves the Video from the feed named in the arguments, and
 * initialize then builds the view models (chat and livestream ones only when the stream has a
 * livestreamId). onCreateView inflates layoutId through data binding, and onViewCreated connects
 * playerView, its status listener and all LiveData observers. onResume and onPause start and stop
 * playback and flip resetPlayback, while liveObserver and playReplayWhenAvailable swap the surface
 * in slot 0 of videoViewContainer between a VideoView and an IVS PlayerView. Player state changes
 * and user actions all end in prepareVisitorEvents, which builds one JSON payload per event for
 * FwSDK.reportVisitorEvent.
 */
package com.velsalin.fireworklibrary.views

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.PlayerView
import com.amazonaws.ivs.player.Quality
import com.amazonaws.ivs.player.ResizeMode
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdView
import com.velsalin.fireworkadsservice.FireworkAdService
import com.velsalin.fireworklibrary.DialogDismissListener
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.FireworkLiveStream
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.PlaybackActivity
import com.velsalin.fireworklibrary.PlaybackViewModel
import com.velsalin.fireworklibrary.ProductViewModel
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.VideoPlayerProperties
import com.velsalin.fireworklibrary.VideoViewModel
import com.velsalin.fireworklibrary.baya.Baya
import com.velsalin.fireworklibrary.baya.ProductListFragment
import com.velsalin.fireworklibrary.chat.ChatAdapter
import com.velsalin.fireworklibrary.chat.ChatViewModel
import com.velsalin.fireworklibrary.chat.ChatViewModelFactory
import com.velsalin.fireworklibrary.chat.LivestreamViewModelFactory
import com.velsalin.fireworklibrary.chat.ProductViewModelFactory
import com.velsalin.fireworklibrary.chat.VideoViewModelFactory
import com.velsalin.fireworklibrary.chat.data.getChatRepository
import com.velsalin.fireworklibrary.chat.data.getLivestreamRepository
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.data.ProductUnit
import com.velsalin.fireworklibrary.livestream.data.model.Livestream
import com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel
import com.velsalin.fireworklibrary.models.LiveStreamStatus
import com.velsalin.fireworklibrary.models.NowPlayingDataModel
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.tracking.VastEventTracking
import com.velsalin.fireworklibrary.utils.dp
import com.velsalin.fireworklibrary.utils.getProductMap
import com.velsalin.fireworklibrary.utils.TimeUtils
import com.velsalin.fireworklibrary.newProduct
import com.velsalin.fireworklibrary.newProductBuilder
import com.velsalin.fireworklibrary.views.expandlayout.Callback
import com.velsalin.fireworklibrary.views.expandlayout.ExpandTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

abstract class BaseVideoViewFragment: Fragment(), CoroutineScope,
        DialogDismissListener, ProductListFragment.VisitorEventListener, EmojiEditText.OnClickEmojiListener {
    /**
     * The video this page shows; onCreate takes it from the feed, keeps one already given through
     * setVideo, or builds a default, so it is initialized before any other lifecycle method reads
     * it.
     */
    lateinit var mVideo: Video
    var enablePlayerFullScreen = false
    /**
     * Position of mVideo in its feed; read from arguments or set by setVideo, and passed to the
     * player, to the livestream view model and to NowPlayingDataModel.completed.
     */
    var index: Int = 0
        private set
    /**
     * Read from FEED_ID_KEY in the arguments (0 when the key is missing); selects both the feed in
     * FeedFactory and the embed instance in FwSDK.
     */
    private var feedId = 0
    /**
     * Last tilt direction worked out by observeRevealRotations.
     */
    var direction: Direction = Direction.NONE

    /**
     * Last position in milliseconds written to the progress text; setProgress compares new
     * positions with it to decide whether the text needs refreshing.
     */
    var oldVideoProgress = 0;

    /**
     * Set by onPause and cleared by onStop and at the end of onResume, so onResume rewinds to 0
     * only after a pause that was not followed by a stop; after pause then stop, playback
     * continues where it was.
     */
    var resetPlayback: Boolean = false

    /**
     * Container whose top margin aAnimatorUpdater shifts from initialMargin; resetCtaButton puts
     * it back.
     */
    var animatedContainer: LinearLayout? = null
    /**
     * Fades shareView and animatedContainer out before the banner ad fades in; cancelled and
     * rebuilt on every ad load.
     */
    var animatedContainerAnimator: ValueAnimator? = null

    /**
     * Two layers crossfaded by alphaAnimatorUpdater: colorful takes the animated value and light
     * its complement.
     */
    var colorful: View?= null
    var light: View?= null
    var captionView: View?= null

    /**
     * Receives the AdView when an ad loads; onAdLoaded dereferences it with !!, so it has to be
     * set before a banner ad can load.
     */
    var bannerContainer: ViewGroup?= null
    /**
     * Fades the loaded AdView from transparent to opaque; bannerAnimatorSet runs it after
     * animatedContainerAnimator.
     */
    var adAnimator: ValueAnimator? = null
    var bannerAnimatorSet: AnimatorSet? = null

    var volumeButton: ImageView? = null

    //reveal video Tools
    var revealDisposable: Disposable? = null
    /**
     * Faded together with the caption and share view by tilt, and hidden by
     * fadeOutAnimatorUpdater; shown again only for frameless videos in resetFadeOutViews.
     */
    var revealContainer: View? = null

    var starView: ImageView? = null

    /**
     * Duration in milliseconds from the player's duration callback; setProgress always refreshes
     * the text once progress reaches it.
     */
    var videoDuration: Int = 0

    var animatedHeight = 0

    /**
     * True while the user drags the seek bar, so currentPosition stops moving the thumb under the
     * finger until the drag ends.
     */
    private var isProgressBarDragging: Boolean = false

    /**
     * Feed-level object that receives share, CTA, impression and watch reports; resolved from
     * feedId in initialize or given through setVideo.
     */
    var embedInstance: EmbedInstance? = null


    private var imageUrl: String? = null
    private var imageViewTarget: Target<DrawableImageViewTarget>? = null
    var products: LinkedHashMap<String, Product>? = null

    var adView: AdView? = null
    var animatorSet: AnimatorSet? = null
    var alphaAnimator: ValueAnimator? = null
    var marginAnimator: ValueAnimator? = null
    var fadeOutAnimator: ValueAnimator? = null

    /**
     * Resting top margin of animatedContainer; aAnimatorUpdater subtracts the animated value from
     * it and resetCtaButton restores it.
     */
    var initialMargin = 0

    /**
     * Latches the CTA impression report: once set, alphaAnimatorUpdater does not report again for
     * this fragment instance.
     */
    var ctaImpressionEventReported = false

    var autoPlayOnComplete = VideoPlayerProperties.autoPlayOnComplete

    /**
     * Main-thread handler used to post UI work that player callbacks trigger (duration text, CTA
     * reset, banner ad).
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Scope on Main used only for chat list updates; its SupervisorJob keeps one failed child from
     * cancelling the others, and onDestroyView cancels its children.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val testId: Int by lazy { Random.nextInt() }
    /**
     * Random id created on first use and then kept, so every banner ad event from this fragment
     * carries the same banner_ad_id.
     */
    val ad_id: Long by lazy { Random.nextLong() }


    /**
     * System short animation time in milliseconds, or 250 when the fragment has no context; used
     * as the duration of both banner ad fades.
     */
    val longDuration: Long by lazy {
        context?.resources?.getInteger(android.R.integer.config_shortAnimTime)?.toLong() ?: 250
    }

    /**
     * Last state passed to playerStateChanged; starting at IDLE makes the first PLAYING report
     * livestream:start_watch.
     */
    private var playerState = PlayerState.IDLE

    // views
    var rootView: View? = null
    /**
     * Its child at index 0 is the video surface; liveObserver and playReplayWhenAvailable replace
     * that child when a stream goes live or its replay becomes ready.
     */
    private var videoViewContainer: ViewGroup? = null
    /**
     * VideoView for regular videos and replays; playReplayWhenAvailable replaces it, and
     * onDestroyView sets it to null after cleanUp.
     */
    var playerView: VideoView? = null
    /**
     * IVS PlayerView created by liveObserver when the stream goes live; onDestroyView releases its
     * player.
     */
    var ivsPlayerView: PlayerView? = null
    /**
     * Which seek bar is used depends on livestreamId: the video-tools bar for livestreams, the
     * plain progress bar otherwise.
     */
    var progressBar: SeekBar? = null
    var viewDataBinding: ViewDataBinding? = null

    //livestream
    internal var livestreamId: String? = null
    /**
     * chatViewModel and livestreamViewModel are initialized only when livestreamId is non-null;
     * reading them for a plain video throws, which is why their uses sit behind livestream checks
     * and isLiveViewModelInitialized exists.
     */
    lateinit var chatViewModel: ChatViewModel
    lateinit var livestreamViewModel: LivestreamViewModel
    /**
     * Scoped to the activity, so mute, story-block and close-player state are shared across all
     * pages hosted by that activity.
     */
    lateinit var playbackViewModel: PlaybackViewModel
    lateinit var videoViewModel: VideoViewModel
    lateinit var productViewModel: ProductViewModel
    var playPauseBtn: ImageView? = null
    var backBtn: ImageView? = null
    /**
     * Fraction of the screen width the pinned message may use; converted to an end margin in the
     * pinnedMessageText observer.
     */
    val pinMessageWidthRatio = 0.67


    /**
     * Attached in onResume and removed in onPause, so pause requests from videoViewModel act only
     * while resumed; the flag is raised before pausing so handlePaused treats the pause as the
     * user's and keeps the CTA state.
     */
    private val pauseObserver = Observer<Boolean> { pause ->
        if (pause) {
            userPausedPlayback = true
            playerView?.pause()
        } else {
            playerView?.play()
            userPausedPlayback = false
        }
    }
    /**
     * When true, onResume does not restart playback and handlePaused leaves CTA and fade
     * animations untouched.
     */
    var userPausedPlayback = false


    // ------------ chat -----------
    var chatRecyclerView: RecyclerView? = null
    var chatInputEditText: EmojiEditText? = null
    var emojiGridView: EmojiGridView? = null
    var editUsernameEditText: EditText? = null
    /**
     * Created on first access and attached to the chat list only for live_stream videos;
     * subscribeToChats feeds it.
     */
    val chatAdapter: ChatAdapter by lazy { ChatAdapter() }

    //product
    private var productImageView: ImageView? = null
    private var productCountLabelView: TextView? = null
    var extendToPlayer: ImageView? = null
    var shareView: View? = null
    var videoToolsPauseBtn: ImageView? = null
    var profileContainerView: View? = null
    var detailInfoLayout: ViewGroup? = null
    /**
     * Product sheet currently shown; displayProductList creates a fresh one each time, and
     * onDismissed detaches its listeners.
     */
    private var productListFragment: ProductListFragment? = null
    /**
     * Reference angle for tilt fades: it is moved 20 degrees toward the latest reading each time
     * the tilt passes 15 degrees, and the new value drives the alpha.
     */
    var lastAngel = 0
    /**
     * Whether the pinned message is expanded; toggled by taps and overwritten by the
     * ExpandTextView callbacks.
     */
    internal var isExpand = true

    /**
     * Created when the stream goes live and the IVS player is set up; bound to this fragment's
     * lifecycleScope.
     */
    var vastEventTracking : VastEventTracking? = null

    /**
     * Slides the CTA container up: topMargin = initialMargin - value, e.g. initialMargin 120 and
     * value 40 give 80. handlePaused detaches it before resetting the CTA.
     */
    val aAnimatorUpdater =
        ValueAnimator.AnimatorUpdateListener { animation ->
            animation?.let {
                val animatedValue = it.animatedValue as Int
                animatedContainer?.let { container ->
                    (container.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        initialMargin - animatedValue
                    container.requestLayout()
                }
            }
        }

    /**
     * Crossfades the CTA layers, e.g. 0.4 gives colorful 0.4 and light 0.6; the first frame above
     * 0.9 reports the CTA impression, both as a visitor event and to the embed instance.
     */
    val alphaAnimatorUpdater =
        ValueAnimator.AnimatorUpdateListener { animation ->
            animation?.let {
                val animatedValue = it.animatedValue as Float

                colorful?.alpha = animatedValue
                light?.alpha = 1 - animatedValue

                if (animatedValue > 0.9) {
                    if (!ctaImpressionEventReported) {
                        ctaImpressionEventReported = true
                        prepareVisitorEvents("engagement:create_cta_impression")
                        embedInstance?.reportCtaImpression(mVideo)
                    }
                }
            }
        }

    /**
     * Fades the profile and reveal views out together; when the profile alpha lands exactly on 0
     * both become INVISIBLE, which keeps their layout space.
     */
    val fadeOutAnimatorUpdater =
        ValueAnimator.AnimatorUpdateListener { animation ->
            animation?.let {
                val animatedValue = it.animatedValue as Float

                profileContainerView?.alpha = 1 - animatedValue
                revealContainer?.alpha = 1 - animatedValue


                if (profileContainerView?.alpha == 0f) {
                    profileContainerView?.visibility = View.INVISIBLE
                    revealContainer?.visibility = View.INVISIBLE
                }
            }
        }

    /**
     * Layout inflated in onCreateView; it has to contain the view ids looked up there, and tv_pin
     * for livestreams.
     */
    abstract val layoutId: Int

    /**
     * Read lazily on each access, so parentJob being declared below is fine. Coroutines run on
     * Main and stop when onDestroyView cancels parentJob's children.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    /**
     * Parent of coroutines launched on this fragment's own scope (setCustomShareUrl);
     * onDestroyView cancels its children, while the job itself stays usable.
     */
    private val parentJob = Job()

    /**
     * Order matters: getVideo sets feedId and index before initialize reads them, and mVideo must
     * be set before initialize reads its stream.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        // When the arguments yield no video, this does nothing, so a video given earlier through
        // setVideo is kept.
        getVideo()?.let { mVideo = it }

        // Runs only when neither the feed nor setVideo supplied a video, so later code can read
        // mVideo without an initialization check.
        if (!::mVideo.isInitialized) {
            mVideo = Video(
                "0000", null, " ", null, null, null, null, null, null, null, null, null,
                0, 0, 0, 0, " ", 0, null, null, null, null, null, null, false, emptyList(), null, null
            )
        }

        initialize()
    }

    /**
     * Returns null when there are no arguments, the feed id is unknown to FeedFactory, or the feed
     * is empty; missing keys read as 0.
     */
    private fun getVideo(): Video? {
        var video: Video? =  null

        arguments?.let { args ->
            feedId = args.getInt(FEED_ID_KEY)
            index = args.getInt(FEED_INDEX_KEY)

            val videoFeed = FeedFactory.getVideoFeed(feedId)
            videoFeed?.takeIf{ it.feedItems.isNotEmpty() }?.let {
                // The item at index is cast to Video, so index must lie within feedItems and point
                // at a Video item.
                video = it.feedItems[index] as Video
            }
        }

        return video
    }

    /**
     * Builds the view models in dependency order: the shared playback model first, then the video
     * model that wraps it, then the livestream model on top of both, and the product model last.
     */
    private fun initialize() {
        setHasOptionsMenu(false)
        // feedId must already be read from the arguments; with no arguments it is 0.
        embedInstance = FwSDK.getEmbedInstance(feedId)
        livestreamId = mVideo.stream?.livestreamId

        playbackViewModel =
                ViewModelProvider(requireActivity()).get(PlaybackViewModel::class.java)
        videoViewModel = ViewModelProviders.of(
                this,
                VideoViewModelFactory(requireActivity().application,mVideo, playbackViewModel)
        ).get(VideoViewModel::class.java)

        // For livestreams one chat repository is shared by the chat and livestream view models,
        // and the product model receives the livestream model; for other videos it receives null.
        livestreamId?.let {
            val chatRepository = getChatRepository(it)
            chatViewModel = ViewModelProviders.of(
                    this,
                    ChatViewModelFactory(chatRepository)
            ).get(ChatViewModel::class.java)
            livestreamViewModel = ViewModelProviders.of(
                    this,
                    LivestreamViewModelFactory(feedId, index, playbackViewModel, videoViewModel, getLivestreamRepository(it), chatRepository = chatRepository)
            ).get(LivestreamViewModel::class.java)
            productViewModel = ViewModelProviders.of(
                    this,
                    ProductViewModelFactory(videoViewModel = videoViewModel, livestreamViewModel = livestreamViewModel)
            ).get(ProductViewModel::class.java)
        } ?: run {
            productViewModel = ViewModelProviders.of(
                    this,
                    ProductViewModelFactory(videoViewModel = videoViewModel, livestreamViewModel = null)
            ).get(ProductViewModel::class.java)
        }
    }

    /**
     * Also keeps the volume button's selected state in step with mute and, for livestreams, sets
     * up the chat list and username field.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = DataBindingUtil.inflate(
                inflater,
                layoutId,
                container,
                false
        )
        rootView = viewDataBinding!!.root
        videoViewContainer = rootView?.findViewById(R.id.video_view_container)
        // Chosen by livestreamId, which initialize has already set.
        progressBar = if (livestreamId != null) {
            rootView?.findViewById(R.id.video_tool_progress_bar)
        } else {
            rootView?.findViewById(R.id.progress_bar)
        }
        playbackViewModel.isMute.observe(
                viewLifecycleOwner,
                {
                    volumeButton?.isSelected = it
                }
        )

        playPauseBtn = rootView?.findViewById(R.id.playPauseBtn)

        if (livestreamId != null) {
            chatRecyclerView = rootView?.findViewById(R.id.recycler_view_chat)
            chatRecyclerView?.let {
                // stackFromEnd keeps the newest messages at the bottom of the chat list.
                val linearLayoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                linearLayoutManager.stackFromEnd = true
                it.layoutManager = linearLayoutManager
                it.setHasFixedSize(true)
            }
            editUsernameEditText = rootView?.findViewById(R.id.edit_name_dialog_edit_text)
        }
        return rootView
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status listener is the source of duration, progress, pause/play and completion
        // callbacks that drive the progress bar, CTA reset and banner ads.
        playerView?.apply {
            setVideo(mVideo, index, embedInstance)
            addVideoPlaybackStatusListener(videoPlaybackStatusListener)
        }

        // Clips the player to a rectangle the size of its own bounds on Lollipop and above, so
        // video content never draws past the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            playerView?.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRect(0, 0, view.width, view.height)
                }
            }
            playerView?.clipToOutline = true
        }

        // Starts tilt-driven fades only for frameless videos; otherwise it leaves revealDisposable
        // null.
        observeRevealRotations(mVideo)

        with(playbackViewModel) {
            isMute.observe(
                viewLifecycleOwner,
                {
                    playerView?.setPlayerMute(it)
                    volumeButton?.isSelected = it
                }
            )
            // Story-block mode shows the extend button and hides the back button, and tells the
            // player it is in story-block mode.
            if (storyBlockEnbled.value == true) {
                extendToPlayer?.visibility  = View.VISIBLE
                backBtn?.visibility = View.INVISIBLE

                playerView?.isStoryBlock(true)
            } else {
                extendToPlayer?.visibility  = View.GONE
                backBtn?.visibility = View.VISIBLE
            }

            //hide playPause button for live videos
            playPauseBtn?.visibility = if (VideoPlayerProperties.enablePlayPauseControl && mVideo.videoType != "live_stream") View.VISIBLE else View.GONE

        }


        playerView?.getPlayStatusLiveData()?.observe(viewLifecycleOwner, {
            playPauseBtn?.isSelected = it

        } )
        // Lets the playback model know whether this page is a livestream.
        playbackViewModel.setVideoType(mVideo.videoType)

        // Starts muted only when both launch-with-mute and one-touch mute are enabled; setting
        // isMute also updates the button through the observers above.
        if (VideoPlayerProperties.launchPlayerWithMute && VideoPlayerProperties.enableOneTouchMute) {
            playerView?.isPlayerLaunchWithMute(true)
            playbackViewModel.isMute.value = true
        }

        // Snapshot of the current products; for non-live videos they are handed to Baya for
        // hydration, and nothing happens when the map is null or empty.
        val products = videoViewModel.products.value

        //HYDRATE PRODUCTS FOR BAYA
        val productsList = products?.values?.toList()
        if (mVideo.videoType != "live_stream") {
            if (!productsList.isNullOrEmpty()) {
                Baya.productInterface?.hydrateProducts(
                    mVideo.encoded_id,
                    productsList.map { newProductBuilder(it) }
                )
            }
        }
        // Baya publishes product updates as (videoId, list); each page applies only the update
        // whose id matches its own video.
        Baya.updateVideoProducts.observe(viewLifecycleOwner, {
            val (videoId, productList) = it
            if (mVideo.encoded_id == videoId) {
                videoViewModel.updateProducts(getProductMap(productList.map { product -> newProduct(product) }))
            }
        })


        // For livestreams the initial source depends on status: REPLAY plays the replay URL, IDLE
        // loops the video file, and any other status leaves the surface for liveObserver to
        // replace. A null URL becomes an empty string.
        if (mVideo.videoType == "live_stream") {
            mVideo.stream?.let { stream ->
                chatRecyclerView?.adapter = chatAdapter
                subscribeToChats(stream)

                when (stream.status) {
                    LiveStreamStatus.REPLAY -> {
                        playerView?.setVideoUrl(stream.replay.url ?: "")
                    }
                    LiveStreamStatus.IDLE -> {
                        playerView?.setRepeat(true)
                        playerView?.setVideoUrl(mVideo.fileUrl ?: "")
                    }
                    else -> {}
                }
            }

            // Each successful chat send is reported as livestream:send_chat.
            chatViewModel.messageSent.observe(viewLifecycleOwner, { messageSent ->
                if (messageSent) {
                    prepareVisitorEvents("livestream:send_chat")
                }
            })
        } else {
            playerView?.setVideoUrl(mVideo.fileUrl ?: "")
        }

        // Share and CTA events are one-shot wrappers; getContentIfNotHandled yields the content
        // only once, so an event is not handled again when the observer is re-attached.
        videoViewModel.shareEvent.observe(viewLifecycleOwner, { shareEvent ->
            shareEvent.getContentIfNotHandled()?.let { share(it) }
        })
        videoViewModel.ctaViewTag.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { tag -> onClickHandler(tag) }
        })
        setUpProgressBar()
        //live stream
        if (livestreamId != null) {
            // Opening the username dialog focuses its field; otherwise focus goes to the chat
            // input only if focusEditText is true.
            chatViewModel.showEditUsernameDialog.observe(viewLifecycleOwner, {
                when {
                    it -> editUsernameEditText?.requestFocus()
                    chatViewModel.focusEditText.value == true -> chatInputEditText?.requestFocus()
                }
            })

            // The emoji control is visible only while the chat input is not focused.
            chatViewModel.focusEditText.observe(viewLifecycleOwner, {
                chatInputEditText?.setEmojiVisibility(!it)

            })

            setEmojiData()
            setChatInput()
            setEditUsernameInput()

            // Removes itself on the first true value, so the switch to ACTIVE_PLAYING and the mute
            // call happen once per view; the empty click listener makes the root view consume
            // taps.
            livestreamViewModel.userActive.observe(viewLifecycleOwner, object: Observer<Boolean> {
                override fun onChanged(active: Boolean) {
                    if (active) {
                        rootView?.setOnClickListener{}
                        livestreamViewModel.userActive.removeObserver(this)
                        playerStateChanged(PlayerState.ACTIVE_PLAYING)
                        playbackViewModel.setMute(true)
                    }
                }
            })

            // Each heartCount update first consumes one pending local tap; only when none are
            // pending does it animate. Example: two taps leave heartClickCount at 2, the next two
            // updates bring it to 0, and a third update shows hearts.
            livestreamViewModel.heartCount.observe(viewLifecycleOwner, {
                if (heartClickCount > 0) heartClickCount--
                else showHearts()
            })

            // A tap animates at once and counts itself so the matching heartCount update does not
            // animate a second time.
            starView?.setOnClickListener {
                showHearts()
                heartClickCount++
                chatViewModel.sendHeart()
                FireworkLiveStream.userSentLike()
                prepareVisitorEvents("livestream:click_heart")
            }

            // tv_pin is read with !!, so livestream layouts must contain it; the text is collapsed
            // to one line with empty expand and collapse labels.
            livestreamViewModel.pinnedMessageText.observe(viewLifecycleOwner, { pinnedMessage ->
                pinnedMessage?.let { text ->
                    val pinTextView = this.view?.findViewById<ExpandTextView>(R.id.tv_pin)!!
                    pinTextView.setMaxLineCount(1)
                    pinTextView.setCollapseText("")
                    pinTextView.setExpandText("")
                    pinTextView.setCollapseEnable(true)
                    pinTextView.setMarginStartPX(41.dp)
                    // End margin = width - width * 0.67 - 16.dp, truncated to Int; on a 1080 px
                    // screen that is 1080 - 723.6 - 16.dp.
                    val screenWidth = requireActivity().resources.displayMetrics.widthPixels
                    // the pinned message takes pinMessageWidthRatio of the screen width
                    pinTextView.setMarginEndPX(
                        (screenWidth.toDouble() - screenWidth.toFloat() * pinMessageWidthRatio - 16.dp).toInt()
                    )
                    // Taps flip the flag; the expand and collapse callbacks below set it to the
                    // state the view actually reaches.
                    pinTextView.setOnClickListener {
                        isExpand = !isExpand
                    }
                    pinTextView.setText(text, true, object : Callback {
                        override fun onExpand() {
                            isExpand = true
                        }

                        override fun onCollapse() {
                            isExpand = false
                        }

                        override fun onLoss() {}

                        override fun onExpandClick() {}

                        override fun onCollapseClick() {}

                        override fun onFooterClick() {}
                    })
                    pinTextView.requestLayout()
                }
            })

        }
        // A null event content (already handled) is treated like false, so the list opens once per
        // event.
        productViewModel.displayProductList.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled().let { shouldDisplay ->
                if (shouldDisplay == true) {
                    displayProductList()
                }
            }
        })

        // Opens the product sheet focused on the given product through its product_id argument.
        productViewModel.displayProductDetail.observe(viewLifecycleOwner, {
            val nullableProduct = it?.getContentIfNotHandled()
            nullableProduct?.run {
                displayProductList(this)
            }
        })

    }

    /**
     * The player only seeks when the drag ends, so intermediate thumb positions cause no seeks.
     */
    private fun setUpProgressBar() {
        progressBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isProgressBarDragging = true
            }

            // Clearing the flag first lets currentPosition updates move the thumb again after the
            // seek.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isProgressBarDragging = false
                playerView?.seekTo(seekBar.progress)
            }
        })
    }

    /**
     * Resumes playback and re-attaches the observers that onPause removed; resetPlayback is read
     * here and then cleared.
     */
    override fun onResume() {
        super.onResume()

        // The live observer is attached on every resume and removed on every pause, so a live or
        // ended status is acted on only while the page is in front.
        if (mVideo.videoType == "live_stream") {
            livestreamViewModel.isLive.observe(viewLifecycleOwner, liveObserver)

            if(resetPlayback) ivsPlayerView?.player?.apply { seekTo(0) }
            playerStateChanged(PlayerState.PLAYING)
            ivsPlayerView?.player?.play()
        }

        // Skipped when the user paused, so returning to the page leaves a paused video paused.
        if (!userPausedPlayback) {
            if (resetPlayback) playerView?.seekTo(0)
            playerView?.play()

            if (mVideo.videoType == "live_stream") {
                if (mVideo.stream?.status == LiveStreamStatus.REPLAY) {
                    playerStateChanged(PlayerState.PLAYING)
                    playerStateChanged(PlayerState.PLAYING)
                }
            }
        }

        // Attached after playback has restarted, so the pause model cannot be overridden by the
        // restart above.
        videoViewModel.pause.observe(viewLifecycleOwner, pauseObserver)
        resetPlayback = false

    }

    /**
     * Stops both players, detaches resume-only observers and marks that the next resume should
     * start from the beginning.
     */
    override fun onPause() {
        super.onPause()

        if (mVideo.videoType == "live_stream") {
            livestreamViewModel.isLive.removeObserver(liveObserver)
            ivsPlayerView?.player?.pause()
        }

        videoViewModel.pause.removeObserver(pauseObserver)
        playerView?.pause()


        // onStop clears this again, so the rewind applies only to a pause without a stop.
        resetPlayback = true
    }

    /**
     * After a full stop, the next onResume continues from the current position instead of
     * rewinding.
     */
    override fun onStop() {
        super.onStop()
        resetPlayback = false
    }


    /**
     * Moves the livestream state to ENDED before destruction, which reports end_watch if the
     * viewer was watching.
     */
    override fun onDestroy() {
        if (mVideo.videoType == "live_stream") {
            playerStateChanged(PlayerState.ENDED)
        }
        super.onDestroy()
    }


    /**
     * Acts on the kind of view at index 0: live with a VideoView swaps in an IVS player, live with
     * a PlayerView resumes it, not live with a PlayerView waits for the replay, and not live with
     * a VideoView plays it.
     */
    private val liveObserver = Observer<Boolean> { isLive ->

        val view = videoViewContainer?.getChildAt(0)
        if (isLive) {
            // Only performs the swap when the stream has a playback URL; otherwise the VideoView
            // stays in place.
            if (view is VideoView) {
                mVideo.stream?.playbackUrl?.let { playBackUrl ->
                    val params = playerView?.layoutParams
                    videoViewContainer?.removeViewAt(0)
                    // The new view takes the old view's layout params and index 0 so it occupies
                    // the same slot.
                    val playerView = PlayerView(requireContext())
                    playerView.setLayoutParams(params)
                    videoViewContainer?.addView(playerView, 0)
                    handlePlayerEvents(playerView)

                    // Built-in controls are turned off and FILL crops the stream to fill the view.
                    playerView.setControlsEnabled(false)
                    playerView.setResizeMode(ResizeMode.FILL); // Crop to maintain aspect ratio and fill the view
                    playerView.player.load(Uri.parse(playBackUrl))
                    ivsPlayerView = playerView

                    vastEventTracking = VastEventTracking( lifecycleScope,
                            mVideo, embedInstance)
                }
            } else {
                // The IVS player already exists from an earlier live emission, so it is only
                // resumed.
                ivsPlayerView?.player?.play()
                playerStateChanged(PlayerState.PLAYING)
            }

        } else {
            // The stream has ended while the IVS player was shown; chats are subscribed again for
            // the post-live state.
            if (view is PlayerView) {
                playReplayWhenAvailable()
                mVideo.stream?.let { stream ->
                    subscribeToChats(stream)
                }
            } else {
                playerView?.play()
                playerStateChanged(PlayerState.PLAYING)
            }
        }
    }

    /**
     * Waits for a non-empty replay URL and then swaps the IVS player back for a VideoView set up
     * the same way as in onViewCreated; once the swap is made, later emissions find a VideoView
     * and do nothing.
     */
    private fun playReplayWhenAvailable() {
        // Tied to viewLifecycleOwner, so the observer ends with the view.
        livestreamViewModel.replayUrl.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                val view = videoViewContainer?.getChildAt(0)
                if (view is PlayerView) {
                    view.player.pause()
                    view.player.release()
                    val playerView = VideoView(requireContext())
                    playerView.layoutParams = view.layoutParams
                    videoViewContainer?.removeViewAt(0)
                    videoViewContainer?.addView(playerView, 0)
                    playerView.setVideo(mVideo, index, embedInstance)
                    playerView.addVideoPlaybackStatusListener(videoPlaybackStatusListener)
                    playerView.setVideoUrl(it)
                    playerView.play()

                    this.playerView = playerView
                }
            }
        }
    }

    /**
     * Nothing is observed when getChatsForStream returns null; each list is handed to the adapter
     * on the Main dispatcher of uiScope.
     */
    private fun subscribeToChats(stream: Livestream) {
        chatViewModel.getChatsForStream(stream)?.observe(viewLifecycleOwner, { chatList ->
            uiScope.launch {
                chatAdapter.submitList(chatList)
            }
        })
    }

    /**
     * Tapping a cell appends the string at that position to the chat input.
     */
    private fun setEmojiData() {
        val emojiArray = arrayListOf("\u2764\ufe0f", "\ud83d\udc4f", "\ud83d\ude0d",  "\ud83d\udc4b",  "\ud83c\udf89\ufe0f")
        emojiGridView?.setData(emojiArray)
        emojiGridView?.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            chatInputEditText?.append(emojiArray[position])
        })
    }

    /**
     * Toggles the emoji panel; when showEmoji has no value yet the comparison is false, so the
     * panel is set hidden.
     */
    override fun emojiClick() {
        chatViewModel.setShowEmoji(chatViewModel.showEmoji.value == false)
    }

    /**
     * Pushes focus and text of the chat input to chatViewModel on every change, and makes this
     * fragment handle the input's emoji clicks.
     */
    private fun setChatInput() {
        chatInputEditText?.apply {
            setOnFocusChangeListener { v, hasFocus ->
                chatViewModel.setChatFocus(v.isFocused)
            }

            setOnClickEmojiListener(this@BaseVideoViewFragment)

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    chatViewModel.setChatText(s?.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}
            })
        }
    }

    /**
     * Pushes focus and text of the username field to chatViewModel, mirroring setChatInput.
     */
    private fun setEditUsernameInput() {
        editUsernameEditText?.apply {
            setOnFocusChangeListener { v, hasFocus ->
                chatViewModel.setEditUsernameFocus(v.isFocused)
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    chatViewModel.setDialogUsernameText(s?.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}
            })
        }
    }

    /**
     * For pauses the user did not ask for, stops the CTA animation and returns the CTA to its
     * start state; in full-screen mode it also restores the faded profile and reveal views.
     */
    private fun handlePaused() {
        if (!userPausedPlayback) {
            // Posted so the reset runs on the main thread in case the player reports from another
            // thread.
            handler.post {
                marginAnimator?.removeUpdateListener(aAnimatorUpdater)
                alphaAnimator?.removeUpdateListener(alphaAnimatorUpdater)
                animatorSet?.cancel()
                animatorSet = null

                resetCtaButton()

                if (VideoPlayerProperties.fullScreenPlayer) {
                    fadeOutAnimator?.removeUpdateListener(fadeOutAnimatorUpdater)
                    resetFadeOutViews()
                }
            }
        }
    }

    /**
     * Hook called on every playing callback before share URL and banner ad handling.
     */
    open fun handlePlaying() {
    }

    /**
     * Reports watch time before cleanUp and before playerView is set to null, then releases Glide,
     * coroutines, the IVS player and the tilt subscription.
     */
    override fun onDestroyView() {
        // When an IVS player exists its position is reported through playerView; otherwise
        // playerView reports on its own.
        ivsPlayerView?.player?.let { player  ->
            playerView?.reportWatchedVideo(player.position)
        } ?: run {
            playerView?.reportWatchedVideo()
        }
        playerView?.cleanUp()
        playerView = null
        if (productImageView != null) {
            Glide.with(this).clear(productImageView!!)
        }
        // Cancels coroutines started through this fragment's scope, such as share URL generation.
        parentJob.cancelChildren()
        ivsPlayerView?.player?.release()
        uiScope.coroutineContext.cancelChildren()
        revealDisposable?.dispose()
        revealDisposable = null
        super.onDestroyView()
    }

    /**
     * Opens the full player from the application context, which requires FLAG_ACTIVITY_NEW_TASK;
     * the extras carry the position, client id, feed id and auto-play flag.
     */
    fun onExtendedToPlayer(v: View) {
        val applicationContext = FwSDK.applicationContext
        val playerIntent = Intent(
            FwSDK.applicationContext,
            PlaybackActivity::class.java
        )
        // Starting an activity from a non-activity context needs a new task.
        playerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        playerIntent.putExtra(
            "poisition",
            index
        )
        playerIntent.putExtra("app_id", FwSDK.clientId)
        playerIntent.putExtra(FEED_ID_KEY, embedInstance?.feedId)
        playerIntent.putExtra("auto_play_next_video", true)
        applicationContext.startActivity(playerIntent)
    }

    /**
     * When leaving a stream that is live, reports the user leaving and restores the volume before
     * asking the activity to close the player.
     */
    fun onBackPressed(v: View) {
        if (livestreamId != null) {
            livestreamViewModel.isLive.value?.let { isLive ->
                if (isLive) {
                    FireworkLiveStream.userLeft()
                    playbackViewModel.restoreVolume()
                }
            }
        }
        embedInstance?.backType = "close"
        mVideo
        playerView?.pause()

        playbackViewModel.closePlayer.value = true
    }

    /**
     * The event name follows the button's selected state after the toggle: selected reports mute,
     * unselected reports unmute.
     */
    fun onVolumePressed(v: View) {
        playbackViewModel.toggleVolume()

        if (volumeButton?.isSelected == true) {
            prepareVisitorEvents("video_player:mute")
        } else {
            prepareVisitorEvents("video_player:unmute")
        }
    }

    /**
     * Lets a caller supply the video, index and embed instance directly; onCreate keeps this video
     * when the arguments yield none.
     */
    fun setVideo(video: Video, index: Int, embedInstance: EmbedInstance?) {
        this.index = index
        mVideo = video
        this.embedInstance = embedInstance
    }

    var heartClickCount = 0

    companion object {
        const val FEED_ID_KEY = "feed_id"
        const val FEED_INDEX_KEY = "index"
    }

    /**
     * Posted to the main thread; sets the seek bar maximum and refreshes both the duration text
     * and the progress text using the last recorded progress.
     */
    fun setDuration(duration: Int) {
        handler.post {
            progressBar?.max = duration

            videoViewModel.setVideoDurationDisplay(TimeUtils.formatTime(duration))
            val progressDisplay =
                String.format(
                    getString(R.string.fw_time_slash),
                    TimeUtils.formatTime(oldVideoProgress)
                )
            videoViewModel.setVideoProgressDisplay(progressDisplay)
        }
    }

    /**
     * The thumb moves on every call, but the text is refreshed only on a backward jump, a step of
     * at least 1000 ms, or reaching the end. With 3000 recorded: 3500 is skipped, 4000 updates,
     * 1000 updates.
     */
    fun setProgress(progress: Int) {
        progressBar?.progress = progress

        if (progress != oldVideoProgress
                && (progress < oldVideoProgress || progress - oldVideoProgress >= 1000
                        || progress >= videoDuration)) {
            oldVideoProgress = progress

            val progressDisplay =
                String.format(getString(R.string.fw_time_slash), TimeUtils.formatTime(progress))
            videoViewModel.setVideoProgressDisplay(progressDisplay)
        }
    }

    /**
     * The host's CTA handler gets the first chance; unless it returns true the action URL opens in
     * the in-app browser. Tracking, the click event and the player report happen either way.
     */
    private fun onClickHandler(tag: String) {
        val ctaHandled =FwSDK.getCtaClickHandler()?.ctaClicked(tag, mVideo.action_url);
        // A null result (no handler set) counts as not handled.
        if (ctaHandled != true) {
            handleCta(mVideo, tag) }

        // Reported only when the video has a tracking URL.
        mVideo.trackUrl?.let { embedInstance?.actionClicked(mVideo.encoded_id,it) }

        FwSDK.prepareVisitorEvents("engagement:click_cta", "embed_player", embedInstance, mVideo)
        playerView?.reportCtaClicked()
    }

    /**
     * Shares playerUrl when present, otherwise webShareUrl, through the system chooser, then
     * reports the share to visitor events, the player and the embed instance.
     */
    fun share(video: Video) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

            // Add subject Here
            putExtra(Intent.EXTRA_SUBJECT, "Watch this video by Firework")

            // Add the URL Here
            putExtra(Intent.EXTRA_TEXT, if (video.playerUrl !== null) {
                video.playerUrl
            } else {
                video.webShareUrl
            })
        }

        // createChooser shows the system share sheet.
        startActivity(Intent.createChooser(shareIntent, "Share video link!"))

        prepareVisitorEvents("engagement:click_share_video")
        playerView?.reportSharedClicked()
        embedInstance?.reportShared(video.encoded_id);
    }

    /**
     * Does nothing when the video has no action URL.
     */
    fun handleCta(video: Video, tag: String) {
        video.action_url?.run {
            openInBrowser(childFragmentManager, this);
        }
    }

    /**
     * Shows the URL in a WebClientFragment dialog tagged by the URL's hash and pauses playback;
     * dismissing the dialog resumes playback and detaches the listener.
     */
    private fun openInBrowser(fragmentManager: FragmentManager, actionUrl: String?) {
        actionUrl?.let {
            val bundle = Bundle()
            bundle.putString("action_url", it)

            val webClientFragment = WebClientFragment()
            // The listener is cleared after its first call so the dialog does not keep referring
            // to this fragment.
            webClientFragment.dialogDismissListener = object : DialogDismissListener {
                override fun onDismissed() {
                    resumePlayback(mVideo)
                    webClientFragment.dialogDismissListener = null
                }
            }
            webClientFragment.arguments = bundle
            webClientFragment.show(fragmentManager, FwSDK.getHash(it))

            // Pauses after show, which only schedules the dialog transaction.
            pausePlayback(mVideo)
        }
    }

    /**
     * Pausing and resuming happen only for a non-null video with an encoded_id.
     */
    private fun pausePlayback(video: Video?) {
        if (video != null && video.encoded_id != null) {
            playerView?.pause()
        }
    }

    private fun resumePlayback(video: Video?) {
        if (video != null && video.encoded_id != null) {
            playerView?.play()
        }
    }

    /**
     * Turns state changes into livestream watch events. IDLE or ENDED to PLAYING reports
     * start_watch (plus start_active_watch for REPLAY); PLAYING or PAUSED to ACTIVE_PLAYING
     * reports start_active_watch; any watching state to ENDED reports end_watch.
     */
    protected fun playerStateChanged(newState: PlayerState) {
        when (newState) {
            PlayerState.PLAYING -> {
                when (playerState) {
                    PlayerState.ENDED, PlayerState.IDLE -> {
                        prepareVisitorEvents("livestream:start_watch")
                        if (mVideo.stream?.status == LiveStreamStatus.REPLAY) {
                            prepareVisitorEvents("livestream:start_active_watch")
                        }
                    }
                    else -> {}
                }
            }
            PlayerState.ACTIVE_PLAYING -> {
                when (playerState) {
                    PlayerState.PLAYING, PlayerState.PAUSED -> {
                        prepareVisitorEvents("livestream:start_active_watch")
                    }
                    else -> {}
                }
            }
            PlayerState.ENDED -> {
                when (playerState) {
                    PlayerState.PLAYING, PlayerState.ACTIVE_PLAYING, PlayerState.PAUSED -> {
                        prepareVisitorEvents("livestream:end_watch")
                    }
                    else -> {}
                }
            }
            else -> {}
        }
        // Stored for every call, including repeats and transitions that report nothing.
        playerState = newState
    }

    /**
     * Called when the product sheet is dismissed; resumes playback and detaches the sheet's
     * listeners.
     */
    override fun onDismissed() {
        resumePlayback(mVideo)

        productListFragment?.run {
            dialogDismissListener = null
            visitorEventListener = null
        }
    }

    /**
     * Forwards events from the product sheet with its product, unit and drawer state.
     */
    override fun onReportVisitorEvent(
        eventType: String,
        product: Product?,
        selectedUnit: ProductUnit?,
        drawerState: Boolean?
    ) {
        prepareVisitorEvents(eventType, product, selectedUnit, drawerState)
    }




    /**
     * Builds a new sheet with the feed id, index and optional product id, sets its listeners after
     * show, and pauses playback only for non-live videos.
     */
    private fun displayProductList(product: Product? = null) {
        productListFragment = ProductListFragment(mVideo)

        val bundle = Bundle()
        bundle.putInt(FEED_ID_KEY, feedId)
        bundle.putInt(FEED_INDEX_KEY, index)
        bundle.putString("product_id", product?.id)
        productListFragment?.arguments = bundle

        productListFragment?.run {
            show(this@BaseVideoViewFragment.childFragmentManager, mVideo.encoded_id)
            dialogDismissListener = this@BaseVideoViewFragment
            visitorEventListener = this@BaseVideoViewFragment
        }

        // Livestreams keep playing behind the sheet.
        if (mVideo.videoType != "live_stream") {
            pausePlayback(mVideo)
        }
    }



    /**
     * Every event carries the app context, feed context and video id; fields specific to the event
     * type are added, livestream details and renames come next, and the result is reported.
     * drawerState defaults to false, which reports partial; null omits it.
     */
    fun prepareVisitorEvents(
        eventType: String,
        product:Product? = null,
        unit: ProductUnit? = null,
        drawerState: Boolean? = false,
    ) {
        // May be replaced below by a livestream name; the branches still match on the original
        // event type.
        var newEventType = eventType
        val data = JSONObject()
        data.put("app_context_type","embed_player")
        data.put("context",embedInstance?.feedCtxType)
        data.put("_video_id", mVideo.encoded_id)


        // Only watch_video adds autoplay and a zero count on top of the client id and variant.
        when (eventType) {
            "video_player:mute", "video_player:unmute", "engagement:click_share_video",
            "engagement:watch_video" -> {
                data.put("oauth_app_uid", FwSDK.clientId)
                data.put("variant", mVideo.variant ?: "")
                if (eventType == "engagement:watch_video") {
                    data.put("autoplay", if (mVideo.autoPlay) "true" else "false")
                    data.put("count", "0")
                }
            }

            "engagement:create_cta_impression" -> {
                data.put("variant", mVideo.variant ?: "")
                data.put("play_uid", embedInstance?.playUid)
            }

            "commerce:click_pdp_link", "commerce:click_product_card", "commerce:click_more_description",
            "commerce:click_add_to_cart", "commerce:dismiss_product_summary",
            "livestream:click_highlighted_product", "livestream:click_product" -> {
                if (product != null) {
                    data.put("_product_id", product.id)
                }
                if (unit != null) {
                    data.put("_unit_id", unit.id)
                }
                if (drawerState != null) {
                    if (drawerState) {
                        data.put("drawer_state", "full")
                    } else {
                        data.put("drawer_state", "partial")
                    }
                }

                // Copies the unit's option map into a nested object; it is sent only with
                // add-to-cart events.
                val variantOptions = JSONObject()
                val map = unit?.optionMap

                if (map != null) {
                    val keys = map.keys
                    for (k in keys) {
                        val key = k
                        val value = map.getValue(k)
                        variantOptions.put(key, value)
                    }
                }
                data.put("currency_code", unit?.currencyCode)
                data.put("unit_amount", unit?.price)
                // Add-to-cart always reports a quantity of 1.
                if (eventType == "commerce:click_add_to_cart") {
                    data.put("variant_options", variantOptions)
                    data.put("quantity", 1)
                }
                if (eventType == "commerce:click_pdp_link") {
                    data.put("unit_url",unit?.url)
                }
            }

            "livestream:start_watch", "livestream:end_watch" -> {
                // Watch events are dropped without being reported for anything but live_stream
                // videos.
                if (mVideo.videoType != "live_stream") {
                    return
                }
            }

            "livestream:start_active_watch" -> {
                if (mVideo.videoType != "live_stream") {
                    return
                }
            }


            "ad:admob_banner_displayed", "ad:admob_banner_clicked", "ad:admob_banner_closed" -> {
                // The same per-fragment ad_id and a loop count of 0 are sent with every banner
                // event.
                data.put("banner_ad_id", ad_id.toString())
                data.put("loop", 0)
            }

            else -> {}
        }

        // For livestreams, adds the stream id, lowercase status and activity flag; for REPLAY
        // is_active is always true, otherwise it is the current userActive value.
        if (mVideo.videoType == "live_stream") {
            mVideo.stream?.let { stream ->
                data.put("_live_stream_id", stream.livestreamId)
                data.put("live_stream_status", stream.status.toString().lowercase())

                data.put("is_active", livestreamViewModel.userActive.value)
                if (mVideo.stream?.status == LiveStreamStatus.REPLAY) {
                    data.put("is_active", true)
                } else {
                    data.put("is_active", livestreamViewModel.userActive.value)

                }
            }

            // Commerce events are renamed to their livestream counterparts, e.g.
            // commerce:click_add_to_cart becomes livestream:click_add_to_cart with the data built
            // under the commerce branch.
            when (eventType) {
                "commerce:click_shopping_bag" -> {
                    newEventType = "livestream:click_shopping_bag"
                }
                "commerce:click_more_description" -> {
                    newEventType = "livestream:click_more_description"
                }
                "commerce:dismiss_product_summary" ->{
                    newEventType = "livestream:dismiss_product_summary"
                }
                "commerce:click_pdp_link" ->{
                    newEventType = "livestream:click_pdp_link"
                }
                "commerce:click_add_to_cart" ->{
                    newEventType = "livestream:click_add_to_cart"
                }
                "commerce:click_shopping_cart" -> {
                    newEventType = "livestream:click_shopping_cart"
                }
            }
        }

        // The event name may differ from eventType after the livestream renames.
        FwSDK.reportVisitorEvent(newEventType, embedInstance, data);
    }

    /**
     * The listener is set before the view is requested so onAdLoaded can place adView; nothing
     * happens when the fragment has no context.
     */
    private fun displayBannerAd(adUnit :String) {
        context?.let { ctx ->
            FireworkAdService.setFireworkAdListener(adListenerListener)
            adView = FireworkAdService.getBannerAdView(adUnit,
                    ctx.applicationContext)
        }
    }

    /**
     * Maps IVS player states onto playerStateChanged: PLAYING to PLAYING, IDLE to PAUSED and ENDED
     * to ENDED; other states and callbacks are ignored.
     */
    private fun handlePlayerEvents(playerView: PlayerView) {
        val player = playerView.player
        player.addListener(object : Player.Listener() {
            override fun onCue(cue: Cue) {}

            override fun onDurationChanged(duration: Long) {}

            override fun onStateChanged(state: Player.State) {
                when (state) {
                    Player.State.PLAYING -> playerStateChanged(PlayerState.PLAYING)
                    Player.State.IDLE -> playerStateChanged(PlayerState.PAUSED)
                    Player.State.ENDED -> playerStateChanged(PlayerState.ENDED)
                    else -> {}
                }
            }

            override fun onError(exception: PlayerException) {}

            override fun onRebuffering() {}

            override fun onSeekCompleted(position: Long) {}

            override fun onVideoSizeChanged(width: Int, height: Int) {}

            override fun onQualityChanged(quality: Quality) {}
        })
    }

    /**
     * Animates a single heart drawable from the star view; the horizontal distance is the view
     * width, negated for right-to-left layouts.
     */
    fun showHearts() {
        val starView : StarView? = rootView?.findViewById(R.id.star_view)

        starView?.let {starView ->
            val list = ArrayList<Drawable>()
            list.add(resources.getDrawable(R.drawable.fw_heart))
            starView.drawableList = list
            // LTR passes +width and RTL passes -width.
            starView.startAnimation(
                    (if (ViewCompat.getLayoutDirection(requireView()) ==
                        ViewCompat.LAYOUT_DIRECTION_LTR) 1 else -1) * starView.width,
                    starView.height, 6)
        }

    }

    /**
     * Fades the caption, reveal container and share view by device tilt, on the main thread, for
     * frameless videos; the subscription is disposed in onDestroyView.
     */
    private fun observeRevealRotations(video : Video) {
        if (video.videoType == "frameless") {
            revealDisposable = NowPlayingDataModel.getRotationaAngleFlowable()
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe{
                        // Tilts under 15 degrees either way keep alpha at 100, which is full
                        // opacity.
                        val abs = abs(it)
                        var alpha = 100
                        if (abs >= 15) {
                            // Direction comes from comparing the reading with the previous
                            // reference, which is then moved 20 degrees toward the reading.
                            // Example: reference 0 and reading 30 give a reference of 10,
                            // ANTICLOCKWISE; reading -30 gives -10, CLOCKWISE.
                            direction = if (it < lastAngel) {
                                lastAngel = (it + 20)
                                Direction.CLOCKWISE

                            } else {
                                lastAngel = (it - 20)
                                Direction.ANTICLOCKWISE
                            }
                            //hide controls and video text

                            val angle = if (lastAngel > 0) min(lastAngel, 50) else max(lastAngel, -50)

                            // The reference is clamped to ±50 and each degree removes 2 alpha
                            // points in either direction: 10 or -10 gives 80, and 50 or more gives
                            // 0.
                            alpha = when(direction){
                                Direction.CLOCKWISE -> ( if (angle >0) 100 - (angle * 2)  else (angle * 2) + 100)
                                Direction.ANTICLOCKWISE -> (if (angle >0) 100 - (angle * 2)  else (angle * 2) + 100)
                                else -> 100
                            }


                        }
                        // Maps 0..100 to the 0..1 view alpha.
                        val normalizedFloat = alpha.toFloat()/100f
                        captionView?.alpha = normalizedFloat
                        revealContainer?.alpha = normalizedFloat
                        shareView?.alpha =normalizedFloat
                    }
        }
    }

    /**
     * Connects the VideoView's callbacks to this fragment's progress bar, CTA reset, banner ad and
     * feed completion logic.
     */
    private val videoPlaybackStatusListener =
            object : VideoView.VideoPlaybackStatusListener {
                // Runs the subclass hook and share URL setup, then posts the banner ad request.
                override fun playing() {
                    handlePlaying()
                    setCustomShareUrl()
                    // No banner is shown over ad videos or livestreams, or when the embed instance
                    // has no banner ad.
                    handler.post {
                        // play banner ad if enabled
                        if (mVideo.badge != "ad" &&  mVideo.videoType != "live_stream") {
                            embedInstance?.bannerAd?.let {
                                displayBannerAd(it.tag)
                            }
                        }
                    }
                }

                override fun paused() {
                    handlePaused()
                }

                override fun buffering() {}
                // Marks this index complete in NowPlayingDataModel, except for IDLE livestreams,
                // whose video loops.
                override fun completed() {
                    if (mVideo.stream?.status != LiveStreamStatus.IDLE) {
                        NowPlayingDataModel.completed(index)
                    }
                }

                // Stores the duration for setProgress before the bar and texts are updated.
                override fun duration(duration: Long) {
                    videoDuration = duration.toInt()
                    setDuration(duration.toInt())
                }

                // Progress is ignored while the user drags; for livestreams the position is also
                // sent to chatViewModel.
                override fun currentPosition(currentPosition: Long) {
                    if (!isProgressBarDragging) {
                        setProgress(currentPosition.toInt())
                    }
                    if (livestreamId != null) {
                        chatViewModel.setCurrentPlayback(currentPosition.toInt())
                    }
                }

            }

    /**
     * Listener registered in displayBannerAd; only load and open are acted on.
     */
    private val adListenerListener = object : FireworkAdService.FireworkAdListener {
        override fun onAdLoaded() {
            // Removes any earlier ad before the new one is added.
            bannerContainer?.removeAllViews()
            val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The ad is added transparent and only becomes visible through adAnimator.
            adView?.alpha = 0f
            bannerContainer!!.visibility = View.VISIBLE
            bannerContainer?.addView(adView, params)
            animatedContainerAnimator?.cancel()
            // Starts from the share view's current alpha, so a view already dimmed by tilt does
            // not jump back to full before fading.
            animatedContainerAnimator = ValueAnimator.ofFloat(shareView?.alpha ?: 1f, 0f).apply {
                duration = longDuration
                addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Float
                    shareView?.alpha = animatedValue
                    animatedContainer?.alpha = animatedValue
                }
            }
            adAnimator?.cancel()
            // Starts from the 0 alpha set above and fades to 1.
            adAnimator = ValueAnimator.ofFloat(adView?.alpha ?: 0f, 1f).apply {
                duration = longDuration
                addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Float
                    adView?.alpha = animatedValue
                }
            }
            // The CTA and share view fade out completely before the ad fades in.
            bannerAnimatorSet = AnimatorSet().apply {
                playSequentially(animatedContainerAnimator, adAnimator)
                start()
            }
            // Reports the display and resets the embed instance's sinceBannerDisplayed counter to
            // 0.
            prepareVisitorEvents("ad:admob_banner_displayed")
            embedInstance?.sinceBannerDisplayed = 0
        }

        override fun onAdOpened() {
            prepareVisitorEvents("ad:admob_banner_clicked")
        }

        override fun onAdFailedToLoad(errorCode: Int) {
        }

        override fun onAdClicked() {
        }

        override fun onAdClosed() {
        }

        override fun onAdLeftApplication() {
        }
    }

    /**
     * Runs only when sharing is enabled; generates a share URL when the SDK has a base share URL
     * and the video has no playerUrl, and sets the playback trigger either way.
     */
    fun setCustomShareUrl() {
        if (videoViewModel.share.value == true) {
            if (FwSDK.getBaseShareUrl() != null && mVideo.playerUrl == null) {
                val video: Video = mVideo
                // Launched on this fragment's scope with the SDK's exception handler, so
                // onDestroyView cancels it.
                embedInstance?.let { instance ->
                    launch(FwSDK.getNabooExceptionHandler()) {
                        instance.generateShareUrl(video)
                    }
                }
            }
            embedInstance?.setPlaybackTrigger("clickplay")
        }
    }

    /**
     * Returns the CTA to where its animators start: the original margin, colorful hidden and light
     * fully shown, matching an alphaAnimatorUpdater value of 0.
     */
    fun resetCtaButton() {
        (animatedContainer?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = initialMargin
        animatedContainer?.requestLayout()

        colorful?.alpha = 0f
        light?.alpha = 1f
    }

    /**
     * Reverses fadeOutAnimatorUpdater: both views become opaque and the profile visible, while the
     * reveal container is shown only for frameless videos.
     */
    private fun resetFadeOutViews() {
            profileContainerView?.alpha = 1f
            revealContainer?.alpha = 1f

            profileContainerView?.visibility = View.VISIBLE
        // The reveal container is GONE for other video types, so it takes no layout space.
        if(mVideo.videoType == "frameless"){
            revealContainer?.visibility = View.VISIBLE
        } else{
            revealContainer?.visibility = View.GONE
        }
    }

    /**
     * Lets callers check whether livestreamViewModel exists, which is only the case when the video
     * had a livestreamId at creation.
     */
    fun isLiveViewModelInitialized(): Boolean {
        return this::livestreamViewModel.isInitialized
    }
}
