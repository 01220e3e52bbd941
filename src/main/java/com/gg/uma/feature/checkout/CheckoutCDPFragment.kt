/*
 * Shows a delivery-address detail screen as one step of a shared progressive flow and saves the
 * user's delivery choices and instructions. An address passed in the arguments is shown directly;
 * otherwise one is fetched, and mAddressObserver picks the selected address from the profile
 * response. A save-click event from the view model and the Enter key in the instructions field
 * both go through callApi. That method shows progress, disables the save button and starts one of
 * two update calls, whose result reaches updateAddressObserver. Progress state is mirrored into
 * both view models: the flow's bottom-sheet drag is locked and the address UI is disabled until
 * hideProgress runs.
 */
package com.gg.uma.feature.checkout

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.observe
import com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CheckoutCdpFragmentBinding
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.contextWithNullCheck

class CheckoutCDPFragment : BaseFragment(R.layout.checkout_cdp_fragment), DeeplinkProtocol {

    /**
     * Returned by getPushSection for the deeplink protocol.
     */
    private val pushSection = "magicalPush"
    private lateinit var binding: CheckoutCdpFragmentBinding
    private lateinit var addressCDPViewModel: AddressCDPViewModel
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the address state belongs to this screen and is built
        // through a factory from preferences and a repository.
        addressCDPViewModel = ViewModelProvider(
            this,
            AddressCDPViewModel.Factory(UserPreferences(context), AddressBookRepository())
        ).get(AddressCDPViewModel::class.java)
        // Scoped to the activity, so this instance is shared with the other steps of the flow; the
        // restricted-items flag and step navigation come from it.
        progressiveFlowViewModel = ViewModelProvider(requireActivity(), ProgressiveFlowViewModelFactory())
            .get(ProgressiveFlowViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CheckoutCdpFragmentBinding.bind(view)
        // A missing argument becomes an empty string, which leaves the layout's own button text in
        // place.
        val buttonText = arguments?.getString(ARG_BUTTON_TEXT).orEmpty()
        // With an address argument nothing is fetched, so progress is hidden at once; without one,
        // fetchAddress shows progress and mAddressObserver hides it later. The cast assumes the
        // value under ARG_ADDRESS is an Address.
        arguments?.getSerializable(ARG_ADDRESS)?.let {
            addressCDPViewModel.address?.set(it as Address)
            // The flag must be set before disableUnAttendedDeliveryButton, which reads it.
            addressCDPViewModel.setHasRestrictedItems(progressiveFlowViewModel.hasRestrictedItems())
            disableUnAttendedDeliveryButton()
            hideProgress()
        } ?: fetchAddress()
        with(binding) {
            // Giving the binding the view's lifecycle owner lets the layout's bound data update
            // while the view exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = addressCDPViewModel
            binding.cdpToolbar.setNavigationOnClickListener {
                handleOnBackPress()
            }
            binding.cdpToolbar.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
            if (buttonText.isNotEmpty()) {
                binding.addressCdpBtn.text = buttonText
            }
            edtInstructions.editTextView.setOnKeyListener(onKeyListener())
        }
        setObservers()
    }

    private fun fetchAddress() {
        showProgress()
        addressCDPViewModel.getAddressLiveData()
    }

    private fun setObservers() {
        with(addressCDPViewModel) {
            this@CheckoutCDPFragment.observe(cdpSaveClick) {
                callApi()
            }

            getAddressLive.observe(
                viewLifecycleOwner,
                mAddressObserver
            )

            updateAddressLive.observe(
                viewLifecycleOwner,
                updateAddressObserver
            )
        }
    }

    /**
     * Calls must be paired with hideProgress, which undoes the drag lock and the disabled UI set
     * here.
     */
    override fun showProgress() {
        super.showProgress()
        progressiveFlowViewModel.disableBottomSheetDrag(true)
        addressCDPViewModel.setDisableUI(true)
    }

    override fun hideProgress() {
        super.hideProgress()
        progressiveFlowViewModel.disableBottomSheetDrag(false)
        addressCDPViewModel.setDisableUI(false)
    }

