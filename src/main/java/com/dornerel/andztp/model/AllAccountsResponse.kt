package com.dornerel.andztp.model

/**
 * The user's payment accounts, the default one's fdAccountId, and which payment kinds the banner
 * offers.
 */
data class AllAccountsResponse(
    val ack: String?,
    val defaultCard: String?,
    val achEnabled: Boolean?,
    val prepaidEnabled: Boolean?,
    val cardEnabled: Boolean?,
    val accounts: List<Account>?,
    val errors: List<Error>?
)
