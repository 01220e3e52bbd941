/*
 * Screen that edits dietary preferences: it binds its layout to a fragment-scoped
 * PickedForYouViewModel and feeds that model the preferences held in the activity-scoped
 * MainActivityViewModel. Navigation events from the view model become navigator calls,
 * confirmation dialogs and analytics reports. The view model's API progress stream drives a
 * spinner and a retry dialog, or on success a write-back to the activity model followed by a
 * return to home. The activity model is fetched in onCreate so the observers registered in
 * onViewCreated can use it. A back stack result under DIETARY_PREF_RESPONSE also refills the view
 * model, and a snackbarDietaryPrefSaved flag is left on the home entry after a save.
 */
package com.gg.uma.feature.dietarypreferences.ui

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.Status
import com.gg.uma.extension.TwoButtonAlertData
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.feature.dietarypreferences.viewmodel.PickedForYouViewModel
import com.gg.uma.feature.dietarypreferences.viewmodel.PickedForYouViewModelProvider
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentDietaryPrefPickedForYouBinding
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The layout id goes to BaseFragment's constructor, and onViewCreated binds the resulting view
 * rather than inflating one.
 */
class PickedForYouFragment : BaseFragment(R.layout.fragment_dietary_pref_picked_for_you) {

    /**
     * Valid only between onViewCreated and onDestroyView. It is cleared in onDestroyView so the
     * fragment does not keep a destroyed view hierarchy.
     */
    private var binding: FragmentDietaryPrefPickedForYouBinding? = null

    /**
     * Scoped to this fragment, so its state, such as isUserStatusSet, outlives a view recreation
     * but not the fragment. The provider is built with the fragment's context.
     */
    private val pickedForYouViewModel: PickedForYouViewModel by viewModels {
        PickedForYouViewModelProvider(requireContext())
    }
    /**
     * Shared with the activity and its other fragments, and owns dietaryPreferencesLiveData. It is
     * set in onCreate, before any observer in onViewCreated reads it.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel

    override fun shouldShowBottomNavigation() = false

    companion object {
        private const val TAG = "PickedForYouFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDietaryPrefPickedForYouBinding.bind(view)

        // Lets binding expressions observe LiveData with the view's lifecycle and call into the
        // view model.
        binding?.let {
            it.lifecycleOwner = this@PickedForYouFragment.viewLifecycleOwner
            it.viewmodel = pickedForYouViewModel
        }

        // The flag defaults to false when there are no arguments or the key is absent. It is
        // assigned before trackStateFromMediumBanner runs.
        pickedForYouViewModel.launchedFromMediumBanner =
            arguments?.getBoolean("ARG_IS_FROM_DIETARY_NO_ITEM_BANNER") ?: false
        pickedForYouViewModel.trackStateFromMediumBanner()
        // All three observers use viewLifecycleOwner, so they are removed with the view and
        // registered again if the view is recreated.
        observeGlobalScreenNavigation()
        observeDietaryPreferenceResponse()
        observeAPIProgressLiveData()
    }

    private fun observeDietaryPreferenceResponse() {
        // Each emission replaces the view model's data, and a null response passes null to
        // setData. The screen-state analytics call runs only for the first emission in the view
        // model's life, because the isUserStatusSet flag lives in the view model and survives view
        // recreation.
        mainActivityViewModel.dietaryPreferencesLiveData.observe(viewLifecycleOwner) { response ->
            pickedForYouViewModel.setData(response?.data as DietaryPreferencesResponse?)

            if (!pickedForYouViewModel.isUserStatusSet) {
                pickedForYouViewModel.isUserStatusSet = true
                pickedForYouViewModel.trackState()
            }
        }
    }

    private fun observeAPIProgressLiveData() {
        pickedForYouViewModel.get_apiProgressLiveData().observe(viewLifecycleOwner) {
            configureApiStateAndProgressObserver(it.status, it.message, it.data)
        }
    }

    /**
     * LOADING shows the spinner, SUCCESS and ERROR hide it, and any other status falls to the
     * empty branch and is ignored.
     */
    fun configureApiStateAndProgressObserver(
        status: Status, message: String?, data: Any?
    ) {
        when (status) {
            Status.LOADING -> showProgress()
            Status.SUCCESS -> {
                hideProgress()
                (data as? DataWrapper<DietaryPreferencesResponse?>)?.let {
                    mainActivityViewModel.dietaryPreferencesLiveData.value = it
                    pickedForYouViewModel.trackAnalyticsUpdateAction()
                    navBackWithAnimation()
                }
            }
            Status.ERROR -> {
                hideProgress()
                // The positive button retries through updateDietaryPreference, and the negative
                // button only dismisses the dialog.
                displayError(null, getString(R.string.sorry_were_having_trouble_updating), { _, _ ->
                    pickedForYouViewModel.updateDietaryPreference()
                }, { dialog, _ ->
                    dialog.dismiss()
                }, Gravity.CENTER)
            }
            else -> {}
        }
    }

