/*
 * Hosts the rewards screen. It binds the layout to a RewardViewModel scoped to this fragment,
 * starts the reward data load, and reacts to three LiveData streams: navigation requests, error
 * messages and progress visibility. The summary is refreshed after the app returns from the
 * background, when the fragment is hidden or shown, and when a reward detail dialog is dismissed.
 * The status bar is switched to the brand colour with light icons while this screen is up, and
 * reset to white with dark icons when it is hidden or its view is destroyed.
 */
package com.gg.uma.feature.reward.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.reward.viewmodel.RewardViewModel
import com.gg.uma.feature.reward.viewmodel.RewardViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentRewardBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

class RewardFragment : BaseFragment(R.layout.fragment_reward) {
    private var binding: FragmentRewardBinding? = null
    /**
     * This flag is set in onStop and consumed in onResume, so the summary refreshes only on a
     * return after the fragment has been stopped.
     */
    private var isAppWentToBg = false

    internal lateinit var rewardViewModel: RewardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // The view model must exist before the argument is written. A missing or null
        // "page_action" becomes an empty string.
        rewardViewModel.pageAction = arguments?.getString("page_action", "") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogAdapter.debug(TAG, "onViewCreated")
        // The binding is kept only between onViewCreated and onDestroyView. Its lifecycle owner is
        // the view's, so data-bound LiveData stops updating once the view goes away.
        binding = DataBindingUtil.bind(view)
        binding?.let { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewmodel = rewardViewModel
            val toolbar = binding.toolbarRewardSummary
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            toolbar.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
            // Move accessibility focus to the first toolbar child
            val toolbarTitle = toolbar[0]
            toolbarTitle.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            toolbarTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            // The view model also acts as the click listener, and the layout receives it through
            // the listener variable.
            binding.listener = rewardViewModel as OnClick<BaseUiModel>
            binding.position = 0
        }
        // Observers are registered before getRewardData starts, so progress, error and navigation
        // updates from the first load reach this view.
        setUpObservers()
        (requireActivity() as MainActivity).stopProgressDialog()
        rewardViewModel.getRewardData()
        // Bitwise AND with the inverted LIGHT_STATUS_BAR flag clears only that bit. For example,
        // 0x2010 & ~0x2000 gives 0x0010, so the other flags survive and the status bar icons turn
        // light on the brand colour.
        setStatusBarColor(com.dornerel.andztp.R.color.uma_primary_4, requireActivity().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())

    }

    override fun onResume() {
        super.onResume()
        // The very first onResume skips this because the flag is still false, and the initial load
        // already ran in onViewCreated.
        if (isAppWentToBg && isVisible){
            rewardViewModel.updateSummaryScreenAfterClip()
            isAppWentToBg = false
        }
    }

    private fun setStatusBarColor(color: Int, theme: Int) {
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), color)
        // This assigns the whole systemUiVisibility value rather than merging into it, so callers
        // must pass the complete flag set they want.
        requireActivity().window.decorView.systemUiVisibility = theme
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The summary is refreshed on both hide and show, while the status bar is only touched
        // when the fragment is attached.
        rewardViewModel.updateSummaryScreenAfterClip()
        if (isAdded) {
            if (!hidden) {
                setStatusBarColor(com.dornerel.andztp.R.color.uma_primary_4, requireActivity().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            } else {
                // Hidden state passes only LIGHT_STATUS_BAR, which wipes every other system UI
                // flag and gives dark icons on white.
                setStatusBarColor(com.obrelia.sdk.R.color.white, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }
    }

    private fun initViewModel(){
        if (context != null) {
            // Because the view model is stored in this fragment's own viewModelStore, it outlives
            // view recreation but not the fragment itself.
            rewardViewModel = ViewModelProvider(viewModelStore, RewardViewModelFactory(requireContext())).get(RewardViewModel::class.java)
        }
    }

    fun setUpObservers() {
        rewardViewModel.screenNavigationLiveDataObserver.observe(
            viewLifecycleOwner,
        ) { screenNavigation ->
            if (screenNavigation.screenNavigationAction == R.id.rewardDetailFragment) {
                // The detail screen gets the navigation's extraData as its arguments and is shown
                // through childFragmentManager instead of the nav controller.
                val rewardDetailFragment = RewardDetailsFragment.getInstance()
                rewardDetailFragment.arguments = screenNavigation.extraData
                // The dismiss observer uses the detail fragment as its lifecycle owner, so it
                // stops together with that fragment and triggers a summary refresh each time a
                // dismissal is emitted.
                rewardDetailFragment.rewardsDetailDismissAction.observe(rewardDetailFragment, object :  Observer<Void?> {
                    override fun onChanged(t: Void?) {
                        rewardViewModel.updateSummaryScreenAfterClip()
                    }
                })
                rewardDetailFragment.show(childFragmentManager, TAG)
            } else {
                // If the view is already gone, the navigation request is dropped silently.
                view?.let {
                    Navigation.findNavController(it).navigate(screenNavigation.screenNavigationAction, screenNavigation.extraData)
                }
            }
        }

        rewardViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            // Errors are told apart by comparing the message text with string resources. A clip
            // error gets a single-button dialog, no-internet or generic errors get retry and
            // cancel, and any other message shows nothing.
            if (it == getString(R.string.clip_error_dialog_desc)) {
                showErrorDialog(getString(R.string.clip_rewards_error_title), getString(R.string.clip_error_dialog_desc), getString(R.string.clip_error_dialog_button), null, null)
            } else if ((it == getString(R.string.internet_not_enabled) || it == getString(R.string.generic_error_message))) {
                showErrorDialog(getString(R.string.rewards_error_title), String.format(getString(R.string.rewards_error_dialog_description), getString(com.dornerel.andztp.R.string.app_name)), getString(R.string.try_again), getString(com.dornerel.andztp.R.string.cancel), "Generic Error Action")
            }
        }

        rewardViewModel.hideProgressLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                // Only true hides the progress indicator, while false or null both show it.
                if (t == true){
                    hideProgress()
                } else {
                    showProgress()
                }
            }

        })
    }

    private fun showErrorDialog(
        title: String?,
        desc: String?,
        positiveButton: String?,
        negativeButton: String?,
        action: String?
    ) {
        // Each button object is created only when a label is given, so a null label leaves that
        // button out.
        val positiveButtnonObj: DialogButton? = if (positiveButton != null) {
            DialogButton(positiveButton) { dialog, _ ->
                if (action == "Generic Error Action") {
                    // Retry reloads the reward data only for the "Generic Error Action" action; in
                    // every case the dialog is then dismissed.
                    rewardViewModel.getRewardData()
                }
                dialog.dismiss()
            }
        } else {
            null
        }
        val negativeButtonObj: DialogButton? = if (negativeButton != null) {
            DialogButton(negativeButton){ dialog, _ ->
                dialog.dismiss()
            }
        } else {
            null
        }

        Utils.showMessageDialog(title, desc, positiveButtnonObj, negativeButtonObj, null, Gravity.CENTER)
    }

    companion object {
        private const val TAG = "RewardFragment"
    }

    override fun onStop() {
        super.onStop()
        // Stopping marks the fragment as backgrounded, so the next onResume refreshes the summary
        // if the fragment is visible.
        isAppWentToBg = true
    }

    override fun onDestroyView() {
        // The status bar is restored before the binding is released, and clearing the binding
        // stops the fragment from holding the destroyed view hierarchy.
        setStatusBarColor(com.obrelia.sdk.R.color.white, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        binding = null
        super.onDestroyView()
    }

}
