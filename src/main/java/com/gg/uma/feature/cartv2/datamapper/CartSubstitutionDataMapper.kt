/*
 * Turns substitution responses into CartSubstitutionPreferenceUiModel objects, for one cart
 * product or for a batch. The single-item path copies the product's fields, parses the offered
 * substitutes and gives each one the cart product id and a card layout. It then flags the
 * substitute that matches the product's first earlier choice and moves it to the front. The batch
 * path splits a MultipleSubstitutionResponse per product by bpn and runs the single-item path with
 * the for-all flag, which can re-add an earlier choice or auto-select the first entry.
 */
package com.gg.uma.feature.cartv2.datamapper

import android.content.Context

import com.gg.uma.feature.cartv2.model.MultipleSubstitutionResponse
import com.gg.uma.feature.cartv2.model.ProductSubstitutionResponse
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.formatCurrency

class CartSubstitutionDataMapper(private val context: Context) {

    fun convertSubstitutionDataToUiModel(
        productModel: ProductModel?,
        data: ProductSubstitutionResponse?,
        isSubstitutionForAll: Boolean = false,
        isInModifyOrderMode: Boolean = false
    ): CartSubstitutionPreferenceUiModel? {

        var updatedProductModel: CartSubstitutionPreferenceUiModel? = null
        if (data != null && productModel != null) {
            updatedProductModel = CartSubstitutionPreferenceUiModel(
                substitutionDataList = ProductModel.parseProducts(data.productsinfo ?: listOf()),
                cartProductId = productModel.id,
                name = productModel.description,
                imageUrl = productModel.imageUrl,
                price = productModel.price,
                unit = productModel.priceUnit,
                productDescription = getProductDescription(productModel.price,
                    productModel.priceUnit.orEmpty()
                ),
                substitutionPreferenceV2 = productModel.substitutionPreferenceV2,
                isSubstitutionV2PreferenceSet = productModel.isSubstitutionV2PreferenceSet,
                false,
                qty = productModel.qty
            )

            // Only in the batch case: when the product's first earlier choice is not among the
            // offered substitutes (ids compared as strings), that choice is put back through
            // addForPrevSelectionToSubsList.
            if (isSubstitutionForAll) {
                val previousSelectionItemList = productModel.substitutionItemList?.firstOrNull()
                val previousSelection =
                    updatedProductModel.substitutionDataList?.filter {
                        it.id == previousSelectionItemList?.itemId.toString()
                    }
                if (previousSelection.isNullOrEmpty())
                    updatedProductModel.substitutionDataList?.let {
                        updatedProductModel.substitutionDataList =
                            addForPrevSelectionToSubsList(productModel, it)
                    }
            }

            var selectedSubstituteLayer: ProductModel? = null
            updatedProductModel.substitutionDataList?.forEach { substitutionMutableItem ->
                substitutionMutableItem.cartProductId = productModel.id
                // Uses the offers card when auto-clip substitution is enabled and either no
                // in-store delivery preference is selected or the order is being modified;
                // otherwise it uses the plain card.
                substitutionMutableItem.uiType =
                    if (UtilFeatureFlagRetriever.enableAutoClipSubstitution() && (
                            !Utils.isInStoreDeliveryPreferenceSelected() || isInModifyOrderMode)
                        )
                        R.layout.viewholder_substitution_card_with_offers
                    else
                        R.layout.viewholder_substitution_card
                productModel.substitutionItemList?.firstOrNull()?.let { itemSelected ->
                    if (substitutionMutableItem.id == itemSelected.itemId.toString()) {
                        substitutionMutableItem.isItemSelected = true
                        selectedSubstituteLayer = substitutionMutableItem
                    }
                }
            }
            // if there is a select substitution move to the top
            selectedSubstituteLayer?.let {
                updatedProductModel.substitutionDataList =
                    updatedProductModel.substitutionDataList?.toMutableList()?.moveItemToIndex(it, 0)
            }

            // Auto select case for substitution for all case
            if (selectedSubstituteLayer == null &&
                isSubstitutionForAll
                && !productModel.substitutionPreferenceV2.equals("Do Not Substitute")
            ) {
                // Reached only in the batch case when nothing was selected and the preference is
                // not "Do Not Substitute"; the first entry, which may be a re-added earlier
                // choice, gets isAutoSelected.
                updatedProductModel.substitutionDataList?.firstOrNull()?.isAutoSelected = true
            }
        }
        return updatedProductModel
    }