    private fun observeGlobalScreenNavigation() {
        // view?.let drops any event that arrives while the fragment has no view. Action ids not
        // matched below are passed straight to the navigator, together with extraData.
        pickedForYouViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            view?.let {
                when (screenNavigation.screenNavigationAction) {
                    R.id.action_pickedForYouFragment_to_dietsYouShopFragment -> {
                        Navigation
                            .findNavController(it).navigate(
                                R.id.dietsYouShopFragment,
                                screenNavigation.extraData
                            )
                    }
                    R.id.action_pickedForYouFragment_to_programTermsFragment ->
                        Navigation.findNavController(it).navigate(R.id.programTermsFragment)
                    R.id.back_click -> {
                        pickedForYouViewModel.trackAnalyticsCloseAction()
                        onBackBtnClicked()
                    }

                    // Opening the dialog, cancelling and confirming each report
                    // QUIT_DIETARY_PREF_ACTION with a different MODAL_LINK value. Only the confirm
                    // button leaves the screen, through onBackBtnClicked.
                    R.id.dietaryPrefQuitAlert -> {
                        AnalyticsReporter.reportAction(
                            AnalyticsAction.QUIT_DIETARY_PREF_ACTION,
                            AnalyticsReporter.mapWith(
                                key = DataKeys.MODAL_LINK,
                                value = "quit-dietary-preference|view"
                            )
                        )

                        val dialogTitle: String = getString(R.string.are_you_share_you_want_to_quit)
                        val dialogDescription: String = getString(R.string.your_changes_not_saved)
                        val primaryButtonText: String = getString(com.dornerel.andztp.R.string.cancel)
                        val primaryButtonClick: View.OnClickListener = View.OnClickListener {
                            AnalyticsReporter.reportAction(
                                AnalyticsAction.QUIT_DIETARY_PREF_ACTION,
                                AnalyticsReporter.mapWith(
                                    key = DataKeys.MODAL_LINK,
                                    value = "quit-dietary-preference|cancel"
                                )
                            )
                        }
                        val secondaryButtonText: String = getString(R.string.yes_i_want_to_quit)
                        val secondaryButtonClick: View.OnClickListener =
                            View.OnClickListener {
                                AnalyticsReporter.reportAction(
                                    AnalyticsAction.QUIT_DIETARY_PREF_ACTION,
                                    AnalyticsReporter.mapWith(
                                        key = DataKeys.MODAL_LINK,
                                        value = "quit-dietary-preference|yes-want-to-quit"
                                    )
                                )
                                onBackBtnClicked()
                            }

                        showTwoButtonAlertDialog(TwoButtonAlertData(dialogTitle,
                            dialogDescription,
                            primaryButtonText,
                            primaryButtonClick,
                            secondaryButtonText,
                            secondaryButtonClick,
                            iconResId = 0))
                    }

                    // Each of the three remove alerts uses the same flow: the primary button calls
                    // updateNoRestrictionsNoSpecificDie and then updateDietaryPreference, and the
                    // secondary button has no listener. Here isDietVisible is false,
                    // isAllergyVisible is true, and the dialog cannot be cancelled.
                    R.id.removeAllAllergyAlerts -> {

                        val dialogTitle: String = getString(R.string.remove_all_restrictions_title)
                        val dialogDescription: String = getString(R.string.remove_all_restrictions_message)
                        val primaryButtonText: String = getString(R.string.yes_remove_selections)
                        val secondaryButtonText: String = getString(R.string.no_continue_editing)

                        val primaryButtonClick: View.OnClickListener = View.OnClickListener {
                            pickedForYouViewModel.updateNoRestrictionsNoSpecificDie(
                                isDietVisible = false,
                                isAllergyVisible = true
                            )
                            pickedForYouViewModel.updateDietaryPreference()
                        }

                        showTwoButtonAlertDialog(TwoButtonAlertData(dialogTitle,
                            dialogDescription,
                            primaryButtonText,
                            primaryButtonClick,
                            secondaryButtonText,
                            null,
                            isCancelable = false,
                            iconResId = 0))
                    }

                    // Same flow with the flags reversed, isDietVisible true and isAllergyVisible
                    // false. This dialog also cannot be cancelled.
                    R.id.removeAllDietAlerts -> {

                        val dialogTitle: String = getString(R.string.remove_all_diets_title)
                        val dialogDescription: String = getString(R.string.remove_all_diets_message)
                        val primaryButtonText: String = getString(R.string.yes_remove_selections)
                        val secondaryButtonText: String = getString(R.string.no_continue_editing)

                        val primaryButtonClick: View.OnClickListener = View.OnClickListener {
                            pickedForYouViewModel.updateNoRestrictionsNoSpecificDie(
                                isDietVisible = true,
                                isAllergyVisible = false
                            )
                            pickedForYouViewModel.updateDietaryPreference()
                        }

                        showTwoButtonAlertDialog(TwoButtonAlertData(dialogTitle,
                            dialogDescription,
                            primaryButtonText,
                            primaryButtonClick,
                            secondaryButtonText,
                            null,
                            isCancelable = false,
                            iconResId = 0))
                    }

                    // Both flags are true here. Unlike the other two remove alerts, isCancelable
                    // is not passed, so TwoButtonAlertData's default applies.
                    R.id.removeAllSelectionsAlert -> {

                        val dialogTitle: String = getString(R.string.remove_all_selections_title)
                        val dialogDescription: String = getString(R.string.remove_all_selections_message)
                        val primaryButtonText: String = getString(R.string.yes_remove_all_selections)
                        val secondaryButtonText: String = getString(R.string.no_continue_editing)

                        val primaryButtonClick: View.OnClickListener = View.OnClickListener {
                            pickedForYouViewModel.updateNoRestrictionsNoSpecificDie(
                                isDietVisible = true,
                                isAllergyVisible = true
                            )
                            pickedForYouViewModel.updateDietaryPreference()
                        }

                        showTwoButtonAlertDialog(TwoButtonAlertData(dialogTitle,
                            dialogDescription,
                            primaryButtonText,
                            primaryButtonClick,
                            secondaryButtonText,
                            null,
                            iconResId = 0))
                    }

                    else -> {
                        Navigation
                            .findNavController(it)
                            .navigate(screenNavigation.screenNavigationAction, screenNavigation.extraData)
                    }
                }
            }
        }

