// Stands in for the Firework SDK's utilities (served by no registry): the feed host (loopback by default, where the
// stand-in server answers), price text and the GraphQL form of dynamic-content parameters.
package com.velsalin.fireworklibrary.utils

import java.text.NumberFormat
import java.util.Currency
import org.json.JSONObject

object Util {
    var host = "http://127.0.0.1:8080"

    fun getPriceLocaleFormatter(amount: Double?, currencyCode: String?): String? {
        if (amount == null || amount.isNaN()) return null
        val format = NumberFormat.getCurrencyInstance()
        runCatching { Currency.getInstance(currencyCode) }.getOrNull()?.let { format.currency = it }
        return format.format(amount)
    }

    fun keyValueMapToGqlParameters(parameters: Map<String, List<String>>): String =
        parameters.entries.joinToString(",", "[", "]") { (key, values) ->
            "{key: ${JSONObject.quote(key)}, value: [${values.joinToString(",") { JSONObject.quote(it) }}]}"
        }
}
