/*
 * Loads a shopper's past purchases in two ways. fetchLastOrderProducts asks the AEM network
 * factory for the last-order endpoint and posts the parsed products into a LiveData.
 * fetchProductsFromDB reads products already stored in a local table, ordered according to a sort
 * label. The network path posts results from its callbacks with postValue, so the LiveData is
 * filled after the function has returned rather than during the call. The two paths share no state
 * beyond the repository's database manager, which only the local read uses.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.db.BaseDBManager
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.PurchaseItem
import com.dornerel.mcommerce.android.model.order.PurchaseHistoryResponse
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.EndpointType
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.Settings

class PurchaseHistoryRepository {

    private var ts = TimeStampPreferences(Settings.GetSingltone().getAppContext())
    /**
     * Each repository instance creates its own database manager, used only by the local table
     * reads.
     */
    private var db: BaseDBManager = BaseDBManager()
    private val oktaPreferences = OktaPreferences(Settings.GetSingltone().getAppContext())

    /**
     * Fetches the products of the last order from the AEM service.
     */
    @JvmOverloads
    suspend fun fetchLastOrderProducts(liveData: MutableLiveData<DataWrapper<List<ProductModel>>>?, limit: Int = -1, isHomeScreen: Boolean = false, queryParams: MutableList<Pair<String, String>>? = null):
            MutableLiveData<DataWrapper<List<ProductModel>>>? {
        // A null argument gets a fresh LiveData, so the value returned is never actually null.
        val products: MutableLiveData<DataWrapper<List<ProductModel>>> = liveData ?: MutableLiveData()
        NetworkFactory.getNetworkInstance<AEMNetworkFactory>(AEMNetworkFactory::class.java)
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryResponse> {
                    override fun onError(error: NetworkError) {
                        // An error with HTTP status 200 or 404 is reported as a successful empty
                        // list, so having no previous order does not show up as a failure. Any
                        // other status is posted as FAILED and carries the error string and code.
                        if (error.httpStatus == 200 || error.httpStatus == 404) {
                            products.postValue(DataWrapper(listOf(), DataWrapper.STATUS.SUCCESS))
                        } else {
                            products.postValue(DataWrapper(listOf(), DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                        }
                    }

                    override fun onSuccess(response: PurchaseHistoryResponse) {
                        // On the home screen, out of stock and inactive items are left out
                        val purchaseItems: List<PurchaseItem> = response.purchases?.filterNotNull()?.filter { item ->
                            !isHomeScreen || (!item.isItemOutOfStock && !"inactive".equals(item.status))
                        }?.take(if (limit == -1) Int.MAX_VALUE else limit) ?: emptyList()
                        // Example: with limit 3 and five purchases, two of them out of stock,
                        // home-screen mode first drops the two, then keeps the first three. Hidden
                        // items therefore never use up the limit. A limit of -1 maps to
                        // Int.MAX_VALUE and keeps everything. A null purchases list becomes an
                        // empty list and still posts SUCCESS.
                        val productsResponseList = ProductModel.parseProducts(purchaseItems, viewType = ProductModel.ViewType.PRODUCT_WITH_CHANNEL_AVAILABILITY)
                        products.postValue(DataWrapper(productsResponseList, DataWrapper.STATUS.SUCCESS))
                    }

                })
                .fetchPurchaseHistoryList(endpointType = EndpointType.TYPE_LAST_ORDER_HHID, queryParams = queryParams)
                .startNwConnection(false)

        // Returned before the request finishes; the result arrives later through postValue.
        return products
    }

    /**
     * Reads the products of the given DB table in the order chosen by sortBy.
     */
    fun fetchProductsFromDB(tableName: String, sortBy: String, limit: Int = -1): MutableList<ProductObject> {
        // Sorts by department, then aisle, then product name. SQL applies ASC only to the product
        // name, but the other columns default to ascending anyway.
        val aisleOrdercondition = EcommDBConstants.COLUMN_NAME_DEPT_NAME + "," + EcommDBConstants.COLUMN_NAME_AISLE_NAME + ", " + EcommDBConstants.COLUMN_NAME_PRODUCT_NAME + " ASC "
        val orderByPromoCondition = EcommDBConstants.COLUMN_NAME_PROMO_TYPE + "," + EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE + "," + EcommDBConstants.COLUMN_NAME_PRODUCT_NAME + " ASC"
        // sortBy must match one of these labels exactly. Any other value, including an empty one,
        // uses the plain query, which is the only branch that honours limit.
        return when (sortBy) {
            "Buy One, Get One Free" -> db.getProductArray(tableName, null, null, orderByPromoCondition, true)
            "Aisles" -> db.getCustomProductArrayForAisleView(tableName, null, null, aisleOrdercondition)
            else -> db.getProductArray(tableName, null, null, limit)
        }
    }
}
