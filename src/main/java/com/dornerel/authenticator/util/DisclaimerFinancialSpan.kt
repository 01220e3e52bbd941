/*
 * Makes a clickable text span that, on tap, hands a fixed financial incentive notice address and
 * the host activity to StringUtils.openWebPage.
 */
package com.dornerel.authenticator.util

import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentActivity

class DisclaimerFinancialSpan (private val activity: FragmentActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        StringUtils.openWebPage("https://www.grocery-group.example/policies-and-disclosures/privacy-policy/default.aspx#financial-incentive-notice", activity)
    }
}
