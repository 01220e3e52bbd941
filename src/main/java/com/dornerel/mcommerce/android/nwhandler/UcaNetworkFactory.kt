/*
 * Builds request handlers for customer profile and account operations: delivery subscription
 * payment and wallet details, profile fields, addresses, fulfilment, communication and dietary
 * preferences, phone and email one-time passwords, household members and account merging. Each
 * method takes the caller's arguments, adds the delegate inherited from BaseFactory, and returns a
 * new handler object. The factory keeps no state of its own. Whatever delegate it holds when a
 * method is called is the one that handler receives. Several methods forward arguments in a
 * different order from the one they accept, and some cast the delegate to a typed Delegate first.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.communicationpref.handler.HandleNewChoicePreferences
import com.gg.uma.feature.communicationpref.handler.HandleNewCommunicationPreferences
import com.gg.uma.feature.communicationpref.handler.HandleOptChoicePreferences
import com.gg.uma.feature.communicationpref.handler.HandlePushNotificationCommPreference
import com.gg.uma.feature.communicationpref.request.PreferencesRequest
import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.dietarypreferences.handler.HandleDietaryPreferences
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.feature.fulfillment.handler.HandleUcaFulfilmentPreferences
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.gg.uma.feature.mergeaccount.model.MatchingProfileResponse
import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIRequest
import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIResponse
import com.gg.uma.feature.mergeaccount.model.MergeAccountSkipStatusResponse
import com.gg.uma.feature.mergeaccount.model.MergeAccountStatusResponse
import com.gg.uma.feature.mergeaccount.model.MergeAccountsRequest
import com.gg.uma.feature.mergeaccount.model.MergeAccountsResponse
import com.gg.uma.feature.progressiveprofiling.handler.HandleEmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.handler.HandleEmailSearch
import com.gg.uma.feature.progressiveprofiling.handler.HandleEmailSearchV2
import com.gg.uma.feature.progressiveprofiling.handler.HandlePPResendOtp
import com.gg.uma.feature.progressiveprofiling.handler.HandlePhoneNoSearch
import com.gg.uma.feature.progressiveprofiling.handler.HandlePhoneNumberReinstate
import com.gg.uma.feature.progressiveprofiling.handler.PPHandleMobileOtpRequest
import com.gg.uma.feature.progressiveprofiling.handler.PPHandleMobileOtpVerifyRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddress

/**
 * BaseFactory is parameterized with this class itself. The delegate that every method passes on is
 * declared there, not here.
 */
class UcaNetworkFactory : BaseFactory<UcaNetworkFactory>() {

    fun fetchDeliverySubscriptionPaymentDetails(customerId: String): HandleDeliverySubscriptionPaymentDetails {
        return HandleDeliverySubscriptionPaymentDetails(delegate, customerId)
    }

    /**
     * Called with no argument, the handler receives a null config model.
     */
    fun fetchDeliverySubscriptionPaymentWalletDetails(fpPaymentApiConfigModel: FpPaymentApiConfigModel? = null): HandleGetPaymentWalletDetails {
        return HandleGetPaymentWalletDetails(delegate, fpPaymentApiConfigModel)
    }

    /**
     * All three extras default to null or false, so fetchProfileData(id) builds the handler with a
     * null token and both flags off.
     */
    fun fetchProfileData(customerId: String,
                         token: OktaAccessToken? = null, isFactorsToAdd: Boolean = false, checkForSelfMergeAccount: Boolean = false): HandleUcaProfile {
        return HandleUcaProfile(delegate, customerId, token, isFactorsToAdd, checkForSelfMergeAccount)
    }

    /**
     * getPointsAllocationStatus defaults to false and is forwarded unchanged. updateFullName,
     * updateOrAddDeliveryAddress and requestVerifyOtp forward a flag of the same kind.
     */
    fun fetchUpdateBirthdayData(customerId: String, birthdayDate: String, getPointsAllocationStatus: Boolean = false): HandleUcaUpdateBirthday {
        return HandleUcaUpdateBirthday(delegate, customerId, birthdayDate, getPointsAllocationStatus)
    }

    fun updateFullName(customerId: String, firstName: String, lastName: String, getPointsAllocationStatus: Boolean = false): HandleUpdateFullName {
        return HandleUpdateFullName(delegate, customerId, firstName, lastName, getPointsAllocationStatus)
    }

