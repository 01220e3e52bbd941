@file:Suppress("INAPPLICABLE_JVM_NAME")

package com.gg.uma.feature.dashboard.home.usecase

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.gg.uma.base.BaseUiModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * What the home screen reads: its sections (shopping mode, zones, deals, rewards, orders), the
 * selected store and shopping mode, the flash (fast delivery/pickup) slot texts and the deli
 * closing notice.
 */
interface HomeUseCase {

    /** The home sections for the store, built with the AEM zones already fetched ([zoneDataMap]). */
    fun getHomeData(storeId: String, zoneDataMap: Map<Int, AEMZone>): Flow<Resource<List<BaseUiModel>>>

    suspend fun fetchSelectedStoreInfo(): SelectedStoreInfo?

    /** The shopping mode section (a ShoppingModeUiData). */
    fun getShoppingMode(): BaseUiModel?

    @get:JvmName("shoppingModeValue")
    val shoppingMode: BaseUiModel?

    /** The saved delivery type (preference code). */
    fun getSelectedDeliveryType(): Int

    fun isInStoreMode(): Boolean

    fun isDugSelected(): Boolean

    fun getClubCardNumber(): String?

    fun getOrderCount(): Int

    /** True when the store, the shopping mode or the zip code changed since the last load. */
    fun shouldRefreshHomeData(storeId: String?, shoppingMode: String?, zipCode: String? = null): Boolean

    suspend fun fetchWelcomeOfferFromDB(offerProtoType: String?, programSubType: String?): DealUiModel?

    suspend fun fetchHaloNavAemZoneData(zipcode: String?)

    suspend fun fetchClippedDealsData(storeId: String?): Resource<Any?>

    suspend fun getRewardSummaryData(): DataWrapper<BaseUiModel?>

    suspend fun getCachedSummaryData(): DataWrapper<BaseUiModel?>

    suspend fun getOrderHistoryData(
        orderId: String?,
        inProgressOrder: ((OrderHistoryInProgressOrdersModel?) -> Unit)?,
    ): Resource<BaseUiModel?>

    suspend fun getActiveOrderHistory(
        orderId: String?,
        inProgressOrder: ((OrderHistoryInProgressOrdersModel?) -> Unit)?,
    ): Resource<BaseUiModel?>

    fun getContactLessPayNavObject(): ContactLessPayNavObject

    fun getZtpSetupStatus(): Boolean

    fun shouldShowMonopolyBanner(): Boolean

    /** Whether the app the help card points to is installed, and its launch package. */
    fun wasAppInstalled(model: HelpUiModel): Pair<Boolean, String?>

    /** The display date of an order being modified ("" when none). */
    fun getModifiedDisplayDate(): String

    @get:JvmName("modifiedDisplayDateValue")
    val modifiedDisplayDate: String?

    val modifiedEndDate: Date?

    fun showDeliveryAddress(): Boolean

    // Flash (fast) delivery and pickup
    fun getFlashPopupVisibility(): Boolean

    fun getFlashMaxItemCount(shoppingMode: String?): Int

    fun getAemUiModelForFlashMarketingBanner(): AEMZoneUiModel?

    fun updateFlashMarketingPopupSessionCount()

    fun isFlashDUGSlotAvailable(): Boolean

    @get:JvmName("flashDUGSlotAvailableValue")
    val isFlashDUGSlotAvailable: Boolean

    val isFlashSlotSelected: Boolean

    fun isFlashSlotAvailable(): Boolean

    @get:JvmName("flashSlotAvailableValue")
    val isFlashSlotAvailable: Boolean

    val flashSlotSelectedDisplayText: String?

    val flashSlotAvailableDisplayText: String?

    val flashDUGSlotAvailableDisplayText: String?

    /** Saves the in-store (ISM) delivery preference to the profile; the result goes to [result]. */
    suspend fun updateUCADeliveryPrefsIsmMode(
        result: MutableLiveData<DataWrapper<com.dornerel.mcommerce.android.model.profile.ProfileResponse>>,
        storeId: String?,
        banner: String?,
        zipCode: String?,
        address: String?,
        deliveryType: Int,
    )

    /** Posts to [showNotification] whether the deli closing notice is due for the store. */
    suspend fun shouldShowDeliClosingNotification(storeId: String?, showNotification: MutableLiveData<Boolean>)

    suspend fun onDeliNotificationUserInteraction(showNotification: MutableLiveData<Boolean>)
}
