package com.dornerel.mcommerce.android.customviews.tooltip

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * One step of a [TooltipPopup]: the message shown ([message], a string resource) and the view it
 * points at — [anchor] or [viewBelowTooltipPopup] when given, else the view with id [viewId] found
 * in the activity (with [selectedSubTab], the view of that id instead, e.g. a tab of a bar).
 * [viewBelowTooltip] puts the bubble under the target instead of over it; [buttonText] /
 * [primaryButtonText] is the button that moves on (the last step's ends the tooltip), and
 * [exitMessage] replaces the default text of that button on the last step. Margins and offsets
 * are in pixels and shift the bubble from its computed place.
 */
data class TooltipData(
    @StringRes val message: Int,
    @IdRes val viewId: Int,
    @IdRes val viewBelowTooltipId: Int = 0,
    val buttonText: String? = null,
    val roundedButtons: Boolean = false,
    val showFlashingDot: Boolean = false,
    val viewBelowTooltip: Boolean = false,
    val tooltipGravity: Int = 0,
    val contentVerticalMargin: Int = 0,
    val contentHorizontalMargin: Int = 0,
    val canTouchEverywhere: Boolean = false,
    val layoutCorrection: Float = 0f,
    val diagonalCurve: Float = 0f,
    val viewBelowTooltipPopup: View? = null,
    val ignoreLastTooltip: Boolean = false,
    val horizontalOffsetTopBar: Float = 0f,
    @IdRes val selectedSubTab: Int = 0,
    val exitMessage: String? = null,
    val topPadding: Float = 0f,
    val anchor: View? = null,
    val primaryButtonText: String? = null,
    val margin: Int = 0,
    @ColorRes val textColor: Int = 0
) {
    /**
     * The one-step form of TooltipUtil.createTooltip: the bubble points at [viewTarget], its button
     * reads [dismissMessage], [showBelow] puts it under the target and the offsets (px) shift it.
     * This bubble has no pointer and always dims the screen, so [pointerOffsetX], [showOverlay],
     * [isSmallTooltip] and [isFixedPosition] change nothing here.
     */
    constructor(
        @StringRes tooltipMsg: Int, @IdRes viewId: Int, viewTarget: View?, dismissMessage: String?,
        showOverlay: Boolean = false, showBelow: Boolean = false, isSmallTooltip: Boolean = true,
        isFixedPosition: Boolean = true, offsetY: Int = 0, offsetX: Int = 0, pointerOffsetX: Int = 0
    ) : this(
        message = tooltipMsg, viewId = viewId, anchor = viewTarget, exitMessage = dismissMessage,
        viewBelowTooltip = showBelow, contentVerticalMargin = offsetY, contentHorizontalMargin = offsetX
    )

    /**
     * The arrow-bubble form of the product list tutorials: the bubble shows [description] at the
     * view [arrowOrientation] ([arrowView]), its button reads [acknowledgeText], and [xMargin] /
     * [yMargin] (px) shift it. This bubble draws no arrow and no shadow and its one button both
     * goes on and ends, so [showNextButton], [arrowEnabled], [showGotItButton], [arrowMargin],
     * [arrowColor] and [elevation] change nothing here.
     */
    constructor(
        @StringRes description: Int, @IdRes arrowOrientation: Int, arrowView: View?,
        showNextButton: Boolean = false, acknowledgeText: String? = null, arrowEnabled: Boolean = false,
        showGotItButton: Boolean = false, arrowMargin: Int = 0, xMargin: Int = 0, yMargin: Int = 0,
        @ColorRes arrowColor: Int = 0, elevation: Boolean = false
    ) : this(
        message = description, viewId = arrowOrientation, anchor = arrowView, buttonText = acknowledgeText,
        contentHorizontalMargin = xMargin, contentVerticalMargin = yMargin
    )

    /**
     * The hook-button form of the product details tutorials: the bubble shows [tooltipMessage] at
     * the view [anchorViewId] ([clipView] when given), its button reads [tooltipHookBtnMsg],
     * [isBelowView] puts it under the target and [marginLeft] (px) shifts it sideways. This bubble
     * always dims the screen with its own colour, always has one button that both goes on and
     * ends, and cuts no hole for the target, so [clearLocationProducts], [clipViewId],
     * [showHookBtn], [showSkipButton], [showCloseButton], [showDoneOnPressOffset], [overLayColor],
     * [isMultiSkipActive], [isFromPdp] and [isHideClearIcon] change nothing here.
     */
    constructor(
        @StringRes tooltipMessage: Int, @IdRes anchorViewId: Int, clearLocationProducts: Boolean,
        @IdRes clipViewId: Int = 0, clipView: View? = null, tooltipHookBtnMsg: String? = null,
        showHookBtn: Boolean = false, showSkipButton: Boolean = false, showCloseButton: Boolean = false,
        showDoneOnPressOffset: Int = 0, @ColorRes overLayColor: Int = 0, isMultiSkipActive: Boolean = false,
        marginLeft: Int = 0, isFromPdp: Boolean = false, isBelowView: Boolean = false,
        isHideClearIcon: Boolean = false
    ) : this(
        message = tooltipMessage, viewId = anchorViewId, anchor = clipView, buttonText = tooltipHookBtnMsg,
        viewBelowTooltip = isBelowView, contentHorizontalMargin = marginLeft
    )
}
