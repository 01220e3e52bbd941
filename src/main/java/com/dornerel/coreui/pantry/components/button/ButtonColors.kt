/*
 * Maps a button's color, state and variant to the colors for its background, border, state layer,
 * label and icon, plus a shadow color and an overall alpha. Each composable getter picks a value
 * with nested when branches over the three constructor values. It then wraps the value with
 * rememberUpdatedState, so it must be called from composition and returns one State object whose
 * value follows recompositions. The three inputs are fixed vals, so a change in state or variant
 * needs a new ButtonColors instance.
 */
package com.dornerel.coreui.pantry.components.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import com.dornerel.coreui.pantry.components.button.PDSButtonColor.PRIMARY
import com.dornerel.coreui.pantry.components.button.PDSButtonState.DISABLED
import com.dornerel.coreui.pantry.components.button.PDSButtonState.PRESSED
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant.ELEVATED
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant.FILLED
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant.OUTLINED
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant.OUTLINED_INVERSE
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant.SUBTLE
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant.TRANSPARENT
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

/**
 * Only PRIMARY is tested for in color; every other PDSButtonColor value falls into the else
 * branches below.
 */
class ButtonColors(private val color: PDSButtonColor, private val state: PDSButtonState, private val variant: PDSButtonVariant) {
    @Composable
    fun backgroundColor(): State<Color> {
        // Color and state matter only for FILLED and ELEVATED; for example, a disabled OUTLINED
        // button still gets the transparent background.
        val backgroundColor: Color = when (variant) {
            OUTLINED -> PDSTheme.colorBackgroundTransparent
            OUTLINED_INVERSE -> PDSTheme.colorBackgroundTransparent
            SUBTLE -> PDSTheme.colorBackgroundBaseline
            FILLED, ELEVATED -> {
                when {
                    // DISABLED is tested before color, so a disabled primary filled button gets
                    // colorBackgroundDisabled, not colorBackgroundPrimary.
                    state == DISABLED -> PDSTheme.colorBackgroundDisabled
                    color == PRIMARY -> PDSTheme.colorBackgroundPrimary
                    else -> PDSTheme.colorBackgroundBaseline
                }
            }
            TRANSPARENT -> PDSTheme.colorBackgroundTransparent
        }

        // rememberUpdatedState keeps the same State across recompositions and only swaps its
        // value, so readers of the State see the newest color.
        return rememberUpdatedState(backgroundColor)
    }

    @Composable
    fun borderColor(): State<Color> {
        val borderColor = when (color) {
            PRIMARY -> {
                when (state) {
                    DISABLED -> {
                        // A disabled transparent button keeps no outline at all; every other
                        // disabled primary variant gets the disabled outline.
                        if (variant == TRANSPARENT) Color.Transparent else PDSTheme.colorOutlineDisabled
                    }

                    else -> {
                        when (variant) {
                            FILLED -> Color.Transparent
                            ELEVATED -> Color.Transparent

                            OUTLINED -> PDSTheme.colorOutlinePrimary
                            OUTLINED_INVERSE -> PDSTheme.colorOutlineNeutralHighInverse
                            SUBTLE -> PDSTheme.colorOutlineNeutralLow
                            TRANSPARENT -> Color.Transparent
                        }
                    }
                }
            }
            else -> {
                when {
                    // FILLED is tested before DISABLED here, so a disabled non-primary filled
                    // button keeps colorOutlineNeutralLow, unlike the primary branch, where
                    // disabled wins.
                    variant == FILLED -> PDSTheme.colorOutlineNeutralLow
                    state == DISABLED -> {
                        if (variant == TRANSPARENT) Color.Transparent else PDSTheme.colorOutlineDisabled
                    }
                    // Reached only for enabled buttons, since DISABLED was handled above;
                    // OUTLINED, SUBTLE and ELEVATED then share colorOutlineNeutralHigh.
                    variant == TRANSPARENT -> Color.Transparent
                    variant == OUTLINED_INVERSE -> PDSTheme.colorOutlineNeutralHighInverse
                    else -> PDSTheme.colorOutlineNeutralHigh
                }
            }
        }

        return rememberUpdatedState(borderColor)
    }

    /**
     * A plain property, not a State, and the same for every color, state and variant.
     */
    val shadowColor = PDSGlobal.shadowLowestBottomColor

