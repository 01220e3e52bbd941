package com.dornerel.pharmacy.model

/** The vaccines list screen as the offer dialog (OTCDialogFrag) reports to it: the count chosen when it closes. */
interface VaccinesListFragHandler {
    fun setOTCValue(value: Int)
}
