package com.dornerel.coreui.customviews.horizontalProgressBarGraph

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.R
import com.dornerel.coreui.util.CoreUIUtils

import java.util.ArrayList

/**
 * Helper class for Constructing RatingBars
 **/
class UMAReviewProgressBarGraph : FrameLayout {
    private var mCtx: Context? = null
    private val mBars: MutableList<Bar?> = ArrayList()
    private var isBarAdded = false
    private var mLinearParentLayout: LinearLayout? = null
    private var defaultBarSpace = 5
    private var defaultNumOfBars = 5
    private var mBarColor = 0
    private var mBarMaxValue = 0
    private var mBarTextSize = 0
    private var mBarTextColor = 0
    private var mBarSpaces = 0
    private var mNumOfBars = 0
    private var onBarClickListener: OnBarClickListener? = null

    // Whether to show the text label along with the bar.
    private var isShowLabel = true

    // Whether to show the raters percentage along with the bar.
    private var isShowRaters = true

    // Whether to animate the bars while they appear in the view.
    private var isShowAnimation = true

    constructor(mCtx: Context) : super(mCtx) {
        this.mCtx = mCtx
        mBarTextSize = CoreUIUtils.convertPixelsToDp(
            CoreUIUtils.convertDpToPixel(15, mCtx).toInt(), mCtx
        ).toInt()
        mBarTextColor =
            ContextCompat.getColor(mCtx, R.color.default_uma_progressbar_text_color)
        initLayout()
    }

    constructor(mCtx: Context, attrs: AttributeSet?) : super(mCtx, attrs) {
        this.mCtx = mCtx
        val array = mCtx.obtainStyledAttributes(
            attrs, R.styleable.UMAReviewProgressBarGraph, 0, 0
        )
        mBarColor = array.getColor(
            R.styleable.UMAReviewProgressBarGraph_barColor,
            getContext().let {
                ContextCompat.getColor(
                    it,
                    R.color.default_uma_progressbar_color
                )
            })
        // The size is read in pixels and stored as dp because TextView.textSize takes scaled
        // units. For example, the 15dp default at density 2 reads as 30px and is stored as 15.
        mBarTextSize = CoreUIUtils.convertPixelsToDp(
            array.getDimensionPixelSize(
                R.styleable.UMAReviewProgressBarGraph_text_size,
                CoreUIUtils.convertDpToPixel(15, mCtx).toInt()
            ), mCtx
        ).toInt()
        mBarTextColor = array.getColor(
            R.styleable.UMAReviewProgressBarGraph_text_color,
            getContext().let {
                ContextCompat.getColor(
                    it,
                    R.color.default_uma_progressbar_text_color
                )
            })
        mBarMaxValue = array.getInt(R.styleable.UMAReviewProgressBarGraph_max_value, 0)
        mBarSpaces = array.getDimensionPixelSize(
            R.styleable.UMAReviewProgressBarGraph_spaces,
            CoreUIUtils.convertDpToPixel(defaultBarSpace, mCtx).toInt()
        )
        isShowLabel = array.getBoolean(R.styleable.UMAReviewProgressBarGraph_show_label, true)
        isShowRaters = array.getBoolean(R.styleable.UMAReviewProgressBarGraph_show_raters, true)
        isShowAnimation = array.getBoolean(R.styleable.UMAReviewProgressBarGraph_animation, true)
        // Only this constructor sets the default bar limit. The context-only constructor leaves it
        // at 0 until createRatingBars runs.
        mNumOfBars = defaultNumOfBars
        // Every attribute must be read before recycle, since the TypedArray cannot be used
        // afterwards.
        array.recycle()
        initLayout()
    }

    private fun initLayout() {
        mLinearParentLayout = LinearLayout(mCtx)
        mLinearParentLayout!!.orientation = LinearLayout.VERTICAL
        mLinearParentLayout!!.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        mLinearParentLayout!!.gravity = Gravity.START
        // The flag is read here, so the XML value must already be set. The context-only
        // constructor always animates.
        if (isShowAnimation) {
            mLinearParentLayout!!.layoutTransition =
                LayoutTransition()
        }
        addView(mLinearParentLayout)
    }

    /**
     * @param numOfBars Number of bars to display in the View.
     * @param labels Titles of bar should be one size.
     * @param raters Raters of bar should be one size.
     */
    fun createRatingBars(numOfBars: Int, labels: Array<String?>, raters: Array<Int>) {
        // The limit is set before adding, so addBar accepts every bar here as long as mBars held
        // no more than zero entries beforehand.
        mNumOfBars = numOfBars
        // labels and raters need at least numOfBars entries, or indexing throws.
        for (i in 0 until numOfBars) {
            val bar = Bar()
            bar.raters = raters[i]
            bar.starLabel = labels[i]
            addBar(bar)
        }
    }

