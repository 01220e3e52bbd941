/*
 * Holds one instruction's number and text, both optional.
 */
package com.gg.uma.feature.checkout.model

data class WugInstruction(
    val instructionNumber: Int = 0,
    val instruction: String? = null
)