        // Reads a result that another screen puts on this fragment's back stack entry under
        // "DIETARY_PREF_RESPONSE". subCategory is null when dietaryPreferences is null or empty.
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            // An observer registered on a recreated view receives the stored response again,
            // because the handle keeps it until onBackBtnClicked removes the key.
            getLiveData<DietaryPreferencesResponse>("DIETARY_PREF_RESPONSE").observe(viewLifecycleOwner) { response ->
                pickedForYouViewModel.setData(
                        response,
                        subCategory = response.dietaryPreferences?.firstOrNull()?.subCategoryCode
                )
            }
        }
    }

    /**
     * The parent container's stack is popped only when the parent is a BaseContainerFragment;
     * otherwise that step does nothing. The stored DIETARY_PREF_RESPONSE is then removed from
     * whichever entry is current, so it is not delivered to a later observer.
     */
    private fun onBackBtnClicked() {
        (parentFragment as? BaseContainerFragment)?.popBackStack()
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            remove<DietaryPreferencesResponse>("DIETARY_PREF_RESPONSE")
        }
    }

    private fun navBackWithAnimation() {
        // Captured before navigating, so the delayed block does not have to look up the controller
        // from a fragment that may no longer be added.
        val navController = findNavController()
        // popUpTo(homeFragment, false) pops every entry above the existing home entry but keeps
        // that entry, and the exit animation slides this screen out to the right.
        Navigation.findNavController(requireView()).navigate(R.id.homeFragment, null, NavOptions.Builder().setPopUpTo(R.id.homeFragment, false).setExitAnim(R.anim.exit_to_right).build())
        // Handler() binds to this thread's looper, the main one here. The block runs 450 ms later.
        // By then currentBackStackEntry is the home entry, so the flag lands in home's
        // savedStateHandle.
        Handler().postDelayed({
            // When the fragment is no longer added, only the flag is set, through the captured
            // controller. When it is still added, emitResponse sets the same flag and both back
            // steps run.
            if (!isAdded) {
                navController.currentBackStackEntry?.savedStateHandle?.set("snackbarDietaryPrefSaved", true)
                return@postDelayed
            }
            emitResponse()
            (parentFragment as? BaseContainerFragment)?.popBackStack()
            onBackBtnClicked()
        }, 450)
    }

    /**
     * This is needed to inform [HomeFragment] to show success snackbar
     */
    private fun emitResponse() {
        // The flag goes to whichever entry is current when this runs. When called from
        // navBackWithAnimation's delayed block, that is after the home navigation.
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            set("snackbarDietaryPrefSaved", true)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on show and hide transactions, not on view recreation, so showing a hidden instance
        // again sends the screen-state analytics call once more.
        if (!hidden) {
            pickedForYouViewModel.trackState()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
