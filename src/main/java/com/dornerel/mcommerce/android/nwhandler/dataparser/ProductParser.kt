package com.dornerel.mcommerce.android.nwhandler.dataparser

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Turns the catalogue's product answers into the app's product objects: the newer answer's docs
 * ([parseAndMapNewDataToProduct]) and each catalogue product ([parseCatalogProduct]).
 */
class ProductParser {

    /** The products of the newer answer's docs, in order, without empty entries. */
    fun parseAndMapNewDataToProduct(docs: List<CatalogProduct?>?): List<CatalogProduct?>? =
        docs?.filterNotNull()

    /**
     * The product object of [catalogProduct]; null when it has no id, or when [onlyAvailable] and
     * the product is out of stock or not available.
     */
    fun parseCatalogProduct(catalogProduct: CatalogProduct, onlyAvailable: Boolean): ProductObject? {
        if (catalogProduct.id().isNullOrBlank()) return null
        if (onlyAvailable && (!catalogProduct.available() || catalogProduct.isItemOutOfStock() == true)) return null
        return ProductModel.parse(catalogProduct)
    }

    companion object {
        private const val SERVER_DATE = "yyyy-MM-dd"
        private const val DISPLAY_DATE = "MM/dd/yyyy"

        /**
         * A server date ("2024-05-31" or "2024-05-31T23:59:00...") as month/day/year
         * ("05/31/2024"); null for null, any other text as it came.
         */
        @JvmStatic
        fun getMonthDateYearFormat(date: String?): String? {
            if (date.isNullOrBlank() || date.length < SERVER_DATE.length) return date
            return try {
                val parser = SimpleDateFormat(SERVER_DATE, Locale.US).apply { isLenient = false }
                val parsed = parser.parse(date.substring(0, SERVER_DATE.length)) ?: return date
                SimpleDateFormat(DISPLAY_DATE, Locale.US).format(parsed)
            } catch (e: ParseException) {
                date
            }
        }
    }
}
