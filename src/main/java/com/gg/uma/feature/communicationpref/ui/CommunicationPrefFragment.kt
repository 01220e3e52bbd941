/*
 * Screen that lists the user's communication preferences. The view model is built in onCreate, and
 * onViewCreated binds the layout, installs the adapter, attaches observers and then requests the
 * preferences. Each non-null response clears the loading flag, moves focus to the title for screen
 * readers and hands the list to the view model to sort. Tapping a row opens the opt choice screen
 * with that item. The list is fetched again when the fragment is shown after being hidden, and
 * push notification state is refreshed on every resume.
 */
package com.gg.uma.feature.communicationpref.ui

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.communicationpref.adapter.CommunicationPrefAdapter
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.response.Preferences
import com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CommunicationPrefBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences

import java.io.Serializable

class CommunicationPrefFragment : BaseFragment(R.layout.communication_pref),
    CommunicationPrefAdapter.ItemSelected {
    /**
     * Set only in initViewModel, which needs a non-null context; onViewCreated and the observers
     * rely on it being set.
     */
    private lateinit var mViewModel: CommunicationPrefViewModel
    /**
     * Nulled in onDestroyView so the destroyed view is not held, and every use goes through a safe
     * call.
     */
    private var binding: CommunicationPrefBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = mViewModel
            toolbarComPref.setNavigationOnClickListener {
                activity?.onBackPressed()
            }

        }
        // No item animations run when the list is replaced.
        binding?.rvPreferences?.itemAnimator = null
        binding?.rvPreferences?.adapter = CommunicationPrefAdapter(this)
        setUpObserver()
        mViewModel.getCommunicationPreferences()
    }

    private fun initViewModel() {
        context?.let { context ->
            val repository = CommunicationPrefRepository()
            mViewModel = ViewModelProvider(
                this,
                CommunicationPrefViewModel.Factory(
                    context, repository, UserPreferences(requireContext())
                )
            ).get(
                CommunicationPrefViewModel::class.java
            )
        }
    }

    private fun setUpObserver() {
        // Loading starts as true and is cleared only when a non-null response arrives.
        mViewModel._isAPILoading.value = true
        observeCommunicationsResponse()
        setUpnavigationObserver()
    }

    private fun observeCommunicationsResponse() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again on the next onViewCreated.
        mViewModel.communicationPrefsLiveData.observe(viewLifecycleOwner) { commPrefResponse ->
            commPrefResponse?.let {
                mViewModel._isAPILoading.value = false
                binding?.tvTitle?.requestFocus()
                binding?.tvTitle?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                mViewModel.sortPreferencesList(it.preferences)
            }
        }
    }

    private fun setUpnavigationObserver() {
        mViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->
            view?.let {
                Navigation.findNavController(it).navigate(navigation.screenNavigationAction, navigation.extraData)
            }
        }
    }

    override fun onItemClicked(preferenceObject: Preferences) {
        val navOptions = findNavController()
        val bundle = Bundle().apply {
            // Preferences must be Serializable, or this cast throws ClassCastException.
            putSerializable("PREF_DATA", preferenceObject as Serializable)
        }
        navOptions.navigate(R.id.optChoiceFragment, bundle)
    }

    override fun onResume() {
        super.onResume()
        mViewModel.updatePushNotification()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mViewModel.getCommunicationPreferences()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
