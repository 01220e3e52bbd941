package com.dornerel.mcommerce.android.model.slot

/**
 * The delivery-subscription part of a next-available-slots answer
 * (NextAvailableSlotsResponse.subscriptionDetails). The app reads none of its fields, so none are
 * kept.
 */
class SubscriptionDetailsPrebook
