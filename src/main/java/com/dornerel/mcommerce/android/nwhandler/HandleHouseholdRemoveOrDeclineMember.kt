package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA

/**
 * With [isRemoveMember], removes [memberCustomerId] from the household [householdId]; otherwise
 * declines the invitation [invitationId]. The answer is the household's members (the calls
 * ProfileRepository makes).
 */
class HandleHouseholdRemoveOrDeclineMember(
    delegate: ExternalNWDelegate?,
    customerId: String,
    memberCustomerId: String,
    householdId: String,
    invitationId: String,
    isRemoveMember: Boolean
) : HandleRepositoryCall<FamilyMembersDetailsResponse>(
    delegate, SERVICE_UCA,
    if (isRemoveMember) "/customers/$customerId/household/$householdId/members/$memberCustomerId"
    else "/customers/$customerId/household/invitations/$invitationId",
    FamilyMembersDetailsResponse::class.java,
    if (isRemoveMember) NetworkModuleHttpMethods.DELETE else NetworkModuleHttpMethods.POST,
    if (isRemoveMember) null else mapOf("consent" to "DECLINE")
)
