package com.dornerel.authenticator.customeridentity.interfaces

import com.dornerel.authenticator.customeridentity.model.Error

/** Answer of a grocery access token request: the token (JWT text), or why there is none. */
interface GroceryAccessTokenStatus {
    fun success(groceryJwtToken: String)
    fun failed(reason: Error)
}
