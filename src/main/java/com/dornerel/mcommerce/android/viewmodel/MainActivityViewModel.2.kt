package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.inappmarketing.usecase.InAppMarketingUseCaseImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AEMAppLoyaltyHubRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository

/**
 * Constructor parameters without val are visible only in property initializers and init blocks,
 * not in methods. When no zoneRepository is passed, each instance builds its own
 * ZonesRepositoryImpl.
 */
class MainActivityViewModel(
    loginPreferences: LoginPreferences,
    userPreferences: UserPreferences,
    deliveryTypePreferences: DeliveryTypePreferences,
    oneTimePreferences: OneTimePreferences,
    timeStampPreferences: TimeStampPreferences,
    selectServiceTypeRepository: SelectServiceTypeRepository,
    inAppMarketingUseCase: InAppMarketingUseCaseImpl,
    zoneRepository: ZoneRepository = ZonesRepositoryImpl()
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository,
    DftaUiDataManager, DftaAnalytics {

    /**
     * These repositories are created per view model rather than passed in, so each instance owns
     * its own copies.
     */
    private val aemAppLoyaltyHubRepository = AEMAppLoyaltyHubRepository()
    private val fPRepository = FPRepository()
    private val checkoutRepository = CheckoutRepository()

    private val umaSystemPreference = UMASystemPreference()
    private val _aemParityConfigLiveData = MutableLiveData<AEMParityResponse>()

    /**
     * Stays null until an active L2 zone config is assigned; readers must handle null.
     */
    private var mL2ActiveZoneConfig: ZoneConfigurations? = null
    private var activeZonesConfig: Map<String, ZoneConfigurations>? = null
    private var navToL2ActionId: Int = 0

    /**
     * Created on first access; Kotlin's default lazy is synchronized, so concurrent first reads
     * still share one LiveData.
     */
    private val mL2ActiveZoneIsLoaded by lazy { MutableLiveData<Boolean>() }
    private val mTriggerToLaunchL2 by lazy { MutableLiveData<Boolean>() }

    /**
     * Created eagerly, unlike the lazy navigation flags, so it exists before any observer
     * attaches.
     */
    private val _aemParityConfigL2ApiErrorLiveData = MutableLiveData<Boolean>()
    private val aemAppMessagesResponse = MutableLiveData<Map<String, ContentExperience>>()

    private val boxTopNav by lazy { MutableLiveData<Boolean>() }
    private val reserveTime = false
    private val marketplaceAddToCartNav by lazy { MutableLiveData<Boolean>() }
    private val wineShopAddToCartNav by lazy { MutableLiveData<Boolean>() }
    private val marketplaceEmailAlertNav by lazy { MutableLiveData<Boolean>() }

    private val sellerUseCase = SellerUseCaseImpl()
    private val wineShopLandingUseCase = WineShopLandingUseCaseImpl()
    /**
     * Starts false for every new instance.
     */
    private var isCrossSellerSearchProduct: Boolean = false

    private val nextSlotsDelegate = object {
    }

    private val oosFindSubstitution by lazy { MutableLiveData<Boolean>() }
}