    /**
     * Only hhId has a default. phoneNumber, clubCardNumber and postalCode are nullable but must
     * still be passed explicitly, either by position or by name. All arguments reach the handler
     * in the same order.
     */
    fun saveFeedbackData(topic: String, email: String, comments: String, hhId: String? = null, phoneNumber: String?, clubCardNumber: String?, postalCode: String?, storeId: String): HandleUcaFeedback {
        return HandleUcaFeedback(delegate, topic, email, comments, hhId, phoneNumber, clubCardNumber, postalCode, storeId)
    }

    /**
     * The handler receives the new email before the old one, as in this signature.
     */
    fun updateEmail(customerId: String, newEmail: String, oldEmail: String): HandleUcaUpdateEmail {
        return HandleUcaUpdateEmail(delegate, customerId, newEmail, oldEmail)
    }

    fun resetPasswordByEmail(userEmail: String): HandleUcaResetPasswordByEmail {
        return HandleUcaResetPasswordByEmail(delegate, userEmail)
    }

    /**
     * emailId is the second parameter here but the last constructor argument. All of these are
     * Strings, so a misordered change to either list would still compile.
     */
    fun updatePhoneNumber(customerId: String, emailId: String?, oldPhoneNumber: String?, phoneNumber: String, phoneType: String): HandleUcaUpdatePhoneNumber {
        return HandleUcaUpdatePhoneNumber(delegate, customerId, oldPhoneNumber, phoneNumber, phoneType, emailId)
    }

    /**
     * A null address is forwarded as is, without a check.
     */
    fun checkoutAddressTypeAhead(address: String?): HandleCheckoutAddressTypeAhead {
        return HandleCheckoutAddressTypeAhead(delegate, address)
    }

    /**
     * A null customerId is replaced with an empty string, so the handler always gets a non-null
     * String. For example, fetchSavings(null) builds HandleUcaSavingBlocks(delegate, "").
     */
    fun fetchSavings(customerId: String?): HandleUcaSavingBlocks {
        return HandleUcaSavingBlocks(delegate, customerId ?: "")
    }

    /**
     * address may be null. isMarketplace and getPointsAllocationStatus both default to false.
     */
    fun updateOrAddDeliveryAddress(customerId: String, address: Address?,
        isMarketplace: Boolean = false, getPointsAllocationStatus: Boolean = false): HandleUcaUpdateOrAddDeliveryAddress {
        return HandleUcaUpdateOrAddDeliveryAddress(delegate, customerId, address, isMarketplace, getPointsAllocationStatus)
    }

    fun deleteDeliveryAddress(customerId: String, address: Address?): HandleDeleteDeliveryAddress {
        return HandleDeleteDeliveryAddress(delegate, customerId, address)
    }

    /**
     * purposeName is the only one of the last three arguments that cannot be null.
     */
    fun updateSelectedDeliveryAddress(customerId: String,
                                      address: Address?, selectedBannerName: String?, purposeName: SelectedAddress.PurposesName): HandleUcaUpdateSelectedDeliveryAddress {
        return HandleUcaUpdateSelectedDeliveryAddress(delegate, customerId, address, selectedBannerName, purposeName)
    }

    /**
     * forDelivery and forInStore are separate flags, passed exactly as given. isWine defaults to
     * false. The argument order matches the handler's constructor.
     */
    fun updateDeliveryPreferences(zipCode: String,
                                  banner: String,
                                  customerId: String,
                                  storeId: String,
                                  forDelivery: Boolean,
                                  forInStore: Boolean,
                                  isWine: Boolean = false): HandleUCADeliveryPreferences {

        return HandleUCADeliveryPreferences(delegate, zipCode, banner, customerId, storeId, forDelivery, forInStore, isWine)
    }

    /**
     * The phase-2 flag has no default, so every caller must supply it.
     */
    fun fetchDeliveryAddress(customerId: String, isDeliveryGeoCoordinatesPhase2Enabled: Boolean): HandleUcaGetDeliveryAddress {
        return HandleUcaGetDeliveryAddress(delegate, customerId, isDeliveryGeoCoordinatesPhase2Enabled)
    }

    /**
     * Builds the same handler class as updateSubscriptionsData, but through the two-argument
     * constructor. The code and status arguments are all that distinguish the update form.
     */
    fun fetchSubscriptionsData(customerId: String): HandleUcaSubscriptions {
        return HandleUcaSubscriptions(delegate, customerId)
    }

