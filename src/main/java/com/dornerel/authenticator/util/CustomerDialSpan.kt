/*
 * Makes a clickable text span that, when tapped, opens the phone dialer prefilled with a fixed
 * number, launched from the host activity.
 */
package com.dornerel.authenticator.util

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentActivity

class CustomerDialSpan(private val activity: FragmentActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100199")))
    }
}
