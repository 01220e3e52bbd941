/*
 * Wraps the customer-account service calls for the signed-in customer, building each network
 * handler with the customer id read from UserPreferences at the moment of the call. Results reach
 * callers in two ways: the LiveData methods post a DataWrapper from the handler's delegate, and
 * the suspend methods turn the delegate into a coroutine with suspendCancellableCoroutine and
 * return the DataWrapper. fetchProfile and saveProfileData both feed saveProfileDataFromResponse,
 * which writes contact details and, when the device has no store, a store choice into preferences.
 * The delegates that report failures put the NetworkError's string and code into a FAILED wrapper;
 * saveProfileData's delegate drops them.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.auth0.android.jwt.JWT
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.HandleFamilyMemberAcceptInvite
import com.dornerel.mcommerce.android.nwhandler.HandleFamilyMemberDetails
import com.dornerel.mcommerce.android.nwhandler.HandleFamilyMemberSendInvite
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.nwhandler.HandleUcaProfile
import com.dornerel.mcommerce.android.nwhandler.HandleUcaUpdateBirthday
import com.dornerel.mcommerce.android.nwhandler.HandleUpdateFullName
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The signed-in user's profile at the customer-account service: reading it (and keeping the
 * e-mail, phone and postal code on the device), changing name and birthday, and the household
 * (members, invitations).
 */
class ProfileRepository {

    /**
     * Built afresh on every call from the app context held by Settings' singleton rather than kept
     * in a field.
     */
    private fun userPreferences() = UserPreferences(Settings.GetSingltone().appContext)

    /**
     * A missing customer id becomes an empty string, and that is what the handlers below are then
     * given.
     */
    private fun customerId(): String = userPreferences().getSafeCustGuID().orEmpty()

    /**
     * Reads the profile and posts what the main screen needs of it: whether its store differs
     * from the device's, its communication preferences and the verification prompts. With
     * [saveData] the profile is kept on the device.
     */
    fun fetchProfile(
        liveData: MutableLiveData<DataWrapper<ProfileData>>,
        isFactorsToAdd: Boolean,
        saveData: Boolean,
        checkForSelfMergeAccount: Boolean,
        isAppUpgraded: Boolean
    ) {
        // Callbacks post with postValue, so they may arrive on any thread; the handler gets no
        // token (null) and is passed both isFactorsToAdd and checkForSelfMergeAccount.
        HandleUcaProfile(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
            override fun onSuccess(response: ProfileResponse) {
                val localStore = userPreferences().storeId
                val profileStores = response.stores.orEmpty().mapNotNull { it.id }
                // Example: device store "123" and profile stores ["45", "123"] give false, while
                // ["45"] gives true; a blank device store or a profile with no store ids gives
                // false, so nothing is reported when either side has nothing to compare.
                val storeChanged = !localStore.isNullOrBlank() && profileStores.isNotEmpty() && localStore !in profileStores
                // Saving happens before posting, so an observer of the post already finds the
                // e-mail, phone and postal code stored; false means the postal code is written
                // too.
                if (saveData) saveProfileDataFromResponse(response, false)
                // selfMergeAccount is passed on only when the self-merge check was asked for or
                // the app was upgraded, and is null otherwise.
                liveData.postValue(
                    DataWrapper(
                        ProfileData(
                            storeChanged = storeChanged,
                            communicationPreferences = response.communicationPreferences.orEmpty(),
                            selfMergeAccount = if (checkForSelfMergeAccount || isAppUpgraded) response.selfMergeAccount else null,
                            emailVerificationPrompt = response.emailVerificationPrompt,
                            phoneVerificationPrompt = response.phoneVerificationPrompt
                        ),
                        DataWrapper.STATUS.SUCCESS
                    )
                )
            }

            override fun onError(error: NetworkError) {
                // The FAILED wrapper has no data, only the error's string and code.
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }, customerId(), null, isFactorsToAdd, checkForSelfMergeAccount).startNwConnection()
    }

