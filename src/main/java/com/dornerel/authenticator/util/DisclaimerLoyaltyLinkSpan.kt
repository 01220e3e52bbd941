/*
 * Makes a clickable text span that, on tap, reads the loyalty program disclosure URL from string
 * resources and passes it to StringUtils.openWebPage, as DisclaimerLoyaltySpan does.
 */
package com.dornerel.authenticator.util

import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.dornerel.authenticator.R

class DisclaimerLoyaltyLinkSpan (private val activity: FragmentActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        StringUtils.openWebPage(activity.getString(R.string.url_loyalty_program_disclosure), activity)
    }
}
