/*
 * Shows a short text label as a colored badge inflated from uma_tag_badge. Every constructor
 * funnels into readAttributes, which inflates the binding, applies padding from XML or dimension
 * defaults to the text view and then paints the stored colors onto it. The setters change the text
 * or one of the two stored color ints and reapply both colors through updateView. Because of this,
 * binding must exist before any setter or getter runs.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaTagBadgeBinding

class UMATagBadgeView : ConstraintLayout {

    private lateinit var binding: UmaTagBadgeBinding

    /**
     * Despite the Res suffix these hold resolved color ints taken from resources when the view is
     * created; the defaults are a uma_primary_1 background and uma_black text.
     */
    private var tagColorRes: Int = ContextCompat.getColor(context, R.color.uma_primary_1)
    private var tagTextColorRes: Int = ContextCompat.getColor(context, R.color.uma_black)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    /**
     * Public; it sets up binding, so the getters and setters rely on it having run.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        // binding is inflated for every constructor; with null attrs the defaults below apply.
        run {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.uma_tag_badge, this, true)

            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.UMATagBadgeView)

            // Fallback padding when an attribute is absent: padding_1 for top and bottom, margin_4
            // for left and right, both in pixels.
            val defaultVerticalSpacing = getDimension(R.dimen.padding_1)
            val defaultHorizontalSpacing = getDimension(R.dimen.margin_4)

            // getDimensionPixelOffset truncates fractional pixels, so 10.7 px becomes 10.
            val paddingLeft = typedArray.getDimensionPixelOffset(
                R.styleable.UMATagBadgeView_tagTextPaddingLeft,
                defaultHorizontalSpacing
            )

            val paddingRight = typedArray.getDimensionPixelOffset(
                R.styleable.UMATagBadgeView_tagTextPaddingRight,
                defaultHorizontalSpacing
            )

            val paddingTop = typedArray.getDimensionPixelOffset(
                R.styleable.UMATagBadgeView_tagTextPaddingTop,
                defaultVerticalSpacing
            )

            val paddingBottom = typedArray.getDimensionPixelOffset(
                R.styleable.UMATagBadgeView_tagTextPaddingBottom,
                defaultVerticalSpacing
            )

            // Padding goes on the inner text view, so the badge color also fills the padded area.
            binding.umaTagBadgeText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

            typedArray.recycle()

            // Applies the default colors to the newly inflated text view.
            updateView()
        }
    }

    private fun getDimension(@DimenRes dimenRes: Int) = resources.getDimensionPixelSize(dimenRes)

    fun setTagText(tagText: String) {
        binding.umaTagBadgeText.text = tagText
        // Asks for a new layout so the badge resizes to fit the new text.
        binding.umaTagBadgeText.requestLayout()
    }

    fun getTagText(): CharSequence {
        return binding.umaTagBadgeText.text
    }

    fun getTagTextView(): AppCompatTextView {
        return binding.umaTagBadgeText
    }

    /**
     * Takes a resolved color int, not a resource id; both colors are reapplied.
     */
    fun setTagColor(@ColorInt tagColor: Int) {
        tagColorRes = tagColor
        updateView()
    }

    fun setTagTextColor(@ColorInt tagTextColor: Int) {
        tagTextColorRes = tagTextColor
        updateView()
    }

    private fun updateView() {
        // The badge color goes on the text view's background, not on this ConstraintLayout.
        binding.umaTagBadgeText.setBackgroundColor(tagColorRes)
        binding.umaTagBadgeText.setTextColor(tagTextColorRes)
    }

}
