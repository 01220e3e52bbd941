/*
 * Makes one phrase inside a TextView's text bold and tappable for dialogue models whose role is 0,
 * and sends taps to the listener bound through data binding.
 */
package com.gg.uma.feature.fp.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.fp.uimodel.FPDialogueUIModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

/*Data Binding Adapter for to make a part of text clickable*/
@BindingAdapter("model", "onClick")
fun TextView.setClickable(model: FPDialogueUIModel, onClick: OnClick<in FPDialogueUIModel>) {
    // Any other role leaves the text and movement method unchanged.
    if (model.role == 0) {
        // The spans are built over the text the view holds when this runs.
        val stringLink = SpannableString(text)
        val a_peak_at_the_possibliites_clickable_span = BannerUtils.getString(R.string.a_peak_at_the_possibliites_clickable_span)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A tap reports the model to the listener with position 0 and a fixed action
                // string.
                onClick.onClick(model, 0, "FRESH_PASS_SAVINGS_DISC_OPEN", widget)
            }
        }
        // The phrase from the string resource is located in the current text, and both spans cover
        // exactly its length.
        val startIndexOfLink: Int = TextUtils.indexOf(stringLink.toString(), a_peak_at_the_possibliites_clickable_span)
        stringLink.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + a_peak_at_the_possibliites_clickable_span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringLink.setSpan(StyleSpan(Typeface.BOLD), startIndexOfLink, startIndexOfLink + a_peak_at_the_possibliites_clickable_span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = stringLink
        // LinkMovementMethod routes touches to the ClickableSpan; without it the phrase would not
        // respond to taps.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
