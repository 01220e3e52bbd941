/*
 * Shows the checkout contact form (first name, last name, email, mobile number and an
 * order-status-update switch), validates it as the user types, and submits it through
 * ContactInfoViewModel. A ProgressiveFlowViewModel scoped to the activity moves the flow between
 * steps, closes it or exits it. onCreate copies the arguments into the child view model,
 * onCreateView puts both view models and the fragment into the layout, and onViewCreated wires
 * listeners, observers and a first validation pass. Field listeners recompute
 * areAllContactFormFieldsValid on the view model. A save result arrives through
 * updateTextOrderStatusLive and either finishes the step or shows an inline or dialog error.
 */
package com.gg.uma.feature.progressiveflow.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.TimerType
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CheckoutAnalytics
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.progressiveflow.ContactInfoViewModel
import com.gg.uma.feature.progressiveflow.ContactInfoViewModelFactory
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.dornerel.coreui.customviews.UMABaseEditText
import com.dornerel.coreui.customviews.UMAExtEditText
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CheckoutContactInfoBinding
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap
import java.util.Locale

/**
 * Responsible for Capture/ Update the user Contact Information
 */
class ContactInfoFragment : BaseFragment(R.layout.checkout_contact_info), CheckoutAnalytics {
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter asserts non-null, so
     * code that can run after the view is gone, such as the phone timer's onFinish, checks this
     * field first.
     */
    private var _binding: CheckoutContactInfoBinding? = null
    /**
     * Last Editable seen by the email watcher, which the focus-loss check reuses. It stays null
     * until the user types, so leaving the field untouched validates an empty string.
     */
    private var currentEmailId: Editable? = null
    /**
     * Only handleSaveContactInfo sets this to true. dismissDialog navigates only when it is true,
     * so a success emission without a save from this instance does not move the flow.
     */
    private var isTriggeredFromContactInfo = false

    /**
     * Main [ProgressiveFlowViewModel] for [ProgressiveFlowModalBottomSheetDialogFragment] used
     * for navigating between contact info and order details.
     */
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel

    /**
     * There is a child [ContactInfoViewModel] that is used for contact info, the state of this would
     * be checked and the parent [ProgressiveFlowViewModel] is used for navigating to next/ prev state.
     */
    lateinit var viewModel: ContactInfoViewModel

    // flag to determine if we have come from slots view.
    private var isFromSlots: Boolean = false
    /**
     * Comes from ARG_BUTTON_TEXT. When it is blank, setCTAText falls back to the default string
     * resource.
     */
    private var btnText = ""

    /**
     * These lazy fields read binding, which throws before onCreateView, so the first access must
     * come after the view is inflated. They are first reached from setListeners in onViewCreated.
     */
    private val etMobileNumber: UMABaseEditText? by lazy { binding.etNewMobileNumber }
    private val etFirstName: UMABaseEditText? by lazy { binding.etNewFirstName }
    private val etLastName: UMABaseEditText? by lazy { binding.etNewLastName }
    private val etEmail: UMABaseEditText? by lazy { binding.etNewEmail }

    private val binding: CheckoutContactInfoBinding
        get() = _binding!!

