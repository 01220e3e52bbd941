/*
 * Describes a GET request for one user's replenishment preferences, which OsarHandlerBase runs
 * through its overridden hooks. It supplies the path with the user GUID filled in, the HTTP
 * method, the class the reply is read as and a label for errors. The delegate is handed straight
 * to the base class.
 */
package unnamed

import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse
import com.gg.uma.feature.scheduleorder.nwhandler.OsarHandlerBase
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

class HandleFetchSNSPreference(private val userGuid: String?, delegate: NWHandlerBaseNetworkModule.Delegate<ScheduleOrderResponse>?) : OsarHandlerBase<ScheduleOrderResponse>(delegate) {
    private val TAG = "HandleFetchSNSPreference"
    private val END_POINT = "/arorchestrationservice/api/replenish/%s/preferences"

    override fun getEndPoint(): String {
        // The GUID replaces %s. A null GUID is formatted as the text "null", giving
        // ".../replenish/null/preferences".
        val endPoint = String.format(END_POINT, userGuid);
        return endPoint
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getResponseType(): Class<ScheduleOrderResponse> {
        return ScheduleOrderResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return TAG
    }
}
