// Stands in for the Firework SDK's small helpers: dp to pixels, and products keyed by id in list order.
package com.velsalin.fireworklibrary.utils

import android.content.res.Resources
import com.velsalin.fireworklibrary.data.Product

val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun getProductMap(products: List<Product>): LinkedHashMap<String, Product> = products.associateByTo(LinkedHashMap()) { it.id }
