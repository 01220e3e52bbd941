package com.dornerel.mcommerce.android.model.account

/** A store of the customer's account, as the store-selection screen receives it; no field of it is read yet. */
class Store
