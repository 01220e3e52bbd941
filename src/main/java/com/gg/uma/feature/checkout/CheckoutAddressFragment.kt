/*
 * Collects, validates and saves a delivery address inside a progressive checkout, prebook or
 * fulfillment flow, then moves the flow on to the cart, the CDP step or back. onCreate obtains a
 * fragment-scoped AddDeliveryAddressViewModel and the activity-scoped ProgressiveFlowViewModel and
 * FulfillmentContainerViewModel, and onViewCreated reads the arguments, calls initViews (which
 * sets the numeric form mode from the fragment tag) and prefills or validates the zip code. A save
 * goes through addUpdateDeliveryAddress, which may first show a divested-store, zip-change or
 * cross-banner dialog, and then callApi, which picks the view-model request for the current mode.
 * The results come back through LiveData observers. A saved address leads to updateUcaAddressPref,
 * and its observer decides the navigation. The fields isFromPuntingMessage and priorStoreId,
 * together with viewModel.storeId and storeBanner, carry state between the dialogs, the requests
 * and those observers.
 */
package com.gg.uma.feature.checkout

import android.os.Bundle
import androidx.lifecycle.Observer
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.adapter.TypeAheadAutoCompleteAdapter
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.scheduleorder.model.SnsAddressValidationResponse
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.dornerel.mcommerce.android.databinding.CheckoutAddressFragmentBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.gg.uma.extension.TwoButtonAlertData
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.hideKeyboardOnScroll
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Locale
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import android.view.View
import android.view.WindowManager
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel.ShoppingMode
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import android.view.KeyEvent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.api.util.Utils.isAdaEnabled
import com.dornerel.core.component.utils.clickableSpanText
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.DialogInterface
import android.view.Gravity
import com.gg.uma.extension.isAppInstalled
import com.gg.uma.extension.launchApp
import com.gg.uma.extension.showMultiButtonAlertDialog
import android.os.Handler
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Delay in milliseconds before focus is put back on address line one after a blank or
 * invalid-character error, used only when isAdaEnabled() is true.
 */
private const val DELAY_REQUEST_FOCUS = 500L

// Address step of checkout: submits the delivery address and handles the
// cross-banner, zip code and maximum address prompts.
/**
 * Delivery Address fragment class
 *
 * This fragment provides functionality to add address screen
 */
