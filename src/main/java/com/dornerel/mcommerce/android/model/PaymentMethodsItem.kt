package com.dornerel.mcommerce.android.model

/**
 * One wallet card of SubscriptionPaymentWalletDetailsResponse.paymentMethods. The response is
 * parsed but none of its fields are read, so none are kept.
 */
class PaymentMethodsItem
