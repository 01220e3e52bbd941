/*
 * Adds, updates or removes one item of an existing order, addressed in the path by store, order
 * number and item id. getHttpMethod and getRequestData both branch on displayType, where 3 marks a
 * weighted item. The method turns to DELETE at a zero amount. Otherwise the body carries either
 * quantity or selectedWeight, along with the comment, the substitution option and the substitute
 * ids.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.model.order.OrderSubstitutionItem

class HandleUpdateOrderCartV2(
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>?,
    private val orderNumber: String,
    private val storeId: String,
    private val cartItem: ProductRequest
) : ErumsHandlerBase<EditOrder>(delegate) {

    // Weighted items are removed at zero weight, all others at zero quantity.
    override fun getHttpMethod(): NetworkModuleHttpMethods {
            // && binds tighter than ||, so this reads as (weighted and weight 0.0) or (not
            // weighted and quantity 0). A null displayType with quantity 0 gives DELETE, while a
            // null quantity or a weight of 2.5 gives POST.
            return if (cartItem.displayType != null && cartItem.displayType == 3
                && cartItem.selectedWeight == 0.0f
                || cartItem.displayType != 3
                && cartItem.quantity != null && cartItem.quantity == 0
            ) {
                NetworkModuleHttpMethods.DELETE
            } else NetworkModuleHttpMethods.POST
        }


    override fun getVersion(): Version = Version.V2

    override fun getEndPoint(): String {
            val itemId = cartItem.itemId
            return "/orders/$storeId/$orderNumber/orderItems/$itemId"
        }

    override fun getRequestData(): String {
        val shoppersNote = cartItem.comment
        val substitutionPreference = cartItem.substitutionPreferenceV2
        // A null or empty substitute list becomes null, so Gson leaves substitutionItems out of
        // the body instead of sending an empty array.
        var allSubstitutes = cartItem.substituteItems?.let { itemIdList ->
            if (itemIdList.isNotEmpty()) {
                itemIdList.map { allSubstitute ->
                    val orderSubstituteItem = OrderSubstitutionItem()
                    orderSubstituteItem.itemId = allSubstitute.itemId
                    orderSubstituteItem
                }
            } else null
        }
        val orderItem = OrderItems(
            comment = shoppersNote,
            substitutionItems = allSubstitutes,
            substitutionOption = substitutionPreference

        )
        when {
            cartItem.displayType == null || cartItem.displayType != 3 -> {
                orderItem.quantity = cartItem.quantity

            }
            // A weighted item with a null, NaN or infinite weight gets neither field, since Gson
            // by default refuses to write NaN or infinite floats.
            cartItem.selectedWeight != null && !cartItem.selectedWeight!!.isInfinite() && !cartItem.selectedWeight!!.isNaN() -> {
                orderItem.selectedWeight = cartItem.selectedWeight!!
            }
        }

        return Gson().toJson(orderItem)
    }

    override fun getResponseType(): Class<EditOrder> {
            return EditOrder::class.java
        }

    override fun getService(): Int {
        return 2
    }

}
