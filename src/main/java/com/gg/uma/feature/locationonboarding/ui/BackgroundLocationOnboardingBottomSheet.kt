/*
 * Shows a tall bottom sheet asking the user to share their location in the background, with its
 * image and texts taken from AEM support preferences. onCreateDialog sizes the sheet to 98% of the
 * window height and fully expands it once shown. onCreateView fills in the content and marks the
 * home screen flag as showing. onViewCreated wires the close, primary, no-thanks and learn-more
 * actions, which report to a listener held in the companion object and then dismiss. onDismiss
 * records when the sheet was last shown, unless the user chose share or learn more, then clears
 * the flag and reports the dismissal.
 */
package com.gg.uma.feature.locationonboarding.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gg.uma.extension.loadImageFromUrl
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.ism.configuration.BackgroundLocationOnboarding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.BottomSheetBackgroundLocationOnboardingBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class BackgroundLocationOnboardingBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetBackgroundLocationOnboardingBinding
    /**
     * Read once when the fragment is constructed. A null value leaves every text null and skips
     * the image load.
     */
    private val aemPreferencesData: BackgroundLocationOnboarding? =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
            .backgroundLocationOnboardingAemData
    private var mBehavior: BottomSheetBehavior<View>? = null
    /**
     * Set by the share and learn-more actions so that onDismiss skips recording the last-shown
     * time.
     */
    private var shareMyLocationCtaClicked = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.bottom_sheet_background_location_onboarding)
        // The sheet's FrameLayout is looked up only once the dialog is shown, so its behavior and
        // height are set up in this listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                mBehavior = BottomSheetBehavior.from(bottomSheet)
                setupBottomSheetHeight(bottomSheet)
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // With the collapsed state skipped, dragging the sheet down hides it instead of
                // stopping at a peek height.
                mBehavior?.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            BottomSheetBackgroundLocationOnboardingBinding.inflate(inflater, container, false)
        aemPreferencesData?.imgUrl?.let {
            binding.ivBackgroundLocationOnboardingLogo.loadImageFromUrl(it)
        }
        // Paired with the reset in onDismiss, so the flag stays true while the sheet is on screen.
        HomeFragment.setBackgroundOnboardingShowing(true)
        binding.tvBackgroundLocHeaderOnboard.text = aemPreferencesData?.headerTitle
        binding.tvBackgroundLocOnboardDesc.text = aemPreferencesData?.subTitle1
        binding.tvBackgroundLocOnboardAppSettingsDesc.text = aemPreferencesData?.subTitle2
        binding.tvBackgroundLocOnboardingLearnMore.text = aemPreferencesData?.subTitle3
        binding.primaryButton.text = aemPreferencesData?.primaryCta
        binding.noThanksBtn.text = aemPreferencesData?.secondaryCta

        binding.tvBackgroundLocHeaderOnboard.contentDescription = aemPreferencesData?.headerTitle
        binding.tvBackgroundLocOnboardDesc.contentDescription = aemPreferencesData?.subTitle1
        // Unlike the other views, the learn-more link takes its accessibility text from a string
        // resource rather than from AEM.
        binding.tvBackgroundLocOnboardingLearnMore.contentDescription =
            getString(R.string.learn_more_about_location_sharing_link)
        binding.primaryButton.contentDescription = aemPreferencesData?.primaryCta

        return binding.root
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = bottomSheetDialogDefaultHeight
        bottomSheet.layoutParams = layoutParams
    }

    private val bottomSheetDialogDefaultHeight: Int
        get() = windowHeight * 98 / 100
    private val windowHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            // If there is no activity, the metrics keep their default height of 0, so the sheet
            // height becomes 0.
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged every time the view is created, including when it is recreated.
        callTrackAction(
            "modalView",
            "ism-allow-location-sharing-to-save-time|view"
        )
        binding.ivClose.setOnClickListener {
            // Close reports CANCEL_CTA and, unlike no-thanks, logs no analytics action.
            sharedBackgroundLocationListener?.onCancelOrNoThanks(CANCEL_CTA)
            dismiss()
        }

        binding.primaryButton.setOnClickListener {
            shareMyLocationCtaClicked = true
            sharedBackgroundLocationListener?.onBackgroundLocationShared()
            callTrackAction(
                "modalClick",
                "ism-allow-location-sharing-to-save-time|share-my-location"
            )
            dismiss()
        }

        binding.noThanksBtn.setOnClickListener {
            sharedBackgroundLocationListener?.onCancelOrNoThanks(NO_THANKS_CTA)
            callTrackAction(
                "modalClick",
                "ism-allow-location-sharing-to-save-time|no-thanks"
            )
            dismiss()
        }
        binding.tvBackgroundLocOnboardingLearnMore.setOnClickWithDebounce {
            // Learn-more is treated like sharing, so the last-shown time is not recorded. The
            // sheet is dismissed before either navigation path runs.
            shareMyLocationCtaClicked = true
            dismiss()
            if (UtilFeatureFlagRetriever.isOmniEnhancedLandingPage()) {
                sharedBackgroundLocationListener?.navigateToIsmLearnMorePage()
            } else {
                navigateToLearnMorePage()
            }
        }
    }

    private fun navigateToLearnMorePage() {
        val fragment = LearnMoreBackgroundLocationPermissionFragment()
        (activity as MainActivity).addFragmentFromUMAContainer(fragment, fragment.tag, null)
    }

    /**
     * The action string is used both as the event name and under ACTION, and modelLink is stored
     * under MODAL_LINK.
     */
    private fun callTrackAction(action: String, modelLink: String) {
        val map = hashMapOf<DataKeys, Any?>()
        map[DataKeys.ACTION] = action
        map[DataKeys.MODAL_LINK] = modelLink
        AdobeAnalytics.trackAction(
            action,
            map
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only close, no-thanks or outside dismissals store the current time as the last time this
        // onboarding was shown.
        if (!shareMyLocationCtaClicked) {
            UserPreferences(requireContext()).lastShownIsmBackgroundLocationOnBoardingTime =
                System.currentTimeMillis()
        }
        HomeFragment.setBackgroundOnboardingShowing(false)
        super.onDismiss(dialog)
        // Runs after super.onDismiss and passes this class, so a listener shared between several
        // sheets can tell which one closed.
        sharedBackgroundLocationListener?.onDismiss(this.javaClass)
    }

    /**
     * Adds the button callbacks to the dismiss callback inherited from
     * LocationOnboardingBottomSheet.DismissListener.
     */
    interface SharedMyBackgroundLocationListener : LocationOnboardingBottomSheet.DismissListener {
        fun onCancelOrNoThanks(dismissValue: String)
        fun onBackgroundLocationShared()
        fun navigateToIsmLearnMorePage()
    }



    companion object {
        /**
         * Stored statically, so it outlives any one fragment, and setting it from any instance
         * replaces it for all of them.
         */
        var sharedBackgroundLocationListener: SharedMyBackgroundLocationListener? = null
        private const val CANCEL_CTA = "cancel"
        private const val NO_THANKS_CTA = "noThanks"
    }
    /**
     * Until this is called, the buttons only log their actions and dismiss, and learn-more falls
     * back to its local navigation only when the feature flag is off.
     */
    fun setupBackgroundLocationListener(backgroundLocationListener: SharedMyBackgroundLocationListener) {
        sharedBackgroundLocationListener = backgroundLocationListener
    }

}
