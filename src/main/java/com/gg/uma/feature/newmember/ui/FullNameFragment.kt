package com.gg.uma.feature.newmember.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gg.uma.feature.newmember.viewmodel.FullNameViewModel
import com.dornerel.mcommerce.android.databinding.FragmentFullNameBinding
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository

/**
 * The profile's full-name form (fragment_full_name). A touch outside the fields closes the
 * keyboard (so the focused field is checked); save checks both names and, when valid, sends
 * them to the profile service, tells profile & preferences to refetch (its PERSONAL_INFO_KEY
 * result) and goes back.
 */
class FullNameFragment : Fragment() {

    private var binding: FragmentFullNameBinding? = null

    private val viewModel: FullNameViewModel by lazy {
        ViewModelProvider(this)[FullNameViewModel::class.java]
    }

    /** Closes the keyboard and clears the focus when the screen outside the fields is touched. */
    @SuppressLint("ClickableViewAccessibility")
    val onTouchListener: View.OnTouchListener = View.OnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            activity?.currentFocus?.clearFocus()
        }
        false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentFullNameBinding.inflate(inflater, container, false)
        b.fragment = this
        b.fullNameViewModel = viewModel
        binding = b
        return b.root
    }

    /** The fields open on the customer's name as the profile holds it, each checked as if typed. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val preferences = UserPreferences(requireContext())
        preferences.firstName?.let { b.firstName.editTextView.setText(it); viewModel.setFirstName(it) }
        preferences.getLastName()?.let { b.lastName.editTextView.setText(it); viewModel.setLastName(it) }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Checks both names as typed; when valid, saves them and returns to the opening screen. */
    fun saveContactInfo() {
        val b = binding ?: return
        viewModel.setFirstName(b.firstName.editTextView.text?.toString().orEmpty())
        viewModel.setLastName(b.lastName.editTextView.text?.toString().orEmpty())
        if (!viewModel.areAllContactFormFieldsValid) return
        val saved = MutableLiveData<DataWrapper<ProfileResponse>>()
        saved.observe(viewLifecycleOwner) {
            if (it.status != DataWrapper.STATUS.SUCCESS) return@observe
            UserPreferences(requireContext()).apply { firstName = viewModel.firstName; setLastName(viewModel.lastName) }
            requireActivity().supportFragmentManager.setFragmentResult(
                ProfileAndPreferencesFragment.REQUEST_KEY, bundleOf(ProfileAndPreferencesFragment.PERSONAL_INFO_KEY to true)
            )
            findNavController().popBackStack()
        }
        ProfileRepository().updateFullName(saved, viewModel.firstName, viewModel.lastName)
    }
}
