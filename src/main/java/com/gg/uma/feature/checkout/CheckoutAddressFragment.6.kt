package com.gg.uma.feature.checkout

import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.api.util.Utils.isAdaEnabled
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.adapter.TypeAheadAutoCompleteAdapter
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.gg.uma.util.Util
import com.dornerel.core.component.utils.clickableSpanText
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CheckoutAddressFragmentBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel

private const val DELAY_REQUEST_FOCUS = 500L

class CheckoutAddressFragment : BaseFragment(),
    MyAccountBase,
    CrossBannerHandler,
    CheckoutAnalytics {

    private var isMarketplace: Boolean = false
    private var mode = SlotSelectorViewModel.ShoppingMode.CHECKOUT
    private lateinit var viewModel: AddDeliveryAddressViewModel
    private var fulfillmentContainerViewModel: FulfillmentContainerViewModel? = null
    private lateinit var binding: CheckoutAddressFragmentBinding
    private var isWineCart: Boolean = false
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private lateinit var fragmentTag: String
    private var typeAheadAutoCompleteAdapter: TypeAheadAutoCompleteAdapter? = null
    private var firstFocus: Boolean = true

    fun initViews() {
        // The adapter is always created, but it is attached only when type-ahead is enabled.
        typeAheadAutoCompleteAdapter =
            TypeAheadAutoCompleteAdapter(arrayListOf<String>())

        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            binding.edtNewAddress1.autoCompleteTextView.apply {
                setAdapter(typeAheadAutoCompleteAdapter)
                threshold = 3
            }
        }

        viewModel.apply {
            sellerId = progressiveFlowViewModel.sellerId.toString()
            sellername = progressiveFlowViewModel.sellerName.toString()
            setMarketplaceCheckoutMode(this@CheckoutAddressFragment.isMarketplace)
            // A wine cart counts only outside prebook mode.
            this@CheckoutAddressFragment.isWineCart = if (progressiveFlowViewModel.isWineCart) {
                progressiveFlowViewModel.isPrebookMode.not()
            } else {
                false
            }
            setWineCart(this@CheckoutAddressFragment.isWineCart)
            setFromFulfilment(this@CheckoutAddressFragment.mode == SlotSelectorViewModel.ShoppingMode.FULFILLMENT)
            // The fragment tag decides which address form mode is shown
            setMode(
                when (fragmentTag) {
                    "deliveryStoreSearchAddressForm" -> 7
                    "accountAddCheckoutDeliveryAddressForm" -> 4
                    "accountEditCheckoutDeliveryAddressForm" -> 5
                    else -> 1
                },
            )
            checkZipCode()
        }
        // The field is focused on open only when accessibility is off, which leaves initial focus
        // to the accessibility service.
        if (Utils.checkForAccessibility(this.context).not()) {
            binding.edtNewAddress1.requestFocus()
        }
        this.requireActivity().hideKeyboardOnScroll(binding.scrollLayout)
        // Both focus listeners on address line 1 read and write this same flag. An error fires
        // only on a true focus loss, when the field had focus before and no longer has it.
        var lastFocus = false
        if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
            binding.edtNewAddress1.setOnFocusChangeListenerAutoComplete { v, hasFocus ->
                if (lastFocus && !hasFocus) {
                    if (viewModel.addressFirstLine.isEmpty()) {
                        viewModel.setAddressFirstLineEmptyError()
                        if (isAdaEnabled()) {
                            // The refocus is posted 500 ms later so that it runs after the current
                            // focus change has finished, returning accessibility focus to the
                            // field with the error.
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
        // This listener also uses lastFocus, so how it interleaves with the type-ahead listener
        // decides whether either one sees the focus loss.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(
            binding.edtNewAddress1,
            { v, hasFocus ->
                if (lastFocus && !hasFocus) {
                    // Unlike the type-ahead listener, this treats whitespace-only text as empty.
                    if (viewModel.addressFirstLine.isBlank()) {
                        viewModel.setAddressFirstLineEmptyError()
                        if (isAdaEnabled()) {
                            binding.edtNewAddress1.editTextView.postDelayed({
                                binding.edtNewAddress1.editTextView.requestFocus()
                            }, DELAY_REQUEST_FOCUS)
                        }
                    } else if (viewModel.validateAddress1Text()) {
                        viewModel.setAddress1ErrorMessage(getString(R.string.address_invalid_characters))
                        viewModel.setAddress1Error(true)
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
                    // Every change reaches the view model, even when no type-ahead lookup follows.
                    viewModel.setAddressFirstLine(s.toString())
                    // The absolute difference between inserted and removed characters. One typed
                    // key gives 1, and a deleted key also gives 1. Pasting "Main" gives 4, and
                    // replacing one character with another gives 0.
                    var interval = count - before
                    if (interval < 0) {
                        interval = -interval
                    }
                    // A lookup runs only for text longer than 3 characters that changed by exactly
                    // one character. For example, typing the fourth character of "12 M" triggers a
                    // request, but pasting a whole street does not. A null s throws here.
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
            binding.edtNewAddress1.setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position) as String
                viewModel.setTypeAheadAddress(selectedItem)
            }
        }
        if (viewModel.isDeliveryGeoCoordinatesPhase2Enabled) {
            val deliveryStoresErrorText: AppCompatTextView =
                binding.deliveryStoresErrorLayout.deliveryStoresErrorText
            if (mode == SlotSelectorViewModel.ShoppingMode.FULFILLMENT) {
                // With no attached activity, the clickable error text is never set.
                getActivity()?.apply {
                    deliveryStoresErrorText.movementMethod = LinkMovementMethod.getInstance()
                    val fullSpanText = this@CheckoutAddressFragment.getString(
                        R.string.delivery_stores_error_text,
                    )
                    val clickablePart =
                        this@CheckoutAddressFragment.getString(R.string.chhose_pickup_service)
                    deliveryStoresErrorText.setText(
                        clickableSpanText(fullSpanText, clickablePart, ContextCompat.getColor(this, R.color.n800_coffee_grey)) {
                            // Tapping the pickup link carries the current zip code over to the
                            // pickup tab.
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
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(
            binding.edtNewAddress2,
            { v, hasFocus ->
                if (viewModel.validateAddress2Text()) {
                    viewModel.setAddress2ErrorMessage(getString(R.string.address_invalid_characters))
                    viewModel.setAddress2Error(true)
                } else {
                    viewModel.setAddress2ErrorMessage("")
                    viewModel.setAddress2Error(false)
                }
                binding.edtNewAddress2.updateUMAExtEdittextBorder(hasFocus)
            },
        )
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(binding.edtNewPostal, { v, hasFocus ->
            if (!hasFocus && (isAdaEnabled().not() || firstFocus.not())) {
                viewModel.validateZipCode(binding.edtNewPostal.editTextView.text.toString())
            }
            firstFocus = false
            // The cursor moves to the end of the zip text on every focus change.
            binding.edtNewPostal.editTextView.setSelection(binding.edtNewPostal.editTextView.length())
            binding.edtNewPostal.updateUMAExtEdittextBorder(hasFocus)
        })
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
        binding.edtNewInstructions.setOnEditorActionListener { v, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_NEXT && viewModel.shouldEnableSaveBtn) {
                Utils.hideKeyboard(context, v)
                binding.addressBtn.requestFocus()
                binding.addressBtn.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                return@setOnEditorActionListener true
            }
            false
        }

        binding.bottomSheetClose.apply {
            // The close button is hidden while a delete button is shown or an SNS order is in
            // progress.
            visibility = if (viewModel.showDeleteButton || SNSOrderPreference.getSnsIsInProgress()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            InstrumentationCallbacks.setOnClickListenerCalled(this) { progressiveFlowViewModel.exitProgressiveFlow() }
        }

        // SNS editing takes priority over add and edit tracking. Modes 4 and 1 are tracked as
        // add-address entries, except when opened from the profile completion bar, which tracks
        // nothing here. All other modes are tracked as edit entries.
        if (SNSOrderPreference.getSnsIsInProgress()) {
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

}
