/*
 * Shows two kinds of onboarding tooltip. showDealsToggleTooltip inflates a popup layout, starts
 * its animated image, picks a message by FROM, optionally places an overlay below the toggle
 * container, and shows a QuickAction anchored near the deals switch. createTooltip turns dp
 * offsets into pixels, wraps one TooltipData in a TooltipPopup that disables clicks, and shows it
 * after TOOLTIP_DELAY. The companion constants are the default dp offsets and the delay used by
 * createTooltip.
 */
package com.dornerel.mcommerce.android.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.tips.ActionItem
import com.dornerel.mcommerce.android.tips.QuickAction
import kotlin.math.roundToInt

class TooltipUtil {

    /**
     * Selects which of three message strings the deals toggle popup displays; every value is
     * handled in the when below.
     */
    enum class FROM { SEARCH, PAST_PURCHASES, AISLE }

    companion object {

        /**
         * Offsets are in dp and converted to pixels in createTooltip; TOOLTIP_DELAY is in
         * milliseconds.
         */
        private const val OFFSET_X = 0
        private const val OFFSET_Y = 10
        private const val POINTER_OFFSET_X = 0
        private const val TOOLTIP_DELAY = 600L

        @JvmStatic
        fun showDealsToggleTooltip(
            onDismissListener: QuickAction.OnDismissListener?,
            onActionItemClickListener: QuickAction.OnActionItemClickListener?,
            dealsToggleSwitch: SwitchCompat?,
            dealsToggleContainer: ViewGroup?,
            overlay: View?, from: FROM) {
            val overlayImageResources = listOf(
                R.drawable.ic_on_boarding_illustration_deals_toggle_step_1,
                R.drawable.ic_on_boarding_illustration_deals_toggle_step_2,
                R.drawable.ic_on_boarding_illustration_deals_toggle_step_3,
                R.drawable.ic_on_boarding_illustration_deals_toggle_step_4,
                R.drawable.ic_on_boarding_illustration_deals_toggle_step_5,
                R.drawable.ic_on_boarding_illustration_deals_toggle_step_6
            )

            QuickAction.reset()
            val quickAction: QuickAction =
                QuickAction.getInstance(Settings.GetSingltone().appContext)
            val item = ActionItem()
            item.isSticky = true

            // A null listener is skipped rather than passed to setOnDismissListener.
            if (onDismissListener != null) {
                quickAction.setOnDismissListener(onDismissListener)
            }
            val inflater =
                Settings.GetSingltone().appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with a null root, so the layout's own root layout_ attributes are not
            // applied by any parent here.
            val quickactionView = inflater.inflate(R.layout.dialog_deals_toggle, null)

            val imageView: ImageView = quickactionView.findViewById(R.id.toggle_image)
            // The cast throws ClassCastException if the image's background is not an
            // AnimationDrawable.
            val animationDrawable = imageView.background as AnimationDrawable
            quickAction.addActionItem(item, quickactionView)
            animationDrawable.start();
            // Dismisses at once; when accessibility is on, focus moves back to the switch 500 ms
            // later, and a focus event is sent so a screen reader lands on the toggle again.
            quickactionView.findViewById<ImageView>(R.id.close_popup)!!
                .setOnClickListener(View.OnClickListener {
                    if (Utils.checkForAccessibility(Settings.GetSingltone().appContext)) {
                        // A no-argument Handler binds to the current thread's looper, which is the
                        // UI thread inside a click listener.
                        val handler = Handler()
                        handler.postDelayed({
                            dealsToggleSwitch?.requestFocus()
                            dealsToggleSwitch?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }, 500)
                    }
                    quickAction.dismiss()
                })
            val text = quickactionView.findViewById<TextView>(R.id.deals_toggle_message)!!
            when (from) {
                FROM.SEARCH -> text.text = Settings.GetSingltone().appContext.resources.getString(R.string.deals_toggle_message_search)
                FROM.AISLE -> text.text = Settings.GetSingltone().appContext.resources.getString(R.string.deals_toggle_message_aisle)
                FROM.PAST_PURCHASES -> text.text = Settings.GetSingltone().appContext.resources.getString(R.string.deals_toggle_message_purchases)
            }


            // Both arrays stay at 0,0 when the matching view is null, so the popup is positioned
            // from the screen origin.
            val location: IntArray = IntArray(2)
            val containerLocation: IntArray = IntArray(2)
            dealsToggleSwitch?.getLocationOnScreen(location)
            dealsToggleContainer?.getLocationOnScreen(containerLocation)


            // The overlay fills its parent but is pushed down by the container's height, e.g. a
            // 120 px container leaves the top 120 px uncovered.
            if (overlay != null) {
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                params.setMargins(0, dealsToggleContainer?.height ?: 0, 0, 0)
                overlay.layoutParams = params
                overlay.visibility = View.VISIBLE
            }

            // Anchor x is the switch's screen x plus a third of its width, y is the container's
            // screen y plus half its height: switch at x=900, width 120 gives 940; container at
            // y=300, height 100 gives 350. A blank View stands in when the switch is null.
            quickAction.show(
                location[0] + (dealsToggleSwitch?.width?.div(3) ?: 0),
                containerLocation[1] + (dealsToggleContainer?.height?.div(2) ?: 0),
                dealsToggleSwitch ?: View(Settings.GetSingltone().appContext), "Deals Toggle Dialog"
            )
        }

        /**
         * Each null argument falls back to a companion constant or a default string resource.
         */
        fun createTooltip(
            activity: Activity,
            viewTarget: View,
            dialogueFragment: DialogFragment? = null,
            tooltipMsg: Int? = null,
            showOverlay: Boolean = false,
            dismissMsg: String? = null,
            showBelow: Boolean = false,
            isSmallTooltip: Boolean = true,
            isFixedPosition: Boolean = true,
            offsetY: Int? = null,
            offsetX: Int? = null,
            pointerOffsetX: Int? = null,
            onFinish: (() -> Unit)? = null
        ): TooltipPopup? {
            // Rounded to the nearest pixel, e.g. the default 10 dp at density 2.625 is 26.25,
            // giving 26 px.
            val offsetYActual =
                CoreUIUtils.convertDpToPixel((offsetY ?: OFFSET_Y), activity.applicationContext).roundToInt()
            val offsetXActual =
                CoreUIUtils.convertDpToPixel((offsetX ?: OFFSET_X), activity.applicationContext).roundToInt()
            val pointerOffsetXActual =
                CoreUIUtils.convertDpToPixel((pointerOffsetX
                    ?: POINTER_OFFSET_X), activity.applicationContext).roundToInt()


            var tooltipRef: TooltipPopup? = null
            val tooltipDataList = arrayListOf(
                TooltipData(
                    tooltipMsg = tooltipMsg ?: R.string.clip_deal_tooltip_message,
                    viewId = viewTarget.id,
                    viewTarget = viewTarget,
                    dismissMessage = dismissMsg
                        ?: BannerUtils.getString(R.string.clip_deal_tooltip_dismiss),
                    showOverlay = showOverlay,
                    showBelow = showBelow,
                    isSmallTooltip = isSmallTooltip,
                    isFixedPosition = isFixedPosition,
                    offsetY = offsetYActual,
                    offsetX = offsetXActual,
                    pointerOffsetX = pointerOffsetXActual
                )
            )

            //As soon as overlay is clicked just dismiss, no interaction with view
            tooltipRef = TooltipPopup(activity, tooltipDataList, dialogueFragment).apply {
                // Clicks are disabled before showing, so tapping the overlay only dismisses, as
                // the comment above says.
                this.disableClicks()
                setOverlayContentDescription(
                    BannerUtils.getString(R.string.exit_tooltip_message)
                )
            }

            // Shown after 600 ms; the completion callback clears the local reference and then runs
            // onFinish.
            Handler().postDelayed({
                tooltipRef?.show {
                    tooltipRef = null
                    onFinish?.invoke()
                }
            }, TOOLTIP_DELAY)

            // Returned right away, before the delayed show, so callers get the popup while it is
            // not yet displayed.
            return tooltipRef
        }
    }
}
