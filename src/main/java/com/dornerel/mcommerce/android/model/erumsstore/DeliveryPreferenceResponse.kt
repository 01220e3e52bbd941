package com.dornerel.mcommerce.android.model.erumsstore

/** Answer of saving the cart's delivery preference; the callers only need its arrival. */
class DeliveryPreferenceResponse
