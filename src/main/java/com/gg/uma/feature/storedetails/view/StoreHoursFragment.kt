/*
 * Shows a store's weekly hours and its amenities in two lists. Hour sections come from the
 * optional StoreUiModel and are joined in a ConcatAdapter: the main store first, then at most one
 * associated fuel station or pharmacy. Each section model pairs a title and a timings list with
 * the shared day labels. If the fragment has no store model, neither list gets an adapter.
 */
package com.gg.uma.feature.storedetails.view

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.Constants
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel
import com.gg.uma.feature.storedetails.StoreDetailsHoursUiModel
import com.gg.uma.feature.storedetails.StoreServicesUiModel
import com.gg.uma.feature.storedetails.adapter.StoreDetailsExpandableListAdapter
import com.gg.uma.feature.storedetails.adapter.StoreServicesAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentStoreHoursDetailBinding

class StoreHoursFragment(private val storeUiModel: StoreUiModel? = null) : BaseFragment(R.layout.fragment_store_hours_detail) {

    /**
     * Set in onViewCreated and nulled in onDestroyView so no destroyed view is retained.
     */
    private var binder : FragmentStoreHoursDetailBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = DataBindingUtil.bind(view)
        binder?.lifecycleOwner = viewLifecycleOwner
        //Store Timings Shared via same UI Model for recycler view
        storeUiModel?.let { store ->
            val timingsAdapterConfig = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
            //This shared screen will have main store
            val mainStoreAdapter = StoreDetailsExpandableListAdapter(getStoreDetailsUiModel(store.name ?: "", store.storeWeeklyTimings)
                ,true)
            val adapterList = mutableListOf<RecyclerView.Adapter<*>>(mainStoreAdapter)
            //May or may not be associated with brick store
            val fuelStationAdapter = StoreDetailsExpandableListAdapter(getStoreDetailsUiModel(store.storeAssociatedFuelStation ?: "", store.storeAssociatedFuelStationTimings))
            val pharmacyStationAdapter =  StoreDetailsExpandableListAdapter(getStoreDetailsUiModel(store.storeAssociatedPharmacy ?: "", store.storeAssociatedPharmacyStationTimings))

            // A fuel station takes precedence over a pharmacy. With fuel "A" and pharmacy "B", the
            // list holds main store plus "A", and the pharmacy section is left out.
            if(!store.storeAssociatedFuelStation.isNullOrEmpty())
                adapterList.add(fuelStationAdapter)
            else if(!store.storeAssociatedPharmacy.isNullOrEmpty())
                adapterList.add(pharmacyStationAdapter)

            // Setting up the adapter with Main Store + Associated Stores or Pharmacies
            val elAdapter = ConcatAdapter(timingsAdapterConfig, adapterList)
          binder?.rvStoreDetailsList?.adapter = elAdapter

            // Services and amenities of the store
            val storeServicesAdapter = StoreServicesAdapter(getServicesUiModel())
            binder?.rvServicesAmnetiesList?.adapter = storeServicesAdapter
        }

    }

    /**
     * Produces one row per amenity in source order, or an empty list when the store model or its
     * amenities are null.
     */
    private fun getServicesUiModel(): List<StoreServicesUiModel> {
        val baseUiModelList = mutableListOf<StoreServicesUiModel>()

        storeUiModel?.amenities?.forEach {
            baseUiModelList.add(StoreServicesUiModel(it, R.layout.viewholder_services_amneties))
        }
        return baseUiModelList

    }

    /**
     * Every section gets the same Constants.DAYS_OF_WEEK labels, and a null timings list is passed
     * through unchanged.
     */
    private fun getStoreDetailsUiModel(
        storeTitle: String,
        list: List<String>?
    ): StoreDetailsHoursUiModel {
        return StoreDetailsHoursUiModel(
            storeTitle,
            Constants.DAYS_OF_WEEK,
            list,
            R.layout.item_store_details_header_section
        )
    }

    override fun onDestroyView() {
        binder = null
        super.onDestroyView()
    }


}
