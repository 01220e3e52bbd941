/*
 * Sends a PATCH to a customer's profile that sets the birth date, with getPointsAllocationStatus
 * steering the version chosen, the extra headers and, through the version, the body shape. Because
 * getRequestData calls getVersion, the body always matches the version the request is sent with.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.model.profile.BirthdayDateRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.account.Age
import com.dornerel.mcommerce.android.model.account.PersonalInfoRequest
import com.dornerel.mcommerce.android.model.account.ProfileRequestForPatchApi
import com.dornerel.mcommerce.android.model.profile.ProfileResponse

class HandleUcaUpdateBirthday @JvmOverloads constructor(
    delegate: Delegate<ProfileResponse?>,
    val customerId: String,
    private val birthdayDate: String,
    private val getPointsAllocationStatus: Boolean = false
) : UCAHandlerBase<ProfileResponse?>(delegate) {

    override fun getVersion(): Version {
        // Passes the flag on so the base can pick a different version for points-allocation
        // requests; the body format in getRequestData depends on this choice.
        return getVersionForProfilePatchAPI(getPointsAllocationStatus)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    override fun getEndPoint(): String {
        return "/customers/$customerId/profile"
    }

    /**
     * Removes the common headers and add shop headers.
     */
    override fun getHeaders(): MutableList<kotlin.Pair<String, String>> {
        // Removes the base banner and client-name entries, matching both the HDR constant and the
        // literal "x-swy-banner", before this handler's overrides are appended.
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
        // These three headers are sent only in points-allocation mode; otherwise no client-name
        // entry remains, since the filter removed it.
        if (getPointsAllocationStatus) {

            list.add(Pair("x-swy-banner", "safeway"))
            list.add(Pair("x-swy-client-name", "mobile-android-shop"))
            list.add(Pair("x-abs-user-exp-journey", "Identity-Profile"))

        }

        return list
    }

    override fun getRequestData(): String? {
        // Example: under V4 the date goes inside a personal-info wrapper whose first argument is
        // null; any other version sends a flat dateOfBirth field. The date string is passed on
        // unchanged, with no format check here.
        if (getVersion() == Version.V4) {
            val request = ProfileRequestForPatchApi(
                PersonalInfoRequest(null, Age(birthdayDate))
            )
            return Gson().toJson(request)
        } else {
            val dateOfBirth = BirthdayDateRequest()
            dateOfBirth.dateOfBirth = birthdayDate
            return Gson().toJson(dateOfBirth)
        }
    }

    override fun getResponseType(): Class<ProfileResponse?> {
        @Suppress("UNCHECKED_CAST")
        return ProfileResponse::class.java as Class<ProfileResponse?>
    }

    override fun getService(): Int {
        return 1
    }
}