    private val mAddressObserver =
        androidx.lifecycle.Observer<DataWrapper<ProfileResponse>> { value ->
            if (value.status == DataWrapper.STATUS.SUCCESS) {
                // With the phase 2 flag on, the banner's alternative name is the lookup key;
                // otherwise its display name is used. When no address is selected, the id becomes
                // an empty string, and the address is set to whatever getAddressById returns for
                // that id.
                addressCDPViewModel.selectedAddressId =
                    if (UtilFeatureFlagRetriever.isDeliveryGeoCoordinatesPhase2Enabled()) {
                        value.data?.getSelectedAddress(getString(Banners.currentBanner.alternativeBannerName))?.addressId.orEmpty()
                    } else {
                        value.data?.getSelectedAddress(getString(Banners.currentBanner.displayName))?.addressId.orEmpty()
                    }

                addressCDPViewModel.address?.set(
                    value.data?.getAddressById(
                        addressCDPViewModel.selectedAddressId
                    )
                )
                addressCDPViewModel.setHasRestrictedItems(progressiveFlowViewModel.hasRestrictedItems())
                // Runs only after the address and the restricted-items flag are set, so it works
                // on the fetched values.
                addressCDPViewModel.setAllData()
                disableUnAttendedDeliveryButton()
            } else {
                displayError(
                    value.errorCode,
                    value.message,
                    DialogInterface.OnClickListener { _, _ -> },
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }, // dismiss the alert
                    17
                )
            }
            // Runs for both success and error, so the screen never stays locked after a fetch.
            hideProgress()
        }

    companion object {
        const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"
        const val ARG_ADDRESS = "ARG_ADDRESS"
        val TAG: String = javaClass.simpleName
    }

    /**
     * Any result hides progress. An error result shows the error and keeps the screen open with
     * the save button enabled again.
     */
    private val updateAddressObserver =
        androidx.lifecycle.Observer<DataWrapper<ProfileResponse>> { value ->
            hideProgress()
            // A successful save leaves the step the same way the toolbar's navigation button does.
            if (value.status == DataWrapper.STATUS.SUCCESS) {
                handleOnBackPress()
            } else {
                // The button was disabled in callApi and is enabled again only here, on error, so
                // the user can retry.
                binding.addressCdpBtn.isEnabled = true
                displayError(
                    value.errorCode,
                    value.message,
                    DialogInterface.OnClickListener { _, _ -> },
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }, // dismiss the alert
                    17
                )
            }
        }

    private fun onKeyListener(): View.OnKeyListener {
        // Only ACTION_DOWN for Enter triggers a save, so one key press sends one request and not a
        // second on key-up. Returning true consumes the event, so the field does not receive it.
        return View.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            ) {
                callApi()
                true
            } else false
        }
    }

    private fun handleOnBackPress() {
        // Inside the progressive flow, leaving marks the CDP step completed so the flow can
        // advance; outside it, the flow's own back handling runs.
        if (progressiveFlowViewModel.isProgressiveFlow) {
            progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.CDP)
        } else {
            progressiveFlowViewModel.onBackPressed()
        }
    }
    private fun callApi() {
        showProgress()
        // The button stays disabled until updateAddressObserver either re-enables it on error or
        // leaves the screen on success.
        disableSaveButton()
        // The view model's flag check chooses between the V2 and the original update call; both
        // report through updateAddressLive.
        if (addressCDPViewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
            addressCDPViewModel.updateDeliveryAddressV2()
        } else {
            addressCDPViewModel.updateDeliveryAddress()
        }
    }

    private fun disableSaveButton() {
        binding.addressCdpBtn.isEnabled = false
    }

    private fun disableUnAttendedDeliveryButton() {
        // With restricted items, delivery is forced to attended and the unattended chip is greyed
        // out. Without them nothing changes, so this never re-enables the chip.
        if (addressCDPViewModel.hasRestrictedItems) {
            contextWithNullCheck {
                addressCDPViewModel.setSelectedDeliveryType(AddressCDPViewModel.DeliveryType.ATTENDED)
                binding.unAttendedDelivery.setChipBackgroundColor(
                    ContextCompat.getColorStateList(it, R.color.slot_card_disabled_color)
                )
                binding.unAttendedDelivery.setChipStrokeColor(
                    ContextCompat.getColorStateList(it, R.color.slot_card_disabled_color)
                )
            }
        }
    }

    override fun getPushSection() = pushSection
}
