package com.dornerel.mcommerce.android.model

/**
 * The partner-offers section of the AEM loyalty hub. The app only checks for its presence; none of
 * its fields are read, so none are kept.
 */
class PartnerOffers
