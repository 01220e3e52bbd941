/*
 * Fixed dp sizes for checkout Compose layouts, each named after its own value.
 */
package com.gg.uma.feature.checkout.compose

import androidx.compose.ui.unit.dp

object CheckoutComposeConstants {
    val sevenDp = 7.dp
    val fifteenDp = 15.dp
    val seventeenDp = 17.dp
    val nineteenDp = 19.dp
    val thirteenDp = 13.dp
    val elevenDp = 11.dp
    val sixDp = 6.dp
}
