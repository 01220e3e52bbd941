package com.gg.uma.feature.locationonboarding.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The location onboarding sheet. Its [DismissListener] is what the onboarding sheets (also
 * [BackgroundLocationOnboardingBottomSheet]) report their dismissal to, naming the sheet's class.
 */
class LocationOnboardingBottomSheet : BottomSheetDialogFragment() {

    interface DismissListener {
        fun onDismiss(dismissedSheet: Class<*>)
    }
}
