/*
 * Hosts the member screen: a tab row drives a ViewPager2 backed by MemberViewPagerAdapter, with
 * search, cart and title controls in the header. onViewCreated binds the layout, builds the pager
 * and tabs, then wires the observers. Every tab change flows through handleTabSelection, which
 * pushes the chosen tab into MemberViewModel flags, the status bar color and the title guideline.
 * Other screens steer it through DashboardViewModel navigation events or the companion's
 * openWalletTab/openMyAccountTab flags, which are consumed once and then reset. Tab switches are
 * posted through a Handler so they run after the current call returns, and onHiddenChanged
 * refreshes the visible page when the screen is shown again.
 */
package com.gg.uma.feature.member.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.getPx
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.member.adapter.MemberViewPagerAdapter
import com.gg.uma.feature.member.viewmodel.MemberSubscriptionTypes
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.Util
import com.google.android.material.tabs.TabLayout
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMemberBinding
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.preferences.FPSupportPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

private const val GUIDE_LINE_PERCENTAGE_50 = 0.5f
private const val GUIDE_LINE_PERCENTAGE_90 = 0.9f
private const val GUIDE_LINE_PERCENTAGE_40 = 0.4f

/**
 * Bundle keys for member navigation. The dashboard navigation handler below reads the first and
 * third keys by their literal values.
 */
const val BUNDLE_DATA_FP_FROM_HOME_BANNER = "fpFromHomeBanner"
const val BUNDLE_DATA_LEARN_MORE_CTA_FP = "learn-more-cta-freshpass"
const val BUNDLE_DATA_FRESH_PASS_STATUS = "freshPassStatusForAccountAndSettingsFlow"
const val BUNDLE_DATA_FOR_U_SEE_ALL_REWARDS = "see-all-rewards"

/**
 * MemberFragment:
 * Member screen with tabs for rewards, FreshPass, wallet and account
 */
class MemberFragment : BaseFragment(R.layout.fragment_member, "Member") {

    /**
     * Set to null in onDestroyView, so every access uses safe calls and does nothing while the
     * view is gone.
     */
    private var binding: FragmentMemberBinding? = null
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private val fPPreferences = FPSupportPreferences(Settings.GetSingltone().appContext)

    private val memberViewModel: MemberViewModel by viewModels {
        MemberViewModelFactory(requireContext())
    }

