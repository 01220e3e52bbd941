package com.dornerel.mcommerce.android.repository

/** Promotions of the shopping program; the main screen holds one for its promo features. */
class PromoRepository
