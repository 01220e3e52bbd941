/*
 * Holds the state of a form where the user enters an email to ask for a password reset. The layout
 * reads this state through data binding, and the screen reads it through LiveData. Typing goes
 * through the email setter, which only checks for blank input. nextBtnClick then runs
 * checkLocalEmailErrors. Only when that leaves emailError blank and the device is online does it
 * store a request in the shared configData and hand forgotPasswordLiveData to a new
 * ResetPasswordRepository.
 */
package com.dornerel.authenticator.resetpassword.viewmodel

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.resetpassword.repo.ResetPasswordRepository
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

@Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
class ForgotPasswordViewModel internal constructor(private val context: Context, private val emailId: String?, private val configData: ResetPasswordConfig) :
    BaseObservableViewModel() {

    /**
     * This is passed to the repository on every request. This class only creates it, and the
     * screen observes it for the result.
     */
    val forgotPasswordLiveData = MutableLiveData<DataWrapper<ResetPasswordResponse>>()
    val spinnerLiveData = MutableLiveData<Boolean>()
    val isNetworkAvailable = MutableLiveData<Boolean>()
    /**
     * Only the emission matters: nextBtnClick posts null to tell the screen that local validation
     * failed.
     */
    val localEmailError = MutableLiveData<Any?>()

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

    /**
     * The initializer writes the backing field directly. A pre-filled emailId does not run the
     * setter, so isEmailValidated stays false until the user edits the field or
     * checkLocalEmailErrors runs.
     */
    @get:Bindable
    var email: String = emailId ?: ""
        set(email) {
            field = email
            // Any non-blank text marks the email validated without a format check; the format is
            // only checked in checkLocalEmailErrors. Clearing the field resets all four error and
            // status flags.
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
        get() = configData.uiConfig.image


    @Bindable
    fun getButtonEnableColor(): Int {
        // Both branches give a color resource id, not a color. ContextCompat.getColor below turns
        // that id into an ARGB value.
        val color = if (configData.isUMA)
            configData.primaryCTAColor
        else
            configData.uiConfig.`primaryButtonColor`

        return ContextCompat.getColor(context, color)
    }

    fun checkLocalEmailErrors() {
        if (!email.isBlank()) {
            // Validation trims spaces and control characters (anything at or below ' '), and
            // nextBtnClick sends the same trimmed email.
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
        // This is set on both outcomes, so it records that a check ran, not that it passed.
        emailStatus = true
        notifyPropertyChanged(BR.emailError)
    }

    fun nextBtnClick() {
        checkLocalEmailErrors()
        if (emailError.isBlank()) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                // This class never sets spinnerLiveData back to false.
                spinnerLiveData.value = true
                // The request reaches the repository inside configData rather than as an argument,
                // so it replaces whatever request that shared object held before.
                configData.requestData = ResetPasswordRequest(
                    context.getString(configData.uiConfig.`bannerName`),
                    email.trim { it <= ' ' }
                )
                // A new repository is created on every click.
                val repository = ResetPasswordRepository()
                repository.forgotPasswordOrExpiredPwLink(configData, forgotPasswordLiveData)
            } else {
                isNetworkAvailable.value = false
            }
        } else {
            // postValue delivers on the main thread after the current call returns, so observers
            // see the signal asynchronously.
            localEmailError.postValue(null)
        }
    }

    /**
     * The view model takes constructor arguments, so it needs this factory. create ignores
     * modelClass and casts without a check, so asking it for any other class fails with a
     * ClassCastException only where the result is used.
     */
    internal class Factory(var context: Context, private val emailId: String?, private val configData: ResetPasswordConfig) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ForgotPasswordViewModel(context, emailId, configData) as T
        }
    }
}
