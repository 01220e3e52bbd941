package com.dornerel.andztp.model

/**
 * One payment account of the user: type "ACH", "PREPAID" or "CREDIT" with the matching detail,
 * status "ACTIVE" when it can pay. sortPriority orders the payments list (set by the screen).
 */
data class Account(
    val fdAccountId: String?,
    val type: String?,
    val status: String?,
    val ach: Ach?,
    val prepaid: PrePaid?,
    val credit: Credit?
) {
    var sortPriority: Int = 0
}

/** source is the bank's name. */
data class Ach(val accountNumber: String?, val source: String?)

data class PrePaid(val balance: Balance?)

data class Balance(val currentBalance: Double?)
