package com.dornerel.mcommerce.android.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Status
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.search.SearchUseCaseImpl
import com.gg.uma.feature.subscriptions.SaveScheduleSubscriptionMethod
import com.gg.uma.feature.subscriptions.model.CartItems
import com.gg.uma.feature.subscriptions.model.CreateSubscriptionSaveScheduleRequest
import com.gg.uma.feature.subscriptions.model.CustomerIds
import com.gg.uma.feature.subscriptions.model.Preferences
import com.gg.uma.feature.subscriptions.model.SaveScheduleFrequency
import com.gg.uma.feature.subscriptions.model.SaveScheduleStore
import com.gg.uma.feature.subscriptions.model.Subscription
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecaseImpl
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnsFrequencies
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AEMAppLoyaltyHubRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MainActivityViewModel : BaseObservableViewModel(),
    SSOViewModel,
    MultiClipRepository, AemWebMobileRepository,
    DftaUiDataManager, DftaAnalytics {

    var saveScheduleFrequencySelectedCount: Int = 0
    private val oneTimePreferences = OneTimePreferences(Settings.GetSingltone().appContext)
    private val saveScheduleSubscriptionUsecase = SaveScheduleSubscriptionUsecaseImpl()
    private val searchUseCase = SearchUseCaseImpl()
    var saveScheduleFullFillmentDate: String = ""
    var saveScheduleFrequencySelectedUnit: String = ""

    private val aemAppLoyaltyHubRepository = AEMAppLoyaltyHubRepository()
    /**
     * The liveData block runs when the result gains an active observer, and each call makes a new
     * LiveData and a new fetch.
     */
    fun fetchAEMAppLoyaltyHub(): LiveData<DataWrapper<AEMAppLoyaltyHubResponse>> = liveData {
        val data = aemAppLoyaltyHubRepository.fetchAEMAppLoyaltyHub()
        emit(data)
    }

    fun fetchLaunchPadResponse() {
        doInIo(this) {
            getSearchUseCase().fetchLaunchPadData()
        }
    }
    fun fetchAndStoreFirebaseToken() {
        doInUI(this) { FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        CoroutineScope::class.java.simpleName,
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result
                // The token is stored only on success; a failed fetch is only logged and leaves
                // any earlier stored token in place.
                getOneTimePreferences().setFirebaseToken(token)
            })
        }
    }

    // ===== [SAVE_&_SCHEDULE]


    // Fetch Save & Schedule Subscription list API call
    fun fetchSaveScheduleSubscriptionList(){
        // Each call installs a new holder before the request starts, so observers must attach
        // after calling this, and a result from an earlier call is not replayed to them.
        set_saveScheduleSubscriptionListApiOberver(MutableLiveData())

        doInIo(this) {
            val subRes = getSaveScheduleSubscriptionUsecase().fetchSaveScheduleSubscriptionList(SaveScheduleSubscriptionMethod.GET_SUBSCRIPTION)
            if (subRes.status == Status.SUCCESS){
                subRes.data?.let {
                    UserPreferences(Settings.GetSingltone().appContext).setSaveScheduleSubscriptionsList(it)
                    // The stored store id is replaced only when the response has a non-empty one;
                    // otherwise the earlier value is kept.
                    if (it.storeId.isNotNullOrEmpty()) UserPreferences(Settings.GetSingltone().appContext).arStoreId = it.storeId
                }
            }
            // Posted whatever the status, so observers get failures as well as successes;
            // postValue is used because this runs inside the doInIo block.
            get_saveScheduleSubscriptionListApiOberver().postValue(subRes)
        }
    }

    fun fetchSnSAllSubscriptionList(){
        val up = UserPreferences(Settings.GetSingltone().appContext)
        set_snSAllSubscriptionListApiOberver(MutableLiveData())

        doInIo(this@MainActivityViewModel) {
            fetchSnSAllSubscriptionList(up, this@MainActivityViewModel)
        }

    }

    internal fun handleApiResult(result: ApiNetworkResult<SnSAllSubscriptionsRes>, up: UserPreferences) {
        // Only a Success result updates the default frequency; any other result is dropped without
        // changing it.
        viewModelScope.launch {
            if (result is ApiNetworkResult.Success) {
                mapSnSSubscriptionPreference(result.data)
            }
        }
    }

    // Reads the bundled SNS frequency list; an empty list when it is missing or unreadable
    internal fun loadSNSFrequencyDataFromLocalFile(): List<SnsFrequency> {
        return try {
            val frequencies = Gson().fromJson(
                AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "snsFrequency.json"),
                SnsFrequencies::class.java
            )
            // Gson returns null for empty input, so a blank asset also yields an empty list.
            frequencies?.snsFrequencies ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * A null response or a null frequency list makes this a no-op.
     */
    internal fun mapSnSSubscriptionPreference(snSAllSubscriptionsRes: SnSAllSubscriptionsRes?) {
        snSAllSubscriptionsRes?.snsFrequencies?.let {
            updateDefaultFrequency(it)
        }
    }

    fun createSubscriptionSaveAndScheduled(quantity: Int?, productId: String?) {
        set_createSubscriptionApiOberver(MutableLiveData())
        doInIo(this) {
            val createSubscriptionRequest = createSubscriptionRequestSaveAndScheduled(quantity, productId)
            val subRes = getSaveScheduleSubscriptionUsecase().fetchSaveScheduleSubscriptionList(SaveScheduleSubscriptionMethod.CREATE_SUBSCRIPTION, createSubscriptionRequest)
            // Unlike the list fetch, this caches the returned list whenever data is present,
            // without checking the status.
            subRes.data?.let {
                UserPreferences(Settings.GetSingltone().appContext).setSaveScheduleSubscriptionsList(it)
            }
            get_createSubscriptionApiOberver().postValue(subRes)
        }
    }

    private fun createSubscriptionRequestSaveAndScheduled(quantity: Int?, productId: String?): CreateSubscriptionSaveScheduleRequest {
        val up = UserPreferences(Settings.GetSingltone().appContext)
        val customerId = ArrayList<CustomerIds>()
        customerId.add(CustomerIds("uuid", up.getSafeCustUuID().toString()))
        // Prefers the store id saved from the subscription response and falls back to the user's
        // general store id.
        val store = SaveScheduleStore(if (up.arStoreId.isNotNullOrEmpty()) up.arStoreId else up.storeId, "safeway")
        val preferences = Preferences(saveScheduleStore = store)
        // saveScheduleFullFillmentDate must already be in the "MMM. dd, yyyy" display form to
        // convert to the "yyyy-MM-dd" form the request uses.
        val formattedFulfilmentdate =   TimeUtil.getFormattedDate(saveScheduleFullFillmentDate,"MMM. dd, yyyy" , "yyyy-MM-dd")
        // A missing quantity becomes 1 and a missing product id an empty string. The frequency
        // fields keep their defaults of 0 and "" unless a selection set them first.
        val cartItem = CartItems(formattedFulfilmentdate, quantity?:1, productId?: "", true, SaveScheduleFrequency(count = saveScheduleFrequencySelectedCount, unit = saveScheduleFrequencySelectedUnit))
        val items = ArrayList<CartItems>()
        items.add(cartItem)
        val subscription = Subscription(items)

        return CreateSubscriptionSaveScheduleRequest(false, customerId, preferences, subscription)
    }

    //SNS
    fun createSnSAddSubscriptions(
        quantity: Int?,
        productId: String?,
        productDesc: String?,
        originalPrice: String?
    ) {
        val up = UserPreferences(Settings.GetSingltone().appContext)
        set_createSnsAddSubscriptionOberver(MutableLiveData())
        doInIo(this) {
            createSnSAddSubscriptions(up, this@MainActivityViewModel, quantity, productId, productDesc, originalPrice)
        }
    }

}
