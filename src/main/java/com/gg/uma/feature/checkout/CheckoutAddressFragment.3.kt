package com.gg.uma.feature.checkout

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel

class CheckoutAddressFragment : BaseFragment(), MyAccountBase, CrossBannerHandler, CheckoutAnalytics {

    private var isMarketplace: Boolean = false

    private var isAddAddress: Boolean = false
    private lateinit var viewModel: AddDeliveryAddressViewModel

    /**
     * Computed on first access, not when the fragment is constructed.
     */
    private val isCnsDivest3PExpEnabled: Boolean by lazy {
        computeIsCnsDivest3PExpEnabled()
    }
    private val aemSupportPreferences: AEMSupportPreferences by lazy {
        computeAemSupportPreferences()
    }
    private val userProfileCompleteViewModel: UserProfileCompleteViewModel by lazy {
        computeUserProfileCompleteViewModel()
    }

    private var fulfillmentContainerViewModel: FulfillmentContainerViewModel? = null
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the instance survives configuration changes and the factory
        // with its new repositories runs only when no instance exists yet.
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
        // Also activity-scoped; stays null when no activity is attached.
        fulfillmentContainerViewModel = activity?.let { activity ->
            ViewModelProvider(activity, FulfillmentContainerViewModel.Factory()).get(
                FulfillmentContainerViewModel::class.java
            )
        }
        // Activity-scoped, so progress state is shared with other screens of the same activity;
        // requireActivity throws if the fragment is not attached.
        progressiveFlowViewModel = ViewModelProvider(
            requireActivity(), ProgressiveFlowViewModelFactory()
        ).get(ProgressiveFlowViewModel::class.java)
        // Marketplace applies only to a marketplace checkout outside prebook mode
        isMarketplace =
            progressiveFlowViewModel.marketPlaceCheckout && !progressiveFlowViewModel.isPrebookMode()
        // False when arguments are absent or lack the key.
        isAddAddress = arguments?.getBoolean("IS_FROM_MY_ACCOUNT") ?: false
        // Copied into the fragment-scoped view model on every onCreate, so a retained instance
        // picks up the current value.
        progressiveFlowViewModel.isFromProfileCompletionBar().let {
            viewModel.isFromProfileCompletionBar = it
        }

    }

}
