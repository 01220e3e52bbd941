/*
 * Pairs an icon's image name with its URL, both non-null.
 */
package com.gg.uma.feature.checkout.model

data class SNSIcon(
    val imageName: String,
    val imageURL: String
)
