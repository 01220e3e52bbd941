package com.dornerel.authenticator.token.model

/**
 * The OAuth client that token requests are made for: the token endpoint (tokenUri, relative to
 * hostName when it is not a full address), the authentication or discovery address, the client
 * credentials, and the scope and grant type to ask for. An MFA client has no secret.
 */
data class ClientMap(
    val hostName: String?,
    val tokenUri: String?,
    val authNUrl: String?,
    val clientId: String?,
    val clientSecret: String?,
    val isMfaClient: Boolean = false,
    val scope: String? = null,
    val grantType: String? = null
)
