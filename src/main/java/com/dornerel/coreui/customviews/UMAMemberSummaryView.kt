/*
 * Builds a summary card entirely from XML attributes. At construction it inflates a data-bound
 * layout into itself, then reads one styled-attribute array. That array feeds an optional logo, a
 * title, an underlined subtext and two two-part lines. Each two-part line is a dollar-prefixed
 * amount, a space and a caption, with separate bold, color and size spans on each part. No method
 * changes the content after construction, so every value must come from the layout XML.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaMemberSummaryViewLayoutBinding

/**
 * UMA Member Summary View
 */
class UMAMemberSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Holds the inflated child views. It is assigned in init before any attribute is applied,
     * because both appliers write through it.
     */
    private var binding: UmaMemberSummaryViewLayoutBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true makes this ConstraintLayout the parent of the inflated layout.
        // Inflation must come before applyCustomAttributes, because the text fallbacks read the
        // text views' current color and size.
        binding = DataBindingUtil.inflate(inflater, R.layout.uma_member_summary_view_layout, this, true)
        applyCustomAttributes(attrs)
    }

    private fun applyCustomAttributes(attrs: AttributeSet?) {
        // With null attrs the array has no values, so every getter below returns its default.
        val styledAttrs: TypedArray = context.obtainStyledAttributes(attrs , R.styleable.UMAMemberSummaryView)
        applyImageAttributes(styledAttrs)
        applyTextAttributes(styledAttrs)
        // The array is recycled only after both appliers, which share it, have finished reading.
        styledAttrs.recycle()
    }

    private fun applyImageAttributes(typedArray: TypedArray) {
        val image = typedArray.getResourceId(R.styleable.UMAMemberSummaryView_memberSummaryImage, 0)
        val contentDes = typedArray.getString(R.styleable.UMAMemberSummaryView_memberSummaryImageContentDes)

        // A resource id of 0 means the attribute was absent. The logo then keeps what the layout
        // gave it, including its accessibility settings.
        if (image != 0) {
            binding.imgLogo.setImageResource(image)
            binding.imgLogo.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            binding.imgLogo.contentDescription = contentDes
        }
    }

    private fun applyTextAttributes(typedArray: TypedArray) {
        //Text attributes
        val title = typedArray.getString(R.styleable.UMAMemberSummaryView_memberSummaryTextTitle)
        val subtext = typedArray.getString(R.styleable.UMAMemberSummaryView_memberSummaryTitleSubText)
        // A missing title or subtext comes back as null, which leaves both the text and the
        // content description empty.
        binding.txtTitle.text = title
        binding.txtTitle.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.txtTitle.contentDescription = title
        binding.txtLearnMore.text = subtext
        binding.txtLearnMore.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.txtLearnMore.contentDescription = subtext
        // OR-ing keeps the existing paint flags and only adds the underline.
        binding.txtLearnMore.paintFlags = binding.txtLearnMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        //Savings text attributes
        val memberSummaryAmount = typedArray.getString(R.styleable.UMAMemberSummaryView_memberSummaryTextAmount)
        // Colors and pixel sizes fall back to the text view's own when the attribute is absent.
        val memberSummaryAmountTextColor = typedArray.getColor(R.styleable.UMAMemberSummaryView_memberSummaryAmountTextColor, binding.txtSavedSince.currentTextColor)
        // textSize is a float in pixels, and toInt truncates it, so 42.7 becomes 42.
        val memberSummaryAmountFontSize = typedArray.getDimensionPixelSize(R.styleable.UMAMemberSummaryView_memberSummaryAmountFontSize, binding.txtSavedSince.textSize.toInt())
        val memberSummaryTextSavedSince = typedArray.getString(R.styleable.UMAMemberSummaryView_memberSummaryTextSavedSince)
        val memberSummarySavedSinceTextColor = typedArray.getColor(R.styleable.UMAMemberSummaryView_memberSummarySavedSinceTextColor, binding.txtSavedSince.currentTextColor)
        val memberSummarySavedSinceFontSize = typedArray.getDimensionPixelSize(R.styleable.UMAMemberSummaryView_memberSummarySavedSinceFontSize, binding.txtSavedSince.textSize.toInt())
        //Concat Amount
        val amountString = "$${memberSummaryAmount.orEmpty()}"
        // The amount always gets a leading dollar sign, so a missing amount still shows "$" on its
        // own, and a null caption becomes empty.
        val savedSinceString = memberSummaryTextSavedSince.orEmpty()
        // The single space between the parts is why the caption spans start one index past
        // amountEnd.
        val concatString = "$amountString $savedSinceString"
        //Concat text formatting
        val concatText = SpannableString(concatString)
        // For amount "12.50" the amount string is "$12.50", so amountEnd is 6 and the amount spans
        // cover indices 0 up to 6, exclusive.
        val amountEnd = amountString.length
        //Amount style
        concatText.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, amountEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        concatText.setSpan(ForegroundColorSpan(memberSummaryAmountTextColor), 0, amountEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        concatText.setSpan(AbsoluteSizeSpan(memberSummaryAmountFontSize), 0, amountEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //Saved since style
        val savedSinceStart = amountEnd + 1
        // Continuing the example with caption "saved so far" (12 chars), the caption runs from 7
        // to 19, which is exactly the full string length 6 + 1 + 12.
        val savedSinceEnd = savedSinceStart + savedSinceString.length
        concatText.setSpan(ForegroundColorSpan(memberSummarySavedSinceTextColor), savedSinceStart, savedSinceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        concatText.setSpan(AbsoluteSizeSpan(memberSummarySavedSinceFontSize), savedSinceStart, savedSinceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //Set text
        binding.txtSavedSince.text = concatText
        binding.txtSavedSince.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        // The spanned text also serves as the content description, so screen readers get the same
        // amount and caption.
        binding.txtSavedSince.contentDescription = concatText
        //Sub savings text attributes
        val memberSummarySubAmount = typedArray.getString(R.styleable.UMAMemberSummaryView_memberSummarySubTextAmount)
        // The sub line repeats the same build against txtSavedIn, with its own attributes and with
        // fallbacks taken from txtSavedIn rather than txtSavedSince.
        val memberSummarySubAmountTextColor = typedArray.getColor(R.styleable.UMAMemberSummaryView_memberSummarySubAmountTextColor, binding.txtSavedIn.currentTextColor)
        val memberSummarySubAmountFontSize = typedArray.getDimensionPixelSize(R.styleable.UMAMemberSummaryView_memberSummarySubAmountFontSize, binding.txtSavedIn.textSize.toInt())
        val memberSummarySubSavedIn = typedArray.getString(R.styleable.UMAMemberSummaryView_memberSummarySubTextSavedIn)
        val memberSummarySubSavedInTextColor = typedArray.getColor(R.styleable.UMAMemberSummaryView_memberSummarySubSavedInTextColor, binding.txtSavedIn.currentTextColor)
        val memberSummarySubSavedInFontSize = typedArray.getDimensionPixelSize(R.styleable.UMAMemberSummaryView_memberSummarySubSavedInFontSize, binding.txtSavedIn.textSize.toInt())
        //Concat Amount
        val subAmountString = "$${memberSummarySubAmount.orEmpty()}"
        val subSavedInString = memberSummarySubSavedIn.orEmpty()
        val subConcatString = "$subAmountString $subSavedInString"
        //Concat text formatting
        val subConcatText = SpannableString(subConcatString)
        // The same index rule applies: the end index counts the dollar sign, and the caption
        // starts one character later, after the space.
        val subAmountEnd = subAmountString.length
        //Amount style
        subConcatText.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, subAmountEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        subConcatText.setSpan(ForegroundColorSpan(memberSummarySubAmountTextColor), 0, subAmountEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        subConcatText.setSpan(AbsoluteSizeSpan(memberSummarySubAmountFontSize), 0, subAmountEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //Saved in style
        val savedInStart = subAmountEnd + 1
        // With an empty caption, savedInStart and savedInEnd both equal the string length, so
        // these spans have zero length.
        val savedInEnd = savedInStart + subSavedInString.length
        subConcatText.setSpan(ForegroundColorSpan(memberSummarySubSavedInTextColor), savedInStart, savedInEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        subConcatText.setSpan(AbsoluteSizeSpan(memberSummarySubSavedInFontSize), savedInStart, savedInEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //Set text
        binding.txtSavedIn.text = subConcatText
        binding.txtSavedIn.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.txtSavedIn.contentDescription = subConcatText
    }
}
