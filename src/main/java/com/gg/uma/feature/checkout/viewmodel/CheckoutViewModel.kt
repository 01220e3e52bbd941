package com.gg.uma.feature.checkout.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.fp.repository.FPRepository
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.OrderDeliveryInformation
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.isWineShippingEnabled
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The checkout screen's state, shared by the checkout flow's pages (built by [Factory] with the
 * account, checkout, order, cart and FreshPass repositories it reads).
 */
class CheckoutViewModel(
    private val context: Context,
    private val accountRepository: AccountRepository,
    private val checkoutRepository: CheckoutRepository,
    private val orderRepository: OrderRepository,
    private val cartRepository: CartRepository,
    private val fpRepository: FPRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val featuresFlagRetriever: FeaturesFlagRetriever,
    private val deliveryTypePreferences: DeliveryTypePreferences
) : BaseObservableViewModel() {

    /** Builds the view model; the arguments are its constructor's, in the same order. */
    class Factory(
        private val context: Context,
        private val accountRepository: AccountRepository,
        private val checkoutRepository: CheckoutRepository,
        private val orderRepository: OrderRepository,
        private val cartRepository: CartRepository,
        private val fpRepository: FPRepository,
        private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
        private val featuresFlagRetriever: FeaturesFlagRetriever,
        private val deliveryTypePreferences: DeliveryTypePreferences
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CheckoutViewModel::class.java)) {
                return CheckoutViewModel(
                    context, accountRepository, checkoutRepository, orderRepository, cartRepository,
                    fpRepository, bannerDisclaimerPreferences, featuresFlagRetriever, deliveryTypePreferences
                ) as T
            }
            throw IllegalArgumentException("View model not found:$modelClass")
        }
    }

    /** The checkout answer of the cart being checked out. */
    val checkout = MutableLiveData<DataWrapper<Checkout>>()

    /** The placed order being changed (edit-order mode), read by [loadEditOrder]. */
    val editOrder = MutableLiveData<DataWrapper<EditOrder>>()

    /** The FreshPass benefits shown beside the plans at checkout. */
    val fpBenefitsResponse = MutableLiveData<BenefitsResponse?>()

    /** The progressive-flow steps done so far (bits of ProgressiveFlowSteps), kept across sheet launches. */
    var progressiveStepsCompleted: Int = 0

    /** Whether the checkout's address still needs the customer's attention. */
    var addressInfoErrorStatus: Boolean = true

    /** Whether the customer gets order updates by text message. */
    var userMessageUpdatesPreferences: Boolean = false

    /** The order being changed; null while checking out a cart. */
    var orderId: String? = null
        private set

    private var checkForProgressiveFlow = true

    private val userPreferences get() = UserPreferences(context)
    private val checkoutData: Checkout? get() = checkout.value?.data
    private val editOrderData: EditOrder? get() = editOrder.value?.data

    /** Checking out a cart (true) or changing a placed order (false). */
    val isCheckoutMode: Boolean get() = orderId.isNullOrEmpty()

    /** Loads the placed order [orderId] of [storeId] to be changed; the screen leaves checkout mode. */
    fun loadEditOrder(storeId: String, orderId: String) {
        this.orderId = orderId
        checkoutRepository.getEditOrderCheckoutDetails(editOrder, storeId, orderId)
    }

    /** Whether the checkout screen opens the progressive flow again when it shows. */
    fun setCheckForProgressiveFlow(check: Boolean) {
        checkForProgressiveFlow = check
    }

    fun shouldCheckForProgressiveFlow(): Boolean = checkForProgressiveFlow

    val cartId: String? get() = checkoutData?.cartId

    private val cartCategory: String? get() = checkoutData?.cartCategory

    val isWineCart: Boolean get() = isWineShippingEnabled(cartCategory)

    val marketPlaceCheckoutMode: Boolean get() = cartCategory.equals(CartCategory.THREE_P.label, ignoreCase = true)

    val mtoCheckoutMode: Boolean get() = cartCategory.equals(CartCategory.ONE_P_MTO.label, ignoreCase = true)

    val serviceType: String? get() = if (isCheckoutMode) checkoutData?.serviceType else editOrderData?.serviceType

    /** The store number of the checkout (or of the order being changed). */
    val storeId: Int? get() = if (isCheckoutMode) checkoutData?.storeId else editOrderData?.storeId?.toIntOrNull()

    val orderStoreId: String? get() = if (isCheckoutMode) checkoutData?.storeId?.toString() else editOrderData?.storeId

    val fulfillmentStoreId: String? get() = checkoutData?.fulfillmentStoreId

    val sellerId: String? get() = checkoutData?.seller?.sellerId

    /** The number of different items in the cart. */
    val cartUniqueItemCount: Int get() = checkoutData?.cartItems?.size ?: 0

    /** The cart's sub total as the wallet shows it, e.g. "23.50". */
    val subTotal: String?
        get() = checkoutData?.wysiwygOrderSummary?.totalBasePrice?.let { String.format(Locale.US, "%.2f", it) }

    private val isDelivery: Boolean get() = serviceType.equals("delivery", ignoreCase = true)

    private val checkoutAddress: OrderDeliveryInformation.Address?
        get() = checkoutData?.orderDeliveryInformation?.let { if (isDelivery) it.residentialAddress else it.driveUpAddress }

    /** The address the order goes to (delivery) or is picked up at, on one line. */
    val orderAddress: String?
        get() = if (isCheckoutMode) checkoutAddress?.let { oneLine(it.address1, it.address2, it.city, it.state, it.zipCode) }
        else editOrderData?.customerInfo?.let { oneLine(it.addressLine1, it.addressLine2, it.city, it.state, it.zipCode) }

    val zipCode: String?
        get() = if (isCheckoutMode) checkoutAddress?.zipCode else editOrderData?.customerInfo?.zipCode

    /** The delivery (home) address of the checkout, whatever the service type; else the saved home address. */
    val definiteDeliveryAddress: String?
        get() = checkoutData?.orderDeliveryInformation?.residentialAddress
            ?.let { oneLine(it.address1, it.address2, it.city, it.state, it.zipCode) }
            ?: deliveryTypePreferences.deliveryHomeAddress

    private fun oneLine(vararg parts: String?): String? =
        parts.filterNot { it.isNullOrBlank() }.joinToString(", ").ifEmpty { null }

    fun reservedSlotStartTS(): String? =
        if (isCheckoutMode) checkoutData?.slots?.reservedSlot?.slotStartTS
        else editOrderData?.deliveryInfo?.slotInfo?.displayStartTS

    fun reservedSlotId(): String? =
        if (isCheckoutMode) checkoutData?.slots?.reservedSlot?.slotId
        else editOrderData?.deliveryInfo?.slotInfo?.slotId

    fun isPremiumSlotSelected(): Boolean {
        val slotType = if (isCheckoutMode) checkoutData?.slots?.reservedSlot?.slotType
        else editOrderData?.deliveryInfo?.slotInfo?.slotType
        return slotType.equals("PREMIUM", ignoreCase = true)
    }

    /** The reserved slot's day as the wallet shows it (see [outputDateFormatNewCheckout]). */
    val orderDateWallet: String?
        get() = reservedSlotStartTS()?.let {
            try {
                inputDateFormat.parse(it)?.let { date -> outputDateFormatNewCheckout.format(date) }
            } catch (e: ParseException) {
                null
            }
        }

    /** The customer's first ([first] true) or last name. */
    fun getName(first: Boolean): String? =
        if (first) userPreferences.getFirstName() else userPreferences.getLastName()

    val contactEmail: String get() = userPreferences.email

    val phoneNumber: String get() = userPreferences.phoneNumber

    /** Whether the contact email is missing or not an email address. */
    val contactEmailRedesignError: Boolean
        get() = !EMAIL_PATTERN.matches(contactEmail.trim())

    companion object {
        private val EMAIL_PATTERN = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
        /** The services' timestamps, e.g. "2024-05-02T17:00:00". */
        @JvmField
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

        /** A date as the checkout shows it, e.g. "Thu, May 2". */
        @JvmField
        val outputDateFormatNewCheckout = SimpleDateFormat("EEE, MMM d", Locale.US)
    }
}
