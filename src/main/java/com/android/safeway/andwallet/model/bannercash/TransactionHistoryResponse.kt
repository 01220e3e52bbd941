package com.android.safeway.andwallet.model.bannercash

import java.io.Serializable

/**
 * One page of the banner cash account's history: the transactions grouped by the purchase,
 * reload, activation or refund they belong to, and where this page stands among all pages.
 * Serializable, so a screen can hand a loaded page on in its arguments. balance is what the
 * account holds now, accountCreditGroupBalance the part of it that came as account credit.
 */
data class TransactionHistoryResponse(
    val pages: Pages? = null,
    val parentTransactions: List<ParentTransaction>? = null,
    val balance: Double = 0.0,
    val accountCreditGroupBalance: Double = 0.0
) : Serializable {

    /** currentPage of totalPages, both counted from 1. */
    data class Pages(
        val currentPage: Int = 0,
        val totalPages: Int = 0
    ) : Serializable

    /**
     * A purchase ("SALE"), "RELOAD", "ACTIVATION" or refund, at transactionDateTime
     * (yyyy-MM-dd'T'HH:mm:ssZ), for the order orderId where there is one.
     */
    data class ParentTransaction(
        val transactionDateTime: String? = null,
        val transactionType: String? = null,
        val orderId: String? = null,
        val transactions: List<Transaction>? = null
    ) : Serializable

    /** One movement of money: its approved amount and the kind of payment (e.g. "AC_COA"). */
    data class Transaction(
        val approvedAmount: Double = 0.0,
        val paymentSubType: String? = null
    ) : Serializable
}
