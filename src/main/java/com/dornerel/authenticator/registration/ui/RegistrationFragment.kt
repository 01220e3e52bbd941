/*
 * Runs a sign-up form whose first name, last name, email, password and phone fields are backed by
 * a RegistrationViewModel that is bound into the layout together with this fragment. Focus-change
 * and editor-action handlers run the view model's local checks and move accessibility focus onto a
 * field's error text. The view model's LiveData pushes email and phone availability results back
 * through two observers, which set error text and flags on the view model. Submitting checks the
 * network, shows a progress dialog and observes the view model's register call. On success it
 * either signs in through the view model and reports the token to RegistrationActions, or passes
 * the email and password straight to the callback and pops the back stack. Error dialogs go
 * through the shared CoreUIUtils.alertDialog slot, which is dismissed on pause.
 */
package com.dornerel.authenticator.registration.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.telephony.PhoneNumberUtils
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthRegistrationFragmentBinding
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.RegistrationAnalyticsActions
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.coreui.util.CoreUIUtils
import java.util.Locale
import java.util.regex.Pattern

/**
 * Settings, callback and analytics are held in lateinit properties rather than in the arguments
 * Bundle, so an instance must be built through newInstance before its view is created.
 */
@Deprecated("Registration code is no longer used in UMA-app, depreciated as per LM-21968")
class RegistrationFragment : Fragment() {

    companion object {

        const val URL_PRIVACY_POLICY = "https://www.grocer.example/about-us/our-policies/privacy-policy.html"
        const val URL_TERMS_AND_CONDITIONS = "https://www.grocer.example/about-us/our-policies/terms-of-use.html"
        const val TAG = "RegistrationFragment"
        /**
         * Keys under which the email and password are put into the Intent built after a
         * registration that does not sign in automatically.
         */
        const val PASSWORD = "password"
        const val EMAIL = "email"
        /**
         * Analytics action names: REGISTRATION2 is sent with field-level email or phone error
         * text, REGISTRATION4 with the message of a failed submit.
         */
        const val REGISTRATION2 = "REGISTRATION2"
        const val REGISTRATION4 = "REGISTRATION4"

        /**
         * Assigns the three lateinit dependencies directly on the new fragment; onCreateView reads
         * registrationSettings, so skipping this factory leaves it uninitialized and throws there.
         */
        @JvmStatic
        fun newInstance(
            comeFrom: String,
            regSettings: RegistrationSettings,
            callback: RegistrationActions,
            analyticsActions: RegistrationAnalyticsActions
        ): RegistrationFragment {
            val frag = RegistrationFragment()
            frag.registrationSettings = regSettings
            frag.registrationCallback = callback
            frag.registrationAnalyticsActions = analyticsActions
            return frag
        }
    }

    private var phoneTextWatcher: TextWatcher? = null
    internal lateinit var registrationAnalyticsActions: RegistrationAnalyticsActions

