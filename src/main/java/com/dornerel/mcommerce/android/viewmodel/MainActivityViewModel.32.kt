package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.Resource
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.inappmarketing.usecase.InAppMarketingUseCaseImpl
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.storedetails.model.Store
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Holds state shared across the main activity's screens. It carries no arguments of its own, so it
 * must be built through Factory. Work defaults to Dispatchers.IO unless another dispatcher is
 * passed in.
 */
class MainActivityViewModel(
    private val loginPreferences: LoginPreferences,
    private val userPreferences: UserPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val oneTimePreferences: OneTimePreferences,
    private val timeStampPreferences: TimeStampPreferences,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val inAppMarketingUseCaseImpl: InAppMarketingUseCaseImpl,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository,
    DftaUiDataManager, DftaAnalytics {

    var selectedWeightStepperView: BaseWeightStepperView? = null
    var selectedQtyStepperView: BaseStepperView? = null
    var selectedProductModel: ProductModel? = null
    var selectedMyProductModel: MyProductListUiModel? = null
    var isWeightedStepperForList = false
    var isWeightedStepperForOOSViewSimilar = false
    var refreshListWithOffers = false
    var orderHistoryLiveData: MutableLiveData<DataWrapper<OrderHistoryResponse>> = MutableLiveData()
    /**
     * This DataWrapper comes from the core component package, not the repository DataWrapper used
     * for order history. The two types are not interchangeable. It is declared as LiveData, so
     * callers outside cannot post to it through this type.
     */
    var ssoLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<List<AppsAccount>>> =
        MutableLiveData()

    var userClickedScanFromMyProducts = false
    var refreshSimilarProductModelLiveData = MutableLiveData<Boolean>()
    var isWaitingRoomVisible = false
    var isSellerLandingPageVisible = false
    var refreshClippedDealsCountLiveData: MutableLiveData<Int> = MutableLiveData()
    var refreshClippedOffersCountLiveData: MutableLiveData<Int> = MutableLiveData()
    var refreshOffersCountLiveData: MutableLiveData<Int> = MutableLiveData()
    var refreshWeeklyAddCheckedCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshBpnCountLiveData: MutableLiveData<Int> = MutableLiveData()
    var refreshFftCountLiveData: MutableLiveData<Int> = MutableLiveData()

    var refreshSimilarProductAdapterLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var selectedSimilarItemForOOSIndex: MutableLiveData<Int> = MutableLiveData()
    var showAndHideMyListTabLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var selectedEligibleProductLiveData: MutableLiveData<ProductModel> = MutableLiveData()
    var selectedProductLiveData: MutableLiveData<ProductModel> = MutableLiveData()
    var selectedMyProductLiveData: MutableLiveData<MyProductListUiModel> = MutableLiveData()

    var selectedSimilarItemForOOS: ProductModel? = null

    var selectedItemNameFromProductAdapter: String = ""
    var isProdAdapterCallFromPDP = false

    var selectedItemAEMAnalytics: String = ""

    var isUserOnTrial = false
    var isUserNotExisted = false
    var showMergeAccountCompletedPrompt = false
    var isRelevancyCallDisabled = false
    var op = OrderPreferences()

    var productModelForRetry: ProductModel? = null
    var productIdForRetry: String = ""
    var productAddButtonLabel: String = ""
    var isSearchIconWellnessTagClick: Boolean = false
    var isWellNessTagClick: Boolean = false

    var shouldShowCodeView: Boolean = false

    var isSyncAPICalled = false

    var isSCPEnabled = false

    var isOpenedWarningBottomSheet: Boolean = false

    var isTrackSnsAction: Boolean = false
    var prefetchMilliSeconds: Long = 0L

    // Spotlight video banner
    var isSpotlightVideoBannerMBoxEnabled = false

    var store: Store? = null
    var possibleSubscriptionsStatus: String? = null
    var subscriptionStatus: String = ""
    var planId: String = ""
    var recoveryToken: String = ""

    var saveScheduleFrequencySelectedCount: Int = 0
    var saveScheduleFrequencySelectedUnit: String = ""
    /**
     * Reading this before a frequency is assigned throws UninitializedPropertyAccessException.
     * Only read it after a selection has been made.
     */
    lateinit var saveScheduleSelectedSnsFrequency: SnsFrequency
    var saveScheduledButtonTextChangeOberver: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * These four observers are lateinit. Each must be assigned before anything observes or posts
     * to it, or the access throws.
     */
    lateinit var _createSnsAddSubscriptionOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>
    lateinit var _createSubscriptionApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes>>
    lateinit var _saveScheduleSubscriptionListApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes>>
    lateinit var _snSAllSubscriptionListApiOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>

    override var isLoginError: ObservableBoolean = ObservableBoolean(false)

    /**
     * The getter always returns a fixed empty string, so any value assigned here is never read
     * back.
     */
    override var mtoken: String? = null
        get() = ""

    override fun setLoginErrorMsg(loginErrorMsg: String?) {
    }

    /**
     * All dependencies are built once, when the factory itself is constructed. Every create call
     * then shares the same preference and repository instances. Settings must already hold a
     * context at that point.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        private val context: Context = Settings.GetSingltone().getAppContext()

        val loginPreferences = LoginPreferences(context)
        val userPreferences = UserPreferences(context)
        val deliveryTypePreferences = DeliveryTypePreferences(context)
        val oneTimePreferences = OneTimePreferences(context)
        val timeStampPreferences = TimeStampPreferences(context)
        val selectServiceTypeRepository = SelectServiceTypeRepository()
        val inAppMarketingUseCaseImpl =
            InAppMarketingUseCaseImpl(ZonesRepositoryImpl())

        /**
         * modelClass is ignored and the cast is unchecked. Asking this factory for any other
         * ViewModel type still returns a MainActivityViewModel. The mismatch only fails later,
         * where the result is used.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // No dispatcher is passed here, so the default Dispatchers.IO applies.
            return MainActivityViewModel(
                loginPreferences,
                userPreferences,
                deliveryTypePreferences,
                oneTimePreferences,
                timeStampPreferences,
                selectServiceTypeRepository,
                inAppMarketingUseCaseImpl
            ) as T
        }
    }

    companion object
}
