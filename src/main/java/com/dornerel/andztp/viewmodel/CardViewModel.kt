/*
 * Runs an add-card form and the card enrollment chain behind it. Five TextWatchers copy the inputs
 * into bindable fields, format the number and expiry as the user types, and set an error text and
 * success flag per field. Each watcher ends in validateSubmit, which enables submission only when
 * all five flags hold. initiateAddCard then chains four asynchronous calls around a local
 * encryption step: fetch a token and key, encrypt the card fields, fetch a nonce, enroll it, and
 * make the new card the default payment option. Every step reports to the screen through event,
 * and errorAfterAPI holds the text to show when ERROR arrives.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.andwallet.nw.NonceResponse
import com.dornerel.andztp.BR
import com.dornerel.andztp.R
import com.dornerel.andztp.model.Error
import com.dornerel.andztp.model.UpdatePaymentProfileRequest
import com.dornerel.andztp.model.UpdatePaymentProfileResponse
import com.dornerel.andztp.model.Updates
import com.dornerel.andztp.model.creditcard.FDTokenAndKeyResponse
import com.dornerel.andztp.model.creditcard.GetNonceRequest
import com.dornerel.andztp.model.creditcard.NonceAccount
import com.dornerel.andztp.model.creditcard.NonceBillingAddress
import com.dornerel.andztp.model.creditcard.NonceCredit
import com.dornerel.andztp.model.creditcard.NonceEnrollmentRequest
import com.dornerel.andztp.model.creditcard.NonceEnrollmentResponse
import com.dornerel.andztp.model.creditcard.NonceExpiryDate
import com.dornerel.andztp.model.creditcard.NonceReferenceToken
import com.dornerel.andztp.repository.CardRepository
import com.dornerel.andztp.repository.UpdatePaymentProfileRepository
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.ZTPLogger
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.andztp.util.creditcard.CardBinManager
import com.dornerel.andztp.util.creditcard.CardBrand
import com.dornerel.andztp.util.creditcard.CardUtils
import com.dornerel.andztp.util.creditcard.EncryptionResult
import com.dornerel.core.component.data.DataWrapper
import java.util.HashMap

private const val TAG = "CardDetailsViewModel"

class CardViewModel(settings: ZTPSettings, application: Application) : BaseObservableViewModel(application) {
    /**
     * One channel for all signals to the screen. It is written with value, so writes must happen
     * on the main thread, where observeForever callbacks and TextWatcher calls run.
     */
    var event = MutableLiveData<CALLBACK>(CALLBACK.NONE)
    /**
     * Data binding drops the "is" prefix of a Boolean property when it names the id, hence
     * BR.validationSuccess below.
     */
    @get:Bindable
    var isValidationSuccess = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.validationSuccess)
            }
        }
    /**
     * Text the screen reads when ERROR arrives. Every path that emits ERROR writes this first, so
     * an observer reacting to ERROR sees the new text.
     */
    var errorAfterAPI = ""
    /**
     * fdAccountId of the card enrolled in step 4. It feeds the default-payment update and is
     * cleared at the start of each enrollment.
     */
    private var addedCardFDAccountId: String? = null
    /**
     * Last error taken from an API answer; handleErrorString reads it to choose errorAfterAPI.
     */
    var error: Error? = null

    /**
     * Keys of the map passed to encryption. getNonceRequestObject reads the encrypted values back
     * under the same keys, so both sides must keep using these constants.
     */
    private val encryptionZIP = "ZIPCODE"
    private val encryptionYear = "YEAR"
    private val encryptionMonth = "MONTH"
    private val encryptionPAN = "PAN"
    private val encryptionCVV = "CVV"

    private val updatePaymentProfileRepo = UpdatePaymentProfileRepository(settings)

    private var addCardRepository = CardRepository(settings)

    @get:Bindable
    var cardHolderName = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cardHolderName)
            }
        }

    @get:Bindable
    var cardNumber = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cardNumber)
            }
        }

    @get:Bindable
    var cardExpiry = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cardExpiry)
            }
        }

    @get:Bindable
    var cardCvv = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cardCvv)
            }
        }

    @get:Bindable
    var cardImage: Drawable? = CardUtils.getCardImage(getApplication(), "unknown")
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cardImage)
            }
        }

    @get:Bindable
    var cardZipcode = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cardZipcode)
            }
        }

    @get:Bindable
    var showCardInfoError = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showCardInfoError)
            }
        }

    /**
     * Only emits ADD_CREDIT_CARD; no request starts here.
     */
    fun addCreditCard() {
        event.value = CALLBACK.ADD_CREDIT_CARD
    }

    /**
     * Each field has a success flag, read by validateSubmit, and a bindable error string for the
     * view. All flags start false, so a field the user never touched keeps submission disabled.
     */
    var nameValidationSuccess = false

    @get:Bindable
    var nameError = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.nameError)
            }
        }

    var numberValidationSuccess = false

    @get:Bindable
    var numberError = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.numberError)
            }
        }

    var zipValidationSuccess = false

    @get:Bindable
    var zipCodeError = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.zipCodeError)
            }
        }

    var expValidationSuccess = false

    @get:Bindable
    var expiryError = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.expiryError)
            }
        }

    var cvvValidationSuccess = false

    @get:Bindable
    var cvvError = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cvvError)
            }
        }


    fun cardNameWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // The name is trimmed before checking, so input of only spaces counts as blank.
                // "A" gets the length error and "Al" passes.
                cardHolderName = editable.toString().trim()
                if (cardHolderName.isBlank()) {
                    nameValidationSuccess = false
                    nameError = getApplication<Application>().getString(R.string.ztp_err_name_required)
                } else if (cardHolderName.length < 2) {
                    nameValidationSuccess = false
                    nameError = getApplication<Application>().getString(R.string.ztp_err_name_length)
                } else {
                    nameError = ""
                    nameValidationSuccess = true
                }
                validateSubmit()
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        }
    }


    fun cardNumberWatcher(): TextWatcher {
        return object : TextWatcher {
            /**
             * Keeps state between calls: onTextChanged records whether the edit removed
             * characters, and afterTextChanged uses that to choose the formatting step.
             */
            private var isDelete = false

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                cardNumber = s.toString().trim()
                // before is the count of characters replaced, so any edit that removes or replaces
                // text counts as a delete.
                isDelete = before != 0
                cardImage = CardUtils.getCardImage(getApplication(), cardNumber)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val source = s.toString()
                val length = source.length
                val stringBuilder = StringBuilder(source)
                // A length of 5, 10, 15 and so on marks a group boundary. Typing "12345" inserts a
                // space before the last digit to give "1234 5". Deleting back to "1234 " removes
                // the trailing space to give "1234".
                if (length > 0 && length % 5 == 0) {
                    if (isDelete)
                        stringBuilder.deleteCharAt(length - 1)
                    else {
                        stringBuilder.insert(length - 1, " ")
                    }
                    // The StringBuilder edit does not change the Editable. The reformatted text
                    // reaches the field only through cardNumber and the UPDATE_CARD_NUMBER event.
                    cardNumber = stringBuilder.toString()
                    event.value = CALLBACK.UPDATE_CARD_NUMBER
                }

                // The checks run on cardNumber as held at this point, with its grouping spaces.
                if (cardNumber.isBlank()) {
                    numberValidationSuccess = false
                    numberError = getApplication<Application>().getString(R.string.ztp_err_card_number)
                } else if (cardNumber.length < 16) {
                    numberValidationSuccess = false
                    numberError = getApplication<Application>().getString(R.string.ztp_err_card_number_length)
                } else {
                    numberError = ""
                    numberValidationSuccess = true
                    // The brand image is refreshed once the number passes, with the final text.
                    cardImage = CardUtils.getCardImage(getApplication(), cardNumber)
                }
                validateSubmit()
            }
        }
    }

    fun cardZipCodeWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                cardZipcode = editable.toString().trim()
                // The zip is trimmed, then needs at least five characters: "1234" gets the length
                // error and "12345" passes.
                if (cardZipcode.isBlank()) {
                    zipValidationSuccess = false
                    zipCodeError = getApplication<Application>().getString(R.string.ztp_err_zipcode)
                } else if (cardZipcode.length < 5) {
                    zipValidationSuccess = false
                    zipCodeError = getApplication<Application>().getString(R.string.ztp_err_zipcode_length)
                } else {
                    zipCodeError = ""
                    zipValidationSuccess = true
                }
                validateSubmit()
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        }
    }


    fun cardExpiryDateWatcher(): TextWatcher {
        return object : TextWatcher {
            /**
             * The length before each edit, captured in beforeTextChanged. Comparing it with the
             * new length tells typing from deleting.
             */
            var initialLength = 0
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                initialLength = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val length = s.length
                val stringBuilder = StringBuilder(s.toString())
                // Typing the second digit turns "12" into "12/". Deleting back from "12/3" leaves
                // "12/", and the slash is removed as well, giving "12", so the user never has to
                // delete the separator alone.
                if (length == 2 && initialLength < length) {
                    stringBuilder.append("/")
                    cardExpiry = stringBuilder.toString()
                    event.value = CALLBACK.UPDATE_EXPIRY_DATE
                } else if (length == 3 && initialLength > length) {
                    stringBuilder.deleteCharAt(length - 1)
                    cardExpiry = stringBuilder.toString()
                    event.value = CALLBACK.UPDATE_EXPIRY_DATE
                }

                // Written again in every case, so cardExpiry matches the field even when no slash
                // edit happened.
                cardExpiry = stringBuilder.toString()
                if (cardExpiry.isEmpty()) {
                    expValidationSuccess = false
                    expiryError = getApplication<Application>().getString(R.string.ztp_err_expiry)
                } else if (cardExpiry.length < 5) {
                    expValidationSuccess = false
                    expiryError = getApplication<Application>().getString(R.string.ztp_err_invalid_expiry)
                } else {
                    expValidationSuccess = true
                    expiryError = ""
                }
                validateSubmit()
            }
        }
    }

    fun cardCvvWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // A CVV needs at least three characters after trimming: "12" fails and "123"
                // passes.
                cardCvv = editable.toString().trim()
                if (cardCvv.isEmpty()) {
                    cvvValidationSuccess = false
                    cvvError = getApplication<Application>().getString(R.string.ztp_err_cvv)
                } else if (cardCvv.length < 3) {
                    cvvValidationSuccess = false
                    cvvError = getApplication<Application>().getString(R.string.ztp_err_invalid_cvv)
                } else {
                    cvvValidationSuccess = true
                    cvvError = ""
                }
                validateSubmit()
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        }
    }

    private fun validateSubmit() {
        // Recomputed after every watcher call. The setter notifies only when the combined result
        // flips, which can enable or disable the submit view.
        isValidationSuccess =
            nameValidationSuccess && numberValidationSuccess && expValidationSuccess && cvvValidationSuccess && zipValidationSuccess
    }

    /**
     * Step 1: Fetch the FD token, FD customer id and the public key used
     * to encrypt the card fields before adding a card
     */
    fun initiateAddCard() {
        // Progress shown here stays up until a later step, or a failure in this one, emits
        // HIDE_PROGRESS.
        event.value = CALLBACK.SHOW_PROGRESS
        addCardRepository.fetchFDTokenAndKey().observeForever(object : Observer<DataWrapper<FDTokenAndKeyResponse>> {
            override fun onChanged(fdTokenAndKeyResponse: DataWrapper<FDTokenAndKeyResponse>) {
                if (fdTokenAndKeyResponse.status == DataWrapper.STATUS.SUCCESS) {
                    fdTokenAndKeyResponse.data?.let { fdTokenAndKey ->
                        if (!fdTokenAndKey.errors.isNullOrEmpty()) {
                            ZTPAnalyticsHelper.appDynamicsLogVerbose(
                                "CardDetailsViewModel",
                                "STEP 1 : fetch FD token and public key - API call success and returned error",
                                true
                            )
                            event.value = CALLBACK.HIDE_PROGRESS
                            error = fdTokenAndKey.errors?.get(0)
                            handleErrorString()
                        } else {
                            // Encryption is tried only when data, publicKey and algorithm are all
                            // present. Otherwise encryptedFields is null and control falls to the
                            // generic failure below.
                            val encryptedFields = if (fdTokenAndKey.data != null && fdTokenAndKey.data.publicKey != null && fdTokenAndKey.data.algorithm != null) {
                                encryptDataAndFetchResult(fdTokenAndKey.data.publicKey, fdTokenAndKey.data.algorithm)
                            } else {
                                null
                            }
                            if (encryptedFields != null && encryptedFields.first == EncryptionResult.SUCCESS) {
                                ZTPAnalyticsHelper.appDynamicsLogVerbose("CardDetailsViewModel", "data encryption success", true)
                                val data = encryptedFields.second
                                val fdCustomerId = fdTokenAndKey.data?.fdCustomerId ?: ""
                                val tokenId = fdTokenAndKey.data?.tokenId ?: ""
                                // The brand is looked up from the digits alone, with the grouping
                                // spaces removed.
                                val cardBrand = CardBinManager().getCardBrand(cardNumber.replace(" ", ""))
                                val nonceRequest = getNonceRequestObject(data, cardBrand, fdCustomerId)
                                fetchNonce(nonceRequest, tokenId)
                                // Returning skips the failure handling below. Progress stays shown
                                // while fetchNonce runs.
                                return
                            }
                            // Reached when the key material was missing or the encryption result
                            // was not SUCCESS.
                            ZTPAnalyticsHelper.appDynamicsLogVerbose("CardDetailsViewModel", "STEP 2 : encrypt  the fields - FAILED", true)
                            errorAfterAPI = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                            event.value = CALLBACK.HIDE_PROGRESS
                            event.value = CALLBACK.ERROR
                        }
                    }
                } else {
                    // The call itself failed, so there is no server error to map and the generic
                    // service-problem text is used.
                    errorAfterAPI = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                    event.value = CALLBACK.HIDE_PROGRESS
                    event.value = CALLBACK.ERROR
                    ZTPAnalyticsHelper.appDynamicsLogVerbose("CardDetailsViewModel", "STEP 1 : fetch FD token and public key - FAILED", true)
                }
            }
        })
    }

    /**
     * Step 2: Encrypt the card fields with the public key from step 1, the result holds the
     * encrypted value of each field under its key
     */
    private fun encryptDataAndFetchResult(
        publicKey: String,
        algorithm: String
    ): Pair<EncryptionResult?, Map<String, String>> {
        val inputMap = HashMap<String, String>()
        // The PAN is sent without grouping spaces. The CVV and zip are sent as typed.
        inputMap[encryptionPAN] = cardNumber.replace(" ", "")
        inputMap[encryptionCVV] = cardCvv
        // The split expects cardExpiry in MM/YY form: "07/29" gives month "07" and year "29". Text
        // shorter than five characters would throw StringIndexOutOfBoundsException, so this runs
        // only once the expiry has validated.
        inputMap[encryptionMonth] = cardExpiry.substring(0, 2)
        inputMap[encryptionYear] = cardExpiry.substring(3, 5)
        inputMap[encryptionZIP] = cardZipcode
        // The first element of the pair is the encryption status, and initiateAddCard reads the
        // map in the second only when that status is SUCCESS.
        return CardUtils.getEncryptedData(publicKey, algorithm, inputMap)

    }

    /**
     * Step 3: Fetch the nonce for the encrypted fields
     */
    private fun fetchNonce(nonceRequest: GetNonceRequest, fdTokenId: String) {
        // The token id from step 1 goes with the request, and is reused in the enrollment request.
        addCardRepository.fetchNonce(nonceRequest, fdTokenId)
            .observeForever(object : Observer<DataWrapper<NonceResponse>> {
                override fun onChanged(nonceResponse: DataWrapper<NonceResponse>) {
                    if (nonceResponse.status == DataWrapper.STATUS.SUCCESS) {
                        if (nonceResponse.data?.token != null) {
                            // The enrollment request is built only when both the nonce token id
                            // and the customer id from the nonce request are present.
                            val enrollNonceRequest =
                                nonceResponse.data?.token?.tokenId?.let { tokenId ->
                                    nonceRequest.fdCustomerId?.let { fdCustomerId ->
                                        NonceEnrollmentRequest(
                                            fdTokenId,
                                            fdCustomerId,
                                            tokenId
                                        )
                                    }
                                }
                            if (enrollNonceRequest != null) {
                                enrollNonce(enrollNonceRequest)
                            }
                        } else {
                            ZTPAnalyticsHelper.appDynamicsLogVerbose("CardDetailsViewModel", "STEP 3 : fetch nonce - API call success and returned error", true)
                            event.value = CALLBACK.HIDE_PROGRESS
                            // A server message, when present, is wrapped in an Error and sent
                            // through handleErrorString. Otherwise the generic service-problem
                            // text is shown.
                            if (nonceResponse.data?.message != null){
                                error = Error(nonceResponse.data?.message, null, null, null, null)
                                handleErrorString()
                            }
                            else {
                                errorAfterAPI = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                                event.value = CALLBACK.ERROR
                            }
                        }
                    } else {
                        // The call itself failed: progress is hidden and the generic error shown.
                        ZTPAnalyticsHelper.appDynamicsLogVerbose("CardDetailsViewModel", "STEP 3 : fetch nonce - FAILED", true)
                        errorAfterAPI = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                        event.value = CALLBACK.HIDE_PROGRESS
                        event.value = CALLBACK.ERROR
                    }
                }
            })
    }

    /**
     * Step 4: Enroll the nonce from step 3 for the customer, then make the added card the default payment option
     */
    private fun enrollNonce(nonceEnrollmentRequest: NonceEnrollmentRequest) {
        // Cleared first so an id from an earlier attempt cannot carry into this one.
        addedCardFDAccountId = null
        addCardRepository.enrollNonce(nonceEnrollmentRequest)
            .observeForever(object : Observer<DataWrapper<NonceEnrollmentResponse>> {
                override fun onChanged(nonceResponse: DataWrapper<NonceEnrollmentResponse>) {
                    // Progress is hidden on every reply, before branching. The success path shows
                    // it again in updateDefaultPaymentOption.
                    event.value = CALLBACK.HIDE_PROGRESS
                    if (nonceResponse.status == DataWrapper.STATUS.SUCCESS) {
                        if (nonceResponse.data?.data != null) {
                            addedCardFDAccountId = nonceResponse.data?.data?.fdAccountId
                            val updatePaymentProfileRequest =
                                UpdatePaymentProfileRequest(ZTPAnalyticsHelper.settings?.guid, Updates(addedCardFDAccountId))
                            updateDefaultPaymentOption(updatePaymentProfileRequest)
                        } else {
                            ZTPAnalyticsHelper.appDynamicsLogVerbose("CardDetailsViewModel", "STEP 4 : enroll nonce - API call success and returned error", true)
                            error = null
                            // The fallback runs only when there is no errors list at all. A
                            // non-null list, even an empty one, goes through handleErrorString.
                            nonceResponse.data?.errors?.let { errors ->
                                error = errors.firstOrNull()
                                handleErrorString()
                            } ?: run {
                                errorAfterAPI = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                                event.value = CALLBACK.ERROR
                            }
                        }

                    } else {
                        errorAfterAPI = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                        event.value = CALLBACK.ERROR
                        ZTPAnalyticsHelper.appDynamicsLogVerbose("CardDetailsViewModel", "STEP 4 : enroll nonce - FAILED", true)
                    }
                }
            })
    }

    /**
     * A utility method to form the request object for fetching Nonce
     */
    private fun getNonceRequestObject(
        encryptedFields: Map<String, String>,
        cardBrand: CardBrand,
        fdCustomerID: String
    ): GetNonceRequest {
        // The billing address uses the zip as typed, with a fixed country and address type.
        val nonceBillingAddress = NonceBillingAddress(
            "US",
            null.toString(),
            null.toString(),
            cardZipcode,
            true,
            "",
            "",
            "home"
        )
        // Month, year, PAN and CVV are the encrypted values looked up by the shared keys. The
        // holder name and brand name go in as plain text.
        val nonceExpiryDate =
            NonceExpiryDate(encryptedFields.get(encryptionMonth), encryptedFields.get(encryptionYear))
        val nonceCredit = NonceCredit(
            nonceBillingAddress,
            encryptedFields.get(encryptionPAN),
            cardBrand.name,
            nonceExpiryDate,
            cardHolderName,
            encryptedFields.get(encryptionCVV)
        )
        // The account type and reference token type are fixed for every request.
        val nonceAccount = NonceAccount(nonceCredit, "CREDIT")
        val referenceToken = NonceReferenceToken("CLAIM_CHECK_NONCE")
        return GetNonceRequest(nonceAccount, fdCustomerID, referenceToken)
    }

    /**
     * Utility method to handle error string from the API response
     */
    private fun handleErrorString() {
        // Categories are matched ignoring case. A null error or an unknown category shows the
        // generic service error.
        when {
            error?.category.equals("generic_error", true) -> {
                errorAfterAPI = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                event.value = CALLBACK.ERROR
            }
            // "generic_error" and "payment_setup_error" show the same service-problem text. The
            // next three categories each have their own message.
            error?.category.equals("payment_setup_error", true) -> {
                errorAfterAPI = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                event.value = CALLBACK.ERROR
            }
            error?.category.equals("incorrect_card_info", true) -> {
                errorAfterAPI = getApplication<Application>().getString(R.string.ztp_incorrect_card_info)
                event.value = CALLBACK.ERROR
            }
            error?.category.equals("duplicate_card", true) -> {
                errorAfterAPI = getApplication<Application>().getString(R.string.ztp_duplicate_card_info)
                event.value = CALLBACK.ERROR
            }
            error?.category.equals("client_blocked", true) -> {
                errorAfterAPI = getApplication<Application>().getString(R.string.ztp_msg_unauthorized_transaction)
                event.value = CALLBACK.ERROR
            }
            // This is the only category that shows the server's own message, and it falls back to
            // the service-problem text when that message is null.
            error?.category.equals("max_hr_limit", true) -> {
                errorAfterAPI = error?.message ?: getApplication<Application>().getString(R.string.ztp_service_problem_text)
                event.value = CALLBACK.ERROR
            }
            else -> {
                errorAfterAPI = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                event.value = CALLBACK.ERROR
            }
        }
    }

    private fun updateDefaultPaymentOption(updatePaymentProfileRequest: UpdatePaymentProfileRequest) {
        // Progress is shown again for this last call, after enrollNonce hid it.
        event.value = CALLBACK.SHOW_PROGRESS
        updatePaymentProfileRepo.fetchUpdatePaymentProfile(updatePaymentProfileRequest)
            .observeForever(object : Observer<DataWrapper<UpdatePaymentProfileResponse>> {
                override fun onChanged(response: DataWrapper<UpdatePaymentProfileResponse>) {
                    // The card is already enrolled here, so every reply ends in SUCCESS for the
                    // screen. A failed default-payment update is only logged.
                    event.value = CALLBACK.HIDE_PROGRESS
                    event.value = CALLBACK.SUCCESS
                    if (response.status == DataWrapper.STATUS.SUCCESS) {
                        // A reply with data but no ack counts as a failed update and is only
                        // logged.
                        if (response.data != null && response.data!!.ack == null) {
                            ZTPAnalyticsHelper.appDynamicsLogVerbose("CardDetailsViewModel", "Update default payment option failed", true)
                            ZTPLogger.print(response.message)
                        }
                    } else {
                        ZTPAnalyticsHelper.appDynamicsLogVerbose("CardDetailsViewModel", "Update default payment option failed", true)
                        ZTPLogger.println(response.message)
                    }
                }
            })

    }

    enum class CALLBACK {
        NONE,
        ADD_CREDIT_CARD,
        HIDE_KEYBOARD,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        SUCCESS,
        UPDATE_EXPIRY_DATE,
        UPDATE_CARD_NUMBER,
        ERROR
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val settings: ZTPSettings, val application: Application) :
        ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CardViewModel(settings, application) as T
        }
    }
}