    @Composable
    fun stateLayerColor(): State<Color> {

        // The base color depends only on color and variant; state only changes the alpha applied
        // below.
        val stateLayerColor = when (color) {
            PRIMARY -> {
                when (variant) {
                    FILLED -> PDSTheme.colorForegroundOnPrimary
                    ELEVATED -> PDSTheme.colorForegroundOnPrimary
                    OUTLINED -> PDSTheme.colorForegroundPrimary
                    OUTLINED_INVERSE -> PDSTheme.colorForegroundNeutralHighInverse
                    SUBTLE -> PDSTheme.colorForegroundPrimary
                    TRANSPARENT -> PDSTheme.colorForegroundPrimary
                }
            }
            else -> {
                if (variant == OUTLINED_INVERSE) PDSTheme.colorForegroundNeutralHighInverse
                else PDSTheme.colorForegroundNeutralHigh
            }
        }.run {
            var color = this
            // copy replaces the alpha outright. For example, PRESSED gives opacityPressed, while
            // every other state, DISABLED included, gives opacityDefault.
            color = color.copy(
                alpha = when (state) {
                    PRESSED -> PDSTheme.opacityPressed
                    else -> PDSTheme.opacityDefault
                }
            )
            color
        }

        return rememberUpdatedState(stateLayerColor)
    }

    @Composable
    fun labelColor(): State<TextToken.Color> {
        // Returns a TextToken.Color rather than a Color, so the text component resolves the actual
        // color from the token.
        val labelColor = when (color) {
            PRIMARY -> {
                when (state) {
                    DISABLED -> {
                        // Disabled filled and elevated buttons sit on colorBackgroundDisabled from
                        // backgroundColor, so their label uses the inverse token; other disabled
                        // variants use Muted.
                        if (variant == FILLED || variant == ELEVATED) TextToken.Color.NeutralHighInverse
                        else TextToken.Color.Muted
                    }
                    else -> {
                        when (variant){
                            FILLED -> TextToken.Color.OnPrimary
                            ELEVATED -> TextToken.Color.OnPrimary

                            OUTLINED -> TextToken.Color.Primary
                            OUTLINED_INVERSE -> TextToken.Color.NeutralHighInverse

                            SUBTLE -> TextToken.Color.Primary
                            TRANSPARENT -> TextToken.Color.Primary
                        }
                    }
                }
            }
            else -> {
                // The disabled rule matches the primary branch; when enabled, every variant but
                // OUTLINED_INVERSE uses NeutralHigh.
                when (state) {
                    DISABLED -> {
                        if (variant == FILLED || variant == ELEVATED) TextToken.Color.NeutralHighInverse
                        else TextToken.Color.Muted
                    }
                    else -> {
                        when (variant) {
                            FILLED -> TextToken.Color.NeutralHigh
                            ELEVATED -> TextToken.Color.NeutralHigh

                            OUTLINED_INVERSE -> TextToken.Color.NeutralHighInverse

                            OUTLINED -> TextToken.Color.NeutralHigh
                            TRANSPARENT -> TextToken.Color.NeutralHigh
                            SUBTLE -> TextToken.Color.NeutralHigh
                        }
                    }
                }
            }
        }

        return rememberUpdatedState(labelColor)
    }

    @Composable
    fun iconColor(): State<Color> {
        // Follows the same choices as labelColor, but as theme Colors; the disabled non-filled
        // case uses colorForegroundDisabled where the label uses Muted.
        val iconColor = when (color) {
            PRIMARY -> {
                when (variant) {
                    FILLED, ELEVATED -> {
                        // A disabled primary filled or elevated icon uses the inverse foreground,
                        // matching the label on the disabled background.
                        if(state == DISABLED) {
                            PDSTheme.colorForegroundNeutralHighInverse
                        }else{
                            PDSTheme.colorForegroundOnPrimary
                        }
                    }

                    OUTLINED, SUBTLE, TRANSPARENT, OUTLINED_INVERSE -> {
                        when (state) {
                            DISABLED -> PDSTheme.colorForegroundDisabled
                            else -> {
                                // Variant is checked again because OUTLINED_INVERSE shares the
                                // branch above but needs the inverse foreground when enabled.
                                when (variant){
                                    OUTLINED_INVERSE -> PDSTheme.colorForegroundNeutralHighInverse
                                    else -> PDSTheme.colorForegroundPrimary
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // For non-primary colors, FILLED and ELEVATED are listed separately, but both give
                // the same inverse color.
                when (state) {
                    DISABLED -> {
                        when (variant) {
                            FILLED -> {
                                PDSTheme.colorForegroundNeutralHighInverse
                            }
                            ELEVATED -> {
                                PDSTheme.colorForegroundNeutralHighInverse
                            }
                            else -> {
                                PDSTheme.colorForegroundDisabled
                            }
                        }
                    }
                    else -> {
                        when (variant) {
                            OUTLINED_INVERSE -> PDSTheme.colorForegroundNeutralHighInverse
                            else -> PDSTheme.colorForegroundNeutralHigh
                        }
                    }
                }
            }
        }

        return rememberUpdatedState(iconColor)
    }

    /**
     * Computed once when the instance is built and not wrapped in State. Only a disabled
     * OUTLINED_INVERSE button drops to opacityDisabled; every other combination, including other
     * disabled variants, uses opacity1000.
     */
    val alpha: Float = if (variant == OUTLINED_INVERSE && state == DISABLED) PDSTheme.opacityDisabled
        else PDSGlobal.opacity1000
}