    fun updateSubscriptionsData(customerId: String, subscriptionCode: String, subscriptionStatus: Boolean): HandleUcaSubscriptions {
        return HandleUcaSubscriptions(delegate, customerId, subscriptionCode, subscriptionStatus)
    }

    fun getNewCommunicationPreferences(uuid: String): HandleNewCommunicationPreferences {
        return HandleNewCommunicationPreferences(delegate, uuid)
    }

    /**
     * Fetch form of HandleDietaryPreferences, with no body passed.
     */
    fun getDietaryPreferences(uuid: String, selectedOnly: Boolean): HandleDietaryPreferences {
        return HandleDietaryPreferences(delegate, uuid, selectedOnly)
    }

    /**
     * Reuses HandleDietaryPreferences with selectedOnly fixed to true and the body as a fourth
     * argument. A null body is forwarded as is.
     */
    fun updateDietaryPreferences(uuid: String, preferenceBody: DietaryPreferencesResponse?): HandleDietaryPreferences {
        return HandleDietaryPreferences(delegate, uuid, true, preferenceBody)
    }

    /**
     * Takes the same PreferencesRequest? as updateNewCommunicationPreferences but builds a
     * different handler class.
     */
    fun updateCommunicationPreferences(pref: PreferencesRequest?): HandleOptChoicePreferences {
        return HandleOptChoicePreferences(delegate, pref)
    }

    fun searchEmail(customerEmailSearchRequest: CustomerEmailSearchRequest): HandleEmailSearch {
        return HandleEmailSearch(delegate, customerEmailSearchRequest)
    }

    /**
     * Same request type as searchEmail. The two methods differ only in which handler class they
     * build.
     */
    fun searchEmailV2(customerEmailSearchRequest: CustomerEmailSearchRequest): HandleEmailSearchV2 {
        return HandleEmailSearchV2(delegate, customerEmailSearchRequest)
    }

    fun searchPhoneNo(customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest): HandlePhoneNoSearch {
        return HandlePhoneNoSearch(delegate, customerPhoneNoSearchRequest)
    }

    /**
     * customerID and factorType are accepted in this order but forwarded as factorType, then
     * customerID. requestEmailOtp and callPhoneNumberReinstateApi swap them the same way.
     */
    fun requestMobileOtp(customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest,
                         customerID: String,
                         factorType: String): PPHandleMobileOtpRequest {
        return PPHandleMobileOtpRequest(delegate, customerPhoneNoSearchRequest, factorType, customerID)
    }

    /**
     * Forwarded as requestBody, factorId, customerId, so the two ids trade places relative to this
     * signature. The points flag defaults to false.
     */
    fun requestVerifyOtp(requestBody: PPMobileVerifyRequestBody,
                         customerId: String,
                         factorId: String,
                         getPointAllocationStatus: Boolean = false): PPHandleMobileOtpVerifyRequest {
        return PPHandleMobileOtpVerifyRequest(delegate, requestBody, factorId, customerId, getPointAllocationStatus)
    }

    /**
     * Unlike the other one-time-password methods, this one keeps customerId before factorId.
     */
    fun requestResendMobileOtp(customerId: String, factorId: String): HandlePPResendOtp {
        return HandlePPResendOtp(delegate, customerId, factorId)
    }


    fun updateNewCommunicationPreferences(pref: PreferencesRequest?): HandleNewChoicePreferences {
        return HandleNewChoicePreferences(delegate, pref)
    }

    /**
     * Only requestData and the last three flags have defaults. zipCode, banner, storeId and both
     * fulfilment flags must always be given.
     */
    fun updateFulfilmentPreferences(customerId: String,
                                    requestData: ProfileResponse? = null,
                                    zipCode: String,
                                    banner: String,
                                    storeId: String,
                                    forDelivery: Boolean,
                                    forInStore: Boolean,
                                    shouldSendEmptyPreference: Boolean = false,
                                    isMarketplace: Boolean = false,
                                    pointAllocationStatus :Boolean =false): HandleUcaFulfilmentPreferences {

        // The safe cast as? yields null when delegate is not a Delegate, so the handler can
        // receive null. A null requestData is replaced by a new ProfileResponse(), so the handler
        // never gets a null request.
        return HandleUcaFulfilmentPreferences(delegate as? NWHandlerBaseNetworkModule.Delegate<ProfileResponse>, customerId, requestData ?: ProfileResponse(), zipCode, banner, storeId, forDelivery, forInStore, shouldSendEmptyPreference,
            isMarketplace,pointAllocationStatus)
    }

