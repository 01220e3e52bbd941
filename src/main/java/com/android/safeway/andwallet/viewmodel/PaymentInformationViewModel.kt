package com.android.safeway.andwallet.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.android.safeway.andwallet.util.configurations.WalletSettings

/**
 * View model of the payment information screen (wallet_payment_information_fragment). A tap on a
 * payment method row or on a drawer's close link posts the matching [CALLBACK] to [event], which
 * the screen observes to open that flow or close the drawer.
 */
class PaymentInformationViewModel(
    val walletSettings: WalletSettings,
    application: Application
) : BaseObservableViewModel(application) {

    // Events posted to observers of [event]
    enum class CALLBACK {
        NONE, CREDIT_DEBIT_FLOW, PAYPAL_FLOW, EBT_FLOW, DIRECT_SPEND_FLOW, FSA_HSA_FLOW,
        REMOVE_SUBSTITUTIONS_DRAWER
    }

    var event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    /**
     * How many direct-spend cards the tender response listed; the screen's timed PayPal notice
     * shows only when it is above zero.
     */
    var dsCardCountViaTenderResponse: Int = 0

    fun creditNdebitFlowClick() {
        event.value = CALLBACK.CREDIT_DEBIT_FLOW
    }

    fun loadPaypal() {
        event.value = CALLBACK.PAYPAL_FLOW
    }

    fun ebtFlowClick() {
        event.value = CALLBACK.EBT_FLOW
    }

    fun directSpendFlow() {
        event.value = CALLBACK.DIRECT_SPEND_FLOW
    }

    fun loadFsaHsaCard() {
        event.value = CALLBACK.FSA_HSA_FLOW
    }

    fun removeSubstitutionsButtonDrawer() {
        event.value = CALLBACK.REMOVE_SUBSTITUTIONS_DRAWER
    }
}
