/*
 * Lets CustomerIdentityHelper's access token request be handed on as a plain two-argument
 * function. GroceryTokenRepositoryDefinition builds one around CustomerIdentityHelper itself.
 */
package com.dornerel.pharmacy.di

import com.dornerel.authenticator.customeridentity.CustomerIdentityHelper
import com.dornerel.authenticator.customeridentity.interfaces.GroceryAccessTokenStatus

// Bound reference to CustomerIdentityHelper.getAccessToken
internal class GetAccessTokenFunction(private val receiver: CustomerIdentityHelper) :
    Function2<Boolean, GroceryAccessTokenStatus, Unit> {
    /**
     * Both arguments are forwarded unchanged, so the result is Unit.
     */
    override fun invoke(forceRefresh: Boolean, status: GroceryAccessTokenStatus) {
        return receiver.getAccessToken(forceRefresh, status)
    }
}
