/*
 * Builds the request that changes or removes one product on an existing order. The path carries
 * store, order number and product id, the HTTP method follows the product's quantity, and the Gson
 * body carries substitution preference, note and quantity. A reply is parsed as EditOrder and is
 * accepted only when it holds an order summary.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.util.Utils

class HandleErumsUpdateOrderedCartV2
    (
    requestListener: Delegate<EditOrder>? = null,
    private val storeId: String?, private val orderNumber: String?, private val product: ProductObject?,
) : ErumsHandlerBase<EditOrder>(requestListener) {

    override fun getVersion(): Version = Version.V2

    // A positive quantity updates the ordered item, otherwise it is removed
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // A null product also falls to DELETE. For example, quantity 2 gives POST, while quantity
        // 0 or -1 gives DELETE, with the value compared after toInt().
        return when (product != null && product.quantity.toInt() > 0) {
            true -> NetworkModuleHttpMethods.POST
            false -> NetworkModuleHttpMethods.DELETE
        }
    }

    // A null storeId, orderNumber or product puts the literal text null into the path, because
    // string templates render null that way.
    override fun getEndPoint(): String  = "/orders/$storeId/$orderNumber/orderItems/${product?.productId}"

    override fun getRequestData(): String {
        return Gson().toJson(
            OrderItems(
            substitutionPreference = Utils.getSubstitutionValueLongForm(product?.substitutionValue),
            productNote = when (product?.commentTemp.isNullOrBlank()) {
                true -> product?.comment
                false -> product?.commentTemp
            },
            quantity = product?.quantity?.toInt()
        )
        )
    }
    override fun isValidResponse(response: EditOrder?): Boolean  {
        // A null response, or one without wysiwygOrderSummary, counts as invalid.
        return response?.wysiwygOrderSummary != null
    }

    override fun getResponseType(): Class<EditOrder> {
        return EditOrder::class.java
    }

    override fun getService() = 2
}
