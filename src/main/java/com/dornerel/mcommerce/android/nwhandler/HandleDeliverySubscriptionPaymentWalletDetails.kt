/*
 * Builds the request that fetches a customer's payment methods for the subscription wallet. The
 * endpoint is built from customerId. The headers come from the base handler, with the subscription
 * key's value swapped for the wallet token vault key, and then request-id, client-name and store
 * headers are appended. The query adds the payment method context and a default view to the base
 * parameters. Errors go to the base handler first and are then logged under this class's tag.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.SubscriptionPaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.util.Settings

class HandleDeliverySubscriptionPaymentWalletDetails (
    delegate: Delegate<SubscriptionPaymentWalletDetailsResponse>?,
    val customerId: String,
    val paymentMethodContextValue: String
) : UCAHandlerBase<SubscriptionPaymentWalletDetailsResponse>(delegate) {

    override fun getEndPoint(): String = "/customers/$customerId/payment-methods"

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // The base list is copied before it is edited, so the swap and the appends below change
        // only this copy.
        val headers = super.getHeaders().toMutableList()
        // Swap the default subscription key for the wallet token vault key
        headers.forEachIndexed { index, header ->
            if (header.first == subscriptionKey) {
                // The header name is kept and only its value is replaced. Assigning by index does
                // not change the list's size while forEachIndexed walks it. The match on the
                // header name is exact, so if no such header is present, no key header is added.
                headers[index] =
                    Pair(
                        header.first,
                        Settings.getServerEnv().getWalletTokenVaultEnv().getSubscriptionKey()
                    )
            }
        }
        // These are appended after the swap loop, so the loop never inspects or changes them.
        headers.add(Pair(first = xSwyRequestId,
            second ="REQUEST_ID_PLACEHOLDER"))
        headers.add(Pair(first ="x-swy-client-name", second = MobileAndroidShop))
        headers.add(Pair(first = storeId,  second = storeIdValue))
        return headers
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> =
        super.getQueryParameters().toMutableList().apply {
            // Base parameters come first, and these two are appended after them.
            add(Pair(paymentMethodContext, paymentMethodContextValue))
            add(Pair(pageViewContext, DEFAULT_VIEW))
        }

    override fun returnError(error: BaseNetworkError) {
        // The base error handling runs before the error is logged.
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getResponseType(): Class<SubscriptionPaymentWalletDetailsResponse> =
        SubscriptionPaymentWalletDetailsResponse::class.java

    override fun getService(): Int = 3

    companion object {
        private val TAG = HandleDeliverySubscriptionPaymentWalletDetails::class.java.simpleName
    }
}

/** Request parameter constants */
private const val paymentMethodContext = "paymentMethodContext"
private const val pageViewContext = "pageViewContext"

private const val MobileAndroidShop = "mobile-android-shop"
private const val xSwyRequestId = "x-swy-request-id"
private const val storeId = "storeId"
private const val storeIdValue = "9999"
private const val subscriptionKey = "Ocp-Apim-Subscription-Key"
private const val DEFAULT_VIEW = "DEFAULT_VIEW"
