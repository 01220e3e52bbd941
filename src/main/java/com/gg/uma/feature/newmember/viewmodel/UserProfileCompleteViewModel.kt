/*
 * Drives a multi-step profile-completion flow (add phone, add email, verify code, add name, add
 * birthday, add address, incomplete and completed screens) from one shared view model.
 * initViewData takes a screen-type string, records it, switches the body visibility flags and
 * rebuilds the header and footer models. onContinueFooterButtonClick then validates the current
 * entry and starts the matching call: phone or email search, OTP request, name update or birthday
 * update. Each result comes back through LiveData or SingleLiveEvent fields that the screen
 * observes. Callers must set the shared flags isEmailFlow, isFromUnverifiedFlow and
 * isElevatedUserMboxValue before opening a screen, because texts, endpoints, points and analytics
 * names all branch on them; navValue is consumed by the next callTrackState.
 */
package com.gg.uma.feature.newmember.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel
import com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel
import com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel
import com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel
import com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel
import com.gg.uma.feature.newmember.model.UserProfileCompletePointsUIModel
import com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.gg.uma.feature.newmember.utils.getUserProfileCompletionNextStep
import com.gg.uma.feature.newmember.utils.getUserProfileCompletionPercentage
import com.gg.uma.feature.newmember.utils.isBothIdentityAdded
import com.gg.uma.feature.newmember.utils.isOtherProfileInfoCompleted
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponse
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchResponse
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPResendOtpResponse
import com.gg.uma.feature.progressiveprofiling.repository.PPMobileOtpRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.repository.SearchEmailPhoneRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCase
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCaseImpl
import com.gg.uma.feature.progressiveprofiling.usecase.SearchEmailPhoneUseCase
import com.gg.uma.feature.progressiveprofiling.usecase.SearchEmailPhoneUseCaseImpl
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.SingleLiveDataEvent
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.andztp.R as AndztpR
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper as RepositoryDataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils.Companion.getString
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.StringUtils as PhoneStringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.isValidPhoneNumber
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * The search, OTP and profile collaborators come in through the constructor so that Factory can
 * wire concrete ones. The two preference stores are read for the completion percentage, the points
 * rules and the stored contact values used in the unverified flow.
 */