    internal lateinit var registrationCallback: RegistrationActions
    /**
     * The one progress dialog shared by startProgressDialog and endProgressDialog; null means none
     * is open, and endProgressDialog resets it so the next start creates a fresh one.
     */
    var dialog: ProgressDialog? = null
    lateinit var firstName: FormEditText
    lateinit var lastName: FormEditText
    private lateinit var registrationSettings: RegistrationSettings
    var backFragmentTag: String = ""
    /**
     * Assigned in onCreateView; every handler below reaches views through it, so none of them may
     * run before the view exists.
     */
    lateinit var binding: AndAuthRegistrationFragmentBinding
    private lateinit var vm: RegistrationViewModel
    lateinit var analyticsData: MutableList<Pair<String, String>>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, onPrepareOptionsMenu is not called for this fragment and the host's menu
        // items would stay visible.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.and_auth_registration_fragment, container, false
        )

        // The view model is scoped to this fragment and built by a factory from the attached
        // context and the injected settings.
        vm = ViewModelProviders.of(
            this,
            RegistrationViewModel.Factory(
                context!!,
                registrationSettings
            )
        ).get(RegistrationViewModel::class.java)

        // Exposes this fragment and the view model to the layout's binding expressions.
        binding.fragment = this
        binding.viewmodel = vm
        // OR-ing the underline flag keeps any paint flags the layout already set on the terms and
        // privacy buttons.
        binding.regContent.buttonTerms.paintFlags =
            binding.regContent.buttonTerms.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.regContent.buttonPrivacy.paintFlags =
            binding.regContent.buttonPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed, so
        // results never reach a dead binding.
        vm.validatePhoneLiveData.observe(viewLifecycleOwner, mPhoneValidateObserver)
        vm.validateEmailLiveData.observe(viewLifecycleOwner, mEmailValidateObserver)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val rootView = binding.root
        // Focusing the root and announcing the sign-up label gives screen-reader users a known
        // starting point each time the fragment resumes.
        rootView.requestFocus()
        rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        rootView.announceForAccessibility(getString(R.string.signup_button))

    }

    /**
     * Replaces the field's filters with one that rejects any inserted text that has no word
     * character. For example a typed space is dropped and announced, while a pasted "a b" passes
     * because it contains "a".
     */
    private fun setSpaceFilter(edit: EditText) {
        val filter = object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Deletions call the filter with an empty source; returning it lets the removal go
                // through.
                if (source == "") {
                    return source
                }
                val blockCharacterSet = "[\\w]+"
                val pattern = Pattern.compile(blockCharacterSet)
                val matcher = pattern.matcher(source.toString())

                // find() only needs one letter, digit or underscore anywhere in the inserted
                // chunk, not a match of the whole chunk.
                if (matcher.find()) {
                    return source
                }
                val msg = getString(R.string.reg1_invalid_char)
                sendAccessibilityMessage(msg)
                // Returning an empty string discards the insertion, after the invalid-character
                // message has been sent as an accessibility announcement.
                return ""
            }
        }
        // Assigning a new array drops any filters set earlier, such as a length limit from the
        // layout.
        edit.filters = arrayOf<InputFilter>(filter)
    }

    private fun onRegistrationSuccess() {
        // With autoSignIn the progress dialog from onRegistrationClicked stays open until the
        // sign-in result arrives below.
        if (registrationSettings.autoSignIn) {

            val

                    credentials =
                UserCredentials(vm.email, vm.password)


            // Clear token livedata observers used by post-registration sign in
            vm.tokenLiveData.removeObservers(viewLifecycleOwner)

            // returns proper mapped token or Error
            vm.postRegistrationSignIn(
                credentials
            ).observe(viewLifecycleOwner, Observer {
                // Closes the progress dialog whatever the sign-in outcome.
                endProgressDialog()
                // Success needs status SUCCESS and non-null data; any other result reports failure
                // with the wrapper's message, or an empty string when it has none.
                if (it.status != null && it.status == DataWrapper.STATUS.SUCCESS && it.data != null) {
                    if (it.data != null) {
                        // The data is cast to OktaAccessToken, so a different payload type on a
                        // SUCCESS result throws a ClassCastException here.
                        registrationCallback.onPostRegistrationSignInSuccess(
                            it.data as OktaAccessToken,
                            vm.email, vm.password
                        )
                    } else {
                        registrationCallback.onPostRegistrationSignInFail(
                            vm.email,
                            it.message ?: ""
                        )
                    }
                } else {
                    registrationCallback.onPostRegistrationSignInFail(
                        vm.email,
                        it.message ?: ""
                    )
                }
            })

        } else {
            // Without auto sign-in the credentials go straight to the callback, and popping the
            // back stack removes this form.
            val data = Intent()
            data.putExtra(
                EMAIL,
                vm.email
            )
            data.putExtra(
                PASSWORD,
                vm.password
            )
            registrationCallback.onRegistrationSuccess(vm.email, vm.password)
            fragmentManager?.popBackStack()
        }
    }


    private fun onRegistrationFailure(errormessage: String?) {
        // A null message skips both the analytics event and the dialog, so the user sees nothing
        // for that failure.
        errormessage?.let { message ->
            registrationAnalyticsActions.trackRegistrationAction(
                REGISTRATION4,
                message
            )
            // Scrolls the form back to the top before the dialog appears.
            binding.regContent.scrollMain.scrollTo(0, 0)
            // The alert dialog slot is shared through CoreUIUtils; dismissing the old one before
            // replacing it keeps at most one such dialog on screen.
            CoreUIUtils.alertDialog?.dismiss()
            CoreUIUtils.alertDialog = AlertDialog.Builder(context!!).create()
            CoreUIUtils.alertDialog?.setTitle("Server Error")
            // An empty server message falls back to the generic service-problem text.
            CoreUIUtils.alertDialog?.setMessage(if (message.isEmpty()) getString(R.string.auth_service_problem_text) else message)
            CoreUIUtils.alertDialog?.setButton(
                AlertDialog.BUTTON_POSITIVE,
                "OK"
            )
            { dialog, _ ->
                dialog.dismiss()
            }
            CoreUIUtils.alertDialog?.show()
        }
    }

    fun onTermsClicked() {
        openWebPage(URL_TERMS_AND_CONDITIONS)
    }

    fun onPrivacyClicked() {
        openWebPage(URL_PRIVACY_POLICY)
    }

    /**
     * The intent is started only when some activity resolves it, so a device without a browser
     * just ignores the tap; a detached fragment (null activity) also skips it.
     */
    private fun openWebPage(url: String) {
        val webpage = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        if (activity?.packageManager?.let { intent.resolveActivity(it) } != null) {
            startActivity(intent)
        }

    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Clearing the menu hides every option-menu item while this form is shown.
        menu.clear()
    }

    /**
     * Entry point for the submit action; nothing happens when the fragment has no context.
     */
    fun onRegistrationClicked() {
        context?.let { context ->
            if (!NetworkUtils.isNetworkAvailable(context)) {
                CoreUIUtils.alertDialog?.dismiss()
                CoreUIUtils.alertDialog = AlertDialog.Builder(context).create()
                CoreUIUtils.alertDialog?.setTitle(getString(R.string.auth_network_problem))
                CoreUIUtils.alertDialog?.setMessage(getString(R.string.auth_no_internet_connection))
                CoreUIUtils.alertDialog?.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    getString(android.R.string.ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                CoreUIUtils.alertDialog?.show()
            } else {
                // The dialog's message is the fixed text "Please wait...." rather than a string
                // resource.
                startProgressDialog("Please wait....", context)
                vm.register().observe(this, Observer {
                    if (it != null) {
                        // Without auto sign-in the dialog closes as soon as any result arrives;
                        // with it, onRegistrationSuccess or the failure branch closes it.
                        if (!registrationSettings.autoSignIn) {
                            endProgressDialog()
                        }
                        // Either a non-null errorCode or a FAILED status counts as failure, so a
                        // wrapper carrying an error code is treated as failed even if its status
                        // says otherwise.
                        if (it.errorCode != null || (it.status != null && it.status ==
                                DataWrapper.STATUS.FAILED
                            )
                        ) {
                            Log.d(TAG, "registration failed with error" + it.message)
                            onRegistrationFailure(it.message)
                            // Needed for the auto sign-in case, where the dialog was left open
                            // above.
                            endProgressDialog()

                        } else {
                            Log.d(TAG, "registration success")
                            onRegistrationSuccess()
                        }
                    } else {
                        // A null wrapper is only logged; no dialog or callback follows.
                        Log.d(TAG, "registration failed")
                    }

                })

            }
        }
    }

    /**
     * On leaving the field with its error already flagged, accessibility focus moves to the error
     * text; no new check runs here.
     */
    fun onFirstNameFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        Log.v(
            TAG,
            "First name onFocusChange() hasFocus? $hasFocus"
        )
        if (!hasFocus) {
            if (vm.isFirstNameErrorShown) {
                binding.regContent.tvFirstName.errorMessageView.apply {
                    // Posting defers the focus move until the current focus change has been
                    // processed, then the TYPE_VIEW_FOCUSED event makes screen readers read the
                    // error.
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }
    }

    /**
     * Runs the first-name check when the keyboard's Next key is pressed.
     */
    fun onFirstNameEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            vm.checkFirstNameErrors()
            if (vm.isFirstNameErrorShown) {
                binding.regContent.tvFirstName.errorMessageView.apply {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
                // Returning true consumes the Next action, so focus stays on the error instead of
                // moving to the next field; false lets default handling advance.
                return true
            }
        }
        return false
    }

    fun onLastNameFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        Log.v(
            TAG,
            "Last name onFocusChange() hasFocus? $hasFocus"
        )
        if (!hasFocus) {
            if (vm.isLastNameErrorShown) {
                binding.regContent.tvLastName.errorMessageView.apply {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }
    }

    /**
     * Unlike the first-name handler it runs no check and relies on isLastNameErrorShown as already
     * set.
     */
    fun onLastNameEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (vm.isLastNameErrorShown) {
                binding.regContent.tvLastName.errorMessageView.apply {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
                return true
            }
        }
        return false
    }

    fun onEmailFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        Log.v(
            TAG,
            "Email onFocusChange() hasFocus? $hasFocus"
        )
        if (!hasFocus) {
            // The email field runs only local checks on blur; whether the address is already taken
            // arrives through mEmailValidateObserver.
            vm.checkLocalEmailErrors()
            if (vm.isEmailErrorShown) {
                binding.regContent.tvEmailAddress.errorMessageView.apply {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }

                }
            } else {
                vm.isEmailErrorShown = false
            }
        }
    }

    /**
     * Turns a failed email validation into error text on the view model, records it for analytics,
     * and makes the error text clickable. A null errorCode skips the text mapping but still marks
     * the error as shown.
     */
    private fun onNWEmailError(errorCode: String?, errorMessage: String?) {
        Log.v(
            TAG,
            "Email validation failed with $errorCode"
        )
        if (errorCode != null) {
            // These four codes all map to the same already-registered message, passed through
            // formatErrorMessages so any sign-in phrase or phone number in it becomes a link.
            when (errorCode) {
                "RSS01021E" -> {
                    vm.emailError = formatErrorMessages(
                        SpannableStringBuilder(
                            getString(R.string.email_already_registered)
                        )
                    )
                }
                "RSS01022E" -> {
                    vm.emailError = formatErrorMessages(
                        SpannableStringBuilder(
                            getString(R.string.email_already_registered)
                        )
                    )
                }
                "OSEC0016E" -> {
                    vm.emailError = formatErrorMessages(
                        SpannableStringBuilder(
                            getString(R.string.email_already_registered)
                        )
                    )
                }

                "OSEC0023E" -> {
                    vm.emailError = formatErrorMessages(
                        SpannableStringBuilder(
                            getString(R.string.email_already_registered)
                        )
                    )
                }
                else -> {
                    // Unknown codes show the server's message, or a fixed fallback when that is
                    // null.
                    if (errorMessage != null) {
                        vm.emailError =
                            errorMessage
                    } else {
                        vm.emailError =
                            "Email address was not valid."
                    }
                }
            }
            vm.isEmailErrorShown =
                true
            vm.emailStatus = true
        }

        // This flag is set whether or not an errorCode was given, so the block below always runs.
        vm.isEmailErrorShown = true
        // The tracked text is whatever emailError holds now, which may still be the previous error
        // when errorCode was null.
        registrationAnalyticsActions.trackRegistrationAction(
            REGISTRATION2,
            vm.emailError.toString()
        )


        if (vm.isEmailErrorShown) {
            binding.regContent.tvEmailAddress.errorMessageView.apply {
                handler.post {
                    requestFocus()
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                // LinkMovementMethod is what lets the ClickableSpans added by formatErrorMessages
                // receive taps.
                isClickable = true
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Adds a red link to the first sign-in phrase and to the first dashed phone number in the
     * text, mutating and returning the same builder. It also sets link movement on both the phone
     * and email error views.
     */
    private fun formatErrorMessages(ss: SpannableStringBuilder): SpannableStringBuilder {
        val message = ss.toString()
        // Case-insensitive and allows an optional space, so "Sign in", "signin" and "sign into"
        // all match.
        val signIntoPattern = Pattern.compile("sign[ ]?(into|in)", Pattern.CASE_INSENSITIVE)
        // Uses en dashes, not hyphens, as separators. For example "1–800–555–0100" matches, while
        // "1-800-555-0100" does not.
        val phoneNumberPattern = Pattern.compile("\\d–\\d{1,3}–\\d{1,3}–\\d{1,4}")

        binding.regContent.tvPhoneNumOrCC.errorMessageView.movementMethod = LinkMovementMethod.getInstance()
        binding.regContent.tvEmailAddress.errorMessageView.movementMethod = LinkMovementMethod.getInstance()

        var matcher = signIntoPattern.matcher(message)
        // Only the first match is linked. For "Please sign in to continue" the span covers "sign
        // in", from index 7 to 14.
        if (matcher.find()) {
            val signIntoClickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    registrationCallback.onRegistrationErrorSignInClicked()
                    // After notifying the callback, this form is removed from the back stack.
                    fragmentManager?.popBackStack()
                }
            }
            val startPos = matcher.start()
            val endPos = matcher.end()
            ss.setSpan(
                signIntoClickable,
                startPos,
                endPos,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val red = ContextCompat.getColor(context!!, R.color.safeway_standard_red_2)
            ss.setSpan(
                ForegroundColorSpan(red),
                startPos,
                endPos,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        matcher = phoneNumberPattern.matcher(message)
        if (matcher.find()) {
            // The dialer is opened with the number from the contact_number resource, not the
            // digits matched in the message.
            val callClickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(getString(R.string.contact_number))
                    if (activity?.packageManager?.let { intent.resolveActivity(it) } != null) {
                        startActivity(intent)
                    }
                }
            }
            val startPos = matcher.start()
            val endPos = matcher.end()
            ss.setSpan(
                callClickable,
                startPos,
                endPos,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val red = ContextCompat.getColor(context!!, R.color.safeway_standard_red_2)
            ss.setSpan(
                ForegroundColorSpan(red),
                startPos,
                endPos,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ss
    }

    /**
     * On blur the password is rechecked, and focus goes to its error text when one is shown.
     */
    fun onPasswordFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        Log.v(
            TAG,
            "Password onFocusChange() hasFocus? $hasFocus"
        )
        if (!hasFocus) {
            vm.checkPasswordErrors()
            if (vm.isPasswordErrorShown) {
                binding.regContent.tvPassword.errorMessageView.apply {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            } else {
                vm.isPasswordErrorShown = false
            }
        }
    }

    /**
     * Same as the first-name editor action: recheck, then consume Next only when an error is
     * shown.
     */
    fun onPasswordEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            vm.checkPasswordErrors()
            if (vm.isPasswordErrorShown) {

                binding.regContent.tvPassword.errorMessageView.apply {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * No validation runs here; phone results come from mPhoneValidateObserver, and this only
     * refocuses an error that is already shown.
     */
    fun onPhoneFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        if (!hasFocus) {

            if (vm.isPhoneErrorShown) {
                binding.regContent.tvPhoneNumOrCC.errorMessageView.apply {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }
    }


    /**
     * Reformats the stored phone using US formatting rules, for example "5551234567" becomes
     * "(555) 123-4567".
     */
    private fun formatValidPhoneNumber() {
        vm.phone = PhoneNumberUtils.formatNumber(
            vm.phone,
            Locale.US.country
        )
    }

    /**
     * An empty phone is left untouched.
     */
    private fun unformatPhoneNumber() {
        if (vm.phone.isNotEmpty()) {
            vm.phone = getUnformattedPhoneNumber(vm.phone)
        }
    }

    /**
     * Extension on Context that hides the soft keyboard attached to the given view's window.
     */
    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /**
     * Applies a phone-availability result to the view model flags and error text.
     */
    private val mPhoneValidateObserver = Observer<DataWrapper<RegistrationEmailNPhoneValidationResponse?>> {

        // Results whose id differs from the phone currently typed are stale and ignored, so a slow
        // response for an older number cannot overwrite the current state.
        if (vm.getUnformattedPhoneNumber(vm.phone) == it.id) {
            vm.isPhoneValidationProgressShown = false
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // notInUse == false means the number is taken; a null data or null flag falls to
                // the else branch and counts as valid.
                if (it.data?.notInUse == false) {
                    vm.isPhoneValidated = false
                    vm.isPhoneErrorShown = true
                    // Picks the program name inserted into the in-use message, depending on the
                    // view model's banner check.
                    if (vm.isExceptionalBanners()) {
                        vm.phoneError = getString(
                            R.string.phone_already_inuse_message,
                            getString(R.string.loyalty_Program_text)
                        )
                    } else {
                        vm.phoneError = getString(
                            R.string.phone_already_inuse_message,
                            getString(R.string.club_card_text)
                        )
                    }

                    // The plain message is replaced by a spannable copy so its sign-in phrase or
                    // phone number becomes a link.
                    vm.phoneError = formatErrorMessages(SpannableStringBuilder(vm.phoneError))
                    binding.regContent.tvPhoneNumOrCC.errorMessageView.apply {
                        handler.post {
                            requestFocus()
                            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }

                    }

                } else {
                    // A valid number is reformatted for display, which changes the text length.
                    vm.isPhoneValidated = true
                    vm.isPhoneErrorShown = false
                    formatValidPhoneNumber()
                }
                vm.phoneStatus = true
            } else {
                // A failed lookup shows the server message, or an empty string, as the phone
                // error.
                vm.isPhoneValidated = false
                vm.isPhoneErrorShown = true
                vm.phoneError = it.message ?: ""
                vm.phoneStatus = true
                binding.regContent.tvPhoneNumOrCC.errorMessageView.apply {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }

                }
            }
        }
        // Runs for every result, stale ones included. After 100 ms it puts the cursor at the end
        // of the phone field, after any reformatting has changed its length.
        Handler().postDelayed({
            binding.regContent.tvPhoneNumOrCC.editTextView.setSelection(
                binding.regContent.tvPhoneNumOrCC.editTextView.length()
            )
        }, 100)

    }

    /**
     * Maps the known phone error codes to string resources, with several codes sharing the
     * already-registered text; any other code uses the server message.
     */
    private fun onNWPhoneError(errorCode: String?, errorMessage: String?) {
        val phoneMsg = when (errorCode) {
            "RSS01000E" -> SpannableStringBuilder(
                getString(R.string.error_rss01000e)
            )
            "RSS01010E" -> SpannableStringBuilder(
                getString(
                    R.string.error_rss01010e
                )
            )
            "RSS01031E" -> SpannableStringBuilder(
                getString(
                    R.string.error_rss01031e
                )
            )

            "RSS01032E" -> SpannableStringBuilder(
                getString(
                    R.string.phone_already_registered
                )
            )
            "RSS01033E" -> SpannableStringBuilder(
                getString(
                    R.string.error_rss01033e
                )
            )

            "RSS01103E" -> SpannableStringBuilder(
                getString(
                    R.string.phone_already_registered
                )
            )
            "RSS01106E" -> SpannableStringBuilder(
                getString(
                    R.string.error_rss01106e
                )
            )
            else -> {
                SpannableStringBuilder(errorMessage)
            }
        }

        // The mapped text is linkified, shown as the phone error and sent as a REGISTRATION2
        // analytics event.
        vm.phoneError = formatErrorMessages(phoneMsg)
        vm.isPhoneErrorShown = true
        registrationAnalyticsActions.trackRegistrationAction(
            REGISTRATION2,
            vm.phoneError.toString()
        )

        if (vm.isPhoneErrorShown) {
            binding.regContent.tvPhoneNumOrCC.errorMessageView.apply {
                handler.post {
                    requestFocus()
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }

                // Clickable plus LinkMovementMethod is what makes the added spans respond to taps.
                isClickable = true
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Shows one indeterminate progress dialog, or updates its message when one is already visible.
     * Back can cancel it, but a touch outside cannot.
     */
    fun startProgressDialog(msg: String, context: Context?) {
        try {
            // An existing dialog that is no longer showing is left as is and no new one is made,
            // until endProgressDialog clears the field.
            if (dialog != null) {
                if (dialog?.isShowing == true) {
                    dialog?.setMessage(msg)
                }
            } else {
                dialog = ProgressDialog.show(
                    context, "", msg, true
                )
                dialog?.setCancelable(true)
                dialog?.setCanceledOnTouchOutside(false)
                dialog?.setOnDismissListener {
                    Log.v(
                        TAG,
                        "Progress dialog dismissed."
                    )
                }
            }
            // The log line is written only when the settings enable logging.
            if (registrationSettings.loggingEnabled) {
                Log.i(
                    TAG,
                    "----->>--inside start dialog"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses the dialog if visible and always clears the reference, so calling it twice is
     * harmless.
     */
    fun endProgressDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                try {
                    dialog!!.dismiss()
                } catch (e: Exception) {
                }
            }
            // Clearing the field lets the next startProgressDialog build a fresh dialog instead of
            // reusing a dismissed one.
            dialog = null
        }
    }

    /**
     * Removes hyphens, parentheses and spaces, for example "(555) 123-4567" becomes "5551234567";
     * other characters such as "+" or "." are kept.
     */
    private fun getUnformattedPhoneNumber(phoneNumber: String): String {
        val regex = "-|[(]|[)]| ".toRegex()
        val replace = ""
        return phoneNumber.replace(regex, replace)
    }

    /**
     * Applies an email-availability result. Results for an address other than the current vm.email
     * are ignored, and the validating-progress flag is cleared for the matching one.
     */
    private val mEmailValidateObserver = Observer<DataWrapper<RegistrationEmailNPhoneValidationResponse?>> {
        if (vm.email == it.id) {
            vm.validatingEmailProgress = false

            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // An address that is in use gets the linkified in-use message, and accessibility
                // focus moves onto that error.
                if (it.data?.notInUse == false) {
                    vm.emailError = getString(R.string.email_already_inuse_message)
                    vm.emailError = formatErrorMessages(SpannableStringBuilder(vm.emailError))
                    vm.isEmailErrorShown = true

                    binding.regContent.tvEmailAddress.errorMessageView.apply {
                        handler.post {
                            requestFocus()
                            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    }

                } else {
                    // An available address clears any earlier error and marks the email as
                    // validated.
                    vm.emailError = ""
                    vm.isEmailErrorShown = false
                    vm.isEmailValidated = true
                }
                vm.emailStatus = true
            } else {
                // Non-success results go through the error-code mapping in onNWEmailError.
                onNWEmailError(it.errorCode, it.message)
            }

        }
    }

    /**
     * True only when accessibility is on and touch exploration is also active, which is the
     * screen-reader mode.
     */
    private fun isAccessibilityEnabled(): Boolean {
        val am = activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return am.isEnabled && am.isTouchExplorationEnabled
    }

    /**
     * Sends the text as an announcement event, only when accessibility is enabled; the event
     * carries this app's package name.
     */
    private fun sendAccessibilityMessage(msg: String) {
        val am = activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (am.isEnabled) {
            val event = AccessibilityEvent.obtain()
            @Suppress("DEPRECATION")
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.packageName = activity?.packageName
            event.text.add(msg)
            am.sendAccessibilityEvent(event)
        }
    }

    /**
     * Dismisses the shared alert dialog so it does not stay on screen once the fragment is no
     * longer in the foreground.
     */
    override fun onPause() {
        super.onPause()
        CoreUIUtils.alertDialog?.dismiss()
    }
}
