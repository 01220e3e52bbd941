/*
 * Shows the program terms screen, bound to a ProgramTermsViewModel built by a provider that needs
 * the fragment's context. After binding, the fragment observes the view model's navigation events.
 * A back_click action pops the parent container's back stack, and any other action id is navigated
 * to with its extra data.
 */
package com.gg.uma.feature.dietarypreferences.ui

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation

import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.dietarypreferences.viewmodel.ProgramTermsViewModel
import com.gg.uma.feature.dietarypreferences.viewmodel.ProgramTermsViewModelProvider
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProgramTermsBinding

class ProgramTermsFragment : BaseFragment(R.layout.fragment_program_terms) {

    companion object {
        val TAG = "ProgramTermsFragment"
    }

    private var binding: FragmentProgramTermsBinding? = null

    /**
     * The viewModels delegate creates the view model lazily, so requireContext runs only on first
     * access, which happens in onViewCreated once the fragment is attached.
     */
    private val programTermsViewModel: ProgramTermsViewModel by viewModels {
        ProgramTermsViewModelProvider(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is set only here and cleared in onDestroyView, so it is null outside the
        // view's lifetime.
        binding = DataBindingUtil.bind(view)
        binding?.also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewmodel = programTermsViewModel
        }
        observeGlobalScreenNavigation()
    }

    fun observeGlobalScreenNavigation() {
        programTermsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenModel ->
            view?.let { view ->
                if (screenModel.screenNavigationAction == R.id.back_click) {
                    // Back is handled by the parent container, not by the NavController.
                    onBackBtnClicked()
                } else {
                    Navigation.findNavController(view)
                        .navigate(screenModel.screenNavigationAction, screenModel.extraData)
                }
            }
        }
    }

    fun onBackBtnClicked() {
        (parentFragment as? BaseContainerFragment)?.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
