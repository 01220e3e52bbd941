/*
 * Builds the text for a section heading in the order list: the header model's item type is first
 * mapped to a UI type, which then picks a localized title, sometimes with a pluralized item count
 * appended. Both title and headingType are computed on every read, so a change to headingModel or
 * itemCount shows up the next time they are read.
 */
package com.gg.uma.feature.yourorder.model

import androidx.annotation.StringRes
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType.ORDER_ITEMS
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType.OUT_OF_STOCK
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType.SUBSTITUTED
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType.SUBS_TO_REVIEW
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType.SUB_WITHOUT_REPLACEMENT
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

import java.util.UUID

data class YourOrderItemTitleModel(
    var headingModel: ItemDetailsTwoWayHeaderUiModel,
    var itemCount: Int = 0,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.HEADING
) : BaseItemModel {

    /**
     * Where the app context is reached with a safe call, a null context gives an empty title, and
     * types with no branch also give an empty string.
     */
    val title: String
        get() = when (headingType) {
            YourOrderUIType.SUBSTITUTION -> {
                Settings.GetSingltone().appContext.getString(R.string.your_order_title_substitution)
            }

            YourOrderUIType.OUT_OF_STOCK -> {
                getCombinedTitle(R.string.oos_small, itemCount)
            }

            YourOrderUIType.SHOPPING_IN_PROGRESS,
            YourOrderUIType.SHOPPED -> {
                Settings.GetSingltone().appContext?.getString(R.string.other_items)
                    .orEmpty()
            }

            YourOrderUIType.ORDER_SUMMARY -> {
                Settings.GetSingltone().appContext?.getString(R.string.order_summary_text)
                    .orEmpty()
            }

            YourOrderUIType.PAYMENT_SUMMARY -> {
                Settings.GetSingltone().appContext?.run {
                    getString(com.dornerel.andztp.R.string.payment)
                }
                    .orEmpty()
            }

            YourOrderUIType.APPROVED_SUBSTITUTION -> {
                getCombinedTitle(R.string.your_order_title_approved_substitution, itemCount)
            }

            else -> ""
        }

    /**
     * Appends the plural count to the label; itemCount both picks the quantity form and fills the
     * number, so 3 is formatted with the form chosen for 3.
     */
    private fun getCombinedTitle(@StringRes resId: Int, itemCount: Int): String {
        return Settings.GetSingltone().appContext?.run {
            getString(resId) +
                    resources.getQuantityString(
                        R.plurals.your_order_number_of_items,
                        itemCount,
                        itemCount
                    )
        }
            .orEmpty()
    }

    /**
     * Both substitution review types collapse to SUBSTITUTION, and any unlisted type falls back to
     * SHOPPING_IN_PROGRESS; this is separate from uiType, which stays HEADING by default.
     */
    val headingType: YourOrderUIType
        get() {
            return when (headingModel.type) {
                ORDER_ITEMS -> YourOrderUIType.SHOPPING_IN_PROGRESS
                SUBS_TO_REVIEW,
                SUB_WITHOUT_REPLACEMENT -> {
                    YourOrderUIType.SUBSTITUTION
                }

                OUT_OF_STOCK -> YourOrderUIType.OUT_OF_STOCK
                SUBSTITUTED -> YourOrderUIType.APPROVED_SUBSTITUTION
                else -> YourOrderUIType.SHOPPING_IN_PROGRESS
            }
        }

    /**
     * Only out-of-stock headers whose model allows it show a subtitle.
     */
    fun showSubTitle(): Boolean =
        headingModel.showSubTitle() && headingModel.type == OUT_OF_STOCK
}
