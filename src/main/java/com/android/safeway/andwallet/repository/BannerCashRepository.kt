/*
 * Fetches one page of banner cash history per call and hands the outcome back through a LiveData.
 * getTransactions builds a HandleGetBannerCashTransactions that carries the page, the customer id
 * and a callback, starts it, and returns the LiveData at once. The handler supplies the URL, the
 * query and the response class, and routes the network result or error into that callback, which
 * posts it.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.safeway.andwallet.model.bannercash.TransactionHistoryResponse
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.data.DataWrapper

/**
 * Reads the banner cash account's history from the wallet's back end (GET
 * <baseUrl>/bannercash/transactions?fdCustomerId=..&page=..). Each call starts one request and
 * returns a fresh LiveData that receives one DataWrapper, SUCCESS with the page or FAILED with the
 * error's text and HTTP status.
 */
class BannerCashRepository(private val settings: WalletSettings) {

    fun getTransactions(page: Int, fdCustomerId: String): LiveData<DataWrapper<TransactionHistoryResponse>> {
        val transactions = MutableLiveData<DataWrapper<TransactionHistoryResponse>>()
        // postValue accepts calls from any thread and delivers on the main thread; the LiveData
        // keeps the value, so an observer attached after the answer still receives it.
        HandleGetBannerCashTransactions(settings, page, fdCustomerId) { transactions.postValue(it) }
            .startNwConnection()
        return transactions
    }

    private class HandleGetBannerCashTransactions(
        private val settings: WalletSettings,
        private val page: Int,
        private val fdCustomerId: String,
        private val onDone: (DataWrapper<TransactionHistoryResponse>) -> Unit
    ) : NWHandler<TransactionHistoryResponse>() {

        override fun getResponseType(): Class<TransactionHistoryResponse> =
            TransactionHistoryResponse::class.java

        /**
         * trimEnd avoids a double slash: a baseUrl ending in ".../api/" gives
         * ".../api/bannercash/transactions".
         */
        override fun getUrl(): String = settings.baseUrl.trimEnd('/') + "/bannercash/transactions"

        /**
         * Page 2 for customer "abc" sends fdCustomerId=abc and page=2.
         */
        override fun getQueryParameters(): List<Pair<String, String>> =
            listOf("fdCustomerId" to fdCustomerId, "page" to page.toString())

        override fun returnResult(res: BaseNetworkResult<TransactionHistoryResponse>) {
            onDone(DataWrapper(res.outputContent, DataWrapper.STATUS.SUCCESS))
        }

        override fun returnError(error: BaseNetworkError) {
            onDone(
                DataWrapper(
                    status = DataWrapper.STATUS.FAILED,
                    message = error.errorString,
                    errorCode = error.httpStatus.toString()
                )
            )
        }
    }
}
