package com.gg.uma.feature.progressiveprofiling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel
import com.dornerel.mcommerce.android.databinding.FragmentEmailDetailsBinding

/**
 * The "already linked" step of the progressive-profiling sheet: the entered email / number
 * belongs to another account ([PPEmailDetailsViewModel]). The shopper picks the linked account or
 * the signed-in one and continues; back returns to the entry step, close ends the flow.
 */
class PPEmailDetailsFragment : Fragment() {

    private var binding: FragmentEmailDetailsBinding? = null
    private lateinit var viewModel: PPEmailDetailsViewModel

    /** The account picked: true for the linked one, false for the signed-in one. */
    var isLinkedAccountSelected: Boolean = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this)[PPEmailDetailsViewModel::class.java]
        arguments?.let {
            viewModel.setMobileProgressiveFlowEnabled(it.getBoolean(ARG_MOBILE_FLOW, false))
            viewModel.setAccounts(
                it.getString(ARG_LOGGED_EMAIL), it.getString(ARG_LOGGED_MOBILE),
                it.getString(ARG_LINKED_EMAIL), it.getString(ARG_LINKED_MOBILE),
            )
        }
        binding = FragmentEmailDetailsBinding.inflate(inflater, container, false).apply {
            fragment = this@PPEmailDetailsFragment
            ppEmailDetailsViewmodel = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    fun onLinkedEmailBtnClicked() = selectAccount(linked = true)

    fun onLinkedMobileBtnClicked() = selectAccount(linked = true)

    fun onLoggedEmailBtnClicked() = selectAccount(linked = false)

    fun onLoggedMobileBtnClicked() = selectAccount(linked = false)

    /** Goes on with the picked account: the result reaches the sheet's other steps. */
    fun onContinueButtonClicked() {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY, Bundle().apply { putBoolean(RESULT_LINKED_ACCOUNT, isLinkedAccountSelected) }
        )
        parentFragmentManager.popBackStack()
    }

    fun onBackClicked() {
        parentFragmentManager.popBackStack()
    }

    fun onCloseClicked() {
        (parentFragment as? ProgressiveProfilingBaseFragment)?.close() ?: parentFragmentManager.popBackStack()
    }

    private fun selectAccount(linked: Boolean) {
        isLinkedAccountSelected = linked
        binding?.linkedEmailContainer?.isSelected = linked
        binding?.linkedMobileContainer?.isSelected = !linked
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_KEY = "pp_email_details"
        const val RESULT_LINKED_ACCOUNT = "linked_account"
        const val ARG_MOBILE_FLOW = "mobile_flow"
        const val ARG_LOGGED_EMAIL = "logged_email"
        const val ARG_LOGGED_MOBILE = "logged_mobile"
        const val ARG_LINKED_EMAIL = "linked_email"
        const val ARG_LINKED_MOBILE = "linked_mobile"
    }
}
