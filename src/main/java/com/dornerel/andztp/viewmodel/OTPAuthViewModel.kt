/*
 * Drives a two-step one-time-password screen through data binding: the user first confirms a phone
 * number or email loaded from stored preferences, then enters a four-digit code across four
 * separate input cells. Text watchers and a focus listener write into the shared otp buffer and
 * the per-cell error flags, and each edit reruns validation that sets buttonColor, which the
 * binding adapters turn into the button's enabled look. User actions go through onclick and are
 * posted as CALLBACK values on event, and the screen observes these to call getOTP, verifyOTP or
 * resend. verifyOTP sends the time stamp stored by a successful getOTP, so the calls follow that
 * order. Replies arrive as LiveData from OTPRepository and update the bindable colours, flags and
 * messages.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.andztp.BR
import com.dornerel.andztp.R
import com.dornerel.andztp.model.GetOTPRequest
import com.dornerel.andztp.model.OTPVerificationRequest
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.repository.OTPRepository
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper
import kotlin.jvm.JvmStatic

/**
 * Holds every bindable flag, colour and message the layout reads, and turns network replies into
 * those values. The settings supply the guid and bannerName sent with each request, and the
 * Application gives access to string resources and preferences.
 */
class OTPAuthViewModel constructor(val settings: ZTPSettings, application: Application) :
    BaseObservableViewModel(application) {

    /**
     * Simple class name, passed as the tag for the verbose analytics logs written on failed
     * responses.
     */
    private val tag: String = OTPAuthViewModel::class.simpleName.toString()
    /**
     * One repository per view model, built from the same settings the requests are filled from.
     */
    private val otpRepository: OTPRepository = OTPRepository(settings)
    /**
     * Server time stamp from the last successful getOTP; verifyOTP sends it back with the code,
     * and resetOTPView returns it to 0.
     */
    private var otpTimeStamp: Long? = 0L

    /**
     * Commands the screen reacts to; the view model never calls the screen directly and only sets
     * one of these on event.
     */
    enum class CALLBACK {
        NONE,
        INSERT_CELL1,
        INSERT_CELL2,
        INSERT_CELL3,
        INSERT_CELL4,
        GENERIC_ERROR,
        GET_OTP,
        VERIFY_OTP,
        RESEND_OTP,
        UPDATE_CONNECT_PAY_NO,
        SHOW_PROGRESS,
        HIDE_PROGRESS
    }

    /**
     * Starts at NONE. Because it is LiveData, an observer that attaches later still receives the
     * last value set, and setValue dispatches to active observers at once on the main thread.
     */
    var event = MutableLiveData<CALLBACK>(CALLBACK.NONE)


    /**
     * Every bindable setter in this class calls notifyPropertyChanged even when the value is
     * unchanged, so bound views refresh on each assignment. This flag switches to the code-entry
     * view after a successful getOTP and also splits getOTP failures: while it is true they raise
     * GENERIC_ERROR instead of an inline phone error.
     */
    @Bindable
    var showEnterOTPView = false
        set(showEnterOTPView) {
            if (field !== showEnterOTPView) field = showEnterOTPView
            notifyPropertyChanged(BR.showEnterOTPView)
        }

    /**
     * Set by the resend branch of onclick so a second resend tap does nothing until resetOTPView
     * clears it.
     */
    @Bindable
    var otpReSent = false
        set(otpReSent) {
            if (field !== otpReSent) field = otpReSent
            notifyPropertyChanged(BR.otpReSent)
        }


    /**
     * True when the phone number fails length validation or getOTP fails; onclick only posts
     * GET_OTP while it is false.
     */
    @Bindable
    var phoneNoError = false
        set(phoneNoError) {
            if (field !== phoneNoError) field = phoneNoError
            notifyPropertyChanged(BR.phoneNoError)
        }

    /**
     * Holds a colour resource id, not a colour. Both steps use it as the action button's enabled
     * state: textColorReceipt means enabled, lightBlueishGray means disabled, and
     * setBackgroundColor maps it to a drawable.
     */
    @Bindable
    var buttonColor = R.color.lightBlueishGray
        set(buttonColor) {
            if (field !== buttonColor) field = buttonColor
            notifyPropertyChanged(BR.buttonColor)
        }

    /**
     * Per-cell error flags, set when a cell is empty after an edit or focus change and all set
     * together by invalidOTPError; cells 2 to 4 follow the same rule.
     */
    @Bindable
    var errorCell1 = false
        set(errorCell1) {
            if (field !== errorCell1) field = errorCell1
            notifyPropertyChanged(BR.errorCell1)
        }

    @Bindable
    var errorCell2 = false
        set(errorCell2) {
            if (field !== errorCell2) field = errorCell2
            notifyPropertyChanged(BR.errorCell2)
        }

    @Bindable
    var errorCell3 = false
        set(errorCell3) {
            if (field !== errorCell3) field = errorCell3
            notifyPropertyChanged(BR.errorCell3)
        }

    @Bindable
    var errorCell4 = false
        set(errorCell4) {
            if (field !== errorCell4) field = errorCell4
            notifyPropertyChanged(BR.errorCell4)
        }


    /**
     * The masked copy is refreshed only when the value really changes while the selection view is
     * showing, so numbers typed in other states leave maskedPhoneNumber as it was.
     */
    @Bindable
    var phoneNumber = ""
        set(phoneNumber) {
            if (field != phoneNumber){
                field = phoneNumber
                if (showOTPselection){
                    maskedPhoneNumber = maskPhoneNumber(phoneNumber)
                }
            }
            notifyPropertyChanged(BR.phoneNumber)
        }

    // Replaces every digit except the last four with "X" and groups the result as "XXX XXX rest"
    private fun maskPhoneNumber(phone:String):String{
        // A digit is masked when at least four more digits follow it, with non-digits skipped, so
        // only the last four digits stay visible. For example, "5551234567" becomes "XXXXXX4567"
        // and then "XXX XXX 4567". Spaces go after the 3rd and 6th characters of the masked text,
        // so input shorter than six characters is returned masked but not grouped.
        val maskedNumber = phone.replace(Regex("\\d(?=(?:\\D*\\d){4})"), "X")
        if (maskedNumber.length < 6) return maskedNumber
        var groupedNumber:StringBuilder = StringBuilder()
        groupedNumber.append(maskedNumber.substring(0, 3)).append(" ")
        groupedNumber.append(maskedNumber.substring(3, 6)).append(" ")
        groupedNumber.append(maskedNumber.substring(6))
        return groupedNumber.toString()
    }

    /**
     * Display form of phoneNumber with all but the last four digits hidden; getLastFourPhoneNum
     * reads its tail.
     */
    @Bindable
    var maskedPhoneNumber = ""
        set(maskPhone) {
            if (field != maskPhone){
                field = maskPhone
            }
            notifyPropertyChanged(BR.maskedPhoneNumber)
        }

    /**
     * Turning this on loads the stored email and the phone number to offer. The field is assigned
     * before phoneNumber so that the phoneNumber setter sees the flag and masks the number. A
     * non-empty uPayPhone wins, an empty one falls back to phone, and a null one leaves
     * phoneNumber unchanged.
     */
    @Bindable
    var showOTPselection = false
        set(showOTPselection) {
            field = showOTPselection
            if (showOTPselection){
                val sharedPreferences : ZTPAuthPreferences = ZTPAuthPreferences(getApplication())
                email = sharedPreferences.email.toString()
                sharedPreferences.uPayPhone?.let {
                    phoneNumber = if (it.isEmpty()){
                        sharedPreferences.phone.toString()
                    }else{
                        sharedPreferences.uPayPhone?:""
                    }
                }
            }
            notifyPropertyChanged(BR.showOTPselection)
        }

    @Bindable
    var email = ""
        set(email) {
            if (field != email) field = email
            notifyPropertyChanged(BR.email)
        }

    /**
     * emailRadioSelection and phoneRadioSelection are kept opposite by emailOnclick and
     * phoneOnclick; getOTP reads only the email flag to pick the send mode.
     */
    @Bindable
    var emailRadioSelection = false
        set(emailRadioSelection) {
            if (field !== emailRadioSelection) field = emailRadioSelection
            notifyPropertyChanged(BR.emailRadioSelection)
        }

    @Bindable
    var phoneRadioSelection = true
        set(phoneRadioSelection) {
            if (field !== phoneRadioSelection) field = phoneRadioSelection
            notifyPropertyChanged(BR.phoneRadioSelection)
        }

    /**
     * The code being entered: indexes 0 to 3 belong to cells 1 to 4, and a space marks a cell
     * cleared after typing. It is replaced by an empty buffer after a successful verification.
     */
    var otp = StringBuffer()
    /**
     * Helper text under the phone field; it starts as the prompt message, and validatePhoneNumber
     * and getOTP swap in success or error strings.
     */
    @Bindable
    var phoneNumberErrorString =
        getApplication<Application>().getString(R.string.ztp_enter_phone_message)
        set(phoneNumberErrorString) {
            if (field != phoneNumberErrorString) field = phoneNumberErrorString
            notifyPropertyChanged(BR.phoneNumberErrorString)
        }
    /**
     * phoneNumberErrorColor and phoneNumberColor are colour resource ids, turned into colours by
     * setTextColor; both go red on a phone error.
     */
    @Bindable
    var phoneNumberErrorColor = R.color.receiptGrey
        set(phoneNumberErrorColor) {
            if (field !== phoneNumberErrorColor) field = phoneNumberErrorColor
            notifyPropertyChanged(BR.phoneNumberErrorColor)
        }

    @Bindable
    var phoneNumberColor = R.color.textColorReceipt
        set(phoneNumberColor) {
            if (field !== phoneNumberColor) field = phoneNumberColor
            notifyPropertyChanged(BR.phoneNumberColor)
        }

    /**
     * otpErrorColor and otpVerificationErrorMessage describe the code step: a grey prompt by
     * default, green after verification, and red through invalidOTPError.
     */
    @Bindable
    var otpErrorColor = R.color.receiptGrey
        set(otpErrorColor) {
            if (field !== otpErrorColor) field = otpErrorColor
            notifyPropertyChanged(BR.otpErrorColor)
        }

    @Bindable
    var otpVerificationErrorMessage = getApplication<Application>().getString(R.string.ztp_otp_message)
        set(otpVerificationErrorMessage) {
            if (field != otpVerificationErrorMessage) field = otpVerificationErrorMessage
            notifyPropertyChanged(BR.otpVerificationErrorMessage)
        }

    /**
     * Once true, onclick ignores further verify taps; resetOTPView clears it.
     */
    @Bindable
    var otpVerified = false
        set(otpVerified) {
            if (field !== otpVerified) field = otpVerified
            notifyPropertyChanged(BR.otpVerified)
        }

    /**
     * Runs on both gaining and losing focus because hasFocus is not checked, so an empty cell is
     * flagged either way. Views other than the four cells only trigger validateOtp.
     */
    var onFocusChangeListener: View.OnFocusChangeListener =
        object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean){
                when (view?.id) {
                    R.id.edtCell1 -> {
                        val cell1Text = (view as EditText).text.toString()
                        if (cell1Text.trim().isEmpty()) errorCell1 = true
                    }
                    R.id.edtCell2 -> {
                        val cell2Text = (view as EditText).text.toString()
                        if (cell2Text.trim().isEmpty()) errorCell2 = true
                    }
                    R.id.edtCell3 -> {
                        val cell3Text = (view as EditText).text.toString()
                        if (cell3Text.trim().isEmpty()) errorCell3 = true
                   }
                   R.id.edtCell4 -> {
                        val cell4Text = (view as EditText).text.toString()
                        if (cell4Text.trim().isEmpty()) errorCell4 = true
                   }
                   else -> {}
                }
                validateOtp()
            }
        }

    /**
     * Each call returns a new watcher. After every edit the trimmed text becomes phoneNumber and
     * is validated, so the error state follows typing.
     */
    fun phoneNumberWatcher(): TextWatcher? {
        return object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                phoneNumber = editable.toString().trim()
                validatePhoneNumber()
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        }
    }

    /**
     * Compares the length of phoneNumber as stored, punctuation included, not the digit count. For
     * example, a 13-character entry turns the field and message red and disables the button, while
     * 14 or more characters turn the message green and enable it.
     */
    private fun validatePhoneNumber() {
        if (phoneNumber.length < 14) {
            phoneNoError = true
            buttonColor = R.color.lightBlueishGray
            phoneNumberErrorColor = R.color.errorRed
            phoneNumberColor = R.color.errorRed
            phoneNumberErrorString = getApplication<Application>().getString(R.string.ztp_error_invalid_phone)
        } else {
            phoneNoError = false
            buttonColor = R.color.textColorReceipt
            phoneNumberErrorColor = R.color.green
            phoneNumberColor = R.color.textColorReceipt
            phoneNumberErrorString = getApplication<Application>().getString(R.string.ztp_success_phone)
        }
    }

    /**
     * Each call gets its own tempCount, captured by the returned watcher, holding the length
     * before the edit. A longer text after the edit is read as a typed digit, and anything else as
     * a deletion.
     */
    fun cellWatcher1(): TextWatcher? {
        var tempCount = 0
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                tempCount = s.length
            }

            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Cell 1 owns index 0 of otp. The digit replaces an existing character there, or
                // is appended when otp is empty. A deletion blanks index 0 with a space, so any
                // later digits keep their places.
                if (tempCount < editable.length) {
                    if (otp.isNotEmpty()) {
                        otp = otp.replace(0, 1, editable.toString())
                    } else {
                        otp.append(editable)
                    }
                    event.value = CALLBACK.INSERT_CELL1
                } else if (otp.isNotEmpty()) {
                    otp = otp.replace(0, 1, " ")
                }

                errorCell1 = editable.isEmpty()
                validateOtp()
            }
        }
    }

    /**
     * Same scheme for index 1. A digit is appended when otp has fewer than two characters, so with
     * otp empty it lands at index 0, and with otp "7" typing 3 gives "73". A deletion blanks index
     * 1 only if that index exists.
     */
    fun cellWatcher2(): TextWatcher? {
        var tempCount = 0
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                tempCount = s.length
            }

            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (tempCount < editable.length) {
                    if (otp.length >= 2) {
                        otp = otp.replace(1, 2, editable.toString())
                    } else {
                        otp.append(editable)
                    }
                    event.value = CALLBACK.INSERT_CELL2
                } else if (otp.length >= 2) {
                    otp = otp.replace(1, 2, " ")
                }
                errorCell2 = editable.isEmpty()
                validateOtp()
            }
        }
    }

    /**
     * Same scheme for index 2, appending when otp holds fewer than three characters.
     */
    fun cellWatcher3(): TextWatcher? {
        var tempCount = 0
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                tempCount = s.length
            }

            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (tempCount < editable.length) {
                    if (otp.length >= 3) {
                        otp = otp.replace(2, 3, editable.toString())
                    } else {
                        otp.append(editable)
                    }
                    event.value = CALLBACK.INSERT_CELL3
                } else if (otp.length >= 3) {
                    otp = otp.replace(2, 3, " ")
                }
                errorCell3 = editable.isEmpty()
                validateOtp()
            }
        }
    }

    /**
     * Cell 4 differs in two ways. INSERT_CELL4 is posted before otp is updated, so an observer
     * reacting at once sees the code without its last digit. A deletion removes the fourth
     * character instead of blanking it, leaving otp at three characters, which validateOtp
     * rejects.
     */
    fun cellWatcher4(): TextWatcher? {
        var tempCount = 0
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                tempCount = s.length
            }

            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (tempCount < editable.length) {
                    event.value = CALLBACK.INSERT_CELL4
                    if (otp.length == 4) {
                        otp = otp.replace(3, 4, editable.toString())
                    } else {
                        otp.append(editable)
                    }

                } else if (otp.length >= 4) {
                    otp = otp.replace(3, 4, "")
                }
                errorCell4 = editable.isEmpty()
                validateOtp()
            }
        }
    }

    private fun validateOtp(): Boolean {
        var isEnabled = false
        // Exactly four characters, none of them a blanked cell, enable the action. buttonColor
        // doubles as the enabled flag: onclick checks it before verifying, and setBackgroundColor
        // uses it to choose the drawable.
        if (otp.toString().length == 4 && !otp.contains(" ")) {
            isEnabled = true
            buttonColor = R.color.textColorReceipt
        } else {
            buttonColor = R.color.lightBlueishGray
        }
        return isEnabled
    }

    /**
     * Posts SHOW_PROGRESS, then asks the server to send a code. Non-digits are stripped from
     * phoneNumber, so "(555) 123-4567" is sent as "5551234567", and the send mode is "email" only
     * when the email radio is selected. The reply is observed with observeForever, so it arrives
     * without a lifecycle owner.
     */
    fun getOTP() {
        event.value = CALLBACK.SHOW_PROGRESS
        val receiptNumber = phoneNumber.replace("[^0-9]".toRegex(), "")
        val sendMode = if (emailRadioSelection) "email" else "sms"
        val getOTPRequest = GetOTPRequest(
            settings.guid,
            email,
            receiptNumber,
            sendMode,
            settings.bannerName
        )
        otpRepository.getOTP(getOTPRequest)
            .observeForever { response ->
                event.value = CALLBACK.HIDE_PROGRESS
                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    response.data?.let {
                        // A reply counts as accepted only when ack is exactly "0" (case-sensitive)
                        // and data is present. That stores the time stamp and moves from the
                        // selection view to the code-entry view.
                        if (it.ack.equals("0", false) && it.data != null) {
                            otpTimeStamp = it.data.time_stamp
                            showOTPselection = false
                            showEnterOTPView = true
                            buttonColor = R.color.lightBlueishGray
                            phoneNoError = false
                        } else {
                            // A completed call with any other ack shows the invalid-phone error
                            // inline and logs the error code.
                            phoneNoError = true
                            buttonColor = R.color.lightBlueishGray
                            phoneNumberColor = R.color.errorRed
                            phoneNumberErrorColor = R.color.errorRed
                            phoneNumberErrorString = getApplication<Application>().getString(R.string.ztp_error_invalid_phone)
                            ZTPAnalyticsHelper.appDynamicsLogVerbose(
                                tag,
                                "Response code : " + response.errorCode,
                                true
                            )
                        }
                    }
                } else {
                    // On a failed call with no message, only phoneNoError is set. With a message,
                    // the code-entry view gets GENERIC_ERROR. Otherwise the phone field turns red
                    // and shows ztp_error_phone_used when the message contains "4004". Any other
                    // message shows the invalid-phone text, posts GENERIC_ERROR and writes a log
                    // entry.
                    phoneNoError = true
                    response.message?.let {
                        val isPhoneNumberExists = it.contains("4004")
                        if (showEnterOTPView) {
                            event.value = CALLBACK.GENERIC_ERROR
                        }else{
                            phoneNoError = true
                            buttonColor = R.color.lightBlueishGray
                            phoneNumberColor = R.color.errorRed
                            phoneNumberErrorColor = R.color.errorRed
                            if (isPhoneNumberExists){
                                phoneNumberErrorString = getApplication<Application>().getString(R.string.ztp_error_phone_used)
                            }else{
                                event.value = CALLBACK.GENERIC_ERROR
                                phoneNumberErrorString = getApplication<Application>().getString(R.string.ztp_error_invalid_phone)
                                ZTPAnalyticsHelper.appDynamicsLogVerbose(
                                    tag,
                                    "Response code : " + response.errorCode,
                                    true
                                )
                            }
                        }
                    }

                }
            }
    }

    /**
     * Sends the code as held in otp together with the time stamp from getOTP. Success needs ack
     * "0", data and success == true. Then the buffer is emptied, the message turns green and
     * connectPayNum is stored. Only after that is UPDATE_CONNECT_PAY_NO posted, so its observer
     * can read the number.
     */
    fun verifyOTP() {
        event.value = CALLBACK.SHOW_PROGRESS
        val verificationRequest = OTPVerificationRequest(
            settings.guid,
            otp.toString(),
            otpTimeStamp
        )
        otpRepository.verifyOTP(verificationRequest)
            .observeForever { response ->
                event.value = CALLBACK.HIDE_PROGRESS
                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    response.data?.let {
                        if (it.ack.equals("0", false) && it.data != null && it.data.success == true) {
                            otp = StringBuffer()
                            otpVerified = true
                            otpErrorColor = R.color.green
                            otpVerificationErrorMessage = getApplication<Application>().getString(R.string.ztp_otp_verified)
                            connectPayNum = it.data.connectPayNo
                            event.value = CALLBACK.UPDATE_CONNECT_PAY_NO
                        }else{
                            invalidOTPError()
                        }
                    }
                } else {
                    // A failed call shows the same invalid-code state as a rejected code, and also
                    // raises GENERIC_ERROR and logs the error code.
                    invalidOTPError()
                    event.value = CALLBACK.GENERIC_ERROR
                    ZTPAnalyticsHelper.appDynamicsLogVerbose(
                        tag,
                        "Response code : " + response.errorCode,
                        true
                    )
                }
            }
    }

    /**
     * Marks all four cells as errors and greys the button. The next verify tap reruns validateOtp,
     * which enables the button again if otp is still complete.
     */
    private fun invalidOTPError() {
        otpErrorColor = R.color.errorRed
        setOTPErrorState(true)
        buttonColor = R.color.lightBlueishGray
        otpVerificationErrorMessage = getApplication<Application>().getString(R.string.ztp_invalid_otp)
    }

    private fun setOTPErrorState(state: Boolean) {
        errorCell1 = state
        errorCell2 = state
        errorCell3 = state
        errorCell4 = state
    }

    /**
     * Restores the code step to its starting state: grey prompt, no cell errors, resend allowed
     * again, time stamp 0 and not verified.
     */
    fun resetOTPView(){
        otpErrorColor = R.color.receiptGrey
        otpVerificationErrorMessage = getApplication<Application>().getString(R.string.ztp_otp_message)
        errorCell1 = false
        errorCell2 = false
        errorCell3 = false
        errorCell4 = false
        otpReSent = false
        otpTimeStamp = 0L
        otpVerified = false
    }

    /**
     * Chooses the action by comparing the button label with localized strings, so the label must
     * match ztp_next or ztp_verify exactly; any other label is treated as resend.
     */
    fun onclick(view: View) {
        val buttonText: String = (view as Button).text.toString()
        if (buttonText == getApplication<Application>().getString(R.string.ztp_next)) {
            validatePhoneNumber()
            if (!phoneNoError)
                event.value = CALLBACK.GET_OTP
        } else if (buttonText == getApplication<Application>().getString(R.string.ztp_verify)) {
            // validateOtp runs first and sets buttonColor, so the colour check sees the current
            // state.
            if(validateOtp() && !otpVerified && buttonColor == R.color.textColorReceipt)
                event.value = CALLBACK.VERIFY_OTP
        } else {
            // Resend is posted once per code step, because otpReSent stays true until
            // resetOTPView.
            if(!otpReSent){
                otpReSent = true
                event.value = CALLBACK.RESEND_OTP
            }
        }
    }

    fun emailOnclick() {
        emailRadioSelection = true
        phoneRadioSelection = false
    }

    fun phoneOnclick() {
        emailRadioSelection = false
        phoneRadioSelection = true
    }

    /**
     * Posts GET_OTP directly, without the phone length check that the Next branch of onclick runs.
     */
    fun sendOtpClicked() {
        event.value = CALLBACK.GET_OTP
    }

    /**
     * Returns an OTPAuthViewModel for whatever class is requested, built from the given settings
     * and application.
     */
    class Factory(private val settings: ZTPSettings, private val application: Application) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OTPAuthViewModel(settings, application) as T
        }
    }

    /**
     * Set only by a successful verifyOTP and read by the observer of UPDATE_CONNECT_PAY_NO.
     */
    public var connectPayNum:String? = ""
        get() = field

    companion object {
        /**
         * Binds buttonColor to a background. The value is a colour resource id compared against
         * lightBlueishGray, which gives the grey rounded drawable, and any other id gives the
         * black selector. Both attributes must be set in the layout for the adapter to apply.
         */
        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["application", "backgroundColor"])
        fun setBackgroundColor(view: View, application: Application, backgroundColor: Int) {
            if (backgroundColor == R.color.lightBlueishGray) {
                view.setBackgroundResource(R.drawable.rounded_rect_bluish_gray)
            } else {
                view.setBackgroundResource(R.drawable.selector_black_button)
            }
        }

        /**
         * Resolves a colour resource id through ContextCompat.getColor with the application
         * context and applies it as the text colour.
         */
        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["application", "textColor"])
        fun setTextColor(view: View, application: Application, textColor: Int) {
            if (view is TextView) {
                view.setTextColor(ContextCompat.getColor(application as Context, textColor))
            } else {
                (view as EditText).setTextColor(
                    ContextCompat.getColor(
                        application as Context,
                        textColor
                    )
                )
            }
        }
    }

    /**
     * Returns the last five characters of maskedPhoneNumber, which for a grouped number include
     * the space before the visible digits: "XXX XXX 4567" gives " 4567". Masked numbers under six
     * characters give an empty string.
     */
    fun getLastFourPhoneNum(): String {
        val phoneLength =maskedPhoneNumber.length
        var phoneWithoutSpace = ""
        if(phoneLength > 5) {
            phoneWithoutSpace = maskedPhoneNumber.substring(phoneLength-5,phoneLength)
            return phoneWithoutSpace
        }
        return ""
    }
}
