package com.gg.uma.feature.progressiveprofiling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that hosts the progressive-profiling flow: it asks a signed-in shopper without an
 * email or phone number on file for the missing one, step by step (the steps, e.g.
 * [PPOtpVerificationFragment], are its children and close it through [close]). Screens show it once
 * per shopper: opening it records that it was shown ([UserPreferences.isProgressiveProfilingShown]).
 */
class ProgressiveProfilingBaseFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.pp_fragment_container }

    /** Opening records the showing and starts on the entry step, for the email when none is on file, else the phone number. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preferences = UserPreferences(requireContext())
        preferences.isProgressiveProfilingShown = true
        isEmailVerificationFlow = preferences.email.isEmpty()
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.pp_fragment_container, PPEnterEmailFragment()).commit()
        }
    }

    /** Closes the flow (from one of its steps). */
    fun close() {
        dismissAllowingStateLoss()
    }

    companion object {
        /** True while the flow verifies an email (false: a phone number). */
        var isEmailVerificationFlow: Boolean = false

        /** True when the flow was opened to award the points of the points-allocation sheet. */
        var launchPointsAllocationBottomSheet: Boolean = false

        /** True when the flow was opened for a phone number that now belongs to someone else. */
        @JvmStatic
        var fromRecycledFlow: Boolean = false

        /** True when the flow verifies the phone number used in store (from the profile details). */
        @JvmStatic
        var fromPhoneNumberUsedInStore: Boolean = false

        /** True once the phone number used in store was verified in this flow. */
        private var storeMobileVerified: Boolean = false

        fun isFromRecycledFlow(): Boolean = fromRecycledFlow

        fun isFromPhoneNumberUsedInStore(): Boolean = fromPhoneNumberUsedInStore

        fun isStoreMobileVerified(): Boolean = storeMobileVerified

        fun setStoreMobileVerified(verified: Boolean) {
            storeMobileVerified = verified
        }

        /** A new sheet of the flow. */
        @JvmStatic
        fun getInstance(): ProgressiveProfilingBaseFragment = ProgressiveProfilingBaseFragment()
    }
}
