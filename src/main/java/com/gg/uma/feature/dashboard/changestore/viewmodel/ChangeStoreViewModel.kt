package com.gg.uma.feature.dashboard.changestore.viewmodel

import android.app.Application
import android.location.Address
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.client.android.model.sloc.SLocRequest
import com.dornerel.client.android.model.sloc.SLocResponse
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.gg.uma.api.handler.store.HandleStoreLocator
import com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import java.util.Locale

/**
 * The store a tab (deals, home) shows its content for. When no store is selected yet, the screen
 * is sent to the store list ([changeStoreLiveData]) with the user's zip code as the address to
 * search around, placed at the nearest store the store locator finds for it.
 */
class ChangeStoreViewModel(application: Application) :
    com.android.safeway.andwallet.viewmodel.BaseObservableViewModel(application) {

    private val _changeStoreLiveData = SingleLiveEvent<Address>()

    /** The address the store list should search around; each value opens the store list once. */
    val changeStoreLiveData: LiveData<Address>
        get() = _changeStoreLiveData

    /** The selected store as the change-store row shows it: its address and the banner's logo. */
    val selectedStoreLiveData = MutableLiveData<SelectedStoreUiModel>()

    /**
     * Checks the selected store; without one, asks for the store list at the user's zip code (not
     * when the locator finds no store there). With one, [selectedStoreLiveData] gets the address of
     * the service chosen (pickup, in store or delivery).
     */
    fun getSelectedStore() {
        val storeId = UserPreferences(getApplication()).storeId
        if (storeId.isNullOrEmpty()) {
            val zipCode = Util.getZipCode()
            HandleStoreLocator(object : NWHandlerBaseNetworkModule.Delegate<SLocResponse> {
                override fun onSuccess(response: SLocResponse) {
                    val nearest = response.stores?.content?.firstOrNull { it.latitude != null && it.longitude != null } ?: return
                    _changeStoreLiveData.postValue(Address(Locale.getDefault()).apply {
                        postalCode = zipCode
                        latitude = nearest.latitude ?: return
                        longitude = nearest.longitude ?: return
                    })
                }

                override fun onError(error: NetworkError?) {
                    LogAdapter.error(TAG, "No stores near $zipCode: ${error?.errorString}")
                }
            }, SLocRequest(zipCode), true).startNwConnection(false)
        } else {
            val preferences = DeliveryTypePreferences(getApplication())
            val address = when (preferences.getSelectedDeliveryPreferenceType()) {
                DeliveryTypePreferences.DUG -> preferences.driveUpAndGoAddress
                DeliveryTypePreferences.IN_STORE -> preferences.inStoreAddress
                else -> preferences.deliveryStoreAddress
            }
            selectedStoreLiveData.postValue(SelectedStoreUiModel(address, Banners.currentBanner.image))
        }
    }

    companion object {
        private const val TAG = "ChangeStoreViewModel"
    }
}
