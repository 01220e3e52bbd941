package com.gg.uma.feature.fp.ui

import android.view.Gravity
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

/**
 * Opens the delivery subscription (FreshPass) screens from the main activity once the
 * subscription details are fetched (MainActivity.navigateToDeliverySubscriptionFragment).
 * The member tab's FreshPass screen shows the plan of a subscriber and the plan choice of anyone
 * else; this helper opens it once per fetch, and shows the error dialog when the fetch failed.
 */
object FPMainActivityHelper {

    /** True once a FreshPass screen was opened for the current fetch; the caller resets it first. */
    private var hasLaunchedFragment = false

    fun setHasLaunchedFragment(launched: Boolean) {
        hasLaunchedFragment = launched
    }

    /**
     * Opens the FreshPass screen for the fetched [data]. [subscriptionStatus] ("Active",
     * "Suspended", "Cancelled", "Fresh" ...) is kept in the user preferences, which the FreshPass
     * screens read; a second result of the same fetch opens nothing more.
     */
    fun navigateToFpBasedOnResponse(
        data: SubscriptionsDetails?,
        planId: String?,
        subscriptionStatus: String?,
        possibleSubscriptionsStatus: String?,
        cancelSubscriptionData: CancelSubscriptionData?,
        isUserOnTrial: Boolean
    ) {
        if (hasLaunchedFragment) return
        val activity = Settings.GetSingltone().uiContext as? MainActivity ?: return
        val dashBoard = com.gg.uma.api.util.Utils.getCurrentFragment(
            R.id.fragment_uma_container, activity
        ) as? DashBoardFragment ?: return
        hasLaunchedFragment = true
        UserPreferences(Settings.GetSingltone().appContext).setFpSubscriptionStatus(subscriptionStatus ?: "Fresh")
        dashBoard.navigateToMemberFPFragment()
    }

    /**
     * The subscription details could not be fetched: tells the user, with the server's
     * [errorCode] when there is one.
     */
    @JvmStatic
    fun fpErrorHandle(data: SubscriptionsDetails?, errorCode: String?, planId: String?, isUserOnTrial: Boolean) {
        val context = Settings.GetSingltone().appContext
        // A known error code is added in brackets, as the other error popups do, so support can
        // match it.
        val text = context.getString(R.string.fp_error_msg)
        val desc = if (errorCode.isNullOrBlank()) text else "$text ($errorCode)"
        Utils.showMessageDialog(
            null,
            desc,
            DialogButton(context.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() },
            null,
            null,
            Gravity.CENTER
        )
    }
}
