package com.dornerel.mcommerce.android.model

/**
 * The card block of a FreshPass subscription request (CreateSubscriptionRequest.creditCardInfo).
 * No caller fills it, so it stays null and Gson leaves it out of the body; no fields are kept.
 */
class CreditCardInfo
