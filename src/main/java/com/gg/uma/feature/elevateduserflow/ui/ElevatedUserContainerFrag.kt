/*
 * Hosts a nested navigation graph for a multi-step flow and turns the shared footer and close
 * clicks from its child screens into the right transition, based on a screen name kept in a shared
 * view model. onCreate makes the host window fullscreen and builds the view model. onViewCreated
 * then sets up the footer, starts observing click tags, seeds the screen name and the A/B value,
 * and writes flow flags to UserPreferences. The first screen depends on whether a welcome-offer
 * deal was passed in the arguments. Each click tag goes to a cancel, continue or do-later handler
 * that switches on the screen name. The paths that leave for home clear the fullscreen flag and
 * open home through MainActivity.
 */
package com.gg.uma.feature.elevateduserflow.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.andztp.util.shouldShowRequestPermissionRationaleCompat
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity

class ElevatedUserContainerFrag : BaseContainerFragment(R.layout.fragment_elevated_user_container), DeeplinkProtocol {

    private lateinit var elevatedUserContainerViewModel: ElevatedUserContainerViewModel

    /**
     * Read on first access and then cached; it is null when there are no arguments or the key is
     * absent. API 33 and later use the typed getParcelable overload, while older versions fall
     * back to the deprecated untyped call.
     */
    private val welcomeOfferDeal by lazy {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("WELCOME_OFFER_BOTTOM_UI_MODEL", DealUiModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<DealUiModel>("WELCOME_OFFER_BOTTOM_UI_MODEL")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fullscreen flag goes on the hosting activity's window, so it outlives this fragment;
        // callCloseClick and the WELCOME_SCREEN continue branch clear it before going home.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        // The view model is lateinit, so it must be assigned here before onViewCreated or
        // startDestination touch it, or those reads throw.
        setUpViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        elevatedUserContainerViewModel.setFooterUIModel(
            getString(com.dornerel.andztp.R.string.continue_btn),
            getString(R.string.elevated_user_footer_later_text), showDoLaterButton = true
        )

        setObservers()

        // Every handler switches on this string; it starts at CLIP_OFFERS, and a value that no
        // branch matches only reaches callCloseClick through cancel.
        elevatedUserContainerViewModel.screenName = "CLIP_OFFERS"

        // With arguments present but no key, the default "" is returned; with no arguments at all
        // the result is null, which the next line turns into "".
        val mboxValue = arguments?.getString("ELEVATED_USER_MBOX_VALUE", "")
        elevatedUserContainerViewModel.abTestingElevatedMboxValue = mboxValue ?: ""
        // These preference writes happen only while a context is attached; if none is attached,
        // they are skipped.
        context?.let {
            UserPreferences(it).apply {
                this.elevatedUserMboxValue = elevatedUserContainerViewModel.abTestingElevatedMboxValue
                this.userFromElevatedFlow = true
                this.setElevatedNewUser(false)
            }
            UserUtils.enableDisableElevatedTutorialOnMember(it, true)
        }
    }

    override val containerId: Int get() {
        return R.id.elevated_fragment_container
    }

    override val graphId: Int get() {
        return R.navigation.nav_graph_elevated_user
    }


    override val startDestination: Int get() {
        // This getter has a side effect: each read also stores the deal in the view model. With a
        // deal the flow starts on elevatedUserFrag; without one it starts on the phone/email
        // screen.
        return if (welcomeOfferDeal != null) {
            elevatedUserContainerViewModel.welcomeOfferResponse = welcomeOfferDeal
            R.id.elevatedUserFrag
        } else {
            R.id.elevatedUserPhoneEmailFrag
        }
    }

    private fun setObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so click
        // handlers never run against a missing view.
        elevatedUserContainerViewModel.clickEvent.observe(viewLifecycleOwner) {
            handleOnBackPress(it)
        }
    }

    private fun handleOnBackPress(tag: String) {
        // Tags other than these three, such as OTP_VERIFICATION_CHANGE_CLICK, are ignored here.
        when (tag) {
            CANCEL_ICON -> handleCancelButton()
            CONTINUE -> handleContinueButton()
            DO_LATER -> handleDoLaterButton()
        }
    }

