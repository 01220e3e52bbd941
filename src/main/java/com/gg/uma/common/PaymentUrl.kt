package com.gg.uma.common

import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.util.Settings
import java.security.SecureRandom

/** The payment page's address (eRums paymentV2Url) for the signed-in customer, in a payment mode. */
interface PaymentUrl {

    /** Stores a new four-digit prand and fills the page's address with it, the customer, [paymentMode] and the store. */
    fun getPaymentUrl(mAccountRepository: AccountRepository, paymentMode: String): String {
        // nextInt(9000) gives 0..8999, so the prand is always four digits, 1000..9999. It is stored
        // before formatting so preferences and the URL carry the same value.
        PaymentPreferences.getInstance().prand = (SecureRandom().nextInt(9000) + 1000).toString()
        // Arguments are positional and must follow the placeholder order in paymentV2Url. A
        // missing token becomes an empty string.
        return String.format(
            Settings.getServerEnv().eRumsEnv.paymentV2Url,
            mAccountRepository.getSafeCustGuid(),
            PaymentPreferences.getInstance().prand,
            mAccountRepository.getSafeCustGuid(),
            "/" + PaymentPreferences.getInstance().tid,
            paymentMode,
            UserSession.getToken()?.rawValue ?: "",
            UserPreferences(Settings.GetSingltone().appContext).getStoreId().toString()
        )
    }
}
