/*
 * Shows the account's delivery and pickup addresses. The full profile is refetched from the view
 * model whenever the fragment resumes, becomes unhidden, or a nested flow reports that it exited.
 * Each profile emission makes the view model rebuild the address fields and notify the bound
 * layout, then hides the progress indicator shown in onViewCreated. The layout receives both the
 * fragment and the view model as binding variables. Taps on the two address rows open bottom
 * sheets with the current zip code and, for pickup, the selected store number.
 */
package com.gg.uma.feature.addresspreference

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.addresspreference.viewmodel.AddressPreferenceViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyAccountAddressBinding
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import kotlin.LazyThreadSafetyMode

class AddressPreferenceFragment : BaseFragment(R.layout.fragment_my_account_address) {
    private val addressPreferenceViewModel: AddressPreferenceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            viewModelStore, AddressPreferenceViewModel.Factory(
                ProfileRepository(),
                DeliveryTypePreferences(Settings.GetSingltone().appContext)
            )
        ).get(
            AddressPreferenceViewModel::class.java
        )
    }
    /**
     * Holds the binding only between onViewCreated and onDestroyView, where it is set to null so
     * the destroyed view is not retained. For this reason every use goes through safe calls.
     */
    var binder: FragmentMyAccountAddressBinding? = null

    override fun getAnalyticsScreenName(): PagePath? =
        PagePath(
            "shop",
            "account",
            "address-book"
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentMyAccountAddressBinding.bind(view)
        binder?.apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@AddressPreferenceFragment
            viewModel = addressPreferenceViewModel
            toolbarAddressPreferences.setNavigationOnClickListener {
                activity_2?.onBackPressed()
            }
        }
        // The observer is tied to viewLifecycleOwner, so it is removed with the view and added
        // again when the view is recreated.
        setupObservers()
        showProgress()
        initViews()
    }

    private fun initViews() {
        view?.let {
            // Refresh the profile once the progressive flow reports it was exited
            Navigation.findNavController(it).currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                "ProgressiveFlowExited"
            )?.observe(viewLifecycleOwner) {
                addressPreferenceViewModel.fetchFullProfile()
            }
        }
        // For example, on either of these two banners with the delivery flag off, the delivery row
        // and its divider are hidden, so that row cannot be tapped.
        if((Utils.isAndronicosBanner() || Utils.isHaggenBanner()) && !Features.DELIVERY_AVAILABLE_HA){
            binder?.clDelivery?.visibility = View.GONE
            binder?.dividerLine2?.visibility = View.GONE
        }
    }

    private fun setupObservers() {
        addressPreferenceViewModel.fullProfileLiveData.observe(viewLifecycleOwner) {
            addressPreferenceViewModel.updateAddress()
            addressPreferenceViewModel.notifyVariables()
            // Runs on every profile emission, not only the first, so each refetch from onResume or
            // onHiddenChanged calls hideProgress again.
            hideProgress()
        }
    }


    /**
     * Dispatches on the clicked view's id; any id other than the two address rows is ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.cl_delivery -> {
                findNavController().navigate(
                    R.id.addressPreferenceBottomSheet, bundleOf(
                        "ARG_ADD_ADDRESS" to addressPreferenceViewModel.isPennzoilNoDeliveryAddress(),
                        "ARG_ZIP_CODE" to addressPreferenceViewModel.deliveryZipCode
                    )
                )
            }

            R.id.cl_doh -> {
                // Navigation to the pickup sheet happens only when the app context is available;
                // otherwise the tap does nothing.
                Settings.GetSingltone().appContext?.let { context ->
                    val preferences  = DeliveryTypePreferences(context)
                    findNavController().navigate(
                        R.id.addressPreferencePickUpBottomSheet, bundleOf(
                            ACCOUNT_ADD_ADDRESS_BOOK to addressPreferenceViewModel.dugZipCode,
                            ARG_STORE_ID to preferences.selectedDugStoreNumber
                        )
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        binder = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            addressPreferenceViewModel.fetchFullProfile()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so the addresses are reloaded each time the fragment returns
        // to the foreground.
        addressPreferenceViewModel.fetchFullProfile()
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return true
    }

    companion object {
        /**
         * Bundle keys for the pickup bottom sheet's arguments; ACCOUNT_ADD_ADDRESS_BOOK carries
         * the pickup zip code, and ARG_STORE_ID carries the stored pickup store number.
         */
        const val ACCOUNT_ADD_ADDRESS_BOOK = "ACCOUNT_ADD_ADDRESS_BOOK"
        const val ARG_STORE_ID = "storeId"
    }
}
