/*
 * Draws a horizontal step indicator for the refund order status screen. RefundStepsProgressBar
 * puts one RefundProgressStep per step in a Row, and each step picks its shape and color from its
 * index and the current step. The first step is a lone circle; each later step is a line that
 * leads into a circle at its end. The current step is drawn as a larger circle holding an icon,
 * which getPainterResource chooses by matching the progress color. StepsProgressBarPreview shows a
 * four-step green bar.
 */
package com.gg.uma.feature.refundorderstatus.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import compose.PDSGlobal
import com.dornerel.mcommerce.android.R

/**
 * RefundStepsProgressBar is a custom-made view that is used in refund order status container
 * It is basically a row view with one circle and many horizontal lines separated by circles
 *
 * @param modifier - Bar-level modifier for circle and lines modifiers
 * @param numberOfSteps - Amount of parts of the progress bar
 * @param currentStep - Current status of the progress bar
 * @param progressColor - Color of the progress bar
 * @param backgroundColor - Background color of the not yet achieved progression parts
 */
@Composable
fun RefundStepsProgressBar(
    modifier: Modifier = Modifier,
    numberOfSteps: Int,
    currentStep: Int,
    progressColor: Color,
    backgroundColor: Color = Color.LightGray
) {
    // Merging and then clearing semantics makes the whole bar one accessibility node with no
    // content, so screen readers do not announce the individual circles and icons.
    val progressModifier = modifier
        .semantics(mergeDescendants = true) {}
        .clearAndSetSemantics {}
    Row(
        modifier = progressModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        (1..numberOfSteps).forEach {
            // Steps are numbered from 1. With currentStep = 3 of 4, steps 1 to 3 are complete,
            // step 3 is current and step 4 is drawn in the background color. A currentStep of 0 or
            // less marks nothing complete. A value above numberOfSteps marks every step complete
            // and none current.
            RefundProgressStep(
                modifier = when (it) {
                    // The first step only takes its circle's width, so there is no line in front
                    // of it.
                    1 -> {
                        Modifier.wrapContentSize()
                    }

                    else -> {
                        // Equal weights split the remaining row width evenly among the
                        // line-and-circle segments.
                        Modifier.weight(1f)
                    }
                },
                stepIndex = it,
                isComplete = it <= currentStep,
                isCurrent = it == currentStep,
                progressColor = progressColor,
                backgroundColor = backgroundColor
            )
        }
    }
}

@Composable
private fun RefundProgressStep(
    modifier: Modifier,
    stepIndex: Int,
    isComplete: Boolean,
    isCurrent: Boolean,
    progressColor: Color,
    backgroundColor: Color
) {
    // A step that is current always has an index equal to currentStep, so it is also complete.
    // usedColor is therefore progressColor exactly when the step is complete.
    val usedColor = if (isComplete || isCurrent) {
        progressColor
    } else {
        backgroundColor
    }
    // This is true only for the step whose index equals currentStep.
    val imageOnStart = isCurrent && isComplete
    // With a red progress color, lines and plain circles keep the background color
    when (stepIndex) {
        // When the first step is also the current one, it shows the large icon circle instead of a
        // plain dot.
        1 -> if (imageOnStart) {
            Image(
                painter = getPainterResource(color = usedColor),
                contentDescription = null,
                modifier = Modifier
                    .size(PDSGlobal.sizeWidthMinW100)
                    .clip(CircleShape)
                    .background(color = usedColor),
                contentScale = ContentScale.Inside
            )
        } else {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // With the red progress color, this dot uses backgroundColor even when the step is
                // complete. Only the current step's icon then carries the red.
                Canvas(
                    modifier = Modifier
                        .size(PDSGlobal.sizeWidthMinW40)
                        .align(Alignment.CenterStart),
                    onDraw = {
                        drawCircle(color = if (progressColor != RefundProgressColors.RED.color) usedColor else backgroundColor)
                    }
                )
            }
        }
        else -> {
            if (imageOnStart) {
                // The line fills the segment from its start, and the end-aligned icon circle
                // overlaps its far end so the two read as one connected piece.
                Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                    Divider(
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = if (progressColor != RefundProgressColors.RED.color) usedColor else backgroundColor,
                        thickness = PDSGlobal.space50
                    )
                    // The icon background keeps usedColor even for red, unlike the line and the
                    // plain dots.
                    Image(
                        painter = getPainterResource(color = usedColor),
                        contentDescription = "",
                        modifier = Modifier
                            .size(PDSGlobal.sizeWidthMinW100)
                            .clip(CircleShape)
                            .background(color = usedColor)
                            .align(Alignment.CenterEnd),
                        contentScale = ContentScale.Inside
                    )
                }
            } else {
                Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                    Divider(
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = if (progressColor != RefundProgressColors.RED.color) usedColor else backgroundColor,
                        thickness = PDSGlobal.space50
                    )
                    // A completed step that is not current ends in a small dot instead of an icon.
                    Canvas(
                        modifier = Modifier
                            .size(PDSGlobal.sizeWidthMinW40)
                            .align(Alignment.CenterEnd),
                        onDraw = {
                            drawCircle(
                                color = if (progressColor != RefundProgressColors.RED.color) usedColor else backgroundColor
                            )
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun getPainterResource(color: Color): Painter {
    // Colors are compared by value, so only an exact match with the red entry gives the cross
    // icon. Green and any other color get the check icon.
    return when (color) {
        RefundProgressColors.GREEN.color -> {
            painterResource(id = R.drawable.ic_check_white)
        }
        RefundProgressColors.RED.color -> {
            painterResource(id = R.drawable.ic_cross_white)
        }
        else -> {
            painterResource(id = R.drawable.ic_check_white)
        }
    }
}

@Composable
fun StepsProgressBarPreview() {
    // The starting value 3 marks the first three of four steps complete, with step 3 shown as
    // current.
    val state = remember {
        mutableIntStateOf(3)
    }
    Column(
        modifier = Modifier.padding(PDSGlobal.space200),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment  = Alignment.Start
    ) {
            RefundStepsProgressBar(
                modifier = Modifier.fillMaxWidth(),
                numberOfSteps = 4,
                currentStep = state.intValue,
                progressColor = RefundProgressColors.GREEN.color
            )
    }
}
