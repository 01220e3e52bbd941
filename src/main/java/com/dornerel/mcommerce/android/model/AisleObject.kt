package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A store aisle / department of the "shop by aisle" tree: id, name and images, its parent, whether
 * it holds products, the deal flags (BOGO department, club specials) and its place in the list.
 * [itemType] 1 marks a top-level department row, 2 a group without products.
 */
data class AisleObject(
    @SerializedName("id") var id: String,
    @SerializedName("name") var name: String? = null
) : Serializable {
    @SerializedName("image")
    var image: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("parentAisleId")
    var parentAisleId: String? = null

    @SerializedName("catalogUrlName")
    var catalogUrlName: String? = null

    @SerializedName("hasProducts")
    var hasProducts: Boolean = false

    @SerializedName("aBogoDept")
    var aBogoDept: Int = 0

    @SerializedName("clubSpecials")
    var clubSpecials: Int = 0

    @SerializedName("sortOrder")
    var sortOrder: Int? = null

    var itemType: Int = 0

    /** Whether the department's sub-aisles are shown. */
    var categoryExpanded: Boolean = false

    /** The expand icon of the department's row: up while its sub-aisles are shown, else down. */
    val categoryExpandedDrawable: Int
        get() = if (categoryExpanded) com.dornerel.mcommerce.android.R.drawable.ic_arrow_up_uma
        else com.dornerel.mcommerce.android.R.drawable.ic_arrow_down_uma

    /** What screen readers say for the aisle's row: its name, announced as a button. */
    val contentDescription: String
        get() = com.gg.uma.util.Util.getTextAsButton(name.orEmpty())
}
