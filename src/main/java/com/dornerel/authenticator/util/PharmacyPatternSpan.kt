/*
 * On tap, turns the stored pattern text into a URL with StringUtils.webUrl and passes the result
 * to StringUtils.openWebPage with the activity.
 */
package com.dornerel.authenticator.util

import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentActivity

class PharmacyPatternSpan(private val patternString: String, private val activity: FragmentActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        StringUtils.openWebPage(StringUtils.webUrl(patternString), activity)
    }
}
