package com.gg.uma.feature.checkout

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.adapter.TypeAheadAutoCompleteAdapter
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.SnsAddressValidationResponse
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel.ShoppingMode
import com.dornerel.mcommerce.android.databinding.CheckoutAddressFragmentBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel

class CheckoutAddressFragment : BaseFragment(), MyAccountBase,
    CrossBannerHandler, CheckoutAnalytics {

    private var mode: ShoppingMode = ShoppingMode.CHECKOUT

    private var checkoutBundle: Bundle? = null

    private var orderType: Int? = null

    private var prefillAddress: Address? = null

    private var typeAheadAutoCompleteAdapter: TypeAheadAutoCompleteAdapter? = null

    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private lateinit var viewModel: AddDeliveryAddressViewModel

    private lateinit var updateSnsAddressObserver: Observer<DataWrapper<SnsAddressValidationResponse>>
    private lateinit var updateZipCodeStatusObserver: Observer<DataWrapper<Address>>
    private lateinit var addUpdateAddressObserver: Observer<DataWrapper<ProfileResponse>>
    private lateinit var deleteAddressObserver: Observer<DataWrapper<Any>>
    private lateinit var deleteAddressClickObserver: Observer<Any>
    private lateinit var updateUcaDeliveryPrefObserver: Observer<DataWrapper<ProfileResponse>>

    private var fragmentTag: String? = null

    lateinit var binding: CheckoutAddressFragmentBinding

    /*
     * Wires up the screen once its view exists: reads the fragment arguments, configures the
     * binding and toolbar, applies the zip code and prefilled address to the view model, and
     * subscribes the observers to its live data.
     */
  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?,
  ) {
        super.onViewCreated(view, savedInstanceState)

        binding = CheckoutAddressFragmentBinding.bind(view)

        val buttonText = arguments?.getString("ARG_BUTTON_TEXT") ?: ""

        prefillAddress = arguments?.getSerializable("EDIT_ADDRESS") as Address?
        fragmentTag = arguments?.getString("ARG_FRAGMENT_TAG") ?: ""

        (arguments?.get("ARG_MODE") as ShoppingMode?)?.let {
            mode = it
        }
        viewModel.setShoppingMode(mode)

        viewModel.setFromAccount(arguments?.getBoolean("ARG_IS_FROM_ACCOUNT", false) ?: false)
        binding.lifecycleOwner = binding.lifecycleOwner
        binding.viewmodel = viewModel
        binding.userProfileViewModel = userProfileCompleteViewModel
        binding.disableUiInteraction = isFulfillmentMode
        binding.fragment = this

        binding.toolbarCheckoutAddress.setNavigationOnClickListener {
            progressiveFlowViewModel.onBackPressed()
        }
        binding.toolbarCheckoutAddress.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
        binding.addressBtn.text = buttonText
        arguments?.let {
            // A missing "IS_DELETE_ENABLED" key reads as false.
            viewModel.setDeleteEnabled(it.getBoolean("IS_DELETE_ENABLED"))
        }

        // Bundle.getInt returns 0 for a missing key, so this is null only when there are no
        // arguments.
        orderType = arguments?.getInt("ARG_ORDER_TYPE")

        if (!isFulfillmentMode) {
            progressiveFlowViewModel.disableBottomSheetDrag()
        }

        // The key listener goes on whichever input the type-ahead flag makes active.
        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            binding.edtNewAddress1.autoCompleteTextView.setOnKeyListener(onKeyListener())
        } else {
            binding.edtNewAddress1.editTextView.setOnKeyListener(onKeyListener())
        }

        initViews()

        // Load existing address or prefill the zip code
        val viewMode = viewModel.getMode()
        when (viewMode) {
            5 -> {
                // Load existing address data when editing
                prefillAddress?.let {
                    viewModel.saveInitialEditAddress(it)
                }
                prefillAddress?.let { address ->
                    if (isCnsDivest3PExpEnabled) {
                        address.zipCode?.let { viewModel.validateZipCode(it) }
                    }
                    if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                        viewModel.setAddressDataV2(address, mode == ShoppingMode.FULFILLMENT)
                    } else {
                        viewModel.setAddressData(address)
                    }
                }
            }
            4, 7 -> {
                // Use phase2 enabled to decide zipcode is needed from the flow or persisted
                val zipCode = if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled() && mode == ShoppingMode.FULFILLMENT) {
                    (progressiveFlowViewModel.getZipCode().value ?: "").ifEmpty { viewModel.postalCode() }
                } else {
                    UserPreferences(Settings.GetSingltone().appContext).postalCode.ifEmpty { progressiveFlowViewModel.getZipCode().value ?: "" }
                }
                if (zipCode.isNotEmpty()) {
                    // Zipcode present, Setting zip code and auto-validating
                    viewModel.setZipCode(zipCode)
                    viewModel.validateZipCode(zipCode)
                } else {
                    // Only this branch blanks the form when no zip code is found; the other
                    // branches leave the fields as they are.
                    viewModel.setBlankAddressData()
                }
            }
            else -> {
                // No zip code found here leaves the form untouched and skips validation.
                val fallbackZipCode =
                    UserPreferences(Settings.GetSingltone().appContext).postalCode.ifEmpty { progressiveFlowViewModel.getZipCode().value ?: "" }
                if (fallbackZipCode.isNotEmpty()) {
                    viewModel.setZipCode(fallbackZipCode)
                    viewModel.validateZipCode(fallbackZipCode)
                }
            }
        }

        viewModel.isAddressOneHasSpecialCharacters().observe(viewLifecycleOwner) {
            // Null values are ignored. Clearing the special-character error re-enables saving only
            // if the view model also allows it, so one valid line cannot override other checks.
            if (it == null) return@observe
            if (it) {
                disableSaveButton()
            } else {
                if (viewModel.getShouldEnableSaveBtn()) {
                    enableSaveButton()
                }
            }
        }

        viewModel.getShowPuntingMessage().observe(viewLifecycleOwner) {
            // A null first value is ignored, and a false one changes nothing on screen.
            if (it.first == null) return@observe
            if (it.first == true) {
                hideProgress()
                // In fulfillment mode the drag is re-enabled before the message shows; outside it
                // the drag stays disabled from setup.
                if (isFulfillmentMode) {
                    progressiveFlowViewModel.disableBottomSheetDrag(false)
                }
                showPuntingMessage(it.second)
            }
        }

        viewModel.isAddressTwoHasSpecialCharacters().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it) {
                disableSaveButton()
            } else {
                if (viewModel.getShouldEnableSaveBtn()) {
                    enableSaveButton()
                }
            }
        }

        // This is registered only if an SNS update is already in progress when the view is
        // created.
        if (SNSOrderPreference.getSnsIsInProgress()) {
            viewModel.getSnsAddressUpdateLiveData().observe(viewLifecycleOwner, updateSnsAddressObserver)
        }

        viewModel.getValidateZipCodeLive().observe(viewLifecycleOwner, updateZipCodeStatusObserver)

        viewModel.getDeleteDeliveryAddressLive().observe(viewLifecycleOwner, deleteAddressObserver)
        viewModel.getUpdateAddressLive().observe(viewLifecycleOwner, addUpdateAddressObserver)
        viewModel.getUpdateDeliveryPrefLive().observe(viewLifecycleOwner, updateUcaDeliveryPrefObserver)

        viewModel.getDeleteAddressClick().observe(viewLifecycleOwner, deleteAddressClickObserver)

        arguments?.let {
            if (it.containsKey("is_from_checkout")) {
                viewModel.setFromCheckout(it.getBoolean("is_from_checkout"))
                if (viewModel.isFromCheckout()) {
                    checkoutBundle = it
                }
            }
        }

        // This replaces the flag set from the "is_from_checkout" argument, so the final value
        // follows the mode alone, while checkoutBundle stays captured only when that argument was
        // true.
        viewModel.setFromCheckout(mode == ShoppingMode.CHECKOUT)

        viewModel.getTypeAheadAddressLiveData().observe(viewLifecycleOwner) {
            val suggestionList = ArrayList<String>()
            // A null list leaves the adapter's previous suggestions in place; entries without a
            // display address are skipped.
            if (it != null) {
                it.forEach { addressDTOItem ->
                    addressDTOItem.address?.addressToDisplay?.let { address ->
                        suggestionList.add(address)
                    }
                }
                typeAheadAutoCompleteAdapter?.setData(suggestionList)
            }
        }

        contextWithNullCheck {
            // With accessibility on, the keyboard is kept hidden and the postal field gives up
            // focus.
            if (Utils.checkForAccessibility(it)) {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                binding.edtNewPostal.clearFocus()
            }
        }

        // The step is tracked only for users without saved addresses.
        if (!viewModel.getUserHasAddresses()) {
            progressiveFlowViewModel.fireServerSideTagTrackState("checkout_step1")
        }
        initiateProfileCompletionFlow()
        // The points status is fetched only when the screen was not opened from the profile
        // completion bar.
        if (!viewModel.isFromProfileCompletionBar()) com.gg.uma.feature.progressiveprofiling.util.Utils.getPhase2PointsAllocationStatus { isElevatedUser -> viewModel.setElevatedUserMboxValue(isElevatedUser) }
  }
}
