/*
 * Main-screen view model that hands each request to a repository, which posts its result into a
 * LiveData held here. Store-resolver and store-info results are each re-wrapped in an Event
 * through switchMap before observers see them. onCreate only sets the global hub type from login
 * state and device form factor. The model also starts recovery-token validation and multi-coupon
 * clipping, and filters clip results down to the coupons that succeeded.
 */
package com.dornerel.client.android.viewmodel

import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.resetpassword.repo.ResetPasswordRepository
import com.dornerel.client.android.model.AutoClipItems
import com.dornerel.client.android.model.MultiClipCouponsResponse
import com.dornerel.client.android.model.MultiClipRequestObject
import com.dornerel.client.android.model.hub.HubExperience
import com.dornerel.client.android.net.AllURLs
import com.dornerel.client.android.net.UcaHandlerBase
import com.dornerel.client.android.preferences.AdobeTargetPreferences
import com.dornerel.client.android.preferences.LoginPreferences
import com.dornerel.client.android.repo.HubRepository
import com.dornerel.client.android.repo.PreferencesRepository
import com.dornerel.client.android.repo.StoreLocatorRepository
import com.dornerel.client.android.repo.SyncAllRepository
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.ui.BaseActivity
import com.dornerel.client.android.ui.BaseFragment
import com.dornerel.client.android.util.Utils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.Event

class MainActivityViewModel : BaseObservableViewModel() {
    private val hubRepository = HubRepository()
    private val syncAllRepository = SyncAllRepository()
    private val storeLocatorRepository = StoreLocatorRepository()
    private val preferencesRepository = PreferencesRepository()
    val storeResolverLiveData = MutableLiveData<DataWrapper<Boolean>>()
    private val storeInfoByStoreIdLiveData = MutableLiveData<DataWrapper<Boolean>>()
    val validateRecoveryTokenLiveData = MutableLiveData<DataWrapper<ResetPasswordResponse>>()
    val multiCouponLiveData = MutableLiveData<DataWrapper<MultiClipCouponsResponse>>()

    /**
     * For each new value, switchMap builds a fresh MutableLiveData and posts an Event around the
     * value, so delivery is asynchronous. It happens only while this transformed LiveData has an
     * active observer.
     */
    val transformedStoreResolverLiveData: LiveData<Event<DataWrapper<Boolean>>> =
        storeResolverLiveData.switchMap { storeResolverLiveData ->
            return@switchMap MutableLiveData<Event<DataWrapper<Boolean>>>().apply { this.postValue(Event(storeResolverLiveData)) }
        }

    val transformedSlocZtpLiveData: LiveData<Event<DataWrapper<Boolean>>> =
        storeInfoByStoreIdLiveData.switchMap { slocLiveData ->
            return@switchMap MutableLiveData<Event<DataWrapper<Boolean>>>().apply { this.postValue(Event(slocLiveData)) }
        }

    fun onCreate() {
        synchronizeHub()
    }

    /**
     * A null zipCode falls back to the saved selected store's zip code at call time. The result
     * arrives in storeResolverLiveData.
     */
    fun fetchIsDugOrDeliverySupported(zipCode: String? = null, isPullToRefresh: Boolean) {
        hubRepository.fetchIsDugOrDeliverySupported(storeResolverLiveData, zipCode ?: preferencesRepository.getSelectedStore().zipCode, isPullToRefresh)
    }

    /**
     * The default store is read from the selected store on every call, not once. Results go to the
     * private storeInfoByStoreIdLiveData, so callers can see them only through
     * transformedSlocZtpLiveData.
     */
    fun fetchStoreData(isPullToRefresh: Boolean,
                       isStoreChanged: Boolean, store: String = preferencesRepository.getSelectedStore().storeId, fragment: BaseFragment? = null,
                       mainActivity: BaseActivity? = null) {
        storeLocatorRepository.fetchStoreInfo(
            storeInfoByStoreIdLiveData,
            store,
            isPullToRefresh,
            fragment = fragment,
            mainActivity = mainActivity,
            isStoreChanged = isStoreChanged
        )
    }

    @get:Bindable
    var isFirstLaunchHub: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(261)
        }

    /**
     * A new repository and config are built per call: a POST to the native password-reset
     * environment URL carrying the recovery token. The outcome is delivered through
     * validateRecoveryTokenLiveData.
     */
    fun validateRecoveryTokenForNativePasswordReset(recoveryToken: String) {
        ResetPasswordRepository().validateRecoveryToken(ResetPasswordConfig(
            AllURLs.getNativePasswordResetEnv(), NetworkModuleHttpMethods.POST, UcaHandlerBase().getBaseHeaders(1, false),
            requestData = ResetPasswordRequest(recoveryToken = recoveryToken)
        ), validateRecoveryTokenLiveData)
    }

    fun clipMultiCoupon(multiClipCouponRequest: MultiClipRequestObject) {
        // The request is sent only when items, uid and the global hhid are all non-null and
        // non-empty. Otherwise the call does nothing and multiCouponLiveData gets no value.
        if (!TextUtils.isEmpty(multiClipCouponRequest.items) && !TextUtils.isEmpty(multiClipCouponRequest.uid) && !TextUtils.isEmpty(GlobalSettings.getSingleton().hhid)) {
            syncAllRepository.clipMultiCoupons(multiCouponLiveData, multiClipCouponRequest)
        }
    }

    /**
     * Keeps, in order, the items whose errorCd is null. For example, [A(errorCd=null),
     * B(errorCd="x"), C(errorCd=null)] gives [A, C]. An empty list gives an empty list.
     */
    fun getSuccessfulClippedCoupons(items: List<AutoClipItems>): List<AutoClipItems> {
        val successfullyClippedCoupons = ArrayList<AutoClipItems>()
        items.forEach {
            // A non-null errorCd makes let return Unit, which is non-null, so run is skipped. Only
            // a null errorCd reaches the add.
            it.errorCd?.let {}
                ?: run {
                    successfullyClippedCoupons.add(it)
                }
        }
        return successfullyClippedCoupons
    }

    private fun synchronizeHub() {
        AdobeTargetPreferences(GlobalSettings.getSingleton().appContext)
        val isLoggedIn = LoginPreferences(GlobalSettings.getSingleton().appContext).isLoggedIn

        // Writes a static global read elsewhere: SIMPLE only when the user is logged in on a
        // non-tablet device, and HOLDOUT in every other case.
        GlobalSettings.HUB_TYPE = when {
            isLoggedIn && Utils.isNotTablet() -> HubExperience.HubType.SIMPLE
            else -> HubExperience.HubType.HOLDOUT
        }
    }

    /**
     * Ignores modelClass and always builds a MainActivityViewModel, so the unchecked cast holds
     * only when it is requested for that class.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MainActivityViewModel() as T
        }
    }
}
