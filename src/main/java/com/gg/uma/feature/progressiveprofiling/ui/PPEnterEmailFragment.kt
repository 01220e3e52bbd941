package com.gg.uma.feature.progressiveprofiling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPEnterEmailViewModel
import com.dornerel.mcommerce.android.databinding.FragmentEnterEmailInfoBinding

/**
 * The step of the progressive-profiling sheet ([ProgressiveProfilingBaseFragment]) that asks for
 * the missing email (or, in the mobile flow, phone number). The typed text goes to
 * [PPEnterEmailViewModel]; leaving the field with an invalid value shows its error; close ends the flow.
 */
class PPEnterEmailFragment : Fragment() {

    private var binding: FragmentEnterEmailInfoBinding? = null
    private lateinit var viewModel: PPEnterEmailViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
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
        binding?.emailEditText?.editTextView?.doAfterTextChanged { viewModel.onInputChanged(it?.toString()) }
        binding?.close?.setOnClickListener { (parentFragment as? ProgressiveProfilingBaseFragment)?.close() }
    }

    /** Leaving the field checks it: an invalid, non-empty value shows the field's error. */
    fun onEmailFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) return
        val text = binding?.emailEditText?.editTextView?.text?.toString().orEmpty()
        if (text.isNotBlank() && viewModel.saveButtonEnabled.get() != true) viewModel.onClick(view, null)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
