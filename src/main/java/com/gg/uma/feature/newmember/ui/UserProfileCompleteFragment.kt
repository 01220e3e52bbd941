/*
 * Runs a multi-step profile completion flow inside a bottom sheet that opens fully expanded and
 * cannot be dragged. The steps are phone or email entry, code verification, name, birthday, an
 * incomplete-profile summary and a completed screen. The view model decides which step is shown by
 * switching per-step visibility LiveData. Each visibility observer, when it turns true, wires the
 * observers for that step's API responses. Text watchers push input into the view model's UI
 * models, validation enables or disables the footer button, and footer or IME actions forward the
 * current screenName to the view model. A second view model handles code verification, marketing
 * consent and the reinstate call. On dismiss, exactly one navigation result is posted under a
 * companion key, so the host can open add-address, report an unfinished profile or refresh the
 * member tile.
 */
package com.gg.uma.feature.newmember.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.material.MaterialTheme
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.extension.gainAccessibilityFocus
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.gg.uma.feature.newmember.utils.isBothIdentityAdded
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.gg.uma.feature.progressiveprofiling.model.Preference
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.authenticator.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.coreui.customviews.UMAOtpEditText
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CompleteProfileCompleteFragmentBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.AccountAdobeAnalytics
import com.dornerel.mcommerce.android.util.closeSoftKeyboard
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.setNavigationResult
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.TextUtils

/**
 * Also implements DeeplinkProtocol, for which the only member shown here is a fixed push section
 * at the bottom of the class.
 */