    fun fetchFamilyMembersDetails(customerId: String): HandleFamilyMemberDetails {
        // Plain as throws ClassCastException when delegate is not a Delegate at all. The
        // ProfileResponse-style type argument is erased at runtime and goes unchecked. The three
        // household methods all use FamilyMembersDetailsResponse.
        return HandleFamilyMemberDetails(delegate as NWHandlerBaseNetworkModule.Delegate<FamilyMembersDetailsResponse>, customerId)
    }

    fun callSendInviteApi(customerId: String, householdId: String, userId: String): HandleFamilyMemberSendInvite {
        return HandleFamilyMemberSendInvite(delegate as NWHandlerBaseNetworkModule.Delegate<FamilyMembersDetailsResponse>, customerId, householdId, userId)
    }

    fun callAcceptInviteApi(customerId: String, invitationId: String): HandleFamilyMemberAcceptInvite {
        return HandleFamilyMemberAcceptInvite(delegate as NWHandlerBaseNetworkModule.Delegate<FamilyMembersDetailsResponse>, customerId, invitationId)
    }
    fun removeOrDeclineHouseholdMember(customerId: String,memberCustomerId:String,householdId:String,invitationId :String,isRemoveMember:Boolean): HandleHouseholdRemoveOrDeclineMember {
        // Removal and decline share this one handler, which receives isRemoveMember along with
        // every id. The delegate is cast with type argument Any.
        return HandleHouseholdRemoveOrDeclineMember(delegate as NWHandlerBaseNetworkModule.Delegate<Any>, customerId,memberCustomerId,householdId,invitationId, isRemoveMember)
    }

    /**
     * The same handler serves both reading and updating push settings, selected by isGetPushInfo.
     * request is nullable and forwarded unchanged.
     */
    fun updateOrGetPushNotificationInfo(customerId: String,request: PushNotificationRequest?, isGetPushInfo: Boolean): HandlePushNotificationCommPreference {
         return HandlePushNotificationCommPreference(delegate, customerId,request,isGetPushInfo)
    }

    fun callPhoneNumberReinstateApi(customerId: String, factorType: String): HandlePhoneNumberReinstate {
        // factorType goes before customerId, the reverse of this signature.
        return HandlePhoneNumberReinstate(delegate, factorType, customerId)
    }

    fun requestEmailOtp(emailOtpRequest: EmailOtpRequest,
                        customerID: String,
                        factorType: String): HandleEmailOtpRequest {
        // Same reordering as requestMobileOtp: factorType precedes customerID in the constructor
        // call.
        return HandleEmailOtpRequest(delegate, emailOtpRequest, factorType, customerID)
    }

    fun fetchMatchingAccounts(customerId: String): HandleMatchingProfile {
        // Each merge-account method casts the delegate to a Delegate typed with its own response
        // model. As with the household methods, only the raw Delegate type is checked at runtime.
        return HandleMatchingProfile(delegate as NWHandlerBaseNetworkModule.Delegate<MatchingProfileResponse>, customerId)
    }

    fun verifyMatchingProfile(request: MatchingProfileVerifyAPIRequest, customerId: String, accountId: String): HandleMatchingProfileVerifyAPI {
        // request comes first in the handler arguments, followed by customerId and accountId, the
        // reverse of this signature's order for request.
        return HandleMatchingProfileVerifyAPI(delegate as NWHandlerBaseNetworkModule.Delegate<MatchingProfileVerifyAPIResponse>, request, customerId, accountId)
    }

    fun mergeAccounts(request: MergeAccountsRequest, customerId: String, accountId: String): HandleMergeAccounts {
        // Same argument order as verifyMatchingProfile: request, customerId, accountId.
        return HandleMergeAccounts(delegate as NWHandlerBaseNetworkModule.Delegate<MergeAccountsResponse>, request, customerId, accountId)
    }

    fun getMergeAccountStatus(customerId: String): HandleMergeAccountStatus {
        return HandleMergeAccountStatus(delegate as NWHandlerBaseNetworkModule.Delegate<MergeAccountStatusResponse>, customerId)
    }

    fun updateMergeAccountSkipStatus(customerId: String): HandleMergeAccountSkipStatus {
        // Takes only customerId. Any skip value is left to the handler.
        return HandleMergeAccountSkipStatus(delegate as NWHandlerBaseNetworkModule.Delegate<MergeAccountSkipStatusResponse>, customerId)
    }
}
