/*
 * Makes a clickable text span that reads the loyalty disclosure URL from string resources at tap
 * time and passes it to StringUtils.openWebPage.
 */
package com.dornerel.authenticator.util

import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.dornerel.authenticator.R

class DisclaimerLoyaltySpan (private val activity: FragmentActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        StringUtils.openWebPage(activity.getString(R.string.url_loyalty_program_disclosure), activity)
    }
}
