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

class CheckoutAddressFragment : BaseFragment(), MyAccountBase,
        CrossBannerHandler, CheckoutAnalytics {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CheckoutAddressFragmentBinding
    private var typeAheadAutoCompleteAdapter: TypeAheadAutoCompleteAdapter? = null

    private var orderType: Int? = null
    private lateinit var viewModel: AddDeliveryAddressViewModel
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private var isAddAddress: Boolean = false
    private var mode: SlotSelectorViewModel.ShoppingMode = SlotSelectorViewModel.ShoppingMode.CHECKOUT
    private lateinit var fulfillmentContainerViewModel: FulfillmentContainerViewModel

    private var priorStoreId = ""
    private var firstFocus = true
    private var fragmentTag: String? = null
    private var isFromPuntingMessage: Boolean = false
    private var checkoutBundle: Bundle? = null
    private var isDivestedStore: Boolean = false
    private var isWineCart: Boolean = false
    private var prefillAddress: Address? = null

    /**
     * Read once on first access and kept for the life of this fragment instance, so a variant
     * change after that is not picked up here.
     */
    private val isCnsDivest3PExpEnabled by lazy {
        ABTestManager.getVariantForActiveStatus() == ABTestConstant.VAR_DIVEST_BULK
    }

    /**
     * Fetched lazily once per fragment instance, so later config changes are not seen until the
     * fragment is recreated.
     */
    private val aemSupportPreferences by lazy {
        ExternalConfigManager.getSbtSupportAemPreferences()
    }

    private var isMarketplace = false

    private val updateSnsAddressObserver = Observer<DataWrapper<SnsAddressValidationResponse>> { }

    private val updateZipCodeStatusObserver = Observer<DataWrapper<Address>> { }

    private val addUpdateAddressObserver = Observer<DataWrapper<ProfileResponse>> { }

    private val deleteAddressObserver = Observer<DataWrapper<Any>> { }

    private val deleteAddressClickObserver = Observer<Any> { }

    private val updateUcaDeliveryPrefObserver = Observer<DataWrapper<ProfileResponse>> { }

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
        /**
         * The stored key is "IS_FROM_MY_ACCOUNT", not the constant's name, so bundle readers and
         * writers must use this constant rather than a literal.
         */
        const val ARG_MY_ADDRESS = "IS_FROM_MY_ACCOUNT"
        const val EDIT_ADDRESS = "EDIT_ADDRESS"
        const val ARG_IS_FROM_ACCOUNT = "ARG_IS_FROM_ACCOUNT"

        /**
         * A plain class rather than a data class, so it has no value-based equals or copy. Both
         * fields default to null when not supplied.
         */
        class AddressProgressiveData(
            val orderType: Int? = null,
            val isSlotReserved: Boolean? = null
        )
    }

}
