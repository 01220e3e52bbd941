/*
 * Runs the base reset-password screen and, once the reset succeeds, signs the user in with the new
 * password. `newInstance` stores the `ViewInfo` first and then runs `callResetPassword`, which
 * builds the request and config from its tokens, puts them in the arguments and registers
 * `keyListener`. On success, `keyListener` logs a tag, shows a progress dialog and starts
 * authentication through `SignInViewModel`, whose result `authenticatorObserver` passes on to
 * `handleAuthResult`. A failed sign-in shows a service-problem dialog whose OK button clears the
 * view stack and re-adds the stored `ViewInfo`.
 */
package com.dornerel.client.android.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.ui.ResetPasswordFragment
import com.dornerel.authenticator.resetpassword.ui.ResetPasswordListener
import com.dornerel.client.android.R
import com.dornerel.client.android.net.AllURLs
import com.dornerel.client.android.net.NWTaskObj
import com.dornerel.client.android.net.UcaHandlerBase
import com.dornerel.client.android.preferences.GalleryPreferences
import com.dornerel.client.android.preferences.MyListOrderPreferences
import com.dornerel.client.android.preferences.StoreInfoPreferences
import com.dornerel.client.android.responses.AuthenticationResult
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.LogAdapter
import com.dornerel.client.android.util.OmnitureContextData
import com.dornerel.client.android.util.OmnitureTagKt
import com.dornerel.client.android.util.SSOUtils
import com.dornerel.client.android.util.UnitTestHelperSuite
import com.dornerel.client.android.util.Utils
import com.dornerel.client.android.viewmodel.SignInViewModel
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.CoreUIUtils

class ResetPasswordSignInHelperFragment : ResetPasswordFragment() {

    /**
     * Set only through `newInstance`; while null, the request's token and expiry fields are null
     * and the failure dialog's OK button only clears the queues.
     */
    private var viewInfo: ViewInfo? = null

    companion object {

        @JvmStatic
        fun newInstance(info: ViewInfo): ResetPasswordSignInHelperFragment {
            return ResetPasswordSignInHelperFragment().apply {
                this.viewInfo = info
                // Must run after `viewInfo` is assigned, because `callResetPassword` copies
                // `recoveryToken`, `expiresAt` and `stateToken` from it.
                callResetPassword()
            }
        }
    }

    /**
     * Installed as `callBackListener` by `callResetPassword`, so these callbacks fire only after
     * the base fragment reports the reset outcome.
     */
    private val keyListener = object : ResetPasswordListener() {
        override fun onResetPasswordSuccessListener(username: String?, password: String) {
            val contextData = OmnitureContextData()
            contextData.setDefaultValues(null, null, null, null, null, null, "passwordResetSuccess")
            OmnitureTagKt.getInstance()?.trackActionOrStateCall(true, contextData)
            // This dialog stays open until `handleAuthResult` or the observer's null branch calls
            // `endProgressDialog`.
            startProgressDialog(getString(R.string.text_sign_in), context)
            handleOkta(username, password)
        }

        override fun onResetPasswordFailureListener(message: String?) {
            (activity as SafewayMainActivity).callResetExpiredScreen()
        }
    }

    /**
     * A non-null result goes to `handleAuthResult`; a null emission counts as a failed sign-in and
     * gets the same error dialog.
     */
    private val authenticatorObserver = Observer<AuthenticationResult> { authenticationResult ->
        authenticationResult?.run {
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(
                        "ResetPasswordSignInHelperFragment",
                        "authentication status after reset password: $isLoginState"+ "statusCode:" +statusCode
                )

            handleAuthResult(isLoginState, statusCode)
        } ?: run {
            endProgressDialog()
            //show error when authentication failed after password reset
            handleSignInFailedAfterResetSuccess()
        }
    }

