package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.location.StoreMapPositioningForeGroundService
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getCoordinatesFrom
import com.dornerel.mcommerce.android.model.getRecommendations
import com.dornerel.mcommerce.android.model.getSearch
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.launch

class MainActivityViewModel(
    private val userPreferences: UserPreferences
) : BaseObservableViewModel(), SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager,
    DftaAnalytics {

    private var autoIsmEnteredStoreDugObject: DugObject? = null

    /**
     * Returns the formatted OutOfStock *Sns Subscription Products* message
     *
     * @return Formatted String based on FulfillmentType delivery/PICUP
     */
    fun getSnsOutOfStockMessageForSubscribedProduct(): String {
        // When the fulfillment type is neither pickup nor delivery, an empty string is substituted
        // into the message.
        return Settings.GetSingltone().appContext.getString(R.string.out_of_text_next_delivery_txt).format(
            getFulfillmentTypeText()
        )
    }

    /**
     * Returns the "Pickup"|"Delivery|Empty" String based on FulfillmentType
     *
     * @return "Pickup"|"Delivery"|Empty String based on FulfillmentType
     */
    fun getFulfillmentTypeText(): String {
        val fulfillmentType = userPreferences.getSnSAllSubscriptionList()?.fulfillment?.fulfillmentType
        return when {
            // The stored type is compared case-insensitively with fulfillment_type_dug, but
            // service_type_dug is returned. A null type matches neither branch, so the result is
            // empty.
            fulfillmentType.equals(Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug), true) -> {
                Settings.GetSingltone().appContext.resources.getString(R.string.service_type_dug)
            }

            fulfillmentType.equals(Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery), true) -> {
                Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Checks if the fulfilment type is pickup or delivery.
     *
     * @return true if the fulfilment type is pickup or delivery, false otherwise.
     */
    fun isFulfillmentTypeIsPickupOrDelivery(): Boolean {
        val fulfillmentType = userPreferences.getSnSAllSubscriptionList()?.fulfillment?.fulfillmentType
        // A null type, from a missing list or fulfillment, yields false, because String?.equals
        // only matches null to null.
        return fulfillmentType.equals(Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug), true) ||
                fulfillmentType.equals(Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery), true)
    }

    /**
     * Checks if the subscription is active for a given product ID.
     *
     * @param productId The ID of the product for which to check the subscription.
     * @return True if the subscription is active, false otherwise.
     */
    fun getIsSnsSubscriptionActive(productId: String):Boolean{
        // False when the list is missing or no item has this BPN; only the first matching item is
        // checked.
        return userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let { items ->
            val subscribeDItem = items.firstOrNull { it.productBpn.equals(productId) }
            subscribeDItem?.isActiveSubscription
        } ?: false
    }

    fun isSubscriptionActive(product: ProductModel): Boolean =
            userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let { items ->
                val subscribeDItem = items.firstOrNull { it.productBpn == product.getId() }
                subscribeDItem?.isActiveSubscription
            } ?: false

    /**
     * Null when the list is missing, no item matches, or the matched item has no date.
     */
    fun getFullFillmentDate(product: ProductModel): String? =
            userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let { items ->
                val subscribeDItem = items.firstOrNull { it.productBpn == product.getId() }
                subscribeDItem?.nextFulfillmentDate
            }

    /**
     * Returns the next fulfillment date of the subscribed product as text, "null" when there is none.
     */
    fun getFullFilamentDateByProductID(productID: String): String =
            userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let { items ->
                val subscribeDItem = items.firstOrNull { it.productBpn == productID }
                subscribeDItem?.nextFulfillmentDate
            }.toString()

    fun getSubscribedProductFrequency(productID: String): Frequency?{
       // Returns the first matching item's frequency, or null when the list or the item is
       // missing.
       return userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.firstOrNull { product -> product.productBpn ==  productID }?.frequency
    }

    /**
     * Checks if the fulfillment type is pickup.
     * @return true if the fulfillment type is pickup, false otherwise.
     */
    fun isFullfillmentTypePickup(): Boolean {
        return userPreferences.getSnSAllSubscriptionList()?.fulfillment?.fulfillmentType?.equals(
            Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug),
            true
        ) ?: false
    }

    /**
     * Checks if the fulfillment type is "delivery".
     * @return true if the fulfillment type is "delivery", otherwise false.
     */
    fun isFullfillmentTypeDelivery(): Boolean {
        return userPreferences.getSnSAllSubscriptionList()?.fulfillment?.fulfillmentType?.equals(
            Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery),
            true
        ) ?: false
    }

    /**
     * Retrieves the subscribed frequency value for a given product.
     * @param product The [ProductModel] for which to retrieve the subscribed frequency value.
     * @return The [SnsFrequency] object containing the frequency details.
     */
    private fun getSubscribedFrequencyValue(product: ProductModel?): SnsFrequency? =
            userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let { items ->
                val frequency = items.firstOrNull { it.productBpn == product?.getId() }?.frequency
                // Example: count 2, unit "WEEK" gives "2 week"; count 1 gives " week" with a
                // leading space. A null unit puts the text "null" in the string.
                frequency?.run {
                    // do not add number for delivery 1 frequency in case, show "Every week" not "Every 1 week".
                    val countText: String = if (count != 1) {
                        count.toString()
                    } else {
                        ""
                    }
                    SnsFrequency(count, "$countText ${unit?.lowercase()}", unit = unit)
                }
            }

    /**
     * Retrieves the subscribed frequency analytic value for a given product ID.
     * @param productID The ID of the product.
     * @return The subscribed frequency analytic value.
     */
    fun getSubscribedFrequencyAnalyticValue(productID: String): String? {
        // Stays null when there is no subscription list, no matching item, or no frequency.
        var subscribedFrequencyAnalyticValue: String? = null
        userPreferences.getSnSAllSubscriptionList()?.itemsSubscribed?.let { items ->
            val frequency = items.firstOrNull { it.productBpn == productID }?.frequency
            frequency?.apply {
                // Only count is read, never unit: count 1 gives "every-" plus week_txt, count 3
                // gives "every-3-" plus weeks_txt.
                subscribedFrequencyAnalyticValue = if (count == 1) {
                    "${getString(R.string.every).lowercase()}-${getString(R.string.week_txt)}"

                } else {
                    "${getString(R.string.every).lowercase()}-${this.count}-${getString(R.string.weeks_txt)}"
                }
            }
        }
        return subscribedFrequencyAnalyticValue
    }

    /**
     * Creates a content description for the frequency title.
     * @return The content description for the frequency title.
     */
    fun getFrequencyTitleContentDesc(): String = this.getSnsFrequencyTitle()

    fun getFrequencyLearnMoreDetailDescription(): String{
        return this.getSnsFrequencyLearnMoreDetailDescription()
    }

    private fun setEVar12And14ForAnalytics(
            productModel: ProductModel,
            products: List<ProductModel>
    ) {
        productModel.productModelForAnalytics.evar12 = "cart-edit"

        // Example result: "#cart-edit#<search>#<recommendations><coordinates>", with no separator
        // before the coordinates part.
        productModel.productModelForAnalytics.evar14 =
                "#".plus("cart-edit")
                    .plus("#")
                    .plus(productModel.getSearch())
                    .plus("#")
                    .plus(productModel.getRecommendations())
                    .plus(
                            productModel.getCoordinatesFrom(
                                    products, null
                            )
                    )


    }

    /**
     * Stops Store Map Foreground Service and the user location polling job,
     * then stops positioning
     */
    fun stopPositioning() {
        // The foreground service and the polling job stop synchronously and the cached
        // entered-store object is cleared before returning; only the final positioning stop runs
        // later in viewModelScope, so it may not have finished when this method returns.
        stopStoreMapForegroundService()
        backgroundPositionManager.stopPollingUserLocationJob()
        autoIsmEnteredStoreDugObject = null
        // If the ViewModel is cleared first, this coroutine is cancelled and the positioning stop
        // may never run.
        viewModelScope.launch {
            backgroundPositionManager.stopPositioning()
        }
    }

    /**
     * Stops Store Map Foreground Service.
     */
    fun stopStoreMapForegroundService() {
        StoreMapPositioningForeGroundService.stopService(Settings.GetSingltone().appContext)
    }

    /**
     * Checks if we are already in the store and stops the generation of real time user position
     */
    fun checkAndStopPositioning(currentStoreId: String) {
        // Runs asynchronously in viewModelScope, so the check has not happened yet when this
        // returns.
        viewModelScope.launch { backgroundPositionManager.checkAndStopPositioning(currentStoreId) }
    }

    /**
     * Each call launches another collector that runs until viewModelScope is cancelled, so calling
     * this twice delivers every positioning state to two collectors.
     */
    fun startPositioningStateObserver(context: Context) {
        viewModelScope.launch {
            backgroundPositionManager.getPositionManager().positioningState.collect(
                    PositioningStateCollector(
                            this@MainActivityViewModel,
                            context
                    )
            )
        }
    }
}
