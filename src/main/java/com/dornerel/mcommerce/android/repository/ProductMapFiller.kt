/*
 * Copies one ProductModel's fields into five maps the caller supplies, keyed by product id or by
 * UPC. Because the class is a function type, an instance can be passed wherever a per-product
 * callback is expected. Each call adds or overwrites entries for one product.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Records one product's quantity, max quantity, weights (for weighted items) and UPC quantity
 * into the given maps.
 */
private class ProductMapFiller(
    private val productIds: HashMap<String, String>,
    private val productMaxQty: HashMap<String, Int?>,
    private val productMaxWeight: HashMap<String, Float?>,
    private val productWeights: HashMap<String, Float?>,
    private val productUpcs: HashMap<String, String>
) : (ProductModel) -> Unit {
    override fun invoke(product: ProductModel) {
        // A product with a null id leaves all id-keyed maps untouched. Quantity is stored through
        // toString(), so a qty of 2 becomes "2".
        product.id?.let {
            productIds[it] = product.qty.toString()
            productMaxQty[it] = product.maxQty
            // Weight entries are written only when displayType equals 3. Other products leave any
            // existing weight entries as they were.
            if (product.displayType == 3) {
                productMaxWeight[it] = product.maxWeight
                productWeights[it] = product.selectedWeight
            }
        }
        // UPC keying does not depend on the id, so a product with a UPC but no id still gets a
        // quantity entry.
        product.upc?.let {
            productUpcs[it] = product.qty.toString()
        }
    }
}