class CheckoutAddressFragment : BaseFragment(R.layout.checkout_address_fragment), MyAccountBase, CrossBannerHandler,
    CheckoutAnalytics {

    /**
     * Assigned in onViewCreated; because it is lateinit, any observer or helper that reads it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CheckoutAddressFragmentBinding
    /**
     * Created empty in initViews and attached to the autocomplete field only when type-ahead is
     * enabled; the typeAheadAddressLiveData observer replaces its data with display strings.
     */
    private var typeAheadAutoCompleteAdapter: TypeAheadAutoCompleteAdapter? = null

    /**
     * Read with Bundle.getInt, so a missing key yields 0 rather than null; showPuntingMessage
     * treats both null and 0 as a delivery order, and showMaximumAddressPopup passes it on to
     * changeAddress.
     */
    private var orderType: Int? = null
    private lateinit var viewModel: AddDeliveryAddressViewModel
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private var isAddAddress: Boolean = false
    /**
     * Defaults to CHECKOUT until onViewCreated applies ARG_MODE. Together with the phase 2 flag it
     * selects the fulfillment-specific behaviour and the redirect rules.
     */
    private var mode: SlotSelectorViewModel.ShoppingMode = SlotSelectorViewModel.ShoppingMode.CHECKOUT
    /**
     * Scoped to the activity so it is shared with the fulfillment container; stays null if no
     * activity is attached during onCreate, so every use goes through a safe call.
     */
    private var fulfillmentContainerViewModel: FulfillmentContainerViewModel? = null

    /**
     * Empty until the zip-code-change dialog is confirmed, when it takes the stored store id.
     * While it is empty, shouldRedirectToCart compares zip codes instead of store ids.
     */
    private var priorStoreId = ""
    /**
     * Lets the first focus change of the postal field skip validation when isAdaEnabled() is true;
     * it is cleared on every focus change, so only that first event is skipped.
     */
    private var firstFocus = true
    private var fragmentTag: String? = null
    /**
     * Set to true only after a banner is picked in the cross-banner dialog. It is reset by
     * addUpdateDeliveryAddress and after a successful preference update, and while true it selects
     * CDP step completion, suppresses the cart redirect and lets guests skip the partial-zip
     * validation in callApi.
     */
    private var isFromPuntingMessage: Boolean = false
    /**
     * Keeps the fragment arguments only when they carry is_from_checkout set to true.
     */
    private var checkoutBundle: Bundle? = null
    /**
     * Recomputed on every non-redirect zip code result; when it and the divest flag are both true,
     * addUpdateDeliveryAddress shows the divested-store dialog instead of saving.
     */
    private var isDivestedStore: Boolean = false
    /**
     * Computed in initViews from the flow state and mirrored into the view model; it chooses the
     * deliveryStoreId preference in the zip-change dialog and the wine banner check before saving.
     */
    private var isWineCart: Boolean = false
    /**
     * Only filled when the EDIT_ADDRESS argument holds an Address; mode 5 loads it into the form.
     */
    private var prefillAddress: Address? = null

    /**
     * Evaluated once, on first access, and then cached for the fragment's lifetime.
     */
    private val isCnsDivest3PExpEnabled by lazy {
        CheckoutAddressCnsDivest3PExpEnabled()
    }

    private val aemSupportPreferences by lazy {
        CheckoutAddressAemSupportPreferences()
    }

    /**
     * Fixed in onCreate from the flow state. When true, a saved address navigates directly instead
     * of updating the delivery preference.
     */
    private var isMarketplace = false

    /**
     * Registered only when an SNS order is in progress at view creation. A success calls
     * onSavePressed on the flow; any other status marks address line one as invalid and re-enables
     * Save.
     */
    private val updateSnsAddressObserver: Observer<DataWrapper<SnsAddressValidationResponse>> = Observer {
        hideProgress()
        if (it?.status == DataWrapper.STATUS.SUCCESS) {
            progressiveFlowViewModel.onSavePressed()
        } else {
            handleAddressResponseFail()
        }
    }

    /**
     * Handles every zip code validation result. A failure whose error code is the store-redirect
     * code and whose custom object is a StoreRedirectFilterObject opens the redirect dialog; every
     * other result updates the divestiture state and then goes to one of two result handlers.
     */
    private val updateZipCodeStatusObserver: Observer<DataWrapper<Address>> = Observer {
        if (it.status == DataWrapper.STATUS.FAILED && it.errorCode != null && it?.errorCode.equals(
                StoreRedirectFilterObject.ERROR_CODE
            ) && it?.customErrorObject != null && it?.customErrorObject is StoreRedirectFilterObject
        ) {
            // Clears the loading state before the redirect dialog appears, because this branch
            // never reaches the normal result handlers that would do so.
            viewModel.loading = false
            val dialogPositiveButton = DialogButton(text = Settings.GetSingltone().getAppContext()?.getString(
                R.string.store_redirect_cancel
            ), action = { dialog, _ ->
                dialog.dismiss()
            })
            val dialogNegativeButton = DialogButton(text = Settings.GetSingltone().getAppContext()?.getString(
                R.string.store_redirect_shop_now
            ), action = { dialog, _ ->
                dialog.dismiss()
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    // The redirect link is cast and parsed only when the shop-now button is
                    // clicked, and it is opened with a generic ACTION_VIEW intent.
                    data = Uri.parse(((it?.customErrorObject) as StoreRedirectFilterObject).redirectLink)
                })
            })
            (activity as? MainActivity)?.let { activity ->
                StoreRedirectFilterObject.redirectUser(
                    activity, it?.customErrorObject as StoreRedirectFilterObject, dialogPositiveButton, dialogNegativeButton
                )
            }
        } else {
            // A failed result with no data leaves this false, so a previous divestiture flag never
            // survives a later response.
            isDivestedStore = isCnsDivest3PExpEnabled && it?.data?.isDivestitureStore == true
            // With phase 2 geo coordinates enabled, responses marked as coming from the
            // store-by-address API get the richer store handling; all others use the classic zip
            // popup validation.
            if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled() && it.data?.isStoreByAddressApiResponse == true) {
                @Suppress("UNCHECKED_CAST")
                handleStoreByAddressApiResponse(it)
            } else {
                @Suppress("UNCHECKED_CAST")
                showPopUpValidation(it)
            }
        }
    }

    /**
     * Receives the result of the add or update address call. On success it either navigates
     * (marketplace) or chains into updateUcaAddressPref, whose observer finishes the step.
     */
    private val addUpdateAddressObserver: Observer<DataWrapper<ProfileResponse>> = Observer {
        if (it?.status == DataWrapper.STATUS.SUCCESS) {
            // The points allocation status is only interpreted for profile-completion or elevated
            // users, and only when the response carries one; it is lower-cased before it is
            // checked.
            if (progressiveFlowViewModel.isFromProfileCompletionBar || viewModel.isElevatedUserMboxValue) {
                it?.data?.let { data ->
                    data.pointsAllocationStatus?.let { status ->
                        val response = userProfileCompleteViewModel.getPointsAllocationStatusSuccess(status.lowercase())
                        progressiveFlowViewModel.isPointsAllocationStatusSuccess = response
                    }
                }
            }
            // Marketplace saves skip the delivery preference update: mode 1 completes the ADDRESS
            // step, modes 4 and 5 go back, and any other mode does nothing here.
            if (isMarketplace) {
                when (viewModel.mode) {
                    1 -> {
                        progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.ADDRESS)
                    }

                    5 -> {
                        progressiveFlowViewModel.onBackPressed()
                    }

                    4 -> {
                        progressiveFlowViewModel.onBackPressed()
                    }
                }
            } else {
                //find the selected address and update ucacPreference
                val userBanner = viewModel.storeBanner
                    ?: getString(Banners.currentBanner.alternativeBannerName)

                // When the selected address, its id or the matching address is missing, the elvis
                // branch calls the no-argument updateUcaAddressPref instead.
                it.data?.getSelectedAddress(userBanner)?.let { selectedAddressObj ->
                    selectedAddressObj.addressId?.let { addressId ->
                        it.data?.getAddressById(addressId)?.let { address ->
                            viewModel.updateUcaAddressPref(address)
                        }
                    }
                } ?: viewModel.updateUcaAddressPref()
            }
        } else {
            // On failure, analytics are skipped during SNS, the maximum-address popup is shown for
            // that specific error code while a context exists, and in every case Save is
            // re-enabled with an error on address line one.
            hideProgress()
            if (!SNSOrderPreference.snsIsInProgress) {
                val payload = AnalyticsReporter.mapWith(DataKeys.ACTION, AnalyticsAction.ADD_ADDRESS_ERROR)
                payload.put(DataKeys.ERROR_ID, it?.errorCode)
                payload.put(DataKeys.ERROR_MESSAGE, it?.message)
                payload.put(DataKeys.ERROR_FEATURE, "checkout:add-address")
                payload.put(DataKeys.CUSTOMER_STATUS, "")
                reportAction(AnalyticsAction.ADD_ADDRESS_ERROR, payload)
            }
            if (it.errorCode == "IAUC0090" && context != null) {
                showMaximumAddressPopup()
            }
            handleAddressResponseFail()
        }
    }

    /**
     * Handles the delete result. Success shows a confirmation snackbar, reports analytics outside
     * SNS and navigates back; failure re-enables Save and offers a retry that calls
     * deleteDeliveryAddress again.
     */
    private val deleteAddressObserver: Observer<DataWrapper<Any>> = Observer {
        if (it?.status == DataWrapper.STATUS.SUCCESS) {
            hideProgress()
            // The snackbar is only shown while the fragment still has a view.
            view?.let { view1 ->
                val message = SpannableStringBuilder().append(getString(R.string.new_checkout_remove_address_success))
                CustomSnackbar.make(view1, message, CustomSnackbar.Type.CHECK)?.show()
            }
            if (!SNSOrderPreference.snsIsInProgress) {
                reportAction(
                    AnalyticsAction.TOAST_MESSAGE, AnalyticsReporter.mapWith(
                        DataKeys.USER_MESSAGES,
                        getString(R.string.new_checkout_remove_address_success).lowercase(Locale.ROOT)
                    )
                )
                reportAction(AnalyticsAction.DELETE_SAVED_ADDRESS_SUCCESSFUL)

            }
            progressiveFlowViewModel.onBackPressed()
        } else {
            hideProgress()
            enableSaveButton()
            displayError(
                it?.errorCode,
                it?.message,
                { _, _ -> viewModel.deleteDeliveryAddress() },
                { dialog, _ -> dialog.dismiss() },
                17
            )
        }
    }

    /**
     * Fired by the view model's delete click; nothing is deleted until the user confirms, and only
     * then are progress shown and Save disabled.
     */
    private val deleteAddressClickObserver: Observer<Any> = Observer {
        showTwoButtonAlertDialog(
            TwoButtonAlertData(
                title = getString(R.string.new_checkout_confirm_delete_address_title),
                message = getString(R.string.new_checkout_confirm_delete_address_body),
                positiveButtonText = getString(R.string.new_checkout_remove),
                onPositiveButtonClick = {
                    showProgress()
                    disableSaveButton()
                    viewModel.deleteDeliveryAddress()
                },
                negativeButtonText = getString(android.R.string.cancel)
            )
        )
    }

    /**
     * Final step of a save. Its result decides whether the flow opens the cart, opens or completes
     * CDP, completes the ADDRESS step or goes back, and on failure it picks an error dialog.
     */
    private val updateUcaDeliveryPrefObserver: Observer<DataWrapper<ProfileResponse>> = Observer { updatedAddressResponse ->
        hideProgress()
        // Bottom-sheet drag was disabled by callApi for fulfillment requests; it is restored here
        // whatever the outcome.
        if (isFulfillmentMode()) {
            progressiveFlowViewModel.disableBottomSheetDrag(false)
        }
        if (updatedAddressResponse?.status == DataWrapper.STATUS.SUCCESS) {
            if (progressiveFlowViewModel.isFromProfileCompletionBar || viewModel.isElevatedUserMboxValue) {
                updatedAddressResponse?.data?.let { data ->
                    data.pointsAllocationStatus?.let { status ->
                        val response = userProfileCompleteViewModel.getPointsAllocationStatusSuccess(status.lowercase())
                        progressiveFlowViewModel.isPointsAllocationStatusSuccess = response
                    }
                }
            }
            // Refreshes the cart, offers and feature flags for the new address; the hard casts
            // require the host activity to be a MainActivity and throw ClassCastException
            // otherwise.
            viewModel.fetchCart()
            (requireActivity() as MainActivity).fetchJ4UOffers()
            (requireActivity() as MainActivity).fetchFeatureFlags()
            viewModel.trackSuccessfulAddressUpdate()
            // In mode 1 the checks run in a fixed order: the cart redirect wins over CDP, and only
            // when neither applies is the ADDRESS step completed. Example: no priorStoreId, flow
            // zip 11111, saved zip 22222, non-empty storeId and CHECKOUT mode without punting
            // gives zipChanged true, so the cart is launched when the flow is in checkout mode.
            if (viewModel.mode == 1) {
                when {
                    shouldRedirectToCart() -> {
                        progressiveFlowViewModel.launchCart()
                    }

                    shouldRedirectToCDP() -> {
                        // After a banner was picked in the punting dialog with phase 2 on, the CDP
                        // step is marked complete instead of launching CDP.
                        if (isFromPuntingMessage && viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                            progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.CDP)
                        } else {
                            // The CDP screen receives the saved address under ARG_ADDRESS when the
                            // view model holds one; otherwise the bundle is sent empty.
                            val bundle = Bundle().apply {
                                val savedAddress = viewModel.address?.get()
                                if (savedAddress != null) {
                                    putSerializable("ARG_ADDRESS", savedAddress)
                                }
                            }
                            progressiveFlowViewModel.launchCDP(bundle)
                        }
                    }

                    else -> {
                        // Set fragment result so the cart refreshes
                        (activity as? MainActivity)?.fm?.setFragmentResult(
                            "FLAG_SHOULD_REFRESH_CART", bundleOf("shouldRefreshCart" to true)
                        )
                        progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.ADDRESS)
                        if (isFromPuntingMessage && viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                            progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.CDP)
                        }
                    }
                }
            } else if (viewModel.mode == 5 || viewModel.mode == 4
                || mode == SlotSelectorViewModel.ShoppingMode.FULFILLMENT
            ) {
                when {
                    shouldRedirectToCart() -> {
                        progressiveFlowViewModel.launchCart()
                    }

                    shouldRedirectToCDP() -> {
                        if (isFromPuntingMessage && viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                            progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.CDP)
                        } else {
                            val bundle = Bundle().apply {
                                val savedAddress = viewModel.address?.get()
                                if (savedAddress != null) {
                                    putSerializable("ARG_ADDRESS", savedAddress)
                                }
                            }
                            progressiveFlowViewModel.launchCDP(bundle)
                        }
                    }

                    else -> {
                        // The member-tab V2 flow is told that addresses were added; otherwise, in
                        // phase 2 fulfillment that did not come from punting, the saved address
                        // becomes the container's selected address before going back.
                        if (Util.isFromMemberTabV2()) {
                            progressiveFlowViewModel.onAddressesAdded(true)
                        } else if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled() && mode == SlotSelectorViewModel.ShoppingMode.FULFILLMENT && !isFromPuntingMessage) {
                            viewModel.address?.get()?.let {
                                fulfillmentContainerViewModel?.selectedAddress = it
                            }
                        }
                        progressiveFlowViewModel.onBackPressed()
                    }
                }
            }
            // Clears the values that the punting or zip-change dialogs set, so the next save
            // starts without a stale store choice.
            viewModel.storeId = null
            viewModel.storeBanner = null
            isFromPuntingMessage = false
        } else {
            // Failure path: progress is hidden and Save enabled before any dialog appears.
            hideProgress()
            enableSaveButton()
            updatedAddressResponse?.run {
                val errorCode = updatedAddressResponse.errorCode
                // This checkout error code gets a refresh-cart dialog whose only button pops the
                // MainActivity back stack.
                if (errorCode == "OSMS-CHECKOUT-0040") {
                    displayError(
                        getString(R.string.refresh_cart),
                        getString(R.string.order_place_please_refresh_the_cart_to_continue),
                        { dialog, _ ->
                            dialog.dismiss()
                            (activity as? MainActivity)?.supportFragmentManager?.popBackStack()
                        },
                        null,
                        17,
                        getString(R.string.new_checkout_okay)
                    )
                } else {
                    // With phase 2 on, the failure flags address line one and disables Save (plus
                    // the maximum-address popup for that error code); without it, a retry dialog
                    // calls the no-argument updateUcaAddressPref again.
                    if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                        if (errorCode == "IAUC0090" && context != null) {
                            showMaximumAddressPopup()
                        }
                        handleStoreByAddressAddressResponseFail()

                    } else {
                        displayError(updatedAddressResponse.errorCode,
                            updatedAddressResponse.message,
                            { _, _ -> viewModel.updateUcaAddressPref() },
                            { dialog, _ -> dialog.dismiss() },
                            17)
                    }
                }
            }
        }
    }


    /**
     * Argument keys and tuning values. onViewCreated reads the same keys as string literals, so a
     * renamed value must also be changed at those reads.
     */
    companion object {
        const val IS_DELETE_ENABLED = "IS_DELETE_ENABLED"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val TAG = "CheckoutAddressFragment"
        const val AUTOCOMPLETE_THRESHOLD = 3
        const val DELAY = 500L
        const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"
        const val ARG_FRAGMENT_TAG = "ARG_FRAGMENT_TAG"
        const val ARG_MODE = "ARG_MODE"
        const val ARG_ORDER_TYPE = "ARG_ORDER_TYPE"
        const val ARG_ELEVATED_MBOX_VALUE = "ARG_ELEVATED_MBOX_VALUE"
        const val ARG_MY_ADDRESS = "IS_FROM_MY_ACCOUNT"
        const val EDIT_ADDRESS = "EDIT_ADDRESS"
        const val ARG_IS_FROM_ACCOUNT = "ARG_IS_FROM_ACCOUNT"

        /**
         * Plain holder for an optional order type and slot-reserved flag, both null by default.
         */
        class AddressProgressiveData(
            val orderType: Int? = null,
            val isSlotReserved: Boolean? = null
        )
    }


    /**
     * Fragment-scoped and created lazily on first access. The profile-completion header binds to
     * it, and the save observers use it to interpret the points allocation status.
     */
    private val userProfileCompleteViewModel: UserProfileCompleteViewModel by viewModels { UserProfileCompleteViewModel.Factory() }

    /**
     * Runs before the view exists. The address view model is scoped to this fragment, while the
     * flow and fulfillment view models are scoped to the activity so that the other flow steps see
     * the same instances.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory and its new repositories are used only when no AddDeliveryAddressViewModel
        // is stored yet for this fragment, so a recreated view reuses the existing model.
        viewModel = ViewModelProvider(
            this,
            AddDeliveryAddressViewModel.Factory(
                StoreRepository(),
                DeliveryTypePreferences(context),
                UserPreferences(context),
                AddressBookRepository(),
                SelectServiceTypeRepository(),
                CartRepository()
            )
        ).get(AddDeliveryAddressViewModel::class.java)
        fulfillmentContainerViewModel = activity?.let { activity ->
            ViewModelProvider(activity, FulfillmentContainerViewModel.Factory()).get(
                FulfillmentContainerViewModel::class.java
            )
        }
        // Must be obtained before isMarketplace and the profile-completion flag below, which both
        // read it.
        progressiveFlowViewModel = ViewModelProvider(
            requireActivity(), ProgressiveFlowViewModelFactory()
        ).get(ProgressiveFlowViewModel::class.java)
        // Marketplace applies only to a marketplace checkout outside prebook mode
        isMarketplace =
            progressiveFlowViewModel.marketPlaceCheckout && !progressiveFlowViewModel.isPrebookMode
        // Falls back to false when there are no arguments; Bundle.getBoolean itself also returns
        // false for a missing key.
        isAddAddress = arguments?.getBoolean("IS_FROM_MY_ACCOUNT") ?: false
        // Copies the flow's profile-completion flag so the view model can branch on it without
        // seeing the flow model.
        progressiveFlowViewModel.isFromProfileCompletionBar.let {
            viewModel.isFromProfileCompletionBar = it
        }

    }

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

        // Binds to the view already inflated from the layout passed to BaseFragment, rather than
        // inflating a new one.
        binding = CheckoutAddressFragmentBinding.bind(view)

        val buttonText = arguments?.getString("ARG_BUTTON_TEXT") ?: ""

        // The cast accepts null, so a missing EDIT_ADDRESS key leaves no prefill address.
        prefillAddress = arguments?.getSerializable("EDIT_ADDRESS") as Address?
        fragmentTag = arguments?.getString("ARG_FRAGMENT_TAG") ?: ""

        (arguments?.get("ARG_MODE") as ShoppingMode?)?.let {
            // Only a non-null ARG_MODE replaces the CHECKOUT default.
            mode = it
        }
        // Pushed to the view model before initViews and the zip code logic, which depend on it.
        viewModel.shoppingMode = mode

        viewModel.isFromAccount = arguments?.getBoolean("ARG_IS_FROM_ACCOUNT", false) ?: false
        binding.lifecycleOwner = binding.lifecycleOwner
        binding.viewmodel = viewModel
        binding.userProfileViewModel = userProfileCompleteViewModel
        // Fulfillment mode with phase 2 is exposed to the layout as disableUiInteraction.
        binding.disableUiInteraction = isFulfillmentMode()
        binding.fragment = this

        // Navigation back is delegated to the flow model so that the progressive flow stays in
        // step.
        binding.toolbarCheckoutAddress.setNavigationOnClickListener {
            progressiveFlowViewModel.onBackPressed()
        }
        binding.toolbarCheckoutAddress.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
        binding.addressBtn.text = buttonText
        arguments?.let {
            viewModel.isDeleteEnabled = it.getBoolean("IS_DELETE_ENABLED")
        }

        // Read after the view exists and used later by the punting dialog and the maximum-address
        // popup.
        orderType = arguments?.getInt("ARG_ORDER_TYPE")

        // Outside fulfillment mode the sheet stays undraggable for the whole screen; in
        // fulfillment mode drag is only switched off around requests and restored in the
        // observers.
        if (!isFulfillmentMode()) {
            progressiveFlowViewModel.disableBottomSheetDrag()
        }

        // The Enter listener goes on the autocomplete view or the plain edit text depending on the
        // type-ahead flag, matching the view that is actually shown.
        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            binding.edtNewAddress1.autoCompleteTextView.setOnKeyListener(onKeyListener())
        } else {
            binding.edtNewAddress1.editTextView.setOnKeyListener(onKeyListener())
        }

        // Must run before the when below, because initViews sets viewModel.mode from the fragment
        // tag and the branch reads that mode.
        initViews()

        // Load existing address or prefill the zip code
        val viewMode = viewModel.mode
        when (viewMode) {
            // Edit mode first records the initial address and then fills the form; when the divest
            // flag is on, the address's zip code is also validated to learn whether its store is
            // divested.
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
            // Add-address modes 4 and 7 take the zip code from the flow first in phase 2
            // fulfillment, and from the stored postal code first otherwise. Example: flow zip
            // empty and view model postal code 12345 gives 12345.
            4, 7 -> {
                // Use phase2 enabled to decide zipcode is needed from the flow or persisted
                val zipCode = if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled() && mode == ShoppingMode.FULFILLMENT) {
                    (progressiveFlowViewModel.zipCode.value ?: "").ifEmpty { viewModel.postalCode().orEmpty() }
                } else {
                    UserPreferences(Settings.GetSingltone().appContext).postalCode.orEmpty().ifEmpty { progressiveFlowViewModel.zipCode.value ?: "" }
                }
                // A zip code found is validated at once; otherwise the form is reset to blank
                // address data.
                if (zipCode.isNotEmpty()) {
                    // Zipcode present, Setting zip code and auto-validating
                    viewModel.zipCode = zipCode
                    viewModel.validateZipCode(zipCode)
                } else {
                    viewModel.setBlankAddressData()
                }
            }
            else -> {
                // Any other mode, in practice mode 1, only validates the stored or flow zip code
                // when one exists and leaves the form untouched when neither does.
                val fallbackZipCode =
                    UserPreferences(Settings.GetSingltone().appContext).postalCode.orEmpty().ifEmpty { progressiveFlowViewModel.zipCode.value ?: "" }
                if (fallbackZipCode.isNotEmpty()) {
                    viewModel.zipCode = fallbackZipCode
                    viewModel.validateZipCode(fallbackZipCode)
                }
            }
        }

        // A null value is ignored. A true value disables Save, and a false value re-enables it
        // only if the rest of the form allows saving.
        viewModel.isAddressOneHasSpecialCharacters.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it) {
                disableSaveButton()
            } else {
                if (viewModel.shouldEnableSaveBtn) {
                    enableSaveButton()
                }
            }
        }

        // The pair's first value triggers the cross-banner dialog, and the second is passed as the
        // callback that runs after a banner is picked, in place of callApi.
        viewModel.showPuntingMessage.observe(viewLifecycleOwner) {
            if (it.first == null) return@observe
            if (it.first == true) {
                hideProgress()
                if (isFulfillmentMode()) {
                    progressiveFlowViewModel.disableBottomSheetDrag(false)
                }
                showPuntingMessage(it.second)
            }
        }

        // Same rule as address line one: special characters disable Save, and clearing them
        // re-enables it only when shouldEnableSaveBtn is true.
        viewModel.isAddressTwoHasSpecialCharacters.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it) {
                disableSaveButton()
            } else {
                if (viewModel.shouldEnableSaveBtn) {
                    enableSaveButton()
                }
            }
        }

        // The SNS result is observed only if SNS was already in progress when the view was
        // created.
        if (SNSOrderPreference.snsIsInProgress) {
            viewModel.snsAddressUpdateLiveData.observe(viewLifecycleOwner, updateSnsAddressObserver)
        }

        // These observers are tied to viewLifecycleOwner, so they detach when the view is
        // destroyed and attach again on the next onViewCreated.
        viewModel.validateZipCodeLive.observe(viewLifecycleOwner, updateZipCodeStatusObserver)

        viewModel.deleteDeliveryAddressLive.observe(viewLifecycleOwner, deleteAddressObserver)
        viewModel.updateAddressLive.observe(viewLifecycleOwner, addUpdateAddressObserver)
        viewModel.updateDeliveryPrefLive.observe(viewLifecycleOwner, updateUcaDeliveryPrefObserver)

        viewModel.deleteAddressClick.observe(viewLifecycleOwner, deleteAddressClickObserver)

        // When the arguments carry is_from_checkout set to true, the whole bundle is kept as
        // checkoutBundle.
        arguments?.let {
            if (it.containsKey("is_from_checkout")) {
                viewModel.isFromCheckout = it.getBoolean("is_from_checkout")
                if (viewModel.isFromCheckout) {
                    checkoutBundle = it
                }
            }
        }

        // The final value of isFromCheckout is derived from the shopping mode and is set after the
        // argument read above.
        viewModel.isFromCheckout = mode == ShoppingMode.CHECKOUT

        // A null list leaves the previous suggestions in place; entries without a display string
        // are skipped before the adapter is updated.
        viewModel.typeAheadAddressLiveData.observe(viewLifecycleOwner) {
            val suggestionList = ArrayList<String>()
            if (it != null) {
                it.forEach { addressDTOItem ->
                    addressDTOItem.address?.addressToDisplay?.let { address ->
                        suggestionList.add(address)
                    }
                }
                typeAheadAutoCompleteAdapter?.setData(suggestionList)
            }
        }

        // When accessibility is active the soft keyboard is kept hidden and the postal field loses
        // focus, so focus does not start on that field.
        contextWithNullCheck {
            if (Utils.checkForAccessibility(it)) {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                binding.edtNewPostal.clearFocus()
            }
        }

        // The step-one server-side tag is fired only for users without saved addresses.
        if (!viewModel.getUserHasAddresses()) {
            progressiveFlowViewModel.fireServerSideTagTrackState("checkout_step1")
        }
        initiateProfileCompletionFlow()
        // Outside the profile-completion bar, the elevated-user status is fetched asynchronously
        // and written to the view model when it arrives.
        if (!viewModel.isFromProfileCompletionBar) com.gg.uma.feature.progressiveprofiling.util.Utils.getPhase2PointsAllocationStatus { isElevatedUser -> viewModel.isElevatedUserMboxValue = isElevatedUser }
  }


    /**
     * Displays an alert dialog to inform users about the redirection to Instacart for delivery services.
     *
     * The dialog includes a title, a message explaining the redirection, a button to continue
     * to Instacart and a button to go back. Texts from the AEM preferences are used when present,
     * otherwise the string resources.
     */
    private fun showDialogForDivestureStore() {
        // Records the modal view event before the dialog is built.
        com.gg.uma.api.util.Utils.trackActionForDivestureStore("modalView", "c-and-s|view","owned-by-c-and-s")
        // Each text falls back to a string resource when the preference model or its field is
        // missing.
        val header = aemSupportPreferences.deliveryModel?.header
            ?: getString(R.string.delivery_available_via_instacart)

        val btbe = aemSupportPreferences.deliveryModel?.body ?:
        getString(R.string.alert_message_merger_delivery)

        val primaryButtonLabel = aemSupportPreferences.puntScreen?.title
            ?: getString(R.string.continue_to_instacart)

        val cancelBtnLabel = getString(R.string.go_back_text)
        // The positive button's listener only records the click event.
        showTwoButtonAlertDialog(
            TwoButtonAlertData(
                title = header,
                message = btbe,
                positiveButtonName = primaryButtonLabel,
                positiveButtonClickListener = View.OnClickListener {
                    com.gg.uma.api.util.Utils.trackActionForDivestureStore(
                        "modalClick",
                        "c-and-s|continue-to-c-and-s",
                        "owned-by-c-and-s")
                },
                negativeButtonName = cancelBtnLabel)
        )
    }




    /*
    * this method is used for adobe tracking
     * */
    private fun trackAnalytics(trackAction : String) {
        // The product id comes from the PRODUCT_ID argument, and the store number from the first
        // store of the SNS delivery address; either may be null.
        val map = HashMap<DataKeys, Any?>()
        map.apply {
            this[DataKeys.PRODUCT_ID] = arguments?.getString("PRODUCT_ID")
            this[DataKeys.STORE_NUMBER] =
                SNSOrderPreference.deliveryAddress?.stores?.firstOrNull()?.storeId
        }
        // Only these two action names are sent; any other value is ignored.
        if (trackAction == "ar:edit-address|view") {
            adobeTrackAction("ar:edit-address|view", map)
        } else if (trackAction == "ar:add-address|save") {
            adobeTrackAction("ar:add-address|save", map)
        }
    }
    // checking phase2 flag and fulfillment mode
    private fun isFulfillmentMode(): Boolean {
        // Both conditions must hold: the phase 2 flag alone, or FULFILLMENT alone, is not enough.
        return viewModel.isDeliveryGeoCoordinatesPhase2Enabled() && mode == ShoppingMode.FULFILLMENT
    }


    /**
     * Consumes only the key-down of Enter, which calls callApi directly without the store and
     * banner checks of addUpdateDeliveryAddress; key-up and other keys are passed on.
     */
    private fun onKeyListener(): View.OnKeyListener {
        return View.OnKeyListener { _, keyCode, event ->
            val isEnterKey = keyCode == KeyEvent.KEYCODE_ENTER
            val isKeyDown = event.action == KeyEvent.ACTION_DOWN
            if (isEnterKey && isKeyDown) {
                callApi()
                true
            } else {
                false
            }
        }
    }

    /**
     * Configures the view model (seller, marketplace, wine cart, fulfillment flag and form mode)
     * before installing the field listeners and sending the entry analytics. checkZipCode runs
     * after the mode is set.
     */
    fun initViews() {
        typeAheadAutoCompleteAdapter =
            TypeAheadAutoCompleteAdapter(arrayListOf<String>())

        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            binding.edtNewAddress1.autoCompleteTextView.apply {
                setAdapter(typeAheadAutoCompleteAdapter)
                // The dropdown opens only after three characters, the same number as
                // AUTOCOMPLETE_THRESHOLD.
                threshold = 3
            }
        }

        viewModel.apply {
            sellerId = progressiveFlowViewModel.sellerId.toString()
            sellername = progressiveFlowViewModel.sellerName.toString()
            isMarketplaceCheckoutMode = this@CheckoutAddressFragment.isMarketplace
            // A wine cart counts only outside prebook mode. Example: wine cart with prebook gives
            // false, and wine cart without prebook gives true.
            this@CheckoutAddressFragment.isWineCart = if (progressiveFlowViewModel.isWineCart) {
                progressiveFlowViewModel.isPrebookMode.not()
            } else {
                false
            }
            isWineCart = this@CheckoutAddressFragment.isWineCart
            isFromFulfilment = this@CheckoutAddressFragment.mode == SlotSelectorViewModel.ShoppingMode.FULFILLMENT
            // The fragment tag decides which address form mode is shown
            this.mode =
                when (fragmentTag) {
                    "deliveryStoreSearchAddressForm" -> 7
                    "accountAddCheckoutDeliveryAddressForm" -> 4
                    "accountEditCheckoutDeliveryAddressForm" -> 5
                    else -> 1
                }
            checkZipCode()
        }
        // Address line one gets initial focus only when the accessibility check is false.
        if (Utils.checkForAccessibility(this.context).not()) {
            binding.edtNewAddress1.requestFocus()
        }
        this.requireActivity().hideKeyboardOnScroll(binding.scrollLayout)
        // Shared by both focus listeners below to remember the previous focus state, so errors
        // fire only on a change from focused to unfocused.
        var lastFocus = false
        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            // The type-ahead variant flags only an empty line one; the instrumented listener below
            // also treats a blank line as empty and checks for invalid characters.
            binding.edtNewAddress1.setOnFocusChangeListenerAutoComplete { v, hasFocus ->
                if (lastFocus && !hasFocus) {
                    if (viewModel.addressFirstLine.isEmpty()) {
                        viewModel.setAddressFirstLineEmptyError()
                        if (isAdaEnabled()) {
                            binding.edtNewAddress1.editTextView.postDelayed({
                                binding.edtNewAddress1.editTextView.requestFocus()
                            }, DELAY_REQUEST_FOCUS)
                        }
                    }
                }
                binding.edtNewAddress1.updateUMAExtEdittextBorder(hasFocus)
                lastFocus = hasFocus
            }
        }
        // Installs the focus listener through the instrumentation callback wrapper. On focus loss
        // a blank line gets the empty error, and otherwise a true validateAddress1Text result gets
        // the invalid-characters error, with delayed refocus when isAdaEnabled() is true.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(
            binding.edtNewAddress1,
            { v, hasFocus ->
                if (lastFocus && !hasFocus) {
                    if (viewModel.addressFirstLine.isBlank()) {
                        viewModel.setAddressFirstLineEmptyError()
                        if (isAdaEnabled()) {
                            binding.edtNewAddress1.editTextView.postDelayed({
                                binding.edtNewAddress1.editTextView.requestFocus()
                            }, DELAY_REQUEST_FOCUS)
                        }
                    } else if (viewModel.validateAddress1Text()) {
                        viewModel.address1ErrorMessage = getString(R.string.address_invalid_characters)
                        viewModel.address1Error = true
                        if (isAdaEnabled()) {
                            binding.edtNewAddress1.editTextView.postDelayed({
                                binding.edtNewAddress1.editTextView.requestFocus()
                            }, DELAY_REQUEST_FOCUS)
                        }
                    }
                }
                binding.edtNewAddress1.updateUMAExtEdittextBorder(hasFocus)
                lastFocus = hasFocus
            },
        )


        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            binding.edtNewAddress1.autoCompleteTextView.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Every change is copied to the view model, but a suggestion request goes out
                    // only when the text is longer than three characters and the net change is
                    // exactly one character. Example: typing a fifth character gives count 1 and
                    // before 0, so a request is made; pasting seven characters gives 7, so no
                    // request is made.
                    viewModel.addressFirstLine = s.toString()
                    var interval = count - before
                    if (interval < 0) {
                        interval = -interval
                    }
                    if (s?.length!! > 3 && interval == 1) {
                        viewModel.getCheckoutAddressTypeAhead(
                            s.toString(),
                        )
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            // Picking a suggestion hands the chosen display string to the view model, which fills
            // the address from it.
            binding.edtNewAddress1.setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position) as String
                viewModel.setTypeAheadAddress(selectedItem)
            }
        }
        // With phase 2 on, fulfillment shows an error text whose clickable part opens the pickup
        // tab for the current zip code; other modes show a plain account, prebook or checkout
        // message.
        if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
            val deliveryStoresErrorText: AppCompatTextView =
                binding.deliveryStoresErrorLayout.deliveryStoresErrorText
            if (mode == SlotSelectorViewModel.ShoppingMode.FULFILLMENT) {
                getActivity()?.apply {
                    deliveryStoresErrorText.movementMethod = LinkMovementMethod.getInstance()
                    val fullSpanText = this@CheckoutAddressFragment.getString(
                        R.string.delivery_stores_error_text,
                    )
                    val clickablePart =
                        this@CheckoutAddressFragment.getString(R.string.chhose_pickup_service)
                    deliveryStoresErrorText.setText(
                        clickableSpanText(fullSpanText, clickablePart, ContextCompat.getColor(this, R.color.n800_coffee_grey)) {
                            fulfillmentContainerViewModel?.launchPickUpTab(
                                viewModel.zipCode,
                            )
                        },
                    )
                }
            } else {
                deliveryStoresErrorText.setText(
                    getString(
                        R.string.delivery_stores_error_text_account_prebook_checkout,
                    ),
                )
            }
        }
        // Line two is validated on every focus change, gaining and losing focus alike, and its
        // error is cleared whenever the text passes.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(
            binding.edtNewAddress2,
            { v, hasFocus ->
                if (viewModel.validateAddress2Text()) {
                    viewModel.address2ErrorMessage = getString(R.string.address_invalid_characters)
                    viewModel.address2Error = true
                } else {
                    viewModel.address2ErrorMessage = ""
                    viewModel.address2Error = false
                }
                binding.edtNewAddress2.updateUMAExtEdittextBorder(hasFocus)
            },
        )
        // The postal code is validated on focus loss, except on the very first focus change while
        // isAdaEnabled() is true; the cursor is always moved to the end.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(binding.edtNewPostal, { v, hasFocus ->
            if (!hasFocus && (isAdaEnabled().not() || firstFocus.not())) {
                viewModel.validateZipCode(binding.edtNewPostal.editTextView.text.toString())
            }
            firstFocus = false
            binding.edtNewPostal.editTextView.setSelection(binding.edtNewPostal.editTextView.length())
            binding.edtNewPostal.updateUMAExtEdittextBorder(hasFocus)
        })
        // IME Next on line two jumps to the postal field with the cursor at the end, and the event
        // is consumed.
        binding.edtNewAddress2.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.edtNewPostal.requestFocus()
                binding.edtNewPostal.editTextView.setSelection(
                    binding.edtNewPostal.editTextView.length(),
                )
                return@setOnEditorActionListener true
            }
            false
        }
        // IME Next on the instructions field moves to Save only when saving is allowed, hiding the
        // keyboard and sending a focus event for screen readers.
        binding.edtNewInstructions.setOnEditorActionListener { v, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_NEXT && viewModel.shouldEnableSaveBtn) {
                Utils.hideKeyboard(context, v)
                binding.addressBtn.requestFocus()
                binding.addressBtn.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                return@setOnEditorActionListener true
            }
            false
        }

        // The close button is hidden while deleting is offered or an SNS order is in progress;
        // clicking it exits the whole progressive flow.
        binding.bottomSheetClose.apply {
            visibility = if (viewModel.showDeleteButton || SNSOrderPreference.snsIsInProgress) {
                View.GONE
            } else {
                View.VISIBLE
            }
            InstrumentationCallbacks.setOnClickListenerCalled(this) { progressiveFlowViewModel.exitProgressiveFlow() }
        }

        // SNS sends the edit-address view action. Modes 4 and 1 send the add entry screen (skipped
        // from the profile bar), and every other mode sends the edit entry screen, with prebook
        // variants chosen by the shopping mode.
        if (SNSOrderPreference.snsIsInProgress) {
            trackAnalytics("ar:edit-address|view")
        } else if (viewModel.mode == 4 || viewModel.mode == 1) {
            if (!viewModel.isFromProfileCompletionBar) {
                trackState(
                    if (mode == SlotSelectorViewModel.ShoppingMode.PREBOOK) {
                        AnalyticsScreen.NEW_PREBOOK_DELIVERY_ADD_ADDRESS_ENTRY
                    } else {
                        AnalyticsScreen.NEW_CHECKOUT_DELIVERY_ADD_ADDRESS_ENTRY
                    },
                    isFromMemberTab = Util.isFromMemberTabV2(),
                )
            }
        } else {
            trackState(
                if (mode == SlotSelectorViewModel.ShoppingMode.PREBOOK) {
                    AnalyticsScreen.NEW_PREBOOK_DELIVERY_EDIT_ADDRESS_ENTRY
                } else {
                    AnalyticsScreen.NEW_CHECKOUT_DELIVERY_EDIT_ADDRESS_ENTRY
                },
                isFromMemberTab = Util.isFromMemberTabV2(),
            )
        }
    }

    /**
     * Used after failed saves that the user can retry: Save is re-enabled and address line one
     * shows the generic error.
     */
    private fun handleAddressResponseFail() {
        enableSaveButton()
        val message = getString(R.string.address_line_one_error)
        viewModel.address1ErrorMessage = message
        viewModel.address1Error = true
        viewModel.notifyVariables()
    }

    /**
     * Same error as handleAddressResponseFail, except that Save is disabled, so the user must
     * change the address before trying again.
     */
    private fun handleStoreByAddressAddressResponseFail() {
        disableSaveButton()
        val message = getString(R.string.address_line_one_error)
        viewModel.address1ErrorMessage = message
        viewModel.address1Error = true
        viewModel.notifyVariables()
    }

    /**
     * Success refreshes the bindings and passes the response to both view-model handlers in order.
     * Failure restores drag for fulfillment, hides progress and classifies the address flags:
     * incomplete shows the stores error view and text, invalid flags line one, valid-with-no-store
     * shows only the error view, and anything else offers a retry dialog.
     */
    private fun handleStoreByAddressApiResponse(response: DataWrapper<Address>) {
        if (response.status === DataWrapper.STATUS.SUCCESS) {
            viewModel.notifyVariables()
            viewModel.onZipCodeSuccessResponse(response)
            viewModel.handleStoreByAddressApiResponse(response)
        } else {
            if (viewModel.isFromFulfilment) {
                progressiveFlowViewModel.disableBottomSheetDrag(false)
            }
            viewModel.notifyVariables()
            hideProgress()
            // With no data in a failed response, only the progress and binding updates above take
            // place.
            response.data?.let { address ->
                if (address.isIncompleteAddress) {
                    setDataForDeliveryStoresErrorView()
                    displayDeliveryStoresErrorText()
                } else if (address.isInValidAddress) {
                    handleStoreByAddressAddressResponseFail()
                } else if (address.isValidAddressWithNoStore) {
                    setDataForDeliveryStoresErrorView()
                } else {
                    run {
                        displayError(
                            getString(R.string.service_problem_title),
                            getString(R.string.delivery_info_session_timeout),
                            { _, _ ->
                                showProgress()
                                if (viewModel.isFromFulfilment) {
                                    progressiveFlowViewModel.disableBottomSheetDrag()
                                }
                                // The retry shows progress again and disables drag in fulfillment
                                // before repeating the partial-coverage validation.
                                viewModel.validatePartialCoveredZipCodeAddress()
                            },
                            { dialog, _ ->
                                dialog.dismiss()
                            },
                            17,
                        )
                    }
                }
            }
        }
    }

    /**
     * Classic zip code result handling. Success fills the form with the NEW_CHECKOUT_ADDRESS type
     * and announces the city and state; failure passes an error message, or null, to
     * onZipCodeErrorResponse.
     */
    private fun showPopUpValidation(addressData: DataWrapper<Address>) {
        if (addressData.status === DataWrapper.STATUS.SUCCESS) {
            viewModel.notifyVariables()
            viewModel.onZipCodeSuccessResponse(addressData, AddDeliveryAddressViewModel.FragmentType.NEW_CHECKOUT_ADDRESS)
            val scope = lifecycleScope
            // Announce the filled-in city and state after a short delay so the fields have updated
            scope.launch {
                // The one-second wait runs in the fragment's lifecycle scope and is cancelled if
                // that lifecycle ends first.
                delay(1000)
                viewModel.city?.takeIf { it.isNotBlank() }?.let { city ->
                    binding.edtNewCity.announceForAccessibility(
                        getString(R.string.address_city_updated_cd, city),
                    )
                }
                viewModel.state?.takeIf { it.isNotBlank() }?.let { state ->
                    binding.edtNewState.announceForAccessibility(
                        getString(R.string.address_state_updated_cd, state),
                    )
                }
            }
        } else {
            viewModel.notifyVariables()
            // Marketplace and wine carts always show the server message; other carts show it only
            // while the postal field is empty. Example: a non-wine cart with zip 12345 typed
            // passes null.
            val errorMsg: String? =
                if (!isMarketplace) {
                    if (viewModel.isWineCart) {
                        addressData.message

                    } else {
                        if (binding.edtNewPostal.editTextView.text.isEmpty()) {
                            addressData.message
                        } else {
                            null
                        }
                    }

                } else {
                    addressData.message
                }
            viewModel.onZipCodeErrorResponse(errorMsg)
        }
    }

    /**
     * Save entry point. A divested store gets its dialog; otherwise the punting flag is cleared
     * and the store and banner checks decide between saving at once, confirming a zip change or
     * offering another banner.
     */
    fun addUpdateDeliveryAddress() {
        if (isCnsDivest3PExpEnabled && isDivestedStore) {
            showDialogForDivestureStore()
        } else {
            isFromPuntingMessage = false
            if (SNSOrderPreference.snsIsInProgress) {
                trackAnalytics("ar:add-address|save")
            }

            // With a current store id, a different store triggers the wine check and then the
            // banner comparison, while the same store saves directly.
            if (viewModel.getCurrentStoreId() != null) {
                if (!viewModel.isSameStoreId()) {
                    // A wine cart whose zip code offers wine but whose banner does not goes to the
                    // cross-banner dialog.
                    if (isWineCart && viewModel.doesZipHaveWine() && !viewModel.doesBannerHaveWine()) {
                        showPuntingMessage()
                    } else {
                        // Same banner: fulfillment saves at once and other modes confirm the zip
                        // change first. Different banner: SNS fails the address and other flows
                        // get the cross-banner dialog.
                        if (viewModel.isSameBanner()) {
                            if (mode == SlotSelectorViewModel.ShoppingMode.FULFILLMENT) {
                                callApi()
                            } else {
                                showZipCodeChangeDialog()
                            }
                        } else {
                            if (SNSOrderPreference.snsIsInProgress) {
                                handleAddressResponseFail()
                            } else {
                                showPuntingMessage()
                            }
                        }
                    }
                } else {
                    callApi()
                }
            } else {
                // Without a current store id, phase 2 partially covered zip codes save directly;
                // everything else re-runs the zip code check.
                if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled() &&
                    viewModel.isPartialCoveredZipcode()
                ) {
                    callApi()
                } else {
                    viewModel.checkZipCode()
                }
            }
        }
    }

    /**
     * Returns without a dialog when the fragment is detached. The optional callback runs after a
     * banner pick in place of callApi.
     */
    private fun showPuntingMessage(function: (() -> Unit)? = null) {
        val context = context ?: return

        // Example: orderType 0, which a missing argument gives, becomes the delivery order type
        // code.
        val mOrderType = if (orderType == null || orderType == 0) {
            SlotSelectorViewModel.OrderType.DELIVERY.code
        } else {
            orderType
        }

        // Uses the current banner, or an empty name, and the filtered banner list. The mismatch
        // callbacks do nothing, and the seller data comes from addSellerIdToDataMap.
        val alertData = getBannerMismatchAlertData(
            context = context,
            bannerName = viewModel.getCurrentBanner() ?: "",
            orderType = mOrderType,
            isFromSavedAddresses = true,
            bannerList = viewModel.getFilteredBannerList(),
            bannerMismatchFirst = {},
            bannerMismatchSecond = {},
            flowType = CrossBannerHandler.FlowType.SNS_INTEGRATED_CNC_AR_STORE_DELIVERY,
            seller = addSellerIdToDataMap(HashMap())
        )


        // Dismissal with no selection does nothing. A selection stores the chosen store and banner
        // for the next save, reports analytics outside SNS, sets the punting flag, runs the
        // callback or callApi, and then launches the banner's app.
        showMultiButtonAlertDialog(context, alertData) { bannerDetail ->
            bannerDetail?.let {
                viewModel.storeId = it.first
                viewModel.storeBanner = it.second

                if (!SNSOrderPreference.snsIsInProgress) {
                    callAnalyticsWithBannerDetails(it.second)
                }

                isFromPuntingMessage = true
                function?.invoke() ?: callApi()
                context.launchApp(viewModel.getPackageName(it.second))
            }
        }

    }

    private fun disableSaveButton() {
        binding.addressBtn.isEnabled = false
    }

    private fun enableSaveButton() {
        binding.addressBtn.isEnabled = true
    }

    /**
     * The modal value records open when the banner's app is installed and download when it is not.
     */
    private fun callAnalyticsWithBannerDetails(storeBanner: String) {
        adobeTrackAction(
            "modalClick",
            if (context?.isAppInstalled(
                    viewModel.getPackageName(storeBanner)
                ) == true
            ) {
                AnalyticsReporter.mapWith(
                    DataKeys.MODAL_VIEW,
                    "cross-banner|open:" + storeBanner
                )
            } else {
                AnalyticsReporter.mapWith(
                    DataKeys.MODAL_VIEW,
                    "cross-banner|download:" + storeBanner + " "
                )
            }
        )

    }



    /**
     * Dispatches the save by form mode. Modes 1, 7 and 4 add an address and mode 5 updates one;
     * any other mode does nothing and shows no progress.
     */
    private fun callApi(){
        when(viewModel.mode){
            1, 7, 4 -> {
                showProgress()
                disableSaveButton()
                if (SNSOrderPreference.snsIsInProgress) {
                    viewModel.validateSnsAddress()
                } else {
                    if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                        // In phase 2, partially covered zip codes and guests not coming from
                        // punting are validated first; registered users otherwise save directly,
                        // and a guest coming from punting only has progress hidden.
                        if (viewModel.isPartialCoveredZipcode() || (viewModel.isGuestUser() && !isFromPuntingMessage)) {
                            if (viewModel.isFromFulfilment) {
                                progressiveFlowViewModel.disableBottomSheetDrag()
                            }
                            viewModel.validatePartialCoveredZipCodeAddress()
                        } else {
                            if (!viewModel.isGuestUser()) {
                                if (viewModel.isFromFulfilment) {
                                    progressiveFlowViewModel.disableBottomSheetDrag()
                                }
                                viewModel.addOrUpdateDeliveryAddress()
                            } else {
                                hideProgress()
                            }
                        }
                    } else {
                        // Without phase 2, the add call is used and its result arrives through
                        // updateAddressLive.
                        viewModel.addDeliveryAddress()
                    }
                }
            }
            5 ->
            {
                showProgress()
                disableSaveButton()
                if (SNSOrderPreference.snsIsInProgress) {
                    viewModel.validateSnsAddress()
                } else {
                    // In edit mode with phase 2, drag is disabled for fulfillment before either
                    // the partial-coverage validation or the combined add or update call.
                    if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled()) {
                        if (viewModel.isFromFulfilment) {
                            progressiveFlowViewModel.disableBottomSheetDrag()
                        }
                        if (viewModel.isPartialCoveredZipcode()) {
                            viewModel.validatePartialCoveredZipCodeAddress()
                        } else {
                            viewModel.addOrUpdateDeliveryAddress()
                        }
                    } else {
                        viewModel.updateDeliveryAddress()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Shows a dialog with only a continue button that confirms the store change; outside SNS it
     * also reports the modal view.
     */
    private fun showZipCodeChangeDialog() {
        val onPositiveClick: DialogInterface.OnClickListener? = DialogInterface.OnClickListener { dialogInterface, _ ->
            dialogInterface.dismiss()
            // The prior id is captured before viewModel.storeId is overwritten, because
            // shouldRedirectToCart compares the two after the save. Wine carts read the delivery
            // store id and other carts the regular store id.
            priorStoreId = if (isWineCart){
                UserPreferences(
                    Settings.GetSingltone().appContext
                ).deliveryStoreId.orEmpty()
            }
            else{
                UserPreferences(
                    Settings.GetSingltone().appContext
                ).storeId.orEmpty()
            }
            viewModel.storeId = viewModel.address?.get()?.storeId
            callApi()
        }

        val highlightedAction = DialogButton(
            getString(R.string.action_bar_continue),
            onPositiveClick
        )

        val zipcodeMismatchAlertTitle: String? = activity?.getString(R.string.zip_code_dialog_title)
        val zipcodeMismatchAlertBody: String? = activity?.getString(R.string.zip_code_alert_message)

        Utils.showMessageDialog(
            zipcodeMismatchAlertTitle,
            zipcodeMismatchAlertBody,
            highlightedAction,
            null,
            null,
            Gravity.START
        )

        if (!SNSOrderPreference.snsIsInProgress) {
            reportAction(
                AnalyticsAction.ADDRESS_BOOK_MODAL_ACTION,
                AnalyticsReporter.mapWith(
                    DataKeys.MODAL_VIEW,
                    "checkout-address-store|view"
                )
            )
        }
    }

    /**
     * The positive button opens address selection in the fulfillment container in fulfillment
     * mode, and otherwise the flow's change-address step for the current order type.
     */
    private fun showMaximumAddressPopup() {
        showTwoButtonAlertDialog(
            TwoButtonAlertData(
                positiveButtonTitle = getString(R.string.address_max_pop_up_title),
                positiveButtonMessage = getString(R.string.address_max_pop_up_message),
                positiveButtonText = getString(R.string.address_max_pop_up_btn_label),
                positiveButtonClick = {
                    if (isFulfillmentMode()) {
                        fulfillmentContainerViewModel?.redirectToSelectAddress()
                    } else {
                        progressiveFlowViewModel.changeAddress(orderType)
                    }
                },
                negativeButtonText = getString(R.string.dismiss_placeholder)
            )
        )
    }

    /**
     * Example: storeId 200, priorStoreId 100, CHECKOUT mode and no punting give true if the flow
     * is in checkout mode. A wine cart without a store on its address, or an empty storeId, always
     * gives false.
     */
    private fun shouldRedirectToCart(): Boolean {
        if (viewModel.isWineCart && viewModel.address?.get()?.storeId == null) return false
        if (viewModel.storeId.isNullOrEmpty()) return false
        val zipChanged = if (priorStoreId.isNotEmpty()) {
            viewModel.storeId != priorStoreId
        } else {
            progressiveFlowViewModel.zipCode.value != viewModel.zipCode
        }
        if(zipChanged && mode == SlotSelectorViewModel.ShoppingMode.CHECKOUT && !isFromPuntingMessage){
            return progressiveFlowViewModel.isCheckoutMode
        }
        return false
    }

    /**
     * CDP is reached only when its section is enabled and the screen is not part of the
     * progressive flow.
     */
    private fun shouldRedirectToCDP(): Boolean {
        return progressiveFlowViewModel.isCdpSectionEnabled && progressiveFlowViewModel.isProgressiveFlow.not()
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    /**
     * Marketplace uses the view model's seller id, and wine and regular carts use fixed literal
     * ids.
     */
    override fun getSellerId() = when {
        isMarketplace -> {
            viewModel.sellerId
        }

        isWineCart -> "22222222"
        else -> {
            "11111111"
        }
    }

    /**
     * Shows the error text that the view model builds for the delivery stores error section.
     */
    private fun displayDeliveryStoresErrorText() {
        val text = binding.deliveryStoresErrorLayout.deliveryStoresErrorText
        text.text = viewModel.displayDeliveryStoresError()
    }

    /**
     * Disables Save, greys its text and shows the error section. When isAdaEnabled() is true, the
     * error text gets focus after 100 ms so that the layout can appear first.
     */
    private fun setDataForDeliveryStoresErrorView() {
        disableSaveButton()
        contextWithNullCheck { ctx ->
            binding.addressBtn.setTextColor(ContextCompat.getColor(ctx, com.dornerel.andztp.R.color.uma_neutral_2))
        }
        viewModel.showDeliverStoresErrorSection = true
        if (com.gg.uma.api.util.Utils.isAdaEnabled()) {
            val deliveryStoresErrorLayout = binding.deliveryStoresErrorLayout
            Handler().postDelayed({
                deliveryStoresErrorLayout.deliveryStoresErrorText.apply {
                    requestFocus()
                    performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }, 100)
        }
    }

    /**
     * These overrides supply the fixed analytics action names and modal values for the
     * cross-banner dialog.
     */
    override fun getModalClickAction(): String {
        return "modalClick"
    }

    override fun getModalOpenValue(): String {
        return "delivery-cross-banner-app|open"
    }

    override fun getModalViewValue(): String {
        return "delivery-cross-banner-app|view"
    }

    override fun getModalViewAction(): String {
        return "modalView"
    }

    override fun getModalCancelValue(): String {
        return "delivery-cross-banner-app|cancel"
    }

    override fun getModalDownloadValue(): String {
        return "delivery-cross-banner-app|download"
    }

    /**
     * Active only when the flow came from the profile completion bar. The header shows the
     * completion percentage, the close button skips with false and the footer with true, and both
     * then navigate back.
     */
    private fun initiateProfileCompletionFlow() {
        if(progressiveFlowViewModel.isFromProfileCompletionBar) {
            binding.edtNewAddress1.setEditTextHint(getString(R.string.profile_completion_address))
            // A missing argument gives false, and the same value is copied into both view models
            // so that their flags stay equal.
            userProfileCompleteViewModel.isElevatedUserMboxValue = arguments?.getBoolean("ARG_ELEVATED_MBOX_VALUE")?:false
            viewModel.isElevatedUserMboxValue = userProfileCompleteViewModel.isElevatedUserMboxValue
            userProfileCompleteViewModel.profileCompletionPercentage.observe(viewLifecycleOwner) { percentage ->
                binding.userProfileCompleteHeader.profileCompletionIndicatorComposeView.setContent {
                    CheckoutAddressProgressContent(percentage)
                }
                focusCloseButton()
            }
            binding.userProfileCompleteHeader.btnBottomSheetHeaderClose.setOnClickListener {
                progressiveFlowViewModel.skipStepFromProfileCompletion(false)
                progressiveFlowViewModel.onBackPressed()
            }
            binding.profileCompletionFooterSkipStep.setOnClickListener {
                onSkipButtonClicked()
            }
            userProfileCompleteViewModel.navValue = arguments?.getString("NAV_VALUE_FOR_PROFILE_COMPLETION_SCREENS")
            userProfileCompleteViewModel.initViewData(
                screenType = "NAVIGATE_TO_ADD_ADDRESS"
            )
        }
    }

    private fun onSkipButtonClicked() {
        progressiveFlowViewModel.skipStepFromProfileCompletion(true)
        progressiveFlowViewModel.onBackPressed()
    }

    /**
     * Runs only while accessibility is enabled; after a 100 ms delay the header close button
     * receives input and accessibility focus.
     */
    private fun focusCloseButton() {
        activity?.let { ctx ->
            if (Utils.isAccessibilityEnabled(ctx).not()) return
            lifecycleScope.launch {
                delay(100)
                binding.userProfileCompleteHeader.btnBottomSheetHeaderClose.apply {
                    requestFocus()
                    performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,null)
                }
            }
        }
    }
}
