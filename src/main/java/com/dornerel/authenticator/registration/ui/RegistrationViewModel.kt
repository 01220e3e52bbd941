/*
 * Backs a registration form through data binding. Each input property's setter stores the value
 * and runs local validation, and the email and phone setters also start a server check through the
 * registration repository. Results live in matching flags for error text, error shown, validated
 * and status, and every validated setter also notifies the combined all-fields flag that
 * isAllFieldsValidated computes. The phone and email progress flags switch their status flags off
 * while a server check is pending. register builds a request from the current values, and
 * postRegistrationSignIn starts sign-in and returns a mapped stream that saves or clears the local
 * SSO account.
 */
package com.dornerel.authenticator.registration.ui

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.data.RegistrationRepository
import com.dornerel.authenticator.registration.model.PhoneObject
import com.dornerel.authenticator.registration.model.Preferences
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.authenticator.registration.model.RegistrationRequest
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.util.Banners

/**
 * Keeps the context and settings for its whole life. The repositories declared at the bottom are
 * built from them during construction, before any setter can call into them. Initial field values
 * do not go through the setters, so no validation runs at construction.
 */
@Deprecated("Registration code is no longer used in UMA-app, depreciated as per LM-21968")
class RegistrationViewModel(var context: Context, var configuration: RegistrationSettings) : BaseObservableViewModel() {
    private var textColor: Int = 0
    private var isAllFieldsValidated: Boolean = false