    /** Posts the whole profile. */
    @JvmOverloads
    fun fetchFullProfile(
        liveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        isFactorsToAdd: Boolean = false,
        isPpemEnabled: Boolean = false
    ) {
        // Either flag asks for factors, so fetchFullProfile(liveData, false, true) makes the same
        // request as fetchFullProfile(liveData, true).
        HandleUcaProfile(profileDelegate(liveData), customerId(), null, isFactorsToAdd || isPpemEnabled).startNwConnection()
    }

    /**
     * Keeps the customer's ids and name that the fresh sign-in [token] names (its "gid", "uuid", "fnm" and "lnm" claims),
     * then reads the profile with it and keeps it on the device.
     */
    fun saveProfileData(token: OktaAccessToken) {
        // A token with no raw value skips every claim; a claim that is missing or not a string
        // returns null from asString and leaves the stored value untouched.
        token.rawValue?.let { JWT(it) }?.let { jwt ->
            jwt.getClaim("gid").asString()?.let { userPreferences().safeCustGuID = it }
            jwt.getClaim("uuid").asString()?.let { userPreferences().safeCustUuID = it }
            // The "hid" claim is kept as well, into hhid.
            jwt.getClaim("hid").asString()?.let { userPreferences().hhid = it }
            jwt.getClaim("fnm").asString()?.let { userPreferences().firstName = it }
            jwt.getClaim("lnm").asString()?.let { userPreferences().setLastName(it) }
        }
        // The claims are stored before this request is built, so when the token carried "gid",
        // customerId() already returns it here; the token itself is also handed to the handler.
        HandleUcaProfile(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
            override fun onSuccess(response: ProfileResponse) = saveProfileDataFromResponse(response, false)

            // Failures are ignored, so the device keeps only what the token's claims gave.
            override fun onError(error: NetworkError) = Unit
        }, customerId(), token).startNwConnection()
    }

    /**
     * Keeps the profile's first e-mail, first phone and postal code on the device, and, when the device holds no store
     * (a sign-in after a sign-out), the profile's store at this banner (drive-up, then delivery, then in-store), as the
     * sign-in's store details read it next; with none there either (a new account), the drive-up flag, so the main
     * screen opens the zip code screen for a store (MainActivity.launchNewToSafewayIfNewUser).
     */
    fun saveProfileDataFromResponse(response: ProfileResponse, isFromCIFlow: Boolean) {
        // One preferences instance serves every read and write below, including the postal code
        // later passed to the delivery-preference update.
        val preferences = userPreferences()
        // Only the first e-mail and first phone are kept; a null profile or an empty list leaves
        // the stored values as they were.
        val email = response.profile?.emails?.firstOrNull()?.email
        email?.let { preferences.email = it }
        response.profile?.phones?.firstOrNull()?.number?.let { preferences.phoneNumber = it }
        // With isFromCIFlow the stored postal code is left unchanged.
        if (!isFromCIFlow) {
            response.postalCodes?.firstOrNull()?.postalCode?.let { preferences.postalCode = it }
        }
        // Runs only when the stored store id is null or empty, so a store already chosen on the
        // device is never replaced.
        if (preferences.storeId.isNullOrEmpty()) {
            val banner = BannerUtils.getBannerName()
            val stores = response.getFilteredData(banner)
            // The type follows the store picked on the next line: a drive-up store gives 6,
            // otherwise a delivery store gives 2, otherwise 3; for example a profile with only a
            // delivery store sends that store's id with type 2.
            val type = if (stores.dugStore != null) 6 else if (stores.deliveryStoreData != null) 2 else 3
            (stores.dugStore ?: stores.deliveryStoreData ?: stores.inStoreData)?.id?.let { storeId ->
                SelectServiceTypeRepository().updateUCADeliveryPrefs(MutableLiveData(), storeId, banner, preferences.postalCode, prefType = type)
            } ?: DeliveryTypePreferences(Settings.GetSingltone().appContext).setDriveUpAndGoShowFlag(true)
        }
    }

    /** Changes the user's name and posts the updated profile. */
    @JvmOverloads
    fun updateFullName(
        liveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        firstName: String,
        lastName: String,
        getPointsAllocationStatus: Boolean = false
    ) {
        // The shared delegate posts the service's updated profile on success.
        HandleUpdateFullName(profileDelegate(liveData), customerId(), firstName, lastName, getPointsAllocationStatus)
            .startNwConnection()
    }

    /** Saves the user's birthday ([birthdayDate] as the service takes it). */
    suspend fun updateUserDOBApi(birthdayDate: String, getPointsAllocationStatus: Boolean): DataWrapper<ProfileResponse> =
        suspendCancellableCoroutine { continuation ->
            HandleUcaUpdateBirthday(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse?> {
                override fun onSuccess(response: ProfileResponse?) {
                    // The isActive check keeps a callback that comes after cancellation from
                    // resuming the continuation, since resuming twice throws.
                    if (continuation.isActive) continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) {
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                }
            }, customerId(), birthdayDate, getPointsAllocationStatus).startNwConnection()
        }

    /**
     * Like the two invite calls below, this suspends in awaitHousehold until the handler's
     * delegate answers.
     */
    suspend fun fetchFamilyMembersDetails(): DataWrapper<FamilyMembersDetailsResponse?> =
        awaitHousehold { HandleFamilyMemberDetails(it, customerId()) }

    suspend fun callSendInviteApi(householdId: String, emailOrPhone: String): DataWrapper<FamilyMembersDetailsResponse?> =
        awaitHousehold { HandleFamilyMemberSendInvite(it, customerId(), householdId, emailOrPhone) }

    suspend fun callAcceptInviteApi(invitationId: String): DataWrapper<FamilyMembersDetailsResponse?> =
        awaitHousehold { HandleFamilyMemberAcceptInvite(it, customerId(), invitationId) }

    /** Removes a member from the household ([isRemoveMember]) or declines the invitation [invitationId]. */
    suspend fun removeOrDeclineHouseholdMember(
        houseHoldCustomerId: String?,
        houseHoldId: String?,
        invitationId: String?,
        isRemoveMember: Boolean = false
    ): DataWrapper<Any?> {
        // Example: removing member "m1" from household "h1" sends DELETE to /customers/{customer
        // id}/household/h1/members/m1; declining sends POST to the invitation's path with consent
        // DECLINE.
        val result = if (isRemoveMember) {
            HandleRepositoryCall.await(
                SERVICE_UCA, "/customers/${customerId()}/household/$houseHoldId/members/$houseHoldCustomerId",
                FamilyMembersDetailsResponse::class.java, NetworkModuleHttpMethods.DELETE
            )
        } else {
            HandleRepositoryCall.await(
                SERVICE_UCA, "/customers/${customerId()}/household/invitations/$invitationId",
                FamilyMembersDetailsResponse::class.java, NetworkModuleHttpMethods.POST, mapOf("consent" to DECLINE_CONSENT)
            )
        }
        // The result is wrapped again to fit the DataWrapper<Any?> return type, keeping its data,
        // status, message and error code.
        return DataWrapper(result.data, result.status, result.message, result.errorCode)
    }

    /**
     * Shared by fetchFullProfile and updateFullName: SUCCESS carries the whole response, FAILED
     * only the error's string and code.
     */
    private fun profileDelegate(liveData: MutableLiveData<DataWrapper<ProfileResponse>>) =
        object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
            override fun onSuccess(response: ProfileResponse) {
                liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }

    /**
     * start receives the delegate and returns the built handler, so each household call supplies
     * only its constructor while awaitHousehold starts the connection and resumes with the result.
     */
    private suspend fun awaitHousehold(
        start: (NWHandlerBaseNetworkModule.Delegate<FamilyMembersDetailsResponse>) -> NWHandlerBaseNetworkModule<FamilyMembersDetailsResponse>
    ): DataWrapper<FamilyMembersDetailsResponse?> = suspendCancellableCoroutine { continuation ->
        start(object : NWHandlerBaseNetworkModule.Delegate<FamilyMembersDetailsResponse> {
            override fun onSuccess(response: FamilyMembersDetailsResponse) {
                if (continuation.isActive) continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                if (continuation.isActive) {
                    continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                }
            }
        }).startNwConnection()
    }

    companion object {
        /**
         * Sent as the "consent" value when an invitation is declined.
         */
        const val DECLINE_CONSENT = "DECLINE"
    }
}
