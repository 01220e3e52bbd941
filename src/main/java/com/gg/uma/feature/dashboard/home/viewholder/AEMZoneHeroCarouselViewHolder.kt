/*
 * Drives a hero banner carousel made of two ViewPager2s. The large hero pager shows the banners,
 * and a small indicator pager mirrors it through a TabLayoutMediator. onBindData builds both
 * adapters, restores a saved start index and registers one page-change callback. That callback
 * maps hero positions onto the indicator with modulo item count and turns drags into pause or
 * swipe decisions. Auto-scroll is a Runnable reposted on a main-looper Handler every 4000 ms. The
 * flags autoMode, userPaused and userSwiped are shared by the click listeners, the page callback
 * and the host-called performHeroCarouselAction and resetHeroCarousel. The last position is kept
 * in a static field chosen by the host type.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.requestAccessibilityFocus
import com.gg.uma.feature.dashboard.home.adapter.HeroCarouselAdapter
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.util.AccessibilityUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.coreui.util.setVisible
import com.dornerel.fulfillment.dugarrival.utils.setDrawable
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeroCarouselBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * The runtime type of onClick, whether HomeFragment, IsmHomeFragment or DealsAllViewModel,
 * switches feature behaviour and decides where the scroll position is stored. heroCarouselHandler
 * is only used when the indexing flag is on and the host is HomeFragment.
 */
