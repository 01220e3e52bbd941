/*
 * Fetches the shopping-list default configuration with a GET request and hands the parsed
 * ShoppingListConfigResponse to a delegate. The overrides supply the request pieces to
 * UMAHandlerBaseNetwork: the URL, the query parameters built from the store ID and zip code plus
 * app, OS and environment values, the HTTP method and the response class. Results reach the caller
 * only through the suspended callbacks, which forward success or a NetworkError to the delegate.
 * The non-suspended returnResult and returnError only log.
 */
package com.gg.uma.feature.mylist.handler

import android.content.Context
import android.os.Build
import com.gg.uma.api.util.NimbusEnv
import com.gg.uma.common.UMAHandlerBaseNetwork
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.feature.mylist.model.ShoppingListConfigResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

/**
 * storeId and zipCode are sent unchanged as query values. The same delegate is given to the base
 * class and is called here directly for both success and error.
 */
class HandlerShoppingListConfig(private val storeId: String,
                                private val zipCode: String,
                                private val delegate: NWHandlerBaseNetworkModule.SuspendedDelegate<ShoppingListConfigResponse>,
                                context: Context)
    : UMAHandlerBaseNetwork<ShoppingListConfigResponse>(true, delegate, context) {

    /**
     * The base URL depends on the current build, followed by the fixed
     * "/emmd/service/mylist/default/details" path.
     */
    override fun getUrl(): String =
        NimbusEnv.getNimbusBaseUrl(UMABuildConfig.BUILD) + SHOPPING_LIST_CONFIG_URL

    /**
     * Builds a new list on each call, in a fixed order. For example, appName becomes "shopco" +
     * ".j4u.android" = "shopco.j4u.android", and envt can be an empty string when the build type
     * is unmapped.
     */
    override fun getQueryParameters(): MutableList<Pair<String, String>> {
            val queries = mutableListOf<Pair<String, String>>()
            queries.add(Pair(QUERY_APP_NAME, "shopco$QUERY_APP_NAME_VALUE"))
            queries.add(Pair(QUERY_PARAM_STORE_ID, storeId))
            // The version is a fixed literal, so it does not follow the app's build configuration.
            queries.add(Pair(QUERY_APP_VERSION, "2022.44.0"))
            queries.add(Pair(QUERY_OS_VERSION, Build.VERSION.RELEASE))
            queries.add(Pair(QUERY_ZIP_CODE, zipCode))
            queries.add(Pair(ENV, getEnvironment()))
            LogAdapter.debug(TAG, "getQueryParameters:$queries")
            return queries
        }
    override fun getHttpMethod(): NetworkModuleHttpMethods =
        NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<ShoppingListConfigResponse> {
        return ShoppingListConfigResponse::class.java
    }

    /**
     * Calls super first, then delivers exactly one outcome. A non-null outputContent goes to
     * onSuccess. A null one is treated as a parse failure: it is logged with the whole result as
     * JSON and reported with code 1002.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<ShoppingListConfigResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")
        super.returnSuspendedResult(res)
        res.outputContent?.let { delegate.onSuccess(it) } ?: run {
            val parseError = NetworkError("parsingError", "", 1002, handlerErrorLabelName)
            LogAdapter.error(TAG, parseError.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true)
            delegate.onError(parseError)
        }
    }

    /**
     * Only logs. The delegate is reached through returnSuspendedResult.
     */
    override fun returnResult(res: BaseNetworkResult<ShoppingListConfigResponse>) {
        LogAdapter.debug(TAG, "returnResult - $res")
    }

    /**
     * Only logs. The delegate is reached through returnSuspendedError.
     */
    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnError:$error")
    }

    /**
     * Copies errorString and httpStatus into a NetworkError, so the delegate sees the server's
     * status code.
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.error(TAG,"returnSuspendedError:$error")
        delegate.onError(NetworkError(error.errorString, "", error.httpStatus, handlerErrorLabelName))
    }

    /**
     * The code and the message below are both errorString. A null error gives "".
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return error?.errorString ?: ""
    }

    /**
     * Returns a fixed label whatever the error.
     */
    override fun getErrorLabelName(): String {
        LogAdapter.debug(TAG, "getErrorLabelName - Error Label Name")
        return "getErrorLabelName"
    }

    /**
     * Maps Constants.BUILD_TYPE to the envt value: 0 or 5 gives "prod", 2 gives "qa1", 1 gives
     * "qa2" and 3 gives "prf". Any other value gives "", which is still sent as a parameter.
     */
    private fun getEnvironment() : String{
        return when (Constants.BUILD_TYPE) {
            0, 5->{
                "prod"
            }
            2->{
                "qa1"
            }
            1->{
                "qa2"
            }
            3->"prf"
            else->""
        }
    }

    companion object{
        private const val TAG = "HandlerShoppingListConfig"
        private const val SHOPPING_LIST_CONFIG_URL = "/emmd/service/mylist/default/details"
        private const val QUERY_APP_NAME = "appName"
        private const val QUERY_APP_NAME_VALUE = ".j4u.android"
        private const val QUERY_PARAM_STORE_ID = "storeId"
        private const val QUERY_APP_VERSION = "appVersion"
        private const val QUERY_OS_VERSION = "osVersion"
        private const val QUERY_ZIP_CODE = "zipCode"
        private const val ENV = "envt"
    }
}
