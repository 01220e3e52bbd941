/*
 * Backs one input field that holds either a phone number or an email address, chosen by
 * isEmailFlow together with the email-factor-verification flag. It validates the field text,
 * controls the error, progress and save-button state, and exposes bindable getters for the "Verify
 * Now" button and the points-allocation banner. After an edit, the view calls
 * handlePhoneValidation or handleEmailValidation, which refresh those getters through
 * notifyPropertyChanged. Network calls run inside doInIo and report only by posting to paired
 * success and error LiveData. On an email save, the flow goes onSaveClickForEmail, then
 * fetchEmailSearchResult, then requestForEmailOtp, or it goes from the save straight to the OTP
 * request. Factory builds the use cases and preferences that the view model needs.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.util.Utils
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchResponse
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.gg.uma.feature.progressiveprofiling.repository.PPMobileOtpRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.repository.SearchEmailPhoneRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCase
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCaseImpl
import com.gg.uma.feature.progressiveprofiling.usecase.SearchEmailPhoneUseCase
import com.gg.uma.feature.progressiveprofiling.usecase.SearchEmailPhoneUseCaseImpl
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils.Companion.getString
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.isValidPhoneNumber
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.util.Locale

/**
 * Search and OTP results come from the two use cases. The stored phone number, email, verification
 * flags and safeCustUuID come from userPreferences.
 */