    @get:Bindable
    var emailStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailStatus)
        }

    @get:Bindable
    var firstNameStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameStatus)
        }

    /**
     * Also notifies allFieldsValidated, because isAllFieldsValidated derives from this flag.
     * Without that second notification a bound submit state would not refresh when this flag
     * changes.
     */
    @get:Bindable
    var isFirstNameValidated: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var isFirstNameErrorShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameErrorShown)
        }

    @get:Bindable
    var lastNameStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameStatus)
        }

    @get:Bindable
    var isLastNameValidated: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var isLastNameErrorShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameErrorShown)
        }

    @get:Bindable
    var isEmailErrorShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorShown)
        }

    @get:Bindable
    var isEmailValidated: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var isPasswordErrorShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordErrorShown)
        }

    @get:Bindable
    var isPasswordValidated: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordValidated)
            notifyPropertyChanged(BR.allFieldsValidated)

        }

    @get:Bindable
    var isPhoneErrorShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneErrorShown)
        }

    @get:Bindable
    var isPhoneValidated: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var isPhoneValidationProgressShown: Boolean = false
        set(value) {
            field = value
            // The progress flag and phoneStatus are kept opposite. Showing the spinner hides the
            // status indicator, and clearing the spinner shows it again.
            phoneStatus = !value
            notifyPropertyChanged(BR.phoneValidationProgressShown)
        }

    @get:Bindable
    var validatingEmailProgress: Boolean = false
        set(value) {
            field = value
            // Same pairing as the phone progress flag: emailStatus is false exactly while
            // validation progress is shown.
            emailStatus = !value
            notifyPropertyChanged(BR.validatingEmailProgress)
        }

    @get:Bindable
    var phoneStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneStatus)
        }

    @get:Bindable
    var firstName: String = ""
        set(value) {
            // Every assignment validates, including an empty string, so the error appears as soon
            // as the field is cleared.
            field = value
            checkFirstNameErrors()
            notifyPropertyChanged(BR.firstName)
        }

    @get:Bindable
    var firstNameError: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameError)
        }

    @get:Bindable
    var lastName: String = ""
        set(value) {
            field = value
            checkLastNameErrors()
            notifyPropertyChanged(BR.lastName)
        }

    @get:Bindable
    var lastNameError: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameError)
        }


    @get:Bindable
    var email: String = ""
        set(value) {
            field = value
            // A blank value skips both checks and leaves the earlier error state in place. The
            // server check runs only when checkLocalEmailErrors returns false, meaning no local
            // error. The progress flag is set after the local check, so emailStatus, which that
            // check sets to true, ends up false while the server call is pending.
            if (!value.isBlank() && !checkLocalEmailErrors()) {
                validatingEmailProgress = true
                checkServerEmailErrors()
            }
            notifyPropertyChanged(BR.email)
        }

    @get:Bindable
    var emailError: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailError)
        }

    @get:Bindable
    var password: String = ""
        set(value) {
            field = value
            // Short passwords only clear the validated flag and show no error text. For example,
            // seven characters leave isPasswordValidated false with no error shown, and the eighth
            // character runs the full check.
            if (value.length > 7) {
                checkPasswordErrors()
            } else {
                isPasswordValidated = false
            }
            notifyPropertyChanged(BR.password)
        }

    @get:Bindable
    var passwordError: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordError)
        }

    @get:Bindable
    var phone: String = ""
        set(value) {
            // Any change invalidates an earlier phone validation. Setting the same value again
            // keeps the flag, and the server call below is then skipped.
            if (field != value) isPhoneValidated = false
            field = value
            if (!checkLocalPhoneErrors()) {
                // The server check is started only when local checks pass and the number is not
                // already validated.
                if (!isPhoneValidated) {
                    isPhoneValidationProgressShown = true
                    checkServerPhoneErrors()
                } else if (phone.length == 11 && !isPhoneValidated) {
                    isPhoneValidationProgressShown = true
                    checkServerPhoneErrors()
                }
            }

            // After validation, a number with more than 10 digits is stored in stripped form. For
            // example, "1 (555) 123-4567" becomes "15551234567", while a 10-digit number keeps its
            // formatting.
            if (getUnformattedPhoneNumber(phone).toString().length > 10) {
                field = getUnformattedPhoneNumber(phone)
            }
            notifyPropertyChanged(BR.phone)
        }

    @get:Bindable
    var phoneError: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneError)
        }

    @get:Bindable
    var emailOffers: String = "Y"
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailOffers)
        }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }

    @Bindable
    fun getTextColor(): Int {
        // Reads the color from configuration as an Int instead of from the stored textColor field.
        return configuration.primaryColor.toInt()
    }

    fun setAllFieldsValidated(allFieldsValidated: Boolean) {
        this.isAllFieldsValidated = allFieldsValidated
    }

    @Bindable
    fun isAllFieldsValidated(): Boolean {
        return isFirstNameValidated && isLastNameValidated && isEmailValidated && isPasswordValidated && isPhoneValidated
    }

    @Bindable
    fun getButtonEnableColor(): Int {
        // Treats configuration.buttonColor as a color resource id and resolves it against the
        // context.
        return ContextCompat.getColor(context, configuration.buttonColor.toInt())
    }

    @Bindable
    fun getPhoneLabel(): String {
        return when {
            // The defined-banner check comes first, so a banner name that matches both groups gets
            // the first label.
            isFromDefinedBanners() -> {
                context.getString(R.string.auth_reg_phone_cc_nu_new)
            }
            isExceptionalBanners() -> {
                context.getString(R.string.auth_reg_phone_cc_nu_loyalty)
            }
            else -> {
                context.getString(R.string.auth_reg_phone_cc_nu)
            }
        }
    }

    @Bindable
    fun getPhoneLabelDesc(): String {
        return when {
            isFromDefinedBanners() -> {
                context.getString(R.string.auth_reg_phone_cc_nu_label)
            }
            isExceptionalBanners() -> {
                context.getString(R.string.auth_reg_phone_cc_nu_loyalty_label)
            }
            else -> {
                context.getString(R.string.auth_reg_phone_cc_nu)
            }
        }
    }

    /**
     * The branches are tested in order and the first match wins. Blank input, then trimmed length
     * outside MIN_FIRSTNAME_LENGTH..MAX_FIRSTNAME_LENGTH, then characters outside letters, hyphen
     * and space. For example, "J" fails on length, "O'Neil" fails on the character rule because of
     * the apostrophe, and "Ann-Marie" passes.
     */
    fun checkFirstNameErrors() {
        when {
            firstName.isBlank() -> {
                firstNameError = context.getString(R.string.first_name_blank_error)
                isFirstNameErrorShown = true
                isFirstNameValidated = false
            }
            firstName.trim().length < MIN_FIRSTNAME_LENGTH || firstName.trim().length > MAX_FIRSTNAME_LENGTH -> {
                firstNameError = context.getString(R.string.first_name_length_error)
                isFirstNameErrorShown = true
                isFirstNameValidated = false
            }
            !"[a-zA-Z- ]+".toRegex().matches(firstName.trim()) -> {
                firstNameError = context.getString(R.string.name_char_num_error)
                isFirstNameErrorShown = true
                isFirstNameValidated = false
            }
            else -> {
                firstNameError = ""
                isFirstNameErrorShown = false
                isFirstNameValidated = true
            }
        }
        // Status is set on every outcome, so the indicator appears after the first check whatever
        // its result.
        firstNameStatus = true
        notifyPropertyChanged(BR.firstNameError)
    }

    /**
     * Same order of checks as for first name, with bounds MIN_LASTNAME_LENGTH and
     * MAX_LASTNAME_LENGTH.
     */
    fun checkLastNameErrors() {
        when {
            lastName.isBlank() -> {
                lastNameError = context.getString(R.string.last_name_blank_error)
                isLastNameErrorShown = true
                lastNameStatus = true
                isLastNameValidated = false
            }
            lastName.trim().length < MIN_LASTNAME_LENGTH || lastName.trim().length > MAX_LASTNAME_LENGTH -> {
                lastNameError = context.getString(R.string.last_name_length_error)
                isLastNameErrorShown = true
                isLastNameValidated = false
            }
            !"[a-zA-Z- ]+".toRegex().matches(lastName.trim()) -> {
                lastNameError = context.getString(R.string.name_char_num_error)
                isLastNameErrorShown = true
                isLastNameValidated = false
            }
            else -> {
                lastNameError = ""
                isLastNameErrorShown = false
                isLastNameValidated = true
            }
        }
        lastNameStatus = true
        notifyPropertyChanged(BR.lastNameError)
    }

    /**
     * Returns true when a local error was found. Callers use false as the signal to go on to the
     * server check.
     */
    fun checkLocalEmailErrors(): Boolean {
        var response: Boolean = false
        when {
            email.isBlank() -> { emailError = context.getString(R.string.email_empty_error)
                isEmailErrorShown = true
                isEmailValidated = false
                response = true
            }
            !StringUtils.validateEmail(email.trim { it <= ' ' }) -> {
                emailError = context.getString(R.string.email_error)
                isEmailErrorShown = true
                isEmailValidated = false
                response = true
            }
            else -> {
                emailError = ""
                isEmailErrorShown = false
            }
        }
        emailStatus = true
        notifyPropertyChanged(BR.emailError)
        return response
    }

    fun checkServerEmailErrors(): LiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> {
        // Results are posted through validateEmailLiveData, and the returned LiveData is not used
        // by the email setter.
        return registrationRepository.validateEmailSync(validateEmailLiveData, email)
    }

    fun checkPasswordErrors() {
        when {
            password.isBlank() -> {
                passwordError = context.getString(R.string.password_error)
                isPasswordErrorShown = true
                isPasswordValidated = false
            }
            // Checks the trimmed password against MIN_PASSWORD_LENGTH and MAX_PASSWORD_LENGTH.
            !StringUtils.isValidLength(password.trim { it <= ' ' }, MIN_PASSWORD_LENGTH, MAX_PASSWORD_LENGTH) -> {
                passwordError = context.getString(R.string.wrong_password_error)
                isPasswordErrorShown = true
                isPasswordValidated = false
            }
            else -> {
                passwordError = ""
                isPasswordErrorShown = false
                isPasswordValidated = true
            }
        }
        // Notifies passwordValidated again even though its setter already did, so a binding
        // refreshes even when the value is unchanged.
        notifyPropertyChanged(BR.passwordError)
        notifyPropertyChanged(BR.passwordValidated)
    }

    /**
     * Returns true on a local error. The checks run in order: no digits left after stripping, a
     * length outside 10 to 20, then a 10-digit number that fails either isValidUSANumber call.
     */
    fun checkLocalPhoneErrors(): Boolean {
        var response = false
        when {
            getUnformattedPhoneNumber(phone).isBlank() -> {
                phoneError = context.getString(R.string.phone_blank_error)
                isPhoneErrorShown = true
                isPhoneValidated = false
                response = true
            }
            !StringUtils.isValidLength(getUnformattedPhoneNumber(phone).replace("-|[(]|[)]| ", ""),
                    10,
                    20) -> {
                phoneError = context.getString(R.string.phone_error)
                isPhoneErrorShown = true
                isPhoneValidated = false
                response = true
            }
            getUnformattedPhoneNumber(phone).trim().replace("-|[(]|[)]| ", "").length == 10 &&
                    (!StringUtils.isValidUSANumber(getUnformattedPhoneNumber(phone).trim().replace("-|[(]|[)]| ", ""),
                            0) ||
                            !StringUtils.isValidUSANumber(getUnformattedPhoneNumber(phone).trim().replace("-|[(]|[)]| ", ""), 3)) -> {
                // Picks the area message when the check with 0 fails, and the other message
                // otherwise.
                phoneError = if (!StringUtils.isValidUSANumber(getUnformattedPhoneNumber(phone), 0)) {
                    context.getString(R.string.phone_number_error_area_text)
                } else {
                    context.getString(R.string.phone_number_error_day_text)
                }
                isPhoneErrorShown = true
                isPhoneValidated = false
                response = true
            }
            else -> {
                phoneError = ""
                isPhoneErrorShown = false
            }
        }
        // Set on every outcome. The phone setter may then turn it off again through the progress
        // flag.
        phoneStatus = true
        notifyPropertyChanged(BR.phoneError)
        return response
    }

    private fun checkServerPhoneErrors(): LiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> {
        return registrationRepository.validatePhoneSync(validatePhoneLiveData, getUnformattedPhoneNumber(phone))
    }

    /**
     * Removes hyphens, parentheses and spaces using a regex. For example, "(555) 123-4567" becomes
     * "5551234567".
     */
    fun getUnformattedPhoneNumber(str: String) : String {
        return str.replace("-|[(]|[)]| ".toRegex(), "")
    }

    /**
     * Trims first, so only inner spaces count. "Mary Ann" gives true, " Ann " gives false, and a
     * blank string gives false.
     */
    private fun doesNameHaveInternalSpaces(nameText: String): Boolean {
        return if (!nameText.isBlank()) {
            nameText.trim { it <= ' ' }.indexOf(' ') > -1
        } else {
            false
        }
    }

    fun register(): LiveData<DataWrapper<NetworkErrorWrapper>> {
        // Exactly 10 digits go in as a single phone entry tagged "mobile", with the next argument
        // null. Any other length leaves the list null and passes the digits as the next argument.
        // For example, "15551234567" takes the second path.
        val request = RegistrationRequest(
                if (getUnformattedPhoneNumber(phone).length == 10) mutableListOf(PhoneObject("mobile", getUnformattedPhoneNumber(phone))) else null,
                if (getUnformattedPhoneNumber(phone).length != 10) getUnformattedPhoneNumber(phone) else null,
                password,
                firstName,
                email,
                lastName,
                Preferences(emailOffers),
                configuration.zipCode
        )
        return registrationRepository.registerUser(registrationData = request)
    }

    /**
     * Sign-in results come back through tokenRepository.liveData, so callers must observe the
     * returned tokenLiveData rather than a value from signIn.
     */
    fun postRegistrationSignIn(credentials: UserCredentials): LiveData<DataWrapper<OktaAccessToken>> {
        tokenRepository.signIn(credentials)
        return tokenLiveData
    }

    /**
     * Builds a RegistrationViewModel from the given context and settings for whatever class is
     * requested.
     */
    class Factory(val context: Context, var configuration: RegistrationSettings) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RegistrationViewModel(context, configuration) as T
    }

    /**
     * Maps the configured banner name to a Banners entry and returns true for four listed entries.
     */
    fun isFromDefinedBanners(): Boolean {
        return when (Banners.findByBannerName(context, configuration.bannerName)) {
            Banners.SAFEWAY, Banners.VONS, Banners.CARRS, Banners.PAVILIONS -> true
            else -> false
        }
    }

    /**
     * True when the configured name matches any of three other listed banners.
     */
    fun isExceptionalBanners(): Boolean {
        return (Banners.isExpectedBanner(context, Banners.ACME, configuration.bannerName) ||
                Banners.isExpectedBanner(context, Banners.SHAWS, configuration.bannerName) ||
                Banners.isExpectedBanner(context, Banners.STAR_MARKET, configuration.bannerName))
    }

    /**
     * Length bounds used by the name and password checks.
     */
    companion object {
        const val MIN_FIRSTNAME_LENGTH = 2
        const val MAX_FIRSTNAME_LENGTH = 20
        const val MIN_LASTNAME_LENGTH = 2
        const val MAX_LASTNAME_LENGTH = 25
        const val MIN_PASSWORD_LENGTH = 8
        const val MAX_PASSWORD_LENGTH = 40
    }

    /**
     * Handed to the repository's phone and email validation calls, which return LiveData built on
     * them.
     */
    val validatePhoneLiveData: MutableLiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> = MutableLiveData()
    val validateEmailLiveData: MutableLiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> = MutableLiveData()
    /**
     * Created during construction from configuration. The email and phone setters call into it, so
     * it must exist before any field is set.
     */
    var registrationRepository: RegistrationRepository = RegistrationRepository.setup(configuration)
    var tokenRepository: TokenRepository = TokenRepository(context)
    var ssoAccountRepository: SSOAccountRepository = SSOAccountRepository(context)
    /**
     * The map body runs only while the result has an active observer. On success it saves an SSO
     * account from the banner name, the current email and the refresh token. On any other status
     * it clears the saved account. The original wrapper is passed through unchanged.
     */
    val tokenLiveData: LiveData<DataWrapper<OktaAccessToken>> = tokenRepository.liveData.map {
        if (it.status == DataWrapper.STATUS.SUCCESS) ssoAccountRepository.setLocalSSOAccount(SSOAccount(configuration.bannerName, email, tokenRepository.refreshToken))
        else ssoAccountRepository.setLocalSSOAccount(null)
        return@map it
    }
}
