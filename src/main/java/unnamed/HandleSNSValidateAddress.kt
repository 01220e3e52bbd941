/*
 * Describes a POST that sends a replenishment address for validation under one user's GUID, which
 * OsarHandlerBase runs. The request object given at construction is turned into JSON as the body.
 * The handler also supplies the path with the GUID filled in, the response class and an error
 * label. The delegate goes to the base class.
 */
package unnamed

import com.gg.uma.feature.scheduleorder.model.SnsAddressValidationRequest
import com.gg.uma.feature.scheduleorder.model.SnsAddressValidationResponse
import com.gg.uma.feature.scheduleorder.nwhandler.OsarHandlerBase
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

class HandleSNSValidateAddress(
    private val userGuid: String?,
    private val validateAddressRequest: SnsAddressValidationRequest,
    delegate: NWHandlerBaseNetworkModule.Delegate<SnsAddressValidationResponse>?

) : OsarHandlerBase<SnsAddressValidationResponse>(delegate) {

    private val TAG = "HandleSNSValidateAddress"
    private val END_POINT = "/arorchestrationservice/api/replenish/%s/address"


    override fun getEndPoint(): String {
        // The GUID fills %s, giving ".../replenish/<guid>/address". A null GUID is formatted as
        // "null".
        val endPoint = String.format(END_POINT, userGuid);
        return endPoint
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getResponseType(): Class<SnsAddressValidationResponse> {
        return SnsAddressValidationResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getRequestData(): String {
        // A new Gson serializes the request each time the body is asked for. Changes made to the
        // request object before this call therefore appear in the JSON.
        return Gson().toJson(validateAddressRequest)
    }

}
