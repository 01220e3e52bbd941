package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.authenticator.util.UserSession
import java.util.Date
import java.util.UUID

/**
 * Base of the shopping program's network handlers. A handler names its [getService] (which
 * back-end), [getVersion] and [getEndPoint]; the URL is the service's base URL from
 * Settings.getServerEnv() followed by the end point, unless the handler overrides getUrl.
 *
 * Outcomes go to the [ExternalNWDelegate] given at construction (a [Delegate] gets the parsed
 * answer in onSuccess) or, for requests run from a coroutine, to the [SuspendedDelegate].
 * With [isAuthenticationEnabled] the signed-in user's bearer token is sent.
 */
abstract class NWHandlerBaseNetworkModule<T> @JvmOverloads constructor(
    private var externalDelegate: ExternalNWDelegate? = null,
    private var suspendedDelegate: SuspendedDelegate<T>? = null,
) : NWHandler<T>() {

    /**
     * Callback of a handler: the parsed answer, or the error (from [ExternalNWDelegate]). It only
     * consumes answers (in T), so a factory's Delegate<Any?> can be handed to any handler.
     */
    interface Delegate<in T> : ExternalNWDelegate {
        fun onSuccess(response: T)
    }

    /** Callback of a handler run from a coroutine; both methods run in the caller's coroutine. */
    interface SuspendedDelegate<T> {
        suspend fun onSuccess(response: T?)
        suspend fun onError(error: NetworkError)
    }

    /** Version of a service's API; selects the content type sent. */
    enum class Version(val mediaType: String) {
        V1("application/vnd.safeway.v1+json"),
        V2("application/vnd.safeway.v2+json"),
        V3("application/vnd.safeway.v3+json"),
        V4("application/vnd.safeway.v4+json")
    }

    /** Header names; toString gives the header as sent. */
    enum class HDR(private val headerName: String) {
        ContentType("Content-Type"),
        Accept("Accept"),
        APIM_KEY("Ocp-Apim-Subscription-Key"),
        Authorization("Authorization"),
        CorrelationId("x-swy-correlation-id"),
        Banner("x-swy_banner"),
        ClientId("x-swy-client-id"),
        Date("x-swy-date"),
        X_SWY_BANNER("x-swy_banner"),
        APIM_TRACE("Ocp-Apim-Trace");

        override fun toString(): String = headerName

        companion object {
            /** The client id header's name, for comparing with a header pair's name. */
            const val X_SWY_CLIENT_ID = "x-swy-client-id"
        }
    }

    /** Stages of a handler's life that [logAppDynamics] records. */
    enum class LogType {
        LOG_INITIALIZE,
        LOG_SUCCESS,
        LOG_ERROR
    }

    /** Records a stage of this handler in the performance/debug log. */
    fun logAppDynamics(tag: String, type: LogType) {
        LogAdapter.debug(tag, "${type.name} ${javaClass.simpleName}")
    }

    /** The delegate that gets the outcome, for handlers that hand it over after construction. */
    protected var nwDelegate: ExternalNWDelegate?
        get() = externalDelegate
        set(value) {
            externalDelegate = value
        }

    /** Whether the signed-in user's token is sent with the request. */
    @set:JvmName("setAuthenticationEnabledValue")
    var isAuthenticationEnabled: Boolean = false

    /**
     * Whether the call is answered with a bare acknowledgement (no body): then an empty answer is
     * still a success. Handlers whose answer carries data switch it off.
     */
    @set:JvmName("setExpectingAckValue")
    var isExpectingAck: Boolean = true

    fun setAuthenticationEnabled(enabled: Boolean) {
        isAuthenticationEnabled = enabled
    }

    fun setExpectingAck(expectingAck: Boolean) {
        isExpectingAck = expectingAck
    }

    /**
     * Whether a guest's call may be scoped by the guest's zip code rather than a store; handlers
     * that name the store themselves switch it off.
     */
    @set:JvmName("setUseZipForGuestValue")
    var isUseZipForGuest: Boolean = true

    fun setUseZipForGuest(useZipForGuest: Boolean) {
        isUseZipForGuest = useZipForGuest
    }

    fun setSuspendedDelegate(delegate: SuspendedDelegate<T>?) {
        suspendedDelegate = delegate
    }

    /** Label under which this handler's errors are reported: its error label name. */
    @get:JvmName("handlerErrorLabelNameValue")
    val handlerErrorLabelName: String
        get() = getHandlerErrorLabelName()

    fun getHandlerErrorLabelName(): String = errorLabelName ?: javaClass.simpleName

    /** The signed-in user's Authorization header; empty when no token is held. */
    open fun getAuthHeaders(): List<Pair<String, String>> = ArrayList(listOfNotNull(authorizationHeader()))

    /** Which back-end the call goes to (see ServerEnv.getServiceBaseUrl). */
    open fun getService(): Int = SERVICE_UCA

    open fun getVersion(): Version = Version.V1

    open fun getEndPoint(): String = ""

    /**
     * The shopping channel of the user's chosen fulfilment as a query pair, e.g. ("channel",
     * "delivery"); bodies that name the channel take its value.
     */
    open fun getChannel(): Pair<String, String>? =
        "channel" to com.dornerel.mcommerce.android.util.Utils.getChannelType(
            com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences(Settings.GetSingltone().appContext)
                .getSelectedDeliveryPreferenceType()
        ).lowercase(java.util.Locale.ROOT)

    /** Whether the service is reached through the xapi gateway. */
    open fun isXApi(): Boolean = true

    override fun getUrl(): String? =
        Settings.getServerEnv().getServiceBaseUrl(getService(), isXApi()) + getEndPoint()

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = ArrayList(commonHeaders())
        headers.add(HDR.ContentType.toString() to getVersion().mediaType)
        headers.add(HDR.Accept.toString() to getVersion().mediaType)
        if (isAuthenticationEnabled) {
            authorizationHeader()?.let { headers.add(it) }
        }
        return headers
    }

    override fun getErrorLabelName(): String = javaClass.simpleName

    /** Wraps an error of the network layer as the [NetworkError] delegates receive. */
    protected open fun toNetworkError(error: BaseNetworkError): NetworkError =
        (error as? NetworkError) ?: NetworkError(
            getAPIErrorCode(error) ?: error.httpStatus.toString(),
            getAPIErrorMessage(error) ?: error.errorString,
            error.httpStatus,
            handlerErrorLabelName
        ).also { it.cause = error.cause }

    /**
     * Notifies the delegate for handlers that leave returnResult to this class; one that overrides
     * it notifies its delegate itself, also when it calls this first.
     */
    override fun returnResult(res: BaseNetworkResult<T>) {
        if (javaClass.getMethod("returnResult", BaseNetworkResult::class.java).declaringClass == NWHandlerBaseNetworkModule::class.java) {
            notifyDelegate(res)
        }
    }

    /**
     * A parsed answer goes to a [Delegate]'s onSuccess. An empty answer is a success only for a
     * handler expecting a bare acknowledgement; otherwise the delegate gets RESPONSE_EMPTY.
     */
    protected fun notifyDelegate(res: BaseNetworkResult<T>) {
        val output = res.outputContent
        @Suppress("UNCHECKED_CAST")
        val delegate = externalDelegate as? Delegate<T?>
        if (output != null || isExpectingAck) {
            delegate?.onSuccess(output)
        } else {
            externalDelegate?.onError(
                NetworkError(
                    NetworkErrorMessages.RESPONSE_EMPTY.errorCode,
                    NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                )
            )
        }
    }

    override fun returnError(error: BaseNetworkError) {
        externalDelegate?.onError(toNetworkError(error))
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        val delegate = suspendedDelegate
        if (delegate != null) delegate.onSuccess(res.outputContent) else super.returnSuspendedResult(res)
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        val delegate = suspendedDelegate
        if (delegate != null) {
            val networkError = toNetworkError(error)
            delegate.onError(networkError)
            showError(networkError)
        } else {
            super.returnSuspendedError(error)
        }
    }

    /** Called after a suspended delegate got an error; a handler that shows errors overrides it. */
    open suspend fun showError(networkError: NetworkError) {
    }

    /** Logs a failed response under the caller's tag. */
    fun logResponseError(tag: String, error: BaseNetworkError?) {
        LogAdapter.error(
            tag,
            "$handlerErrorLabelName failed: status=${error?.httpStatus} code=${error?.errorCode} error=${error?.errorString}",
            true
        )
    }

    companion object {
        const val SERVICE_UCA = 1
        const val SERVICE_ERUMS = 2
        const val SERVICE_PAYMENT = 3
        const val SERVICE_STORE = 4
        const val SERVICE_CART = 7
        const val SERVICE_SUBSCRIPTION = 8

        private const val CLIENT_ID = "mobile-android-shop"

        private val LOGGER = BaseNWHandler.NetworkLogger { tag, message -> LogAdapter.debug(tag, message) }

        /** The logger network calls of the program write their request/response log to. */
        @JvmStatic
        fun getLOGGER(): BaseNWHandler.NetworkLogger = LOGGER

        /** Headers every call sends: correlation id, banner, client id and date. */
        @JvmStatic
        fun commonHeaders(): List<Pair<String, String>> {
            val banner = try {
                Settings.GetSingltone().appBanner.hostName
            } catch (e: Exception) {
                ""
            }
            return listOf(
                HDR.CorrelationId.toString() to UUID.randomUUID().toString(),
                HDR.Banner.toString() to banner,
                HDR.ClientId.toString() to CLIENT_ID,
                HDR.Date.toString() to Date().toString()
            )
        }

        /**
         * [commonHeaders], plus the signed-in user's Authorization header when [withAuthorization]
         * is true (callers that send their own access-token header pass false).
         */
        @JvmStatic
        fun commonHeaders(withAuthorization: Boolean): List<Pair<String, String>> =
            if (withAuthorization) commonHeaders() + listOfNotNull(authorizationHeader()) else commonHeaders()

        /** The signed-in user's token header, if a token is held (UserSession.getToken). */
        private fun authorizationHeader(): Pair<String, String>? =
            UserSession.getToken()?.rawValue?.let { HDR.Authorization.toString() to "Bearer $it" }
    }
}

/**
 * Sets header [name] (the first with that name, any case) to [value] instead of adding a second
 * one; adds it when the list has none.
 */
fun MutableList<Pair<String, String>>.replaceHeader(name: String, value: String) {
    val index = indexOfFirst { it.first.equals(name, ignoreCase = true) }
    if (index >= 0) set(index, name to value) else add(name to value)
}
