package com.dornerel.mcommerce.android.util

import android.view.View
import android.widget.TextView
import androidx.annotation.IntegerRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

/** Helpers of the schedule & save (subscription) views. */
object SnsUtils {

    /**
     * Shows [text] in the design system's text style on [self]: a ComposeView gets a PDSText, a
     * TextView the plain text. [maxLinesRes] is an integer resource; [bindTokenizedDescription]
     * is what a screen reader says. Nothing happens without a view.
     */
    @JvmStatic
    fun setPdsText(
        self: View?,
        text: String?,
        size: TextToken.Size,
        weight: TextToken.Weight,
        @IntegerRes maxLinesRes: Int,
        align: TextAlign,
        bindTokenizedDescription: String?,
        color: TextToken.Color
    ) {
        self ?: return
        val maxLines = self.resources.getInteger(maxLinesRes)
        val description = bindTokenizedDescription ?: text.orEmpty()
        when (self) {
            is ComposeView -> self.setContent {
                PDSText(
                    text = text.orEmpty(),
                    modifier = Modifier.semantics { contentDescription = description },
                    size = size,
                    color = color,
                    weight = weight,
                    maxLines = maxLines,
                    textAlign = align
                )
            }
            is TextView -> {
                self.text = text
                self.maxLines = maxLines
                self.contentDescription = description
            }
        }
    }
}