    /**
     * Scoped to the activity, so this fragment shares navigation events and the bottom-navigation
     * title with other screens. LazyThreadSafetyMode.NONE skips locking, so the first access must
     * come from one thread.
     */
    private val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), DashboardViewModelFactory(requireContext().applicationContext)).get(
            DashboardViewModel::class.java
        )
    }

    companion object {
        private const val TAG = "MemberFragment"
        /**
         * Tab right margins passed to getPx: the wider one is used without an account tab, the
         * narrower one when that tab is added.
         */
        private const val TAB_MARGIN_3_TABS = 16
        private const val TAB_MARGIN_4_TABS = 9
        private const val FIRST = 0
        /**
         * Callers set these before the screen is shown to request a tab, and switchToWalletTab /
         * switchToMyAccountTab clear them. Living in the companion, they are shared by every
         * instance.
         */
        var openWalletTab = false
        var openMyAccountTab = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding = DataBindingUtil.bind(view)
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        binding?.apply {
            lifecycleOwner = this@MemberFragment.viewLifecycleOwner
            memberViewModel = this@MemberFragment.memberViewModel
            memberTabContainer.apply {
                mainViewModel = this@MemberFragment.mainActivityViewModel
                counterContentDescription = mainActivityViewModel.cartItemContentDescription()
                maxDisplayCartCount = 99
            }
        }
        // Marks the screen as shown; onHiddenChanged keeps this flag in step with the hidden state
        // afterwards.
        memberViewModel.isMemberFragmentVisible = true
        // The pager and tabs have to exist before the switch calls below, because those select
        // tabs on the tab layout built here.
        setupTabViewPager()
        setUpViews()
        addClickListeners()
        observeScreenNavigation()
        observeDashboardViewModelScreenNavigation()
        observeCart()
        switchToWalletTab()
        switchToMyAccountTab()
        showCIRewardsSnackbar()
    }

    @SuppressLint("HandlerLeak")
    fun switchToWalletTab() {
        // The wallet index depends on the layout: 1 when the FP tab is absent, 2 when it is
        // present.
        if (openWalletTab) {
            Handler().post {
                binding?.memberTabContainer?.tabLayout?.apply {
                    if (Utils.isHaggenBanner() || Utils.isAndronicosBanner()) {
                        selectTab(getTabAt(1))
                    } else {
                        selectTab(getTabAt(2))
                    }
                }
            }
        }

        // Cleared outside the if, so the first call consumes a request whether or not a switch was
        // posted.
        openWalletTab = false
    }

    @SuppressLint("HandlerLeak")
    fun switchToMyAccountTab() {
        if (openMyAccountTab) {
            Handler().post {
                binding?.memberTabContainer?.tabLayout?.apply {
                    if (Utils.isHaggenBanner() || Utils.isAndronicosBanner()) {
                        // The account tab comes right after wallet: index 2 without the FP tab, 3
                        // with it.
                        selectTab(getTabAt(2))
                    } else {
                        selectTab(getTabAt(3))
                    }
                }
            }
        }
        openMyAccountTab = false
    }

    private fun observeCart() {
        // Only the accessibility text is refreshed here; the count value itself is left to the
        // binding through mainViewModel.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) { _ ->
            binding?.memberTabContainer?.counterContentDescription  = mainActivityViewModel.cartItemContentDescription()
        }
    }


    private fun setupTabViewPager() {
        binding?.apply {
            // Swiping is off, so pages change only when a tab selection sets currentItem.
            memberViewPager.isUserInputEnabled = false
            // Keeps one neighbouring page on each side of the current one alive.
            memberViewPager.offscreenPageLimit = 1
            memberViewPager.adapter = MemberViewPagerAdapter(childFragmentManager, lifecycle)

            // Runs before any tab exists, so the flags come from the pager's current item rather
            // than from a selected tab.
            setTabBackground()

            val tabLayout = memberTabContainer.tabLayout
            addTabTitles(tabLayout)

            // Clearing first stops refreshAdapter, which calls this again, from stacking a second
            // listener on every rebuild.
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val context = tabLayout.context
                    // Offline only shows an error; the tab switch below still happens.
                    if (context != null && !NetworkUtil.isNetworkAvailable(context)) {
                        com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
                    }
                    // A tab position maps directly to a pager position, because addTabTitles
                    // builds titles in the same order as the adapter's pages.
                    tab?.position?.let {
                        memberViewPager.currentItem = it
                        handleTabSelection(tab, true)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    private fun addNewTabs(tabLayout: TabLayout, titleList: List<Int>) {
        // Removing existing tabs first lets a rebuild replace the row instead of appending to it.
        tabLayout.removeAllTabs()
        titleList.forEach { title ->
            tabLayout.addTab(tabLayout.newTab().setText(getString(title)))
        }
    }

    private fun addTabTitles(tabLayout: TabLayout) {
        // Example: with no banner and the account feature on, the list becomes rewards,
        // fresh_pass, wallet, account, which is 4 tabs to match the adapter's count of 4.
        val titleList = when {
            Utils.isHaggenBanner() || Utils.isAndronicosBanner() -> {
                mutableListOf(R.string.rewards, R.string.wallet)
            }
            else -> {
                mutableListOf(R.string.rewards, R.string.fresh_pass, R.string.wallet)
            }
        }

        if (com.dornerel.mcommerce.android.util.Utils.isMyAccountFeatureEnabled()) {
            titleList.add(R.string.account)
        }

        //Handle tab margins
        val tabMargin = if (!com.dornerel.mcommerce.android.util.Utils.isMyAccountFeatureEnabled()) getPx(TAB_MARGIN_3_TABS) else getPx(TAB_MARGIN_4_TABS)
        addNewTabs(tabLayout, titleList)

        // The first child of the TabLayout is the strip holding the tab views, and each of them
        // gets the same right margin.
        val layout = (tabLayout.getChildAt(FIRST) as ViewGroup)
        for (i in FIRST until layout.childCount) {
            val tab = layout.getChildAt(i)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.rightMargin = tabMargin
        }
    }

    //Configure UI based on tab selection
    internal fun handleTabSelection(tab:TabLayout.Tab, isVisible:Boolean){
        // Tabs are recognised by their displayed text compared against string resources, not by
        // index, so this logic serves both layouts.
        val viewPager = binding?.memberViewPager
        val pagerAdapter = viewPager?.adapter
        PagePath("shop", "member")

        // Each flag is true only when the title matches its own string.
        memberViewModel.setFPTabSelected(tab.text == getString(R.string.fresh_pass))
        memberViewModel.setWalletTabSelected(tab.text == getString(R.string.wallet))
        memberViewModel.setForUTabSelected(tab.text == getString(R.string.rewards))
        memberViewModel.setAccountTabSelected(tab.text == getString(R.string.account))

        if(tab.text == getString(R.string.fresh_pass)) {
            // Selecting the FP tab resets the pill type to ERROR.
            memberViewModel.memberPillType.set(MemberSubscriptionTypes.ERROR)
        }

        // Wallet and rewards count as member tabs; FP and account do not.
        memberViewModel.setMemberTabSelected((tab.text == getString(R.string.wallet) || tab.text == getString(R.string.rewards)))

        if (pagerAdapter is MemberViewPagerAdapter) {
            setFPStatusBarColor(requireActivity(),(tab.text == getString(R.string.fresh_pass)),(tab.text == getString(R.string.wallet) || tab.text == getString(R.string.rewards)))
           // setUpViews keeps its default type of ERROR here, so the guideline ends at 0.9 whether
           // or not this is the wallet tab.
           setUpViews(isWalletTab = tab.text == getString(R.string.wallet))
        }

        if(tab.text != getString(R.string.fresh_pass)) {
            // Leaving the FP tab drops the stored FP campaign id.
            Util.clearFpCampaignID()
        }
    }

    private fun setUpViews(
        type: MemberSubscriptionTypes? = MemberSubscriptionTypes.ERROR,
        isWalletTab: Boolean?=false
    ) {
        // Example: NOT_SUBSCRIBED on a non-wallet tab gives 0.5. The wallet tab yields null, which
        // the elvis turns into 0.9, and a null type also ends at 0.9.
        val percent = type?.let {
            if(isWalletTab != true) {
                when(it) {
                    MemberSubscriptionTypes.ERROR -> 0.9f
                    MemberSubscriptionTypes.NOT_SUBSCRIBED, MemberSubscriptionTypes.SUSPENDED -> 0.5f
                    else -> 0.4f
                }
            } else null
        } ?: 0.9f

        binding?.memberTabContainer?.guidelineForTitle?.setGuidelinePercent(percent)
    }

    fun showCIRewardsSnackbar() {
        if(PharmacyPreferences(context).displayCIRewardsSnackBar()) {
            this.context?.let { context->
                val content: View = requireActivity().findViewById(android.R.id.content)
                val text = SpannableStringBuilder()
                    .append(getString(R.string.customer_id_rewards_snackbar_text))
                // The margin and the 64 padding are resolved here and handed to
                // Util.displayCISnackBar along with the activity's content view.
                val margin : Int = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8)
                val padding = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64)
                Util.displayCISnackBar(content, text, padding,margin, context)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The campaign id is cleared on every hide and every show.
        Util.clearFpCampaignID()
        memberViewModel.isMemberFragmentVisible = !hidden
        // The view timer starts only when the screen becomes visible while the FP tab flag is
        // true.
        if(!hidden && memberViewModel._isFPTab.value == true) {
            startTimer("TabMemberFreshPass View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }

        //Handle Member dashboard navigation
        val memberDashboardSelected = dashboardViewModel.bottomHomeNavigationItemSelectedTitle.value == getString(R.string.dashboard_member)
        // The status bar colors below apply only when the screen is visible and the member item is
        // selected in the bottom navigation.
        val isMemberTab = (!hidden && memberDashboardSelected)

        // A visible deliverySubscriptionLanding fragment in the activity's manager also counts as
        // FP for the status bar color.
        val isFreshPass = (activity as? MainActivity)?.fm?.findFragmentByTag("deliverySubscriptionLanding")?.isVisible?:false
        val activeTab = binding?.memberTabContainer?.tabLayout?.run {
            getTabAt(selectedTabPosition)
        }
        activeTab?.let { currentlyActiveTab ->

            memberViewModel.setMemberTabSelected(currentlyActiveTab.text == getString(R.string.wallet)
                    || currentlyActiveTab.text == getString(R.string.rewards))
            setFPStatusBarColor(requireActivity(), ((isMemberTab && currentlyActiveTab.text == getString(R.string.fresh_pass))||isFreshPass),(isMemberTab &&(currentlyActiveTab.text == getString(R.string.wallet) || currentlyActiveTab.text == getString(R.string.rewards))))
            setUpViews(isWalletTab = currentlyActiveTab.text == getString(R.string.wallet))
        }

        // When shown, and not returning through FP cancel-to-home, this reloads the current page,
        // rechecks the snackbar and honours a pending wallet request. The early return leaves
        // fpCancelToHomeNav untouched on that path.
        if (!hidden) {
            if (!mainActivityViewModel.fpCancelToHomeNav) {
                reloadViewPagerScreens()
                showCIRewardsSnackbar()
                switchToWalletTab()
                return
            }
        }
        // Reached when hiding or on the cancel-to-home path; resetting the flag lets the next show
        // reload normally.
        mainActivityViewModel.fpCancelToHomeNav = false
    }

    private fun reloadViewPagerScreens() {
        val pagerAdapter = binding?.memberViewPager?.adapter
        // The adapter itself ignores a null or out-of-range currentItem.
        if ( pagerAdapter is MemberViewPagerAdapter) {
            pagerAdapter.reloadDataAndUI(binding?.memberViewPager?.currentItem)
        }
    }

    private fun setTabBackground() {
        val viewPager = binding?.memberViewPager
        val pagerAdapter = viewPager?.adapter
        if (pagerAdapter is MemberViewPagerAdapter) {
            val position = viewPager?.currentItem
            // Unlike handleTabSelection, these flags come from the pager position, not from tab
            // titles.
            val isFresh = position == 1
            //Covers Wallet = 2, FP = 1, FORU=0 and account tab =3
            val isMember = position == 0 || position == 2
            setFPStatusBarColor(requireActivity(), isFresh, isMember)
            memberViewModel.setMemberTabSelected(isMember)
            memberViewModel.setFPTabSelected(isFresh)
            memberViewModel.setWalletTabSelected(position == 2)
            memberViewModel.setForUTabSelected(position == 0)
            memberViewModel.setAccountTabSelected(position == 3)
        }
    }

    /**
     * Updates member page UI as per member tab selected
     * Saves pill data
     * @see MemberSubscriptionTypes
     */
    fun setMemberPillData(
        type: MemberSubscriptionTypes? = MemberSubscriptionTypes.ERROR,
        response: DataWrapper<SubscriptionsDetails>? = null
    ) {
        // Stores the response and type for the pages to read, then moves the title guideline for
        // that type; with the default ERROR it goes to 0.9.
        memberViewModel.subscriptionsDetailsResponseWrapper = response
        memberViewModel.memberPillType.set(type)
        setUpViews(type)
    }

    private fun addClickListeners() {
        binding?.memberTabContainer?.ivSearchDeals?.setOnClickListener {
            navigateSafely(R.id.action_memberFragment_to_searchContainer)
        }
        binding?.memberTabContainer?.ivCart?.setOnClickListener {
            launchCartFragment()
        }
        binding?.memberTabContainer?.tvCartCount?.setOnClickListener {
            launchCartFragment()
        }
        // The title opens the account screen only while the my-account feature is enabled.
        if (com.dornerel.mcommerce.android.util.Utils.isMyAccountFeatureEnabled()) {
            binding?.memberTabContainer?.textViewTitlePartOne?.setOnClickListener {
                (requireActivity() as MainActivity).launchAccountFragment()
            }
        }
    }

    private fun observeScreenNavigation() {
        // Removing this owner's observers first means a repeated call does not deliver each event
        // twice.
        memberViewModel.screenNavigationLiveDataObserver.removeObservers(viewLifecycleOwner)
        memberViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            when (screenNavigation.screenNavigationAction) {
                // Home-screen action ids are turned into direct navigation to their destination
                // ids, carrying the event's extras.
                R.id.action_homeFragment_to_fPSettingsFragment -> findNavController().navigate(
                    R.id.fPSettingsFragment,
                    screenNavigation.extraData
                )
                R.id.action_homeFragment_to_fPUnSubscriberChoosePlanFragment -> findNavController().navigate(
                    R.id.fPUnSubscriberChoosePlanFragment,
                    screenNavigation.extraData
                )
                R.id.fpChangePlanCompleteFragment -> findNavController().navigate(
                    R.id.fpChangePlanCompleteFragment,
                    screenNavigation.extraData
                )
            }
        }
    }

    private fun observeDashboardViewModelScreenNavigation() {
        // Same de-duplication as observeScreenNavigation, for the activity-scoped dashboard
        // events.
        dashboardViewModel.screenNavigationObserver.removeObservers(viewLifecycleOwner)
        dashboardViewModel.screenNavigationObserver.observe(viewLifecycleOwner) { screenNavigation ->
            when (screenNavigation.screenNavigationAction) {
                // Switch to the ForU tab
                3006 -> {
                    switchToMemberForYouFragment(true) //will scroll to top of recycler view
                }
                // Switch to the FreshPass tab coming from account or settings
                3009 -> {
                    // Missing extras fall back to an empty string and false.
                    memberViewModel.subscriptionTypeCancelled = screenNavigation.extraData?.getString("freshPassStatusForAccountAndSettingsFlow") ?: ""
                    memberViewModel.fpFromHomeBanner = screenNavigation.extraData?.getBoolean("fpFromHomeBanner")?: false
                    switchToMemberFPFragment()
                }
                // Switch to the FreshPass tab with banner data
                3016 -> {
                    memberViewModel.bannerTitle = screenNavigation.extraData?.getString(DataKeys.BANNER_TITLE.toString()) ?: ""
                    memberViewModel.bannerRank = screenNavigation.extraData?.getString(DataKeys.RANK.toString()) ?: ""
                    switchToFPTab()
                }
                // Open the account tab
                3031 -> {
                    openMyAccountTab = true
                    switchToMyAccountTab()
                }
                // Open the wallet tab
                3048 -> {
                    openWalletTab = true
                    switchToWalletTab()
                }
                // Queues the wallet tab selection, then opens the pet card sheet right away.
                R.id.navigatePetCardBottomSheetFragment -> {
                    openWalletTab = true
                    switchToWalletTab()
                    findNavController().navigate(R.id.navigatePetCardBottomSheetFragment)
                }
                R.id.seeAllRewardFragment ->
                    findNavController().navigate(R.id.seeAllRewardFragment)
                R.id.referAndEarnFragment ->
                    findNavController().navigate(R.id.referAndEarnFragment)
                R.id.profileAndPreferencesFragment ->
                    findNavController().navigate(R.id.profileAndPreferencesFragment, screenNavigation.extraData)
            }
        }
    }

    /**
     * Switches to the ForU tab
     * @see memberViewModel.setScrollPositionToTop
     */
    fun switchToMemberForYouFragment(setScrollPositionTop: Boolean = false) {
        // Set before the posted selection, so the for-you page can read it once it is selected.
        memberViewModel.setScrollPositionToTop = setScrollPositionTop
        Handler().post {
            binding?.memberTabContainer?.tabLayout?.apply {
                selectTab(getTabAt(0))
            }
        }
    }

    /**
     * Switches to FP tab
     */
    private fun switchToMemberFPFragment() {
        // Marks the FP tab as reached from account or settings before switching to it.
        memberViewModel.isComingFromAccountOrSettings.value = true
        switchToFPTab()
    }

    fun switchToFPTab(fromForULearnMore: Boolean = false) {
        // The for-you flag is cleared at once; the selection happens later in the posted block and
        // is skipped when index 1 is already selected.
        memberViewModel.setForUTabSelected(false)
        Handler().post {
            binding?.memberTabContainer?.tabLayout?.apply {
                if (selectedTabPosition != 1) {
                    selectTab(getTabAt(1))
                }
            }
        }
        if (fromForULearnMore) {
            // This flag is only ever set to true here, never cleared.
            memberViewModel.fpFromForULearnMoreCta = true
        }
    }

    /**
     * It handles the selection of Wallet tab as default fragment in Member Tab
     */
    override fun refreshAdapter() {
        // Detaching the old adapter comes first; setupTabViewPager then attaches a new one with an
        // empty fragment cache and rebuilds the tabs.
        binding?.memberViewPager?.adapter = null
        setupTabViewPager()
        binding?.memberTabContainer?.tabLayout?.apply {
            // Index 2 is the wallet tab in the full tab layout; banners without FreshPass use 1.
            selectTab(getTabAt(if (Utils.isHaggenBanner() || Utils.isAndronicosBanner()) 1 else 2), true)
        }
    }

    fun showMemberForYouBirthdayBottomSheet() {
        // A new sheet is made each time. Its dismiss event reloads the pager's current page.
        val instance = ProvideBirthdayDateFragment.getInstance()

        // The sheet is the lifecycle owner, so this observer lasts only as long as the sheet.
        instance.birthdayDetailsDismissAction.observe(instance, Observer{
            reloadViewPagerScreens()
        })

        instance.show(childFragmentManager, TAG)
    }

    override fun onDestroyView() {
        // Cleared before super so nothing touches the old view after it is destroyed.
        binding = null
        super.onDestroyView()
    }
}
