/*
 * Collects a player's first name, last name and email for a games enrollment, prefilled from
 * stored user preferences, and hands them to GamesViewModel through handlerPlayNowClick, which the
 * layout can reach through the fragment binding variable. Text changes on the three fields post
 * their combined validity to areFieldsValid, and the verificationChecked and areFieldsValid
 * observers decide whether the start button is enabled and styled. Results come back as LiveData:
 * launchWebView opens the partner web view and logs analytics, optInError shows email field errors
 * or a retry dialog, and navigation events move to the web view destination. playerInformation
 * keeps the last submitted model so that a retry resends the same data.
 */
package com.gg.uma.feature.episodicgames.ui

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.Constants
import com.gg.uma.feature.episodicgames.model.EpisodicEnrollmentModel
import com.gg.uma.feature.episodicgames.model.ListEnrollments
import com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel
import com.gg.uma.feature.episodicgames.viewmodel.GamesViewModelFactory
import com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel
import com.gg.uma.util.PartnerWebviewHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentGamesVerificationBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class GamesVerificationFragment : BaseFragment(R.layout.fragment_games_verification) {
    lateinit var binding: FragmentGamesVerificationBinding
    /**
     * Created lazily from this fragment's own viewModelStore, so the view model is scoped to this
     * fragment and is not shared with the activity.
     */
    private val gamesViewModel by lazy {
        ViewModelProvider(viewModelStore, GamesViewModelFactory()).get(
            GamesViewModel::class.java
        )
    }
    val userPreferences = UserPreferences(context)
    /**
     * Starts as a default model and is replaced on each play click; the retry dialog always
     * resends whatever this holds at that moment.
     */
    private var playerInformation: EpisodicEnrollmentModel = EpisodicEnrollmentModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGamesVerificationBinding.bind(view)
        // Both onClick and viewModel point at the same view model, and fragment gives the layout
        // access to handlerPlayNowClick.
        binding.apply {
            fragment = this@GamesVerificationFragment
            lifecycleOwner = viewLifecycleOwner
            onClick = gamesViewModel
            viewModel = gamesViewModel
            model = FPAgreeTermsDataUiModel()
        }
        binding.ivBackVerification.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressed()
            hideKeyboardOnOutsideClick()
        }

        binding.firstName.editTextView.setText(userPreferences.firstName)
        binding.lastName.editTextView.setText(userPreferences.getLastName())
        binding.emailName.editTextView.setText(userPreferences.email)

        // The button starts disabled even when the prefilled values are valid; only a true
        // verificationChecked value can enable it.
        binding.btnFlavorAdvStartVerification.isEnabled = false
        // Each listener posts the validity of all three fields, not just the edited one, so one
        // bad field keeps the result false. postValue delivers the value later on the main thread.
        binding.firstName.textChangeListener() {
            gamesViewModel.areFieldsValid.postValue(allEditTextValid())
        }
        binding.lastName.textChangeListener() {
            gamesViewModel.areFieldsValid.postValue(allEditTextValid())
        }
        binding.emailName.textChangeListener() {
            gamesViewModel.areFieldsValid.postValue(allEditTextValid())
        }
        observeScreenNavigation()
        initObservers()
        analyticTrackingGamesVerification()
    }

    private fun initObservers() {
        // True enables the button only if the fields also pass. False or null disables it, and
        // that also unchecks the radio button.
        gamesViewModel.verificationChecked.observe(viewLifecycleOwner) {
            if (it == true) {
                enablePlayButtonAndCheckBox()
            } else {
                disableButton()
            }
        }
        // Only false is acted on. A true value does not enable the button, because disableButton
        // has already cleared the radio button and the check must be made again.
        gamesViewModel.areFieldsValid.observe(viewLifecycleOwner) {
            if (it == false) {
                disableButton()
            }
        }

        gamesViewModel.launchWebView.observe(viewLifecycleOwner) {
            if (it == true) {
                initializeWebView()
                analyticTrackingPlayNow()
            }
        }
        gamesViewModel.hideKeyboardOnOutsideClick.observe(viewLifecycleOwner) {
            hideKeyboardOnOutsideClick()
        }

        // Three known codes become inline errors on the email field. Any other value, including
        // null, opens the retry dialog.
        gamesViewModel.optInError.observe(viewLifecycleOwner) {
            context?.let { context ->
                when (it) {
                    "OCGP_40013" -> {
                        binding.emailName.setError(
                            context.getString(R.string.invalid_email_address),
                            true
                        )
                    }
                    "OCGP_40037" -> {
                        binding.emailName.setError(
                            context.getString(R.string.email_already_used),
                            true
                        )
                    }
                   "OCGP_50007" -> {                         //Email is deactivated
                        binding.emailName.setError(
                            context.getString(com.dornerel.andztp.R.string.deactivated_email_error),
                            true
                        )
                    }
                    else -> {
                        showApiErrorAlertDialog(it)
                    }
                }
            }
        }
    }

    /**
     * For errorCode "X", the message is the base enrollment text plus the error_code string
     * formatted with "X". A null or empty code shows only the base text.
     */
    private fun showApiErrorAlertDialog(errorCode: String?) {
        Utils.showMessageDialog(
            getString(R.string.technical_difficulties_games),
            if (errorCode.isNullOrEmpty())
                getString(R.string.error_message_api_enrollment)
            else
                getString(R.string.error_message_api_enrollment) + String.format(
                    getString(R.string.error_code), errorCode
                ),
            DialogButton(getString(R.string.try_again)) { _, _ ->
                invokeUpdateStatusApi(playerInformation)
            },
            getDismissDialogButton(DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            }, getString(com.dornerel.andztp.R.string.cancel)),
        )
    }

    private fun invokeUpdateStatusApi(
        episodicEnrollmentModel: EpisodicEnrollmentModel
    ) {
        gamesViewModel.updatePlayNowEnrollment(episodicEnrollmentModel)
    }

    /**
     * Each edited, trimmed field is paired with the stored original, and a null preference becomes
     * an empty string. The enrollment list always holds the single fixed entry.
     */
    fun handlerPlayNowClick() {
        playerInformation = EpisodicEnrollmentModel(
            binding.emailName.editTextView.text.toString().trim(),
            userPreferences.email ?: "",
            listOf(ListEnrollments("EPISODIC_GAMEPLAY_2022_01", "ACTIVE")),
            binding.firstName.editTextView.text.toString().trim(),
            userPreferences.firstName ?: "",
            binding.lastName.editTextView.text.toString().trim(),
            userPreferences.getLastName() ?: ""
        )
        invokeUpdateStatusApi(playerInformation)
    }

    /**
     * The observer is registered only when the current UMA fragment has a parent fragment with a
     * view; if it does not, navigation events are never observed. The nav controller is found from
     * that parent's view, not from this fragment's view.
     */
    private fun observeScreenNavigation() {
        val currentFragment =
            com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(requireActivity() as MainActivity)
        currentFragment?.parentFragment?.view?.let { view ->
            gamesViewModel.screenNavigationLiveDataObserver.observe(
                viewLifecycleOwner
            ) {
                // Only this action id is handled, and every other action is ignored.
                when (it.screenNavigationAction) {
                    R.id.action_verificationGameFragment_to_umaWebview -> {
                        val extraData = it.extraData
                        Navigation.findNavController(view).navigate(R.id.umaWebview, extraData)
                    }
                }
            }
        }
    }

    /**
     * All three fields must pass isFieldValid for the result to be true.
     */
    private fun allEditTextValid(): Boolean {
        val value =
            binding.lastName.isFieldValid() && binding.firstName.isFieldValid() && binding.emailName.isFieldValid()
        return value
    }

    /**
     * The fields are checked again because verificationChecked can turn true while a field is
     * invalid; in that case the button is disabled instead.
     */
    private fun enablePlayButtonAndCheckBox() {
        if (!allEditTextValid()) {
            disableButton()
        } else {
            binding.btnFlavorAdvStartVerification.isEnabled = true
            context?.let {
                binding.btnFlavorAdvStartVerification.setTextColor(
                    context?.getColor(com.flipp.sfml.R.color.white_text_color)!!
                )
                binding.btnFlavorAdvStartVerification.setBackgroundTintList(
                    ColorStateList.valueOf(
                        context?.getColor(R.color.episodic_game_primary_color)!!
                    )
                );
            }
        }
    }

    private fun disableButton() {
        // Unchecking here means the user must check the radio button again before the button can
        // be re-enabled.
        binding.radioButton.isChecked = false
        binding.btnFlavorAdvStartVerification.isEnabled = false
        context?.let {
            binding.btnFlavorAdvStartVerification.setTextColor(
                context?.getColor(R.color.marketplace_small_text_color)!!
            )
            binding.btnFlavorAdvStartVerification.setBackgroundTintList(
                ColorStateList.valueOf(
                    context?.getColor(R.color.slot_card_disabled_color)!!
                )
            );
        }
    }

    private fun hideKeyboardOnOutsideClick() {
        // Uses the application context from the Settings singleton rather than the fragment's
        // context.
        Utils.hideKeyboard(
            Settings.GetSingltone().appContext,
            binding.containerVerification
        )
    }

    private fun initializeWebView() {
        PartnerWebviewHelper.createPartnerWebview(Constants.Partner.EPISODIC, false)
    }

    private fun analyticTrackingPlayNow() {
        // Logged only when launchWebView turns true, right after the partner web view is
        // requested.
        AdobeAnalytics.trackAction(
            "|play-now",
            HashMap()
        )
    }

    private fun analyticTrackingGamesVerification() {
        // Called once per onViewCreated, so recreating the view logs this state again.
        AdobeAnalytics.trackState(
            "shop", "flavoradventure", "start",
            "verify-contact-info"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
