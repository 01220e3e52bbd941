/*
 * Shows the games landing screen, a ViewPager2 carousel of game cards with a tab indicator and a
 * back button. onCreate asks GamesViewModel to load the game list and to fetch the full profile
 * when UserPreferences has no email, then records an analytics state. onViewCreated binds the
 * layout to the view model, builds the pager and subscribes to navigation events. Each navigation
 * event carries a destination id, and ids other than the two handled ones are ignored.
 */
package com.gg.uma.feature.episodicgames.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.episodicgames.adapter.EpisodicGamesAdapter
import com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel
import com.gg.uma.feature.episodicgames.viewmodel.GamesViewModelFactory
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentGamesLandingBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics

class GamesLandingFragment : BaseFragment(R.layout.fragment_games_landing) {

    lateinit var binding: FragmentGamesLandingBinding

    /**
     * Scoped to this fragment's own viewModelStore, so the view model is not shared with the
     * activity; it is created lazily on first use in onCreate.
     */
    private val gamesViewModel: GamesViewModel by lazy {
        ViewModelProvider(viewModelStore,
            GamesViewModelFactory()
        )[GamesViewModel::class.java]
    }

    val userPreferences by lazy { UserPreferences(context) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate, before any view exists, so it runs once per fragment
        // instance rather than on each view recreation.
        gamesViewModel.getEpisodicGameList()
        if(userPreferences.email.isNullOrEmpty()) {
            gamesViewModel.fetchFullProfile()
        }
        AdobeAnalytics.trackState("shop",
            "flavoradventure",
            "start")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGamesLandingBinding.bind(view)
        // Tying bindings to the view lifecycle stops LiveData updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = gamesViewModel
        binding.ivBack.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressed()
        }
        initViewPager()
        observeScreenNavigation()
    }

    fun observeScreenNavigation() {
        // Observing with viewLifecycleOwner drops the observer with the view, and onViewCreated
        // registers a new one for each new view.
        gamesViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigationAction ->
            when (screenNavigationAction.screenNavigationAction) {
                R.id.navigate_from_startGameFragment_to_verificationGameFragment -> {
                    // This destination gets no arguments, whereas the web view case below forwards
                    // extraData.
                    navigateSafely(R.id.navigate_from_startGameFragment_to_verificationGameFragment, null)
                }

                R.id.action_startGameFragment_to_umaWebview -> {
                    navigateSafely(screenNavigationAction.screenNavigationAction,screenNavigationAction.extraData)
                }
                else -> {}
            }
        }
    }

    private fun initViewPager() {
        // Tabs take labels by position: tab 0 gets explore, tab 1 play and tab 2 win.
        val pages: ArrayList<String> = arrayListOf()
        pages.addAll(
            listOf(
                getString(R.string.explore_games),
                getString(R.string.play_games),
                getString(R.string.win_games)
            )
        )
        // The adapter receives the list uiData holds at this moment.
        val carousalAdapter = EpisodicGamesAdapter(gamesViewModel.uiData)
        binding.episodicGamesRv.adapter = carousalAdapter

        // The indicator mirrors the pager's pages, and tabs are made non-clickable, so they only
        // show the current position.
        TabLayoutMediator(
            binding.episodicCarouselIndicator,
            binding.episodicGamesRv
        ) { tab, position ->
            tab.view.isClickable = false
            tab.contentDescription = pages[position]
        }.attach()

        with(binding.episodicGamesRv) {
            // One page is kept built on each side of the current one.
            offscreenPageLimit = 1
            // Side padding on the inner RecyclerView lets neighbouring cards peek in
            val recyclerView = getChildAt(0) as? RecyclerView
            // getChildAt(0) is expected to be the pager's inner RecyclerView; if the cast yields
            // null, no padding is applied.
            if (recyclerView != null) {
                val padding = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_35)
                recyclerView.setPadding(padding, 0, padding, 0)
                // With clipToPadding off, items draw into the padding area, which is where the
                // neighbouring cards show.
                recyclerView.clipToPadding = false
            }
        }
        // Blocking descendant focus keeps focus off the non-clickable indicator tabs.
        binding.episodicCarouselIndicator.descendantFocusability =
            ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
