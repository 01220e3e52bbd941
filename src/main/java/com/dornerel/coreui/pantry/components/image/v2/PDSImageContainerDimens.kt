/*
 * Translates the image container's option enums into concrete design tokens and alignments, each
 * computed once when an instance is built.
 */
package com.dornerel.coreui.pantry.components.image.v2

import androidx.compose.ui.Alignment

import compose.PDSGlobal

class PDSImageContainerDimens(
    borderRadius: PDSImageBorderRadius = PDSImageBorderRadius.NONE,
    padding: PDSImagePadding = PDSImagePadding.NONE,
    alignment: PDSImageAlignment = PDSImageAlignment.MIDDLE_CENTER
) {
    /**
     * These when expressions have no else branch, so a new enum entry must be mapped here before
     * the code compiles.
     */
    val imageContainerRadius = when (borderRadius) {
        PDSImageBorderRadius.NONE -> PDSGlobal.borderRadius0
        PDSImageBorderRadius.SMALL -> PDSGlobal.borderRadius200
        PDSImageBorderRadius.MEDIUM -> PDSGlobal.borderRadius300
    }

    /**
     * Padding steps rise from space0 for NONE to space400 for LARGE.
     */
    val imageContainerPadding = when (padding) {
        PDSImagePadding.NONE -> PDSGlobal.space0
        PDSImagePadding.XSMALL -> PDSGlobal.space100
        PDSImagePadding.SMALL -> PDSGlobal.space200
        PDSImagePadding.MEDIUM -> PDSGlobal.space300
        PDSImagePadding.LARGE -> PDSGlobal.space400
    }

    /**
     * LEFT and RIGHT map to Start and End alignments, so in a right-to-left layout TOP_LEFT places
     * the image at the top right.
     */
    val alignment = when (alignment) {
        PDSImageAlignment.TOP_LEFT -> Alignment.TopStart
        PDSImageAlignment.TOP_CENTER -> Alignment.TopCenter
        PDSImageAlignment.TOP_RIGHT -> Alignment.TopEnd
        PDSImageAlignment.MIDDLE_LEFT -> Alignment.CenterStart
        PDSImageAlignment.MIDDLE_CENTER -> Alignment.Center
        PDSImageAlignment.MIDDLE_RIGHT -> Alignment.CenterEnd
        PDSImageAlignment.BOTTOM_LEFT -> Alignment.BottomStart
        PDSImageAlignment.BOTTOM_CENTER -> Alignment.BottomCenter
        PDSImageAlignment.BOTTOM_RIGHT -> Alignment.BottomEnd
    }
}
