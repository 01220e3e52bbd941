package com.dornerel.mcommerce.android.model

/** Answer of the enrollment-details call for a subscription plan; no screen reads a field of it yet. */
class UserEnrollmentDetails