    /**
     * Any dialog already held in the shared `CoreUIUtils.alertDialog` is dismissed and replaced,
     * so only one is shown; with no context the field becomes null and nothing appears.
     */
    private fun handleSignInFailedAfterResetSuccess() {
        CoreUIUtils.alertDialog?.dismiss()
        CoreUIUtils.alertDialog = context?.let {
            AlertDialog.Builder(it, android.R.style.Theme_Material_Light_Dialog_NoActionBar).create()
        }
        CoreUIUtils.alertDialog?.run {

            setTitle(getString(R.string.service_problem_title))

            setMessage(getString(R.string.service_problem_text))

            setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok)) { dialog,_->
                dialog.dismiss()
                // Queues are cleared before the fixed parent and child ids are written into
                // `viewInfo` and it is added again through `processFragmentStatus`.
                ViewStack.getInstance().clearAllQueues()
                viewInfo?.run {
                    this.parent_view = 10000000
                    this.child_view = 10000001

                    SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, this)
                }
            }

            show()
        }
    }

    private fun handleOkta(username: String?, password: String) {
        // Scoped to this fragment, so the same `SignInViewModel` instance is reused while the
        // fragment lives.
        val viewModel = ViewModelProvider(this, SignInViewModel.Factory()).get(SignInViewModel::class.java)
        // When `GlobalSettings.FF_FAILED` is set, the configuration service is requested before
        // authenticating.
        if (GlobalSettings.FF_FAILED) {
            viewModel.getConfigurationService()
        }
        val task = NWTaskObj()
        task.setForResetPasswordSignIn(true)
        task.setMainActivity(activity as SafewayMainActivity)
        // Observed with `viewLifecycleOwner`, so the view must exist here and the observer is
        // dropped when the view is destroyed.
        viewModel.authenticateOkta(task, username, password)
                .observe(viewLifecycleOwner, authenticatorObserver)
    }

    private fun handleAuthResult(authStatus: Boolean, statusCode: Int) {
        // The progress dialog is closed before either branch, and the unit-test suite is told the
        // progress bar is off.
        endProgressDialog()
        if (GlobalSettings.is_unit_testing_enabled) UnitTestHelperSuite.getInstance().setProgressBarStatus(false)

        if (!authStatus) {
            //show error when authentication failed after password reset
            handleSignInFailedAfterResetSuccess()
        } else {
            // Success only sets first-access-after-login flags for the list and gallery; no
            // navigation happens here.
            GlobalSettings.isFirstTimeAccessingJ4UFromHome = true
            MyListOrderPreferences(context).setMyListFirstAccessAfterLogin(true)
            GalleryPreferences(context).setAOGalleryFirstAccessAfterLogin(true)

        }
    }

    private fun callResetPassword() {
        // Arguments are positional: only the recovery token, expiry and state token come from
        // `viewInfo`, and the others are null or fixed.
        val resetPasswordRequest = ResetPasswordRequest(
                "safeway",
                null,
                null,
                viewInfo?.recoveryToken,
                viewInfo?.expiresAt,
                null,
                viewInfo?.stateToken
        )

        val resetPasswordConfig = ResetPasswordConfig(
                AllURLs.getNativePasswordResetEnv(),
                NetworkModuleHttpMethods.PUT,
                UcaHandlerBase().getBaseHeaders(2, false),
                Banners.findByBannerName(GlobalSettings.getSingleton().appContext, "safeway"),
                resetPasswordRequest,
                null,
                LogAdapter.DEVELOPING
        )

        this.callBackListener = keyListener
        // A fresh `Bundle` replaces any existing arguments; Android allows this only before the
        // fragment is added, which is why it runs from `newInstance`.
        Bundle().also {
            it.putParcelable("ARG_CONFIGURATION_SETTINGS", resetPasswordConfig)
            arguments = it
        }
        val contextData = OmnitureContextData()
        contextData.setDefaultValues(null, null, "password-reset", "reset-your-password", null, null, "screenLoad")
        // Reported as a state call (`false`), while the reset-success tag above is sent as an
        // action (`true`).
        OmnitureTagKt.getInstance()?.trackActionOrStateCall(false, contextData)
    }

    /**
     * A closed store leads to the store locator; otherwise the sync-all screen is shown.
     */
    fun onNetworkResultGetPreferredStore(isStoreClosed: Boolean) {
        if (isStoreClosed) {
            proceedToShowStoreLocator()
        } else {
            showSyncAllFragment()
        }
    }

    private fun proceedToShowStoreLocator() {
        // Stored store info and every view queue are cleared, and the cross-banner flag is set,
        // before navigating with `viewInfo`.
        StoreInfoPreferences(null).clear()
        ViewStack.getInstance().clearAllQueues()
        GlobalSettings.isStoreLocatorLoadedForCrossBannerStore = true
        Utils.navigateToStoreLocator(viewInfo)
    }

    private fun showSyncAllFragment() {
        if (viewInfo != null) {
            // Only the queue for `viewInfo`'s parent view survives.
            ViewStack.getInstance().clearAllQueuesExcept(viewInfo!!.parent_view)
            viewInfo?.let { SSOUtils.showSyncAllScreen(it) }
        } else {
            // Without a `viewInfo`, a new one is made with parent id 98000000, and that queue is
            // the one kept.
            if (viewInfo == null) viewInfo = ViewInfo()
            viewInfo?.apply {
                parent_view = 98000000
                ViewStack.getInstance().clearAllQueuesExcept(parent_view)
                SSOUtils.showSyncAllScreen(this)
            }
        }
    }

}
