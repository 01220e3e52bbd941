package com.gg.uma.feature.dashboard.changestore.viewmodel

import android.app.Application
import android.location.Address
import androidx.lifecycle.LiveData
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import java.util.Locale

/**
 * The store a tab (deals, home) shows its content for. When no store is selected yet, the screen
 * is sent to the store list ([changeStoreLiveData]) with the user's zip code as the address to
 * search around.
 */
class ChangeStoreViewModel(application: Application) :
    com.android.safeway.andwallet.viewmodel.BaseObservableViewModel(application) {

    private val _changeStoreLiveData = SingleLiveEvent<Address>()

    /** The address the store list should search around; each value opens the store list once. */
    val changeStoreLiveData: LiveData<Address>
        get() = _changeStoreLiveData

    /** Checks the selected store; without one, asks for the store list at the user's zip code. */
    fun getSelectedStore() {
        val storeId = UserPreferences(getApplication()).storeId
        if (storeId.isNullOrEmpty()) {
            _changeStoreLiveData.postValue(
                Address(Locale.getDefault()).apply { postalCode = Util.getZipCode() }
            )
        }
    }
}
