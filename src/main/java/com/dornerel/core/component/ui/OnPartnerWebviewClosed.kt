package com.dornerel.core.component.ui

/**
 * Implemented by the activity hosting a [PartnerWebviewFragment]; told when the web view closes.
 */
interface OnPartnerWebviewClosed {

    /** [url] is the page the web view was showing when it closed. */
    fun onWebViewClosed(url: String?)
}