    private fun handleCancelButton() {
        when (elevatedUserContainerViewModel.screenName) {
            "CLIP_OFFERS" -> {
                navigateSafely(R.id.action_elevatedUserFrag_to_elevatedUserPhoneEmailFrag)
            }
            "PHONE_EMAIL" -> {
                context?.let {
                    CoreUIUtils.hideKeyboard(it, view)
                }
                // Clearing verification and passing isSkipped=true rules out the POINTS_SUCCESS
                // branch of navigateFromPhoneEmail, so close leads only to the notification or
                // welcome screen.
                elevatedUserContainerViewModel.isIdentityVerified = false
                navigateFromPhoneEmail(true, "close")
            }
            "PHONE_EMAIL_OTP_VERIFICATION" -> {
                // The child is looked up by its class name as the tag; if no match is found,
                // cancel does nothing on this screen.
                val fragment = childFragmentManager.findFragmentByTag(ElevatedUserPhoneEmailOTPVerificationFrag::class.java.name)
                if (fragment is ElevatedUserPhoneEmailOTPVerificationFrag) {
                    fragment.showCancelVerificationPopup()
                }
            }
            "NOTIFICATION_PERMISSION" -> {
                handleDoLaterButton()
            }
            "POINTS_SUCCESS" -> {
                navigateFromRewards("close")
            }
            else -> {
                callCloseClick()
            }
        }
    }

    private fun callCloseClick() {
        (activity as? MainActivity)?.apply {
            this.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            this.launchUMAHomeFragment(null, hashMapOf("sf.nav" to elevatedUserContainerViewModel.getSfNavForAnalytics("close", "home")))
        }
    }

    private fun handleDoLaterButton() {
        // Only the notification and phone/email screens react to do-later; on any other screen the
        // click has no effect.
        if (elevatedUserContainerViewModel.screenName == "NOTIFICATION_PERMISSION") {
            val fragment = childFragmentManager.findFragmentByTag(ElevatedUserNotificationFrag::class.java.name)
            if (fragment is ElevatedUserNotificationFrag) {
                fragment.navigateNextScreen()
            }
        } else if (elevatedUserContainerViewModel.screenName == "PHONE_EMAIL") {
            context?.let {
                CoreUIUtils.hideKeyboard(it, view)
            }
            elevatedUserContainerViewModel.isIdentityVerified = false
            navigateFromPhoneEmail(true, "do-it-later")
        }
    }

    private fun navigateFromPhoneEmail(isSkipped: Boolean = false, action: String) {
        // There are three outcomes. If the mbox value equals mbox_content_b ignoring case, the
        // step was not skipped, and points were allocated, the welcome screen opens in
        // POINTS_SUCCESS mode. Otherwise, if the notification prompt is needed, the notification
        // screen opens. In every other case the welcome screen opens in WELCOME_SCREEN mode. The
        // action string travels as sf.nav.
        if (elevatedUserContainerViewModel.abTestingElevatedMboxValue.equals(getString(R.string.mbox_content_b), ignoreCase = true) && !isSkipped
            && elevatedUserContainerViewModel.isPointsAllocationStatusSuccess) {
            navigateSafely(
                R.id.action_elevatedUserPhoneEmailFrag_to_elevatedUserWelcomeFrag, bundleOf(
                    ARG_SCREEN_TYPE to "POINTS_SUCCESS",
                    "sf.nav" to action
                )
            )
        } else if (shouldShowNotificationScreen()) {
            navigateSafely(R.id.action_elevatedUserPhoneEmailFrag_to_elevatedUserNotificationFrag,
                bundleOf("sf.nav" to action))
        } else {
            navigateSafely(
                R.id.action_elevatedUserPhoneEmailFrag_to_elevatedUserWelcomeFrag, bundleOf(
                    ARG_SCREEN_TYPE to "WELCOME_SCREEN",
                    "sf.nav" to action
                )
            )
        }
    }

