package com.dornerel.mcommerce.android.model

/** Answer of creating a subscription with a discount code; no screen reads a field of it yet. */
class CreateDiscountedSubscriptionResponse
