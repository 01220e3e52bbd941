package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * The zip code screen (NewToSafeway): the entered zip is checked locally ([zipCodeValidatedLocally])
 * and by the store service ([validateZipCode], answered once through [liveData]). Outside the
 * fulfillment flow a served zip becomes the user's zip and store ([handleZipCodeDataWrapper]) and
 * the store's details follow ([storeDetailsLiveData]). New and guest users in the onboarding flow
 * ([isNewUserOrGuestUserAndOnBoardingChangesEnabled]) get the pickup stores near the zip
 * ([getStoreData] -> [dugStores]); the current banner's store ([findCurrentBannerDugStore]) is
 * saved as their pickup preference ([updatePreference] -> [ucaDeliveryPrefsLiveData]).
 */
class NewToSafewayViewModel(
    private val storeRepository: StoreRepository,
    private val preBookRepository: PreBookRepository,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val userPreferences: UserPreferences
) : BaseObservableViewModel() {

    var isGuestFlow: Boolean = false
    var isNewUser: Boolean = false

    @get:Bindable
    var zipCode: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCode)
        }

    @get:Bindable
    var zipCodeError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCodeError)
        }

    @get:Bindable
    var zipCodeErrorMessage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCodeErrorMessage)
        }

    /** The validation answer kept for the onboarding flow's fulfillment screen. */
    var zipcodeValidationResponse: ZipValidationResponse? = null

    /** The current banner's pickup store among [dugStores], once found. */
    var dugObject: DugObject? = null
        private set

    private val _liveData = MediatorLiveData<Event<DataWrapper<ZipValidationResponse>>>()

    /** Each zip validation answer, handed out once. */
    val liveData: LiveData<Event<DataWrapper<ZipValidationResponse>>>
        get() = _liveData

    private var zipValidationSource: LiveData<DataWrapper<ZipValidationResponse>>? = null

    private val _dugStores = MutableLiveData<DataWrapper<List<DugObject>>>()
    val dugStores: LiveData<DataWrapper<List<DugObject>>>
        get() = _dugStores

    val ucaDeliveryPrefsLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()

    private val _storeDetailsLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()
    val storeDetailsLiveData: LiveData<DataWrapper<StoreDetailsResponse>>
        get() = _storeDetailsLiveData

    fun isNewUserOrGuestUserAndOnBoardingChangesEnabled(): Boolean =
        (isNewUser || isGuestFlow) && UtilFeatureFlagRetriever.isOnBoardingChangesEnabled()

    /**
     * A zip must be five digits before it is sent; otherwise the inline error is shown and false
     * returned. A valid zip clears the error.
     */
    fun zipCodeValidatedLocally(): Boolean {
        val valid = ZIP_PATTERN.matches(zipCode.trim())
        if (valid) {
            zipCodeError = false
            zipCodeErrorMessage = ""
        } else {
            zipCodeErrorMessage =
                Settings.GetSingltone().appContext.getString(R.string.zipcode_invalid_zipcode_message)
            zipCodeError = true
        }
        return valid
    }

    /**
     * Asks the store service about [zipCode]; the answer comes through [liveData]. The repository
     * posts every answer to the same LiveData, which is joined once, so an earlier answer is not
     * handed out again.
     */
    fun validateZipCode() {
        zipCodeError = false
        val source = storeRepository.validateZipCode(zipCode.trim())
        if (source !== zipValidationSource) {
            zipValidationSource?.let { _liveData.removeSource(it) }
            zipValidationSource = source
            _liveData.addSource(source) { _liveData.value = Event(it) }
        }
    }

    /**
     * A served zip ([DataWrapper.STATUS.SUCCESS], valid) becomes the user's zip and store, and the
     * store's details are fetched into [storeDetailsLiveData]. In the fulfillment flow
     * ([validateOnly]) the zip is only checked: the service-type screen saves the choice.
     */
    fun handleZipCodeDataWrapper(dataWrapper: DataWrapper<ZipValidationResponse>?, validateOnly: Boolean) {
        if (dataWrapper?.status != DataWrapper.STATUS.SUCCESS) return
        val response = dataWrapper.data ?: return
        if (!response.isValid || validateOnly) return
        storeRepository.setTemporaryZip(response.zip ?: zipCode)
        storeRepository.setStoreId(response.storeId ?: "")
        storeRepository.setDUGOnlyStatus(response.dugOnly)
        storeRepository.getStoreDetailsByStoreId(_storeDetailsLiveData, response.storeId ?: "")
    }

    /** Looks up the pickup stores near [zipCode] (nearest first) into [dugStores]. */
    fun getStoreData() {
        DugRepository().getDugStoresByZipCode(_dugStores, zipCode.trim(), true)
    }

    /** Picks the first (nearest) store of the running app's banner, or none. */
    fun findCurrentBannerDugStore(stores: List<DugObject>?) {
        dugObject = stores?.firstOrNull { BannerUtils.isSameBanner(it.banner) }
    }

    /**
     * Saves [dugObject] as the user's pickup store with the customer preference service; the
     * answer comes through [ucaDeliveryPrefsLiveData]. Does nothing without a store.
     */
    fun updatePreference() {
        val store = dugObject ?: return
        val banner = store.banner ?: Settings.GetSingltone().appBanner.hostName
        selectServiceTypeRepository.updateUCADeliveryPrefs(
            ucaDeliveryPrefsLiveData,
            store.roNo.ifEmpty { userPreferences.storeId ?: "" },
            banner,
            store.zipCode ?: zipCode,
            store.fullAddress,
            prefType = PREF_TYPE_PICKUP
        )
        preBookRepository.deliveryTypePreferences().setFulfillmentTypeDugSelected(true)
    }

    /** The drive-up-and-go introduction is not shown again once a preference is saved. */
    fun disableShowPageFlag() {
        preBookRepository.deliveryTypePreferences().setDriveUpAndGoShowFlag(false)
    }

    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(BR.zipCode)
        notifyPropertyChanged(BR.zipCodeError)
        notifyPropertyChanged(BR.zipCodeErrorMessage)
    }

    class Factory(
        private val storeRepository: StoreRepository,
        private val preBookRepository: PreBookRepository,
        private val selectServiceTypeRepository: SelectServiceTypeRepository,
        private val userPreferences: UserPreferences
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return NewToSafewayViewModel(
                storeRepository,
                preBookRepository,
                selectServiceTypeRepository,
                userPreferences
            ) as T
        }
    }

    companion object {
        private val ZIP_PATTERN = Regex("^\\d{5}$")

        /** Pickup store preference code of the customer preference service (2 delivery, 3 in-store, 6 pickup). */
        private const val PREF_TYPE_PICKUP = 6
    }
}
