package com.dornerel.authenticator.customeridentity

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.dornerel.authenticator.customeridentity.interfaces.GroceryAccessTokenStatus
import com.dornerel.authenticator.customeridentity.interfaces.IdentityLoginStatus
import com.dornerel.authenticator.customeridentity.interfaces.SecondaryUserSignUp
import com.dornerel.authenticator.customeridentity.model.Error
import com.dornerel.authenticator.signin.ui.LoginFragment
import com.dornerel.authenticator.signin.ui.SignInActions
import com.dornerel.authenticator.signin.ui.SignInConfiguration
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.OktaMfaBaseFragment
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.core.component.configuration.ModuleConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Customer identity (the sign-in shared by the pharmacy and health screens): set up with the
 * module configuration of the host, whose callback listener ([SecondaryUserSignUp] or
 * [IdentityLoginStatus]) hears the outcome of a sign-in; hands out the sign-in screens and the
 * grocery access token of the signed-in user.
 */
object CustomerIdentityHelper {

    private const val NOT_INITIALISED = "customer_identity_not_initialised"
    private const val TOKEN_FAILED = "grocery_token_failed"
    private const val TOKEN_PATH = "/v1/token"

    private var appContext: Context? = null

    /** The configuration given to [initCustomerIdentity]; null before. */
    var moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>? = null
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun initCustomerIdentity(context: Context?, moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>) {
        appContext = context?.applicationContext ?: context
        this.moduleConfig = moduleConfig
    }

    /**
     * The sign-in screen, with the e-mail the pharmacy last knew filled in; null when customer
     * identity was not set up.
     */
    fun launchSignIn(activity: Activity, preferences: PharmacyPreferences): Fragment? =
        signInFragment(activity, preferences.userEmail?.takeIf { it.isNotEmpty() })

    /** The sign-in screen for another user ("not you"): nothing is filled in. */
    fun launchNotYouFlow(activity: Activity, preferences: PharmacyPreferences): Fragment? =
        signInFragment(activity, null)

    private fun signInFragment(activity: Activity, email: String?): Fragment? {
        moduleConfig ?: return null
        if (appContext == null) appContext = activity.applicationContext
        val appName = activity.applicationInfo.loadLabel(activity.packageManager).toString()
        val configuration = SignInConfiguration(
            bannerName = activity.packageName,
            displayName = appName,
            clientMap = clientMap(),
            email = email,
            isFromInside = true
        )
        return LoginFragment.newInstance(configuration, object : SignInActions {
            override fun onLoginSuccess(accessToken: OktaAccessToken, userName: String, password: String) {
                when (val listener = moduleConfig?.callbackListener) {
                    is SecondaryUserSignUp -> listener.signUpSecondary(accessToken, false, false, true, false)
                    is IdentityLoginStatus -> listener.loginSuccess()
                }
            }

            override fun onPasswordExpired(email: String, oldPassword: String) {
                (moduleConfig?.callbackListener as? IdentityLoginStatus)
                    ?.loginFailed(Error(code = "password_expired", message = email))
            }

            override fun onLoginFailed(errorMessage: String) {
                (moduleConfig?.callbackListener as? IdentityLoginStatus)
                    ?.loginFailed(Error(message = errorMessage))
            }

            override fun onLoginFragmentPrepareOptions() = Unit

            // Signing out is not offered from the identity sign-in screen.
            override fun onLogout() = Unit
        })
    }

    /** The host's sign-in service ("mfa_config"): its token endpoint. */
    private fun clientMap(): ClientMap? =
        OktaMfaBaseFragment.mfaServiceOf(moduleConfig)?.let { service ->
            ClientMap(service.baseUrl, TOKEN_PATH, null, null, null, isMfaClient = true)
        }

    /**
     * Asks for the signed-in user's access token (renewed first when [forceRefresh] or expired)
     * and answers [status] with its raw value or the reason it failed.
     */
    fun getAccessToken(forceRefresh: Boolean, status: GroceryAccessTokenStatus) {
        val context = appContext ?: run {
            status.failed(Error(code = NOT_INITIALISED, message = NOT_INITIALISED))
            return
        }
        scope.launch {
            val result = TokenRepository(context).getAccessToken(forceRefresh, null)
            val raw = result.outputContent?.rawValue
            if (result.error == null && !raw.isNullOrEmpty()) {
                status.success(raw)
            } else {
                status.failed(
                    Error(
                        code = result.error?.errorCode ?: TOKEN_FAILED,
                        message = result.error?.errorString ?: TOKEN_FAILED
                    )
                )
            }
        }
    }
}
