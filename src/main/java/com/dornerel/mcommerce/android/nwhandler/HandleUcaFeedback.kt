/*
 * Sends a user's feedback form as a POST to /feedback/mobile and expects a plain String reply. The
 * constructor values are copied into a FeedbackRequest that holds one phone entry, and Gson
 * serializes it as the body. isPIRequestData returns true for this body. One extra client-version
 * header is added after the base headers, and acknowledgement is switched off in init before any
 * request is made.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.FeedbackRequest
import com.dornerel.mcommerce.android.model.PhoneObject

class HandleUcaFeedback @JvmOverloads constructor(delegate: NWHandlerBaseNetworkModule.Delegate<String>,
                        private val topic: String,
                        private val email: String,
                        private val comments: String,
                        private val hhId: String? = null,
                        private val phoneNumber: String? = null,
                        private val clubCardNumber: String? = null,
                        private val postalCode: String? = null,
                        private val storeId: String): UCAHandlerBase<String>(delegate) {

    init {
        setExpectingAck(false)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST
    override fun getRequestData(): String {
        // The phone list always holds exactly one object, even when phoneNumber is null; in that
        // case the object carries a null number.
        val phoneObject = PhoneObject().apply { setNumber(this@HandleUcaFeedback.phoneNumber) }

        val phones: MutableList<PhoneObject?> = ArrayList()
        phones.add(phoneObject)

        val feedbackRequest = FeedbackRequest().apply {
            setComments(this@HandleUcaFeedback.comments)
            setTopic(this@HandleUcaFeedback.topic)
            setEmail(this@HandleUcaFeedback.email)
            // The household id is sent along inside the club card field
            if (!this@HandleUcaFeedback.hhId.isNullOrEmpty()) {
                // Example: clubCardNumber "123" and hhId "9" give "123, HHID: 9". When hhId is
                // null or empty the club card field is never set.
                setClubCardNumber("${this@HandleUcaFeedback.clubCardNumber}, HHID: ${this@HandleUcaFeedback.hhId}")
            }
            setPostalCode(this@HandleUcaFeedback.postalCode)
            setStoreId(this@HandleUcaFeedback.storeId)
            setPhone(phones)
        }
        return Gson().toJson(feedbackRequest)
    }


    override fun isPIRequestData(): Boolean = true

    override fun getHeaders(): List<Pair<String, String>> {
        // The base headers are copied into a mutable list so the base result stays unchanged, and
        // the new header is appended after them.
        val headers = super.getHeaders().toMutableList()
        headers.add("x-swy-client-version" to "2024.44.0")
        return headers
    }

    override fun getEndPoint(): String = "/feedback/mobile"

    override fun getResponseType(): Class<String> = String::class.java

    override fun getService(): Int {
        return 1
    }
}
