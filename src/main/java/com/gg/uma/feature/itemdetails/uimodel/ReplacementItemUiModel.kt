/*
 * Holds the display data for one replacement item and derives text from it: the total string is
 * shown as US currency and only when it parses to a positive number. Price and quantity are
 * combined into an accessibility description using app string resources. The same fields can also
 * be mapped into a ProductModel.
 */
package com.gg.uma.feature.itemdetails.uimodel

import android.content.Context
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderdetail.model.Items
import com.gg.uma.feature.yourorder.sse.model.SubstitutionItems
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import java.text.NumberFormat
import java.util.Locale

data class ReplacementItemUiModel(
    var imageUrl: String,
    var itemTitle: String,
    var itemQuantity: Int,
    var itemTotal: String,
    var isFirstItem: Boolean = false,
    var isLastItem: Boolean = false,
    val model: Items? = null,
    var displayQuantity: String? = itemQuantity.toString(),
    var displayQuantityForContentDescription: String? = itemQuantity.toString(),
    val itemId: String? = null,
    var isMinimalPDPEnabled: Boolean = false,
    override var uiType: Int = R.layout.item_details_two_way_replacement_item,
    // For twoway replacement item
    var displayType: String? = null,
    // Weight
    var orderedWeight: String? = null,
    var fulfilledWeight: String? = null,
    val sseModel: SubstitutionItems? = null,
    var tokenizedLdapId: String? = null,
) : BaseUiModel {
    fun getItemTotalFormat(): String{
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        val formattedPrice = format.format(itemTotal.toDouble())
        return formattedPrice
    }

    /**
     * A non-numeric or non-positive total hides the price; for example, "abc" and "0" both give
     * false.
     */
    fun priceVisibility(): Boolean = (itemTotal.toDoubleOrNull() ?: 0.0) > 0.0

    fun getContentDescriptionForPriceQuantity(): String {
        var contentDescription = ""

        // When no app context is available, string resources cannot be read, so the fallback
        // branch below builds the text itself.
        var applicationContext: Context? = Settings.GetSingltone().getAppContext()

        if (applicationContext !== null) {
            if (priceVisibility()) {
                contentDescription =
                    applicationContext!!.getString(
                        R.string.price_and_quantity,
                        getItemTotalFormat(),
                        displayQuantityForContentDescription
                    )
            } else {
                contentDescription =
                    applicationContext!!.getString(R.string.quantity_display, displayQuantityForContentDescription)
            }
        } else {
            // The fallback always includes the formatted price, even when priceVisibility is
            // false.
            contentDescription = "${getItemTotalFormat()} ${displayQuantityForContentDescription}"
        }

        return contentDescription
    }


    /**
     * An unparsable itemTotal becomes a price of 0.0 instead of throwing.
     */
    fun convertOriginalItemToProductModel(): ProductModel {
        return ProductModel(id = itemId, name = itemTitle, price = itemTotal.toDoubleOrNull()?: 0.0,
            qty = itemQuantity)
    }

}
