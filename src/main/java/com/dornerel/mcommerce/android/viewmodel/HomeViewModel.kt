/*
 * Backs a home screen by having injected repositories fill LiveData holders with last-order or
 * popular products, deals, adobeRecs carousels, pending orders, the latest order status, reserved
 * and next-available slots and AEM support data, and by building Carousel objects for the UI.
 * Data-binding getters derive the zip code, the pickup-or-delivery preference and login-based
 * visibility from preference stores on every read, and notifyFulfilmentBar asks bindings to
 * re-read them. prevDeliveryPreference is kept between calls so getCbaMessage can tell when the
 * preference changed. The geofence checks read prefs through a nullable repository and fall back
 * to false or do nothing when it is absent.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AEMSupportModel
import com.dornerel.mcommerce.android.model.DugArrivalStoreDetails
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.model.carousel.Mbox
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.nwhandler.dataparser.SlotsParser
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.DugArrivalRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.repository.PurchaseHistoryRepository
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.doInUI
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.comparisons.compareBy

/**
 * geoFenceRepository is nullable here, so every geofence access uses safe calls; the nested
 * Factory always passes a non-null one.
 */
class HomeViewModel(
    private val purchaseHistoryRepository: PurchaseHistoryRepository,
    private val productListRepository: ProductListRepository,
    private val dealsRepository: DealsRepository,
    private val orderRepository: OrderRepository,
    private val preBookRepository: PreBookRepository,
    private val dugArrivalRepository: DugArrivalRepository,
    private val geoFenceRepository: GeoFenceRepository?
) :
    BaseObservableViewModel() {
    /**
     * The setter notifies bindings only when the value actually changes, so assigning the same
     * value twice triggers no rebind.
     */
    @get:Bindable
    var isLocationEnabled = false
        set(value) {
            if (field != value) {
                field = value
                // generated BR id
                notifyPropertyChanged(657)
            }
        }
    /**
     * Filled by purchaseHistoryRepository through fetchCarousels when the user is logged in and
     * not modifying an order.
     */
    val lastOrderListLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()

    val popularItemsListLiveData = MutableLiveData<DataWrapper<List<ProductObject>>>()

    val dealsLiveData = MutableLiveData<DataWrapper<List<PromoCode>>>()

    /**
     * Keyed by Mbox key, with insertion order kept by LinkedHashMap; fetchCarouselsFromMbox only
     * fetches for keys already present, so a LiveData must be put here under the key before
     * fetching.
     */
    val adobeRecsListLiveDataMap: MutableMap<String, MutableLiveData<DataWrapper<List<ProductModel>>>> =
        LinkedHashMap()

    /**
     * Also read by pendingOrderSize, which stays null until this holds data.
     */
    var pendingOrdersLiveData = MutableLiveData<DataWrapper<OrderHistoryResponse>>()

    var latestOrderStatusDetailsLiveData = MutableLiveData<DataWrapper<OrderStatusDetails>>()

    var reservedSlotLiveData = MutableLiveData<DataWrapper<Boolean>>()

    var nextAvailableSlotLiveData = MutableLiveData<DataWrapper<Boolean>>()

    var aemSupportModelLiveData = MutableLiveData<DataWrapper<AEMSupportModel>>()

    /**
     * Recomputed from delivery-type and user preferences on every read, so the assigned backing
     * value is never returned. A non-blank home zip wins for delivery and a non-blank selected
     * pickup-store zip for pickup; otherwise the temporary zip or an empty string is used, e.g.
     * pickup with a blank store zip falls back to the temporary zip.
     */
    @get:Bindable
    var currentZipCode: String = ""
        get() = preBookRepository.run {
            val deliveryTypePreferences = deliveryTypePreferences()
            val userPreferences = userPreferences()
            if (preferenceSelected == DELIVERY && !deliveryTypePreferences.homeAddressZipCode.isNullOrBlank()) {
                deliveryTypePreferences.homeAddressZipCode.orEmpty()
            } else if (preferenceSelected == DUG && !deliveryTypePreferences.selectedDugStoreZip.isNullOrBlank()) {
                deliveryTypePreferences.selectedDugStoreZip.orEmpty()
            } else {
                userPreferences.temporaryZip ?: ""
            }
        }

    @get:Bindable
    /**
     * Get Reserved slot time text
     */
    var reservedSlotDateTime: String = ""
        set(value) {
            field = value
            // generated BR id
            notifyPropertyChanged(962)
        }

    /**
     * Each preference store is built once per view model from the application context held by the
     * Settings singleton.
     */
    private val loginPreferences: LoginPreferences =
        LoginPreferences(Settings.GetSingltone().appContext)
    private val orderPreferences: OrderPreferences =
        OrderPreferences(Settings.GetSingltone().appContext)

    private val cartPreferences: CartPreferences =
        CartPreferences(Settings.GetSingltone().appContext)

    private val aemSupportPreferences: AEMSupportPreferences by lazy {
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
    }

    /**
     * Set to true by the View Cart span that getCbaMessage attaches when the cart has out-of-stock
     * items.
     */
    val showCartViewLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    /**
     * -1 means no preference has been recorded yet; getCbaMessage compares the current preference
     * against this value and updates it.
     */
    private var prevDeliveryPreference = -1

    /**
     * Any type other than 6, including an unset -1, maps to DELIVERY.
     */
    private fun preferenceSelectedValue(): Int {
        // preference type 6 is the pickup (DUG) flow
        val dugFlow =
            preBookRepository.deliveryTypePreferences().selectedDeliveryPreferenceType == 6
        return if (dugFlow) DUG else DELIVERY
    }

    fun getTitleFromId(text: String): String {
        return text
    }

    /**
     * Derived from login state on each read, so bindings need a notify to pick up a login change.
     */
    @get:Bindable
    val fulfillmentBarVisible: Boolean
        get() = preBookRepository.loginPreferences().isLoggedIn

    @get:Bindable
    val preferenceSelected: Int
        get() = preferenceSelectedValue()

    /**
     * False when the repository or its prefs are null, or tracking is off.
     */
    fun isTrackingLocation(): Boolean {
        return geoFenceRepository?.geoPrefs?.isTrackingLocation == true
    }

    /**
     *To check if user has clicked on oss message or not
     */

    fun isOssMessageClicked(): Boolean {
        return geoFenceRepository?.geoPrefs?.ossMessageClicked == true
    }

    /**
     * Does nothing when the repository or its prefs are null.
     */
    fun setOssMessageClicked(value: Boolean) {
        geoFenceRepository?.geoPrefs?.ossMessageClicked = value
    }

    /**
     *To check if the order is of current order to handle
     * case where user may have tracking for another order
     * and different order is getting/shown
     */
    fun isInvalidOrder(orderStatusFulfilmentId: String): Boolean =
        geoFenceRepository?.geoPrefs?.let { geoPref ->
            geoPref.requestObject.ffoOrderNumber != orderStatusFulfilmentId && geoPref.isTrackingLocation
        } ?: false

    /**
     * Logged-in users outside modify-order mode get their last order's products; everyone else
     * gets popular items. Deals are fetched in either case.
     */
    fun fetchCarousels() {
        if (loginPreferences.isLoggedIn && !orderPreferences.isInModifyOrderMode) {
            fetchLastOrder()
        } else {
            fetchPopularItems()
        }
        fetchDeals()
    }

    private fun fetchLastOrder() {
        doInUI {
            // Requests at most LIMIT (10) products into lastOrderListLiveData.
            purchaseHistoryRepository.fetchLastOrderProducts(
                lastOrderListLiveData,
                LIMIT
            )
        }
    }

    fun fetchPopularItems() {
        productListRepository.fetchMostPopularProducts(
            popularItemsListLiveData,
            LIMIT
        )
    }

    private fun fetchDeals() {
        dealsRepository.fetchDeals(dealsLiveData)
    }

    /**
     * Returns the banner deals directly rather than through LiveData.
     */
    fun fetchBannerDealAds(): ArrayList<PromoCode> {
        return dealsRepository.fetchBannerDealAds()
    }

    fun fetchCarouselsFromMbox(mBox: Mbox) {
        // A key with no registered LiveData is skipped silently.
        adobeRecsListLiveDataMap[mBox.key]?.let { liveData ->
            productListRepository.fetchAdobeRecsCarousel(liveData, mBox, LIMIT)
        }
    }

    /**
     * Builds a finished carousel (status DONE) with the R.dimen.padding_8 horizontal gap between
     * items; viewAllAction runs when view-all is clicked.
     */
    fun getCarousel(
        id: String,
        title: String,
        list: List<Any>,
        viewAllVisible: Boolean,
        viewPDPAllVisible: Boolean,
        adapterSettings: Carousel.AdapterSettings,
        viewAllAction: () -> Unit
    ): Carousel {
        return Carousel(
            id = id,
            title = title,
            viewAllVisible = viewAllVisible,
            viewPDPAllVisible = viewPDPAllVisible,
            viewAllClicked = viewAllAction,
            itemList = list,
            itemHGap = R.dimen.padding_8,
            adapterSettings = adapterSettings,
            status = Carousel.Status.DONE
        )
    }

    @JvmOverloads
    fun getCarouselPlaceholder(
        id: String,
        @DrawableRes placeholderRes: Int,
        showHeader: Boolean = true
    ): Carousel {
        // A LOADING carousel shows the placeholder drawable behind the core UI placeholder
        // animation; showHeader drives viewAllVisible.
        return Carousel(
            id = id,
            viewAllVisible = showHeader,
            loadingSettings = Carousel.LoadingSettings(
                animationDrawableRes = R.animator.core_ui_placeholder_animation,
                backgroundDrawableRes = placeholderRes
            ),
            itemHGap = R.dimen.padding_8,
            status = Carousel.Status.LOADING
        )
    }

    fun getCustomItemCarousel(
        id: String,
        customViewSettings: Carousel.CustomViewSettings
    ): Carousel {
        // Only the id, the custom view settings and DONE status are set, so the other Carousel
        // parameters keep their defaults.
        return Carousel(
            id = id,
            customViewSettings = customViewSettings,
            status = Carousel.Status.DONE
        )
    }

    /*
    * Checking If any coupon status changes from inactive to active or vice versa
    */
    private fun checkIfAnyOfferIsChanged(
        offersList1: List<OfferObject>,
        offersList2: List<OfferObject>
    ): Boolean {
        // Returns true on the first offer in offersList1 whose id is missing from offersList2 or
        // whose status differs there; offers found only in offersList2 are not checked. Example:
        // [A active] vs [A inactive] gives true; an empty offersList1 gives false.
        var toNotify = false
        for (offer in offersList1) {
            offersList2.find { it.id == offer.id }?.run {
                if (offer.status != status) {
                    toNotify = true
                    return toNotify
                }
            } ?: true.also {
                toNotify = true
                return true
            }
        }

        return false
    }

    fun setAnalyticsDataToList(
        list: List<ProductModel>,
        title: String
    ) {
        // Mutates the items in place: a title of "Deals" gives carouselSection "Deals" and pfm
        // "home:Deals".
        list.forEach {
            it.productModelForAnalytics.carouselSection = title
            it.productModelForAnalytics.pfm = "home:$title"
        }
    }

    fun setAnalyticsDataToListOld(
        list: List<ProductObject>,
        title: String
    ) {
        // Same tagging as setAnalyticsDataToList, but for ProductObject items.
        list.forEach {
            it.carouselSection = title
            it.pfm = "home:$title"
        }
    }

    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        // Order preferences are cleared before the modify order is stored, so the clear cannot
        // erase the new order.
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    fun getOrderObjectFromERumsOrder(order: OrderDetails): OrderObject {
        // A missing or non-numeric order id becomes 0, a missing store id "", a missing total 0.0;
        // orderRestricted is 1 only when hasRestrictedItems is true, so null counts as 0.
        val orderObject = OrderObject().apply {
            orderNumber = order.orderId?.toIntOrNull() ?: 0
            address = order.orderAddress
            storeId = order.storeId ?: ""
            price = order.total ?: 0.0
            date = SlotsParser.getDateTime(order.displayStartTS, order.displayEndTS, order.serviceType)
            orderRestricted = if (order.hasRestrictedItems == true) 1 else 0
        }
        return orderObject
    }

    /**
     * The latest is the last order after the ascending sort, so a list with no pickup orders gives
     * null.
     */
    fun getLatestPendingOrder(pendingOrders: List<OrderDetails>): OrderDetails? =
        getSortedDugOrders(pendingOrders).lastOrNull()

    private fun getSortedDugOrders(orderList: List<OrderDetails>): List<OrderDetails> {
        // Keeps only orders whose serviceType equals "DUG" ignoring case, then sorts by start time
        // and breaks ties by end time. Example: two orders starting 10:00 and ending 11:00 and
        // 12:00 put the 12:00 one last.
        return orderList.filterNotNull().filter { it.serviceType.equals("DUG", true) }.sortedWith(
            compareBy(
                { inputDateFormat.parse(it.displayStartTS).time },
                { inputDateFormat.parse(it.displayEndTS).time }
            )
        )
    }

    fun fetchPendingOrders() {
        orderRepository.getOrderHistory(pendingOrdersLiveData)
    }

    fun fetchLatestOrderStatus() {
        orderRepository.getLatestOrderStatus(latestOrderStatusDetailsLiveData)
    }

    @get:Bindable
    val pendingOrderSize: Int?
        get() = pendingOrdersLiveData.value?.data?.currentOrders?.size

    fun fetchGetReservedSlot() {
        preBookRepository.getPromiseReservedSlot(reservedSlotLiveData)
    }

    fun callERumsNextAvailableSlots(): Boolean {
        return preBookRepository.callERumsNextAvailableSlots()
    }

    fun fetchNextAvailableSlots() {
        preBookRepository.getPromiseNextAvailableSlots(nextAvailableSlotLiveData)
    }

    fun checkAEMSupportApi() {
        // The AEM support call is skipped unless isDugArrivalEnabled returns true.
        if (isDugArrivalEnabled()) {
            dugArrivalRepository.callAEMSupportApi(aemSupportModelLiveData)
        }
    }

    fun isDugStoreExist(): Boolean {
        val userPrefs =
            UserPreferences(Settings.GetSingltone().appContext)
        // Parses the cached AEM support JSON into store details; a null result makes
        // isAEMSupportAvailable false.
        val aemSupportModelList =
            Utils.fromJson<ArrayList<DugArrivalStoreDetails>>(
                aemSupportPreferences.aemSupportResponse,
                object : TypeToken<ArrayList<DugArrivalStoreDetails>>() {}.type
            )

        // True when any cached store matches the user's store id; the matching store's phone
        // number, or "" if it has none, is then saved to aemSupportPreferences.
        val isAEMSupportAvailable = aemSupportModelList?.any {it.storeId == userPrefs.storeId} == true
        if (isAEMSupportAvailable){
            val dugStoreDetails = aemSupportModelList?.find { it.storeId == userPrefs.storeId }
            val phoneNumber:String = dugStoreDetails?.phoneNumber ?: ""
            aemSupportPreferences.dugStorePhoneNumber = phoneNumber
            return true
        } else {
            return false
        }
    }

    /**
     * Keeps only products whose unavailability message is empty.
     */
    fun filterOOSItems(productList: List<ProductModel>): List<ProductModel> =
        productList.filter { getUnavailabilityMessage(it).isEmpty() }

    /*
         Update Reserved slot time text
         */
    fun updateReservedSlotText() {
        // The text comes from the modify-order display time only while a delivery slot is
        // selected; otherwise it is set to "", clearing the shown time.
        preBookRepository.run {
            reservedSlotDateTime =
                if (deliveryTypePreferences().isDeliverySlotSelected)
                    orderPreferences().modifyDisplayDeliveryTime.orEmpty()
                else ""
        }
    }

    /**
     * Each call builds a new DeliveryTypePreferences instead of reusing a stored one.
     */
    fun isDeliveryZipFiltered(): Boolean = DeliveryTypePreferences(Settings.GetSingltone().appContext).isDeliveryZipFiltered

    fun getFilteredZipCode(): String = DeliveryTypePreferences(Settings.GetSingltone().appContext).filteredZip

    fun notifyFulfilmentBar() {
        // The slot text is updated first, which also notifies its own binding, before the other
        // fulfilment-bar properties are refreshed.
        updateReservedSlotText()
        // generated BR ids
        notifyPropertyChanged(875)
        notifyPropertyChanged(287)
        notifyPropertyChanged(535)
    }

    fun setPastOrderCount(count: Int) {
        // The count is handed on to orderRepository.
        orderRepository.setPastOrderCount(count)
    }

    fun resetAppsFlyerMapNSection() {
        // Clears the deep-link map held by the AppsFlyerWrapper singleton.
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    fun getBundleForEditDatenTime(order: EditOrder): Bundle {
        // The flow argument selects the edit-order reserve-time flow; the slot id is null when
        // deliveryInfo or slotInfo is missing.
        return Bundle().apply {
            putString("FLOW_ARG", "editorderreservetime")
            putString("CHECKOUT_DETAILS_STORE_ID", order.storeId)
            putString("CHECKOUT_DETAILS_ORDER_ID", order.orderId)
            putSerializable("EDIT_ORDER_ARG", order as Serializable)
            putString("CHECKOUT_DETAILS_SLOT_ID", order.deliveryInfo?.slotInfo?.slotId)
        }
    }

    /*CBA message shown when the fulfilment preference changes*/
    fun getCbaMessage(): SpannableStringBuilder {
        // Returns an empty builder when no preference is set (-1) and on the first call with a set
        // preference, which only records it. Later calls return a message only when the preference
        // changed since the last one. Example: recorded DELIVERY, now pickup with out-of-stock
        // cart items gives the pickup view-cart text with a clickable View Cart span.
        val builder = SpannableStringBuilder("")
        val deliveryTypePreferences = preBookRepository.deliveryTypePreferences()
        val selectedPreference = deliveryTypePreferences.selectedDeliveryPreferenceType
        if (selectedPreference == -1) {
            return builder
        }
        if (prevDeliveryPreference == -1) {
            prevDeliveryPreference = preferenceSelectedValue()
            return builder// first call only records the current preference
        }
        // The out-of-stock flag picks the view-cart variant of each message and decides whether a
        // clickable span is added.
        val hasOosProduct = cartPreferences.isCartHasOOSItem
        val context = Settings.GetSingltone().appContext
        var message: CharSequence = ""
        if (prevDeliveryPreference != preferenceSelected) {
            when (preferenceSelected) {
                DUG -> message = if (hasOosProduct) {
                    context.getText(R.string.shop_pickup_view_cart)
                } else {
                    context.getText(R.string.shop_pickup)
                }
                DELIVERY -> message = if (hasOosProduct) {
                    context.getText(R.string.shop_delivery_view_cart)
                } else {
                    context.getText(R.string.shop_delivery)
                }
            }
            if (hasOosProduct) {
                // Clicking the span posts true to showCartViewLiveData so the screen can open the
                // cart.
                val clickableString = message.asClickableSpan("View Cart", onClick = { _ ->
                    showCartViewLiveData.value = true
                })
                builder.append(clickableString)
            } else {
                builder.append(message)
            }
            // Recording the new preference makes the message appear once per change; a repeat call
            // with no change returns empty.
            prevDeliveryPreference = preferenceSelected
        }

        return builder
    }

    companion object {

        /**
         * Upper bound on items requested for each carousel fetch.
         */
        private const val LIMIT = 10
        const val CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS = "CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS"
        const val CAROUSEL_DEALS = "CAROUSEL_DEALS"
        const val FIRST_AD_DEAL = "FIRST_AD_DEAL"
        const val SECOND_AD_DEAL = "SECOND_AD_DEAL"
        const val MESSAGE_EXP = "home"
        /**
         * Values returned by preferenceSelectedValue and compared against prevDeliveryPreference.
         */
        const val DUG = 0
        const val DELIVERY = 1
        /**
         * The pattern has no zone field, so timestamps are parsed in the default time zone;
         * getSortedDugOrders uses it for both sort keys.
         */
        @SuppressLint("SimpleDateFormat")
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }

    /**
     * create ignores modelClass and always returns a HomeViewModel cast to T.
     */
    class Factory(
        private val purchaseHistoryRepository: PurchaseHistoryRepository,
        private val productListRepository: ProductListRepository,
        private val dealsRepository: DealsRepository,
        private val orderRepository: OrderRepository,
        private val preBookRepository: PreBookRepository,
        private val dugArrivalRepository: DugArrivalRepository,
        private val geoFenceRepository: GeoFenceRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeViewModel(
                purchaseHistoryRepository,
                productListRepository,
                dealsRepository,
                orderRepository,
                preBookRepository,
                dugArrivalRepository,
                geoFenceRepository
            ) as T
        }
    }
}
