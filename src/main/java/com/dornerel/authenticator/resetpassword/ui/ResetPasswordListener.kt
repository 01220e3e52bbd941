package com.dornerel.authenticator.resetpassword.ui

import android.view.Menu
import androidx.fragment.app.Fragment
import com.dornerel.authenticator.token.model.OktaAccessToken

/**
 * All members are no-op defaults, so a host overrides only the events it handles.
 */
abstract class ResetPasswordListener {
    /**
     * Reset password success listener
     */
    open fun onResetPasswordSuccessListener(data: String?, password: String) {}

    /**
     * Reset password failure listener
     */
    open fun onResetPasswordFailureListener(errorMessage: String?) {}

    /**
     * Reset password post sign in failure listener
     */
    open fun onPostResetPasswordSignInFail(email: String, message: String) {}

    /**
     * Reset password post sign in success listener
     */
    open fun onPostResetPasswordSignInSuccess(
        token: OktaAccessToken, email: String, password: String
    ) {
    }

    /**
     * Forgot password listener for deactivated users.
     */
    open fun onForgotPasswordDeActivatedUser() {}

    /**
     * On back to sign in click listener
     */
    open fun onBackToSignInClickListener() {}

    /**
     * On forgot password success listener
     */
    open fun onForgotPasswordSuccessListener() {}

    /**
     *  on forgot password unregister user listener
     */
    open fun onForgotPasswordUnRegisterUser() {}

    /**
     * Listener to update title in application
     */
    open fun updateTitle() {}

    /**
     * Listener used to set actionbar settings
     */
    open fun setActionBarSettings(fragment: Fragment, menu: Menu?) {
    }

    open fun onResetPasswordExpiredSuccessListener() {}


    open fun callAnalytics(action: String, subSection2: String) {

    }

}
