/*
 * Builds a PATCH request that updates a customer's first and last name on their profile and parses
 * the reply as a ProfileResponse. The points-allocation flag steers both getVersion and
 * getHeaders. getRequestData reads getVersion to choose between a nested V4 body and a flat
 * UserInfo body, so the headers and the payload always follow the same flag.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.account.Name
import com.dornerel.mcommerce.android.model.account.PersonalInfoRequest
import com.dornerel.mcommerce.android.model.account.ProfileRequestForPatchApi
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.UserInfo

class HandleUpdateFullName @JvmOverloads constructor(
    delegate: NWHandlerBaseNetworkModule.Delegate<ProfileResponse>?,
    val customerId: String,
    private val fName: String,
    private val lName: String,
    private val getPointsAllocationStatus: Boolean = false,
) : UCAHandlerBase<ProfileResponse>(delegate) {
    override fun getVersion(): Version = getVersionForProfilePatchAPI(getPointsAllocationStatus)

    override fun getHttpMethod(): NetworkModuleHttpMethods {
            return NetworkModuleHttpMethods.PATCH
        }

    override fun getEndPoint(): String {


            return "/customers/${customerId}/profile"
        }

    /**
     * Inherited headers whose name is in the set below are dropped, so the fixed values added
     * after the loop replace them instead of appearing twice. For example, an inherited
     * x-swy-client-name is removed and comes back only when the flag is true.
     */
    override fun getHeaders(): List<Pair<String, String>> {
            val requestHeaders = mutableListOf<Pair<String, String>>()
            super.getHeaders().forEach {
                if (!setOf(
                        HDR.X_SWY_BANNER.toString(), HDR.X_SWY_CLIENT_ID,
                        "x-swy-client-name",
                        "x-swy-banner"
                    ).contains(it.first)
                )
                    requestHeaders.add(it)
            }
            requestHeaders.add(Pair("x-swy_banner", "safeway"))
            requestHeaders.add(
                Pair(
                    "x-swy-client-id",
                    "mobile-android-shop"
                )
            )
            if (getPointsAllocationStatus) {
                requestHeaders.add(Pair("x-swy-banner", "safeway"))
                requestHeaders.add(Pair("x-swy-client-name", "mobile-android-shop"))
                requestHeaders.add(Pair("x-abs-user-exp-journey", "Identity-Profile"))
            }
            return requestHeaders

        }

    override fun getRequestData(): String {
            // V4 nests the names as personal info inside the patch wrapper. Every other version
            // sends firstName and lastName at the top level of a UserInfo.
            val request = if (getVersion() == Version.V4) {
                val personalInfoRequest = PersonalInfoRequest(Name(fName, lName))
                Gson().toJson(ProfileRequestForPatchApi(personalInfoRequest))
            } else {
                val userInfo = UserInfo()
                userInfo.firstName = fName
                userInfo.lastName = lName
                Gson().toJson(userInfo)
            }
            return request
        }

    override fun getResponseType(): Class<ProfileResponse> {
            return ProfileResponse::class.java
        }

    override fun getService(): Int {
        return 1
    }
}