class PhoneNumberUsedInStoreViewModel(
    private val searchEmailPhoneUseCase: SearchEmailPhoneUseCase,
    private val sendOtpUseCase: PPMobileOtpUseCase,
    private val userPreferences: UserPreferences
) : BaseViewModel() {

    /**
     * When false, or when the email-factor flag is off, every getter that handles both cases takes
     * its phone branch.
     */
    var isEmailFlow: Boolean = false
    var isScreenVisible = false
    /**
     * Is one of the three conditions that must all hold for showPointsAllocation to be true.
     */
    var pointsStatusMboxValue = false

    /**
     * Holds the phone number or the email, depending on the flow. Every validation and comparison
     * reads it as get().toString().
     */
    var mobileEditText: ObservableField<String> = ObservableField("")
    /**
     * isErrorShown and status are always set together, by clearErrorMessage and showErrorMessage.
     */
    var isErrorShown: ObservableField<Boolean> = ObservableField(false)
    var isProgressBarShown: ObservableField<Boolean> = ObservableField(false)
    var errorMessage: ObservableField<String> = ObservableField("")
    var status: ObservableField<Boolean> = ObservableField(false)
    var saveButtonEnabled = ObservableField(false)

    /**
     * Receives the search response unchanged on SUCCESS. Failures go to
     * phoneSearchApiErrorResponse instead.
     */
    var phoneSearchApiSuccessResponse: MutableLiveData<DataWrapper<CustomerPhoneNoSearchResponse>> =
        MutableLiveData()
    /**
     * Failure wrappers carry null data, the status FAILED, and the message and error code, with
     * null replaced by an empty string.
     */
    var phoneSearchApiErrorResponse: MutableLiveData<DataWrapper<Any>> = MutableLiveData()

    /**
     * Shared by the phone OTP request and the email OTP request. The first value of the pair is
     * true in every post made here.
     */
    val sendOtpApiSuccessResponse = MutableLiveData<Pair<Boolean, PPMobileOtpResponse>>()
    /**
     * Email OTP failures add a fifth argument, "isEmailOtp", which phone OTP failures do not pass.
     * This lets the two failures be told apart.
     */
    var sendOtpApiErrorResponse: MutableLiveData<DataWrapper<Any>> = MutableLiveData()

    /**
     * isPhoneVerified and isEmailVerified change only in handlePhoneValidation and
     * handleEmailValidation, and only when the caller passes true.
     */
    var isPhoneVerified: ObservableField<Boolean> = ObservableField(false)
    var isEmailVerified: ObservableField<Boolean> = ObservableField(false)

    val maxLengthForEmailEditText: Int = 40
    val maxLengthForPhoneEditText: Int = 14

    /*email Search API */
    var emailSearchApiSuccessResponse: MutableLiveData<DataWrapper<CustomerEmailSearchResponseV2>> =
        MutableLiveData()
    var emailSearchApiErrorResponse: MutableLiveData<DataWrapper<Any>> = MutableLiveData()

    @get:Bindable
    val showPointsAllocation: Boolean
        get() = pointsStatusMboxValue && UtilFeatureFlagRetriever.isEmailFactorVerificationEnabled() && verifiedStatus

    private val verifiedStatus: Boolean
        get() {
            // Uses "== false", so a null preference counts as not unverified. In that case
            // verifiedStatus is false and the points banner is hidden.
            return if (isEmailFlow) userPreferences.isEmailFactorVerified == false else userPreferences.isPhoneFactorVerified == false
        }

    /**
     * Picks the verify wording while showVerifyNow is true and the profile-completion wording
     * otherwise. It then inserts the email or phone label into that text with String.format.
     */
    @get:Bindable
    val pointsAllocationStatusText
        get() = String.format(
            getString(
                if (showVerifyNow)
                    R.string.verify_email_phone_number_points_text
                else R.string.profile_completion_email_phone_number_points_text
            ), getString(
                if (isEmailFlow)
                    R.string.email_header
                else
                    R.string.up_phone_number
            )
        )


    /**
     * The branches are checked in order. The email flow with the flag on wins first, and the
     * phase-2 flag is asked again inside it. Phase 2 alone comes second, and the default banner
     * comes last.
     */
    @get:Bindable
    val bannerTextDescription
        get() = when {
            isEmailFactorVerificationEnabled() -> {
                if (UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled()) {
                    getString(R.string.profile_completion_email_header_sub_title)
                } else {
                    getString(R.string.elevated_user_email_subtitle)
                }
            }

            UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled() -> {
                getString(R.string.profile_completion_header_sub_title)
            }
            else -> {
                // replaceFirstChar with titlecase turns "safeway" into "Safeway" before it becomes
                // the format argument. Utils.capitalized is then applied to the whole formatted
                // string.
                Utils.capitalized(getString(R.string.phone_number_used_in_store_bannerTextDescription,
                    "safeway".replaceFirstChar {
                        it.titlecase(Locale.ROOT)
                    }))
            }
        }

    /**
     * Shows the phone label unless the email-factor flow is active, in which case it shows the
     * email hint.
     */
    @get:Bindable
    val formEditTextLabel get() = if (isEmailFactorVerificationEnabled().not()) getString(R.string.phone_number_used_in_store_label) else getString(R.string.hint_email)


    /**
     * Both conditions are needed. With isEmailFlow true but the flag off, the field still behaves
     * as a phone field.
     */
    fun isEmailFactorVerificationEnabled() = UtilFeatureFlagRetriever.isEmailFactorVerificationEnabled() && isEmailFlow

    /**
     * this method is common for both email and Phone number input field
     * The Verify Now button appears when the entered phone number or email matches
     * the saved one and it is not verified yet.
     */
    @get:Bindable
    val showVerifyNow: Boolean
        get() {
            return if (isEmailFactorVerificationEnabled().not()) {
                // Compares the unformatted text with the stored number. The isNotNullOrEmpty check
                // means an empty field never shows Verify Now, even when the stored value is
                // empty.
                StringUtils.getUnformattedPhoneNumber(mobileEditText.get().toString()) == userPreferences?.phoneNumber && isPhoneVerified.get() == false && mobileEditText.get().toString().isNotNullOrEmpty()
            } else {
                // The email text is compared exactly as typed, with no trimming or case change,
                // against the saved email.
                mobileEditText.get().toString() == userPreferences?.email && isEmailVerified.get() == false && mobileEditText.get().toString().isNotNullOrEmpty()
            }
        }

    /**
     * this method is common for both email and Phone number input field
     * If user already verified the number or email address then True on every field change.
     */
    @get:Bindable
    val emailOrPhoneVerified: Boolean
        get() {
            return if (isEmailFactorVerificationEnabled().not()) {
                isPhoneVerified.get() == true
            } else {
                isEmailVerified.get() == true
            }
        }


    fun clearErrorMessage() {
        isErrorShown.set(false)
        status.set(false)
        errorMessage.set("")
    }

    /**
     * A null message is shown as an empty string, but the error flags are still set to true.
     */
    fun showErrorMessage(message: String?) {
        isErrorShown.set(true)
        status.set(true)
        errorMessage.set(message ?: "")
    }

    /**
     * handlePhoneValidation treats a null result from isValidPhoneNumber as a valid number.
     */
    fun checkMobileValidation(): Pair<Boolean, String>? {
        return mobileEditText.get().toString().isValidPhoneNumber()
    }

    fun isValidEmail(): Boolean {
        // The text is trimmed only here. The comparisons with the saved email use the untrimmed
        // text, so a value with a leading space can pass this check and still differ from the
        // saved one.
        return com.dornerel.authenticator.util.StringUtils.isValidEmail(mobileEditText.get().toString().trim())
    }


    /**
     * True only when the text equals the saved email and that email is already verified. In that
     * case saving is disabled.
     */
    fun isEmailMatchingWithPreference(): Boolean {
        return mobileEditText.get().toString() == userPreferences?.email && isEmailVerified.get() == true
    }

    /*************************************Phone Start*********************************************************/

    fun callApiForPhoneSearch(request: CustomerPhoneNoSearchRequest) {
        // Runs off the main thread, so results are delivered with postValue. Statuses other than
        // SUCCESS and FAILED post nothing.
        doInIo {
            val response = searchEmailPhoneUseCase.fetchPhoneNoSearch(request)
            when (response.status) {
                STATUS.SUCCESS -> {
                    phoneSearchApiSuccessResponse.postValue(response)
                }
                STATUS.FAILED -> {
                    phoneSearchApiErrorResponse.postValue(
                        DataWrapper(
                            null,
                            STATUS.FAILED,
                            response.message ?: "",
                            response.errorCode ?: ""
                        )
                    )
                }
            }
        }
    }

    fun callApiForSendOtp(
        customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest,
        safeCustUuID: String,
        factorType: String
    ) {
        doInIo {
            val response = sendOtpUseCase.fetchMobileOtp(
                customerPhoneNoSearchRequest, safeCustUuID, factorType
            )
            when (response.status) {
                STATUS.SUCCESS -> {
                    // A SUCCESS with null data posts nothing, so neither OTP LiveData fires.
                    response.data?.let {
                        sendOtpApiSuccessResponse.postValue(Pair(true, it))
                    }
                }
                STATUS.FAILED -> {
                    sendOtpApiErrorResponse.postValue(
                        DataWrapper(
                            null,
                            STATUS.FAILED,
                            response.message ?: "",
                            response.errorCode ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Refreshes the Verify Now binding, then the three points-related bindings that depend on the
     * same text and verification state.
     */
    private fun updateUI() {
        notifyPropertyChanged(BR.showVerifyNow)
        updatePointsStatusUI()
    }

    //Points are updated with editing the mobile field.
    private fun updatePointsStatusUI() {
        notifyPropertyChanged(BR.showPointsAllocation)
        notifyPropertyChanged(BR.pointsAllocationStatusText)
        notifyPropertyChanged(BR.bannerTextDescription)
    }

    /**
     * Is the phone counterpart of isEmailMatchingWithPreference. It is true only for the saved,
     * already verified number.
     */
    fun isPhoneNumberMatchingWithPreference(): Boolean {
        return StringUtils.getUnformattedPhoneNumber(
            mobileEditText.get().toString()
        ) == userPreferences?.phoneNumber && isPhoneVerified.get() == true
    }

    /*************************************Phone End*********************************************************/

    /*************************************Email Start*********************************************************/

    fun fetchEmailSearchResult() {
        doInIo {
            // The field is read inside the IO block, so the search uses the text current when the
            // block runs.
            val searchRequest = CustomerEmailSearchRequest(
                email = mobileEditText.get().toString()
            )
            // With V5 enabled, the raw response is posted for the view to handle, and any
            // non-SUCCESS status becomes a FAILED wrapper.
            if (UtilFeatureFlagRetriever.isEmailSearchV5Enabled()) {
                val response = searchEmailPhoneUseCase.fetchEmailSearchV2(searchRequest)
                when (response.status) {
                    STATUS.SUCCESS -> {
                        emailSearchApiSuccessResponse.postValue(response)
                    }
                    else -> {
                        emailSearchApiErrorResponse.postValue(
                            DataWrapper(
                                null,
                                STATUS.FAILED,
                                response.message ?: "",
                                response.errorCode ?: ""
                            )
                        )
                    }
                }
            } else {
                val response =
                    searchEmailPhoneUseCase.fetchEmailSearch(searchRequest)
                when (response.status) {
                    STATUS.SUCCESS -> {
                        // Without V5, a success decides the outcome here and posts nothing to
                        // emailSearchApiSuccessResponse. Empty accountStatuses leads to an OTP
                        // request, and any entry leads to the inline error. A SUCCESS with null
                        // data does neither.
                        response.data?.let {
                            if (it.accountStatuses.isEmpty()) {
                                requestForEmailOtp()
                            } else {
                                showInlineErrorMessageForEmail()
                            }
                        }
                    }
                    else -> {
                        emailSearchApiErrorResponse.postValue(
                            DataWrapper(
                                null,
                                STATUS.FAILED,
                                response.message ?: "",
                                response.errorCode ?: ""
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Stops the progress bar and re-enables save, so the user can edit and retry. The lowercased
     * email-address label fills both format slots of the search error text.
     */
    fun showInlineErrorMessageForEmail() {
        isProgressBarShown.set(false)
        saveButtonEnabled.set(true)
        showErrorMessage(getString(R.string.pp_search_api_error_msg,
            getString(R.string.txt_email_address).lowercase(Locale.ROOT),
            getString(R.string.txt_email_address).lowercase(Locale.ROOT)))

    }


    fun requestForEmailOtp() {
        // Skips the set when the flag is already true, as it is after onSaveClickForEmail. When
        // called from the search result, the progress bar turns on here.
        if (isProgressBarShown.get() == false) {
            isProgressBarShown.set(true)
        }
        doInIo {
            val emailOtpRequest = EmailOtpRequest(
                mobileEditText.get().toString(),
            )
            // A missing safeCustUuID is sent as an empty string, with the email factor type
            // constant.
            val response = sendOtpUseCase.fetchEmailOtp(emailOtpRequest,
                userPreferences.safeCustUuID.orEmpty(), Constants.EMAIL_FACTOR_TYPE)
            when (response.status) {
                STATUS.SUCCESS -> {
                    response.data?.let {
                        sendOtpApiSuccessResponse.postValue(Pair(true, it))
                    }
                }
                STATUS.FAILED -> {
                    sendOtpApiErrorResponse.postValue(
                        DataWrapper(
                            null, STATUS.FAILED,
                            response.message ?: "",
                            response.errorCode ?: "",
                            "isEmailOtp"
                        )
                    )
                }
            }
        }
    }


    /**
     * Refreshes the verified binding and the points bindings, since showPointsAllocation and its
     * text depend on verification.
     */
    fun updateVerifiedStatus() {
        notifyPropertyChanged(BR.emailOrPhoneVerified)
        updatePointsStatusUI()
    }

    /**
     * phoneNumber defaults to an empty string. With phoneVerified true and no number passed,
     * isPhoneVerified becomes true only if the unformatted text equals that empty string.
     */
    fun handlePhoneValidation(phoneVerified: Boolean, phoneNumber: String = "") {
        val validationPair = checkMobileValidation()
        if (isErrorShown.get() == true) {
            clearErrorMessage()
        }
        // Save is enabled only for a valid number that is not the saved verified number. The match
        // uses isPhoneVerified as it stands before the update below.
        saveButtonEnabled.set(validationPair.isNull() && !isPhoneNumberMatchingWithPreference())
        updateUI()

        if (phoneVerified) {
            // For example, a caller passing true with the saved number marks the field verified
            // only while the unformatted text equals that number. Any edit makes it false again.
            isPhoneVerified.set(StringUtils.getUnformattedPhoneNumber(mobileEditText.get().toString()) == phoneNumber)
            updateVerifiedStatus()
        }
    }

    fun handleEmailValidation(emailVerified: Boolean, emailAddress: String = "") {
        isValidEmail()
        if (isErrorShown.get() == true) {
            clearErrorMessage()
        }

        // Unlike the phone path, the verified flag is updated before the save button, so the
        // button state uses the new isEmailVerified.
        if (emailVerified) {
            isEmailVerified.set(mobileEditText.get().toString() == emailAddress)
            updateVerifiedStatus()
        }
        // Save stays disabled while the text is invalid, or while it equals the saved email that
        // is already verified.
        saveButtonEnabled.set(isValidEmail() && !isEmailMatchingWithPreference())
        updateUI()
    }

    /**
     * Validates the entered email. If it differs from the saved email, an email search
     * is run first; if it matches the saved email and is not verified yet, an email OTP
     * is requested.
     */
    fun onSaveClickForEmail() {
        if (isValidEmail()) {
            clearErrorMessage()
            isProgressBarShown.set(true)
            saveButtonEnabled.set(false)
            // Any text that differs from the saved email, including the case where no email is
            // saved, goes through the account search before an OTP can be requested.
            if (mobileEditText.get().toString() != userPreferences?.email) {
                fetchEmailSearchResult()
            } else {
                if (isEmailVerified.get() == false) {
                    requestForEmailOtp()
                } else {
                    // current entered email matches with saved email and it is already verified
                    isProgressBarShown.set(false)
                    saveButtonEnabled.set(true)
                }
            }
        } else {
            // An invalid email shows the error but leaves the progress bar and the save button
            // unchanged.
            showErrorMessage(getString(R.string.email_error))
        }
    }

    /*************************************Email End*********************************************************/
    class Factory() :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Each Factory instance builds its own repositories when it is constructed, both with the
         * same "Phone_Number_Used_In_Store" tag. Every view model it creates shares these
         * instances.
         */
        private val searchEmailPhoneUseCaseImpl: SearchEmailPhoneUseCase =
            SearchEmailPhoneUseCaseImpl(
                SearchEmailPhoneRepositoryImpl("Phone_Number_Used_In_Store")
            )

        private val sendOtpUseCaseImpl: PPMobileOtpUseCase =
            PPMobileOtpUseCaseImpl(
                PPMobileOtpRepositoryImpl("Phone_Number_Used_In_Store")
            )
        /**
         * Preferences are built from the application context held by the Settings singleton.
         */
        private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

        /**
         * modelClass is ignored. This view model is always returned and cast unchecked to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PhoneNumberUsedInStoreViewModel(
                searchEmailPhoneUseCase = searchEmailPhoneUseCaseImpl,
                sendOtpUseCase = sendOtpUseCaseImpl,
                userPreferences = userPreferences
            ) as T
        }
    }

}