    private fun createBar(bar: Bar) {
        val layoutId = R.layout.bar
        // Passing the column as root without attaching gives the row LinearLayout layout params,
        // which are MarginLayoutParams, so the cast in draw holds and the row is added only by
        // draw.
        val parent =
            LayoutInflater.from(mCtx).inflate(layoutId, mLinearParentLayout, false)
        ViewCompat.setAccessibilityDelegate(
            parent,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Click actions are hidden from accessibility services, so TalkBack reads the
                    // row as its label and percentage. The touch listener set in draw remains
                    // active.
                    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                    info.isClickable = false
                    info.isLongClickable = false
                    val resources = mCtx?.resources
                    val resourceName: String? = if (mCtx != null && resources != null) {
                        resources.getString(
                            R.string.core_ui_review_progress_bar_talkback_txt,
                            bar.starLabel.toString(), "${bar.raters}%"
                        )
                    } else {
                        null
                    }
                    host.contentDescription = resourceName
                }
            })
        draw(null, bar, parent)
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun draw(
        initialBar: Bar?, bar: Bar,
        parent: View
    ) {
        // Posting defers the progress update until the row has been queued into the column below
        // and attached.
        parent.post {
            parent.findViewById<UmaHorizontalProgressBar>(R.id.umaProgressBar)
                .setProgressPercentage((bar.raters), false)
        }
        val layoutParams =
            parent.layoutParams as MarginLayoutParams
        if (isShowLabel) {
            val titleTextview = parent.findViewById<TextView>(R.id.labelTv)
            if (bar.starLabel != null) {
                titleTextview.text = bar.starLabel
            }
            titleTextview.textSize = mBarTextSize.toFloat()
            titleTextview.setTextColor(mBarTextColor)
        } else {
            parent.findViewById<View>(R.id.labelTv).visibility = GONE
        }
        if (isShowRaters) {
            val title_top = parent.findViewById<TextView>(R.id.ratersTv)
            title_top.text = bar.raters.toString() + "%"
        }
        // The listener field is read at click time, so a listener set after the bars exist still
        // receives clicks.
        InstrumentationCallbacks.setOnClickListenerCalled(parent) {
            onBarClickListener?.let {
                if (onBarClickListener != null) {
                    onBarClickListener?.onBarClick(bar)
                }
            }
        }
        // The tag holds the Bar so code that has only the row view can get its data.
        parent.tag = bar
        // Only a null initialBar adds the row to the column.
        if (initialBar == null) {
            // The top margin goes only on rows after the first, so spacing appears between bars
            // and never above the first one.
            if (isBarAdded) {
                layoutParams.topMargin = mBarSpaces
            }
            mLinearParentLayout?.addView(parent)
        }
        isBarAdded = true
    }

    /**
     * Add bar to the position in the RatingBars view
     *
     * @param bar Bar to be added.
     */
    fun addBar(bar: Bar?) {
        addBar(mBars.size, bar)
    }

    /**
     * Add bar to the RatingBars View, unless the position exceeds the number of bars.
     *
     * @param bar Bar to be added.
     */
    fun addBar(position: Int, bar: Bar?) {
        // Positions beyond mNumOfBars are ignored. The bar is neither stored nor drawn, and an
        // accepted bar is always appended at the end.
        if (position > mNumOfBars) {
            return
        }
        // Null bars are still stored and count towards mBars.size for the next addBar, but no row
        // is drawn for them.
        mBars.add(bar)
        if (bar != null) {
            if (mLinearParentLayout != null && mLinearParentLayout?.height == 0) {
                createBar(bar)
            } else {
                createBar(bar)
            }
        }
    }

    /**
     * Remove all bar items from the view.
     */
    fun clearAll() {
        mBars.clear()
        isBarAdded = false
        mLinearParentLayout?.removeAllViews()
    }

    /**
     * To provide the callback for bar click.
     *
     * @param onBarClickListener Listener for the bar click event.
     */
    fun setOnBarClickListener(onBarClickListener: OnBarClickListener?) {
        this.onBarClickListener = onBarClickListener
    }

    /**
     * Star labels for the rating bars, from 5 down to 1.
     */
    companion object {
        val STYPE1 = arrayOf(
            "5 ", "4 ", "3 ", "2 ", "1 "
        )
    }

    /**
     * Interface definition for a callback to be invoked when a bar is clicked.
     */
    interface OnBarClickListener {
        /**
         * Method which returns the Bar item which clicked while setting the callback to the view.
         *
         * @param bar instance of the Bar which clicked
         */
        fun onBarClick(bar: Bar)
    }
}
