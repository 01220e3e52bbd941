package com.dornerel.mcommerce.android.model.catalog

import com.google.gson.annotations.SerializedName

/**
 * A made-to-order product's modifier as the catalogue sends it (e.g. "Choose your bread"): pick
 * between [minSelect] and [maxSelect] of its [options]; [controlType] is "radio" (one pick) or
 * "checkbox"; modifiers and options are shown in [sortOrder].
 */
data class ProductModifier(
    @SerializedName("name") val name: String? = null,
    @SerializedName("subHeading") val subHeading: String? = null,
    @SerializedName("minSelect") val minSelect: Int = 0,
    @SerializedName("maxSelect") val maxSelect: Int = 0,
    @SerializedName("controlType") val controlType: String? = null,
    @SerializedName("sortOrder") val sortOrder: Int = 0,
    @SerializedName("options") val options: List<ModifierOption>? = null
)

/**
 * One option of a [ProductModifier]: its [upc], the add-on [price] and [calories], whether it is
 * picked by [default], its stock ([channelInventory]) and, on a wrapper product, the factors that
 * scale the other options' prices and calories ([priceFactor], [caloriesFactor]; e.g. a footlong
 * doubles the toppings).
 */
data class ModifierOption(
    @SerializedName("name") val name: String? = null,
    @SerializedName("upc") val upc: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("calories") val calories: Int? = null,
    @SerializedName("default") val default: Boolean = false,
    @SerializedName("sortOrder") val sortOrder: Int = 0,
    @SerializedName("channelInventory") val channelInventory: CatalogProduct.ChannelInventoryCounts? = null,
    @SerializedName("priceFactor") val priceFactor: Double? = null,
    @SerializedName("caloriesFactor") val caloriesFactor: Double? = null
)

/** One step of a product sold by weight: the [weight] and the [price] at that weight. */
data class IncrementPrice(
    @SerializedName("weight") val weight: String? = null,
    @SerializedName("price") val price: String? = null
)
