package com.gg.uma.feature.progressiveprofiling.viewmodel

import android.util.Patterns
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.isEmailVerificationFlow
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.launchPointsAllocationBottomSheet
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * The "enter your email" (or, in the mobile flow, phone number) step of progressive profiling
 * (fragment_enter_email_info). The typed value reaches [onInputChanged]; save is enabled once it
 * is a valid email / 10-digit number, and a tap on save hands it to [submitLiveData] while the
 * progress shows.
 */
class PPEnterEmailViewModel(
    private val isMobileFlow: Boolean = !isEmailVerificationFlow,
    private val recycledPhoneNumberFlow: Boolean = false,
) : BaseViewModel(), OnClick<Any> {

    val emailError = ObservableField<String>("")
    val isEmailErrorShown = ObservableField<Boolean>(false)
    val emailStatus = ObservableField<Boolean>(false)
    val saveButtonEnabled = ObservableField<Boolean>(false)
    val isProgressBarShown = ObservableField<Boolean>(false)

    private var input: String = ""

    private val _submitLiveData = MutableLiveData<String>()
    /** The validated email / number, once save is tapped. */
    val submitLiveData: LiveData<String> get() = _submitLiveData

    /** True when the step asks for a phone number instead of an email. */
    fun checkForIsMobileProgressiveFlow(): Boolean = isMobileFlow

    @Bindable
    fun isRecycledPhoneNumberFlow(): Boolean = recycledPhoneNumberFlow

    @get:Bindable
    val showPointsAllocationText: Boolean
        get() = UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled() && launchPointsAllocationBottomSheet

    @Bindable
    fun getTitleTextView(): String =
        BannerUtils.getString(if (isMobileFlow) R.string.pp_verify_your_new_number_txt else R.string.elevated_user_verify_your_new_email_txt)

    @Bindable
    fun getDescriptionTextView(): String =
        BannerUtils.getString(if (isMobileFlow) R.string.pp_phone_number_will_not_saved_until_verified else R.string.elevated_user_email_will_not_saved_until_verified)

    @Bindable
    fun getFormEditTextLabel(): String =
        BannerUtils.getString(if (isMobileFlow) R.string.auth_reg_phone_cc_nu_label else R.string.and_auth_email_label)

    @Bindable
    fun getPointsAllocationTitle(): String = BannerUtils.getString(R.string.elevated_user_tooltip_message)

    @Bindable
    fun getPointsAllocationSubTitle(): String =
        BannerUtils.getString(if (isMobileFlow) R.string.pp_sms_market_communication_checkbox_sub_description else R.string.pp_email_market_communication_checkbox_sub_description)

    fun getMaxLengthForEmailEditText(): Int = MAX_EMAIL_LENGTH

    fun getMaxLengthForPhoneEditText(): Int = MAX_PHONE_LENGTH

    /** The field's text changed: save is enabled while it is valid, and an earlier error clears. */
    fun onInputChanged(text: String?) {
        input = text?.trim().orEmpty()
        val valid = isValid(input)
        saveButtonEnabled.set(valid)
        emailStatus.set(valid)
        if (isEmailErrorShown.get() == true) {
            isEmailErrorShown.set(false)
            emailError.set("")
        }
    }

    /** Save: an invalid value shows the field's error; a valid one is submitted. */
    override fun onClick(view: View, dataModel: Any?) {
        if (!isValid(input)) {
            emailError.set(BannerUtils.getString(if (isMobileFlow) R.string.account_phone_number_error_text else R.string.email_error))
            isEmailErrorShown.set(true)
            return
        }
        isProgressBarShown.set(true)
        _submitLiveData.value = input
    }

    /** The request for the submitted value ended. */
    fun onSubmitFinished() {
        isProgressBarShown.set(false)
    }

    private fun isValid(value: String): Boolean =
        if (isMobileFlow) value.filter { it.isDigit() }.length == MAX_PHONE_DIGITS
        else value.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(value).matches()

    companion object {
        const val MAX_EMAIL_LENGTH = 100
        const val MAX_PHONE_DIGITS = 10
        /** "(555) 555-5555". */
        const val MAX_PHONE_LENGTH = 14
    }
}
