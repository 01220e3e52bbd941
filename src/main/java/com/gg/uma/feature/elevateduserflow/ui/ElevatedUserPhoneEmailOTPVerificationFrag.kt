package com.gg.uma.feature.elevateduserflow.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.dornerel.mcommerce.android.R

/**
 * The code-verification step of the elevated-user flow: the user confirms the phone number or
 * email given on the step before with the code sent to it. [ElevatedUserContainerFrag] hosts it
 * (looked up by its class name as tag) and, on its Cancel icon, asks it through
 * [showCancelVerificationPopup] whether to drop the change.
 */
class ElevatedUserPhoneEmailOTPVerificationFrag : BaseFragment(0) {

    /** Shared with the container, like the flow's other steps. */
    private val elevatedUserContainerViewModel: ElevatedUserContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        elevatedUserContainerViewModel.screenName = SCREEN_NAME
    }

    /**
     * Warns that the phone number or email is not saved until it is verified. "Cancel changes"
     * leaves it unverified and goes back to the step where it was entered; the other button keeps
     * the user on this step.
     */
    fun showCancelVerificationPopup() {
        val isPhone = elevatedUserContainerViewModel.run {
            runCatching { userElevatedType }.getOrNull() == USER_PHONE
        }
        Utils.displayAlertError(
            getString(if (isPhone) R.string.pp_verify_your_new_number_txt else R.string.elevated_user_verify_your_new_email_txt),
            getString(if (isPhone) R.string.pp_phone_number_will_not_saved_until_verified else R.string.elevated_user_email_will_not_saved_until_verified),
            { _, _ ->
                elevatedUserContainerViewModel.isIdentityVerified = false
                findNavController().navigateUp()
            },
            { dialog, _ -> dialog.dismiss() },
            null,
            Gravity.CENTER,
            getString(R.string.pp_cancel_changes),
            getString(if (isPhone) R.string.pp_verify_number else R.string.elevated_user_verify_email)
        )
    }

    companion object {
        private const val SCREEN_NAME = "PHONE_EMAIL_OTP_VERIFICATION"
        private const val USER_PHONE = "user-phone"
    }
}
