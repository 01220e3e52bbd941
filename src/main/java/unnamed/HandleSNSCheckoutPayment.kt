/*
 * Describes a GET request for the payment tied to one replenishment id, which OsarHandlerBase
 * runs. It supplies the path, the method, the Payment class the reply is read as, an error label
 * and an empty request body. The delegate is passed to the base class.
 */
package unnamed

import com.gg.uma.feature.scheduleorder.nwhandler.OsarHandlerBase
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

class HandleSNSCheckoutPayment(private val uuid: String?,delegate: NWHandlerBaseNetworkModule.Delegate<Payment>?):
        OsarHandlerBase<Payment>(delegate) {

    private val TAG="HandleSNSCheckoutPayment"
    private val END_POINT="/arorchestrationservice/api/replenish/payment/"

    override fun getEndPoint():String{
        // Plain concatenation, so "abc" gives ".../payment/abc". A null uuid is appended as
        // "null".
        val endPoint = END_POINT+uuid
        return endPoint
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getResponseType(): Class<Payment> {
        return Payment::class.java
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * A GET request sends no body here, so this returns an empty string.
     */
    override fun getRequestData():String{
        return ""
    }
}
