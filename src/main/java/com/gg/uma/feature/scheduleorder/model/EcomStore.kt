/*
 * Wraps the store features of one e-commerce delivery store.
 */
package com.gg.uma.feature.scheduleorder.model

import com.dornerel.mcommerce.android.model.EcomDeliveryStore.StoreFeatures

data class EcomStore(val storeFeatures: StoreFeatures)
