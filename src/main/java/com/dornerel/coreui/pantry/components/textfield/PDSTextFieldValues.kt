/*
 * Supplies the text field's sizes, shape, cursor brush, text style and border stroke. Sizes come
 * from PDSGlobal and colors come through PDSTextFieldColors. textStyle and borderStroke read the
 * current value of those State results, so they must run during composition. Private constants are
 * exposed through read-only getters.
 */
package com.dornerel.coreui.pantry.components.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily

import compose.PDSGlobal
import compose.PDSTheme

@Suppress("TooManyFunctions")
internal object PDSTextFieldValues {

    private val UnfocusedBorderThickness = PDSGlobal.borderWidth100
    private val FocusedBorderThickness = PDSGlobal.borderWidth300
    private val MinHeight = PDSGlobal.sizeHeightMinH1100
    /**
     * The minimum width is a fixed 280.dp, not a PDSGlobal token like the other sizes.
     */
    private val MinWidth = 280.dp
    private val LeadingAndTrailingSlotSize = PDSGlobal.space1000

    val shape: Shape @Composable get() = RoundedCornerShape(PDSGlobal.borderRadius200)

    val cursorBrush @Composable get() = SolidColor(PDSTheme.colorForegroundNeutralHigh)

    /**
     * Only the color depends on state, through textColor; size, weight and font family are the
     * same for every state.
     */
    @Composable
    fun textStyle(
        state: PDSTextFieldState,
    ) = TextStyle(
        fontSize = TextToken.Size.Large.size(),
        fontWeight = TextToken.Weight.Regular.weight,
        color = PDSTextFieldColors.textColor(state).value,
        fontFamily = FontFamily.nunitoSans,
    )

    /**
     * The width depends only on focus, while the color comes from borderColor. An ERROR field
     * therefore keeps its error outline at either thickness, and callers can override both widths.
     */
    @Composable
    fun borderStroke(
        state: PDSTextFieldState,
        focused: Boolean,
        focusedThickness: Dp = FocusedBorderThickness,
        unfocusedThickness: Dp = UnfocusedBorderThickness,
    ) = BorderStroke(
        width = if (focused) focusedThickness else unfocusedThickness,
        color = PDSTextFieldColors.borderColor(state, focused).value,
    )

    /**
     * One size is shared by both the leading and the trailing slot.
     */
    val leadingAndTrailingSlotSize
        get() = LeadingAndTrailingSlotSize

    val minHeight
        get() = MinHeight

    val minWidth
        get() = MinWidth
}
