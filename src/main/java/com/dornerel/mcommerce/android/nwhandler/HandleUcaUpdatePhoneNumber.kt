/*
 * Sends a PATCH to a customer's profile that replaces a phone number, describing the old and new
 * numbers as two phone items of the same purpose in one JSON body. init turns authentication on at
 * construction, before any request is built. Headers and the isPIRequestData flag follow the same
 * pattern as the email update handler.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.account.PhoneItem
import com.dornerel.mcommerce.android.model.account.Profile
import com.dornerel.mcommerce.android.model.account.UpdatePhoneRequest

class HandleUcaUpdatePhoneNumber(
    delegate: Delegate<Profile?>,
    private val customerId: String,
    private val oldPhoneNumber: String?,
    private val phoneNumber: String,
    private val phoneType: String,
    private val email: String?
) : UCAHandlerBase<Profile?>(delegate) {

    init {
        setAuthenticationEnabled(true)
        setExpectingAck(false)
    }

    override fun getVersion(): Version {
        return UCAHandlerBase.getVersionForProfilePatchAPI()
    }

    /**
     * Removes the common headers and add shop headers.
     */
    override fun getHeaders(): MutableList<kotlin.Pair<String, String>> {
        // The listed banner and client-name entries are removed, then this handler's banner and
        // client-id values are appended.
        val headers: List<Pair<String, String>> =
            super.getHeaders().filterNot {
                (it.first == HDR.X_SWY_BANNER.toString() ||
                        it.first == HDR.X_SWY_CLIENT_ID ||
                        it.first == "x-swy-client-name" ||
                        it.first == "x-swy-banner")
            }

        val list: MutableList<kotlin.Pair<String, String>> = headers.toMutableList()

        // 1. common shop profile headers and overrides.
        list.add(Pair("x-swy_banner", "safeway"))
        list.add(Pair("x-swy-client-id", "mobile-android-shop"))

        return list
    }

    override fun getEndPoint(): String {
        return "/customers/$customerId/profile"
    }

    override fun isPIRequestData(): Boolean {
        return true
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    override fun getRequestData(): String? {
        val updatePhoneRequest = UpdatePhoneRequest()

        val phoneItem = PhoneItem()
        // A null old number leaves the old item's number at PhoneItem's default, so the old item
        // may carry only the purpose.
        if (oldPhoneNumber != null) {
            phoneItem.setNumber(oldPhoneNumber)
        }
        // Both items get phoneType, so the request never pairs two different purposes.
        phoneItem.setPurpose(phoneType)
        updatePhoneRequest.setOldPhone(phoneItem)

        val phoneItem2 = PhoneItem()
        phoneItem2.setNumber(phoneNumber)
        phoneItem2.setPurpose(phoneType)
        updatePhoneRequest.setPhone(phoneItem2)

        // Example: old "5550001", new "5550002" and type "mobile" give an old-phone entry and a
        // phone entry that differ only in number.
        return Gson().toJson(updatePhoneRequest)
    }

    override fun getResponseType(): Class<Profile?> {
        @Suppress("UNCHECKED_CAST")
        return Profile::class.java as Class<Profile?>
    }

    override fun getService(): Int {
        return 1
    }
}
