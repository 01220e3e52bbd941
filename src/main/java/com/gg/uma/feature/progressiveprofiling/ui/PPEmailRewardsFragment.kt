package com.gg.uma.feature.progressiveprofiling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel
import com.dornerel.mcommerce.android.databinding.FragmentEmailRewardsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences

/**
 * The last step of the progressive-profiling sheet ([ProgressiveProfilingBaseFragment]), shown
 * after the code check ([PPOtpVerificationFragment]): the verified email or phone number, the
 * rewards it earns and the marketing consent for it. The save button sends the consent the box
 * shows for the shopper's offers preference; the close icon leaves it as it was. Both end the flow.
 */
class PPEmailRewardsFragment : Fragment() {

    private var binding: FragmentEmailRewardsBinding? = null
    private lateinit var viewModel: PPEmailRewardsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(
            this,
            PPEmailRewardsViewModel.Factory(CommunicationPrefRepository(), UserPreferences(requireContext()))
        )[PPEmailRewardsViewModel::class.java]
        arguments?.let { args ->
            viewModel.linkedEmail.set(args.getString(PPEmailDetailsFragment.ARG_LINKED_EMAIL).orEmpty())
            viewModel.loggedPhoneNumber.set(args.getString(ARG_LOGGED_MOBILE_NUMBER).orEmpty())
            viewModel.isEmailProgressiveProfile.set(args.getBoolean(ARG_IS_EMAIL_PROGRESSIVE_PROFILE))
        }
        binding = FragmentEmailRewardsBinding.inflate(inflater, container, false).apply {
            fragment = this@PPEmailRewardsFragment
            viewModel = this@PPEmailRewardsFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setContentDescForCollapsedLearnMore()
        viewModel.communicationPrefsLiveData.observe(viewLifecycleOwner) { response ->
            response?.preferences?.let { viewModel.handlePreferencesList(it) }
        }
        viewModel.getNewCommunicationPreferences()
        binding?.learnMoreArrow?.setOnClickListener { toggleLearnMore() }
        binding?.linkHeading?.setOnClickListener { toggleLearnMore() }
    }

    /** Shows or hides the consent's details under the checkbox. */
    private fun toggleLearnMore() {
        val subText = binding?.marketCommunicationDescriptionSubText ?: return
        if (subText.visibility == View.VISIBLE) {
            subText.visibility = View.GONE
            viewModel.setContentDescForCollapsedLearnMore()
        } else {
            subText.visibility = View.VISIBLE
            viewModel.setContentDescForExpandedLearnMore()
        }
    }

    /**
     * [isSave] is the save button: the consent the checkbox shows is sent first. The close icon
     * ends the flow without changing it.
     */
    fun onCloseClicked(isSave: Boolean) {
        if (isSave) {
            val optIn = binding?.marketCommunicationCheckbox?.isChecked == true
            viewModel.getUpdateRequestObj(optIn)?.let { viewModel.updateOptInChoice(it) }
        }
        (parentFragment as? ProgressiveProfilingBaseFragment)?.close()
            ?: parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_LOGGED_MOBILE_NUMBER = "logged_mobile_number"
        const val ARG_IS_EMAIL_PROGRESSIVE_PROFILE = "isEmailProgressiveProfile"

        fun getInstance(): PPEmailRewardsFragment = PPEmailRewardsFragment()
    }
}
