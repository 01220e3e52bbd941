package com.dornerel.mcommerce.android.model

/** Answer of the referral-code call; no field of it is read yet. */
class ReferralDataResponse
