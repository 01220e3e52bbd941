/*
 * Shows a store's contact numbers in a list and opens the phone dialer when one is tapped. The
 * fragment creates its own StoreDetailsContactViewModel in onCreate and observes its number
 * events. It then passes the same instance to the adapter in onViewCreated, so row clicks travel
 * from the holders through the view model back to this fragment. The rows are built from the
 * optional StoreUiModel given to the constructor.
 */
package com.gg.uma.feature.storedetails.view

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel
import com.gg.uma.feature.storedetails.StoreDetailContactUiModel
import com.gg.uma.feature.storedetails.adapter.StoreDetailContactAdapter
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentStoreContactDetailsBinding

class StoreContactDetailFragment(private val storeUiModel: StoreUiModel? = null) : BaseFragment(R.layout.fragment_store_contact_details) {
    /**
     * Nullable because it is set in onViewCreated and cleared in onDestroyView, so the fragment
     * never keeps a destroyed view hierarchy alive.
     */
    private var binder : FragmentStoreContactDetailsBinding? = null
    /**
     * Assigned in onCreate, which runs before onViewCreated reads it for the adapter.
     */
    private lateinit var storeDetailViewModel : StoreDetailsContactViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storeDetailViewModel = StoreDetailsContactViewModel()
        // Observed with the fragment as lifecycle owner, so clicks are delivered while the
        // fragment is at least started, not only while its view exists.
        storeDetailViewModel.storeDetailNumberClicked.observe(this){
            Util.openDefaultCallDialer(requireContext(),it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view already inflated from the layout passed to BaseFragment rather than
        // inflating a new one.
        binder = DataBindingUtil.bind(view)
        binder?.lifecycleOwner = viewLifecycleOwner
        val contactAdapter = StoreDetailContactAdapter(getContactDetailsUiModel(),storeDetailViewModel)
        binder?.rvContactDetailsList?.adapter = contactAdapter
    }

    /**
     * The main store entry is always first, even when storeUiModel is null, in which case its
     * brand and number are null. Pharmacy and fuel entries follow only when their names are
     * non-null. For example, a pharmacy name with no fuel station name gives two rows: store, then
     * pharmacy.
     */
    private fun getContactDetailsUiModel(): List<StoreDetailContactUiModel> {
        val baseUiModelList = mutableListOf<StoreDetailContactUiModel>()
        val mainStoreContactData = StoreDetailContactUiModel(storeUiModel?.brand,storeUiModel?.contactNumber,R.layout.viewholder_store_contact)
        baseUiModelList.add(mainStoreContactData)

        val mainStoreAsPharmacyContactData = StoreDetailContactUiModel(storeUiModel?.storeAssociatedPharmacy,storeUiModel?.pharmacyContactNumber,
            R.layout.viewholder_store_contact)
        // Only a null name is skipped; an empty name still adds a row.
        if(storeUiModel?.storeAssociatedPharmacy != null) baseUiModelList.add(mainStoreAsPharmacyContactData)

        val mainStoreAsFuelStationContactData = StoreDetailContactUiModel(storeUiModel?.storeAssociatedFuelStation,
            storeUiModel?.fuelContactNumber, R.layout.viewholder_store_contact)
        if(storeUiModel?.storeAssociatedFuelStation != null) baseUiModelList.add(mainStoreAsFuelStationContactData)

        return baseUiModelList
    }

    override fun onDestroyView() {
        binder = null
        super.onDestroyView()
    }


}
