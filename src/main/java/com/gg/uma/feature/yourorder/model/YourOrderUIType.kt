/*
 * Lists the row and heading kinds that order-list items declare.
 */
package com.gg.uma.feature.yourorder.model

enum class YourOrderUIType {
    HEADING,
    SHOPPED,
    SHOPPING_IN_PROGRESS,
    SUBSTITUTION,
    APPROVED_SUBSTITUTION,
    OUT_OF_STOCK,
    ORDER_SUMMARY,
    PAYMENT_SUMMARY,
    PRIVACY_POLICY
}
