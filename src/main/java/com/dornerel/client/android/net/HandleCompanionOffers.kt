/*
 * Requests the companion gallery offers for a single store and reports the outcome to a
 * caller-supplied delegate. The overrides give the request's URL, its one storeId query parameter,
 * its headers and its response class. A successful response reaches the delegate only if it has a
 * body. An empty body or a failure reaches the delegate as an error.
 */
package com.dornerel.client.android.net

import com.obdaria.core.analytics.audit.logVerbose
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.client.android.R
import com.dornerel.client.android.model.CompanionOfferModel
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.BaseNetworkDelegate
import java.util.Locale

/**
 * Log tag used when a failed call is logged in returnError.
 */
private const val TAG = "HandleCompanionOffers"
private const val END_POINT = "xapi/offers/companiongalleryoffer?"

class HandleCompanionOffers(
    private val delegate: BaseNetworkDelegate<CompanionOfferModel>,
    private val storeID: String
) : NWHandler<CompanionOfferModel>() {

    override fun getResponseType() = CompanionOfferModel::class.java

    /**
     * Reads the brand name and token from GlobalSettings each time the headers are built, so a
     * token change after construction is picked up. The banner value is lowercased with the
     * default locale. Every pair here is non-null, so listOfNotNull keeps all six.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        return listOfNotNull(
            "Content-Type" to "application/json",
            "X-SWY_BANNER" to GlobalSettings.getSingleton().appContext.resources.getString(R.string.brand_name).lowercase(Locale.getDefault()),
            "X-SWY_VERSION" to "1.1",
            "x-swy-application-type" to "native-mobile",
            "X-SWY_API_KEY" to "YOUR_API_KEY",
            "Authorization" to "Bearer ".plus(GlobalSettings.getSingleton().token),
        )
    }

    /**
     * The endpoint already ends in "?"; storeId is not in this string and comes from
     * getQueryParameters instead.
     */
    override fun getUrl(): String {
        return AllURLs.COMPANION_OFFERS_URL + END_POINT
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf("storeId" to storeID)
    }

    /**
     * A non-null outputContent goes to onSuccess. A null body becomes an UNKNOWN_ERROR
     * BaseNetworkError sent to onError, so success is never reported with a null model.
     */
    override fun returnResult(res: BaseNetworkResult<CompanionOfferModel>) {
        res.outputContent?.let {
            delegate.onSuccess(it)
        } ?: run {
            delegate.onError(BaseNetworkError(BaseNetworkError.UNKNOWN_ERROR, BaseNetworkError.UNKNOWN_ERROR_CODE))
        }
    }

    /**
     * Logs the error text and HTTP status before passing the same error object on unchanged.
     */
    override fun returnError(error: BaseNetworkError) {
        logVerbose(TAG, "COMPANION OFFER API FAILED: " + error.errorString + " " + error.httpStatus, true)
        delegate.onError(error)
    }

    private fun getResponseFromJson(jsonString: String): CompanionOfferModel {
        val gson = Gson()
        return gson.fromJson(jsonString, CompanionOfferModel::class.java)
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        TODO("not implemented")
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        TODO("not implemented")
    }

    /**
     * The error label is the simple class name, "HandleCompanionOffers".
     */
    override fun getErrorLabelName(): String {
        return HandleCompanionOffers::class.java.simpleName
    }
}
