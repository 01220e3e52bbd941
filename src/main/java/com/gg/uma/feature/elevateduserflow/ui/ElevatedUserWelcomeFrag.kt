/*
 * Shows either the elevated-user points-success screen or the welcome screen, picked by the
 * "ARG_SCREEN_TYPE" argument. The chosen texts and images go into a view model shared with the
 * parent fragment, which the data-bound layout then displays. onCreateView inflates the binding,
 * records the screen type, fills the header and footer, binds the view model and may move
 * accessibility focus. onViewCreated then sends analytics. updateScreen repeats the screen-type,
 * header/footer and analytics steps for new arguments on the existing view, so both paths set the
 * screen name before the analytics call.
 */
package com.gg.uma.feature.elevateduserflow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserWelcomeBinding
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ElevatedUserWelcomeFrag : BaseFragment(R.layout.fragment_elevated_user_welcome), DeeplinkProtocol {

    private lateinit var binding: FragmentElevatedUserWelcomeBinding
    /**
     * Scoped to the parent fragment, so the parent and any fragment using the same owner see one
     * instance; requireParentFragment throws if this fragment is not nested in another.
     */
    private val elevatedUserContainerViewModel: ElevatedUserContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    companion object {
        val TAG: String = "ElevatedUserWelcomeFrag"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        // With no context no view is created, the method returns null and binding stays
        // uninitialized.
        context?.let {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_elevated_user_welcome,
                container,
                false
            )
            // Lets bound observable data from the view model refresh the layout while the view
            // lifecycle is active.
            binding.lifecycleOwner = viewLifecycleOwner

            // Get screen type from arguments and set it in viewModel before binding
            val screenType =
                arguments?.getString("ARG_SCREEN_TYPE")
                    ?: "POINTS_SUCCESS"
            // A missing argument, or no arguments at all, falls back to "POINTS_SUCCESS", the same
            // default setHeaderFooter uses.
            elevatedUserContainerViewModel.screenName = screenType

            // Header and footer models are filled before the view model is bound, so the first
            // binding pass already has them.
            setHeaderFooter(arguments)
            binding.elevatedUserContainerViewModel = elevatedUserContainerViewModel
            focusCloseButton()

            return binding.root
        }
        return null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Call trackState after binding in onCreateView
        callTrackState()
    }

    private fun callTrackState() {
        val screenName = elevatedUserContainerViewModel.getAnalyticsScreenName()
        // Holds only "sf.nav" when that argument exists; otherwise an empty map is sent.
        val map = ConcurrentHashMap<String, Any?>()
        arguments?.getString("sf.nav")?.let { sfNav ->
            map["sf.nav"] =
                elevatedUserContainerViewModel.getSfNavForAnalytics(sfNav, screenName)
        }
        // For example, screen name "welcome" gives the page path parts "shop", "elevated-exp",
        // "welcome".
        trackState(
            PagePath("shop", "elevated-exp", screenName),
            map
        )
    }

    private fun setHeaderFooter(arguments: Bundle?) {
        // Null arguments leave the view model untouched, and a screen type matching neither branch
        // also sets nothing.
        arguments?.let {
            val screenType = it.getString("ARG_SCREEN_TYPE", "POINTS_SUCCESS")

            when (screenType) {
                "POINTS_SUCCESS" -> {
                    val headerTitle = getString(R.string.elevated_success_header)
                    val title =
                        getString(R.string.elevated_success_title, getString(R.string.safeway))
                    val subtitle = getString(R.string.elevated_success_subtitle)
                    val backgroundImage = R.drawable.ic_elevated_success_bg
                    val headerTextIcon = R.drawable.ic_elevated_header_text_icon
                    val headerIcon = true

                    elevatedUserContainerViewModel.setHeaderUIModel(
                        headerImageRes = backgroundImage,
                        headerTitle = headerTitle,
                        headerTextIconRes = headerTextIcon,
                        headerTextIconShow = headerIcon,
                        title = title,
                        subTitle = subtitle,
                        buttonShow = true
                    )
                    val continueText = getString(com.dornerel.andztp.R.string.continue_btn)
                    elevatedUserContainerViewModel.setFooterUIModel(
                        continueText,
                        secondaryButtonShow = false,
                        primaryButtonShow = true
                    )
                }
                "WELCOME_SCREEN" -> {
                    // Test C applies when the A/B value equals the mbox_content_c string, ignoring
                    // case.
                    val isTestC = elevatedUserContainerViewModel.abTestingElevatedMboxValue
                        .equals(getString(R.string.mbox_content_c), ignoreCase = true)
                    // Verified and not test C gives the complete-profile title. Verified under
                    // test C, or not verified, gives the incomplete-profile title.
                    val showCompleteProfile =
                        elevatedUserContainerViewModel.isIdentityVerified && !isTestC
                    val headerTitle = if (showCompleteProfile) {
                        getString(R.string.elevated_welcome_complete_profile_title)
                    } else {
                        getString(R.string.elevated_welcome_incomplete_profile_title)
                    }
                    // Under test C the subtitle is the no-points one whatever the verification
                    // state. Otherwise it follows verification alone.
                    val subtitle = if (isTestC) {
                        getString(R.string.elevated_welcome_no_points_subtitle)
                    } else {
                        if (elevatedUserContainerViewModel.isIdentityVerified) {
                            getString(R.string.elevated_welcome_complete_profile_subtitle)
                        } else {
                            getString(R.string.elevated_welcome_incomplete_profile_subtitle)
                        }
                    }
                    val title = getString(
                        R.string.elevated_welcome_header,
                        getString(R.string.safeway)
                    )
                    val backgroundImage = R.drawable.ic_elevated_welcome_banner
                    val headerIcon = true
                    val headerTextIcon = R.drawable.ic_elevated_header_text_icon
                    val buttonShow = true
                    val dialogShow = false

                    // Unlike the points-success branch, the branded welcome string goes into
                    // headerTitle and the profile-based string into title.
                    elevatedUserContainerViewModel.setHeaderUIModel(
                        headerImageRes = backgroundImage,
                        headerTitle = title,
                        headerTextIconRes = headerTextIcon,
                        headerTextIconShow = headerIcon,
                        title = headerTitle,
                        subTitle = subtitle,
                        buttonShow = buttonShow,
                        dialogShow = dialogShow
                    )
                    val startShopping = getString(R.string.start_shopping)
                    elevatedUserContainerViewModel.setFooterUIModel(
                        startShopping,
                        secondaryButtonShow = false,
                        primaryButtonShow = true
                    )
                }
            }
        }
    }

    /**
     * Only acts when Utils.isAdaEnabled() is true. The coroutine runs on the fragment's
     * lifecycleScope and is cancelled when the fragment is destroyed.
     */
    private fun focusCloseButton() {
        if (Utils.isAdaEnabled()) {
            lifecycleScope.launch {
                // Waits 100 ms so the inflated view is attached before focus is requested on it.
                delay(100) // Short delay before moving accessibility focus
                binding.pointsSuccessClose.requestFocus()
                binding.pointsSuccessClose.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    /**
     * Refreshes the already-created screen for a new screen type without inflating again; it does
     * not move accessibility focus.
     */
    fun updateScreen(args: Bundle) {
        // setArguments throws if the fragment is added and its state has already been saved.
        this.arguments = args // Update arguments so setHeaderFooter can read them
        // Update screen name in viewModel
        val screenType =
            this.arguments?.getString("ARG_SCREEN_TYPE")
                ?: "POINTS_SUCCESS"
        elevatedUserContainerViewModel.screenName = screenType
        setHeaderFooter(this.arguments)
        callTrackState()
    }

    /**
     * Section name reported through DeeplinkProtocol; always the same constant.
     */
    override fun getPushSection(): String = "magicalPush"
}
