package com.gg.uma.extension

import android.view.View
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/**
 * The content of a two-button alert (see [showTwoButtonAlertDialog]): title, message, the
 * positive and negative buttons' labels and actions, an optional icon (0 for none) and whether
 * tapping outside closes it. A button with a null label is not shown.
 */
data class TwoButtonAlertData(
    val title: String? = null,
    val message: String? = null,
    val positiveBtnText: String? = null,
    val onPositiveBtnClickListener: View.OnClickListener? = null,
    val negativeBtnText: String? = null,
    val onNegativeBtnClickListener: View.OnClickListener? = null,
    val iconResId: Int = 0,
    val isCancelable: Boolean = true
) {
    /** The same alert with the positive button's action as a plain lambda. */
    constructor(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        onPositiveButtonClick: () -> Unit,
        negativeButtonText: String?
    ) : this(title, message, positiveButtonText, View.OnClickListener { onPositiveButtonClick() }, negativeButtonText, null)

    /** The same alert with the buttons' labels given as names. */
    constructor(
        title: String?,
        message: String?,
        positiveButtonName: String?,
        positiveButtonClickListener: View.OnClickListener?,
        negativeButtonName: String?
    ) : this(title, message, positiveButtonName, positiveButtonClickListener, negativeButtonName, null)

    /** The same alert with title and message given as the positive button's title and message. */
    constructor(
        positiveButtonTitle: String?,
        positiveButtonMessage: String?,
        positiveButtonText: String?,
        positiveButtonClick: () -> Unit,
        negativeButtonText: String?,
        isCancelable: Boolean = true
    ) : this(positiveButtonTitle, positiveButtonMessage, positiveButtonText, View.OnClickListener { positiveButtonClick() }, negativeButtonText, null, 0, isCancelable)

    /**
     * The same alert with the labels as "...Str", the positive action as a plain lambda, and the
     * negative button shown only while [negativeButtonVisibility] is View.VISIBLE.
     */
    constructor(
        title: String?,
        message: String?,
        positiveButtonStr: String?,
        positiveClickListener: () -> Unit,
        negativeButtonStr: String?,
        negativeButtonVisibility: Int
    ) : this(
        title, message, positiveButtonStr, View.OnClickListener { positiveClickListener() },
        negativeButtonStr.takeIf { negativeButtonVisibility == View.VISIBLE }, null
    )

    /** The screen reported when the alert shows, and its data; none when null. */
    var screenLoadAnalyticsScreen: AnalyticsScreen? = null
        private set
    var screenLoadAnalyticsData: Map<DataKeys, Any?>? = null
        private set

    /** The actions reported when the positive / negative button is tapped, and their data. */
    var primaryButtonTrackAction: String? = null
        private set
    var primaryButtonActionData: Map<DataKeys, Any?>? = null
        private set
    var secondaryButtonTrackAction: String? = null
        private set
    var secondaryButtonActionData: Map<DataKeys, Any?>? = null
        private set

    /** Reports [screenName] with [AnalyticsScreenData] when the alert shows. */
    fun setScreenLoadAnalyticsTrackStateData(screenName: AnalyticsScreen, AnalyticsScreenData: Map<DataKeys, Any?>?) {
        screenLoadAnalyticsScreen = screenName
        screenLoadAnalyticsData = AnalyticsScreenData
    }

    /** Reports [trackAction] with [AnalyticsActionData] when the positive button is tapped. */
    fun setTrackActionAnalyticsForPrimaryButton(trackAction: String, AnalyticsActionData: Map<DataKeys, Any?>?) {
        primaryButtonTrackAction = trackAction
        primaryButtonActionData = AnalyticsActionData
    }

    /** Reports [trackAction] with [AnalyticsActionData] when the negative button is tapped. */
    fun setTrackActionAnalyticsForSecondaryButton(trackAction: String, AnalyticsActionData: Map<DataKeys, Any?>?) {
        secondaryButtonTrackAction = trackAction
        secondaryButtonActionData = AnalyticsActionData
    }
}
