/*
 * Serves J4U offer details from a bundled asset instead of the network. The URL points at the
 * asset file. On any error, the same JSON asset is read, parsed and passed to the inherited
 * returnResult, so the delegate receives the result through the normal success path. If reading or
 * parsing the asset fails, the delegate gets a NetworkError.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings

class HandleJ4UOfferDetailsStatic(
    delegate: Delegate<OfferObject>?,
    inOfferId: String?,
    offerTs: String?
) : HandleJ4UOfferDetails(delegate, inOfferId, offerTs){

    override fun getUrl(): String {
        return "file:///android_asset/j4uoffer_details_static.json"
    }

    override fun returnError(error: BaseNetworkError) {
        getDataFromLocalFile()
    }

    private fun getDataFromLocalFile() {
        try {
            val gson = Gson()
            // The asset is parsed as a plain Object rather than an OfferObject and is wrapped in a
            // BaseNetworkResult for returnResult.
            val apiResponse = gson.fromJson(
                AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().getAppContext(), "j4uoffer_details_static.json"),
                Object::class.java
            )
            returnResult(BaseNetworkResult(apiResponse))
        } catch (e: Exception) {
            // Catches failures from both the asset read and the Gson parse, and reports them with
            // the handler's error label.
            delegate?.onError(NetworkError(e, errorLabelName))
        }
    }
}
