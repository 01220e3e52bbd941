package com.dornerel.pharmacy.model

import android.view.View

/**
 * Clicks of the offer dialog (dialogfrag_otc): close, the increase and decrease views of the
 * counter (the clicked view tells which), continue and no-thanks.
 */
interface OTCHandler {
    fun onClickClose()
    fun onClickIncDec(v: View)
    fun onClickContinue()
    fun onClickNoThank()
}
