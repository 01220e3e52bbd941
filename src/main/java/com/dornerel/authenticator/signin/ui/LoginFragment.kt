/*
 * Shows the sign-in form and connects it to SignInViewModel and the host's SignInActions
 * callbacks. onCreateView binds the layout, gets the view model from a factory that carries the
 * configuration, and observes its sign-in LiveData, passing each new result to the callback as a
 * success, a password expiry or a failure. The layout calls back into onLoginClick and the
 * focus-change handlers, which check the network or refresh field hints and errors through the
 * view model. onResume starts one automatic sign-in when the configuration holds both credentials,
 * and onPause closes the shared network alert.
 */
package com.dornerel.authenticator.signin.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthSigninFragmentBinding
import com.dornerel.authenticator.token.api.OktaStatusMessages
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.CoreUIUtils

/**
 * Sign-in form screen. It must be built through newInstance, which sets signInConfiguration and
 * signInCallback; an instance the system recreates without them removes itself.
 */
open class LoginFragment : Fragment() {
    
    /**
     * Set in onCreateView through SignInViewModel.Factory and scoped to this fragment, so the same
     * view model and its state survive configuration changes.
     */
    lateinit var vm: SignInViewModel
    lateinit var binding: AndAuthSigninFragmentBinding
    lateinit var liveData: LiveData<DataWrapper<OktaAccessToken>>
    
    protected lateinit var signInCallback: SignInActions
    protected lateinit var signInConfiguration: SignInConfiguration
    
    private var autoSignInStarted = false
    private var handledResult: DataWrapper<OktaAccessToken>? = null
    
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.

         * @return A new instance of fragment LoginFragment.
         */
        @JvmStatic
        fun newInstance(settings: SignInConfiguration, callback: SignInActions): LoginFragment {
            // The configuration and callback are kept only as fields, not as arguments, so a
            // fragment the system recreates lacks them; onCreateView checks for that.
            return LoginFragment().also {
                it.signInConfiguration = settings
                it.signInCallback = callback
            }
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!::signInCallback.isInitialized) {
            // Recreated by the system without newInstance's configuration and callback: close it.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            // Returning null gives the fragment no view, so none of the setup below runs for this
            // instance.
            return null
        }
        // Required for onPrepareOptionsMenu to be called, which forwards to the host callback.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.and_auth_signin_fragment, container, false)
        
        
        // Resize mode shrinks the window above the soft keyboard so the form fields stay reachable
        // while typing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        
        activity?.applicationContext?.also { ctx ->
            val factory: ViewModelProvider.Factory = SignInViewModel.Factory(ctx, signInConfiguration)
            vm = ViewModelProviders.of(this, factory).get(SignInViewModel::class.java)
            
            vm.also {
                liveData = it.signInLiveData
                // Observing with viewLifecycleOwner ties the subscription to the current view, so
                // a destroyed view receives no more results.
                liveData.observe(viewLifecycleOwner) {
                    // LiveData replays its current value to each new observer, for example when
                    // the view is rebuilt from the back stack; this reference check keeps the same
                    // result from reaching the callback twice.
                    if (it === handledResult) return@observe
                    handledResult = it
                    // Any result that carries data counts as success, whatever its message, and
                    // the callback receives the credentials held in the view model.
                    it.data?.also { acessToken ->
                        signInCallback.onLoginSuccess(acessToken, vm.username, vm.password)
                    } ?: run {
                        // Every result without data ends the progress state before the code
                        // chooses between the password-expired path and the general failure path.
                        vm.isProgressBarShown = false
                        
                        //Handle Password Expire scenario
                        if (it.message == OktaStatusMessages.PASSWORD_EXPIRED.status) {
                            signInCallback.onPasswordExpired(vm.username, vm.password)
                        } else {
                            signInCallback.onLoginFailed(it.message ?: "")
                            onLoginFailure(it.message)
                            // Move accessibility focus to the server error once it is shown
                            Handler().postDelayed({
                                         binding.textViewServerError.requestFocus()
                                          binding.textViewServerError.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                    }, 500)
                        }
                    }
                }
            }
        }
        
        //Init value for FromInsideMessageShown
        vm!!.isFromInsideMessageShown = signInConfiguration.isFromInside
        // The fragment variable lets the layout call onLoginClick and the focus handlers, and vm
        // supplies field values, hints and errors.
        binding.fragment = this
        binding.vm = vm
        binding.signinActions = signInCallback
        
        return binding.root
    }
    
    override fun onResume() {
        super.onResume()
        
        // Signs in automatically only when the configuration carries both an email and a password.
        // This runs at most once per fragment instance.
        if (!autoSignInStarted && ::signInConfiguration.isInitialized && !signInConfiguration.email.isNullOrBlank() && !signInConfiguration.password.isNullOrBlank()) {
            autoSignInStarted = true
            // signIn still validates the fields, so invalid preset credentials show field errors
            // instead of sending a request.
            vm!!.signIn()
        }
    }
    
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        signInCallback.onLoginFragmentPrepareOptions()
    }
    
    fun onLoginClick() {
        // Does nothing while the fragment has no context.
        context?.let { ctx ->
            if (NetworkUtils.isNetworkAvailable(ctx)) {
                vm.signIn()
            } else {
                //Network Error Alert
                CoreUIUtils.alertDialog?.dismiss()
                CoreUIUtils.alertDialog = AlertDialog.Builder(ctx).create()
                CoreUIUtils.alertDialog?.setTitle(getString(R.string.auth_network_problem))
                CoreUIUtils.alertDialog?.setMessage(getString(R.string.auth_no_internet_connection))
                CoreUIUtils.alertDialog?.setButton(
                    AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok)
                ) { dialog, which -> dialog.dismiss() }
                CoreUIUtils.alertDialog?.show()
            }
        }
    }
    
    /**
     * A null message leaves the current error text unchanged.
     */
    fun onLoginFailure(message: String?) {
        message?.let {
            vm.signInError = it
        }
    }
    
    /**
     * Clears the progress indicator and the server error text shown in the form.
     */
    fun onPostLoginCompleted() {
        vm.isProgressBarShown = false
        vm.signInError = ""
    }
    
    /**
     * Leaving the field validates it and restores its hint text, while entering it clears the
     * hint; emailHintEnabled follows the focus state.
     */
    fun onEmailFocusChange(view: View, hasFocus: Boolean) {
        vm.emailHintEnabled = hasFocus;
        if (!hasFocus) {
            vm.showUsernameError()
            vm.emailHint = resources.getString(R.string.auth_hint_enter_email)
        } else {
            vm.emailHint = ""
        }
    }
    
    /**
     * Same pattern as the email field, applied to the password hint and error.
     */
    fun onPasswordFocusChange(view: View, hasFocus: Boolean) {
        vm.passwordHintEnabled = hasFocus;
        if (!hasFocus) {
            vm.showPasswordError()
            vm.passwordHint = resources.getString(R.string.auth_hint_enter_password)
        } else {
            vm.passwordHint = ""
        }
    }
    
    override fun onPause() {
        super.onPause()
        // Closes the network alert so it does not stay on screen after the fragment stops being in
        // the foreground.
        CoreUIUtils.alertDialog?.dismiss()
    }
    
}
