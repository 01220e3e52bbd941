package com.gg.uma.feature.dashboard.home.ui

import android.os.Handler
import android.os.Looper
import com.gg.uma.common.UmaAppPreferences
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2
import com.dornerel.mcommerce.android.util.Settings

/**
 * Handles the bonus path welcome message don't-show-again choice.
 *
 * After a 500ms delay it saves the "don't show again" preference and closes
 * the sheet when the user opts out for future sessions.
 */
internal class FreshPassBonusPathMsgAction(
    private val bottomSheet: InAppMsgBottomSheetFragmentV2,
) : (Boolean) -> Unit {
    override fun invoke(dontShowAgain: Boolean) {
        // Runs on the main looper 500ms later whatever thread calls it, and keeps a reference to
        // the sheet until then.
        Handler(Looper.getMainLooper()).postDelayed ({
            // Only an opt-out closes the sheet; otherwise the preference is written true and the
            // sheet stays open.
            if (dontShowAgain) {
                UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
                    .writeBoolean("show_again_fp_bonuspath_welcome_msg", false)
                bottomSheet.dismiss()
            } else {
                UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
                    .writeBoolean("show_again_fp_bonuspath_welcome_msg", true)
            }
        }, 500)
    }
}