    private fun handleContinueButton() {
        when (elevatedUserContainerViewModel.screenName) {
            "CLIP_OFFERS" -> {
                navigateSafely(R.id.action_elevatedUserFrag_to_elevatedUserPhoneEmailFrag)
            }
            "PHONE_EMAIL" -> {
                context?.let { CoreUIUtils.hideKeyboard(it, view) }
                navigateSafely(R.id.action_elevatedUserPhoneEmailFrag_to_elevatedUserPhoneEmailOTPVerificationFrag)
            }
            "PHONE_EMAIL_OTP_VERIFICATION" -> {
                // This passes isSkipped=false, so after OTP verification the points-success screen
                // is still possible.
                navigateFromPhoneEmail(action = "arrow")
            }
            "NOTIFICATION_PERMISSION" -> {
                showNotificationPermission()
            }
            "POINTS_SUCCESS" -> {
                navigateFromRewards("continue")
            }
            "WELCOME_SCREEN" -> {
                (activity as? MainActivity)?.apply {
                    this.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    this.launchUMAHomeFragment(null, hashMapOf("sf.nav" to elevatedUserContainerViewModel.getSfNavForAnalytics("start-shopping", "home")))
                }
            }
        }
    }

    private fun navigateFromRewards(action: String) {
        if (shouldShowNotificationScreen()) {
            navigateSafely(R.id.action_elevatedUserPhoneEmailFrag_to_elevatedUserNotificationFrag, bundleOf("sf.nav" to action))
        } else {
            // When no notification prompt is needed, the existing welcome child is switched to
            // WELCOME_SCREEN in place instead of being navigated to again.
            val fragment = childFragmentManager.findFragmentByTag(ElevatedUserWelcomeFrag::class.java.name)
            if (fragment is ElevatedUserWelcomeFrag) {
                fragment.updateScreen(bundleOf(ARG_SCREEN_TYPE to "WELCOME_SCREEN"))
            }
        }
    }

    private fun shouldShowNotificationScreen(): Boolean {
        val context = context
        // The result is true only on API 33 or later with an attached context, notifications
        // disabled, and the context an AppCompatActivity whose rationale check returns false. If
        // the context is not an AppCompatActivity, the safe cast yields null, null == false is
        // false, and the method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && context != null && !Util.isNotificationPermissionEnabled(context)
            && (context as? AppCompatActivity)?.shouldShowRequestPermissionRationaleCompat(Manifest.permission.POST_NOTIFICATIONS) == false) {
            return true
        }
        return false
    }

    private fun showNotificationPermission() {
        (activity as? MainActivity)?.let { nonNullMainActivity ->
            context?.let { context ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && !Util.isNotificationPermissionEnabled(context)
                    && ContextCompat.checkSelfPermission(
                        context, Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED) {
                    // The request is made on the activity with HomeFragment's request code, so the
                    // grant result goes to the activity and is not handled in this fragment; on
                    // API levels below 33, or when permission is already granted, continue does
                    // nothing here.
                    ActivityCompat.requestPermissions(
                        nonNullMainActivity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), HomeFragment.POST_NOTIFICATIONS_REQUEST_CODE
                    )
                }
            }
        }
    }

    /**
     * Back is always consumed and leaves the whole flow for home, whatever screen is showing.
     */
    override fun onBackPressed(): Boolean {
        callCloseClick()
        return true
    }

    companion object {
        const val ADA_DELAY = 100L
        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"
        const val OTP_VERIFICATION_CHANGE_CLICK = "OTP_VERIFICATION_CHANGE_CLICK"
        const val DO_LATER = "DO_LATER"
        const val CONTINUE = "CONTINUE"
        const val CANCEL_ICON = "CANCEL_ICON"
        const val NAV_ARG_CLOSE_CLICKED = "NAV_ARG_CLOSE_CLICKED"

        @JvmStatic
        fun newInstance(bundleArgs: Bundle? = null) = ElevatedUserContainerFrag().apply {
            arguments = bundleArgs
        }

        val TAG = ElevatedUserContainerFrag::class.java.simpleName
    }

    private fun setUpViewModel() {
        // The factory is needed because ElevatedUserContainerViewModel is built through
        // ElevatedUserContainerViewModel.Factory rather than a default constructor.
        elevatedUserContainerViewModel = ViewModelProvider(this, ElevatedUserContainerViewModel.Factory()).get(ElevatedUserContainerViewModel::class.java)
    }

    override fun navigationTo(currentFragment: androidx.fragment.app.Fragment, resId: Int, bundle: Bundle?) {
        // Both supertypes provide navigationTo; the deep-link one is used.
        super<DeeplinkProtocol>.navigationTo(currentFragment, resId, bundle)
    }

    override fun getPushSection(): String {
        // Returns a fixed section name regardless of which screen is showing.
        return "magicalPush"
    }
}
