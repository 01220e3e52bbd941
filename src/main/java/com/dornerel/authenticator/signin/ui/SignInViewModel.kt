/*
 * Holds the sign-in form state for data binding and sends credentials through TokenRepository.
 * Each bindable property notifies its BR id when set, so the layout refreshes whenever the
 * fragment or validation changes it. signIn checks the email and a trimmed password of 8 to 40
 * characters before it shows progress and starts the request; otherwise it fills both field
 * errors. Results arrive through signInLiveData, which also saves or clears the local account in
 * SSOAccountRepository before passing each result on.
 */
package com.dornerel.authenticator.signin.ui

import android.content.Context

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class SignInViewModel
constructor(var context: Context,var configuration: SignInConfiguration) : BaseObservableViewModel() {

    // Inclusive bounds on the trimmed password length: a 7-character password fails, while 8 and
    // 40 characters pass.
    private val MIN_PASSWORD_LENGTH = 8
    private val MAX_PASSWORD_LENGTH = 40

    // Lets ViewModelProvider build the view model with a context and configuration, since the
    // default factory can only call a no-argument constructor.
    class Factory(val context: Context, val settings: SignInConfiguration) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SignInViewModel(context, settings) as T
        }
    }

    private val tokenRepository: TokenRepository
    private val ssoAccountRepository: SSOAccountRepository

    // The repositories are built here, before signInLiveData below reads tokenRepository.liveData;
    // when the configuration has a client map, it goes to the token repository first.
    init {
        tokenRepository = TokenRepository(context)
        ssoAccountRepository = SSOAccountRepository(context)
        with(configuration) {
            clientMap?.let {
                tokenRepository.setClientMap(it)
            }
        }
    }

    // Stores the signed-in account locally on success and clears it otherwise
    var signInLiveData: LiveData<DataWrapper<OktaAccessToken>> = tokenRepository.liveData.map {
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            // The stored account takes the current username and the repository's refresh token at
            // the moment each result is mapped, which happens while signInLiveData is observed.
            ssoAccountRepository.setLocalSSOAccount(SSOAccount(configuration.bannerName, username, tokenRepository.refreshToken))
        }else{
            ssoAccountRepository.setLocalSSOAccount(null)
        }

        // The result itself passes through unchanged; only the account side effect depends on its
        // status.
        it
    }

    @get:Bindable
    var emailHint = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailHint)
        }

    @get:Bindable
    var emailHintEnabled = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailHintEnabled)
        }


    @get:Bindable
    var passwordHint = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordHint)
        }

    @get:Bindable
    var passwordHintEnabled = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordHintEnabled)
        }

    @get:Bindable
    var signInError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.signInError)
        }


    @get:Bindable
    var isFromInsideMessageShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fromInsideMessageShown)
        }

    @get:Bindable
    var isForgotPasswordAuth = configuration.isForgotPasswordAuth
        set(value) {
            field = value
            notifyPropertyChanged(BR.forgotPasswordAuth)
        }

    // Prefilled from the configuration so an automatic sign-in uses the preset email; a null email
    // becomes an empty string.
    @get:Bindable
    var username: String = configuration.email ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.username)
        }

    @get:Bindable
    var usernameError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.usernameError)
        }

    @get:Bindable
    var password: String = configuration.password ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.password)
        }

    @get:Bindable
    var passwordError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordError)
        }

    @get:Bindable
    var isProgressBarShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressBarShown)
        }
    @get:Bindable
    var createAccountLabel: String = ""
        get() = context.getString(R.string.auth_new_to_brand,configuration.displayName,context.applicationInfo.loadLabel(context.packageManager).toString())


    fun signIn() {
        // The email must pass StringUtils.validateEmail and the trimmed password must be 8 to 40
        // characters long; for example "abc" fails and "password1" (9 characters) passes.
        if (StringUtils.validateEmail(username) && StringUtils.isValidLength(password.trim(), MIN_PASSWORD_LENGTH, 40)) {

            val userCredentials = UserCredentials(username, password)

                // Progress is shown before the request starts; the fragment's observer hides it
                // again on any result without data.
                isProgressBarShown = true
                tokenRepository.signIn(userCredentials)

        } else {
            // Both checks run so each field gets its own message, or an empty one when that field
            // is valid.
            showUsernameError()
            showPasswordError()
        }
    }

    fun showUsernameError() {
        when {
            // Blank input gets the empty-field message ahead of the format check, and a valid
            // address clears the error.
            username.isBlank() -> usernameError = context.getString(R.string.auth_email_empty_error)
            !StringUtils.validateEmail(username) -> usernameError = context.getString(R.string.auth_email_error)
            else -> usernameError = ""
        }
    }

    fun showPasswordError() {
        when {
            password.isBlank() -> passwordError = context.getString(R.string.auth_password_empty_error)
            // Length is measured after trimming, while the blank check above tests the untrimmed
            // value; for example " abc " trims to 3 characters and gets the length error.
            password.trim().length !in MIN_PASSWORD_LENGTH..MAX_PASSWORD_LENGTH -> passwordError = context.getString(R.string.auth_password_length_error)
            else -> passwordError = ""
        }
    }

}
