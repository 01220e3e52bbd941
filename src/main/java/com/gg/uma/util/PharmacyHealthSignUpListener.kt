/*
 * Passes sign-up callbacks from the customer identity flow on to the current MainActivity. Each
 * callback reads the UI context from the Settings singleton and casts it to MainActivity, so a
 * null context or one of another type makes the cast throw. The callbacks can return the user
 * home, log out, continue as a guest or create a secondary account.
 */
package com.gg.uma.util

import com.dornerel.authenticator.customeridentity.interfaces.SecondaryUserSignUp
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.fulfillment.dugarrival.utils.dismissDugArrivalFlow
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class PharmacyHealthSignUpListener : SecondaryUserSignUp {
    override fun launchCIPrimaryUser() {
        (Settings.GetSingltone().getUiContext() as MainActivity).launchUMAHomeFragment(null, null)
    }

    override fun logoutCIPrimary() {
        (Settings.GetSingltone().getUiContext() as MainActivity).run {
            // The dug-arrival flow is dismissed before forceLogout, and only when its feature flag
            // is on.
            if (UtilFeatureFlagRetriever.isDugArrivalSincerelyHealthEnabled()) {
                dismissDugArrivalFlow()
            }
            forceLogout("", "", false)
        }
    }

    override fun guestFlowCustomerIdentity() {
        (Settings.GetSingltone().getUiContext() as MainActivity).launchSignInToContinueGuestMode(true)
    }

    override fun signUpSecondary(
        accessToken: OktaAccessToken?,
        isSsoFlow: Boolean,
        isUserNotExist: Boolean,
        isEmailFlow: Boolean,
        isGuestFlow: Boolean
    ) {
        // With a null token the call is skipped and no secondary account is created.
        accessToken?.let {
            (Settings.GetSingltone().getUiContext() as MainActivity).createSecondaryCIAccount(
                accessToken,
                isSsoFlow,
                isUserNotExist,
                isEmailFlow,
                isGuestFlow
            )
        }
    }
}