    /**
     * Appends a per-unit suffix to the formatted price: a blank unit gives no suffix, a unit
     * containing "ea" anywhere (ignoring case) is shown as the each text, and any other unit is
     * used as it is.
     */
    private fun getProductDescription(price: Double, unit: String): String {
        return context.resources.getString(
            R.string.product_price_description, formatCurrency(price),
            if (unit.isNotBlank()) "${context.resources.getString(R.string.text_per)} ${
                if (unit.contains(
                        "ea",
                        true
                    )
                ) context.resources.getString(R.string.text_each) else unit
            }" else ""
        )
    }

    /**
     * Prepends the product's parsed earlier choices only when it has some and no offered
     * substitute is already flagged selected; otherwise the list is returned unchanged.
     */
    private fun addForPrevSelectionToSubsList(
        product: ProductModel,
        subsList: List<ProductModel>
    ): List<ProductModel> {
        return if (product.substitutionItemList?.isNotEmpty() == true) {
            if (subsList.any { it.isItemSelected }) {
                subsList
            } else {
                ProductModel.parseProducts(product.substitutionItemList ?: listOf()) + subsList
            }
        } else {
            subsList
        }
    }

    /**
     * Finds the item by equality, removes it and reinserts it at newIndex; for example, moving C
     * to 0 turns [A, B, C] into [C, A, B], and an item that is not in the list leaves the list
     * untouched.
     */
    fun MutableList<ProductModel>.moveItemToIndex(
        item: ProductModel,
        newIndex: Int
    ): List<ProductModel> {
        val index = indexOf(item)
        if (index < 0) return this
        removeAt(index)
        add(newIndex, item)
        return this
    }

    /**
     * A null product list gives an empty result, and null conversions are skipped, so there is at
     * most one entry per product, in product order.
     */
    fun convertSubstitutionAllDataToUiModel(
        productModel: List<ProductModel>?,
        data: MultipleSubstitutionResponse?,
        isInModifyOrderMode: Boolean = false
    ): List<CartSubstitutionPreferenceUiModel> {
        val subListAllResponses = ArrayList<CartSubstitutionPreferenceUiModel>()
        productModel?.forEach {
            val uiModelData = convertSubstitutionDataToUiModel(
                it,
                getProductResponseConversion(data, it),
                true,
                isInModifyOrderMode
            )
            uiModelData?.let {data ->
                subListAllResponses.add(
                    data
                )
            }
        }
        return subListAllResponses
    }

    private fun getProductResponseConversion(
        data: MultipleSubstitutionResponse?,
        product: ProductModel
    ): ProductSubstitutionResponse {
        // The shared counters are copied from the batch response to every product, but
        // productsinfo holds only the substituteList of the first entry whose bpn equals this
        // product's id; no match, or null data, leaves it null.
        return ProductSubstitutionResponse(
            ack = data?.ack,
            bpnCount = data?.bpnCount,
            persBpnCount = data?.persBpnCount,
            genBpnCount = data?.genBpnCount,
            priceCount = data?.priceCount,
            productsinfoCount = data?.productsInfoCount,
            errUnboxedCount = data?.productsErrorCount,
            productsinfo = data?.productsInfo?.firstOrNull {
                it.bpn == product.id
            }?.substituteList,
            campaignRecipeName = data?.campaignRecipeName
        )
    }
}
