package com.gg.uma.feature.refundorderstatus.ui.components

import androidx.compose.ui.graphics.Color

/**
 * The colours a refund's progress bar is drawn in ([RefundStepsProgressBar]): green while the refund goes on or
 * is done, red when it was turned down (its steps then keep the background colour and show a cross).
 */
enum class RefundProgressColors(val color: Color) {
    GREEN(Color(0xFF2E7D32)),
    RED(Color(0xFFC62828))
}
