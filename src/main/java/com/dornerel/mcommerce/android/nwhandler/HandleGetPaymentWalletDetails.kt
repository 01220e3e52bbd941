package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_PAYMENT

/**
 * Fetches the payment methods in the customer's wallet, asked as [config] says (user, store,
 * token category and method); the same call as FPRepository's wallet fetch.
 */
class HandleGetPaymentWalletDetails(delegate: ExternalNWDelegate?, config: FpPaymentApiConfigModel? = null) :
    HandleRepositoryCall<PaymentWalletDetailsResponse>(
        delegate, SERVICE_PAYMENT, "/wallet", PaymentWalletDetailsResponse::class.java,
        config?.method ?: NetworkModuleHttpMethods.GET, null,
        listOfNotNull(
            config?.userId?.let { "userId" to it },
            config?.storeId?.let { "storeId" to it },
            config?.accessTokenCategory?.let { "accessTokenCategory" to it }
        )
    )
