/*
 * Backs a contact-info form. The caller fills in the name, email, phone and text-notification
 * fields. Bindable getters derive which labels, edit fields and hints show, and the validators
 * turn names, phones and emails into error text. When isSnsIsInProgress is true, the visibility
 * flags follow values set through the two setters; otherwise they come from the email-capture
 * setting, the return-user status (order count) and modify-order mode. saveContactInfo sends the
 * contact update for a cart or an order, or stores an SNSOrderPreference profile. Each path either
 * posts to updateTextOrderStatusLive or hands it to the repository.
 */
package com.gg.uma.feature.progressiveflow

import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.scheduleorder.model.Email
import com.gg.uma.feature.scheduleorder.model.Name
import com.gg.uma.feature.scheduleorder.model.Profile
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.TextMe
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.account.Phone
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import com.gg.uma.util.Util
import java.util.Locale

/**
 * The order repository supplies modify-order state and the order count; the checkout repository
 * sends contact updates.
 */
class ContactInfoViewModel(
    private val mOrderRepository: OrderRepository,
    private val mCheckoutRepository: CheckoutRepository
) : BaseViewModel() {

    /**
     * Compared with initialPhoneNumber by isPhoneModified only after both pass through
     * StringUtils.getNumbersOnlyFromPhoneNumber, so differences that call removes do not count as
     * a change.
     */
    var currentPhoneNumber = ""
    var initialPhoneNumber = ""
    /**
     * Together with initialNotificationEnabled this drives isSmsUpdatesModified and the
     * OPT_IN/OPT_OUT statuses written on the SNS save path.
     */
    var currentNotificationEnabled = false
    var initialNotificationEnabled = false
    var firstName = ""
    var lastName = ""
    /**
     * Holds the already-known email, which drives the email label and edit field;
     * currentEmailAddress only matters for change detection.
     */
    var emailAddress = ""
    var currentEmailAddress = ""
    var isProgressiveFlow = false
    var cartId: String = ""
    var orderId: String = ""
    var storeId: String = ""
    var sellerId: String = ""
    /**
     * Read by the bindable getters. saveContactInfo instead reads
     * SNSOrderPreference.snsIsInProgress, so the two must agree for the form and the save to take
     * the same path.
     */
    var isSnsIsInProgress = false
    var versionNumber = 0

    private var selectionValue: Int = 0

    private var canNameEditValue: Boolean = false
    private var canEmailEditValue: Boolean = false

    /**
     * Exposed read-only. saveContactInfo casts it to MutableLiveData to post to it or hand it to
     * the repository.
     */
    val updateTextOrderStatusLive: LiveData<DataWrapper<Any?>> = MutableLiveData()
    @get:Bindable
    var mobileNumber: String = ""
        set(value) {
            // Empty values are ignored, so clearing the field keeps the previous number, and that
            // number is what the SNS save path writes into the profile phone.
            if (value.isNotEmpty()) {
                field = value
                notifyPropertyChanged(966)
            }
        }

    @get:Bindable
    var areAllContactFormFieldsValid : Boolean = false
        set(value) {
            // Notifies on every assignment, even when the value is unchanged.
            field = value
            notifyPropertyChanged(84)
        }

    @get:Bindable
    val contactInfoSelection: Int
        get() = when {
            firstName.isBlank() -> FIRST_NAME
            lastName.isBlank() -> LAST_NAME
            initialPhoneNumber.isBlank() -> PHONE_NUMBER
            else -> SELECTION_NONE
        }

    @get:Bindable
    val contactInfoFirstNameSelected: Int
        get() = if (contactInfoSelection == FIRST_NAME) 0 else -1

    @get:Bindable
    val contactInfoLastNameSelected: Int
        get() = if (contactInfoSelection == LAST_NAME) 0 else -1

    @get:Bindable
    val contactInfoPhoneSelected: Int
        get() = if (contactInfoSelection == PHONE_NUMBER) 0 else -1

    @get:Bindable
    val contactName: String
        get() = "${getContactFirstName()?.lowercase(Locale.getDefault())?.capitalize().orEmpty()} " +
                getContactLastName()?.lowercase(Locale.getDefault())?.capitalize().orEmpty()

    @get:Bindable
    val canNameLabelDisplayed: Boolean
        get() {
            return if(isSnsIsInProgress) {
                !canNameEditFieldDisplayed
            } else {
                isEmailCaptureEnabled() && isReturnUser() && contactName.isNotBlank()
            }
        }

    @get:Bindable
    val canNameEditFieldDisplayed: Boolean
        get() {
            return if (isSnsIsInProgress) {
                canNameEditValue
            } else {
                // Reduces to true when email capture is off, or when it is on and the order is
                // neither being edited nor placed by a return user.
                !isEmailCaptureEnabled() || (!(isEmailCaptureEnabled() && isEditOrderMode()) &&
                        (isEmailCaptureEnabled() && !isReturnUser()))
            }
        }

    fun setCanNameEditFieldDisplayed(value: Boolean) {
        canNameEditValue = value
    }

    fun setContactInfoSelection(value: Int) {
        selectionValue = value
    }

    @get:Bindable
    val canEmailLabelDisplayed: Boolean
        get() {
            return if (isSnsIsInProgress) {
                !canEmailEditFieldDisplayed
            }  else {
                // Outside SNS the label shows when an email is known, and the edit field shows
                // when none is known and no order is being edited. So in edit-order mode with an
                // empty email, neither shows.
                isEmailCaptureEnabled() && emailAddress.isNotEmpty()
            }
        }

    @get:Bindable
    val canEmailEditFieldDisplayed: Boolean
        get() {
            return if (isSnsIsInProgress) {
                canEmailEditValue
            } else {
                isEmailCaptureEnabled() && emailAddress.isEmpty() && !isEditOrderMode()
            }
        }

    fun setCanEmailEditFieldDisplayed(value: Boolean) {
        canEmailEditValue = value
    }

    @get:Bindable
    val canAccountSettingsHintDisplayed: Boolean
        get() {
            return if (isSnsIsInProgress) {
                // In SNS the hint shows only when both edit fields are hidden.
                !canNameEditFieldDisplayed && !canEmailEditFieldDisplayed
            } else {
                isEmailCaptureEnabled() && accountSettingsInfo.isNotEmpty()
            }
        }

    @get:Bindable
    val accountSettingsInfo: String
        get() {
            // The combined SNS message takes precedence, then the email-only message. An empty
            // result hides the hint outside SNS through canAccountSettingsHintDisplayed.
            if (isSnsIsInProgress && !canNameEditFieldDisplayed && !canEmailEditFieldDisplayed) {
                return getString(R.string.you_can_edit_name_and_email_in_settings)
            }

            if (canEmailLabelDisplayed) {
                return getString(R.string.you_can_edit_your_email_in_settings)
            }

            return ""
        }

    fun getContactFirstName(): String? {
        // Returns the name only during SNS, or for a return user with email capture enabled.
        // Otherwise it returns null, which contactName renders as empty.
        if (isSnsIsInProgress && firstName.isNotEmpty()) {
            return firstName
        }
        if (isEmailCaptureEnabled() && isReturnUser() && firstName.isNotEmpty()) {
            return firstName
        }
        return null
    }

    fun getContactLastName(): String? {
        if (isSnsIsInProgress && lastName.isNotEmpty()) {
            return lastName
        }
        if (isEmailCaptureEnabled() && isReturnUser() && lastName.isNotEmpty()) {
            return lastName
        }
        return null
    }

    @get:Bindable
    val maxFirstNameLength: Int
        get() = 30

    @get:Bindable
    val maxLastNameLength: Int
        get() = 30

    @get:Bindable
    val termsOfUseContactInfoForm: String
        get() = Settings.GetSingltone().appContext.getString(R.string.checkout_message_and_data_rates_may_apply)

    fun isEditOrderMode(): Boolean {
        return mOrderRepository.orderPreferences().isInModifyOrderMode
    }

    /**
     * Returns a Pair of an error flag and a message, checked in order: blank, length, special
     * characters, then success as (false, ""). For example, " A " is not blank but trims to length
     * 1, below 2, so it gets the length error formatted with 2 and 30.
     */
    fun handleNameValidations(name: String, isFirstName: Boolean): Pair<Boolean, String> {
        return when {
            name.isBlank() -> handleNameBlankError(isFirstName)
            lengthNameValidation(name, isFirstName) -> {
                if (isFirstName) {
                    createResponse(true, R.string.new_shopper_info_first_name_length_error,
                        2, maxFirstNameLength)
                }
                else {
                    createResponse(true, R.string.new_shopper_info_last_name_length_error,
                        2, maxLastNameLength)
                }
            }
            // A true result from Util.newSpecialCharactersValidation is treated as an error.
            Util.newSpecialCharactersValidation(name) -> createResponse(
                true, R.string.shopper_info_new_name_char_num_error
            )
            else -> handleValidationSuccessfull()
        }
    }

    fun checkForUpdatesInContactInfo(): Boolean {
        return isAnyPreferenceFieldsModified()
    }

    private fun isAnyPreferenceFieldsModified(): Boolean {
        // Any non-empty currentEmailAddress counts as a change, even if it equals the stored
        // email.
        return isPhoneModified() || isSmsUpdatesModified() || currentEmailAddress.isNotEmpty()
    }

    fun isPhoneModified(): Boolean {
        val initPhoneNumber = StringUtils.getNumbersOnlyFromPhoneNumber(initialPhoneNumber)
        val curPhoneNumber = StringUtils.getNumbersOnlyFromPhoneNumber(currentPhoneNumber)
        return initPhoneNumber != curPhoneNumber
    }

    /**
     * Checks run in order and the first failure wins, guarded by isError; only the area check
     * yields a distinct message. An empty number fails the length check, because zero digits is
     * not 10, while the other checks skip empty input. A valid number returns "".
     */
    fun getInvalidPhoneNumberErrorText(phoneNumber: String): String {
        var errorText: String = getString(com.dornerel.andztp.R.string.account_phone_number_error_text)
        val invalidPhoneNumberLength = StringUtils.getNumbersOnlyFromPhoneNumber(phoneNumber).length != 10
        val invalidAreaNumber = !StringUtils.isValidNumber(phoneNumber) && !TextUtils.isEmpty(phoneNumber)
        val invalidAreaPhoneNumber = !StringUtils.isValidNumberArea(phoneNumber) && !TextUtils.isEmpty(phoneNumber)
        val invalidDayNumber = !StringUtils.isValidNumberDay(phoneNumber) && !TextUtils.isEmpty(phoneNumber)

        var isError = false

        if (invalidPhoneNumberLength) {
            isError = true
            errorText = getString(com.dornerel.andztp.R.string.account_phone_number_error_text)
        }
        if (invalidAreaNumber && !isError) {
            isError = true
            errorText = getString(com.dornerel.andztp.R.string.account_phone_number_error_text)
        }
        if (invalidAreaPhoneNumber && !isError) {
            isError = true
            errorText = getString(com.dornerel.andztp.R.string.account_phone_number_error_area_text)
        }
        if (invalidDayNumber && !isError) {
            isError = true
            errorText = getString(com.dornerel.andztp.R.string.account_phone_number_error_text)
        }

        return if (isError) errorText else ""
    }

    fun getInvalidEmailErrorText(email: String): String {
        return when {
            // Emptiness is checked before format, so an empty email gets the prompt rather than
            // the not-valid message.
            email.isEmpty() -> {
                getString(R.string.contact_info_enter_email_address)
            }
            !StringUtils.isValidEmail(email) -> {
                getString(R.string.contact_info_edit_email_not_valid)
            }
            else -> ""
        }
    }

    fun saveContactInfo(firstName: String, lastName: String, email: String?, phoneNumber: String) {
        // Routes by SNSOrderPreference.snsIsInProgress and then
        // mOrderRepository.isInModifyOrderMode. isEditOrderMode reads orderPreferences() instead.
        if (!SNSOrderPreference.snsIsInProgress) {
            if (!mOrderRepository.isInModifyOrderMode) {
                mCheckoutRepository.updateContactCheckout(
                    updateTextOrderStatusLive as MutableLiveData<DataWrapper<Any?>>,
                    cartId,
                    phoneNumber,
                    "",
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    notificationStatus = currentNotificationEnabled,
                    storeId = storeId,
                    sellerId = sellerId
                )
            } else {
                (updateTextOrderStatusLive as MutableLiveData<DataWrapper<Any?>>).also {
                    // The edit-order path passes only the notification status, phone, store and
                    // order ids. Name and email are not sent, and the cast return value is not
                    // used.
                    mCheckoutRepository.updateContactEditOrder(it, currentNotificationEnabled,
                        phoneNumber, storeId, orderId, "") as MutableLiveData<DataWrapper<PlaceOrderResponse?>?>
                }
            }
        } else {
            // An existing profile is updated in place and stored back; without one, a new Profile
            // is built and stored.
            SNSOrderPreference.getProfile()?.let {
                val currentNotificationStatus =
                    if (currentNotificationEnabled) "OPT_IN" else "OPT_OUT"
                val prevNotificationStatus =
                    if (initialNotificationEnabled) "OPT_IN" else "OPT_OUT"

                // Keeps preferenceDefId and channel from the previous textMe and replaces only the
                // two statuses.
                it.textMe = TextMe(it.textMe?.preferenceDefId,
                    currentNotificationStatus, prevNotificationStatus, it.textMe?.channel,)
                // The stored emailAddress takes precedence; the email argument is used only when
                // the stored one is empty.
                val emailAddress = if (this.emailAddress.isNotEmpty())
                    this.emailAddress
                else
                    email

                it.email = Email(emailAddress, it.email?.purpose)
                // Falls back to "CONTACT" when the old phone has no purpose. The number comes from
                // mobileNumber, not the phoneNumber argument.
                val purpose = if (it.phone?.purpose != null)
                        it.phone?.purpose
                    else
                        "CONTACT"
                it.phone = Phone(
                    number = mobileNumber,
                    purpose = purpose,
                )

                it.name = Name(
                    firstName,
                    lastName,
                )

                SNSOrderPreference.setProfile(it)
            } ?: run {
                SNSOrderPreference.setProfile(Profile().apply {
                    // Here preferenceDefId, phone type and purpose are read from the freshly built
                    // Profile, no channel is passed, and there is no "CONTACT" fallback.
                    textMe = TextMe(textMe?.preferenceDefId,
                        if (currentNotificationEnabled) "OPT_IN" else "OPT_OUT",
                        if (initialNotificationEnabled) "OPT_IN" else "OPT_OUT")
                    val emailAddress = if (this@ContactInfoViewModel.emailAddress.isNotEmpty())
                        this@ContactInfoViewModel.emailAddress
                    else
                        email
                    this.email = Email(emailAddress, this.email?.purpose)
                    this.phone = Phone(
                        type = this.phone?.type.orEmpty(),
                        number = this@ContactInfoViewModel.mobileNumber,
                        purpose = this.phone?.purpose,
                    )

                    name = Name(
                        firstName,
                        lastName
                    )
                })
            }

            (updateTextOrderStatusLive as MutableLiveData<DataWrapper<Any?>>)
                .postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
        }
    }

    private fun handleNameBlankError(isFirstName: Boolean): Pair<Boolean, String> =
        if (isFirstName) {
            createResponse(true, com.dornerel.andztp.R.string.first_name_blank_error)
        }
        else {
            createResponse(true, com.dornerel.andztp.R.string.last_name_blank_error)
        }

    /**
     * Formats the string resource with params through the application context from Settings.
     */
    private fun createResponse(isError:Boolean, stringMessage: Int, vararg params: Any): Pair<Boolean, String> {
        val errorMessage = Settings.GetSingltone().appContext.
                    getString(stringMessage, *params)
        return Pair(isError, errorMessage)
    }

    private fun lengthNameValidation(name: String, isFirstName: Boolean): Boolean {
        return if (isFirstName) {
            lengthCheck(name, 2, maxFirstNameLength)
        }
        else {
            lengthCheck(name, 2, maxLastNameLength)
        }
    }

    /**
     * Trims before measuring, so surrounding spaces do not count. Both bounds are inclusive, so
     * lengths 2 through 30 pass.
     */
    private fun lengthCheck(name: String, minNameLength: Int, maxNameLength: Int):Boolean {
        return (name.trim().length < minNameLength || name.trim().length > maxNameLength)
    }

    private fun handleValidationSuccessfull(): Pair<Boolean, String> {
        return Pair(false, "")
    }

    fun isReturnUser(): Boolean {
        // The order count is parsed from text, and an unparsable value counts as 0, meaning not a
        // return user.
        return (mOrderRepository.userPreferences().orderCount.toIntOrNull() ?: 0) > 0
    }

    fun isEmailCaptureEnabled(): Boolean {
        return Utils.isEmailCaptureEnabled()
    }

    fun isSnsInProgress(): Boolean {
        return SNSOrderPreference.snsIsInProgress
    }

    /**
     * Picks the screen by email capture. With capture on, a known email selects the captured
     * variant and an empty one the no-email variant; with capture off, the plain entry screen is
     * used.
     */
    fun trackAnalyticsBasedOnEmailCaptured(): AnalyticsScreen{
        return if (isEmailCaptureEnabled() && emailAddress.isNotEmpty()) {
            AnalyticsScreen.NEW_CHECKOUT_CONTACT_INFO_ENTRY_EMAIL_CAPTURED
        } else if (isEmailCaptureEnabled() && emailAddress.isEmpty()) {
            AnalyticsScreen.NEW_CHECKOUT_CONTACT_INFO_ENTRY_NO_EMAIL_CAPTURED
        } else {
            AnalyticsScreen.NEW_CHECKOUT_CONTACT_INFO_ENTRY
        }
    }

    private fun isSmsUpdatesModified(): Boolean {
        return initialNotificationEnabled != currentNotificationEnabled
    }

    companion object {
        /**
         * The values that contactInfoSelection returns and the three per-field getters compare
         * against.
         */
        const val SELECTION_NONE = 0
        const val FIRST_NAME = 1
        const val LAST_NAME = 2
        const val PHONE_NUMBER = 3
    }
}
