package com.gg.uma.feature.newmember.ui

import androidx.appcompat.app.AlertDialog
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * When the new sign-in landing's prefetch has answered, its content is retrieved (the screen keeps
 * that answer observed while it is shown).
 */
internal fun ProfileAndPreferencesFragment.observeAdobeTargetCallForLanding(mainActivityViewModel: MainActivityViewModel) {
    mainActivityViewModel.adobeTargetNewLandingPrefetchCallStatus.observe(viewLifecycleOwner) { prefetched ->
        if (prefetched == true) mainActivityViewModel.getSignInSignUpContentValue()
    }
}

/** An information dialog ([title], [message]) with an OK button; [isCancelable] lets a tap outside close it. */
internal fun ProfileAndPreferencesFragment.infoOnclick(title: String, message: String, isCancelable: Boolean) {
    val context = context ?: return
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(isCancelable)
        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
        .show()
}

/** The environment the footer names: build types 0 and 5 are "prod", 2 "qa1", 1 "qa2", 3 "prf". */
internal fun environmentInit(): String = when (Constants.BUILD_TYPE) {
    0, 5 -> "prod"
    2 -> "qa1"
    1 -> "qa2"
    3 -> "prf"
    else -> ""
}
