/*
 * Sends an EpisodicEnrollmentModel as JSON in a POST to the game-play opt-in endpoint on the games
 * server, and parses the reply as OptInResponseModel. NWHandlerBaseNetworkModule drives the call
 * through these overrides: URL, headers, method, body, response class and the error hooks. Headers
 * start from commonHeaders() and add the games subscription key, versioned accept and content-type
 * values, a fixed correlation id, the entry channel and, when a session token exists, its auth
 * header.
 */
package com.gg.uma.feature.episodicgames.handler

import com.gg.uma.feature.episodicgames.model.EpisodicEnrollmentModel
import com.gg.uma.feature.episodicgames.model.OptInResponseModel
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

internal const val TAG = "HandlerGamesPlay"

private const val END_POINT_URL = "/ocgp/gamification/internal/gameplay/optin"

class HandlerGamesPlay(private val requestData: EpisodicEnrollmentModel) :
    NWHandlerBaseNetworkModule<OptInResponseModel>() {

    /**
     * The host comes from the current serverEnv, while the path stays fixed for every environment.
     */
    override fun getUrl() = Settings.serverEnv.gamesEnv.url + END_POINT_URL

    override fun getHeaders(): List<Pair<String, String>> {
        // commonHeaders() is copied into a new ArrayList, so the additions below go only to this
        // request's list.
        val headers: MutableList<Pair<String, String>> = ArrayList(commonHeaders())
        headers.add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.serverEnv.gamesEnv.subscriptionKey))
        headers.add(Pair(CONTENT_ACCEPT, CONTENT_VALUE))
        headers.add(
            Pair(
                CONTENT_CORRELATION_HEADER,
                CONTENT_CORRELATION_VALUE
            )
        )
        // When UserSession has no token, the request is sent without an auth header.
        UserSession.getToken()?.let {
            headers.add(Pair(it.headerName, it.headerValue))
        }
        headers.add(Pair(CONTENT_ENTRY_HEADER, CONTENT_ENTRY_VALUE))
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_VALUE))
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // A new Gson instance serializes the requestData passed to the constructor, and with
        // default settings null fields are left out of the body.
        return Gson().toJson(requestData)
    }

    /**
     * The error code and the message both come from errorString, and a null error gives an empty
     * string for each.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "returnError:$error")
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<OptInResponseModel> {
        return OptInResponseModel::class.java
    }
}

private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
private const val CONTENT_ACCEPT = "accept"
/**
 * The same versioned media type serves as both the accept value and the content-type value.
 */
private const val CONTENT_VALUE = "application/vnd.safeway.v1+json"
private const val CONTENT_CORRELATION_HEADER = "correlation-id"
/**
 * Because this value is a constant, every opt-in request carries the same correlation-id.
 */
private const val CONTENT_CORRELATION_VALUE = "ae227049-182a-4d09-915d-6072d21a37d8"
private const val CONTENT_ENTRY_HEADER = "entry"
private const val CONTENT_ENTRY_VALUE = "mobile"
private const val CONTENT_TYPE_HEADER = "content-type"
