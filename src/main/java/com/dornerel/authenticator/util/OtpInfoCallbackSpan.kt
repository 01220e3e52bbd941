/*
 * Forwards taps on a clickable text span to an optional callback; with a null callback a tap is
 * ignored.
 */
package com.dornerel.authenticator.util

import android.text.style.ClickableSpan
import android.view.View

class OtpInfoCallbackSpan(private val onClickCallBack: StringUtils.OnClickCallBack?) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickCallBack?.onItemClick()
    }
}