    /**
     * initViewModel must run before the arguments are read because viewModel is lateinit. Missing
     * strings become "" and a missing version becomes 0. currentNotificationEnabled starts equal
     * to the initial value, so the switch listener can detect a real change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        arguments?.let {
            viewModel.initialPhoneNumber = it.getString(ARG_PHONE_NUMBER) ?: ""
            viewModel.firstName = it.getString(ARG_FIRST_NAME) ?: ""
            viewModel.lastName = it.getString(ARG_LAST_NAME) ?: ""
            viewModel.emailAddress = it.getString(ARG_EMAIL_ADDRESS) ?: ""
            viewModel.cartId = it.getString(ARG_CART_ID) ?: ""
            viewModel.orderId = it.getString(ARG_ORDER_ID) ?: ""
            viewModel.storeId = it.getString(ARG_STORE_ID) ?: ""
            viewModel.versionNumber = it.getInt(ARG_VERSION_NUMBER, 0)
            viewModel.initialNotificationEnabled = it.getBoolean(ARG_NOTIFICATION_ENABLED)
            viewModel.currentNotificationEnabled = viewModel.initialNotificationEnabled
            viewModel.isSnsIsInProgress = SNSOrderPreference.snsIsInProgress
            // While SNS is in progress the progressive flag is forced to true, whatever the
            // argument says.
            if (viewModel.isSnsIsInProgress) {
                viewModel.isProgressiveFlow = true
            } else {
                viewModel.isProgressiveFlow =
                    it.getBoolean(ARG_IS_PROGRESSIVE_FLOW)
            }
            isFromSlots = this.arguments?.getBoolean(ARG_IS_FROM_SLOTS) ?: false
            viewModel.sellerId = this.arguments?.getString(ARG_SELLER_ID) ?: ""
            btnText = it.getString(ARG_BUTTON_TEXT) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view models and the fragment are set as layout variables, so layout expressions can
        // reach fragment methods and view model state.
        val fragmentContactInfoBinding = CheckoutContactInfoBinding.inflate(
            layoutInflater,
            container,
            false
        ).apply {
            contactInfoViewModel = this@ContactInfoFragment.viewModel
            fragment = this@ContactInfoFragment
            progressiveViewModel = this@ContactInfoFragment.progressiveFlowViewModel
        }
        _binding = fragmentContactInfoBinding
        return binding.root
    }

    /**
     * ContactInfoViewModel is scoped to this fragment. ProgressiveFlowViewModel is scoped to the
     * activity, so every fragment that asks for it in that activity shares one instance.
     * ViewModelProvider uses the factory only when no instance exists yet.
     */
    private fun initViewModel() {
        val orderRepository = OrderRepository()
        val checkoutRepository = CheckoutRepository()
        val viewModelFactory = ContactInfoViewModelFactory(orderRepository, checkoutRepository)
        viewModel = ViewModelProvider(this, viewModelFactory)[ContactInfoViewModel::class.java]

        progressiveFlowViewModel = ViewModelProvider(
            requireActivity(),
            ProgressiveFlowViewModelFactory(OrderRepository())
        )[ProgressiveFlowViewModel::class.java]
    }

    /**
     * Listeners and observers are set up before the first validation pass. That pass computes the
     * flag from whatever the fields hold before any edit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTermsAndConditionsHyperlinks()
        setListeners()
        setupObservers()
        checkIfAllFieldsValidated()
        initAnalytics()
    }

    /**
     * When the user arrives from slots, this stops the slots screen timer that was started
     * elsewhere. In edit-order mode the entry screen tracked is fixed; otherwise the view model
     * chooses it from whether an email was captured.
     */
    private fun initAnalytics() {
        if (isFromSlots) {
            AnalyticsModuleHelper.stopScreenTimer(
                "New Checkout Slots Reservation View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
        }
        if (!progressiveFlowViewModel.isEditOrderMode())
            trackState(viewModel.trackAnalyticsBasedOnEmailCaptured())
        else
            trackState(AnalyticsScreen.NEW_CHECKOUT_EDIT_CONTACT_INFO_ENTRY)
        progressiveFlowViewModel.fireServerSideTagTrackState("checkout_step4")
    }

    private fun setupTermsAndConditionsHyperlinks() {
        // LinkMovementMethod makes the link spans in this text clickable.
        binding.tvOrderStatusUpdatesSubtext.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setListeners() {
        // The phone watcher formats the number as the user types and validates it only after a
        // pause. This callback receives only a non-empty error text.
        etMobileNumber?.editTextView?.afterPhoneTextChangedDelayed {
            view: UMABaseEditText, s: String ->
            showErrorForEditText(view, s)
        }

        // On any focus change, an invalid number logs an error event. The message used is a fixed
        // string resource, not the returned error text. The border is then redrawn for the focus
        // state.
        etMobileNumber?.editTextView?.setOnFocusChangeListener { _, hasFocus ->
            val phoneNumber = etMobileNumber?.editTextView?.text
            val error = viewModel.getInvalidPhoneNumberErrorText(phoneNumber.toString())
            if (error.isNullOrEmpty().not()) {
                adobeTrackAction(
                    ANALYTICS_ERROR_ACTION,
                    dataKeysForApiError(
                        (getString(com.dornerel.andztp.R.string.account_phone_number_error_text)),
                        errorFeatureName = ANALYTICS_PHONE_ERROR_FEATURE
                    )
                )
            }
            (etMobileNumber as UMAExtEditText).updateUMAExtEdittextBorder(hasFocus)
        }

        // While typing, non-empty text skips view model validation (the error is ""), so an
        // existing error clears and the text is stored as currentEmailAddress. Only an emptied
        // field is checked right away, as getInvalidEmailErrorText("").
        etEmail?.editTextView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                currentEmailId = editable
                handleEmailValidations(editable, true)
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Unused: Satisfies Interface.
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Unused: Satisfies Interface.
            }
        })

