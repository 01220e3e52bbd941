/*
 * Replaces the order items of an existing order with a single PUT that sends every product in the
 * list at once, and receives the edited order back as an EditOrder. The store id travels both in
 * the path and as a storeId query parameter.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.util.Utils

class HandleUpdateGlobalSubsOrderCart(
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>?,
    private val orderNumber: String,
    private val storeId: String,
    private val cartItems: List<ProductRequest>
) : ErumsHandlerBase<EditOrder>(delegate) {

    override fun getHttpMethod() = NetworkModuleHttpMethods.PUT


    override fun getVersion(): Version = Version.V2

    override fun getEndPoint(): String {
            return "/orders/$storeId/$orderNumber/orderItems"
        }

    override fun getQueryParameters(): List<Pair<String, String>> {
            val queryParam: MutableList<Pair<String, String>> = mutableListOf()
            queryParam.add(Pair("storeId", storeId))
            return queryParam

        }

    /**
     * Each product becomes an OrderItems holding only its item id, with the long form of its
     * substitution value as comments. An empty list serializes to an empty JSON array.
     */
    override fun getRequestData(): String {
        val gson = Gson()
        val orderItemsList = cartItems.map {
            val itemId = it.itemId
            val shoppersNote = Utils.getSubstitutionValueLongForm(it.substitutionValue)
            val orderItems =
                OrderItems(
                    itemId = itemId,
                    comments = shoppersNote
                )
            orderItems
        }

        return gson.toJson(orderItemsList)
    }

    override fun getResponseType(): Class<EditOrder> {
            return EditOrder::class.java
        }

    override fun getService(): Int {
        return 2
    }

}
