/*
 * Draws a pill-shaped two-position switch whose track shows both the off and on texts and whose
 * thumb repeats the text of the current state, with colors chosen by two XML flags. The
 * constructors build the two label paints and the accessibility delegate. readAttributes then
 * reads the flags, recolors the track paint and installs TrackDrawable and ThumbDrawable. Those
 * drawables must be created after the flags are set, because the thumb takes its color in its
 * initializer. Each drawable recomputes its rectangles in onBoundsChange and paints text through
 * the shared drawLabel helper, while onSizeChanged sizes the track to the view and the thumb to
 * half its width.
 */
package com.dornerel.coreui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.dornerel.coreui.R

class UMASwitch : SwitchCompat {

    /**
     * Set from XML only in readAttributes; when true, the track labels and the thumb fill use
     * blue_text_color instead of colorPrimary.
     */
    private var isPharmacyFragment: Boolean? = false
    /**
     * Set from XML only in readAttributes; when true and the pharmacy flag is false, the track
     * labels turn weekly_ad_deals_gray, and the accessibility strings switch to the flyer/deals
     * pair, while the thumb fill ignores it.
     */
    private var isWeeklyAdDeals: Boolean? = false

    /**
     * Paint for the off and on texts drawn on the track; its color follows the flags.
     */
    private lateinit var trackLabelPaint: Paint
    /**
     * White paint for the single label drawn on the thumb.
     */
    private lateinit var thumbLabelPaint: Paint

    constructor(context: Context) : super(context) {
        ViewCompat.setAccessibilityDelegate(this, getAccessibilityDelegateCompat())
        trackLabelPaint = Paint().apply {
            isAntiAlias = true
            textSize = TRACK_LABEL_SIZE
            // Both flags still hold their initial false here, so this resolves to colorPrimary;
            // readAttributes recolors the paint once the XML flags are known.
            color = if (isPharmacyFragment == true) ContextCompat.getColor(
                context,
                R.color.blue_text_color
            )
            else if(isWeeklyAdDeals==true) ContextCompat.getColor(context,R.color.weekly_ad_deals_gray)
            else ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        }
        thumbLabelPaint = Paint().apply {
            isAntiAlias = true
            textSize = THUMB_LABEL_SIZE
            color = ContextCompat.getColor(context, R.color.uma_white)
        }
    }

    /**
     * Only this constructor calls readAttributes, so only it can install TrackDrawable and
     * ThumbDrawable, and only when attrs is non-null.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        ViewCompat.setAccessibilityDelegate(this, getAccessibilityDelegateCompat())
        trackLabelPaint = Paint().apply {
            isAntiAlias = true
            textSize = TRACK_LABEL_SIZE
            color = if (isPharmacyFragment == true) ContextCompat.getColor(
                context,
                R.color.blue_text_color
            )
            else if(isWeeklyAdDeals==true) ContextCompat.getColor(context,R.color.weekly_ad_deals_gray)
                else ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        }
        thumbLabelPaint = Paint().apply {
            isAntiAlias = true
            textSize = THUMB_LABEL_SIZE
            color = ContextCompat.getColor(context, R.color.uma_white)
        }

        // Must run after both paints exist, since it writes trackLabelPaint.color.
        readAttributes(context, attrs)
    }

    /**
     * Does not read attributes, so the flags stay false and the drawables are not replaced by the
     * custom ones.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ViewCompat.setAccessibilityDelegate(this, getAccessibilityDelegateCompat())
        trackLabelPaint = Paint().apply {
            isAntiAlias = true
            textSize = TRACK_LABEL_SIZE
            color = if (isPharmacyFragment == true) ContextCompat.getColor(
                context,
                R.color.blue_text_color
            )
            else if(isWeeklyAdDeals==true) ContextCompat.getColor(context,R.color.weekly_ad_deals_gray)
            else ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        }
        thumbLabelPaint = Paint().apply {
            isAntiAlias = true
            textSize = THUMB_LABEL_SIZE
            color = ContextCompat.getColor(context, R.color.uma_white)
        }
    }

    /**
     * With null attrs this does nothing. Otherwise it reads both flags, recycles the TypedArray,
     * recolors the track paint with pharmacy taking precedence over weekly ad (both true gives
     * blue_text_color), and then swaps in the custom drawables.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.also {
            val typedArray: TypedArray = context.obtainStyledAttributes(it, R.styleable.UMASwitch)
            isPharmacyFragment = typedArray.getBoolean(R.styleable.UMASwitch_isPharmacyFragment, false)
            isWeeklyAdDeals = typedArray.getBoolean(R.styleable.UMASwitch_isWeeklyAdDeals, false)
            typedArray.recycle()
            trackLabelPaint.color =
                if (isPharmacyFragment == true) ContextCompat.getColor(
                    context,
                    R.color.blue_text_color
                ) else if(isWeeklyAdDeals==true) ContextCompat.getColor(context,R.color.weekly_ad_deals_gray) else ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )

            // Clears the inherited background so only the custom track shows.
            background = null
            trackDrawable = TrackDrawable()
            // Created after the flags are read because ThumbDrawable picks its fill color in its
            // initializer.
            thumbDrawable = ThumbDrawable()

        }
    }

    /**
     * Text on the thumb is textOn while checked and textOff otherwise; when that text is null,
     * drawLabel draws nothing.
     */
    private val thumbLabel: CharSequence?
        get() {
            return if (isChecked) textOn else textOff
        }

