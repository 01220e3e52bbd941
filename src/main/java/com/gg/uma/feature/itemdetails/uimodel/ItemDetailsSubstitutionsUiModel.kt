/*
 * Holds one substitution row for order details: the ordered item, the shopper's substitute and its
 * review state. The visibility and text methods work their results out from the mutable fields on
 * every call, so a changed field shows on the next read. The preference text is matched to an
 * enum, and the approval status is read from substitutionStatus. Totals are parsed as numbers and
 * formatted as US dollars. convertOriginalItemToProductModel turns the ordered item into a
 * ProductModel when navigateToPDP allows its product page to open.
 */
package com.gg.uma.feature.itemdetails.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.itemdetails.model.SubstitutionPreference
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.SubstitutionStatus
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.util.Constants
import java.text.NumberFormat
import java.util.Locale

/**
 * Only the constructor properties count in the generated equals, hashCode and copy.
 */
data class ItemDetailsSubstitutionsUiModel(
    var originalItemId: String = "",
    var originalItemDescription: String = "",
    var originalItemQty: Int = 0,
    var originalImageUrl: String = "",
    private var originalItemUpc: String = "",
    var originalItemTotal: String? = null,
    var id: String = "",
    var substituteItemDescription: String = "",
    var substituteItemQty: Int = 0,
    private var substituteItemTotal: String? = null,
    var isSubstituted: Boolean = false,
    var substituteImageUrl: String = "",
    var upc: String = "",
    var substituteItemContentDescription: String = "",
    var originalItemContentDescription: String = "",
    var isLastItem: Boolean = false,
    var seller: Seller? = null,
    var isForMarketPlace: Boolean? = null,
    override var uiType: Int = R.layout.item_details_substitution_item,
    var displayQuantity: String = "",
    var displayQuantityForContentDescription: String = "",
    var tokenizedLdapId: String? = null,
    var subsPreference: String = "",
    var isReviewed: Boolean = false,
    var replacementItems: List<BaseUiModel>? = null,
    var event: OrderDetailsObject.Event? = null,
    var isChatEnabled: Boolean = false,
    var shoppingComplete: Boolean = false,
    var substitutionStatus: SubstitutionStatus? = null,
    var isMinimalPDPEnabled: Boolean = false,
    var displayType: String? = null,
    var orderedWeight: String? = null,
    var fulfilledWeight: String? = null
) : BaseUiModel {

    /**
     * This is declared in the class body, so copy() resets it to false and equality ignores it.
     */
    var isFirstItem: Boolean = false

    /** The item came from a wine-shop order (its product page opens in the wine shop). */
    var isProductFromWineOrder: Boolean = false

    /**
     * This is recomputed on each read by comparing descriptions. An unmatched or empty
     * subsPreference gives null.
     */
    private val preference get() = SubstitutionPreference.values().firstOrNull { it.description == subsPreference }
    /**
     * This is null when substitutionStatus is null, so neither the approve button nor the approved
     * text is shown.
     */
    private val approvalStatus get() = substitutionStatus?.subApprovalStatus

    // Two-way substitution row (item_details_two_way_substitution_item): the customer's preference, the
    // shopper's replacement and its approval.
    // The binding sets the id as text even when the line is hidden, so an id is always given.
    fun showSubTitle(): Boolean = getSubstitutionPreference() != R.string.no_substitution
    /**
     * A null or unmatched preference falls to no_substitution, which also makes showSubTitle
     * return false.
     */
    fun getSubstitutionPreference(): Int = when (preference) {
        SubstitutionPreference.SAME_BRAND -> R.string.same_brand
        SubstitutionPreference.DO_NOT_SUBSTITUTE -> R.string.dont_substitute
        else -> R.string.no_substitution
    }
    /**
     * A null or empty original total hides the price.
     */
    fun priceVisibility(): Boolean = !originalItemTotal.isNullOrEmpty()
    /**
     * Empty parts are dropped before joining. The formatted total is at least "$0.00", so only the
     * quantity text can drop out.
     */
    fun getContentDescriptionForPriceQuantity(): CharSequence =
        listOf(substituteItemTotalFormat, displayQuantityForContentDescription).filter { it.isNotEmpty() }.joinToString(", ")
    /**
     * The button needs both conditions, while the approved text depends on the status alone.
     */
    fun showApproveSubCTA(): Boolean = !isReviewed && approvalStatus == Constants.SubstitutionItemStatus.REQUESTED.value
    fun showApprovedText(): Boolean = approvalStatus == Constants.SubstitutionItemStatus.APPROVED.value
    fun showTwoWayChatIcon(): Boolean = isChatEnabled && !shoppingComplete
    fun showSubstitutedWith(): Boolean = !replacementItems.isNullOrEmpty()
    /**
     * These labels are fixed English text, not string resources.
     */
    fun getSubsText(): String = if (showSubstitutedWith()) "Substituted with" else "Not substituted"
    fun getContentDescriptionForMinimalPDPClick(): String = "$originalItemDescription, view product details"

    /** Spoken text of the ordered item's row: its name, price and quantity. */
    val contentDescriptionForNormalItem: String
        get() = listOf(originalItemDescription, substituteItemTotalFormat, displayQuantityForContentDescription)
            .filter { it.isNotEmpty() }.joinToString(", ")

    /** The substitution was already answered (approved, or shopped without a review). */
    val isReviewedSubstitution: Boolean
        get() = isReviewed

    val substituteItemTotalFormat: String
        get() {
            val formatter = NumberFormat.getCurrencyInstance(Locale.US)
            return formatter.format(substituteItemTotal?.toDouble() ?: 0) ?: ""
        }

    /**
     * A blank id blocks opening the product page.
     */
    fun navigateToPDP() = originalItemId.isNotEmpty()
    /**
     * Price and originalPrice both come from originalItemTotal, with null becoming 0.0. The
     * private originalItemUpc is used rather than upc, and a null isForMarketPlace becomes false.
     */
    fun convertOriginalItemToProductModel(): ProductModel {
        return ProductModel(
            id = originalItemId,
            description = originalItemDescription,
            price = originalItemTotal?.toDouble() ?: 0.0,
            originalPrice = originalItemTotal?.toDouble() ?: 0.0,
            qty = originalItemQty,
            upc = originalItemUpc,
            seller = seller,
            isForMarketPlace = isForMarketPlace ?: false
        )
    }
}