        // On focus loss the full view model check runs on the last edited text. The border is
        // redrawn only when the email edit field is displayed.
        etEmail?.editTextView?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus.not()) {
                handleEmailValidations(currentEmailId, false)
            }
            if (viewModel.canEmailEditFieldDisplayed) {
                (etEmail as UMAExtEditText).updateUMAExtEdittextBorder(hasFocus)
            }
        }

        // binding.contactInfoViewModel is the same instance as viewModel. The form is revalidated
        // only when the switch differs from its initial state; turning it back leaves the flag as
        // computed on the previous toggle.
        binding.switchOrderStatusUpdates.setOnCheckedChangeListener { _, checked ->
            binding.contactInfoViewModel?.currentNotificationEnabled = checked
            val initialNotificationEnabled = viewModel.initialNotificationEnabled
            if (initialNotificationEnabled != viewModel.currentNotificationEnabled) {
                checkIfAllFieldsValidated()
            }
        }

        // Each name watcher validates through the view model and toggles the field's error state.
        // The first-name flag tells the view model which rule and message to use.
        etFirstName?.let { editTextFirstName ->
            editTextFirstName.editTextView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // Unused: Satisfies Interface.
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    // Unused: Satisfies Interface.
                }

                override fun afterTextChanged(editable: Editable?) {
                    handleNameValidationResponse(editTextFirstName, editable, true)
                }
            })
        }

        etLastName?.let { editTextLastName ->
            editTextLastName.editTextView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // Unused: Satisfies Interface.
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    // Unused: Satisfies Interface.
                }

                override fun afterTextChanged(editable: Editable?) {
                    handleNameValidationResponse(editTextLastName, editable, false)
                }
            })
        }

        // While SNS is in progress, the view model flag decides whether names and email can be
        // edited. Otherwise they can be edited only outside edit-order mode. Email is locked
        // through isEnabled instead of setIsEditable.
        etFirstName?.setIsEditable(
            if (SNSOrderPreference.snsIsInProgress) viewModel.canNameEditFieldDisplayed
            else !progressiveFlowViewModel.isEditOrderMode()
        )

        etLastName?.setIsEditable(
            if (SNSOrderPreference.snsIsInProgress) viewModel.canNameEditFieldDisplayed
            else !progressiveFlowViewModel.isEditOrderMode()
        )

        etEmail?.editTextView?.isEnabled =
            if (SNSOrderPreference.snsIsInProgress)
                viewModel.canEmailEditFieldDisplayed
            else
                !progressiveFlowViewModel.isEditOrderMode()

        // The back button steps the shared flow back.
        binding.ivBackButton.setOnClickListener {
            progressiveFlowViewModel.onBackPressed()
        }
    }

    /**
     * In edit-order mode with changed contact info, this shows a yes/no popup: yes saves if the
     * form is valid, no steps back. With no changes it steps back at once. Outside edit-order mode
     * it dispatches on the view id: close uses onClosePressed during SNS and exits the whole flow
     * otherwise, back steps back, and any other id does nothing.
     */
    fun handleExitContactInfo(view: View) {
        if (viewModel.isEditOrderMode()) {
            val isUpdatesHappened = viewModel.checkForUpdatesInContactInfo()
            if (isUpdatesHappened) {
                trackDisplayPopup()
                displayPopupForEditOrderSubSections(
                    {
                        handleBtnYesPopupEditOrder()
                    },
                    {
                        handleBtnNoPopupEditOrder()
                    }
                )
            } else
                progressiveFlowViewModel.onBackPressed()
        } else {
            when (view.id) {
                com.dornerel.andztp.R.id.btnClose -> {
                    if (SNSOrderPreference.snsIsInProgress)
                        progressiveFlowViewModel.onClosePressed()
                    else
                        progressiveFlowViewModel.exitProgressiveFlow()
                }
                R.id.ivBackButton -> {
                    progressiveFlowViewModel.onBackPressed()
                }
            }
        }
    }

    /**
     * Reports the popup view with the modal link "edit-order|view".
     */
    private fun trackDisplayPopup() {
        reportAction(
            action = AnalyticsAction.CONTACT_INFO_MODAL_VIEW,
            data = AnalyticsReporter.mapWith(
                DataKeys.MODAL_LINK,
                "edit-order|view"
            )
        )
    }

    /**
     * Setting up observers to get the status as to whether the update request has succeeded or
     * has failed. Show dialogs and send analytics respectively.
     */
    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops delivery at onDestroyView, so the handlers touch
        // binding only while it is set.
        viewModel.updateTextOrderStatusLive.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated.isSuccess) {
                handleExitOnSuccessfulUserUpdated()
            } else {
                handleError(isUpdated)
            }
        }
    }

    private fun handleError(
        isUpdated: DataWrapper<Any?>
    ) {
        // The progress bar is hidden first, whatever the error. The feature and code are stored on
        // the shared error tracker, and a null code becomes "" and falls through to the else
        // branch.
        showProgressBar(false)
        AnalyticsErrorTracking.currentErrorFeature =
            String.format("PN:%s#F:%s#A:%s#M:%s", "checkout-landing", "contact-info", "checkout", "alert")
        AnalyticsErrorTracking.currentErrorCode = isUpdated.errorCode ?: ""

        // Both codes show the server message inline on the email field. Every branch trims the
        // message before its first "(", and leaves it whole when there is none; for example "Email
        // taken (x)" becomes "Email taken ".
        when (isUpdated.errorCode) {
            "OSMS-CHECKOUT-0032", // Handling both cases as the same response
            "OSMS-CHECKOUT-0033" -> {
                etEmail?.let { view ->
                    val errorConfig = AnalyticsErrorTracking.getErrorConfig(
                        apiCode = isUpdated.errorCode,
                        analyticsFeature = String.format(
                            "PN:%s#F:%s#A:%s#M:%s",
                            "checkout-landing",
                            "contact-info",
                            "checkout",
                            "inline"
                        ),
                        error = isUpdated.message.orEmpty().substringBefore("(")
                    )
                    AnalyticsErrorTracking.trackAction(
                        ANALYTICS_ERROR_ACTION,
                        errorConfig
                    )
                    showErrorForEditText(
                        view,
                        isUpdated.message.orEmpty().substringBefore("(")
                    )

                }
                // Marking the form invalid blocks resubmission until a field edit recomputes the
                // flag.
                viewModel.areAllContactFormFieldsValid = false
                adobeTrackAction(
                    ANALYTICS_ERROR_ACTION,
                    dataKeysForApiError(
                        isUpdated.message.orEmpty().substringBefore("("),
                        isUpdated.errorCode,
                        "checkout:contact-info"
                    )
                )
            }

            "OSMS-CHECKOUT-0040" -> {
                // This code gets a centred dialog with a refresh-cart title and message. OK
                // dismisses it and pops the activity's fragment back stack.
                displayError(
                    this.getString(R.string.refresh_cart),
                    this.getString(R.string.order_place_please_refresh_the_cart_to_continue),
                    { dialog, _ ->
                        dialog.dismiss()
                        activity?.supportFragmentManager?.popBackStack()
                    },
                    null,
                    Gravity.CENTER,
                    getString(R.string.new_checkout_okay)
                )
                adobeTrackAction(
                    ANALYTICS_ERROR_ACTION,
                    dataKeysForApiError(
                        isUpdated.message.orEmpty().substringBefore("("),
                        isUpdated.errorCode,
                        "checkout:contact-info"
                    )
                )
            }

            else -> {
                // Any other error shows its raw message. The positive action retries
                // handleSaveContactInfo with the current field values, so a repeated failure opens
                // this dialog again; the negative action only dismisses.
                displayError(
                    null,
                    isUpdated.message,
                    { _, _ ->
                        handleSaveContactInfo()
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                    },
                    Gravity.START,
                    null
                )

                adobeTrackAction(
                    ANALYTICS_ERROR_ACTION,
                    dataKeysForApiError(
                        isUpdated.message.orEmpty().substringBefore("("),
                        isUpdated.errorCode,
                        "checkout:contact-info"
                    )
                )
            }
        }
    }

    /**
     * When the contact info differs from its initial values, the shared flow is marked as
     * modified. In edit-order mode a changed phone number is also reported. dismissDialog then
     * hides the progress bar and navigates.
     */
    fun handleExitOnSuccessfulUserUpdated() {
        if (viewModel.checkForUpdatesInContactInfo()) {
            progressiveFlowViewModel.isAnySubsectionModified = true
            if (progressiveFlowViewModel.isEditOrderMode()) {
                if (viewModel.isPhoneModified())
                    reportAction(action = AnalyticsAction.EDIT_ORDER_PHONE_CHANGED)
            }
        }
        dismissDialog()
    }

    /**
     * CTA Click of Contact Info Section
     * Saves the user contact info
     */
    fun handleSaveContactInfo() {
        val dataKeys = HashMap<DataKeys, Any>()
        // Names from the view model take precedence, and field text is used only when they are
        // null. The email can be null, as fetchEmailAddress explains. The phone is passed through
        // getNumbersOnlyFromPhoneNumber before saving.
        binding.let {
            showProgressBar(true)
            // This is set before the save starts, so the success path in dismissDialog moves the
            // flow.
            isTriggeredFromContactInfo = true

            val firstNameToUse = viewModel.getContactFirstName() ?: etFirstName?.editTextView?.text.toString()
            val lastNameToUse = viewModel.getContactLastName() ?: etLastName?.editTextView?.text.toString()
            val emailAddressToUse = fetchEmailAddress()
            val extractedNumber = StringUtils.getNumbersOnlyFromPhoneNumber(etMobileNumber?.editTextView?.text.toString())

            viewModel.saveContactInfo(
                firstNameToUse,
                lastNameToUse,
                emailAddressToUse,
                extractedNumber
            )
        }
        // The text-update action fires only when the switch is on; the review-order action fires
        // on every save.
        val data = binding.switchOrderStatusUpdates.isChecked
        if (data) {
            adobeTrackAction("text_order_update", dataKeys)
        }
        adobeTrackAction("checkout:contact-info|review-order", dataKeys)

    }

    /**
     * Fetch updated email address based on flow
     */
    private fun fetchEmailAddress(): String? {
        var emailAddress: String? = null
        // The typed email is returned only when capture is enabled or SNS is in progress, and no
        // email came in the arguments. For example, arguments carrying an email make this return
        // null.
        if (viewModel.isEmailCaptureEnabled() || SNSOrderPreference.snsIsInProgress) {
            if (viewModel.emailAddress.isNotEmpty().not()){
                emailAddress =  etEmail?.editTextView?.text.toString()
            }
        }
        return emailAddress
    }

    private fun handleEmailValidations(editable: Editable?, fromTextChangeListener: Boolean) {
        // A non-empty value from the text watcher yields no error. Focus loss, or an empty value,
        // goes through the view model check.
        val error = if (!editable.isNullOrEmpty() && fromTextChangeListener) {
            ""
        } else viewModel.getInvalidEmailErrorText(
            if (!editable.isNullOrEmpty()) editable.toString() else ""
        )

        if (!error.isNullOrEmpty()) {
            etEmail?.let {
                showErrorForEditText(it, error)
            }
            // An invalid email clears the stored address before the error is reported.
            viewModel.currentEmailAddress = ""
            adobeTrackAction(
                ANALYTICS_ERROR_ACTION,
                dataKeysForApiError(
                    error,
                    errorFeatureName = "checkout:contact-info"
                )
            )
        } else {
            etEmail?.let {
                it.setShowError(false)
                it.update()
                viewModel.currentEmailAddress = etEmail?.value.toString()
            }
        }
        // The form flag is recomputed after every email check, whether it passed or failed.
        checkIfAllFieldsValidated()
    }

    private fun dismissDialog() {
        showProgressBar(false)
        // Navigation happens only for a save started here. In checkout mode the CONTACT step is
        // completed; otherwise the whole flow is exited.
        if (isTriggeredFromContactInfo) {
            if (isCheckoutMode())
                progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.CONTACT)
            else progressiveFlowViewModel.exitProgressiveFlow()
        }
    }

    /**
     * .not() applies only to isEditOrderMode(). The result is true in the progressive flow or
     * outside edit-order mode; for example, edit-order mode outside the progressive flow gives
     * false, and the flow exits.
     */
    private fun isCheckoutMode(): Boolean =
            viewModel.isProgressiveFlow || viewModel.isEditOrderMode()
                .not()

    /**
     * Reformats the digits as a US number after each edit. replace triggers this watcher again, so
     * isFormatting stops the recursion. Each edit cancels the pending timer and starts a new one,
     * so validation runs once, MILLI_SEC_IN_FUTURE after the last keystroke.
     */
    private fun TextView.afterPhoneTextChangedDelayed(afterTextChangedDelayed: (UMABaseEditText, String) -> Unit) {
        val countryCode = Locale.US.country
        this.addTextChangedListener(object : TextWatcher {
            private var isFormatting = false
            private var countDownTimer: CountDownTimer? = null

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Unused: Satisfies Interface.
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Unused: Satisfies Interface.
            }

            override fun afterTextChanged(editable: Editable?) {
                if (isFormatting || editable == null) return
                isFormatting = true
                val formattedNumber = PhoneNumberUtils.formatNumber(
                    StringUtils.getNumbersOnlyFromPhoneNumber(editable.toString()),
                    countryCode
                )
                // PhoneNumberUtils.formatNumber returns null for input it cannot format, and then
                // the typed text is left as is. Replacing only when the text differs avoids a
                // needless rewrite.
                if (!formattedNumber.isNullOrEmpty() && formattedNumber != editable.toString()) {
                    editable.replace(0, editable.length, formattedNumber)
                }
                isFormatting = false

                // Validate only once the user has paused typing
                countDownTimer?.cancel()
                countDownTimer = object : CountDownTimer(MILLI_SEC_IN_FUTURE, COUNTDOWN_INTERVAL) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Unused: Satisfies Interface.
                    }

                    override fun onFinish() {
                        // The timer can fire after the view is destroyed. Without this check the
                        // binding getter would throw.
                        if (_binding == null) return
                        val editText = etMobileNumber ?: return
                        // editable is read when the timer fires, so the check sees the latest text
                        // rather than the text at the keystroke.
                        val error = viewModel.getInvalidPhoneNumberErrorText(editable.toString())
                        if (error.isNullOrEmpty()) {
                            editText.setShowError(false)
                            editText.update()
                        } else {
                            afterTextChangedDelayed(editText, error)
                        }
                        checkIfAllFieldsValidated()
                    }
                }.start()
            }
        })
    }

    /**
     * Sets and shows the error text, announces it for accessibility, and applies the change with
     * update().
     */
    private fun showErrorForEditText(
        edittext: UMABaseEditText,
        errorString: String
    ) {
        edittext.setErrorTextView(errorString)
        edittext.setShowError(true)
        edittext.announceForAccessibility(errorString)
        edittext.update()
    }

    /**
     * Builds the event data with a feature and a message. ERROR_ID is added only when an id is
     * given.
     */
    private fun dataKeysForApiError(
        errorMessage: String,
        errorId: String? = null,
        errorFeatureName: String
    ): HashMap<DataKeys, Any> {
        val dataKeys = HashMap<DataKeys, Any>()
        dataKeys[DataKeys.ERROR_FEATURE] = errorFeatureName
        dataKeys[DataKeys.ERROR_MESSAGE] = errorMessage
        errorId?.let {
            dataKeys[DataKeys.ERROR_ID] = errorId
        }
        return dataKeys
    }

    private fun handleNameValidationResponse(
        editTextAnalyzed: UMABaseEditText,
        field: Editable?,
        isFirstName: Boolean
    ) {
        // The view model returns a pair: first tells whether there is an error, second holds the
        // message. A null editable skips validation and clears the error.
        val hasValidationError = field?.let {
            viewModel.handleNameValidations(
                field.toString(),
                isFirstName
            )
        }
        if (hasValidationError != null && hasValidationError.first) {
            editTextAnalyzed.setErrorTextView(hasValidationError.second)
            editTextAnalyzed.setShowError(true)
            editTextAnalyzed.announceForAccessibility(hasValidationError.second)
            editTextAnalyzed.update()
        } else {
            editTextAnalyzed.setShowError(false)
            editTextAnalyzed.update()
        }
        // re-validate the form only when the text differs from the initially loaded name
        if (isFirstName && field.toString() != viewModel.firstName ||
            !isFirstName && field.toString() != viewModel.lastName
        ) {
            // When the user restores the originally loaded name, the flag keeps its previous
            // value.
            checkIfAllFieldsValidated()
        }
    }

    /**
     * Based on views and input checking if all views are filled till returning true or false
     */
    internal fun checkIfAllFieldsValidated() {
        // The result is stored on the view model as the form's validity flag.
        viewModel.areAllContactFormFieldsValid = areAllFieldsValid()
    }

    /**
     * Returns a boolean as to whether all input fields are valid based on input and if any error occurred
     */
    private fun areAllFieldsValid(): Boolean {
        val binding: CheckoutContactInfoBinding = binding
        // The first matching branch sets the required fields. During SNS with no email in the
        // arguments, all four are required; with an email, names and phone. A returning user with
        // email capture enabled, outside edit-order mode, with both names loaded but no email,
        // needs email and phone. Any other returning user needs only the phone. Everyone else
        // needs names and phone.
        val etRequired = when {
            (SNSOrderPreference.snsIsInProgress ||
                (viewModel.isEmailCaptureEnabled() && !viewModel.isReturnUser())) &&
                viewModel.emailAddress.isEmpty() -> {
                arrayOf(
                    etFirstName, etLastName, etEmail, etMobileNumber
                )
            }

            (SNSOrderPreference.snsIsInProgress ||
                (viewModel.isEmailCaptureEnabled() && !viewModel.isReturnUser())) &&
                viewModel.emailAddress.isNotEmpty() -> {
                arrayOf(etFirstName, etLastName, etMobileNumber)
            }

            viewModel.isEmailCaptureEnabled() && viewModel.isReturnUser() &&
                !viewModel.isEditOrderMode() &&
                viewModel.firstName.isNotEmpty() && viewModel.lastName.isNotEmpty() &&
                viewModel.emailAddress.isEmpty() -> {
                arrayOf(etEmail, etMobileNumber)
            }

            viewModel.isEmailCaptureEnabled() && viewModel.isReturnUser() -> {
                arrayOf(etMobileNumber)
            }

            else -> {
                arrayOf(etFirstName, etLastName, etMobileNumber)
            }
        }
        var isFieldValid = true
        for (etView in etRequired) {
            // A field passes only if it exists, has a non-empty value and shows no error. The
            // first failing field returns false.
            isFieldValid = etView != null && !etView.value.isNullOrEmpty() && !etView.isErrorEnabled()
            if (!isFieldValid) {
                return false
            }
        }
        if (!isFieldValid &&
            viewModel.initialNotificationEnabled == viewModel.currentNotificationEnabled
        ) {
            return false
        }
        return true
    }

    private fun handleBtnNoPopupEditOrder() {
        // Reports the no choice, then steps back without saving.
        reportAction(action = AnalyticsAction.CONTACT_INFO_MODAL_CLICK_NO,
            data = AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, "edit-order|no"))
        progressiveFlowViewModel.onBackPressed()
    }

    private fun handleBtnYesPopupEditOrder() {
        // When any field is invalid, nothing is reported or saved.
        if (areAllFieldsValid()) {
            reportAction(action = AnalyticsAction.CONTACT_INFO_MODAL_CLICK_YES,
                data = AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, "edit-order|yes"))
            handleSaveContactInfo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view be collected. Later access through binding throws,
        // which is why the timer checks _binding.
        _binding = null
    }

    /**
     * @param showProgress - If true - disables the draggable property of bottom sheet and shows the
     * progress bar associated with the screen, otherwise hides it.
     */
    private fun showProgressBar(showProgress: Boolean) {
        // Bottom sheet dragging is disabled while the request runs. progressBar can be null in the
        // binding, so it is touched only when present.
        progressiveFlowViewModel.disableBottomSheetDrag(showProgress)
        binding.progressBar?.apply {
            visibility = if (showProgress) View.VISIBLE else View.GONE
        }
    }

    /**
     * Set the CTA text for Button based on flow
     *
     */
    fun setCTAText(): String {
        // A blank argument, including an empty or missing one, falls back to the default
        // call-to-action string.
        return if (btnText.isBlank()) {
            this.getString(R.string.continue_to_review_order)
        } else btnText
    }

    override fun getSellerId(): String? {
        // Delegates to the shared flow view model so analytics get the seller from the flow.
        return progressiveFlowViewModel.getAnalyticsSellerId()
    }

    companion object {
        /**
         * These keys must match the ones the caller puts in the arguments bundle that onCreate
         * reads.
         */
        const val ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER"
        const val ARG_FIRST_NAME = "ARG_FIRST_NAME"
        const val ARG_LAST_NAME = "ARG_LAST_NAME"
        const val ARG_EMAIL_ADDRESS = "ARG_EMAIL_ADDRESS"
        const val ARG_CART_ID = "ARG_CART_ID"
        const val ARG_ORDER_ID = "ARG_ORDER_ID"
        const val ARG_STORE_ID = "ARG_STORE_ID"
        const val ARG_VERSION_NUMBER = "ARG_VERSION_NUMBER"
        const val ARG_NOTIFICATION_ENABLED = "ARG_NOTIFICATION_ENABLED"
        const val ARG_IS_PROGRESSIVE_FLOW = "ARG_IS_PROGRESSIVE_FLOW"
        internal const val ARG_IS_FROM_SLOTS = "ARG_IS_FROM_SLOTS"
        const val ARG_SELLER_ID = "ARG_SELLER_ID"
        const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"

        val TAG = "ContactInfoFragment"

        // Timer values for the delayed phone number validation
        const val MILLI_SEC_IN_FUTURE: Long = 4000
        /**
         * The tick interval equals the total time, and onTick does nothing, so only onFinish
         * matters.
         */
        const val COUNTDOWN_INTERVAL: Long = 4000

        // Error Constants for Adobe
        private const val ANALYTICS_CONTACT_INFO_ERROR_FEATURE = "checkout:contact-info"
        /**
         * Used as the feature name for errors raised when the phone field changes focus.
         */
        private const val ANALYTICS_PHONE_ERROR_FEATURE = "contactinfophone-error"
        private const val ANALYTICS_ERROR_ACTION = "error"

    }
}
