/*
 * Makes a clickable text span that, on tap, hands a fixed terms of use address and the host
 * activity to StringUtils.openWebPage.
 */
package com.dornerel.authenticator.util

import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentActivity

class DisclaimerTermsSpan (private val activity: FragmentActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        StringUtils.openWebPage("https://www.grocery-group.example/about-us/our-policies/terms-of-use.html", activity)
    }
}
