package com.gg.uma.feature.checkout.model

/** One numbered step of the pickup (DUG) instructions shown once an order is placed. */
data class DugInstruction(
    val instructionNumber: Int = 0,
    val instruction: String? = null
)
