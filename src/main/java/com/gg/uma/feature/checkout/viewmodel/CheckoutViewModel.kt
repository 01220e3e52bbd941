package com.gg.uma.feature.checkout.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.fp.repository.FPRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.OrderDeliveryInformation
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.isWineShippingEnabled
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import kotlinx.coroutines.launch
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

    /** The answer of placing the order (SUCCESS), or the place-order call's error (FAILED). */
    val placedOrder = MutableLiveData<DataWrapper<PlaceOrderResponse>>()

    /** Reads the checkout of the caller's cart into [checkout] (the bound page shows it), then the FreshPass benefits. */
    fun loadCheckout() {
        viewModelScope.launch {
            checkout.value = checkoutRepository.getCheckout()
            notifyChange()
            fpBenefitsResponse.value = fpRepository.fetchFPBenefitsV2().takeIf { it.isSuccess() }?.data
        }
    }

    /** Places the cart's order in the reserved slot with the checkout's contact; the outcome goes to [placedOrder]. */
    fun placeOrder() {
        val cartId = cartId ?: return
        isPlaceOrderInProgress = true
        notifyChange()
        val request = CheckoutRepository.PlaceOrderRequest(
            orderStoreId, serviceType, reservedSlotId(), getName(true), getName(false), contactEmail, phoneNumber,
            userMessageUpdatesPreferences, wheelChairRequired
        )
        viewModelScope.launch {
            placedOrder.value = checkoutRepository.placeOrder(cartId, request)
            isPlaceOrderInProgress = false
            notifyChange()
        }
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

    /** The contact saved on the cart by the contact step; the customer's own details stand until then. */
    private val savedContact get() = checkoutData?.customerPreferences?.contactInfo

    /** The customer's first ([first] true) or last name. */
    fun getName(first: Boolean): String? =
        if (first) savedContact?.firstName ?: userPreferences.getFirstName()
        else savedContact?.lastName ?: userPreferences.getLastName()

    val contactEmail: String get() = savedContact?.email?.takeIf { it.isNotBlank() } ?: userPreferences.email

    val phoneNumber: String get() = savedContact?.phone ?: userPreferences.phoneNumber

    /** Whether the contact email is missing or not an email address. */
    val contactEmailRedesignError: Boolean
        get() = !EMAIL_PATTERN.matches(contactEmail.trim())

    // ---- the checkout page's bound state (read by fragment_checkout's binding) ----

    /** Changing a placed order rather than checking out a cart. */
    val isEditOrderMode: Boolean get() = !isCheckoutMode

    /** The page title: "Edit order" while changing a placed order, else "Checkout". */
    val checkoutScreenTitle: String get() = if (isEditOrderMode) "Edit order" else "Checkout"

    /** The place-order button's caption. */
    val placeOrder: String get() = if (isEditOrderMode) "Update order" else "Place order"

    val placeOrderButtonContentDescription: String get() = "$placeOrder button"

    /** Set while the order is being placed: the button stays disabled meanwhile. */
    var isPlaceOrderInProgress: Boolean = false

    /** Whether something on the page (slot, address, contact) blocks placing the order. */
    val placeOrderError: Boolean
        get() = isOrderDateAndTimeError || isStreetAddressError || contactNameRedesignError ||
            contactPhoneRedesignError || contactEmailRedesignError

    /** The customer's first and last name on one line. */
    val contactNameRedesign: String?
        get() = oneLine(getName(true), getName(false))?.replace(", ", " ")

    val contactNameRedesignError: Boolean get() = contactNameRedesign.isNullOrBlank()

    val contactPhoneRedesign: String get() = phoneNumber

    /** The phone number is missing or has not ten digits. */
    val contactPhoneRedesignError: Boolean get() = phoneNumber.filter { it.isDigit() }.length != 10

    val contactEmailRedesign: String get() = contactEmail

    val emailFieldVisible: Boolean get() = contactEmail.isNotBlank()

    val contactInfoContentDesc: String
        get() = listOfNotNull(contactNameRedesign, contactPhoneRedesign, contactEmailRedesign)
            .filter { it.isNotBlank() }.joinToString(", ")

    /** Whether order updates go out by text message, as the SMS line says. */
    val smsAlert: String
        get() = if (userMessageUpdatesPreferences) "Text message updates on" else "Text message updates off"

    /** The icon beside [smsAlert]; none by default. */
    var smsAlertIcon: Drawable? = null

    /** Whether the checkout's section cards carry a titled header (the feature flag). */
    fun isCheckoutSectionHeaderEnabled(): Boolean = featuresFlagRetriever.isCheckoutSectionHeaderEnabled()

    /** The slot card's heading: the service the order is for. */
    val slotAddressCardHeader: String
        get() = when {
            isDelivery -> "Delivery"
            isWineCart || marketPlaceCheckoutMode -> "Shipping"
            else -> "Pickup"
        }

    val streetAddress: String? get() = orderAddress

    val isStreetAddressError: Boolean get() = streetAddress.isNullOrBlank()

    /** The reserved slot's day and time, e.g. "Thu, May 2, 5:00 PM". */
    val orderDateAndTime: String?
        get() = reservedSlotStartTS()?.let {
            try {
                inputDateFormat.parse(it)?.let { date -> orderDateTimeFormat.format(date) }
            } catch (e: ParseException) {
                null
            }
        }

    val isOrderDateAndTimeError: Boolean get() = reservedSlotId().isNullOrEmpty()

    val slotAddressContentDesc: String
        get() = listOfNotNull(slotAddressCardHeader, orderDateAndTime, streetAddress).joinToString(", ")

    /** The slot section's error line; empty when a slot is reserved. */
    val slotContainerErrorMsg: String get() = if (isOrderDateAndTimeError) "Select a time slot" else ""

    /** The payment section's error line; set when the payment was refused or is missing. */
    var paymentContainerErrorMsg: String = ""

    val slotContainerStrokeColor: Int get() = if (isOrderDateAndTimeError || isStreetAddressError) ERROR_STROKE else NORMAL_STROKE

    val cartContainerStrokeColor: Int get() = if (isItemUnAvailable) ERROR_STROKE else NORMAL_STROKE

    /** The service's icon (drawable) beside the slot; null: the icon at [orderTypeIconUrl] (or none). */
    var orderTypeIcon: Int? = null

    /** The service's icon as a URL; none by default. */
    fun orderTypeIconUrl(): String? = null

    /** Whether items of the cart are not available at the store. */
    val isItemUnAvailable: Boolean get() = (checkoutData?.unAvailableItemsCount ?: 0) > 0

    /** The images of the cart's items, in cart order. */
    val cartItemsImageUrlList: List<String>
        get() = checkoutData?.cartItems.orEmpty().mapNotNull { it.imageUrl?.takeIf { url -> url.isNotBlank() } }

    val cartPreviewHeader: String
        get() = if (cartUniqueItemCount == 1) "1 item" else "$cartUniqueItemCount items"

    val cartSubText: String
        get() = checkoutData?.unAvailableItemsCount?.takeIf { it > 0 }?.let { "$it unavailable" } ?: ""

    val cartContentDesc: String get() = listOf(cartPreviewHeader, cartSubText).filter { it.isNotBlank() }.joinToString(", ")

    /** The lines of the estimated total: the cart's subtotal, then the order summary's service fee and fuel surcharge. */
    val estimatedTotalList: List<EstimatedItem>
        get() = listOfNotNull(
            subTotal?.let { EstimatedItem(name = context.getString(R.string.cartv2_subtotal_label), value = "$$it") },
            checkoutData?.orderSummary?.serviceFee?.currentFee?.let { EstimatedItem(name = context.getString(R.string.checkout_service_fee), value = money(it)) },
            checkoutData?.orderSummary?.fuelSurcharge?.currentFee?.let { EstimatedItem(name = context.getString(R.string.checkout_fuel_surcharge), value = money(it)) }
        )

    private fun money(amount: Double): String = String.format(Locale.US, "$%.2f", amount)

    /** The estimated total, e.g. "$23.50". */
    val estimatedTotalText: SpannableString
        get() = SpannableString(subTotal?.let { "$$it" }.orEmpty())

    val estimatedTotalTextContentDesc: String get() = "Estimated total ${estimatedTotalText}"

    /** The amount still to be authorised beyond the estimate, shown under the total; none by default. */
    var differenceText: String? = null

    /** The full-authorization notice of the payment section; none by default. */
    var fullAuthorizationMessage: String? = null

    /** The terms the customer accepts by placing the order. */
    val termsOfUseText: SpannableString
        get() = SpannableString("By placing your order, you agree to the Terms of Use.")

    // payment section (layout_new_checkout_payment_section's binding)
    private val lastPaymentType: String?
        get() = checkoutData?.customerPreferences?.fundsAllocation?.tenderAllocationSummary
            ?.firstOrNull()?.paymentTypeValue?.paymentType

    val paymentTitle: String get() = "Payment"

    /** How the order is paid: the tender of the checkout, or a prompt to add one. */
    val paymentMessage: String get() = lastPaymentType ?: "Add a payment method"

    val paymentTitleText: String get() = paymentMessage

    /** A drawable beside the payment; none by default. */
    val paymentMessageIcon: Int? get() = null

    val paymentContentDesc: String get() = "$paymentTitle, $paymentMessage"

    /** The payment line's colour (a colour resource; 0: the layout's). */
    val paymentMessageTextColor: Int get() = 0

    val paymentContainerStrokeColor: Int get() = if (paymentContainerErrorMsg.isNotEmpty()) ERROR_STROKE else NORMAL_STROKE

    val paymentAlertText: String get() = paymentContainerErrorMsg

    val paymentAlertVisibility: Boolean get() = paymentContainerErrorMsg.isNotEmpty()

    /** Paying by card (true) or by SNAP EBT ([snapChecked]). */
    var ccChecked: Boolean = true

    var snapChecked: Boolean = false

    val snapEligible: Boolean get() = false

    val snapEnabled: Boolean get() = snapEligible

    val snapEbtError: Boolean get() = snapChecked && !snapEligible

    val isEditOrderSnap: Boolean get() = isEditOrderMode && snapChecked

    fun onSnapEbtClicked() {
        snapChecked = !snapChecked
        ccChecked = !snapChecked
        notifyChange()
    }

    // credit on account (COA)
    private val coaBalance: Double get() = checkoutData?.coaBalance ?: 0.0

    val coaVisibility: Boolean get() = coaBalance > 0

    val coaBalanceStr: String get() = money(coaBalance)

    val coaText: SpannableString get() = SpannableString("Credit on account: $coaBalanceStr")

    /** The credit the customer applies, as typed. */
    var coaEditTextContent: String = ""

    // FreshPass
    val isFPCheckoutEnabled: Boolean get() = checkoutData?.showSubscriptionPlans == true || fpSubscriptionDiscount

    val fpSubscriptionDiscount: Boolean get() = checkoutData?.hasSubscription == true

    val subscriptionText: String? get() = if (fpSubscriptionDiscount) "FreshPass savings applied" else null

    /** The FreshPass status line; empty when there is nothing to say. */
    fun fpSubscriberStatusMessage(): String = subscriptionText.orEmpty()

    // driver tip and wheelchair (pickup) questions
    val showDriverTipSection: Boolean get() = isDelivery && checkoutData?.isDriverTippingEnabled == true

    /** The delivery preferences (CDP) section: a delivery's address step goes on to it (the flow sheet reads it). */
    val isCdpSectionEnabled: Boolean get() = isDelivery

    val showWheelChairAdaQuestion: Boolean get() = !isDelivery && !marketPlaceCheckoutMode && !isWineCart

    val wheelChairText: String get() = "I need wheelchair-accessible pickup"

    /** Whether the customer asked for wheelchair-accessible pickup. */
    var wheelChairRequired: Boolean = false
        private set

    fun onWheelChairCheckChanged(button: CompoundButton?, checked: Boolean) {
        wheelChairRequired = checked
    }

    companion object {
        private val EMAIL_PATTERN = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
        /** The services' timestamps, e.g. "2024-05-02T17:00:00". */
        @JvmField
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

        /** A date as the checkout shows it, e.g. "Thu, May 2". */
        @JvmField
        val outputDateFormatNewCheckout = SimpleDateFormat("EEE, MMM d", Locale.US)

        private val orderDateTimeFormat = SimpleDateFormat("EEE, MMM d, h:mm a", Locale.US)
        private const val ERROR_STROKE = 0xFFD32F2F.toInt()
        private const val NORMAL_STROKE = 0xFFE0E0E0.toInt()
    }
}