@Suppress("TooManyFunctions")
class UserProfileCompleteFragment :
    BottomSheetDialogFragment(), DeeplinkProtocol {
    /**
     * Scoped to this fragment through viewModels with its own Factory, so step state such as
     * screenName, navValue and isEmailFlow survives configuration changes.
     */
    private val userProfileCompleteViewModel: UserProfileCompleteViewModel by viewModels {
        UserProfileCompleteViewModel.Factory()
    }
    /**
     * Filled in onCreateView and cleared in onDestroy; the non-null getter below throws if a view
     * callback runs outside that window.
     */
    private var _binding: CompleteProfileCompleteFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Used with editableLength by the birthday watcher: a 3-character entry that contains this
     * symbol has it removed, so "12/" becomes "12".
     */
    private val dateFormatSymbol: String = "/"
    private val editableLength = 3
    /**
     * Created in onCreate and read only through ?.let, so verify, consent and reinstate calls
     * silently do nothing while it is null.
     */
    private var otpViewModel: ElevatedUserOTPVerificationViewModel? = null
    /**
     * Assigned in onCreateDialog, which the fragment framework calls before the show listener that
     * configures the behavior.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Assigned only inside the show listener when the sheet view is found; reading it before then
     * throws because it is lateinit.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Set only when the next step would be add-address; onDismiss checks it first and then posts
     * LAUNCH_ADD_ADDRESS instead of any other result.
     */
    private var launchAddAddress = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with attachToParent false, because the dialog framework adds the returned root
        // itself.
        _binding = CompleteProfileCompleteFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, which is why it is called
        // here and not in onViewCreated.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
        // Uses the fragment itself as the ViewModelStoreOwner, so this OTP view model lives
        // exactly as long as the fragment's store.
        otpViewModel =
            ViewModelProvider(
                this,
                ElevatedUserOTPVerificationViewModel.Factory()
            ).get(ElevatedUserOTPVerificationViewModel::class.java)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The layout binds to the view model and to this fragment; the lifecycle owner lets bound
        // LiveData refresh views while the view is alive.
        binding.viewmodel = userProfileCompleteViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        dialog?.let {
            // The sheet container exists only once the dialog is shown, so the behavior can be
            // looked up here but not earlier.
            it.setOnShowListener { dialogInterface ->
                val bottomSheet =
                    (dialogInterface as BottomSheetDialog?)?.findViewById<View>(com.appsflyer.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    // Forced to expanded with dragging off, so the sheet cannot be collapsed or
                    // swiped down and is closed through the header or step buttons.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.isDraggable = false
                    // Fixes the sheet container at 90% of the window height, independent of how
                    // tall the current step's content is.
                    setupBottomSheetHeight(bottomSheet)

                    bottomSheetBehavior.addBottomSheetCallback(BottomSheetSlideCallback())
                }
            }
        }
        // Runs after the binding variables are set, because init reads binding and observes
        // LiveData that the layout also uses.
        init()
    }

    @Suppress("LongMethod")
    private fun init() {
        // Each new percentage re-renders the compose indicator in the header and then moves
        // accessibility focus back to the close button.
        userProfileCompleteViewModel.profileCompletionPercentage.observe(
            viewLifecycleOwner,
            Observer { percentage ->
                binding.userProfileCompleteHeader.profileCompletionIndicatorComposeView.setContent {
                    CircularProgressIndicatorSection(
                        profileCompletionPercentage = percentage,
                    )
                }
                focusCloseButton()
            },
        )
        // The customer id comes from stored preferences and falls back to an empty string when
        // there is no context; the reinstate and verify calls pass it on.
        userProfileCompleteViewModel.customerId.set(context?.let {
            UserPreferences(it).safeCustUuID
        } ?: "")
        // Argument order matters: NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS is read after
        // CROSS_CTA_CLICK, so when both are present the second one wins as navValue.
        arguments?.let {
            val isElevatedUserMboxValue = it.getBoolean(ARG_MBOX_VALUE_WITHOUT_REWARDS)
            userProfileCompleteViewModel.isElevatedUserMboxValue = isElevatedUserMboxValue
            it.getString(CROSS_CTA_CLICK)?.let { it1 ->
                userProfileCompleteViewModel.navValue = it1
            }
            it.getString(NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS)?.let { it1 ->
                userProfileCompleteViewModel.navValue = it1
            }
            // Bundle.getBoolean returns false when the key is absent, so a missing argument means
            // the allocation has not succeeded.
            userProfileCompleteViewModel.isPointsAllocationStatusSuccess = it.getBoolean(IS_POINT_ALLOCATION_STATUS_SUCCESS)
            // The first step is chosen only when a screen type is passed; without it no step is
            // initialised here.
            it.getString(ARG_SCREEN_TYPE)?.let { screenType ->
                userProfileCompleteViewModel.initViewData(screenType)
            }
            userProfileCompleteViewModel.isFromUnverifiedFlow = it.getBoolean(IS_FROM_UNVERIFIED_FLOW)
        }
        userProfileCompleteViewModel.bodyUIVisibility.removeObservers(this)
        // Phone step visible: wire the phone-search observers, then let the view model adjust
        // state when it is returning from verification.
        userProfileCompleteViewModel.bodyUIVisibility.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                observeApiData()
                userProfileCompleteViewModel.checkAndSetIfFromVerify()
            }
        }
        userProfileCompleteViewModel.verifyBodyUIVisibility.removeObservers(this)
        // Verify step visible: wire resend, verify and consent handling for the code screen.
        userProfileCompleteViewModel.verifyBodyUIVisibility.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                setObserversForVerifyScreen()
            }
        }
        userProfileCompleteViewModel.addEmailBodyUIVisibility.removeObservers(this)
        // Email step visible: wire the email-search observers, the same way as the phone step.
        userProfileCompleteViewModel.addEmailBodyUIVisibility.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                observeEmailApiData()
                userProfileCompleteViewModel.checkAndSetIfFromVerify()
            }
        }
        userProfileCompleteViewModel.inCompleteBodyUIVisibility.removeObservers(this)
        // Incomplete-profile summary visible: render its indicator and close action.
        userProfileCompleteViewModel.inCompleteBodyUIVisibility.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                handleInCompleteProfileAction()
            }
        }
        userProfileCompleteViewModel.birthdayBodyUIVisibility.removeObservers(this)
        // Birthday step visible: wire the birthday update success and error observers.
        userProfileCompleteViewModel.birthdayBodyUIVisibility.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                observeBirthdayData()
            }
        }
        binding.userProfileCompleteFooter.profileCompletionFooterVerifyAndContinue.setOnClickListener {
            onVerifyAndContinueClick()
        }
        // On either verify screen, closing first asks for confirmation because the new number or
        // email is not saved yet; other screens dismiss directly. Close analytics are posted
        // afterwards in both cases.
        binding.userProfileCompleteHeader.btnBottomSheetHeaderClose.setOnClickListener {
            when (userProfileCompleteViewModel.screenName) {
                "NAVIGATE_TO_VERIFY_PHONE",
                "NAVIGATE_TO_VERIFY_EMAIL",
                -> showCancelVerificationPopup()

                else -> onCloseClicked()
            }
            setBottomSheetCallBackOnCloseIconClick()
        }
        // On verify screens skipping goes through the reinstate path, which also calls reinstate
        // in the phone flow; on other screens it simply advances with a skip nav value.
        binding.userProfileCompleteFooter.profileCompletionFooterSkipStep.setOnClickListener {
            when (userProfileCompleteViewModel.screenName) {
                "NAVIGATE_TO_VERIFY_PHONE",
                "NAVIGATE_TO_VERIFY_EMAIL",
                -> handleClicksAndCallReinstateApi(ClickActionName.SKIP_CLICKED.name)

                else -> handleSkipStepAndContinueClick(true)
            }
        }
        binding.userProfileCompletePhone.profileCompletionPhoneNumber.editTextView.typeface =
            ResourcesCompat.getFont(requireContext(), com.dornerel.andztp.R.font.nunito_regular)
        binding.userProfileCompletePhone.profileCompletionPhoneNumber.editTextView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Stores the typed number in the UI model, treats a null result from
                // checkMobileValidation as valid, and clears any shown error as soon as the user
                // edits. The footer is toggled only when its UI model exists.
                override fun afterTextChanged(s: Editable?) {
                    userProfileCompleteViewModel.userProfileCompletePhoneUIModel.value?.primaryPhoneNumber?.set(
                        s.toString(),
                    )
                    val isValid = userProfileCompleteViewModel.checkMobileValidation().isNull()
                    if (userProfileCompleteViewModel.userProfileCompletePhoneUIModel.value?.isErrorShown?.get() == true) {
                        userProfileCompleteViewModel.clearErrorMessage()
                    }
                    userProfileCompleteViewModel.userProfileCompleteFooterUIModel.value?.let {
                        userProfileCompleteViewModel.enableOrDisableFooterButton(isValid)
                    }
                }
            },
        )

        // The keyboard Done action submits the same way as the footer button and consumes the
        // event; other actions fall through.
        binding.userProfileCompletePhone.profileCompletionPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onVerifyAndContinueClick()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.userProfileCompleteVerifyPhone.verifyOtpEditText.setUmaEventChangeListener(
            object : UMAOtpEditText.UmaEditTextEventChangeListener {
                override fun onEditorActionListener(
                    textView: TextView,
                    id: Int,
                    event: KeyEvent?,
                    isEnable: Boolean,
                ) {
                    // Submits the code on a hardware Enter key or the IME Done action; the
                    // isEnable flag is ignored.
                    if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || (id == EditorInfo.IME_ACTION_DONE)) {
                        callVerifyOtpApi()
                    }
                }

                override fun onFocusChanged(isFocused: Boolean) {
                }
            },
        )
        binding.userProfileCompleteEmail.userProfileCompleteEmailEdittext.editTextView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // The email text is stored in the same phone UI model, which also carries the
                // shared error state cleared below.
                override fun afterTextChanged(s: Editable?) {
                    userProfileCompleteViewModel.userProfileCompletePhoneUIModel.value?.emailAddress?.set(
                        s.toString(),
                    )
                    // Unlike the phone watcher, checkEmailValidation's result is passed straight
                    // to the footer toggle.
                    val isValid = userProfileCompleteViewModel.checkEmailValidation()
                    if (userProfileCompleteViewModel.userProfileCompletePhoneUIModel.value?.isErrorShown?.get() == true) {
                        userProfileCompleteViewModel.clearErrorMessage()
                    }
                    userProfileCompleteViewModel.userProfileCompleteFooterUIModel.value?.let {
                        userProfileCompleteViewModel.enableOrDisableFooterButton(isValid)
                    }
                }
            },
        )
        // Done on the email field submits through the same path as the footer button.
        binding.userProfileCompleteEmail.userProfileCompleteEmailEdittext.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onVerifyAndContinueClick()
                return@setOnEditorActionListener true
            }
            false
        }

        userProfileCompleteViewModel.addNameBodyUIVisibility.removeObservers(this)
        // Name step visible: attach the name field listeners and the full-name save observer.
        userProfileCompleteViewModel.addNameBodyUIVisibility.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                initNameViewData()
            }
        }
        binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Empty text is ignored, so clearing the field leaves the last dateWithoutYear in
                // the model. Both setText and insert below change the text again and re-enter this
                // watcher, so every rewrite is validated once more.
                override fun afterTextChanged(userDOB: Editable?) {
                    if ((userDOB != null) && (userDOB.isNotEmpty() == true)) {
                        userProfileCompleteViewModel.userProfileCompleteBirthdayUIModel.value?.dateWithoutYear?.set(
                            userDOB.toString(),
                        )
                        userProfileCompleteViewModel.clearBirthdayErrorMessage()
                        userProfileCompleteViewModel.validateDOB(userDOB.toString())
                    // Example: "12/" is 3 characters and contains the symbol, so it is rewritten
                    // to "12" and the cursor is moved to position 2, the end of the shorter text.
                    if (userDOB.length == editableLength && userDOB.toString().contains(dateFormatSymbol)) {
                        userDOB.toString().replace(dateFormatSymbol, "").trim().let { date ->
                            binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText.setText(
                                date,
                            )
                            binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText.setSelection(date.length)
                        }
                        // re format/change mask
                    } else {
                        // Asks for mask characters for the position just before the last typed
                        // character and inserts them there when any are returned.
                        val maskToAppend = TextUtils.editTextLoopToNextChar(getString(R.string.deals_mask_date_without_year), userDOB.length - 1)
                        if (maskToAppend?.isNotEmpty() == true) {
                            userDOB.insert(userDOB.length - 1, maskToAppend)
                        }
                    }
                    }
                }
            },
        )
        // Done submits only when validateDOB accepts the current text; otherwise it returns false
        // and the keyboard keeps its default behavior.
        binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE &&
                userProfileCompleteViewModel.validateDOB(binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText.text.toString())
            ) {
                hideKeyPadForView(binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText)
                onVerifyAndContinueClick()
                return@setOnEditorActionListener true
            }
            false
        }
        userProfileCompleteViewModel.profileCompletionUIVisibility.removeObservers(this)
        // Completed step visible: greet the user by first name and let the CTA post its analytics
        // value before dismissing.
        userProfileCompleteViewModel.profileCompletionUIVisibility.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                binding.userProfileCompletion.upcUserName.text =
                    getString(R.string.thanks_user_name, userProfileCompleteViewModel.getFirstName())
                binding.userProfileCompletion.upcCta.setOnClickListener {
                    setNavigationResult(
                        Pair(true, "cta:account:profile-completed|button|profile-completed-close"),
                        TRIGGER_MEMBER_V2_ANALYTICS,
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * Posts true under UPDATE_MEMBER_TAB so the host can refresh the member tile.
     */
    private fun updateMemberTile() {
        setNavigationResult(
            true,
            UPDATE_MEMBER_TAB,
        )
    }

    /**
     * Called both on skip and after every successful save. Only a skip replaces navValue. If the
     * next step is add-address, it is recorded as skipped in the shared Utils list and the sheet
     * dismisses so onDismiss can post LAUNCH_ADD_ADDRESS; otherwise the next step is initialised
     * in place.
     */
    private fun handleSkipStepAndContinueClick(isSkipClicked: Boolean = false) {
        if (isSkipClicked) {
            userProfileCompleteViewModel.navValue = userProfileCompleteViewModel.getSkipClickNavValue()
        }
        if (userProfileCompleteViewModel.getUserProfileCompletionNextStep() == "NAVIGATE_TO_ADD_ADDRESS") {
            Utils.skippedSteps.add("NAVIGATE_TO_ADD_ADDRESS")
            launchAddAddress = true
            dismiss()
        } else {
            userProfileCompleteViewModel.initViewData(userProfileCompleteViewModel.getUserProfileCompletionNextStep())
        }
    }

    /**
     * Wires the phone step: search result, search error, and the shared send-code observers.
     */
    private fun observeApiData() {
        userProfileCompleteViewModel.phoneSearchApiSuccessResponse.observe(
            viewLifecycleOwner,
        ) {
            CoreUIUtils.hideKeyboard(requireContext(), binding.userProfileCompletePhone.profileCompletionPhoneNumber)
            // An empty customer list means the number is not on another account, so a code is
            // sent. Otherwise progress is hidden and an inline error is built from the two
            // lowercased field names.
            it.data?.let { customerPhoneNoSearchRes ->
                if (customerPhoneNoSearchRes.customers.size == 0) {
                    callSendOTPApi()
                } else {
                    userProfileCompleteViewModel.hideProgressView()
                    val args =
                        arrayOf(
                            getString(R.string.mobile_phone_number).lowercase(Locale.ROOT),
                            getString(R.string.hint_phone_number).lowercase(Locale.ROOT),
                        )
                    userProfileCompleteViewModel.showErrorMessage(
                        getString(
                            R.string.pp_search_api_error_msg,
                            *args,
                        ),
                    )
                }
            }
            userProfileCompleteViewModel.phoneSearchApiSuccessResponse.removeObservers(
                this,
            )
        }
        userProfileCompleteViewModel.phoneSearchApiErrorResponse.removeObservers(
            this,
        )
        // Known inline error codes with a message show that message inline. Anything else shows
        // the generic dialog, whose retry re-runs the phone search through the continue click.
        userProfileCompleteViewModel.phoneSearchApiErrorResponse.observe(
            viewLifecycleOwner,
        ) {
            userProfileCompleteViewModel.hideProgressView()
            CoreUIUtils.hideKeyboard(requireContext(), binding.userProfileCompletePhone.profileCompletionPhoneNumber)
            if (!Utils.isItMatchingWithPhoneSearchApiInlineErrorCodes(it.errorCode)) {
                userProfileCompleteViewModel.clearErrorMessage()
                showGenericError(Utils.PPApiCall.PHONE_SEARCH)
            } else {
                if (!it.message.isNullOrEmpty()) {
                    userProfileCompleteViewModel.showErrorMessage(it.message)
                } else {
                    showGenericError(Utils.PPApiCall.PHONE_SEARCH)
                }
            }
        }
        // Phone and email steps share this, so a successful send-code from either step opens the
        // verify screen.
        setNavigationToVerifyObserver()
    }

    /**
     * Posts navigation analytics, stops the verify progress indicator and opens the verify screen.
     * The same screen name is used for both flows and isEmailflow tells the view model which one
     * it is.
     */
    private fun setNavigationToVerifyObserver() {
        userProfileCompleteViewModel.navigateToVerifyOtpLiveData.observe(
            viewLifecycleOwner,
            { isEmailflow ->
                setNavigationResult(
                    Pair(true, "profile|complete-profile-screen:verify-otp-screen"),
                    TRIGGER_MEMBER_V2_ANALYTICS,
                )
                userProfileCompleteViewModel.isVerifyOtpProgressBarShown.set(false)
                userProfileCompleteViewModel.navigateTo(
                    "NAVIGATE_TO_VERIFY_PHONE",
                    isEmailflow,
                )
            },
        )
        userProfileCompleteViewModel.isOTPErrorMsg.removeObservers(viewLifecycleOwner)
        // Send-code failures hide both keyboards; only matching inline codes with a non-empty
        // message stay inline, and every other case offers a SEND_OTP retry.
        userProfileCompleteViewModel.isOTPErrorMsg.observe(viewLifecycleOwner) {
            userProfileCompleteViewModel.hideProgressView()
            CoreUIUtils.hideKeyboard(requireContext(), binding.userProfileCompleteEmail.userProfileCompleteEmailEdittext)
            CoreUIUtils.hideKeyboard(requireContext(), binding.userProfileCompletePhone.profileCompletionPhoneNumber)
            when {
                Utils.isMatchingWithPPSendOtpInlineCodes(it.errorCode) -> {
                    if (!it.message.isNullOrEmpty()) {
                        userProfileCompleteViewModel.showErrorMessage(it.message)
                    } else {
                        showGenericError(Utils.PPApiCall.SEND_OTP)
                    }
                }
                else -> showGenericError(Utils.PPApiCall.SEND_OTP)
            }
        }
    }

    /**
     * After a successful birthday save the nav value becomes
     * "cta:account:complete-profile-birthday|button|save-and-continue" and the flow advances to
     * the next step.
     */
    private fun observeBirthdayData() {
        userProfileCompleteViewModel.birthdayUpdateApiSuccessResponse.observe(
            viewLifecycleOwner,
        ) {
            userProfileCompleteViewModel.hideProgressView()
            userProfileCompleteViewModel.navValue =
                String.format(
                    "cta:account:%s|button|save-and-continue",
                    "complete-profile-birthday",
                )
            handleSkipStepAndContinueClick()
        }
        userProfileCompleteViewModel.birthdayUpdateApiErrorResponse.observe(
            viewLifecycleOwner,
        ) {
            userProfileCompleteViewModel.hideProgressView()
            activity?.let {
                CoreUIUtils.hideKeyboard(it, binding.userProfileCompleteBirthday.userProfileCompleteBirthdayInputEditText)
            }
            // showTryAgain false selects the technical-difficulties texts and a single dismiss
            // button with no retry.
            showGenericError(showTryAgain = false)
        }
    }

    /**
     * Wires everything the verify screen needs: resend errors, the verify result, consent state,
     * the disclaimer text and resend announcements.
     */
    private fun setObserversForVerifyScreen() {
        userProfileCompleteViewModel.isResendApiErrorMsg.removeObservers(viewLifecycleOwner)
        userProfileCompleteViewModel.isResendApiErrorMsg.observe(viewLifecycleOwner) {
            // Resend errors with known inline codes show the server message inline and then return
            // focus to the code field; others offer a RESEND_OTP retry.
            if (Utils.isMatchingWithPPReSendOtpInlineCodes(it.errorCode)) {
                userProfileCompleteViewModel.setInlineErrorMessageVerifyScreen(it.message)
                setAccessibilityForTextField()
            } else {
                showGenericError(Utils.PPApiCall.RESEND_OTP)
            }
        }
        otpViewModel?.let { viewModel ->
            viewModel.verifyOtpResponseLiveData.removeObservers(viewLifecycleOwner)
            viewModel.verifyOtpResponseLiveData.observe(viewLifecycleOwner) { dataWrapper ->
                userProfileCompleteViewModel.isVerifyOtpProgressBarShown.set(false)
                hideKeyPadForView(binding.userProfileCompleteVerifyPhone.verifyOtpEditText)
                // Success needs both non-null data and SUCCESS status. The verified phone or email
                // is then stored from the response profile, or an empty string if absent, and the
                // matching factor is flagged verified.
                if (!dataWrapper.data.isNull() && dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                    context?.let { context ->
                        UserPreferences(context).apply {
                            if (!userProfileCompleteViewModel.isEmailFlow) {
                                phoneNumber =
                                    (dataWrapper.data as? PPMobileVerifyOtpResponse)?.profile?.primaryPhone ?: ""
                                isPhoneFactorVerified = true
                                userProfileCompleteViewModel.navValue = String.format("cta:account:%s|button|next-arrow", "lets-verify-number")
                            } else {
                                email = (dataWrapper.data as? PPMobileVerifyOtpResponse)?.profile?.email ?: ""
                                isEmailFactorVerified = true
                                userProfileCompleteViewModel.navValue = String.format("cta:account:%s|button|next-arrow", "lets-verify-email")
                            }
                            (dataWrapper.data as? PPMobileVerifyOtpResponse)?.pointsAllocationStatus?.lowercase(Locale.ROOT)?.let { status ->
                                userProfileCompleteViewModel.isPointsAllocationStatusSuccess = userProfileCompleteViewModel.getPointsAllocationStatusSuccess(status)
                            }
                            // Example: with both identities added and points allocated, a
                            // completion percentage of 80 sets the 200-points flag to true, and 85
                            // sets it to false.
                            if (isBothIdentityAdded() && userProfileCompleteViewModel.isPointsAllocationStatusSuccess) {
                                Constants.show200PointsInProfileCompletionFlow = userProfileCompleteViewModel.userProfileCompletionPercentage() <= EIGHTY
                            }
                        }
                    }
                    // After a successful verification the flow advances without a skip, keeping
                    // the navValue set above.
                    handleSkipStepAndContinueClick()
                } else {
                    // An invalid code shows a fixed local message, a disabled-user code shows the
                    // server message, and all others show the generic dialog. In every failure
                    // case the error is announced and the code field is cleared and refocused.
                    when {
                        Utils.isMatchingWithPPVerifyInlineCodes(dataWrapper.errorCode) ->
                            userProfileCompleteViewModel.setInlineErrorMessageVerifyScreen(
                                getString(com.dornerel.andztp.R.string.auth_error_invalid_code),
                            )
                        Utils.isMatchingWithPPVerifyInlineDisabledUserCodes(dataWrapper.errorCode) ->
                            userProfileCompleteViewModel.setInlineErrorMessageVerifyScreen(dataWrapper.message)
                        else -> showGenericError(Utils.PPApiCall.VERIFY_OTP)
                    }
                    sendAccessibilityEvent()
                    binding.userProfileCompleteVerifyPhone.verifyOtpEditText.clear()
                    setAccessibilityForTextField()
                }
            }
            // The checkbox starts checked for email and unchecked for phone. The change listener
            // is attached further down, after this assignment, so on the first pass consent is set
            // explicitly to match.
            binding.userProfileCompleteVerifyPhone.marketCheckBoxUserProfileComplete.isChecked = userProfileCompleteViewModel.isEmailFlow
            viewModel.setMarketingConsentStatus(
                if (binding.userProfileCompleteVerifyPhone.marketCheckBoxUserProfileComplete
                        .isChecked
                ) {
                    Constants.MARKETING_CONSENT_ACCEPT
                } else {
                    Constants.MARKETING_CONSENT_DECLINE
                },
            )
            userProfileCompleteViewModel.setContentDescForCollapsedLearnMore()
        }
        // Renders the email or SMS marketing disclaimer with a Learn more link that toggles the
        // extra description.
        activity?.let { activity ->
            StringUtils.spannableDisclaimerText(
                mActivity = activity,
                textToConvertSpannable =
                    if (userProfileCompleteViewModel.isEmailFlow) {
                        getString(R.string.pp_email_market_communication_checkbox_content)
                    } else {
                        getString(R.string.pp_sms_market_communication_checkbox_content)
                    },
                outputTextView =
                    binding.userProfileCompleteVerifyPhone
                        .marketCommunicationDescription,
                textColorResId = com.dornerel.andztp.R.color.colorPrimaryVariant,
                onClickCallBack = getLearnMoreClickAction(),
            )
        }
        // Announces the resend text when the view model emits false.
        userProfileCompleteViewModel.announceResendEnable.observe(viewLifecycleOwner, { isResendButtonEnable: Boolean ->
            if (!isResendButtonEnable) {
                sendAccessibilityEvent(getString(com.dornerel.andztp.R.string.resend_button_enable))
            }
        })
        binding.userProfileCompleteVerifyPhone.marketCheckBoxUserProfileComplete.setOnCheckedChangeListener { _, isMarketingCheckBoxChecked ->
            otpViewModel?.let { viewModel ->
                viewModel.setMarketingConsentStatus(
                    if (isMarketingCheckBoxChecked) Constants.MARKETING_CONSENT_ACCEPT else Constants.MARKETING_CONSENT_DECLINE,
                )
                // Consent analytics fire at most once per verification attempt; the flag is reset
                // when the user chooses to try a different value.
                userProfileCompleteViewModel.takeIf { isMarketingCheckBoxChecked && !it.doesMarketingConsentAnalyticsTriggered }?.apply {
                    doesMarketingConsentAnalyticsTriggered = true
                    AccountAdobeAnalytics.trackActionAccount(
                        if (isEmailFlow) "verify-email|email-offers-checked" else "verify-number|text-offers-checked",
                    )
                }
            }
        }
    }

    /**
     * Renders the summary indicator with the percentage, points and first name. Its close button
     * refreshes the member tile, posts later-analytics and dismisses.
     */
    private fun handleInCompleteProfileAction() {
        binding.userProfileInCompleteLayout.inCompleteProfileIndicatorComposeView.setContent {
            MaterialTheme {
                CircularProgressIndicatorWithPercentage(
                    userProfileCompleteViewModel.userProfileCompletionPercentage(),
                    isInCompleteLayout = true,
                    userProfileCompleteViewModel.pointsUIModel.value?.points,
                    userProfileCompleteViewModel.getFirstName(),
                )
            }
        }
        binding.userProfileInCompleteLayout.btnInCompleteProfileClose.setOnClickListener {
            updateMemberTile()
            setNavigationResult(
                Pair(true, "cta:account:complete-profile-later|button|complete-profile-later-close"),
                TRIGGER_MEMBER_V2_ANALYTICS,
            )
            onCloseClicked()
        }
    }

    /**
     * Shown only while the fragment is visible and the view model marks the screen resumed. The
     * retry button re-runs apiCall, or falls back to the continue click when none is given.
     */
    private fun showGenericError(
        apiCall: Utils.PPApiCall? = null,
        showTryAgain: Boolean = true,
    ) {
        if (isVisible && userProfileCompleteViewModel.isScreenVisible) {
            com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
                if (showTryAgain) getString(R.string.service_problem) else getString(R.string.txt_technical_difficulties),
                if (showTryAgain) {
                    getString(R.string.techincal_difficulties_msg)
                } else {
                    getString(R.string.sub_txt_technical_difficulties)
                },
                if (showTryAgain) {
                    DialogButton(getString(R.string.try_again)) { _, _ ->
                        if (!apiCall.isNull()) {
                            handleTryAgain(apiCall)
                        } else {
                            onVerifyAndContinueClick()
                        }
                    }
                } else {
                    DialogButton(getString(R.string.dismiss_placeholder)) { dialog, _ -> dialog.dismiss() }
                },
                if (showTryAgain) {
                    DialogButton(getString(R.string.dismiss_placeholder)) { dialog, _ -> dialog.dismiss() }
                } else {
                    null
                },
                null,
                Gravity.CENTER,
            ).show()
        }
    }

    /**
     * One action closes the whole sheet through onCloseClicked; the other only dismisses the alert
     * and keeps the user on the verify screen.
     */
    private fun showCancelVerificationPopup() {
        Utils.displayAlertError(
            if (!userProfileCompleteViewModel.isEmailFlow) {
                getString(R.string.pp_verify_your_new_number_txt)
            } else {
                getString(R.string.elevated_user_verify_your_new_email_txt)
            },
            if (!userProfileCompleteViewModel.isEmailFlow) {
                getString(R.string.pp_phone_number_will_not_saved_until_verified)
            } else {
                getString(R.string.elevated_user_email_will_not_saved_until_verified)
            },
            { _, _ -> onCloseClicked() },
            { dialog, _ ->
                dialog.dismiss()
            },
            null,
            Gravity.CENTER,
            getString(R.string.pp_cancel_changes),
            if (!userProfileCompleteViewModel.isEmailFlow) {
                getString(R.string.pp_verify_number)
            } else {
                getString(R.string.elevated_user_verify_email)
            },
        )
    }

    /**
     * Without a network it shows the generic dialog, whose retry goes to the continue click, and
     * returns from the whole function. With no context or no OTP view model nothing is sent.
     */
    fun callVerifyOtpApi() {
        context?.let {
            if (!NetworkUtils.isNetworkAvailable(it)) {
                showGenericError()
                return
            }
            userProfileCompleteViewModel.isVerifyOtpProgressBarShown.set(true)
            otpViewModel?.let { viewModel ->
                with(userProfileCompleteViewModel) {
                    // Sends the entered code with one preference whose channel is EMAIL or SMS by
                    // flow and whose consent comes from the OTP view model. Missing factor or
                    // customer ids are sent as empty strings.
                    viewModel.verifyOtp(
                        mobileVerifyRequestBody =
                            PPMobileVerifyRequestBody(
                                otpToVerify = getUserOtp(),
                                preferences =
                                    mutableListOf(
                                        Preference(
                                            channelId = if (isEmailFlow) "EMAIL" else "SMS",
                                            marketsSelection = viewModel.getMarketingConsentStatus(),
                                            type = Constants.PREFERENCE_TYPE,
                                        ),
                                    ),
                            ),
                        factorId = factorId.get() ?: "",
                        customerId = customerId.get() ?: "",
                        isElevatedUserMboxValue = isElevatedUserMboxValue,
                    )
                }
            }
        }
    }

    /**
     * Dismissing routes through onDismiss, which posts the navigation result for the current step.
     */
    private fun onCloseClicked() {
        dismiss()
    }

    /**
     * Toggles the extra marketing text and swaps the arrow icon, updating the view model's content
     * description for the new state.
     */
    private fun getLearnMoreClickAction(): StringUtils.OnClickCallBack =
        object : StringUtils.OnClickCallBack {
            override fun onItemClick() {
                binding.userProfileCompleteVerifyPhone.apply {
                    if (marketCommunicationDescriptionSubText.visibility == View.VISIBLE) {
                        marketCommunicationDescriptionSubText.visibility = View.GONE
                        learnMoreArrow.setImageResource(com.dornerel.andztp.R.drawable.ic_icon_carrot)
                        userProfileCompleteViewModel.setContentDescForCollapsedLearnMore()
                    } else {
                        userProfileCompleteViewModel.setContentDescForExpandedLearnMore()
                        marketCommunicationDescriptionSubText.visibility = View.VISIBLE
                        learnMoreArrow.setImageResource(com.dornerel.andztp.R.drawable.ic_carrot_selected)
                    }
                }
            }
        }

    /**
     * Only with accessibility on: the inline error stays for 3000 ms, then focus returns to the
     * code field and the error is cleared. The coroutine is tied to the fragment's lifecycle.
     */
    private fun setAccessibilityForTextField() {
        if (Util.isAccessibilityEnabled(requireContext())) {
            lifecycleScope.launch {
                delay(3000)
                binding.userProfileCompleteVerifyPhone.verifyOtpEditText.requestFocus()
                binding.userProfileCompleteVerifyPhone.verifyOtpEditText.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED,
                )
                userProfileCompleteViewModel.clearInlineErrorMessageVerifyScreen()
            }
        }
    }

    /**
     * Announces accMsg when it is non-empty, otherwise the verify UI model's current error
     * message. No text is added when that model is null.
     */
    fun sendAccessibilityEvent(accMsg: String? = null) {
        if (Util.isAccessibilityEnabled(requireContext())) {
            val event =
                AccessibilityEvent.obtain().apply {
                    eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    userProfileCompleteViewModel.userProfileCompleteVerifyPhoneUIModel.value?.let {
                        text.add(accMsg?.takeIf { accMg -> accMg.isNotEmpty() } ?: it.errorMessage)
                    }
                }
            (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                .sendAccessibilityEvent(event)
        }
    }

    private fun getUserOtp() = binding.userProfileCompleteVerifyPhone.verifyOtpEditText.text

    /**
     * PHONE_SEARCH retries go back through the continue click so the view model re-runs the search
     * for the current screen. A null or unknown call does nothing.
     */
    private fun handleTryAgain(apiCall: Utils.PPApiCall? = null) {
        when (apiCall) {
            Utils.PPApiCall.PHONE_SEARCH -> {
                onVerifyAndContinueClick()
            }
            Utils.PPApiCall.SEND_OTP -> callSendOTPApi()
            Utils.PPApiCall.VERIFY_OTP -> callVerifyOtpApi()
            Utils.PPApiCall.RESEND_OTP -> onResendCodeClicked()

            else -> {}
        }
    }

    /**
     * Always sends "sms" with the stored customer id; callers decide whether the flow needs it.
     */
    private fun callReinstateApi() {
        otpViewModel?.let {
            it.callReinstateApi(userProfileCompleteViewModel.customerId.get() ?: "", "sms")
        }
    }

    fun tryDifferentButtonClick() {
        handleClicksAndCallReinstateApi(ClickActionName.TRY_DIFF_CLICKS.name)
    }

    /**
     * The feature flag chooses which email-search response to observe. Errors and the send-code
     * observers are the same for both versions.
     */
    private fun observeEmailApiData() {
        context?.let { localContext ->
            if (UtilFeatureFlagRetriever.isEmailSearchV5Enabled()) {
                userProfileCompleteViewModel.emailSearchApiSuccessResponseV2.observe(
                    viewLifecycleOwner,
                    { response ->
                        response.data.takeIf {
                            it?.billingCustomerId.isNullOrEmpty()
                        }?.apply {
                            callSendOTPApi()
                        } ?: run {
                            userProfileCompleteViewModel.setInlineErrorForSCIPHP(getString(R.string.pp_used_email_address_v2_msg))
                            setNavigationResult(
                                Pair(true, "ts:account:profile-error-verified"),
                                TRIGGER_MEMBER_V2_ANALYTICS,
                            )
                        }
                    },
                )
            } else {
                userProfileCompleteViewModel.emailSearchApiSuccessResponse.observe(
                    viewLifecycleOwner,
                ) {
                    // In the older response, a null or empty customer list sends a code; any match
                    // shows the used-email inline error.
                    if (it.data?.customers.isNullOrEmpty()) {
                        callSendOTPApi()
                    } else {
                        userProfileCompleteViewModel.setInlineErrorForSCIPHP(getString(R.string.pp_used_email_address_msg))
                    }
                }
            }
            userProfileCompleteViewModel.emailSearchApiErrorResponse.removeObservers(
                this,
            )
            // Email search errors reuse the phone-search retry kind, so retry also goes through
            // the continue click.
            userProfileCompleteViewModel.emailSearchApiErrorResponse.observe(
                viewLifecycleOwner,
            ) {
                userProfileCompleteViewModel.hideProgressView()
                CoreUIUtils.hideKeyboard(localContext, binding.userProfileCompleteEmail.userProfileCompleteEmailEdittext)
                if (!Utils.isMatchingWithEmailSearchInlineCodes(it.errorCode)) {
                    userProfileCompleteViewModel.clearErrorMessage()
                    showGenericError(Utils.PPApiCall.PHONE_SEARCH)
                } else {
                    if (!it.message.isNullOrEmpty()) {
                        userProfileCompleteViewModel.showErrorMessage(it.message)
                    } else {
                        showGenericError(Utils.PPApiCall.PHONE_SEARCH)
                    }
                }
            }
        }
        setNavigationToVerifyObserver()
    }

    /**
     * The clear icons drop focus before clearing, so the watchers below skip validation for that
     * change.
     */
    private fun initNameViewData() {
        binding.userProfileAddName.userFirstNameEt.imageStatusView.setOnClickListener {
            binding.userProfileAddName.userFirstNameEt.editTextView.clearFocus()
            binding.userProfileAddName.userFirstNameEt.clear()
        }
        binding.userProfileAddName.userLastNameEt.imageStatusView.setOnClickListener {
            binding.userProfileAddName.userLastNameEt.editTextView.clearFocus()
            binding.userProfileAddName.userLastNameEt.clear()
        }

        binding.userProfileAddName.userFirstNameEt.editTextView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // do nothing
                }

                override fun afterTextChanged(
                    s: Editable?,
                ) {
                    // Validation runs only while the field has focus, and it runs before the model
                    // is updated. The comparison inside handleNameValidationResponse therefore
                    // sees the previous value and re-checks the form only on a real change.
                    if (binding.userProfileAddName.userFirstNameEt.hasFocus()) {
                        handleNameValidationResponse(binding.userProfileAddName.userFirstNameEt, s, true)
                    }
                    userProfileCompleteViewModel.getProfileAddNameUIModel()?.firstName = s.toString()
                }
        })

        binding.userProfileAddName.userLastNameEt.editTextView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // do nothing
                }

                override fun afterTextChanged(
                    s: Editable?,
                ) {
                    if (binding.userProfileAddName.userLastNameEt.hasFocus()) {
                        handleNameValidationResponse(binding.userProfileAddName.userLastNameEt, s, false)
                    }
                    userProfileCompleteViewModel.getProfileAddNameUIModel()?.lastName = s.toString()
                }
        })
        // Next on the first name validates without moving accessibility focus. Returning false
        // lets the keyboard still move to the next field.
        binding.userProfileAddName.userFirstNameEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                handleNameValidationResponse(
                    binding.userProfileAddName.userFirstNameEt,
                    binding.userProfileAddName.userFirstNameEt.editTextView.text,
                    isFirstName = true,
                    onImeAction = true,
                )
            }
            false
        }
        // Done on the last name validates, then moves focus to the footer button when
        // accessibility is on.
        binding.userProfileAddName.userLastNameEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handleNameValidationResponse(
                    binding.userProfileAddName.userLastNameEt,
                    binding.userProfileAddName.userLastNameEt.editTextView.text,
                    false,
                    onImeAction = true,
                )
                gainFocusOnCtaBtn()
            }
            false
        }
        // A successful save sets the name nav value, updates points status from the response and
        // advances. A failure shows a retry dialog with no apiCall, so retry repeats the continue
        // click.
        userProfileCompleteViewModel.fullNameLiveData.observe(
            viewLifecycleOwner,
        ) { data ->
            userProfileCompleteViewModel.hideProgressView()
            if (data.status == com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS) {
                userProfileCompleteViewModel.navValue =
                    String.format("cta:account:%s|button|save-and-continue", "complete-profile-name")
                data.data?.let {
                    (it.pointsAllocationStatus?.lowercase(Locale.ROOT))?.let { status ->
                        userProfileCompleteViewModel.isPointsAllocationStatusSuccess = userProfileCompleteViewModel.getPointsAllocationStatusSuccess(status)
                    }
                }
                handleSkipStepAndContinueClick()
            } else {
                showGenericError(showTryAgain = true)
            }
        }
    }

    /**
     * Posted to the main dispatcher so focus moves after the current IME event finishes. Only runs
     * with accessibility enabled.
     */
    private fun gainFocusOnCtaBtn() {
        if (com.dornerel.mcommerce.android.util.Utils.isAccessibilityEnabled(context)) {
        lifecycleScope.launch(Dispatchers.Main)
        {
            binding.userProfileCompleteFooter.profileCompletionFooterVerifyAndContinue?.apply {
                requestFocus()
                gainAccessibilityFocus()
            }
        }
        }
    }

    /**
     * Offline, the error is shown only while the screen is visible; online, the view model picks
     * the action for the current screenName.
     */
    private fun onVerifyAndContinueClick() {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            userProfileCompleteViewModel.onContinueFooterButtonClick(userProfileCompleteViewModel.screenName)
        } else {
            if (isVisible && userProfileCompleteViewModel.isScreenVisible) {
                com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
            }
        }
    }

    /**
     * Clears and unfocuses the code field before resending, and starts the wait timer before the
     * resend call.
     */
    fun onResendCodeClicked() {
        context?.let {
            CoreUIUtils.hideKeyboard(it, view)
        }
        binding.userProfileCompleteVerifyPhone.verifyOtpEditText.clear()
        binding.userProfileCompleteVerifyPhone.verifyOtpEditText.clearFocus()
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            userProfileCompleteViewModel.setResendCodeAPIWaitTimer()
            userProfileCompleteViewModel.callResendApi()
        } else {
            if (isVisible && userProfileCompleteViewModel.isScreenVisible) {
                com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
            }
        }
    }

    /**
     * The phone number is passed as stored, possibly null; the email falls back to an empty
     * string.
     */
    fun callSendOTPApi() {
        userProfileCompleteViewModel.apply {
            requestForOtp(
                (
                    if (!isEmailFlow) {
                        userProfileCompletePhoneUIModel.value?.primaryPhoneNumber?.get()
                    } else {
                        userProfileCompletePhoneUIModel.value?.emailAddress?.get() ?: ""
                    }
                ),
            )
        }
    }

    fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * ADJUST_PAN pans the window rather than resizing it when the keyboard opens, so the
     * fixed-height sheet keeps its size.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        bottomSheetDialog
            .setDismissWithAnimation(true)

        return bottomSheetDialog
    }

    @Suppress("MagicNumber")
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Integer arithmetic: a 2000 px window gives 1800 and a 1999 px window gives 1799, because
        // 179910 / 100 truncates.
        return (getWindowHeight() * 90 / 100)
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // If there is no activity the metrics stay at their default, so the height is 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Leaving from the phone verify screen calls reinstate first. Then exactly one result is
     * posted: add-address when flagged, otherwise "not completed" for any named step except the
     * incomplete summary while below 100%, otherwise a member-tile update with the 200-points flag
     * reset.
     */
    override fun onDismiss(dialog: DialogInterface) {
        closeSoftKeyboard()
        userProfileCompleteViewModel.run {
            if (screenName == ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_PHONE.toString()) {
                callReinstateApi()
            }
            when {
                launchAddAddress ->
                    setNavigationResult(
                        Pair(true, navValue),
                        LAUNCH_ADD_ADDRESS,
                    )
                // Example: closing the name step at 60% posts USER_PROFILE_NOT_COMPLETED with the
                // close nav value. At 100%, or with an empty screen name, the else branch runs.
                userProfileCompletionPercentage() != PROFILE_COMPLETE_PERCENTAGE && screenName.isNotEmpty() &&
                    screenName != ProfileCompletionNavigation.NAVIGATE_TO_INCOMPLETE_PROFILE.toString() ->
                    setNavigationResult(
                        Pair(true, getCloseIconNavValue()),
                        USER_PROFILE_NOT_COMPLETED,
                    )
                else -> {
                    updateMemberTile()
                    Constants.show200PointsInProfileCompletionFlow = false
                }
            }
        }
        super.onDismiss(dialog)
    }

    override fun onResume() {
        // The flag is set before super.onResume and cleared before super.onPause, and it gates
        // every error dialog in this class.
        userProfileCompleteViewModel.isScreenVisible = true
        super.onResume()
    }

    override fun onPause() {
        userProfileCompleteViewModel.isScreenVisible = false
        super.onPause()
    }
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    /**
     * The view model returns a pair whose first value marks an error and whose second value is the
     * message. A null field skips validation and is treated as valid. Accessibility focus then
     * follows that field's error state.
     */
    @Suppress("NestedBlockDepth")
    private fun handleNameValidationResponse(
        editTextAnalyzed: FormEditText,
        field: Editable?,
        isFirstName: Boolean,
        onImeAction: Boolean = false,
    ) {
        val result = field?.let { userProfileCompleteViewModel.handleNameValidations(it.toString(), isFirstName) }
        if (result != null && result.first) {
            userProfileCompleteViewModel.getProfileAddNameUIModel()?.isValid = false
            userProfileCompleteViewModel.getProfileAddNameUIModel()?.shouldDisplayErrorMsg(
                result.second,
                isFirstName, true,
            )
        } else {
            userProfileCompleteViewModel.getProfileAddNameUIModel()?.isValid = true
            userProfileCompleteViewModel.getProfileAddNameUIModel()?.shouldDisplayErrorMsg(
                "", isFirstName, false,
            )
        }
        // Runs before the watcher stores the new text, so the form is re-checked only when the
        // field differs from the stored name.
        field?.let {
            if (isFirstName) {
                if (it.toString() != userProfileCompleteViewModel.getProfileAddNameUIModel()?.firstName) {
                    checkIfAllFieldsValidated()
                }
            } else {
                if (it.toString() != userProfileCompleteViewModel.getProfileAddNameUIModel()?.lastName) {
                    checkIfAllFieldsValidated()
                }
            }
        }

        if (isFirstName) {
            setAccessibilityForEditTextLastAndFirstName(
                binding.userProfileAddName.userFirstNameEt.editTextView,
                userProfileCompleteViewModel.getProfileAddNameUIModel()?.isFirstNameErrorShown?.get()
                    == true,
                onImeAction = onImeAction,
            )
        } else {
            setAccessibilityForEditTextLastAndFirstName(
                binding.userProfileAddName.userLastNameEt.editTextView,
                userProfileCompleteViewModel.getProfileAddNameUIModel()?.isLastNameErrorShown?.get()
                    == true,
                onImeAction = onImeAction,
            )
        }
    }

    /**
     * The form is valid only when both names are non-empty, neither equals "null" in any case, and
     * the model's isValid is true. Example: "Ann" with an empty last name is false, and "NULL"
     * with "Lee" is false.
     */
    private fun checkIfAllFieldsValidated() {
        var isValidForm: Boolean
        val firstName = binding.userProfileAddName.userFirstNameEt.editTextView.text.toString()
        val lastName = binding.userProfileAddName.userLastNameEt.editTextView.text.toString()

        if (firstName.isNotEmpty()) {
            isValidForm = true
            with(userProfileCompleteViewModel) {
                if (firstName.equals("null", true) || lastName.isEmpty() || lastName.equals("null", true) ||
                    getProfileAddNameUIModel()?.isValid != true
                ) {
                    isValidForm = false
                }
            }
        } else {
            isValidForm = false
        }
        userProfileCompleteViewModel.enableOrDisableFooterButton(isValidForm)
    }

    // Moves accessibility focus to a name field that shows an error
    private fun setAccessibilityForEditTextLastAndFirstName(
        view: View,
        isErrorShown: Boolean?,
        onImeAction: Boolean = false,
    ) {
        // Focus is skipped when triggered by an IME action, and when accessibility is off or no
        // error is shown.
        context?.let { mContext ->
            if (Util.isAccessibilityEnabled(mContext) && isErrorShown == true && !onImeAction) {
                lifecycleScope.launch(Dispatchers.Main) {
                    view.requestFocus()
                    view.gainAccessibilityFocus()
                }
            }
        }
    }

    /**
     * Reinstate is called only in the phone flow. Try-different clears the code, re-arms consent
     * analytics and asks the view model to go back; skip advances with a skip nav value.
     */
    private fun handleClicksAndCallReinstateApi(clickedActionName: String) {
        userProfileCompleteViewModel.apply {
            if (!isEmailFlow) {
                callReinstateApi()
            }
            when (clickedActionName) {
                ClickActionName.TRY_DIFF_CLICKS.name -> {
                    clearOTPEditText()
                    doesMarketingConsentAnalyticsTriggered = false
                    tryADifferentClick()
                }
                ClickActionName.SKIP_CLICKED.name -> {
                    handleSkipStepAndContinueClick(true)
                }
            }
        }
    }

    private fun hideKeyPadForView(view: View) {
        context?.let { CoreUIUtils.hideKeyboard(it, view) }
    }

    private fun clearOTPEditText() {
        with(binding.userProfileCompleteVerifyPhone) {
            verifyOtpEditText.clearFocus()
            verifyOtpEditText.clear()
        }
    }

    /**
     * Waits 100 ms, then gives the close button both input focus and accessibility focus; runs
     * only when accessibility is enabled.
     */
    private fun focusCloseButton() {
        if (com.dornerel.mcommerce.android.util.Utils.isAccessibilityEnabled(requireContext())) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                binding.userProfileCompleteHeader.btnBottomSheetHeaderClose.apply {
                    requestFocus()
                    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }
        }
    }

    /**
     * Only the completed and incomplete screens map to a close analytics value; every other screen
     * posts nothing.
     */
    private fun setBottomSheetCallBackOnCloseIconClick() {
        userProfileCompleteViewModel.let {
            if (it.screenName.isNotEmpty()) {
                when (it.screenName) {
                    "NAVIGATE_TO_PROFILE_COMPLETED" -> "cta:account:profile-completed|button|profile-completed-exit"
                    "NAVIGATE_TO_INCOMPLETE_PROFILE" -> "cta:account:complete-profile-later|button|complete-profile-later-exit"
                    else -> null
                }?.apply { setNavigationResult(Pair(true, this), TRIGGER_MEMBER_V2_ANALYTICS) }
            }
        }
    }

    override fun getPushSection(): String? = "magicalPush"

    /**
     * Result keys such as TRIGGER_MEMBER_V2_ANALYTICS, LAUNCH_ADD_ADDRESS,
     * USER_PROFILE_NOT_COMPLETED and UPDATE_MEMBER_TAB label setNavigationResult payloads. The
     * ARG_ keys and the other string keys name the arguments read in init.
     */
    companion object {
        private const val TAG = "UserProfileCompleteFragment"
        const val TRIGGER_MEMBER_V2_ANALYTICS = "TRIGGER_MEMBER_V2_ANALYTICS"
        const val ARG_SCREEN_TYPE = "SCREEN_TYPE"
        const val ARG_MBOX_VALUE_WITHOUT_REWARDS = "ARG_MBOX_VALUE_WITHOUT_REWARDS"
        const val LAUNCH_ADD_ADDRESS = "LAUNCH_ADD_ADDRESS"
        const val CROSS_CTA_CLICK = "CROSS_CTA_CLICK"
        const val NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS = "NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS"
        const val IS_POINT_ALLOCATION_STATUS_SUCCESS = "IS_POINT_ALLOCATION_STATUS_SUCCESS"
        const val IS_FROM_UNVERIFIED_FLOW = "IS_FROM_UNVERIFIED_FLOW"
        const val SKIP_AND_CONTINUE_CLICK_FROM_ADD_ADDRESS = "SKIP_AND_CONTINUE_CLICK_FROM_ADD_ADDRESS"
        const val USER_PROFILE_NOT_COMPLETED = "USER_PROFILE_NOT_COMPLETED"
        const val PROFILE_COMPLETE_PERCENTAGE = 100
        /**
         * Upper bound, inclusive, on completion percentage for showing the 200-points flag after a
         * successful verification.
         */
        const val EIGHTY = 80
        const val UPDATE_MEMBER_TAB = "UPDATE_MEMBER_TAB"

        fun newInstance() = UserProfileCompleteFragment()

        /**
         * The enum's names are passed as strings to handleClicksAndCallReinstateApi and compared
         * there.
         */
        enum class ClickActionName {
            TRY_DIFF_CLICKS, SKIP_CLICKED
        }
    }
}
