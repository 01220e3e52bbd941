/*
 * Shows the member's rewards in a tabbed list and lets them clip or redeem them, with
 * SeeAllRewardsViewModel doing the loading and the clip calls. onViewCreated binds the layout,
 * starts a load timer and a fetch, then registers observers that turn view-model events into
 * dialogs, snackbars, bottom sheets, navigation and analytics calls. Clips started from this
 * fragment go through onClipOfferConfirmed, and their results come back through the
 * redeem-success, multi-clip and toast observers. The isAppWentToBg flag, set in onStop, decides
 * whether onResume or onHiddenChanged restarts the load timer.
 */
package com.gg.uma.feature.reward.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.core.analytics.audit.TimerType
import com.gg.uma.api.model.reward.MultiClipItem
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.usecase.MemberBaseFragment
import com.gg.uma.extension.isFragmentInBackStack
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.member.viewmodel.MemberForYouViewModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.viewmodel.SeeAllRewardViewModelFactory
import com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel
import com.gg.uma.feature.wallet.ui.RedeemedHistoryFragment
import com.gg.uma.util.FPUtils
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllRewardBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class SeeAllRewardFragment : MemberBaseFragment(R.layout.fragment_see_all_reward) {
    companion object {
        private const val SHORTCUT_DELAY = 100L

        /**
         * Used as the log tag, in the use-points analytics map, and as the fragment tag of the
         * bottom sheets shown here.
         */
        val TAG: String = "SeeAllRewardFragment"
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so observers reach views only through
     * safe calls.
     */
    private var binding: FragmentSeeAllRewardBinding? = null
    /**
     * When true, back pops the stack directly and successful redeems or clips go to
     * handleNavigationFromShortcuts instead of a snackbar.
     */
    private var isFromShortcuts: Boolean = false
    private var mainActivityViewModel: MainActivityViewModel? = null
    /**
     * Assigned only in initViewModel when a context exists; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SeeAllRewardsViewModel

    /**
     * True from onStop until onResume runs while the fragment is visible; it also keeps
     * onHiddenChanged from restarting the timer.
     */
    private var isAppWentToBg: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because onViewCreated reads viewModel straight away.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("seeAllRewards")
        LogAdapter.debug(TAG, "onViewCreated")
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            // Binding to the view lifecycle stops bound LiveData expressions from updating once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel

            // Move accessibility focus to the back button once the view is laid out
            with(ivBack) {
                handler.post {
                    requestFocus()
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }

            // Started before the fetch so the measurement covers the whole load; it stops when
            // stopRewardsLoadingTimer emits.
            rewardsLoadingStartTimer()

            viewModel.fetchRewardData()

            ivBack.setOnClickListener { onBackPressed() }
            chevron.setOnClickListener {
                // getTabAt returns null past the last tab, so on the last tab nothing happens,
                // e.g. with 3 tabs and position 2 selected, getTabAt(3) is null.
                rewardsTabBar.getTabAt(rewardsTabBar.selectedTabPosition + 1)?.let {
                    rewardsTabBar.selectTab(it)
                }
            }
        }

        // With no arguments or no "see-all-rewards" key, false is passed.
        viewModel.setFromForUSeeAllRewards(arguments?.getBoolean("see-all-rewards") ?: false)
        observeScreenNavigation()

        // Messages are matched against localized strings: a clip failure gets the clip dialog,
        // offline or generic errors get the rewards dialog with the app name formatted in, and any
        // other message shows nothing.
        viewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            if (it == getString(R.string.clip_error_dialog_desc)) {
                showErrorDialog(
                    getString(R.string.clip_rewards_error_title),
                    getString(R.string.clip_error_dialog_desc),
                    getString(R.string.clip_error_dialog_button),
                    null
                )
            } else if (it == getString(R.string.internet_not_enabled)
                || it == getString(R.string.generic_error_message)
            ) {
                showErrorDialog(
                    getString(R.string.rewards_error_title),
                    String.format(
                        getString(R.string.rewards_error_dialog_description),
                        getString(aci.menu.R.string.app_name)
                    ),
                    getString(R.string.ok),
                    null
                )
            }
        }

        viewModel.clippedRewardLiveDataObserver.observe(viewLifecycleOwner) {
            it?.let {
                // The clip is sent again only when the selected reward is refundable; null
                // emissions are ignored.
                if (viewModel.rewardsItemUiData?.isRewardRefundable == true) {
                    onClipOfferConfirmed()
                }
            }
        }
        viewModel.isTabBarLoaded().observe(viewLifecycleOwner) {
            if (it == true) {
                // The tab bar becomes reachable by accessibility services only once tabs are
                // loaded; false or null leaves it as it is.
                binding?.rewardsTabBar?.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
        viewModel.onTabSelected.observe(viewLifecycleOwner) {
            // Each tab change scrolls the list back to its first row.
            binding?.rvRewards?.layoutManager?.scrollToPosition(0)
        }

        viewModel.isProgressObserver().observe(viewLifecycleOwner) {
            // Only acts on the button held in redeemButtonLiveData; with none there, progress
            // changes are ignored.
            val buttonView = viewModel.redeemButtonLiveData.value
            if (buttonView != null) {
                buttonView.setShowProgress(it)
                if (it.not()) {
                    // When progress ends, the button state is set to false and its title restored,
                    // empty if no reward is selected.
                    buttonView.setBtnState(it)
                    buttonView.setBtnText(viewModel.rewardsItemUiData?.redeemButtonTitle ?: "")
                }
            }
        }
        viewModel.isRedeemAPISuccessObserver().observe(viewLifecycleOwner) {
            if (it) {
               // A false value is ignored; on success the snackbar action reloads reward data.
               if (isFromShortcuts)
                    handleNavigationFromShortcuts(viewModel.rewardsItemUiData)
                else
                    displaySnackBar(
                        true,
                        viewModel.rewardsItemUiData
                    ) {
                        viewModel.fetchRewardData()
                    }
            }
        }

        viewModel.showFinalRedeemBottomSheet.observe(viewLifecycleOwner) { (selectedQuantity, rewardItem) ->
            val bottomSheetDialogFragment = RedeemRewardBottomSheetDialogFragment(selectedQuantity)
            callAnalyticsTrackAction("modalView", AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, "redeem-reward-not-reversed|view"))
            // The sheet itself is the lifecycle owner, so this observation ends when the sheet is
            // destroyed.
            bottomSheetDialogFragment.clipConfirmedCallback.observe(
                bottomSheetDialogFragment
            ) {
                onClipOfferConfirmed()
            }
            bottomSheetDialogFragment.show(childFragmentManager, TAG)
        }

        viewModel.refreshAndTryAgainObserver.observe(viewLifecycleOwner) {
            if (it) {
                // Progress is posted first so the button shows its spinner before the clip is
                // resent.
                viewModel.get_isProgress().postValue(true)
                onClipOfferConfirmed()
            }
        }

        viewModel.showToastObserver.observe(viewLifecycleOwner) {
            // The failure snackbar appears only when the last redeem did not succeed; its action
            // retries the clip.
            if (!viewModel.isRedeemApiSuccess()) {
                displaySnackBar(false) {
                    onClipOfferConfirmed()
                }
            }
        }

        // When screen is loaded for first time
        viewModel.balanceLivedata.observeOnce(viewLifecycleOwner) {
            // The page-state analytics map is built by getScreenLoadTrackStateData from the
            // balance value.
            LoyaltyAnalytics.loyaltyTrackStateWithMap(
                "reward-use-points-page",
                viewModel.getScreenLoadTrackStateData(it)
            )
        }

        // Multi-clip observer
        viewModel.multiClipObserver.observe(viewLifecycleOwner) { (success, multiClipItem) ->
            val updatedMultiClipItem = multiClipItem?.let { it ->
                if (success && !it.isUnclip() && isFromShortcuts) {
                    // A successful clip, not an unclip, from shortcuts navigates; otherwise a
                    // snackbar reports success or failure and whether it was an unclip, and its
                    // action retries only on failure.
                    handleNavigationFromShortcuts(it.dataModel)
                } else {
                    displaySnackBar(success, it.dataModel, it.isUnclip()) {
                        if (!success) onClipOfferConfirmed()
                    }
                }
                // On success the stepper click is tracked and an updated copy is built by
                // updateMultiClipItemBasedOnFlowType; on failure or a null item the result is
                // null.
                if (success) {
                    val additionalInfoMap = hashMapOf<DataKeys, Any>()
                    additionalInfoMap[DataKeys.IS_USE_POINTS_ITEM_STEPPER_CLICK] = true
                    val map = RewardUtils.getTrackActionDataForUsePtsBtn(TAG, it)
                    AdobeAnalytics.trackAction(map, additionalInfoMap)
                    it.copy(MemberForYouViewModel.updateMultiClipItemBasedOnFlowType(it))
                } else {
                    null
                }
            }
            // Always called, so the summary also receives null after a failure.
            viewModel.updateSummaryScreenAfterClip(updatedMultiClipItem)
        }
        viewModel.showCannotReclaimBottomSheet.observe(viewLifecycleOwner) {
            if (it) {
                CannotReclaimBottomSheetDialogFragment().show(childFragmentManager, TAG)
            }
        }
        viewModel.updatedRewardsList

        viewModel.stopRewardsLoadingTimer.observe(viewLifecycleOwner) {
            rewardsLoadingStopTimer()
        }
    }

    /**
     * In the header-title flow or from shortcuts it pops straight away. Otherwise it finds the
     * dashboard under tag "home": with member tab V2 it pops if memberFragmentV2 is in the back
     * stack, else navigates to member for-you; without V2 it switches the bottom tab to wallet. It
     * returns true in every case, even when the activity is not MainActivity or "home" is absent.
     */
    override fun onBackPressed(): Boolean {
        if (FPUtils.isHeaderTitleBackgroundFlow() || isFromShortcuts) {
            parentFragmentManager.popBackStackImmediate()
        } else {
            val fragment = requireActivity()
            if (fragment is MainActivity) {
                fragment.fm?.findFragmentByTag("home")
                    ?.let { homeFragment ->
                        (homeFragment as? DashBoardFragment)?.let {
                            if (Util.isFromMemberTabV2()) {
                                if (isFragmentInBackStack(R.id.memberFragmentV2)) {
                                    it.popBackStack()
                                } else {
                                    it.navigateToMemberForYouFragment()
                                }
                            } else {
                                it.setBottomNavigationViewTab(R.id.walletContainerFragment)
                            }
                        }
                    }
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs only on the first resume after onStop while visible; clearing the flag stops later
        // resumes from repeating it.
        if(isAppWentToBg && isVisible) {
            setCurrentlyVisiblePageName("seeAllRewards")
            rewardsLoadingStartTimer()
            viewModel.updatedRewardsList
            isAppWentToBg = false
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The page name is set each time the fragment is shown, but the timer restarts only when
        // the flag is not set.
        if(!hidden) {
            setCurrentlyVisiblePageName("seeAllRewards")
        }
        if (!hidden && !isAppWentToBg) {
            rewardsLoadingStartTimer()
            viewModel.updatedRewardsList
        }
    }

    private fun initViewModel() {
        context?.let {
            // Scoped to this fragment's store, so this view model is not shared with other
            // screens, while MainActivityViewModel comes from the activity's store.
            viewModel = ViewModelProvider(
                viewModelStore,
                SeeAllRewardViewModelFactory(it)
            )[SeeAllRewardsViewModel::class.java]

            mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        }
    }

    override fun onStop() {
        super.onStop()
        isAppWentToBg = true
    }

    override fun onDestroyView() {
        // References are dropped before super so nothing here holds the destroyed view.
        binding = null
        mainActivityViewModel = null
        super.onDestroyView()
    }


    private fun observeScreenNavigation() {
        // Handled only while the view exists; three kinds of action are routed differently.
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            view?.let { view2 ->
                val screenNavigation = it.screenNavigationAction
                when (screenNavigation) {
                    R.id.redeemedHistoryFragment -> {
                        (activity as? MainActivity)?.let { mainActivity ->
                            val currentFragment = Utils.getCurrentDisplayingUMAFragment(
                                mainActivity as BaseActivity
                            )
                            // Skips the navigation when the redeemed history screen is already
                            // showing, so it is not stacked twice.
                            if (currentFragment !is RedeemedHistoryFragment) {
                                findNavController().navigate(
                                    R.id.redeemedHistoryFragment,
                                    it.extraData
                                )
                            }
                        }
                    }

                   R.id.see_all_reward_to_detail_cta -> {
                        val rewardsDetailsFragment = RewardDetailsFragment.getInstance()
                        rewardsDetailsFragment.arguments = it.extraData
                        // The dialog owns this observation and closes itself only when the last
                        // redeem succeeded; its tag is the action id as text.
                        rewardsDetailsFragment.rewardsDetailDismissAction.observe(rewardsDetailsFragment) {
                            if (viewModel.isRedeemApiSuccess()) {
                                rewardsDetailsFragment.dismiss()
                            }
                        }
                       rewardsDetailsFragment.show(childFragmentManager, screenNavigation.toString())
                    }
                    else -> {
                        // Any other action goes through this view's nav controller with its extra
                        // data as arguments.
                        Navigation.findNavController(view2).navigate(
                            it.screenNavigationAction,
                            it.extraData
                        )
                    }
                }
            }
        }
    }

    private fun handleNavigationFromShortcuts(rewardsUiModel: RewardsItemUiData? = null) {
    }

    private fun showErrorDialog(title: String, desc: String, positiveButton: String?, negativeButton: String?) {
        // Each non-null label becomes a button that just dismisses the dialog; a null label adds
        // no button.
        val positive = positiveButton?.let {
            DialogButton(it, DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
            })
        }
        val negative = negativeButton?.let {
            DialogButton(it, DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
            })
        }
        com.dornerel.mcommerce.android.util.Utils.showMessageDialog(title, desc, positive, negative, null, Gravity.CENTER)
    }
    override fun onClipOfferConfirmed() {
        // Does nothing when no reward is selected; multi-clip rewards are wrapped in a
        // MultiClipItem tagged "clip_reward", others pass null.
        viewModel.rewardsItemUiData?.let { rewardsItemUiData ->
            val multiClipItemInfo = if (Util.isMultiClipItem(rewardsItemUiData)) MultiClipItem(rewardsItemUiData, "clip_reward") else null
            viewModel.clipOffer(rewardsItemUiData, multiClipItemInfo)
        }
    }
    private fun rewardsLoadingStartTimer() {
        // Marks the timer as started in the view model; rewardsLoadingStopTimer stops the timer by
        // the same name.
        viewModel.setStartedRewardsLoadingTimer(true)
        startTimer("GR Clip Rewards View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    private fun rewardsLoadingStopTimer() {
        stopTimer("GR Clip Rewards View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    fun callAnalyticsTrackAction(modalAction: String, dataMap: HashMap<DataKeys, Any?>){
        // Forwards the action name and data map unchanged to the analytics call.
        AdobeAnalytics.trackAction(modalAction,dataMap)
    }

}
