package com.dornerel.mcommerce.android.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.ism.helper.IsmHeroCarouselCache
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalyticsImpl
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManagerImpl
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * Every DftaUiDataManager and DftaAnalytics member is forwarded to the two constructor objects,
 * fixed for this view model's lifetime. Overriding one of those members in this class stops
 * forwarding for that member only.
 */
class MainActivityViewModel(
    dftaUiDataManagerImpl: DftaUiDataManagerImpl,
    dftaAnalyticsImpl: DftaAnalyticsImpl
) : BaseObservableViewModel(), SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager by dftaUiDataManagerImpl,
    DftaAnalytics by dftaAnalyticsImpl {

    var adobeGridProductExp: String? = null
    var aisleBundle: Bundle? = null
    var autoIsmEnteredStoreDugObject: DugObject? = null
    var cancelSubscriptionData: CancelSubscriptionData? = null
    var cartSlotSelectionEOTValue: Boolean = false
    var checkPushFlashReminder: Boolean = false
    var ctaFixEnabled: Boolean = false
    var dealsOnBoardingCtaClicked: Boolean = false
    var dealsSearchExperience: Boolean = false
    var defaultQuantityForRetry: Boolean = false
    var dftaDataListForAnalytics: List<BaseUiModel>? = null
    var dietaryPrefsMemberTabAbTestValue: String? = null
    var dugArrivalSettings: DugArrivalSetting? = null
    var elevatedUseFlowDelay: Long = 0L
    var fpCancelToHomeNav: Boolean = false
    var hideAddToListIcon: Boolean = false
    var isAislesSelected: Boolean = false
    var isCalledFromMTOSeeAllBottomSheet: Boolean = false
    var isCartModifiedFromDFTA: Boolean = false
    var isClippedDealAPICalled: Boolean = false
    var isClippedDealsEnabled: Boolean = false
    var isDeliverySubscriptionError: Boolean = false
    var isDftaActive: Boolean = false
    var isEmailFlow: Boolean = false
    var isEnableFreshnessGuaranteeShaws: Boolean = false
    var isEnhanceListSearchEnabled: Boolean = false
    var isExperimentalCategory: Boolean = false
    var isFromBaseVariant: Boolean = false
    var isFromCartBackPress: Boolean = false
    var isFromGlobalSearchFlow: Boolean = false
    var isFromMkpCrossSellerSearch: Boolean = false
    var isFromRegistrationFlow: Boolean = false
    var isFromSetFrequencySave: Boolean = false
    var isIsmHomeActive: Boolean = false
    var isItemDetailsFragmentVisible: Boolean = false
    var isMerchBannerOnSearchEnabled: Boolean = false
    var isMfaSsoFlow: Boolean = false
    var isMoveListUndo: Boolean = false
    var isNotificationEnabledForFreshnessGuaranteeShaws: Boolean = false
    var ismHeroCarouselCache: IsmHeroCarouselCache? = null
    var listNewFoundationEOTValue: Constants.NewShoppingListFoundationUiExperience? = null
    /**
     * A null map and an empty map are different states. Callers must handle both before reading
     * entries.
     */
    var myListSyncMapData: MutableMap<String, MyListSyncEntity>? = null
    var needToAddSelectedWeightFromDealsForRetry: Boolean = false

    var buildListMapData: MutableMap<String, BuildListEntity>? = null
    /**
     * This class gives its lateinit properties no value, so each must be assigned before its first
     * read, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var isFromWeeklyAdFlow: MutableLiveData<Boolean>
    /**
     * Entries may be null, so lookups and iteration must allow null items.
     */
    lateinit var isItemSelectedFromViewSimilar: ArrayList<String?>
    var analyticsMfaContextData: MutableMap<String, Any>? = null
    lateinit var firstSlotApiLiveData: MutableLiveData<DataWrapper<Boolean>>
    lateinit var offerDetailsAutoClip: MutableLiveData<Boolean>

    lateinit var needToRefreshProductListLiveData: MutableLiveData<Boolean>
    lateinit var needToRefreshClipDealsListLiveData: MutableLiveData<Boolean>
    lateinit var errorHandlerForListSyncAPILiveData: MutableLiveData<String>
    /**
     * This uses the core DataWrapper by full name, which is a different type from the imported
     * repository DataWrapper used for firstSlotApiLiveData.
     */
    lateinit var deleteMyListResponseLiveData: MutableLiveData<com.dornerel.core.component.data.DataWrapper.STATUS>

    /**
     * Null here means not yet set, which is distinct from false, so test with == true or == false
     * rather than treating null as either.
     */
    var isFreshPassCheckoutFlow: Boolean? = null

    lateinit var accessTokenLiveData: MutableLiveData<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>>

    lateinit var dp: DeliveryTypePreferences
    var changeRecipeCarouselPlacement: Boolean? = null

    /**
     * Null means not yet set, so callers cannot treat a missing value as false.
     */
    var isBaseVariantExpBEnabled: Boolean? = null
    var isNotificationEnabledForBaseVariantExp: Boolean? = null

    lateinit var enableDynamicFilterTiles: Constants.DynamicFilterTilesExperience
    lateinit var enableCategoryAndBrandInAutoSuggest: Constants.CategoryAndBrandInAutoSuggest

    lateinit var launchDugArrivalFlow: SingleLiveEvent<Boolean>
    lateinit var isFromNewAuthFlow: ObservableField<Boolean>
    lateinit var isFromRecycledPhoneFlow: ObservableField<Boolean>
    lateinit var elevatedUseMboxValue: String
    lateinit var isFromSignUp: ObservableField<Boolean>
    lateinit var mL2ActiveZoneConfig: ZoneConfigurations
    /**
     * Reading a key that is not present returns null, so each zone lookup must handle absence.
     */
    lateinit var activeZonesConfig: Map<String, ZoneConfigurations>
    var navToL2ActionId: Int = 0

    /**
     * Both the list and its entries may be null.
     */
    var bpnsInShoppingList: List<String?>? = null

    var mkpAuthoredPageTitle : String? = null
    var isCrossSellerSearchProduct : Boolean = false

    // Opens the weight stepper with the remaining argument left at its default.
    fun openProductWeightForEligibleItem(product: ProductModel, view: BaseWeightStepperView?) {
        openProductWeightForEligibleItem(product, view, false)
    }

    // Opens the weight selection without a stepper view.
    fun openSelectProductWeight(product: MyProductListUiModel) {
        openSelectProductWeight(product, null)
    }

}
