package com.dornerel.fulfillment.dugarrival.repository

import android.os.Bundle
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateResponse

/**
 * The pickup arrival flow's data: the settings the host started it with (the order, the
 * container, the flow's options) and the server calls of the flow, the order's arrival details
 * and the arrival status updates, on the "dug_arrival" service the host configured.
 */
object DugArrivalRepository {

    /** Name of the arrival service among the module config's network configs. */
    const val DUG_ARRIVAL_SERVICE = "dug_arrival"

    /** Who sends an event: the customer's app, or the app of the alternate pickup person. */
    const val EVENT_SOURCE_CUSTOMER = "MOBILE_APP"
    const val EVENT_SOURCE_ALT_PICKUP_PERSON = "MOBILE_APP_ALT_PICKUP_PERSON"

    /** The settings of the flow shown now; null while none was started. */
    var settings: DugArrivalSetting? = null

    /** The same settings, for callers that ask for them with a function. */
    @JvmName("settingsOrNull")
    fun getSettings(): DugArrivalSetting? = settings

    /** Set while the status updates are sent for the alternate pickup person. */
    var updateArrivalStatusWithAltPickupPerson: Boolean = false

    private var arrivalService: NetworkConfig<*>? = null

    /** When the arrival confirmation code of the current order was first shown (ms), 0 if never. */
    private var orderConfirmedTimestamp: Long = 0L

    /**
     * Takes the flow's settings from the module data the host built (a Bundle with the order's
     * ids and the flow's options) and the arrival service from its network configs.
     */
    fun init(config: ModuleConfig<*, *, *>) {
        arrivalService = config.networkConfigs?.firstOrNull { it.first == DUG_ARRIVAL_SERVICE }?.second
        val data = config.moduleData as? Bundle
        val newSettings = DugArrivalSetting(
            storeId = data?.getString("storeId"),
            orderId = data?.getString("orderId"),
            fulfillmentOrderId = data?.getString("fulfillmentOrderId"),
            fragmentContainer = data?.getInt("fragmentContainer", android.R.id.content) ?: android.R.id.content,
            currentFragmentTag = data?.getString("currentFragmentTag"),
            isFromHome = data?.getBoolean("isFromHome", true) ?: true,
            canShowError = data?.getBoolean("showError", false) ?: false,
            source = data?.getString("source")
        )
        if (newSettings.orderId != settings?.orderId) orderConfirmedTimestamp = 0L
        settings = newSettings
        updateArrivalStatusWithAltPickupPerson = false
    }

    /** The source the status updates are sent with. */
    fun getMobileEventSource(): String =
        if (updateArrivalStatusWithAltPickupPerson) EVENT_SOURCE_ALT_PICKUP_PERSON else EVENT_SOURCE_CUSTOMER

    fun getOrderConfirmedTimestamp(): Long = orderConfirmedTimestamp

    fun updateOrderTimestamp(timestamp: Long) {
        orderConfirmedTimestamp = timestamp
    }

    /** Sends [request] (an arrival event of the order) to the server: POST {service}/status. */
    suspend fun updateDugArrivalEventStatus(
        request: DugArrivalStatusUpdateRequest
    ): DataWrapper<DugArrivalStatusUpdateResponse> = call(
        ArrivalHandler(
            url = "${serviceUrl()}/status",
            method = NetworkModuleHttpMethods.POST,
            body = Gson().toJson(request),
            query = emptyList(),
            type = DugArrivalStatusUpdateResponse::class.java
        )
    )

    /** The arrival details of the current order: GET {service}/orders/{orderId}. */
    suspend fun getOrderDetails(): DataWrapper<DugArrivalResponse> {
        val current = settings
        val orderId = current?.orderId
            ?: return DataWrapper(null, DataWrapper.STATUS.FAILED, "No order")
        val query = listOfNotNull(
            current.storeId?.let { Pair("storeId", it) },
            current.fulfillmentOrderId?.let { Pair("fulfillmentOrderId", it) }
        )
        return call(
            ArrivalHandler(
                url = "${serviceUrl()}/orders/$orderId",
                method = NetworkModuleHttpMethods.GET,
                body = null,
                query = query,
                type = DugArrivalResponse::class.java
            )
        )
    }

    private fun serviceUrl(): String = arrivalService?.baseUrl.orEmpty().trimEnd('/')

    private suspend fun <T> call(handler: ArrivalHandler<T>): DataWrapper<T> {
        val result = handler.getSuspendedNwConnectionResults(false)
        val error = result.error
        return if (error == null && result.outputContent != null) {
            DataWrapper(result.outputContent, DataWrapper.STATUS.SUCCESS)
        } else {
            DataWrapper(
                null, DataWrapper.STATUS.FAILED, error?.errorString,
                error?.httpStatus?.toString(), null, error?.httpStatus?.toString()
            )
        }
    }

    /** One call of the arrival service, with the headers the host configured for it. */
    private class ArrivalHandler<T>(
        private val url: String,
        private val method: NetworkModuleHttpMethods,
        private val body: String?,
        private val query: List<Pair<String, String>>,
        private val type: Class<T>
    ) : NWHandler<T>() {
        override fun getUrl(): String = url
        override fun getHttpMethod(): NetworkModuleHttpMethods = method
        override fun getRequestData(): String? = body
        override fun getResponseType(): Class<T> = type
        override fun getQueryParameters(): List<Pair<String, String>> = query
        override fun getHeaders(): List<Pair<String, String>> {
            val headers = ArrayList(arrivalService?.serviceHeaders.orEmpty())
            if (body != null) headers.add(Pair("Content-Type", "application/json"))
            return headers
        }
    }
}
