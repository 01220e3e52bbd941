/*
 * Posts a list of product ids, either BPN or UPC, with a store id to the catalog service and
 * returns the matching products. A feature flag switches every part of the request together: the
 * body model, the endpoint, the service id and the response field checked for validity. The flag
 * is read lazily once per instance, so all of these methods see the same value even if the flag
 * changes mid-request. An optional suspended delegate is registered during init for callers that
 * use it.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.BPNRequestData
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductsByBpnOrUpcRequestModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

private const val END_POINT = "/filter/products"
private const val END_POINT_BPN = "/products-by-bpn"
private const val END_POINT_UPC = "/products-by-upc"
private const val TAG = "HandleBPNProducts"

class HandleBPNOrUPCProducts(
    private val ids: List<String>,
    private val storeId: String,
    private val requestType: String, // BPN or UPC
    delegate: NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject>? = null,
    suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<CatalogProductResponseObject>? = null,
) : HandleCatalogBase<CatalogProductResponseObject>(delegate) {

    /**
     * lazy keeps the flag stable across getRequestData, getEndPoint, getService and
     * isValidResponse for one instance.
     */
    private val isFilterProductsApiMigrationEnabledDelegate =
        lazy { UtilFeatureFlagRetriever.isFilterProductsApiMigrationEnabled() }

    init {
        setSuspendedDelegate(suspendedDelegate)
    }
    private fun isFilterProductsApiMigrationEnabled(): Boolean {
        return isFilterProductsApiMigrationEnabledDelegate.value
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String? {
        return if(isFilterProductsApiMigrationEnabled()){
            // The migrated body carries ids, store, banner host name and channel but not
            // requestType, because the endpoint expresses the type instead.
            val model = ProductsByBpnOrUpcRequestModel(
                storeId = storeId,
                idsList = ids,
                hostName = Settings.GetSingltone().getAppBanner().hostName, // hostname is returned from getAppBanner().hostName
                channel = getChannel()?.second
            )
            // With Gson's default settings a null channel is omitted from the JSON rather than
            // sent as null.
            Gson().toJson(model)
        }else {
            Gson().toJson(
                BPNRequestData(
                    requestType,
                    storeId,
                    ids,
                    getChannel()?.second
                )
            )
        }
    }

    override fun getEndPoint(): String {

        return if(isFilterProductsApiMigrationEnabled()){
            // This is an exact, case-sensitive match, so any value other than "BPN", including
            // "bpn", goes to the UPC endpoint.
            if (requestType == "BPN"){
                END_POINT_BPN
            } else {
                END_POINT_UPC
            }
        }else{
            END_POINT
        }

    }
    override fun getService(): Int {
        // The service id is chosen from the same flag as the endpoint, so the two always stay
        // paired.
        return if (isFilterProductsApiMigrationEnabled()){
            6
        }else{
            1
        }
    }
    override fun isValidResponse(response: CatalogProductResponseObject?): Boolean {
        return if(isFilterProductsApiMigrationEnabled()){
            // A migrated response is valid when response.docs exists, while the legacy path checks
            // products instead; an empty list still counts as valid.
            response?.response?.docs != null
        }else {
            response?.products != null
        }
    }

    override fun getResponseType(): Class<CatalogProductResponseObject> {
        return CatalogProductResponseObject::class.java
    }
}