class AEMZoneHeroCarouselViewHolder(
    val binding: ViewholderAemZoneHeroCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private var heroCarouselHandler: Handler? = null,
    private val isLoadingFromISM: Boolean = false
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * Holds a copy of the bound model with its own list. A changed model fails the equality check
     * in onBindData, and resetting this to null forces the next bind to rebuild everything.
     */
    private var curDataModel: BaseUiModel? = null
    /**
     * Index the next auto tick will move the hero pager to. It is post-incremented on each tick,
     * so after a tick it is one ahead of currentItem.
     */
    var scrollPosition: Int = 0
    /**
     * When false, startAutoScroll does nothing.
     */
    private var autoMode = true
    /**
     * With the indexing flag on and a HomeFragment host, the host-supplied handler is shared when
     * one is given. removeCallbacksAndMessages(null) later clears every pending post on whichever
     * handler ends up here.
     */
    val handler =
        if (UtilFeatureFlagRetriever.isHeroCarouselIndexingFixEnabled() && onClick is HomeFragment) {
            heroCarouselHandler ?: Handler(Looper.getMainLooper())
        } else {
            Handler(Looper.getMainLooper())
        }

    /**
     * Non-null while an auto-scroll loop exists. startAutoScroll refuses to build a second loop
     * while this is set.
     */
    var runnable: Runnable? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Gap between auto slides, and also how long the next control stays visible after an
     * interaction.
     */
    private val delayedTime: Long = 4000
    /**
     * Delay before checking accessibility mode and stopping the auto-scroll just started.
     */
    private val delayedTime100: Long = 100
    /**
     * Set by the pause controls or by dragging more than halfway, and cleared by resets and by
     * hero-unit auto ticks.
     */
    private var userPaused = false
    /**
     * Marks a drag that should restart auto-scroll once the pager goes idle.
     */
    private var userSwiped = false
    /**
     * Read once from the hero adapter present at first use and cached after that.
     * getNearestRemainder must not run before the hero pager holds a HeroCarouselAdapter, or the
     * cast fails.
     */
    private val halfListSize by lazy {
        (binding.heroCarouselViewPager.adapter as HeroCarouselAdapter).getHalfOfMaxListSize()
    }

    /**
     * Called on every bind. The adapters are rebuilt only for new, non-empty data, while the
     * auto-scroll start and the control listeners are reapplied every time.
     */
    override fun onBindData(data: BaseUiModel) {

        val model = data as? HeroCarouselUiModel
        val dataList = model?.dataList

        // Drops any loop from an earlier bind so that startAutoScroll below can create a fresh
        // one.
        if (UtilFeatureFlagRetriever.isHeroCarouselIndexingFixEnabled()) {
            handler.removeCallbacksAndMessages(null)
            runnable = null
        }

        // Rebinding the same model with the same list skips straight to the auto-scroll start
        // further down.
        if (curDataModel != data && !dataList.isNullOrEmpty()) {
            curDataModel = (data as? HeroCarouselUiModel)?.copy(dataList = dataList.toMutableList())
            dataList?.let {
                // Setup Hero Image Canvas
                // last visited position
                val cachedScrollPosition = getSavedPositionForCarousel()
                binding.heroCarouselViewPager.apply {
                    adapter = HeroCarouselAdapter(onClick, true).apply {
                        updateDataList(it)
                    }

                    // setCurrentItem waits until the pager is attached. The listener removes
                    // itself so the jump happens only once. The start index is the saved position
                    // if above 0, otherwise the middle index that maps to the first item.
                    if (binding.heroCarouselViewPager.isAttachedToWindow) {
                        scrollPosition =
                            if (cachedScrollPosition > 0) cachedScrollPosition else getNearestRemainder(
                                it.size
                            )
                        setCurrentItem(scrollPosition, false)
                    } else {
                        binding.heroCarouselViewPager.addOnAttachStateChangeListener(object :
                            View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                binding.heroCarouselViewPager.removeOnAttachStateChangeListener(this)
                                scrollPosition =
                                    if (cachedScrollPosition > 0) cachedScrollPosition else getNearestRemainder(
                                        it.size
                                    )
                                setCurrentItem(scrollPosition, false)
                            }

                            override fun onViewDetachedFromWindow(v: View) {
                            }
                        })
                    }
                    // Unregistering first keeps repeated binds from stacking the same callback.
                    unregisterOnPageChangeCallback(onPageChangeListener)
                    registerOnPageChangeCallback(onPageChangeListener)
                }

                //Setup Hero Indicators
                binding.indicatorViewPager.apply {
                    adapter = HeroCarouselAdapter(onClick, false).apply {
                        updateDataList(it)
                    }
                    // Without the flag, the indicator pager also feeds its own page and scroll
                    // events into the shared callback.
                    if (!UtilFeatureFlagRetriever.isHeroCarouselIndexingFixEnabled()) {
                        unregisterOnPageChangeCallback(onPageChangeListener)
                        registerOnPageChangeCallback(onPageChangeListener)
                    }
                }

                // Models with sponsored deals banners use a separate tab indicator view.
                val heroIndicator = if (
                    this.curDataModel is HeroCarouselUiModel &&
                    (this.curDataModel as HeroCarouselUiModel).hasDealsSponsoredBanners()
                ) {
                    binding.heroCollectionIndicator
                } else {
                    binding.heroCarouselIndicator
                }

                // Detaching the old mediator first stops a previously bound tab layout from still
                // following the indicator pager.
                tabLayoutMediator?.detach()
                // Tabs are display-only, so they are neither clickable nor read by accessibility
                // services.
                tabLayoutMediator = TabLayoutMediator(
                    heroIndicator,
                    binding.indicatorViewPager
                ) { tab, position ->
                    //Styling each tab here
                    tab.view.isClickable = false
                    tab.view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }.also { it.attach() }

                binding.listener = onClick
                binding.model = data as HeroCarouselUiModel
                binding.isFromIsm = isLoadingFromISM
                binding.isHeroUnitUpdateEnabled = isHomeHeroUnitUpdatesEnabled()

                // A saved position wins over the default start. Clearing runnable lets the loop be
                // rebuilt from that position.
                if (cachedScrollPosition > 0) {
                    scrollPosition = cachedScrollPosition
                    runnable = null
                }
                // Selects the indicator tab at once. For example, scrollPosition 1002 with 5 items
                // selects tab 2.
                if (UtilFeatureFlagRetriever.isHeroCarouselIndexingFixEnabled()) {
                    if (onClick is HomeFragment) {
                        (binding.indicatorViewPager.adapter as? HeroCarouselAdapter)?.let { indicatorAdapter ->
                            heroIndicator.selectTab(heroIndicator.getTabAt(scrollPosition % indicatorAdapter.itemCount))
                        }
                    }
                }
            }
            // This is the older single pause button. It stops the loop and marks a user pause, or
            // re-arms autoMode and restarts.
            binding.pauseButton.setOnClickListener {
                if (autoMode) {
                    userPaused = true
                    stopAutoScroll()
                } else {
                    autoMode = true
                    userPaused = false
                    startAutoScroll(binding.heroCarouselViewPager)
                }

            }

            // The player controls are shown only in hero-unit mode and only when there is more
            // than one slide.
            binding.playerControlUnit.setVisible(isHomeHeroUnitUpdatesEnabled() && (binding.heroCarouselViewPager.adapter?.itemCount
                ?: 0) > 1)

        }

        // The loop starts even in accessibility mode. The delayed check then stops it 100 ms
        // later.
        if ((binding.heroCarouselViewPager.adapter?.itemCount ?: 0) > 0) {
            if (isHomeHeroUnitUpdatesEnabled() && !Utils.isAdaEnabled()) binding.icNextControl.setVisible(
                false
            )
            startAutoScroll(binding.heroCarouselViewPager)
            handler.postDelayed({
                // Stop the auto scroll when ADA is enabled
                if (Utils.isAdaEnabled()) {
                    stopAutoScroll()
                }
            }, delayedTime100)
        }

        // Toggles the pause state, then redraws the controls and restarts or stops the loop
        // through handlePlayerControlInteraction.
        binding.icPlayPauseControl.setOnClickListener {
            userPaused = !userPaused
            handlePlayerControlInteraction()
        }

        binding.icNextControl.apply {
            AccessibilityUtils.setAccessibilityDelegate(
                this,
                context.getString(R.string.ada_next_slide_button_action)
            )
            setOnClickListener {
                // If no auto tick has run since the last sync, the target is bumped to the next
                // page. For example, with current 10 and scrollPosition 10, the pager moves to 11
                // and scrollPosition becomes 12.
                if (binding.heroCarouselViewPager.currentItem == scrollPosition) {
                    scrollPosition = binding.heroCarouselViewPager.currentItem + 1
                }
                if (userPaused || Utils.isAdaEnabled()) {
                    binding.heroCarouselViewPager.setCurrentItem(scrollPosition++)
                }
                handlePlayerControlInteraction()
                clearFocus()
                (data as? HeroCarouselUiModel)?.dataList?.size?.takeIf { it > 0 }?.let {
                    handleADAForBannerCarousel(totalHeroCanvasListItems = it)
                }
            }
        }
    }

    /**
     * Works only in accessibility mode. It reaches the banner through the ViewPager2's internal
     * RecyclerView and that RecyclerView's first laid-out child. The slide number is parsed from
     * the indicator text before the first '/', so "3/5" gives 3, and focus is requested after 300
     * ms.
     */
    private fun handleADAForBannerCarousel(totalHeroCanvasListItems: Int) {
        if (Utils.isAdaEnabled()) {
            val recyclerView = binding.heroCarouselViewPager.getChildAt(0) as? RecyclerView
            val currentItem = (recyclerView?.layoutManager?.getChildAt(0)) as? FrameLayout
            currentItem?.findViewById<View>(R.id.clHeroCanvasBanner)?.let { bannerView ->
                binding.requestAccessibilityFocus(
                    resourceId = bannerView.id,
                    delay = 300,
                    content = bannerView.context.getString(
                        R.string.ada_current_banner_slide,
                        binding.slideIndicator.text.split('/')
                            .getOrNull(0)?.toInt() ?: 0,
                        totalHeroCanvasListItems
                    ),
                    isAccessibilityFocusCleared = true
                )
            }
        }
    }

    /**
     * Called by the host on long press. Releasing resumes only if the user had not paused.
     */
    fun handleBannerLongPress(shouldPause: Boolean) {
        if (shouldPause) {
            stopAutoScroll()
        } else if (!userPaused) {
            startAutoScroll(binding.heroCarouselViewPager)
        }
    }

    /**
     * Outside accessibility mode, this shows the play icon when paused and shows the next control
     * for 4000 ms. Stopping and restarting resets the timer so the next auto slide comes a full
     * interval after the tap. The hide post comes after the stop, so this stop does not clear it,
     * but a later stop with the indexing flag does.
     */
    private fun handlePlayerControlInteraction() {
        if (!Utils.isAdaEnabled()) {
            setPlayPauseDrawable(isPlayIcon = userPaused)
            binding.icNextControl.setVisible(true)
            stopAutoScroll()
            handler.postDelayed({
                binding.icNextControl.setVisible(false)
            }, delayedTime)
            if (!userPaused) startAutoScroll(binding.heroCarouselViewPager)
        }
    }

    /**
     * Hero-unit mode applies when the feature flag is on under a HomeFragment host, or when an
     * IsmHomeFragment host loads from ISM regardless of the flag.
     */
    private fun isHomeHeroUnitUpdatesEnabled() = (UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled()
            && onClick is HomeFragment) || (onClick is IsmHomeFragment && isLoadingFromISM)

    /**
     * Loads the drawable with the application context, not the view's context.
     */
    private fun setPlayPauseDrawable(isPlayIcon: Boolean) {
        ContextCompat.getDrawable(
            Settings.GetSingltone().appContext,
            if (isPlayIcon) R.drawable.ic_play_control else R.drawable.ic_pause_control
        )?.let {
            binding.icPlayPauseControl.setDrawable(it)
        }
    }

    /**
     * Shared by the hero pager and, without the indexing flag, by the indicator pager as well.
     */
    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.indicatorViewPager.apply {
                // Does nothing if the indicator has no HeroCarouselAdapter.
                val itemCount =
                    (adapter as? HeroCarouselAdapter)?.let { it.itemCount } ?: return@apply
                // Maps the large hero index onto the indicator. For example, position 1002 with 5
                // items shows indicator page 2 and slide text 3 of 5.
                setCurrentItem(position % itemCount, false)

                if (isHomeHeroUnitUpdatesEnabled()) setSlideIndicator(
                    (position % itemCount) + 1, itemCount
                )
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            val heroCarouselAdapter = binding.heroCarouselViewPager.adapter as? HeroCarouselAdapter
            when (state) {
                // After a manual move (autoMode false), scrollPosition is synced to the page shown
                // and an impression is tracked. Auto mode is then re-armed unless the user paused
                // or accessibility is on.
                ViewPager2.SCROLL_STATE_IDLE -> {
                    if (!autoMode) {
                        scrollPosition = binding.heroCarouselViewPager.currentItem
                        heroCarouselAdapter?.trackAdImpression(scrollPosition)
                    }
                    if (!userPaused && !autoMode && !Utils.isAdaEnabled()) {
                        // Only the reference is dropped, which lets startAutoScroll build a new
                        // loop.
                        runnable = null
                        autoMode = true
                        startAutoScroll(binding.heroCarouselViewPager)
                    }
                    // A drag flagged as a swipe restarts the loop once it settles, unless the user
                    // paused.
                    if (userSwiped && !userPaused) {
                        userSwiped = false
                        startAutoScroll(binding.heroCarouselViewPager)
                    }
                }

                // In hero-unit mode outside accessibility, onPageScrolled decides between pause
                // and swipe. In every other case a drag simply stops the loop.
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    if (isHomeHeroUnitUpdatesEnabled() && !Utils.isAdaEnabled()) {
                        userSwiped = true
                    } else {
                        stopAutoScroll()
                    }
                }
            }
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            // Runs only in hero-unit mode. Dragging toward the next page reports position ==
            // currentItem with a growing offset, so more than 0.5 counts as a pause. Dragging back
            // reports the previous position, so an offset below 0.5 means more than halfway back.
            // Example: current 10, dragging to 9 at offset 0.3 sets userPaused.
            if (isHomeHeroUnitUpdatesEnabled()) {
                when (binding.heroCarouselViewPager.scrollState) {

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        if (!userPaused) {
                            stopAutoScroll()
                            if (position == binding.heroCarouselViewPager.currentItem) {
                                if (positionOffset > 0.5) {
                                    userPaused = true
                                    handlePlayerControlInteraction()
                                } else {
                                    userSwiped = true
                                }
                            } else if (positionOffset < 0.5) {
                                userPaused = true
                                handlePlayerControlInteraction()
                            } else {
                                userSwiped = true
                            }
                        }
                    }

                    // While settling in accessibility mode, the slide is announced once it lands
                    // at offset 0. When paused, a swipe past halfway advances to scrollPosition,
                    // and the controls are refreshed either way.
                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        if (positionOffset == 0.0f && Utils.isAdaEnabled()) {
                            //Currently Focused HeroCanvas Banner Slide
                            binding.model?.dataList?.size?.takeIf { it > 0 }?.let {
                                handleADAForBannerCarousel(totalHeroCanvasListItems = it)
                            }
                        } else if (userPaused) {
                            if (userSwiped && positionOffset > 0.5) {
                                userSwiped = false
                                binding.heroCarouselViewPager.setCurrentItem(
                                    scrollPosition++
                                )
                            }
                            handlePlayerControlInteraction()
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes both the visible slide text and the spoken description from string resources, using
     * the one-based slide number and the total.
     */
    private fun setSlideIndicator(currentSlide: Int, totalSlide: Int) {
        val slideIndicatorText = Settings.GetSingltone().appContext.getString(
            R.string.slide_indicator_text, currentSlide, totalSlide
        )

        binding.slideIndicator.setText(slideIndicatorText)

        binding.slideIndicator.contentDescription =
            Settings.GetSingltone().appContext.getString(
                R.string.ada_current_slide, currentSlide, totalSlide
            )
    }

    /**
     * Starts only if the model allows auto-scroll, no loop exists and autoMode is set. The first
     * run is posted immediately and targets scrollPosition itself. For example, at 1000 the first
     * tick stays on 1000 and sets 1001, and 4000 ms later the pager animates to 1001. Each tick
     * tracks an impression and then reposts itself.
     */
    private fun startAutoScroll(viewPager: ViewPager2) {
        (curDataModel as? HeroCarouselUiModel)?.takeIf { it.canAutoScroll() && runnable == null && autoMode }
            ?.let {
                runnable = object : Runnable {
                    override fun run() {
                        if (isHomeHeroUnitUpdatesEnabled()) {
                            userPaused = false
                            setPlayPauseDrawable(isPlayIcon = false)
                        } else {
                            ContextCompat.getDrawable(
                                Settings.GetSingltone().appContext, R.drawable.ic_pause
                            )?.let { drawable ->
                                binding.pauseButton.setDrawable(drawable)
                            }

                            binding.pauseButton.contentDescription =
                                Settings.GetSingltone().appContext.getString(
                                    R.string.pause_button
                                )

                        }

                        if ((viewPager.adapter?.itemCount ?: 0) > 0) {
                            (binding.heroCarouselViewPager.adapter as? HeroCarouselAdapter)?.let { it.trackAdImpression(scrollPosition) }

                            viewPager.setCurrentItem(scrollPosition++, true)
                        }
                        handler.postDelayed(this, delayedTime)
                    }
                }

                handler.post(runnable!!)
            }
    }

    /**
     * Host-driven transitions. START shows play/pause, hides next and arms autoMode unless the
     * user paused. STOP only stops. PAUSE keeps the current page and clears the user pause so a
     * later START resumes. RESET returns to 0 and nulls curDataModel so the next bind rebuilds.
     */
    fun performHeroCarouselAction(
        heroCarouselAction: HeroCarouselAction,
        accessibilityEnabled: Boolean = false
    ) {
        when (heroCarouselAction) {
            HeroCarouselAction.START -> {
                if ((binding.heroCarouselViewPager.adapter?.itemCount ?: 0) > 0) {
                    binding.icPlayPauseControl.setVisible(true)
                    binding.icNextControl.setVisible(false)

                    autoMode = !userPaused
                    startAutoScroll(binding.heroCarouselViewPager)
                    handler.postDelayed({
                        if (Utils.isAdaEnabled()) {
                            stopAutoScroll(accessibilityEnabled)
                        }
                    }, delayedTime100)
                }
            }

            HeroCarouselAction.STOP -> {
                stopAutoScroll(accessibilityEnabled)
            }

            HeroCarouselAction.PAUSE -> {
                stopAutoScroll(accessibilityEnabled)
                scrollPosition = binding.heroCarouselViewPager.currentItem
                autoMode = true
                userPaused = false
            }

            HeroCarouselAction.RESET -> {
                stopAutoScroll(accessibilityEnabled)
                scrollPosition = 0
                binding.heroCarouselViewPager.setCurrentItem(0, false)
                autoMode = !Utils.isAdaEnabled()
                curDataModel = null
                userPaused = false
            }

            else -> {}
        }
        // Saves the position for every action, including the unhandled ones.
        saveScrollPositionForCarousel(scrollPosition)
    }

    /**
     * Like PAUSE and RESET, but this leaves userPaused unchanged. With neither flag set it only
     * stops the loop and saves the position.
     */
    fun resetHeroCarousel(
        heroCarouselReset: Boolean = false, heroCarouselResume: Boolean = false
    ) {
        stopAutoScroll()
        when {
            heroCarouselReset -> {
                scrollPosition = 0
                binding.heroCarouselViewPager.setCurrentItem(0, false)
                autoMode = !Utils.isAdaEnabled()
                curDataModel = null
            }

            heroCarouselResume -> {
                scrollPosition = binding.heroCarouselViewPager.currentItem
                autoMode = true
            }
        }
        saveScrollPositionForCarousel(scrollPosition)
    }

    /**
     * Without the indexing flag, it acts only when a loop exists and removes just that runnable.
     * autoMode drops to false only outside hero-unit mode. With the flag, it always runs and
     * clears every pending post on the handler, including the delayed hide of the next control and
     * the 100 ms accessibility check. In hero-unit mode outside accessibility, autoMode stays true
     * so a later start can resume.
     */
    fun stopAutoScroll(accessibilityEnabled: Boolean = false) {
        if(!UtilFeatureFlagRetriever.isHeroCarouselIndexingFixEnabled()) {
            runnable?.let {
                if (!isHomeHeroUnitUpdatesEnabled()) {
                    ContextCompat.getDrawable(
                        Settings.GetSingltone().appContext, R.drawable.ic_play
                    )?.let {
                        binding.pauseButton.setDrawable(it)
                    }

                    binding.pauseButton.contentDescription =
                        Settings.GetSingltone().appContext.getString(
                            R.string.play_button
                        )
                    autoMode = false
                }
                handler.removeCallbacks(it)
                runnable = null
            }
        } else {
            if (!isHomeHeroUnitUpdatesEnabled()) {
                ContextCompat.getDrawable(
                    Settings.GetSingltone().appContext, R.drawable.ic_play
                )?.let {
                    binding.pauseButton.setDrawable(it)
                }

                binding.pauseButton.contentDescription =
                    Settings.GetSingltone().appContext.getString(
                        R.string.play_button
                    )
                autoMode = false
            } else {
                if (accessibilityEnabled || Utils.isAdaEnabled()) {
                    binding.icPlayPauseControl.setVisible(false)
                    binding.icNextControl.setVisible(true)
                    autoMode = false
                } else {
                    binding.icPlayPauseControl.setVisible(true)
                    autoMode = true
                }
            }
            handler.removeCallbacksAndMessages(null)
            runnable = null
        }
    }

    /**
     * Acts only once a model has been bound, and ignores lists that are empty or equal to the
     * current one. A size change triggers a full rebind. An equal size updates both adapters in
     * place, keeping the page and the loop.
     */
    fun updateDataList(data: HeroCarouselUiModel) {
        (curDataModel as? HeroCarouselUiModel)?.let { currentData ->
            data.dataList?.takeIf { it.isNotEmpty() && it != currentData.dataList }
                ?.apply {
                    // If the current list is missing or its size changed, rebind the data
                    if (currentData.dataList == null || size != currentData.dataList?.size) {
                        onBindData(data)
                    } else {
                        (binding.heroCarouselViewPager.adapter as? HeroCarouselAdapter)?.updateDataList(
                            data.dataList
                        )
                        (binding.indicatorViewPager.adapter as? HeroCarouselAdapter)?.updateDataList(
                            data.dataList
                        )
                        // Keep a separate copy of the list in curDataModel
                        curDataModel = data.copy(dataList = data.dataList.toMutableList())
                    }
                }
        }
    }

    // Position near the middle of the list that maps to the first item
    fun getNearestRemainder(size: Int): Int {
        // With halfListSize 500 and 3 items: 500 % 3 is 2, so the result is 498, which is
        // divisible by 3.
        return halfListSize - (halfListSize % size)
    }

    /**
     * DealsAllViewModel hosts use that class's static position, and every other host uses
     * HomeViewModel's. The value is shared by every carousel under the same host type.
     */
    private fun getSavedPositionForCarousel(): Int {
        return if (onClick is DealsAllViewModel) {
            DealsAllViewModel.lastVisitedPositionInCarousel
        } else {
            HomeViewModel.lastVisitedPositionInCarousel
        }
    }

    /**
     * Writes to the same static field that getSavedPositionForCarousel reads.
     */
    private fun saveScrollPositionForCarousel(position: Int) {
        if (onClick is DealsAllViewModel) {
            DealsAllViewModel.lastVisitedPositionInCarousel = position
        } else {
            HomeViewModel.lastVisitedPositionInCarousel = position
        }
    }
}
