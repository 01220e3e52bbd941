/*
 * Shows one of two preference screens, "DIETARY_PREF_FOR_YOU" or "ALLERGIES_RESTRICTIONS_PREF",
 * chosen by the "tab_name" argument, and reports analytics for the screen shown. The view model is
 * created in onCreate, so it exists before onViewCreated binds it to the layout and loads the
 * "data_model" records into it. Afterwards the fragment reacts only to navigation events from the
 * view model. The no-preference and update buttons store a response and go back, and any other
 * action id is navigated to directly. The binding lives from onViewCreated until onDestroyView
 * clears it.
 */
package com.gg.uma.feature.dietarypreferences.ui

import android.os.Bundle
import android.text.SpannableString
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferences
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.feature.dietarypreferences.viewmodel.DietPreferencesViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentDietsAndAllergiesRestrictionsLayoutBinding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.underline

class DietsAndAllergiesRestrictionPreferenceFragment :
    BaseFragment(R.layout.fragment_diets_and_allergies_restrictions_layout) {

    companion object {
        val TAG = "DietsAndAllergiesRestrictionPreferenceFragment"
    }

    private lateinit var viewModel: DietPreferencesViewModel
    private var binding: FragmentDietsAndAllergiesRestrictionsLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title: String
        val skipLinkText: SpannableString
        // A missing or unknown tab_name throws IllegalArgumentException, so the caller must pass
        // one of the two values. Each branch assigns both title and skipLinkText, which lets the
        // vals be read below.
        when (arguments?.getString("tab_name") ?: throw IllegalArgumentException("Invalid Screen type:")) {
            "DIETARY_PREF_FOR_YOU" -> {
                title = getString(R.string.diets_you_shop_for)
                skipLinkText = getString(R.string.i_don_t_have_a_specific_diet).underline()
                AnalyticsReporter.trackState(AnalyticsScreen.DIETS_YOU_SHOP)
            }
            "ALLERGIES_RESTRICTIONS_PREF" -> {
                title = getString(R.string.allergies_restrictions)
                skipLinkText = getString(R.string.i_don_t_have_any_restrictions).underline()
                AnalyticsReporter.trackState(AnalyticsScreen.DIET_ALLERGIES_RESTRICTIONS)
            }
            else -> throw IllegalArgumentException("Invalid Screen type:")
        }
        // The fragment itself is bound as lifecycleOwner and as the fragment variable, so layout
        // click handlers can call back into it.
        binding = FragmentDietsAndAllergiesRestrictionsLayoutBinding.bind(view).apply {
            lifecycleOwner = this@DietsAndAllergiesRestrictionPreferenceFragment
            fragment = this@DietsAndAllergiesRestrictionPreferenceFragment
            model = viewModel
            setTitle(title)
            setSkipText(skipLinkText)
        }
        // This applies the title, skip text and model to the views right away instead of on the
        // next frame.
        binding?.executePendingBindings()
        // When no "data_model" list is passed, the view model is not given any data here.
        arguments?.getParcelableArrayList<DietaryPreferences>("data_model")?.let { viewModel.setData(it) }
        observeGlobalScreenNavigation()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(DietPreferencesViewModel::class.java)
    }

    private fun observeGlobalScreenNavigation() {
        // The observer is tied to viewLifecycleOwner, and the view?.let skips an event that
        // arrives after the view is gone.
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navModel ->
            view?.let { view ->
                when (navModel.screenNavigationAction) {
                    R.id.diet_no_preference_btn -> {
                        // The response comes from the event's extra bundle under "data_model" and
                        // may be null, which is passed on as is.
                        emitResponse(navModel.extraData?.getParcelable("data_model"))
                        // The analytics action text depends on the tab. An unknown tab throws
                        // here, after emitResponse has already run.
                        when (arguments?.getString("tab_name")) {
                            "DIETARY_PREF_FOR_YOU" -> {
                                AnalyticsReporter.reportAction(
                                    AnalyticsAction.NO_DIETARY_PREFERENCE_ACTION,
                                    AnalyticsReporter.mapWith(
                                        DataKeys.ACTION,
                                        "diets-you-shop|no-diet-restrictions"
                                    )
                                )
                            }
                            "ALLERGIES_RESTRICTIONS_PREF" -> {
                                AnalyticsReporter.reportAction(
                                    AnalyticsAction.NO_DIETARY_PREFERENCE_ACTION,
                                    AnalyticsReporter.mapWith(
                                        DataKeys.ACTION,
                                        "allergies-and-restrictions|no-restrictions"
                                    )
                                )
                            }
                            else -> throw IllegalArgumentException("Invalid Screen type:")
                        }
                    }
                    // The update path emits the response the same way but reports no analytics
                    // action.
                    R.id.diet_update_btn -> emitResponse(navModel.extraData?.getParcelable("data_model"))
                    else -> Navigation.findNavController(view).navigate(
                        navModel.screenNavigationAction,
                        navModel.extraData
                    )
                }
            }
        }
    }

    private fun emitResponse(response: DietaryPreferencesResponse?) {
        // The possibly null response is saved under "DIETARY_PREF_RESPONSE" in the current back
        // stack entry's savedStateHandle before the back press runs.
        findNavController().currentBackStackEntry?.savedStateHandle?.set("DIETARY_PREF_RESPONSE", response)
        requireActivity().onBackPressed()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Hides the bottom navigation bar while this screen is shown.
     */
    override fun shouldShowBottomNavigation() = false
}