class UserProfileCompleteViewModel(
    private val searchEmailPhoneUseCase: SearchEmailPhoneUseCase,
    private val userPreferences: UserPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val profileRepository: ProfileRepository,
    private val ppMobileOtpUseCase: PPMobileOtpUseCase
    ): BaseViewModel() {

    /**
     * Replaced as a whole object through updateHeaderData by each initViewData branch that builds
     * a header; the class never edits it in place.
     */
    var userProfileCompleteHeaderUIModel: MutableLiveData<UserProfileCompleteHeaderUIModel> = MutableLiveData()    // Complete - Header UI Data

    /**
     * Replaced by setFooterUIModel on screen changes. Its saveButtonEnabled field is toggled in
     * place by enableOrDisableFooterButton, so the toggle always acts on whichever footer object
     * is current.
     */
    var userProfileCompleteFooterUIModel: MutableLiveData<UserProfileCompleteFooterUIModel> = MutableLiveData()    // Complete - Footer UI Data

    // Add Phone or Email Address Model
    var userProfileCompletePhoneUIModel: MutableLiveData<UserProfileCompletePhoneUIModel> = MutableLiveData()

    // Add DOB Model
    var userProfileCompleteBirthdayUIModel: MutableLiveData<UserProfileCompleteBirthdayUIModel> = MutableLiveData()

    // Verify Phone Model
    var userProfileCompleteVerifyPhoneUIModel: MutableLiveData<UserProfileCompleteVerifyPhoneUIModel> = MutableLiveData()

    // Add userProfileCompleteAddNameUIModel Model
    var userProfileCompleteAddNameUIModel: MutableLiveData<UserProfileCompleteAddNameUIModel> = MutableLiveData()

    /**
     * Filled by callApiForPhoneSearch only on SUCCESS, with the use case's wrapper passed through
     * unchanged. Any other status goes to phoneSearchApiErrorResponse instead.
     */
    val phoneSearchApiSuccessResponse = SingleLiveEvent<DataWrapper<CustomerPhoneNoSearchResponse>>()

    /**
     * The error path of callApiForPhoneSearch. It gets a new FAILED wrapper with null data
     * carrying the message and error code, and null ones become empty strings.
     */
    var phoneSearchApiErrorResponse = MutableLiveData<DataWrapper<Any>>()

    /**
     * Success result of the email search used when
     * UtilFeatureFlagRetriever.isEmailSearchV5Enabled() is false.
     */
    val emailSearchApiSuccessResponse = SingleLiveEvent<DataWrapper<CustomerEmailSearchResponse>>()

    /**
     * Success result when the V5 flag is on. Only one of the two email success channels fires per
     * call, so an observer that must handle both flag states watches both.
     */
    val emailSearchApiSuccessResponseV2 = SingleLiveEvent<DataWrapper<CustomerEmailSearchResponseV2>>()


    /**
     * Shared failure channel for both email search variants, whichever one the flag selected.
     */
    var emailSearchApiErrorResponse = MutableLiveData<DataWrapper<Any>>()

    /**
     * Starts at 0 and keeps that value until updateUserProfileCompletionPercentage posts the value
     * computed from the two preference stores.
     */
    val profileCompletionPercentage: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Changed with postValue in initViewData, so the new value reaches observers on a later
     * main-thread pass. Flags set through value in the same branch change at once, which means the
     * two kinds can briefly disagree.
     */
    var addEmailBodyUIVisibility: MutableLiveData<Boolean> = MutableLiveData()

    var addNameBodyUIVisibility: MutableLiveData<Boolean> = MutableLiveData()

    var verifyBodyUIVisibility: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The phone or email entry body. Only the add-phone branch of initViewData sets it true; most
     * other branches set it false.
     */
    var bodyUIVisibility: MutableLiveData<Boolean> = MutableLiveData()

    var inCompleteBodyUIVisibility: MutableLiveData<Boolean> = MutableLiveData()

    var footerUIVisibility: MutableLiveData<Boolean> = MutableLiveData()

    var headerUIVisibility: MutableLiveData<Boolean> = MutableLiveData()

    var birthdayBodyUIVisibility: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * hideProgressView sets this with postValue because it runs inside requestForOtp's background
     * job. showProgressView sets it directly with setValue, which LiveData allows only on the main
     * thread.
     */
    var isProgressBarShown: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Carries the profile response after a birthday update succeeds. It is posted after
     * isPointsAllocationStatusSuccess has been updated from that response, so completeProfileDesc
     * already sees the new flag when observers react.
     */
    var birthdayUpdateApiSuccessResponse = SingleLiveEvent<RepositoryDataWrapper<ProfileResponse>>()

    /**
     * Birthday update failures, re-wrapped from the repository wrapper type into the core
     * DataWrapper type with null data.
     */
    var birthdayUpdateApiErrorResponse = SingleLiveEvent<DataWrapper<Any>>()

    /**
     * Handed to profileRepository.updateFullName as the target that call fills. Outside code
     * observes only the read-only fullNameLiveData view of it.
     */
    private val _fullNameLiveData = MutableLiveData<RepositoryDataWrapper<ProfileResponse>>()

    val fullNameLiveData: LiveData<RepositoryDataWrapper<ProfileResponse>> = _fullNameLiveData

    var profileCompletionUIVisibility: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only the completed-screen branch sets this, copying isElevatedUserMboxValue, so only
     * elevated users see the points-earned body.
     */
    var pointsEarnedBodyUIVisibility: MutableLiveData<Boolean> = MutableLiveData()

    /** Points the incomplete-profile screen shows as still to earn; set when that screen opens. */
    val pointsUIModel: MutableLiveData<UserProfileCompletePointsUIModel> = MutableLiveData()

    /**
     * The last screen type passed to initViewData. getCloseIconNavValue and getSkipClickNavValue
     * map it to analytics strings; unknown values map to an empty string.
     */
    var screenName = ""

    /**
     * Set from the birthday update response. completeProfileDesc combines it with
     * Constants.show200PointsInProfileCompletionFlow to choose between no points, 100 and 200.
     */
    var isPointsAllocationStatusSuccess = false

    /**
     * The running resend-wait coroutine, kept so that restarting the timer or leaving the verify
     * screen can cancel it before it flips waitFor30Sec back.
     */
    var resendWaitTimeJob: Job? = null

    /**
     * True while the resend wait is running. setResendCodeAPIWaitTimer sets it and clears it 30
     * seconds later.
     */
    var waitFor30Sec: ObservableField<Boolean> = ObservableField(false)

    /**
     * Receives the wait flag's value when the wait ends, normally false, so the view can announce
     * that resend is available again.
     */
    var announceResendEnable: SingleLiveDataEvent<Boolean> = SingleLiveDataEvent()

    /**
     * True only while callResendApi waits for the resend call; it is cleared before the result is
     * examined.
     */
    var isVerifyOtpProgressBarShown: ObservableField<Boolean> = ObservableField(false)

    companion object {
        // Factor type sent with phone OTP requests; email requests send
        // Constants.EMAIL_FACTOR_TYPE instead.
        const val MOBILE_FACTOR_TYPE = "sms"
        // 30000 ms, that is 30 seconds, before the resend code action is available again.
        private const val RESEND_CODE_WAIT_TIME = 30000L
    }

    // SMS OTP
    var factorId: ObservableField<String> = ObservableField("")

    /**
     * Set from the first factor of a successful OTP request; left unchanged when the response
     * lists no factors.
     */
    var factorType: ObservableField<String> = ObservableField("")

    /**
     * Updated from a successful resend response; set to an empty string when the response has no
     * oktaId.
     */
    var oktaId: ObservableField<String> = ObservableField("")

    /**
     * Sent with every OTP request and resend call; an unset value is sent as an empty string.
     */
    var customerId: ObservableField<String> = ObservableField("")

    /**
     * Accessibility text for the marketing-consent description. The two setContentDesc methods
     * rebuild it on collapse and on expand.
     */
    var contentDescForMarketCommunicationCheckboxDescTxt: ObservableField<String> = ObservableField("")

    /**
     * Failures of requestForOtp, including the offline case, which is posted without any network
     * call being made.
     */
    var _isOTPErrorMsg = SingleLiveEvent<DataWrapper<Any>>()
    val isOTPErrorMsg: SingleLiveEvent<DataWrapper<Any>>
        get() = _isOTPErrorMsg
    val isErrorMsg = SingleLiveEvent<DataWrapper<Any>>()

    /**
     * Failures of callResendApi.
     */
    val isResendApiErrorMsg = SingleLiveEvent<DataWrapper<Any>>()

    /**
     * Posted true once an OTP request succeeds with non-null data, telling the screen to move to
     * the verify step.
     */
    val _navigateToVerifyOtpLiveData = SingleLiveEvent<Boolean>()
    val navigateToVerifyOtpLiveData: SingleLiveEvent<Boolean>
        get() = _navigateToVerifyOtpLiveData

    /**
     * Navigation value attached to the next screen-load event. callTrackState sends it as sf.nav
     * and then clears it, so each value applies to one event only.
     */
    var navValue: String? = null

    /**
     * True when the user re-verifies a stored but unverified contact. Submitting that same stored
     * value then requests an OTP directly instead of searching, and the verify screen's page path
     * gains an extra level. clearAndResetVerifyScreen resets it to false.
     */
    var isFromUnverifiedFlow = false

    /**
     * Chooses email over phone across the verify step: texts, contact shown, OTP endpoint and
     * analytics names. It is set by the add-phone and add-email branches of initViewData and by
     * navigateTo.
     */
    var isEmailFlow = false

    /**
     * Gates every points text, the points visibility flags and the points rules, and is passed to
     * the name and birthday update calls.
     */
    var isElevatedUserMboxValue = false

    var isScreenVisible = false

    var doesMarketingConsentAnalyticsTriggered = false

    // Returns the current add-name UI model
    fun getProfileAddNameUIModel(): UserProfileCompleteAddNameUIModel? {
        return userProfileCompleteAddNameUIModel.value
    }

    /**
     * Seeds every UI model except the add-name one, so the ?.apply helpers act on real objects
     * from the start. The add-name model stays null until the add-name screen opens, so
     * getProfileAddNameUIModel can return null before then.
     */
    init {
        userProfileCompleteHeaderUIModel.value = UserProfileCompleteHeaderUIModel()

        userProfileCompleteFooterUIModel.value = UserProfileCompleteFooterUIModel()

        userProfileCompletePhoneUIModel.value = UserProfileCompletePhoneUIModel()

        userProfileCompleteVerifyPhoneUIModel.value = UserProfileCompleteVerifyPhoneUIModel()

        userProfileCompleteBirthdayUIModel.value = UserProfileCompleteBirthdayUIModel()

    }

    /**
     * These setters replace the whole object, so observers of the LiveData get a new value. Edits
     * made through a model's ObservableField members change the same object and do not emit a new
     * LiveData value.
     */
    fun updateVerifyPhoneData(phoneData: UserProfileCompleteVerifyPhoneUIModel) {
        userProfileCompleteVerifyPhoneUIModel.value = phoneData
    }

    fun updateAddNameData(addNameUIModel: UserProfileCompleteAddNameUIModel) {
        userProfileCompleteAddNameUIModel.value = addNameUIModel
    }


    fun updateBirthDayData(birthdayData: UserProfileCompleteBirthdayUIModel) {
        userProfileCompleteBirthdayUIModel.value = birthdayData
    }

    fun updatePhoneData(phoneData: UserProfileCompletePhoneUIModel) {
        userProfileCompletePhoneUIModel.value = phoneData
    }

    fun updateFooterData(footerData: UserProfileCompleteFooterUIModel) {
        userProfileCompleteFooterUIModel.value = footerData
    }

    fun updateHeaderData(headerData: UserProfileCompleteHeaderUIModel) {
        userProfileCompleteHeaderUIModel.value = headerData
    }

    fun updateUserProfileCompletionPercentage(){
        // Uses postValue, so it may be called from background work; observers receive the value on
        // a later main-thread pass.
        profileCompletionPercentage.postValue(getUserProfileCompletionPercentage(userPreferences, deliveryTypePreferences))
    }

    /**
     * The same computation returned synchronously, without touching profileCompletionPercentage.
     */
    fun userProfileCompletionPercentage():Int{
        return getUserProfileCompletionPercentage(userPreferences, deliveryTypePreferences)
    }

    /**
     * Delegates to the top-level function of the same name, passing the two preference stores.
     */
    fun getUserProfileCompletionNextStep():String {
        return getUserProfileCompletionNextStep(userPreferences, deliveryTypePreferences)
    }

    fun clearErrorMessage() {
        // Nothing happens when the phone model is null. The footer button state is not changed
        // here; callers decide that.
        userProfileCompletePhoneUIModel.value?.apply {
            isErrorShown.set(false)
            errorMessage.set("")
        }
    }

    fun setResendCodeAPIWaitTimer() {
        // Cancels any running wait first, so a second call restarts the 30-second window instead
        // of leaving two timers that would each flip waitFor30Sec at different times.
        resendWaitTimeJob?.cancel()
        resendWaitTimeJob = doInIo {
            waitFor30Sec.set(true)
            delay(RESEND_CODE_WAIT_TIME)
            waitFor30Sec.set(false)
            // Posts the flag's value as read right after clearing it, which is false unless
            // something set it again in between.
            announceResendEnable.postValue(waitFor30Sec.get())
        }
    }

    /**
     * Builds a copy rather than editing in place, so the LiveData emits a new value. The first
     * positional argument is true here and false in the clear variant below. A null model means
     * there is nothing to copy, and nothing happens.
     */
    fun setInlineErrorMessageVerifyScreen(message: String?) {
        userProfileCompleteVerifyPhoneUIModel.value?.apply {
            updateVerifyPhoneData(copy(true, errorMessage = message.orEmpty()))
        }
    }

    fun clearInlineErrorMessageVerifyScreen() {
        userProfileCompleteVerifyPhoneUIModel.value?.apply {
            updateVerifyPhoneData(copy(false, errorMessage = ""))
        }
    }

    /**
     * Also disables the footer button, so an entry with a visible error cannot be submitted until
     * the error is cleared.
     */
    fun showErrorMessage(message: String?) {
        userProfileCompletePhoneUIModel.value?.apply {
            isErrorShown.set(true)
            errorMessage.set(message.orEmpty())
        }
        enableOrDisableFooterButton(false)
    }

    fun hideProgressView() {
        isProgressBarShown.postValue(false)
        // Re-enables the save button only when the error flag reads false. A null model gives
        // null, which is not equal to false, so the button stays disabled. The phone field is
        // re-enabled in either case.
        if (userProfileCompletePhoneUIModel.value?.isErrorShown?.get() == false) enableOrDisableFooterButton(true)
        enableOrDisablePhoneEdiText(true)
    }

    fun showProgressView() {
        // Disables both the save button and the phone field until hideProgressView runs, so a
        // second submit cannot start while a call is in flight.
        isProgressBarShown.value = true
        enableOrDisableFooterButton(false)
        enableOrDisablePhoneEdiText(false)
    }

    private fun enableOrDisablePhoneEdiText(value: Boolean) {
        userProfileCompletePhoneUIModel.value?.apply {
            this.enableEditText?.set(value)
        }
    }

    fun enableOrDisableFooterButton(value: Boolean) {
        userProfileCompleteFooterUIModel.value?.apply {
            saveButtonEnabled.set(value)
        }
    }

    /**
     * onContinueFooterButtonClick reads a null result as valid and a pair's second value as the
     * error message. A missing model or field is validated as an empty string.
     */
    fun checkMobileValidation(): Pair<Boolean, String>? {
        val userProfileCompletePhoneUIModel = userProfileCompletePhoneUIModel.value
        val mobileNumber = userProfileCompletePhoneUIModel?.primaryPhoneNumber?.get() ?: ""
        return isValidPhoneNumber(mobileNumber)
    }

    fun checkEmailValidation(): Boolean {
        val userProfileCompletePhoneUIModel = userProfileCompletePhoneUIModel.value
        val email = userProfileCompletePhoneUIModel?.emailAddress?.get() ?: ""
        // A missing model or field is checked as an empty string.
        return StringUtils.isValidEmail(email)
    }

    /**
     * Dispatches the footer button by screen type. Add-phone and add-email validate first, then
     * either request an OTP at once (the unverified flow re-submitting the stored value) or start
     * a search whose result arrives on the search LiveData. Add-name sends the name update and
     * add-birthday sends the birthday update. Any other screen type does nothing.
     */
    fun onContinueFooterButtonClick(screenType: String?) {
        if(screenType ==  ProfileCompletionNavigation.NAVIGATE_TO_ADD_PHONE.toString()){
            val validationResult = checkMobileValidation()
            if (validationResult.isNull()) {
                clearErrorMessage()
                // Compares the unformatted forms of the stored and typed numbers. Only when they
                // match in the unverified flow is the search skipped and an OTP requested for the
                // typed number.
                if(isFromUnverifiedFlow && PhoneStringUtils.getUnformattedPhoneNumber(userPreferences.phoneNumber) == PhoneStringUtils.getUnformattedPhoneNumber(getPrimaryPhoneNoFromUIModel())){
                    requestForOtp(getPrimaryPhoneNoFromUIModel())
                } else {
                    showProgressView()
                    // The search is sent with the unformatted number, the same form used in the
                    // comparison above.
                    callApiForPhoneSearch(CustomerPhoneNoSearchRequest(PhoneStringUtils.getUnformattedPhoneNumber(getPrimaryPhoneNoFromUIModel())))
                }
            } else {
                showErrorMessage(validationResult?.second)
            }
        } else if(screenType == "NAVIGATE_TO_ADD_NAME"){
            // Nothing in this class hides the progress after the name update; fullNameLiveData is
            // where its outcome arrives.
            showProgressView()
            profileRepository.updateFullName(
                _fullNameLiveData, // Live data which is used to Observe successful/Success call of a repo call
                getProfileAddNameUIModel()?.firstName.orEmpty(), // first Name input parameter
                getProfileAddNameUIModel()?.lastName.orEmpty(), // last name input parameter
                isElevatedUserMboxValue
            )
        }else if(screenType ==  ProfileCompletionNavigation.NAVIGATE_TO_ADD_EMAIL.toString()) {
            if (checkEmailValidation()) {
                clearErrorMessage()
                // An exact string comparison, unlike the phone branch. An empty stored email never
                // takes the OTP shortcut, so the flow falls through to search.
                if (isFromUnverifiedFlow &&  userPreferences.email.isNotEmpty() && userPreferences.email == getEmailFromUIModel()) {
                    requestForOtp(getEmailFromUIModel())
                } else {
                    showProgressView()
                    callApiForEmailSearch(CustomerEmailSearchRequest(getEmailFromUIModel()))
                }
            } else {
                // For phone, the message comes from the validator's pair; for email, this fixed
                // string is used.
                showErrorMessage(getString(AndztpR.string.email_error))
            }
        } else if(screenType ==  ProfileCompletionNavigation.NAVIGATE_TO_ADD_BIRTHDAY.toString()) {
            userProfileCompleteBirthdayUIModel.value?.apply {
                // No call is made when dateWithoutYear is null, and progress is shown only once a
                // call is about to start.
                dateWithoutYear?.let { it ->
                    showProgressView()
                    // The field's current text is converted by DateConversionUtils.getBirthdayDate
                    // before being sent.
                    callAPIForDOBUpdate(DateConversionUtils.getBirthdayDate("${it.get()}"))
                }
            }
        }
    }

    /*initial helper function to load the initial data to views*/
    fun initViewData(screenType: String) {
        // Recorded first so that the close-icon and skip analytics helpers map the screen now
        // being shown.
        screenName = screenType
        // Every screen that opens is added to Utils.skippedSteps, whether or not the user later
        // skips it.
        Utils.skippedSteps.add(screenType)
        // The completion percentage is recomputed from preferences on every screen change.
        updateUserProfileCompletionPercentage()
        if(screenType ==  ProfileCompletionNavigation.NAVIGATE_TO_ADD_PHONE.toString()) {
            setHeaderFooterVisibility(true, true)
            bodyUIVisibility.value = true
            setHeaderUIModel(
                mainTitleText = getString(R.string.complete_your_profile),
                mainTitleContentDesc = getString(R.string.complete_your_profile) + getString(AndztpR.string.heading_text),
                titleText = getString(R.string.profile_completion_header_title),
                titleTextContentDesc = getString(R.string.profile_completion_header_title) + getString(AndztpR.string.heading_text),
                subTitleText = getString(R.string.profile_completion_header_sub_title),
                textContentDesc = getString(R.string.profile_completion_header_sub_title),
                true,
                true,
                profileCompletePointsText = String.format(getString(R.string.profile_completion_email_phone_number_points_text), getString(R.string.up_phone_number)),
                profileCompletePointsContentDesc = String.format(getString(R.string.profile_completion_email_phone_number_points_text), getString(R.string.up_phone_number)),
                profileCompletePointsVisibility =isElevatedUserMboxValue
            )
            setFooterUIModel(
                buttonText = getString(R.string.profile_completion_footer_button_text),
                skipText = getString(R.string.profile_completion_footer_skip_text),
                true,
                true,
                enableButton = false
            )
            // Set before the verify screen is opened, because that branch reads it to pick email
            // or phone wording.
            isEmailFlow = false
            // Replaces the phone model with a new one, so any typed number or email and any
            // previous error are dropped.
            initEmailPhoneValidationUIModel()
            callTrackState("profile-add-number")
        }
        else if(screenType == "NAVIGATE_TO_VERIFY_EMAIL" || screenType == ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_PHONE.toString()){
            setHeaderFooterVisibility(true, true)
            verifyBodyUIVisibility.postValue(true)
            bodyUIVisibility.value = false
            addEmailBodyUIVisibility.postValue(false)
            // The subtitle embeds the contact typed on the previous screen, read from the phone
            // model, which must still hold it at this point.
            setHeaderUIModel(
                mainTitleText = getString(R.string.complete_your_profile),
                mainTitleContentDesc = getString(R.string.complete_your_profile) + getString(AndztpR.string.heading_text),
                titleText =  if (isEmailFlow) getString(R.string.profile_completion_email_header_title) else getString(R.string.profile_completion_header_title),
                titleTextContentDesc = (if (isEmailFlow) getString(R.string.profile_completion_email_header_title) else getString(R.string.profile_completion_header_title)) + getString(AndztpR.string.heading_text),
                subTitleText = getString(R.string.enter_six_digit_code_text, if (isEmailFlow) getEmailFromUIModel() else getPrimaryPhoneNoFromUIModel()),
                textContentDesc = getString(R.string.enter_six_digit_code_text, if (isEmailFlow) getEmailFromUIModel() else getPrimaryPhoneNoFromUIModel()),
                true,
                true,
                profileCompletePointsText = String.format(getString(R.string.profile_completion_email_phone_number_points_text), if(isEmailFlow) getString(R.string.email_header) else getString(R.string.up_phone_number)),
                profileCompletePointsContentDesc =  String.format(getString(R.string.profile_completion_email_phone_number_points_text), if(isEmailFlow) getString(R.string.email_header) else getString(R.string.up_phone_number)),
                profileCompletePointsVisibility = isElevatedUserMboxValue
            )
            // No button text and verify set to false, so this footer offers only the skip action.
            setFooterUIModel(
                skipText = getString(R.string.profile_completion_footer_skip_text),
                verify = false,
                skip = true,
                enableButton = false
            )
            // Builds the verify model from the current flow and the typed contact before the
            // resend timer starts.
            initPhoneVerifyUIModel()
            if(isFromUnverifiedFlow)
                // In the unverified flow the page path has an extra level; for example, shop,
                // account, profile-add-email, lets-verify-email.
                callTrackState(if(isEmailFlow) "profile-add-email" else "profile-add-number", if(isEmailFlow) "lets-verify-email" else "lets-verify-number")
            else
                callTrackState(if(isEmailFlow) "lets-verify-email" else "lets-verify-number")
            // Each time the verify screen opens, the 30-second resend wait starts over.
            setResendCodeAPIWaitTimer()
        }
        else if (screenType == ProfileCompletionNavigation.NAVIGATE_TO_ADD_ADDRESS.toString()) {
            // Header without footer; the address screen also hides the phone, verify and birthday
            // bodies.
            setHeaderFooterVisibility(true, false)
            bodyUIVisibility.value = false
            verifyBodyUIVisibility.value = false
            birthdayBodyUIVisibility.value = false
            setHeaderUIModel(
                mainTitleText = getString(R.string.complete_your_profile),
                mainTitleContentDesc = getString(R.string.complete_your_profile) + getString(AndztpR.string.heading_text),
                titleText = getString(R.string.profile_completion_address_title),
                titleTextContentDesc = getString(R.string.profile_completion_address_title) + getString(AndztpR.string.heading_text),
                titleTextVisibility = true,
                subTitleTextVisibility =  false,
                profileCompletePointsText = getString(R.string.profile_completion_points_text),
                profileCompletePointsContentDesc = getString(R.string.profile_completion_points_text),
                profileCompletePointsVisibility = isElevatedUserMboxValue
            )
            callTrackState("complete-profile-address")
        }
        else if (screenType == ProfileCompletionNavigation.NAVIGATE_TO_ADD_EMAIL.toString()) {
            // Shows the email body; bodyUIVisibility is not changed in this branch.
            setHeaderFooterVisibility(true, true)
            addEmailBodyUIVisibility.postValue(true)
            verifyBodyUIVisibility.value = false
            setHeaderUIModel(
                mainTitleText = getString(R.string.complete_your_profile),
                mainTitleContentDesc = getString(R.string.complete_your_profile) + getString(AndztpR.string.heading_text),
                titleText = getString(R.string.profile_completion_email_header_title),
                titleTextContentDesc = getString(R.string.profile_completion_email_header_title) + getString(AndztpR.string.heading_text),
                subTitleText = getString(R.string.profile_completion_email_header_sub_title),
                textContentDesc = getString(R.string.profile_completion_email_header_sub_title),
                titleTextVisibility = true,
                subTitleTextVisibility =  true,
                profileCompletePointsText = String.format(getString(R.string.profile_completion_email_phone_number_points_text), getString(R.string.email_header)),
                profileCompletePointsContentDesc =  String.format(getString(R.string.profile_completion_email_phone_number_points_text), getString(R.string.email_header)),
                profileCompletePointsVisibility = isElevatedUserMboxValue
            )
            setFooterUIModel(
                buttonText = getString(R.string.profile_completion_email_footer_button_text),
                skipText = getString(R.string.profile_completion_footer_skip_text),
                true,
                true,
                enableButton = false
            )
            // Marks the email flow so that the following verify screen and OTP request use email.
            isEmailFlow = true
            initEmailPhoneValidationUIModel()
            callTrackState("profile-add-email")
        }
        else if (screenType ==  ProfileCompletionNavigation.NAVIGATE_TO_INCOMPLETE_PROFILE.toString()) {
            // Header only; every other body is hidden before the incomplete body is shown.
            setHeaderFooterVisibility(true, false)
            bodyUIVisibility.value = false
            verifyBodyUIVisibility.value = false
            addEmailBodyUIVisibility.postValue(false)
            birthdayBodyUIVisibility.value = false
            addNameBodyUIVisibility.postValue(false)
            // Set before the screen shows: its observer draws the indicator with these points.
            pointsUIModel.value = UserProfileCompletePointsUIModel(
                when {
                    // Non-elevated users get null, meaning no points. Elevated users who already
                    // added both identities or completed other info get 100, and the rest get 200.
                    // inCompleteProfileDesc applies the same rule.
                    !isElevatedUserMboxValue -> null
                    isBothIdentityAdded(userPreferences) || isOtherProfileInfoCompleted(userPreferences, deliveryTypePreferences) -> "100"
                    else -> "200"
                },
            )
            inCompleteBodyUIVisibility.value = true
            // Asks data binding to re-read inCompleteProfileDesc, which depends on the same state
            // just used for the points.
            notifyPropertyChanged(BR.inCompleteProfileDesc)
            setHeaderUIModel(
                mainTitleText = getString(R.string.complete_your_profile_later),
                mainTitleContentDesc = getString(R.string.complete_your_profile_later) + getString(AndztpR.string.heading_text),
                titleTextVisibility = false,
                subTitleTextVisibility =  false,
                profileCompletionIndicatorVisibility = false,
                profileCompletePointsVisibility = false
            )
            callTrackState("complete-profile-later")
            // Cleared once the incomplete screen shows. completeProfileDesc reads this flag, so
            // from then on it can only choose the no-points text or 100.
            Constants.show200PointsInProfileCompletionFlow = false
        } else if (screenType == "NAVIGATE_TO_ADD_NAME"){
            // A new add-name model is installed each time, so earlier typed names are dropped, and
            // name validation then reads its max lengths from this model.
            updateAddNameData(UserProfileCompleteAddNameUIModel())
            bodyUIVisibility.value = false
            verifyBodyUIVisibility.value = false
            addEmailBodyUIVisibility.postValue(false)
            birthdayBodyUIVisibility.value = false
            addNameBodyUIVisibility.postValue(true)
            verifyBodyUIVisibility.value = false
            setHeaderFooterVisibility(true, true)
            setHeaderUIModel(
                mainTitleText = getString(R.string.complete_your_profile),
                mainTitleContentDesc = getString(R.string.complete_your_profile) + getString(AndztpR.string.heading_text),
                titleText = getString(R.string.profile_completion_header_name_flow_title),
                titleTextContentDesc = getString(R.string.profile_completion_header_name_flow_title) + getString(AndztpR.string.heading_text),
                titleTextVisibility = true,
                subTitleTextVisibility =  false,
                profileCompletePointsText = getString(R.string.profile_completion_points_text),
                profileCompletePointsContentDesc = getString(R.string.profile_completion_points_text),
                profileCompletePointsVisibility = isElevatedUserMboxValue
            )
            setFooterUIModel(
                buttonText = getString(R.string.save_and_continue),
                skipText = getString(R.string.profile_completion_footer_skip_text),
                true,
                true,
                enableButton = false
            )
            callTrackState("complete-profile-name")
        }
        else if (screenType ==  ProfileCompletionNavigation.NAVIGATE_TO_ADD_BIRTHDAY.toString()) {
            setHeaderFooterVisibility(true, true)
            verifyBodyUIVisibility.value = false
            bodyUIVisibility.value = false
            verifyBodyUIVisibility.value = false
            addEmailBodyUIVisibility.postValue(false)
            setHeaderUIModel(
                mainTitleText = getString(R.string.complete_your_profile),
                mainTitleContentDesc = getString(R.string.complete_your_profile) + getString(AndztpR.string.heading_text),
                titleText = getString(R.string.profile_completion_get_a_birthday_treat_on_us),
                titleTextContentDesc = getString(R.string.profile_completion_get_a_birthday_treat_on_us) + getString(AndztpR.string.heading_text),
                subTitleText = getString(R.string.profile_completion_receive_a_treat),
                textContentDesc = getString(R.string.profile_completion_receive_a_treat),
                true,
                true,
                profileCompletePointsText = getString(R.string.profile_completion_points_text),
                profileCompletePointsContentDesc = getString(R.string.profile_completion_points_text),
                profileCompletePointsVisibility = isElevatedUserMboxValue
            )
            setFooterUIModel(
                buttonText = getString(R.string.save_and_continue),
                skipText = getString(R.string.profile_completion_footer_skip_text),
                true,
                true,
                enableButton = false
            )
            // Shows the birthday body and installs an empty field with the error hidden.
            initBirthdayViewData()
            callTrackState("complete-profile-birthday")
        }
        else if (screenType == "NAVIGATE_TO_PROFILE_COMPLETED"){
            addNameBodyUIVisibility.postValue(false)
            profileCompletionUIVisibility.postValue(true)
            // Points body shown only for elevated users.
            pointsEarnedBodyUIVisibility.postValue(isElevatedUserMboxValue)
            verifyBodyUIVisibility.value = false
            bodyUIVisibility.value = false
            verifyBodyUIVisibility.value = false
            addEmailBodyUIVisibility.postValue(false)
            birthdayBodyUIVisibility.value = false
            // Asks data binding to re-read completeProfileDesc, whose text depends on flags the
            // birthday response may have changed.
            notifyPropertyChanged(BR.completeProfileDesc)
            setHeaderFooterVisibility(true, false)
            setHeaderUIModel(
                mainTitleText = getString(R.string.your_profile_is_complete),
                mainTitleContentDesc = getString(R.string.your_profile_is_complete) + getString(AndztpR.string.heading_text),
                titleTextVisibility = false,
                subTitleTextVisibility =  false,
                profileCompletionIndicatorVisibility = false,
                profileCompletePointsVisibility = false
            )
            callTrackState("profile-completed")
        }
    }


    /**
     * The page path is shop, account, subsection2, plus subsection3 when it is not empty; for
     * example, ("profile-add-email", "lets-verify-email") sends a four-part path. Context data
     * always carries sf.action=screenLoad, and carries sf.nav only when navValue was set.
     */
    fun callTrackState(subsection2: String, subsection3: String = "") {
        val analyticsSubsection3 = if (subsection3.isNotEmpty()) {
            PagePath("shop", "account", subsection2, subsection3)
        } else {
            PagePath("shop", "account", subsection2)
        }

        val contextData = ConcurrentHashMap<String, Any>()
        contextData["sf.action"] = "screenLoad"

        navValue?.let {
            contextData["sf.nav"] = it
        }

        AdobeAnalytics.trackStateWithMap(analyticsSubsection3, contextData)

        // Clear navigation value
        navValue = null
    }

    /**
     * A new model with the error hidden and the field enabled; values typed earlier are not
     * carried over.
     */
    private fun initEmailPhoneValidationUIModel() {
        val filedsVisibility = UserProfileCompletePhoneUIModel()
        filedsVisibility.isErrorShown.set(false)
        filedsVisibility.enableEditText.set(true)
        updatePhoneData(filedsVisibility)
    }

    /**
     * Makes the birthday body visible and resets the field, message and error flag.
     */
    private fun initBirthdayViewData() {
        birthdayBodyUIVisibility.value = true
       val obj = UserProfileCompleteBirthdayUIModel()
        obj.dateWithoutYear.set("")
        obj.errorMessage.set("")
        obj.showError.set(false)
        updateBirthDayData(obj)
    }

    /**
     * The contact and every text pair switch on isEmailFlow. userContactInfo is read from the
     * phone model, so this must run before clearAndResetVerifyScreen empties that model.
     */
    private fun initPhoneVerifyUIModel() {
        val verifyPhoneUIModelObj = UserProfileCompleteVerifyPhoneUIModel()
        verifyPhoneUIModelObj.errorMessage = ""
        verifyPhoneUIModelObj.errorShown = false
        verifyPhoneUIModelObj.userContactInfo = if(isEmailFlow) getEmailFromUIModel() else getPrimaryPhoneNoFromUIModel()
        verifyPhoneUIModelObj.tryDiffActionText = if(isEmailFlow) getString(AndztpR.string.auth_text_mfa_email_links) else getString(R.string.pp_try_a_different_number)
        verifyPhoneUIModelObj.tryDiffActionTextDes = if(isEmailFlow) getString(AndztpR.string.auth_try_diff_email_content_desc) else getString(R.string.pp_try_a_different_number_desc)
        verifyPhoneUIModelObj.textMarketingConsentTitle = if(isEmailFlow) getString(R.string.profile_completion_user_email_checkbox_message) else getString(R.string.pp_sms_market_communication_checkbox_title)
        verifyPhoneUIModelObj.marketCommunicationDescription = if(isEmailFlow) getString(R.string.pp_email_market_communication_checkbox_content) else getString(R.string.pp_sms_market_communication_checkbox_content)
        verifyPhoneUIModelObj.subTextMarketingConsent = if(isEmailFlow) getString(R.string.pp_email_market_communication_checkbox_sub_description) else getString(R.string.pp_sms_market_communication_checkbox_sub_description)
        updateVerifyPhoneData(verifyPhoneUIModelObj)
    }

    /**
     * setValue is used, so this must run on the main thread.
     */
    private fun setHeaderFooterVisibility(headerVisibility: Boolean, footerVisibility: Boolean){
        headerUIVisibility.value = headerVisibility
        footerUIVisibility.value = footerVisibility
    }

    /**
     * Runs the search in the job started by doInIo and reports back only through postValue.
     * SUCCESS passes the use case's wrapper through unchanged; any other status becomes a new
     * FAILED wrapper.
     */
    fun callApiForPhoneSearch(request: CustomerPhoneNoSearchRequest) {
        doInIo {
            val result: DataWrapper<CustomerPhoneNoSearchResponse> = searchEmailPhoneUseCase.fetchPhoneNoSearch(request)
            when (result.status) {
                DataWrapper.STATUS.SUCCESS -> phoneSearchApiSuccessResponse.postValue(result)
                else -> phoneSearchApiErrorResponse.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, result.message.orEmpty(), result.errorCode.orEmpty()))
            }
        }
    }

    /**
     * Returns true only for an input of exactly maxLength (5) characters that passes
     * isValidBirthday. Shorter or longer input just disables the button without an error, so
     * partial typing is not flagged. For example, a 3-character entry returns false silently,
     * while a 5-character invalid entry returns false and shows the error.
     */
    fun validateDOB(date: String): Boolean {
        if (date.isNotEmpty() && date.length == maxLength) {
            if (isValidBirthday(date)) {
                clearBirthdayErrorMessage()
                enableOrDisableFooterButton(true)
                return true
            } else {
                showBirthdayErrorMessage(getString(R.string.enter_valid_birthday_txt))
                enableOrDisableFooterButton(false)
            }
        } else {
            enableOrDisableFooterButton(false)
        }
        return false
    }

    /**
     * A null date is checked as an empty string.
     */
    fun isValidBirthday(date: String?): Boolean {
        return DateConversionUtils.getDealsBdayValidatedDate(date.orEmpty())
    }

    fun showBirthdayErrorMessage(message: String?) {
        userProfileCompleteBirthdayUIModel.value?.apply {
            errorMessage.set(message.orEmpty())
            showError.set(true)
        }
    }

    fun clearBirthdayErrorMessage() {
        userProfileCompleteBirthdayUIModel.value?.apply {
            errorMessage.set("")
            showError.set(false)
        }
    }

    val pattern = ".*\\d.*"

    /**
     * The exact length validateDOB requires before it checks the date at all.
     */
    private val maxLength = 5

    /**
     * On success the points flag is updated first and the response is posted after. Any other
     * status is re-wrapped into the error channel.
     */
    fun callAPIForDOBUpdate(birthdayDate: String){
        doInIo {
            val result: RepositoryDataWrapper<ProfileResponse> = profileRepository.updateUserDOBApi(birthdayDate, isElevatedUserMboxValue)
            when (result.status) {
                RepositoryDataWrapper.STATUS.SUCCESS -> {
                    result.data?.apply {
                        // Lowercased before comparing, since getPointsAllocationStatusSuccess
                        // compares against the lowercased SUCCESS name. A null status leaves the
                        // previous flag unchanged.
                        pointsAllocationStatus?.lowercase()?.let {
                            isPointsAllocationStatusSuccess = getPointsAllocationStatusSuccess(it)
                        }
                    }
                    birthdayUpdateApiSuccessResponse.postValue(result)
                }
                else -> birthdayUpdateApiErrorResponse.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, result.message.orEmpty(), result.errorCode.orEmpty()))
            }
        }
    }


    /**
     * Order matters. navValue is computed while isFromUnverifiedFlow still holds its value,
     * clearAndResetVerifyScreen then resets that flag, and the callTrackState inside initViewData
     * sends navValue and clears it.
     */
    fun  tryADifferentClick() {
        navValue = getNavValueForTryDifferentClick()
        clearAndResetVerifyScreen()
        initViewData(if (isEmailFlow) ProfileCompletionNavigation.NAVIGATE_TO_ADD_EMAIL.toString() else ProfileCompletionNavigation.NAVIGATE_TO_ADD_PHONE.toString())
    }

    /**
     * Email flow, unverified:
     * "cta:account:profile-add-email:lets-verify-email|linkclick|try-a-different-email". Phone
     * flow, not unverified: "cta:account:lets-verify-number|linkclick|try-a-different-number".
     */
    fun getNavValueForTryDifferentClick(): String {
        val (tryDifferentClickNav1, tryDifferentClickNav2, templateValue) = if (isEmailFlow) {
            Triple(
                "profile-add-email",
                "lets-verify-email",
                "cta:account:%s|linkclick|try-a-different-email"
            )
        } else {
            Triple(
                "profile-add-number",
                "lets-verify-number",
                "cta:account:%s|linkclick|try-a-different-number"
            )
        }

        val trackState = if (isFromUnverifiedFlow) "$tryDifferentClickNav1:$tryDifferentClickNav2" else tryDifferentClickNav2

        return String.format(templateValue, trackState)
    }

    /**
     * Hides the verify body, stops the resend timer, empties both contact fields and leaves the
     * unverified flow, so the entry screen opens blank.
     */
    private fun clearAndResetVerifyScreen() {
        verifyBodyUIVisibility.postValue(false)
        resendWaitTimeJob?.cancel()
        userProfileCompletePhoneUIModel.value?.apply {
            primaryPhoneNumber?.set("")
            emailAddress?.set("")
        }
        isFromUnverifiedFlow = false
    }

    /**
     * Shows the verify progress only around the call. On success it stores the new oktaId and the
     * first factor's id (an empty string when there is none), so later resends use the new factor.
     */
    fun callResendApi() {
        doInIo {
            isVerifyOtpProgressBarShown.set(true)
            // Unset factor or customer ids are sent as empty strings.
            val result: DataWrapper<PPResendOtpResponse> = ppMobileOtpUseCase.resendMobileOtp(factorId.get() ?: "", customerId.get() ?: "")
            isVerifyOtpProgressBarShown.set(false)
            when (result.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    val res = result.data
                    if (res != null) {
                        oktaId.set(res.oktaId.orEmpty())
                        factorId.set(res.factors?.firstOrNull()?.id.orEmpty())
                    }
                }
                else -> isResendApiErrorMsg.postValue(
                    result.customErrorObject?.let { customErrorObject ->
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            result.message.orEmpty(),
                            result.errorCode.orEmpty(),
                            customErrorObject
                        )
                    }
                )
            }
        }
    }


    /**
     * Does nothing at all when there is no app context. When offline it posts a network error
     * without calling anything; otherwise it shows progress and starts the request.
     */
    fun requestForOtp(emailPhone: String?) {
        Settings.GetSingltone().appContext?.let { appContext ->
            if (NetworkUtils.isNetworkAvailable(appContext)) {
                showProgressView()
                    doInIo {
                        // The phone flow sends the unformatted number with MOBILE_FACTOR_TYPE; the
                        // email flow sends the address with Constants.EMAIL_FACTOR_TYPE.
                        val result = if(!isEmailFlow) {
                            val phoneNumberRequest = CustomerPhoneNoSearchRequest(PhoneStringUtils.getUnformattedPhoneNumber(emailPhone.orEmpty()))
                            ppMobileOtpUseCase.fetchMobileOtp(phoneNumberRequest, customerId.get().orEmpty(), MOBILE_FACTOR_TYPE)
                        } else {
                            val emailRequest = EmailOtpRequest(emailPhone.orEmpty())
                            ppMobileOtpUseCase.fetchEmailOtp(emailRequest, customerId.get().orEmpty(), Constants.EMAIL_FACTOR_TYPE)
                        }
                        // Progress ends before the result is examined, for both success and
                        // failure.
                        hideProgressView()
                        when (result.status) {
                            DataWrapper.STATUS.SUCCESS -> {
                                val res = result.data
                                if (res != null) {
                                    // When the factor list is empty the previous factor values are
                                    // kept, but navigation still happens.
                                    if (res.factors.isNotEmpty()) {
                                        factorId.set(res.factors.firstOrNull()?.id)
                                        factorType.set(res.factors.firstOrNull()?.factorType)
                                    }
                                    // Navigation is posted only when the data is non-null; a
                                    // SUCCESS with null data posts nothing on either channel.
                                    _navigateToVerifyOtpLiveData.postValue(true)
                                }
                            }
                            else -> _isOTPErrorMsg.postValue(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    result.message.orEmpty(),
                                    result.errorCode.orEmpty()
                                )
                            )
                        }
                    }
            } else {
                // The network error title goes in the wrapper's error-code position, beside the
                // message.
                _isOTPErrorMsg.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED,
                    getString(R.string.pp_network_error_message), getString(R.string.pp_network_error_title)))
            }
        }
    }

    /**
     * Fills the email or SMS template with the state "collapsed" and the action "expand"; the
     * expanded variant below swaps both.
     */
    fun setContentDescForCollapsedLearnMore() {
        if(isEmailFlow) {
            contentDescForMarketCommunicationCheckboxDescTxt.set(getString(
                R.string.pp_email_market_communication_checkbox_content_desc,
                getString(R.string.collapsed),
                getString(AndztpR.string.expand)
            ))
        } else {
        contentDescForMarketCommunicationCheckboxDescTxt.set(getString(
            R.string.pp_sms_market_communication_checkbox_content_desc,
            getString(R.string.collapsed),
            getString(AndztpR.string.expand)
        ))
    }
    }

    fun setContentDescForExpandedLearnMore() {
        if(isEmailFlow) {
            contentDescForMarketCommunicationCheckboxDescTxt.set(getString(
                R.string.pp_email_market_communication_checkbox_content_desc,
                getString(R.string.expanded),
                getString(R.string.collapse)
            ))
        } else {
            contentDescForMarketCommunicationCheckboxDescTxt.set(getString(
                R.string.pp_sms_market_communication_checkbox_content_desc,
                getString(R.string.expanded),
                getString(R.string.collapse)
            ))
        }
    }

    /**
     * The V5 flag is read inside the job on every call, so a flag change applies to the next
     * search. Both variants post failures to the same error channel.
     */
    fun callApiForEmailSearch(request: CustomerEmailSearchRequest) {
        doInIo {
            if(UtilFeatureFlagRetriever.isEmailSearchV5Enabled()) {
                val result: DataWrapper<CustomerEmailSearchResponseV2> = searchEmailPhoneUseCase.fetchEmailSearchV2(request)
                when (result.status) {
                    DataWrapper.STATUS.SUCCESS -> emailSearchApiSuccessResponseV2.postValue(result)
                    else -> emailSearchApiErrorResponse.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, result.message.orEmpty(), result.errorCode.orEmpty()))
                }
            } else {
                val result: DataWrapper<CustomerEmailSearchResponse> = searchEmailPhoneUseCase.fetchEmailSearch(request)
                when (result.status) {
                    DataWrapper.STATUS.SUCCESS -> emailSearchApiSuccessResponse.postValue(result)
                    else -> emailSearchApiErrorResponse.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, result.message.orEmpty(), result.errorCode.orEmpty()))
                }
            }
        }
    }

    /**
     * Returns "" for screens with no exit event, such as address, incomplete or completed. For
     * example, the add-birthday screen gives
     * "cta:account:complete-profile-birthday|button|complete-profile-birthday-exit".
     */
    fun getCloseIconNavValue(): String {
        return when (screenName) {
            "NAVIGATE_TO_ADD_NAME" -> "cta:account:complete-profile-name|button|complete-profile-name-exit"
            "NAVIGATE_TO_VERIFY_EMAIL" -> String.format("cta:account:%s|button|%s-exit", "lets-verify-email", "lets-verify-email")
            "NAVIGATE_TO_VERIFY_PHONE" -> String.format("cta:account:%s|button|%s-exit", "lets-verify-number", "lets-verify-number")
            "NAVIGATE_TO_ADD_BIRTHDAY" -> String.format("cta:account:%s|button|%s-exit", "complete-profile-birthday", "complete-profile-birthday")
            "NAVIGATE_TO_ADD_EMAIL" -> String.format("cta:account:%s|button|%s-exit", "profile-add-email", "profile-add-email")
            "NAVIGATE_TO_ADD_PHONE" -> String.format("cta:account:%s|button|%s-exit", "profile-add-number", "profile-add-number")
            else -> ""
        }
    }

    /**
     * The map lookup returns early with "" for unmapped screens; for example,
     * NAVIGATE_TO_ADD_EMAIL gives "cta:account:profile-add-email|linkclick|skip-this-step".
     */
    fun getSkipClickNavValue(): String {
        val section = mapOf(
            "NAVIGATE_TO_ADD_PHONE" to "profile-add-number",
            "NAVIGATE_TO_ADD_EMAIL" to "profile-add-email",
            "NAVIGATE_TO_VERIFY_PHONE" to "lets-verify-number",
            "NAVIGATE_TO_VERIFY_EMAIL" to "lets-verify-email",
            "NAVIGATE_TO_ADD_BIRTHDAY" to "complete-profile-birthday",
            "NAVIGATE_TO_ADD_NAME" to "complete-profile-name"
        )[screenName] ?: return ""

        return String.format("cta:account:%s|linkclick|skip-this-step", section)
    }

    /*Encapsulated data which is passed to the header XML*/
    fun setHeaderUIModel(
        mainTitleText: String = "",
        mainTitleContentDesc: String = "",
        titleText: String = "",
        titleTextContentDesc: String = "",
        subTitleText: String = "",
        textContentDesc: String = "",
        titleTextVisibility: Boolean = false,
        subTitleTextVisibility: Boolean = false,
        profileCompletionIndicatorVisibility: Boolean = true,
        profileCompletePointsText: String = "",
        profileCompletePointsContentDesc: String = "",
        profileCompletePointsVisibility: Boolean = false
    ) {
        // With the defaults, the title, subtitle and points are hidden but the completion
        // indicator is shown, so screens that want the indicator hidden pass false explicitly.
        val userProfileCompleteHeaderUIModelObj = UserProfileCompleteHeaderUIModel(
            mainTitleText = mainTitleText,
            mainTitleContentDesc = mainTitleContentDesc,
            titleText = titleText,
            titleTextContentDesc = titleTextContentDesc,
            subTitleText = subTitleText,
            textContentDesc = textContentDesc,
            titleTextVisibility = titleTextVisibility,
            subTitleTextVisibility = subTitleTextVisibility,
            profileCompletionIndicatorVisibility = profileCompletionIndicatorVisibility,
            profileCompletePointsText = profileCompletePointsText,
            profileCompletePointsContentDesc = profileCompletePointsContentDesc,
            profileCompletePointsVisibility = profileCompletePointsVisibility
        )
        updateHeaderData(userProfileCompleteHeaderUIModelObj)
    }

    /*Encapsulated data which is passed to the footer XML*/
    fun setFooterUIModel(buttonText: String = "",
                         skipText: String = "",
                         verify: Boolean = true,
                         skip: Boolean = true,
                         enableButton :Boolean = false
    ) {
        // enableButton only seeds the new footer; later enabling goes through
        // enableOrDisableFooterButton.
        val userProfileCompleteFooterUIModelObj = UserProfileCompleteFooterUIModel(
            buttonText = buttonText,
            skipText = skipText,
            verifyButtonVisibility = verify,
            skipVisibility = skip,
            enableButton = enableButton)
        updateFooterData(userProfileCompleteFooterUIModelObj)
    }

    /**
     * Formats the string resource with the given arguments and pairs the result with the error
     * flag.
     */
    private fun createResponse(
        isError: Boolean,
        stringMessage: Int,
        vararg args: Any
    ): Pair<Boolean, String> {
        return Pair(isError, getString(stringMessage, *args))
    }

    /**
     * Checks in order: blank, then length, then special characters. It returns (true, message) for
     * the first failure and (false, "") when all pass. A name of only spaces therefore gets the
     * blank message, not the length one.
     */
    fun handleNameValidations(name: String, isFirstName: Boolean
    ): Pair<Boolean, String> {
        return when {
            name.isBlank() -> {
                if (isFirstName) Pair(true, getString(AndztpR.string.first_name_blank_error)) else Pair(
                    true,
                    getString(AndztpR.string.last_name_blank_error)
                )
            }

            lengthNameValidation(name, isFirstName) -> {
                if (isFirstName)
                    // The message shows the same bounds lengthCheck used: 2 and the model's max,
                    // or 30 when the add-name model is missing.
                    createResponse(true, R.string.new_shopper_info_first_name_length_error, 2, getProfileAddNameUIModel()?.maxFirstNameLength ?: 30)
                else
                    createResponse(true, R.string.new_shopper_info_last_name_length_error, 2, getProfileAddNameUIModel()?.maxLastNameLength ?: 30)
            }

            Util.newSpecialCharactersValidation(name) -> createResponse(
                true,
                R.string.shopper_info_new_name_char_num_error
            )

            else -> {
                Pair(false, "")
            }
        }
    }

    /**
     * Chooses the first-name or last-name max from the add-name model, falling back to 30 when the
     * model is null.
     */
    private fun lengthNameValidation(
        value: String,
        isFirstName: Boolean
    ) = if (isFirstName) {
        lengthCheck(value, 2, getProfileAddNameUIModel()?.maxFirstNameLength ?: 30)
    } else {
        lengthCheck(value, 2, getProfileAddNameUIModel()?.maxLastNameLength ?: 30)
    }

    /**
     * Trims before measuring, so surrounding spaces do not count, and both bounds are inclusive.
     * For example, " A " trims to 1 character and fails, while 2 characters pass.
     */
    private fun lengthCheck(
        value: String,
        minNameLength: Int,
        maxNameLength: Int
    ) = value.trim().length < minNameLength || value.trim().length > maxNameLength

    /**
     * An unset first name is returned as an empty string.
     */
    fun getFirstName(): String {
        return userPreferences.firstName.orEmpty()
    }

    /**
     * Prefills the entry field with the stored contact only in the unverified flow, only when that
     * factor is reported as not verified (a null answer does not match false and is skipped), and
     * only when the stored value is not empty.
     */
    fun checkAndSetIfFromVerify() {
        if(isFromUnverifiedFlow) {
            if(!isEmailFlow) {
                if(userPreferences.isPhoneFactorVerified() == false) {
                    if (userPreferences.phoneNumber.isNotEmpty()) {
                        userProfileCompletePhoneUIModel.value?.apply {
                            primaryPhoneNumber?.set(userPreferences.phoneNumber)
                        }
                    }
                }
            } else {
                if (userPreferences.isEmailFactorVerified() == false) {
                    if (userPreferences.email.isNotEmpty()) {
                        userProfileCompletePhoneUIModel.value?.apply {
                            emailAddress?.set(userPreferences.email)
                        }
                    }
                }
            }
        }
    }


    /**
     * An empty string when the model or the field is null.
     */
    fun getPrimaryPhoneNoFromUIModel(): String {
        return userProfileCompletePhoneUIModel.value?.primaryPhoneNumber?.get().orEmpty()
    }

    /**
     * An empty string when the model or the field is null.
     */
    fun getEmailFromUIModel(): String {
        return userProfileCompletePhoneUIModel.value?.emailAddress?.get().orEmpty()
    }

    /**
     * Non-elevated users always get the no-points text. For elevated users: flag and status both
     * false give no points, both true give 200, and either mixed case gives 100; for example, flag
     * true with status false gives 100.
     */
    val completeProfileDesc: String
        @Bindable
        get() = when {
            isElevatedUserMboxValue -> {
                when {
                    !Constants.show200PointsInProfileCompletionFlow && !isPointsAllocationStatusSuccess ->
                        getString(R.string.your_profile_is_complete_desc_without_points)

                    Constants.show200PointsInProfileCompletionFlow && isPointsAllocationStatusSuccess ->
                        String.format(getString(R.string.your_profile_is_complete_desc_with_points), "200")

                    else ->
                        String.format(getString(R.string.your_profile_is_complete_desc_with_points), "100")
                }
            }
            else -> getString(R.string.your_profile_is_complete_desc_without_points)
        }

    /**
     * Same rule as the pointsUIModel set in initViewData: 100 when both identities are added or
     * other info is complete, otherwise 200, and no points for non-elevated users.
     */
    val inCompleteProfileDesc: String
        @Bindable
        get() = when {
            isElevatedUserMboxValue && (isBothIdentityAdded(userPreferences) || isOtherProfileInfoCompleted(userPreferences, deliveryTypePreferences)) -> {
                String.format(getString(R.string.profile_incomplete_message_with_points), "100")
            }
            isElevatedUserMboxValue -> {
                String.format(getString(R.string.profile_incomplete_message_with_points), "200")
            }
            else -> {
                getString(R.string.profile_incomplete_message_without_points)
            }
        }


    /** Opens [screenType] (e.g. the verify screen) for the email flow when [isEmailFlow], else the phone flow. */
    fun navigateTo(screenType: String, isEmailFlow: Boolean) {
        // The flag is set before initViewData so that the verify branch picks the matching texts,
        // contact and timer wording.
        this.isEmailFlow = isEmailFlow
        initViewData(screenType)
    }

    /** Shows [message] under the email field (the address belongs to another account) and stops the progress. */
    fun setInlineErrorForSCIPHP(message: String) {
        // The error is shown first, which disables the footer. hideProgressView then sees the
        // visible error and keeps the button disabled, re-enabling only the text field.
        showErrorMessage(message)
        hideProgressView()
    }

    /**
     * True only when the status equals the lowercased SUCCESS name, so callers must lowercase
     * first (callAPIForDOBUpdate does); an empty status gives false.
     */
    fun getPointsAllocationStatusSuccess(status: String): Boolean{
        return if(status.isNotNullOrEmpty()) {
            return  status == Utils.PointsAllocationStatus.SUCCESS.toString().lowercase()
        } else false
    }

    /**
     * Builds its dependencies once per factory instance using the app context from Settings, and
     * every create call reuses them. create returns this view model cast to T, whatever modelClass
     * is requested.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        private val searchEmailPhoneUseCaseImpl = SearchEmailPhoneUseCaseImpl(SearchEmailPhoneRepositoryImpl("User_Profile_Completion"))
        private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)
        private val ppMobileOtpUseCaseImpl = PPMobileOtpUseCaseImpl(PPMobileOtpRepositoryImpl("Phone_Number_Used_In_Store"))
        val profileRepository = ProfileRepository()

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UserProfileCompleteViewModel(
                searchEmailPhoneUseCaseImpl,userPreferences,
                deliveryTypePreferences,profileRepository,
                ppMobileOtpUseCaseImpl
            ) as T
        }
    }
}
