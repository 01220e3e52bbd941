/*
 * Drives a reset-password flow with three steps: request a reset link by email
 * (onNextButtonClick), submit a new password (onResetPasswordButtonClick), and sign in with the
 * new credentials (postResetPasswordSignIn). The two network steps share
 * configuration.requestData. The password step copies the banner and tokens from whatever request
 * is already stored there. Both network steps report into the single resetPasswordLiveData.
 * Sign-in results pass through tokenLiveData, which also updates the stored SSO account.
 */
package com.dornerel.authenticator.resetpassword.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.resetpassword.repo.ResetPasswordRepository
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

@Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
class ResetPasswordViewModel internal constructor(
    private val context: Context, private val banner: String?,
    private val configuration: ResetPasswordConfig
) : BaseObservableViewModel() {
    /**
     * This receives results from both forgotPasswordOrExpiredPwLink and resetPassword, so an
     * observer cannot tell from the instance alone which request answered.
     */
    val resetPasswordLiveData = MutableLiveData<DataWrapper<ResetPasswordResponse>>()
    val spinnerLiveData = MutableLiveData<Boolean>()
    val passwordResetSentClickLiveData = MutableLiveData<Boolean>()
    val isNetworkAvailable = MutableLiveData<Boolean>()
    /**
     * Both repositories must be declared before tokenLiveData, whose initializer reads them.
     * Reassigning tokenRepository later does not rewire tokenLiveData, which stays bound to the
     * first repository's liveData.
     */
    var tokenRepository: TokenRepository = TokenRepository(context)
    var ssoAccountRepository: SSOAccountRepository = SSOAccountRepository(context)
    val localInlineError = MutableLiveData<Any?>()

    /**
     * map runs its lambda only while tokenLiveData has an active observer, so the SSO account is
     * saved or cleared only if something observes it. A SUCCESS stores the configured banner name,
     * the current email and the refresh token. Any other status removes the local account.
     */
    val tokenLiveData: LiveData<DataWrapper<OktaAccessToken>> =
        tokenRepository.liveData.map { oktaAccessTokenDataWrapper ->
            if (oktaAccessTokenDataWrapper.status === DataWrapper.STATUS.SUCCESS) {
                ssoAccountRepository.localSSOAccount =
                    SSOAccount(
                        context.getString(configuration.uiConfig.`bannerName`),
                        email,
                        tokenRepository.refreshToken
                    )
            } else {
                ssoAccountRepository.localSSOAccount = null
            }
            return@map oktaAccessTokenDataWrapper
        }


    /**
     * Starts sign-in and returns the same mapped LiveData on every call. The caller must observe
     * it for the account update above to happen.
     */
    fun postResetPasswordSignIn(credentials: UserCredentials): LiveData<DataWrapper<OktaAccessToken>> {
        tokenRepository.signIn(credentials)
        return tokenLiveData
    }

    /**
     * Built once at construction from the configured display name and never recomputed.
     */
    @get:Bindable
    var contentDesc = context.getString(
        R.string.banner_desc,
        context.getString(configuration.uiConfig.`displayName`)
    )

    /**
     * The password setter runs this on every edit. A blank password stores the password_error
     * message but keeps it hidden, and leaves passwordStatus false. A non-blank password is
     * trimmed and checked by StringUtils.isValidLength with bounds 8 and 40, and passwordStatus
     * becomes true on either outcome.
     */
    fun checkPasswordErrors() {
        if (!password.isBlank()) {
            if (!StringUtils.isValidLength(password.trim { it <= ' ' }, 8, 40)) {
                passwordError = context.getString(R.string.wrong_password_inline_error)
                isPasswordErrorShown = true
                isPasswordValidated = false
                passwordStatus = true
            } else {
                passwordError = ""
                isPasswordErrorShown = false
                isPasswordValidated = true
                passwordStatus = true
            }
        } else {
            passwordError = context.getString(R.string.password_error)
            isPasswordErrorShown = false
            isPasswordValidated = false
            passwordStatus = false
        }

        // Only the failed-length branch sets isPasswordErrorShown, so a blank field never triggers
        // this signal.
        if(isPasswordErrorShown) {
            localInlineError.postValue(null)
        }
        notifyPropertyChanged(BR.passwordError)
        notifyPropertyChanged(BR.passwordValidated)
    }

    /**
     * The initial empty value bypasses the setter, so no check runs until the first edit.
     */
    @get:Bindable
    var password: String = ""
        set(password) {
            field = password
            checkPasswordErrors()
            notifyPropertyChanged(BR.password)
        }

    @get:Bindable
    var passwordError: String = ""
        set(passwordError) {
            field = passwordError
            notifyPropertyChanged(BR.passwordError)
        }

    @get:Bindable
    var emailError: CharSequence = ""
        set(emailError) {
            field = emailError
            notifyPropertyChanged(BR.emailError)
        }

    @get:Bindable
    var emailStatus = false
        set(emailStatus) {
            field = emailStatus
            notifyPropertyChanged(BR.emailStatus)
        }

    @get:Bindable
    var isEmailErrorShown = false
        set(emailErrorShown) {
            field = emailErrorShown
            notifyPropertyChanged(BR.emailErrorShown)
        }

    @get:Bindable
    var isEmailValidated: Boolean = false
        set(emailValidated) {
            field = emailValidated
            notifyPropertyChanged(BR.emailValidated)
        }

    @get:Bindable
    var passwordStatus = false
        set(passwordStatus) {
            field = passwordStatus
            notifyPropertyChanged(BR.passwordStatus)
        }
    @get:Bindable
    var isPasswordErrorShown = false
        set(isPasswordErrorShown) {
            field = isPasswordErrorShown
            notifyPropertyChanged(BR.passwordErrorShown)
        }

    @get:Bindable
    var isPasswordValidated: Boolean = false
        set(passwordValidated) {
            field = passwordValidated
            notifyPropertyChanged(BR.passwordValidated)
        }

    @get:Bindable
    var email: String = ""
        set(email) {
            field = email
            if (!email.isBlank()) {
                isEmailValidated = true
            } else {
                emailError = ""
                isEmailErrorShown = false
                isEmailValidated = false
                emailStatus = false
            }
            notifyPropertyChanged(BR.email)
        }

    @get:Bindable
    val bannerImage: Int
        get() = configuration.uiConfig.image

    fun onBackToSignInButtonClick() {
        // This emits true on each click, and this class never resets it.
        passwordResetSentClickLiveData.value = true
    }

    fun onResetPasswordButtonClick() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The spinner is shown before the request, and this class never hides it.
            spinnerLiveData.value = true
            // Safe calls make every copied field null when no earlier request is stored. This step
            // only carries banner, recoveryToken, expiresAt and stateToken when a previous request
            // left them in the shared configuration.
            configuration.requestData =
                ResetPasswordRequest(
                    configuration.requestData?.banner, recoveryToken = configuration.requestData?.recoveryToken,
                    expiresAt = configuration.requestData?.expiresAt,
                    password = password,
                    stateToken = configuration.requestData?.stateToken
                )
            val repository = ResetPasswordRepository()
            repository.resetPassword(configuration, resetPasswordLiveData)
        } else {
            isNetworkAvailable.value = false
        }
    }

    /**
     * Follows the same validate-then-request path as the forgot-password form. Here the banner
     * comes from the constructor argument, which may be null, instead of from uiConfig.
     */
    fun onNextButtonClick() {
        checkLocalEmailErrors()
        if (emailError.isBlank()) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                spinnerLiveData.value = true
                configuration.requestData =
                    ResetPasswordRequest(banner, email.trim { it <= ' ' })
                val repository = ResetPasswordRepository()
                repository.forgotPasswordOrExpiredPwLink(configuration, resetPasswordLiveData)
            } else {
                isNetworkAvailable.value = false
            }
        } else {
            // Signals a failed email check with null; only the emission matters.
            localInlineError.postValue(null)
        }
    }

    /**
     * The failure branches set messages from resources, and onNextButtonClick reads a non-blank
     * emailError as failure. emailStatus becomes true on either outcome, marking that a check ran.
     */
    fun checkLocalEmailErrors() {
        if (!email.isBlank()) {
            if (!StringUtils.validateEmail(email.trim { it <= ' ' })) {
                emailError = context.getString(R.string.email_error)
                isEmailErrorShown = true
            } else {
                emailError = ""
                isEmailErrorShown = false
                isEmailValidated = true
            }
        } else {
            emailError = context.getString(R.string.email_empty_error)
            isEmailErrorShown = true

        }
        emailStatus = true
        notifyPropertyChanged(BR.emailError)
    }

    /**
     * Passes the constructor arguments through to the view model. create ignores modelClass and
     * casts without a check, so it must only be asked for ResetPasswordViewModel.
     */
    internal class Factory(var context: Context, private val banner: String?, private val configData: ResetPasswordConfig) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ResetPasswordViewModel(context, banner, configData) as T
        }
    }
}
