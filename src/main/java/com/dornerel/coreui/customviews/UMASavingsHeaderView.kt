package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaSavingsHeaderLayoutBinding

/**
 * Compound header view that inflates its data-binding layout into itself and then styles the logo
 * image and the amount text from XML attributes read once at construction.
 */
class UMASavingsHeaderView : ConstraintLayout {

    /**
     * Assigned in the three-argument constructor before applyCustomAttributes runs, and every
     * other constructor delegates there, so the helpers can read it safely.
     */
    private lateinit var binding: UmaSavingsHeaderLayoutBinding

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout
        // rather than a separate tree.
        binding = DataBindingUtil.inflate(inflater, R.layout.uma_savings_header_layout, this, true)
        // Must follow the binding assignment because both attribute helpers write into binding
        // views.
        applyCustomAttributes(context, attrs)
    }

    private fun applyCustomAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.UMASavingsHeaderView)

        applyImageAttributes(typedArray)
        applyTextAttributes(typedArray)

        // Recycled only after both helpers finish; the array must not be read after this point.
        typedArray.recycle()
    }

    private fun applyImageAttributes(typedArray: TypedArray) {
        val imageResId =
            typedArray.getResourceId(R.styleable.UMASavingsHeaderView_savingHeaderImage, 0)

        val imageContentDescription =
            typedArray.getString(R.styleable.UMASavingsHeaderView_savingHeaderImageContentDes)

        // A resource id of 0 means the image attribute was not set, so the logo keeps what the
        // layout defines and its accessibility settings are untouched. If the image is set without
        // a description attribute, the description becomes null.
        if (imageResId != 0) {
            binding.imgFPLogo.setImageResource(imageResId)
            binding.imgFPLogo.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            binding.imgFPLogo.contentDescription = imageContentDescription
        }
    }

    private fun applyTextAttributes(typedArray: TypedArray) {
        val text = typedArray.getString(R.styleable.UMASavingsHeaderView_savingHeaderTextAmount).orEmpty()
        val savedSinceText =
            typedArray.getString(R.styleable.UMASavingsHeaderView_savingHeaderTextSavedSince).orEmpty()
        // Each default comes from txvPriceYear's current color or size, so an unset attribute
        // keeps the layout's styling. The saved-since defaults also read txvPriceYear, because
        // both parts share that one TextView.
        val textColor = typedArray.getColor(
            R.styleable.UMASavingsHeaderView_savingHeaderAmountTextColor,
            binding.txvPriceYear.currentTextColor
        )
        // The size is in pixels, which matches AbsoluteSizeSpan's integer constructor used below.
        val textSize = typedArray.getDimensionPixelSize(
            R.styleable.UMASavingsHeaderView_savingHeaderAmountFontSize,
            binding.txvPriceYear.textSize.toInt()
        )
        val savedSinceTextColor = typedArray.getColor(
            R.styleable.UMASavingsHeaderView_savingHeaderSavedSinceTextColor,
            binding.txvPriceYear.currentTextColor
        )
        val savedSinceTextSize = typedArray.getDimensionPixelSize(
            R.styleable.UMASavingsHeaderView_savingHeaderSavedSinceFontSize,
            binding.txvPriceYear.textSize.toInt()
        )

        val dollarSign = "$"

        // An absent attribute string is empty here, so the span offsets below match the string's
        // length.
        val combinedText = "$dollarSign$text $savedSinceText"
        val spannableString = SpannableString(combinedText)

        // Set properties for the text part
        val startPositionOfText = 0
        // The end offset is exclusive and covers the dollar sign plus the amount. For example,
        // text "120" gives "$120", so the span runs from 0 to 4.
        val endPositionOfText = dollarSign.plus(text).length
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), // Set bold
            startPositionOfText, endPositionOfText,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(textColor), startPositionOfText,
            endPositionOfText,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(textSize), startPositionOfText,
            endPositionOfText,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set properties for the savedSinceText part
        val startPositionOfSavedSinceText = endPositionOfText + 1
        // The start offset skips the single space inserted in combinedText. For example, "$120
        // saved" gives a start of 5 and an end of 5 + 5 = 10, which is the full string length.
        // With both strings empty, this becomes a zero-length span from 2 to 2.
        val endPositionOfSavedSinceText =
            startPositionOfSavedSinceText + savedSinceText.toString().length
        spannableString.setSpan(
            ForegroundColorSpan(savedSinceTextColor), startPositionOfSavedSinceText,
            endPositionOfSavedSinceText,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(savedSinceTextSize),
            startPositionOfSavedSinceText,
            endPositionOfSavedSinceText,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.txvPriceYear.text = spannableString
        binding.txvPriceYear.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // The description is the same combined string, so screen readers announce the amount and
        // the saved-since text together, without the styling.
        binding.txvPriceYear.contentDescription = spannableString
    }

}
