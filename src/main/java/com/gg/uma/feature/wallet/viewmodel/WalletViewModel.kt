/*
 * Backs the wallet screen with LiveData for clipped-deal counts, redeemed rewards, the pet card,
 * payment and store flags, store details and the access token. Each fetch method either checks
 * connectivity or starts work in viewModelScope, then writes its result to the matching LiveData,
 * so the UI only observes. fetchZtpProfile must set the payment flag before fetchZtpStore runs,
 * because the store flag is computed from it. A tap on the pet card bundles the model and posts a
 * screen navigation event through the base class.
 */
package com.gg.uma.feature.wallet.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.feature.wallet.model.ContactlessPayModelUI
import com.gg.uma.feature.wallet.model.InProgress
import com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel
import com.gg.uma.feature.wallet.model.PetCardMemberUiModel
import com.gg.uma.feature.wallet.usecase.IZtpStoreUserCase
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCase
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UserUtils
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PetInfoData
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WalletViewModel(
    val context: Context,
    private val myGroceryRewardsUseCase: MyGroceryRewardsUseCase,
    private val shoppingListUseCase : ShoppingListUseCase,
    private val ztpStoreUseCase: IZtpStoreUserCase,
    private val umaSystemPreference: UMASystemPreference
) :
    BaseViewModel(), OnClick<Any> {
    /**
     * Bundle key under which onClick stores the tapped pet card model for the navigation target.
     */
    private val PET_CARD_MODEL = "petCardModel"

    private val _petLiveData = MutableLiveData<PetCardMemberUiModel>()
    val petLiveData : LiveData<PetCardMemberUiModel>
        get() = _petLiveData

    val snackBarLiveData : MutableLiveData<Boolean> = MutableLiveData()

    private val _walletLiveData = MutableLiveData<ContactlessPayModelUI>()
    val walletLiveData : LiveData<ContactlessPayModelUI>
        get() = _walletLiveData

    val storeDetailsLiveData =
        MutableLiveData<DataWrapper<StoreDetailsResponse>>()

    /**
     * Lazily created single-shot event; onSeeInWalletClick fires it with call(), so each tap
     * produces one navigation.
     */
    val navToClippedDeals: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }

    @get:Bindable
    var dealsCount = 0
        set(value) {
            // The setter notifies binding on every assignment, even an unchanged value;
            // fetchMyListData sets it only on a successful clipped-deals fetch.
            field = value
            // Data-binding field id
            notifyPropertyChanged(378)
        }

     fun onSeeInWalletClick() {
        navToClippedDeals.call()
    }

 private val _clippedDeals = MutableLiveData<MyGroceryRewardsAndDealsUiModel>()
    val clippedDeals: MutableLiveData<MyGroceryRewardsAndDealsUiModel>
        get() = _clippedDeals

   /**
    * Emits InProgress(true) first, then always ends in InProgress(false) unless a count arrives.
    * With no network or no last synced store id, fetchClippedDealsV2 is never called. Example: a
    * success with count 5 gives observers InProgress(true), InProgress(false), then
    * MyGroceryDealsUiModel(5), and dealsCount becomes 5.
    */
   fun fetchMyListData() {
       _clippedDeals.value=InProgress(true)
         if (NetworkUtil.isNetworkAvailable(context)) {
             viewModelScope.launch {
               // The run block leaves the coroutine via return@launch, so result below is never
               // null.
               val result =  shoppingListUseCase.fetchLastSyncedStoreId()?.let { shoppingListUseCase.fetchClippedDealsV2(storeId = it)} ?: run {
                   _clippedDeals.value = InProgress(false)
                   return@launch
               }
             _clippedDeals.value = InProgress(false)
          // A non-success status, or success with null data, leaves dealsCount unchanged.
          if(result.status == Status.SUCCESS) {
               result.data?.let {
                    dealsCount=it.count
                   _clippedDeals.value = MyGroceryDealsUiModel(it.count)
              } }
              else{
            _clippedDeals.value = InProgress(false)

              }
         }}
         else{
             _clippedDeals.value = InProgress(false)
     }}

    /**
     * The getter re-reads MainActivity on every access, so a value assigned through the setter is
     * replaced on the next read.
     */
    @get:Bindable
    var isEditOrderMode = MainActivity.isInModifyOrderMode()
        get() {
            field = MainActivity.isInModifyOrderMode()
            return field
        }
        set(isModifyOrderMode) {
            field = isModifyOrderMode
        }
    private val _redeemedRewards = MutableLiveData<MyGroceryRewardsAndDealsUiModel>()
    val redeemedRewards: MutableLiveData<MyGroceryRewardsAndDealsUiModel>
        get() = _redeemedRewards

    /**
     * Holds the updateBarcode argument of the latest fetchAccessToken call.
     */
    var updatingBarcodeFlow = false
    /**
     * Unlike fetchMyListData, nothing is emitted when the network is unavailable. Non-null data is
     * emitted as is; null data becomes InProgress(false).
     */
    fun fetchMyGroceryRewards() {
        if (NetworkUtil.isNetworkAvailable(context)) {
            viewModelScope.launch {
               val result = myGroceryRewardsUseCase.fetchMyGroceryRewardsV2()
                result.data?.let {
                    _redeemedRewards.value = it
                }?: run {
                    _redeemedRewards.value = InProgress(false)
                }
            }
        }
    }
    //ZTP

    private val tokenRepository : TokenRepository

    // ZTP payment data.
    private val _ztpPayment = MutableLiveData(false)
    val ztpPaymentLiveData: LiveData<Boolean>
        get() = _ztpPayment

    // ZTP store data.
    private val _ztpStore = MutableLiveData(false)
    val ztpStoreLiveData: LiveData<Boolean>
        get() = _ztpStore

    private val _ztpWalletStore = MutableLiveData(false)
    val ztpWalletStoreLiveData: LiveData<Boolean>
        get() = _ztpWalletStore

    init {
        // tokenRepository has no initializer, so this block assigns it once at construction,
        // before fetchAccessToken can use it.
        tokenRepository = TokenRepository(context)
    }

    /**
     * The payment flag is set synchronously before fetchZtpStore reads it. If it were null, true
     * would be passed, which forces the store flag to false.
     */
    fun fetchZtpProfile() {
        _ztpPayment.value = Utils.isPaymentAvailable(context)
        _ztpWalletStore.value = UtilFeatureFlagRetriever.isDigitalWallet()
        fetchZtpStore(_ztpPayment.value ?: true)
    }

    /**
     * Uses only the first pet info entry; a null or empty list, or a null first entry, posts
     * nothing. postValue delivers the model to observers on the main thread.
     */
    fun getPetData() {
        val petInfo = AEMSupportPreferences.getInstance(context).petInfo
        if(!petInfo.isNullOrEmpty()){
            val data: PetInfoData? = petInfo[0]
            data?.let {
                _petLiveData.postValue(
                    PetCardMemberUiModel(
                        it.title,
                        it.discountCopy,
                        it.discountCopyAdded,
                        it.disclaimerCopy,
                        UserPreferences(Settings.GetSingltone().appContext).isPetCardEnrolled
                    )
                )
            }
        }

    }

    /**
     * With the remove-API flag on, store details for the last synced store id go into
     * storeDetailsLiveData and _ztpStore stays unchanged. Otherwise the flag is isZTPStore &&
     * !ztpPayment: a store that qualifies but with payment available gives false, and a missing
     * value counts as false. A non-success result leaves the flag as it was.
     */
    private fun fetchZtpStore(ztpPayment: Boolean){
        viewModelScope.launch {
            if (UtilFeatureFlagRetriever.isRemoveMobileHubAPI()) {
                StoreRepository()
                    .getStoreDetailsByStoreId(storeDetailsLiveData,
                        getStoreId()) // called for ZTP feature
            } else {
                val result = ztpStoreUseCase.fetchZtpStore()
                if(result.status == Status.SUCCESS) {
                    _ztpStore.value = result.data?.mobilehubResponse?.isZTPStore.falseIfNull() && !ztpPayment
                }
            }
        }
    }

    /**
     * This getter and the three after it return an empty string when the stored value is missing.
     */
    fun getClubCardNumber():String{
        return umaSystemPreference.getString("customerClubCard") ?: ""
    }

    fun getCustomerGuID():String{
        return umaSystemPreference.getString("customerguid") ?: ""
    }

    fun getStoreId():String{
        return shoppingListUseCase.fetchLastSyncedStoreId() ?: ""
    }

    fun getZipCode():String{
        return shoppingListUseCase.fetchStoreZipCode() ?: ""
    }

    /**
     * Reads the store id from UserPreferences, a separate source from the last synced id used by
     * getStoreId.
     */
    fun getCurrentSelectedStore():String{
        return UserPreferences(context).storeId ?: ""
    }

    /** AccessToken**/
    private val _accessTokenLiveData = MutableLiveData<String>()
    val accessTokenLiveData: LiveData<String>
        get() = _accessTokenLiveData

    /**
     * The token request runs on the IO dispatcher. The customer id is saved before the switch to
     * Main, where setValue is allowed. A null outputContent skips the save and emits null.
     */
    fun fetchAccessToken(updateBarcode: Boolean = false) {
        updatingBarcodeFlow = updateBarcode
        viewModelScope.launch(Dispatchers.IO) {
            val result = tokenRepository.getAccessToken(
                forceRefresh = false,
                bannerId = Settings.getBannerHost()
            )
            result.outputContent?.let { UserUtils.setCustomerIdInPreferences(context, it) }
            withContext(Dispatchers.Main) {
                _accessTokenLiveData.value = result.outputContent?.accessToken
            }
        }
    }

    /**
     * Treats a missing Boolean as false so the store flag expression stays non-null.
     */
    private fun Boolean?.falseIfNull(): Boolean {
        return this ?: false
    }

    //Content Description
    fun getLoyaltyCardContentDescription(): String {
        val sb = StringBuilder()
        sb.append(context.resources.getString(R.string.member_card))
            .append(", ")
            .append("examplemart")
            .append(", ")
            .append(context.resources.getString(R.string.member_qr_code))
            .append(", ")
        if (getClubCardNumber().isEmpty()) {
            sb.append(context.resources.getString(R.string.loyalty_card_desc_error))
        } else {
            sb.append(context.resources.getString(R.string.loyalty_card_desc))
        }
        sb.append(".")
        return sb.toString()
    }

    /**
     * Only PetCardMemberUiModel taps act; every other model is ignored. The timer starts before
     * the navigation event is posted, so the measured span includes opening the sheet.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        if(dataModel is PetCardMemberUiModel){
            val bundle = Bundle()
            bundle.putParcelable(PET_CARD_MODEL,dataModel)
            startRecordingPetCardLoading()
            screenNavigationLiveData.postValue(ScreenNavigation(3061,bundle))
        }
    }
    /**
     * Starts a name-only timer under a fixed metric name; nothing shown here stops it.
     */
    private fun startRecordingPetCardLoading() {
        startTimer(
            metricName = "Pet Card Sheet View Metric",
            timerType = TimerType.APPDYNAMICS_NAME_ONLY
        )
    }
}
