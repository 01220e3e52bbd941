/*
 * Backs an account email change form: it loads the current address from AccountRepository, holds
 * the edited and confirmation addresses, validates them and sends the change. Each setter stores
 * its value and calls notifyPropertyChanged so bound views refresh. Setting either address clears
 * that field's error flag, so an error shown after a check disappears as soon as the user edits
 * the field. checkEmailErrors and checkConfirmEmailErrors set the message, error flag and status
 * flag for their field. handleEditEmail sends the repository result into observableEmail, which
 * callers watch through getObservableEmail, while postEmailUpdate passes the starting and new
 * addresses to updateEmailAddresses.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.SSOHeaders
import com.dornerel.mcommerce.android.util.Settings

class AccountEmailViewModel : BaseObservableViewModel(), SSOViewModel {
    private var accountRepository: AccountRepository = AccountRepository()
    private val ssoAccountRepository: SSOAccountRepository
    private val ssoAppRepository: SSOAppRepository
    /**
     * Address captured at construction; the edited email is compared against it to reject an
     * unchanged address and to decide whether saving is enabled.
     */
    private var initEmail: String? = ""

    private var email: String? = ""

    private var confirmEmail: String? = ""

    private var loading = false

    private var emailErrorMessage: String? = null

    @Bindable
    private var emailError = false

    @Bindable
    private var showEmailStatus = false

    private var confirmEmailErrorMessage: String? = null

    @Bindable
    private var confirmEmailError = false

    private var showConfirmEmailStatus = false

    private val observableEmail: LiveData<DataWrapper<String?>>


    /**
     * The repository email, or "" when it is null, fills both fields. A fresh form therefore has
     * email, confirmEmail and initEmail all equal: saveButtonEnabled returns false, and
     * checkEmailErrors reports the address as already existing until the user changes it.
     * injectRepository can only run after this block, so an injected repository never supplies the
     * starting address.
     */
    init {
        ssoAccountRepository = SSOAccountRepository(Settings.GetSingltone().appContext)
        ssoAppRepository = SSOAppRepository(Settings.GetSingltone().appContext)
        observableEmail = MutableLiveData()
        setEmail(accountRepository.email ?: "")
        setConfirmEmail(email)
        initEmail = email
    }


    fun injectRepository(accountRepository: AccountRepository) {
        this.accountRepository = accountRepository
    }

    @Bindable
    fun getLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(911)
    }

    @Bindable
    fun getEmail(): String? {
        return email
    }

    fun setEmail(email: String?) {
        this.email = email
        if (emailError) setEmailError(false)
    }

    @Bindable
    fun getEmailErrorMessage(): String? {
        return emailErrorMessage
    }

    fun setEmailErrorMessage(emailErrorMessage: String?) {
        this.emailErrorMessage = emailErrorMessage
        notifyPropertyChanged(511)
    }

    fun getEmailError(): Boolean {
        return emailError
    }

    fun setEmailError(emailError: Boolean) {
        this.emailError = emailError
        notifyPropertyChanged(510)
    }

    fun getShowEmailStatus(): Boolean {
        return showEmailStatus
    }

    fun setShowEmailStatus(showEmailStatus: Boolean) {
        this.showEmailStatus = showEmailStatus
        notifyPropertyChanged(1547)
    }

    @Bindable
    fun getConfirmEmail(): String? {
        return confirmEmail
    }

    fun setConfirmEmail(confirmEmail: String?) {
        this.confirmEmail = confirmEmail
        if (confirmEmailError) setConfirmEmailError(false)
    }

    @Bindable
    fun getConfirmEmailErrorMessage(): String? {
        return confirmEmailErrorMessage
    }


    fun getConfirmEmailError(): Boolean {
        return confirmEmailError
    }

    fun setConfirmEmailError(confirmEmailError: Boolean) {
        this.confirmEmailError = confirmEmailError
        notifyPropertyChanged(282)
    }

    @Bindable
    fun getShowConfirmEmailStatus(): Boolean {
        return showConfirmEmailStatus
    }

    fun setShowConfirmEmailStatus(showConfirmEmailStatus: Boolean) {
        this.showConfirmEmailStatus = showConfirmEmailStatus
        notifyPropertyChanged(1515)
    }

    fun getObservableEmail(): LiveData<DataWrapper<String?>> {
        return observableEmail
    }

    /**
     * Only the email checks run again here; confirmEmailError keeps whatever the last
     * checkConfirmEmailErrors call set, or false if setConfirmEmail has cleared it since.
     */
    fun validateForm(): Boolean {
        checkEmailErrors()
        return !emailError && !confirmEmailError
    }

    fun checkEmailErrors() {
        if (TextUtils.isEmpty(email)) {
            setEmailErrorMessage(
                Settings.GetSingltone().appContext
                    .getString(R.string.account_email_edit_email_incomplete)
            )
            setEmailError(true)
            setShowEmailStatus(false)
        } else if (email == initEmail) {
            setEmailErrorMessage(
                Settings.GetSingltone().appContext
                    .getString(R.string.account_email_edit_email_exists)
            )
            setEmailError(true)
            setShowEmailStatus(false)
        } else if (!StringUtils.validateEmail(email!!)) {
            setEmailErrorMessage(
                Settings.GetSingltone().appContext
                    .getString(R.string.account_email_edit_email_not_valid)
            )
            setEmailError(true)
            setShowEmailStatus(false)
        } else {
            setEmailErrorMessage("")
            setEmailError(false)
            setShowEmailStatus(true)
        }
        notifyPropertyChanged(511)
        notifyPropertyChanged(510)
        notifyPropertyChanged(1547)
    }

    fun checkConfirmEmailErrors() {
        if (TextUtils.isEmpty(confirmEmail)) {
            confirmEmailErrorMessage = Settings.GetSingltone().appContext
                .getString(R.string.account_email_edit_email_incomplete)
            setConfirmEmailError(true)
            setShowConfirmEmailStatus(false)
        } else if (confirmEmail != email) {
            confirmEmailErrorMessage = Settings.GetSingltone().appContext
                .getString(R.string.account_email_edit_email_not_match)
            setConfirmEmailError(true)
            setShowConfirmEmailStatus(false)
        } else {
            confirmEmailErrorMessage = ""
            setConfirmEmailError(false)
            setShowConfirmEmailStatus(true)
        }
        notifyPropertyChanged(283)
        notifyPropertyChanged(282)
        notifyPropertyChanged(1515)
    }

    /**
     * Does nothing when email is null. Otherwise the repository writes its result into
     * observableEmail, which is cast to MutableLiveData because the field is declared as LiveData.
     */
    fun handleEditEmail() {
        if (email != null) accountRepository.ucaEmailUpdateSync(
            observableEmail as MutableLiveData<DataWrapper<String?>>,
            email!!
        )
    }

    /**
     * True as soon as the text differs from the starting address, even when it is empty or
     * invalid; validateForm is the separate check for correctness.
     */
    fun saveButtonEnabled(): Boolean {
        return initEmail != email
    }

    /**
     * initEmail!! and email!! throw NullPointerException if either value is null, so call this
     * only while both hold text, for example after validateForm succeeds.
     */
    fun postEmailUpdate() {
        val appRepository = ssoAppRepository
        val accountRepository = ssoAccountRepository
        val ssoHeaderSetting = SSOHeaders.getSSOSetting()
        updateEmailAddresses(
            appRepository,
            accountRepository,
            ssoHeaderSetting,
            initEmail!!,
            email!!
        )
    }

    fun onUpdateResponseReceived(wrapper: DataWrapper<String?>) {
        when (wrapper.status) {
            DataWrapper.STATUS.SUCCESS -> {}
            else -> {}
        }
    }
}
