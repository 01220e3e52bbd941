package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel
import com.gg.uma.feature.storedetails.model.Hours
import com.gg.uma.feature.storedetails.model.Store
import com.gg.uma.feature.storedetails.view.StoreDetailsFragment
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.Constants
import com.gg.uma.feature.checkout.ui.CheckoutStorePickerFragment

/**
 * The details of one store (address, hours, services), opened from the store picker with the
 * store in the arguments ("storeid") and how the picker was reached (fulfillment bar, cart,
 * check-in flow...). The store's details are fetched and shown by the store list's details page
 * ([StoreDetailsFragment]). Back returns to the picker.
 */
class StoreDetailsPageFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
        StoreRepository().getStoreDetailsByStoreId(storeId = arguments?.getString("storeid").orEmpty()) { details ->
            details.data?.store?.takeIf { isAdded && getView() === view }?.let { store ->
                childFragmentManager.beginTransaction().replace(view.id, StoreDetailsFragment::class.java,
                    bundleOf(StoreDetailsFragment.SELECTED_STORE to store.toUiModel())).commitAllowingStateLoss()
            }
        }
    }

    /** The store as the store list shows it: its name, address lines, hours by day and phone (no fuel or pharmacy names here). */
    private fun Store.toUiModel() = StoreUiModel(
        storeId = locationId, name = storeName, latitude = latitude, longitude = longitude, url = storelogoURL,
        brand = brand.name, storeWeeklyTimings = hours.timings(),
        storeAssociatedFuelStation = null, storeAssociatedFuelStationTimings = emptyList(), fuelContactNumber = null,
        storeAssociatedPharmacy = null, storeAssociatedPharmacyStationTimings = emptyList(), pharmacyContactNumber = null,
        contactNumber = phone,
        addressFirstLine = address.line1.orEmpty() + " " + address.line2.orEmpty(),
        addressSecondLine = address.city.orEmpty() + ", " + address.state.orEmpty() + " " + address.zipcode.orEmpty()
    )

    private fun Hours?.timings() = this?.dayOfWeek.orEmpty().map { "${it.startHour} - ${it.endHour}" }

    /**
     * The store picker's caret and the service-type page (its zip and stores in the arguments) put the page on the back
     * stack. The store picker replaced the UMA container with it and popped the back stack: the picker opens again in
     * its place at the store, choosing a store as the reserve-time picker does (the sheet that held it is gone), and its
     * own Back then goes home ([Constants.isFromStoreDetailsPage]).
     */
    override fun onBackPressed() {
        if (isFromStorePickerCaretIcon || arguments?.containsKey(SelectServiceTypeFragmentV2.ZIP_CODE) == true) {
            isFromStorePickerCaretIcon = false
            parentFragmentManager.popBackStack()
        } else {
            Constants.isFromStoreDetailsPage = true
            (activity as? MainActivity)?.replaceFragmentFromUMAContainer(CheckoutStorePickerFragment().apply {
                arguments = bundleOf(CheckoutStorePickerFragment.ARG_STORE_ID to this@StoreDetailsPageFragment.arguments?.getString("storeid"),
                    "is_from_prebook" to true)
            }, CheckoutStorePickerFragment::class.java.name, null)
        }
    }

    companion object {
        /** Set when the store picker's card caret opened the page. */
        var isFromStorePickerCaretIcon = false
    }
}
