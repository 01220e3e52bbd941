package com.dornerel.mcommerce.android.model

/**
 * The other payment options of SubscriptionPaymentWalletDetailsResponse. The response is parsed
 * but none of its fields are read, so none are kept.
 */
class AdditionalPaymentMethods
