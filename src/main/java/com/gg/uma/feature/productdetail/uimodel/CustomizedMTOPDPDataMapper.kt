package com.gg.uma.feature.productdetail.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.ModifierOption
import com.dornerel.mcommerce.android.model.catalog.ProductModifier
import com.dornerel.mcommerce.android.util.BannerUtils
import java.util.Locale

/**
 * Turns a made-to-order product's modifiers (as the catalogue sends them) into the rows of the
 * product details list: per modifier a header row ([MTOModifiersUiModel]) holding its options
 * ([MTOOptionsUiModel], radio or checkbox rows). Also the small texts those rows show.
 */
class CustomizedMTOPDPDataMapper {

    /**
     * One [MTOModifiersUiModel] per modifier, in the given order; the first is at list position
     * [parentPosition] (the next ones follow), which the options keep as their parentPositon.
     * Opened from the cart ([isFromCartOrCheckPreferenceChanged]), the options whose UPC is in
     * [cartOptUpcList] are checked; else an in-stock default option is. [isWrapperProduct] marks the
     * options of a wrapper product (their factors scale the other options).
     */
    fun getCustomizedMTOPDPUiData(
        modifiers: List<ProductModifier>?,
        parentPosition: Int,
        cartOptUpcList: List<OptionsItem>,
        isFromCartOrCheckPreferenceChanged: Boolean,
        isWrapperProduct: Boolean
    ): List<BaseUiModel> = modifiers.orEmpty().mapIndexed { index, modifier ->
        val position = parentPosition + index
        val options = modifier.options.orEmpty().sortedBy { it.sortOrder }.map { option ->
            toOptionUiModel(option, modifier, position, cartOptUpcList, isFromCartOrCheckPreferenceChanged, isWrapperProduct)
        }
        val checkedCount = options.count { it.isChecked }
        MTOModifiersUiModel(
            name = modifier.name.orEmpty(),
            subHeading = modifier.subHeading.orEmpty(),
            minSelect = modifier.minSelect,
            maxSelect = modifier.maxSelect,
            controlType = modifier.controlType.orEmpty(),
            options = options,
            parentPositon = position,
            mRequiredOptionSelectedCount = if (isFromCartOrCheckPreferenceChanged && checkedCount > 0) checkedCount else -1,
            uiType = R.layout.item_mto_modifier_header_layout
        )
    }

    private fun toOptionUiModel(
        option: ModifierOption,
        modifier: ProductModifier,
        parentPosition: Int,
        cartOptUpcList: List<OptionsItem>,
        fromCart: Boolean,
        isWrapperProduct: Boolean
    ): MTOOptionsUiModel {
        val outOfStock = isOutOfStock(option.channelInventory)
        val itemBasePrice = option.price ?: 0.0
        val itemBaseCalories = option.calories ?: 0
        val basePrice = itemBasePrice.toString()
        val price = formatPrice(basePrice)
        val calories = if (itemBaseCalories > 0) {
            String.format(BannerUtils.getString(R.string.mto_basic_calories), itemBaseCalories.toString())
        } else ""
        val checked = !outOfStock && if (fromCart) {
            cartOptUpcList.any { it.upcId == option.upc }
        } else {
            option.default
        }
        return MTOOptionsUiModel(
            name = option.name.orEmpty(),
            price = price,
            basePrice = basePrice,
            baseCalories = calories,
            itemBasePrice = itemBasePrice,
            itemBaseCalories = itemBaseCalories,
            priceFactor = option.priceFactor ?: 0.0,
            caloriesFactor = option.caloriesFactor ?: 0.0,
            upcId = option.upc.orEmpty(),
            contentDesc = listOf(option.name.orEmpty(), price, calories).filter { it.isNotEmpty() }.joinToString(", "),
            default = option.default,
            isOutOfStock = outOfStock,
            isWrapperProduct = isWrapperProduct,
            isChecked = checked,
            disableView = outOfStock,
            parentPositon = parentPosition,
            minSelect = modifier.minSelect,
            maxSelect = modifier.maxSelect,
            uiType = if (modifier.controlType == CONTROL_TYPE_RADIO) R.layout.item_mto_radio_btn_layout else R.layout.item_mto_checkbox_layout
        )
    }

    /** The option's spoken text with its state, e.g. "Cheddar, +$0.50, radio button, selected". */
    fun updateContentDescForSelectedState(contentDesc: String, isRadioButton: Boolean, isChecked: Boolean): String {
        val control = if (isRadioButton) "radio button" else "checkbox"
        val state = if (isChecked) "selected" else "not selected"
        return "$contentDesc, $control, $state"
    }

    /** An option is out of stock when its stock is known and no channel has any. */
    fun isOutOfStock(channelInventory: CatalogProduct.ChannelInventoryCounts?): Boolean {
        val counts = listOfNotNull(channelInventory?.delivery, channelInventory?.pickup, channelInventory?.instore)
        return counts.isNotEmpty() && counts.all { it <= 0 }
    }

    /** An add-on charge as shown: "+$0.50"; nothing for a free option (0 or not a number). */
    fun formatPrice(price: String): String {
        val value = price.toDoubleOrNull() ?: return ""
        return if (value > 0.0) String.format(Locale.US, "+$%.2f", value) else ""
    }

    companion object {
        const val CONTROL_TYPE_RADIO = "radio"
    }
}
