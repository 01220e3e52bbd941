/*
 * Loads a customer's paged transaction history and flattens it into date headers and amount rows
 * for BannerCashHistoryAdapter. getBannerCashHistory needs fdCustomerId to be set first; it
 * observes the repository's LiveData. On success it passes the response to
 * setBannerCashHistoryAdapter, and on any other status it posts ERROR to event.
 * setBannerCashHistoryAdapter advances nextPage, appends rows to bannerCashItems (which grows
 * across calls) and hands that list to the current adapter. Factory supplies the settings,
 * application and repository needed to construct the view model.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.adapter.BannerCashHistoryAdapter
import com.android.safeway.andwallet.model.BannerCashHistoryCredit
import com.android.safeway.andwallet.model.BannerCashHistoryTime
import com.android.safeway.andwallet.model.BannerCashItem
import com.android.safeway.andwallet.model.bannercash.TransactionHistoryResponse
import com.android.safeway.andwallet.repository.BannerCashRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.core.component.data.DataWrapper

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class BannerCashHistoryViewModel(
    val settings: WalletSettings,
    application: Application,
    private val getBannerCashRepository: BannerCashRepository
) : BaseObservableViewModel(application) {
    /**
     * The setter notifies data binding only when a different adapter, by equals, is assigned.
     * Changing items on the current adapter does not pass through this setter.
     */
    @get:Bindable
    var bannerCashHistoryAdapter = BannerCashHistoryAdapter(emptyList())
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.bannerCashHistoryAdapter)
            }
        }
    /**
     * While this is null, getBannerCashHistory returns without making a request.
     */
    var fdCustomerId: String? = null
    /**
     * This is the page to request next, or -1 when there are no more pages. For example,
     * currentPage 2 of totalPages 3 gives 3, and 3 of 3 gives -1. It is left unchanged when a
     * response carries no pages.
     */
    var nextPage = 1

    // Events posted to observers of [event]
    enum class CALLBACK {
        /**
         * Of these values, this class itself posts only ERROR.
         */
        NONE, HIDE_PROGRESS, SHOW_PROGRESS, ERROR
    }

    /**
     * Rows from each processed response are appended here, and this class never clears the list.
     */
    private val bannerCashItems = mutableListOf<BannerCashItem>()
    var accountCreditGroupBalance = ""

    /**
     * This starts as NONE, so observers receive NONE when they first subscribe.
     */
    var event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    companion object {
        const val fdCustomerId = "fdCustomerId"
        const val BALANCE = "BALANCE"
        const val ACCOUNT_CREDIT_GROUP_BALANCE = "ACCOUNT_CREDIT_GROUP_BALANCE"
        const val TRANSACTION_RESPONSE = "TRANSACTION_RESPONSE"
    }

    /**
     * Underlines the first case-insensitive match of clickableText. For example, inputText "Used
     * on Order 5" with clickableText "order 5" gives start 8 and end 15. clickableText must occur
     * in inputText, because indexOf returns -1 when there is no match.
     */
    private fun makeSpannableText(inputText: String, clickableText: String): SpannableString {
        val sb = SpannableString(inputText)
        val start = inputText.indexOf(clickableText, ignoreCase = true)
        val end = start + clickableText.length
        sb.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb
    }

    /**
     * Each parent transaction contributes an optional date header and then one row per child
     * transaction, chosen by the parent's transactionType. Rows go to the end of the shared list,
     * so successive pages extend the same history.
     */
    fun setBannerCashHistoryAdapter(bannerCashHistoryResponse: TransactionHistoryResponse) {
        bannerCashHistoryResponse.pages?.let {
            // For example, currentPage 1 of totalPages 1 yields -1.
            nextPage = if (it.currentPage < it.totalPages) it.currentPage + 1 else -1
        }
        val parentTransactions = bannerCashHistoryResponse.parentTransactions
        if (parentTransactions != null) {
            // The trailing Z parses a numeric zone offset such as -0800, so a transactionDateTime
            // without an offset fails to parse.
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            // This starts empty on every call, so the first dated parent of each page always gets
            // its own header.
            var previousDate = ""

            parentTransactions.forEach { parentTransactionsItem ->
                var isDateAlreadyAdded = false

                // An IllegalArgumentException, such as one from a malformed date string, ends
                // processing of this parent only. Rows already added for it stay, and the loop
                // moves on to the next parent.
                try {
                    val transactiondate = convertDateToString(formatter.parseDateTime(parentTransactionsItem.transactionDateTime))
                    // Consecutive parents that fall on the same formatted day share one header.
                    // Only a change of day adds a new header.
                    if (transactiondate != previousDate) {
                        bannerCashItems.add(BannerCashHistoryTime(transactiondate))
                        isDateAlreadyAdded = true
                        previousDate = transactiondate
                    }
                    parentTransactionsItem.transactions?.forEach { transactionsItem ->
                        when (parentTransactionsItem.transactionType) {
                            "SALE" -> {
                                // Sale rows show the account_used text with the order_number text
                                // underlined, and the amount is prefixed with "-$". The third
                                // argument is false and the fifth is true.
                                val spannable = makeSpannableText(
                                    getApplication<Application>().getString(
                                        R.string.account_used,
                                        parentTransactionsItem.orderId
                                    ),
                                    getApplication<Application>().getString(
                                        R.string.order_number,
                                        parentTransactionsItem.orderId
                                    )
                                )
                                bannerCashItems.add(
                                    BannerCashHistoryCredit(
                                        spannable,
                                        "-$" + Utils.getValueUptoTwoDecimalDigits(
                                            transactionsItem.approvedAmount.toString()
                                        ),
                                        false,
                                        isDateAlreadyAdded,
                                        true
                                    )
                                )
                            }
                            "RELOAD", "ACTIVATION" -> {
                                // Reload and activation rows use the fixed label "Added" and omit
                                // the fifth argument. The third argument is true only when
                                // approvedAmount is zero or greater.
                                bannerCashItems.add(
                                    BannerCashHistoryCredit(
                                        SpannableString("Added"),
                                        "+$" + Utils.getValueUptoTwoDecimalDigits(
                                            transactionsItem.approvedAmount.toString()
                                        ),
                                        transactionsItem.approvedAmount >= 0.0,
                                        isDateAlreadyAdded
                                    )
                                )
                            }
                            // Any other transaction type is shown as a refund for the order
                            else -> {
                                // Built the same way as the sale label but from account_refunded.
                                // The amount gets a "+$" prefix, and the third argument is always
                                // true.
                                val spannable = makeSpannableText(
                                    getApplication<Application>().getString(
                                        R.string.account_refunded,
                                        parentTransactionsItem.orderId
                                    ),
                                    getApplication<Application>().getString(
                                        R.string.order_number,
                                        parentTransactionsItem.orderId
                                    )
                                )
                                bannerCashItems.add(
                                    BannerCashHistoryCredit(
                                        spannable,
                                        "+$" + Utils.getValueUptoTwoDecimalDigits(
                                            transactionsItem.approvedAmount.toString()
                                        ),
                                        true,
                                        isDateAlreadyAdded,
                                        true
                                    )
                                )
                            }
                        }
                        // Only the first transaction under a new date carries the date flag
                        isDateAlreadyAdded = false
                    }
                } catch (exp: IllegalArgumentException) {
                }
            }
        }
        // The adapter receives the same accumulated list object each time, so it holds rows from
        // every page processed so far.
        bannerCashHistoryAdapter.items = bannerCashItems
    }

    /**
     * Formats a date as an abbreviated month, the unpadded day, a comma and the year. For example,
     * month 3 and day 7 give "Mar 7, " followed by the year. A null input returns an empty string.
     */
    private fun convertDateToString(parseDateTime: DateTime?): String {
        val dateBuilder = StringBuilder()
        parseDateTime?.let {
            // Joda's monthOfYear ranges from 1 to 12, so one of the named months always matches
            // for a parsed date.
            when (it.monthOfYear) {
                1 -> {
                    dateBuilder.append("Jan ")
                }
                2 -> {
                    dateBuilder.append("Feb ")
                }
                3 -> {
                    dateBuilder.append("Mar ")
                }
                4 -> {
                    dateBuilder.append("Apr ")
                }
                5 -> {
                    dateBuilder.append("May ")
                }
                6 -> {
                    dateBuilder.append("Jun ")
                }
                7 -> {
                    dateBuilder.append("Jul ")
                }
                8 -> {
                    dateBuilder.append("Aug ")
                }
                9 -> {
                    dateBuilder.append("Sep ")
                }
                10 -> {
                    dateBuilder.append("Oct ")
                }
                11 -> {
                    dateBuilder.append("Nov ")
                }
                12 -> {
                    dateBuilder.append("Dec ")
                }
                else -> {
                }
            }
            dateBuilder.append(it.dayOfMonth)
            dateBuilder.append(", " + it.year)
        }

        return dateBuilder.toString()
    }

    internal fun getFinalAmount(bannerCashHistoryResponse: TransactionHistoryResponse) {
        val parentTransactions = bannerCashHistoryResponse.parentTransactions
        if (parentTransactions != null) {
            parentTransactions.forEach { parentTransactionsItem ->
                try {
                    parentTransactionsItem.transactions?.forEach { transactionsItem ->
                        when (parentTransactionsItem.transactionType) {
                            "SALE" -> {
                                if (transactionsItem.paymentSubType == "AC_COA" || transactionsItem.paymentSubType == "AC_REFUND") {
                                    if (transactionsItem.paymentSubType == "AC_COA") {
                                    } else if (transactionsItem.paymentSubType == "AC_REFUND") {
                                    }
                                }
                            }
                            "RELOAD" -> {
                            }
                            "ACTIVATION" -> {
                            }
                            else -> {
                            }
                        }
                    }
                } catch (exp: IllegalArgumentException) {
                }
            }
        }
    }

    /**
     * Each call registers another observeForever observer, which has no lifecycle owner to remove
     * it, so earlier observers keep receiving their responses. A success that carries null data
     * changes nothing, and every non-success status posts ERROR. Callers can pass nextPage to
     * fetch the following page.
     */
    internal fun getBannerCashHistory(page: Int = 1)  {
        fdCustomerId?.let {
            getBannerCashRepository.getTransactions(page, it).observeForever { response ->
                when {
                    response.status == DataWrapper.STATUS.SUCCESS -> {
                        response.data?.let {
                            setBannerCashHistoryAdapter(it)
                        }
                    }
                    else -> {
                        event.value = CALLBACK.ERROR
                    }
                }
            }
        }
    }

    /**
     * create ignores modelClass and always returns a BannerCashHistoryViewModel cast to T.
     */
    class Factory(
        private val settings: WalletSettings,
        private val application: Application,
        private val getBannerCashRepository: BannerCashRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BannerCashHistoryViewModel(
                settings, application, getBannerCashRepository
            ) as T
        }
    }
}
