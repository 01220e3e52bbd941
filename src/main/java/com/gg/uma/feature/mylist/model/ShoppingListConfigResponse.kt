/*
 * Wraps the Feature flags found under the JSON key "features".
 */
package com.gg.uma.feature.mylist.model

import com.google.gson.annotations.SerializedName

data class ShoppingListConfigResponse(@SerializedName("features") val features: Feature)
