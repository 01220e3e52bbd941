/*
 * Collects the missing email or phone number and requests a one-time code for it. Typed text goes
 * to the view model, which validates it. A save emits the value on submitLiveData, and this
 * fragment answers by calling the code use case. A refusal shows under the field; success hides
 * this step beneath the code step.
 */
package com.gg.uma.feature.progressiveprofiling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel.Companion.MOBILE_FACTOR_TYPE
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.repository.PPMobileOtpRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCaseImpl
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPEnterEmailViewModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentEnterEmailInfoBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import kotlinx.coroutines.launch

/**
 * The step of the progressive-profiling sheet ([ProgressiveProfilingBaseFragment]) that asks for
 * the missing email (or, in the mobile flow, phone number). The typed text goes to
 * [PPEnterEmailViewModel]; leaving the field with an invalid value shows its error; close ends the flow.
 * The value saved is sent a one-time code, which the code step ([PPOtpVerificationFragment]) checks.
 */
class PPEnterEmailFragment : Fragment() {

    /**
     * Nullable because it only exists between onCreateView and onDestroyView; every use goes
     * through ?. so late callbacks do nothing.
     */
    private var binding: FragmentEnterEmailInfoBinding? = null
    private lateinit var viewModel: PPEnterEmailViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // There is no factory, so the view model's defaults read isEmailVerificationFlow at this
        // moment. The sheet must set that flag before this step is created, as its onViewCreated
        // does.
        viewModel = ViewModelProvider(this)[PPEnterEmailViewModel::class.java]
        binding = FragmentEnterEmailInfoBinding.inflate(inflater, container, false).apply {
            fragment = this@PPEnterEmailFragment
            viewModel = this@PPEnterEmailFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every edit revalidates the text, toggles save and clears an error that is showing.
        binding?.emailEditText?.editTextView?.doAfterTextChanged { viewModel.onInputChanged(it?.toString()) }
        binding?.close?.setOnClickListener { (parentFragment as? ProgressiveProfilingBaseFragment)?.close() }
        // Each value emitted after a valid save starts one code request.
        viewModel.submitLiveData.observe(viewLifecycleOwner) { sendCode(it) }
    }

    /** Sends a code to the saved [value] and opens the code step for it; a refusal shows on the field. */
    private fun sendCode(value: String) = viewLifecycleOwner.lifecycleScope.launch {
        // The coroutine stops with the view. This flag picks both the request type and the
        // argument key below.
        val mobile = viewModel.checkForIsMobileProgressiveFlow()
        val customerId = UserPreferences(requireContext()).getSafeCustUuID().orEmpty()
        val otpUseCase = PPMobileOtpUseCaseImpl(PPMobileOtpRepositoryImpl())
        val result = if (mobile) {
            // Only digits are sent: "(555) 555-5555" becomes "5555555555".
            otpUseCase.fetchMobileOtp(CustomerPhoneNoSearchRequest(value.filter { it.isDigit() }), customerId, MOBILE_FACTOR_TYPE)
        } else {
            otpUseCase.fetchEmailOtp(EmailOtpRequest(value), customerId, Constants.EMAIL_FACTOR_TYPE)
        }
        // Hidden before the result is checked, so the progress ends on failure as well as on
        // success.
        viewModel.onSubmitFinished()
        val factor = result.data?.factors?.firstOrNull()
        // A success without any factor also counts as a failure. The message may be empty, and the
        // next edit clears the error.
        if (result.status != DataWrapper.STATUS.SUCCESS || factor == null) {
            viewModel.emailError.set(result.message.orEmpty())
            viewModel.isEmailErrorShown.set(true)
            return@launch
        }
        // The code step gets the value under its flow's key, plus the first factor's id and type
        // for verifying.
        val codeStep = PPOtpVerificationFragment.getInstance().apply {
            arguments = bundleOf(
                (if (mobile) PPOtpVerificationFragment.ARG_LINKED_PHONE else PPOtpVerificationFragment.ARG_LINKED_EMAIL) to value,
                PPOtpVerificationFragment.ARG_FACTOR_ID to factor.id,
                PPOtpVerificationFragment.ARG_FACTOR_TYPE to factor.factorType
            )
        }
        // Hiding instead of replacing keeps this step's view and text. The back-stack entry lets
        // back remove the code step and show this one again.
        parentFragmentManager.beginTransaction()
            .hide(this@PPEnterEmailFragment)
            .add(R.id.pp_fragment_container, codeStep, "PPOtpVerificationFragment")
            .addToBackStack("PPEnterEmailFragment")
            .commit()
    }

    /** Leaving the field checks it: an invalid, non-empty value shows the field's error. */
    fun onEmailFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) return
        val text = binding?.emailEditText?.editTextView?.text?.toString().orEmpty()
        // Only a non-blank value that failed validation gets the error, through the view model's
        // save path, which rejects it.
        if (text.isNotBlank() && viewModel.saveButtonEnabled.get() != true) viewModel.onClick(view, null)
    }

    override fun onDestroyView() {
        // Drops the view reference once the view is gone.
        binding = null
        super.onDestroyView()
    }
}