    /**
     * Both callbacks read isChecked and isWeeklyAdDeals when an event or node is built, not when
     * the delegate is created, so later changes to those values are picked up.
     */
    private fun getAccessibilityDelegateCompat(): AccessibilityDelegateCompat {
        return object : AccessibilityDelegateCompat() {
            @SuppressLint("StringFormatInvalid")
            override fun onPopulateAccessibilityEvent(
                host: View,
                event: AccessibilityEvent
            ) {
                super.onPopulateAccessibilityEvent(host, event)
                val resourceId: Int
                // Checked picks the flyer-to-deals or mobile-to-email string, and unchecked picks
                // the reverse; the result is written onto the host view itself, so it also
                // replaces the view's stored contentDescription.
                when (isChecked) {
                    true -> resourceId =
                        if(isWeeklyAdDeals==true) R.string.uma_switch_from_flyer_to_deals else R.string.uma_switch_from_mobile_to_email
                    false -> resourceId =
                        if(isWeeklyAdDeals==true) R.string.uma_switch_from_deals_to_flyer else R.string.uma_switch_from_email_to_mobile
                }
                host.contentDescription = context.getString(resourceId)
            }

            @SuppressLint("StringFormatInvalid")
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The node gets a fixed description regardless of state, and the click action is
                // relabeled with the toggle string so services announce that wording.
                info.contentDescription = context.getString(R.string.uma_switch_selected)
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        context.getString(R.string.uma_switch_toggle)
                    )
                )
            }
        }
    }


    /**
     * Inner class so it can read the switch's context, paints and textOn/textOff.
     */
    inner class TrackDrawable : GradientDrawable() {
        private val textOffBounds: Rect = Rect()
        private val textOnBounds: Rect = Rect()


        init {
            setColor(ContextCompat.getColor(context, R.color.uma_white))
            setStroke(
                TRACK_STROKE_WIDTH,
                ContextCompat.getColor(context, R.color.coreui_switchcompat_border)
            )
        }

        override fun onBoundsChange(r: Rect) {
            super.onBoundsChange(r)
            // Half the height as radius makes the ends fully round; for example, a 48 px tall
            // track gets 24 px corners.
            cornerRadius = r.height() / 2F
            textOffBounds.set(r)
            // The off half runs from the left edge to the midpoint, and the on half is the same
            // width shifted right.
            textOffBounds.right = r.left + r.width() / 2
            // Example: bounds with left 0 and width 200 give off 0..100 and on 100..200; with an
            // odd width of 201, integer division still gives 0..100 and 100..200, leaving the last
            // column outside both halves.
            textOnBounds.set(textOffBounds)
            textOnBounds.offset(textOffBounds.width(), 0)
        }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            drawLabel(canvas, textOffBounds, trackLabelPaint, textOff)
            drawLabel(canvas, textOnBounds, trackLabelPaint, textOn)
            // These call the enclosing switch's invalidate and requestLayout, so each draw of the
            // track schedules another draw and layout pass.
            invalidate()
            requestLayout()
        }
    }

    /**
     * Fill depends only on isPharmacyFragment: blue_text_color when true, colorPrimary otherwise.
     */
    inner class ThumbDrawable : GradientDrawable() {

        private val thumbLabelBounds: Rect = Rect()

        init {
            setColor(
                ContextCompat.getColor(
                    context, if (isPharmacyFragment == true) R.color.blue_text_color else R.color.colorPrimary
                )
            )
        }

        override fun onBoundsChange(r: Rect) {
            super.onBoundsChange(r)
            // Insets r in place before the radius and label rectangle are taken from it, so both
            // use the inset area.
            setupPadding(r)
            cornerRadius = r.height() / 2F
            thumbLabelBounds.set(r)
        }

        /**
         * Example at density 2: a 100x48 px rect loses 8 px at the top and bottom and 12 px at the
         * left and right, becoming 76x32, so the corner radius is 16.
         */
        private fun setupPadding(r: Rect) {
            val topBottomPadding = getDp2Px(4F).toInt()
            val leftRightPadding = getDp2Px(6F).toInt()
            r.top += topBottomPadding
            r.right -= leftRightPadding
            r.bottom -= topBottomPadding
            r.left += leftRightPadding
        }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            // Draws textOn or textOff, per the current state, centered in white in the inset thumb
            // rectangle.
            drawLabel(canvas, thumbLabelBounds, thumbLabelPaint, thumbLabel)
            invalidate()
            requestLayout()
        }
    }

    companion object {
        /**
         * Computed once from the system display metrics, so at density 3 the stroke is 6 px; both
         * label sizes use dp, so at that density they are 45 px and do not follow the user's font
         * scale.
         */
        val TRACK_STROKE_WIDTH = getDp2Px(2F).toInt()
        val TRACK_LABEL_SIZE = getDp2Px(15F)
        val THUMB_LABEL_SIZE = getDp2Px(15F)

        private fun getSp2Px(value: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                value,
                Resources.getSystem().displayMetrics
            )
        }

        private fun getDp2Px(value: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                Resources.getSystem().displayMetrics
            )
        }

        /**
         * Centers one line of text in bounds. Width comes from measureText and height is descent
         * minus ascent; x and the baseline are then shifted so the text's center meets the center
         * of bounds. Example: bounds 0..100 by 0..40, width 30, ascent -12 and descent 4 give
         * height 16, x = 50 - 15 = 35 and baseline = 20 - 8 + 12 = 24, so the glyphs span 12..28
         * around the middle.
         */
        fun drawLabel(canvas: Canvas, bounds: Rect, paint: Paint, text: CharSequence?) {
            text ?: return

            val textBounds = RectF()
            textBounds.right = paint.measureText(text, 0, text.length)
            textBounds.bottom = paint.descent() - paint.ascent()
            textBounds.left += bounds.centerX() - textBounds.centerX()
            // Subtracting the negative ascent turns the top edge into the baseline that drawText
            // needs.
            textBounds.top += bounds.centerY() - textBounds.centerY() - paint.ascent()
            canvas.drawText(text.toString(), textBounds.left, textBounds.top, paint)
        }
    }

    /**
     * The casts skip sizing when a drawable is not a GradientDrawable. Example: w 200 and h 48 set
     * the track's intrinsic size to 200x48 and the thumb's to 100x48.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //track
        (trackDrawable as? GradientDrawable)?.apply {
            setSize(w, h)
        }
        //thumb
        (thumbDrawable as? GradientDrawable)?.apply {
            setSize((w / 2), h)
        }
    }
}
