/*
 * Builds the ordered list of hub tiles and exposes loading, error and rewards state for data
 * binding. showPods reads isZtpAvailable and the current rewards result at the moment it runs, so
 * callers set the flag and load rewards through getRewardsInfo first. rewardsLiveData is the
 * repository's own LiveData, so fetched results appear there directly.
 */
package com.dornerel.client.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.client.android.model.MyRewardPoints
import com.dornerel.client.android.model.Store
import com.dornerel.client.android.model.hub.DeliveryHubItem
import com.dornerel.client.android.model.hub.GetBarcodeHubItem
import com.dornerel.client.android.model.hub.HubExperience
import com.dornerel.client.android.model.hub.HubItem
import com.dornerel.client.android.model.hub.MyStoreHubItem
import com.dornerel.client.android.model.hub.RewardsHubItem
import com.dornerel.client.android.model.hub.VaccineSchedulerHubItem
import com.dornerel.client.android.model.hub.ZTPHubItem
import com.dornerel.client.android.preferences.StoreResolverPreferences
import com.dornerel.client.android.repo.PreferencesRepository
import com.dornerel.client.android.repo.RewardsRepository
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class HubViewModel : BaseObservableViewModel() {

    var isZtpAvailable: Boolean = false

    var isDeliveryOrDugAvailable : Boolean = false

    var isPullToRefresh: Boolean = false

    private var preferredStoreValue: Store? = null

    fun setPreferredStore(preferredStore: Store?) {
        this.preferredStoreValue = preferredStore
    }
    private var preferencesRepository = PreferencesRepository()
    private var rewardsRepository = RewardsRepository()

    // The bound store always comes from the repository's selected store
    @Bindable
    fun getPreferredStore(): Store? {
        return preferencesRepository.getSelectedStore()
    }

    private val storeResolverPreferences = StoreResolverPreferences(
        GlobalSettings.getSingleton().getAppContext())

    var rewardsLiveData: MutableLiveData<DataWrapper<MyRewardPoints>> = rewardsRepository.rewardsLiveData

    @get:Bindable
    var pods = ArrayList<HubItem>()

    /**
     * Order is vaccine scheduler, hub-type tiles, delivery if available, then my store; a complex
     * hub with loaded rewards and delivery yields vaccine, rewards, barcode, delivery, my store.
     * With no argument, a false delivery flag stays false until a caller passes true.
     */
    fun showPods(isDeliveryOrDug: Boolean? = null) {
        // if the delivery in/out boolean is passed via function use that as the value
        // else keep it only while the shared prefs still hold a delivery/dug value
        isDeliveryOrDugAvailable = isDeliveryOrDug ?: (isDeliveryOrDugAvailable && storeResolverPreferences.deliveryDugValueExists)
        // Cleared in place rather than replaced, so repeated calls never accumulate tiles.
        pods.clear()
        // Always add vaccine scheduler tile
        pods.add(VaccineSchedulerHubItem())
        // if simple hub, add ZTP or get barcode tile
        if (GlobalSettings.HUB_TYPE == HubExperience.HubType.SIMPLE) {
            if(isZtpAvailable) {
                // add ZTP tile
                pods.add(ZTPHubItem())
            } else {
                // add get barcode tile
                pods.add(GetBarcodeHubItem())
            }
        } else if (GlobalSettings.HUB_TYPE == HubExperience.HubType.COMPLEX) {
            // only add rewards tile in complex hub
            if (isRewardsAvailable()) {
                // Uses the rewards data already in LiveData; if rewards have not loaded
                // successfully, the tile is omitted rather than shown empty.
                pods.add(RewardsHubItem(rewardsLiveData.value?.data))
            }
            // add get barcode tile
            pods.add(GetBarcodeHubItem())
        }
        // A hub type that is neither simple nor complex gets only vaccine, optional delivery and
        // my store tiles.
        if (isDeliveryOrDugAvailable) {
            pods.add(DeliveryHubItem())
        }
        pods.add(MyStoreHubItem())
        notifyPropertyChanged(269)
    }

    /**
     * Starts the repository fetch; the result lands in rewardsLiveData, and showPods must run
     * again to turn it into a tile.
     */
    fun getRewardsInfo() {
        rewardsRepository.getRewardsInfo()
    }

    /**
     * True only when a rewards result exists, has SUCCESS status and carries non-null data; a
     * pending or failed fetch returns false.
     */
    fun isRewardsAvailable(): Boolean {
        val rewards = rewardsLiveData.value
        return  rewards != null && rewards.status == DataWrapper.STATUS.SUCCESS && rewards.data != null
    }

    @get:Bindable
    var isLoading: Boolean = true
        set(value) { field = value
            notifyPropertyChanged(266)}

    @get:Bindable
    var isError: Boolean = false
    set(value) { field = value
        notifyPropertyChanged(221)}

    @get:Bindable
    var errorCode: String? = ""
    set(value) { field = value
        notifyPropertyChanged(257)}


    class Factory :
        ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T = HubViewModel() as T
    }
}
