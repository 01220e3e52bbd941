package com.dornerel.mcommerce.android.viewmodel

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.checkout.model.DugInstruction
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The state of the order confirmation screen, shown once an order is placed: the order's number,
 * type, slot and address, the pickup steps (collapsed until the user expands them), the savings
 * highlight, the schedule & save part, the SNAP EBT lines, the pharmacy note and the carousel of
 * products that can still be added to the order. The screen sets the order's values; each change
 * redraws the views bound to it (and to the values derived from it).
 */
class OrderConfirmationViewModel : BaseObservableViewModel() {

    /** A property whose change redraws the views bound to [fieldIds] (BR ids). */
    private fun <T> bindable(initial: T, vararg fieldIds: Int): ReadWriteProperty<Any?, T> =
        object : ReadWriteProperty<Any?, T> {
            private var value = initial
            override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                this.value = value
                fieldIds.forEach { notifyPropertyChanged(it) }
            }
        }

    // The order.
    var orderNumber: String? by bindable(null, BR.orderNumber)
    var orderTypeText: String? = null
    var orderSlotDateTimeText: String? = null
    var orderSlotDateTimeTextDescription: String? = null
    var newOrderAddress: String? by bindable(null, BR.newOrderAddress)
    var newOrderConfirmationMessage: String? by bindable(null, BR.newOrderConfirmationMessage)
    var orderConfirmationCutOffStringDes: String? = null
    var editOrderButtonText: String? = null
    var updateYourOrderString: SpannableString? by bindable(null, BR.updateYourOrderString, BR.showHighlightSavings)
    var totalItemCount: String? by bindable(null, BR.totalItemCount)
    var serviceInfo: String? by bindable(null, BR.serviceInfo)
    var deliveryInstructions: String? by bindable(null, BR.deliveryInstructions)
    var hasRestrictedItems: Boolean by bindable(false, BR.hasRestrictedItems)

    /** Delivered to the customer (else picked up). */
    var isCustomerDeliveryPreference: Boolean = true
    var isMTOOrder: Boolean = false
    var isWineOrder: Boolean = false

    /** The order is sold by a marketplace seller, whose logo ([sellerLogoUrl]) is shown. */
    var isMarketplaceSellerOrder: Boolean = false
    var sellerLogoUrl: String? = null

    /** The banner's logo (drawable id) and the animation shown above the confirmation (0: none). */
    var bannerLogo: Int = 0
    var orderConfirmationGif: Int by bindable(0, BR.orderConfirmationGif)

    // Flash (fast delivery) orders.
    var isFlashOrder: Boolean = false
    var isFlashOrderOldDesign: Boolean = false
    var showFlashLightningDrawable: Drawable? by bindable(null, BR.showFlashLightningDrawable)

    /** The flash order is shown in the current design (its icon beside the slot). */
    fun flashRedesignVisibility(): Boolean = isFlashOrder && !isFlashOrderOldDesign

    /** Read out for the flash icon: the slot it marks. */
    fun flashIconContentDescription(): String? = if (isFlashOrder) orderSlotDateTimeTextDescription ?: orderSlotDateTimeText else null

    /** Whether the bring-your-own-bag banner is offered (pickup orders only). */
    var isByobEnabled: Boolean = false

    fun shouldShowBYOBBanner(): Boolean = isByobEnabled && !isCustomerDeliveryPreference

    // Pickup (DUG) steps.
    var dugPickupInstructionList: List<DugInstruction> by bindable(emptyList(), BR.dugPickupInstructionList, BR.dugVisibility, BR.showCollapsedDUGInstructions)

    /** Whether the pickup steps are shown in full; [togglePickupInstruction] switches it. */
    var pickupInstructionExpanded: Boolean by bindable(false, BR.pickupInstructionExpanded, BR.showCollapsedDUGInstructions)
        private set

    /** A pickup order with steps to show. */
    val dugVisibility: Boolean
        get() = !isCustomerDeliveryPreference && dugPickupInstructionList.isNotEmpty()

    /** The pickup steps are folded: only their heading shows. */
    val showCollapsedDUGInstructions: Boolean
        get() = dugVisibility && !pickupInstructionExpanded

    /** The pickup steps' heading was tapped: they unfold, or fold again. */
    fun togglePickupInstruction() {
        pickupInstructionExpanded = !pickupInstructionExpanded
    }

    // Savings highlight.
    var highLightSavingsCopy: Spannable? = null
    var highlightSavingsSubCopy: String? = null

    /** The savings of the order are highlighted (when there is a text for them). */
    val showHighlightSavings: Boolean
        get() = !highLightSavingsCopy.isNullOrEmpty()

    /** The "update your order" note shows under the savings highlight. */
    val showHSOrderUpdate: Boolean
        get() = showHighlightSavings && !updateYourOrderString.isNullOrEmpty()

    // Low inventory note (some items may be short).
    var lowInventoryVisibility: Boolean by bindable(false, BR.lowInventoryVisibility)

    // SNAP EBT lines.
    var ebtTransactionTitle: String? by bindable(null, BR.ebtTransactionTitle, BR.ebtTransactionVisible)
    var ebtTransactionDetailsList: List<EstimatedItem> by bindable(emptyList(), BR.ebtTransactionDetailsList, BR.ebtTransactionVisible)

    val isEbtTransactionVisible: Boolean
        get() = ebtTransactionDetailsList.isNotEmpty()

    // Schedule & save (recurring order) part.
    var showSNSItemsLayoutV2: Boolean by bindable(false, BR.showSNSItemsLayoutV2)
    var isCreditCardUsed: Boolean by bindable(false, BR.creditCardUsed)
    var snsItemScheduleSaveCountText: String? by bindable(null, BR.snsItemScheduleSaveCountText)
    var cartSnsSubItemImageUrlSetV2: List<String> by bindable(emptyList(), BR.cartSnsSubItemImageUrlSetV2)
    var snsDifferenceText: String? by bindable(null, BR.snsDifferenceText)
    var orderDayAndDate: String? by bindable(null, BR.orderDayAndDate)
    var orderTime: String? by bindable(null, BR.orderTime)
    var recurringOrderLabel: String? = null
    var manageSNSCreditCardActiveText: SpannableString? = null
    var manageSNSWalletClickableText: SpannableString? = null

    /** Read out for the recurring order's slot: its day and date, then its time. */
    val slotDayAndDateContentDescription: String?
        get() = listOfNotNull(orderDayAndDate, orderTime).takeIf { it.isNotEmpty() }?.joinToString(", ")

    // Pharmacy note (in or after the pharmacy's hours).
    val pharmacyLayoutInfo: MutableLiveData<PharmacyLayoutInfo> = MutableLiveData()

    // Recipes and the "add to your order" carousel.
    var isRecipeCarouselVisible: Boolean by bindable(false, BR.recipeCarouselVisible)
    var recommendedItemsCarouseHeader: String? by bindable(null, BR.recommendedItemsCarouseHeader)
    private val _addToOrderProductItems = MutableLiveData<List<ProductModel>>()
    val addToOrderProductItems: LiveData<List<ProductModel>> get() = _addToOrderProductItems

    /** The products offered for adding to the placed order. */
    fun setAddToOrderProducts(products: List<ProductModel>) {
        _addToOrderProductItems.value = products
    }

    // Door-delivery partner banner.
    var showDoorDashMarketingBanner: Boolean by bindable(false, BR.showDoorDashMarketingBanner)
}
